/*
 * Loads per-device resource property files from the adapter resource folder and exposes a shared
 * common.properties. composeAdaptableFilePath picks devType/version/res.properties, or
 * devType_typeID_versionID/version/res.properties when a device version ID is present.
 * parseAdaptableService wraps the parsed file in an AdapterResInfo. The navigation file
 * adapterResDevType.xml, the names passed to getAdapterFilePath and default.properties are all
 * resolved directly under the same folder.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.adapter.framework.translation.schema.AdapterResInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IAdapterResInfoMgr;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.util.Properties;

public class AdapterResInfoMgr extends AbstractAdapterServiceMgr<AdapterInfo, AdapterResInfo> implements
        IAdapterResInfoMgr
{
    public static final String ADAPTER_XPATH_DIR = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator + "conf"
        + File.separator + "res" + File.separator + "adapter";

    private static final String COMMON_File_DIR = ADAPTER_XPATH_DIR + File.separator + "common.properties";
    
    /**
     * Loaded on the first call of getCommonRes and kept for the life of this object.
     */
    private Properties commonProps = null;

    @Override
    protected String composeAdaptableFilePath(String devType,Integer devTypeID, Integer devVersionID,  String productVersion,AdapterInfo adapterInfo)
    {
        // Without a device version ID the device folder is just the normalized type, for example
        // .../adapter/ha5006/<version>/res.properties. With IDs 3 and 7 the folder becomes
        // ha5006_3_7.
        if(null == devVersionID)
        {
            return ADAPTER_XPATH_DIR + File.separator + AdapterInfoUtils.regularDevType(devType) +  File.separator
                    + AdapterInfoUtils.regularProductVersion(productVersion) +  File.separator + "res.properties";
        }

        return ADAPTER_XPATH_DIR + File.separator + AdapterInfoUtils.regularDevType(devType) +
                "_" + devTypeID + "_" + devVersionID + File.separator
                + AdapterInfoUtils.regularProductVersion(productVersion) +  File.separator + "res.properties";

    }

    @Override
    protected AdapterResInfo parseAdaptableService(String adaptableFilePath,AdapterInfo adapterInfo)
            throws VMFException
    {
        Properties properties = PropertiesFileUtility.parse(adaptableFilePath);
        
        return new AdapterResInfo(properties);
    }

    public String getCommonRes(String key)
    {
        if (null == commonProps)
        {
            // The check and the assignment are not synchronized, so concurrent first calls may
            // each parse the file; after that the same Properties object is reused.
            commonProps = PropertiesFileUtility.parse(COMMON_File_DIR);
        }
        
        return commonProps.getProperty(key);
    }

    @Override
    protected boolean isNeedNewAdapterService()
    {
        // True once the shared version manager state holds any device info.
        return !(AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty());
    }

    @Override
    protected AdapterInfo getCopyAdapter(AdapterInfo adapterInfo)
    {
        // The copy takes the com-prefixed device type name and IDs plus the product version.
        return new AdapterInfo(adapterInfo.getComDevTypeName(), adapterInfo.getProductVersion(), adapterInfo.getComDevTypeID(),
        		adapterInfo.getComDevVersionID());
    }

    @Override
    protected String getNavigationFilePath(AdapterInfo adapterInfo)
    {
        return ADAPTER_XPATH_DIR + File.separator + "adapterResDevType.xml";
    }

    @Override
    protected String getAdapterFilePath(String strFileName, AdapterInfo adapterInfo)
    {
        // The given name is taken as is, relative to the adapter folder, with no class suffix
        // added as in the schema translator manager.
        return ADAPTER_XPATH_DIR + File.separator + strFileName;
    }

    @Override
    public String getDefaultFilePath()
    {
        return ADAPTER_XPATH_DIR + File.separator + "default.properties";
    }

}
