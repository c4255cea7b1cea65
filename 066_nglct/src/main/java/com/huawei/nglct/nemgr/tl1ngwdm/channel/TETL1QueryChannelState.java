/*
 * Reads the current PST and SST of the logical ports of a list of path tree nodes and stores them
 * in the shared TEConfigurationDataMgr port-state cache. fillTL1OperationList picks which nodes to
 * query, and setTL1Operation turns each into an RTRV-EQPT or RTRV-FETH operation.
 * queryExistLogicPortState then sends the whole batch in one call and walks every reply of every
 * operation. Any exception is caught and logged, so callers get no signal of failure beyond the
 * log.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TEState;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TETL1QueryChannelState
{
    public static void queryExistLogicPortState(int neID, int slotID, List mod2List)
    {
        try
        {
            TL1Definitions definitions=TECreateObjectFactory.parseTL1DesFile(neID);
            
            ArrayList tl1OperList = new ArrayList();
            fillTL1OperationList(definitions, tl1OperList, mod2List, neID);
            // The list is never null here; empty means no node qualified, so nothing is sent.
            if(tl1OperList == null || tl1OperList.size() == 0)    return;
            
            int result= TETL1NECommMgr.getInstance().sendCommand(neID, tl1OperList, 30).retCode;
            // A nonzero code for the batch means no reply is read and nothing is cached.
            if (result != 0)
            {
                TELogFactory.getNormalLogger().info("query logic port fail,the errorCode is " + result);
                return;
            }    
            int m=tl1OperList.size();
            OutMsg output;
            TL1Operation tempTL1Operation;
            HashMap hm;
            String mod2;
            int n;
            for(int k = 0; k < m; k++)
            {
                tempTL1Operation=(TL1Operation)tl1OperList.get(k);
                // setTL1Operation has already stripped any "-" suffix from mod1 (e.g. "OCH-2" is
                // queried as OCH), and that value becomes the cache key's third part.
                mod2=tempTL1Operation.getMod1();
                n=tempTL1Operation.getOutMsgCount();
                for(int l=0;l<n;l++)
                {
                    output=tempTL1Operation.getOutMsg(l);
                    if(0==output.getFault().getCompletionCode())
                    {
                        hm = TETL1CommonUtil.getOutMsgPart(output);
                        Part PST = (Part)hm.get("PST");
                        Part SST = (Part)hm.get("SST");
                        // Replies are skipped only when both parts are absent.
                        if(PST == null && SST == null)            continue;
                        
                        Part AID = null;
                        // EQPT replies name the entity by their slotID part and others by AID, so
                        // the cache key uses the identifier from the reply, not the AID that was
                        // sent.
                        if(tempTL1Operation.getMod1().equals("EQPT"))
                            AID = (Part)hm.get("slotID");
                        else
                            AID = (Part)hm.get("AID");
                        if(AID == null)
                            continue;
                        
                        TEState state = new TEState();
                        state.setPST(PST.getValue());
                        state.setSST(SST.getValue());
                        TETL1AIDKey key = new TETL1AIDKey(neID, AID.getValue(), mod2);
                        TEConfigurationDataMgr.getInstance().addPortState(key, state);
                    }
                }
            }
            
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1QueryChannelState.queryExistLogicPortState() fail!", e);
        }
    }
    
    private static void fillTL1OperationList(TL1Definitions definitions, ArrayList tl1OperList, List mod2List, int neID)
    {
        int m=mod2List.size();
        for(int j=0;j<m;j++)
        {
            TEPathViewTreeOBJ mod2=(TEPathViewTreeOBJ)mod2List.get(j);
            if (mod2.getMod2() == null)
            {
                continue;
            }
            // OMS nodes, in any letter case, are considered even when their set-state flag is
            // false; others only when it is true.
            if(mod2.getMod2().equalsIgnoreCase("OMS") || mod2.getSetState())
            {
                setTL1Operation(definitions, tl1OperList, mod2, neID);
            }
        }
    }
    
    private static void setTL1Operation(TL1Definitions definitions, ArrayList tl1OperList, TEPathViewTreeOBJ mod2, int neID)
    {
        TL1Operation queryOper=null;
        String mod2Name=mod2.getMod2();
        String aid = mod2.getAid();
        String[] aids = TETL1CommonUtil.parseAID(aid, neID);
        // Same channel derivation as TEPathViewTreeOBJ.getPathID; it runs before the name checks,
        // so even UNEQ nodes need a parseable AID.
        int channel = Integer.parseInt(aids[4]);
        if(isNotQueryState(mod2.getSlotID(), channel, neID)) //特定板卡类型的通道不查询状态
        {
            return;
        }
        // UNEQ or empty names produce no operation.
        if(mod2Name.equals("UNEQ")
            ||mod2Name.equals(""))
        {
            return;
        }
        else
        {
            // Any name containing SFP is read with RTRV-EQPT; all others are read with RTRV-FETH.
            if(mod2Name.indexOf("SFP")!=-1)
                queryOper=definitions.getTL1Operation("RTRV-EQPT");
            else
                queryOper=definitions.getTL1Operation("RTRV-FETH");
            
            if(mod2Name.indexOf("-") != -1 && mod2Name.indexOf("TCM") != -1 && channel == -1)   //logiclass带TCM标志的,但是端口是真实端口,需要跳过
            {
                return;
            }
            
            // Examples: "SFP" is sent as RTRV-EQPT with mod1 EQPT, "OCH-2" as RTRV-FETH with mod1
            // OCH, and "SFP-1" uses RTRV-EQPT but keeps mod1 SFP.
            if(mod2Name.equals("SFP"))
            {
                mod2Name="EQPT";
            }
            else if(mod2Name.indexOf("-")!=-1)
            {
                mod2Name=mod2Name.substring(0,mod2Name.indexOf("-"));
            }
        }
        InMsg input = queryOper.getInMsg();
        input.getPart("AID").setValue(aid);
        queryOper.setCmdCode("RTRV");
        queryOper.setMod1(mod2Name);
        queryOper.setName("RTRV-"+mod2Name);    
        tl1OperList.add(queryOper);
    }
    
    private static boolean isNotQueryState(int slotID, int pathID, int neID)
    {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // Only channels above 0 on this board type are skipped; channel 0 and -1 are still
        // queried.
        if(boardType == 2214
            && pathID > 0)
        {
            return true;
        }
        return false;
    }
}
