/*
 * Defines constant schema paths for the operFlowQinq entry and its children: begin and end VLAN
 * ids for both CE and PE, plus operType and groupId.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class QinqTerminateMetaInfo extends AbstractSchemaMetaInfoService
{
    
    public static final String OPER_FLOW_QINQ = "/ethernet/ethSubIfs/ethSubIf/operFlowQinqs/operFlowQinq";
    
    /**
     * The ptn6900 v800r006c00 translator writes its child nodes at the four CE and PE range paths.
     */
    public static final String CE_VLAN_ID_BGN = OPER_FLOW_QINQ + "/ceVlanIdBgn";
    
    public static final String CE_VLAN_ID_END = OPER_FLOW_QINQ + "/ceVlanIdEnd";
    
    public static final String OPER_TYPE = OPER_FLOW_QINQ + "/operType";
    
    public static final String PE_VLAN_ID_BGN = OPER_FLOW_QINQ + "/peVlanIdBgn";
    
    public static final String PE_VLAN_ID_END = OPER_FLOW_QINQ + "/peVlanIdEnd";
    
    public static final String GROUP_ID = OPER_FLOW_QINQ + "/groupId";
}
