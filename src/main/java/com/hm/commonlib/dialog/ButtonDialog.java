/*
 * Builds a themed dialog from one inflated layout that holds up to three buttons and either a text
 * message or a caller's view. Builder collects the texts, listeners and highlight choice, and
 * create() fills in or hides each button, styles it, and attaches a package-level click class that
 * holds the builder and the dialog. On a click, that class reads the builder's listener field and
 * then dismisses the dialog. create() clears the builder's context, texts and view when it
 * finishes, so each builder serves one create call.
 */
package com.hm.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hm.commonlib.R;

/**
 * Adds nothing to Dialog; instances come from Builder.create, which passes the Custom_Dialog style
 * as the theme.
 */
public class ButtonDialog extends Dialog {

    public ButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters return the builder so calls can be chained before create; the resource-id setters
     * need the context, so they must run before create clears it.
     */
    public static class Builder {
        /**
         * Used by the resource setters, create and styleButton, and set to null at the end of
         * create.
         */
        private Context context;
        private String message;
        private View customView;
        private String positiveText;
        /**
         * Package-private so the click classes can read it when a button is pressed; create leaves
         * the three listener fields set for that reason.
         */
        DialogInterface.OnClickListener positiveListener;
        private String neutralText;
        DialogInterface.OnClickListener neutralListener;
        private String negativeText;
        DialogInterface.OnClickListener negativeListener;
        // Index of the highlighted button: 0 positive, 1 neutral, 2 negative
        int checkedItem = -1;
        // The highlighted button is green when true, red otherwise
        boolean useGreenStyle = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int resId) {
            // Looks up the resource through the context given to the constructor.
            this.message = (String) context.getText(resId);
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(resId);
            this.positiveListener = listener;
            return this;
        }

        /**
         * The view is only shown when no message is set, because create checks message first.
         */
        public Builder setCustomView(View view){
            this.customView = view;
            return this;
        }

        public Builder setMessage(String msg){
            this.message = msg;
            return this;
        }

        /**
         * Any value other than 0, 1 or 2, including the default -1, matches no button in create,
         * so every button gets the white style.
         */
        public Builder setCheckedItem(int checkedItem){
            this.checkedItem = checkedItem;
            return this;
        }

        public Builder setNeutralButton(int resId, DialogInterface.OnClickListener listener){
            this.neutralText = (String) context.getText(resId);
            this.neutralListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener){
            this.negativeText = (String) context.getText(resId);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Reads the layout from R.layout.custom_dialog and handles each of the three buttons the
         * same way: with text it is labelled, styled and wired, and without text it is set GONE.
         * The content area is handled after the buttons.
         */
        public ButtonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ButtonDialog dialog = new ButtonDialog(context, R.style.Custom_Dialog);
            View layout = inflater.inflate(R.layout.custom_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // A null text means the button was never set; View.GONE takes it out of the layout as
            // well as hiding it.
            if (positiveText != null) {
                Button btn = (Button)layout.findViewById(R.id.positiveButton);
                btn.setText(positiveText);

                // For example, with checkedItem 0 and useGreenStyle true, the positive button gets
                // the green drawable and colour, and the neutral and negative buttons get white.
                styleButton(checkedItem==0, btn);

                // The handler keeps this builder rather than the listener itself, so it reads
                // positiveListener at click time.
                btn.setOnClickListener(new PositiveListener(this,dialog));
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            if(neutralText != null){
                Button btn = (Button)layout.findViewById(R.id.neutralButton);
                btn.setText(neutralText);

                styleButton(checkedItem==1, btn);

                btn.setOnClickListener(new NeutralListener(this,dialog));
            } else {
                layout.findViewById(R.id.neutralButton).setVisibility(View.GONE);
            }

            if(negativeText != null){
                Button btn = (Button)layout.findViewById(R.id.negativeButton);
                btn.setText(negativeText);

                styleButton(checkedItem==2, btn);

                btn.setOnClickListener(new NegativeListener(this,dialog));
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }

            // If both a message and a custom view are set, only the message is used. If neither is
            // set, the inflated layout's own content stays as it is.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dlg_msg)).setText(message);
            } else if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.dlg_content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.dlg_content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }

            dialog.setContentView(layout);
            // No window background; the layout draws its own, in a 32-bit window format
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().setFormat(PixelFormat.RGBA_8888);

            // Drops the builder's references to the context, texts and view once the dialog owns
            // the layout. The listener fields are kept because the click classes still read them.
            context = null;
            message = null;
            positiveText = null;
            neutralText = null;
            negativeText = null;
            customView = null;

            return dialog;
        }

        /**
         * Reads colours through context, so it only works while create runs, before the context is
         * cleared. An unhighlighted button is white whatever useGreenStyle is.
         */
        void styleButton(boolean highlighted, Button btn){
            if(highlighted){
                if(useGreenStyle){
                    btn.setBackgroundResource(R.drawable.common_dlg_btn_green_sel);
                    btn.setTextColor(context.getResources().getColor(R.color.custom_dialog_green_button_color));
                } else {
                    btn.setBackgroundResource(R.drawable.common_dlg_btn_red_sel);
                    btn.setTextColor(context.getResources().getColor(R.color.custom_dialog_red_button_color));
                }
            } else {
                btn.setBackgroundResource(R.drawable.common_dlg_btn_white_sel);
                btn.setTextColor(context.getResources().getColor(R.color.custom_dialog_white_button_color));
            }
        }
    }
}
