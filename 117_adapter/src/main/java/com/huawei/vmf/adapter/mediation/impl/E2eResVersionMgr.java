/*
 * Finds the newest compatible product version of an E2E resource by reading the folder tree
 * conf/res/e2e/<resType>/<devType>/<version>, where the folder names are the device types and
 * versions. Each resource type is scanned the first time it is asked for. Its version sets are
 * then added to a shared map keyed by the resource type joined directly to the device type.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.E2eAdapterInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.CollectionUtils;

public class E2eResVersionMgr extends AbstractAdapterVersionInfoMgr<E2eAdapterInfo> {
    private static final String E2E_RES_DIR = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator + "conf"
        + File.separator + "res" + File.separator + "e2e";

    /**
     * Key example: resource type img and device type folder NE1 give the key imgNE1. Each value is
     * a TreeSet of version folder names, so the names are sorted as strings and duplicates drop
     * out.
     */
    private Map<String, Set<String>> devType2Versions = new ConcurrentHashMap<>();

    private Set<String> parsedResTypes = ConcurrentHashMap.newKeySet();

    @Override
    public String getCompatibleProductVersion(E2eAdapterInfo adapterInfo) throws VMFException {
        String resType = adapterInfo.getType().getType();
        // Folders of each resource type are scanned once, the first time that type is asked for.
        if (!parsedResTypes.contains(resType)) {
            // If the folder is missing, the exception propagates before the type is marked as
            // parsed, so a later call scans again.
            parseVersionInfos(resType);
            parsedResTypes.add(resType);
        }
        // Folder names are stored unchanged, while the lookup regularizes the device type name.
        // Folders must therefore carry the regularized form to be found.
        Set<String> devVersionInfos =
            devType2Versions.get(resType + AdapterInfoUtils.regularDevType(adapterInfo.getDevTypeName()));
        // A device type with no version subfolders gets no key, so the caller receives null here
        // rather than a version.
        if (null == devVersionInfos) {
            return null;
        }
        return getLatestCompatibleVersion(AdapterInfoUtils.regularProductVersion(adapterInfo.getProductVersion()),
            devVersionInfos);
    }

    @Override
    protected List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings() {
        // This manager has no function mapping file, so it contributes no device-info mappings.
        return Collections.emptyList();
    }

    private void parseVersionInfos(String resType) throws VMFException {
        // 文件不存在
        if (!MediationFileUtils.isFileExists(E2E_RES_DIR + File.separator + resType)) {
            throw new VMFException(1107498880,
                "can not get e2e res files, cause e2e res dir [com.huawei.vmf.adapter.mediation/conf/res/e2e/" + resType
                    + "] not exists.");
        }

        // Results are collected in a local map and merged with one putAll. The shared map
        // therefore gains a resource type's entries only after its whole folder has been read.
        Map<String, Set<String>> tmpDevType2Versions = new HashMap<>();
        File resFileDir = FileGenerator.generate(E2E_RES_DIR + File.separator + resType);
        File[] devTypeFiles = FileUtil.listFiles(resFileDir);
        for (File devTypeFile : devTypeFiles) {
            // Plain files at either level are skipped; only subfolders count as device types or
            // versions.
            if (devTypeFile.isDirectory()) {
                String devType = devTypeFile.getName();
                File[] versionFiles = FileUtil.listFiles(devTypeFile);
                String key = resType + devType;
                for (File versionFile : versionFiles) {
                    if (versionFile.isDirectory()) {
                        String version = versionFile.getName();
                        Set<String> versionInfos = tmpDevType2Versions.get(key);
                        if (null == versionInfos) {
                            versionInfos = new TreeSet<>();
                            tmpDevType2Versions.put(key, versionInfos);
                        }
                        versionInfos.add(version);
                    }
                }
            }
        }
        devType2Versions.putAll(tmpDevType2Versions);
    }
}
