/*
 * Creates a single MP on a network element, using the MP ID and settings given by the caller, and
 * reports success or failure in rsp.result. handleRequestImpl puts cloneMPInfo's copy of the
 * request MP into the response and checks the NE and slot. It then builds one parameter row with
 * createPerformInputData and sends it through performSubFunc with sub-function 2105653. Unlike the
 * batch create, no MP ID is auto-assigned; the caller's E2E ID is converted to the NE form
 * instead.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ipoam.QFAsnCreateMPReq;
import com.huawei.network.qasn.m_q_ipoam.QFAsnCreateMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * This type corresponds to the 'handle' supported by TaskMgr.ATM.
 */
public class TEE2EOAMFCreateMPHandler extends TEWNEMgrHandler
{
    /**
     * e2e log.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * constructor.
     */
    public TEE2EOAMFCreateMPHandler()
    {
    }

    /**
     * process the request message.
     *
     * @param qReq
     *            Serialized request message from the client.
     * @param qRsp
     *            response message from the server.
     * @param tm
     *            TaskMgr object, containing information about current request session.
     * @return value indicating whether the request is successful or not
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QFAsnCreateMPReq begin.");

        // received request and response object.
        QFAsnCreateMPReq req = (QFAsnCreateMPReq) qReq;
        QFAsnCreateMPRsp rsp = (QFAsnCreateMPRsp) qRsp;
        // The response MP info is taken before createPerformInputData runs, which may rewrite
        // req.mpInfo.vlanID.
        rsp.mpinfo = TEEthServiceOAMUtil.cloneMPInfo(req.mpInfo);

        int neID = req.mpInfo.neID;
        int slotID = req.mpInfo.slotID;
        QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID,
                slotID);
        // A failed NE/slot check returns at once with the check's own error code and makes no call
        // to the NE.
        if (null != errInfo)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = errInfo.errCode;
            return 0;
        }

        Datainterface inputData = createPerformInputData(req.mpInfo);

        // perform interface: create MP
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(
                req.mpInfo.neID,
                2105653, inputData);

        // 0 means success. A non-zero code is replaced in the response by the first error code
        // found in the output, and the raw parsed code appears only in the closing log line. A
        // non-numeric code throws NumberFormatException.
        int errorCode = Integer.parseInt(
                outputData.getErrorMessage().getErrorcode());

        if (0 != errorCode)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = TEEthServiceOAMUtil
                    .getFirstErrorCodeFromOutput(outputData);
        }
        else
        {
            rsp.result.isSuccess = true;
        }
        E2ELOGGER.info("handleRequestImpl: handle QFAsnCreateMPReq end."
                + "result->" + errorCode);
        // The handler returns 0 whether or not the create succeeded, so callers must read
        // rsp.result.
        return 0;
    }

    /**
     * create device interface.
     *
     * @param asnMPInfo
     *            QFAsnMPInfo.
     * @return return the created data params.
     */
    protected Datainterface createPerformInputData(QFAsnMPInfo asnMPInfo)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        // The row is filled completely and then attached to bussiness at the end. Its parameter
        // names, order and fixed values are the same as in the batch create handler's row.
        RowParams rowparams = new RowParams();

        Param param1 = new Param("neid",
                String.valueOf(asnMPInfo.neID));
        rowparams.addParam(param1);

        param1 = new Param("slotid",
                String.valueOf(asnMPInfo.slotID));
        rowparams.addParam(param1);

        param1 = new Param("mpid",
                TEEthServiceOAMUtil.convertMpIDE2E2Ne(asnMPInfo.mpID));
        rowparams.addParam(param1);

        param1 = new Param("mdid", "0");
        rowparams.addParam(param1);

        param1 = new Param("mdName", "NULL");
        rowparams.addParam(param1);

        param1 = new Param("maid", "0");
        rowparams.addParam(param1);

        param1 = new Param("maName", "NULL");
        rowparams.addParam(param1);

        int port = TEEthServiceOAMUtil.convertPortIDE2E2NE(
                asnMPInfo.portID, asnMPInfo.portType);

        param1 = new Param("port", String.valueOf(port));
        rowparams.addParam(param1);

        param1 = new Param("servicetype",
                String.valueOf(1));
        rowparams.addParam(param1);

        // As in the batch create, -1 is replaced in the caller's object itself, so req.mpInfo
        // leaves this method with a vlanID of 65535.
        if (asnMPInfo.vlanID == -1)
        {
            // no VLAN
            asnMPInfo.vlanID = 65535;
        }
        param1 = new Param("vlanid",
                String.valueOf(asnMPInfo.vlanID));
        rowparams.addParam(param1);

        param1 = new Param("serviceid",
                String.valueOf(asnMPInfo.serviceID));
        rowparams.addParam(param1);

        param1 = new Param("type",
                String.valueOf(asnMPInfo.mptype));
        rowparams.addParam(param1);

        param1 = new Param("direction",
                String.valueOf(asnMPInfo.mpdir));
        rowparams.addParam(param1);

        param1 = new Param("level",
                String.valueOf(asnMPInfo.mplevel));
        rowparams.addParam(param1);

        if (asnMPInfo.mptype == 1)
        {
            // These fields are boxed Integers, so the null check must come first: comparing a null
            // Integer with -1 unboxes it and throws NullPointerException. A value of either null
            // or -1 leaves the parameter out.
            if ((asnMPInfo.ccStatus != null)
                    && (asnMPInfo.ccStatus != -1))
            {
                param1 = new Param("ccstatus",
                        asnMPInfo.ccStatus.toString());
                rowparams.addParam(param1);
            }

            if ((asnMPInfo.lbTime != null) && (asnMPInfo.lbTime != -1))
            {
                param1 = new Param("lbtesttime",
                        asnMPInfo.lbTime.toString());
                rowparams.addParam(param1);
            }

            if ((asnMPInfo.ltTime != null) && (asnMPInfo.ltTime != -1))
            {
                param1 = new Param("lttesttime",
                        asnMPInfo.ltTime.toString());
                rowparams.addParam(param1);
            }

            if ((asnMPInfo.ccTime != null) && (asnMPInfo.ccTime != -1))
            {
                param1 = new Param("ccperiod",
                        asnMPInfo.ccTime.toString());
                rowparams.addParam(param1);
            }
        }
        param1 = new Param("isLogFlag",
                "0");
        rowparams.addParam(param1);

        bussiness.addRowParams(rowparams);
        return inputData;
    }
}
