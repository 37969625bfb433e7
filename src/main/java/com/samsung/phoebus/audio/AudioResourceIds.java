/*
 * Exposes Android resource ids from the generated R class as static int fields, grouped into a
 * nested raw class for raw audio resources and a nested string class for string resources. Each
 * field is copied from R when its nested class is first initialized. Because the fields are not
 * final, they are not compile-time constants, so callers read the current value at run time
 * instead of having an id inlined into their own code.
 */
package com.samsung.phoebus.audio;

public final class AudioResourceIds {
    /**
     * The private constructor blocks instances, since the class only groups the nested id holders.
     */
    private AudioResourceIds() {}
    public static final class raw {
        /**
         * Each raw field takes the same name as its R.raw entry, so a lookup by name here matches
         * the resource name one-to-one; adding a raw resource means adding a matching field in
         * this list.
         */
        public static int de_de_f01 = R.raw.de_de_f01;
        public static int de_de_m01 = R.raw.de_de_m01;
        public static int en_gb_f02 = R.raw.en_gb_f02;
        public static int en_gb_m02 = R.raw.en_gb_m02;
        public static int en_in_l02 = R.raw.en_in_l02;
        public static int en_us_f03 = R.raw.en_us_f03;
        public static int en_us_f04 = R.raw.en_us_f04;
        public static int en_us_f05 = R.raw.en_us_f05;
        public static int en_us_m02 = R.raw.en_us_m02;
        public static int es_es_f01 = R.raw.es_es_f01;
        public static int es_es_m01 = R.raw.es_es_m01;
        public static int es_mx_f00 = R.raw.es_mx_f00;
        public static int es_mx_m00 = R.raw.es_mx_m00;
        public static int fr_fr_f01 = R.raw.fr_fr_f01;
        public static int fr_fr_m01 = R.raw.fr_fr_m01;
        public static int it_it_f01 = R.raw.it_it_f01;
        public static int it_it_m01 = R.raw.it_it_m01;
        public static int ko_kr_c01 = R.raw.ko_kr_c01;
        public static int ko_kr_f01 = R.raw.ko_kr_f01;
        public static int ko_kr_f04 = R.raw.ko_kr_f04;
        public static int ko_kr_f05 = R.raw.ko_kr_f05;
        public static int ko_kr_f07 = R.raw.ko_kr_f07;
        public static int ko_kr_f08 = R.raw.ko_kr_f08;
        public static int ko_kr_f09 = R.raw.ko_kr_f09;
        public static int ko_kr_m01 = R.raw.ko_kr_m01;
        public static int listening = R.raw.listening;
        public static int pt_br_f04 = R.raw.pt_br_f04;
        public static int pt_br_g01 = R.raw.pt_br_g01;
        public static int pt_br_l01 = R.raw.pt_br_l01;
        public static int toneplay_bos = R.raw.toneplay_bos;
        public static int toneplay_eos = R.raw.toneplay_eos;
        public static int toneplay_uds = R.raw.toneplay_uds;
        public static int umm_question = R.raw.umm_question;
        public static int yes_exclamation = R.raw.yes_exclamation;
        public static int yes_exclamation_2 = R.raw.yes_exclamation_2;
        public static int yes_question = R.raw.yes_question;
        public static int zh_cn_f02 = R.raw.zh_cn_f02;
        public static int zh_cn_m02 = R.raw.zh_cn_m02;

        /**
         * The private constructor keeps raw a pure holder of ids.
         */
        private raw() {}
    }
    public static final class string {
        /**
         * The only string id mirrored here, copied from R.string under the same name.
         */
        public static int verbal = R.string.verbal;

        private string() {}
    }
}
