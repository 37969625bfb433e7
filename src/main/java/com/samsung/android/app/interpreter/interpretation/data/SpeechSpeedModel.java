/*
 * Maps a locale to a fixed speech-speed figure and a flag, with DEFAULT as the fallback for any
 * locale not listed. Entries are built either from a language tag string, converted with
 * Locale.forLanguageTag, or from a ready Locale constant, and get scans them in declaration order.
 */
package com.samsung.android.app.interpreter.interpretation.data;

import java.util.Locale;

public enum SpeechSpeedModel {
    AR_AE("ar-AE", true, 1.791f),
    ES_ES("es-ES", true, 3.155f),
    EN_AU("en-AU", true, 3.151f),
    KO_KR(Locale.KOREA, true, 1.806f),
    ES_MX("es-MX", true, 3.309f),
    FR_CA(Locale.CANADA_FRENCH, true, 3.226f),
    RU_RU("ru-RU", true, 3.039f),
    PT_BR("pt-BR", true, 2.793f),
    DE_DE(Locale.GERMANY, true, 2.769f),
    EN_IN("en-IN", true, 2.889f),
    ES_US("es-US", true, 3.26f),
    HI_IN("hi-IN", true, 2.674f),
    PL_PL("pl-PL", true, 2.464f),
    IT_IT(Locale.ITALY, true, 2.943f),
    FR_FR(Locale.FRANCE, true, 3.51f),
    IN_ID("in-ID", true, 2.578f),
    VI_VN("vi-VN", true, 3.578f),
    EN_US(Locale.US, true, 3.251f),
    EN_GB(Locale.UK, true, 3.614f),
    SV_SE("sv-SE", true, 2.855f),
    TR_TR("tr-TR", true, 2.158f),
    NL_NL("nl-NL", true, 3.209f),
    PT_PT("pt-PT", true, 3.086f),
    RO_RO("ro-RO", true, 2.775f),
    ZN_CN(Locale.SIMPLIFIED_CHINESE, false, 5.016f),
    JA_JP(Locale.JAPAN, false, 5.8507f),
    ZH_HK("zh-HK", false, 4.084f),
    TH_TH("th-TH", false, 12.329f),
    ZH_TW("zh-TW", false, 4.48f),
    DEFAULT(Locale.ROOT, true, 2.5f);

    private final Locale mLocale;
    private final boolean mIsWps;
    private final float mSpeed;

    SpeechSpeedModel(String language, boolean isWps, float speed) {
        this(Locale.forLanguageTag(language), isWps, speed);
    }

    SpeechSpeedModel(Locale locale, boolean isWps, float speed) {
        this.mLocale = locale;
        this.mIsWps = isWps;
        this.mSpeed = speed;
    }

    /**
     * Matching uses Locale.equals, so language, country and variant must all match exactly: a
     * plain English locale with no country returns DEFAULT, not EN_US. A null argument also yields
     * DEFAULT, because equals(null) is false for every entry.
     */
    public static SpeechSpeedModel get(Locale locale) {
        for (SpeechSpeedModel model : values()) {
            if (model.mLocale.equals(locale)) {
                return model;
            }
        }
        return DEFAULT;
    }

    public Locale getLocale() {
        return this.mLocale;
    }

    public float getSpeed() {
        return this.mSpeed;
    }

    public boolean isWps() {
        return this.mIsWps;
    }
}
