/*
 * Wraps one received SNMP PDU together with the ID of the NE that sent it, and reads the
 * notification OID the same way whatever the SNMP version. For v1 traps, the generic-trap number
 * is mapped through a static table to the standard snmpTraps OIDs. Enterprise-specific v1 traps
 * get the enterprise OID with the specific-trap number appended. For other versions, the OID is
 * read from the binding named by TrapOIDDefine.trapidOid. The static getInstance cuts the
 * length-prefixed instance part off a full OID; the alarm and event parsers use it to key serial
 * numbers.
 */
package com.huawei.core.alarm.overqx.buffer.trapreceivebuffer;

import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * 
 * 根据直接或间接收帧生成的通用告警IInform
 *
 */
public class GeneralTrap implements Serializable
{

    private static final long serialVersionUID = 2194904657064388811L;

    /**
     * Maps the v1 generic-trap numbers 0 to 5 to their standard OIDs; filled in the static block
     * below.
     */
    static Map<Integer,OID> trapoid = new HashMap<Integer,OID>();
    
    /**
     * Standard snmpTraps base OID. Each trap OID below adds its generic-trap number plus one, e.g.
     * linkDown (2) ends in .3.
     */
    final static OID snmpTrapsOid = new OID("1.3.6.1.6.3.1.1.5");
    
    public static final OID coldStartOid = new OID(snmpTrapsOid+".1");

    public static final OID warmStartOid = new OID(snmpTrapsOid+".2");

    public static final OID linkDownOid = new OID(snmpTrapsOid+".3");

    public static final OID linkUpOid = new OID(snmpTrapsOid+".4");

    public static final OID authenticationFailureOid = new OID(snmpTrapsOid+".5");

    public static final OID egpNeighborLossOid = new OID(snmpTrapsOid+".6");
    
    static
    {
    	trapoid.put(0, coldStartOid);
    	trapoid.put(1, warmStartOid);
    	trapoid.put(2, linkDownOid);
    	trapoid.put(3, linkUpOid);
    	trapoid.put(4, authenticationFailureOid);    	
    	trapoid.put(5, egpNeighborLossOid);
    	
    }
    
    /**
     * 网元ID
     */
    int neID;
    /**
     * Inform数据包
     */
    PDU pdu = null;
    
    
    /**
     * 获取通知ID
     * 
     * @return 通知OID
     */
    public OID getNotifyID()
    {
    	// Only a V1TRAP PDU takes the v1 path; TRAP, INFORM and any other type read the trap-ID
    	// binding.
    	return (pdu.getType() == PDU.V1TRAP) ?
    			getV1NotifyID() : getNotV1NotifyID(); 
    }
    
    /**
     * 获取V1版本Trap的ID
     * @return
     */
    private OID getV1NotifyID()
    {
    	// Relies on every V1TRAP PDU being a PDUv1. With assertions off, a mismatch fails at the
    	// cast instead.
    	assert pdu instanceof PDUv1;
    	PDUv1 pduv1 = (PDUv1)pdu;
    	//采用标准Trap
    	if(pduv1.getGenericTrap() < PDUv1.ENTERPRISE_SPECIFIC)
    	{
    		// A number missing from the table, such as a negative one, yields null.
    		return trapoid.get(pduv1.getGenericTrap());
    	}
    	else
    	{
    		//厂家Trap
    		OID enterpriseNotify = new OID(pduv1.getEnterprise());
    		// Appends the specific-trap number to a copy, so the PDU's enterprise OID stays as
    		// received and repeated calls give the same ID.
    		enterpriseNotify.append(pduv1.getSpecificTrap());
    		return enterpriseNotify;
    	}
    }
    
    /**
     * 获取非版本1的Trap ID
     * @return
     */
    private OID getNotV1NotifyID()
    {
    	// If the binding is missing or not an OID, the assert fails when assertions are enabled.
    	// Otherwise a missing binding gives null, and any other type fails at the cast.
    	Variable notifyoid = pdu.getVariable(TrapOIDDefine.trapidOid);
    	assert notifyoid instanceof OID;
    	return (OID)notifyoid;
    }
    
    
    /**
     * 获取PDU类型
     *  
     * @return PDU类型
     */
    public int getType()
    {
    	return pdu.getType();
    }
    
    /**
     * 获取变量内容
     * 
     * @return 变量内容
     */
    public Vector<? extends VariableBinding> getVariableBindings()
    {
    	// The alarm and event parsers walk this list in order.
    	return pdu.getVariableBindings();
    }
    
   
     
     
    
    /**
     * 从完整OID中截取类型OID之后的实例部分（长度字段及其后的内容）
     * 
     * @param fulloid 完整OID
     * @param typeoid 类型OID
     * @return 实例OID，长度不足时返回null
     */
    public static OID getInstance(OID fulloid,OID typeoid)
    {
        // The layout is the type OID, then a length n, then n sub-IDs. E.g. for a type of size 3
        // and a full OID type.2.7.9.5, the length 2 sits at index 3, at least 6 sub-IDs are
        // needed, and indices 3 to 5 are copied to give 2.7.9; the trailing 5 is ignored.
        int typeoidlen = typeoid.size();
        int fulloidlen = fulloid.size();

        // No room even for the length sub-ID.
        if (fulloidlen <= typeoidlen) return null;

        int instaceLen = fulloid.get(typeoidlen);

        // The declared length runs past the end of the OID.
        if(fulloidlen<(typeoidlen+1+instaceLen)) return null;

        OID instanceOid = new OID();

        // The copy starts at the length sub-ID itself, so the result keeps the length as its first
        // element.
        for (int i = typeoidlen; i < (typeoidlen + 1 + instaceLen); i++)
        {
            instanceOid.append(fulloid.get(i));
        }

       return instanceOid; 
    }
    
    /**
     * 构造函数
     * 
     * @param neID 网元ID
     * @param pdu snmp4j解析后的数据
     */
    public GeneralTrap(int neID, PDU pdu)
    {
        super();
        // The PDU must not be null, because getNotifyID, getType and getVariableBindings read it
        // without a check.
        this.neID=neID;
        this.pdu = pdu;
     
    }

	/**
	 * @return the neID
	 */
	public int getNeID() {
		return neID;
	}
	
	/**
	 * @return 返回trap
	 */
	public PDU getPdu() {
		return pdu;
	}
    
}
