/*
 * Runs an ODU loopback bit-error test on one NE and turns the outcome into per-port result rows.
 * performBussinessProcess first queries each requested ODU's info and keeps only ODUs whose
 * factory code allows loopback. It then sets loops on those ODUs and passes the IF ports whose
 * entries still report success to a PRBS test bean for the requested period. The loops are
 * released in a finally block. Shared state lives in oduLoopbackResult:
 * getAllSupportLoopBackTestOdu fills it, loop setup and send failures stamp error codes on it, and
 * refreshTestResult overwrites it with PRBS results. isSetODULoopback must run before
 * releaseAllODULoop, because only it assigns the ODU list that the release step reads.
 */
package com.huawei.nglct.nemgr.rtn.oduloopbacktest;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each call overwrites neid, subfunc and inputData, clears the result map and gives outputData a
 * fresh BussinessParams, so an instance holds one call's data at a time.
 */
public class TEStartIFODULoopbackTest extends TECommonWriteLogBean {
    /**
     * Keyed by IF slot and port as "slot_port", e.g. IF slot 3 with no ifPortid gives "3_1".
     * Values start as loopback records and may be replaced by PRBS results.
     */
    Map<String, TEIFPrbsTestResult> oduLoopbackResult = new ConcurrentHashMap<String, TEIFPrbsTestResult>();

    /**
     * 记录支持循环测试的ODU
     */
    List<String> allSupportLoopBackOduList;

    /**
     * Factory code compared in isSupportLookBackFactory; an ODU reporting this code gets
     * ERR_BOARD_NOT_SUPPORT instead of a loop.
     */
    static int JING_XIN_ODU = 3;// 晶心ODU不支持做循环测试

    /**
     * Written to the RFLOOPBACK attribute when a loop is set on a port-level ODU or on a
     * board-level ODU without the CP support attribute.
     */
    private static final int IN_LOOP = 1; // 正常环路
    /**
     * Used instead of IN_LOOP only for board-level ODUs that report the
     * RADION_ATTR_RTN_SUPPORT_SDATRRIB capability.
     */
    private static final int MASTER_IN_LOOP = 3; // 主板ODU环路
    /**
     * Written by releaseAllODULoop to cancel each loop that was set.
     */
    private static final int NO_LOOP = 0; // 取消ODU环路

    /**
     * Return code stored on result entries whose ODU factory code rejects loopback, which keeps
     * them out of the PRBS test.
     */
    private static final int ERR_BOARD_NOT_SUPPORT = 1090614034;// 板卡不支持

