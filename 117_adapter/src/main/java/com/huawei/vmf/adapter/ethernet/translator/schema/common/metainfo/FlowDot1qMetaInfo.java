/*
 * Defines constant schema paths for the operFlowDot1q entry under an Ethernet sub-interface. Each
 * child path is formed by appending one segment to OPER_FLOW_DOT1Q.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class FlowDot1qMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String OPER_FLOW_DOT1Q = "/ethernet/ethSubIfs/ethSubIf/operFlowDot1qs/operFlowDot1q";
    
    public static final String GROUP_ID = OPER_FLOW_DOT1Q + "/groupId";
    
    /**
     * The ptn6900 v800r006c00 translator passes this path to NodeFactory.createChild for the
     * operType child.
     */
    public static final String OPER_TYPE = OPER_FLOW_DOT1Q + "/operType";
    
    public static final String VLAN_ID_BGN = OPER_FLOW_DOT1Q + "/vlanIdBgn";
    
    public static final String VLAN_ID_END = OPER_FLOW_DOT1Q + "/vlanIdEnd";
}
