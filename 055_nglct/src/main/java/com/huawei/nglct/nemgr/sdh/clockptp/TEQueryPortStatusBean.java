/*
 * Queries the PTP status of the usable ports on an element's PTP boards. performBussinessProcess
 * first fills usableResourceList through getEtherPort. When isFromNE is "1" it builds result rows
 * locally with constructResult; otherwise it queues device queries in the inherited operationList.
 * TC and TCOC modes queue one message-format query per port, while other modes first ask each port
 * whether PTP is enabled and queue detail queries only for enabled ports. Queued operations go out
 * through the inherited sendMessage, and handleMessage then rewrites each row's port name from
 * configuration data.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock_v2r8c01.TEUsableResource;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * <p>
 * Description: 查询PTP端口状态信息业务类，包括端口VLAN、报文格式、端口状态、端口真实状态等查询。
 * </p>
 */
public class TEQueryPortStatusBean extends TENEExplorerBean
{
    /**
     * cfgDataMgr TEConfigurationDataMgr配置数据管理器
     */
    protected TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    // v1r2版本号
    protected static final String v1r2 = "02.10";

    /**
     * INVALID_SUBSLOTID 常量:无效的子槽位号 255
     */
    protected static final String INVALID_SUBSLOTID = "255";

    /**
     * usableResourceList可用资源列表
     */
    protected ArrayList usableResourceList = new ArrayList();

    /**
     * ENABLE 常量:1
     */
    protected static final String ENABLE = "1";

    /**
     * TC 常量:3
     */
    protected static final String TC = "3";

    /**
     * TCOC 常量:4
     */
    protected static final String TCOC = "4";

    /**
     * ISNOT_FORMNE 常量:1
     */
    protected static final String ISNOT_FORMNE = "1";

    /**
     * workMode 工作模式
     */
    protected String workMode = "";

    /***
     * isFromNE 是否从网元查询
     */
    protected String isFromNE = "";

    /**
     * NEVER_ISSUPACRENABLE 常量,支持ACR特性查询的最低主机版本
     */
    protected static final String NEVER_ISSUPACRENABLE = StringUtil.concatStringWithDot("5", "64", "01", "50");

