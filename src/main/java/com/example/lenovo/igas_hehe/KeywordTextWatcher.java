/*
 * Listens to the search list's input and, for each non-empty text, sends a suggestion request for
 * the activity's current city through the activity's own SuggestionSearch. The before and after
 * callbacks do nothing.
 */
package com.example.lenovo.igas_hehe;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 * Asks for suggestions for each new keyword typed in the search list.
 */
class KeywordTextWatcher implements TextWatcher {
    final Activity_search_list activity;

    KeywordTextWatcher(Activity_search_list activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied field sends no request; only text with at least one character is sent as a
        // keyword.
        if (s.length() <= 0) {
            return;
        }
        // The answer comes back to Activity_search_list.onGetSuggestionResult.
        activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .keyword(s.toString()).city(activity.city));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
