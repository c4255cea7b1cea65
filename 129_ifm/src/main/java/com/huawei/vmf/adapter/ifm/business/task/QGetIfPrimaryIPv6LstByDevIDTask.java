/*
 * Reports one IPv6 address per interface of a device, using the same request type as the IPv4
 * query. executeTask loads every Interface for req.iDevID through the default VMF DAO and passes
 * each to encodeRsp. encodeRsp skips link-local addresses and appends at most one QAsnResIfIPv6
 * per interface to rsp.lstIfIP. A VMFException is logged, and entries added so far stay in place.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPv6LstByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnResIfIPv6;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 查询设备主IP信息（IPv6）并封装接口信息
 * 
 * 
 */
public class QGetIfPrimaryIPv6LstByDevIDTask extends
        AbstractQTask<QAsnGetIfPrimaryIPLstByDevIDReq, QAsnGetIfPrimaryIPv6LstByDevIDRsp> {

    public QGetIfPrimaryIPv6LstByDevIDTask(QAsnGetIfPrimaryIPLstByDevIDReq req,
            QAsnGetIfPrimaryIPv6LstByDevIDRsp resp) {
    }

    protected void encodeRsp(Interface inf, int ret, QAsnGetIfPrimaryIPv6LstByDevIDRsp rsp) throws VMFException {

        // Interfaces without IPv6 addresses add nothing.
        if (CollectionUtils.isEmpty(inf.getIpv6Addresss())) {
            return;
        }

        QAsnResIfIPv6 ifIPv6Asn = new QAsnResIfIPv6();
        ifIPv6Asn.iDevID = inf.getDevID();
        ifIPv6Asn.iResID = BigInteger.valueOf(null == inf.getIfIndex() ? -1 : inf.getIfIndex());

        // The loop has no break, so each non-link-local address overwrites the fields set by the
        // previous one. The last one in iteration order is reported: link-local L, global G1,
        // global G2 yields G2.
        for (Ipv6Address ipv6 : inf.getIpv6Addresss()) {

            if (Ipv6Address.ADDR_TYPE6_ENUM.LINK_LOCAL.equals(ipv6.getAddrType6())) {
                continue;
            }

            if (Ipv6Address.ADDR_TYPE6_ENUM.ANYCAST.equals(ipv6.getAddrType6())) {
                // Anycast addresses get flag 1. All others get AsnUtil.INVALID_BIGINTEGER_VALUE.
                ifIPv6Asn.iIPv6AddrAnycastFlag = BigInteger.valueOf(1);
            } else {
                ifIPv6Asn.iIPv6AddrAnycastFlag = AsnUtil.INVALID_BIGINTEGER_VALUE;
            }

            ifIPv6Asn.iIPv6AddrType = BigInteger.valueOf(ipv6.getAddrType6());

            ifIPv6Asn.strIPv6Addr = AsnUtil.getBytes(ipv6.getIpAddr());
            ifIPv6Asn.iIPv6AddrPfxLength = BigInteger.valueOf(ipv6.getAddrPrefixLen());
            // Status is set to 1 for every reported address.
            ifIPv6Asn.iIPv6AddrStatus = BigInteger.valueOf(1);

        }

        // strIPv6Addr is assigned only after the link-local check. An interface whose addresses
        // are all link-local therefore leaves it null here and is left out.
        if (null != ifIPv6Asn.strIPv6Addr) {
            rsp.lstIfIP.add(ifIPv6Asn);
        }

    }

	@Override
	protected void executeTask(QAsnGetIfPrimaryIPLstByDevIDReq req,
			QAsnGetIfPrimaryIPv6LstByDevIDRsp rsp, Task task) {
		 IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			try {
				// The device ID is wrapped in a one-element list, so only that device's interfaces
				// are read.
				Collection<Interface> interfaces = dao
						.queryByNeID(Interface.class, Arrays.asList(req.iDevID), true);

				for (Interface intf : interfaces) {
					this.encodeRsp(intf, 0, rsp);
				}
			} catch (VMFException e) {
				getLogger().error("QAsnGetIfPrimaryIPv6LstByDevIDReq exception.",
						e);

			}

		
	}

}
