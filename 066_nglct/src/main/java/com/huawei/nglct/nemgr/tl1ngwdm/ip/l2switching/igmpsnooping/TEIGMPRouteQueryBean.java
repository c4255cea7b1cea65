/*
 * Runs RTRV-MCGROUP-VB queries for one VB on a board and turns the responses into rows. It first
 * fetches the board's VLAN entries through commonQueryVlanid. It then queues one query per entry
 * found, or a single query aimed at VB 1 when none are found, sends them as one batch and hands
 * the responses to the inherited handler. During handling, convertParamValue converts the AID,
 * VLANID and port-list parts of each response into row values, padding port names into fixed-width
 * columns. isFilterRowData decides for each row from its VBLPLIST part.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEIGMPRouteQueryBean extends TEIGMPUtilBean
{
    
    /**
     * Column width for each port name in the portlist text; shorter names are padded with spaces
     * up to this width.
     */
    private static final int portListMaxLength = 4;
    
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress)
    {
        try
        {
            // These fields are set first because commonQueryVlanid and the conversion hooks read
            // neid and the other inherited state.
            this.neid = neid; 
            this.subfunc = subFunc; 
            this.inputData = inputData; 
            outputData = new Datainterface(); 
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid); 
            // A fresh list on each call, so operations from an earlier call are not sent again.
            tl1OperList = new ArrayList(); 
            
            //先根据用户选择的单板交换域查询该交换域下的VID信息
            List vlanList = commonQueryVlanid(inputData);
            
            // With no VLAN entries, including after a failed VLAN query that returns an empty
            // list, one query is still sent to VB 1 with VLANID left as defined; for shelf and
            // slot S the AID is "VB-S-1".
            if(vlanList.size() == 0)
            {
                TL1Operation queryOper = definitions.getTL1Operation("RTRV-MCGROUP-VB");
                RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
                
                String aid = "";
                Param slotIDParam = rowparams.getParam("slotid");
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
                aid = "VB-" + shelfSlotID + "-1";                    

                InMsg input = queryOper.getInMsg(); 
                input.getPart("AID").setValue(aid);
                
                tl1OperList.add(queryOper); 
            }
            else
            {
                // Each entry supplies the AID and VLANID the board reported, so two entries queue
                // two queries, each limited to its own VLAN.
                int n = vlanList.size();
                for(int i=0;i < n;i++)
                {
                    Entry vlan = (Entry)vlanList.get(i);
                    TL1Operation queryOper = definitions.getTL1Operation("RTRV-MCGROUP-VB");
                    
                    InMsg input = queryOper.getInMsg(); 
                    input.getPart("AID").setValue(vlan.getAid());
                    input.getPart("VLANID").setValue(vlan.getVlanID());

                    tl1OperList.add(queryOper);
                }
            }

            if (null == tl1OperList || tl1OperList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }
            
            // A zero result means the batch went through, and only then are the responses parsed
            // into outputData; any other code becomes the error message.
            int result = sendMessage(neid, tl1OperList); 
            if (result == 0)
            {
                super.handleMessage(neid, tl1OperList, subFunc, null); 
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The operation log is written whether or not the send succeeded.
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, user, ipAddress, tl1OperList);
            }   
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e); 
            // On any exception the caller gets null rather than a partly filled outputData.
            return null;
        }
        return outputData;
    }

    @Override
    protected boolean convertPartValue(Part part,RowParams rowParams)
    {
        boolean success = true;
        Param slotIDParam = null;
        Param vbIDParam = null;
        
        // Same AID shape as TEIGMPUtilBean.getAid: if slotid 3 converts to shelf and slot S and
        // vbid is 2, the AID is "VB-S-2"; a missing slotid or vbid fails the conversion.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-"); // VB-

            slotIDParam = rowParams.getParam("slotid");
            vbIDParam = rowParams.getParam("vbid");
            
            if (slotIDParam == null || vbIDParam == null)
            {
                success = false;
                return success;
            }
            
            // ShelfID--SlotID
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid, Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            part.setValue(sb.toString());
        }
        return success;
    }
    
    @Override
    public Param convertParamValue(Param oldParam,HashMap partMap)
    {
        if (oldParam.getName().equalsIgnoreCase("vlanid"))
        {
            Part vlanid = (Part) partMap.get("VLANID");
            
            // A response without a VLANID value is shown as "65534".
            oldParam.setValue((vlanid.getValue() == null)?"65534":vlanid.getValue());
            return oldParam;
        }
        
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part AID = (Part) partMap.get("AID");
            // Responses without an AID show "/" for slot and shelf name, and the slot conversion
            // is not called.
            if(AID.getValue() == null)
            {
            	oldParam.setValue("/");
            	return oldParam;
            }
            oldParam.setValue(String.valueOf(TETL1CommonUtil.getNMSlotStr(
                    AID.getValue(), neid)));
            return oldParam;
        }
        
        if (oldParam.getName().equalsIgnoreCase("shelfName"))
        {
            Part AID = (Part) partMap.get("AID");
            if(AID.getValue() == null)
            {
            	oldParam.setValue("/");
            	return oldParam;
            }
            oldParam.setValue(TETL1CommonUtil
                    .getShelfSlotName(neid, TETL1CommonUtil.getNMSlotStr(
                            AID.getValue(), neid)) + "");
            return oldParam;
        }
        if(oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part AID = (Part) partMap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(),neid);
            String vbID = str[3];
            oldParam.setValue(vbID);

            return oldParam;
        }
        
        if(oldParam.getName().equalsIgnoreCase("portNum"))
        {
            Part portNumvblp = (Part) partMap.get("VBLPLIST");
            Part portNum = (Part) partMap.get("ROUTERPORTLIST");
            
            // The count comes from VBLPLIST when that part is non-empty, otherwise from
            // ROUTERPORTLIST. For ROUTERPORTLIST "P1&P2" and an empty VBLPLIST the count is 2. "/"
            // marks both parts absent, and if neither part yields a list the value stays as it
            // was.
            if(portNumvblp.getValue() == null && portNum.getValue() == null)
            {
                oldParam.setValue("/");
                return oldParam;
            }
            
            String[] str = null;
            if(portNum.getValue() != null)
            {
                str = portNum.getValue().split("&");
            }
            
            // This is checked after ROUTERPORTLIST so that a non-empty VBLPLIST overrides it.
            if(portNumvblp.getValue() != null && !portNumvblp.getValue().equals(""))
            {
                str = portNumvblp.getValue().split("&");
            }
            
            if(null != str)
            {
                oldParam.setValue(String.valueOf(str.length));
            }
            
            return oldParam;
        }
        
        if(oldParam.getName().equalsIgnoreCase("portlist"))
        {
            Part portNumvblp = (Part) partMap.get("VBLPLIST");
            Part portNum = (Part) partMap.get("ROUTERPORTLIST");
            
            if(portNumvblp.getValue() == null &&  portNum.getValue() == null)
            {
                oldParam.setValue("/");
                return oldParam;
            }
            
            String[] str = null;
            if(portNum.getValue() != null)
            {
                str = portNum.getValue().split("&");
            }
            
            if(portNumvblp.getValue() != null && !portNumvblp.getValue().equals(""))
            {
                str = portNumvblp.getValue().split("&");
            }          
            
            //根据tl1中组装的端口列表获取出网元端口
            StringBuffer portList = new StringBuffer();
            if(null != str)
            {
                int n = str.length;
                for(int i=0;i < n;i++)
                {
                    // Element 4 of each parsed port AID is padded to portListMaxLength. A
                    // two-character name gets two spaces, and a name of five characters gets none.
                    String port = TETL1CommonUtil.parseAID(str[i],neid)[4];
                    portList.append(port);
                    
                    int portlength = port.length();
                    int m = portListMaxLength - portlength;
                    for(int j=0;j<m;j++)
                    {
                        portList.append(" ");
                    }
                }
            }

            // When no list could be split, the result is an empty string.
            oldParam.setValue(portList.toString());
            return oldParam;
        }
        
        return oldParam;
    }
    
    
    /**
     * Returns true exactly when the response row carries a non-empty VBLPLIST value.
     */
    @Override
    protected boolean isFilterRowData(HashMap outPutMsgPart)
    {
        Part portNumvblp = (Part) outPutMsgPart.get("VBLPLIST");
        
        if( portNumvblp.getValue() != null && !portNumvblp.getValue().equals(""))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Holds one AID and VLANID pair reported by RTRV-VLANENTRY-VB; either field stays null when
     * the response lacks that part.
     */
    static class Entry
    {
        private String aid;
        private String vlanID;
        
        public String getAid()
        {
            return aid;
        }
        public void setAid(String aid)
        {
            this.aid = aid;
        }
        public String getVlanID()
        {
            return vlanID;
        }
        public void setVlanID(String vlanID)
        {
            this.vlanID = vlanID;
        }
    }
}
