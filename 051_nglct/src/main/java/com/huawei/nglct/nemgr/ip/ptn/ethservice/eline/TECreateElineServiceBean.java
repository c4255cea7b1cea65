/*
 * Creates an E-Line Ethernet service in two command rounds. performBussinessProcess reads service
 * settings from input row 0, and constructFirstOperation builds port-attribute commands, the
 * service-create command, and two endpoint commands (UNI or NNI) from rows 1 and 2. That round is
 * sent with transparent submit plus a trailing marker command that is stripped afterwards.
 * handleServiceID then reads the NE-assigned service index and VUNI IDs from the replies. Only
 * when every reply code is "0" is the second round (extra VLAN-tag commands and VLAN forwarding
 * entries) built and sent without transparent submit. Instance fields carry state between these
 * steps, so the calls must keep this order.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEElineUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E-Line业务创建
 */
public class TECreateElineServiceBean extends TENEExplorerBean {

    /**
     * 超时时间
     */
    public static final int TIME_OUT = 60;
    /**
     * 业务类型 UNI-NNI
     */
    public static final String UNI_NNI = "1";

    /**
     * 业务类型 UNI-UNI
     */
    public static final String UNI_UNI = "2";

    /**
     * 业务类型 NNI-NNI
     */
    public static final String NNI_NNI = "3";

    /**
     * 协议类型 1:ELine
     */
    public static final String ETH_TYPE_ELINE = "1";
    /**
     * 业务id 移入int属性表之后固定分配
     */
    public static final String AUTO_SERVICEINDEX = "3";
    /**
     * 自动ID值:1
     */
    public static final String AUTO_ID1 = "1";
    /**
     * 自动ID值:2
     */
    public static final String AUTO_ID2 = "2";
    /**
     * 角色信息:根节点
     */
    public static final String ROLE_ROOT = "1";
    /**
     * 角色信息:叶节点
     */
    public static final String ROLE_LEAF = "2";
    /**
     * 端口类型
     */
    public static final String PORTTYPE_UNI = "1";
    /**
     * 端口类型
     */
    public static final String PORTTYPE_NNI = "2";
    /**
     * 业务ID
     */
    private String serviceID = "";
    /**
     * 业务名称
     */
    private String serviceName = "";
    /**
     * bpdu
     */
    private String BPDU = "0";
    /**
     * 业务类型
     */
    private String currentDirection = UNI_NNI;
    /**
     * 以太网业务类型
     */
    private String ethType = ETH_TYPE_ELINE;

    /**
     * 源侧起始端口类型
     */
    private String srcPortType = "";

    /**
     * VLAN转发表指令的计数
     */
    public int count = 0;

    /**
     * 目的侧起始端口类型
     */
    private String sinkPortType = "";

    /**
     * 临时ID值
     */
    private static final String TEMP_ID_VALUE = "0";

    /**
     * tmpID
     */
    private static final String tmpID = "00000000";

    /**
     * 不执行写日志
     */
    private static final String DO_NOT_WRITE_LOG = "0";

    /**
     * 默认值:0
     */
    private static final String DEFAULT_VALUE = "0";

    /**
     * 透传发送的命令ID
     */
    private static final int TRANS_SUBMIT_CMD = 28728;

    /**
     * Most VLAN tags one command may carry: a UNI command takes the first 250, and addRestVlans
     * spreads the rest over extra commands of up to 250 each.
     */
    private static final int MAX_VLANS = 250;

    /**
     * 定义额外需要下发的指令
     */
    List<Operation> additional = new ArrayList<Operation>();

    /**
     * 服务ID与VUNI的对应关系<slotid+portid,vuniID>
     */
    private Map<String, String> vuniMap = new HashMap<String, String>();
    private Map<String, String> vnniMap = new HashMap<String, String>();

    /**
     * Starts true and is only ever set false, never back, so once a request disables logging,
     * later calls on the same instance skip the log too.
     */
    private boolean isLogFlag = true;

