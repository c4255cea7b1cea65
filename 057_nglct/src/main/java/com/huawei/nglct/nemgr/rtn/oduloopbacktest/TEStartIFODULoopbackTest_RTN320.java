/*
 * Runs a PRBS test on IF boards through ODU loopbacks for one NE, where each input row names an
 * ODU slot and port and the IF slot and port behind it. It queries each ODU's factory code, puts
 * the supported ODUs into RF loopback, passes the IF ports whose records report success to
 * TEIFPrbsTestBean, and then releases the loops. The map oduLoopbackResult, keyed by
 * "oduSlot-oduPort", is the shared state. Setup writes per-ODU return codes into it,
 * refreshTestResult swaps in PRBS results, and handleEveryError turns it into output rows and a
 * summary message. isSetODULoopback must run before releaseAllODULoop, because it fills the list
 * of looped ODUs that the release reads.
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
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Business bean whose entry point is performBussinessProcess. It relies on the inherited neid,
 * subfunc, inputData and outputData fields and on the sendMessage, isOutputSuccess and writeLog
 * helpers of TECommonWriteLogBean.
 */
public class TEStartIFODULoopbackTest_RTN320 extends TECommonWriteLogBean {
    /**
     * Holds one record per input row, keyed by ODU slot and port joined with a dash; for example,
     * slot 5 port 1 gives "5-1". A second row naming the same ODU replaces the first record.
     * Because this is a ConcurrentHashMap, refreshTestResult can replace values while it iterates
     * without a ConcurrentModificationException.
     */
    Map<String, TEIFPrbsTestResult> oduLoopbackResult =
        new ConcurrentHashMap<String, TEIFPrbsTestResult>();
    /**
     * Keys, in "slot-port" form, of the ODUs whose factory code allows loopback. isSetODULoopback
     * assigns this list and releaseAllODULoop reads it to undo exactly those loops.
     */
    List<String> allSupportLoopBackOduList;
    // 不支持LoopBack测试的ODU厂家代码
    static int JING_XIN_ODU = 3;
    // ODU LOOP
    private static final int IN_LOOP = 1;

    /**
     * RF loopback value that releaseAllODULoop writes to take an ODU out of loop; isSetODULoopback
     * writes IN_LOOP instead.
     */
    private static final int NO_LOOP = 0;

    /**
     * Return code stored on a record whose ODU factory code equals JING_XIN_ODU, so that row
     * reports an unsupported-board error.
     */
    private static final int ERR_BOARD_NOT_SUPPORT = 1090614034;

