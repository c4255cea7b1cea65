/*
 * Holds the schema paths for the globalPara container under devm and its neMemo, productVer and
 * realProductVer leaves.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class DevGlobalParaMetaInfo extends AbstractSchemaMetaInfoService{

    public static final String DevGLOBALPARA = "/devm/globalPara";

    /**
     * The constant names differ from their leaves: DEVID_MEMO points at neMemo and DEVID_VERSION
     * at productVer.
     */
    public static final String DEVID_MEMO = DevGLOBALPARA + "/" + "neMemo";

    public static final String DEVID_VERSION = DevGLOBALPARA + "/" + "productVer";
    
    public static final String DEVID_REALVERSION = DevGLOBALPARA + "/" + "realProductVer";

}
