/*
 * Each cell of the language grid gets its own listener bound to its row. A tap stores the row and
 * the language code as settings, switches the locale of the adapter's context, and then tells the
 * adapter's observers to redraw.
 */
package com.evsanix.screenrecorder.video.recorder;

import android.view.View;

import app.recorder.ui.AppConstants;
import app.recorder.ui.Language;
import app.recorder.ui.LocaleHelper;

/**
 * Saves the tapped language, applies it and redraws the grid so the highlight moves.
 */
public class LanguageClickListener implements View.OnClickListener {

    public final LanguageActivity.LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageActivity.LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Language language = AppConstants.languages.get(position);
        // The row and the code are both stored: the row picks the entry in AppConstants.languages,
        // and the code is what LocaleHelper applies.
        HomeActivity.saveSetting(adapter.context, "lang_pos", String.valueOf(position));
        HomeActivity.saveSetting(adapter.context, "lang_code", language.code);
        LocaleHelper.setLocale(adapter.context, language.code);
        // All observers are told, not just this cell, because the previously chosen cell must
        // redraw as well.
        adapter.mObservable.notifyChanged();
    }
}
