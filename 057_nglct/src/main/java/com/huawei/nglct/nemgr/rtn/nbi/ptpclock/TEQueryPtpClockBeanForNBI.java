/*
 * Adds PTP clock details to a network element query result. After the base handler fills
 * outputData, every existing row gets a LocalPTPClockSourceNo text decoded from its srcidhigh and
 * srcidlow values, and then port state rows are appended. Port state is gathered in stages that
 * share the usableResourceList field: getEtherPort collects PTP boards and their ports,
 * constructOperationList sends one PTP-enable query per port, dealSuccessResult turns each enabled
 * port into a port-state query, and queryPortStatus sends those and turns each reply into a row
 * with a port name. The error message is then set from code 0.
 */
package com.huawei.nglct.nemgr.rtn.nbi.ptpclock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEUsableResourceSuperBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TEQueryPtpClockBeanForNBI extends TENEExplorerBean {

    /**
     * CMD
     */
    public static final int NSCMD_CFG_GET_PTP_PROFILE = 0x8CED;
    public static final int NSCMD_CFG_GET_PTP_TIME = 0x867C;
    public static final int NSCMD_CFG_GET_PTPMODE = 0x8653;
    public static final int NSCMD_CFG_GET_PTP_PORT_CLOCKSTATE = 0x8CF4;
    public static final int NSCMD_CFG_GET_PTPTIMESRCID = 0x8657;

    /**
     * 已启用
     */
    private static final String ENABLE = "1";

    /**
     * Stands in for the board name in a port name when cfgDataMgr has no board in the slot, giving
     * e.g. "3-Unknown-<port name>".
     */
    private static final String UNKNOWN = "Unknown";

    /**
     * 端口ID阈值
     */
    private static final int PORTID = 16;

    /**
     * usableResourceList usableResourceList
     */
    private ArrayList<TEUsableResourceSuperBean> usableResourceList = new ArrayList<TEUsableResourceSuperBean>();

    /**
     * cfgDataMgr cfgDataMgr
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     *
     *　Description: handleMessage<br>
     *　Other: N/A<br>
     * @param neid network element Id
     * @param operationList operationList
     * @param subfunc subfunc
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // The base handler is relied on to fill outputData; the loop below only decorates the rows
        // it produced, and it must run before queryPortStatus appends port rows, which carry no
        // srcidhigh or srcidlow.
        super.handleMessage(neid, operationList, subfunc);

        BussinessParams data = outputData.getBussinessParams();
        /**
         * 构造LocalPTPClockSourceNo字段扩展公司代码
         * */
        for (int i = 0; i < data.getRowParamsCount(); i++) {

            RowParams rowParams = data.getRowParams(i);
            String srcidhigh = rowParams.getParam("srcidhigh").getValue();
            String srcidlow = rowParams.getParam("srcidlow").getValue();
            // The default layout reads an external time interface source: company code, an NE ID
            // built from the last two characters of srcidhigh plus the first six of srcidlow, and
            // the last character of srcidlow as the port; an unlisted company code keeps the raw
            // concatenation.
            String localPTPClockSourceNo = getCompanyCodeNoIfExternalTimeInterface(srcidhigh, srcidlow);
            // For this exact srcidhigh the result is replaced by the other layout, where srcidlow
            // alone is the NE ID and characters 6-7 of srcidhigh are the supplying code.
            if ("00259E21".equals(srcidhigh)) {
                localPTPClockSourceNo = getCompanyCodeNoIfForRTNNew(srcidhigh, srcidlow);
            }

            rowParams.addParam("LocalPTPClockSourceNo", localPTPClockSourceNo);
        }

        // Port rows are appended only if every stage inside succeeds; whatever happens there, the
        // error message below is set from code 0.
        queryPortStatus(neid);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

    }


    /**
     * 3、查询端口状态
     * <p>
     * Description: queryPortStatus<br>
     * Other: N/A<br>
     * @param neid Network Element ID
     */
    private void queryPortStatus(int neid) {
        ArrayList<Operation> operations = new ArrayList<Operation>();
        RowParams rowParamsPortStatus = null;
        // getEtherPort returns 2 only when the NE has no boards, and then nothing is queried; a
        // zero return with no PTP boards continues with an empty resource list.
        if (0 != getEtherPort()) { // 参数检查
            return;
        }
        // Fills operations with one port-state query per PTP-enabled port; it stays empty if the
        // enable batch fails or no port qualifies.
        constructOperationList(operations);
        int result = sendMessage(neid, operations);
        // A nonzero batch result adds no rows at all.
        if (result == 0) {
            for (int i = 0; i < operations.size(); i++) {
                Operation oper = operations.get(i);
                Output out = oper.getOutput(0);
                String operName = oper.getName();
                if ("NSCMD_CFG_GET_PTPPORTREALSTATE".equals(operName)) {
                    Input input = oper.getInput();
                    String slotid = input.getPartValue("slotid");
                    String subslotid = input.getPartValue("subslotid");
                    String port = input.getPartValue("port");
                    // Slot, subslot and port start from the request and the status from "-1", so a
                    // port whose query failed still gets a row with status -1; on fault code "0"
                    // all four come from the reply.
                    String portrealstatus = "-1";
                    // Unlike dealSuccessResult, only the first fault of the first output is
                    // checked here.
                    if ("0".equals((out.getFault(0)).getCode())) {
                        slotid = out.getPartValue("slotid");
                        subslotid = out.getPartValue("subslotid");
                        port = out.getPartValue("port");
                        portrealstatus = out.getPartValue("portrealstatus");
                    }
                    // 将端口状态以RowParams形式放到业务数据里面
                    rowParamsPortStatus = new RowParams();
                    Param portpar = new Param();
                    portpar.setName("slotid");
                    portpar.setValue(slotid);
                    rowParamsPortStatus.addParam(portpar);
                    portpar = new Param();
                    portpar.setName("subslotid");
                    portpar.setValue(subslotid);
                    rowParamsPortStatus.addParam(portpar);
                    portpar = new Param();
                    portpar.setName("port");
                    portpar.setValue(port);
                    rowParamsPortStatus.addParam(portpar);
                    portpar = new Param();
                    portpar.setName("CurrentPortStatus");
                    portpar.setValue(portrealstatus);
                    rowParamsPortStatus.addParam(portpar);

                    // 获取端口名
                    getPortName(slotid, port, rowParamsPortStatus);

                    // Each port row is appended after all rows decorated in handleMessage.
                    outputData.getBussinessParams().addRowParams(rowParamsPortStatus);

                }
            }
        }
    }

    /**
     *
     * 获取端口名
     * <p>
     * Description: getPortName<br>
     * Other: N/A<br>
     * @param slotid slotid
     * @param port port
     * @param rowParamsPortStatus rowParamsPortStatus
     */
    private void getPortName(String slotid, String port, RowParams rowParamsPortStatus) {
        int boardType = 0;
        String portName = "";
        // Integer.valueOf throws NumberFormatException if the slot or port text is not numeric.
        int slotidInt = Integer.valueOf(slotid);
        int portidInt = Integer.valueOf(port);
        // neid here is the inherited field, not a parameter.
        TEBoard sboard = cfgDataMgr.getBoard(neid, slotidInt);
        if (null != sboard) {
            boardType = sboard.getBoardType();
            // Example: slot 3 holding a board named B gives "3-B-" followed by the PTN port name
            // for that board type.
            portName = (slotidInt) + "-" + sboard.getBoardName() + "-"
                    + cfgDataMgr.getPortNameForPTN(neid, slotidInt, boardType, portidInt);
        } else {
            // Without a board the overload that takes no board type supplies the port name.
            portName = (slotidInt) + "-" + UNKNOWN + "-" + cfgDataMgr.getPortNameForPTN(neid, slotidInt, portidInt);
        }

        Param portpar = new Param();
        portpar.setName("portname");
        portpar.setValue(portName);
        rowParamsPortStatus.addParam(portpar);

    }

    /**
     * 构造OperationList
     * <p>
     * Description: constructOperationList<br>
     * Other: N/A<br>
     * @param operations operations
     */
    private void constructOperationList(ArrayList<Operation> operations) {
        Operation operation = null;
        /**
         * 2、针对每个单板每个PTP端口执行查询PTP已启用命令：NSCMD_CFG_GET_PTPENABLE
         * */
        ArrayList<Operation> queryPortEnableList = new ArrayList<Operation>();
        // One enable query is built per port of every resource collected by getEtherPort; slot and
        // subslot are sent as decimal strings, the port ID as stored.
        for (int i = 0, size = usableResourceList.size(); i < size; i++) {
            TEUsableResourceSuperBean res = usableResourceList.get(i);
            int slotid = res.getSlotID();
            int subslotid = res.getSubslotID();
            ArrayList<String> portidList = res.getPortidList();
            for (int j = 0, portidCount = portidList.size(); j < portidCount; j++) {
                String portid = portidList.get(j);
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                queryPortEnableList.add(operation);
            }
        }
        // With no ports nothing is sent and operations stays empty.
        if (null == queryPortEnableList || queryPortEnableList.size() == 0) {
            return;
        }
        // All enable queries go out in one batch; only a zero result lets dealSuccessResult read
        // their outputs.
        int result = sendMessage(neid, queryPortEnableList);
        if (result == 0) {
            dealSuccessResult(queryPortEnableList, operations);
        }
    }

    /**
     *
     * Description: dealSuccessResult <br>
     * Other: N/A<br>
     * @param queryPortEnableList queryPortEnableList
     * @param operations operations
     */
    private void dealSuccessResult(ArrayList<Operation> queryPortEnableList, ArrayList<Operation> operations) {
        for (int i = 0, size = queryPortEnableList.size(); i < size; i++) {
            // Only the first output of each operation is read.
            Output output = ((queryPortEnableList.get(i)).getOutput())[0];
            Fault[] faultArr = output.getFault();
            boolean isSuccess = true;
            // Every fault of that output must have code 0; Integer.parseInt throws
            // NumberFormatException on a non-numeric code.
            for (Fault fault : faultArr) {
                String code = fault.getCode();
                if (Integer.parseInt(code) != 0) {
                    isSuccess = false;
                    break;
                }
            }
            // A port qualifies only when all faults are 0 and ptpenable equals ENABLE ("1"); any
            // other value skips it.
            if (isSuccess && ENABLE.equals(output.getPartValue("ptpenable"))) {
                // Slot, subslot and port are taken from the reply, not the request, and passed on
                // unchanged.
                String slotid = output.getPartValue("slotid");
                String subslotid = output.getPartValue("subslotid");
                String port = output.getPartValue("port");
                /**
                 * 3、针对已启用PTP的端口执行查询端口状态命令：NSCMD_CFG_GET_PTPPORTREALSTATE
                 * */
                Operation operationPortStatus = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_PTPPORTREALSTATE");
                Input inputPortStatus = operationPortStatus.getInput();
                inputPortStatus.setPartValue("slotid", slotid);
                inputPortStatus.setPartValue("subslotid", subslotid);
                inputPortStatus.setPartValue("port", port);
                operations.add(operationPortStatus);
            }
        }
    }

    /**
     * 1、获取以太盘接口<br>
     * Description: getEtherPort<br>
     * Other: N/A<br>
     * @return int
     */
    private int getEtherPort() {
        int ret = 0;
        // Collections.sort orders the boards by TEBoard's natural ordering, so resources are
        // collected in that order.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardListR7 = ne.getBoardList();
        Collections.sort(boardListR7);

        // An empty board list yields 2; otherwise 0 is returned even when no board is a PTP board.
        if (boardListR7 == null || boardListR7.size() == 0) {
            // 获取信息失败
            ret = 2;
            return ret;
        } else {
            for (int i = 0, size = boardListR7.size(); i < size; i++) {
                TEBoard board = boardListR7.get(i);
                int bdType = board.getBoardType();
                if (!(TENBIPtpClockUtil.isPTPBoard(bdType))) {
                    continue;
                } else {
                    int slotID = board.getSlotID();
                    // Every resource gets subboard ID 255 and an empty subboard name.
                    int subBoardId = 255;
                    String subdName = "";
                    String bdName = board.getBoardName();
                    ArrayList<Integer> portListR7 = null;
                    // 单板对应的端口
                    portListR7 = cfgDataMgr.getBoardPortList(neid, bdType, slotID);

                    ArrayList<String> portidListR7 = new ArrayList<String>();
                    ArrayList<String> portNameList = new ArrayList<String>();
                    for (int l = 0, portCount = portListR7.size(); l < portCount; l++) {
                        int portID = portListR7.get(l);
                        // 这些单板只取端口ID大于PORTID的端口
                        if (((bdType == 1410)
                                || (bdType == 1411)
                                || (bdType == 1607)
                                || (bdType == 1608)
                                || (bdType == 1609)) && portID <= PORTID) {
                            continue;
                        } else {
                            // Port IDs become decimal strings, with names added in the same order
                            // so both lists stay index-aligned.
                            portidListR7.add(portID + "");
                            String portName = cfgDataMgr.getPortNameForPTN(neid, slotID, bdType, portID);
                            portNameList.add(portName);
                        }
                    }
                    // Boards with no kept port add no resource.
                    if (portidListR7.size() > 0) {
                        TEUsableResourceSuperBean usableRes = new TEUsableResourceSuperBean(slotID, bdName, subBoardId,
                                subdName, portidListR7, portNameList);
                        // usableResourceList is an instance field not cleared here, so the
                        // contains check, which uses equals, keeps a resource equal to one from an
                        // earlier call from being added again.
                        if (!usableResourceList.contains(usableRes)) {
                            usableResourceList.add(usableRes);
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 获取新对象公司代码
     * <p>
     * Description: getCompanyCodeNoIfForRTNNew<br>
     * Other: N/A<br>
     * @param sourceidHigh sourceidHigh
     * @param sourceidLow sourceidLow
     * @return String
     */
    private String getCompanyCodeNoIfForRTNNew(String sourceidHigh, String sourceidLow) {
        // Falls back to the raw srcidhigh+srcidlow when the first six characters of srcidhigh are
        // not listed; srcidhigh needs at least six characters, and eight when listed.
        String result = sourceidHigh + sourceidLow;
        // 公司代码
        if (isHwDevID(sourceidHigh.substring(0, 6))) {
            result = "Company Code" + ":" + sourceidHigh.substring(0, 6);
            result += ";" + "Supplying Code" + ":" + sourceidHigh.substring(6, 8);
            // srcidlow is parsed whole as a hex NE ID, e.g. "00010002" gives "1-2".
            result += ";" + "NE ID(Extend ID-NE ID)" + ":" + formatNEID(sourceidLow);
        }
        return result;

    }

    /**
     * 1、获取公司代码信息（如果是外时间接口方式要加上外时间口号）<br>
     * @param sourceidHigh sourceidHigh
     * @param sourceidLow sourceidLow
     * @return String
     */
    private String getCompanyCodeNoIfExternalTimeInterface(String sourceidHigh, String sourceidLow) {
        // Falls back to the raw concatenation for an unlisted company code; a listed one needs
        // eight characters in both srcidhigh and srcidlow.
        String result = sourceidHigh + sourceidLow;
        // 公司代码
        if (isHwDevID(sourceidHigh.substring(0, 6))) {
            result = "Company Code" + ":" + sourceidHigh.substring(0, 6);
            // Example: srcidhigh "ABCDEF01" and srcidlow "00020305" give "01000203", which
            // formatNEID shows as "256-515".
            String tmpNeID = sourceidHigh.substring(6, 8) + sourceidLow.substring(0, 6);
            result += ";" + "NE ID(Extend ID-NE ID)" + ":" + formatNEID(tmpNeID);
            // substring(7, 8) is the eighth character only, "5" in that example.
            result += ";" + "External Time Port ID" + ":" + sourceidLow.substring(7, 8);
        }
        return result;
    }

    /**
     * formatNEID
     * <p>
     * Description: formatNEID<br>
     * Other: N/A<br>
     * @param tmpNeID tmpNeID
     * @return String
     */
    private String formatNEID(String tmpNeID) {
        // Parses the text as hex and splits it at 65536: "00010002" is 65538, giving "1-2";
        // non-hex text or values above 7FFFFFFF make parseInt throw NumberFormatException.
        int tenneid = Integer.parseInt(tmpNeID, 16);
        return tenneid / (256 * 256) + "-" + (tenneid % (256 * 256));
    }

    /**
     *
     * 判断是否是华为公司设备
     * <p>
     * Description: isHwDevID<br>
     * Other: N/A<br>
     * @param hwcompanycode hwcompanycode
     * @return boolean
     */
    private boolean isHwDevID(String hwcompanycode) {
        String temp = hwcompanycode;
        boolean isHwDev = false;
        // Linear, case-sensitive scan with no early exit; the result is true if any entry of
        // HW_COMPANY_CODE matches exactly.
        for (int i = 0; i < TENBIPtpClockUtil.HW_COMPANY_CODE.length; i++) {
            if (temp.equals(TENBIPtpClockUtil.HW_COMPANY_CODE[i])) {
                isHwDev = true;
            }
        }
        return isHwDev;
    }

}
