/*
 * Lists the IPv4 addresses on every interface of one device. It queries all interfaces of the
 * device from the default DAO with no type filter, and encodeRsp appends one QAsnResIfIP per
 * address to rsp.lstIfIP. A VMFException is logged, the entries already added stay in the
 * response, and the method returns 0 either way.
 */
package com.huawei.nglct.pathview;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnResIfIP;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TEGetIfPrimaryIPLstByDevIDHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle TEGetIfPrimaryIPLstByDevIDHandler begin.");
        QAsnGetIfPrimaryIPLstByDevIDReq req = (QAsnGetIfPrimaryIPLstByDevIDReq) qReq;
        QAsnGetIfPrimaryIPLstByDevIDRsp rsp = (QAsnGetIfPrimaryIPLstByDevIDRsp) qRsp;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // The device ID is wrapped in a one-element list, and the trailing true is passed just
            // as in the other handler's query.
            Collection<Interface> interfaces = dao.queryByNeID(Interface.class, Arrays.asList(req.iDevID), true);
            for (Interface ipAddress : interfaces) {
                encodeRsp(ipAddress, 0, rsp);
            }
        } catch (VMFException e) {
            e2eLogger.error("TEGetIfPrimaryIPLstByDevIDHandler exception.", e);
        }
        e2eLogger.info("handleRequestImpl: handle TEGetIfPrimaryIPLstByDevIDHandler end.");
        return 0;
    }

    /**
     * Adds one entry per IPv4 address of the interface, each with its own primary flag.
     */
    protected void encodeRsp(Interface inf, int ret, QAsnGetIfPrimaryIPLstByDevIDRsp rsp) throws VMFException {
        // Spring's CollectionUtils.isEmpty covers both a null and an empty list, so an interface
        // without addresses adds nothing.
        if (CollectionUtils.isEmpty(inf.getIpv4Addresss())) {
            return;
        }
        for (Ipv4Address ipv4 : inf.getIpv4Addresss()) {
            QAsnResIfIP ifIPAsn = new QAsnResIfIP();
            ifIPAsn.iDevID = inf.getDevID();
            // Every entry of one interface carries the same device ID and ifIndex, and these tie
            // the addresses back to that interface.
            ifIPAsn.iResID = BigInteger.valueOf(inf.getIfIndex());
            ifIPAsn.iIPAddrType = BigInteger.valueOf(ipv4.getAddrType());

            // This applies the same primary rule as the interface-list handler: address type 1 is
            // primary, and every other type is not.
            if (ipv4.getAddrType() == 1) {
                ifIPAsn.iIsPrimary = BigInteger.ONE;
            } else {
                ifIPAsn.iIsPrimary = BigInteger.ZERO;
            }
            ifIPAsn.strIPAddr = AsnUtil.getBytes(ipv4.getIpAddr());
            ifIPAsn.strNetAddr = AsnUtil.getBytes(ipv4.getNetAddr());
            ifIPAsn.strSubnetMask = AsnUtil.getBytes(ipv4.getSubnetMask());
            rsp.lstIfIP.add(ifIPAsn);
        }
    }
}
