/*
 * Queries the LMP protocol settings of ports. In the request, AID is emptied and PAYLOAD is
 * nulled. Each response row maps the AID, PAYLOAD, SIGNALTYPE and LMPSTATE parts into sourcename,
 * payloadtype, signaltype and lmpStatus. sourcename joins the NE name found for the inherited neid
 * with a port name derived from the AID. Other parts and parameters fall back to the inherited
 * conversions.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * Description ：查询LMP协议信息
 */
public class TELMPProtocolQueryBean extends TETL1NEExplorerBean
{
    
    protected boolean convertPartValue(Part part, RowParams oldParams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            part.setValue("");
            return true;
        }// end if
        

        if (part.getName().equalsIgnoreCase("PAYLOAD"))
        {
            // PAYLOAD is set to null, not to an empty string like AID.
            part.setValue(null);
            return true;
        }// end if
        
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
    
    
    
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // LMP是针对端口的协议，故本端Rid必然对应一个端口id. 查询到AID后得到nename后与PortName连接作为本端Rid
        
        if(oldParam.getName().equalsIgnoreCase("sourcename"))
        {
            // 端口名
            Part part = (Part)partmap.get("AID");
            if(null == part) 
            {
                
                // Without an AID part the old sourcename is kept.
                return oldParam;
            }
            
            String aid = part.getValue();
            String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
            String portname = TEAsonCommonUtil.handlePortName(aid, neid);
            
            // For example, NE name "NE1" and port name "P1" from handlePortName give "NE1-P1".
            // Unlike the control-channel and OSPF queries, no interface type is checked first.
            String sourcename = nename+"-"+portname;
            oldParam.setValue(sourcename);
            return oldParam;
        }// end if
        
                
        // 载荷类型
        if (oldParam.getName().equalsIgnoreCase("payloadtype"))
        {
            Part part = (Part)partmap.get("PAYLOAD");
            // Each of the three fields below copies its part when present and otherwise keeps the
            // old value. Either way the superclass is skipped.
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 链路信号模式
        if (oldParam.getName().equalsIgnoreCase("signaltype"))
        {
            Part part = (Part)partmap.get("SIGNALTYPE");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // lmp状态
        if (oldParam.getName().equalsIgnoreCase("lmpStatus"))
        {
            Part part = (Part)partmap.get("LMPSTATE");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        return super.convertParamValue(oldParam, partmap);
    }// end convertParamValue
    
}
