/*
 * Checks the status codes ServiceAvailability returns for the com.google.android.gms package as
 * the Robolectric package manager sees it, and that BinderConnection hands each connected binder
 * to a waiting thread in order. installPlayServices writes a package record with a chosen version
 * code and enabled flag. check() then asks the shared singleton about the same application
 * context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Binder;
import android.os.IBinder;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceAvailabilityTest {
    /**
     * Application context shared by the installs and the checks, so what installPlayServices
     * records is what check() sees.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private void installPlayServices(long versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        // Installing again under the same package name replaces the earlier record; the status
        // test relies on this when it moves from an older version to a disabled one.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private int check() {
        return ServiceAvailability.getInstance().checkAvailability(context);
    }

    @Test
    public void availableWhenInstalledAtSdkVersion() {
        installPlayServices(ServiceAvailability.SDK_VERSION, true);
        // Installed, enabled and at exactly SDK_VERSION gives 0.
        assertEquals(0, check());
    }

    @Test
    public void missingOlderOrDisabledAreToldApartAndUpdatingOnlyWhileItInstalls() throws Exception {
        // Nothing installed gives 1; one version below SDK_VERSION gives 2; at SDK_VERSION but
        // disabled gives 3.
        assertEquals(1, check());
        installPlayServices(ServiceAvailability.SDK_VERSION - 1, true);
        assertEquals(2, check());
        installPlayServices(ServiceAvailability.SDK_VERSION, false);
        assertEquals(3, check());
        // An install session for the package, created and never committed, turns the same disabled
        // install into 18.
        PackageInstaller.SessionParams update = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        update.setAppPackageName("com.google.android.gms");
        context.getPackageManager().getPackageInstaller().createSession(update);
        assertEquals(18, check());
    }

    @Test
    public void binderConnectionQueuesEachBinderForAnotherThread() throws Exception {
        BinderConnection connection = new BinderConnection();
        // The taker thread blocks on take() before any binder arrives, so each binder must reach
        // it through the queue.
        FutureTask<IBinder[]> taker = new FutureTask<>(
                () -> new IBinder[] {connection.binders.take(), connection.binders.take()});
        new Thread(taker).start();
        IBinder first = new Binder();
        IBinder second = new Binder();
        ComponentName name = new ComponentName("com.google.android.gms", "Service");
        connection.onServiceConnected(name, first);
        connection.onServiceConnected(name, second);
        // The 5-second timeout fails the test instead of hanging if a binder never reaches the
        // queue.
        IBinder[] taken = taker.get(5, TimeUnit.SECONDS);
        // Binders come out in the order they were connected.
        assertSame(first, taken[0]);
        assertSame(second, taken[1]);
    }
}
