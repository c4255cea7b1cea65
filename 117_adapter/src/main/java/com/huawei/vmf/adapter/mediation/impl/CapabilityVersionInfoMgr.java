/*
 * Works out which capability product version to use for a feature and device type by scanning the
 * capability directory tree. The first query on an empty table triggers
 * parseCapabilityVersionInfos, which fills capabilityVersionInfos as feature name to device type
 * to sorted version set. getCompatibleProductVersion then regularizes the request's device type
 * and product version and lets getLatestCompatibleVersion pick from that set. No function device
 * mappings are supplied.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.CollectionUtils;

public class CapabilityVersionInfoMgr extends AbstractAdapterVersionInfoMgr<FeatureAdapterInfo>
{
    /**
     * Maps a feature name (the file name without .xml) to a directory device type, and that to the
     * version directories holding the feature's file.
     */
    private Map<String, Map<String, Set<String>>> capabilityVersionInfos = new ConcurrentHashMap<String,
                                                                                                 Map<String,
                                                                                                     Set<String>>>();

    @Override
    public String getCompatibleProductVersion(FeatureAdapterInfo adapterInfo) throws VMFException
    {
        // Parsing runs again for as long as the table stays empty, for instance when the directory
        // holds no feature files. Two threads arriving together may both parse, but they store the
        // same content.
        if (CollectionUtils.isEmpty(capabilityVersionInfos))
            parseCapabilityVersionInfos();

        Map<String, Set<String>> devVersionInfos = capabilityVersionInfos.get(adapterInfo.getFeatureName().
                                                                                                getFeatureRootName());
        if (null == devVersionInfos)
            return null;
        // The set is null when the device type has no files for this feature, and it is passed on
        // as it is.
        Set<String> versionInfos = devVersionInfos.get(AdapterInfoUtils.regularDevType(adapterInfo.getDevTypeName()));
        return getLatestCompatibleVersion(AdapterInfoUtils.regularProductVersion(adapterInfo.getProductVersion()),
                                          versionInfos);
    }

    @Override
    protected List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings()
    {
        // Capability lookup has no function-level device mappings, so an empty list is returned.
        return Collections.emptyList();
    }

    private void parseCapabilityVersionInfos() throws VMFException
    {
        if (!MediationFileUtils.isFileExists(MediationConstants.MEDIATION_MO_CAP_DIR))
            throw new VMFException(1107498880,
                    "can not get mo capability files, cause capability directory [com.huawei.vmf.adapter.mediation/conf/capabilityInfo] not exists.");

        Map<String, Map<String, Set<String>>> tmpCapabilityVersionInfos = new HashMap<String, Map<String, Set<String>>>();

        // The expected layout is devType/version/feature.xml. For example, T/V1/F.xml adds V1 to
        // the set under F and then T. Files at the first two levels and directories at the third
        // are skipped.
        File moCapabilityFileDir = FileGenerator.generate(MediationConstants.MEDIATION_MO_CAP_DIR);
        File[] devTypeFiles = FileUtil.listFiles(moCapabilityFileDir);
        for (File devTypeFile : devTypeFiles)
        {
            if (devTypeFile.isDirectory())
            {
                String devType = devTypeFile.getName();
                File[] versionFiles = FileUtil.listFiles(devTypeFile);
                for (File versionFile : versionFiles)
                {
                    if (versionFile.isDirectory())
                    {
                        String version = versionFile.getName();
                        File[] featureFiles = FileUtil.listFiles(versionFile);
                        for (File featureFile : featureFiles)
                        {
                            if (!featureFile.isDirectory())
                            {
                                // replace removes every occurrence of .xml, not only the suffix.
                                String featureName = featureFile.getName().replace(".xml", "");
                                Map<String, Set<String>> devVersionInfos =
                                                        tmpCapabilityVersionInfos.get(featureName);
                                if (null == devVersionInfos)
                                {
                                    devVersionInfos = new HashMap<String, Set<String>>();
                                    tmpCapabilityVersionInfos.put(featureName, devVersionInfos);
                                }
                                Set<String> versionInfos = devVersionInfos.get(devType);
                                if (null == versionInfos)
                                {
                                    // TreeSet keeps versions in natural string order and collapses
                                    // duplicates.
                                    versionInfos = new TreeSet<String>();
                                    devVersionInfos.put(devType, versionInfos);
                                }
                                versionInfos.add(version);
                            }
                        }
                    }
                }
            }
        }
        // Results are built in a local map and copied in at the end, so each inner map is complete
        // before it becomes visible.
        this.capabilityVersionInfos.putAll(tmpCapabilityVersionInfos);

    }
}
