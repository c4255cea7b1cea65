/*
 * Holds schema path constants for this device model; the software version path is the ccu node
 * path with a leaf name appended.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * ccu
     */
    public static final String CCU = "/devm/ccus/ccu";
    
    /**
     * softwareVersion
     */
    public static final String SOFTWARE_VERSION = CCU + "/softwareVersion";
    
}