    /**
     * 
     * 执行Eline服务创建业务
     * 
     *@param neid        neid
     *@param subFunc     子功能对象
     *@param inputData   请求对象
     *@param memeryData  内存对象
     *@param user        用户
     *@param ipAddress   IP地址
     *@return Datainterface  响应对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Any exception, such as a required parameter missing from row 0, makes the method return
        // null instead of an output with an error message.
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // Output and operation list are created new on each call, so nothing from an earlier
            // request is reported.
            this.outputData = new Datainterface();
            this.operationList = new ArrayList<Operation>();
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();


            //先刷一下serviceid  解决不及时的问题
            Param isAutoParam = rowParam[0].getParam("isAuto");
            // With isAuto "1" (any case), TEElineUtil.refreshElanServiceID runs for this NE before
            // getElineServiceID picks the ID.
            if (isAutoParam != null && isAutoParam.getValue().equalsIgnoreCase("1"))
            {
                TEElineUtil.refreshElanServiceID(this.neid);
            }
            // This ID goes into the create command; handleServiceID later replaces it with the
            // index the NE reports.
            serviceID = TEElineUtil.getElineServiceID(this.neid, rowParam[0]);
            
            serviceName = rowParam[0].getParam("serviceName").getValue();
            currentDirection = rowParam[0].getParam("direct").getValue();
            BPDU = rowParam[0].getParam("bpdu").getValue();
            //调用基类通信方法时采用透传发送
            subFunc.setTransSupport(true);
            ArrayList operList1 = constructFirstOperation(subFunc);
            // operationList gets its copy before the marker command is appended to operList1, so
            // the marker never reaches handleMessage.
            this.operationList.addAll(operList1);
            getTransSubmitOperation(operList1);
            int resCode = 0;
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(this.neid, operList1, TIME_OUT, subFunc);
            // Removes the marker and moves its failure code onto the last real command, so
            // handleServiceID sees that code.
            getTransSubmitError(operList1);
            //通信异常的处理结果
            if (null != result)
            {
                resCode = result.retCode;
            }
            if (resCode == 0)
            {
                String actualCode = handleServiceID(operList1);
                ArrayList operList2 = new ArrayList(0);
                // Any first-round code other than "0" leaves operList2 empty: nothing more is
                // sent, and only first-round results are reported.
                if ("0".equals(actualCode))
                {
                    // Must follow handleServiceID, which fills serviceID and vuniMap; the extra
                    // VLAN-tag commands go before the forwarding entries.
                    setVUNI(serviceID);
                    operList2.addAll(this.additional);
                    operList2.addAll(constructSecdOperation());
                }
                this.operationList.addAll(operList2);
                if (!operList2.isEmpty())
                {
                    //第二部分指令不采用透传发送
                    subFunc.setTransSupport(false);
                    result = TECommuNEMgr.getInstance().sendCommand(this.neid, operList2, TIME_OUT, subFunc);
                }
                //第二部分下发失败时只处理第一部分指令的结果
                if (!operList2.isEmpty() && (result == null || result.retCode != 0))
                {
                    // A null result counts as failure here only because the second round was
                    // actually sent.
                    handleMessage(neid, operList1, subFunc, getFilterErrorCodeList());

                }
                else
                {
                    // Reached when the second round was empty or succeeded; operationList then
                    // holds both rounds in send order.
                    handleMessage(neid, this.operationList, subFunc, getFilterErrorCodeList());

                }

            }
            else
            {
                // Send failure: only the error text for resCode is set, and no per-command results
                // are handled.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            }

            //写操作日志
            Param isLogFlagParam = this.inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only the exact value "0" turns logging off; the log is also written when the first
            // round failed.
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals(DO_NOT_WRITE_LOG))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, this.subfunc, this.inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return this.outputData;
    }

    /**
     * For each extra VLAN-tag command, writes the NE-assigned service index and swaps the
     * slot+port placeholder in vuniID for the VUNI ID recorded by handleServiceID. For example,
     * slot "3" and port "1" look up key "31"; with no entry, the lookup yields null.
     */
    private void setVUNI(String serviceID)
    {
        for (int i = 0; i < additional.size(); i++)
        {
            additional.get(i).getInput().getPart("serviceIndex").setValue(serviceID);
            //把slotID+portID形式的ID转换成网元返回的虚拟UNI的ID
            String vuniId = getActualIfID(additional.get(i).getInput().getPart("vuniID").getValue(),
                    String.valueOf(1));
            additional.get(i).getInput().getPart("vuniID").setValue(vuniId);
        }

    }