    /**
     * Sets the loopbacks, then builds the PRBS list only from records whose isSucess holds; the
     * other records still produce rows later. Any exception, such as an input with no rows or a
     * non-numeric testperiod, is logged and the method returns null instead of outputData.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData.setBussinessParams(new BussinessParams());
            List<TEIFPrbsTestResult> ifSlotList = new ArrayList<TEIFPrbsTestResult>();
            // isSetODULoopback fills this list with the loopback-set operations it sends.
            ArrayList operlist = new ArrayList();
            // When isSetODULoopback returns false because the batch send failed, ifSlotList stays
            // empty and the PRBS test still runs, with no ports; every record already carries the
            // send error code.
            if (isSetODULoopback(neid, inputData, operlist)) {
                Collection<TEIFPrbsTestResult> oduResultSet = oduLoopbackResult.values();
                Iterator<TEIFPrbsTestResult> it = oduResultSet.iterator();
                while (it.hasNext()) {
                    TEIFPrbsTestResult loopbackResult = it.next();
                    if (loopbackResult.isSucess()) {
                        ifSlotList.add(loopbackResult);
                    }
                }
            }

            Param naNameParam = getNeNameParam();

            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            int period;
            TEIFPrbsTestBean prbsTestBean;
            int doPrbsTestResult;
            try {
                // testperiod is read only from the first row, so inputData must have at least one
                // row. A non-numeric value throws NumberFormatException; the finally block still
                // releases the loops, and the outer catch returns null.
                period = Integer.parseInt(rowParamsArr[0].getParam("testperiod").getValue());
                prbsTestBean = new TEIFPrbsTestBean(neid, ifSlotList, period);
                doPrbsTestResult = prbsTestBean.doPrbsTest();
            }
            finally {
                // In a finally block so that ODUs put into loop are released even when the PRBS
                // test throws.
                releaseAllODULoop(); // release the odu loop
            }

            // Both flags start false and are passed by value, so handleEveryError computes the
            // summary from its own copies.
            boolean hasSucess = false;
            boolean hasFailed = false;
            // Zero means the test ran; any other code becomes the whole-request error message and
            // no per-port rows are added.
            if (doPrbsTestResult == 0) {
                handleEveryError(neid, naNameParam, prbsTestBean, hasSucess, hasFailed);
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(doPrbsTestResult));
            }
            // Runs on both the success path and the test-error path, after outputData is complete.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Builds one RowParams per record in oduLoopbackResult. A success row carries neid, NE name,
     * IF slot and port, and the error-bit rate and count. A failure row carries a RowErrors built
     * from the record's retCode, plus the IF and ODU slots and ports and the board names.
     */
    private void handleEveryError(int neid, Param naNameParam, TEIFPrbsTestBean prbsTestBean,
        boolean hasSucess, boolean hasFailed) {
        // Must run first, so that each tested record is replaced by its PRBS result before the
        // rows are built.
        refreshTestResult(prbsTestBean);
        Iterator<TEIFPrbsTestResult> it = oduLoopbackResult.values().iterator();
        while (it.hasNext()) {
            TEIFPrbsTestResult prbsTestResult = it.next();
            RowParams rowParams = new RowParams();
            if (prbsTestResult.isSucess()) {
                rowParams.addParam("neid", String.valueOf(neid));
                rowParams.addParam(naNameParam);
                rowParams
                    .addParam("ifSlotid", String.valueOf(prbsTestResult.getIFSlotid()));
                rowParams.addParam("ifPortid", String.valueOf(prbsTestResult.getIfPortid()));
                rowParams.addParam("errBitRate", String.valueOf(prbsTestResult.getErrBitRate()));
                rowParams.addParam("errBitNum", String.valueOf(prbsTestResult.getErrBitNum()));
                hasSucess = true;
            }
            else {
                RowErrors rowError = TEDataConverter.handleErrorData(prbsTestResult.getRetCode());
                rowError.addParam(new Param("neid", String.valueOf(neid)));
                rowError.addParam(new Param("ifSlotid", String.valueOf(prbsTestResult
                    .getIFSlotid())));
                rowError.addParam(new Param("ifPortid", String.valueOf(prbsTestResult
                    .getIfPortid())));
                rowError.addParam(new Param("ifPortName", TEConfigUtil.getIFPortName(neid,
                    prbsTestResult.getIFSlotid(), prbsTestResult.getIfPortid())));
                rowError.addParam(new Param("boardname", TEConfigurationDataMgr.getInstance()
                    .getBoardName(neid, prbsTestResult.getIFSlotid())));
                rowError.addParam(new Param("oduBoardname", TEConfigurationDataMgr.getInstance()
                    .getBoardName(neid, prbsTestResult.getOduSlotid())));
                rowError.addParam(new Param("oduSlotID", String.valueOf(prbsTestResult
                    .getOduSlotid())));
                rowError.addParam(new Param("oduPortID", String.valueOf(prbsTestResult
                    .getOduPortid())));
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                rowError.addParam(new Param("nename", neObj.getNEName()));
                rowParams.addRowErrors(rowError);
                hasFailed = true;
            }
            outputData.getBussinessParams().addRowParams(rowParams);
            // The sort by IF slot, then IF port, runs after each row is added, so the final list
            // is in order.
            outputData.getBussinessParams().sortRowParams(
                new String[] { "ifSlotid", "ifPortid" });
        }
        // Summary code is 0 when all rows succeeded, 2 when all failed, and 1 otherwise. For
        // example, two successes and one failure give 1. With no records at all both flags stay
        // false, so code 1 is chosen.
        if (hasSucess && !hasFailed) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (!hasSucess && hasFailed) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }

