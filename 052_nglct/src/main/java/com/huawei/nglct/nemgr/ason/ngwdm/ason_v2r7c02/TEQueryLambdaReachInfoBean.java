/*
 * Queries wavelength reach data between link endpoints of a network element and formats it for
 * display. performBussinessProcess first reads the element's grid mode through modifyInputParams,
 * which in flexible-grid mode swaps the query mapping and adds startfreq and endfreq output
 * params. It then builds the operations, sends them with TIME_OUT set to 120 and hands a
 * successful reply to handleMessage. Afterwards it may write an operation log unless the first
 * input row sets isLogFlag to "0". handleMessage prefixes the indices with "0x", fills the reach
 * fields by grid mode and builds source and sink names, either from board data on this element or
 * from R/B/P slot-port strings, chosen by the input tag.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonGetWorkModeBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryLambdaReachInfoBean extends TENEExplorerBean {
    private static final int QUERY_RESULT_NULL = 40640;

    /**
     * When reachNum equals this, getReachLambda returns the ALLREACH resource text and does not
     * decode the lambda masks.
     */
    private static final int ALLREACH = 0x50; // 所有波长

    /**
     * Set by modifyInputParams on each performBussinessProcess call and read in handleMessage to
     * choose flex or fixed row formatting.
     */
    boolean isFlexMode = false;

    /**
     * Runs before getOperation, which receives the same subfunc, so in flexible-grid mode the
     * operations come from the added flex mapping once the default mappings are cleared;
     * fixed-grid mode leaves subfunc untouched.
     */
    protected void modifyInputParams() {
        isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);

        if (isFlexMode) {
            // 灵活栅格模式，先清空映射列表中ASON协议命令缺省产生的映射，然后再添加自定义的映射。
            subfunc.clearQxMapping();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_CSPF_GET_OCH_QX_LINK_REACH_FLEX");
            int cnt = subfunc.getQxMappingCount();
            // 映射序列号取序列的最大值
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);

            // These two long params put the flex query's startfreq and endfreq into the output;
            // fixed-grid rows are given "-" for them in handleMessage.
            Param param = new Param();
            param.setType("long");
            param.setName("startfreq");
            subfunc.getOutput().addParam(param);

            param = new Param();
            param.setType("long");
            param.setName("endfreq");
            subfunc.getOutput().addParam(param);
        }

    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // modifyInputParams and handleMessage read neid, subfunc and inputData from these
            // fields, so they are assigned first.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            modifyInputParams();
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // With no operations nothing is sent: the error message for code 0 is returned at once
            // and no log is written.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            int result = 0;

            super.TIME_OUT = 120;

            result = sendMessage(neid, operationList);
            if (result == 0) {
                // handleMessage runs only when sending returns 0; otherwise outputData carries the
                // error message for that return code.
                handleMessage(neid, operationList, subFunc);

            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 解析前台的日志写入标志
            com.huawei.nglct.common.datainterface.Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
            // Only the literal "0" turns logging off; the flag is read after the query, so it has
            // no effect on what is sent.
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }
            // 若前台没有传输日志写入标志，或者传输的日志写入标志为true，使用默认值进行记录日志
            if (isLogFlag) {
                boolean isNeedOperationlog = isNeedOperationlog();
                if (isNeedOperationlog) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
            }
        } catch (Exception e) {
            // An exception anywhere above, including while building or sending operations, is
            // logged and null is returned instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        RowParams currentRowParam = inputData.getBussinessParams().getRowParams(0);
        // tag comes from the first input row and must be a decimal integer; 1 selects board
        // lookups on this element for the names, while any other value selects the plain R/B/P
        // parse.
        int tag = Integer.parseInt(currentRowParam.getParam("tag").getValue());

        super.handleMessage(neid, operationList, subfunc);
        int errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errCode != 0) {
            return;
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
            // The "0x" prefix is added for display. The index lookups below strip the prefix
            // before parsing these same values with radix 16.
            rowparam.getParam("srcIndex").setValue("0x" + rowparam.getParam("srcIndex").getValue());
            rowparam.getParam("sinkIndex").setValue("0x" + rowparam.getParam("sinkIndex").getValue());

            if (isFlexMode) {
                // 灵活栅格模式，设置带宽类型、可达波长、可达数目为"-"
                rowparam.getParam("bandType").setValue("-");
                rowparam.getParam("reachLambda").setValue("-");
                rowparam.getParam("reachNum").setValue("-");
            } else { // 固定栅格模式
                // In fixed-grid mode reachNum and the three lambda masks are decimal; the masks
                // become a list of wavelength numbers.
                int reachNum = Integer.parseInt(rowparam.getParam("reachNum").getValue());
                long lambda1 = Long.parseLong(rowparam.getParam("lambda1").getValue());
                long lambda2 = Long.parseLong(rowparam.getParam("lambda2").getValue());
                long lambda3 = Long.parseLong(rowparam.getParam("lambda3").getValue());
                // 将返回数据转换成前台可阅读的显示格式
                rowparam.getParam("reachLambda").setValue(getReachLambda(reachNum, lambda1, lambda2, lambda3));
                // 添加显示内容为"-"的字段
                rowparam.addParam("startfreq", "-");
                rowparam.addParam("endfreq", "-");
            }
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("slotid", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("boardname", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("port", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("portname", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("sinkslotid", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("sinkport", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("srcName", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("sinkName", ""));
            int slotid = 0;
            int portid = 0;
            String srcIndexName = "";
            if (rowparam.getParam("srcSlotPort") != null) {
                srcIndexName = rowparam.getParam("srcSlotPort").getValue();
            }

            int[] slotPort = null;
            // With tag 1 and a missing or empty srcSlotPort, the slot and port come from a device
            // query by srcIndex, e.g. "0x1F" is looked up as 31; a failed query gives slot 0, port
            // 0.
            if (srcIndexName.equals("") && tag == 1) {
                int index = Integer.valueOf(rowparam.getParam("srcIndex").getValue().substring(2), 16);
                slotPort = querySlotPortByIdx(index);
            } else {
                slotPort = TEASONCommon.getPortFromIndex(srcIndexName);
            }
            if (tag == 1) {
                slotid = slotPort[0];
                portid = slotPort[1];
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotid));
                String portname = mgr.getPortName(neid, slotid, mgr.getBoardType(neid, slotid), portid);
                // slotid % 65536 keeps the low 16 bits, e.g. 65539 shows as 3; the name reads
                // subrack-slot-board-port-portname.
                rowparam.getParam("srcName").setValue(
                    subrackname + "-" + (slotid % 65536) + "-" + boardName + "-" + portid + "-" + portname);
            } else {
                // For any tag other than 1 the name comes from this class's own parser as
                // shelf-slot-port, e.g. "R=1,B=3,P=2" gives "1-3-2" and an empty string gives
                // "0-0-0".
                slotPort = getPortFromIndex(srcIndexName);
                rowparam.getParam("srcName").setValue(slotPort[0] + "-" + slotPort[1] + "-" + slotPort[2]);
            }

            String snkIndexName = "";
            if (rowparam.getParam("sinkSlotPort") != null) {
                snkIndexName = rowparam.getParam("sinkSlotPort").getValue();
            }
            // The sink endpoint follows the same rules as the source, using sinkSlotPort and
            // sinkIndex.
            if (snkIndexName.equals("") && tag == 1) {
                int index = Integer.valueOf(rowparam.getParam("sinkIndex").getValue().substring(2), 16);
                slotPort = querySlotPortByIdx(index);
            } else {
                slotPort = TEASONCommon.getPortFromIndex(snkIndexName);
            }
            if (tag == 1) {
                slotid = slotPort[0];
                portid = slotPort[1];
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotid));
                String portname = mgr.getPortName(neid, slotid, mgr.getBoardType(neid, slotid), portid);
                rowparam.getParam("sinkName").setValue(
                    subrackname + "-" + (slotid % 65536) + "-" + boardName + "-" + portid + "-" + portname);
            } else {
                slotPort = getPortFromIndex(snkIndexName);
                rowparam.getParam("sinkName").setValue(slotPort[0] + "-" + slotPort[1] + "-" + slotPort[2]);
            }
        }
    }

    // 通过SlotPort组合对象解析出shelf、slot、port
    public static int[] getPortFromIndex(String inexName) {

        // Returns {shelf, slot, port}; null or empty input gives all zeros.
        int[] slotAndPort = new int[3];
        if (null == inexName || inexName.equals("")) {
            return slotAndPort;
        }

        String[] nameValueArr = inexName.split(",");
        int shelf = 0;
        int slot = 0;
        int port = 0;
        int len = nameValueArr.length;
        for (int i = 0; i < len; i++) {
            // Each part is split at its first "="; keys R, B and P match in any case, other keys
            // are ignored, and a repeated key keeps its last value. A part with no "=" throws
            // StringIndexOutOfBoundsException, and a non-numeric value throws
            // NumberFormatException.
            int index = nameValueArr[i].indexOf("=");
            String name = nameValueArr[i].substring(0, index);
            int value = Integer.parseInt(nameValueArr[i].substring(index + 1));
            if ("R".equalsIgnoreCase(name)) {
                shelf = value;
            } else if ("B".equalsIgnoreCase(name)) {
                slot = value;
            } else if ("P".equalsIgnoreCase(name)) {
                port = value;
            }
        }
        slotAndPort[0] = shelf;
        slotAndPort[1] = slot;
        slotAndPort[2] = port;
        return slotAndPort;
    }

    /**
     * Looks up slot and port for a TE index on the device; a send error or non-zero fault code is
     * logged and gives {0, 0}.
     */
    private int[] querySlotPortByIdx(int index) {
        Operation queryLSPOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_TE_BOARDPORT_EX");
        Input queryLSPInput = queryLSPOper.getInput();
        queryLSPInput.setPartValue("index", Integer.toString(index));
        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);

        int retCode = sendMessage(neid, queryLSPOperationList);
        int[] slotPort = new int[2];
        if (retCode != 0 || 0 != Integer.parseInt(queryLSPOper.getOutput(0).getFault(0).getCode())) {
            TELogFactory.getNormalLogger().error("query slotPort By Index fail! retCode");
            return slotPort;
        }

        // Both values are parsed as decimal.
        slotPort[0] = Integer.valueOf(queryLSPOper.getOutput(0).getPartValue("slotid"));
        slotPort[1] = Integer.valueOf(queryLSPOper.getOutput(0).getPartValue("port"));

        return slotPort;
    }

    /**
     * Decodes three bitmasks into comma-separated 1-based wavelength numbers: set bits of
     * reachLambda3 count from 1, those of reachLambda2 from 33 and those of reachLambda1 from 65.
     * E.g. reachLambda3 = 5 (bits 0 and 2) and reachLambda2 = 1 give "1,3,33".
     */
    private String getReachLambda(int reachNum, long reachLambda1, long reachLambda2, long reachLambda3) {
        StringBuffer reachLambda = new StringBuffer();
        if (reachNum == ALLREACH) {
            TEResourceUtil res = TEASONCommon.getResource(neid);
            return res.getString("ALLREACH");
        }

        int lambda = 0;
        long temp = reachLambda3;
        // Each pass tests the low bit and halves temp, stopping once it reaches zero, so bits
        // above the highest set bit are never visited.
        for (; temp != 0; lambda++, temp /= 2) {
            if (temp % 2 != 0) {
                reachLambda.append(lambda + 1).append(",");
            }
        }

        lambda = 32;
        temp = reachLambda2;
        for (; temp != 0; lambda++, temp /= 2) {
            if (temp % 2 != 0) {
                reachLambda.append(lambda + 1).append(",");
            }
        }

        lambda = 64;
        temp = reachLambda1;
        for (; temp != 0; lambda++, temp /= 2) {
            if (temp % 2 != 0) {
                reachLambda.append(lambda + 1).append(",");
            }
        }

        // 没有可达波长时没有分隔符可去除
        if (reachLambda.length() == 0) {
            return "";
        }
        // Cutting at the last comma drops the trailing separator.
        return reachLambda.substring(0, reachLambda.lastIndexOf(","));
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list holding only QUERY_RESULT_NULL is built on each call.
        ArrayList errList = new ArrayList();
        errList.add(new Integer(QUERY_RESULT_NULL));
        return errList;
    }
}
