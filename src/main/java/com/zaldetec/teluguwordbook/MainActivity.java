/*
 * Turns the Intent extras into one DataModel per sentence, numbered by position, and passes them
 * with both search words to DicLVAdapterSentence. No layout is inflated: the ListView is built in
 * code and becomes the whole content view.
 */
package com.zaldetec.teluguwordbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zaldetec.teluguwordbook.AdapterDic.DicLVAdapterSentence;
import com.zaldetec.teluguwordbook.Database.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the example sentences handed in by the Intent: the English and Telugu search words, and
 * two string arrays of the same length, the sentences and their meanings ("NA" for none).
 */
public class MainActivity extends Activity {
    public static final String EXTRA_ENGLISH_WORD = "englishWord";
    public static final String EXTRA_TELUGU_WORD = "teluguWord";
    public static final String EXTRA_SENTENCES = "sentences";
    public static final String EXTRA_MEANINGS = "meanings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String englishWord = intent.getStringExtra(EXTRA_ENGLISH_WORD);
        String[] sentences = intent.getStringArrayExtra(EXTRA_SENTENCES);
        String[] meanings = intent.getStringArrayExtra(EXTRA_MEANINGS);
        List<DataModel> rows = new ArrayList<DataModel>();
        // A missing sentences extra leaves the list empty instead of throwing. meanings is read at
        // the same index, so it must be non-null and at least as long as sentences.
        for (int i = 0; sentences != null && i < sentences.length; i++) {
            // Each row's id is its position, 0 for the first sentence, and each row carries the
            // English search word alongside its own pair.
            rows.add(new DataModel(i, englishWord, sentences[i], meanings[i]));
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new DicLVAdapterSentence(this, rows, englishWord,
                intent.getStringExtra(EXTRA_TELUGU_WORD)));
        setContentView(listView);
    }
}
