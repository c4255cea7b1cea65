package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCU元信息
 */
public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService{


    /**CCU*/
    public static final String CCU = "/devm/ccus/ccu" ;

    /**版本*/
    public static final String SOFTWARE_VERSION = "/devm/ccus/ccu/softwareVersion" ;

}
