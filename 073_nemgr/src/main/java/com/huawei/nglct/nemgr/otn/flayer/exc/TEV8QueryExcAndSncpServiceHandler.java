/*
 * Answers a WDM cross-connect query for one NE. It runs the exc query manager with one fixed row
 * of request parameters and sorts each returned row into the protect, work or single cross-connect
 * list of the response. executeTask builds the request row and sends progress at 10, 15, 80 and
 * 100. It then converts the manager's output rows into AsnWDMEXC entries and sets rsp.result from
 * the error code found in the output. Exceptions thrown during the query are logged and replaced
 * by a result carrying the code and text of a fixed error resource; the task returns success
 * either way.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcQueryMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.math.BigInteger;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8QueryExcAndSncpServiceHandler extends TEAbstractTaskHandler<AsnGetWDMEXCReq, AsnGetWDMEXCRsp> {

    protected static Set<String> usedPortFilter;

    public TEV8QueryExcAndSncpServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(TEV8QueryExcAndSncpServiceHandler.class);

    /**
     * task exec
     * 
     * @param req req
     * @param rsp rsp
     * @param task task
     * @return Result
     */
    @Override
    protected Result<?> executeTask(AsnGetWDMEXCReq req, AsnGetWDMEXCRsp rsp, Task task) {

        // shelfID is used as the NE id given to the sub-function lookup and to the query manager.
        int neid = req.shelfID.intValue();

        int userId = req.userID.intValue();

        Datainterface inputdata = new Datainterface();

        // memerydata is passed to the query manager empty, alongside inputdata.
        Datainterface memerydata = new Datainterface();

        TEExcQueryMgr otn_svc_queryexc;

        int missionID = req.missionID.intValue();

        // Progress is tracked per mission ID, and the cancel hook for this task and mission is
        // registered before any progress is sent.
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        progressMgr.registerProgressCancel(task, missionID);

        progressMgr.sendProgress("", 10, 0, 0);

        // The converted sender IP and the user id as a string are handed to the query manager with
        // the request.
        String ipAddress = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());

        String user = String.valueOf(userId);

        BussinessParams bParams = new BussinessParams();

        RowParams rParams = new RowParams();

        Param param = null;

        // A single row of query parameters asks for page 1 of at most 1 page with 30000 rows per
        // page, sorted by srcPath with sortflag false; -1 is passed for each of the level,
        // active-state, slot and port parameters.
        param = new Param("arrayForNotFold", "");

        rParams.addParam(param);
        param = new Param("currentTopPage", "0");

        rParams.addParam(param);
        param = new Param("currentPageNum", "1");

        rParams.addParam(param);
        param = new Param("maxPages", "1");

        rParams.addParam(param);
        param = new Param("datasPerPage", "30000");

        rParams.addParam(param);
        param = new Param("isRollUp", "-1");

        rParams.addParam(param);
        param = new Param("levelFilter", "-1");

        rParams.addParam(param);
        param = new Param("activestat", "-1");

        rParams.addParam(param);
        param = new Param("srcSlot", "-1");

        rParams.addParam(param);
        param = new Param("srcPort", "-1");

        rParams.addParam(param);
        param = new Param("snkSlot", "-1");

        rParams.addParam(param);
        param = new Param("snkPort", "-1");

        rParams.addParam(param);
        param = new Param("caller", "com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QueryExcAndSncpServiceHandler");

        rParams.addParam(param);
        param = new Param("sortCol", "srcPath");

        rParams.addParam(param);
        param = new Param("sortflag", "false");

        rParams.addParam(param);

        bParams.addRowParams(rParams);

        inputdata.setBussinessParams(bParams);

        int sfid = 2139394;

        // The sub-function is looked up from the NE id and the fixed function id held in sfid.
        SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);

        otn_svc_queryexc = new TEExcQueryMgr();

        Datainterface outputData = new Datainterface();

        AsnSingleReturn result = new AsnSingleReturn();

        AsnUtil.setDefaultAsnValue(result);

        // errorcode stays "0" when the output has no error message, so a null message is treated
        // the same as success.
        String errorcode = "0";

        AsnWDMEXC temp;

        progressMgr.sendProgress("", 15, 0, 0);
        try {
            outputData = otn_svc_queryexc.performBussinessProcess(neid, subFunc, inputdata, memerydata, user, ipAddress);

            progressMgr.sendProgress("", 80, 0, 0);

            if (outputData.getErrorMessage() != null) {
                errorcode = outputData.getErrorMessage().getErrorcode();
            }
            if (errorcode.equals("0")) {
                result.isSuccess = true;
                bParams = outputData.getBussinessParams();
                // Rows are read from index 1, so row 0 of the output is never converted; null rows
                // and rows without parameters are skipped.
                for (int i = 1; i < bParams.getRowParamsCount(); i++) {
                    rParams = bParams.getRowParams()[i];

                    if (rParams != null && rParams.getParamCount() != 0) {

                        temp = new AsnWDMEXC();

                        TEExcUtil.setDefaultAsnWDMEXC(temp);

                        // Each field is read from the row by name as a BigInteger after the
                        // defaults are set, so fields not assigned below keep the values from
                        // setDefaultAsnWDMEXC.
                        temp.activeState = TEExcUtil.setParamValue2BigInteger(rParams, "activeState");

                        temp.isLock = TEExcUtil.setParamValue2BigInteger(rParams, "isLock");

                        temp.isosnexc = TEExcUtil.setParamValue2BigInteger(rParams, "serviceSource");

                        temp.pgID = TEExcUtil.setParamValue2BigInteger(rParams, "pgno");

                        // When serviceType is 65535, serviceLevel is converted from
                        // oduflexsevtype; otherwise it is converted from serviceType itself.
                        if (TEExcUtil.setParamValue2BigInteger(rParams, "serviceType").intValue() == 65535) {

                            temp.serviceLevel = BigInteger.valueOf(TEOAsnValueConvert.getOAsnLevelValue(
                                TEExcUtil.setParamValue2BigInteger(rParams, "oduflexsevtype").intValue()));

                        } else {

                            temp.serviceLevel = BigInteger.valueOf(TEOAsnValueConvert.getOAsnLevelValue(
                                TEExcUtil.setParamValue2BigInteger(rParams, "serviceType").intValue()));

                        }

                        temp.snkPathID = TEExcUtil.setParamValue2BigInteger(rParams, "sinkPath");

                        // Both port ids are offset by 0x00030000; for example, a sinkPort of 5
                        // becomes 0x00030005 (196613).
                        temp.snkPortID =
                            TEExcUtil.setParamValue2BigInteger(rParams, "sinkPort").add(BigInteger.valueOf(0x00030000L));

                        temp.snkSlotID = TEExcUtil.setParamValue2BigInteger(rParams, "sinkSlot");

                        temp.srcPathID = TEExcUtil.setParamValue2BigInteger(rParams, "sourcePath");

                        temp.srcPortID =
                            TEExcUtil.setParamValue2BigInteger(rParams, "sourcePort").add(BigInteger.valueOf(0x00030000L));

                        temp.srcSlotID = TEExcUtil.setParamValue2BigInteger(rParams, "sourceSlot");

                        // svcRate is set only when the row carries oduflexsevrate; otherwise it
                        // keeps its default value.
                        if (rParams.getParam("oduflexsevrate") != null) {
                            temp.svcRate =
                                TEExcUtil.transferNMRateToAsn(rParams.getParam("oduflexsevrate").getValue()).getBytes();

                        }

                        // svcType is 0 for serviceType 65535; otherwise it is the level converted
                        // from oduflexsevtype.
                        if (TEExcUtil.setParamValue2BigInteger(rParams, "serviceType").intValue() == 65535) {
                            temp.svcType = BigInteger.valueOf(0L);

                        } else {
                            temp.svcType = BigInteger.valueOf(TEOAsnValueConvert
                                .getOAsnLevelValue(TEExcUtil.setParamValue2BigInteger(rParams, "oduflexsevtype").intValue()));

                        }

                        temp.timeslots = TEExcUtil.setParamValue2BigInteger(rParams, "oduflexslot");

                        temp.xcID = TEExcUtil.setParamValue2BigInteger(rParams, "XCID");

                        // isProtect picks the response list: 1 goes to protectXCList, 2 to
                        // workXCList, and any other value, 0 included, to singleXCList.
                        temp.xcType = TEExcUtil.setParamValue2BigInteger(rParams, "isProtect");

                        switch (temp.xcType.intValue()) {
                            case 1:
                                rsp.protectXCList.add(temp);

                                break;
                            case 2:
                                rsp.workXCList.add(temp);

                                break;
                            default:
                                rsp.singleXCList.add(temp);

                                break;
                        }
                    }
                }
            } else {
                result.isSuccess = false;

            }
            // isversupportOsn is set to 1 on both the normal path and the exception path.
            rsp.isversupportOsn = BigInteger.valueOf(1L);
            // parseInt runs inside the try, so an error code string that is not numeric throws,
            // and the catch block rebuilds the result.
            result.retCode = BigInteger.valueOf(Integer.parseInt(errorcode));
            rsp.result = result;
        } catch (Exception e) {
            logger.error("TEV8QueryExcAndSncpServiceHandler error:", e);
            // Entries added to the response lists before the exception stay in place. Only
            // retCode, reason and rsp.result are set from the error resource for code 0x4101F003.
            outputData = new Datainterface();
            rsp.isversupportOsn = BigInteger.valueOf(1L);
            ErrorMessage errmsg = TEErrorResourceUtil.getErrorMessage(0x4101F003);

            result.retCode = BigInteger.valueOf(Integer.parseInt(errmsg.getErrorcode()));
            result.reason = errmsg.getErrorinfo().getBytes();
            rsp.result = result;
        }
        progressMgr.sendProgress("", 100, 0, 0);

        // Success is returned even when the query failed, because the outcome is carried in
        // rsp.result.
        return Result.SUCESS();
    }

}
