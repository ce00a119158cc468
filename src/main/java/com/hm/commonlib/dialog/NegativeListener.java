/*
 * Handles a click on a ButtonDialog's negative button. If the builder has a negative listener, it
 * calls that listener with BUTTON_NEGATIVE, and it then dismisses the dialog whether or not a
 * listener was set.
 */
package com.hm.commonlib.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeListener implements View.OnClickListener {

    final ButtonDialog.Builder builder;
    final ButtonDialog dialog;

    NegativeListener(ButtonDialog.Builder builder, ButtonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        if (builder.negativeListener != null)
            builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
