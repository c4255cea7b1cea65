/*
 * Creates a batch of MPs on a network element and reports per-entry errors plus an overall result
 * code in the response. handleRequestImpl first checks the request's NE and slot, then asks
 * TEEthServiceOAMUtil for one auto-assigned MP ID per entry. For each entry it builds one
 * parameter row with createPerformInputData and sends it through performSubFunc with sub-function
 * 2105653. Failed entries add an error to rsp.result.errList, and successful ones become response
 * records through convertCreate2AsnMPInfo when taskFlag asks for them. The overall code is chosen
 * afterwards from how many errors were collected.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipoam.QAsnCreateMPInfo;
import com.huawei.network.qasn.m_q_ipoam.QAsnCreateMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnCreateMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * This type corresponds to the 'handle' supported by TaskMgr.ATM.
 */
public class TEE2EOAMCreateMPHandler extends TEWNEMgrHandler
{
    /**
     * e2e log.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * constructor.
     */
    public TEE2EOAMCreateMPHandler()
    {
    }

    /**
     * handle request message from LCT.
     *
     * @param qReq
     *            Serialized request message from the client
     * @param qRsp
     *            response message from the server
     * @param tm
     *            TaskMgr object, containing information about current request session
     * @return 0 process request message success. other: fail
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QAsnCreateMPReq begin.");

        // check the request whether is valid.
        QAsnCreateMPReq req = (QAsnCreateMPReq) qReq;
        // Only rsp.result.errList is replaced here; both return paths below set rsp.result.result.
        QAsnCreateMPRsp rsp = (QAsnCreateMPRsp) qRsp;

        rsp.result.errList = new QAsnErrInfoList();
        int neID = req.neID;
        int slotID = req.slotID;
        // The NE/slot check uses the request-level neID and slotID, not the per-entry values,
        // while each entry later sends its own asnMPInfo.neID to performSubFunc.
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID,
                slotID);
        // A failed NE/slot check adds one error and returns, without touching any MP and with
        // result.result set to the "all failed" code.
        if (null != errInfo)
        {
            rsp.result.errList.add(errInfo);
            rsp.result.result = 1090646033;
            return 0;
        }

        QAsnCreateMPInfo asnMPInfo = new QAsnCreateMPInfo();
        RowParams rowParams = new RowParams();
        // Automatically allocate MPID
        List<String> mpIDList = new ArrayList<String>();
        if (req.mpList.size() > 0)
        {
            // One ID is requested per entry, and mpIDList.get(i) later pairs ID i with entry i, so
            // the list must hold at least mpList.size() IDs. With an empty mpList no IDs are
            // requested and the loop below does not run.
            mpIDList = TEEthServiceOAMUtil.getAutoAssignMPID(req.mpList.size());
        }

        // mpInfoList is created only when taskFlag is non-empty and reads as exactly "1";
        // otherwise it is left as it arrived, and successes are added below only if it is
        // non-null.
        if (null != req.taskFlag && req.taskFlag.length > 0
                && "1".equals(new String(req.taskFlag)))
        {
            rsp.mpInfoList = new QFAsnMPInfoList();
        }

        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        Datainterface outputData = new Datainterface();
        int errorCode = 0;
        int len = req.mpList.size();
        for (int i = 0; i < len; i++)
        {
            // A fresh BussinessParams is attached to the shared inputData on each pass, so each
            // performSubFunc call carries only the current entry's single row instead of every row
            // built so far.
            bussiness = new BussinessParams();
            inputData.setBussinessParams(bussiness);
            asnMPInfo = (QAsnCreateMPInfo) req.mpList.get(i);
            rowParams = createPerformInputData(asnMPInfo, mpIDList.get(i));
            bussiness.addRowParams(rowParams);

            // perform interface: create MP
            outputData = TEEthServiceOAMUtil.performSubFunc(asnMPInfo.neID,
                    2105653, inputData);

            // The NE reply's error code is a numeric string where 0 means success;
            // Integer.parseInt throws NumberFormatException if it is not numeric, which ends the
            // handler before result.result is set.
            errorCode = Integer.parseInt(
                    outputData.getErrorMessage().getErrorcode());
            if (0 != errorCode)
            {
                // The error record is tagged with the request-level neID, not the entry's own, and
                // carries the first error code found in the output.
                int[] objs = new int[1];
                objs[0] = neID;
                errInfo = TEEthServiceOAMUtil.getQAsnErrInfo(objs,
                        TEEthServiceOAMUtil
                                .getFirstErrorCodeFromOutput(outputData));
                rsp.result.errList.add(errInfo);
            }
            else if (null != rsp.mpInfoList)
            {
                rsp.mpInfoList.add(convertCreate2AsnMPInfo(asnMPInfo,
                        mpIDList.get(i)));
            }
        }

        // The outcome comes from the error count. For example, 3 entries with 1 failure give an
        // errList size of 1, which is neither 0 nor 3, so the some-failed code is used. With an
        // empty mpList the list stays empty and the result is 0.
        if (rsp.result.errList.isEmpty())
        {
            rsp.result.result = 0;
        }
        else if (rsp.result.errList.size() == req.mpList.size())
        {
            // all failed
            rsp.result.result = 1090646033;
        }
        else
        {
            // some failed
            rsp.result.result = 1090600984;
        }

        E2ELOGGER.info("handleRequestImpl: handle QAsnCreateMPReq end.");
        // Each return statement in this method gives 0, failures included, so the outcome travels
        // only in rsp.result.
        return 0;
    }

    /**
     * convertCreate2AsnMPInfo.
     *
     * @param asnMPInfo
     *            QAsnCreateMPInfo.
     * @param mpID
     *            mpID.
     * @return QFAsnMPInfo.
     */
    protected QFAsnMPInfo convertCreate2AsnMPInfo(
            QAsnCreateMPInfo asnMPInfo, String mpID)
    {
        // Builds the response record mostly by copying request fields. The NE-format mpID is
        // converted to the E2E form, snkmpID is derived from "0", and the four issuport flags are
        // fixed at 1, 1, 1 and 0 rather than taken from the request.
        QFAsnMPInfo mpInfoResult = new QFAsnMPInfo();
        mpInfoResult.pairID = 0;
        mpInfoResult.mpdir = asnMPInfo.mpdir;
        mpInfoResult.mpID = TEEthServiceOAMUtil.convertMpIDNe2E2E(mpID);
        mpInfoResult.mplevel = asnMPInfo.mplevel;
        mpInfoResult.mptype = asnMPInfo.mptype;
        mpInfoResult.neID = asnMPInfo.neID;
        mpInfoResult.pairID = asnMPInfo.pairID;
        mpInfoResult.slotID = asnMPInfo.slotID;
        mpInfoResult.portID = asnMPInfo.portID;
        mpInfoResult.portType = asnMPInfo.portType;
        mpInfoResult.serviceID = asnMPInfo.serviceID;
        mpInfoResult.servicetype = asnMPInfo.serviceType;
        mpInfoResult.snkmpID = TEEthServiceOAMUtil.convertMpIDDB2E2E("0");
        // createPerformInputData has already run for this entry and replaced a vlanID of -1 with
        // 65535, so in that case the record reports 65535.
        mpInfoResult.vlanID = asnMPInfo.vlanID;
        mpInfoResult.issuportLT = 1;
        mpInfoResult.issuportPFMtest = 1;
        mpInfoResult.issuportPing = 1;
        mpInfoResult.issuportTboard = 0;
        mpInfoResult.ccStatus = asnMPInfo.ccstatus;
        mpInfoResult.lbTime = asnMPInfo.lbtime;
        // The request's lctime is reported as ltTime, the same value that was sent as lttesttime.
        mpInfoResult.ltTime = asnMPInfo.lctime;
        mpInfoResult.ccTime = asnMPInfo.cctime;
        return mpInfoResult;
    }

