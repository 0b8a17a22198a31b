// Stand-in for RichText's RichTextConfig (com.zzhoujay.richtext), not the library: holds the
// HTML until into(TextView) shows it.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {
    public static class RichTextConfigBuild {
        private final String mSource;

        RichTextConfigBuild(String source) {
            mSource = source;
        }

        public RichText into(TextView textView) {
            return RichText.show(mSource, textView);
        }
    }
}
