/*
 * Shows MaterialDialog alerts and confirmations while keeping at most one of them on screen across
 * the app, tracked in the static currentDialog. alert and confirm build dialogs that cannot be
 * cancelled and route them through showDialog. showDialog drops a new dialog while an earlier one
 * still shows for a live activity, and a dismiss listener frees the slot. The image-upload chooser
 * is a plain AlertDialog that bypasses this tracking.
 */
package co.taltevio.tvm.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.listeners.ChooseImageUploadListener;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {
    /**
     * The tracked dialog, or null; set only by showDialog and cleared by its dismiss listener or
     * once its owning activity has finished or been destroyed.
     */
    private static MaterialDialog currentDialog;

    private DialogUtils() {

    }

    public static void alert(Activity activity,
                             String message,
                             MaterialDialog.SingleButtonCallback positiveCallback) {
        // Uses the R.string.ok text for the single button.
        alert(activity, message, activity.getString(R.string.ok), positiveCallback);
    }

    public static void alert(Activity activity,
                             String message,
                             String positiveText,
                             MaterialDialog.SingleButtonCallback positiveCallback) {
        // Nothing is shown for a null or finishing activity, and the callback then never runs.
        if (activity != null && !activity.isFinishing()) {
            // Back press and outside touches cannot close it, so the user must press the button.
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity)
                    .title(R.string.app_name)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .content(message)
                    .positiveText(positiveText);

            if (positiveCallback != null) {
                dialogBuilder.onPositive(positiveCallback);
            }

            showDialog(dialogBuilder.build());
        }
    }

    public static void confirm(Activity activity,
                               String title, String message,
                               String positiveText,
                               MaterialDialog.SingleButtonCallback positiveCallback,
                               MaterialDialog.SingleButtonCallback negativeCallback) {
        if (activity != null && !activity.isFinishing()) {
            // confirmCustomText repeats this check; here it also avoids loading the cancel string
            // for a finishing activity.
            confirmCustomText(activity, title, message, positiveText, activity.getString(R.string.cancel), positiveCallback, negativeCallback);
        }
    }

    public static void confirmCustomText(Activity activity,
                                         String title, String message,
                                         String positiveText, String negativeText,
                                         MaterialDialog.SingleButtonCallback positiveCallback,
                                         MaterialDialog.SingleButtonCallback negativeCallback) {
        if (activity != null && !activity.isFinishing()) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity)
                    .title(title)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .content(message)
                    .positiveText(positiveText)
                    .negativeText(negativeText);

            if (positiveCallback != null) {
                dialogBuilder.onPositive(positiveCallback);
            }
            if (negativeCallback != null) {
                dialogBuilder.onNegative(negativeCallback);
            }

            showDialog(dialogBuilder.build());
        }
    }


    private static void showDialog(MaterialDialog dialog) {
        // Frees a reference left behind when the owner activity died without a dismiss callback,
        // so that it cannot block every later dialog.
        if (currentDialog != null) {
            Activity owner = findActivity(currentDialog.getContext());
            if (owner != null && (owner.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && owner.isDestroyed()))) {
                currentDialog = null;
            }
        }
        // If a dialog for a live activity is still tracked, or its context resolves to no
        // activity, the new dialog is silently discarded and its callbacks never fire.
        if (currentDialog == null) {
            currentDialog = dialog;
            currentDialog.show();

            currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Checks identity, so only the tracked dialog clears the slot; a dialog that
                    // was replaced cannot clear a newer one.
                    if (currentDialog == dialogInterface) {
                        currentDialog = null;
                    }
                }
            });
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper, until an Activity turns
        // up; returns null when the chain ends first.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void showChooseImageUploadDialog(Activity activity, ChooseImageUploadListener listener) {
        if (activity != null && !activity.isFinishing()) {
            // Inflated with a null parent because the AlertDialog supplies the window. Each option
            // closes the dialog before calling the listener, and a null listener only closes it.
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_photo_layout, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(true)
                    .show();

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialogView.findViewById(R.id.dialog_choose_from_file).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onChooseFromFile();
                    }
                }
            });
            dialogView.findViewById(R.id.dialog_take_a_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onTakeAPhoto();
                    }
                }
            });
        }
    }
}
