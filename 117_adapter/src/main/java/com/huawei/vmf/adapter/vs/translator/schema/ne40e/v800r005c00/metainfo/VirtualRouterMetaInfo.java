/*
 * Holds schema paths for a virtual system entry and its description, ID and name leaves, each leaf
 * built by appending a segment to the entry path.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne40e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class VirtualRouterMetaInfo extends AbstractSchemaMetaInfoService {


    public static final String VIRTUAL_ROUTERS = "/vs/virtualSystems/virtualSystem";

    public static final String DESCRIPTION = VIRTUAL_ROUTERS + "/description";

    public static final String VRID = VIRTUAL_ROUTERS + "/vsId";

    public static final String VRNAME = VIRTUAL_ROUTERS + "/vsName";
}
