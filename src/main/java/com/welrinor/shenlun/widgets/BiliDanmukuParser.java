/*
 * Turns an XML stream of danmaku entries into a Danmakus list for DanmakuFlameMaster. parse walks
 * the stream with a pull parser and hands each d element's p attribute and text to create, keeping
 * whatever create returns. The factory, display density and data source come from fields inherited
 * from BaseDanmakuParser, and missing ones fall back to defaults.
 */
package com.welrinor.shenlun.widgets;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parses Bilibili comment XML, one {@code <d p="time,type,size,color,...">text</d>} per danmaku:
 * time in seconds, type 1 (scrolling), 4 (bottom) or 5 (top), font size, and the colour as a
 * decimal RGB number. Entries that do not parse are skipped; unreadable data gives no danmaku.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        // Any source other than an InputStream, including none at all, yields an empty list
        // instead of an error.
        if (mDataSource == null || !(mDataSource.data() instanceof InputStream)) {
            return danmakus;
        }
        // Without a context a fresh factory is used, and without a display the density defaults to
        // 1.
        DanmakuFactory factory = mContext != null ? mContext.mDanmakuFactory : new DanmakuFactory();
        float density = mDisp != null ? mDisp.getDensity() : 1f;
        // An exception anywhere ends the loop, but the items already added are still returned.
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput((InputStream) mDataSource.data(), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(parser.getName())) {
                    continue;
                }
                String p = parser.getAttributeValue(null, "p");
                // nextText returns the element's text and moves the parser to its end tag; it
                // throws on a d element that has child tags.
                String text = parser.nextText();
                BaseDanmaku item = create(factory, p, text, density);
                if (item != null) {
                    danmakus.addItem(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return danmakus;
    }

    private BaseDanmaku create(DanmakuFactory factory, String p, String text, float density) {
        if (p == null || text == null) {
            return null;
        }
        String[] values = p.split(",");
        if (values.length < 4) {
            return null;
        }
        try {
            // values[1] is the type, and an entry is dropped when the factory returns null for a
            // type it cannot build.
            BaseDanmaku item = factory.createDanmaku(Integer.parseInt(values[1].trim()));
            if (item == null) {
                return null;
            }
            // Seconds become milliseconds: "12.5" gives 12500.
            item.setTime((long) (Float.parseFloat(values[0].trim()) * 1000));
            // Size scales by density minus 0.6, so size 25 on a density-2 screen gives 25 x 1.4 =
            // 35.
            item.textSize = Float.parseFloat(values[2].trim()) * (density - 0.6f);
            // The decimal RGB value gets full alpha: 16777215 (0xFFFFFF) ORed with 0xFF000000
            // casts to -1, which is opaque white.
            item.textColor = (int) (Long.parseLong(values[3].trim()) | 0xFF000000L);
            item.text = text;
            return item;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
