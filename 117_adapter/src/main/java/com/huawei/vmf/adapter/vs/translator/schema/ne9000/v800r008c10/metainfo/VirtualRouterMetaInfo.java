/*
 * Defines the virtual system entry path and its description, vsId and vsName leaf paths; each leaf
 * is formed by appending a segment to the entry path.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne9000.v800r008c10.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class VirtualRouterMetaInfo extends AbstractSchemaMetaInfoService {


    public static final String VIRTUAL_ROUTERS = "/vs/virtualSystems/virtualSystem";

    public static final String DESCRIPTION = VIRTUAL_ROUTERS + "/description";

    public static final String VRID = VIRTUAL_ROUTERS + "/vsId";

    public static final String VRNAME = VIRTUAL_ROUTERS + "/vsName";
}
