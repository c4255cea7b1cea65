/*
 * Base for clients that mirror a remote store into the local tree under the HFS root. start and
 * stop run a monitor thread, guarded by the inherited LOCK and shutdownFlag; each processMonitor
 * call reports status and then waits on monitorProcessor for the heartbeat interval or until stop
 * notifies it. syncNodeFromRemote gets a node's info, creates missing local parents by recursing
 * upward, then creates directories or downloads files under a temporary name. listDir and syncPath
 * walk a tree level by level through the subclass hook syncCurrentPath.
 */
package com.huawei.nce.hfs.client;

import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.nce.hfs.client.hfscommon.HFSConst;
import com.huawei.nce.hfs.client.holder.HFSFileInfoHolder;
import com.huawei.nce.hfs.client.model.HFSFileInfo;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HFSClientRemoteBase extends HFSClient {

    protected long usedDiskQuotas = 0L;

    private static final Logger LOGGER = LoggerFactory.getLogger(HFSClientRemoteBase.class);

    private static final long MILLISECONDS_PER_SECOND = 1000;

    @Override
    public int start() {
        // A CLI config never starts the thread; the thread is created only while shutdownFlag is
        // set, and clearing the flag makes a repeated start do nothing until stop sets it again.
        synchronized (LOCK) {
            if (!config.isCLI()) {
                if (shutdownFlag) {
                    shutdownFlag = false;
                    monitorThread = new Thread(monitorProcessor, "monitor");
                    monitorThread.start();
                }
            }
        }
        return 0;
    }

    @Override
    public int stop() {
        Thread thread = null;
        // The thread reference is taken and cleared under LOCK, so only one stop call joins it; a
        // second call finds shutdownFlag already set.
        synchronized (LOCK) {
            if (!config.isCLI()) {
                if (!shutdownFlag) {
                    shutdownFlag = true;
                    thread = monitorThread;
                    monitorThread = null;
                }
            }
        }
        // The monitor loop takes LOCK to read the flag, so the join runs outside it.
        if (null != thread) {
            // Wakes a monitor thread waiting in processMonitor so that it does not sit out the
            // rest of the 180-second heartbeat before seeing the flag.
            synchronized (monitorProcessor) {
                monitorProcessor.notifyAll();
            }
            try {
                thread.join();
            } catch (InterruptedException e) {
                LOGGER.error("join error", e);
                // Restores the interrupt status that was cleared when join threw.
                Thread.currentThread().interrupt();
            }
        }
        return 0;
    }

    @Override
    public int finish() {
        return 0;
    }

    protected String getProcessID() {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        String procName = runtimeMXBean.getName();
        String[] procPair = procName.split("@");
        StringBuilder sb = new StringBuilder();
        sb.append(selfSvcType.toString());
        for (int i = 0; i < procPair.length; i++) {
            if (0 == i) {
                sb.append("[").append(procPair[i]).append("]");
            } else {
                sb.append(procPair[i]);
            }
            if (i + 1 < procPair.length) {
                sb.append("@");
            }
        }

        return sb.toString();
    }

    @Override
    public boolean isLocalFS() {
        return false;
    }

    @Override
    public String getHFSRoot() {
        return config.getHfsRoot();
    }

    protected abstract int reportClientStatus();

    /**
     * Get NodeInfo recursively and synchronize to local file system
     *
     * @param stdHfsPath node to synchronize
     * @param infoMap  FileInfo may have been obtained in the previous step.
     * @return 0: success; -1: failed; -11: The hfsPath does not exist in the IS cluster.
     */
    @Override
    public int syncNodeFromRemote(String stdHfsPath, Map<String, HFSFileInfo> infoMap) {
        // An entry supplied in the caller's map skips the remote query for this path.
        HFSFileInfo info = null;
        if (null != infoMap) {
            info = infoMap.get(stdHfsPath);
        }
        if (null == info) {
            HFSFileInfoHolder holder = new HFSFileInfoHolder();
            int rtn = getNodeInfoFromRemote(stdHfsPath, holder);
            // -11 means the path is absent remotely; the parent chain is still synced, its result
            // is ignored, and -11 is returned.
            if (-11 == rtn) {
                LOGGER.debug("{} is not exist on tracker.", stdHfsPath);
                String stdParentHfsPath = HFSUtil.getParentHFSPath(stdHfsPath);
                if (!stdParentHfsPath.isEmpty()) {
                    // Recursively processing
                    syncNodeFromRemote(stdParentHfsPath, infoMap);
                }
                return -11;
            }
            if (0 != rtn) {
                LOGGER.error("Failed to get HFSFileInfo from tracker, errCode:{}", rtn);
                return rtn;
            }
            info = holder.getVal();
        }

        return doSyncNodeFromRemote(info, infoMap);
    }

    /**
     * Returns 0 on success, or the first nonzero code from a parent sync, syncLocal or the
     * permission step, or -1 for null info, a failed mkdirs, a failed download or a failed rename.
     */
    protected int doSyncNodeFromRemote(HFSFileInfo fileInfo, Map<String, HFSFileInfo> infoMap) {
        if (null == fileInfo)
        {
            return -1;
        }

        // Check Parent
        String stdHfsPath = fileInfo.getHfsPath();
        // Get the path in the OS of the local disk.
        String fullParentPath = HFSUtil.getParentAbsolutePath(stdHfsPath);
        File parentDir = new File(fullParentPath);
        // When the local parent is missing, a top-level node has it created with the default
        // permission, while a deeper node syncs its parent from remote; this recurses upward until
        // an existing ancestor or the top is reached.
        if (!parentDir.exists()) {
            String stdParentHfsPath = HFSUtil.getParentHFSPath(stdHfsPath);
            if (stdParentHfsPath.isEmpty()) {
                if (!parentDir.mkdirs()) {
                    LOGGER.error("Failed to sync directory, mkdirs failed: {}", stdParentHfsPath);
                    return -1;
                }
                HFSTools.getInstance().setLocalPermission(parentDir, HFSConst.HFS_DEFAULT_PERMISSION);
            } else {
                int rtn = syncNodeFromRemote(stdParentHfsPath, infoMap);

                if (0 != rtn) {
                    LOGGER.error("Failed to sync directory: {}, rtn: {}", stdParentHfsPath, rtn);
                    return rtn;
                }
            }
        }

        // Check cur path
        int retCode = syncLocal(fileInfo);

        // syncLocal returns 100 only for files, meaning the content still has to be downloaded;
        // directories are finished inside syncLocal.
        if (100 != retCode) {
            return retCode;
        }

        // create temp file
        int rtn;
        // A random UUID name in the same parent keeps the download apart from the target, and
        // renameTo then stays within one directory; the existing file is removed only after the
        // download returns 0.
        String tmpPostfix = UUID.randomUUID().toString();
        String tmpHfsPath = HFSUtil.getParentHFSPath(stdHfsPath) + File.separator + tmpPostfix;

        rtn = HFSTools.getInstance().downloadFileByHTTP(stdHfsPath, tmpHfsPath,
            fileInfo.getSize(), config.getAlgorithm(), fileInfo.getHash());

        if (0 == rtn) {
            // rename
            String fullPath = HFSUtil.getAbsolutePath(stdHfsPath);
            File file = new File(fullPath);
            // If the file already exists, it will be deleted.
            HFSTools.getInstance().safeRemoveLocalObj(file);

            File tmpFile = new File(HFSUtil.getAbsolutePath(tmpHfsPath));
            boolean ret = tmpFile.renameTo(file);
            if (!ret) {
                LOGGER.error("Failed to rename:{} to {}", tmpFile.getName(), file.getName());
                return -1;
            }
            // The permission is set after the rename so that it applies to the final file.
            HFSTools.getInstance().setLocalPermission(file, fileInfo.getMode());
            return rtn;
        } else {
            return -1;
        }
    }

    /**
     * For directory nodes, an existing directory only gets its permission updated and returns 0. A
     * plain file in its place is removed first, then the directory is created and its permission
     * set. File nodes return 100 untouched so that the caller downloads them.
     */
    private int syncLocal(HFSFileInfo fileInfo) {
        String stdHfsPath = fileInfo.getHfsPath();
        if (!fileInfo.isFile()) {
            // is directory
            String fullPath = HFSUtil.getAbsolutePath(stdHfsPath);
            File dir = new File(fullPath);
            if (dir.isDirectory()) {
                // update the permission
                HFSTools.getInstance().updateLocalPermission(dir, fileInfo.getMode());
                return 0;
            } else if (dir.isFile()){
                // rare seen
                LOGGER.warn("Remove conflicting file: {}", fullPath);
                int rtn = HFSTools.getInstance().safeRemoveLocalObj(dir);
                if (0 != rtn) {
                    LOGGER.error("Failed to remove conflicting object: {}, rtn: {}",fullPath, rtn);
                    return rtn;
                }
            }

            // mkdir
            if (!dir.mkdir()) {
                // mkdir also fails when the directory already exists, so only a path that is still
                // missing counts as an error.
                if (!dir.exists()) {
                    LOGGER.error("Failed to sync, mkdir failed: {}", fullPath);
                    return -1;
                } else {
                    // exists and is dir, OK
                    LOGGER.warn("mkdir failed: dir exists");
                }
            }
            // set the permission
            return HFSTools.getInstance().setLocalPermission(dir, fileInfo.getMode());
        }
        return 100;
    }

    /**
     * @param localFileInfos  Requires the user to specify all file info
     * @param remoteFileInfos Info sent by tracker already exists on the remote cluster. Just specify the hfsPath
     */
    protected abstract int putFileToRemote(List<HFSFileInfo> localFileInfos,
                                           List<HFSFileInfo> remoteFileInfos);

    @Override
    public int putFileToRemote(List<String> stdHfsPaths) {
        // Construct HFSFileInfo and call interfaces inherited from the parent class.
        List<HFSFileInfo> fileInfos = new ArrayList<>(stdHfsPaths.size());
        // Obtain the file information of the local disk file.
        for (String stdHfsPath : stdHfsPaths) {
            HFSFileInfo localFileInfo = HFSTools.getInstance().getLocalFileInfo(stdHfsPath,
                true, config.getAlgorithm());
            if (null != localFileInfo) {
                fileInfos.add(localFileInfo);
            }
        }
        int rtn = putFileToRemote(fileInfos, null);
        return rtn;
    }

    @Override
    public abstract int removeObjectOnRemote(String hfsPath, boolean cascade);

    protected abstract int syncCurrentPath(String stdParentPath, Map<String, String> addtionalInfo,
                                           List<String> subPaths);

    @Override
    public int syncPath(String stdHfsPath, boolean toRemote) {
        // deep -1 makes the walk unlimited, getPath false makes getSubDirOrFileList clear the
        // collected paths, and dirProc is passed through to syncCurrentPath, so only the status
        // code comes back.
        Map<String, String> addtionalInfo = new HashMap<>(3);
        addtionalInfo.put("deep", Integer.toString(-1));
        addtionalInfo.put("getPath", Boolean.toString(false));
        addtionalInfo.put("dirProc", Boolean.toString(true));
        int syncDirRes = getSubDirOrFileList(stdHfsPath, addtionalInfo, new ArrayList<String>());
        if (0 != syncDirRes) {
            return syncDirRes;
        }
        return 0;
    }

    @Override
    public int listDir(String hfsPath, int deep, List<String> subs) {
        // In getSubDirOrFileList, 0 and -1 mean unlimited; anything below -1 is rejected with -4
        // before subs is cleared.
        if (deep < -1) {
            return -4;
        }

        subs.clear();

        String stdHfsPath = HFSUtil.hfsPathNormalize(hfsPath);

        LOGGER.warn("stdHfsPath is :{}", stdHfsPath);
        Map<String, String> addtionalInfo = new HashMap<String, String>(2);
        addtionalInfo.put("deep", Integer.toString(deep));
        addtionalInfo.put("getPath", Boolean.toString(true));

        int resGetDir = getSubDirOrFileList(stdHfsPath, addtionalInfo, subs);
        if (0 != resGetDir) {
            return resGetDir;
        }

        return 0;
    }

    /**
     * Breadth-first walk: each round calls syncCurrentPath for every parent entry ending in /,
     * which collects the next level into subPaths. Those entries become the next parents and are
     * appended to subs. The walk stops after deep rounds, at the first level that yields nothing,
     * or at the first nonzero code, which is returned with the levels gathered so far still in
     * subs.
     */
    private int getSubDirOrFileList(String stdHfsPath, Map<String, String> addtionalInfo,
                                    List<String> subs) {
        int deep = Integer.parseInt(addtionalInfo.get("deep"));
        // -1 and 0 both become Integer.MAX_VALUE, so only an empty level ends the walk; deep 2
        // runs two rounds and gives children and grandchildren.
        if ((deep == -1) || (deep == 0)) {
            deep = Integer.MAX_VALUE;
        }
        List<String> parentPaths = new ArrayList<>();
        List<String> subPaths = new ArrayList<>();

        // The trailing / marks the start path as a directory so that the first round expands it.
        parentPaths.add(stdHfsPath + "/");

        for (int i = deep; i > 0; i--) {
            for (String parentPath : parentPaths) {
                // Entries without a trailing / are treated as files and are not expanded.
                if (parentPath.endsWith("/")) {
                    String stdParentPath = HFSUtil.hfsPathNormalize(parentPath);

                    int rtn = syncCurrentPath(stdParentPath, addtionalInfo, subPaths);

                    if (0 != rtn) {
                        LOGGER.error("Failed to syncCurrentPath:{} {}", parentPath, rtn);
                        return rtn;
                    }
                }

            }

            if (subPaths.isEmpty()) {
                break;
            }

            parentPaths.clear();
            parentPaths.addAll(subPaths);
            subs.addAll(subPaths);
            subPaths.clear();
        }

        boolean getPath = Boolean.parseBoolean(addtionalInfo.get("getPath"));
        if (!getPath) {
            subs.clear();
        }

        // With stdHfsPath /a, the prefix /a/ turns /a/b/c into b/c.
        removePrefix(subs, stdHfsPath + "/");
        return 0;
    }

    /**
     * Pattern.quote makes the prefix match literally, so a . or + in a path is not read as regex.
     * Only the first occurrence is removed, and entries without the prefix are left unchanged.
     */
    private void removePrefix(List<String> subs, String prefix) {

        for (int i = 0; i < subs.size(); i++) {
            String hfsPath = subs.get(i);
            String quote = Pattern.quote(prefix);
            String subPath = hfsPath.replaceFirst(quote, "");

            subs.set(i, subPath);
        }
    }

    @Override
    public void processMonitor() {
        // The return value is ignored, so the heartbeat continues whether or not the report
        // succeeds.
        reportClientStatus();
        try {
            synchronized (monitorProcessor) {
                // Waits up to 180 * 1000 = 180000 ms; stop's notifyAll on the same monitor ends
                // the wait early.
                monitorProcessor.wait(convertSecondToMilliseconds(HFSClientConfig.HEARTBEAT_INTERVAL));
            }
        } catch (InterruptedException e) {
            LOGGER.error("wait error", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Casting to long before multiplying keeps large second counts from overflowing int; 3000000
     * seconds would exceed Integer.MAX_VALUE as milliseconds.
     */
    private long convertSecondToMilliseconds(int seconds)
    {
        return (long) seconds * MILLISECONDS_PER_SECOND;
    }

}
