/*
 * Builds and sends the alarm-to-clock-switch query for the line boards of one NE, then turns the
 * replies into one table row per board port. performBussinessProcess adds two request rows to
 * newinput for each SDH line board, and for each IF board whose radio work mode reads 7: one with
 * alarm id 33 and one with alarm id 35. The inherited getOperation turns these rows into
 * operations, and changeQXCmdForBoard replaces the commands of boards that support the EX2 variant
 * with per-port TDM and CES commands. After sending, handleMessage first runs handleAISPara, which
 * adds an output row for each reply whose alarm id is not 35. It then runs addB2EXCPara, which
 * finds those rows by slot, port and subboard to attach the alarm 35 switch value, so the two
 * passes must keep this order. changeQXCmdForBoard is public and static, and it builds SET
 * commands when operType is not GET.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Queries the alarm-triggered clock switch configuration of the line boards of an NE.
 * 
 */
public class TEQueryClockSwitchConBean extends TENEExplorerBean
{
    /**
     * Radio work mode for which an IF board is queried like an SDH line board; handleIFBoard
     * compares the board's reply against it.
     */
    private static final int IF_WORK_MODE_7 = 7;

    /**
     * This code and the next are both in getFilterErrorCodeList, so a reply output carrying either
     * one is skipped instead of ending the handling.
     */
    private static final int QUERY_RESULT_NULL = 38662;

    private static final int UNSUPPORT_BOARD = 38664;

    /**
     * Request rebuilt by every performBussinessProcess call; handleInputData appends rows to it
     * and getOperation turns it into operations, so rows never carry over from an earlier call.
     */
    private Datainterface newinput = null;

    /**
     * operation GET ALM2CLKSW 35690
     */
    public static final int NSCMD_CFG_GET_ALM2CLKSW = 35690;
    
    /**
     * operation SET ALM2CLKSW 35689
     */
    public static final int NSCMD_CFG_SET_ALM2CLKSW = 35689;
    
    /**
     * operation GET ALM2CLKSW_EX2 33990
     */
    public static final int NSCMD_CFG_GET_ALM2CLKSW_EX2 = 33990;
    
    /**
     * operation SET ALM2CLKSW_EX2 33989
     */
    public static final int NSCMD_CFG_SET_ALM2CLKSW_EX2 = 33989;
    
