/*
 * Mirrors the removal bean for restore commands: changeMod2 renames the operation to RST-<mod2>
 * and stores mod2 as mod1, and handleMessage refreshes state once the command is answered. On
 * success, queryState sends one RTRV-EQPT or RTRV-FETH for the restored AID. It writes each
 * reply's PST and SST into the TEConfigurationDataMgr port-state cache, keyed by NE, AID and mod1.
 * For EQPT it also sets the board's state as computed by TEBoardState. The superclass handler runs
 * afterwards in every case and is given getFilterErrorCodeList() instead of the
 * filterErrorCodeList argument.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.tl1.TEBoardState;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TEState;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TERestoreMaintenanceBean extends TETL1NEExplorerBean
{
    @Override 
    protected void changeMod2(TL1Operation tl1Operation,RowParams rowparams)
    {	
        // When the row has no mod2 parameter, the operation is left unchanged.
        Param param=rowparams.getParam("mod2");
        if(param!=null)
        {
            tl1Operation.setMod1(param.getValue());
            tl1Operation.setName("RST-"+param.getValue());
        }
    }
    
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation oOper = (TL1Operation) operationList.get(0);
        String mod1 = oOper.getMod1();
        OutMsg[] out = oOper.getOutMsg();
        boolean flag = false;
        // No reply at all counts as success; when there are replies, only the first one's
        // completion code matters, and 0 is success.
        if (out == null || out.length == 0)
        {
            flag = true;
        }
        else if (out[0].getFault().getCompletionCode() == 0)
        {
            flag = true;
        }
        InMsg inPut = oOper.getInMsg();
        Part AID = inPut.getPart("AID");
        
        if (flag) // 操作成功后重新查询状态
        {
            queryState(neid, AID.getValue(), mod1);
        }
        
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }
    
    private void queryState(int neid, String AID, String mod1)
    {
        ArrayList operationList = new ArrayList();
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            
            TL1Operation queryOper = null;
            // EQPT queries equipment with RTRV-EQPT, every other mod1 is queried with RTRV-FETH,
            // and the name is rewritten to RTRV-<mod1>.
            if (mod1.equals("EQPT"))
            {
                queryOper = definitions.getTL1Operation("RTRV-EQPT");
            }
            else
            {
                queryOper = definitions.getTL1Operation("RTRV-FETH");
            }
            InMsg input = queryOper.getInMsg();
            input.getPart("AID").setValue(AID);
            queryOper.setCmdCode("RTRV");
            queryOper.setMod1(mod1);
            queryOper.setName("RTRV-" + mod1);
            
            operationList.add(queryOper);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }
        
        OperationResult result = TETL1NECommMgr.getInstance()
            .sendCommand(neid, operationList, 20);
        // On a nonzero return code the cache and the board keep their previous state.
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger()
                .info("query board fail,the errorCode is " + result.retCode);
            return;
        }
        
        OutMsg[] outMsgs = ((TL1Operation) operationList.get(0)).getOutMsg();
        
        TENE ne = TENEListUtils.getNEObj(neid);
        // The slot is derived from the AID, so the board looked up is the one holding the restored
        // entity.
        int slotID = TETL1CommonUtil.getNMSlotStr(AID, neid);
        TEBoard board = ne.getBoard(slotID);
        
        // Returns before caching anything when the board is unknown or there are no replies.
        if (board == null || outMsgs == null || outMsgs.length == 0)
            return;
        
        String tmpPST = null;
        String tmpSST = null;
        TEState st = null;
        HashMap hm;
        int n = outMsgs.length;
        for (int i = 0; i < n; i++)
        {
            hm = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
            
            tmpPST = ((Part) hm.get("PST")).getValue();
            tmpSST = ((Part) hm.get("SST")).getValue();
            
            // Combines PST and SST into a board state code, which is used only in the EQPT branch
            // below.
            int state = TEBoardState.setStateInPSTANDSST(tmpPST, tmpSST);
            
            st = new TEState();
            st.setPST(tmpPST);
            st.setSST(tmpSST);
            // The key is the same for each reply, built from the queried AID rather than from
            // anything in the reply.
            TETL1AIDKey key = new TETL1AIDKey(neid, AID, mod1);
            TEConfigurationDataMgr.getInstance().addPortState(key, st);
            
            if (mod1.equals("EQPT"))
            {
                board.setState(state);
            }
        }
        
    }
    
}
