/*
 * After an L3VPN operation, configures interface IPv4 addresses one network element at a time and
 * writes each address's outcome back into the response VPN list.
 */
package com.huawei.trans.nglct.impl.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.trans.nglct.util.TEIpv4Util;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Iterator;
import java.util.Map;

public class TETransTaskSpecialAction implements ITaskSpecialAction
{
    @Override
    public void configL3vpnIfIp(QAsnRoutingInstanceList rspVpns,
        IAsnTranslationContext asnTranslatorContext, EOperationType operType,
        QAsnErrInfoReturn operRes)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        
        Map<Integer, Map<Ipv4Address, String[]>> relationMap =
            TEIpv4Util.getIpv4RelationMap(rspVpns, context, operType);
        
        Iterator<Integer> neIDs = relationMap.keySet().iterator();
        
        // Starts true and becomes false once any element reports a failure.
        boolean isAllSuccess = true;
        while (neIDs.hasNext())
        {
            int neID = neIDs.next();
            Map<Ipv4Address, String[]> subRelationMap = relationMap.get(neID);
            Map<Ipv4Address, Integer> sendMap =
                TEIpv4Util.constructSendObjMap(subRelationMap);
            
            Map<Ipv4Address, Integer> returnMap =
                TEIpv4Util.configIfmIpv4Address(neID, sendMap);
            
            // refactVpnListOfRsp runs for every element, even after an earlier failure, because
            // the call sits left of &&. Swapping the operands would skip it once isAllSuccess is
            // false.
            isAllSuccess =
                TEIpv4Util.refactVpnListOfRsp(rspVpns, returnMap, subRelationMap) && isAllSuccess;
        }
        
        // A failure overwrites only a 0 result, so an error code already in operRes is kept.
        if (!isAllSuccess && operRes.result == 0)
        {
            operRes.result = 1107499879;
        }
        relationMap = null;
        Map<Ipv4Address, String[]> subRelationMap = null;
        Map<Ipv4Address, Integer> sendMap = null;
        Map<Ipv4Address, Integer> returnMap = null;
    }
    
    @Override
    public boolean isSupportIfmEnableStatus()
    {
        return false;
    }
    
}
