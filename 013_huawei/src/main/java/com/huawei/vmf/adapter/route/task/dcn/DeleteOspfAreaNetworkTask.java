/*
 * Takes a request to delete OSPF area networks and turns each route-info entry into a Network
 * keyed by device, VR 0, process ID, area, address and wildcard mask. Each key is then checked
 * against the default VMF DAO, and keys with no stored match are logged. The public decode walks
 * the request list and uses the private decode to build each key. The constructor registers an
 * OspfSite composite service under a MODIFY operation. encode writes nothing into the response,
 * and no best-effort value or task flag is supplied.
 */
package com.huawei.vmf.adapter.route.task.dcn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDelOSPFRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDelOSPFRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;

import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Task that deletes networks of an OSPF area.
 *
 */
public class DeleteOspfAreaNetworkTask extends AbstractConfigQTask<QAsnDelOSPFRouteInfoReq, QAsnDelOSPFRouteInfoRsp> {
    /**
     * constructor
     */
    public DeleteOspfAreaNetworkTask() {
        // The task is typed as MODIFY, and the only composite service it registers handles
        // OspfSite objects.
        super(EOperationType.MODIFY);
        addMoCompositeService(OspfSite.class, new DefaultCompositeService<OspfSite>(OspfSite.class));
    }

    @Override
    protected void decode(QAsnDelOSPFRouteInfoReq asnReq, Task task, IAsnTranslationContext asnTranslatorContext) {
        // commons-collections4 isEmpty is true for both null and empty lists, so either case logs
        // an error and returns before any DAO is fetched.
        if (CollectionUtils.isEmpty(asnReq.lstOSPFRouteInfo)) {
            getLogger().error("lstOSPFRouteInfo is empty.");
            return;
        }

        // A single DAO is fetched once and reused for every entry in the loop.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        for (Object object : asnReq.lstOSPFRouteInfo) {
            // The request list is untyped, so each element is cast here, outside the try; only
            // VMFException is caught below.
            QAsnOSPFRouteInfo networkAsn = (QAsnOSPFRouteInfo) object;
            try {
                Network network = decode(asnReq.neID, networkAsn);

                // exists is given a one-element list, so each entry is checked on its own, and an
                // empty result means that one key has no stored match.
                Collection<Network> existNetworks = dao.exists(Network.class,Arrays.asList(network));

                if (CollectionUtils.isEmpty(existNetworks)) {
                    getLogger().info("network not exist, asn = "
                            + AsnUtil.toString(networkAsn, AsnUtil.getAsnPrintTruncateSize()));
                }
            } catch (VMFException e) {
                // A failed entry is logged and the loop goes on, so one bad entry does not stop
                // the rest.
                getLogger().error("decode error.", e);
            }
        }
    }

    @Override
    protected void encode(QAsnDelOSPFRouteInfoRsp rspToJNM, IAsnTranslationContext asnTranslatorContext) {

    }

    @Override
    protected Integer getAsnBestEffort(QAsnDelOSPFRouteInfoReq asnReq) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDelOSPFRouteInfoReq asnReq) {
        return new byte[0];
    }

    private Network decode(int devId, QAsnOSPFRouteInfo networkAsn) throws VMFException {
        // Process ID and area are required because both are unboxed below; address and mask may be
        // null and go to StringUtil.globalString as they are.
        if (null == networkAsn.iOSPFID || networkAsn.iOSPFArea == null) {
            getLogger().error("invalid value, asn =  {}", AsnUtil.toString(networkAsn, AsnUtil.getAsnPrintTruncateSize()));
            throw new VMFException(603979967);
        }

        Network network = new Network();
        network.setDevID(devId);
        // VR ID is fixed at 0 for every key built here.
        network.setVrID(0);
        network.setProcessId(networkAsn.iOSPFID.longValue());
        // The numeric area is stored as the IP-address text that IpAddressUtil.long2Ip produces,
        // not as a number.
        network.setAreaId(IpAddressUtil.long2Ip(networkAsn.iOSPFArea.longValue()));
        network.setIpAddress(StringUtil.globalString(networkAsn.iOSPFNetworkAddress));
        network.setWildcardMask(StringUtil.globalString(networkAsn.iOSPFNetworkWildcardMask));

        return network;
    }
}
