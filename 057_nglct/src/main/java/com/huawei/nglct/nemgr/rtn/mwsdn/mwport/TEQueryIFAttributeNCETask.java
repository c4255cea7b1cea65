/*
 * Answers an ASN request for the IF port attributes of one element slot and port. It first logs in
 * to the element over the SBI connection. It then runs subfunction 0x2141F3 with a single input
 * row and copies the first result row into the response's port list. rsp.result.result is set to 2
 * when login fails or the query returns no rows, 0 on success, and 1 together with an error entry
 * when the query reports another error code. Exceptions raised along the way are caught and logged
 * by the entry method, so the caller never sees them.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.mwport;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNGetIFPortReq;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNGetIFPortRsp;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNIFPortInfo;
import com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean.AsnMwSDNIFPortInfoList;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryIFAttributeNCETask {
    private static final Logger logger = LoggerFactory.getLogger(TEQueryIFAttributeNCETask.class);

    /**
     * 接收查询中频端口属性请求
     * @param req～～入参
     * @param rsp～～出参
     * @param task～～任务
     */
    public static void onReceiveAsnNceIFPort(AsnMwSDNGetIFPortReq req, AsnMwSDNGetIFPortRsp rsp, Task task) {
        logger.info("TEQueryIFAttributeNCETask start: " + req);
        // Any exception, including number parsing failures on returned values, ends processing
        // here; rsp keeps whatever fields were already set.
        try {
            queryIFAttributeByNeId(req, rsp);
        } catch (Exception e) {
            logger.error("set neworkmode error", e);
        }
    }

    private static void queryIFAttributeByNeId(AsnMwSDNGetIFPortReq req, AsnMwSDNGetIFPortRsp rsp)
            throws Exception, IllegalAccessException, ClassNotFoundException {
        int neId = req.neID;
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
        // A non-zero return from the login attempt stops the query before any subfunction is
        // looked up.
        if (0 != retCode) {
            logger.error("Login in Ne Failed, neId = " + neId);
            rsp.result.result = 2;
            return;
        }
        int sfid = 0x2141F3;
        SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, 0x2141F3);
        // The element-specific subfunction is tried first and the generic one second; if neither
        // exists, the method returns without changing rsp.
        if (null == subFunc) {
            subFunc = TECreateObjectFactory.getSubFunc(0x2141F3);
            if (null == subFunc) {
                return;
            }
        }

        Datainterface inputData = createInputData(req);
        Datainterface memeryData = new Datainterface();
        // No user or IP address is passed for this internal request.
        Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId,
                subFunc, inputData, memeryData, null, null, 1);

        // A missing output, missing business params or missing row array are all reported the same
        // way, as result 2.
        if ((outputData == null) || (outputData.getBussinessParams() == null)
                || (outputData.getBussinessParams().getRowParams() == null)) {
            rsp.result.result = 2;
        } else {
            fillResData(outputData, rsp, neId);
            logger.info("TEQueryIFAttributeNCETask end");
        }
    }

    /**
     * 根据查询结果填充响应数据
     *
     * @param outputData 查询结果
     * @param rsp 响应
     * @param neId 网元ID
     */
    private static void fillResData(Datainterface outputData, AsnMwSDNGetIFPortRsp rsp, int neId) {
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        QAsnErrInfo errInfo = new QAsnErrInfo();
        // Error codes "0" and "1" both take the success path; any other code is parsed to an int
        // and returned in the error list.
        String errCode = outputData.getErrorMessage().getErrorcode();
        if ("0".equals(errCode) || "1".equals(errCode)) {
            AsnMwSDNIFPortInfoList portInfoList = new AsnMwSDNIFPortInfoList();
            RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
            // 只取第一行
            if (rowParams.length > 0) {
                RowParams rows = rowParams[0];
                AsnMwSDNIFPortInfo portInfo = new AsnMwSDNIFPortInfo();
                // transEmptyParam maps null or empty text to "0", so blank numeric fields parse as
                // 0 rather than failing.
                int slotId = Integer.valueOf(transEmptyParam(rows.getParam("slotid").getValue()));
                logger.info("TEQueryIFAttributeNCETask slotid: {}", rows.getParam("slotid").getValue());
                int port = Integer.valueOf(transEmptyParam(rows.getParam("port").getValue()));
                logger.info("TEQueryIFAttributeNCETask port: {}", rows.getParam("port").getValue());
                // The byte fields carry the text of the value, not a binary number: ethband "100"
                // becomes the character bytes of '1', '0', '0' in the platform default charset.
                byte[] ethband = transEmptyParam(rows.getParam("ethband").getValue()).getBytes();
                logger.info("TEQueryIFAttributeNCETask ethband: {}", rows.getParam("ethband").getValue());
                byte[] ethbandHigh = transEmptyParam(rows.getParam("ethbandHigh").getValue()).getBytes();
                logger.info("TEQueryIFAttributeNCETask ethbandHigh: {}", rows.getParam("ethbandHigh").getValue());
                int boardtype = Integer.valueOf(transEmptyParam(rows.getParam("boardtype").getValue()));
                logger.info("TEQueryIFAttributeNCETask boardtype: {}", rows.getParam("boardtype").getValue());
                int channelSpace = Integer.valueOf(transEmptyParam(rows.getParam("W32PORT_ATTR_CHANNELSPACE").getValue()));
                logger.info("TEQueryIFAttributeNCETask channelSpace: {}", rows.getParam("W32PORT_ATTR_CHANNELSPACE").getValue());
                int acmEnable = Integer.valueOf(transEmptyParam(rows.getParam("W32PORT_ATTR_ACMENABLESTATUS").getValue()));
                logger.info("TEQueryIFAttributeNCETask acmEnable: {}", rows.getParam("W32PORT_ATTR_ACMENABLESTATUS").getValue());

                int sendMod = Integer.valueOf(transEmptyParam(rows.getParam("W32PORT_ATTR_SENDMODID").getValue()));
                logger.info("TEQueryIFAttributeNCETask sendMod: {}", rows.getParam("W32PORT_ATTR_SENDMODID").getValue());
                int receiveMod = Integer.valueOf(transEmptyParam(rows.getParam("W32PORT_ATTR_RECEIVEMODID").getValue()));
                logger.info("TEQueryIFAttributeNCETask receiveMod: {}", rows.getParam("W32PORT_ATTR_RECEIVEMODID").getValue());
                byte[] capacity = transEmptyParam(rows.getParam("capacity").getValue()).getBytes();
                logger.info("TEQueryIFAttributeNCETask capacity: {}", rows.getParam("capacity").getValue());
                byte[] sendTransmitFrequency = transEmptyParam(rows.getParam("W32BRD_ATTR_TRANSMITFRE").getValue()).getBytes();
                logger.info("TEQueryIFAttributeNCETask sendTransmitFrequency: {}", rows.getParam("W32BRD_ATTR_TRANSMITFRE").getValue());
                byte[] receiveTransmitFrequency = transEmptyParam(rows.getParam("W32BRD_ATTR_ACTTRECEIVEFRE").getValue()).getBytes();
                logger.info("TEQueryIFAttributeNCETask receiveTransmitFrequency: {}", rows.getParam("W32BRD_ATTR_ACTTRECEIVEFRE").getValue());
                byte[] trSpace = transEmptyParam(rows.getParam("W32BRD_ATTR_TRINTERVAL").getValue()).getBytes();
                logger.info("TEQueryIFAttributeNCETask trSpace: {}", rows.getParam("W32BRD_ATTR_TRINTERVAL").getValue());
                // Port 0, which includes a blank port turned into "0", adds no entry, so the
                // response reports success with an empty list.
                if (port != 0) {
                    portInfo.slotid = slotId;
                    portInfo.port = port;
                    // Each byte field is copied into a new array of the same length before it is
                    // stored in portInfo.
                    portInfo.ethband = new byte[ethband.length];
                    System.arraycopy(ethband, 0, portInfo.ethband, 0, ethband.length);
                    portInfo.ethbandHigh = new byte[ethbandHigh.length];
                    System.arraycopy(ethbandHigh, 0, portInfo.ethbandHigh, 0, ethbandHigh.length);
                    portInfo.boardtype = boardtype;
                    portInfo.channelSpace = channelSpace;
                    portInfo.acmEnable = acmEnable;
                    portInfo.sendMod = sendMod;
                    portInfo.receiveMod = receiveMod;
                    portInfo.capacity = new byte[capacity.length];
                    System.arraycopy(capacity, 0, portInfo.capacity, 0, capacity.length);
                    portInfo.sendTransmitFrequency = new byte[sendTransmitFrequency.length];
                    System.arraycopy(sendTransmitFrequency, 0, portInfo.sendTransmitFrequency, 0, sendTransmitFrequency.length);
                    portInfo.receiveTransmitFrequency = new byte[receiveTransmitFrequency.length];
                    System.arraycopy(receiveTransmitFrequency, 0, portInfo.receiveTransmitFrequency, 0, receiveTransmitFrequency.length);
                    portInfo.trSpace = new byte[trSpace.length];
                    System.arraycopy(trSpace, 0, portInfo.trSpace, 0, trSpace.length);
                    portInfoList.add(portInfo);
                }
            }
            rsp.result.result = 0;
            rsp.portInfoList = portInfoList;
        } else {
            rsp.result.result = 1;
            // Integer.valueOf throws on a non-numeric error code, and that exception is caught in
            // onReceiveAsnNceIFPort.
            errInfo.errCode = Integer.valueOf(errCode);
            errInfoList.add(errInfo);
            rsp.result.errList = errInfoList;
        }
    }

    private static String transEmptyParam(final String param) {
        if ((param == null) || param.equals("")) {
            return "0";
        } else {
            return param;
        }
    }

    /**
     * 参数填充
     */
    private static Datainterface createInputData(AsnMwSDNGetIFPortReq req) {
        // Builds one input row holding the element id, slot and port from the request, plus
        // isQueryIF set to "true".
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();

        appendParam(rowparams, "neid", String.valueOf(req.neID));
        appendParam(rowparams, "slotid", String.valueOf(req.slotID));
        appendParam(rowparams, "port", String.valueOf(req.port));
        appendParam(rowparams, "isQueryIF", "true");

        bussiness.addRowParams(rowparams);
        return inputData;
    }

    private static void appendParam(final RowParams rowParams, final String paramName,
            final String paramValue) {

        // Each call creates a new Param object, so no Param instance is shared between rows.
        Param param = null;

        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        rowParams.addParam(param);
    }
}
