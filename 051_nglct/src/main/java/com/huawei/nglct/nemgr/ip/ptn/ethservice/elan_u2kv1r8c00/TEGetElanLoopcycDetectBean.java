/*
 * Queries the ELAN loop cycle-detection settings, then for each returned entry fetches its
 * detection results and attaches the latest result per VLAN. performBussinessProcess runs the
 * base-class pipeline: decrypt input, build and send operations, handle responses, encrypt and
 * adjust output, and optionally write an operation log. handleMessage rewrites each entry's hex
 * CVLAN list into decimal ranges with parseVlanList and builds a key from the entry with
 * getGetElanLoopcycDetectMap. It then sends the result queries through
 * getGetElanLoopcycDetectResult and formats them with getNearestResult. Those last two share
 * operationList2, so the result queries must be sent before getNearestResult reads it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 查询ELAN环路周期检测配置及最近一次检测结果
 */
public class TEGetElanLoopcycDetectBean extends TECommonWriteLogBean {
    /**
     * 查询环路检测结果时下发的网元对象消息列表
     */
    protected ArrayList operationList2 = null;

    /**
     * performBussinessProcess业务处理，包括：组装Datainterface、构造Operation消息、发送消息
     * 、处理响应消息、生成业务返回消息等。
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能ID
     * @param inputData
     *            用户输入数据
     * @param memeryData
     *            内存数据
     * @param user
     *            操作用户名
     * @param ipAddress
     *            操作用户IP地址
     * @return 返回数据，异常时为null
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception in the steps below is logged and turns the whole call into null, so
        // callers get either full output or null.
        try {
            this.inputData = inputData;
            this.neid = neid;
            this.subfunc = subFunc;
            // 参数解密
            decryptParamForInputData(inputData);

            // 构造初始返回数据
            outputData = new Datainterface();

            // 对输入输出参数进行调整
            modifyInputParams();

            // 生成操作消息队列
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // 若无对象，则返回
            if (null == operationList || operationList.size() == 0) {
                // With no operations nothing is sent, and the success message for code 0 is
                // returned without logging or setNeIdParams.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // A nonzero code skips handleMessage and becomes the output's error message; the
            // output is still encrypted and adjusted, and may still be logged.
            int result1 = sendMessage(neid);

            if (result1 == 0) {
                // 处理响应消息
                handleMessage(neid, operationList, subFunc);
            } else {
                // 消息返回失败
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result1));
            }

            // 对输出参数进行加密
            encryptParamForOutputData();

            modifyOutputParams();
            // 获取业务记录日志的标识
            Param isLogFlagParam1 = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam1 != null && isLogFlagParam1.getValue().equals("0")) {
                this.isLogFlag = false;
            }
            // 如果记录日志标识位为true则写日志
            if (this.isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // 记录日志并返回
            TELogFactory.getNormalLogger().error("TEGetElanLoopcycDetectBean performBussinessProcess fail!", e);
            return null;
        }
        // 生成返回消息头
        setNeIdParams();
        return outputData;
    }

    /**
     * 响应消息处理, 将CVLAN列表转换为10进制形式，并附加各VLAN最近一次的环路检测结果
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            消息列表
     * @param subfunc
     *            子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 往返回消息中插入消息体
        outputData.setBussinessParams(new BussinessParams());
        // 设置错误码，没有错误就用默认编码构造一个
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // Walks every output of every sent operation, but only outputs that carry cvlannum are
        // changed.
        int iLength = operationList.size();
        Operation oper;
        Output[] outputs;
        for (int i = 0; i < iLength; i++) {

            oper = (Operation) operationList.get(i);
            outputs = oper.getOutput();
            int jLength = outputs.length;
            for (int j = 0; j < jLength; j++) {
                if (outputs[j].getPartValue("cvlannum") != null) {
                    // cvlannum gives how many 4-character hex fields parseVlanList reads from
                    // cvlanlist.
                    int cvlannum = Integer.parseInt(outputs[j].getPartValue("cvlannum"));
                    String vlanList = outputs[j].getPartValue("cvlanlist");
                    String vlan = parseVlanList(vlanList, cvlannum, 4);
                    // The hex list is replaced in place; for example, cvlannum 3 with
                    // "000100020005" becomes "1-2,5".
                    outputs[j].setPartValue("cvlanlist", vlan);

                    // The list holds one key when the entry has serviceindex, logicalinterfacetype
                    // and logicalinterfaceid, and is empty otherwise.
                    List resList = getGetElanLoopcycDetectMap(neid, outputs[j]);
                    if (resList != null) {
                        // Sends one result query per key. periodloopresult is added only when that
                        // send returns 0, so after a failed send the entry has no such part.
                        int result = getGetElanLoopcycDetectResult(neid, resList);
                        if (result == 0) {
                            Part resultpart = new Part();
                            resultpart.setName("periodloopresult");
                            resultpart.setValue(getNearestResult());
                            outputs[j].addPart(resultpart);
                        }
                    }
                }
            }
        }
        // The base handling runs after these edits, so it sees the decimal lists and the added
        // result parts.
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Builds "vlanid-loopResult-status;" for each VLAN, taking from operationList2's outputs the
     * one with the latest time. Example: outputs for VLAN 10 at T1 and T3 and for VLAN 20 at T2
     * give "10-<result at T3>-<status at T3>;20-<result at T2>-<status at T2>;".
     */
    private String getNearestResult() {

        StringBuffer result = new StringBuffer();
        int iLength = operationList2.size();
        Operation oper;
        Output[] outputs;
        Calendar currenttime;
        for (int i = 0; i < iLength; i++) {

            oper = (Operation) operationList2.get(i);
            outputs = oper.getOutput();

            String time;
            // VLANs already written are tracked per operation, so a VLAN seen in two result
            // operations is written once for each.
            List vlanList = new ArrayList();

            int jLength = outputs.length;
            for (int j = 0; j < jLength; j++) {
                time = outputs[j].getPartValue("time");
                // Outputs without a time, or whose time does not parse, cannot start a VLAN's
                // search.
                if (time != null) {
                    currenttime = TEDateUtils.byteStrToCalendar(time);
                    if (null == currenttime || null == currenttime.getTime()) {
                        continue;
                    }
                    long j_tmpCurrenttime = currenttime.getTime().getTime();
                    int j_vlanid = Integer.parseInt(outputs[j].getPartValue("vlanid"));
                    int latesttime = j;

                    if (!vlanList.contains(j_vlanid)) {
                        vlanList.add(j_vlanid);

                        for (int k = 0; k < outputs.length; k++) {
                            // Every output's vlanid is parsed here, including outputs without a
                            // time. A missing or non-numeric vlanid throws, and
                            // performBussinessProcess then returns null.
                            int k_vlanid = Integer.parseInt(outputs[k].getPartValue("vlanid"));
                            if (k != j && k_vlanid == j_vlanid) {
                                time = outputs[k].getPartValue("time");
                                if (time != null) {
                                    currenttime = TEDateUtils.byteStrToCalendar(time);
                                    if (null == currenttime || null == currenttime.getTime()) {
                                        continue;
                                    }
                                    long k_tmpcurrenttime = currenttime.getTime().getTime();
                                    // Only a strictly later time replaces the pick, so on equal
                                    // times the earliest output in array order wins.
                                    if (j_tmpCurrenttime < k_tmpcurrenttime) {
                                        latesttime = k;
                                        j_tmpCurrenttime = k_tmpcurrenttime;
                                    }
                                }
                            }

                        }
                        result.append(outputs[latesttime].getPartValue("vlanid")).append("-");
                        result.append(outputs[latesttime].getPartValue("loopResult")).append("-");
                        result.append(outputs[latesttime].getPartValue("status")).append(";");
                    }

                }
            }
        }

        return result.toString();
    }