    /**
     * Drives one query. The first input row supplies workmode and isFromNE, and getEtherPort
     * collects the ports. The remaining steps either answer locally or send queued operations to
     * the element and post-process the replies. Every return path leaves its rows or its error
     * message in outputData.
     */
    @Override
    public Datainterface performBussinessProcess(final int pneid, final SubFunc psubfunc, final Datainterface pinputData,
        final Datainterface pmemeryData, final String puser, final String pipfrom)
    {
        // neid, subfunc and inputData are inherited fields that getEtherPort, the construct
        // methods and writeLog read, so they are set before any of those run.
        neid = pneid;

        subfunc = psubfunc;

        inputData = pinputData;

        outputData = new Datainterface();
        // Only the first row of the input is read, and it must carry both a workmode and an
        // isFromNE param.
        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);
        workMode = rowparam.getParam("workmode").getValue();
        isFromNE = rowparam.getParam("isFromNE").getValue();
        // operationList is replaced on each call, so operations queued by an earlier call are not
        // sent again.
        operationList = new ArrayList();
        // A non-zero result means the element's board list is empty. The reply then carries only
        // the message looked up for code 0 and no rows.
        if (0 != getEtherPort())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // An isFromNE of "1" skips device access entirely: constructResult answers from
        // configuration data, and no log entry is written on this path.
        if (isFromNE.equals(ISNOT_FORMNE))
        {
            constructResult();
            return outputData;
        }
        // Modes "3" (TC) and "4" (TCOC) need only the message format of every port, so they skip
        // the PTP-enable pre-query. Any other mode goes through constructOperationList, which
        // talks to the element itself before queuing anything.
        if (workMode.equals(TC) || workMode.equals(TCOC))
        {
            constructOperationListTC(psubfunc);
        }
        else
        {
            constructOperationList(psubfunc);
        }
        // The list is empty when there are no usable ports, when the enable pre-query batch
        // failed, or when no port reported PTP enabled. All of these cases fall through to the
        // code 0 message below, without sending or logging.
        if (null != operationList && 0 != operationList.size())
        {
            // Only a result of 0 leads to handleMessage. Any other value becomes the error
            // message, and the log entry is still written when isNeedOperationlog requires it.
            int result = sendMessage(pneid, psubfunc);
            if (0 == result)
            {
                handleMessage(pneid, operationList, psubfunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (isNeedOperationlog())
            {
                writeLog(pneid, subfunc, inputData, puser, pipfrom, outputData);
            }
            return outputData;
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * <p>
     * Description: 获得网元PTP单板的可用端口
     * </p>
     * 
     * @return int 成功返回0，单板列表为空返回2
     */
    protected int getEtherPort()
    {
        // Returns 2 when the board list is empty and 0 otherwise. It returns 0 even when no PTP
        // board or port was found; in that case usableResourceList simply gains nothing.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        // Boards are sorted by their natural ordering before the walk, so resources are gathered
        // in that order.
        Collections.sort(boardList);
        if (null == boardList || boardList.isEmpty())
        {
            return 2;
        }
        else
        {
            int size = boardList.size();
            for (int i = 0; i < size; i++)
            {
                TEBoard board = (TEBoard) boardList.get(i);
                int bdType = board.getBoardType();
                // Only PTP boards contribute, and each adds at most one TEUsableResource. That
                // resource holds the slot, the board name and index-aligned lists of port IDs and
                // port names.
                if (TEClockUtility.isPTPBoard(bdType))
                {
                    int slotID = board.getSlotID();
                    // Every resource gets sub-board ID 255 and an empty sub-board name, so the
                    // later queries all send subslotid "255".
                    int subBoardId = 255;
                    String subdName = "";
                    String bdName = board.getBoardName();
                    ArrayList portList = null;
                    portList = cfgDataMgr.getBoardPortList(neid, bdType, slotID);
                    ArrayList portidList = new ArrayList();
                    ArrayList portNameList = new ArrayList();
                    int portCount = portList.size();
                    for (int k = 0; k < portCount; k++)
                    {
                        int portID = ((Integer) portList.get(k)).intValue();
                        // 这些单板只取端口号大于16的端口
                        if (bdType == 1410)
                        {
                            // Board types 1410, 1411, 1607, 1608 and 1609 keep only ports above
                            // 16: port 16 is skipped and port 17 is kept. Other PTP board types
                            // keep every port.
                            if (portID <= 16)
                            {
                                continue;
                            }
                        }
                        if (bdType == 1411)
                        {
                            if (portID <= 16)
                            {
                                continue;
                            }
                        }
                        if (bdType == 1607)
                        {
                            if (portID <= 16)
                            {
                                continue;
                            }
                        }
                        if (bdType == 1608)
                        {
                            if (portID <= 16)
                            {
                                continue;
                            }
                        }
                        if (bdType == 1609)
                        {
                            if (portID <= 16)
                            {
                                continue;
                            }
                        }
                        // Port IDs are stored as strings because the query builders put them
                        // straight into operation inputs. Each name is added right after its ID,
                        // so both lists stay aligned.
                        portidList.add(portID + "");
                        String portName = cfgDataMgr.getPortNameForPTN(neid, slotID, bdType, portID);
                        portNameList.add(portName);
                    }
                    // A PTP board whose ports were all filtered out adds no resource.
                    if (!portidList.isEmpty())
                    {
                        TEUsableResource usableRes =
                            new TEUsableResource(slotID, bdName, subBoardId, subdName, portidList, portNameList);
                        // usableResourceList is not cleared in this method, so a bean reused for
                        // another call keeps its earlier entries. The contains check, which relies
                        // on TEUsableResource equality, stops an equal resource from being added
                        // twice.
                        if (!usableResourceList.contains(usableRes))
                        {
                            usableResourceList.add(usableRes);
                        }
                    }
                }
            }

            return 0;
        }
    }

    /**
     * <p>
     * Description: 生成正常查询操作列表
     * </p>
     * 
     * @param psubfunc 子功能对象
     */
    protected void constructOperationList(final SubFunc psubfunc)
    {
        // Works in two stages. First, one PTP-enable query per usable port is sent as a single
        // batch through sendCommand, outside operationList, and the replies are read right after.
        // Then only ports whose reply is fault-free with ptpenable "1" get their detail queries
        // appended to operationList via convertOperationList.
        ArrayList queryPortEnableList = new ArrayList();
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            int slotid = res.getSlotID();
            int subslotid = res.getSubslotID();
            ArrayList portidList = res.getPortidList();
            int size1 = portidList.size();
            for (int j = 0; j < size1; j++)
            {
                String portid = (String) portidList.get(j);
                Operation operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPENABLE");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                queryPortEnableList.add(operation);
            }
        }

        // With no usable ports nothing is sent and the code 0 message is set. operationList then
        // stays empty, so performBussinessProcess ends the same way.
        if (null != queryPortEnableList && !queryPortEnableList.isEmpty())
        {
            OperationResult result =
                TECommuNEMgr.getInstance().sendCommand(neid, queryPortEnableList, getTimeOut(), psubfunc);
            // If the batch as a whole fails, no port is treated as enabled and operationList stays
            // empty.
            if (result.retCode == 0)
            {
                int enableCount = queryPortEnableList.size();
                for (int i = 0; i < enableCount; i++)
                {
                    Operation operation = (Operation) queryPortEnableList.get(i);
                    // Only the first output of each operation is examined. Any fault whose code is
                    // not 0 marks the port as failed, and since codes are parsed as integers, a
                    // non-numeric code throws NumberFormatException.
                    Output output = operation.getOutput()[0];
                    Fault[] faults = output.getFault();
                    boolean isSuccess = true;
                    int faultCount = faults.length;
                    for (int j = 0; j < faultCount; j++)
                    {
                        Fault fault = faults[j];
                        String code = fault.getCode();
                        if (Integer.parseInt(code) != 0)
                        {
                            isSuccess = false;
                            break;
                        }
                    }
                    // A port counts as enabled only if its reply had no non-zero fault and
                    // ptpenable equals "1". Any other value, null included, leaves the port out.
                    if (isSuccess && ENABLE.equals(output.getPartValue("ptpenable")))
                    {
                        // The address for the detail queries is taken from the reply rather than
                        // from the resource, so it is whatever slot, subslot and port the element
                        // echoed back.
                        String slotid = output.getPartValue("slotid");
                        String subslotid = output.getPartValue("subslotid");
                        String port = output.getPartValue("port");

                        convertOperationList(neid, slotid, subslotid, port);
                    }
                }
            }

        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
    }

    /**
     * <p>
     * Description: 构造正常查询的命令列表
     * </p>
     * 
     * @param neid 网元ID
     * @param slotid 单板槽位号
     * @param subslotid 子板槽位号
     * @param port 端口号
     */
    protected void convertOperationList(final int neid, final String slotid, final String subslotid,
        final String port)
    {
        // 查询端口VLAN
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTVLAN");
        // 设置输入参数
        Input input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", subslotid);
        input.setPartValue("port", port);
        // Each enabled port gets its queries in a fixed order: VLAN, message format, port state,
        // real state, BKSID, and then ACR when the version allows it. The queued operations follow
        // that order per port.
        operationList.add(operation);
        // 查询报文格式
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPMSGFORMAT");
        input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", subslotid);
        input.setPartValue("port", port);
        operationList.add(operation);
        // 查询端口状态
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTSTATE");
        input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", subslotid);
        input.setPartValue("port", port);
        operationList.add(operation);
        // 查询端口真实状态
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTREALSTATE");
        input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", subslotid);
        input.setPartValue("port", port);
        operationList.add(operation);
        // 查询BKSID
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_GETBKSID");
        input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", subslotid);
        input.setPartValue("port", port);
        operationList.add(operation);
        // 按主机版本判断是否支持ACR查询
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();
        // Versions are compared with String.compareTo, character by character rather than
        // numerically. A result of 0 or less means the host version sorts at or after
        // NEVER_ISSUPACRENABLE, and only then is the ACR query added.
        if (NEVER_ISSUPACRENABLE.compareTo(hostVersion) <= 0)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPACRENABLE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", port);
            operationList.add(operation);
        }

    }

    /**
     * <p>
     * Description: 生成tc、tcoc查询操作列表
     * </p>
     * 
     * @param psubfunc 子功能对象
     */
    protected void constructOperationListTC(final SubFunc psubfunc)
    {
        // 取网元版本号的后两段
        String ver = TENEListMgr.getInstance().getNE(neid).getShowNEVersion();
        ver = ver.split("\\.")[2] + "." + ver.split("\\.")[3];
        int neType = TENEListMgr.getInstance().getNE(neid).getNEType();
        int bdType = -1;

        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            int slotid = res.getSlotID();
            int subslotid = res.getSubslotID();
            // The board type is read from the element's current board in the resource's slot,
            // because the resource does not store it.
            bdType = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardType();
            // 低于v1r2版本的这些网元类型跳过指定单板
            if ((neType == 76 || neType == 77
                || neType == 114) && v1r2.compareTo(ver) > 0)
            {
                // For element types 76, 77 and 114 whose version sorts before "02.10", boards
                // 1404, 2080 and 2079 are skipped entirely. For example,
                // "02.10".compareTo("02.09") > 0, so version "02.09" skips them, while "02.10"
                // keeps them.
                if (bdType == 1404
                    || bdType == 2080
                    || bdType == 2079)
                {
                    continue;
                }
            }
            ArrayList portidList = res.getPortidList();
            int size1 = portidList.size();
            for (int j = 0; j < size1; j++)
            {
                String portid = (String) portidList.get(j);
                Operation operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPMSGFORMAT");
                Input input = operation.getInput();
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", portid);
                // Only a message-format query is queued per port, addressed from the resource with
                // no enable pre-query. performBussinessProcess sends the whole list later.
                operationList.add(operation);
            }
        }
    }

    /**
     * <p>
     * Description: 构建查询的结果
     * </p>
     */
    protected void constructResult()
    {
        // The code 0 message is set and a fresh BussinessParams attached before any row is added.
        // An element with no usable ports therefore still returns an empty row set.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams bussinessParam = new BussinessParams();
        outputData.setBussinessParams(bussinessParam);
        String ver = TENEListMgr.getInstance().getNE(neid).getShowNEVersion();
        // Uses the same version extraction and board skip rule as constructOperationListTC, so the
        // local answer lists the same ports that the TC query path would.
        ver = ver.split("\\.")[2] + "." + ver.split("\\.")[3];
        int neType = TENEListMgr.getInstance().getNE(neid).getNEType();
        int bdType = -1;
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEUsableResource res = (TEUsableResource) usableResourceList.get(i);
            int slotid = res.getSlotID();
            int subslotid = res.getSubslotID();
            bdType = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardType();
            if ((neType == 76 || neType == 77
                || neType == 114) && v1r2.compareTo(ver) > 0)
            {
                if (bdType == 1404
                    || bdType == 2080
                    || bdType == 2079)
                {
                    continue;
                }
            }
            ArrayList portidList = res.getPortidList();
            int size1 = portidList.size();
            for (int j = 0; j < size1; j++)
            {
                String portid = (String) portidList.get(j);
                RowParams rowparam = new RowParams();
                Param param = null;
                param = new Param("slotid", slotid + "");
                rowparam.addParam(param);
                // The board name and port name are looked up per port from the configuration board
                // in that slot. The port ID string must parse as an integer for the port-name
                // lookup.
                int boardType = cfgDataMgr.getBoard(neid, slotid).getBoardType();
                String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
                param = new Param("boardname", boardName);
                rowparam.addParam(param);
                param = new Param("subslotid", subslotid + "");
                rowparam.addParam(param);
                param = new Param("port", portid);
                rowparam.addParam(param);
                String portName = cfgDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(portid));
                param = new Param("portname", portName);
                rowparam.addParam(param);
                // msgformat is filled with the constant "1" for every row instead of being read
                // from the element.
                param = new Param("msgformat", ENABLE);
                rowparam.addParam(param);
                bussinessParam.addRowParams(rowparam);
            }
        }
    }

    @Override
    public void handleMessage(final int pneid, final ArrayList poperlist, final SubFunc psubfunc)
    {
        // After the inherited handling, each non-empty row of outputData is expected to carry
        // slotid, port and portname. The row's port name is recomputed from configuration data,
        // overwriting the value it held.
        super.handleMessage(pneid, poperlist, psubfunc);
        RowParams[] rParams = outputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rParams.length; i++)
        {
            if (rParams[i].getParamCount() != 0)
            {
                // slotid and port must be decimal integers; an empty or non-numeric value throws
                // NumberFormatException.
                int slotId = Integer.parseInt(rParams[i].getParam("slotid").getValue());
                int port = Integer.parseInt(rParams[i].getParam("port").getValue());
                int boardType = cfgDataMgr.getBoard(pneid, slotId).getBoardType();
                String portName = cfgDataMgr.getPortNameForPTN(pneid, slotId, boardType, port);
                rParams[i].getParam("portname").setValue(portName);
            }
        }
    }
}
