/*
 * Handles a click on the positive button. It calls the builder's positive listener, if one is set,
 * with BUTTON_POSITIVE, and it then dismisses the dialog in every case.
 */
package com.hm.commonlib.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveListener implements View.OnClickListener {

    final ButtonDialog.Builder builder;
    final ButtonDialog dialog;

    PositiveListener(ButtonDialog.Builder builder, ButtonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        if (builder.positiveListener != null)
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