    private int getGetElanLoopcycDetectResult(int neid, List resList) {
        // operationList2 is replaced on each call, so getNearestResult reads only the queries for
        // the current entry.
        operationList2 = new ArrayList();
        LoopCycDetect loopCycDetect;
        Operation aoperation;
        // 输入参数设置
        Input input1;
        for (int i = 0; i < resList.size(); i++) {
            loopCycDetect = (LoopCycDetect) resList.get(i);
            aoperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETH_GET_ELAN_LOOP_CYCDETECT_RESULT");
            input1 = aoperation.getInput();
            input1.setPartValue("serviceindex", loopCycDetect.getServiceindex());
            input1.setPartValue("logicalinterfacetype", loopCycDetect.getLogicalinterfacetype());
            input1.setPartValue("logicalinterfaceid", loopCycDetect.getLogicalinterfaceid());
            operationList2.add(aoperation);
        }
        // Returns the send code; handleMessage reads the result outputs only when it is 0.
        return sendMessage(neid, operationList2);
    }

    private List getGetElanLoopcycDetectMap(int neid, Output output) {
        List resList = new ArrayList();

        String serviceindex = output.getPartValue("serviceindex");
        String logicalinterfacetype = output.getPartValue("logicalinterfacetype");
        String logicalinterfaceid = output.getPartValue("logicalinterfaceid");

        if (serviceindex != null && logicalinterfacetype != null && logicalinterfaceid != null) {
            resList.add(new LoopCycDetect(serviceindex, logicalinterfacetype, logicalinterfaceid));
        }

        return resList;
    }

