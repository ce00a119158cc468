/*
 * Builds a dialog that suggests up to three apps and opens a market details page when one of them
 * is tapped. Each package name given to createDialog goes through createAppItem, which keeps only
 * known names that are not installed and whose Android version needs are met. The list is shown
 * through DialogAppAdapter inside a ButtonDialog. createDialog and release share the dialog,
 * adapter, list and list view fields. The action button calls release first and then the caller's
 * DismissCallback.
 */
package com.hm.commonlib.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hm.commonlib.R;
import com.hm.commonlib.dialog.ButtonDialog;
import com.hm.commonlib.util.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class AppWallDialogHelper implements AdapterView.OnItemClickListener, DialogAppAdapter.Host {
    public interface DismissCallback {
        void onDismiss();
    }

    private Context context = null;

    /**
     * Package-private so DismissClickListener can call it. It must be non-null by the time the
     * action button is pressed.
     */
    DismissCallback callback=null;

    private Dialog    dialog = null;
    private LinearLayout    contentLayout=null;
    private Button    actionButton=null;

    private DialogAppAdapter adapter=null;
    private List<AppWallItem> apps  = null;
    private ListView listView = null;

    public AppWallDialogHelper(Context ctx, DismissCallback cb){
        context=ctx;

        callback=cb;
    }

    /**
     * Returns null for a null or empty name, a name outside the five known packages, or a package
     * that is already installed. The name match ignores case. For example, "com.hm.picscollage"
     * gives an item on API 14 or above when it is not installed, but gives null on API 13.
     */
    private AppWallItem createAppItem(String pkgName){
        AppWallItem rv=null;

        if(!TextUtils.isEmpty(pkgName)){
            if(pkgName.equalsIgnoreCase("com.hm.effectsvideo")){
                // This entry also needs API 18 (JELLY_BEAN_MR2) or higher.
                if(!PackageUtils.isInstalled(context, pkgName) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
                    rv=new AppWallItem(R.drawable.common_logo_honeyvideo,
                        context.getString(R.string.common_appwall_honey_video),
                        context.getString(R.string.common_appwall_honey_video_description),
                        "market://details?id="+"com.hm.effectsvideo");
                }
            }else if(pkgName.equalsIgnoreCase("com.hm.callrecorder")){
                if(!PackageUtils.isInstalled(context, pkgName)){
                    rv=new AppWallItem(R.drawable.common_logo_callrecorder,
                        context.getString(R.string.common_appwall_call_recorder),
                        context.getString(R.string.common_appwall_call_recorder_description),
                        "market://details?id="+"com.hm.callrecorder");
                }
            }else if(pkgName.equalsIgnoreCase("com.hm.audiorecorder")){
                if(!PackageUtils.isInstalled(context, pkgName)){
                    rv=new AppWallItem(R.drawable.common_logo_voicerecorder,
                        context.getString(R.string.common_appwall_voice_recorder),
                        context.getString(R.string.common_appwall_voice_recorder_description),
                        "market://details?id="+"com.hm.audiorecorder");
                }
            }else if(pkgName.equalsIgnoreCase("com.hm.picscollage")){
                if(!PackageUtils.isInstalled(context, pkgName) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                    rv=new AppWallItem(R.drawable.common_logo_photocollage,
                        context.getString(R.string.common_appwall_photo_collage),
                        context.getString(R.string.common_appwall_photo_collage_description),
                        "market://details?id="+"com.hm.picscollage");
                }
            }else if(pkgName.equalsIgnoreCase("com.hm.qrbarcodescanner")){
                if(!PackageUtils.isInstalled(context, pkgName)){
                    rv=new AppWallItem(R.drawable.common_logo_qrbarcode_scanner,
                        context.getString(R.string.common_appwall_qr_barcode_scanner),
                        context.getString(R.string.common_appwall_qr_barcode_scanner_description),
                        "market://details?id="+"com.hm.qrbarcodescanner");
                }
            }
        }

        return rv;
    }

    /**
     * Dismisses any dialog from an earlier call first, so the helper holds one dialog at a time.
     * Items follow the order pkg1, pkg2, pkg3, and the same name passed twice gives two rows.
     */
    public Dialog createDialog(String pkg1, String pkg2, String pkg3, String invitation){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }

        contentLayout=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.common_app_wall_dialog_list, null);
        listView = (ListView)contentLayout.findViewById(R.id.app_wall_dialog_list_apps);
        actionButton=(Button)contentLayout.findViewById(R.id.app_wall_dialog_button);
        // The invitation text labels the action button, which closes the dialog through
        // DismissClickListener.
        actionButton.setText(invitation);
        actionButton.setOnClickListener(new DismissClickListener(this));

        apps=new ArrayList<AppWallItem>();

        AppWallItem item = createAppItem(pkg1);
        if(item!=null)  apps.add(item);

        item = createAppItem(pkg2);
        if(item!=null)  apps.add(item);

        item = createAppItem(pkg3);
        if(item!=null)  apps.add(item);

        // When no package qualifies, the helper releases what it built and returns null, so
        // callers must check for null before showing the dialog.
        if(apps.size()<=0){
            release();

            return null;
        }else{
            adapter=new DialogAppAdapter(this, context,apps);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);

            // No button texts are set on the builder, so all three ButtonDialog buttons are
            // hidden, and the list layout becomes the dialog's whole content.
            dialog=new ButtonDialog.Builder(context).setCustomView(contentLayout).create();
            return dialog;
        }
    }

    /**
     * Keeps context and callback, so the same helper can call createDialog again later.
     */
    public void release(){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }

        if(adapter!=null){
            adapter.release();
            adapter=null;
        }
        if(apps!=null){
            apps.clear();
            apps=null;
        }
        listView=null;
    }

    @Override
    public void onItemClick(AdapterView<?> lv, View view, int position,long id){
        // Taps arriving after release find apps null and are ignored.
        if(apps!=null){
            AppWallItem item = apps.get(position);
            // If no activity can handle the market URI, the exception is swallowed and the tap
            // does nothing.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getMarketUrl())));
            } catch (ActivityNotFoundException e) {}
        }
    }
}
