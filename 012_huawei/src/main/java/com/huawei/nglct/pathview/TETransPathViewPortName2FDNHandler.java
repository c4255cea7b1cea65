/*
 * Does the reverse of the FDN-to-name handler: it turns port name strings into FDNs and returns
 * one result per name, in request order. A name of the form "Tunnel" followed by digits gets its
 * FDN from TETransSwitchName, with the MOC set to "Tunnel". Any other name is put on an Interface
 * together with the device ID and resolved by InterfaceFdnParser. A result succeeds only when the
 * FDN bytes are non-null and non-empty.
 */
package com.huawei.nglct.pathview;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndPortString;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.trans.nglct.impl.TETransSwitchName;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TETransPathViewPortName2FDNHandler extends TEWNEMgrHandler {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnGetPortIndexByStringReq begin.");

        QAsnGetPortIndexByStringReq req = (QAsnGetPortIndexByStringReq) qReq;
        QAsnGetPortIndexByStringRsp rsp = (QAsnGetPortIndexByStringRsp) qRsp;

        // With a null request or an empty list, nothing is added, oResult.result is left unset and
        // the method still returns 0.
        if (req != null && !req.portStringList.isEmpty()) {
            for (Object obj : req.portStringList) {
                QAsnNEAndPortString port = (QAsnNEAndPortString) obj;
                QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
                String portName = StringUtil.globalString(port.portInfoStr);
                // The whole name must match. "Tunnel12" matches, while "Tunnel" and "Tunnel1/0" do
                // not, so those two take the interface path.
                final String VMT_TUNNEL_REG = "^Tunnel[0-9]+$";
                if (portName.matches(VMT_TUNNEL_REG)) {
                    TETransSwitchName switchName = new TETransSwitchName();
                    // The tunnel FDN is built from the device ID, the fixed value 0 and the full
                    // name.
                    String fdn = switchName.convertToTunnelFdnByDomain(port.neID, 0, portName);
                    portStr.portIndex.strFDN = fdn.getBytes();
                    portStr.portIndex.strMOC = "Tunnel".getBytes();
                    portStr.portIndex.neID = port.neID;
                } else {
                    Interface mo = new Interface();
                    mo.setDevID(port.neID);
                    mo.setIfName(StringUtil.globalString(port.portInfoStr));
                    InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
                    // This path replaces portStr.portIndex with the object the parser returns,
                    // whereas the tunnel path fills in the fields of the existing one.
                    portStr.portIndex = interfaceFdnParser.getUniResID(mo);
                }
                portStr.poOperResult = new QAsnSingleReturn();
                // byte类型的FDN为空判断
                if (null == portStr.portIndex.strFDN || 0 == portStr.portIndex.strFDN.length) {
                    portStr.poOperResult.isSuccess = false;
                    portStr.poOperResult.retCode = 0x42031B6E;
                } else {
                    portStr.poOperResult.isSuccess = true;
                    portStr.poOperResult.retCode = 0;
                }
                // The original name bytes are echoed back so the caller can pair each FDN with the
                // name it asked about.
                portStr.portInfoStr = port.portInfoStr;
                rsp.portInfoList.add(portStr);
            }
            rsp.oResult.result = 0;
            e2eLogger.info("handleRequestImpl: handle QAsnGetPortIndexByStringReq end.");
        } else {
            e2eLogger.info("handleRequestImpl: QAsnGetPortIndexByStringReq.portStringList is empty!");
        }
        return 0;
    }
}
