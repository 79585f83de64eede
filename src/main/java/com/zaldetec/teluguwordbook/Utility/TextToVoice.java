/*
 * Wraps one TextToSpeech engine. init must run before initQueue. The engine is set to English only
 * after its asynchronous start reports success.
 */
package com.zaldetec.teluguwordbook.Utility;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks English text through the device's TextToSpeech engine.
 */
public class TextToVoice {
    private TextToSpeech textToSpeech;

    public void init(Context context) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            }
        });
    }

    /**
     * Queued after whatever is already being spoken.
     */
    public void initQueue(String text) {
        // Calling this before init throws a NullPointerException, because the engine field is
        // assigned only in init.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }
}
