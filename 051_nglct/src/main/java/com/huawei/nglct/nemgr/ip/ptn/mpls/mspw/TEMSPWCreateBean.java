/*
 * Creates an MS PW on an NE through three transactions sent in order. The first creates forward
 * and backward PWs from each input row that has pwSignalType. The second sends their parameter
 * commands, and the third creates the MS PW and sets its name. Each stage runs only if the one
 * before returned 0. The PW indexes from the first stage's replies are kept in fpwindex and
 * bpwindex and patched into the later commands. If a second- or third-stage reply carries a
 * nonzero fault code, a transaction deleting both PWs is sent. The failing stage's list goes to
 * handleMessage, and the final code becomes outputData's error message and is logged.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mspw;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * MSPW的创建
 * 
 */
public class TEMSPWCreateBean extends TENEExplorerBean
{
    /**
     * Service type codes compared with the servicetype param. CES gets the CES parameter commands
     * instead of CW/VCCV. ETH and ATM get the queue, QoS policy and VLAN commands, and ATM also
     * gets the concat command.
     */
    private static final String CES_SERVICE = "1";
    
    private static final String ATM_SERVICE = "2";
    
    private static final String ETH_SERVICE = "3";
    
    /**
     * Index of the input row from which createPW reads servicetype.
     */
    private static final int SERVICE_TYPE_ROW_INDEX = 2;
    
    /**
     * pwDirection values that mark the forward and backward PW rows; FORWARD_PW is also the
     * pwIndex part value that handleCreatePWMessage replaces with fpwindex.
     */
    private static final String FORWARD_PW = "0";
    
    private static final String BACKWARD_PW = "1";
    
    /**
     * Value written into the direction part of the SET_LSP_MODE_CMD operation before the second
     * stage is sent.
     */
    private static final String EGRESS_DIRCTION = "2";
    
    /**
     * 创建NSCMD_PTN_MPLS_PW_ADD_MSPW命令的参数在下发参数中的索引号
     */
    private static final int CREATE_MSPW_INPUT_ROW_INDEX = 2;
    
    private static final String SET_LSP_MODE_CMD = "NSCMD_PTN_QOS_SET_PW_LSPMODE";
    
    /**
     * Written into every parameter part whose name contains "auto", ignoring case, while the
     * pwIndex parts receive the indexes returned by the first stage.
     */
    private static final String DO_NOT_AUTO_PW_INDEX = "0";
    
    /**
     * 创建PW命令列表
     */
    private ArrayList<Operation> createPWOperList = new ArrayList<Operation>();
    
    /**
     * 设置PW参数命令列表
     */
    private ArrayList<Operation> setPWParaOperList = new ArrayList<Operation>();
    
    /**
     * 创建MS PW命令列表
     */
    private ArrayList<Operation> createMSPWOperList = new ArrayList<Operation>();
    
    /**
     * fpw的index
     */
    private String fpwindex = "";
    
