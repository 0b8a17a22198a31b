/*
 * Checks the two Room DAOs the jobs read back, against the app's own database. For search history,
 * rows are listed newest first by search time and looked up by exact content. For downloads, a
 * second insert with the same uuid replaces the first, and records are filtered by file and type.
 */
package com.welrinor.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.dao.DownloadDao;
import com.welrinor.shenlun.model.db.dao.HistorySearchDao;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.model.db.entity.HistorySearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Room under Robolectric: the search history and the download records the jobs read back. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private static HistorySearch search(String content, long time) {
        HistorySearch search = new HistorySearch();
        search.setContent(content);
        search.setSearchTime(time);
        return search;
    }

    @Test
    public void searchHistoryIsNewestFirstAndFoundByContent() {
        HistorySearchDao dao = AppDataBase.getInstance().getHistorySearchDao();
        // The database may already hold rows from other tests, so history is emptied before the
        // order is checked.
        for (HistorySearch old : dao.getAll()) {
            dao.delete(old);
        }
        // Rows are inserted with times out of order (1, 3, 2), so a newest-first listing must
        // return the times 3, 2, 1.
        dao.insert(search("申论", 1));
        dao.insert(search("面试", 3));
        dao.insert(search("行测", 2));
        List<HistorySearch> all = dao.getAll();
        assertEquals("面试", all.get(0).getContent());
        assertEquals("申论", all.get(2).getContent());
        // isExist returns the matching row itself, here the one saved with time 2.
        assertEquals(2, dao.isExist("行测").searchTime);
        assertNull(dao.isExist("数学"));
        dao.delete(all.get(0));
        // Deleting the first of three rows leaves two.
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void downloadsAreKeptByUuidAndListedByFileAndType() {
        DownloadDao dao = AppDataBase.getInstance().getDownloadDao();
        DownloadEntity doc = new DownloadEntity();
        doc.setData("u1", "真题", "doc", "paper", "/files/u1.docx", "u1.docx", "2024-01-01");
        DownloadEntity video = new DownloadEntity();
        video.setData("u2", "课程", "video", "course", "/files/u2.mp4", "u2.mp4", "2024-01-02");
        dao.insert(doc);
        dao.insert(video);
        doc.setData("u1", "真题（新）", "doc", "paper", "/files/u1.docx", "u1.docx", "2024-01-03");
        // Reinserting uuid u1 replaces the earlier row, so the new title is read back and the
        // doc/paper query finds one row, not two.
        dao.insert(doc);
        assertEquals("真题（新）", dao.queryByUuid("u1").getTitle());
        assertEquals(1, dao.queryWritingByType("doc", "paper").size());
        assertEquals(0, dao.queryWritingByType("video", "paper").size());
        dao.delete(video);
        // After deletion, a lookup by uuid returns null.
        assertNull(dao.queryByUuid("u2"));
    }
}
