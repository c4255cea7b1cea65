/*
 * Queries one network element for its active cross-connections, both plain ones and ones that
 * belong to SNCP protection pairs, and returns them as rows of a Datainterface.
 * performBussinessProcess drives the flow: doQueryEXC sends the cross-connection query and then
 * the protection-pair query, and dealWithExc and dealWithSNCP turn each active reply into a row
 * appended to outputData, while failures collect in rowErrorList. The rows are then cached as
 * ExcResourceKey entries, mirror-image one-way rows are merged into one two-way row, and board,
 * port and subrack names are filled in from the configuration data, dropping rows whose slot holds
 * no board. Every step reads or rewrites the same outputData rows, so the order of these calls
 * matters.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcResourceKey;
import com.huawei.nglct.nemgr.ngwdm.exc.TEExcCacheDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps per-request state in instance fields (neName, operList, rowErrorList) alongside the bean's
 * neid and outputData, which the methods below read and write in turn.
 */
public class TEDeleteQueryBean extends TENEExplorerBean {

    private static final String FLAG = "flag";

    private static final String SRC_SUBRACKNAME = "sourceSubrackName";// 源机框名
    private static final String SRC_SLOT = "sourceSlot";// 源槽位
    private static final String SRC_BOARD_NAME = "srcBoardName";// 源单板名
    private static final String ODU_FLEX_SLOT = "oduflexslot";// oduflex槽位
    private static final String ODU_FLEX_SERVICE_TYPE = "oduflexsevtype";// oduflex时隙类型
    private static final String ODU_FLEX_SERVICE_RATE = "oduflexsevrate";// oduflex速率
    private static final String SRC_PORT_NO = "sourcePort";// 源端口号
    private static final String SRC_PORT_NAME = "srcPortName";// 源端口名
    private static final String SRC_PATH_NO = "sourcePath";// 源路径号
    private static final String SNK_SUBRACKNAME = "sinkSubrackName";// 宿机框名
    private static final String SNK_SLOT = "sinkSlot";// 宿槽位
    private static final String SNK_BOARD_NAME = "snkBoardName";// 宿单板名
    private static final String SNK_PORT_NO = "sinkPort";// 宿端口号
    private static final String SNK_PORT_NAME = "snkPortName";// 宿端口名
    private static final String SNK_PATH_NO = "sinkPath";// 宿路径号
    private static final String LEVEL_TYPE = "serviceType";// 交叉级别
    private static final String SERVICE_SOURCE = "serviceSource";// 交叉来源
    private static final String PROTECT_ID = "pgno";// 保护对号
    private static final String DIRECTION = "direction";// 方向
    private static final String ISPROTECT = "isProtect";
    /**
     * Both connectStatus (cross-connection replies) and protectStatus (protection-pair replies)
     * are compared to this string; a reply carrying any other value produces no row.
     */
    private static final String ACTIVE_STATUS = "3"; // 表示连接激活状态
    /**
     * Written as "0" into every row's serviceSource param; doQueryEXC also reuses it as the "0"
     * sent in both slot parts of the first query.
     */
    private static final int SERVICE_SOURCE_HAND = 0; // 表示交叉来源为手动

    /**
     * Set by performBussinessProcess before doQueryEXC runs, because dealWithExc copies it into
     * each row it builds.
     */
    private String neName = null;

    /**
     * Holds the operations handed to sendMessage; the replies are read back from the operations in
     * this list afterwards.
     */
    ArrayList operList = null;
    TEExcCacheDataMgr cacheMgr = TEExcCacheDataMgr.getInstance();

    /**
     * Each element is a RowErrors built by dealWithExc or dealWithSNCP when a reply carries an
     * unaccepted fault code; performBussinessProcess turns each one into an error-only row.
     */
    ArrayList rowErrorList = new ArrayList();