    /**
     * create device interface.
     *
     * @param asnMPInfo
     *            QAsnCreateMPInfo.
     * @param mpID
     *            mp id.
     * @return resturn RowParams.
     */
    protected RowParams createPerformInputData(
            QAsnCreateMPInfo asnMPInfo, String mpID)
    {
        // Builds one row of named NE parameters for a create. mdid, mdName, maid and maName are
        // fixed values, and servicetype is always "1" whatever asnMPInfo.serviceType holds.
        RowParams rowparams = new RowParams();
        Param param = new Param("neid",
                String.valueOf(asnMPInfo.neID));
        rowparams.addParam(param);

        param = new Param("slotid",
                String.valueOf(asnMPInfo.slotID));
        rowparams.addParam(param);

        param = new Param("mpid", mpID);
        rowparams.addParam(param);

        param = new Param("mdid", "0");
        rowparams.addParam(param);

        param = new Param("mdName", "NULL");
        rowparams.addParam(param);

        param = new Param("maid", "0");
        rowparams.addParam(param);

        param = new Param("maName", "NULL");
        rowparams.addParam(param);

        // The E2E port ID and port type are combined into one NE port number by
        // convertPortIDE2E2NE.
        int port = TEEthServiceOAMUtil.convertPortIDE2E2NE(asnMPInfo.portID,
                asnMPInfo.portType);
        param = new Param("port", String.valueOf(port));
        rowparams.addParam(param);

        param = new Param("servicetype",
                String.valueOf(1));
        rowparams.addParam(param);

        // The replacement is written back into the request object, so later readers of the same
        // asnMPInfo, such as convertCreate2AsnMPInfo, see 65535 and not -1.
        if (asnMPInfo.vlanID == -1)
        {
            // no VLAN
            asnMPInfo.vlanID = 65535;
        }
        param = new Param("vlanid",
                String.valueOf(asnMPInfo.vlanID));
        rowparams.addParam(param);

        param = new Param("serviceid",
                String.valueOf(asnMPInfo.serviceID));
        rowparams.addParam(param);

        param = new Param("type",
                String.valueOf(asnMPInfo.mptype));
        rowparams.addParam(param);

        param = new Param("direction",
                String.valueOf(asnMPInfo.mpdir));
        rowparams.addParam(param);

        param = new Param("level",
                String.valueOf(asnMPInfo.mplevel));
        rowparams.addParam(param);

        // CC and test-time parameters are sent only for mptype 1, and each one is skipped when it
        // holds -1. For example, lbtime -1 with cctime 10 adds only ccperiod=10.
        if (asnMPInfo.mptype == 1)
        {
            if (asnMPInfo.ccstatus != -1)
            {
                param = new Param("ccstatus",
                        String.valueOf(asnMPInfo.ccstatus));
                rowparams.addParam(param);
            }

            if (asnMPInfo.lbtime != -1)
            {
                param = new Param("lbtesttime",
                        String.valueOf(asnMPInfo.lbtime));
                rowparams.addParam(param);
            }

            if (asnMPInfo.lctime != -1)
            {
                param = new Param("lttesttime",
                        String.valueOf(asnMPInfo.lctime));
                rowparams.addParam(param);
            }

            if (asnMPInfo.cctime != -1)
            {
                param = new Param("ccperiod",
                        String.valueOf(asnMPInfo.cctime));
                rowparams.addParam(param);
            }
        }
        param = new Param("isLogFlag",
                "0");
        rowparams.addParam(param);

        return rowparams;
    }
}
