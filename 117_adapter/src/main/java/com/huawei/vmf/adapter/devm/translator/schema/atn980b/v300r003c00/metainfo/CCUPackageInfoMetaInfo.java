/*
 * Holds schema paths for CCU package data, with each attribute path built under the CCU entry
 * path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCU升级包信息
 *
 */
public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String CCU = "/devm/ccus/ccu";
    
    /**
     * Resolves to /devm/ccus/ccu/softwareVersion.
     */
    public static final String SOFTWARE_VERSION = CCU + "/softwareVersion";
}
