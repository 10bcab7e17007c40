/*
 * Builds an offline-warning Dialog from settings collected on a fluent Builder. Each setter stores
 * one value and returns the same Builder. build then creates a dialog without a title bar,
 * inflates its layout, copies in the text, the image and the cancellability, and wires both
 * buttons and the optional cancel listener. build never shows the dialog; the caller must call
 * show on the returned Dialog.
 */
package in.jaltanex.thorvyakti.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import in.jaltanex.thorvyakti.R;

/**
 * Dialog telling that the device is offline: a title, a message, a GIF and two buttons. A button
 * closes the dialog and runs its listener.
 */
public class FancyNoInternet {

    public static class Builder {
        private Activity activity;
        private String title;
        private String message;
        /**
         * Stays 0 unless setGifResource is called, and build passes it to setImageResource as it
         * is.
         */
        private int gifResource;
        /**
         * Starts true; only isCancellable(false) keeps the dialog open on back.
         */
        private boolean cancellable = true;
        private FancyGifDialogListener positiveListener;
        private FancyGifDialogListener negativeListener;
        private FancyGifDialogListener cancelListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setGifResource(int gifResource) {
            this.gifResource = gifResource;
            return this;
        }

        /**
         * Whether back or a touch outside cancels the dialog.
         */
        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setOnCancelListener(FancyGifDialogListener listener) {
            cancelListener = listener;
            return this;
        }

        public Dialog build() {
            // Each call creates a new Dialog, so one Builder can produce several separate dialogs
            // that share the same listeners.
            final Dialog dialog = new Dialog(activity);
            // Must come before setContentView, because a window feature cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.fancy_no_internet);
            dialog.setCancelable(cancellable);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            ((ImageView) dialog.findViewById(R.id.gifImageView)).setImageResource(gifResource);
            bindButton(dialog, R.id.positiveBtn, positiveListener);
            bindButton(dialog, R.id.negativeBtn, negativeListener);
            // With no cancel listener, no OnCancelListener is installed, so cancelling only closes
            // the dialog.
            if (cancelListener != null) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        cancelListener.OnClick();
                    }
                });
            }
            return dialog;
        }

        /**
         * A click always dismisses the dialog first and then runs the listener. A button with a
         * null listener still closes the dialog.
         */
        private void bindButton(final Dialog dialog, int id, final FancyGifDialogListener listener) {
            dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.OnClick();
                    }
                }
            });
        }
    }
}
