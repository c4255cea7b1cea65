/*
 * Hands out generated dynamic files per device and feature, with one handler per file kind kept in
 * a map that the private constructor of a lazily created singleton fills. getDynaFile locks the
 * chosen handler, builds the file from MetaService metadata only when it is missing, and returns
 * either its content or its path. init compares the runtime and cached versions and, when they
 * differ, wipes the sync and translator roots, local and remote, before recording the new version.
 * Two thread-local values let one thread reuse a single metadata tree across calls.
 */
package com.huawei.vmf.adapter.mediation.relax.dyna;

import com.huawei.u2020.u2020ipcommon.cbb.perf.RetryUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaService;
import com.huawei.vmf.adapter.mediation.relax.ver.RelaxVer;
import com.huawei.vmf.common.common.FileGenerateUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynaService {

    private static final Logger logger = LoggerFactory.getLogger(DynaService.class);

    private static final int TRY_COUNT = 600;

    private static final int SLEEP_MILLI_TIME = 10000;

    /**
     * Per-thread metadata that getDynaFile reuses once the switch is set; only setLocalMetaInfo or
     * getDynaFile replace it.
     */
    protected static final ThreadLocal<MetaInfo> localMetaInfo = new ThreadLocal<MetaInfo>();

    /**
     * Any non-null value, TRUE or FALSE alike, turns on per-thread metadata caching in
     * getDynaFile; only null leaves it off.
     */
    protected static final ThreadLocal<Boolean> localSwitchInfo = new ThreadLocal<Boolean>();

    /**
     * Filled only by the constructor; the handler objects also serve as the locks for their file
     * kind.
     */
    private final Map<DynaFileHandler.DynaFileType, DynaFileHandler<?>> handlerMap =
            new HashMap<DynaFileHandler.DynaFileType, DynaFileHandler<?>>();

    private static class SingletonHolder {
        private static final DynaService SINGLETON = new DynaService();
    }

    private DynaService() {
        handlerMap.put(DynaFileHandler.DynaFileType.Sync, new DyncSyncFileHandler());
        handlerMap.put(DynaFileHandler.DynaFileType.Translator, new DynaTranslatorFileHandler());
        handlerMap.put(DynaFileHandler.DynaFileType.YangFeature, new YangFeatureFileHandler());
    }

    public void init() {
        // Holding both handler locks keeps getDynaFile and deleteDynaDir for these two kinds from
        // writing or deleting while their roots are wiped; the YangFeature handler is not locked
        // here.
        synchronized (handlerMap.get(DynaFileHandler.DynaFileType.Sync)) {
            synchronized (handlerMap.get(DynaFileHandler.DynaFileType.Translator)) {
                refreshRelaxVer();
            }
        }
    }

    //hfs归档文件操作加锁
    private void refreshRelaxVer() {
        logger.info("DynaService.update.");
        RelaxVer runtimeVer = RelaxVer.getRuntimeVersion();
        RelaxVer cacheVer = RelaxVer.getCacheVersion();
        // Equal versions mean the cached files already match the runtime, so nothing is cleaned.
        if (runtimeVer.equals(cacheVer)) {
            return;
        }

        // The lambda returns false on any exception instead of throwing, so a failed attempt goes
        // back to RetryUtil.
        RetryUtil.retryAndWait(TRY_COUNT, SLEEP_MILLI_TIME, () -> {
            try {
                cleanDir(FileGenerator.generate(Relax.DYNA_SYNC_ROOT));
                cleanDir(FileGenerator.generate(Relax.DYNA_SCHEMATRANS_ROOT));
                // Saved only after both roots are cleaned, so a failed attempt keeps the old cache
                // version and a later refresh still sees the mismatch.
                RelaxVer.saveCacheVersion(runtimeVer);
                return true;
            } catch (Exception e) {
                logger.error("DynaService.clean error.", e);
                return false;
            }
        });
    }


    public void setLocalSwitchInfo(Boolean switchInfo) {
        localSwitchInfo.set(switchInfo);
    }

    public void setLocalMetaInfo(MetaInfo localMeta) {
        localMetaInfo.set(localMeta);
    }

    private void cleanDir(File dir) throws IOException {
        // cleanDirectory empties the directory but keeps it; a missing local directory is skipped
        // and the remote copy is still checked.
        if (dir.exists()) {
            FileUtils.cleanDirectory(dir);
        }
//      清空远程归档中的动态文件
        File hfsDynaDir = FileGenerateUtil.transToHfsFile(dir);
        if (FileGenerateUtil.existHfsFile(hfsDynaDir)) {
            if (!FileGenerateUtil.deleteHfsDir(hfsDynaDir)) {
                // Caught by the retry lambda and turned into false, so the cache version is not
                // saved.
                throw new IOException("delete remote hfs relax dynaDir failed. ");
            }
            logger.info("delete remote hfs relax dynaDir success. {}", hfsDynaDir.getCanonicalPath());
        }
    }

    public void deleteDynaDir(DynaFileHandler.DynaFileType type, AdapterInfo devInfo) {
        DynaFileHandler<?> handler = getDynaFileHandler(type);
        // A type with no registered handler deletes nothing.
        if (handler == null) {
            return;
        }

        synchronized (handler) {
            handler.deleteDir(devInfo);
        }
    }

    public DynaFileHandler<?> getYangDynaFile() {
        return getDynaFileHandler(DynaFileHandler.DynaFileType.YangFeature);
    }

    public String getDynaFile(DynaFileHandler.DynaFileType type, AdapterInfo devInfo, FeatureName featureName,
            boolean readContent) {
        DynaFileHandler<?> handler = getDynaFileHandler(type);
        if (handler == null) {
            return null;
        }

        synchronized (handler) {
            if (!handler.existFile(devInfo, featureName)) {
                MetaInfo metaRoot;
                // when the switch is set, the meta is cached per thread
                if (null != localSwitchInfo.get()) {
                    metaRoot = localMetaInfo.get();
                    if (null == metaRoot) {
                        metaRoot = MetaService.getInstance().getMeta(devInfo, featureName);
                        localMetaInfo.set(metaRoot);
                    }
                } else {
                    metaRoot = MetaService.getInstance().getMeta(devInfo, featureName);
                }
                handler.writeFile(devInfo, featureName, metaRoot);
            }
            // The file is generated first either way; readContent only picks between its content
            // and its path.
            if (readContent) {
                return handler.readFile(devInfo, featureName);
            }
            return handler.getFilePath(devInfo, featureName);
        }
    }

    public boolean dynaFileExists(DynaFileHandler.DynaFileType type, AdapterInfo devInfo, FeatureName featureName) {
        DynaFileHandler<?> handler = getDynaFileHandler(type);
        if (handler == null) {
            return false;
        }
        return handler.existFile(devInfo, featureName);
    }

    private DynaFileHandler<?> getDynaFileHandler(final DynaFileHandler.DynaFileType fileType) {
        return handlerMap.get(fileType);
    }

    public static DynaService getInstance() {
        return SingletonHolder.SINGLETON;
    }
}
