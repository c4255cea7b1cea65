/*
 * Answers a port power query by copying the requested ports into an optical power request and
 * running QQueryFiberOpticalPowerTask on it. It then copies each returned port's input and output
 * power into the response. The response result code is 0 when the delegated query succeeds, and
 * the delegated return code otherwise.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.asnotndynportres.QAsnPort;
import com.huawei.network.qasn.asnotndynportres.QAsnPortPowerInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerReq;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortOpticalPowerInfo;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询端口的输入、输出光功率：按端口从库存的光模块信息读取（同 QQueryFiberOpticalPowerTask）
 */
public class QQueryOpticalPowerTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QQueryOpticalPowerTask.class);

    public void execute(QAsnQryPortPowerReq req, QAsnQryPortPowerRsp rsp)
    {
        QAsnGetPortOpticalPowerReq powerReq = new QAsnGetPortOpticalPowerReq();
        // Each requested entry must be a QAsnPort, and only its port field is forwarded.
        for (Object obj : req.portInfoList)
        {
            powerReq.pathList.add(((QAsnPort) obj).port);
        }
        QAsnGetPortOpticalPowerRsp powerRsp = new QAsnGetPortOpticalPowerRsp();
        new QQueryFiberOpticalPowerTask().execute(powerReq, powerRsp, false);
        // The result is set before the power entries are copied, so a failed query can still
        // return whatever entries came back.
        rsp.errInfo.result = powerRsp.result.isSuccess ? 0 : powerRsp.result.retCode;
        for (Object obj : powerRsp.portPowerInf)
        {
            QAsnPortOpticalPowerInfo powerInfo = (QAsnPortOpticalPowerInfo) obj;
            QAsnPortPowerInfo portPower = new QAsnPortPowerInfo();
            portPower.port = powerInfo.pathIndex;
            // The powers are widened to BigInteger without any scaling.
            portPower.inputPower = BigInteger.valueOf(powerInfo.powerPara.inPower);
            portPower.outputPower = BigInteger.valueOf(powerInfo.powerPara.outPower);
            rsp.portPowerList.add(portPower);
        }
        // The answered count can be lower than the asked count when the delegated query returns no
        // entry for some ports.
        LOGGER.info("query port power: {} ports asked, {} answered", req.portInfoList.size(), rsp.portPowerList.size());
    }
}
