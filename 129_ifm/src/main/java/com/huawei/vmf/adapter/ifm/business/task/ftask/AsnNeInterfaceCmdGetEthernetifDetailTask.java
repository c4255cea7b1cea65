/*
 * Answers an Ethernet-interface detail query by looking up dot1q flow rows that match the device,
 * virtual router 0 and the interface name, then mapping the result into an ASN interface reply.
 * executeTask sets the error code to 0 and runs queryFromDB; on failure, a VMFException's code or
 * a fixed fallback code replaces it. queryFromDB builds the base info through
 * fullEthIfInfoBaseInfo and the VLAN defaults through fullEthIfInfoLinkProtocolCtp, then writes
 * the row's starting VLAN ID into the VLAN info. When no rows match, a default reply with no
 * link-protocol part is returned.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfEthInfo;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfEthLinkProtocolCtp;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfEthVlanInfo;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetDetailDefaultReq;
import com.huawei.vmf.adapter.ifm.model.asn.emlifoper.AsnEmlNeIfGetEthDetailRsp;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsnNeInterfaceCmdGetEthernetifDetailTask extends
        AbstractQTask<AsnEmlRouterNeIfGetDetailDefaultReq, AsnEmlNeIfGetEthDetailRsp> {

    private Logger logger = LoggerFactory.getLogger(AsnNeInterfaceCmdGetEthernetifDetailTask.class);

    @Override
    protected void executeTask(AsnEmlRouterNeIfGetDetailDefaultReq req, AsnEmlNeIfGetEthDetailRsp rsp, Task task) {
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);

        try {
            queryFromDB(req, rsp);
        } catch (VMFException e) {
            logger.error("execute" + e.getLocalizedMessage());

            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("execute" + e.getLocalizedMessage());

            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0x42031B66);
        }
    }

    private void queryFromDB(AsnEmlRouterNeIfGetDetailDefaultReq req, AsnEmlNeIfGetEthDetailRsp rsp)
        throws VMFException {

        int devID = 0;

        // This early return leaves oEthIfInfo and oUserInfo unset, and the error code stays 0.
        if (null == req.iDevID) {
            logger.error("null == req.iDevID");
            return;
        }

        devID = req.iDevID.intValue();
        String strIfNameC = "";

        // A null oIfBaseInfo makes the next line throw, and executeTask turns that into the
        // fallback code.
        AsnEmlNeIfBaseInfo asnEmlNeIfBaseInfo = req.oIfBaseInfo;
        if (null == asnEmlNeIfBaseInfo.strName) {
            logger.error("查询条件接口名为空:  null == asnEmlNeIfBaseInfo.strName");
            return;
        } else {
            strIfNameC = AsnUtil.strValue(asnEmlNeIfBaseInfo.strName);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // These three names pair with the three properties set on flowDot1qCon below; vrID is
        // fixed at 0 rather than taken from the request.
        String[] fieldNames = { "devID", "vrID", "ifName" };

        ArrayList<FlowDot1q> conditions = new ArrayList<FlowDot1q>(1);

        FlowDot1q flowDot1qCon = new FlowDot1q();
        flowDot1qCon.setDevID(devID);
        flowDot1qCon.setVrID(0);
        flowDot1qCon.setIfName(strIfNameC);
        
        conditions.add(flowDot1qCon);
        
        Collection<FlowDot1q> flowDot1qs = dao.queryByFields(FlowDot1q.class, fieldNames,
                conditions, false);

        // With an empty FlowDot1q, fullEthIfInfoBaseInfo falls back to the request's devID. The
        // link-protocol part is filled and then set to null, so the reply carries only the base
        // info, CRC 1 and the fixed user ID.
        if (flowDot1qs.isEmpty()) {
            logger.error("flowDot1qs.isEmpty()");
            rsp.oEthIfInfo = new AsnEmlRouterNeIfEthInfo();

            rsp.oEthIfInfo.oBaseInfo = new AsnEmlNeIfBaseInfo();

            rsp.oEthIfInfo.iEthInfoCRC = BigInteger.valueOf(1);

            rsp.oUserInfo = new AsnDmfUserInfo();

            rsp.oUserInfo.iUserID = BigInteger.valueOf(0x179);

            FlowDot1q flowDot1q = new FlowDot1q();

            fullEthIfInfoBaseInfo(rsp.oEthIfInfo.oBaseInfo, flowDot1q, devID);

            rsp.oEthIfInfo.poLinkProtocolCtp = new AsnEmlRouterNeIfEthLinkProtocolCtp();

            fullEthIfInfoLinkProtocolCtp(rsp.oEthIfInfo.poLinkProtocolCtp);

            fullEthIfInfoBaseInfo(rsp.oEthIfInfo.oBaseInfo, flowDot1q, devID);

            rsp.oEthIfInfo.poLinkProtocolCtp = null;

        } else {
            // Each row builds a complete reply in rsp and replaces the one before it, so the
            // fields left after the loop come from the last row in the collection's order.
            for (FlowDot1q flowDot1q : flowDot1qs) {
                rsp.oEthIfInfo = new AsnEmlRouterNeIfEthInfo();

                rsp.oEthIfInfo.oBaseInfo = new AsnEmlNeIfBaseInfo();

                rsp.oEthIfInfo.iEthInfoCRC = BigInteger.valueOf(1);

                rsp.oUserInfo = new AsnDmfUserInfo();

                rsp.oUserInfo.iUserID = BigInteger.valueOf(0x179);

                rsp.oEthIfInfo.poLinkProtocolCtp = new AsnEmlRouterNeIfEthLinkProtocolCtp();

                // This VLAN object is replaced at once by fullEthIfInfoLinkProtocolCtp, which
                // creates its own.
                rsp.oEthIfInfo.poLinkProtocolCtp.poIfVlanInfo = new AsnEmlRouterNeIfEthVlanInfo();
                
                fullEthIfInfoLinkProtocolCtp(rsp.oEthIfInfo.poLinkProtocolCtp);

                fullEthIfInfoBaseInfo(rsp.oEthIfInfo.oBaseInfo, flowDot1q, devID);

                // With a start VLAN of, for example, 100, iDot1qID becomes 100 and iQinQVlan
                // becomes 1. Without a start VLAN the whole link-protocol part is dropped instead
                // of keeping the default dot1q ID of 1.
                if (null != flowDot1q.getVlanIdBgn()) {
                    rsp.oEthIfInfo.poLinkProtocolCtp.poIfVlanInfo.iDot1qID = BigInteger.valueOf(flowDot1q
                            .getVlanIdBgn());

                    rsp.oEthIfInfo.poLinkProtocolCtp.poIfVlanInfo.iQinQVlan = BigInteger.valueOf(1);
                } else {
                    rsp.oEthIfInfo.poLinkProtocolCtp = null;
                }
            }
        }

        // Both branches assign oUserInfo, so it is non-null whenever this line is reached.
        logger.error("rsp.oUserInfo.iUserID == " + rsp.oUserInfo.iUserID);

    }

    /**
     * Resets the VLAN info to defaults (QinQ 1 and dot1q ID 1) and sets the MAC address to empty
     * bytes. queryFromDB overwrites the dot1q ID afterwards when the row has a start VLAN.
     */
    private void fullEthIfInfoLinkProtocolCtp(
            AsnEmlRouterNeIfEthLinkProtocolCtp asnEmlRouterNeIfEthLinkProtocolCtp) {

        asnEmlRouterNeIfEthLinkProtocolCtp.poIfVlanInfo = new AsnEmlRouterNeIfEthVlanInfo();

        asnEmlRouterNeIfEthLinkProtocolCtp.poIfVlanInfo.iQinQVlan = BigInteger.valueOf(1);

        asnEmlRouterNeIfEthLinkProtocolCtp.poIfVlanInfo.iDot1qID = BigInteger.valueOf(1);

        asnEmlRouterNeIfEthLinkProtocolCtp.strMacAddress = AsnUtil.getBytes("");
    }

    /**
     * Uses the row's device ID when present, else idefaultID. All other fields get -1 or empty
     * bytes, including strName, so none of them comes from the row or the request.
     */
    private void fullEthIfInfoBaseInfo(AsnEmlNeIfBaseInfo asnEmlNeIfBaseInfo, FlowDot1q flowDot1q,
            int idefaultID) {
        int devID = idefaultID;
        if (null != flowDot1q.getDevID()) {
            devID = flowDot1q.getDevID();
        }

        asnEmlNeIfBaseInfo.iDevID = BigInteger.valueOf(devID);

        asnEmlNeIfBaseInfo.iResID = BigInteger.valueOf(-1);

        asnEmlNeIfBaseInfo.iType = BigInteger.valueOf(-1);

        asnEmlNeIfBaseInfo.iMibType = BigInteger.valueOf(-1);

        asnEmlNeIfBaseInfo.iIfIndex = BigInteger.valueOf(-1);

        asnEmlNeIfBaseInfo.iDeployStatus = BigInteger.valueOf(-1);

        asnEmlNeIfBaseInfo.strName = AsnUtil.getBytes("");

        asnEmlNeIfBaseInfo.strDesc = AsnUtil.getBytes("");

        asnEmlNeIfBaseInfo.strAlias = AsnUtil.getBytes("");
    }

}
