/*
 * Exports per-NE data into files under a var/omc directory derived from the IMAP path, then
 * creates finish.txt markers once every NE has been written. execute declines to start while any
 * file name under the root contains "tmp", otherwise it deletes the old files, creates the
 * subdirectories for the requested type and picks the writer. It then submits one QueryOMCInfo per
 * NE id to an eight-thread pool, and the workers share the writer and the size counter. The
 * calling thread polls that counter once a second until it matches the NE count, creates the
 * markers and shuts the pool down.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.nglct.nelist.nemgr.TEV8NEListMgrImpl;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import gnu.trove.list.array.TIntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryForOMCTask {
    private static final Logger logger = LoggerFactory.getLogger(QueryForOMCTask.class);
    /**
     * The NE id list is read once, when the task object is built, so NEs added later are not part
     * of this run; the wait loop compares the counter against this list's size.
     */
    private TIntArrayList neIds = new TEV8NEListMgrImpl().getNEIDList();
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    /**
     * Assigned in execute before any worker is submitted, so every QueryOMCInfo sees the writer
     * chosen for this run.
     */
    private IQueryForOmc queryForOmc = null;
    private int type;
    /**
     * The root is the IMAP path up to its first "conf" followed by "var/omc/nemgr_v8trans_1", e.g.
     * "/opt/app/conf/x.xml" gives "/opt/app/var/omc/nemgr_v8trans_1"; the path must contain
     * "conf", or substring(0, -1) throws while the class initializes.
     */
    public static final String root
        = TESystemUtil.getIMAPPath().substring(0, TESystemUtil.getIMAPPath().indexOf("conf"))
        + "var/omc/nemgr_v8trans_1";
    public static String PRTtaskName = "PRT";
    public static String CTPtaskName = "CTP";
    public static String SIFtaskName = "SIF";
    private static String finishName = "finish.txt";
    public static String pathSeperator = "/";
    /**
     * Each marker sits in its task's subdirectory, and its presence shows that the export for that
     * subdirectory completed.
     */
    private static File PRTFinish
        = new File(TEFileUtil.getPath(root + pathSeperator + PRTtaskName + pathSeperator + finishName));
    private static File CTPFinish
        = new File(TEFileUtil.getPath(root + pathSeperator + CTPtaskName + pathSeperator + finishName));
    private static File SIFFinish
        = new File(TEFileUtil.getPath(root + pathSeperator + SIFtaskName + pathSeperator + finishName));
    public static final String tmpSuffix = ".txt.tmp";
    public static final String txtSuffix = ".txt";
    // number of NEs already written by the worker threads
    public volatile int size = 0;


    public QueryForOMCTask(int type) {
        this.type = type;
    }

    /**
     * One instance per NE id, run on the pool; it writes through the shared writer and then counts
     * itself done.
     */
    private class QueryOMCInfo implements Runnable {
        private int neid;

        public QueryOMCInfo(int neid) {
            this.neid = neid;
        }

        @Override
        public void run() {
            // size is incremented even if write throws, so the wait loop in execute still ends.
            try {
                queryForOmc.write(neid);
            } finally {
                // The increment is locked on the outer instance because ++ on a volatile field is
                // not atomic, while volatile lets the polling thread see each new value.
                synchronized (QueryForOMCTask.this) {
                    size++;
                }
            }
        }
    }

    /**
     * Recursive: true as soon as any regular file in the tree has "tmp" in its name in any case,
     * e.g. "ne12.txt.tmp"; directory names alone never match.
     */
    private boolean isContainsTmp(File f) {
        if (f.isFile()) {
            if (f.getName().toLowerCase().contains("tmp")) {
                return true;
            }
        }
        if (f.isDirectory()) {
            for (File tmp : f.listFiles()) {
                if (isContainsTmp(tmp)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deletes regular files at every depth but keeps the directories themselves.
     */
    private void clear(File f) {
        if (f.isFile()) {
            f.delete();
        } else if (null != f.listFiles()) {
            for (File tmp : f.listFiles()) {
                clear(tmp);
            }
        }
    }

    public void execute() {
        File rootFile = new File(TEFileUtil.getPath(root));
        if (rootFile.exists()) {
            // A leftover "tmp" file is taken to mean an earlier run is still writing, so nothing
            // is cleared or started.
            if (isContainsTmp(rootFile)) {
                logger.info("please wait last call end!");
                return;
            }
            // Removing old files also removes old finish.txt markers, so a marker appears only
            // after this run completes.
            clear(rootFile);
        }
        // mkdirs also creates missing parents; the mkdir calls below need the root to exist
        // already.
        rootFile.mkdirs();
        File taskFileDirectory = null;
        switch (type) {
            case 0x1:
                queryForOmc = new QueryForOMCPTP();
                taskFileDirectory = new File(TEFileUtil.getPath(root + pathSeperator + PRTtaskName));
                taskFileDirectory.mkdir();
                break;
            case 0x2:
                queryForOmc = new QueryForOMCCTP();
                taskFileDirectory = new File(TEFileUtil.getPath(root + pathSeperator + CTPtaskName));
                taskFileDirectory.mkdir();
                break;
            case 0x4:
                queryForOmc = new QueryForOMCSIF();
                taskFileDirectory = new File(TEFileUtil.getPath(root + pathSeperator + SIFtaskName));
                taskFileDirectory.mkdir();
                break;
            // Any value other than 0x1, 0x2 or 0x4, including combinations such as 0x3, uses the
            // writer for all three and creates all three subdirectories.
            default:
                queryForOmc = new QueryForOMCAll();
                taskFileDirectory = new File(TEFileUtil.getPath(root + pathSeperator + PRTtaskName));
                taskFileDirectory.mkdir();
                taskFileDirectory = new File(TEFileUtil.getPath(root + pathSeperator + CTPtaskName));
                taskFileDirectory.mkdir();
                taskFileDirectory = new File(TEFileUtil.getPath(root + pathSeperator + SIFtaskName));
                taskFileDirectory.mkdir();
                break;
        }
        for (int i = 0; i < neIds.size(); i++) {
            pool.execute(new QueryOMCInfo(neIds.get(i)));
        }
        try {
            // wait until every NE has been written before marking the task finished
            do {
                Thread.sleep(1000L);
            } while (!neIds.isEmpty() && size != neIds.size());
            // createNewFile does nothing when the marker already exists.
            if (queryForOmc instanceof QueryForOMCPTP) {
                PRTFinish.createNewFile();
            }
            if (queryForOmc instanceof QueryForOMCCTP) {
                CTPFinish.createNewFile();
            }
            if (queryForOmc instanceof QueryForOMCSIF) {
                SIFFinish.createNewFile();
            }
            if (queryForOmc instanceof QueryForOMCAll) {
                PRTFinish.createNewFile();
                CTPFinish.createNewFile();
                SIFFinish.createNewFile();
            }
        } catch (Exception e) {
            logger.error("occurred exception", e);
        } finally {
            // shutdown lets queued workers finish but accepts no new ones.
            pool.shutdown();
        }
    }
}
