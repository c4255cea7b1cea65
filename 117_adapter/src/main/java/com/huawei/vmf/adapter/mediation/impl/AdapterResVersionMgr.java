/*
 * Discovers which product versions have resource files for each device type by scanning the
 * adapter resource folder two levels deep, and answers which available version best matches a
 * request. A lookup that finds the cache empty triggers the scan. Each direct subfolder is treated
 * as a device type, and each of its subfolders as a version. getCompatibleProductVersion
 * normalizes the requested device type and version before consulting the cache and
 * getLatestCompatibleVersion. No device info mappings are defined for resources.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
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

public class AdapterResVersionMgr extends AbstractAdapterVersionInfoMgr<AdapterInfo>
{
    private static final String ADAPTER_XPATH_DIR = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator + "conf"
        + File.separator + "res" + File.separator + "adapter";

    /**
     * Maps each device folder name to its version folder names, sorted in natural String order by
     * a TreeSet; folder names are stored raw.
     */
    private Map<String, Set<String>> devType2Versions;

    public AdapterResVersionMgr()
    {
        super();
        this.devType2Versions = new ConcurrentHashMap<String, Set<String>>();
    }

    @Override
    public String getCompatibleProductVersion(AdapterInfo adapterInfo) throws VMFException
    {
        // Emptiness, not a flag, marks the cache as unloaded, so a folder with no device
        // subfolders is rescanned on every call.
        if (CollectionUtils.isEmpty(this.devType2Versions))
        {
            parseXpathVersionInfos();
        }
        
        // Lookups normalize the device type, so only folders already named in normalized form,
        // such as ha5006, can match.
        Set<String> devVersionInfos = this.devType2Versions.get(AdapterInfoUtils.regularDevType(adapterInfo.getDevTypeName()));
        
        if (null == devVersionInfos)
        {
            return null;
        }

        // 此处要规范产品版本
        return getLatestCompatibleVersion(AdapterInfoUtils.regularProductVersion(adapterInfo.getProductVersion()),
            devVersionInfos);
    }

    @Override
    protected List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings()
    {
        return Collections.emptyList();
    }

    private void parseXpathVersionInfos() throws VMFException
    {
        // A missing folder is reported as an error instead of leaving an empty cache.
        if (!MediationFileUtils.isFileExists(ADAPTER_XPATH_DIR))
        {
            throw new VMFException(1107498880,
                "can not get adapter xpath mapping files, cause directory not exists, dir path = "
                    + CommonUtil.getRelativePath(ADAPTER_XPATH_DIR));
        }
        Map<String, Set<String>> tmpDevType2Versions = new HashMap<String, Set<String>>();
        File xpathFileDir = FileGenerator.generate(ADAPTER_XPATH_DIR);
        File[] devTypeFiles = FileUtil.listFiles(xpathFileDir);
        for (File devTypeFile : devTypeFiles)
        {
            // Plain files at either level, such as common.properties or res.properties, are
            // ignored.
            if (devTypeFile.isDirectory())
            {
                String devType = devTypeFile.getName();
                File[] versionFiles = FileUtil.listFiles(devTypeFile);
                for (File versionFile : versionFiles)
                {
                    if (versionFile.isDirectory())
                    {
                        String version = versionFile.getName();
                        Set<String> versionInfos = tmpDevType2Versions.get(devType);
                        if (null == versionInfos)
                        {
                            versionInfos = new TreeSet<String>();
                            tmpDevType2Versions.put(devType, versionInfos);
                        }
                        // The TreeSet drops duplicate version names and keeps them sorted.
                        versionInfos.add(version);
                    }
                }
            }
        }
        // The map is built locally and merged only after the scan completes, so an exception
        // midway leaves the shared cache untouched.
        this.devType2Versions.putAll(tmpDevType2Versions);
    }
}
