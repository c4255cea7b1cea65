/*
 * Holds schema path constants for the CCU list entry and its softwareVersion leaf, on top of the
 * metainfo base service.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String CCU = "/devm/ccus/ccu";
    
    public static final String SOFTWARE_VERSION = "/devm/ccus/ccu/softwareVersion";
}