    /**
     * For each ODU record, looks for PRBS results with the same IF slot-port key and stores such a
     * result under the ODU key, so the entry then reports the test outcome. Records with no match
     * keep their setup return code.
     */
    private void refreshTestResult(TEIFPrbsTestBean prbsTestBean) {
        Map<String, TEIFPrbsTestResult> prbsResult = prbsTestBean.getTestResult();
        Iterator<TEIFPrbsTestResult> oduResultItr = oduLoopbackResult.values().iterator();
        while (oduResultItr.hasNext()) {
            TEIFPrbsTestResult oduTestResult = oduResultItr.next();
            Iterator<TEIFPrbsTestResult> it = prbsResult.values().iterator();
            while (it.hasNext()) {
                TEIFPrbsTestResult prbsTestResult = it.next();
                // Matching uses the IF slot and port, not the ODU key, because the PRBS bean was
                // given only the IF ports in ifSlotList.
                if (prbsTestResult.getIFSlotPortKey().equals(oduTestResult.getIFSlotPortKey())) {
                    oduLoopbackResult.put(
                        oduTestResult.getOduSlotid() + "-" + oduTestResult.getOduPortid(),
                        prbsTestResult);
                }
            }
        }
    }

    /**
     * Uses the inherited neid set in performBussinessProcess, so it must run after that
     * assignment.
     */
    private Param getNeNameParam() {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String nename = neObj.getNEName();
        return new Param("nename", nename);
    }

