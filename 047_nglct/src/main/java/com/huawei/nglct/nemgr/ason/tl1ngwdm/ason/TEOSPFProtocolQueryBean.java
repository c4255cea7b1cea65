/*
 * Queries OSPF protocol state per interface. In the request, AID is emptied and INTFTYPE is
 * nulled. Each response row maps AID and INTFTYPE into sourcename and iftype, and OSPFSTATE into
 * ospfStatus. sourcename shows the raw AID for ETH and LOOPBACK interfaces and "NE name-port name"
 * for the others. Parts and parameters not handled here fall back to the inherited conversions.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * Description ：查询OSPF协议
 */
public class TEOSPFProtocolQueryBean extends TETL1NEExplorerBean
{
    /**
     * Description 转换part的值
     * 
     * @param part Part
     * @param oldParams RowParams
     * @return boolean  true 真  false 假
     */
    protected boolean convertPartValue(Part part, RowParams oldParams )
    {
        if(part.getName().equalsIgnoreCase("AID"))
        {            
            part.setValue("");
            return true;
        }// end if
        
        if(part.getName().equalsIgnoreCase("INTFTYPE"))
        {
            // INTFTYPE is cleared to null, whereas AID gets an empty string.
            part.setValue(null);
            return true;
        }// end if

        return super.convertPartValue(part, oldParams);
    }// end convertPartValue

    protected Param convertParamValue(Param param, HashMap partMap)
    {
        // 翻译收到的响应块---------part到RowParam的属性
        
        if(param.getName().equalsIgnoreCase("sourcename"))
        {
            Part intfTypePart = (Part)partMap.get("INTFTYPE");
            // sourcename keeps its old value unless both the INTFTYPE and AID parts are present.
            if(null == intfTypePart)
            {
                return param;
            }// end if
                    
            Part aidPart = (Part)partMap.get("AID");
            
            if(null == aidPart)
            {
                return param;
            }// end if
            
            // LOOPBACK和ETH接口直接显示AID, 其他接口显示网元名和端口名
            if(!TENAAsonConstants.INTFTYPE_ETH.equals(intfTypePart.getValue())
                    &&!TENAAsonConstants.INTFTYPE_LOOPBACK.equals(intfTypePart.getValue()))
            {
                String aid = aidPart.getValue();
                String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
                String portname = TEAsonCommonUtil.handlePortName(aid, neid);
                String sourcename = nename+"-"+portname;
                
                param.setValue(sourcename);
            }// end if
            else
            {
                // For ETH or LOOPBACK the AID value is shown unchanged.
                param.setValue(aidPart.getValue());
            }// end else
            
            return param;
        }// end if
        
        // 接口类型
        if(param.getName().equalsIgnoreCase("iftype"))
        {
            Part part = (Part)partMap.get("INTFTYPE");
            // iftype and ospfStatus keep their old values when their parts are absent, and are
            // returned without calling the superclass.
            if(null != part)
            {
                param.setValue(part.getValue());
            }// end if
            
            return param;
        }// end if
        
        // ospf状态
        if(param.getName().equalsIgnoreCase("ospfStatus"))
        {
            Part part = (Part)partMap.get("OSPFSTATE");
            if(null != part)
            {
                param.setValue(part.getValue());
            }// end if
            
            return param;
        }// end if

        return super.convertParamValue(param, partMap);
    }// end convertParamValue
}
