/*
 * Queries an NE's TE links and turns the replies into display rows. performBussinessProcess sends
 * the operation at index 2 on its own to read the node ID into nodeID. It then removes that
 * operation, appends the EX2 OTN TE link query and sends the rest with a longer timeout. The
 * overridden four-argument handleMessage runs two steps before the parent turns the operations
 * into outputData rows. handleOTNTELink builds the OTN bandwidth strings, and
 * addLinkSignalTypeForOCH sets the OCH signal types. After that it drops filtered rows and fills
 * in source and sink IPs, slot, board and port names. isAlarmSuppress and isLogFlag are set from
 * the first input row and read later in the same request.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TELIMTeLink extends TENEExplorerBean {

    /**
     * Link flag for an extension link. handleMessage also uses it as the default when a row has no
     * linkflag.
     */
    private static final int LINK_FLAG_FIU = 1;

    /**
     * Link flag for a fiber link; it is the only value for which isFiberTeLink returns true.
     */
    private static final int LINK_FLAG_MLSHEL = 3;

    /**
     * Written to linksignaltype by addLinkSignalTypeForOCH for fiber links.
     */
    private static final int LINK_SIGNAL_TYPE_OCH = 11;

    /**
     * Written to linksignaltype by addLinkSignalTypeForOCH for every non-fiber link flag.
     */
    private static final int LINK_SIGNAL_TYPE_OMSOTS = 12;

    /**
     * 是否屏蔽级联链路
     */
    private boolean isAlarmSuppress = false;

    /**
     * 是否打印操作日志
     */
    private boolean isLogFlag = true;

    /**
     * Hex node ID read from the separate node ID query. handleMessage converts it to an IP string
     * and writes it as the sourcenode of every kept row, so it must be set before rows are
     * processed.
     */
    private String nodeID;

    /**
     * 判断是不是光纤链路，不是光纤链路就是拓展链路<br/>
     *
     * @param linkFlag：FIU表示拓展链路，MLSHEL表示光纤链路
     * @return true: 光纤链路；false：拓展链路
     */
    public static boolean isFiberTeLink(int linkFlag) {
        return linkFlag == LINK_FLAG_MLSHEL;
    }

    /**
     * 判断是否屏蔽了带外baseband拓展类型的链路<br/>
     * 1)开级联屏蔽，2）不是UFIU和MLSHEL,3)是带外baseband拓展链路
     *
     * @param isAlmSupress : true开级联屏蔽，false：关级联屏蔽
     * @param linkFlag     : FIU表示拓展链路，MLSHEL表示光纤链路
     * @return true：设置了级联屏蔽且不是光纤和拓展链路，false：不需要过滤
     */
    public static boolean isAlarmSuppressAndTeLink(boolean isAlmSupress, int linkFlag) {
        // Example: with suppression on, flags 1 and 3 give false so the row is kept, while flag 2
        // gives true so it is dropped. With suppression off the result is always false.
        return isAlmSupress && ((linkFlag != LINK_FLAG_FIU) && (linkFlag != LINK_FLAG_MLSHEL));
    }

    /**
     * 重写父类的handleMessage方法
     *
     * @param neid                int 网元ID
     * @param operationList       ArrayList list
     * @param subfunc             SubFunc 子功能对象
     * @param filterErrorCodeList ArrayList 要求过滤出来的错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Runs before super.handleMessage so the added maxwave, maxnoprotectwave and
        // linksignaltype parts are already on the outputs when the parent serializes them.
        handleOTNTELink(operationList); // 对OTN拓展链路进行字段适配处理
        addLinkSignalTypeForOCH(operationList);

        // 调用父类方法中对operationList序列化
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        RowParams rowparams = null;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // The row count is re-read on every pass and i advances only when a row is kept. After
        // removeRowParams(i) the next row shifts into slot i and is checked without skipping.
        for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); ) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if ((null == rowparams) || (0 == rowparams.getParamCount())) {
                i++;
                continue;
            }

            // Rows with an empty sink node are removed rather than shown.
            if ("".equals(rowparams.getParam("sinknode").getValue())) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            // 将源、宿节点ID转换为IP字符串格式
            rowparams.getParam("sourcenode").setValue(TEASONCommon.hexConvertIPStr(nodeID));
            rowparams.getParam("sinknode").setValue(TEASONCommon.hexConvertIPStr(rowparams.getParam("sinknode").getValue()));

            // Placeholders are added first so the later setValue calls on these names have a param
            // to write to.
            rowparams.addParam(new Param("slotid", ""));
            rowparams.addParam(new Param("boardname", ""));
            rowparams.addParam(new Param("port", ""));
            rowparams.addParam(new Param("portname", ""));

            // Defaults to 1 when linkflag is missing or empty, so such rows pass the suppression
            // check below.
            int linkflag = 1;
            if ((null != rowparams.getParam("linkflag")) && (!"".equals(rowparams.getParam("linkflag").getValue()))) {
                linkflag = Integer.parseInt(rowparams.getParam("linkflag").getValue());
            }

            // sourceSlotid and portid are parsed before the suppression checks, so even a row that
            // is later dropped needs numeric values here. The NM-numbered slot is used for every
            // lookup below.
            int slotid = TEBoardUtil.subrackIDNEToNM(Integer.valueOf(rowparams.getParam("sourceSlotid").getValue()));

            int portid = Integer.valueOf(rowparams.getParam("portid").getValue());

            // Dropped only when suppression is on and the flag is neither 1 nor 3.
            if (isAlarmSuppressAndTeLink(isAlarmSuppress, linkflag)) {
                // 级联屏蔽时，屏蔽掉带外baseband拓展链路
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            // 当打开级联屏蔽时，屏蔽波分维护链路
            if (isAlarmSuppress && (null != rowparams.getParam("linksignaltype"))
                && "65534".equals(rowparams.getParam("linksignaltype").getValue())) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            // For OTN rows this moves the bandwidth strings into maxpath/availablepath; all other
            // rows get "-" there.
            handleLinkBandParameter(rowparams);
            // 获取机框名称
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // subrackname is added only when the lookup returns a non-empty name.
            if (!"".equals(subrackname)) {
                rowparams.addParam(new Param("subrackname", subrackname));
            }

            rowparams.getParam("slotid").setValue(String.valueOf(slotid));

            // The board type is looked up by NE and NM slot, then mapped to its display name. The
            // same type is reused for the port name lookup.
            rowparams.getParam("boardname").setValue(
                mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotid)));

            rowparams.getParam("port").setValue(String.valueOf(portid));
            rowparams.getParam("portname").setValue(
                mgr.getPortName(neid, slotid, mgr.getBoardType(neid, slotid), portid));
            i++;
        }
    }

    /**
     * 链路类型和链路信号类型设置适配
     *
     * @param operationList 操作列表
     */
    public static void addLinkSignalTypeForOCH(ArrayList operationList) {
        // The size is read once, which holds because this loop only adds parts and never changes
        // the list.
        int m = operationList.size();
        for (int i = 0; i < m; i++) {
            Operation oper = (Operation) operationList.get(i);
            if (oper.getName().startsWith("NSCMD_ION_LIM_GET_OCH_TELINK_USPV1R7")) {
                int n = 0;
                // Only the first fault code of output 0 is checked. When it is 0, every output of
                // the operation gets a linksignaltype part, and each output must carry a numeric
                // linkflag.
                int errorCode = Integer.valueOf(oper.getOutput(n).getFault(0).getCode());
                if (0 == errorCode) {
                    n = oper.getOutputCount();
                    for (int j = 0; j < n; j++) {
                        // 设置链路信号级别，11：OCH 12：OMS/OTS
                        Part part = new Part();
                        part.setName("linksignaltype");
                        // 链路类型：MLSHEL表示光纤链路，其他为拓展链路
                        if (isFiberTeLink(Integer.parseInt(oper.getOutput(j).getPart("linkflag").getValue()))) {
                            part.setValue(String.valueOf(LINK_SIGNAL_TYPE_OCH));
                        } else {
                            part.setValue(String.valueOf(LINK_SIGNAL_TYPE_OMSOTS));
                        }
                        oper.getOutput(j).addPart(part);
                    }
                }
            }
        }
    }

    /**
     * OTN和L2帮定组成通道后，Maxbw和MaxUnProtBw是波道信息不可用，单独处理OTN TeLink
     * <br>
     *
     * @param rowparams TeLink行参数
     */
    protected void handleLinkBandParameter(RowParams rowparams) {
        // Every row gets maxpath and availablepath set to "-". When maxnoprotectwave is non-empty
        // (handleOTNTELink sets it), the wave values move to the path columns and the wave columns
        // become "-". Example: maxwave "ODU2:4" becomes maxpath "ODU2:4".
        rowparams.addParam("maxpath", "-");
        rowparams.addParam("availablepath", "-");
        if ((null != rowparams.getParam("maxnoprotectwave")) && (!"".equals(rowparams.getParam("maxnoprotectwave").getValue()))) {
            rowparams.getParam("maxpath").setValue(rowparams.getParam("maxwave").getValue());
            rowparams.getParam("availablepath").setValue(rowparams.getParam("maxnoprotectwave").getValue());
            rowparams.getParam("maxwave").setValue("-");
            rowparams.getParam("availablewave").setValue("-");
        }
    }

    /**
     * 重写父类的performBussinessProcess方法
     *
     * @param neid        int 网元ID
     * @param subFunc     SubFunc 子功能对象
     * @param inputData   Datainterface 输入中间数据对象
     * @param memeryData  Datainterface 内存数据结构体对象
     * @param user        操作者用户名
     * @param ipAddress   操作的ip地址
     * @return Datainterface 中间数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
                                                 String ipAddress) {
        // Only the first input row is read, and "true" in any letter case turns suppression on.
        if (inputData.getBussinessParams().getRowParamsCount() > 0) { // 输入字段包含屏蔽字段获取屏蔽字段
            Param alarmsuppress = inputData.getBussinessParams().getRowParams(0).getParam("almsuppress");
            if ((null != alarmsuppress) && "true".equalsIgnoreCase(alarmsuppress.getValue())) {
                isAlarmSuppress = true;
            }
        }

        try {
            // Stores this request on the inherited fields that sendMessage, handleMessage and
            // writeLog read.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();

            // 根据输入数据结构体生成命令
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // A null or empty operation list ends the request with the message for code 0 and
            // sends nothing to the NE.
            if ((null == operationList) || (operationList.size() == 0)) {
                // 构造错误描述
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }

            int result = 0;

            ArrayList tempOperList = new ArrayList();
            // The operation at index 2 is the node ID query. It is sent alone first so nodeID is
            // known before the rows are processed, which means the list must hold at least three
            // operations.
            tempOperList.add(operationList.get(2));
            result = sendMessage(neid, tempOperList);
            if (result != 0) {
                // 构造错误描述
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            Operation queryNodeIDCMD = (Operation) operationList.get(2);
            // If the node ID query failed, the parent handles just that operation with the filter
            // codes. nodeID is still read from its output afterwards.
            if (0 != Integer.parseInt(queryNodeIDCMD.getOutput(0).getFault(0).getCode())) {
                super.handleMessage(neid, tempOperList, subfunc, getFilterErrorCodeList());
            }
            nodeID = queryNodeIDCMD.getOutput(0).getPartValue("nodeID");

            // 删除已单独下发的节点ID查询命令
            operationList.remove(2);

            // 追加查询OTNTELINK的NSCMD_ION_LIM_GET_OTN_TELINK_EX2命令
            Operation operationold = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_OTN_TELINK_EX2");
            // When EX2 cannot be created, the error is logged and the remaining operations are
            // still sent.
            if (null != operationold) {
                operationList.add(operationold);
            } else {
                TELogFactory.getNormalLogger().error("The old operate not be found!");
            }

            // Raises the inherited timeout for the larger TE link batch sent next.
            super.TIME_OUT = 120;
            // 调用TENECommMgr的sendCommand方法与网元通信：
            result = sendMessage(neid, operationList);
            // Row building runs only when the whole batch succeeds; otherwise only an error
            // message is set.
            if (result == 0) {
                // 对operationList序列化，保持输出的业务数据集为一级
                handleMessage(neid, operationList, subFunc);
            } else {
                // 构造错误描述
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 判断参数isLogFlag是否等于0 （等于0：表示不打印操作日志；要序列化后在打印操作日志）
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // A value of "0" in the first input row's isLogFlag disables the operation log. It is
            // read after handling so the log can include the serialized output.
            if ((isLogFlagParam != null) && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }

            // 打印操作日志
            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            // Any exception in this process makes the method return null instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }

    /**
     * 对OTN拓展链路进行字段适配处理
     *
     * @param operationList 操作列表
     */
    private void handleOTNTELink(ArrayList operationList) {
        // Works on the first OTN TE link query whose output 0 has fault code 0. For each output it
        // joins signaltypeK:maxbwK and signaltypeK:maxunprotbwK for K below oduknum with "/".
        // Example: oduknum 2 with ODU2/4 and ODU0/8 gives maxwave "ODU2:4/ODU0:8". payloadType is
        // also replaced by payloadTypeExt.
        Output output;
        Operation oper;
        int errorCode;
        Part part = null;
        StringBuilder sb1;
        StringBuilder sb2;
        String signalType;
        int m = operationList.size();
        for (int i = 0; i < m; i++) {
            oper = (Operation) operationList.get(i);
            int index = 0;
            // The prefix matches both the EX2 and EX3 names, so whichever successful one comes
            // first in the list is used.
            if (oper.getName().startsWith("NSCMD_ION_LIM_GET_OTN_TELINK")) {
                if (oper.getName().equals("NSCMD_ION_LIM_GET_OTN_TELINK_EX3")) {
                    // 记录EX3命令所在的索引
                    index = i;
                }
                int n = 0;
                errorCode = Integer.valueOf(oper.getOutput(n).getFault(0).getCode()).intValue();
                if (0 == errorCode) {
                    n = oper.getOutputCount();
                    for (int j = 0; j < n; j++) {
                        output = oper.getOutput(j);
                        sb1 = new StringBuilder();
                        sb2 = new StringBuilder();
                        // oduknum must be numeric, because it sets how many indexed
                        // signaltype/maxbw/maxunprotbw parts are read.
                        int odukNum = Integer.valueOf(output.getPartValue("oduknum"));
                        for (int k = 0; k < odukNum; k++) {
                            signalType = output.getPartValue("signaltype" + k);
                            sb1.append(signalType).append(":").append(output.getPartValue("maxbw" + k) + "/");
                            sb2.append(signalType).append(":").append(output.getPartValue("maxunprotbw" + k) + "/");
                        }

                        part = new Part();
                        part.setName("maxwave");
                        // Trims the trailing "/". If oduknum is 0 the builder is empty, and
                        // the value stays empty.
                        part.setValue(sb1.length() > 0 ? sb1.substring(0, sb1.length() - 1) : "");
                        output.addPart(part);

                        part = new Part();
                        part.setName("maxnoprotectwave");
                        part.setValue(sb2.length() > 0 ? sb2.substring(0, sb2.length() - 1) : "");
                        output.addPart(part);

                        output.setPartValue("payloadType", output.getPartValue("payloadTypeExt"));
                    }

                    // 已有可用结果时，去掉后面的EX2命令
                    for (int j = operationList.size() - 1; j > i; j--) {
                        oper = (Operation) operationList.get(j);
                        if (oper.getName().equals("NSCMD_ION_LIM_GET_OTN_TELINK_EX2")) {
                            if (i == j) {
                                operationList.remove(index);
                            } else {
                                operationList.remove(j);
                            }
                            break;
                        }
                    }
                    // The scan stops after the first successful OTN query, while a failed one lets
                    // it go on to later commands.
                    break;
                }
            }
        }
    }

    /**
     * 设置过滤错误码列表
     *
     * @return ArrayList 错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on every call and passed to the parent handling as the error codes
        // to filter.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(40544 // 查询结果为空
        ));
        errorCodeList.add(new Integer(40640 // 查询结果为空
        ));
        errorCodeList.add(new Integer(37898 // 命令不支持
        ));
        return errorCodeList;
    }
}
