/*
 * Turns each FDN in the request into a port name and returns one result per FDN, in request order.
 * An FDN with a TUNNEL component gets a name built from its tunnel fields through getTunnelName.
 * Any other FDN is resolved to an Interface by InterfaceFdnParser, and that interface's name is
 * used. A result counts as successful only when the resulting name is non-empty.
 */
package com.huawei.nglct.pathview;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortStringInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortStringInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TETransPathViewFDN2PortNameHandler extends TEWNEMgrHandler {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {

        e2eLogger.info("handleRequestImpl: handle QAsnGetPortStringInfoReq begin.");

        QAsnGetPortStringInfoReq req = (QAsnGetPortStringInfoReq) qReq;
        QAsnGetPortStringInfoRsp rsp = (QAsnGetPortStringInfoRsp) qRsp;

        // With a null request or an empty list, nothing is added, oResult.result is left unset and
        // the method still returns 0.
        if (req != null && !req.portIndexList.isEmpty()) {
            for (Object obj : req.portIndexList) {
                QAsnUniResID fdn = (QAsnUniResID) obj;
                QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
                // The FDN bytes are decoded with the platform default charset.
                String strfdn = new String(fdn.strFDN);
                // The request ID is echoed back so the caller can pair each name with the FDN it
                // asked about.
                portStr.portIndex = fdn;
                if (strfdn.isEmpty()) {
                    portStr.portInfoStr = "".getBytes();
                    portStr.poOperResult = new QAsnSingleReturn();
                    portStr.poOperResult.isSuccess = false;
                    // The same failure code is used for an empty FDN and for an FDN that yields an
                    // empty name.
                    portStr.poOperResult.retCode = 0x42031B6E;
                } else {
                    // isTunnelObject and getTunnelName each build their own FDNParser, so a tunnel
                    // FDN is parsed twice.
                    if (isTunnelObject(strfdn)) {
                        portStr.portInfoStr = StringUtil.globalByte(this.getTunnelName(strfdn));
                    } else {
                        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
                        Interface mo = interfaceFdnParser.getIndexMo(fdn);
                        portStr.portInfoStr = StringUtil.globalByte(mo.getIfName());
                    }
                    portStr.poOperResult = new QAsnSingleReturn();
                    // This check catches a tunnel FDN whose fields don't fit getTunnelName's rule,
                    // which returns "", as well as an interface with an empty name.
                    if (new String(portStr.portInfoStr).isEmpty()) {
                        portStr.poOperResult.isSuccess = false;
                        portStr.poOperResult.retCode = 0x42031B6E;
                    } else {
                        portStr.poOperResult.isSuccess = true;
                        portStr.poOperResult.retCode = 0;
                    }
                }
                rsp.portStringList.add(portStr);
            }
            rsp.oResult.result = 0;
            e2eLogger.info("handleRequestImpl: handle QAsnGetPortStringInfoReq end.");
        } else {
            e2eLogger.info("handleRequestImpl: QAsnGetPortStringInfoReq.portIndexList is empty!");
        }
        return 0;
    }

    /**
     * Returns a name only when parseFDNValue yields exactly seven fields and the fifth one (index
     * 4) is non-empty. For example, fields [a,b,c,d,"12",f,g] give "Tunnel12"; any other shape
     * gives "".
     */
    private String getTunnelName(String strFdn) {
        String tunnelName = "";
        FDNParser parser = new FDNParser(strFdn);
        String tunnel = parser.getValue(FDNTypeEnum.TUNNEL);
        String[] tunnelInfo = FDNUtil.parseFDNValue(tunnel);
        if (tunnelInfo.length == 7 && !tunnelInfo[4].equals("")) {
            return "Tunnel" + tunnelInfo[4];
        }
        return tunnelName;
    }

    /**
     * True whenever the parser finds a TUNNEL value at all, even an empty one; getTunnelName then
     * decides whether a name can be built.
     */
    private boolean isTunnelObject(String strFdn) {
        FDNParser parser = new FDNParser(strFdn);
        String tunnel = parser.getValue(FDNTypeEnum.TUNNEL);
        return null != tunnel;
    }
}
