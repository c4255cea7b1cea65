/*
 * Answers an SNCP protection query for one network element. When the request carries a positive
 * switchReport, it rebuilds result rows from TESNCPayloadCache; otherwise it queries the element
 * in two rounds. The first round sends one radio IF mode query per qualifying board plus the
 * protection group list. The second round sends six queries for each active group found in that
 * list. handleMessage merges the second-round replies into one TESNCPSingleXC per group, and
 * setBussinessParams turns those into output rows. The merged list is then cached and a
 * switch-status listener is registered. operationList, pgNumber, pgNoList and sncpSingleXCList
 * carry state between these steps.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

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
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHIF1ABBoard;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCPSingleXC;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCPSwitchStatusReportEvent;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCPayloadCache;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TESNCQueryBean extends TENEExplorerBean
{
    /**
     * Stays -1 until the group list reply is parsed. It then counts the accepted groups, and
     * handleMessage loops that many times over pgNoList.
     */
    int pgNumber = -1;//组网管理组的数量

    /**
     * Holds the pgno strings of accepted groups in the order their queries were queued. Entry k is
     * the group handleMessage builds in its k-th pass.
     */
    ArrayList pgNoList = new ArrayList();//组网管理组编号列表

    /** isDel 字段表示保护组有效的取值 */
    private static final int ISACTIVE = 3;

    /**
     * Rebuilt by handleMessage, then passed both to setBussinessParams and to TESNCPayloadCache
     * for this element.
     */
    ArrayList sncpSingleXCList = new ArrayList();//组网管理单个通道

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        // operationList and outputData are replaced so operations and rows from an earlier call on
        // this bean are not reused; later steps in this method fill them.
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        outputData = new Datainterface();

        // Every input row is checked for switchReport, and when several rows carry it the last one
        // wins. For example, values "0" then "2" give 2 and take the cache path. A non-numeric
        // value makes parseInt throw NumberFormatException, which this method does not catch.
        int swReportEvent = 0;
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        int isize = rowparams.length;
        for (int i = 0; i < isize; i++)
        {
            if (rowparams[i].getParam("switchReport") != null)
            {
                swReportEvent = Integer.parseInt(rowparams[i].getParam("switchReport").getValue());
            }
        }

        //倒换上报时直接返回缓存数据
        if (swReportEvent > 0)
        {
            //根据网元ID，从Cache中获取组网管理的缓存数据。看是否存在
            ArrayList sncpListCache = TESNCPayloadCache.getInstance().getCache(this.neid);
            // A missing or empty cache still reports code 0 with no rows, so a switch report that
            // arrives before any full query is stored gives an empty result, not an error.
            if (sncpListCache == null || sncpListCache.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            else
            {
                // Rows are rebuilt from the cached TESNCPSingleXC objects without contacting the
                // element, so the values are those held in the cache.
                BussinessParams busparams = setBussinessParams(sncpListCache);
                outputData.setBussinessParams(busparams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
        }

        Operation operation0;
        try
        {
            /**
             * 1、获取网元的保护组列表
             * 2、按保护组获取SNCP业务需要的数据
             */
            operation0 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PG");

            // Collects the boards whose IF working mode must be read: board types 1032 and 1033,
            // plus any type for which TESpecialAttrMgr reports the SDH_ATTR_SUPPORT_SNCPMGR_IFBD
            // attribute under TE_FUNC_CFG_SNC.
            ArrayList ifbdList = new ArrayList();
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            int isize1 = boardList.size();
            for (int i = 0; i < isize1; i++)
            {
                TEBoard board = (TEBoard) boardList.get(i);
                boolean isIFBD = TESpecialAttrMgr.getInstance().isCPSupportByType(board
                        .getBoardType(), "TE_FUNC_CFG_SNC",
                        "SDH_ATTR_SUPPORT_SNCPMGR_IFBD");
                if (board.getBoardType() == 1032 || board.getBoardType() == 1033
                        || isIFBD)
                {
                    ifbdList.add(board);
                }
            }
            // One NSCMD_CFG_GET_RADIO_IFMODE operation is queued per collected board, addressed by
            // its slot with port fixed to 0. With no such boards, only the group list query is
            // sent.
            if (ifbdList != null && !ifbdList.isEmpty())
            {
                int isize2 = ifbdList.size();
                for (int i = 0; i < isize2; i++)
                {
                    Operation operIFMode = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_RADIO_IFMODE");
                    int slotid = ((TEBoard) ifbdList.get(i)).getSlotID();
                    operIFMode.getInput().setPartValue("slotid", String.valueOf(slotid));
                    operIFMode.getInput().setPartValue("portid", String.valueOf(0));
                    operationList.add(operIFMode);
                }
            }

            // operation0 is appended after the IF mode queries so it is the last entry the reply
            // loop visits. That loop clears and refills operationList when it reaches this
            // operation.
            operationList.add(operation0);
            // The inherited TIME_OUT is set to 60 before the first send and keeps that value for
            // the second send in this call.
            TIME_OUT = 60;
            int result = super.sendMessage(neid);
            // Only a zero result continues. Any other value becomes an error message through
            // getErrorMessage(result) further down, and the second round is skipped.
            if (0 == result)
            {
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                if (0 == ne.getLogStatus())//和网元通信中断
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, 37926));
                    if (isNeedOperationlog())
                    {
                        writeLog(neid, subfunc, inputData, user, ipAddress,
                                outputData);
                    }
                    return outputData;
                }
                TESDHIF1ABBoard board = null;
                ArrayList IF1ABBoardList = new ArrayList();
                //IF-1A/1B版本中获取IF的模式
                int ksize = operationList.size();
                // Walks the first-round operations by index, with the size fixed beforehand. IF
                // mode replies become TESDHIF1ABBoard records, and the group list reply seeds the
                // second round.
                for (int k = 0; k < ksize; k++)
                {
                    Operation tmpOper = (Operation) operationList.get(k);
                    if (tmpOper.getName().equalsIgnoreCase("NSCMD_CFG_GET_RADIO_IFMODE"))
                    {
                        Output[] output = tmpOper.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            // Only outputs whose first fault code is 0 produce a board record.
                            // Slot and port are read from the reply rather than the request, and
                            // the mode comes from W32PORT_ATTR_RADIOWORKMODE.
                            int code = Integer.parseInt(output[i].getFault(0).getCode());
                            if (code == 0)
                            {
                                int slotID = Integer.parseInt(output[i]
                                        .getPartValue("slotid"));
                                int portID = Integer.parseInt(output[i]
                                        .getPartValue("port"));
                                int ifMode = Integer
                                        .parseInt(output[i]
                                                .getPartValue("W32PORT_ATTR_RADIOWORKMODE"));
                                board = new TESDHIF1ABBoard();
                                board.setBoardSlotID(slotID);
                                board.setPortID(portID);
                                board.setCurrentMode(ifMode);
                                board.seNEID(neid);
                                IF1ABBoardList.add(board);
                            }
                        }
                    }
                    if (tmpOper.getName().equalsIgnoreCase("NSCMD_CFG_GET_SNCP_PG"))
                    {
                        Output[] outputOper0 = operation0.getOutput();
                        int isize2 = outputOper0.length;
                        // A single output with fault 38662 ends the whole query at once with code
                        // 0 and no rows, before any group is read.
                        for (int i = 0; i < isize2; i++)
                        {
                            if (Integer.parseInt(outputOper0[i].getFault(0).getCode()) == 38662)//没有SNCP业务
                            {
                                outputData.setErrorMessage(TEErrorResourceUtil
                                        .getErrorMessage(0));//暂时将没有SNCP业务当成成功
                                if (isNeedOperationlog())
                                {
                                    writeLog(neid, subfunc, inputData, user, ipAddress,
                                            outputData);
                                }
                                return outputData;
                            }
                        }
                        // The first-round operations are dropped so the second sendMessage carries
                        // only per-group queries. Because ksize was captured earlier, the loop
                        // ends after this entry.
                        operationList.clear();
                        Output[] output = operation0.getOutput();
                        // pgNumber restarts at 0 and counts only the groups accepted below;
                        // handleMessage later loops pgNumber times, reading pgNoList by index.
                        pgNumber = 0;//组网管理组的数量
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            String groupNo = output[i].getPartValue("pgno");
                            String isDel = output[i].getPartValue("isDel");
                            // A row counts as active when isDel is absent or equals ISACTIVE (3).
                            // For example, isDel "3" is kept, "1" is skipped, and a missing isDel
                            // is kept.
                            if (isDel == null || Integer.parseInt(isDel) == ISACTIVE)
                            {
                                // An active row without pgno ends the whole query with code 0 and
                                // no rows, even if earlier rows already queued operations for
                                // other groups.
                                if (groupNo == null)//没有SNCP业务
                                {
                                    outputData.setErrorMessage(TEErrorResourceUtil
                                            .getErrorMessage(0));//暂时将没有SNCP业务当成成功
                                    if (isNeedOperationlog())
                                    {
                                        writeLog(neid, subfunc, inputData, user, ipAddress,
                                                outputData);
                                    }
                                    return outputData;
                                }
                                // Six queries are built per group. Two unit-attribute reads differ
                                // only in xcFlag (1 for the working path, 0 for the other),
                                // followed by the unit mapping, restore mode, state, and
                                // NSCMD_CFG_GET_SNCP_PP, which gets no pgno input. handleMessage
                                // matches each reply to its group by the pgno in the output. For
                                // example, active groups "1" and "4" append twelve operations and
                                // the entries "1" and "4" to pgNoList.
                                Operation puperation1 = TECreateObjectFactory
                                        .getOperation(neid, "NSCMD_CFG_GET_SNCP_PUATTR");
                                Operation puperation2 = TECreateObjectFactory
                                        .getOperation(neid, "NSCMD_CFG_GET_SNCP_PUATTR");
                                Operation operation2 = TECreateObjectFactory.getOperation(
                                        neid, "NSCMD_CFG_GET_SNCP_PUMAP_WBID");
                                Operation operation3 = TECreateObjectFactory.getOperation(
                                        neid, "NSCMD_CFG_GET_SNCP_RESTORE_MODE");
                                Operation operation4 = TECreateObjectFactory.getOperation(
                                        neid, "NSCMD_CFG_GET_SNCP_STATE");
                                Operation operation5 = TECreateObjectFactory.getOperation(
                                        neid, "NSCMD_CFG_GET_SNCP_PP");

                                puperation1.getInput().getPart("pgno").setValue(groupNo);
                                puperation1.getInput().getPart("xcFlag").setValue("1");
                                puperation2.getInput().getPart("pgno").setValue(groupNo);
                                puperation2.getInput().getPart("xcFlag").setValue("0");
                                operation2.getInput().getPart("pgno").setValue(groupNo);
                                operation3.getInput().getPart("pgno").setValue(groupNo);
                                operation4.getInput().getPart("pgno").setValue(groupNo);
                                operationList.add(puperation1);
                                operationList.add(puperation2);
                                operationList.add(operation2);
                                operationList.add(operation3);
                                operationList.add(operation4);
                                operationList.add(operation5);
                                pgNoList.add(groupNo);
                                pgNumber++;
                            }
                        }

                    }
                }
                // IF mode records are stored per element in TESDHQueryDataCache only when at least
                // one was built in this call.
                if (!IF1ABBoardList.isEmpty())
                {
                    TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache
                            .getInstance();
                    xcCacheInstance.setIF1ABList(this.neid, IF1ABBoardList);
                }
                result = super.sendMessage(neid);
                if (0 == result)
                {
                    // handleMessage fills outputData's rows and sncpSingleXCList. That list is
                    // then stored in TESNCPayloadCache for this element, which is what the
                    // switchReport path reads back.
                    handleMessage(neid, operationList, subfunc);
                    TESNCPayloadCache sncpCache = TESNCPayloadCache.getInstance();
                    sncpCache.addCache(neid, sncpSingleXCList);

                    //为了实时更新保护状态，注册保护组倒换事件监听
                    TESNCPSwitchStatusReportEvent sncpReportEvent = TESNCPSwitchStatusReportEvent
                            .getInstance();
                    // The listener singleton is pointed at this element and registered after each
                    // successful second round.
                    sncpReportEvent.setNeID(neid);
                    sncpReportEvent.register();
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // When enabled, the operation log is written here once for the normal path, send
            // failures included. The early returns above write their own entries.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            // An IndexOutOfBoundsException is only logged, and outputData is returned as it
            // stands, possibly without rows or an error message. Other runtime exceptions, such as
            // NumberFormatException, propagate.
            TELogFactory.getNormalLogger().error("Query SNC Protection error:", e);
        }
        return outputData;
    }

    /**
     * Merges the second-round replies into one TESNCPSingleXC per group. For each pgNoList entry
     * it scans every operation and every output, keeps outputs whose first fault code is "0" and
     * whose pgno equals that group, and copies fields according to the operation name. A later
     * matching output overwrites values set by an earlier one.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc)
    {
        Operation operation = null;
        Output output = null;
        // Clearing the shared list first means each call rebuilds it from the current replies
        // only.
        sncpSingleXCList.clear();
        TESNCPSingleXC sncpSinglexc = null;

        for (int k = 0; k < this.pgNumber; k++)
        {
            sncpSinglexc = new TESNCPSingleXC(this.neid);
            // This local pgNumber shadows the field and holds the group number parsed from
            // pgNoList, e.g. "4" becomes 4. The outer loop bound still reads the field.
            int pgNumber = Integer.parseInt((String) pgNoList.get(k));
            sncpSinglexc.pgNo = Integer.parseInt((String) pgNoList.get(k));
            int isize =  operationList.size();
            for (int i= 0; i<isize; i++)
            {
                operation = (Operation) operationList.get(i);
                String opername = operation.getName().trim();//方法名称
                if ("NSCMD_CFG_GET_SNCP_PUATTR".equalsIgnoreCase(opername))//保护单元属性
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        if ("0".equals(output.getFault()[0].getCode()))
                        {
                            int xcFlag = Integer.parseInt(output.getPartValue("xcFlag"));
                            if (pgNumber == Integer.parseInt(output.getPartValue("pgno")))
                            {
                                // xcFlag 1 fills the working-path delay and watch fields, and any
                                // other value fills the p-prefixed ones.
                                if (xcFlag == 1)//工作通道
                                {
                                    sncpSinglexc.delayTime = Integer.parseInt(output
                                            .getPartValue("delayTime"));
                                    sncpSinglexc.watchConditions = Integer.parseInt(output
                                            .getPartValue("sncpType"));
                                }
                                else
                                {
                                    sncpSinglexc.pdelayTime = Integer.parseInt(output
                                            .getPartValue("delayTime"));
                                    sncpSinglexc.pwatchConditions = Integer
                                            .parseInt(output.getPartValue("sncpType"));
                                }
                            }
                        }
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_PUMAP_WBID".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0;j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        // A mapping row is used only when srcSlotID is at least 1, so a row with
                        // srcSlotID 0 leaves the entry's source and sink fields untouched.
                        if ("0".equals(output.getFault()[0].getCode())
                                && Integer.parseInt(output.getPartValue("srcSlotID")) >= 1)
                        {
                            // xcFlag is parsed only after the fault check passes.
                            int xcFlag = Integer.parseInt(output.getPartValue("xcFlag"));
                            if (pgNumber == Integer.parseInt(output.getPartValue("pgno")))
                            {
                                // For xcFlag 1 both the source and sink ends plus xcLevel are
                                // copied. Otherwise only the p-prefixed source fields are set.
                                if (xcFlag == 1)
                                {
                                    sncpSinglexc.srcSlotID = Integer.parseInt(output
                                            .getPartValue("srcSlotID"));
                                    sncpSinglexc.srcPortID = Integer.parseInt(output
                                            .getPartValue("srcPort"));
                                    sncpSinglexc.srcVC4ID = Integer.parseInt(output
                                            .getPartValue("srcVC4"));
                                    sncpSinglexc.srcPathID = Integer.parseInt(output
                                            .getPartValue("srcPathID"));
                                    sncpSinglexc.xcLevel = Integer.parseInt(output
                                            .getPartValue("xcLevel"));
                                    sncpSinglexc.snkSlotID = Integer.parseInt(output
                                            .getPartValue("snkSlotID"));
                                    sncpSinglexc.snkPortID = Integer.parseInt(output
                                            .getPartValue("snkPort"));
                                    sncpSinglexc.snkVC4ID = Integer.parseInt(output
                                            .getPartValue("snkVC4"));
                                    sncpSinglexc.snkPathID = Integer.parseInt(output
                                            .getPartValue("snkPathID"));
                                }
                                else
                                {
                                    sncpSinglexc.psrcSlotID = Integer.parseInt(output
                                            .getPartValue("srcSlotID"));
                                    sncpSinglexc.psrcPortID = Integer.parseInt(output
                                            .getPartValue("srcPort"));
                                    sncpSinglexc.psrcVC4ID = Integer.parseInt(output
                                            .getPartValue("srcVC4"));
                                    sncpSinglexc.psrcPathID = Integer.parseInt(output
                                            .getPartValue("srcPathID"));
                                }
                            }
                        }
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_RESTORE_MODE".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        // Restore mode rows supply wtrTime and revertMode for the matching group.
                        if ("0".equals(output.getFault()[0].getCode())
                                && Integer.parseInt(output.getPartValue("pgno")) == pgNumber)
                        {
                            sncpSinglexc.wtrTime = Integer.parseInt(output
                                    .getPartValue("wtrTime"));
                            sncpSinglexc.revertMode = Integer.parseInt(output
                                    .getPartValue("revertMode"));
                        }
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_STATE".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        // State rows supply the current work path, both path states and the switch
                        // request.
                        if ("0".equals(output.getFault()[0].getCode())
                                && Integer.parseInt(output.getPartValue("pgno")) == pgNumber)
                        {
                            sncpSinglexc.currentWorkPath = Integer.parseInt(output
                                    .getPartValue("currentWorkPath"));
                            sncpSinglexc.mainPathState = Integer.parseInt(output
                                    .getPartValue("mainPathStatus"));
                            sncpSinglexc.backupPathState = Integer.parseInt(output
                                    .getPartValue("backupPathStatus"));
                            sncpSinglexc.switchState = Integer.parseInt(output
                                    .getPartValue("switchRequest"));
                        }
                    }
                }
                else if ("NSCMD_CFG_GET_SNCP_PP".equalsIgnoreCase(opername))
                {
                    int jsize = operation.getOutputCount();
                    for (int j = 0; j < jsize; j++)
                    {
                        output = operation.getOutput(j);
                        if ("0".equals(output.getFault()[0].getCode())
                                && Integer.parseInt(output.getPartValue("pgno")) == pgNumber)
                        {
                            sncpSinglexc.sncpType = Integer.parseInt(output
                                    .getPartValue("serviceType"));
                        }
                    }
                }
            }
            // Every group gets an entry here even when no reply matched it; the filter below
            // decides whether it stays.
            sncpSingleXCList.add(sncpSinglexc);

        }
        
        //去掉没有有效源时隙的通道，从后往前删除以免下标错位
        int isize = sncpSingleXCList.size();
        for (int i = isize - 1; i >= 0; i--)
        {
            TESNCPSingleXC nullxc = (TESNCPSingleXC) sncpSingleXCList.get(i);
            // Only entries whose srcSlotID is at least 1 are kept, which is the same bound used
            // when reading mapping rows.
            if (nullxc.srcSlotID < 1)
            {
                sncpSingleXCList.remove(i);
            }
        }

        // Sorting happens before conversion, so the output rows and the cached list share the
        // SNCPComparator order.
        Collections.sort(sncpSingleXCList, new SNCPComparator());

        // outputData receives the rows and code 0 here. performBussinessProcess replaces the
        // message only when a send fails.
        BussinessParams busparams = setBussinessParams(sncpSingleXCList);
        outputData.setBussinessParams(busparams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * Turns each TESNCPSingleXC into one RowParams of string values. The raw numeric fields come
     * first, then srcBoard, snkBoard and psrcBoard are added again as display names made of
     * getBoardName, a dash, and the VC12 name. An empty list gives a BussinessParams with no rows.
     */
    public BussinessParams setBussinessParams(ArrayList sncpSingleXCList)
    {
        BussinessParams busparams = new BussinessParams();
        Param param = null;
        RowParams row = null;

        int isize = sncpSingleXCList.size();
        for (int i = 0; i < isize; i++)
        {
            row = new RowParams();
            TESNCPSingleXC sncpxc = (TESNCPSingleXC) sncpSingleXCList.get(i);
            param = new Param("pgNo", String.valueOf(sncpxc.pgNo));
            row.addParam(param);
            param = new Param("xcLevel", String.valueOf(sncpxc.xcLevel));
            row.addParam(param);
            param = new Param("delayTime", String.valueOf(sncpxc.delayTime));
            row.addParam(param);
            param = new Param("pdelayTime", String.valueOf(sncpxc.pdelayTime));
            row.addParam(param);
            param = new Param("watchConditions", String.valueOf(sncpxc.watchConditions));
            row.addParam(param);
            param = new Param("pwatchConditions", String.valueOf(sncpxc.pwatchConditions));
            row.addParam(param);
            param = new Param("switchState", String.valueOf(sncpxc.switchState));
            row.addParam(param);
            param = new Param("mainPathState", String.valueOf(sncpxc.mainPathState));
            row.addParam(param);
            param = new Param("backupPathState", String.valueOf(sncpxc.backupPathState));
            row.addParam(param);
            param = new Param("revertMode", String.valueOf(sncpxc.revertMode));
            row.addParam(param);
            param = new Param("wtrTime", String.valueOf(sncpxc.wtrTime));
            row.addParam(param);
            param = new Param("currentWorkPath", String.valueOf(sncpxc.currentWorkPath));
            row.addParam(param);
            param = new Param("sncpType", String.valueOf(sncpxc.sncpType));
            row.addParam(param);
            param = new Param("psrcBoard", String.valueOf(sncpxc.psrcBoard));
            row.addParam(param);
            param = new Param("psrcPathID", String.valueOf(sncpxc.psrcPathID));
            row.addParam(param);
            param = new Param("psrcPortID", String.valueOf(sncpxc.psrcPortID));
            row.addParam(param);
            param = new Param("psrcSlotID", String.valueOf(sncpxc.psrcSlotID));
            row.addParam(param);
            param = new Param("psrcVC4ID", String.valueOf(sncpxc.psrcVC4ID));
            row.addParam(param);
            param = new Param("srcBoard", String.valueOf(sncpxc.srcBoard));
            row.addParam(param);
            param = new Param("srcPathID", String.valueOf(sncpxc.srcPathID));
            row.addParam(param);
            param = new Param("srcPortID", String.valueOf(sncpxc.srcPortID));
            row.addParam(param);
            param = new Param("srcSlotID", String.valueOf(sncpxc.srcSlotID));
            row.addParam(param);
            param = new Param("srcVC4ID", String.valueOf(sncpxc.srcVC4ID));
            row.addParam(param);
            param = new Param("snkBoard", String.valueOf(sncpxc.snkBoard));
            row.addParam(param);
            param = new Param("snkPathID", String.valueOf(sncpxc.snkPathID));
            row.addParam(param);
            param = new Param("snkPortID", String.valueOf(sncpxc.snkPortID));
            row.addParam(param);
            param = new Param("snkSlotID", String.valueOf(sncpxc.snkSlotID));
            row.addParam(param);
            param = new Param("snkVC4ID", String.valueOf(sncpxc.snkVC4ID));
            row.addParam(param);
            // The display source name combines the board name for the working source slot and port
            // with getSrcVC12Name.
            param = new Param("srcBoard", String.valueOf(sncpxc
                    .getBoardName(sncpxc.getNeID(), sncpxc.srcSlotID, sncpxc.srcPortID)
                    + "-" + sncpxc.getSrcVC12Name()));
            row.addParam(param);

            //宿端为特定单板的5~25端口或支路板时，只显示单板名称，不显示通道
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                    sncpxc.snkSlotID);
            boolean isBranchBoard = TEConfigurationDataMgr.getInstance().isBranchBoard(
                    neid, sncpxc.snkSlotID);
            // Because && binds tighter than ||, the test reads (type 0x0656 and port 5 to 25) or
            // branch board. For example, port 4 on that type, when not a branch board, gets the
            // full name with its VC12 part, while any port on a branch board gets only the board
            // name.
            if ((boardtype == 0x0656) && (sncpxc.snkPortID >= 5 && sncpxc.snkPortID <= 25)
                    || isBranchBoard)
            {
                param = new Param("snkBoard", String.valueOf(sncpxc.getBoardName(
                        sncpxc.getNeID(), sncpxc.snkSlotID, sncpxc.snkPortID)));
                row.addParam(param);
            }
            else
            {
                param = new Param("snkBoard", String.valueOf(sncpxc.getBoardName(
                        sncpxc.getNeID(), sncpxc.snkSlotID, sncpxc.snkPortID)
                        + "-" + sncpxc.getSnkVC12Name()));
                row.addParam(param);
            }

            // The display name of the other source uses the p-prefixed slot and port with
            // getpSrcVC12Name.
            param = new Param("psrcBoard", String.valueOf(sncpxc.getBoardName(
                    sncpxc.getNeID(), sncpxc.psrcSlotID, sncpxc.psrcPortID)
                    + "-" + sncpxc.getpSrcVC12Name()));
            row.addParam(param);

            busparams.addRowParams(row);
        }
        return busparams;

    }
}
