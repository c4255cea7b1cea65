/*
 * Answers, for each requested port index, whether the port supports IP setting, and only reads
 * data. It parses a device ID from the FDN, with LP= rewritten to PP= for parsing, and reports 0
 * when the device cache has no such device. Otherwise the answer comes from markers in the
 * original FDN. Each request entry gets exactly one response entry, in request order, and the
 * overall result is always success.
 */
package com.huawei.trans.ptn.lldp.nmtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetPortCapabilityAdaptRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnPortCapabilityAdapt;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.Locale;

class GetPortIPCapabilityTask extends AbstractNMIPAllocTask<QAsnGetPortCapabilityAdaptReq, QAsnGetPortCapabilityAdaptRsp> {
    @Override
    protected EOperationType getOperType() {
        return EOperationType.NONE;
    }

    @Override
    protected void executeTask(QAsnGetPortCapabilityAdaptReq req, QAsnGetPortCapabilityAdaptRsp rsp, Task task) {
        getLogger().info("begin to handle GetPortIPCapabilityTask.");
        rsp.result = buildQAsnErrInfoReturn(0, 0);
        // One parser instance is reused for every entry in the loop.
        PortUniResIDParser portParser = new PortUniResIDParser(); // 根据PORT端口信息获取devID
        QAsnUniResIDList uniResIDLst = req.lstPortIndex;
        QAsnUniResID qasnUniResID = null;
        for (Object uniResIDObj : uniResIDLst) {
            qasnUniResID = (QAsnUniResID) uniResIDObj;
            String strFDN = StringUtil.globalString(qasnUniResID.strFDN);
            // The rewrite only affects the string given to the parser; the support check below
            // re-reads the original FDN.
            if (strFDN.toUpperCase(Locale.ENGLISH).contains("LP=")) {
                strFDN = strFDN.replace("LP=", "PP=");
            }
            portParser.deserialize(strFDN);
            int devID = portParser.getDevID();
            QAsnPortCapabilityAdapt qasnPortCapAdapt = new QAsnPortCapabilityAdapt();
            qasnPortCapAdapt.portIndex = qasnUniResID;
            // The entry is added before support is set, so every request entry appears in the
            // response even when its device is unknown.
            rsp.portCapabilityAdaptList.add(qasnPortCapAdapt);

            if (null == TEDeviceCache.getInstance().getDevice(devID)) {
                getLogger().error("cannot find dev by devID.devID:{},qAsnUniResID:{}", devID, AsnUtil.toString(qasnUniResID, AsnUtil.getAsnPrintTruncateSize()));
                qasnPortCapAdapt.support = BigInteger.valueOf(0);
            } else {
                    String portFdn = StringUtil.globalString(qasnUniResID.strFDN);
                    // Both markers must appear after the first character. For example, an FDN
                    // containing "PP=16|" at index 5 on a cached device gives 1, and one with
                    // neither marker gives 0.
                    if (portFdn.indexOf("PP=16|") > 0
                            || portFdn.indexOf("LP=16|65571") > 0) {
                        qasnPortCapAdapt.support = BigInteger.valueOf(1);
                    } else {
                        qasnPortCapAdapt.support = BigInteger.valueOf(0);
                    }
            }
        }
    }




}
