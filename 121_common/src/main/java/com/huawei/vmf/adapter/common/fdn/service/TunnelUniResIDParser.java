/*
 * Converts a tunnel resource between its FDN string and fields, and lets an ISwitchTunnelName
 * extension point take over both naming and FDN building. deserialize fills devID, vrID, protocol
 * type, destination address, tunnel ID and tunnel name from the NE, VR and TUNNEL parts. serialize
 * first offers the extension point the device, VR and tunnel name, and builds the string itself
 * only when no extension is registered, the extension returns null or the extension throws. The
 * built-in TUNNEL fragment is positional: constant 1, protocol type, empty, destination address,
 * empty tunnel ID slot, tunnel name, empty. getTunnelName likewise prefers the extension point's
 * conversion of the tunnel ID over the stored name.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.extendpoint.framework.ISwitchTunnelName;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
* tunnel逻辑资源ID解析实现类
* 
*/
public class TunnelUniResIDParser extends AbstractUniResIDParser
{

    private final static Logger logger = LoggerFactory.getLogger(TunnelUniResIDParser.class);
    
    public static final String MOC_TYPE = "TUNNEL";
    
    /**
     * Fragment positions read by setTnlParas; positions 0 and 2 are not read.
     */
    private static final int DEST_IP_INDEX = 3;
    
    private static final int PROTOCOL_TYPE_INDEX= 1;

    private static final int TUNNEL_ID_INDEX= 4;

    private static final int TUNNEL_INDEX= 5;
    
    private String lspDestAddr;

    private Integer protocolType;
    
    /**
     * Kept as the raw fragment text. Only getTunnelName passes it on, to the extension point.
     */
    private String tunnelID;
    
    private String tunnelName;
    

    public TunnelUniResIDParser()
    {
        
    }
    
    /**
     * Fills the state serialize needs to build an FDN from a tunnel name. Protocol type and
     * destination address stay null, so serialize writes them as empty fields.
     */
    public TunnelUniResIDParser(int devId, int vrId, String tunnelName)
    {
        this.devID = devId;
        this.vrID = vrId;
        this.tunnelName = tunnelName;
    }
    
    @Override
    public Object deserialize(String fdn)
    {
        checkFDN(fdn);
        
        //解析tunnel fdn
        StrUIDParser uidParser = parseFdn(fdn,MOC_TYPE);        
        // NE falls back to -1 and VR to 0 when absent.
        this.setDevID(intValue(uidParser.strValue("NE"),-1));      
        this.setVrID(intValue(uidParser.strValue("VR"),0)); 
        StrSpliter strSpliter = parseFragment(uidParser.strValue(MOC_TYPE));
        this.setTnlParas(strSpliter);
        
        return null;
    }

    @Override
    public String getMOType()
    {
        return MOC_TYPE;
    }

    /**
     * 获取tunnel物理名
     * @return tunnel物理名
     */
    public String getTunnelName()
    {
        // The extension point is looked up on each call, so an extension registered later takes
        // effect without rebuilding this parser.
        ISwitchTunnelName tunnelNameExtendPoint =
            (ISwitchTunnelName)FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(ISwitchTunnelName.class);
        if (null != tunnelNameExtendPoint)
        {
            String tunnelNameTmp = tunnelNameExtendPoint.convertToVrpTunnelName(this.tunnelID);
            if (null != tunnelNameTmp)
            {
                return tunnelNameTmp;
            }
        }
        // Fallback used when no extension is registered or the extension returns null.
        return tunnelName;
    }
    
    @Override
    public String serialize()
    {     
        // Device, VR and tunnel name are offered to the extension first, and a non-null result is
        // returned unchanged.
        ISwitchTunnelName tunnelFdnExtendPoint =
            (ISwitchTunnelName)FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(ISwitchTunnelName.class);
        String tunnelFdn = null;
        if (null != tunnelFdnExtendPoint)
        {
            try {
                tunnelFdn = tunnelFdnExtendPoint.convertToTunnelFdnByDomain(
                     this.devID, this.vrID, this.tunnelName);
                if (null != tunnelFdn)
                {
                    return tunnelFdn;
                }
            } catch(Exception e) {
                // A failing extension is logged and the built-in format below is used instead, so
                // callers never see its exception.
                logger.error("construct tunnelFdn failed!",e);
            }
            
        }
        
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", this.devID);

        // VR is omitted for 0 and -1, the values that mean no virtual router.
        if ((0 != this.vrID) && (-1 != this.vrID))
        {
            factory.append("VR", this.vrID);
        }

        StrLinker linker = new StrLinker();
        // Position 0 is always written as 1, whatever value was parsed.
        linker.append(1L);
            
        if (null != this.getProtocolType())
        {
            linker.append(this.getProtocolType().intValue());
        }
        else
        {
            linker.append("");
        }
        // Position 2 is left empty.
        linker.append("");        
        if (null != this.lspDestAddr)
        {
            linker.append(this.lspDestAddr);
        }
        else
        {
            linker.append("");
        }
            
        // Both branches write three fields, positions 4 to 6, so the layout never shifts. A name
        // "T1" gives "", "T1", "", and a null name gives three empty fields. The tunnel ID slot at
        // position 4 is written empty either way.
        if (null == this.tunnelName)
        {
            linker.append("");    
            linker.append("").append("");
        }
        else
        {
            linker.append("");    
            linker.append(this.tunnelName).append("");
        }

        factory.append(MOC_TYPE, linker.getStr());

        return factory.getStr();
    }

    /**
     * 设置tunnel fdn包含的参数
     * 
     * @param strSpliter
     */
    private void setTnlParas(StrSpliter strSpliter)
    {
        // i is the position of the current field and moves on for every field, empty ones
        // included.
        int i = 0;
        String strValue;
        while (strSpliter.next())
        {            
            if (DEST_IP_INDEX == i)
            {
                this.lspDestAddr = strSpliter.strValue();
            } 
            else if (TUNNEL_ID_INDEX == i)
            {                
                setTunnelID(strSpliter.strValue());
            }        
            else if (PROTOCOL_TYPE_INDEX == i)
            {
                strValue = strSpliter.strValue();
                // A blank protocol field leaves protocolType unchanged. Non-numeric text makes
                // Integer.valueOf throw NumberFormatException.
                if (StringUtils.hasText(strValue))
                {                    
                    setProtocolType( Integer.valueOf(strValue) );                        
                }
            }
            else if (TUNNEL_INDEX == i)
            {
                this.tunnelName = strSpliter.strValue();
                // Parsing stops at the tunnel name, so any later field, such as the empty one
                // serialize appends, is never read.
                break;
            }
            i++;
        }
    }

    public void setLspDestAddr(String lspDestAddr)
    {
        this.lspDestAddr = lspDestAddr;
    }

    public void setProtocolType(Integer protocolType)
    {
        this.protocolType = protocolType;
    }

    public void setTunnelID(String tunnelID)
    {
        this.tunnelID = tunnelID;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    public String getLspDestAddr()
    {
        return lspDestAddr;
    }

    public Integer getProtocolType()
    {
        return protocolType;
    }

    public String getTunnelID()
    {
        return tunnelID;
    }
    
    
}
