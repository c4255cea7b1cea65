/*
 * Answers a request that lists device-and-IP pairs by looking up matching Ipv4Address records in
 * the default DAO. The framework base class is given the response's portIPAddrList and result
 * together with a translator, and queryFromDB supplies the records. Pairs whose neID is 0 are
 * matched on IP address alone, and the others on device ID plus IP address. The two result sets
 * are then joined into one collection.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndIPAddr;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortByIPAddrReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortByIPAddrRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByAttributesTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortAndIPAddrTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnGetPortByIPAddrTask
        extends DefaultQueryByAttributesTask<QAsnGetPortByIPAddrReq, QAsnGetPortByIPAddrRsp, Ipv4Address> {
    private QAsnGetPortByIPAddrReq req = null;

    public QAsnGetPortByIPAddrTask(QAsnGetPortByIPAddrReq req, QAsnGetPortByIPAddrRsp rsp) {
        // The response's portIPAddrList and result go to the base class with the translator, while
        // req is kept in a field only because queryFromDB reads it.
        super(null, Ipv4Address.class, new QAsnPortAndIPAddrTranslator(), rsp.portIPAddrList, rsp.result,
                true, true);
        this.req = req;
    }

    protected Collection<Ipv4Address> queryFromDB() throws VMFException {
        List<Ipv4Address> addresses = new ArrayList<>();
        List<Ipv4Address> neAndAddresses = new ArrayList<>();
        // Each request entry becomes a condition object holding the IP string, and the entries are
        // split into two lists so that each list is sent in a single queryByFields call.
        for (int i = 0; i < req.neIPAddrList.size(); i++) {
            QAsnNEAndIPAddr asn = (QAsnNEAndIPAddr) req.neIPAddrList.get(i);
            Ipv4Address address = new Ipv4Address();
            address.setIpAddr(StringUtil.globalString(asn.ipAddress));
            if (0 == asn.neID) {
                addresses.add(address);
            } else {
                address.setDevID(asn.neID);
                neAndAddresses.add(address);
            }
        }

        Collection<Ipv4Address> resDatas = new ArrayList<>();
        // Without a DAO the task returns an empty collection instead of failing.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (dao == null) {
            return resDatas;
        }
        // Each query runs only when its list has entries, and a null or empty result adds nothing.
        if (!CollectionUtils.isEmpty(addresses)) {
            Collection<Ipv4Address> mapping = dao
                    .queryByFields(Ipv4Address.class, new String[] {"ipAddr"}, addresses, false);
            if (!CollectionUtils.isEmpty(mapping)) {
                resDatas.addAll(mapping);
            }
        }

        // Device-bound pairs are matched on devID and ipAddr together, so a pair only finds its
        // own device's record.
        if (!CollectionUtils.isEmpty(neAndAddresses)) {
            Collection<Ipv4Address> mapping = dao
                    .queryByFields(Ipv4Address.class, new String[] {"devID", "ipAddr"}, neAndAddresses, false);
            if (!CollectionUtils.isEmpty(mapping)) {
                resDatas.addAll(mapping);
            }
        }

        return resDatas;
    }
}
