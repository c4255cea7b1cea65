/*
 * Builds ASN port-IP records from network-element models for the occupy and release tasks that
 * extend this class, and converts IPv4 strings to and from numbers. encodeNEIPs turns each
 * non-null element into one record. It logs an element that fails to encode and records an error
 * result for it in the caller's translation context, then moves on. Subclasses copy those results
 * out of the context after the call.
 */
package com.huawei.trans.communication.ipdis.task;

import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class BaseNEIPResTask {
    protected final static Logger LOGGER = LoggerFactory.getLogger(BaseNEIPResTask.class);
    protected static final int LSRID_TYPE = 3;
    protected static final BigInteger DEFAULT_ASN_MASK = BigInteger.valueOf(
            -1);

    /**
     * A null or empty input returns Collections.emptyList, which is immutable. Otherwise the list
     * holds one record per element that encoded, in iteration order, and can be shorter than the
     * input.
     */
    protected final Collection<QAsnPortIpInfo> encodeNEIPs(Collection<TEEthGne> mos, IAsnTranslationContext context) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }

        Collection<QAsnPortIpInfo> asns = new ArrayList<QAsnPortIpInfo>(mos.size());

        for (TEEthGne teEthGne : mos) {

            if (null == teEthGne) {
                continue;
            }
            try {
                QAsnPortIpInfo asnPortIpInfo = new QAsnPortIpInfo();
                // Defaults are applied before the explicit fields, so the assignments below take
                // precedence over them.
                AsnUtil.setDefaultAsnValue(asnPortIpInfo);

                // ip2Number throws IllegalArgumentException for an address it cannot parse. The
                // catch below logs it, records an error result for this element only, and the loop
                // continues with the next element.
                asnPortIpInfo.portIp = ip2Number(teEthGne.getDevIP());
                asnPortIpInfo.ipMask = DEFAULT_ASN_MASK;
                asnPortIpInfo.isadd = BigInteger.ZERO;
                asnPortIpInfo.allocErrCode = 0;
                asnPortIpInfo.portIndex = TECommonUtils.getNEFDN(teEthGne.getDevID(), 0);
                asns.add(asnPortIpInfo);
            } catch (Exception ex) {
                LOGGER.error("encode QAsnPortIpInfo error. ipv4Address=" + teEthGne, ex);
                context.getTransactionContext().addMoOperResult(teEthGne, 1107498880);
            }
        }

        return asns;
    }

    /**
     * Rethrows the checked UnknownHostException from ipAsLong as an unchecked
     * IllegalArgumentException, so a caller can catch it per item inside a loop.
     */
    protected final BigInteger ip2Number(String ip) {
        try {
            return BigInteger.valueOf(IpAddressUtil.ipAsLong(ip));
        } catch (UnknownHostException ex) {
            LOGGER.error("ipAsLong error. ip=" + ip, ex);
            throw new IllegalArgumentException("ip is error. ip=" + ip, ex);
        }
    }

    /**
     * translate ip's long to ip string
     *
     * @param i
     * @return ip
     */
    protected final String longAsIp(BigInteger i) {
        // A null input gives null, so a response record with no port IP yields a model whose
        // device IP is null rather than an exception.
        if (null == i) {
            return null;
        }
        return IpAddressUtil.longAsIp(i.longValue());
    }
}
