package com.torvotia.currencyedittext;

public final class R {
    private R() {}

    public static final class attr {
        public static final int allow_negative_values=0x7f040033;
        public static final int decimal_digits=0x7f04013a;

        private attr() {}

    }
    public static final class string {
        public static final int app_name=0x7f130027;

        private string() {}

    }
    public static final class styleable {
        public static final int[] CurrencyEditText=new int[] { com.torvotia.currencyedittext.R.attr.allow_negative_values, com.torvotia.currencyedittext.R.attr.decimal_digits };

        public static final int CurrencyEditText_allow_negative_values=0;
        public static final int CurrencyEditText_decimal_digits=1;

        private styleable() {}

    }
}
