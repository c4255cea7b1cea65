/*
 * Answers a request for the VLANs that DCN tunnels use on a list of network elements.
 * onReceiveAsnReq takes each element id in order and calls queryDcnVlanByNeId. That method
 * connects to the element, finds a sub-function, runs it with an input row holding only the
 * element id, and passes the output to genRspFromOutput. genRspFromOutput adds one response entry
 * per VLAN row. All elements write into the same response, so errCode reflects the last one
 * handled; an exception stops the loop and sets a generic error for the current element.
 */
package com.huawei.nglct.nemgr.rtn.dcnvlan;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnNeDCNVlan;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNVlanReq;
import com.huawei.nglct.webtrans.nce.dcnvlan.asnbean.AsnQueryDCNVlanRsp;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询网元上DCN隧道使用的VLAN
 */
public class TEQueryDCNVlanTask {

    private static final Logger logger = LoggerFactory.getLogger(TEQueryDCNVlanTask.class);

    private static final String SUCCESS_CODE = "0";

    private static final String SUCCESS_INFO = "Operation succeeded";

    public void onReceiveAsnReq(AsnQueryDCNVlanReq req, AsnQueryDCNVlanRsp rsp, Task task) {
        logger.info("TEQueryDCNVlanTask: start get dcn enable, the req is :{}", req.neId);
        // Kept outside the try so the catch reports the element in progress; it is 0 if the
        // failure came before any id was read.
        int neId = 0;
        try {
            for (int i = 0; i < req.neId.size(); i++) {
                // Ids arrive as BigInteger; intValue keeps only the low 32 bits, so larger values
                // wrap.
                neId = ((BigInteger) req.neId.get(i)).intValue();
                queryDcnVlanByNeId(rsp, neId);
            }
        } catch (Exception e) {
            logger.error("get dcn vlan error", e);
            genRspErrorCode(rsp, neId);
        }
    }

    private void queryDcnVlanByNeId(AsnQueryDCNVlanRsp rsp, int neId) throws Exception {
        // A failed connection marks rsp failed but the loop continues, and a later successful
        // element resets isSuccess to true.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
        if (0 != retCode) {
            logger.error("Login in Ne Failed, neId = " + neId);
            rsp.errCode.isSuccess = false;
            return;
        }
        // 查询指定网元上DCN隧道使用的VLAN
        int sfid = 0x0020232E;
        SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        // Falls back from the element-specific sub-function to the generic one; with neither, the
        // element is skipped and rsp is not changed.
        if (null == subFunc) {
            subFunc = TECreateObjectFactory.getSubFunc(sfid);
            if (null == subFunc) {
                return;
            }
        }
        Datainterface memeryData = new Datainterface();
        Datainterface outputData =
            TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, createDCNVlanInputData(neId),
                memeryData, null, null, 1);

        genRspFromOutput(rsp, outputData, neId);
        logger.info("TEQueryDCNVlanTask: end get dcn vlan");
    }

    private void genRspErrorCode(AsnQueryDCNVlanRsp rsp, int neId) {
        rsp.errCode.isSuccess = false;
        // Reason is the resolved error text encoded in the platform default charset.
        rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, 0x4101F003).getErrorinfo().getBytes();
    }

    private Datainterface createDCNVlanInputData(int neId) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neId));
        bussiness.addRowParams(row);
        inputData.setBussinessParams(bussiness);
        return inputData;
    }

    private void genRspFromOutput(AsnQueryDCNVlanRsp rsp, Datainterface outputData, int neId) {
        // No output or no rows means nothing is added for this element and errCode keeps its prior
        // value.
        if (null == outputData || null == outputData.getBussinessParams()
            || null == outputData.getBussinessParams().getRowParams()) {
            return;
        }
        // Treated as failure only when the code is not "0" and the info is not SUCCESS_INFO as
        // well.
        if (!outputData.getErrorMessage().getErrorcode().equals(SUCCESS_CODE)
            && !outputData.getErrorMessage().getErrorinfo().equals(SUCCESS_INFO)) {
            logger.info("TEQueryDCNVlanTask: gen Rsp wrong, the errorCode is {} , errorInfo is :{}", outputData
                .getErrorMessage().getErrorcode(), outputData.getErrorMessage().getErrorinfo());
            rsp.errCode.isSuccess = false;
            rsp.errCode.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            return;
        }
        // Each row with a non-empty VLANID becomes its own entry, so rows "100" and "200" for
        // element 5 add (5, 100) and (5, 200). A non-numeric VLANID throws to the catch in
        // onReceiveAsnReq.
        for (RowParams row : outputData.getBussinessParams().getRowParams()) {
            if (null != row.getParam("VLANID") && !TEStringUtils.isEmpty(row.getParam("VLANID").getValue())) {
                AsnNeDCNVlan neDCNVlan = new AsnNeDCNVlan();
                neDCNVlan.neId = neId;
                neDCNVlan.dcnVlan = Integer.parseInt(row.getParam("VLANID").getValue());
                rsp.neDCNVlanList.add(neDCNVlan);
            }
        }
        // Set even when no VLAN rows were found, leaving the list unchanged for this element.
        rsp.errCode.isSuccess = true;
    }
}
