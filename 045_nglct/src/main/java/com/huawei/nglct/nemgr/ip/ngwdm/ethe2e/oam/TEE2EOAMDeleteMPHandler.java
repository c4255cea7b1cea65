/*
 * Deletes a list of MPs from network elements and sums up the outcome as a success flag plus a
 * return code. handleRequestImpl checks each entry's own NE and slot, then calls deleteMPFromNE
 * for entries that pass. deleteMPFromNE builds a row with createPerformInputData and sends it
 * through performSubFunc with sub-function 2105658. Error codes from both the checks and the NE
 * replies are counted together to choose the overall result, and the NE failures alone are logged
 * as one list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnDelMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnDelMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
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
public class TEE2EOAMDeleteMPHandler extends TEWNEMgrHandler
{
    /**
     * e2e log.
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * constructor.
     */
    public TEE2EOAMDeleteMPHandler()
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
     *            TaskMgr object, containing information about current request session.
     * @return 0 process request message success. other: fail.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QAsnDelMPReq begin.");
        QAsnDelMPReq req = (QAsnDelMPReq) qReq;
        QAsnDelMPRsp rsp = (QAsnDelMPRsp) qRsp;
        // A fresh result object is set before the loop; with an empty mpinfoList only isSuccess is
        // set, to true, and retCode is not assigned.
        rsp.result = new QAsnSingleReturn();
        QFAsnMPInfo mFAsnMPInfo = null;
        int resultEach = 0;
        List<Integer> resultList = new ArrayList<Integer>();
        List<Integer> resultLogList = new ArrayList<Integer>();
        int len = req.mpinfoList.size();
        for (int i = 0; i < len; i++)
        {
            mFAsnMPInfo = (QFAsnMPInfo) req.mpinfoList.get(i);

            // error check
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(
                    mFAsnMPInfo.neID, mFAsnMPInfo.slotID);
            // A failed check skips the NE call for that entry only, and the loop goes on with the
            // next one.
            if (null == errInfo)
            {
                // perform interface
                resultEach = deleteMPFromNE(mFAsnMPInfo);
                if (resultEach != 0)
                {
                    // NE failures go into both lists and check failures only into resultList, so
                    // resultLogList logs just the codes the NE returned.
                    resultLogList.add(resultEach);
                    resultList.add(resultEach);
                }
            }
            else
            {
                resultList.add(errInfo.errCode);
            }
        }

        if (resultLogList.size() > 0)
        {
            E2ELOGGER.info("handleRequestImpl: "
                    + "delete mp fail from ne.result--->" + resultLogList);
        }

        if (resultList.isEmpty())
        {
            rsp.result.isSuccess = true;
        }
        else
        {
            // A partial failure still reports isSuccess true, together with the some-failed code.
            // For example, 4 entries with one check failure and one NE failure give a resultList
            // size of 2, not 4.
            if (resultList.size() != req.mpinfoList.size())
            {
                // some failed
                rsp.result.isSuccess = true;
                rsp.result.retCode = 1090600984;
            }
            else
            {
                // all failed
                rsp.result.isSuccess = false;
                rsp.result.retCode = 1090646033;
            }
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnDelMPReq end.");
        return 0;
    }

    /**
     * deleteMPFromNE.
     *
     * @param asnMPInfo
     *            QFAsnMPInfo.
     * @return int.
     */
    protected int deleteMPFromNE(QFAsnMPInfo asnMPInfo)
    {
        Datainterface inputData = createPerformInputData(asnMPInfo);
        // perform interface: delete MP
        Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(
                asnMPInfo.neID,
                2105658, inputData);
        // The NE reply's error code string is parsed as an int, with 0 meaning success; a
        // non-numeric code throws NumberFormatException out through the handler.
        return Integer.parseInt(
                outputData.getErrorMessage().getErrorcode());
    }

    /**
     * create device interface.
     *
     * @param asnMPInfo
     *            QFAsnMPInfo.
     * @return resturn data.
     */
    protected Datainterface createPerformInputData(QFAsnMPInfo asnMPInfo)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        Param param = new Param("neid",
                String.valueOf(asnMPInfo.neID));
        rowparams.addParam(param);

        param = new Param("slotid",
                String.valueOf(asnMPInfo.slotID));
        rowparams.addParam(param);

        // The mpID arrives in E2E form and is converted to the NE form, the opposite direction to
        // the conversion the batch create handler applies to its response records.
        param = new Param("mpid",
                TEEthServiceOAMUtil.convertMpIDE2E2Ne(asnMPInfo.mpID));
        rowparams.addParam(param);

        param = new Param("isLogFlag",
                "0");
        rowparams.addParam(param);

        return inputData;
    }
}
