/*
 * Defines constant schema paths for the qinqMapping entry and its vlanId, mappingVid, operType and
 * groupId children.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class QinqMappingMetaInfo extends AbstractSchemaMetaInfoService
{
    
    /**
     * Each child constant is this path plus one segment, so editing it moves all four.
     */
    public static final String OPER_MAPPING_QINQ = "/ethernet/ethSubIfs/ethSubIf/qinqMappings/qinqMapping";
    
    public static final String VLAN_ID = OPER_MAPPING_QINQ + "/vlanId";
    
    public static final String MAPPING_VID = OPER_MAPPING_QINQ + "/mappingVid";
    
    public static final String OPER_TYPE = OPER_MAPPING_QINQ + "/operType";
    
    public static final String GROUP_ID = OPER_MAPPING_QINQ + "/groupId";
    
}