    /**
     * bpw的index
     */
    private String bpwindex = "";
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            // Reset on each call so that no earlier request's operations or output carry over.
            operationList = new ArrayList();
            outputData = new Datainterface();
            // Each stage returns 0 on success, 2 on a parameter or reply error, or sendMessage's
            // own code; a nonzero value stops the chain and only that stage's list is handed to
            // handleMessage.
            int result = createPW();
            if (result == 0)
            {
                result = setPWParam();
                if (result == 0)
                {
                    result = createMSPW();
                    if (result != 0)
                    {
                        // 创建MSPW失败，处理返回消息
                        handleMessage(neid, createMSPWOperList, subFunc);
                    }
                }
                else
                {
                    // 设置PW参数失败，处理返回消息
                    handleMessage(neid, setPWParaOperList, subFunc);
                }
            }
            else
            {
                // 创建PW失败，处理返回消息
                handleMessage(neid, createPWOperList, subFunc);
            }
            // Runs on every path that throws nothing, so success (0) is also turned into a message
            // and logged.
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(result));
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception thrown by the stages, such as a parse failure in
            // getTransactionErrorCode, skips writeLog and yields null instead of outputData.
            return null;
        }
        return outputData;
    }
    
    /**
     * Returns a new list on each call holding only 42293.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList<Integer> errList = new ArrayList<Integer>();
        errList.add(42293);
        return errList;
    }
    
    /**
     * 创建前向后向的PW
     */
    private int createPW()
    {
        // The first stage's list is rebuilt on each call.
        createPWOperList.clear();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // 参数错误，返回异常给界面
        if (rParams.length == 0)
        {
            // 2 is the only failure code this class itself produces; other nonzero results come
            // from sendMessage.
            return 2;
        }
        // servicetype is read only from row 2 and picks the parameter commands built in
        // getSetPWParamOperList.
        Param serviceTypeParam = rParams[SERVICE_TYPE_ROW_INDEX]
            .getParam("servicetype");
        // 参数错误，返回异常给界面
        if (null == serviceTypeParam)
        {
            return 2;
        }
        String serviceType = serviceTypeParam.getValue();
        // 创建PW的命令
        ArrayList<String> createPWList = new ArrayList<String>();
        // Every qualifying row is converted with both names, so each PW is added and bound to its
        // egress tunnel in one pass.
        createPWList.add("NSCMD_PTN_MPLS_PW_ADD_STCUCPW");
        createPWList.add("NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL");
        // 获取设置PW参数的命令列表
        ArrayList<String> setPWParamList = getSetPWParamOperList(serviceType);
        Datainterface pwInputData = new Datainterface();
        pwInputData.setBussinessParams(new BussinessParams());
        // Each row carrying pwSignalType yields one PW's commands; rows without it are skipped.
        for (int i = 0; i < rParams.length; i++)
        {
            Param pwSignalTypeParam = rParams[i]
                .getParam("pwSignalType");
            // 过滤掉没有PW信号类型的行
            if (null == pwSignalTypeParam)
            {
                continue;
            }
            // 创建PW的指令参数数据包
            pwInputData.getBussinessParams().clearRowParams();
            pwInputData.getBussinessParams().addRowParams(rParams[i]);
            // Each conversion gets its own clone of the name list, leaving the shared list
            // unchanged for later rows.
            ArrayList<Operation> onePWOperList = TEDataConverter
                .convertToOperation(null, pwInputData, neid,
                    (ArrayList<String>) createPWList.clone());
            createPWOperList.addAll(onePWOperList);
            // 设置PW参数的指令
            ArrayList<Operation> onePWParamOperList = TEDataConverter
                .convertToOperation(null, pwInputData, neid,
                    (ArrayList<String>) setPWParamList.clone());
            // The parameter commands come from the same row now, but are sent only in the second
            // stage, after handleCreatePWMessage has patched their pwIndex and auto parts.
            setPWParaOperList.addAll(onePWParamOperList);
        }
        // 参数错误，返回异常给界面
        if (createPWOperList.isEmpty())
        {
            return 2;
        }
        Operation transBegin = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_TRANSACTION_BEGIN");
        Operation transEnd = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_TRANSACTION_END");
        // Begin goes at index 0 and end goes last, so all PW creations form one transaction whose
        // end reply handleCreatePWMessage checks first.
        createPWOperList.add(0, transBegin);
        createPWOperList.add(transEnd);
        // A nonzero send result is returned as it is; replies are examined only when sending
        // succeeded.
        int result = sendMessage(neid, createPWOperList);
        if (result == 0)
        {
            return handleCreatePWMessage(createPWOperList);
        }
        return result;
    }
    
    /**
     * 获取需要设置的PW的命令列表
     * 
     * @param mspwServiceType String
     */
    private ArrayList<String> getSetPWParamOperList(String mspwServiceType)
    {
        ArrayList<String> operNameList = new ArrayList<String>();
        // The list opens with transaction begin and closes with transaction end, with the chosen
        // parameter commands between them.
        operNameList.add("NSCMD_CFG_TRANSACTION_BEGIN");
        
        boolean addCommandFlag = true;
        // neid must name an NE known to TENEListMgr; its type and displayed version decide whether
        // the EXP command is added.
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        int neType = currentNE.getNEType();
        if (neType == 76 || neType == 77 || neType == 114 || neType == 83
                || neType == 95
                || TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                    "TE_FUNC_CFG_IPPTN_PW",
                    "PTN_ATTR_NOT_SUPPORT_SET_PW_EXP"))
        {
            // For the listed NE types, or NEs flagged as lacking EXP support, the displayed
            // version is split on dots and segments 3 and 4 are compared as strings. For
            // a.b.03.30, segment 3 equals 03 and segment 4 (30) is not below 30, so EXP is left
            // out. a.b.03.29 keeps it, while a.b.04.00 drops it because 04 sorts above 03. Three
            // or fewer segments always keep it.
            String[] neVersions = currentNE.getShowNEVersion().split("\\.");
            if (neVersions.length > 3
                    && (neVersions[2].compareTo("03") > 0
                        || "03".equals(neVersions[2])
                        && neVersions[3].compareTo("30") >= 0))
            {
                addCommandFlag = false;
            }
        }
        if (addCommandFlag)
        {
            operNameList.add("NSCMD_PTN_QOS_SET_PW_EXP");
        }
        if (!CES_SERVICE.equals(mspwServiceType))
        {
            // The combined CW and VCCV command is used when the factory returns an operation for
            // it on this NE; otherwise the separate CW and VCCV commands are added.
            Operation setCWVCCVOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_SET_CW_VCCV");
            if (null != setCWVCCVOper)
            {
                operNameList.add("NSCMD_PTN_MPLS_PW_SET_CW_VCCV");
            }
            else
            {
                operNameList.add("NSCMD_PTN_MPLS_PW_SET_CW");
                operNameList.add("NSCMD_PTN_MPLS_PW_SET_VCCV");
            }
        }
        else
        {
            // CES PWs get these five CES parameter commands instead of the CW/VCCV ones.
            operNameList
                .add("NSCMD_PTN_MPLS_PW_SET_CES_RTPEN");
            operNameList
                .add(" NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA");
            operNameList
                .add(" NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME");
            operNameList
                .add(" NSCMD_PTN_MPLS_PW_SET_CES_JITTER");
            operNameList
                .add("NSCMD_PTN_MPLS_PW_SET_CES_SNMODE");
        }
        // ATM also matches the next condition, so it gets the concat command plus the queue, QoS
        // policy and VLAN commands.
        if (ATM_SERVICE.equals(mspwServiceType))
        {
            operNameList
                .add(" NSCMD_PTN_MPLS_PW_SET_ATM_CONCAT");
        }
        if (ETH_SERVICE.equals(mspwServiceType)
                || ATM_SERVICE.equals(mspwServiceType))
        {
            operNameList.add(" NSCMD_PTN_QOS_CRT_PW_QUEUE");
            operNameList.add(" NSCMD_PTN_QOS_SET_PW_QOSPOLICY");
            operNameList
                .add(" NSCMD_PTN_MPLS_PW_SET_ETH_REQVLAN");
        }
        operNameList.add("NSCMD_CFG_TRANSACTION_END");
        return operNameList;
    }
    
    /**
     * 处理创建PW的消息返回，并准备设置PW参数和创建MSPW的命令
     * 
     * @param operList List
     * @return int
     */
    private int handleCreatePWMessage(List<Operation> operList)
    {
        // Only the end-of-transaction reply code decides whether the first stage succeeded; any
        // nonzero code fails it with 2.
        int transactionCode = getTransactionErrorCode(operList);
        if (0 != transactionCode)
        {
            // 创建PW失败
            return 2;
        }
        // Each index is taken from the successful add reply whose pwID matches the pwId of the
        // input row with that direction; an empty index for either direction fails the stage.
        fpwindex = getPWIndex(operList, FORWARD_PW);
        bpwindex = getPWIndex(operList, BACKWARD_PW);
        // 参数错误，返回异常给界面
        if ("".equals(fpwindex) || "".equals(bpwindex))
        {
            return 2;
        }
        Operation pwParamOper = null;
        String partName = "";
        int size = setPWParaOperList.size();
        // Patches every second-stage command in place before setPWParam sends it.
        for (int i = 0; i < size; i++)
        {
            pwParamOper = setPWParaOperList.get(i);
            String cmdName = pwParamOper.getName();
            Part[] paramPartArr = pwParamOper.getInput().getPart();
            for (int j = 0; j < paramPartArr.length; j++)
            {
                partName = paramPartArr[j].getName();
                // The "auto" test is case-insensitive and is checked before the pwIndex test, so a
                // part matching both is only set to 0.
                if (partName.toLowerCase().indexOf("auto") != -1)
                {
                    paramPartArr[j].setValue(DO_NOT_AUTO_PW_INDEX);
                }
                else if (partName.equalsIgnoreCase("pwIndex"))
                {
                    // A pwIndex part holding 0 gets fpwindex, and any other value gets bpwindex.
                    // For example, 0 becomes the forward index and 1 becomes the backward index.
                    if (FORWARD_PW.equals(paramPartArr[j].getValue()))
                    {
                        paramPartArr[j].setValue(fpwindex);
                    }
                    else
                    {
                        paramPartArr[j].setValue(bpwindex);
                    }
                }
            }
            if (SET_LSP_MODE_CMD.equals(cmdName))
            {
                pwParamOper.getInput().setPartValue(
                    "direction",
                    TEMSPWCreateBean.EGRESS_DIRCTION);
            }
        }
        // The third-stage list is built here, while the indexes are known, but it is sent later by
        // createMSPW.
        createMSPWOperList.clear();
        Operation createMSPWOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_MPLS_PW_ADD_MSPW");
        // Parts are first filled by name from input row 2; fpwindex and bpwindex are then set from
        // the first stage's replies, overriding any row value.
        fillOperData(createMSPWOper, inputData.getBussinessParams()
            .getRowParams()[CREATE_MSPW_INPUT_ROW_INDEX]);
        createMSPWOper
            .getInput()
            .setPartValue("fpwindex", fpwindex);
        createMSPWOper
            .getInput()
            .setPartValue("bpwindex", bpwindex);
        Operation setMSPWNameOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_MPLS_PW_SET_MSPWNAME");
        fillOperData(setMSPWNameOper, inputData.getBussinessParams()
            .getRowParams()[CREATE_MSPW_INPUT_ROW_INDEX]);
        Operation transBegin = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_TRANSACTION_BEGIN");
        Operation transEnd = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_TRANSACTION_END");
        createMSPWOperList.add(transBegin);
        createMSPWOperList.add((Operation) createMSPWOper.clone());
        createMSPWOperList.add((Operation) setMSPWNameOper.clone());
        createMSPWOperList.add(transEnd);
        return 0;
    }
    
    /**
     * 设置PW的参数
     * 
     * @return int
     */
    private int setPWParam()
    {
        // With no parameter commands, the stage fails with 2 and no rollback is sent.
        if (setPWParaOperList.isEmpty())
        {
            // 创建PW失败
            return 2;
        }
        // A send failure returns its own code without rollback; only fault codes inside the
        // replies trigger deletion of the PWs.
        int result = sendMessage(neid, setPWParaOperList);
        if (result != 0)
        {
            return result;
        }
        return handleSetPWParamMessage(setPWParaOperList);
    }
    
    /**
     * 处理设置PW参数的消息返回
     * 
     * @param operList List
     * @return int
     */
    private int handleSetPWParamMessage(List<Operation> operList)
    {
        Operation oper = null;
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            oper = operList.get(i);
            String operName = oper.getName();
            // Transaction markers are skipped; every other reply must carry code 0 in its first
            // output's first fault, or both PWs are deleted and 2 is returned.
            if (!"NSCMD_CFG_TRANSACTION_BEGIN"
                .equals(operName)
                    && !"NSCMD_CFG_TRANSACTION_END"
                        .equals(operName))
            {
                String errCode = oper.getOutput()[0].getFault()[0].getCode();
                if (!String
                    .valueOf(0).equals(
                        errCode))
                {
                    // 设置PW参数失败
                    rollback();
                    return 2;
                }
            }
        }
        return 0;
    }
    
    /**
     * 创建MSPW
     * 
     * @return int
     */
    private int createMSPW()
    {
        // The PWs already exist at this point, so even an empty third-stage list triggers their
        // deletion.
        if (createMSPWOperList.isEmpty())
        {
            rollback();
            return 2;
        }
        // As in the second stage, a send failure returns its code without rollback.
        int result = sendMessage(neid, createMSPWOperList);
        if (result != 0)
        {
            return result;
        }
        return handleCreateMSPW();
    }
    
    /**
     * 处理创建MSPW返回的消息
     * 
     * @return int
     */
    private int handleCreateMSPW()
    {
        Operation oper = null;
        int size = createMSPWOperList.size();
        for (int i = 0; i < size; i++)
        {
            oper = createMSPWOperList.get(i);
            String operName = oper.getName();
            // Same check as in the second stage: every non-marker reply's first fault code must be
            // 0, or the PWs are deleted and 2 is returned.
            if (!"NSCMD_CFG_TRANSACTION_BEGIN"
                .equals(operName)
                    && !"NSCMD_CFG_TRANSACTION_END"
                        .equals(operName))
            {
                String errCode = oper.getOutput()[0].getFault()[0].getCode();
                if (!errCode
                    .equals(String.valueOf(0)))
                {
                    // 创建MSPW失败
                    rollback();
                    return 2;
                }
            }
        }
        return 0;
    }
    
    /**
     * 设置operation的参数
     * 
     * @param oper Operation
     * @param rParams RowParams
     */
    private void fillOperData(Operation oper, RowParams rParams)
    {
        // Copies the value of each row param whose name equals a part name; parts without a
        // matching param keep the values the factory gave them.
        Part[] partArr = oper.getInput().getPart();
        for (int i = 0; i < partArr.length; i++)
        {
            String partName = partArr[i].getName();
            Param param = rParams.getParam(partName);
            if (param != null)
            {
                String partValue = param.getValue();
                partArr[i].setValue(partValue);
            }
        }
    }
    
    /**
     * 返回事务的错误码
     * 
     * @param operList List<Operation>
     * @return int
     */
    private int getTransactionErrorCode(List<Operation> operList)
    {
        Operation oper = null;
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            oper = operList.get(i);
            String operName = oper.getName();
            // Only the first end marker counts, and its first fault code is parsed as an int. A
            // list without an end marker yields 0, while a non-numeric code throws.
            if ("NSCMD_CFG_TRANSACTION_END"
                .equals(operName))
            {
                String errCode = oper.getOutput()[0].getFault()[0].getCode();
                return Integer.valueOf(errCode);
            }
        }
        return 0;
    }
    
    /**
     * 获取PWIndex
     * 
     * @param operList List<Operation>
     * @param pwDirction String
     * @return String
     */
    private String getPWIndex(List<Operation> operList, String pwDirction)
    {
        // pwId comes from the input row with the given direction. For example, if the forward
        // row's pwId is 100, the add reply with code 0 and a pwID part of 100 supplies its output
        // pwIndex as fpwindex; with no match, the result is empty.
        String pwId = getPWIDFromInput(pwDirction);
        Operation oper = null;
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            oper = operList.get(i);
            if ("NSCMD_PTN_MPLS_PW_ADD_STCUCPW".equals(oper
                .getName()))
            {
                String errCode = oper.getOutput()[0].getFault()[0].getCode();
                if (errCode.equals(String
                    .valueOf(0))
                        && oper.getInput().getPartValue("pwID")
                            .equals(pwId))
                {
                    return oper.getOutput()[0]
                        .getPartValue("pwIndex");
                }
            }
        }
        return "";
    }
    
    /**
     * 通过方向获取前向后向PW的ID
     * 
     * @param pwDirection String
     * @return String
     */
    private String getPWIDFromInput(String pwDirection)
    {
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rParams.length; i++)
        {
            Param pwDirectionParam = rParams[i]
                .getParam("pwDirection");
            // The first row whose pwDirection matches and that also has pwId wins; a matching row
            // without pwId keeps the search going, and no match returns the empty string.
            if (null != pwDirectionParam
                    && pwDirectionParam.getValue().equals(pwDirection))
            {
                Param pwIDParam = rParams[i]
                    .getParam("pwId");
                if (null != pwIDParam)
                {
                    return pwIDParam.getValue();
                }
            }
        }
        return "";
    }
    
    /**
     * 创建MSPW失败，需要删除创建的PW
     */
    private void rollback()
    {
        // Deletes both PWs in one transaction; the same delete operation is cloned into the list
        // after each pwIndex assignment, first with fpwindex, then with bpwindex.
        ArrayList delPWOperList = new ArrayList();
        Operation delPWOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_MPLS_PW_DEL_PW");
        Operation transBegin = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_TRANSACTION_BEGIN");
        Operation transEnd = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_TRANSACTION_END");
        delPWOperList.add(transBegin);
        delPWOper.getInput().setPartValue("pwIndex", fpwindex);
        delPWOperList.add(delPWOper.clone());
        delPWOper.getInput().setPartValue("pwIndex", bpwindex);
        delPWOperList.add(delPWOper.clone());
        delPWOperList.add(transEnd);
        // The send result is ignored; every caller returns 2 after rollback whatever the deletion
        // reply says.
        sendMessage(neid, delPWOperList);
    }
}
