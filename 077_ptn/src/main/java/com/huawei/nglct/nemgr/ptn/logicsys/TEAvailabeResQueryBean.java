/*
 * Lists the ports of one NE that can be offered as linear MSP protection candidates and returns
 * them as rows of a Datainterface. performBussinessProcess checks that the NE exists and then
 * calls getAvaliableBoard. That method walks every board and sub-board, keeps those that
 * isPtnSuppBoard accepts, and adds one row per port while collecting each port's position in a
 * list. queryPortName then asks the NE for the names of those positions in one batch and rewrites
 * the portname values of the matching rows. The neid and output fields carry the current request
 * between these steps, so they are set before any helper runs.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ptn.util.TEGetPortRes;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEAvailabeResQueryBean implements TENEMgrInterface
{

    /**
     * 端口位置信息
     */
    private class TEPortStru
    {
        private int neID = -1;
        private int slotID = -1;
        private int subSlotID = -1;
        private int portID = -1;

        public TEPortStru(int neID, int slotID, int subSlotID, int portID)
        {
            this.neID = neID;
            this.slotID = slotID;
            this.subSlotID = subSlotID;
            this.portID = portID;
        }

        public int getNeID()
        {
            return neID;
        }

        public void setNeID(int neID)
        {
            this.neID = neID;
        }

        public int getSlotID()
        {
            return slotID;
        }

        public void setSlotID(int slotID)
        {
            this.slotID = slotID;
        }

        public int getSubSlotID()
        {
            return subSlotID;
        }

        public void setSubSlotID(int subSlotID)
        {
            this.subSlotID = subSlotID;
        }

        public int getPortID()
        {
            return portID;
        }

        public void setPortID(int portID)
        {
            this.portID = portID;
        }
    }

    // 日志
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * NE of the current request, set at the start of performBussinessProcess and read by the
     * private helpers instead of being passed to them.
     */
    private int neid;

    /**
     * Result of the current request; it is replaced with a new Datainterface on each call, filled
     * with rows by getAvaliableBoard and then edited in place by queryPortName.
     */
    private Datainterface output;

    /**
     * Board type that isPtnSuppBoard rejects regardless of its ports.
     */
    private static final int BOARD_ASD1 = 1170;
    private static final int BOARD_CD1 = 1624;

    /**
     * Timeout passed to sendCommand for the batch of port name queries.
     */
    private static final int TIME_OUT = 60;

    // 获取可用的支持NE-MSP的资源
    private TEGetPortRes resUtil = TEGetPortRes.getInstance();

    public TEAvailabeResQueryBean()
    {
    }

    /**
     * 查询网元MSP保护候选资源
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress)
    {
        // Any exception from the board scan or the name query lands in the catch below, so the
        // caller gets back an output holding an error message instead of an exception.
        this.neid = neid;
        output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try
        {
            // A missing NE yields an output with only an error message and no business params.
            if (null == neObj)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
            else
            {

                getAvaliableBoard();
            }
        }
        catch (Exception e)
        {
            log.error("Get Avaliable IPA Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return output;
    }

    /**
     * 获取候选保护询问资源
     */
    private void getAvaliableBoard()
    {
        // 返回到前端的业务消息体
        output.setBussinessParams(new BussinessParams());
        // ModelManager
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // 行级内容
        RowParams rowparams = null;
        // 网元根板卡
        TEBoard board = null;
        int bdType = 0;
        // 槽位号
        int slotId = 0;
        // 端口号
        int port = 0;
        // 单板名称
        String bdName = "";
        // NE-MSP开启后，需要获取下所有IPA对应的端口号，用来获取端口名称
        List<TEPortStru> portStruList = new ArrayList<TEPortStru>();
        // 获取网元单板列表
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        // Each board first contributes its own ports, using 255 as the sub-slot, and then the
        // ports of its sub-boards. The same 255 is written into the row and into TEPortStru so
        // queryPortName can match the replies back to rows.
        int size = boardList.size();
        for (int j = 0; j < size; j++)
        {
            board = (TEBoard)boardList.get(j);
            bdType = board.getBoardType();
            slotId = board.getSlotID();
            bdName = board.getBoardName();
            ArrayList<TEPortProperty> portList = this.resUtil.getAllPorts(neid,
                slotId,
                255,
                bdType);
            // A board whose own port lookup returns null is skipped entirely, including its
            // sub-boards, because the sub-board loop sits inside this check.
            if (null != portList)
            {
                // Ports are added only when the whole board passes isPtnSuppBoard; then every port
                // on it gets a row, not just the ports whose type made it pass.
                if (this.isPtnSuppBoard(
                    this.neid,
                    slotId,
                    255,
                    bdType,
                    portList))
                {
                    int portLen = portList.size();
                    for (int portIndex = 0; portIndex < portLen; ++portIndex)
                    {
                        // 获取端口号
                        port = portList.get(portIndex).getPortNo();
                        rowparams = new RowParams();
                        rowparams.addParam("neid", String.valueOf(neid));
                        rowparams.addParam("slotid", String.valueOf(slotId));
                        rowparams.addParam("boardname", bdName);
                        rowparams.addParam("subslotid", String.valueOf(255));
                        rowparams.addParam("subboardname", "");
                        rowparams.addParam("port", String.valueOf(port));
                        // Initial name from the local model; queryPortName may later replace it
                        // with the port number followed by the name the NE reports, in
                        // parentheses.
                        rowparams.addParam("portname",
                            TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, bdType, port));
                        output.getBussinessParams().addRowParams(rowparams);
                        // 保存端口信息
                        TEPortStru portStru = new TEPortStru(neid,
                            slotId,
                            255,
                            port);
                        portStruList.add(portStru);
                    }
                }

                List subList = board.getSubBoardList();
                int len = subList.size();
                for (int i = 0; i < len; i++)
                {
                    TESubBoard subBoard = (TESubBoard)subList.get(i);
                    int subSlot = subBoard.getSubSlotID();
                    int subType = subBoard.getSubBoardType();
                    String subName = cfgDataMgr.getBoardTypeName(neid, subType);
                    portList = this.resUtil.getAllPorts(neid, slotId, subSlot, subType);
                    // A sub-board with no port list is skipped, while its sibling sub-boards are
                    // still checked.
                    if (null == portList)
                    {
                        continue;
                    }
                    // 只处理支持NE-MSP保护的数据
                    if (this.isPtnSuppBoard(neid, slotId, subSlot, subType, portList))
                    {
                        int portLen = portList.size();
                        for (int portIndex = 0; portIndex < portLen; ++portIndex)
                        {
                            // 获取端口号
                            port = portList.get(portIndex).getPortNo();
                            rowparams = new RowParams();
                            rowparams.addParam("neid", String.valueOf(neid));
                            rowparams.addParam("slotid", String.valueOf(slotId));
                            rowparams.addParam("boardname", bdName);
                            rowparams.addParam("subslotid", String.valueOf(subSlot));
                            rowparams.addParam("subboardname", subName);
                            rowparams.addParam("port", String.valueOf(port));
                            // As in the main-board rows, the name lookup here passes the slot,
                            // together with the sub-board type.
                            rowparams.addParam("portname",
                                TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, subType, port));
                            output.getBussinessParams().addRowParams(rowparams);
                            // 保存端口信息
                            TEPortStru portStru = new TEPortStru(neid, slotId, subSlot, port);
                            portStruList.add(portStru);
                        }
                    }
                }
            }
        }// outer for
        // Port names are requested only after all rows exist, because queryPortName edits those
        // rows in place. The success message is set last, so an exception in the name query skips
        // it and the catch in performBussinessProcess sets an error instead.
        queryPortName(portStruList);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * <p>
     * Description: 获取所有符合要求NE MSP对应端口名称
     * </p>
     *
     * @param portStruList
     */
    private void queryPortName(List<TEPortStru> portStruList)
    {
        // When no port qualified there is nothing to name, so no command is sent.
        if (null == portStruList || portStruList.isEmpty())
        {
            return;
        }

        List<Operation> operationList = new ArrayList<Operation>(portStruList.size());
        for (TEPortStru portStru : portStruList)
        {
            // Prefers the extended name command and falls back to the plain one when the factory
            // returns null for this NE.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME_EX");
            if (oper == null)
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
            }
            oper.getInput().setPartValue("slotid", String.valueOf(portStru.getSlotID()));
            oper.getInput().setPartValue("subslotid", String.valueOf(portStru.getSubSlotID()));
            oper.getInput().setPartValue("port", String.valueOf(portStru.getPortID()));
            operationList.add(oper);
        }
        // retCode starts at success, so only a non-null result with a non-zero code stops the
        // parsing below.
        int retCode = 0;// OPERATION_SUCCESS

        // 仅在下发成功的场景下才解析返回报文
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result)
        {
            retCode = result.retCode;
        }

        // When the send fails, the rows keep the names from the local model.
        if (0 != retCode)
        {
            return;
        }

        for (int i = 0; i < operationList.size(); i++)
        {
            Operation tmpOper = (Operation)operationList.get(i);
            // Only the first fault code of the first output decides whether this operation's
            // outputs are read.
            String errorCode = tmpOper.getOutput(0).getFault(0).getCode();
            if ("0".equals(errorCode))
            {
                Output[] outputArr = tmpOper.getOutput();
                for (int j = 0; j < outputArr.length; j++)
                {
                    String portName = outputArr[j].getPartValue("portName");
                    // Blank or missing names are skipped, so the row keeps its model name.
                    portName = (portName == null) ? null : portName.trim();
                    if (portName == null || portName.equals(""))
                    {
                        continue;
                    }
                    String slotid = outputArr[j].getPartValue("slotid").trim();
                    String subSlotid = outputArr[j].getPartValue("subslotid").trim();
                    String port = outputArr[j].getPartValue("port").trim();
                    // Matching uses exact string equality on slot, sub-slot and port, so the
                    // trimmed reply values must be written the way String.valueOf wrote them, e.g.
                    // slot "5" and not "05". Only the first matching row is updated: for a row
                    // with port "3" and a reply name N, portname becomes "3(N)".
                    for (int k = 0; k < output.getBussinessParams().getRowParams().length; k++)
                    {
                        RowParams tmpRowParam = output.getBussinessParams().getRowParams()[k];
                        String tmpSlotid = tmpRowParam.getParam("slotid").getValue();
                        String tmpSubSlotId = tmpRowParam.getParam("subslotid").getValue();
                        String tmpPort = tmpRowParam.getParam("port").getValue();
                        if (slotid.equals(tmpSlotid) && subSlotid.equals(tmpSubSlotId) && port.equals(tmpPort))
                        {
                            tmpRowParam.getParam("portname").setValue(tmpPort + "(" + portName + ")");
                            break;
                        }

                    }
                }
            }
        }

    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    public boolean isNeedOperationlog()
    {
        // 不记录操作
        return false;
    }

    /**
     * 是否支持线性MSP的单板
     */
    private boolean isPtnSuppBoard(int neid,
        int slotid,
        int subslotid,
        int boardType,
        ArrayList<TEPortProperty> portList)
    {
        // 排除ASD1单板以及当前产品不支持该功能的单板类型
        if (boardType == BOARD_ASD1
            || TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType,
                "TE_FUNC_CFG_LINEMSP",
                "PTN_ATTR_LIMEMSP_FUNC"))
        { // 补充板卡类型的资源模型导入后，需要排除不支持板卡

            return false;
        }

        // Once the type is allowed, the board qualifies as soon as one port has type 1798 or 256;
        // an empty port list returns false.
        boolean ret = false;
        int size = portList.size();

        for (int i = 0; i < size; i++)
        {
            int portType = portList.get(i).getPortType();
            if (portType == 1798 || portType == 256)
            {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 通过代码解析端口，只取翻译之前的端口号
     */
    public int parsePortID(String portString)
    {
        // Returns -1 when the text is null or has no '-'; otherwise it parses what stands before
        // the first '-'. For example, "12-3" gives 12, while "-5" splits to an empty first part,
        // fails to parse and gives -1, as does any non-numeric prefix.
        if (portString == null || !portString.contains("-"))
        {
            return -1;
        }

        int portid = -1;

        try
        {
            portid = Integer.valueOf(portString.split("-")[0]);
        }
        catch (Exception e)
        {
            portid = -1;
        }

        return portid;
    }
}
