/*
 * Holds one process-wide client and defines the file operations that concrete clients implement.
 * getInstance loads a config from params, asks HFSClientFactory for a concrete client and calls
 * init. It publishes that client only when init returns 0, then creates any missing top-level HFS
 * directories unless the clientType param equals "CloudSOPEx". destoryInstance detaches the
 * instance before stopping and finishing it. MonitorProcessor calls processMonitor over and over
 * until it sees shutdownFlag set while holding LOCK.
 */
package com.huawei.nce.hfs.client;

import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.client.hfscommon.HFSRuntimeException;
import com.huawei.nce.hfs.client.holder.HFSFileInfoHolder;
import com.huawei.nce.hfs.client.model.HFSFileInfo;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HFS客户端抽象类，包含了单例HFSClient的封装接口定义
 */
public abstract class HFSClient {
    /**
     * Monitor shared with subclasses. The monitor loop reads shutdownFlag only while holding it,
     * so a writer of the flag should also hold it.
     */
    protected static final Object LOCK = new Object();
    private static final Logger LOGGER = LoggerFactory.getLogger(HFSClient.class);

    /**
     * Only getInstance sets this and only destoryInstance clears it. Both run while holding the
     * HFSClient.class monitor, so they cannot interleave.
     */
    private static HFSClient hfsClientInstance = null;

    protected HFSClientConfig config = null;

    /**
     * getModuleInfo reports this value, through toString, as the module type.
     */
    protected HFSServiceType selfSvcType = HFSServiceType.Client;

    protected String processID;

    protected Thread monitorThread = null;
    protected MonitorProcessor monitorProcessor = new MonitorProcessor();
    /**
     * 停止的标志
     */
    protected boolean shutdownFlag = true;

    /**
     * 循环执行监控处理，直到设置停止标志
     */
    protected class MonitorProcessor implements Runnable {
        @Override
        public void run() {
            LOGGER.warn("Start MonitorProcessor thread.");
            // The loop has no sleep or wait of its own, so processMonitor sets the pace of each
            // pass.
            while (true) {
                synchronized (LOCK) {
                    if (shutdownFlag) {
                        LOGGER.warn("Stop MonitorProcessor thread.");
                        return;
                    }
                }

                processMonitor();
            }
        }
    }

    public static final HFSClient getInstance() {
        return getInstance(null);
    }

    /**
     * 单例工厂模式
     *
     * @return 单例的HFSClient对象
     */
    public static synchronized HFSClient getInstance(Map<String, String> params) {
        if (null == hfsClientInstance) {
            synchronized (HFSClient.class) {
                // If init returns non-zero, the exception leaves hfsClientInstance null, so the
                // next call starts again with a freshly loaded config.
                if (null == hfsClientInstance) {
                    HFSClientConfig cfg = new HFSClientConfig();
                    cfg.loadConfig(params);
                    HFSClient client = HFSClientFactory.createHFSClient(cfg);
                    if (0 != client.init(cfg)) {
                        throw new HFSRuntimeException("getInstance failed: cannot get iplist");
                    }

                    hfsClientInstance = client;
                }
            }
            // clientType为CloudSOPEx时不执行默认动作
            if (null == params || !"CloudSOPEx".equals(params.get("clientType"))) {
                hfsClientInstance.defaultActionOnInit();
            }
        }
        return hfsClientInstance;
    }

    /**
     * 销毁实例
     */
    public static void destoryInstance() {
        synchronized (HFSClient.class) {
            HFSClient hfsClient = hfsClientInstance;
            // The reference is cleared before stop and finish, so a later getInstance builds a new
            // client even if finish fails.
            hfsClientInstance = null;
            if (null != hfsClient) {
                // In this class finish calls stop again, so without an override stop runs twice
                // here.
                hfsClient.stop();
                if (0 != hfsClient.finish()) {
                    LOGGER.error("Failed to execute finish.");
                }
            }
        }
    }

    public int init(HFSClientConfig cfg) {
        // Base init only keeps the config. getHFSRoot and isKeepConflictFile dereference it, so
        // they need init to have run first.
        this.config = cfg;
        return 0;
    }

    /**
     * 构造实例后的默认动作
     */
    public int defaultActionOnInit() {
        // 创建缺失的HFS子目录
        String[] hfsSubDirectory = {
                "trans", "ip", "bms", "pms", "nbi", "dc", "unitemgr", "script", "nceinv", "smp", "nms_unite", "super",
                "fan", "hfs_public", "hfs_protect", "analyzer", "netstar", "adt", "common", "ufad", "templatemgr",
                "invcollector", "unicollect", "snapshot", "ent", "sync", "cloudsop"};
        for (String str : hfsSubDirectory) {
            // The existence check is local, using root plus separator plus name, for example root
            // "/data" with "trans" gives "/data/trans". Creation goes through HFSFile with the
            // bare name. The mkdir result is only logged, and the method always returns 0.
            String absFile = getHFSRoot() + File.separatorChar + str;
            File absFi = new File(absFile);
            if (!absFi.exists()) {
                HFSFile file = new HFSFile(str);
                boolean ret = file.mkdir();
                LOGGER.warn("{} is not exist, create it. ret:{}", absFile, ret);
            }
        }

        return 0;
    }

    public abstract int start();

    public abstract int stop();

    public int finish() {
        stop();
        return 0;
    }

    public abstract boolean isLocalFS();

    public String getHFSRoot() {
        return this.config.getHfsRoot();
    }

    public boolean isKeepConflictFile() {
        return this.config.isKeepConflictFile();
    }

    public abstract int getNodeInfoFromRemote(String hfsPath, HFSFileInfoHolder holder);

    public abstract int syncNodeFromRemote(String hfsPath, Map<String, HFSFileInfo> cons);

    public int putFileToRemote(String stdHfsPath) {
        // Wraps the single path in a one-element list and delegates to the list form.
        return putFileToRemote(Arrays.asList(stdHfsPath));
    }

    public abstract int putFileToRemote(List<String> stdHfsPaths);

    public abstract int removeObjectOnRemote(String hfsPath, boolean cascade);

    public abstract int syncPath(String hfsPath, boolean cascade);

    public abstract int listDir(String hfsPath, int depth, List<String> subDirs);

    public abstract int newDir(String hfsPath, int mode, boolean cascade);

    public abstract int newDirsOnServer(List<String> stdHfsPaths, List<Integer> modes);

    public abstract int delDir(String hfsPath, boolean cascade);

    public abstract int rename(String hfsPath, String newName);

    public abstract int chmod(String hfsPath, int mode);

    public abstract void processMonitor();
}
