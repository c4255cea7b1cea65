/*
 * Lazily created process-wide singleton mapping ids to file names; every method is synchronized,
 * so the map is read and changed by one thread at a time.
 */
package com.huawei.vmf.qat.common.infomgr.util;

import java.util.HashMap;
import java.util.Map;

public class RamdomFileIdMgr {
    private static RamdomFileIdMgr ramdomFileIdMgr = null;

    private Map<String, String> fileIdMaps = new HashMap<String, String>();

    public static synchronized RamdomFileIdMgr getInstance() {
        if (ramdomFileIdMgr == null) {
            ramdomFileIdMgr = new RamdomFileIdMgr();
        }
        return ramdomFileIdMgr;
    }

    /**
     * An existing id is overwritten; getFileName returns null for ids never added or already
     * removed.
     */
    public synchronized void addFileId(final String id, String fileName) {
        fileIdMaps.put(id, fileName);
    }

    public synchronized String getFileName(final String id) {
        return fileIdMaps.get(id);
    }

    public synchronized void removeId(final String Id) {
        fileIdMaps.remove(Id);
    }
}
