/*
 * Serves SNMP v1 and v2c reads by giving AbstractSnmpService.getMibInfo a plain PDU and a
 * community target. The target is built once in the constructor from the parameters stored by
 * super.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.alarm.common.VMFSnmpPara;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.smi.OctetString;

/**
 * 
 * 实现SNMP V1 、V2版本操作
 * 
 * 
 */
public class SnmpV1AndV2Service extends AbstractSnmpService implements ISnmpService {

    /**
     * 
     * Snmp v1或v2的构造函数
     * 
     * @param snmpPara
     * @param ip
     */
    public SnmpV1AndV2Service(VMFSnmpPara snmpPara, String ip) {
        super(snmpPara, ip);
        // Must come after super, because createTarget reads snmpPara and ip, which the super
        // constructor assigns.
        target = createTarget();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.alarm.service.AbstractSnmpService#createPDU(String)
     */
    @Override
    protected PDU createPDU(String oid)
    {
        PDU pdu = new PDU();
        setPDUCommonPara(pdu, oid);
        return pdu;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.alarm.service.AbstractSnmpService#createTarget()
     */
    @Override
    protected final Target createTarget()
    {
        CommunityTarget target = new CommunityTarget();
        setTargetCommonPara(target);
        // With no get community set, the target keeps the community CommunityTarget starts with.
        if (null != snmpPara.getGetCommunity())
        {
            target.setCommunity(new OctetString(snmpPara.getGetCommunity()));
        }
        
        return target;
    }
}
