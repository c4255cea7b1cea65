/*
 * Reports one IPv4 address per interface of a device. executeTask loads every Interface for
 * req.iDevID through the default VMF DAO and hands each to encodeRsp. encodeRsp appends a single
 * QAsnResIfIP to rsp.lstIfIP, and only for interfaces that have IPv4 addresses; an address of type
 * 1 is picked when one exists. A VMFException from the query is logged, and entries already added
 * stay in the response.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnResIfIP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 查询设备主IP信息（IPv4）并封装接口信息
 * 
 */
public class QGetIfPrimaryIPLstByDevIDTask extends
        AbstractQTask<QAsnGetIfPrimaryIPLstByDevIDReq, QAsnGetIfPrimaryIPLstByDevIDRsp> {

    public QGetIfPrimaryIPLstByDevIDTask(QAsnGetIfPrimaryIPLstByDevIDReq req, QAsnGetIfPrimaryIPLstByDevIDRsp resp) {
    }

    protected void encodeRsp(Interface inf, int ret, QAsnGetIfPrimaryIPLstByDevIDRsp rsp) throws VMFException {

        // Interfaces with no IPv4 addresses contribute nothing to the response.
        if (CollectionUtils.isEmpty(inf.getIpv4Addresss())) {
            return;
        }

        QAsnResIfIP ifIPAsn = new QAsnResIfIP();
        ifIPAsn.iDevID = inf.getDevID();
        // A missing interface index is sent as -1.
        ifIPAsn.iResID = BigInteger.valueOf(null == inf.getIfIndex() ? -1 : inf.getIfIndex());

        // The same object is overwritten on each pass until the primary address is found; without
        // one, the last address in iteration order is reported.
        for (Ipv4Address ipv4 : inf.getIpv4Addresss()) {

            ifIPAsn.iIPAddrType = BigInteger.valueOf(ipv4.getAddrType());
            // Type 1 is treated as primary. The raw type is also copied into iIPAddrType just
            // above.
            if (ipv4.getAddrType() == 1) {
                ifIPAsn.iIsPrimary = BigInteger.ONE;
            } else {
                ifIPAsn.iIsPrimary = BigInteger.ZERO;
            }

            ifIPAsn.strIPAddr = AsnUtil.getBytes(ipv4.getIpAddr());
            ifIPAsn.strNetAddr = AsnUtil.getBytes(ipv4.getNetAddr());
            ifIPAsn.strSubnetMask = AsnUtil.getBytes(ipv4.getSubnetMask());

            if (ipv4.getAddrType() == 1) {
                break;
            }
        }

        // Addresses of types 2, 1, 2 in that order yield one entry for the second address with
        // iIsPrimary 1, and the third is never visited.
        rsp.lstIfIP.add(ifIPAsn);

    }

	@Override
	protected void executeTask(QAsnGetIfPrimaryIPLstByDevIDReq req,
			QAsnGetIfPrimaryIPLstByDevIDRsp rsp, Task task) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
        	// The device ID is wrapped in a one-element list, so only that device's interfaces are
        	// read.
        	Collection<Interface> interfaces = dao
                    .queryByNeID(Interface.class, Arrays.asList(req.iDevID), true);
        	
        	for (Interface ipAddress : interfaces) {
                this.encodeRsp(ipAddress, 0, rsp);
            }
			
		} catch (VMFException e) {
			getLogger().error("QAsnGetIfPrimaryIPLstByDevIDReq exception.", e);
			
		}

		
	}

}
