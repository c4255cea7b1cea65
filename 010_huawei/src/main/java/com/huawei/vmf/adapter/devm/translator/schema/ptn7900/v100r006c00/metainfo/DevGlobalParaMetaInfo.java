/*
 * Defines schema paths under /devm/globalPara for the device memo, product version and real
 * product version leaves, with no enum tables registered.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class DevGlobalParaMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String DevGLOBALPARA = "/devm/globalPara";
    
    public static final String DEVID_MEMO = DevGLOBALPARA + "/neMemo";
    
    public static final String DEVID_VERSION = DevGLOBALPARA + "/productVer";
    
    public static final String DEVID_REALVERSION = DevGLOBALPARA + "/realProductVer";
}