    /**
     * 将CVlan16进制形式转化为10进制列表形式：1-4,6,7,9,12,14,400-410
     * 
     * @param valueStr
     *            16进制CVLAN列表字符串
     * @param tagnum
     *            VLAN个数，否则转换会出错，比如00000000000000000000,此处会打印不相干的，把全是0的输出去掉太冒险
     * @param interval
     *            每一条VLAN在16进制列表中占的字符
     * @return 10进制形式：xxx-xxx,xxx,xxx,xxx-xxx...
     */
    public static String parseVlanList(String valueStr, int tagnum, int interval) {

        // Null or empty input, or tagnum 0, gives an empty result. Otherwise valueStr must hold at
        // least tagnum*interval characters, or substring throws.
        if (valueStr == null || valueStr.length() == 0 || tagnum == 0) {
            return "";
        }
        ArrayList<Integer> strList10 = new ArrayList<Integer>();
        int index = 0;

        for (int i = 0; i < tagnum; i++) {
            // Each field is read as hex; for example, "0190" is 400. A field equal to 0 is
            // dropped.
            int tmp = Integer.parseInt(valueStr.substring(index, index + interval), 16);

            if (tmp != 0) {
                strList10.add(tmp);
            }
            index += interval;
        }

        ArrayList<ArrayList<Integer>> allList = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> dstlist10 = new ArrayList<Integer>();
        int size = strList10.size();

        int pathNum;
        for (int i = 0; i < size; i++) {
            pathNum = strList10.get(i);

            // A new run starts when the value is not last+1. Runs are not sorted, so 5 then 4
            // gives "5,4", and a repeated 3 gives "3,3".
            if (!dstlist10.isEmpty() && ((dstlist10.get(dstlist10.size() - 1)) + 1 != pathNum)) {
                allList.add(dstlist10);
                dstlist10 = new ArrayList<Integer>();
                dstlist10.add(pathNum);
            } else {
                dstlist10.add(pathNum);
            }
            // The final run is flushed when the last value is reached; nothing is added when no
            // value was kept.
            if (i == size - 1) {
                allList.add(dstlist10);
            }
        }

        int size1 = 0;
        StringBuilder strBuilder10 = new StringBuilder();
        size1 = allList.size();
        for (int i = 0; i < size1; i++) {
            dstlist10 = allList.get(i);
            // One-value runs print alone and longer runs as first-last; for example, 1,2,3,6
            // builds ",1-3,6" before the leading comma is cut.
            if (dstlist10.size() == 1) {

                strBuilder10.append(",");
                strBuilder10.append(dstlist10.get(0));
            } else {

                strBuilder10.append(",");
                strBuilder10.append(dstlist10.get(0));
                strBuilder10.append("-");
                strBuilder10.append(dstlist10.get(dstlist10.size() - 1));
            }
        }
        // The leading comma is removed here; if every entry was 0, the builder is empty and
        // "" is returned.
        if (strBuilder10.length() == 0) {
            return "";
        }
        return strBuilder10.toString().substring(1, strBuilder10.toString().length());
    }

}
