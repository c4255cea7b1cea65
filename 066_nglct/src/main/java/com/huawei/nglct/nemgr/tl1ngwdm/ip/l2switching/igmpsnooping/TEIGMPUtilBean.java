/*
 * Fetches the VLAN entries of one VB on a board with a single RTRV-VLANENTRY-VB command and
 * returns them as AID and VLANID pairs for subclasses to build further queries from. The target
 * comes from the slotid and vbid of the first input row. neid must already be set on the bean,
 * because both the TL1 definitions and the slot conversion depend on it.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询单板交换域下VID信息
 */
public class TEIGMPUtilBean extends TETL1NEExplorerBean
{
    /**
     * <p>
     * 查询然后暂时存起来
     * </p> 
     */
    public List commonQueryVlanid(Datainterface inputData)
    {
    	// Created before the try so the early return after a failed send can hand back an empty
    	// list.
    	List vlanList = new ArrayList();
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid); 
            
            ArrayList queryVlanIDList = new ArrayList();
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-VLANENTRY-VB");
            InMsg input = queryOper.getInMsg();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
            
            // getAid returns an empty string when slotid or vbid is missing, and the command is
            // then sent with that empty AID.
            String aid = getAid(rowparams);            
            
            input.getPart("AID").setValue(aid);
            
            queryVlanIDList.add(queryOper);
            
            // Sent directly through the communication manager with TIME_OUT, using a local list,
            // so this query never enters tl1OperList.
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, queryVlanIDList, TIME_OUT); 
            // A non-zero return code yields an empty list, which TEIGMPRouteQueryBean handles the
            // same way as a VB with no VLAN entries.
            if(result.retCode !=0)
            {
                TELogFactory.getNormalLogger().error("Query subrack fail, the errorCode is" + result.retCode); 
                return vlanList;
            }
            
            int size = queryVlanIDList.size();
            for(int i=0;i < size;i++)
            {
                TL1Operation tempOper = (TL1Operation)queryVlanIDList.get(i); 
                OutMsg out[] = tempOper.getOutMsg();
                for(int j=0;j < out.length;j++)
                {
                	TEIGMPRouteQueryBean.Entry entry = new TEIGMPRouteQueryBean.Entry();
                    OutMsg ms = out[j];
                    // Only response messages with an empty fault error code become entries; each
                    // such message adds one entry even when its VLANID or AID part is missing.
                    if("".equals(ms.getFault().getErrCode()))
                    {
                        HashMap partMap = TETL1CommonUtil.getOutMsgPart(ms);
                        Part vlanID = (Part) partMap.get("VLANID");
                        if(vlanID != null)
                        {
                            if(vlanID.getValue() != null)
                            {
                                entry.setVlanID(vlanID.getValue());
                            }
                        }
                        
                        Part aidPart = (Part)partMap.get("AID");
                        if(aidPart != null)
                        {
                            if(aidPart.getValue() != null)
                            {
                                entry.setAid(aidPart.getValue());
                            }
                        }
                        vlanList.add(entry);
                    }  
                }
            }
            return vlanList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e); 
            // An exception returns null rather than the entries collected so far.
            return null;
        }
    }
    
    private String getAid(RowParams rowparams)
    {
    	String aid = "";
        Param slotIDParam = rowparams.getParam("slotid");
        Param vbIDParam = rowparams.getParam("vbid");
        if (slotIDParam == null || vbIDParam == null)
        {
            return aid;
        }
        String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                neid, Integer.parseInt(slotIDParam.getValue()));
        // If slotid converts to shelf and slot S and vbid is "2", the AID is "VB-S-2".
        aid = "VB-" + shelfSlotID + "-"
                + vbIDParam.getValue();
        return aid;
    }
}
