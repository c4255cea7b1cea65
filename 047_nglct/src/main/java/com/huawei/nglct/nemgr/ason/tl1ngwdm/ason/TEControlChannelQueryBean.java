/*
 * Queries control channels. In the request, AID is emptied and CCTYPE is nulled. For each response
 * row, the SIGNALTYPE, DESIP, NHOP, ADMSTAT, OPRSTAT, CCID and CCTYPE parts are copied into the
 * matching parameters. The local RID ("sourcename") is derived from the channel type, and the
 * sub-slot and sub-port columns are forced to 0. Anything not handled here falls through to the
 * inherited conversions.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * Description ：查询控制通道信息
 */
public class TEControlChannelQueryBean extends TETL1NEExplorerBean
{
    
    protected boolean convertPartValue(Part part, RowParams oldParams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            part.setValue("");
            return true;
        }// end if
        

        if (part.getName().equalsIgnoreCase("CCTYPE"))
        {
            // Unlike AID, which gets an empty string, CCTYPE is set to null.
            part.setValue(null);
            return true;
        }// end if
        
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
    
    
    
    /**
     * Each directly mapped parameter keeps its old value when its response part is absent. It
     * returns early either way, so the superclass is never consulted for these names.
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // 通道类型
        if (oldParam.getName().equalsIgnoreCase("linksignaltype"))
        {
            Part part = (Part)partmap.get("SIGNALTYPE");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 目的节点地址
        if (oldParam.getName().equalsIgnoreCase("destaddr"))
        {
            Part part = (Part)partmap.get("DESIP");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 下一跳地址
        if (oldParam.getName().equalsIgnoreCase("nexthop"))
        {
            Part part = (Part)partmap.get("NHOP");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 管理状态
        if (oldParam.getName().equalsIgnoreCase("currentstatus"))
        {
            Part part = (Part)partmap.get("ADMSTAT");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 操作状态
        if (oldParam.getName().equalsIgnoreCase("operstatus"))
        {
            Part part = (Part)partmap.get("OPRSTAT");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 控制通道ID
        if (oldParam.getName().equalsIgnoreCase("inccid"))
        {
            Part part = (Part)partmap.get("CCID");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 类型
        if (oldParam.getName().equalsIgnoreCase("cctype"))
        {
            Part part = (Part)partmap.get("CCTYPE");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // ETH 1端口 不包含子槽位和子端口
        int slotid = 0;
        int portid = 0;
        
        // 本端RID: 类型不是ETH时由网元名和端口名组成
        Part part = (Part)partmap.get("CCTYPE");
        // A row without a CCTYPE part skips this block, as does one whose type is "ETH", and then
        // gets the unsupported marker for sourcename.
        if (null != part)
        {
            String type = part.getValue();
            
            // A null type also counts as not ETH here, because the literal is the receiver of
            // equals.
            if (!"ETH".equals(type))
            {
                // handle portname
                part = (Part)partmap.get("AID");
                if (null == part)
                {
                    
                    // With no AID, any parameter still unmatched at this point is returned
                    // unchanged without reaching the superclass, and that includes slotid and
                    // port.
                    return oldParam;
                }// end if
                
                String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
                String aid = part.getValue();
                String portname = TEAsonCommonUtil.handlePortName(aid, neid);
                
                // For example, NE name "NE1" with handlePortName returning "P1" gives "NE1-P1".
                String sourcename = nename + "-" + portname;
                
                if (oldParam.getName().equalsIgnoreCase("sourcename"))
                {
                    oldParam.setValue(sourcename);
                    return oldParam;
                }// end if
            }// end if
            
        }// end if
        
        // 类型为ETH时本端RID显示为不支持
        if (oldParam.getName().equalsIgnoreCase("sourcename"))
        {
            // Reached for sourcename only when the block above did not set it, that is for type
            // ETH or no CCTYPE part. The column then shows "-".
            oldParam.setValue(TENAAsonConstants.UNSUPPORT_STR);
            return oldParam;
        }// end if
        
        // 子槽位 -- 隐藏
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            // Always "0" because slotid is never changed; slotid + "" turns the int into its
            // decimal string.
            oldParam.setValue(slotid + "");
            return oldParam;
        }// end if
        
        // 子端口 -- 隐藏
        if (oldParam.getName().equalsIgnoreCase("port"))
        {
            oldParam.setValue(portid + "");
            return oldParam;
        }// end if
        
        return super.convertParamValue(oldParam, partmap);
    }// end convertParamValue
    
}
