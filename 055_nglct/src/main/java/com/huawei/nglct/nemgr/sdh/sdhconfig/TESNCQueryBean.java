/*
 * Reads the SNCP protection groups of one network element and returns them as rows. A switch
 * report request is answered from TESNCPayloadCache. Otherwise performBussinessProcess makes two
 * sends: first radio IF mode queries for selected boards plus the group list query, then six
 * queries for each active group. handleMessage merges the second send's outputs into one
 * TESNCPSingleXC per group, drops groups without a working source, sorts them and fills outputData
 * through setBussinessParams. pgNumber, pgNoList, operationList and sncpSingleXCList are instance
 * state shared between these steps, so handleMessage depends on the first send's parsing having
 * run.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TESNCQueryBean extends TENEExplorerBean
{
    /**
     * Count of active groups found in the group list reply; handleMessage creates that many
     * TESNCPSingleXC objects and reads pgNoList from index 0 up to it. It is -1 until a reply is
     * parsed and is reset to 0 just before parsing.
     */
    int pgNumber = -1;

    /**
     * Group numbers kept as strings, appended in reply order for each output whose isDel is 3;
     * handleMessage parses them back with Integer.parseInt.
     */
    ArrayList pgNoList = new ArrayList();

    private static final int ISACTIVE = 3;

    /**
     * Merged results of the last handleMessage run; it is cleared at the start of each run, then
     * cached for the NE and turned into output rows.
     */
    ArrayList sncpSingleXCList = new ArrayList();

    /**
     * Returns outputData on every path, with the outcome carried in its error message. A
     * NumberFormatException or IndexOutOfBoundsException thrown inside the try block, including
     * from handleMessage, is only logged, and the partly filled outputData is returned.
     */
    @Override public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        outputData = new Datainterface();
        // Zero means no switch report request; the loop keeps the value from the last row carrying
        // switchReport, so rows with 1 then 0 give 0.
        int switchReportEvent = 0;
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        int isize = rowparams.length;
        for (int i = 0; i < isize; i++)
        {
            if (rowparams[i].getParam("switchReport") != null)
            {
                // A non-numeric value throws NumberFormatException here, outside the try block, so
                // it reaches the caller.
                switchReportEvent = Integer.parseInt(rowparams[i].getParam("switchReport").getValue());
            }
        }
        // A switch report request is served only from the payload cache written by an earlier full
        // query; the NE is not contacted, and an absent or empty cache still gives the success
        // message with no rows.
        if (switchReportEvent > 0)
        {
            ArrayList sncpXCListCache = TESNCPayloadCache.getInstance().getCache(this.neid);
            if ((sncpXCListCache != null) && (!(sncpXCListCache.isEmpty())))
            {
                BussinessParams busparams = setBussinessParams(sncpXCListCache);
                this.outputData.setBussinessParams(busparams);
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return this.outputData;
        }
        try
        {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PG");
            /**
             * W32IFA/W32IFB使用独立的指令查询单板工作模式
             * 步骤 1：获取网元全板实例
             * 步骤 2：从 全板实例 获取 W32IFA/W32IFB 实例
             * 步骤 3：使用指令 查询 W32IFA/W32IFB 工作模式
             * 步骤 4：缓存 查询结果
             */
            ArrayList ifboardList = new ArrayList();
            // Every board of the NE is checked; a board qualifies by either of two fixed type
            // codes or by supporting the special SNC attribute.
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            int boardCount = boardList.size();
            for (int i = 0; i < boardCount; i++)
            {
                TEBoard board = (TEBoard) boardList.get(i);
                boolean isIFBD = TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(board.getBoardType(), "TE_FUNC_CFG_SNC", "SDH_ATTR_SUPPORT_SNCPMGR_IFBD");
                if ((board.getBoardType() == 0x408 || (board.getBoardType() == 0x409) || isIFBD))
                {
                    ifboardList.add(board);
                }
            }

            // 将 NSCMD_CFG_GET_RADIO_IFMODE 指令存放到 operation 至列表
            if (ifboardList != null && !ifboardList.isEmpty())
            {
                // One radio IF mode query per qualifying board, always for port 0; they are queued
                // before the group list query so all go out in the first send.
                int ifBoardCount = ifboardList.size();
                for (int i = 0; i < ifBoardCount; i++)
                {
                    Operation operIF1Mode = TECreateObjectFactory
                        .getOperation(neid, "NSCMD_CFG_GET_RADIO_IFMODE");
                    int slotid = ( (TEBoard) ifboardList.get(i)).getSlotID();
                    operIF1Mode.getInput().setPartValue("slotid", String.valueOf(slotid));
                    operIF1Mode.getInput().setPartValue("portid", String.valueOf(0));

                    // 添加指令到操作列表
                    operationList.add(operIF1Mode);

                }
            }
            // The group list query is appended last, so in the result loop its branch runs on the
            // final pass, after every radio IF mode output has been read.
            operationList.add(operation);
            // The inherited timeout is set to 60 here and keeps that value for the second send
            // too.
            this.TIME_OUT = 60;
            // First send; 0 means success, and any other code becomes the error message.
            int result = super.sendMessage(neid);
            if (result == 0)
            {
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // A log status of 0 ends the call with a fixed error code before any reply is read
                // or cached.
                if (ne.getLogStatus() == 0)
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 37926));
                    if (isNeedOperationlog())
                    {
                        writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                    }
                    return this.outputData;
                }

                ArrayList IF1ABBoardList = new ArrayList();
                // 处理指令上报结果
                int opCount = operationList.size();
                for (int k = 0; k < opCount; k++)
                {
                    Operation tmpOper = (Operation) operationList.get(k);
                    if (tmpOper.getName().equalsIgnoreCase("NSCMD_CFG_GET_RADIO_IFMODE"))
                    {
                        Output[] radioOutputs = tmpOper.getOutput();
                        int len = radioOutputs.length;
                        for (int i = 0; i < len; i++)
                        {
                            Fault[] faultArr = radioOutputs[i].getFault();
                            // Holds the code of the last fault in the array; with no faults it
                            // stays -1 and the output is skipped. Example: faults 0 then 5 leave
                            // 5, so that board is not listed.
                            int faultCode = -1;
                            int faultCount = faultArr.length;
                            for (int j = 0; j < faultCount; j++)
                            {
                                Fault fault = faultArr[j];
                                faultCode = Integer.parseInt(fault.getCode());
                            }
                            if (0 == faultCode)
                            {
                                // Each output whose last fault code is 0 becomes one
                                // TESDHIF1ABBoard holding the NE, slot, port and current work
                                // mode.
                                int slotID = Integer.parseInt(radioOutputs[i].getPartValue("slotid"));
                                int portID = Integer.parseInt(radioOutputs[i].getPartValue("port"));
                                int ifMode = Integer.parseInt(radioOutputs[i].getPartValue("W32PORT_ATTR_RADIOWORKMODE"));
                                TESDHIF1ABBoard ifBoard = new TESDHIF1ABBoard();
                                ifBoard.setBoardSlotID(slotID);
                                ifBoard.setPortID(portID);
                                ifBoard.setCurrentMode(ifMode);
                                ifBoard.seNEID(this.neid);

                                IF1ABBoardList.add(ifBoard);
                            }
                        }
                    }
                    if (tmpOper.getName().equalsIgnoreCase("NSCMD_CFG_GET_SNCP_PG"))
                    {
                        // operation and tmpOper are the same object here, since the group list
                        // query is the only queued query with this name.
                        Output[] pgOutputs = operation.getOutput();
                        int pgOutputCount = pgOutputs.length;
                        for (int i = 0; i < pgOutputCount; i++)
                        {
                            Fault[] faults = pgOutputs[i].getFault();
                            int jsize = faults.length;
                            for (int j = 0; j < jsize; j++)
                            {
                                // Fault code 38662 in any output ends the call with the success
                                // message and no rows, before any group is read.
                                if (Integer.parseInt(faults[j].getCode()) == 38662)
                                {
                                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                                    if (isNeedOperationlog())
                                    {
                                        writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                                    }
                                    return this.outputData;
                                }
                            }
                        }
                        // The list is emptied and refilled with the per-group queries for the
                        // second send; as this is the loop's last pass, the new entries are not
                        // visited by it.
                        operationList.clear();
                        Output[] output = operation.getOutput();
                        // Only outputs whose isDel equals 3 count. Example: isDel values 3, 1, 3
                        // give pgNumber 2 and two pgNoList entries.
                        this.pgNumber = 0;
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            // isDel must be numeric; a missing or non-numeric value throws
                            // NumberFormatException, which the catch below logs.
                            String pgNo = output[i].getPartValue("pgno");
                            String isDel = output[i].getPartValue("isDel");
                            if (Integer.parseInt(isDel) == 3)
                            {
                                // An active group without a number ends the call with the success
                                // message, and the groups already queued are never sent.
                                if (pgNo == null)
                                {
                                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                                    if (isNeedOperationlog())
                                    {
                                        writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                                    }
                                    return this.outputData;
                                }
                                // Six queries per group. The attribute query goes twice, with
                                // xcFlag 1 and 0, so handleMessage tells the two sides apart by
                                // the xcFlag in each output. The mapping, restore mode and state
                                // queries carry the group number; the type query is sent without
                                // one, and handleMessage keeps only its outputs whose pgno
                                // matches.
                                Operation woperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PUATTR");
                                Operation poperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PUATTR");
                                Operation operation2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PUMAP");
                                Operation operation3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_RESTORE_MODE");
                                Operation operation4 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_STATE");
                                Operation operation5 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PP");
                                woperation.getInput().getPart("pgno").setValue(pgNo);
                                woperation.getInput().getPart("xcFlag").setValue("1");
                                poperation.getInput().getPart("pgno").setValue(pgNo);
                                poperation.getInput().getPart("xcFlag").setValue("0");
                                operation2.getInput().getPart("pgno").setValue(pgNo);
                                operation3.getInput().getPart("pgno").setValue(pgNo);
                                operation4.getInput().getPart("pgno").setValue(pgNo);
                                operationList.add(woperation);
                                operationList.add(poperation);
                                operationList.add(operation2);
                                operationList.add(operation3);
                                operationList.add(operation4);
                                operationList.add(operation5);
                                this.pgNoList.add(pgNo);
                                this.pgNumber += 1;
                            }
                        }
                    }
                }

                // 缓存 IF1ABBoardList 数据
                if (!IF1ABBoardList.isEmpty())
                {
                    TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
                    xcCacheInstance.setIF1ABList(this.neid, IF1ABBoardList);
                }
                // Second send, carrying the per-group queries; with no active group found, the
                // list is empty when sent.
                result = super.sendMessage(neid);
                if (result == 0)
                {
                    // handleMessage fills outputData; its list is then cached for this NE, which
                    // later switch report requests read, and the switch status event is registered
                    // for the NE.
                    handleMessage(neid, operationList, subfunc);
                    TESNCPayloadCache sncpCache = TESNCPayloadCache.getInstance();
                    sncpCache.addCache(neid, this.sncpSingleXCList);

                    TESNCPSwitchStatusReportEvent sncpEvent = TESNCPSwitchStatusReportEvent.getInstance();
                    sncpEvent.setNeID(neid);
                    sncpEvent.register();
                }
                else
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            else
            {
                // A failed first send returns its error code. A failed second send returns its
                // error code as well.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The operation log is written on every path that reaches here, whether a send
            // succeeded or failed.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
            }
        }
        catch (NumberFormatException e)
        {
            // Logging is the only handling, so outputData may be returned without an error
            // message.
            TELogFactory.getNormalLogger().error("Query SNC Protection error:", e);
        }
        catch (IndexOutOfBoundsException e)
        {
            TELogFactory.getNormalLogger().error("Query SNC Protection error:", e);
        }
        return this.outputData;
    }

    /**
     * Builds one TESNCPSingleXC per entry of pgNoList by scanning every output of every queued
     * query and keeping only outputs whose first fault code is "0" and whose pgno matches.
     * Example: with pgNoList 5 and 7, a state output with pgno 7 fills only the second object.
     * Each check reads the first fault entry, so an output with no fault entries throws
     * IndexOutOfBoundsException, which the caller's catch logs. If several outputs match one
     * group, the values from the last one remain.
     */
    @Override public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation operation = null;
        Output output = null;
        this.sncpSingleXCList.clear();
        TESNCPSingleXC sncpxc = null;
        for (int k = 0; k < this.pgNumber; k++)
        {
            sncpxc = new TESNCPSingleXC(this.neid);
            // Parsed once per group for the pgno comparisons below; sncpxc.pgNo is given the same
            // value.
            int pgNumber = Integer.parseInt((String) this.pgNoList.get(k));
            sncpxc.pgNo = Integer.parseInt((String) this.pgNoList.get(k));
            int isize = operationList.size();
            for (int i = 0; i < isize; i++)
            {
                operation = (Operation) operationList.get(i);
                String opername = operation.getName().trim();
                if ("NSCMD_CFG_GET_SNCP_PUATTR".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        if (!("0".equals(output.getFault()[0].getCode())))
                        {
                            continue;
                        }
                        int xcFlag = Integer.parseInt(output.getPartValue("xcFlag"));
                        if (Integer.parseInt(output.getPartValue("pgno")) != pgNumber)
                        {
                            continue;
                        }
                        // xcFlag 1 fills the working side fields, and any other value fills the
                        // protection side fields.
                        if (xcFlag == 1)
                        {
                            sncpxc.delayTime = Integer.parseInt(output.getPartValue("delayTime"));
                            sncpxc.watchConditions = Integer.parseInt(output.getPartValue("sncpType"));
                        }
                        else
                        {
                            sncpxc.pdelayTime = Integer.parseInt(output.getPartValue("delayTime"));
                            sncpxc.pwatchConditions = Integer.parseInt(output.getPartValue("sncpType"));
                        }
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_PUMAP".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        // xcFlag is parsed after the fault check, so a failed output is skipped
                        // before xcFlag is read. Rows with srcSlotID below 1 are ignored.
                        if (!("0".equals(output.getFault()[0].getCode()))
                            || (Integer.parseInt(output.getPartValue("srcSlotID")) < 1)
                            || (Integer.parseInt(output.getPartValue("pgno")) != pgNumber))
                        {
                            continue;
                        }
                        int xcFlag = Integer.parseInt(output.getPartValue("xcFlag"));
                        // Working mapping rows fill both source and sink; other rows fill only the
                        // protection source, so the protection side gets no sink here.
                        if (xcFlag == 1)
                        {
                            sncpxc.srcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                            sncpxc.srcPortID = Integer.parseInt(output.getPartValue("srcPort"));
                            sncpxc.srcVC4ID = Integer.parseInt(output.getPartValue("srcVC4"));
                            sncpxc.srcPathID = Integer.parseInt(output.getPartValue("srcPathID"));
                            sncpxc.xcLevel = Integer.parseInt(output.getPartValue("xcLevel"));
                            sncpxc.snkSlotID = Integer.parseInt(output.getPartValue("snkSlotID"));
                            sncpxc.snkPortID = Integer.parseInt(output.getPartValue("snkPort"));
                            sncpxc.snkVC4ID = Integer.parseInt(output.getPartValue("snkVC4"));
                            sncpxc.snkPathID = Integer.parseInt(output.getPartValue("snkPathID"));
                            continue;
                        }
                        sncpxc.psrcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                        sncpxc.psrcPortID = Integer.parseInt(output.getPartValue("srcPort"));
                        sncpxc.psrcVC4ID = Integer.parseInt(output.getPartValue("srcVC4"));
                        sncpxc.psrcPathID = Integer.parseInt(output.getPartValue("srcPathID"));
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_RESTORE_MODE".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        if (!("0".equals(output.getFault()[0].getCode()))
                            || (Integer.parseInt(output.getPartValue("pgno")) != pgNumber))
                        {
                            continue;
                        }
                        sncpxc.wtrTime = Integer.parseInt(output.getPartValue("wtrTime"));
                        sncpxc.revertMode = Integer.parseInt(output.getPartValue("revertMode"));
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_STATE".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        if (!("0".equals(output.getFault()[0].getCode()))
                            || (Integer.parseInt(output.getPartValue("pgno")) != pgNumber))
                        {
                            continue;
                        }
                        sncpxc.currentWorkPath = Integer.parseInt(output.getPartValue("currentWorkPath"));
                        sncpxc.mainPathState = Integer.parseInt(output.getPartValue("mainPathStatus"));
                        sncpxc.backupPathState = Integer.parseInt(output.getPartValue("backupPathStatus"));
                        sncpxc.switchState = Integer.parseInt(output.getPartValue("switchRequest"));
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_PP".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        if (!("0".equals(output.getFault()[0].getCode()))
                            || (Integer.parseInt(output.getPartValue("pgno")) != pgNumber))
                        {
                            continue;
                        }
                        // serviceType from the type query is stored as sncpType; the sncpType part
                        // of the attribute query goes to watchConditions and pwatchConditions
                        // instead.
                        sncpxc.sncpType = Integer.parseInt(output.getPartValue("serviceType"));
                    }
                }
            }
            // The object is added even when no output matched; the pruning below removes it if its
            // working source slot is still below 1.
            this.sncpSingleXCList.add(sncpxc);
        }
        int isize = this.sncpSingleXCList.size();
        // iterate backwards so removals do not shift unvisited entries
        for (int i = isize - 1; i >= 0; i--)
        {
            TESNCPSingleXC xc = (TESNCPSingleXC) this.sncpSingleXCList.get(i);
            // Groups whose working source slot is still below 1 are dropped, so a group without an
            // accepted working mapping row yields no output row.
            if (xc.srcSlotID < 1)
            {
                this.sncpSingleXCList.remove(i);
            }
        }
        // The list is sorted in place by SNCPComparator, so the cache written by the caller keeps
        // this same order.
        Collections.sort(this.sncpSingleXCList, new SNCPComparator());
        BussinessParams busparams = setBussinessParams(this.sncpSingleXCList);
        this.outputData.setBussinessParams(busparams);
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * Makes one RowParams per list entry, in list order; it is also called directly on cached
     * lists for switch report requests. Each row gets every numeric field as a string, then
     * display names. Source and protection source use the board name plus VC12 name joined by "-",
     * as does the sink unless its slot is a branch board, which gets the board name alone.
     * srcBoard, snkBoard and psrcBoard are each added twice, first as the raw field value and then
     * as the display name.
     */
    public BussinessParams setBussinessParams(ArrayList sncpSingleXCList)
    {
        BussinessParams busparams = new BussinessParams();
        Param param = null;
        RowParams rowparams = null;
        int isize = sncpSingleXCList.size();
        for (int i = 0; i < isize; i++)
        {
            rowparams = new RowParams();
            TESNCPSingleXC sncpxc = (TESNCPSingleXC) sncpSingleXCList.get(i);
            param = new Param("pgNo", String.valueOf(sncpxc.pgNo));
            rowparams.addParam(param);
            param = new Param("xcLevel", String.valueOf(sncpxc.xcLevel));
            rowparams.addParam(param);
            param = new Param("delayTime", String.valueOf(sncpxc.delayTime));
            rowparams.addParam(param);
            param = new Param("pdelayTime", String.valueOf(sncpxc.pdelayTime));
            rowparams.addParam(param);
            param = new Param("watchConditions", String.valueOf(sncpxc.watchConditions));
            rowparams.addParam(param);
            param = new Param("pwatchConditions", String.valueOf(sncpxc.pwatchConditions));
            rowparams.addParam(param);
            param = new Param("switchState", String.valueOf(sncpxc.switchState));
            rowparams.addParam(param);
            param = new Param("mainPathState", String.valueOf(sncpxc.mainPathState));
            rowparams.addParam(param);
            param = new Param("backupPathState", String.valueOf(sncpxc.backupPathState));
            rowparams.addParam(param);
            param = new Param("revertMode", String.valueOf(sncpxc.revertMode));
            rowparams.addParam(param);
            param = new Param("wtrTime", String.valueOf(sncpxc.wtrTime));
            rowparams.addParam(param);
            param = new Param("currentWorkPath", String.valueOf(sncpxc.currentWorkPath));
            rowparams.addParam(param);
            param = new Param("sncpType", String.valueOf(sncpxc.sncpType));
            rowparams.addParam(param);
            param = new Param("psrcBoard", String.valueOf(sncpxc.psrcBoard));
            rowparams.addParam(param);
            param = new Param("psrcPathID", String.valueOf(sncpxc.psrcPathID));
            rowparams.addParam(param);
            param = new Param("psrcPortID", String.valueOf(sncpxc.psrcPortID));
            rowparams.addParam(param);
            param = new Param("psrcSlotID", String.valueOf(sncpxc.psrcSlotID));
            rowparams.addParam(param);
            param = new Param("psrcVC4ID", String.valueOf(sncpxc.psrcVC4ID));
            rowparams.addParam(param);
            param = new Param("srcBoard", String.valueOf(sncpxc.srcBoard));
            rowparams.addParam(param);
            param = new Param("srcPathID", String.valueOf(sncpxc.srcPathID));
            rowparams.addParam(param);
            param = new Param("srcPortID", String.valueOf(sncpxc.srcPortID));
            rowparams.addParam(param);
            param = new Param("srcSlotID", String.valueOf(sncpxc.srcSlotID));
            rowparams.addParam(param);
            param = new Param("srcVC4ID", String.valueOf(sncpxc.srcVC4ID));
            rowparams.addParam(param);
            param = new Param("snkBoard", String.valueOf(sncpxc.snkBoard));
            rowparams.addParam(param);
            param = new Param("snkPathID", String.valueOf(sncpxc.snkPathID));
            rowparams.addParam(param);
            param = new Param("snkPortID", String.valueOf(sncpxc.snkPortID));
            rowparams.addParam(param);
            param = new Param("snkSlotID", String.valueOf(sncpxc.snkSlotID));
            rowparams.addParam(param);
            param = new Param("snkVC4ID", String.valueOf(sncpxc.snkVC4ID));
            rowparams.addParam(param);
            param = new Param("srcBoard", String.valueOf(sncpxc.getBoardName(sncpxc.getNeID(), sncpxc.srcSlotID, sncpxc.srcPortID) + "-"
                + sncpxc.getSrcVC12Name()));
            rowparams.addParam(param);
            // The branch board check uses this bean's neid, which performBussinessProcess sets on
            // both the cached and the queried path.
            boolean isBranchBoard = TEConfigurationDataMgr.getInstance().isBranchBoard(this.neid, sncpxc.snkSlotID);
            if (isBranchBoard)
            {
                param = new Param("snkBoard", String.valueOf(sncpxc.getBoardName(sncpxc.getNeID(), sncpxc.snkSlotID, sncpxc.snkPortID)));
                rowparams.addParam(param);
            }
            else
            {
                param = new Param("snkBoard", String.valueOf(sncpxc.getBoardName(sncpxc.getNeID(), sncpxc.snkSlotID, sncpxc.snkPortID) + "-"
                    + sncpxc.getSnkVC12Name()));
                rowparams.addParam(param);
            }
            param = new Param("psrcBoard", String.valueOf(sncpxc.getBoardName(sncpxc.getNeID(), sncpxc.psrcSlotID, sncpxc.psrcPortID) + "-"
                + sncpxc.getpSrcVC12Name()));
            rowparams.addParam(param);
            busparams.addRowParams(rowparams);
        }
        return busparams;
    }
}
