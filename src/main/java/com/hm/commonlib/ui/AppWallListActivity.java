/*
 * Shows a full-screen list of up to six apps, each with a market details link. Each entry is added
 * unless its AppWallFlags hide flag is set, and the first entry also needs API 18 or higher.
 * Unlike the dialog helper, this screen does not check whether an app is already installed. The
 * list is built once in onCreate, which also passes false to the app wall hint and badge settings.
 * It is released in onDestroy, and a tapped row starts an ACTION_VIEW intent for its market URI.
 */
package com.hm.commonlib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hm.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class AppWallListActivity extends Activity implements AdapterView.OnItemClickListener, AppWallAdapter.Host {
    private ListView    listView = null;
    private List<AppWallItem> apps  = null;
    private AppWallAdapter adapter=null;

    /**
     * Must run after setContentView, because it looks up list_apps in the current layout. The
     * order of the checks below sets the order of the rows.
     */
    private void populateAppList(){
        listView = (ListView)findViewById(R.id.list_apps);

        apps = new ArrayList<AppWallItem>();

        // One variable is reused for every entry; each add stores the newly built item, so earlier
        // list entries are unaffected.
        AppWallItem item = null;
        // Below JELLY_BEAN_MR2 this entry is left out even when its hide flag is false.
        if(!AppWallFlags.hideHoneyVideo && Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
            item=new AppWallItem(R.drawable.common_logo_honeyvideo,
                getString(R.string.common_appwall_honey_video),
                getString(R.string.common_appwall_honey_video_description),
                "market://details?id="+"com.hm.effectsvideo");
            apps.add(item);
        }

        if(!AppWallFlags.hideVoiceRecorder){
            item=new AppWallItem(R.drawable.common_logo_voicerecorder,
                getString(R.string.common_appwall_voice_recorder),
                getString(R.string.common_appwall_voice_recorder_description),
                "market://details?id="+"com.hm.audiorecorder");
            apps.add(item);
        }

        if(!AppWallFlags.hideEyeProtection){
            item=new AppWallItem(R.drawable.common_logo_eyeprotection,
                getString(R.string.common_appwall_eye_protection),
                getString(R.string.common_appwall_eye_protection_description),
                "market://details?id="+"com.hm.eyeprotection");
            apps.add(item);
        }

        if(!AppWallFlags.hideVoiceChanger){
            item=new AppWallItem(R.drawable.common_logo_voicechanger,
                getString(R.string.common_appwall_voice_changer),
                getString(R.string.common_appwall_voice_changer_description),
                "market://details?id="+"com.hm.voicechanger");
            apps.add(item);
        }

        if(!AppWallFlags.hideCallRecorder){
            item=new AppWallItem(R.drawable.common_logo_callrecorder,
                getString(R.string.common_appwall_call_recorder),
                getString(R.string.common_appwall_call_recorder_description),
                "market://details?id="+"com.hm.callrecorder");
            apps.add(item);
        }

        if(!AppWallFlags.hideRingtoneMaker){
            item=new AppWallItem(R.drawable.common_logo_ringtonemaker,
                getString(R.string.common_appwall_ringtone_maker),
                getString(R.string.common_appwall_ringtone_maker_description),
                "market://details?id="+"com.hm.ringtonemaker");
            apps.add(item);
        }

        // The activity serves as both the adapter's host and its context.
        adapter=new AppWallAdapter(this, this,apps);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Both settings are written with false every time the list is built, that is, every time
        // the screen is created.
        AppWallFlags.setAppWallHint(this, false);
        AppWallFlags.setAppWallBadge(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout has to be in place before populateAppList looks up the list view.
        setContentView(R.layout.common_app_wall_list);

        populateAppList();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected Dialog onCreateDialog(int id){
        return null;
    }

    @Override
    protected void onDestroy(){
        if(adapter!=null){
            adapter.release();
            adapter=null;
        }
        if(apps!=null){
            apps.clear();
            apps=null;
        }
        listView=null;

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> lv, View view, int position,long id){
        // A null list, as after onDestroy, makes taps no-ops. A missing handler for the market URI
        // is swallowed.
        if(apps!=null){
            AppWallItem item = apps.get(position);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getMarketUrl())));
            } catch (ActivityNotFoundException e) {}
        }
    }
}