    /**
     * 构造透传发送的操作
     */
    private void getTransSubmitOperation(ArrayList operationList)
    {
        // Builds the transparent-submit marker: command 28728 with one 255-length string part
        // transFlag and one output holding a 2-length fault, so the code returned for it can be
        // read back; the caller's list gets it last.
        Operation operTmp = new Operation();
        {
            operTmp.setCmdid(TRANS_SUBMIT_CMD);
            Input input = new Input();

            Part part = new Part();
            part.setName("transFlag");
            part.setType("string");
            part.setLength(255);
            part.setValue("NGLCT");

            input.addPart(part);

            operTmp.setInput(input);

            Output out = new Output();

            operTmp.addOutput(out);

            Fault fault = new Fault();
            fault.setLenght(2);
            out.addFault(fault);
        }
        operationList.add(operTmp);
    }

    /**
     * Acts only when the last command is the marker. A non-"0" marker code is copied to the last
     * real command, but only if that command's own code is "0", so a real command error is kept.
     */
    private void getTransSubmitError(ArrayList operationList)
    {
        Operation oper = (Operation) operationList.get(operationList.size() - 1);
        if (oper.getCmdid() == TRANS_SUBMIT_CMD)
        {
            //将透传发送指令从列表中删除
            oper = (Operation) operationList.remove(operationList.size() - 1);
            //获取透传发送指令的返回结果
            if (oper.getOutputCount() > 0 && oper.getOutput(0).getFault(0).getCode() != null
                    && oper.getOutput(0).getFault(0).getCode().equals("0") == false)
            {
                //获取透传命令执行过程中的错误码并赋值
                Operation operLast = (Operation) operationList.get(operationList.size() - 1);
                // A command with no output gets one whose fault code is "", which is not "0", so
                // the marker code is not copied into it; the added output only lets the reads
                // below proceed.
                if (operLast.getOutputCount() == 0)
                {
                    Output output = new Output();
                    Fault fault = new Fault();
                    fault.setCode("");
                    output.addFault(fault);
                    operLast.addOutput(output);
                }
                if (operLast.getOutput(0).getFault(0).getCode().equals("0"))
                {
                    operLast.getOutput(0).getFault(0).setCode(oper.getOutput(0).getFault(0).getCode());
                }
            }
        }
    }

    /**
     * 构造基类通信命令列表中的第二部分
     */
    public ArrayList constructSecdOperation()
    {
        // Builds one VLAN forwarding command per input row tagged
        // NSCMD_SERVICE_ADD_ETHSERVVLANFDB; count rises once per row and is only ever incremented
        // here.
        ArrayList operList = new ArrayList();
        List<RowParams> switchTableRows = TESMsgUtil.getParamRows(this.inputData.getBussinessParams(),
                "NSCMD_SERVICE_ADD_ETHSERVVLANFDB");
        int size = switchTableRows.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = constructVLanSwitchOperation(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SERVICE_ADD_ETHSERVVLANFDB"), switchTableRows.get(i), String.valueOf(count));
            operList.add(operation.clone());
            count++;
        }
        return operList;
    }

