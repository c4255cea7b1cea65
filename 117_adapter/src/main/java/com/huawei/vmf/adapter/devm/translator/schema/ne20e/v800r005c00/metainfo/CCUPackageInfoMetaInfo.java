/*
 * Holds schema path constants for CCU entries, where the softwareVersion leaf path extends the CCU
 * list path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String CCU = "/devm/ccus/ccu";

    public static final String SOFTWARE_VERSION = "/devm/ccus/ccu/softwareVersion";

}
