package com.ad.hdic.touchmore.szxx.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 系统语音朗读(TextToSpeech，中文)
 */
public class SystemTTS {

    private static SystemTTS instance;

    private final Context context;
    private final TextToSpeech textToSpeech;
    private boolean isReady = false;
    // 引擎初始化完成前要求朗读的内容，初始化完成后再读
    private String pendingText;

    private SystemTTS(Context context) {
        this.context = context.getApplicationContext();
        textToSpeech = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onTtsInit(status);
            }
        });
    }

    public static synchronized SystemTTS getInstance(Context context) {
        if (instance == null) {
            instance = new SystemTTS(context);
        }
        return instance;
    }

    private synchronized void onTtsInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            pendingText = null;
            Util.showToast(context, "语音朗读初始化失败");
            return;
        }
        int result = textToSpeech.setLanguage(Locale.CHINA);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Util.showToast(context, "当前系统不支持中文朗读");
        }
        textToSpeech.setPitch(1.0f);
        textToSpeech.setSpeechRate(1.0f);
        isReady = true;
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speak(text);
        }
    }

    /**
     * 朗读文字(打断正在朗读的内容)
     */
    public synchronized void play(String text) {
        if (text == null || "".equals(text)) {
            return;
        }
        if (!isReady) {
            pendingText = text;
            return;
        }
        speak(text);
    }

    private void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "szxx_tts");
    }

    /**
     * 停止朗读
     */
    public synchronized void stop() {
        pendingText = null;
        if (isReady) {
            textToSpeech.stop();
        }
    }
}