    /**
     * Builds the first round in send order: port attributes, service create, source endpoint, sink
     * endpoint.
     */
    public ArrayList constructFirstOperation(SubFunc subFunc)
    {
        // Clears VLAN-tag commands from an earlier call; constructUNIOperation refills additional
        // through addRestVlans.
        this.additional.clear();
        ArrayList operList = new ArrayList();
        {
            List<RowParams> portAtributeRows = TESMsgUtil.getParamRows(this.inputData.getBussinessParams(),
                    "TECMDCODE_SET_ETHPORTATTRIB");
            // Port-attribute commands come first in the round, ahead of the service-create
            // command.
            operList.addAll(TEEthUtil.createSetPortAttriOpers(neid, portAtributeRows));
        }
        RowParams[] rowParam = this.inputData.getBussinessParams().getRowParams();

        // QX mappings 0, 1 and 2 of subFunc serve as the templates for the service-create, UNI and
        // NNI commands.
        Operation operation0 = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
        Operation operation1 = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
        Operation operation2 = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(2).getContent());
        Operation oper0 = constructElineCrtOperation(operation0);
        operList.add(oper0.clone());
        // Rows 1 and 2 are the source and sink endpoints. The last argument goes into vuniID or
        // vnniID: "1" for the source and "2" for the sink, except the UNI-NNI sink, which gets
        // "0". Any direction other than "1" or "2" is handled as NNI-NNI. The port types set here
        // label the VLAN forwarding entries of round two.
        if (this.currentDirection.equals(UNI_NNI))
        {
            Operation oper = constructUNIOperation(operation1, rowParam[1], AUTO_ID1);
            operList.add(oper.clone());
            oper = constructNNIOperation(operation2, rowParam[2], "0");
            operList.add(oper.clone());
            this.srcPortType = PORTTYPE_UNI;
            this.sinkPortType = PORTTYPE_NNI;
        }
        else if (this.currentDirection.equals(UNI_UNI))
        {
            Operation oper = constructUNIOperation(operation1, rowParam[1], AUTO_ID1);
            operList.add(oper.clone());
            // operation1 is filled again for the sink; the source result was already cloned, and
            // every part is rewritten.
            oper = constructUNIOperation(operation1, rowParam[2], AUTO_ID2);
            operList.add(oper.clone());
            this.srcPortType = PORTTYPE_UNI;
            this.sinkPortType = PORTTYPE_UNI;
        }
        else
        {//NNI_NNI
            Operation oper = constructNNIOperation(operation2, rowParam[1], AUTO_ID1);
            operList.add(oper.clone());
            oper = constructNNIOperation(operation2, rowParam[2], AUTO_ID2);
            operList.add(oper.clone());
            this.srcPortType = PORTTYPE_NNI;
            this.sinkPortType = PORTTYPE_NNI;
        }
        return operList;

    }

    /**
     * autoServiceIndex "1" is paired with serviceIndex "3"; the NE's actual index is read from the
     * reply in handleServiceID. Returns a clone of the filled template.
     */
    public Operation constructElineCrtOperation(Operation operation)
    {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", AUTO_ID1);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("serviceID", this.serviceID);
        input.setPartValue("serviceName", this.serviceName);
        input.setPartValue("bpdu", this.BPDU);
        input.setPartValue("ethType", this.ethType);
        return (Operation) operation.clone();
    }

    /**
     * Fills a UNI endpoint command as root. tagid is parsed into VLAN numbers, each written in hex
     * (100 becomes "64") and converted with convertStringToProtolType using tmpID's length, 8. For
     * example, 600 VLANs put 250 into this command and hand the other 350 to addRestVlans; no
     * VLANs give tagNum "0" and tagID tmpID.
     */
    public Operation constructUNIOperation(Operation operation, RowParams row, String auto)
    {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("autoVuniID", AUTO_ID1);
        input.setPartValue("vuniID", auto);
        input.setPartValue("role", ROLE_ROOT);
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subslotid", row.getParam("subslotid").getValue());
        input.setPartValue("portid", row.getParam("portid").getValue());
        List<Integer> vlans = new ArrayList<Integer>(0);
        TEStringUtils.strToNumList(row.getParam("tagid").getValue(), vlans);
        Integer[] tagArray = new Integer[vlans.size()];
        vlans.toArray(tagArray);
        int tag_num = tagArray.length;
        if (tag_num >= 1)
        {
            StringBuffer tagbuffer = new StringBuffer();
            // 一条指令最多下发250个VLAN
            if (tag_num <= MAX_VLANS)
            {

                for (int i = 0; i < tagArray.length; i++)
                {
                    String tempID = Integer.toHexString(tagArray[i]);
                    tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, tmpID.length()));
                }
                input.setPartValue("tagNum", String.valueOf(tag_num));
                input.setPartValue("tagID", tagbuffer.toString());
            }
            else
            {
                //本指令只带前250个VLAN
                for (int i = 0; i < MAX_VLANS; i++)
                {
                    String tempID = Integer.toHexString(tagArray[i]);
                    tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID, tmpID.length()));
                }
                input.setPartValue("tagNum", String.valueOf(MAX_VLANS));
                input.setPartValue("tagID", tagbuffer.toString());
                //其余VLAN生成额外的新增VTag属性指令
                addRestVlans(row, tagArray);
            }

        }
        else
        {
            input.setPartValue("tagNum", DEFAULT_VALUE);
            input.setPartValue("tagID", tmpID);
        }

        return (Operation) operation.clone();
    }

    /**
     * 此方法用于为超出250个的VLAN补充追加vtag的指令
     * @param row 端口参数
     * @param additionalstr 全部VLAN
     * @return 额外需要下发的指令
     */
    private List<Operation> addRestVlans(RowParams row, Integer[] additionalstr)
    {
        // Callers pass more than MAX_VLANS tags, since the tail array below would otherwise have
        // negative size. Tags from index 250 on are split into blocks of 250 plus one for the
        // rest; for example, 350 leftovers give commands of 250 and 100. vuniID holds slot+port as
        // a placeholder that setVUNI later replaces. The template is cloned after each fill, so
        // every command keeps its own tagNum and tagID.
        if (null == additionalstr || additionalstr.length == 0)
        {
            return this.additional;
        }
        String slotid = row.getParam("slotid").getValue();
        String portid = row.getParam("portid").getValue();
        Integer[] todeal = new Integer[additionalstr.length - MAX_VLANS];
        System.arraycopy(additionalstr, MAX_VLANS, todeal, 0, todeal.length);
        //该方法功能为追加Vtag属性
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_ADD_ETHVUNITAG");
        Input input = operation.getInput();
        input.setPartValue("vuniID", "".concat(slotid).concat(portid));
        //每250个VLAN生成一条指令
        int remainder = todeal.length % MAX_VLANS;
        int fullBlocks = todeal.length / MAX_VLANS;
        for (int blockIndex = 0; blockIndex < fullBlocks; blockIndex++)
        {
            StringBuffer tag_buffer = new StringBuffer();
            for (int k = MAX_VLANS * blockIndex; k < MAX_VLANS * blockIndex + MAX_VLANS; k++)
            {
                String tempID = Integer.toHexString(todeal[k]);
                tag_buffer.append(TEStringUtils.convertStringToProtolType(tempID, tmpID.length()));
            }
            input.setPartValue("tagNum", String.valueOf(MAX_VLANS));
            input.setPartValue("tagID", tag_buffer.toString());
            this.additional.add((Operation) operation.clone());
        }
        //如果有余数，处理余数
        if (0 != remainder)
        {
            StringBuffer tag_buffer = new StringBuffer();
            for (int k = MAX_VLANS * fullBlocks; k < MAX_VLANS * fullBlocks + remainder; k++)
            {
                String tempID = Integer.toHexString(todeal[k]);
                tag_buffer.append(TEStringUtils.convertStringToProtolType(tempID, tmpID.length()));
            }
            input.setPartValue("tagNum", String.valueOf(remainder));
            input.setPartValue("tagID", tag_buffer.toString());
            this.additional.add((Operation) operation.clone());
        }

        return this.additional;
    }

    /**
     * Fills an NNI endpoint command as root, copying carrier type and three carrier IDs from the
     * row's carrierType, carrier1, carrier2 and carrier3.
     */
    public Operation constructNNIOperation(Operation operation, RowParams row, String auto)
    {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", AUTO_ID2);
        input.setPartValue("serviceIndex", AUTO_SERVICEINDEX);
        input.setPartValue("autoVnniID", AUTO_ID1);
        input.setPartValue("vnniID", auto);
        input.setPartValue("role", ROLE_ROOT);
        input.setPartValue("carrierType", row.getParam("carrierType").getValue());
        input.setPartValue("carrierID1", row.getParam("carrier1").getValue());
        input.setPartValue("carrierID2", row.getParam("carrier2").getValue());
        input.setPartValue("carrierID3", row.getParam("carrier3").getValue());
        return (Operation) operation.clone();
    }

    /**
     * Builds one forwarding entry: serviceIndex is the ID taken from the create reply, the in/out
     * interface types come from srcPortType and sinkPortType, and vlanFwdID is "0" with its auto
     * flag "1".
     */
    public Operation constructVLanSwitchOperation(Operation operation, RowParams row, String auto)
    {
        Input input = operation.getInput();
        input.setPartValue("autoServiceIndex", "0");
        input.setPartValue("serviceIndex", this.serviceID);
        input.setPartValue("autoVlanFwdID", AUTO_ID1);
        input.setPartValue("vlanFwdID", TEMP_ID_VALUE);
        input.setPartValue("autoInLogicInfID", "0");
        input.setPartValue("inLogicInfID", row.getParam("inLogicInfID").getValue());
        input.setPartValue("inLogicInfType", this.srcPortType);
        input.setPartValue("inVlanID", row.getParam("srcVlanID").getValue());
        input.setPartValue("autoOutLogicInfID", "0");
        input.setPartValue("outLogicInfID", row.getParam("outLogicInfID").getValue());
        input.setPartValue("outLogicInfType", this.sinkPortType);
        input.setPartValue("outVlanID", row.getParam("sinkVlanID").getValue());
        return (Operation) operation.clone();
    }

    /**
     * 
     * 第一部分指令的返回结果处理，此处处理之后再建立对应关系  
     * 
     *@param operationList 列表
     *@return 第一部分指令中非0的错误码，全部成功时为"0"
     */
    public String handleServiceID(ArrayList operationList)
    {
        // Scans every first-round reply and returns the last non-"0" fault code; for example,
        // codes "0", "5", "0", "7" give "7". serviceID and vuniMap are cleared first, so after a
        // failed create, serviceID stays empty.
        Operation oper = null;
        Output output = null;
        String slotid = "";
        String portid = "";
        this.serviceID = "";
        this.vuniMap.clear();

        String actualCode = "0";
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            oper = (Operation) operationList.get(i);
            output = oper.getOutput(0);
            if (!"0".equals(output.getFault(0).getCode()))
            {
                actualCode = output.getFault(0).getCode();
            }

            //单站port上已经绑定过vuni的处理情况
            if ("NSCMD_SERVICE_ADD_ETHVUNI_EX".equalsIgnoreCase(oper.getName()))
            {
                slotid = oper.getInput().getPartValue("slotid");
                portid = oper.getInput().getPartValue("portid");
                if (!"".equals(slotid) && !"".equals(portid))
                {
                    // The key is slot+port, the same form addRestVlans writes as a placeholder,
                    // mapped to the VUNI ID the NE returned.
                    this.vuniMap.put("".concat(slotid).concat(portid), output.getPartValue("vuniID"));
                }
            }
            if (oper.getName().equalsIgnoreCase("NSCMD_SERVICE_CRT_ETHSERV")
                    && oper.getOutput(0).getFault(0).getCode().equals("0"))
            {
                this.serviceID = oper.getOutput(0).getPartValue("serviceIndex");
            }

        }
        return actualCode;
    }

    /**
     * ifType "1" reads vuniMap and any other number reads vnniMap; a missing key gives null, and a
     * non-numeric type throws.
     */
    private String getActualIfID(String ifId, String ifType)
    {
        if (1 == Integer.valueOf(ifType))
        {
            return this.vuniMap.get(ifId);
        }
        else
        {
            return this.vnniMap.get(ifId);
        }
    }
}
