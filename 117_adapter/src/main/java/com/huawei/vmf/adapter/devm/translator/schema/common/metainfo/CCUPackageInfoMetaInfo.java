package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCU模块信息
 */
public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService {
    /**
     * CCU信息
     */
    public final static String CCU = "/devm/ccus/ccu";

    /**
     * 软件版本
     */
    public static final String SOFTWARE_VERSION = CCU + "/softwareVersion";
}
