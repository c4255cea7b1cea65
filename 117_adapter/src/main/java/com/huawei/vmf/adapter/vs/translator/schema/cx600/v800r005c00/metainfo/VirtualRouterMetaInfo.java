/*
 * Holds, as constants, the schema path of a virtual-system node and the paths of its description,
 * ID and name attributes; each attribute path extends the node path.
 */
package com.huawei.vmf.adapter.vs.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 描述: router的映射关系元数据<br>
 */
public class VirtualRouterMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String VIRTUAL_ROUTERS = "/vs/virtualSystems/virtualSystem";
    
    public static final String DESCRIPTION = "/vs/virtualSystems/virtualSystem/description";
    
    public static final String VRID = "/vs/virtualSystems/virtualSystem/vsId";
    
    public static final String VRNAME = "/vs/virtualSystems/virtualSystem/vsName";
}
