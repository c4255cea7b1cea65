/*
 * Sets the state of a channel or equipment AID over TL1 and then refreshes the cached state from
 * the NE. performBussinessProcess stores the request context on the bean, optionally checks port
 * AIDs and types for the requested slots, builds the TL1 operations, drops an SST part that has no
 * value, and sends the operations. If sending returns 0, handleMessage checks the first reply and
 * on success runs queryState. queryState sends a RTRV-EQPT or RTRV-FETH for the same AID, stores
 * PST/SST in TEConfigurationDataMgr, and may update the board state. changeMod2 rewrites an
 * operation into an ED command named after the row's mod2.
 */
package com.huawei.nglct.nemgr.tl1marine.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**设置通道状态

 */
public class TEChannelSetStateBean extends TETL1NEExplorerBean {

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,String user,
        String ipAddress)
    {
        // Any exception thrown in this block is logged, and the caller then gets null instead of a
        // Datainterface with an error message.
        try{
            this.neid = neid;
            this.curUser = user;
            this.curIpAddress = ipAddress;
            subfunc = subFunc;
            this.inputData = inputData;
            // outputData is replaced on every call, so error text from an earlier request never
            // carries into this one.
            outputData = new Datainterface();
            
            // The AID and type check runs only when the inherited flag is set and the input names
            // at least one slot.
            if(bQueryAidAndType)
            {
                slotIDList = getSlotIDFromInputDdata(inputData);
                if(slotIDList.size() >0)
                {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid,slotIDList);
                    // A null result is reported with error 1090646019. An empty list with a
                    // nonzero error count is reported with error 2. Any other result lets
                    // processing continue.
                    if (aidAndTypeList == null)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1090646019));
                        return outputData;
                    }
                    if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() >0)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(2));
                        return outputData;
                    }
                }
            }
            
            tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData);
            
            // A null or empty operation list yields error message 0 and nothing is sent.
            if (null == tl1OperList || tl1OperList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // Only the first operation is inspected and adjusted.
            TL1Operation tl1Operation = (TL1Operation)tl1OperList.get(0);
            
            Part sstPart = tl1Operation.getInMsg().getPart("SST");
            if(sstPart.getValue() == null )
            {
                // An SST with a null value is removed from data block 2, so the command goes out
                // without that field instead of with an empty one.
                tl1Operation.getInMsg().getMsgBlock().getDataBlock(2).removePart(sstPart);
            }
            
            // A result of 0 means the send succeeded. Only then are the replies handled; any other
            // code becomes the error message.
            int result = sendMessage(neid, tl1OperList);
           
            if (result == 0)
            {
               handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList());
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // printLog runs after both the success path and the error path.
            printLog();
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        
        return outputData;
   
    }
    
    /**
     * Turns the operation into an ED command for the mod2 of the row; SFP is edited as EQPT.
     * @param rowparams
     *            row params
     * @param tl1Operation
     *            tl1Operation
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // The row must carry a mod2 param with a non-null value, or the equals call below throws.
        // That exception reaches the caller's catch block.
        String mod2= rowparams.getParam("mod2").getValue();
        
        if(mod2.equals("SFP"))
        {
            mod2 = "EQPT";
        }
        
        // mod2 "SFP" gives mod1 "EQPT" and name "ED-EQPT". mod2 "FETH" gives mod1 "FETH" and name
        // "ED-FETH".
        tl1Operation.setMod1(mod2);
        tl1Operation.setName("ED");
        tl1Operation.setName("ED-"+mod2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // flag is never changed, so the result is false only when a row lacks the AID, PST or SST
        // param for a part of that name.
        boolean flag = true;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            Param aidParam = rowparams.getParam("AID");
            if (aidParam == null)
            {
                return false;
            }
            part.setValue(aidParam.getValue());
        }
        if (part.getName().equalsIgnoreCase("PST"))
        {
            Param pstParam = rowparams.getParam("PST");
            if (pstParam == null)
            {
                return false;
            }
            part.setValue(pstParam.getValue());
        }
        
        // Only the SST case skips the superclass conversion. Every other part, including AID and
        // PST after their values are set above, is also passed to super.convertPartValue.
        if (part.getName().equalsIgnoreCase("SST"))
        {
            Param aidParam = rowparams.getParam("SST");
            if (aidParam == null)
            {
                return false;
            }
            part.setValue(aidParam.getValue());
        }
        else
        {
            super.convertPartValue(part, rowparams);
        }
        return flag;
    }
    
    /**处理命令执行结果，设置上下文容器内的数据模型

     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        // Only the first operation's replies decide whether the state is queried again.
        TL1Operation oOper = (TL1Operation) operationList.get(0);
        
        String mod1 = oOper.getMod1();
        
        OutMsg[] out = oOper.getOutMsg();
        boolean flag = false;
        if(out == null || out.length == 0){ // 成功不回显
            flag = true;
        }else{
            // A completion code of 0 in the first output message also counts as success. Any other
            // code skips the state refresh.
            if(out[0].getFault().getCompletionCode() == 0)
                flag = true;
        }
        
        InMsg inPut = oOper.getInMsg();
        Part AID =  inPut.getPart("AID");
        
        if(flag){
            // The state is queried again before the superclass handles the replies, so the stored
            // port and board state already reflect the change by then.
            queryState(neid,AID.getValue(),mod1);
        }
        
        super.handleMessage(neid, operationList, subfunc, this.getFilterErrorCodeList());
    }
    
    private void queryState(int neid,String AID,String mod1){
        ArrayList<TL1Operation> operationList = new ArrayList<TL1Operation>();
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation queryOper = null;
            // mod1 "EQPT" selects RTRV-EQPT and every other mod1 selects RTRV-FETH. The code, mod1
            // and name are then set explicitly, so mod1 "FETH" gives name "RTRV-FETH".
            if(mod1.equals("EQPT")){
                queryOper = definitions.getTL1Operation("RTRV-EQPT");
            }else{
                queryOper = definitions.getTL1Operation("RTRV-FETH");
            }
            
            InMsg input = queryOper.getInMsg();   
            input.getPart("AID").setValue(AID);
            
            queryOper.setCmdCode("RTRV");
            queryOper.setMod1(mod1);
            queryOper.setName("RTRV-" + mod1);
            
            operationList.add(queryOper);
        }
        catch (Exception e)
        {
            // A failure to parse the definitions is only logged; the send below still runs.
            TELogFactory.getNormalLogger().error("parse file fail",e);
        }
        
        // 执行operation列表
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList,0x14);
        // A nonzero return code is logged, and neither the port state nor the board state is
        // touched.
        if(result.retCode != 0){
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            return ;
        }
        OutMsg[] outMsgs = operationList.get(0).getOutMsg();
        
        TENE ne = TENEListUtils.getNEObj(neid);
        // The NM slot is derived from the AID so that the board object for that slot can be found.
        int slotID = TETL1CommonUtil.getNMSlotStr(AID,neid);
        TEBoard board= ne.getBoard(slotID);
        
        // With no board for the slot or no output messages, nothing is stored.
        if(board == null || outMsgs == null || outMsgs.length == 0){
            return;
        }
        for(int i = 0,n = outMsgs.length;i < n;i++){
            HashMap<?,?> hm = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
            String PST = ((Part)hm.get("PST")).getValue();
            String SST = ((Part)hm.get("SST")).getValue();
            
            // PST and SST from each output message are combined into one numeric board state. The
            // same pair is also stored as the port state under the key (neid, AID, mod1).
            int state = TEBoardState.setStateInPSTANDSST(PST,SST);
            TEState st = new TEState();
            st.setPST(PST);
            st.setSST(SST);
            TETL1AIDKey key = new TETL1AIDKey(neid,AID,mod1);
            TEConfigurationDataMgr.getInstance().addPortState(key, st);
            // Only an EQPT AID that isSFP does not classify as SFP changes the board's own state.
            if(mod1.equals("EQPT") && !isSFP(neid,AID)){//板卡下电，单独提示端口下电
                board.setState(state);
            }
        }
    }
    
    private boolean isSFP(int neid,String aid){
        
        // The AID is classified by counting its dash-separated fields. On a shelf NE, 4 fields
        // means SFP; otherwise 3 fields means SFP. An AID with three fields is SFP on a non-shelf
        // NE and not SFP on a shelf NE.
        String[] slotAid = aid.split("-");
        int len = slotAid.length;
        if (TETL1CommonUtil.hasShelfNE(neid))
        {
            return 4 == len;
        }
        return 3 == len;
    }
}
