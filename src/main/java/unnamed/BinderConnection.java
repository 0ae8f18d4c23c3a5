/*
 * ServiceConnection that queues each IBinder from onServiceConnected in a blocking queue, so
 * another thread can wait and take it. A disconnect does nothing, and the public connected flag is
 * never set here.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
    public boolean connected = false;
    public final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();


    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.binders.add(iBinder);
    }


    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