    /**
     * main function for query clock switch config info
     * 
     * @param neid
     *            NE id
     * @param subFunc
     *            sub function
     * @param inputData
     *            datainterface data
     * @param memeryData
     *            memory data passed on to the operation builder
     * @param user
     *            user name for the operation log
     * @param ipAddress
     *            client address for the operation log
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,String ipAddress)
    {
        // These inherited fields are read elsewhere: handleIFBoard and getClockName use neid, and
        // handleMessage writes into outputData, so all of them must be set before the board loop
        // runs.
        this.neid = neid;
        subfunc = subFunc;
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);

        // 1 set output parameter
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getClonedBoardList();
        TEBoard board = null;
        int len = boardList.size();
        int type;
        // IF boards are checked first, and the else-if means a board counted as IF never also goes
        // through the line board branch.
        for (int i = 0; i < len; i++ )
        {
            board = (TEBoard)boardList.get(i);
            type = board.getBoardType();
            
            if (cfgDataMgr.isIFboard(type))
            {
                // handleIFBoard sends its own command immediately, so the NE is contacted once per
                // IF board before the main query is sent.
                handleIFBoard(board);
            }
            else if (cfgDataMgr.isSDHLineBoard(neid, board.getSlotID()))
            {
                handleInputData(board);
            }
        }
        
        // With no qualifying boards, no command is sent and the result holds the code 0 message
        // with no rows.
        if (newinput.getBussinessParams().getRowParamsCount() <= 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }

        operationList = this.getOperation(neid, subFunc, newinput, memeryData);
        // Commands for boards that support the EX2 attribute are removed, and their per-port
        // replacements are appended at the end, so operationList no longer follows board order.
        operationList=changeQXCmdForBoard("GET",operationList,neid);

        // sendMessage receives only the NE id; handleMessage then reads the replies from the
        // outputs of the operations in operationList.
        int result = this.sendMessage(neid);

        if (result == 0)
        {
            this.handleMessage(neid, operationList, subFunc);
        }
        else
        {
            // When sending fails, the result holds only the message for the failure code and no
            // rows.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        // The log is written on success and on failure alike, and it is given the caller's
        // original inputData rather than the built request.
        if(isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress,outputData);
        }

        return outputData;
    }

    /**
     * change Qx command for board: 35689,35690 -> 33989,33990
     * 
     * @param operType GET OR SET command
     * @param operList old command list
     * @param neID NE id
     * @return new command list after change
     */
    public static ArrayList changeQXCmdForBoard(String operType, ArrayList operList, int neID)
    {
        // Replacements are collected separately and appended only after the loop, because adding
        // to operList while iterating over it would break the iterator.
        List newOperList = new ArrayList();
        Iterator it = operList.iterator();
        // Caches the CES-mode port list per slot, so a slot whose two commands (alarm 33 and 35)
        // are both rewritten computes the list only once.
        Map<Integer, List<Integer>> cesPortMaps = new HashMap<Integer, List<Integer>>();

        while (it.hasNext())
        {
            Operation oper = (Operation)it.next();
            // Only GET and SET ALM2CLKSW commands are candidates; every other operation stays in
            // place unchanged.
            if (oper.getCmdid() == NSCMD_CFG_GET_ALM2CLKSW || oper.getCmdid() == NSCMD_CFG_SET_ALM2CLKSW)
            {
                // slotno must be a decimal string, otherwise Integer.parseInt throws here.
                String slotNO = oper.getInput().getPart("slotno").getValue();
                int boardType = TEConfigurationDataMgr.getInstance().getBoard(neID,
                        Integer.parseInt(slotNO)).getBoardType();
                int slotID = Integer.parseInt(slotNO);
                // Boards for which this attribute is not supported keep their original command,
                // for GET and SET alike.
                if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, boardType, "NSCMD_CFG_GET_ALM2CLKSW_EX2"))
                {
                    List<Integer> cesPorts = null;
                    // When the slot lacks E1 CES clock support, cesPorts stays null and the
                    // helpers treat every port as TDM.
                    if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_CES_CLK",
                            "TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK"))
                    {
                        if (!cesPortMaps.containsKey(slotID))
                        {
                            List<Integer> portList = (List)TEConfigurationDataMgr.getInstance().getLogicPortList(neID,
                                    slotID).clone();
                            cesPortMaps.put(slotID, TEPortUtil.getCESModePortList(neID, slotID, portList));
                        }
                        cesPorts = cesPortMaps.get(slotID);
                    }
                    String partNo = oper.getInput().getPartValue("partno");
                    // Any operType other than GET, compared ignoring case, produces SET commands.
                    if (operType.equalsIgnoreCase("GET"))
                    {
                        newOperList.addAll(getQueryOperaionList(neID, slotID, Integer.parseInt(partNo), oper, cesPorts));
                    }
                    else
                    {
                        newOperList.addAll(getSetOperationList(neID, slotID, Integer.parseInt(partNo), oper, cesPorts));
                    }
                    // The iterator's remove drops the original command, so for a rewritten board
                    // only its replacements remain in the list.
                    it.remove();
                }
            }
        }
        // operList is changed in place and then returned, so the caller's list and the result are
        // the same object.
        if (!newOperList.isEmpty())
        {
            operList.addAll(newOperList);
        }
        return operList;
    }

    /**
     * 获取下发命令
     * 
     * @param neID
     *            网元ID
     * @param slotid
     *            单盘ID
     * @param portid
     *            端口号
     * @param oper
     *            操作对象
     * @param cesPorts
     *            CES通道的端口集合
     * @return
     *          下发命令列表
     */
    private static List<Operation> getSetOperationList(int neID, int slotid, int portid, Operation oper,
            List<Integer> cesPorts)
    {
        List<Integer> portList = new ArrayList<Integer>();
        portList.add(Integer.valueOf(portid));

        List<Operation> operList = new ArrayList<Operation>();
        Operation newOper = null;
        Operation newOperTDM = null;

        Operation operCes = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_ALM2CLKSW_EX2");
        // A port in the slot's CES list gets a clone of the SET EX2 template; any other port, or
        // any port when cesPorts is null, gets a clone of the original command. Either way, slot,
        // subboard 255, port, alarm id and switch value are copied in, and exactly one operation
        // is returned.
        if (cesPorts != null && cesPorts.contains(portid))
        {
            // 下发CES槽
            newOper = (Operation)operCes.clone();
            newOper.getInput().setPartValue("slotno", String.valueOf((slotid)));
            newOper.getInput().setPartValue("subboardno", "255");
            newOper.getInput().setPartValue("partno", String.valueOf(portid));
            newOper.getInput().setPartValue("alarmid",
                    oper.getInput().getPartValue("alarmid"));
            newOper.getInput().setPartValue("isswitch",
                    oper.getInput().getPartValue("isswitch"));
            operList.add(newOper);
        }
        else
        {
            // 下发TDM槽
            newOperTDM = (Operation)oper.clone();
            newOperTDM.getInput().setPartValue("slotno", String.valueOf(slotid));
            newOperTDM.getInput().setPartValue("subboardno", "255");
            newOperTDM.getInput().setPartValue("partno", String.valueOf(portid));
            newOperTDM.getInput().setPartValue("alarmid",
                    oper.getInput().getPartValue("alarmid"));
            newOperTDM.getInput().setPartValue("isswitch",
                    oper.getInput().getPartValue("isswitch"));
            operList.add(newOperTDM);
        }

        return operList;
    }

    /**
     * 获取指定单盘下的端口，刷新获取单盘支持的操作列表
     * 
     * @param neID
     *            网元ID
     * @param slotid
     *            单盘ID
     * @param oper
     *            操作对象
     * @param cesPorts
     *            CES端口集合
     * @return
     *          下发的命令列表
     */
    private static List<Operation> refreshOperationList(int neID, int slotid, Operation oper, List<Integer> cesPorts)
    {
        // One query is built per logical port in the configuration model, skipping ports in CES
        // mode, which getQueryOperaionList covers with the EX2 command instead.
        List<Integer> modelPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotid);

        List<Operation> operList = new ArrayList<Operation>();
        Operation newOper = null;

        int len = modelPortList.size();
        for (int i = 0; i < len; i++)
        {
            if (null != cesPorts && cesPorts.contains(modelPortList.get(i)))
            {
                // 该端口在CES模式下
                continue;
            }
            // Each clone keeps the original command id and alarm id, and only slot, subboard 255
            // and port are overwritten. For example, ports [1, 2, 3] with CES port 2 give clones
            // for ports 1 and 3.
            newOper = (Operation)oper.clone();
            newOper.getInput().setPartValue("slotno", String.valueOf(slotid));
            newOper.getInput().setPartValue("subboardno", "255");
            newOper.getInput().setPartValue("partno", String.valueOf(modelPortList.get(i)));
            operList.add(newOper);
        }
        return operList;
    }

    /**
     * 查询命令
     * 
     * @param neID
     *            网元ID
     * @param slotid
     *            单盘ID
     * @param portid
     *            端口号
     * @param oper
     *            操作对象
     * @param cesPorts
     *            CES的E1端口
     * @return
     *          下发命令列表
     */
    private static List<Operation> getQueryOperaionList(int neID, int slotid, int portid, Operation oper,
            List<Integer> cesPorts)
    {
        List<Integer> portList = new ArrayList<Integer>();
        if (portid > 0)
        {
            portList.add(Integer.valueOf(portid));
        }
        else
        {
            portList = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotid);
        }
        Operation newOper = null;
        // The EX2 GET template is cloned once for each CES port in the loop below.
        Operation operCes = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_ALM2CLKSW_EX2");
        List<Operation> operList = new ArrayList<Operation>();
        List<Integer> cesPortList = new ArrayList<Integer>();//CES的E1端口
        // Both branches build the TDM queries the same way; the branch only decides whether CES
        // ports are copied into cesPortList for the EX2 loop.
        if (null != cesPorts && !cesPorts.isEmpty())
        {
            //1.下发CES命令
            cesPortList.addAll(cesPorts);
            //2.下发TDM命令
            operList.addAll(refreshOperationList(neID, slotid, oper, cesPorts));
        }
        else
        {
            //3.下发TDM命令
            operList.addAll(refreshOperationList(neID, slotid, oper, cesPorts));
        }
        // TDM queries come first in the result and CES queries after them. For example, logical
        // ports 1 to 4 with CES ports [2, 4] give original-command queries for 1 and 3, then EX2
        // queries for 2 and 4, each carrying the request's alarm id.
        int len = cesPortList.size();
        for (int i = 0; i < len; i++)
        {
            newOper = (Operation)operCes.clone();
            newOper.getInput().setPartValue("slotno", String.valueOf(slotid));
            newOper.getInput().setPartValue("subboardno", "255");
            newOper.getInput().setPartValue("partno", String.valueOf(cesPortList.get(i)));
            newOper.getInput().setPartValue("alarmid",
                    oper.getInput().getPartValue("alarmid"));
            operList.add(newOper);
        }
        return operList;
    }

    /**
     * Queues two request rows for one board port, alarm id 33 and alarm id 35, both with subboard
     * 255. handleMessage later splits the replies by these ids: the alarm 33 reply feeds the
     * aisswitch row and the alarm 35 reply feeds b2eswitch.
     */
    private void handleInputData(TEBoard board)
    {
        int subboardid = 255;
        int boardtype = board.getBoardType();
        String defaultportno = "0";
        // Board type 1624 is queried on port 1, and every other board type on port 0.
        if (1624 == boardtype)
        {
            defaultportno = "1";
        }
        // AIS switch row
        RowParams rtnRowParams = new RowParams();
        rtnRowParams.addParam("slotno", board.getSlotID() + "");
        rtnRowParams.addParam("subboardno", subboardid + "");
        rtnRowParams.addParam("partno", defaultportno);
        rtnRowParams.addParam("alarmid", "33");
        newinput.getBussinessParams().addRowParams(rtnRowParams);
        // B2 switch row
        rtnRowParams = new RowParams();
        rtnRowParams.addParam("slotno", board.getSlotID() + "");
        rtnRowParams.addParam("subboardno", subboardid + "");
        rtnRowParams.addParam("partno", defaultportno);
        rtnRowParams.addParam("alarmid", "35");
        newinput.getBussinessParams().addRowParams(rtnRowParams);
    }

    /**
     * Asks the IF board for its radio work mode on port 1 with a command sent at once, and queues
     * the line board rows only when the mode is 7. A send error, a faulty reply or any other mode
     * leaves the board out without reporting anything.
     */
    private void handleIFBoard(TEBoard board)
    {
        // A local list is used so that the inherited operationList, filled later for the main
        // query, is left untouched.
        ArrayList operationList = new ArrayList();
        Operation operation = TECreateObjectFactory
                .getOperation(neid, "NSCMD_CFG_GET_RADIO_IFMODE");
        Input input = operation.getInput();
        input.getPart("slotid")
                .setValue(String.valueOf(board.getSlotID()));
        input.getPart("port").setValue("1");
        operationList.add(operation.clone());
        int errCode = sendMessage(neid, operationList);
        if (errCode != 0)
        {
            return;
        }
        int workMode = 0;
        int m = operationList.size();
        for (int i = 0; i < m; i++ )
        {
            operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int n = outputArr.length;
            for (int j = 0; j < n; j++ )
            {
                Output output = outputArr[j];
                // Only the first fault of each output is checked, and a non-numeric code or work
                // mode makes Integer.valueOf throw.
                errCode = Integer.valueOf(output.getFault()[0].getCode()).intValue();
                if (0 == errCode)
                {
                    workMode = Integer.valueOf(
                            output.getPartValue("W32PORT_ATTR_RADIOWORKMODE")).intValue();
                    if (IF_WORK_MODE_7 == workMode)
                    {
                        handleInputData(board);
                    }
                }
            }
        }
    }

    /**
     * handle message from board
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Both passes return 1090646019 when an operation came back with no output; handling then
        // ends with the code 0 message, and any rows already added are kept. Any other non-zero
        // code has already set its error through setErrorDate, so the method just returns.
        int retcode = handleAISPara(neid, operationList);
        if (retcode == 1090646019)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        else if (retcode != 0)
        {
            return;
        }

        // Must run after handleAISPara, because it only fills in rows that pass has already
        // created.
        retcode = addB2EXCPara(operationList);
        if (retcode == 1090646019)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        else if (retcode != 0)
        {
            return;
        }
        // Both passes ran without a failing code, so the code 0 message is set.
        ErrorMessage sussMess = TEErrorResourceUtil.getErrorMessage(neid, 0);
        outputData.setErrorMessage(sussMess);
        return;
    }

    /**
     * Walks every reply output a second time, skipping outputs with alarm id 33. Each successful
     * remaining output copies its isswitch value as b2eswitch into the row with the same slot,
     * port and subboard.
     */
    private int addB2EXCPara(ArrayList operationList)
    {
        Operation operation;
        int len = operationList.size();
        for (int i = 0; i < len; i++ )
        {
            operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            // An operation with no output stops the pass with 1090646019; rows handled before that
            // keep their b2eswitch value.
            if (outputArr.length == 0)
            {
                return 1090646019;
            }
            for (int j = 0; j < outputArr.length; j++ )
            {
                Output output = outputArr[j];
                int retCode = new Integer(output.getFault()[0].getCode()).intValue();
                // A filtered code skips only that output, while the first other non-zero code is
                // stored as the error and returned, so later outputs are not read.
                if (getFilterErrorCodeList().contains(new Integer(retCode)))
                {
                    continue;
                }
                else if (retCode != 0)
                {
                    setErrorDate(retCode);
                    return retCode;
                }
                else
                {
                    String value = output.getPartValue("alarmid");
                    // alarmid, slotno, partno and subboardno must all be decimal strings,
                    // otherwise new Integer throws.
                    int alarmid = new Integer(value).intValue();
                    if (alarmid == 33)
                    {
                        continue;
                    }
                    int slotno;
                    int partno;
                    int subboardno;
                    value = output.getPartValue("slotno");
                    slotno = new Integer(value).intValue();
                    value = output.getPartValue("partno");
                    partno = new Integer(value).intValue();
                    value = output.getPartValue("subboardno");
                    subboardno = new Integer(value).intValue();
                    RowParams rtnRowParams = getRowParams(slotno, partno, subboardno);
                    value = output.getPartValue("isswitch");
                    // When handleAISPara created no row with this key, the value is dropped and
                    // the rows stay as they were.
                    if (rtnRowParams != null)
                    {
                        rtnRowParams.addParam("b2eswitch", value);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Searches the rows built so far in outputData in order and returns the first whose slotno,
     * partno and subboardno parse to the given values, or null if none does. Because the values
     * are parsed, a stored "03" matches slot 3.
     */
    private RowParams getRowParams(int slotno, int partno, int subboardno)
    {
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        Param parm;
        int otherslot;
        int othsubboardno;
        int otherpart;
        for (int i = 0; i < len; i++ )
        {
            parm = rowparams[i].getParam("slotno");
            otherslot = new Integer(parm.getValue()).intValue();
            parm = rowparams[i].getParam("partno");
            otherpart = new Integer(parm.getValue()).intValue();
            parm = rowparams[i].getParam("subboardno");
            othsubboardno = new Integer(parm.getValue()).intValue();
            if ((slotno == otherslot) && (partno == otherpart)
                    && (subboardno == othsubboardno))
            {
                return rowparams[i];
            }
        }
        return null;
    }

    /**
     * Turns each successful output whose alarm id is not 35 into a new output row with the NE
     * name, slot, port, subboard, clock name and the isswitch value as aisswitch. It returns 0,
     * returns 1090646019 for an operation without output, or returns the first non-filtered fault
     * code.
     */
    private int handleAISPara(int neid, ArrayList operationList)
    {
        Operation operation;

        // The NE name is read and trimmed once, and every row gets the same value.
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName().trim();
        int len = operationList.size();
        for (int i = 0; i < len; i++ )
        {
            operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            if (outputArr.length == 0)
            {
                return 1090646019;
            }
            for (int j = 0; j < outputArr.length; j++ )
            {
                Output output = outputArr[j];
                int retCode = new Integer(output.getFault()[0].getCode()).intValue();
                if (getFilterErrorCodeList().contains(new Integer(retCode)))
                {
                    continue;
                }
                else if (retCode != 0)
                {
                    setErrorDate(retCode);
                    return retCode;
                }
                RowParams rtnRowParams = new RowParams();
                String value = output.getPartValue("alarmid");
                int alarmid = new Integer(value).intValue();
                // Every alarm id other than 35 creates a row, so two such replies for one port
                // give two rows with the same key, and getRowParams only ever finds the first.
                if (alarmid != 35)
                {
                    rtnRowParams.addParam("nename", nename);
                    value = output.getPartValue("slotno");
                    int slotno = new Integer(value).intValue();
                    rtnRowParams.addParam("slotno", value);
                    value = output.getPartValue("partno");
                    int partno = new Integer(value).intValue();
                    rtnRowParams.addParam("partno", value);
                    value = output.getPartValue("subboardno");
                    int subboardno = new Integer(value).intValue();
                    rtnRowParams.addParam("subboardno",value);
                    rtnRowParams
                            .addParam("clockname", getClockName(
                                    slotno, partno, subboardno));
                    value = output.getPartValue("isswitch");
                   
                    rtnRowParams.addParam("aisswitch", value);
                    // The remaining columns get fixed values, "-" for the ones this query does not
                    // fill and "1" for rlosswitch, so every row carries the same set of
                    // parameters.
                    rtnRowParams.addParam("b1switch", "-");
                    rtnRowParams.addParam("rlosswitch", "1");
                    rtnRowParams.addParam("cvswitch", "-");
                    rtnRowParams.addParam("cvlimit", "-");
    
                    outputData.getBussinessParams().addRowParams(rtnRowParams);
                }
            }
        }
        return 0;
    }

    private String getClockName(int slotno, int partno, int subboardno)
    {
        // Packs the slot into bits 24 and up, the subboard into bits 16 to 23 and the port into
        // the low bits. For example, slot 3, subboard 255 and port 1 give 50331648 + 16711680 + 1
        // = 67043329, which is 0x03FF0001. The parts are added without masking, so they stay
        // separate only while the port is below 65536 and the subboard below 256.
        int clockid = (slotno << 24) + (subboardno << 16) + partno;
        return TEClockUtility.getClockSourceNameExForPTN(neid, clockid);
    }

    private void setErrorDate(int retCode)
    {
        // Replaces any earlier message in outputData with the one for this fault code.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
    }

    /**
     * filter errorCodeList
     * 
     * @return errorCodeList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so every output check in the two passes creates one. A
        // code in this list makes a reply output count as skipped rather than failed.
        ArrayList list = new ArrayList();
        list.add(QUERY_RESULT_NULL);
        list.add(UNSUPPORT_BOARD);
        list.add(40004);
        list.add(41681);
        return list;
    }
}
