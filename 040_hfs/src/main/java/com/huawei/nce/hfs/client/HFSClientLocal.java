/*
 * Implements the client against the local file system only. The lifecycle, remote sync, upload,
 * rename, chmod and delete methods do nothing and return 0, and isLocalFS reports true. listDir
 * turns an HFS path into a disk path, checks it and calls readDir, which walks the tree
 * recursively down to a given depth and returns names relative to the starting directory. newDir
 * creates the directory on disk.
 */
package com.huawei.nce.hfs.client;

import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.nce.hfs.client.holder.HFSFileInfoHolder;
import com.huawei.nce.hfs.client.model.HFSFileInfo;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HFSClientLocal extends HFSClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(HFSClientLocal.class);

    /**
     * 65535 levels; listDir uses this as the limit when the caller asks for no limit.
     */
    private static final int MAX_DEEPTH = (1 << 16) - 1; // 0xFFFF

    @Override
    public int start() {
        return 0;
    }

    @Override
    public int stop() {
        return 0;
    }

    @Override
    public int finish() {
        return 0;
    }

    @Override
    public boolean isLocalFS() {
        return true;
    }

    @Override
    public int getNodeInfoFromRemote(String stdHfsPath, HFSFileInfoHolder holder) {
        return 0;
    }

    @Override
    public int syncNodeFromRemote(String stdHfsPath, Map<String, HFSFileInfo> infoMap) {
        return 0;
    }

    @Override
    public int putFileToRemote(List<String> stdHfsPaths) {
        return 0;
    }

    @Override
    public int removeObjectOnRemote(String hfsPath, boolean cascade) {
        return 0;
    }

    @Override
    public int syncPath(String hfsPath, boolean toRemote) {
        return 0;
    }

    @Override
    public void processMonitor() {
        // do nothing
    }

    /**
     * Appends the entries below fullPath to subs, where deep counts levels, so deep 1 lists only
     * direct children. With deep 2, a tree a/b/c whose a and b are directories gives a and a/b but
     * not a/b/c. Files are always added; onlyFile only leaves out directory names, while entries
     * found inside those directories are still added with the directory prefix.
     */
    protected void readDir(String fullPath, int deep, List<String> subs, boolean onlyFile) {
        File file = new File(fullPath);
        String[] subDirList = file.list();
        // File.list returns null when the path is not a readable directory, in which case nothing
        // is added.
        if (null == subDirList) {
            return;
        }

        for (String name : subDirList) {
            if (".".equals(name) || "..".equals(name)) {
                continue;
            }

            String subPath = fullPath + File.separatorChar + name;
            File subFile = new File(subPath);
            if (subFile.isDirectory()) {
                if (!onlyFile) {
                    subs.add(name);
                }

                if (1 < deep) {
                    // Children go into a separate list so each can be prefixed with this
                    // directory's name before it joins subs.
                    LinkedList<String> tmpSubs = new LinkedList<>();
                    readDir(subPath, deep - 1, tmpSubs, onlyFile);
                    for (String subName : tmpSubs) {
                        subs.add(name + File.separator + subName);
                    }
                }
            } else {
                subs.add(name); // just add the filename
            }
        }
    }

    @Override
    public int listDir(String hfsPath, int deep, List<String> subs) {
        // subs is cleared first, so it is left empty on the -11 and -16 returns.
        subs.clear();
        String fullPath = HFSUtil.getAbsolutePath(hfsPath);

        File file = new File(fullPath);
        if (!file.exists()) {
            LOGGER.debug("listDir: dir not exist: {}", fullPath);
            return -11;
        }

        if (file.isFile()) {
            LOGGER.debug("listDir: not a dir: {}", fullPath);
            return -16;
        }

        int tmpDeep = deep;
        if (deep <= 0) {
            // non-positive depth means unlimited
            tmpDeep = MAX_DEEPTH;
        }

        LinkedList<String> list = new LinkedList<>();
        readDir(fullPath, tmpDeep, list, false);
        subs.addAll(list);
        return 0;
    }

    @Override
    public int newDir(String hfsPath, int mode, boolean cascade) {
        String fullPath = HFSUtil.getAbsolutePath(hfsPath);
        File file = new File(fullPath);
        // mkdirs also creates missing parents; mkdir and mkdirs both return false when the
        // directory already exists, which gives -1.
        boolean rtn = cascade ? file.mkdirs() : file.mkdir();
        return rtn ? 0 : -1;
    }

    @Override
    public int newDirsOnServer(List<String> hfsPaths, List<Integer> modes) {
        return 0;
    }

    @Override
    public int rename(String hfsPath, String newName) {
        return 0;
    }

    @Override
    public int chmod(String stdHfsPath, int mode) {
        return 0;
    }

    @Override
    public int delDir(String hfsPath, boolean cascade) {
        return 0;
    }
}
