/*
 * Collects the clock switch conditions of every board of a network element in one query.
 * performBussinessProcess walks the board list and builds request rows in newinput: two alarm rows
 * for each SDH line board that is not an Ethernet board. An IF board gets the same rows only when
 * a synchronous work-mode query returns mode 7. The main query is built from newinput, not from
 * the caller's input. handleMessage reads the reply in two passes over operationList:
 * handleAISPara creates one output row per slot and part, and addB2EXCPara then adds b2eswitch to
 * those rows.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>根据ne_id组出网元各单板时钟倒换条件的查询命令</p>
 */
public class TEQueryClockSwitchConBean extends TENEExplorerBean {
    
    // 激活命令所用数据
    private Datainterface newinput = null;
    
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress)
     {
        this.neid = neid;
        this.subfunc = subFunc;
        // Both newinput and outputData are rebuilt on every call, so rows from an earlier query
        // never carry over.
        newinput = new Datainterface();
        BussinessParams businessP = new BussinessParams();
        newinput.setBussinessParams(businessP);
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Iterates over a cloned board list, so changes the loop makes to board objects in that
        // copy do not reach the list manager.
        Vector boardList = ne.getClonedBoardList();
        int slotId = 0;
        TEBoard boad = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            boad = (TEBoard)boardList.get(i);
            slotId = boad.getSlotID();
            
            // 中频板先查询工作模式
            boolean isifboard = cfgDataMgr.isIFboard(boad.getBoardType());
            if (isifboard) {
                handleIFBoard(boad);
            }/* 处理光口的时钟翻转告警 */
            else if (cfgDataMgr.isSDHLineBoard(neid, slotId) && !cfgDataMgr.isEthBoard(neid, slotId)) {
                // SDH line boards are queried directly; boards that are neither IF nor
                // non-Ethernet SDH line boards add no rows.
                handleInputData(boad);
            }
        }
        // With no request rows nothing is sent, and the empty table is returned with the success
        // message for code 0.
        if (newinput.getBussinessParams().getRowParamsCount() <= 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        
        // The operations are built from newinput; inputData is used afterwards only for the
        // operation log.
        operationList = getOperation(neid, subFunc, newinput, memeryData);
        
        int resultCode = sendMessage(neid);
        if (resultCode == 0) {
            handleMessage(neid, operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultCode));
        }
        
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    private void handleInputData(TEBoard board) {
        RowParams rtnRowParas;
        /* 处理光口的时钟翻转告警 */
        rtnRowParas = new RowParams();
        // Each board contributes two rows with the same slot and part 0, one for alarm id 33 and
        // one for 35; the reply passes filter on these two ids.
        rtnRowParas.addParam("slotno", board.getSlotID() + "");
        rtnRowParas.addParam("partno", "0");
        rtnRowParas.addParam("alarmid", "33");
        newinput.getBussinessParams().addRowParams(rtnRowParas);
        
        rtnRowParas = new RowParams();
        rtnRowParas.addParam("slotno", board.getSlotID() + "");
        rtnRowParas.addParam("partno", "0");
        rtnRowParas.addParam("alarmid", "35");
        newinput.getBussinessParams().addRowParams(rtnRowParas);
    }
    
    private void handleIFBoard(TEBoard board) {
        int retCode = 0;
        
        ArrayList operationLists = new ArrayList();
        Operation oper = null;
        // Separate synchronous query per IF board, sent before the main query, to decide whether
        // the board takes part.
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_IFMODE_CLOCK");
        
        // 赋值
        Input input = oper.getInput();
        Part[] partArrs = input.getPart();
        int len3 = partArrs.length;
        for (int k = 0; k < len3; k++)
        {
            Part part = partArrs[k];
            if (part.getName().equals("slotid"))
            {
                // slotid gets the board's slot and portno is fixed to "1"; other input parts keep
                // their template values.
                part.setValue(new Integer(board.getSlotID()).toString());
            }
            
            if (part.getName().equals("portno"))
            {
                part.setValue("1");
            }
        }
        operationLists.add(oper.clone());
        Operation operation;
        
        // 发送消息
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationLists, TIME_OUT);
        
        // When the transport fails, the board is silently left out of the query.
        if (result.retCode == 0)
        {
            // 返回数据处理
            int size = operationLists.size();
            for (int i = 0; i < size; i++)
            {
                operation = (Operation)operationLists.get(i);
                Output[] outputArr = operation.getOutput();
                int len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    Output opt = outputArr[j];
                    // 取分片返回码
                    retCode = new Integer(opt.getFault()[0].getCode());
                    // A nonzero fault code ends the check for this board with only a log entry, so
                    // the board adds no rows.
                    if (retCode != 0)
                    {
                        // 失败的情况下
                        TELogFactory.getNormalLogger().info("handleIFBoard " + neid + "failed");
                        return;
                    }
                    
                    // 得到返回数据 workmode
                    String value = opt.getPartValue("workmode");
                    int workmode = new Integer(value);
                    
                    // Only work mode 7 adds the alarm rows; each output reporting mode 7 adds
                    // another pair.
                    if (workmode == 7)
                    {
                        handleInputData(board);
                    }
                }
            }
        }
    }
    
    /**
     * 对返回数据进行处理 。
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
     {
        // Order matters: addB2EXCPara only fills rows that handleAISPara created, matched by slot
        // and part.
        int retCode = handleAISPara(neid, operationList);
        
        // Code 1090646019 is returned when an operation has no outputs; it is reported as success
        // with the rows built so far.
        if (retCode == 1090646019) {
            // 无光口
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        else if (retCode != 0) {
            // 失败的情况下
            return;
        }
        
        // Other nonzero codes already got their error message from setErrorDate inside the pass,
        // so the method just returns.
        retCode = addB2EXCPara(operationList);
        if (retCode == 1090646019) {
            // 无光口
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        else if (retCode != 0) {
            // 失败的情况下
            return;
        }
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
    
    /**
     * Second pass over the same reply: for each successful output whose alarm id is not 33, the
     * isswitch value becomes b2eswitch on the row with the same slot and part.
     */
    private int addB2EXCPara(ArrayList operationList)
     {
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation operat = (Operation)operationList.get(i);
            Output[] outputArr = operat.getOutput();
            int retCode = 0;
            // An operation with no outputs returns 1090646019 at once, and later operations are
            // not read.
            if (outputArr.length == 0) {
                return 1090646019;
            }
            
            for (int j = 0; j < outputArr.length; j++) {
                Output opt = outputArr[j];
                // 取分片返回码
                retCode = new Integer(opt.getFault()[0].getCode());
                // Fault codes 0x00009C44 and 0x0000A2D1 skip only that output; any other nonzero
                // code ends the pass and returns it.
                if ((retCode == 0x00009C44) || (retCode == 0x0000A2D1)) {
                    // 不为该值时进行处理，为该值时跳过
                }
                else if (retCode != 0) {
                    // 失败的情况下
                    setErrorDate(retCode);
                    
                    return retCode;
                }
                else {
                    
                    // 得到返回数据 alarmid
                    String value = opt.getPartValue("alarmid");
                    int alarmid = new Integer(value);
                    
                    boolean flag = true;
                    if (alarmid == 33) {
                        flag = false;
                    }
                    
                    if (flag) {
                        value = opt.getPartValue("slotno");
                        int slotno = new Integer(value);
                        value = opt.getPartValue("partno");
                        int partno = new Integer(value);
                        
                        // When no row with this slot and part exists, for example because
                        // handleAISPara returned early, the value is dropped and the row gets no
                        // b2eswitch param.
                        RowParams rtnRowParams = getRowParams(slotno, partno);
                        value = opt.getPartValue("isswitch");
                        if (rtnRowParams != null)
                        {
                            rtnRowParams.addParam("b2eswitch", value);
                        }
                        
                    }
                }
            }
            
        }
        
        return 0;
    }
    
    /**
     * Linear search over the output rows by slot and part; the first match is returned, and null
     * means no match.
     */
    private RowParams getRowParams(int slotno, int partno) {
        RowParams[] rowParas = outputData.getBussinessParams().getRowParams();
        
        int len = rowParas.length;
        
        for (int i = 0; i < len; i++)
        {
            Param parm = rowParas[i].getParam("slotno");
            int otherslot = new Integer(parm.getValue());
            parm = rowParas[i].getParam("partno");
            int otherpart = new Integer(parm.getValue());
            if (slotno == otherslot && partno == otherpart)
            {
                return rowParas[i];
            }
        }
        
        return null;
    }
    
    private int handleAISPara(int neid, ArrayList operationList)
     {
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        int len = operationList.size();
        
        for (int i = 0; i < len; i++) {
            RowParams rtnRowParas;
            Operation operation = (Operation)operationList.get(i);
            Output[] outputArrs = operation.getOutput();
            
            // Checked before the outputs are read, so an empty operation returns even after
            // earlier operations have added rows.
            if (outputArrs.length == 0) {
                return 1090646019;
            }
            
            for (int j = 0; j < outputArrs.length; j++) {
                
                int retCode = 0;
                Output output = outputArrs[j];
                // 取分片返回码
                retCode = new Integer(output.getFault()[0].getCode());
                // Same rule as in addB2EXCPara: these two codes skip the output, other nonzero
                // codes fail the pass.
                if ((retCode == 0x00009C44) || (retCode == 0x0000A2D1)) {
                    // 不为该值时进行处理，为该值时跳过
                }
                else if (retCode != 0) {
                    // 失败的情况下
                    setErrorDate(retCode);
                    
                    return retCode;
                }
                else {
                    // Each output row is created before the alarm id check; for alarm id 35 it is
                    // discarded without being added.
                    rtnRowParas = new RowParams();
                    
                    String value = output.getPartValue("alarmid");
                    int alarmid = new Integer(value);
                    // alarmid值为35时不处理
                    boolean flag = true;
                    // Alarm id 35 rows are skipped here, while addB2EXCPara skips 33, so each pass
                    // handles one alarm of the pair.
                    if (alarmid == 35) {
                        flag = false;
                    }
                    
                    if (flag) {
                        rtnRowParas.addParam("nename", nename);
                        
                        value = output.getPartValue("slotno");
                        int slotno = new Integer(value);
                        rtnRowParas.addParam("slotno", value);
                        
                        value = output.getPartValue("partno");
                        int partno = new Integer(value);
                        rtnRowParas.addParam("partno", value);
                        
                        rtnRowParas.addParam("clockname", getClockName(slotno, partno));
                        
                        value = output.getPartValue("isswitch");
                        rtnRowParas.addParam("aisswitch", value);
                        // Only aisswitch comes from the reply; b1switch, cvswitch and cvlimit are
                        // fixed to "-" and rlosswitch to "1".
                        rtnRowParas.addParam("b1switch", "-");
                        rtnRowParas.addParam("rlosswitch", "1");
                        rtnRowParas.addParam("cvswitch", "-");
                        rtnRowParas.addParam("cvlimit", "-");
                        outputData.getBussinessParams().addRowParams(rtnRowParas);
                    }
                }
            }
            
        }
        
        return 0;
    }
    
    private String getClockName(int slotno, int partno) {
        // The clock id puts the slot in the high byte and the part in the low byte: slot 3, part 1
        // gives (3 << 8) + 1 = 769.
        int clkID = (slotno << 8) + partno;
        return TEClockUtility.getClockSourceName(neid, clkID);
    }
    
    /**
     * Uses the neid field set in performBussinessProcess, not a parameter.
     */
    private void setErrorDate(int retCode) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
    }
}
