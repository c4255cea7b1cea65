/*
 * Changes the state of a port or board on a network element with a TL1 edit command and then reads
 * the new PST and SST back. performBussinessProcess fills the inherited request fields, may look
 * up port types for the slots in the input, builds the operations, drops an empty SST parameter,
 * sends them and passes the reply to handleMessage. When the edit succeeds, handleMessage calls
 * queryState. queryState sends RTRV-EQPT or RTRV-FETH for the same AID and stores the returned PST
 * and SST as port state. It also updates the board state for EQPT AIDs that are not SFPs.
 * changeMod2 maps SFP to EQPT, so SFPs are edited and read back through EQPT commands.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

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

/**
 * 网元通道配置模块bean。
 * 
 */
public class TEChannelSetStateBean extends TETL1NEExplorerBean {

    /**
     * 协议接口，展示端调用DCM代理,DCM代理根据不同的网元协议调用不同的网元通用bean实现层。<br />
     * 
     * @param _neid 网元ID
     * @param _subfunc 子功能参数，由功能树定义
     * @param _inputData 输入参数
     * @param _memeryData 上一次业务的输出内存,通常为发送到下一次业务的存储数据，如删除时需要查询数据，这里为删除需要的数据。
     * @param _user 用户<br />
     *            _ip 地址
     * @return 返回输出数据对象
     */
    @Override
    public Datainterface performBussinessProcess(int _neid, SubFunc _subfunc, Datainterface _inputData,
            Datainterface _memeryData, String _user, String _ip) {
        // Any exception is logged and the method returns null instead of an output object, so
        // callers must handle a null result.
        try{
            // These inherited fields are read by getTL1Operation and the convert hooks it invokes,
            // so they must be set before the operation list is built.
            this.neid = _neid;
            this.curUser = _user;
            this.curIpAddress = _ip;
            this.subfunc = _subfunc;
            this.inputData = _inputData;
            this.outputData = new Datainterface();
            // 如果需要查表示如下，查询数据，并置错误返回码
            if(bQueryAidAndType) {
                // The port type lookup only runs when the input names at least one slot. A null
                // result and an empty result with recorded errors each end the call with a
                // different error message, before any command is sent.
                slotIDList = getSlotIDFromInputDdata(_inputData);
                if(slotIDList.size() > 0) {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(_neid, slotIDList);
                    if(aidAndTypeList == null) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                        return outputData;
                    }else if(aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                        return outputData;
                    }
                }
            }
            tl1OperList = getTL1Operation(_neid, _subfunc, _inputData, _memeryData);
            // With no operation to send, the call ends with the message for code 0 and nothing
            // goes to the element.
            if(null == tl1OperList || tl1OperList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // 当SST的值为空时，不需要带此参数，去掉SST的part
            TL1Operation tmpTl1Operation = (TL1Operation)tl1OperList.get(0);
            Part sstPart = tmpTl1Operation.getInMsg().getPart("SST");
            if(sstPart.getValue() == null) {
                tmpTl1Operation.getInMsg().getMsgBlock().getDataBlock(2).removePart(sstPart);
            }
            // A return of 0 means the send succeeded and the reply is processed. Any other value
            // is turned directly into the output error message.
            int result = sendMessage(_neid, tl1OperList);
            if(result == 0) {
                // 需要加入消息处理的过程
                // 且消息中的错误处理的过程
                handleMessage(_neid, tl1OperList, _subfunc, getFilterErrorCodeList());
            }else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // Runs for both the success and the send failure paths, but not when an exception was
            // thrown.
            printLog();
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rp) {
        // AID, PST and SST are each copied from the row parameter of the same name, and a missing
        // parameter returns false. Because the else binds only to the SST check, AID and PST parts
        // also pass through the superclass conversion after being set, while SST does not.
        boolean result = true;
        // AID提取
        if(part.getName().equalsIgnoreCase("AID")) {
            Param aidParam = rp.getParam("AID");
            if(aidParam == null) {
                return false;
            }
            part.setValue(aidParam.getValue());
        }
        // PST提取
        if(part.getName().equalsIgnoreCase("PST")) {
            Param aidParam = rp.getParam("PST");
            if(aidParam == null) {
                return false;
            }
            part.setValue(aidParam.getValue());
        }
        // SST提取
        if(part.getName().equalsIgnoreCase("SST")) {
            Param aidParam = rp.getParam("SST");
            if(aidParam == null) {
                return false;
            }
            part.setValue(aidParam.getValue());
        }else {
            // 通用处理
            super.convertPartValue(part, rp);
        }
        return result;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc sf, ArrayList filterErrorCodeList) {
        TL1Operation oOper = ((TL1Operation)operationList.get(0));
        String mode = oOper.getMod1();
        OutMsg[] outPut = oOper.getOutMsg();
        // The edit counts as successful when the reply has no output messages, or when the first
        // one has completion code 0.
        boolean isSuccess = false;
        if(outPut == null || outPut.length == 0) {
            isSuccess = true;
        }else {
            if(outPut[0].getFault().getCompletionCode() == 0) {
                isSuccess = true;
            }
        }

        InMsg comInput = oOper.getInMsg();
        Part aidPart = comInput.getPart("AID");

        // The read-back uses mod1 of the sent operation, which changeMod2 set to EQPT for SFPs, so
        // the matching retrieve command is chosen.
        if(isSuccess) {
            queryState(neid, aidPart.getValue(), mode);
        }
        // The generic reply handling runs whether or not the read-back happened.
        super.handleMessage(neid, operationList, sf, getFilterErrorCodeList());
    }

    /**
     * queryState:(发送RTRV子订单去获取最新焦点数据). <br/>
     * 
     * @param netID
     * @param aidString
     * @param mode
     */
    private void queryState(int netID, String aidString, String mode) {
        ArrayList lstNeReps = new ArrayList();

        TL1Operation oper = null;
        try{
            // Any mode other than EQPT uses the RTRV-FETH definition. A parse or lookup failure is
            // only logged, and the method still continues to send.
            TL1Definitions tl1def = TECreateObjectFactory.parseTL1DesFile(netID);
            if(mode.equals("EQPT")) {
                oper = tl1def.getTL1Operation("RTRV-EQPT");
            }else {
                oper = tl1def.getTL1Operation("RTRV-FETH");
            }

            InMsg input = oper.getInMsg();
            input.getPart("AID").setValue(aidString);
           
            oper.setCmdCode("RTRV");
            oper.setMod1(mode);
            oper.setName("RTRV" + "-" + mode);
            lstNeReps.add(oper);
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }

        OperationResult or = TETL1NECommMgr.getInstance().sendCommand(netID, lstNeReps, 20);
        // A non-zero return code is logged, and neither the stored port state nor the board is
        // changed.
        if(or.retCode != 0) {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + or.retCode);
            return;
        }

        OutMsg[] oms = ((TL1Operation)lstNeReps.get(0)).getOutMsg();
        TENE ne = TENEListUtils.getNEObj(netID);
        int slot = TETL1CommonUtil.getNMSlotStr(aidString, netID);
        TEBoard board = ne.getBoard(slot);
        if((board != null) && (oms != null) && (oms.length != 0)) {
            for(int i = 0, n = oms.length; i < n; i++) {
                // PST and SST are taken from each output message. TEBoardState combines them into
                // a board state value, while the raw pair is stored as port state under the
                // network element, AID and mode.
                HashMap hm = TETL1CommonUtil.getOutMsgPart(oms[i]);
                String PST = ((Part)hm.get("PST")).getValue();
                String SST = ((Part)hm.get("SST")).getValue();
             // 获取板卡的状态
                int state = TEBoardState.setStateInPSTANDSST(PST, SST);

                TEState st = new TEState();
                st.setPST(PST);
                st.setSST(SST);
                TETL1AIDKey key = new TETL1AIDKey(netID, aidString, mode);
                TEConfigurationDataMgr.getInstance().addPortState(key, st);
                // 如果是板卡,则需要設置板卡狀態
                if(mode.equals("EQPT") && !isSFP(netID, aidString)){
                    board.setState(state);
                }
            }
        }
    }

