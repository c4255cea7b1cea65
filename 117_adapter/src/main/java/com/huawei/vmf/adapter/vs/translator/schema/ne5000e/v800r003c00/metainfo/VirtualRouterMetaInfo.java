/*
 * Supplies the virtual system entry path plus its description, vsId and vsName leaf paths, used by
 * both this package's and the ne9000 VirtualRouterTranslator.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne5000e.v800r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class VirtualRouterMetaInfo extends AbstractSchemaMetaInfoService {


    public static final String VIRTUAL_ROUTERS = "/vs/virtualSystems/virtualSystem";

    public static final String DESCRIPTION = VIRTUAL_ROUTERS + "/description";

    public static final String VRID = VIRTUAL_ROUTERS + "/vsId";

    public static final String VRNAME = VIRTUAL_ROUTERS + "/vsName";
}