    /**
     * Works in two passes. First it builds one NSCMD_PTN_CFG_GET_ODU_INFO query and one result
     * record for each row that has both oduSlotid and ifSlotid. Then it sends all the queries in
     * one batch and sorts the successful replies by factory code. Returns the supported keys; the
     * list is empty if no row qualified or the send failed.
     */
    private List<String> getAllSupportLoopBackTestOdu(int neid, Datainterface inputData) {
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        List<String> supportODUList = new ArrayList<String>();
        ArrayList oduInfoOperList = new ArrayList();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++) {
            Param oduSlotidParam = rowParamsArr[i].getParam("oduSlotid"); // odu前端连接的单板槽位
            Param ifSlotidParam = rowParamsArr[i].getParam("ifSlotid");
            Param ifPortidParam = rowParamsArr[i].getParam("ifPortid");
            // Rows lacking oduSlotid or ifSlotid get no query and no record, so they never appear
            // in the output.
            if (oduSlotidParam != null && ifSlotidParam != null) {
                try {
                    int oduSlotid = Integer.parseInt(oduSlotidParam.getValue()); // ODU的槽位
                    int oduPortid =
                        Integer.parseInt(rowParamsArr[i].getParam("oduPortid").getValue());
                    Operation oduOperation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_ODU_INFO");// 获取ODU信息
                    oduOperation.getInput().setPartValue("slotid", String.valueOf(oduSlotid));
                    oduOperation.getInput().setPartValue("port", String.valueOf(oduPortid));
                    oduInfoOperList.add(oduOperation);
                    // 标记盘类型端口是否测试LoopBack
                    int ifSlotid = Integer.parseInt(ifSlotidParam.getValue());
                    TEIFPrbsTestResult oduresult = new TEIFPrbsTestResult();
                    oduresult.setOduSlotid(oduSlotid);
                    oduresult.setOduPortid(oduPortid);
                    oduresult.setIFSlotid(ifSlotid);
                    // ifPortid is optional; without it the record keeps its default IF port.
                    if (ifPortidParam != null) {
                        oduresult.setIfPortid(Integer.parseInt(ifPortidParam.getValue()));
                    }
                    oduLoopbackResult.put(oduSlotid + "-" + oduPortid, oduresult);
                }
                catch (NumberFormatException ex) {
                    TELogFactory.getNormalLogger().error("parseInt fail!", ex);
                }
            }
        }
        if (!oduInfoOperList.isEmpty()) {
            int sendResult = super.sendMessage(neid, oduInfoOperList);
            if (sendResult == 0) {
                for (int i = 0; i < oduInfoOperList.size(); i++) {
                    Operation oduinfoOper = (Operation) oduInfoOperList.get(i);
                    // Slot and port are read back from each operation's own input, so every reply
                    // maps to its record whatever the batch order. A query whose output failed is
                    // neither listed as supported nor marked, so its record keeps its default
                    // return code.
                    if (super.isOutputSuccess(oduinfoOper.getOutput(0))) {
                        int oduSlotid =
                            Integer
                                .parseInt(oduinfoOper.getInput().getPart("slotid").getValue());
                        int oduPortid =
                            Integer.parseInt(oduinfoOper.getInput().getPart("port").getValue());
                        int factoryCode =
                            Integer.parseInt(TENEExplorerBean.getOutputPart(oduinfoOper,
                                "W32BRD_ATTR_FACTORYCODE").getValue());
                        // Example: factory code 3 equals JING_XIN_ODU, so that ODU is left out and
                        // its record gets ERR_BOARD_NOT_SUPPORT; any other code adds its
                        // "slot-port" key to the list.
                        if (isSupportLookBackFactory(factoryCode)) {
                            supportODUList.add(oduSlotid + "-" + oduPortid);
                        }
                        else {
                            // 该ODU单板不支持LoopBack模块测试
                            oduLoopbackResult.get(oduSlotid + "-" + oduPortid).setRetCode(ERR_BOARD_NOT_SUPPORT);
                            TELogFactory.getNormalLogger().info(
                                "Unsupport test ODU is " + factoryCode);
                        }
                    }
                }
            }
            else {
                TELogFactory.getNormalLogger().info(
                    "Send get ODU info command failed[" + sendResult + "]!");
                // A failed batch send marks every record with the send code through setAllResult,
                // so all rows later report that code.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(sendResult));
                // 报文下发错误，全局标记关联的ODU检测结果
                setAllResult(sendResult);
            }

        }
        return supportODUList;
    }

    /**
     * Overwrites retCode on every record now in the map, including codes set by earlier steps.
     */
    private void setAllResult(int errCode) {
        Iterator<TEIFPrbsTestResult> it = oduLoopbackResult.values().iterator();
        while (it.hasNext()) {
            TEIFPrbsTestResult prbsResult = it.next();
            prbsResult.setRetCode(errCode);
        }
    }

    /**
     * Refuses only the single factory code JING_XIN_ODU; every other value, including unknown
     * ones, counts as supporting loopback.
     */
    private boolean isSupportLookBackFactory(int factoryCode) {
        return factoryCode != JING_XIN_ODU;
    }

    /**
     * Sends one batch that sets RF loopback to NO_LOOP on every ODU in allSupportLoopBackOduList.
     * The send result is ignored, and nothing is sent when the list is null or empty.
     */
    private void releaseAllODULoop() {
        ArrayList operlist = new ArrayList();
        if (allSupportLoopBackOduList != null) {
            int len = allSupportLoopBackOduList.size();
            for (int i = 0; i < len; i++) {
                String oduslotport = allSupportLoopBackOduList.get(i);
                // Key "12-1" splits into slot "12" and port "1". The slot is parsed only to choose
                // the command; the strings go into the operation as they are.
                String oduslot = oduslotport.split("-")[0];
                String oduport = oduslotport.split("-")[1];
                int oduSlotid = Integer.parseInt(oduslot);
                Operation oduOperation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_RADIO_ODULOOP");

                // When isMODURFUnit is true, NSCMD_RTN_CFG_SET_ODU_PORT_LOOP replaces the
                // operation created above, which matches the command chosen when the loop was set.
                boolean isChnODU = TEIFODUCommonBean.isMODURFUnit(neid, oduSlotid);
                if (isChnODU)
                    oduOperation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ODU_PORT_LOOP");
                oduOperation.getInput().setPartValue("slotid", oduslot);
                oduOperation.getInput().setPartValue("port", oduport);
                oduOperation.getInput().setPartValue("W32BRD_ATTR_RFLOOPBACK", String.valueOf(NO_LOOP));
                operlist.add(oduOperation);
            }
            if (!operlist.isEmpty()) {
                super.sendMessage(neid, operlist);
            }
        }
    }

    /**
     * First fills allSupportLoopBackOduList, then builds one IN_LOOP operation for each row whose
     * ODU is in that list and sends them together through operlist. Returns false only when the
     * batch send fails. An empty or partly failing batch still returns true, with each ODU's
     * failure written into its record.
     */
    private boolean isSetODULoopback(int neid, Datainterface inputData, ArrayList operlist) {
        allSupportLoopBackOduList = getAllSupportLoopBackTestOdu(neid, inputData);
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++) {
            Param oduSlotidParam = rowParamsArr[i].getParam("oduSlotid");
            Param oduPortidParam = rowParamsArr[i].getParam("oduPortid");
            Param ifSlotidParam = rowParamsArr[i].getParam("ifSlotid");
            if (oduSlotidParam != null && ifSlotidParam != null) {
                try {
                    int oduSlotid = Integer.parseInt(oduSlotidParam.getValue()); // ODU的槽位
                    int oduPortid = Integer.parseInt(oduPortidParam.getValue());
                    // 如果当前ODU不支持LoopBack，则不再设置ODULoopBack
                    if (allSupportLoopBackOduList.contains(oduSlotid + "-" + oduPortid)) {
                        boolean isChnODU = TEIFODUCommonBean.isMODURFUnit(neid, oduSlotid);
                        Operation oduOperation = null;
                        if (isChnODU)
                            oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_ODU_PORT_LOOP");
                        else
                            oduOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_RADIO_ODULOOP");
                        oduOperation.getInput().setPartValue("slotid", String.valueOf(oduSlotid));
                        oduOperation.getInput().setPartValue("port", String.valueOf(oduPortid));
                        oduOperation.getInput().setPartValue("W32BRD_ATTR_RFLOOPBACK", String.valueOf(IN_LOOP));
                        operlist.add(oduOperation);
                    }
                }
                catch (NumberFormatException ex) {
                    TELogFactory.getNormalLogger().error("parseInt fail!", ex);
                }
            }
        }
        if (!operlist.isEmpty()) {
            // Uses the sendMessage overload that takes 60 as an extra argument, unlike the info
            // query and the release.
            int result = super.sendMessage(neid, operlist, 60);
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                // The send code overwrites every record, including those already marked
                // unsupported, so every row reports it.
                setAllResult(result);
                return false;
            }
            else {
                for (int i = 0; i < operlist.size(); i++) {
                    Operation loopbackOper = (Operation) operlist.get(i);
                    // For a failed set, the code of the reply's first fault is parsed to an int
                    // and stored on the matching record.
                    if (!super.isOutputSuccess(loopbackOper.getOutput(0))) {
                        int oduSlotid =
                            Integer
                                .parseInt(loopbackOper.getInput().getPart("slotid").getValue());
                        int oduPortid =
                            Integer.parseInt(loopbackOper.getInput().getPart("port").getValue()); // ODU的端口
                        oduLoopbackResult.get(oduSlotid + "-" + oduPortid).setRetCode(
                            Integer.parseInt(loopbackOper.getOutput(0).getFault(0).getCode()));
                    }
                    else {
                        TELogFactory.getNormalLogger().info("Set ODU loopback sucess");
                    }
                }
            }
        }
        return true;
    }

}
