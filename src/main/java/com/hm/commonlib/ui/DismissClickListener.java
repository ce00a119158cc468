/*
 * Handles the suggestion dialog's action button: it releases the helper, which dismisses the
 * dialog, and then calls the helper's callback, which must be non-null.
 */
package com.hm.commonlib.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final AppWallDialogHelper helper;

    DismissClickListener(AppWallDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v){
        helper.release();
        helper.callback.onDismiss();
    }
}
