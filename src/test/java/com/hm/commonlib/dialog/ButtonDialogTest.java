/*
 * Robolectric tests for ButtonDialog.Builder, run in a plain resumed Activity. Each test builds a
 * dialog, shows it, then checks the views under R.id names: the message text, button labels and
 * colours, and which buttons are hidden. It also clicks buttons and checks the dialog closes and
 * the shared clicks list holds each reported which code in order. A last test checks which content
 * wins when both a custom view and a message are given.
 */
package com.hm.commonlib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hm.commonlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ButtonDialogTest {
    private Activity activity;
    private final List<Integer> clicks = new ArrayList<>();
    /**
     * Records only the which code of each click, so the assertions can compare the exact sequence
     * of buttons reported.
     */
    private final DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void messageDialogHighlightsCheckedButtonAndPositiveClickReachesListener() {
        // setCheckedItem(0) marks the positive button as the checked one; no neutral button is
        // set, so that view is expected to be GONE.
        ButtonDialog dialog = new ButtonDialog.Builder(activity).setMessage("Delete the file?")
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, listener)
            .setCheckedItem(0).create();
        dialog.show();

        assertEquals("Delete the file?", ((TextView) dialog.findViewById(R.id.dlg_msg)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.neutralButton).getVisibility());
        Button positive = dialog.findViewById(R.id.positiveButton);
        Button negative = dialog.findViewById(R.id.negativeButton);
        assertEquals(activity.getString(android.R.string.ok), positive.getText().toString());
        // The checked button takes the green colour and the others take the white colour.
        assertEquals(activity.getColor(R.color.custom_dialog_green_button_color), positive.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.custom_dialog_white_button_color), negative.getCurrentTextColor());

        // One click must both call the listener with BUTTON_POSITIVE and dismiss the dialog.
        positive.performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void neutralAndNegativeClicksReportTheirButtonAndAButtonWithoutListenerStillDismisses() {
        // The positive button has a null listener, so its click may only dismiss the dialog and
        // must not add to clicks.
        ButtonDialog dialog = new ButtonDialog.Builder(activity).setMessage("Save?")
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(android.R.string.untitled, listener)
            .setNegativeButton(android.R.string.cancel, listener).create();
        dialog.show();
        // The dialog is shown again before each click because every click dismisses it.
        dialog.findViewById(R.id.neutralButton).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(dialog.isShowing());

        // Only two codes are recorded: the positive click at the end had no listener to call.
        assertEquals(List.of(DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE), clicks);
    }

    @Test
    public void customViewReplacesContentUnlessAMessageIsSet() {
        View custom = new View(activity);
        // With only a custom view and no buttons, the content holds just that view, no message
        // view is inflated, and the positive button stays GONE.
        ButtonDialog dialog = new ButtonDialog.Builder(activity).setCustomView(custom).create();
        LinearLayout content = dialog.findViewById(R.id.dlg_content);
        assertEquals(1, content.getChildCount());
        assertSame(custom, content.getChildAt(0));
        assertNull(dialog.findViewById(R.id.dlg_msg));
        assertEquals(View.GONE, dialog.findViewById(R.id.positiveButton).getVisibility());

        // Both are set here, but the content still has one child, a TextView reading Hello, so the
        // message replaces the custom view.
        dialog = new ButtonDialog.Builder(activity).setCustomView(new View(activity)).setMessage("Hello").create();
        content = dialog.findViewById(R.id.dlg_content);
        assertEquals(1, content.getChildCount());
        assertEquals("Hello", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
