package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCUPackageInfoMetaInfo
 *
 */
public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * ccu
     */
    public static final String CCU = "/devm/ccus/ccu";

    /**
     * 版本号
     */
    public static final String SOFTWARE_VERSION = CCU +  "/softwareVersion";
}
