/*
 * Reads the energy-saving settings of one group from a network element and unpacks them into a
 * query response. It follows the same path as the switch task: check the connection, resolve the
 * query sub function with a generic fallback, send a one-row input, then map the output. On
 * success the scalar settings come from named row params, and the members are cut from one packed
 * hex string whose record count is the memberNum param. On failure each row's first error becomes
 * an error list entry. Exceptions are logged, and the end log line runs after the catch.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.mwenergy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyMember;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyMemberList;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyQueryReq;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyQueryRsp;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryMwEnergyInfoTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEQueryMwEnergyInfoTask.class);
    /**
     * Sent as the value of all four member params in the query input.
     */
    private static final String DEFAULT_MEMBER_VALUE = "0";
    /**
     * Width of one member record inside the packed memlevels string, counted in hex digits.
     */
    private static final int MEMBER_LEVEL_LENGTH = 16;
    private static final int HEX_FORMAT = 16;
    /**
     * Field boundaries inside one record: board [0,4), sub board [4,6), port [6,10), path id
     * [10,14), level [14,16).
     */
    private static final int INDEX_4 = 4;
    private static final int INDEX_6 = 6;
    private static final int INDEX_10 = 10;
    private static final int INDEX_14 = 14;

    /**
     * Handles one query request; rsp is filled in place, and a failed login sets only isSuccess
     * false.
     */
    public static void onReceiveAsnEnergyQuery(AsnMWSDNEnergyQueryReq req, AsnMWSDNEnergyQueryRsp rsp, Task task) {
        try {
            LOGGER.info("TEQueryMwEnergyInfoTask start, req is: {}", JSONUtil.getInstance().toJSON(req));
            int neId = req.neID;
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if (0 != retCode) {
                LOGGER.error("Login in Ne Failed, neId is :{}", neId);
                rsp.errCode.isSuccess = false;
                return;
            }
            // sub function that queries the energy saving parameters
            int sfid = 49788;
            // The NE-specific sub function is tried first, then the generic one; if both are
            // missing the method returns with rsp unchanged.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    return;
                }
            }
            Datainterface outputData = null;
            Datainterface inputData = createInputData(req);
            Datainterface memeryData = new Datainterface();
            outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, inputData, memeryData, null, null, 1);
            LOGGER.warn("TEQueryMwEnergyInfoTask outputData is : {}", JSONUtil.getInstance().toJSON(outputData));
            fillRspByOutputData(neId, req.groupID, outputData, rsp);
        } catch (Exception e) {
            LOGGER.error("TEQueryMwEnergyInfoTask: outputData exception ", e);
        }
        // Logged whether the body finished, returned early or threw an Exception.
        LOGGER.info("TEQueryMwEnergyInfoTask end");
    }

    private static Datainterface createInputData(AsnMWSDNEnergyQueryReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(req.neID));
        row.addParam("ggroupid", String.valueOf(req.groupID));
        row.addParam("groupType", String.valueOf(req.groupType));
        // The four member params are fixed at "0"; only the NE, group and group type vary per
        // request.
        row.addParam("membid", DEFAULT_MEMBER_VALUE);
        row.addParam("memsubbd", DEFAULT_MEMBER_VALUE);
        row.addParam("memport", DEFAULT_MEMBER_VALUE);
        row.addParam("mempathid", DEFAULT_MEMBER_VALUE);
        bussiness.addRowParams(row);
        return inputData;
    }

    private static void fillRspByOutputData(int neId, int groupId, Datainterface outputData, AsnMWSDNEnergyQueryRsp rsp) {
        int errorCode = -1;
        if (outputData != null) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        // The NE and group ids are echoed before the error check, so both branches carry them.
        rsp.neID = neId;
        rsp.groupID = groupId;
        // A new list is built on each call and is attached to rsp only in the success branch.
        AsnMWSDNEnergyMemberList energyMemberList = new AsnMWSDNEnergyMemberList();
        if (0 == errorCode) {
            rsp.errCode.isSuccess = true;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo().getBytes(StandardCharsets.UTF_8);
            // Reaching this branch means the error code parsed as 0, so outputData is non-null
            // here. The first row with no params stops the loop. Each later row overwrites the
            // scalar fields, so the last row wins, while every row's members are appended to the
            // same list.
            for (RowParams rows : outputData.getBussinessParams().getRowParams()) {
                if (rows.getParam().length == 0) {
                    break;
                }
                // Each missing param maps to -1 instead of failing.
                rsp.enableStatus = intEmptyParam(rows.getParam("enableStatus"));
                rsp.highThreshold = intEmptyParam(rows.getParam("highThreshold"));
                rsp.lowThreshold = intEmptyParam(rows.getParam("lowThreshold"));
                rsp.duration = intEmptyParam(rows.getParam("duration"));
                rsp.startTime = intEmptyParam(rows.getParam("startTime"));
                rsp.endTime = intEmptyParam(rows.getParam("endTime"));
                rsp.energySavingType = intEmptyParam(rows.getParam("energySavingType"));
                rsp.oduPowerStatus = intEmptyParam(rows.getParam("oduPowerStatus"));
                rsp.cycleTime = intEmptyParam(rows.getParam("cycleTime"));
                rsp.openTime = intEmptyParam(rows.getParam("openTime"));
                rsp.memberNum = intEmptyParam(rows.getParam("memberNum"));
                String memlevels = rows.getParam("memlevels").getValue();
                // memberNum from the same row sets how many 16-digit records are cut from
                // memlevels.
                fillEnergyMemberListInfo(energyMemberList, memlevels, rsp.memberNum);
            }
            rsp.energyMemberList = energyMemberList;
        } else {
            // command error
            rsp.errCode.isSuccess = false;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo().getBytes(StandardCharsets.UTF_8);
            // Same error mapping as the switch task: one entry for the first error of each row
            // that has errors.
            if (outputData != null && outputData.getBussinessParams() != null) {
                for (RowParams rowPara : outputData.getBussinessParams().getRowParams()) {
                    if (rowPara.getRowErrors() != null && rowPara.getRowErrors().length != 0) {
                    ErrorMessage errorMessage = rowPara.getRowErrors()[0].getErrorMessage();
                    AsnMWSDNError error = new AsnMWSDNError();
                    error.neErrorCode = errorMessage.getErrorcode().getBytes(StandardCharsets.UTF_8);
                    error.neErrorInfo = errorMessage.getErrorinfo().getBytes(StandardCharsets.UTF_8);
                    TENE neObj = TENEListMgr.getInstance().getNE(neId);
                    error.neId = neId;
                    error.neName = neObj.getNEName().getBytes(StandardCharsets.UTF_8);
                    String neErrorObj = neObj.getNEName() + ",groupId:" + groupId;
                    error.neErrorObj = neErrorObj.getBytes(StandardCharsets.UTF_8);
                    rsp.mwSDNEnergyErrorList.add(error);
                }
                }
            }
        }
    }

    /**
     * A null param gives -1. Otherwise the value is parsed as decimal, e.g. "30" gives 30, and a
     * non-numeric value throws NumberFormatException, which the handler's catch logs.
     */
    private static int intEmptyParam(Param param) {
        if (param == null) {
            return -1;
        }
        return Integer.valueOf(param.getValue());
    }

    // each member takes 16 hex digits: board(4), sub board(2), port(4), path id(4), ODU level(rest)
    private static void fillEnergyMemberListInfo(AsnMWSDNEnergyMemberList energyMemberList, String memlevels, int memNum) {
        // A memNum of 0 or less adds no members. Record i spans characters i*16 to (i+1)*16, so a
        // string shorter than memNum*16 throws StringIndexOutOfBoundsException. For example, the
        // record "0003010002000104" decodes as board 3, sub board 1, port 2, path id 1, level 4.
        for (int i = 0; i < memNum; i++) {
            AsnMWSDNEnergyMember energyMember = new AsnMWSDNEnergyMember();
            String eachMemberData = memlevels.substring(i * MEMBER_LEVEL_LENGTH, (i + 1) * MEMBER_LEVEL_LENGTH);
            energyMember.memBid = Integer.parseInt(eachMemberData.substring(0, INDEX_4), HEX_FORMAT);
            energyMember.memSubBd = Integer.parseInt(eachMemberData.substring(INDEX_4, INDEX_6), HEX_FORMAT);
            energyMember.memPort = Integer.parseInt(eachMemberData.substring(INDEX_6, INDEX_10), HEX_FORMAT);
            energyMember.memPathID = Integer.parseInt(eachMemberData.substring(INDEX_10, INDEX_14), HEX_FORMAT);
            // The level field is the last two hex digits of the record, e.g. "0A" gives 10.
            energyMember.oduLevel = Integer.parseInt(eachMemberData.substring(INDEX_14), HEX_FORMAT);
            energyMemberList.add(energyMember);
        }
    }
}