    /**
     * isSFP:(是否SFP). <br/>
     * 
     * @param neid
     * @param aid
     * @return
     */
    private boolean isSFP(int neid, String aid) {
        // An AID is treated as an SFP purely by its number of hyphen-separated fields. On a
        // network element without shelves, an AID like "A-B-C" has 3 fields and counts as an SFP,
        // while "A-B" does not. Shelf network elements need one field more.
        String[] slotAid = aid.split("-");
        int len = slotAid.length;
        if(TETL1CommonUtil.hasShelfNE(neid)) {
            return len == 4;
        }else {
            return len == 3;
        }
    }

    @Override
    protected void changeMod2(TL1Operation tmpTl1Operation, RowParams rp) {
        // A mod2 of SFP becomes EQPT. This value is used both for the edit command name and later
        // by handleMessage to choose RTRV-EQPT.
        String mod1 = rp.getParam("mod2").getValue();
        if(mod1.equals("SFP")) {
            mod1 = "EQPT";
        }
        tmpTl1Operation.setMod1(mod1);
        tmpTl1Operation.setName("ED");
        // This second setName replaces the first, giving names such as "ED-EQPT" or "ED-" followed
        // by the mod2 value.
        tmpTl1Operation.setName("ED" + "-"
                + mod1);
    }
}
