/*
 * Turns the operations carried by a function-service message into TL1 commands, sends them, and
 * writes the TL1 responses and reports back into those operations. On the way out,
 * convertOperationToTL1Cmd builds one input message and one expected-response template per
 * operation. sendMessage then registers the source with TEAdapterManager, both privately and as a
 * source-to-sink mapping keyed by command serials, before TETL1Message.handleMessage sends the
 * batch. On the way back, handleResponse and handleReport call fillReturnData, which matches
 * responses to operations by command key and tag and fills cloned OutMsg templates. Encrypted
 * parts are decrypted for sending and encrypted again when values are stored.
 */
package com.huawei.uflight.tl1.internal;

import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1adapter.TETL1CmdInfo;
import com.huawei.uflight.tl1.tl1adapter.TETL1InputMessage;
import com.huawei.uflight.tl1.tl1adapter.TETL1Message;
import com.huawei.uflight.tl1.tl1adapter.TETL1NameParamBlock;
import com.huawei.uflight.tl1.tl1adapter.TETL1NeMsg;
import com.huawei.uflight.tl1.tl1adapter.TETL1ParamBlock;
import com.huawei.uflight.tl1.tl1adapter.TETL1ParamLine;
import com.huawei.uflight.tl1.tl1adapter.TETL1PosParamBlock;
import com.huawei.uflight.tl1.tl1adapter.TETL1ProtocolAdapter;
import com.huawei.uflight.tl1.tl1adapter.TETL1ResponseMsg;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;
import com.huawei.uflight.tl1.tl1operation.types.ParamType;
import com.huawei.uflight.util.SecurityUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEMessageAdapter {

    /**
     * Created eagerly and reached only through getInstance, because the constructor is private.
     */
    private static TEMessageAdapter instance = new TEMessageAdapter();

    private static Logger logger = LoggerFactory.getLogger(TEMessageAdapter.class);

    private TEMessageAdapter(){

    }

    public static TEMessageAdapter getInstance(){
        return instance;
    }

    /**
     * Hands the error to TETL1TaskManager and returns 0 whatever that call does.
     */
    protected int handleAsyncError(TEMessage pMessage, byte[] pUserData, int errCode){
        TETL1TaskManager.getInstance().handleError(pMessage, pUserData, errCode);
        return 0;
    }


    /**
     * 发送TETL1FunSrvObjectMessage类型的消息.
     * @param pMessage TETL1FunSrvObjectMessage类型.
     * @return 消息处理结果,无消息可发送时为1.
     */
    public int sendMessage(TEMessage pMessage) {
        // Starts empty so a message that is not a TETL1FunSrvObjectMessage reaches the else branch
        // and returns 1. convertOperationToTL1Cmd can return null, which the check below also
        // covers.
        List<TETL1CmdInfo> cmdInfoLst = new ArrayList<TETL1CmdInfo>();
        if (pMessage instanceof TETL1FunSrvObjectMessage) {
            cmdInfoLst = convertOperationToTL1Cmd((TETL1FunSrvObjectMessage) pMessage);
        }

        if (null != cmdInfoLst && !cmdInfoLst.isEmpty()) {
            TETL1Message tl1Msg = new TETL1Message();
            List<TETL1NeMsg> inputMsgLst = new ArrayList<TETL1NeMsg>(cmdInfoLst.size());
            List<TETL1NeMsg> outputMsgLst = new ArrayList<TETL1NeMsg>(cmdInfoLst.size());
            // The input and output lists stay index-aligned. Only the inputs go into tl1Msg to be
            // sent; the outputs are response templates passed to registerMessage.
            for (TETL1CmdInfo cmdInfo : cmdInfoLst) {
                inputMsgLst.add(cmdInfo.getInputMsg());
                outputMsgLst.add(cmdInfo.getOutputMsg());
            }
            tl1Msg.setMsgVect(inputMsgLst, false);
            tl1Msg.setTimeOut(pMessage.getTimeOut());
            // Both registrations run before handleMessage sends the batch. The value handleMessage
            // returns becomes the result of sendMessage.
            registerPrivateMessage(pMessage, this, null, tl1Msg.getTimeOut());
            registerMessage(pMessage, outputMsgLst);
            return tl1Msg.handleMessage();
        } else {
            logger.warn("sendMessage() fail,no msg to send.");
            return 1;
        }
    }

    private int registerPrivateMessage(TEMessage pMessag, TEMessageAdapter pMsgAdapter,
                                       byte[] pUserData, int nTimeOut) {
        return TEAdapterManager.getInstance().registerPrivateMessage(pMessag, pMsgAdapter,
            pUserData, nTimeOut);
    }

    /**
     * Returns null rather than an empty list when the operation list is null or empty.
     */
    private List<TETL1CmdInfo> convertOperationToTL1Cmd(TETL1FunSrvObjectMessage funsrvObject) {
        List<TL1Operation> operationList = funsrvObject.funInterfaceObject.operationList;
        if (null == operationList || operationList.isEmpty()) {
            logger.info("TEFunSrvDataTL1MessageAdapter convertOperationToTL1Cmd:No Data.");
            return null;
        }
        List<TETL1CmdInfo> cmdInfoLst = new ArrayList<TETL1CmdInfo>(operationList.size());

        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            TL1Operation curOper = operationList.get(i);
            // Java evaluates arguments left to right, so getInputInfo runs first and stores the
            // input serial as the operation's CTag. getOutputInfo then reads that CTag as the
            // response serial; swapping the two calls would break that link.
            cmdInfoLst.add(new TETL1CmdInfo(getInputInfo(funsrvObject.getNeId(), curOper),
                getOutputInfo(curOper)));
        }
        return cmdInfoLst;
    }

    /**
     * Builds the outgoing command from the NE id, the command code, both modifiers, the AID parts
     * of the stag block and the data blocks of the msg block. Either block may be absent.
     */
    private TETL1NeMsg getInputInfo(long neID, TL1Operation curOper) {
        TETL1InputMessage inputMsg = new TETL1InputMessage();

        inputMsg.setNEID(neID);
        inputMsg.setCmdCode(curOper.getCmdCode());
        inputMsg.appendModifier(curOper.getMod1());
        inputMsg.appendModifier(curOper.getMod2());

        InMsg inMsg = curOper.getInMsg();
        if(null != inMsg){

            StagBlock stagblock = inMsg.getStagBlock();

            if (stagblock != null) {

                Part[] partArray = inMsg.getStagBlock().getAID().getPart();

                for (int j = 0; j < partArray.length; j++) {
                    Part part = partArray[j];
                    ParamType parttype = part.getParamType();
                    // Parameter type 0 marks a positional AID parameter, which is added by value
                    // only. Every other type is added as a name/value pair.
                    if (parttype.getType() == 0) {
                        inputMsg.addAIDPosParam(part.getValue());
                    } else {
                        inputMsg.addAIDNameParam(part.getName(), part.getValue());
                    }

                }

            }
            MsgBlock msgblock = inMsg.getMsgBlock();
            if (msgblock != null) {
                DataBlock[] datablockArray = inMsg.getMsgBlock().getDataBlock();

                fillParamLine(inputMsg, datablockArray);

            }
        }
        // The TL1 text is rendered only after all parameters are added. The input serial is copied
        // to the operation's CTag, and fillReturnData later compares that CTag with the response
        // serial.
        inputMsg.setMsgContent(TETL1ProtocolAdapter.getInstance().getTL1StringFromMsg(inputMsg));
        curOper.setCTag(inputMsg.getSerial());
        curOper.setCmdDetail(inputMsg.getMsgContent());
        // When the handle reports that this operation name is log-filtered, the serial is
        // registered with FILETER_LOG and the NE-id info line is skipped.
        if (TETL1NECommMgr.getInstance().getHandle() != null
            && TETL1NECommMgr.getInstance().getHandle().isFileterLog(curOper.getName())) {
            TEAdapterManager.getInstance().registerLogFileter(inputMsg.getSerial(),
                TEAdapterManager.FILETER_LOG);
        } else {
            logger.info("getInputInfo:neID = " + neID);
        }
        return inputMsg;
    }

    /**
     * The operation's first OutMsg serves as the template, so getOutMsg(0) must return an OutMsg.
     * The serial is the CTag that getInputInfo stored just before.
     */
    private TETL1NeMsg getOutputInfo(TL1Operation curOper) {
        // for output msg
        TETL1ResponseMsg outputMsg = new TETL1ResponseMsg();
        outputMsg.setSerial(curOper.getCTag());
        outputMsg.setCmdCode(curOper.getCmdCode());
        outputMsg.appendModifier(curOper.getMod1());
        outputMsg.appendModifier(curOper.getMod2());
        OutMsg outMsg = curOper.getOutMsg(0);
        MsgBlock msgblock = outMsg.getMsgBlock();
        if (msgblock != null) {
            DataBlock[] datablockArray = msgblock.getDataBlock();
            // deal position parameter
            List<String> posParamNameLst = new ArrayList<String>();
            StringBuilder posParamNameStr = new StringBuilder();
            // Each positional (type 0) data block yields one comma-joined name string. For
            // example, parts A, B and C build ",A,B,C", and substring(1) gives "A,B,C". Named
            // blocks, and positional blocks without parts, leave the builder empty and add
            // nothing. setLength(0) resets the builder for each block.
            for (DataBlock dataBlock : datablockArray) {
                posParamNameStr.setLength(0);
                if (0 == dataBlock.getParamType().getType()) {
                    for (Part part : dataBlock.getPart()) {
                        posParamNameStr.append(",").append(part.getName());
                    }
                }
                if (0 != posParamNameStr.length()) {
                    posParamNameLst.add(posParamNameStr.toString().substring(1));
                }
            }
            outputMsg.setPosParamVct(posParamNameLst);
        }
        return outputMsg;
    }

    /**
     * Adds one block to the input message's parameter line for each data block that has a
     * parameter type, then sets its values. Blocks with a null parameter type are skipped.
     */
    private TETL1InputMessage fillParamLine(TETL1InputMessage inputMsg, DataBlock[] datablockArray) {
        TETL1ParamLine impl = inputMsg.getParamLine();
        for (int k = 0; k < datablockArray.length; k++) {
            DataBlock datablock = datablockArray[k];

            if (datablock.getParamType() == null) {
                continue;
            }
            int dbblcokType = datablock.getParamType().getType();
            Part[] partArray = datablock.getPart();

            // Positional blocks are sized by part count and filled by index. A null value becomes
            // "" so that every index is still set.
            if (dbblcokType == 0) {
                impl.add(1, partArray.length);
                for (int j = 0; j < partArray.length; j++) {
                    Part part = partArray[j];
                    String value = null;
                    // Encrypted parts are decrypted and read as UTF-8 text, so the plain value is
                    // what goes into the command.
                    if (part.getEncryptflag()) {
                        value = new String(SecurityUtil.decryptStrToByte(part.getValue()),
                            StandardCharsets.UTF_8);
                    } else {
                        value = part.getValue();
                    }
                    if (null == value) {
                        value = "";
                    }
                    impl.setStrValue(j, value);
                }
            } else {
                // Named blocks are filled by part name. A null value is left out instead of being
                // replaced by "".
                impl.add(0, 0);
                for (int j = 0; j < partArray.length; j++) {
                    Part part = partArray[j];
                    String value = null;
                    if (part.getEncryptflag()) {
                        value = new String(SecurityUtil.decryptStrToByte(part.getValue()),
                            StandardCharsets.UTF_8);
                    } else {
                        value = part.getValue();
                    }
                    if (null != value) {
                        impl.setStrValue(part.getName(), value);
                    }
                }

            }
        }
        return inputMsg;
    }

    /**
     * Links the source message to every expected response. It returns -1 on an empty list, which
     * sendMessage never passes because it only calls this after a non-empty conversion.
     */
    private int registerMessage(TEMessage pSource, List<TETL1NeMsg> outputMsgLst) {

        if (outputMsgLst.isEmpty()) {
            logger.info(" There is not any input msg! \n");
            return -1;
        }
        TEMessageInfo pMsgInfo = null;
        // The source key is the source serial together with its protocol adapter type. An existing
        // entry for that key is reused; otherwise a new one is stored with the source and its
        // timeout.
        TEMessageUnit msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource
            .getProtocolAdapter().getType());

        TEMessageInfo msgInfo = TEAdapterManager.getInstance().findSrcMsgInfo(msgSrcUnit);

        if (null == msgInfo) {
            logger.info("msgSrcUnit: " + msgSrcUnit.msgSerial + ", Type: "
                + pSource.getProtocolAdapter().getType() + "qx5Cmd: " + "qx5Cmd.getCommandKey()");
            logger.info("Register null message adatper! qx5Cmd： ");
            msgInfo = new TEMessageInfo();
            msgInfo.iTimeOut = pSource.getTimeOut();
            pMsgInfo = msgInfo;
            msgInfo.srcMessage = pSource;
            TEAdapterManager.getInstance().insertToSrcInfoMap(msgSrcUnit, msgInfo);
        } else {
            pMsgInfo = msgInfo;
        }

        // The aggregated sink message is created on first use with type 2. A sink message that
        // already exists is assumed to be a TETL1Message by the cast below.
        if (pMsgInfo.sinkMessage == null) {
            pMsgInfo.sinkMessage = new TETL1Message();
            pMsgInfo.sinkMessage.setType(2);
        }
        TETL1Message pTL1Msg = (TETL1Message) pMsgInfo.sinkMessage;

        int size = outputMsgLst.size();

        for (int it = 0; it < size; it++) {
            TETL1ResponseMsg curNeMsg = (TETL1ResponseMsg) outputMsgLst.get(it);

            // Each response serial is keyed with protocol type 10. It is added to the info's sink
            // list and mapped back to the source key, so one source can own many pending
            // responses.
            TEMessageUnit msgSinkUnit = new TEMessageUnit(curNeMsg.getSerial(), 10);
            pMsgInfo.addSinkMessage(msgSinkUnit);
            TEAdapterManager.getInstance().insertToSinkUnitMap(msgSinkUnit, msgSrcUnit);

            // A fresh response copy carrying serial, positional names, command code and modifiers
            // is appended to the sink message's vector.
            TETL1ResponseMsg pNeMsg = new TETL1ResponseMsg();
            pNeMsg.setSerial(curNeMsg.getSerial());
            pNeMsg.setPosParamVct(curNeMsg.getPosParamVct());
            pNeMsg.setCmdCode(curNeMsg.getCmdCode());
            int count = curNeMsg.getModifierCount();
            for (int i = 0; i < count; i++) {
                pNeMsg.appendModifier(curNeMsg.getModifier(i));
            }
            pTL1Msg.getMsgVect().add(pNeMsg);
        }

        return 0;
    }

    /**
     * 处理上报的函数.
     * @param msg 上下文类型
     * @return 成功为0，失败为-1
     */
    public int handleReport(TEMessage msg) {
        if (!(msg instanceof TETL1Message)) {
            logger.error("handleReport error, the message is invalidate.");
            return -1;
        }
        TETL1Message tl1msg = (TETL1Message) msg;
        List<TETL1NeMsg> msgList = tl1msg.getMsgVect();

        TETL1ResponseMsg rspMsg = (TETL1ResponseMsg) msgList.get(0);

        String cmdKey = rspMsg.getCmdKey();
        long neID = rspMsg.getNEID();
        TL1Operation oper = TETL1TaskManager.getInstance().getReportOperation(cmdKey);
        if (null == oper) {
            logger.info("The report message not register:" + cmdKey);
            return 0;
        }

        ArrayList<TL1Operation> operList = new ArrayList<TL1Operation>();
        operList.add(oper);

        // The registered operation is filled in place and then dispatched to report listeners
        // together with the NE id.
        fillReturnData(operList, rspMsg);
        TETL1TaskManager.getInstance().dispatchReportListener(neID, oper);
        return 0;
    }

    /**
     * @param rspResult 输出的消息
     * @param rspSource 输入的消息
     * @return 成功为0，失败为-1
     */
    public int handleResponse(TEMessage rspResult, TEMessage rspSource, byte[] pData, boolean bLastFlag) {

        if ((rspResult instanceof TETL1Message) && (rspSource instanceof TETL1FunSrvObjectMessage)) {
            TETL1Message pResult = (TETL1Message) rspResult;
            TETL1FunSrvObjectMessage pSource = (TETL1FunSrvObjectMessage) rspSource;
            pSource.setResult(pResult.getError());
            List<TETL1NeMsg> cmdList = pResult.getMsgVect();
            List<TL1Operation> operationList = pSource.funInterfaceObject.operationList;
            if (null == operationList) {
                return 0;
            }
            for (TETL1NeMsg tetl1NeMsg : cmdList) {
                if (tetl1NeMsg instanceof TETL1ResponseMsg) {
                    fillReturnData(operationList, (TETL1ResponseMsg) tetl1NeMsg);
                }
            }
            TETL1TaskManager.getInstance().dispatchMessage(pSource);
            return 0;
        } else {
            logger.error("handleResponse error, the message is invalidate.");
            return -1;
        }
    }

    /**
     * An operation matches when its command key equals the response's key and, unless the response
     * type is 2, its CTag equals the response serial. For example, operations with key X and CTags
     * 5 and 6 meet a response with key X and serial 6: a type-1 response fills only the second
     * operation, while a type-2 response fills both.
     */
    private void fillReturnData(List<TL1Operation> operList, TETL1ResponseMsg rspMsg) {
        int size = operList.size();
        for (int i = 0; i < size; i++) {
            TL1Operation curOper = operList.get(i);
            String cmdKey = rspMsg.getCmdKey();

            if (!curOper.getCmdKey().equals(cmdKey)) {
                continue;
            }
            if (rspMsg.getType() != 2
                && curOper.getCTag() != rspMsg.getSerial()) {
                continue;
            }
            curOper.setDate(rspMsg.getDate());
            curOper.setStrTL1Info(rspMsg.getMsgContent());
            curOper.setCommentList(rspMsg.getErrComments());
            fillOutMsg(curOper, rspMsg);
        }

    }

    /**
     * OutMsg 0 is the template. Each parameter line gets a clone of it filled with data and fault.
     * No lines together with completion code 0 clears every OutMsg. No lines with any other code
     * adds a single clone carrying only the fault.
     */
    private void fillOutMsg(TL1Operation oper, TETL1ResponseMsg rspMsg) {
        if (oper.getOutMsgCount() == 0) {
            logger.info("The operation is no outmsg description, the operation name is :"
                + oper.getName());
            return;

        }

        List<TETL1ParamLine> paramlines = rspMsg.getParamLines();
        if (null != paramlines && !paramlines.isEmpty()) {
            for (TETL1ParamLine paramline : paramlines) {
                OutMsg outmsg = (OutMsg) oper.getOutMsg(0).clone();
                MsgBlock msgBlock = outmsg.getMsgBlock();
                fillMsgBlock(msgBlock, paramline);

                Fault fault = outmsg.getFault();
                fillFault(fault, rspMsg);
                oper.addOutMsg(outmsg);
            }
        } else if (rspMsg.getCompleteCode() == 0) {
            // 正确返回无数据，不需要填充了
            oper.clearOutMsg();
        } else {
            OutMsg outmsg = (OutMsg) oper.getOutMsg(0).clone();
            Fault fault = outmsg.getFault();
            fillFault(fault, rspMsg);
            oper.addOutMsg(outmsg);
        }

        if (oper.getOutMsgCount() == 0) {
            logger.info("oper.getOutputCount() is empty, the operation name is : "
                + oper.getName());
            return;
        }

        // Removing the template leaves only the filled clones. For example, [T] plus two lines
        // becomes [T, O1, O2] and then [O1, O2]. After a clear there is nothing to remove, so the
        // method returns early above.
        OutMsg delOutput = oper.getOutMsg(0);
        oper.removeOutMsg(delOutput);

    }

    /**
     * Only the first error code and the first comment are kept. An empty list gives "" for that
     * field.
     */
    private void fillFault(Fault fault, TETL1ResponseMsg rspMsg) {
        fault.setCompletionCode(rspMsg.getCompleteCode());
        String codeStr = "";
        String comentStr = "";
        if (rspMsg.getErrCodes().size() > 0) {
            codeStr = (String) rspMsg.getErrCodes().get(0);
        }

        if (rspMsg.getErrComments().size() > 0) {
            comentStr = (String) rspMsg.getErrComments().get(0);
        }

        fault.setErrCode(codeStr);
        fault.setErrDesc(comentStr);
    }

    /**
     * Parameter block i fills data block i. Any exception, such as a response with more blocks
     * than the description defines, stops the loop; blocks already filled keep their values and
     * the rest are left as they were.
     */
    private void fillMsgBlock(MsgBlock msgBlock, TETL1ParamLine paramline) {
        if (null == msgBlock) {
            logger.info("fillMsgBlock(), the msgBlock is null.");
            return;
        }

        List<TETL1ParamBlock> vctParamBlock = paramline.getParamBlockVct();
        if (null == vctParamBlock) {
            logger.info("fillMsgBlock(), the paramline is null.");
            return;
        }
        try{
            int size = vctParamBlock.size();
            for (int index = 0; index < size; index++) {
                TETL1ParamBlock paramBlock = vctParamBlock.get(index);
                DataBlock datablock = msgBlock.getDataBlock(index);
                fillPartFromParamBlock(datablock, paramBlock);
            }
        } catch (Exception e){
            logger.error("NE's response is inconsistent with that defined in the TL1 description file.Datas will be ignore.");
        }
    }

    /**
     * A data block of type 0 takes only a positional block, and type 1 takes only a named block.
     * Any other pairing is logged and leaves the data block unchanged.
     */
    private void fillPartFromParamBlock(DataBlock datablock, TETL1ParamBlock pblock) {


        int type = datablock.getParamType().getType();

        if ((pblock instanceof TETL1PosParamBlock) && (type == 0)) {
            fillPosDataBlock(datablock, pblock);
        } else if ((pblock instanceof TETL1NameParamBlock) && (type == 1)) {
            fillNameDataBlock(datablock, pblock);
        } else {
            logger.info("type not match,fillPartFromParamBlock failed." + datablock + "<-->" + pblock);
        }

    }

    /**
     * Fills values by index up to the shorter of the part count and the value count, so extra
     * parts keep their template values. Encrypted parts store the UTF-8 bytes encrypted again,
     * matching the decryption in fillParamLine.
     */
    private void fillPosDataBlock(DataBlock datablock, TETL1ParamBlock pblock) {
        Part[] parts = datablock.getPart();
        TETL1PosParamBlock paramblock = (TETL1PosParamBlock) pblock;
        List<String> allValueLst = paramblock.getAllParams();

        for (int i = 0; i < parts.length && i < allValueLst.size(); i++) {
            if (parts[i].getEncryptflag()) {
                parts[i].setValue(SecurityUtil.encryptByteToStr(allValueLst.get(i).getBytes(StandardCharsets.UTF_8)));
            } else {
                parts[i].setValue(allValueLst.get(i));
            }
        }

    }

    /**
     * Fills values by part name. Parts whose names are missing from the response keep their
     * template values, and response names that match no part are ignored.
     */
    private void fillNameDataBlock(DataBlock datablock, TETL1ParamBlock pblock) {
        Part[] parts = datablock.getPart();
        TETL1NameParamBlock paramblock = (TETL1NameParamBlock) pblock;
        Map<String, String> nameValueMap = paramblock.getAllParams();
        for (int i = 0; i < parts.length; i++) {
            Part part = parts[i];
            String name = part.getName();
            String value;
            if (part.getEncryptflag()) {
                String plainValue = nameValueMap.get(name);
                value = (null == plainValue) ? null
                    : SecurityUtil.encryptByteToStr(plainValue.getBytes(StandardCharsets.UTF_8));
            } else {
                value = nameValueMap.get(name);
            }
            if (null != value) {
                part.setValue(value);
            }

        }

    }
}
