// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the library: the Bilibili loader
// keeps the given stream as an IDataSource<InputStream> for the parser to read.
package master.flame.danmaku.danmaku.loader.android;

import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    /** A loader for tag, or null for a tag it does not know. */
    public static ILoader create(String tag) {
        // Only the bili tag is known here, while the library also has an acfun loader; and each
        // call makes a new loader here, where the library hands back one shared loader for the
        // tag.
        if (!TAG_BILI.equalsIgnoreCase(tag)) {
            return null;
        }
        return new ILoader() {
            private IDataSource<InputStream> mSource;

            @Override
            public void load(final InputStream in) throws IllegalDataException {
                if (in == null) {
                    throw new IllegalDataException(new NullPointerException("no input"));
                }
                mSource = new IDataSource<InputStream>() {
                    @Override
                    public InputStream data() {
                        return in;
                    }

                    @Override
                    public void release() {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                            // already closed
                        }
                    }
                };
            }

            @Override
            public IDataSource<?> getDataSource() {
                return mSource;
            }
        };
    }
}