    /**
     * Returns outputData with one row per result entry, or only an error message when the PRBS
     * test itself fails. Returns null if any exception escapes, after the finally block has
     * released the loops.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {

        try {

            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // A new BussinessParams is needed because the outputData field outlives each call and
            // would otherwise accumulate rows from earlier calls.
            this.outputData.setBussinessParams(new BussinessParams());

            // The map is a field, so entries from a previous call must be dropped before this call
            // fills it again.
            oduLoopbackResult.clear();

            List<TEIFPrbsTestResult> ifSlotList = new ArrayList<TEIFPrbsTestResult>();
            ArrayList operlist = new ArrayList<Operation>();
            // On a whole-batch send failure this returns false and ifSlotList stays empty, yet the
            // PRBS bean is still created and run below with that empty list.
            if (isSetODULoopback(neid, inputData, operlist) == true) {
                // 下发成功才有ODU开环的IF口才会去执行波道测试
                Collection<TEIFPrbsTestResult> oduResultSet = oduLoopbackResult.values();
                Iterator<TEIFPrbsTestResult> it = oduResultSet.iterator();
                while (it.hasNext()) {
                    TEIFPrbsTestResult loopbackResult = it.next();
                    // Entries stamped with a return code (unsupported factory, failed query send
                    // or failed loop set) are left out of the test.
                    if (loopbackResult.isSucess()) {
                        ifSlotList.add(loopbackResult);
                    }
                }
            }

            Param naNameParam = getNeNameParam();

            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            TEIFPrbsTestBean prbsTestBean;
            int doPrbsTestResult;
            // The finally block clears every loop that was set, even when parsing the period or
            // running the PRBS test throws.
            try {
                // The period comes only from the first row's "testperiod". A missing or
                // non-numeric value throws, which ends in the outer catch and a null return.
                int period = Integer.parseInt(rowParamsArr[0].getParam("testperiod").getValue());

                prbsTestBean = new TEIFPrbsTestBean(neid, ifSlotList, period);
                doPrbsTestResult = prbsTestBean.doPrbsTest();
            } finally {
                // 解环
                releaseAllODULoop();
            }

            // Both flags are passed by value, so these locals stay false; only the copies inside
            // handleEveryError change.
            boolean hasSucess = false;// 成功标志位
            boolean hasFailed = false;// 失败标志位
            // Zero means the test ran and rows are built. Any other code becomes the overall
            // message and no rows are added.
            if (doPrbsTestResult == 0) {
                handleEveryError(neid, naNameParam, prbsTestBean, hasSucess, hasFailed);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(doPrbsTestResult));
            }
            // 生成日志
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Logging happens only on success; after an exception no log entry is written and the
            // caller gets null.
            return null;
        }

        return outputData;
    }

    /**
     * 对测试结果进行汇总处理
     * 
     * @param neid
     * @param naNameParam
     * @param prbsTestBean
     * @param hasSucess
     * @param hasFailed
     */
    private void handleEveryError(int neid, Param naNameParam, TEIFPrbsTestBean prbsTestBean, boolean hasSucess, boolean hasFailed) {
        // The merge must run first so that entries with a PRBS result carry the measured error
        // rate and count, not the loopback record.
        refreshTestResult(prbsTestBean);// 整合测试结果
        Iterator<TEIFPrbsTestResult> it = oduLoopbackResult.values().iterator();
        while (it.hasNext()) {
            TEIFPrbsTestResult prbsTestResult = it.next();
            RowParams rowParams = new RowParams();

            // Successful entries yield a data row with bit-error figures. Failed entries yield a
            // RowErrors built from the return code plus slot, port and board names for display.
            if (prbsTestResult.isSucess()) {
                // 测试成功
                rowParams.addParam("neid", String.valueOf(neid));
                rowParams.addParam(naNameParam);
                rowParams.addParam("ifSlotid", String.valueOf(prbsTestResult.getIFSlotid()));
                rowParams.addParam("ifPortid", String.valueOf(prbsTestResult.getIfPortid()));
                rowParams.addParam("errBitRate", String.valueOf(prbsTestResult.getErrBitRate()));
                rowParams.addParam("errBitNum", String.valueOf(prbsTestResult.getErrBitNum()));
                hasSucess = true;
            } else {
                // 测试失败
                RowErrors rowError = TEDataConverter.handleErrorData(prbsTestResult.getRetCode());

                rowError.addParam(new Param("neid", String.valueOf(neid)));
                rowError.addParam(new Param("ifSlotid", String.valueOf(prbsTestResult.getIFSlotid())));
                rowError.addParam(new Param("ifPortid", String.valueOf(prbsTestResult.getIfPortid())));
                // The port and board names are looked up per failing entry from configuration
                // data, so an error row still identifies the hardware.
                rowError.addParam(new Param("ifPortName", TEConfigUtil.getIFPortName(neid,
                        prbsTestResult.getIFSlotid(), prbsTestResult.getIfPortid())));
                rowError.addParam(new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid,
                        prbsTestResult.getIFSlotid())));
                rowError.addParam(new Param("oduBoardname", TEConfigurationDataMgr.getInstance().getBoardName(
                        neid, prbsTestResult.getOduSlotid())));
                rowError.addParam(new Param("oduSlotID", String.valueOf(prbsTestResult.getOduSlotid())));
                rowError.addParam(new Param("oduPortID", String.valueOf(prbsTestResult.getOduPortid())));

                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                rowError.addParam(new Param("nename", neObj.getNEName()));

                rowParams.addRowErrors(rowError);
                hasFailed = true;
            }
            outputData.getBussinessParams().addRowParams(rowParams);
            // Sorting after every addition leaves the final rows ordered by ifSlotid, then
            // ifPortid.
            outputData.getBussinessParams().sortRowParams(new String[] { "ifSlotid",
                    "ifPortid" });
        }
        // Message code 0 means every entry succeeded and 2 means every entry failed. Code 1 covers
        // a mix, and also the case of no entries at all, where both flags stay false.
        if (hasSucess && !hasFailed) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else if (!hasSucess && hasFailed) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }

    /**
     * 将测试结果重新整合
     * 
     * @param prbsTestBean
     */
    private void refreshTestResult(TEIFPrbsTestBean prbsTestBean) {

        // For each loopback entry, any PRBS result with the same IF slot-port key replaces it
        // under that key. Entries with no match keep their loopback record, including any error
        // code. Calling put on an existing key while iterating a ConcurrentHashMap view does not
        // throw ConcurrentModificationException.
        Map<String, TEIFPrbsTestResult> prbsResult = prbsTestBean.getTestResult();
        Iterator<TEIFPrbsTestResult> onduResultItr = oduLoopbackResult.values().iterator();
        while (onduResultItr.hasNext()) {
            TEIFPrbsTestResult oduTestResult = onduResultItr.next();
            Iterator<TEIFPrbsTestResult> it = prbsResult.values().iterator();
            while (it.hasNext()) {
                TEIFPrbsTestResult prbsTestResult = it.next();
                if (prbsTestResult.getIFSlotPortKey().equals(oduTestResult.getIFSlotPortKey())) {

                    oduLoopbackResult.put(oduTestResult.getIFSlotPortKey(), prbsTestResult);
                }
            }
        }
    }

    /**
     * Relies on the neid field assigned at the start of performBussinessProcess.
     */
    private Param getNeNameParam() {

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String nename = neObj.getNEName();
        return new Param("nename", nename);
    }

    /**
     * 下发获取ODU的信息命令，返回支持环回测试的ODU，并为不支持的ODU在oduLoopbackResult中填入错误码
     * 
     * @param neid
     * @param inputData
     * @return
     */
    private List<String> getAllSupportLoopBackTestOdu(int neid, Datainterface inputData) {

        // Each usable row adds one ODU info query and one result entry; the queries then go out in
        // a single batch.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        List<String> supportODUList = new ArrayList<String>();
        ArrayList oduInfoOperList = new ArrayList<Operation>();

        for (int i = 0, len = rowParamsArr.length; i < len; i++) {
            Param oduSlotidParam = rowParamsArr[i].getParam("oduSlotid");
            Param oduPortidParam = rowParamsArr[i].getParam("oduPortid");
            Param ifSlotidParam = rowParamsArr[i].getParam("ifSlotid");
            Param ifPortidParam = rowParamsArr[i].getParam("ifPortid");

            // Rows lacking oduSlotid or ifSlotid are skipped entirely, so they get no result entry
            // and no output row.
            if (oduSlotidParam != null && ifSlotidParam != null) {
                try {
                    int oduSlotid = Integer.parseInt(oduSlotidParam.getValue());
                    int oduPortid = 0;
                    // Board-level query by slot; for a MODURF unit it is replaced below by the
                    // extended query, which also takes the ODU port.
                    Operation oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_ODU_INFO");

                    oduOperation.getInput().getPart("slotid").setValue(oduSlotidParam.getValue());
                    boolean isChnODU = TEIFODUCommonBean.isMODURFUnit(neid, oduSlotid);
                    if (isChnODU) {
                        oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODU_INFO_EXT");
                        oduOperation.getInput().getPart("slotid").setValue(oduSlotidParam.getValue());
                        oduOperation.getInput().getPart("port").setValue(oduPortidParam.getValue());
                    }
                    oduInfoOperList.add(oduOperation);
                    int ifSlotid = Integer.parseInt(ifSlotidParam.getValue());
                    // Defaults to 1 for the map key when ifPortid is absent, though the entry's
                    // ifPortid is then left unset.
                    int ifPort = 1;
                    TEIFPrbsTestResult oduresult = new TEIFPrbsTestResult();
                    oduresult.setOduSlotid(oduSlotid);
                    oduresult.setIFSlotid(ifSlotid);
                    if (ifPortidParam != null) {
                        ifPort = Integer.parseInt(ifPortidParam.getValue());
                        oduresult.setIfPortid(ifPort);
                    }

                    if (oduPortidParam != null) {
                        oduPortid = Integer.parseInt(oduPortidParam.getValue());
                        oduresult.setOduPortid(oduPortid);
                        Param oduPathidParam = rowParamsArr[i].getParam("oduPathid");
                        if (oduPathidParam != null) {
                            int oduPathid = Integer.parseInt(oduPathidParam.getValue());
                            oduresult.setOduPathid(oduPathid);
                        }
                    }
                    // Two rows with the same IF slot and port share a key, so the later row's
                    // entry replaces the earlier one.
                    String oduLoopbackResultKey = ifSlotid + "_" + ifPort;
                    oduLoopbackResult.put(oduLoopbackResultKey, oduresult);
                } catch (NumberFormatException ex) {
                    TELogFactory.getNormalLogger().error("parseInt fail!", ex);
                }
            }
        }
        if (!oduInfoOperList.isEmpty()) {
            // A nonzero return means the whole batch failed; every entry then gets that code and
            // the support list stays empty.
            int sendResult = super.sendMessage(neid, oduInfoOperList);
            if (sendResult == 0) {
                for (int i = 0; i < oduInfoOperList.size(); i++) {
                    Operation oduinfoOper = (Operation) oduInfoOperList.get(i);
                    // A query that failed on its own adds nothing to the support list and leaves
                    // matching entries unchanged, so no loop is set for that ODU.
                    if (super.isOutputSuccess(oduinfoOper.getOutput(0))) {
                        // Slot and port are read back from the operation's input. The port is 0
                        // for board-level queries, which have no "port" part, matching the default
                        // used in the results.
                        int oduSlotid = Integer.parseInt(oduinfoOper.getInput().getPart("slotid").getValue());
                        int oduPortID = 0;
                        if (oduinfoOper.getInput().getPart("port") != null) {
                            oduPortID = Integer.parseInt(oduinfoOper.getInput().getPart("port").getValue());
                        }
                        int factoryCode = Integer.parseInt(TENEExplorerBean.getOutputPart(oduinfoOper, "W32BRD_ATTR_FACTORYCODE")
                                .getValue());

                        Set<Map.Entry<String, TEIFPrbsTestResult>> entrySet = oduLoopbackResult.entrySet();
                        Iterator<Map.Entry<String, TEIFPrbsTestResult>> iter = entrySet.iterator();

                        while (iter.hasNext()) {
                            Map.Entry<String, TEIFPrbsTestResult> item = iter.next();
                            String itemKey = item.getKey();
                            TEIFPrbsTestResult prbsResult = item.getValue();
                            // Builds "oduSlot-oduPort" for each entry, e.g. "4-0". Every matching
                            // entry adds its own copy, so the list can hold the same key more than
                            // once when several IF ports share one ODU.
                            String key = String.valueOf(prbsResult.getOduSlotid());

                            key += "-" + prbsResult.getOduPortid();
                            if (key.startsWith(oduSlotid + "-" + oduPortID)) {
                                if (isSupportLookBackFactory(factoryCode)) {
                                    supportODUList.add(key); // 将支持做环回测试的ODU添加到队列中
                                } else {
                                    // Marks the entry so it fails the success check in
                                    // performBussinessProcess and appears as an error row.
                                    oduLoopbackResult.get(itemKey).setRetCode(ERR_BOARD_NOT_SUPPORT);
                                    TELogFactory.getNormalLogger().info("Unsupport test ODU is " + factoryCode);
                                }
                            }
                        }
                    }
                }
            } else {
                TELogFactory.getNormalLogger().info("Send get ODU info command failed[" + sendResult + "]!");
                // The send error becomes the overall message and is stamped on every entry.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(sendResult));
                setAllResult(sendResult);
            }
        }
        return supportODUList;
    }

    /**
     * 为所有测试结果填入错误码
     * 
     * @param errCode
     */
    private void setAllResult(int errCode) {
        // Overwrites the return code of every entry, whether or not it already had one.
        Iterator<TEIFPrbsTestResult> it = oduLoopbackResult.values().iterator();
        while (it.hasNext()) {
            TEIFPrbsTestResult prbsResult = it.next();
            prbsResult.setRetCode(errCode);
        }
    }

    /**
     * Every factory code except JING_XIN_ODU counts as supporting loopback, e.g. 5 gives true and
     * 3 gives false.
     */
    private boolean isSupportLookBackFactory(int factoryCode) {
        return (factoryCode != JING_XIN_ODU);// 晶心不支持环回测试
    }

    /**
     * 解除所有支持环回测试的ODU的环回
     */
    private void releaseAllODULoop() {

        // Does nothing when no support list has been assigned yet.
        ArrayList operlist = new ArrayList<Operation>();
        if (allSupportLoopBackOduList != null) {
            for (int i = 0, len = allSupportLoopBackOduList.size(); i < len; i++) {

                String oduslotport = allSupportLoopBackOduList.get(i);
                // Splits the "slot-port" key from the support list, e.g. "7-0" gives slot "7" and
                // port "0".
                String oduslot = oduslotport.split("-")[0];
                String oduport = oduslotport.split("-")[1];

                int oduSlotid = Integer.parseInt(oduslot);
                // Chooses the same command family used to set the loop: port-level for MODURF
                // units, board-level otherwise.
                boolean isChnODU = TEIFODUCommonBean.isMODURFUnit(neid, oduSlotid);// 判断ODU类型

                Operation oduOperation = null;

                if (isChnODU) {
                    oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ODU_PORT_LOOP");
                    oduOperation.getInput().setPartValue("slotid", oduslot);
                    oduOperation.getInput().setPartValue("port", oduport);
                    oduOperation.getInput().setPartValue("W32PORT_ATTR_RFLOOPBACK", String.valueOf(NO_LOOP));
                } else {
                    oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RFLOOP");
                    oduOperation.getInput().setPartValue("slotid", oduslot);
                    oduOperation.getInput().setPartValue("W32BRD_ATTR_RFLOOPBACK", String.valueOf(NO_LOOP));
                }
                operlist.add(oduOperation);
            }
            if (!operlist.isEmpty()) {
                sendMessage(neid, operlist);// 下发操作
            }
        }
    }

    /**
     * 设置ODU Loopback测试，同时返回ODU开环测试的IF口
     * 
     * @param neid
     * @param inputData
     * @param operlist
     * @return
     */
    private boolean isSetODULoopback(int neid, Datainterface inputData, ArrayList operlist) {

        // Assigning the field here is what later lets releaseAllODULoop undo exactly these ODUs.
        allSupportLoopBackOduList = getAllSupportLoopBackTestOdu(neid, inputData);// 获取所有支持做ODU开环的列表及其业务信息
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowParamsArr.length; i < len; i++) {
            Param oduSlotidParam = rowParamsArr[i].getParam("oduSlotid");
            Param oduPortidParam = rowParamsArr[i].getParam("oduPortid");
            Param ifSlotidParam = rowParamsArr[i].getParam("ifSlotid");
            if (oduSlotidParam != null && ifSlotidParam != null) {
                try {
                    int oduSlotid = Integer.parseInt(oduSlotidParam.getValue());
                    int oduPortid = 0;
                    if (oduPortidParam != null) {
                        oduPortid = Integer.parseInt(oduPortidParam.getValue());
                    }
                    // The lookup key is built the same way as in the support list, with the port
                    // defaulting to 0, e.g. slot 7 with no oduPortid gives "7-0".
                    if (allSupportLoopBackOduList.contains(oduSlotid + "-" + oduPortid)) {
                        boolean isChnODU = TEIFODUCommonBean.isMODURFUnit(neid, oduSlotid);// 判断ODU类型
                        Operation oduOperation = null;

                        if (isChnODU) {
                            oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ODU_PORT_LOOP");
                            oduOperation.getInput().setPartValue("slotid", String.valueOf(oduSlotid));
                            oduOperation.getInput().setPartValue("port", String.valueOf(oduPortid));
                            oduOperation.getInput().setPartValue("W32PORT_ATTR_RFLOOPBACK", String.valueOf(IN_LOOP));
                        } else {
                            oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RFLOOP");
                            oduOperation.getInput().setPartValue("slotid", String.valueOf(oduSlotid));
                            // Board-level ODUs with this capability get MASTER_IN_LOOP; others get
                            // IN_LOOP.
                            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, oduSlotid, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                                    "RADION_ATTR_RTN_SUPPORT_SDATRRIB")) {
                                oduOperation.getInput().setPartValue("W32BRD_ATTR_RFLOOPBACK", String.valueOf(MASTER_IN_LOOP));
                            } else {
                                oduOperation.getInput().setPartValue("W32BRD_ATTR_RFLOOPBACK", String.valueOf(IN_LOOP));
                            }

                        }
                        operlist.add(oduOperation);
                    }
                } catch (NumberFormatException ex) {
                    TELogFactory.getNormalLogger().error("parseInt fail!", ex);
                }
            }
        }
        if (!operlist.isEmpty()) {
            // All loop commands are sent as one batch, with a longer wait argument than the plain
            // sendMessage call.
            int result = sendMessage(neid, operlist, 60);

            // A batch failure stamps every entry and returns false, so no IF port is passed to the
            // PRBS test.
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                setAllResult(result);
                return false;
            } else {
                for (int i = 0; i < operlist.size(); i++) {
                    Operation loopbackOper = (Operation) operlist.get(i);
                    // For a single failed loop command, the first fault code is parsed and stored
                    // on every entry with the same ODU slot and port.
                    if (!super.isOutputSuccess(loopbackOper.getOutput(0))) {
                        // 设置ODU环回出错
                        int oduSlotid = Integer.parseInt(loopbackOper.getInput().getPart("slotid").getValue());
                        // Stays 0 for board-level commands, which have no "port" part; this
                        // matches the default port in the result entries.
                        int oduPortid = 0;
                        if (loopbackOper.getInput().getPart("port") != null) {
                            oduPortid = Integer.parseInt(loopbackOper.getInput().getPart("port").getValue());
                        }
                        // 将oduLoopbackResult对应Slot+Port的栏位填为应该填的错误码
                        Set<Map.Entry<String, TEIFPrbsTestResult>> entrySet = oduLoopbackResult.entrySet();
                        Iterator<Map.Entry<String, TEIFPrbsTestResult>> iter = entrySet.iterator();
                        while (iter.hasNext()) {
                            Map.Entry<String, TEIFPrbsTestResult> item = iter.next();
                            TEIFPrbsTestResult prbsResult = item.getValue();
                            if (oduSlotid == prbsResult.getOduSlotid() && oduPortid == prbsResult.getOduPortid()) {
                                prbsResult.setRetCode(Integer.parseInt(loopbackOper.getOutput(0).getFault(0).getCode()));
                            }
                        }
                    } else {
                        // 设置ODU环回成功
                        TELogFactory.getNormalLogger().info("Set ODU loopback sucess");
                    }
                }
            }
        }
        // Also returns true when some loops failed (those entries carry fault codes) or when no
        // command was sent.
        return true;
    }

}
