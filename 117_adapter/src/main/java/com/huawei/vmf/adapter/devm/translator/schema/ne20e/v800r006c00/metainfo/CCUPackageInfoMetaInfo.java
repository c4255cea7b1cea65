/*
 * Holds path constants for CCU list entries and their software version leaf.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String CCU = "/devm/ccus/ccu";

    /**
     * Appends to CCU, giving "/devm/ccus/ccu/softwareVersion".
     */
    public static final String SOFTWARE_VERSION = CCU + "/softwareVersion";
}
