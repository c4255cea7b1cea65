/*
 * Converts a PTN tunnel resource between its FDN string and typed fields. deserialize reads the NE
 * key, the VR key and the TUNNEL fragment into this instance, and serialize rebuilds the string
 * from the same fields. The TUNNEL fragment is positional: transport type, protocol type, ingress
 * LSR ID, egress LSR ID, tunnel ID, an unused slot and LSR role sit at positions 0 to 6. Both
 * directions depend on these index constants, so moving a field means changing the constants,
 * setTnlParas and the append order in serialize together. Parsed values live in instance fields,
 * so one instance holds the result of its last deserialize call.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * PTN tunnel 逻辑资源ID解析实现类
 *
 */
public class TunnelUniResIDForPtnParser extends AbstractUniResIDParser
{    
    public static final String MOC_TYPE = "TUNNEL";
    
    /**
     * Positions within the TUNNEL fragment. Index 5 has no constant: serialize writes it empty and
     * setTnlParas skips it.
     */
    private static final int TRANSPORT_TYPE_INDEX = 0;
	private static final int PROTOCOL_TYPE_INDEX = 1;
	private static final int EGRESS_LSR_ID_INDEX = 3;
	private static final int INGRESS_LSR_ID_INDEX = 2;
    private static final int TUNNEL_ID_INDEX= 4;
    private static final int LSR_ROLE_INDEX = 6;
    
    /**
     * Marker for no value. It is the NE default when parsing, and getParamValue(Integer) treats it
     * the same as null.
     */
    private static final int INVALID_VALUE = -1;
    
    /**
     * 协议类型
     */
    private Integer protocolType;     
    /**
     * tunnel 承载类型
     */
    private Integer transportType;
    /**
     * 出节点LSR ID 
     */
    private String egressLsrId;
    /**
     * 入节点LSR ID
     */    
    private String ingressLsrId;
    /**
     * tunnel 标识
     */
    private Integer tunnelID;
    /**
     * LSR 角色
     */
    private Integer lsrRole;

    @Override
    public Object deserialize(String fdn)
    {
        checkFDN(fdn);
        
        //解析tunnel fdn
        StrUIDParser uidParser = parseFdn(fdn, MOC_TYPE);        
        // NE falls back to -1 and VR to 0 when missing. serialize drops VR for both 0 and -1, so
        // parsing an FDN with no VR key and serializing it again gives no VR part.
        setDevID(intValue(uidParser.strValue("NE"), INVALID_VALUE));      
        setVrID(intValue(uidParser.strValue("VR"), 0)); 

        StrSpliter strSpliter = parseFragment(uidParser.strValue(MOC_TYPE));
        this.setTnlParas(strSpliter);
        
        // The result is held in this parser's fields rather than returned, and callers read it
        // through the getters.
        return null;
    }

    @Override
    public String getMOType()
    {
        return MOC_TYPE;
    }

    @Override
    public String serialize()
    {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);

        // VR is only written when it carries a real value; 0 and -1 both mean no virtual router.
        if ((0 != vrID)&&(INVALID_VALUE != vrID))
        {
            factory.append("VR", vrID);
        }

        StrLinker linker = new StrLinker();
        linker.append(getParamValue(this.transportType));
        linker.append(getParamValue(this.protocolType));
        linker.append(getParamValue(this.ingressLsrId));
        linker.append(getParamValue(this.egressLsrId));
        linker.append(getParamValue(this.tunnelID));
        // Empty placeholder for position 5, so that LSR role lands at index 6 where setTnlParas
        // expects it.
        linker.append("");
        linker.append(getParamValue(this.lsrRole));

        factory.append(MOC_TYPE, linker.getStr());

        return factory.getStr();
    }
    
    /**
     * A null string becomes an empty field, so the position of every later field stays fixed.
     */
    private String getParamValue(String str)
    {
    	if(null==str)
    	{
    		return "";
    	}
    	return str;
    }
    
    /**
     * Both null and -1 become an empty field. For example, tunnelID 10 gives "10" and tunnelID -1
     * gives "".
     */
    private String getParamValue(Integer intData)
    {
    	if((null==intData)||(INVALID_VALUE==intData))
    	{
    		return "";
    	}
    	return intData.toString();
    }    
    
    /**
     * 设置tunnel fdn包含的参数
     * 
     * @param strSpliter
     */
    private void setTnlParas(StrSpliter strSpliter)
    {
        // i counts fragment positions from 0. It advances for every field, empty or not, so an
        // empty field still takes up its slot.
        int i = 0;
        String strValue;
        while (strSpliter.next())
        {            
            if (TRANSPORT_TYPE_INDEX == i)
            {
            	strValue = strSpliter.strValue();
            	// An empty or blank numeric field leaves the property unchanged, which is null on
            	// a fresh instance. Non-numeric text makes Integer.valueOf throw
            	// NumberFormatException.
            	if(StringUtils.hasText(strValue))
            	{
            		setTransportType(Integer.valueOf(strValue));
            	}
            } 
            else if (PROTOCOL_TYPE_INDEX == i)
            {
            	strValue = strSpliter.strValue();
            	if(StringUtils.hasText(strValue))
            	{
            		setProtocolType(Integer.valueOf(strValue));
            	}            	
            }
            else if (INGRESS_LSR_ID_INDEX == i)
            {
                // LSR IDs are stored exactly as given, empty strings included.
                setIngressLsrId(strSpliter.strValue());
            }
            else if (EGRESS_LSR_ID_INDEX == i)
            {
                setEgressLsrId(strSpliter.strValue());
            }            
            else if (TUNNEL_ID_INDEX == i)
            {
            	strValue = strSpliter.strValue();
            	if(StringUtils.hasText(strValue))
            	{
            		setTunnelID(Integer.valueOf(strValue));
            	}            	            
            }
            else if (LSR_ROLE_INDEX == i)
            {                
            	strValue = strSpliter.strValue();
            	if(StringUtils.hasText(strValue))
            	{
            		Integer lsrType = Integer.valueOf(strValue);            		
            		setLsrRole(lsrType);
            	}
            }
            else
            {
                // Reached for index 5 and for any position past 6; those fields are ignored.
                final Logger logger = LoggerFactory.getLogger(TunnelUniResIDForPtnParser.class);
                logger.debug("setTnlParas else branch.");
            }
            i++;
        }        
    }

	public Integer getProtocolType() {
		return protocolType;
	}

	public Integer getTransportType() {
		return transportType;
	}

	public String getEgressLsrId() {
		return egressLsrId;
	}

	public String getIngressLsrId() {
		return ingressLsrId;
	}

	public Integer getTunnelID() {
		return tunnelID;
	}

	public Integer getLsrRole() {
		return lsrRole;
	}

	public void setProtocolType(Integer protocolType) {
		this.protocolType = protocolType;
	}

	public void setTransportType(Integer transportType) {
		this.transportType = transportType;
	}

	public void setEgressLsrId(String egressLsrId) {
		this.egressLsrId = egressLsrId;
	}

	public void setIngressLsrId(String ingressLsrId) {
		this.ingressLsrId = ingressLsrId;
	}

	public void setTunnelID(Integer tunnelID) {
		this.tunnelID = tunnelID;
	}

	public void setLsrRole(Integer lsrRole) {
		this.lsrRole = lsrRole;
	}

    
}
