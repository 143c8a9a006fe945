/*
 * Settings screen, shown in the saved locale, with a switch for the brush overlay. Toggling stores
 * "true" or "false" under "brush" and starts or stops BrushService at once. The saved value is
 * read back to set the switch, and PaintActivity reads the same setting when it closes.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.recorder.ui.LocaleHelper;

public class RecordingTools extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentLanguage = getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("lang_code", "en");
        LocaleHelper.setLocale(this,currentLanguage);
        setContentView(R.layout.recordingtools);
        ((Switch)findViewById(R.id.brusher)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                HomeActivity.saveSetting(RecordingTools.this,"brush",String.valueOf(isChecked));
                if(isChecked){
                    startService(new Intent(RecordingTools.this,BrushService.class));
                }else {
                    stopService(new Intent(RecordingTools.this,BrushService.class));
                }

            }
        });
        // The listener is attached before the restored value is set, so if that value differs from
        // the switch's state in the layout, the listener fires, saves the value again and starts
        // or stops BrushService.
        String brusherstatus = getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("brush", "false");
        ((Switch)findViewById(R.id.brusher)).setChecked(Boolean.parseBoolean(brusherstatus));

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes the screen; each toggle has already been saved.
                finish();
            }
        });

    }
}
