/*
 * An AlertDialog built from a mutable DialogParams object. Builder setters and direct field writes
 * both fill the params, and create turns them into a new dialog. Any part left null or zero is
 * simply not set on the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class AppDialog extends AlertDialog {

    protected AppDialog(Context context) {
        super(context);
    }

    /**
     * Everything the Builder puts into the dialog. Callers may set the fields directly.
     */
    public static final class DialogParams {
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public View view;
        public int viewLayoutResId;
        /**
         * When true, create adds the view with zero spacing on all four sides instead of the
         * dialog's default spacing.
         */
        public boolean viewSpacingSpecified;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        /**
         * Defaults to true. The only Builder call that changes it is setNotCancelable.
         */
        public boolean cancelable = true;

        DialogParams(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        /**
         * Public, so callers can set the title, message, view, layout id and negative button
         * directly, since Builder has no setters for those.
         */
        public final DialogParams params;

        public Builder(Context context) {
            this.params = new DialogParams(context);
        }

        public Builder setNotCancelable() {
            this.params.cancelable = false;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.positiveButtonText = text;
            this.params.positiveButtonListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the params as they are now.
         */
        public AppDialog create() {
            DialogParams p = this.params;
            // A new AppDialog on every call. Calling create twice gives two independent dialogs
            // from the same params.
            AppDialog dialog = new AppDialog(p.context);
            if (p.title != null) {
                dialog.setTitle(p.title);
            }
            if (p.message != null) {
                dialog.setMessage(p.message);
            }
            // A view wins over a layout id; a layout id is inflated here.
            View view = p.view;
            if (view == null && p.viewLayoutResId != 0) {
                // Inflated with a null parent, so layout parameters from a parent are not applied
                // to the root view.
                view = LayoutInflater.from(p.context).inflate(p.viewLayoutResId, null);
            }
            if (view != null) {
                if (p.viewSpacingSpecified) {
                    dialog.setView(view, 0, 0, 0, 0);
                } else {
                    dialog.setView(view);
                }
            }
            if (p.positiveButtonText != null) {
                // A button appears only when its text is non-null; a null listener still shows the
                // button.
                dialog.setButton(BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
            }
            if (p.negativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
            }
            // With cancelable false, the back key does not dismiss the dialog.
            dialog.setCancelable(p.cancelable);
            return dialog;
        }
    }
}