    /**
     * Equals 65535 in decimal, the same number used inline as the service-type marker for rows
     * whose real type is kept in oduflexsevtype.
     */
    private static final int ODUFLEXSEVTYPE = 0x0000ffff;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface datainterface_memary, String operator,
            String operatorIP) {

        this.neid = neid;
        // Only the first input row's params are read, so the input must contain at least one row;
        // they are kept for coupleOutput, which looks for a showCouple param.
        Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();

        // A fresh BussinessParams gives dealWithExc and dealWithSNCP an empty row list to append
        // to.
        outputData.setBussinessParams(new BussinessParams());

        TENEListMgrIF neListMgr = TENEListMgr.getInstance();
        TENE ne = neListMgr.getNE(neid);

        // neName must be known before doQueryEXC, since dealWithExc writes it into each
        // cross-connection row.
        neName = ne.getNEName();

        int rtnCode = -1;

        rtnCode = doQueryEXC();
        // 38662 is treated as success here, matching the per-output fault check in dealWithExc,
        // which also lets that code through.
        if (38662 == rtnCode) {
            rtnCode = 0;
        }
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(rtnCode);
        // 如果查询有错误信息，这加入错误信息
        outputData.setErrorMessage(bigErr);
        // A code of 1 (partial data), 2 (no data) or a non-zero sendMessage result appends each
        // collected error as its own row after the data rows; coupleOutput skips rows that carry
        // errors.
        if(rtnCode != 0) {
            
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++) {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));
        // 查询到的EXC启动补发时缓存使用
        saveExcDataToCache(outputData);

        // The cache has already been filled from every row, so one-way halves that coupleOutput
        // merges away and rows that encapsulataQueryData drops for an empty slot still have cache
        // entries.
        coupleOutput(params);

        // Board, port and subrack names and the flag value are filled in only after merging, so
        // merged-away rows are never looked up.
        this.outputData = encapsulataQueryData(this.outputData);

        // 记录操作日志
        if (isNeedOperationlog()) {
            // The log is written from the final outputData, after merging and name lookup.
            writeLog(neid, subfunc, inputData, operator, operatorIP, outputData);
        }

        return this.outputData;
    }

    /**
     * 处理双向交叉
     * 
     * @return void
     */
    private void coupleOutput(Param[] params) {

        // Merging is on by default; only a showCouple param whose value is "0" turns it off, and a
        // missing param leaves it on.
        boolean showCouple = true;

        int size = params.length;
        for (int i = 0; i < size; i++) {

            if ("showCouple".equalsIgnoreCase(params[i].getName())) {
                showCouple = !"0".equalsIgnoreCase(params[i].getValue());
            }
        }
 
        if (showCouple) {

            // Each row is paired with at most one later row whose source end equals this row's
            // sink end and whose sink end equals this row's source end.
            int size1 = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < size1; i++) {
                RowParams srcRowParams2 = outputData.getBussinessParams().getRowParams(i);
                // 发生错误跳过
                if (srcRowParams2.getRowErrorsCount() > 0) {
                    continue;
                }

                // isProtect is "2" for every dealWithExc row and the reply's protectUnit for
                // dealWithSNCP rows; only rows with equal values can be paired.
                String srcWorkOrPro = srcRowParams2.getParam(ISPROTECT).getValue();

                String strPgno = srcRowParams2.getParam(PROTECT_ID).getValue();
                // pgno为-2表示该交叉已被合并，跳过
                if ("-2".equals(strPgno)) {
                    continue;
                }

                // 方向为0表示该交叉已合并为双向，跳过
                if ("0".equals(srcRowParams2.getParam(DIRECTION).getValue())) {
                    continue;
                }

                // Example: row A runs slot 3 port 1 path 5 to slot 7 port 2 path 9 and row B runs
                // 7/2/9 to 3/1/5; with equal isProtect, serviceSource and serviceType they form
                // one two-way pair, and slot, port and path are compared ignoring case.
                for (int j = i + 1; j < size1; j++) {

                    RowParams snkRowParams2 = outputData.getBussinessParams().getRowParams(j);
                    if (snkRowParams2.getRowErrorsCount() > 0) {
                        continue;
                    }

                    String snkWorkOrPro = snkRowParams2.getParam(ISPROTECT).getValue();

                    if (!snkWorkOrPro.equals(srcWorkOrPro)) {
                        continue;
                    }

                    // 该交叉已被合并，则跳过
                    if ("-2".equals(snkRowParams2.getParam(PROTECT_ID).getValue())) {
                        continue;
                    }

                    // 方向为0表示该交叉已合并为双向，跳过
                    if ("0".equals(snkRowParams2.getParam(DIRECTION).getValue())) {
                        continue;
                    }

                    // 源交叉的源端的属性和宿交叉的宿端的属性相同
                    if (!srcRowParams2.getParam(SRC_SLOT).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(SNK_SLOT).getValue())) {
                        continue;
                    }
                    if (!srcRowParams2.getParam(SRC_PORT_NO).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(SNK_PORT_NO).getValue())) {
                        continue;
                    }
                    if (!srcRowParams2.getParam(SRC_PATH_NO).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(SNK_PATH_NO).getValue())) {
                        continue;
                    }

                    // 源交叉的宿端的属性和宿交叉的源端的属性相同
                    if (!srcRowParams2.getParam(SNK_SLOT).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(SRC_SLOT).getValue())) {
                        continue;
                    }
                    if (!srcRowParams2.getParam(SNK_PORT_NO).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(SRC_PORT_NO).getValue())) {
                        continue;
                    }
                    if (!srcRowParams2.getParam(SNK_PATH_NO).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(SRC_PATH_NO).getValue())) {
                        continue;
                    }

                    if (!srcRowParams2.getParam(SERVICE_SOURCE).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(SERVICE_SOURCE).getValue())) {
                        continue;
                    }

                    if (!srcRowParams2.getParam(LEVEL_TYPE).getValue().equalsIgnoreCase(
                            snkRowParams2.getParam(LEVEL_TYPE).getValue())) {
                        continue;
                    }


                    // pgno为-1则表示为工作方向的实例，为大于0的正数则表示保护方向的实例
                    if ("-1".equals(snkRowParams2.getParam(PROTECT_ID).getValue())) {
                        // When the later row has pgno "-1" (a dealWithExc row) the earlier row
                        // survives as two-way (direction "0") and the later one is marked pgno
                        // "-2"; otherwise the later row survives and the earlier one is marked, so
                        // a row with a real pgno keeps its protection number.
                        srcRowParams2.getParam(DIRECTION).setValue("0");
                        snkRowParams2.getParam(PROTECT_ID).setValue("-2");
                    } else {
                        // 设置宿交叉的方向为双向，并将源交叉的pgno设置为无效
                        snkRowParams2.getParam(DIRECTION).setValue("0");
                        srcRowParams2.getParam(PROTECT_ID).setValue("-2");
                    }
                    // The search stops at the first match, so a source row never marks more than
                    // one partner.
                    break;
                }

            }

            // 删除pgno为-2的，即已合并到另一个交叉中的交叉
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                RowParams srcRowParams = outputData.getBussinessParams().getRowParams(i);
                if (srcRowParams.getRowErrorsCount() > 0) {
                    continue;
                }
                if ("-2".equals(srcRowParams.getParam(PROTECT_ID).getValue())) {
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }
        }
    }

    /**
     * <p>
     * Description: 查询到的EXC启动补发时缓存使用
     * </p>
     * 
     * @param outputData
     * @return void
     */
    private void saveExcDataToCache(Datainterface outputData) {
        // Clearing first and then initialising the path list for this neid makes the cache hold
        // only the rows of this query.
        cacheMgr.clear();
        cacheMgr.initPathList(neid);

        // Error rows are iterated as well; for them, as for any row whose value cannot be read or
        // parsed, getParamIntValue gives -1, so they are cached with -1 fields.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);

            // The key is built from the sink end only (slot, port, path) plus the service type.
            int slotid = getParamIntValue(rowParams, "sinkSlot");
            int portid = getParamIntValue(rowParams, "sinkPort");
            int pathid = getParamIntValue(rowParams, "sinkPath");
            int sevType = getParamIntValue(rowParams, "serviceType");
            // 65535 marks a row whose real type was moved into oduflexsevtype; for example a reply
            // type of 600 is stored as serviceType "65535" with oduflexsevtype "600", and the key
            // receives 600.
            if (sevType == 65535) {
                sevType = getParamIntValue(rowParams, "oduflexsevtype");
            }
            
            ExcResourceKey excKey = new ExcResourceKey(neid, slotid, portid, pathid, sevType);
            cacheMgr.addExcData(excKey);

        }
    }

    /**
     * Logs the failure and returns -1 instead of throwing, so one bad value does not stop the
     * cache loop.
     */
    private int getParamIntValue(RowParams rowParams, String paramName) {
        try {
            return Integer.parseInt(rowParams.getParam(paramName).getValue());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("saveExcDataToCache Exception.", e);
            return -1;
        }
    }

    /**
     * Returns 0 when both replies parse without an unaccepted fault, 1 when exactly one does, 2
     * when neither does or an exception is thrown, or the non-zero result of either sendMessage
     * call unchanged.
     */
    private int doQueryEXC() {

        try {

            boolean errorCode1 = false;
            boolean errorCode3 = false;

            // 发送消息之前，先清空消息队列
            operList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_NGWDM_GET_XC");
            Input input = oper.getInput();
            // Both slot parts of the query are set to "0" before sending.
            input.setPartValue(SRC_SLOT, SERVICE_SOURCE_HAND + "");
            input.setPartValue(SNK_SLOT, SERVICE_SOURCE_HAND + "");
            operList.add(oper);
            // If the first send fails, its result is returned at once and the protection-pair
            // query is never sent.
            int result = sendMessage(neid, operList);
            if (result != 0) {
                return result;
            }

            // 获取消息队列中的消息
            Operation tmpOper = (Operation) operList.get(0);
            errorCode1 = dealWithExc(tmpOper);

            // 发送消息之前，先清空消息队列
            operList = new ArrayList();
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input input2 = oper.getInput();
            // pgno "0" is sent in the protection-pair query; dealWithSNCP then collects the pgno
            // values of the active pairs from the reply.
            input2.setPartValue(PROTECT_ID, "0");
            // A clone is queued here, unlike the first query, so the reply lands in the clone held
            // by operList and is read back from there.
            operList.add(oper.clone());
            result = sendMessage(neid, operList);
            if (result != 0) {
                return result;
            }

            Operation tmpOper2 = (Operation) operList.get(0);
            errorCode3 = dealWithSNCP(tmpOper2);

            // Each flag is true when its parser met no unaccepted fault code, even if it produced
            // no rows.
            if (errorCode1 && errorCode3) {
                // 正常
                return 0;
            } else if (errorCode1 || errorCode3) {
                // 部分数据
                return 1;
            } else {
                // 全部数据错误
                return 2;
            }
        } catch (Exception ex) {
            // Any exception while building, sending or parsing, such as a non-numeric part value,
            // counts as total failure.
            TELogFactory.getNormalLogger().error("expand operation object fail!", ex);
            return 2;
        }
    }

    /**
     * Appends one row per active cross-connection output; returns false at the first output with a
     * fault other than 0 or 38662, keeping the rows already appended and skipping the outputs that
     * follow.
     */
    private boolean dealWithExc(Operation oper) {
        int code;
        RowParams rowparam = null;
        Param param = null;
        int slotid;
        int portid;
        int pathid;
        Part part = null;
        int serviceSource = SERVICE_SOURCE_HAND;
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            boolean isFail = false;
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                // 取错误信息,
                Fault fault = faultArr[j];
                // Fault codes are parsed as decimal integers; a non-numeric code throws and
                // doQueryEXC reports total failure.
                code = Integer.parseInt(fault.getCode());
                if (0 != code && 38662 != code) {
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query EXC");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    isFail = true;
                    break;
                }
            }

            // Stopping on the first failed output means rowErrorList gets at most one entry from
            // this method per call.
            if (isFail) {
                return false;
            }

            // 开始解析返回的元素
            rowparam = new RowParams();
            Part[] partArr = output.getPart();

            // Only outputs whose connectStatus equals ACTIVE_STATUS become rows; the rest are
            // skipped without an error.
            part = Definitions.getParam(partArr, "connectStatus");
            // 只处理激活状态的交叉
            if (!ACTIVE_STATUS.equals(part.getValue())) {
                continue;
            }

            // ODUFLEX信息
            // ODUFLEX槽位
            part = Definitions.getParam(partArr, ODU_FLEX_SLOT);
            // A missing oduflexslot part leaves the default "0".
            param = new Param(ODU_FLEX_SLOT, "0");

            if (part != null) {
                param.setValue(part.getValue());
            }
            rowparam.addParam(param);

            // ODUFLEX时隙类型
            part = Definitions.getParam(partArr, ODU_FLEX_SERVICE_TYPE);
            // A missing part or a value of "0" leaves "-1"; serviceType handling below may
            // overwrite it.
            param = new Param(ODU_FLEX_SERVICE_TYPE, "-1");
            // 如果没有ODUFLEX时隙属性,则获取ODUFLEX时隙类型失败
            if ((part != null) && (!part.getValue().equals("0"))) {
                param.setValue(part.getValue());
            }
            rowparam.addParam(param);

            // ODUFLEX速率
            part = Definitions.getParam(partArr, ODU_FLEX_SERVICE_RATE);
            // The rate arrives as hexadecimal text without prefix: "1F4" decodes to 500 and is
            // stored as "500"; a value of 0 or a missing part leaves "-".
            param = new Param(ODU_FLEX_SERVICE_RATE, "-");
            // 如果没有ODUFLEX速率属性,则获取ODUFLEX速率失败
            if (part != null) {
                long value1 = Long.decode("0x" + part.getValue());
                if (value1 != 0) {
                    param.setValue(String.valueOf(value1));
                }
            }
            rowparam.addParam(param);

            // source slot
            part = Definitions.getParam(partArr, SRC_SLOT);
            param = new Param(SRC_SLOT, part.getValue());
            rowparam.addParam(param);
            slotid = Integer.parseInt(part.getValue());

            // source port
            part = Definitions.getParam(partArr, SRC_PORT_NO);
            param = new Param(SRC_PORT_NO, part.getValue());

            rowparam.addParam(param);
            portid = Integer.parseInt(part.getValue());

            // SERVICE_TYPE
            part = Definitions.getParam(partArr, LEVEL_TYPE);
            String serviceType = part.getValue();

            // Service types in this list are stored as they are; any other type is stored as
            // "65535" and copied into oduflexsevtype, so "600" yields serviceType "65535" and
            // oduflexsevtype "600".
            if (serviceType.equals("257")
                    || serviceType.equals("261")
                    || serviceType.equals("263")
                    || serviceType.equals("513")
                    || serviceType.equals("528")
                    || serviceType.equals("529")
                    || serviceType.equals("530")
                    || serviceType.equals("534")) {
                param = new Param(LEVEL_TYPE, serviceType);
                rowparam.addParam(param);
            } else {
                param = new Param(LEVEL_TYPE, "65535");
                rowparam.addParam(param);
                // 如果是ODUFLEX,则要设置ODUFLEX时隙类型
                if (rowparam.getParam(ODU_FLEX_SERVICE_TYPE) != null) {
                    rowparam.getParam(ODU_FLEX_SERVICE_TYPE).setValue(serviceType);
                }
            }
            // The raw reply value, not the stored "65535", is passed to the path conversion below.
            int levelType = Integer.parseInt(part.getValue());

            // source path
            part = Definitions.getParam(partArr, SRC_PATH_NO);
            pathid = Integer.parseInt(part.getValue());
            
            // The source path is passed through TEWDMEXCUtil.convertPathIDNe2NM with the source
            // slot and port; the sink path below uses the sink slot and port.
            pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid, pathid,levelType);
            
            param = new Param(SRC_PATH_NO, String.valueOf(pathid));
            rowparam.addParam(param);

            // sinkSlot
            part = Definitions.getParam(partArr, SNK_SLOT);
            param = new Param(SNK_SLOT, part.getValue());
            rowparam.addParam(param);
            slotid = Integer.parseInt(part.getValue());

            // snkPort
            part = Definitions.getParam(partArr, SNK_PORT_NO);
            param = new Param(SNK_PORT_NO, part.getValue());
            rowparam.addParam(param);
            portid = Integer.parseInt(part.getValue());

            part = Definitions.getParam(partArr, SNK_PATH_NO);
            pathid = Integer.parseInt(part.getValue());
            
            pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid, pathid,levelType);
            param = new Param(SNK_PATH_NO, String.valueOf(pathid));
            rowparam.addParam(param);

            // sinkPathNo。sinkchannelNo,srcBoardName,srcPortName,snkBoardName,snkPortName,
            // 在lct与ne侧均不存在，故给默认值
            param = new Param(PROTECT_ID, "-1");
            rowparam.addParam(param);

            // Every row starts one-way ("1"); coupleOutput sets "0" on the surviving half of a
            // merged pair.
            param = new Param(DIRECTION, "1");
            rowparam.addParam(param);

            // Board and port names start empty and are filled by encapsulataQueryData from the
            // configuration data.
            param = new Param(SRC_BOARD_NAME, "");
            rowparam.addParam(param);

            param = new Param(SRC_PORT_NAME, "");
            rowparam.addParam(param);

            param = new Param(SNK_BOARD_NAME, "");
            rowparam.addParam(param);

            param = new Param(SNK_PORT_NAME, "");
            rowparam.addParam(param);
            
            // Rows from this method all carry isProtect "2", which limits which rows coupleOutput
            // may pair them with.
            param = new Param(ISPROTECT, "2");
            rowparam.addParam(param);
            param = new Param("neName", neName);
            rowparam.addParam(param);
            // "-1" is overwritten by encapsulataQueryData with 0 or 1, since only a value of "5"
            // is kept there.
            param = new Param(FLAG, "-1");
            rowparam.addParam(param);
            // 交叉来源
            param = new Param(SERVICE_SOURCE, String.valueOf(serviceSource));
            rowparam.addParam(param);

            outputData.getBussinessParams().addRowParams(rowparam);
        }

        return true;
    }

    /**
     * Works in two passes: it collects the pgno and protectType of every active protection pair,
     * then sends one parameter query per pgno and appends one row per successful reply output.
     */
    private boolean dealWithSNCP(Operation oper) {

        int code = -1;
        RowParams rowparam = null;
        Param param = null;
        int slotid = -2;
        int portid = -1;
        int pathid = -1;
        Part part = null;
        HashMap map = new HashMap();

        // 首先对pgno进行处理
        Output[] outputArr2 = oper.getOutput();
        // Indexed like the reply outputs; entries stay null for inactive pairs and are skipped
        // when queries are built.
        String[] strPgno = new String[outputArr2.length];
        String protcTypeStr;
        int len = outputArr2.length;
        for (int i = 0; i < len; i++) {

            Output output = outputArr2[i];
            Fault[] faultArr = output.getFault();
            code = -1;
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                // 取错误信息,
                Fault fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
                // Codes 0, 38662 and 39326 are accepted; any other code logs, records a RowErrors
                // and returns false before any second-pass query is sent.
                if (0 != code && 38662 != code && 39326 != code) {
                    // 部分数据查询失败
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query EXC");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return false;
                }
            }

            // 开始解析返回的元素
            Part[] partArr = output.getPart();

            // 获取保护状态
            part = Definitions.getParam(partArr, "protectStatus");

            // 只处理激活状态的交叉
            if (!ACTIVE_STATUS.equals(part.getValue())) {
                // Inactive pairs contribute neither a pgno nor a protectType.
                continue;
            }

            part = Definitions.getParam(partArr, "pgno");
            strPgno[i] = part.getValue();
            // Maps each active pgno to its protectType so the second pass can set flag "5" for
            // pairs whose protectType is "5".
            map.put(part.getValue(), Definitions.getParam(partArr, "protectType").getValue());
        }

        // 获取sncps的交叉信息
        int serviceSource = SERVICE_SOURCE_HAND;
        oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA");
        ArrayList operList = new ArrayList();
        int len1 = strPgno.length;
        // The same operation's pgno is overwritten on each pass, but it is cloned right after, so
        // each queued clone carries its own pgno.
        for (int i = 0; i < len1; i++) {
            if (null != strPgno[i]) {
                Input input = oper.getInput();
                input.setPartValue("pgno", strPgno[i]);
                operList.add(oper.clone());
            }
        }
        String flag = "-1";
        // With no active pairs nothing is sent and the method still returns true.
        if (!operList.isEmpty()) {
            int result = sendMessage(neid, operList);

            // A non-zero send result adds neither rows nor errors, and the method still returns
            // true.
            if (result == 0) {

                int m = operList.size();
                for (int j = 0; j < m; j++) {
                    Operation tmpOper3 = (Operation) operList.get(j);
                    Output[] outputArr3 = tmpOper3.getOutput();
                    int len3 = outputArr3.length;
                    for (int k = 0; k < len3; k++) {
                        Output output = outputArr3[k];

                        // Only the first fault of each output is checked, and here only 0 passes;
                        // any other code skips the remaining outputs of that operation without
                        // recording an error.
                        code = Integer.parseInt(output.getFault(0).getCode());

                        if ((0 != code)) {
                            // 查询失败，跳过该操作的其余输出
                            break;
                        }
                        // 开始解析返回的元素
                        Part[] partArr = output.getPart();
                        rowparam = new RowParams();

                        // ODUFLEX信息
                        // ODUFLEX槽位
                        part = Definitions.getParam(partArr, "oduflexslot");
                        param = new Param("oduflexslot", "0");

                        if (part != null) {
                            param.setValue(part.getValue());
                        }
                        rowparam.addParam(param);

                        // ODUFLEX时隙类型
                        part = Definitions.getParam(partArr, "oduflexsevtype");
                        param = new Param("oduflexsevtype", "-1");
                        // 如果没有ODUFLEX时隙属性,则获取ODUFLEX时隙类型失败
                        if ((part != null) && (!part.getValue().equals("0"))) {
                            param.setValue(part.getValue());
                        }
                        rowparam.addParam(param);

                        // ODUFLEX速率
                        part = Definitions.getParam(partArr, "oduflexsevrate");
                        param = new Param("oduflexsevrate", "-");
                        // 如果没有ODUFLEX速率属性,则获取ODUFLEX速率失败
                        if (part != null) {
                            long value1 = Long.decode("0x" + part.getValue());
                            if (value1 != 0) {
                                param.setValue(String.valueOf(value1));
                            }
                        }
                        rowparam.addParam(param);

                        // SERVICE_TYPE
                        part = Definitions.getParam(partArr, LEVEL_TYPE);
                        String serviceType = part.getValue();

                        // This list differs from the one in dealWithExc (it adds 531 to 533 and
                        // lacks 261 and 263); types outside it go through the same 65535
                        // substitution.
                        if (serviceType.equals("534")
                                || serviceType.equals("257")
                                || serviceType.equals("513")
                                || serviceType.equals("528")
                                || serviceType.equals("529")
                                || serviceType.equals("530")
                                || serviceType.equals("531")
                                || serviceType.equals("532")
                                || serviceType.equals("533")) {

                            param = new Param(LEVEL_TYPE, serviceType);
                            rowparam.addParam(param);
                        } else {
                            param = new Param(LEVEL_TYPE, "65535");
                            rowparam.addParam(param);
                            // 如果是ODUFLEX,则要设置ODUFLEX时隙类型
                            if (rowparam.getParam(ODU_FLEX_SERVICE_TYPE) != null) {
                                rowparam.getParam(ODU_FLEX_SERVICE_TYPE).setValue(serviceType);
                            }

                        }
                        // As in dealWithExc, the raw type value is used for both path conversions.
                        int levelType = Integer.parseInt(part.getValue());
                        // source slot
                        part = Definitions.getParam(partArr, SRC_SLOT);
                        param = new Param(SRC_SLOT, part.getValue());
                        rowparam.addParam(param);
                        slotid = Integer.parseInt(part.getValue());

                        // source port
                        part = Definitions.getParam(partArr, SRC_PORT_NO);
                        param = new Param(SRC_PORT_NO, part.getValue());
                        rowparam.addParam(param);
                        portid = Integer.parseInt(part.getValue());

                        // source path
                        part = Definitions.getParam(partArr, SRC_PATH_NO);
                        pathid = Integer.parseInt(part.getValue());
                        pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid, pathid,levelType );
                        
                        param = new Param(SRC_PATH_NO, String.valueOf(pathid));
                        rowparam.addParam(param);

                        // sinkSlot
                        part = Definitions.getParam(partArr, SNK_SLOT);
                        param = new Param(SNK_SLOT, part.getValue());
                        rowparam.addParam(param);
                        slotid = Integer.parseInt(part.getValue());

                        // snkPort
                        part = Definitions.getParam(partArr, SNK_PORT_NO);
                        param = new Param(SNK_PORT_NO, part.getValue());
                        rowparam.addParam(param);
                        portid = Integer.parseInt(part.getValue());

                        part = Definitions.getParam(partArr, SNK_PATH_NO);
                        pathid = Integer.parseInt(part.getValue());
                        pathid = TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid, pathid,levelType);
                        param = new Param(SNK_PATH_NO, String.valueOf(pathid));
                        rowparam.addParam(param);

                        // sinkPathNo。sinkchannelNo,srcBoardName,srcPortName,snkBoardName,snkPortName,
                        // 在lct与ne侧均不存在，故以pgno为pathno，给默认值
                        part = Definitions.getParam(partArr, "pgno");
                        // Unlike dealWithExc rows, these take their pgno from the reply, so
                        // coupleOutput keeps this row and drops its dealWithExc partner when the
                        // two are merged.
                        param = new Param(PROTECT_ID, part.getValue());
                        rowparam.addParam(param);

                        // Reset for every row so a "5" from one pair does not carry over to the
                        // next.
                        flag = "-1";
                        if (map.containsKey(part.getValue())) {
                            protcTypeStr = (String) map.get(part.getValue());
                            if ("5".equals(protcTypeStr)) {
                                flag = protcTypeStr;
                            }
                        }

                        param = new Param(DIRECTION, "1");
                        rowparam.addParam(param);

                        param = new Param(SRC_BOARD_NAME, "");
                        rowparam.addParam(param);

                        param = new Param(SRC_PORT_NAME, "");
                        rowparam.addParam(param);

                        param = new Param(SNK_BOARD_NAME, "");
                        rowparam.addParam(param);

                        param = new Param(SNK_PORT_NAME, "");
                        rowparam.addParam(param);

                        // protectUnit becomes isProtect, so coupleOutput pairs this row only with
                        // rows that have the same protectUnit or, for "2", with dealWithExc rows.
                        part = Definitions.getParam(partArr, "protectUnit");
                        param = new Param(ISPROTECT, part.getValue());
                        rowparam.addParam(param);

                        param = new Param(FLAG, flag);
                        rowparam.addParam(param);
                        // 交叉来源
                        param = new Param(SERVICE_SOURCE, String.valueOf(serviceSource));
                        rowparam.addParam(param);

                        // Unlike dealWithExc rows, no neName param is added to these rows.
                        outputData.getBussinessParams().addRowParams(rowparam);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Fills board, port and subrack names from the configuration data and sets the flag of every
     * row, removing any row whose source or sink slot has no board; returns the same object it
     * received.
     */
    public Datainterface encapsulataQueryData(Datainterface data) {

        if (null == data || null == data.getBussinessParams()) {
            return data;
        }

        int rowLength = data.getBussinessParams().getRowParamsCount();
        if (rowLength <= 0) {
            return data;
        }

        String boardName = "";
        String portName = "";
        Param param;
        Param[] rowParams;
        int boardType = -1;
        int portID = -1;
        int slotID = -1;
        int flag = -1;

        int fixExcFlag = -1;

        String subrackname = "";

        int i;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The loop condition re-reads the row count, so removing a row inside the loop shortens it
        // correctly.
        for (i = 0; i < data.getBussinessParams().getRowParamsCount(); i++) {
            // flag: 0或1由源宿端口和单板类型决定，已为5的保持不变

            flag = 0;
            fixExcFlag = 0;

            rowParams = data.getBussinessParams().getRowParams(i).getParam();
            // A row with no params ends processing at once, leaving it and every later row
            // unchanged.
            if (rowParams.length <= 0) {
                return data;
            }
            // 解析源端信息
            // 槽位号
            param = Datainterface.getParam(rowParams, SRC_SLOT);
            slotID = Integer.parseInt(param.getValue());

            // 槽位上没有单板
            if (null == configurDataMgr.getBoard(neid, slotID)) {
                // 当转换后的板卡信息为null，删除这条数据
                data.getBussinessParams().removeRowParams(i);
                // Stepping i back revisits the index now occupied by the row that followed the
                // removed one.
                i--;
                rowLength--;
                continue;
            }

            // A subrack name is added only when the lookup returns a non-empty string, so rows may
            // or may not carry sourceSubrackName.
            subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            if (!"".equals(subrackname)) {
                data.getBussinessParams().getRowParams(i).addParam(
                        new Param(SRC_SUBRACKNAME, subrackname));
            }

            // 单板类型
            boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            // The board type is fetched from the board in the slot and turned into a display name
            // through the configuration data.
            boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            param = Datainterface.getParam(rowParams, SRC_BOARD_NAME);
            param.setValue(boardName);

            // 端口号
            param = Datainterface.getParam(rowParams, SRC_PORT_NO);
            portID = Integer.parseInt(param.getValue());
            portName = configurDataMgr.getPortName(neid, slotID, boardType, portID);
            param = Datainterface.getParam(rowParams, SRC_PORT_NAME);
            param.setValue(portName);

            // A source port of 1 or 2 sets fixExcFlag, which keeps flag at 0 whatever the sink is;
            // a source port 201 on board type 924, 925 or 926 sets flag to 1.
            if (1 == portID || 2 == portID) {
                fixExcFlag = 1;
            } else if ((201 == portID)
                    && ((926 == boardType)
                            || (925 == boardType) || (924 == boardType))) {

                flag = 1;
            }

            // 解析宿端信息
            // 槽位号
            param = Datainterface.getParam(rowParams, SNK_SLOT);
            slotID = Integer.parseInt(param.getValue());
            // 宿槽位上没有单板时同样删除这条数据
            if (null == configurDataMgr.getBoard(neid, slotID)) {
                data.getBussinessParams().removeRowParams(i);
                i--;
                rowLength--;
                continue;
            }
            subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            if (!"".equals(subrackname)) {
                data.getBussinessParams().getRowParams(i).addParam(
                        new Param(SNK_SUBRACKNAME, subrackname));
            }
            // 单板类型
            boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            param = Datainterface.getParam(rowParams, SNK_BOARD_NAME);
            param.setValue(boardName);

            // 端口号
            param = Datainterface.getParam(rowParams, SNK_PORT_NO);
            portID = Integer.parseInt(param.getValue());
            portName = configurDataMgr.getPortName(neid, slotID, boardType, portID);
            param = Datainterface.getParam(rowParams, SNK_PORT_NAME);
            param.setValue(portName);

            // Only when the source port is not 1 or 2 does the sink decide: sink port 1 or 2
            // resets flag to 0, and sink port 201 on board type 924 to 926 sets it to 1; for
            // example source port 201 on board 925 with sink port 1 ends with flag 0.
            if (1 != fixExcFlag) { // 源端口不是1或2时，按宿端设置标志
                if (1 == portID || 2 == portID) {
                    flag = 0;
                }
                if ((201 == portID)
                        && ((926 == boardType)
                                || (925 == boardType) || (924 == boardType))) {

                    flag = 1;
                }
            }

            // 设置flag参数，已为5的保持不变
            param = Datainterface.getParam(rowParams, FLAG);
            // A flag of "5", set by dealWithSNCP for protectType 5, is never overwritten.
            if (!param.getValue().equals("5")) {
                param.setValue(String.valueOf(flag));
            }
        }
        return data;
    }

    @Override
    public void writeLog(int neID, SubFunc subfunc, Datainterface inputData, String operator,
            String operatorIP, Datainterface outputData) {
        // The anonymous writer takes its operation description from this bean, so the log text
        // comes from operationDescribtion.
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TEDeleteQueryBean.this.operationDescribtion();
            }
        }.writeLog(neID, subfunc, inputData, operator, operatorIP, outputData);
    }

    private String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer(21);
        // The path is "wdm", a separator, RESOURCE_PROFILE_PATH, "exc", a separator, then
        // "wdmexcInfo_" plus the current language and ".ini", appended in that order with no extra
        // separators.
        filePath.append("wdm").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("exc")
                .append(File.separator).append("wdmexcInfo_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);
        // The description is the resource strings for level, direction, srcPath and snkPath,
        // joined by commas.
        operDesc.append(res.getString("level")).append(',')
                .append(res.getString("direction")).append(',').append(
                        res.getString("srcPath")).append(',').append(res.getString("snkPath"));

        return operDesc.toString();
    }
}
