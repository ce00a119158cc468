/*
 * Handles a click on the neutral button. It passes BUTTON_NEUTRAL to the builder's neutral
 * listener when one exists, and it then dismisses the dialog in either case.
 */
package com.hm.commonlib.dialog;

import android.content.DialogInterface;
import android.view.View;

class NeutralListener implements View.OnClickListener {

    final ButtonDialog.Builder builder;
    final ButtonDialog dialog;

    NeutralListener(ButtonDialog.Builder builder, ButtonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        if (builder.neutralListener != null)
            builder.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        dialog.dismiss();
    }
}
