/*
 * Queries port status records from the database for the port FDNs in the request, through the
 * FDN-based query base class. decodeFdns drops decoded entries that have an FDN but no interface
 * name. queryFromDB then matches the remaining entries on device ID and interface name. The
 * response's portStatusList and result are handed to the base class together with
 * QAsnPortOAMStatusTranslator.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortStatusReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortOAMStatusTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// This class is used to query the status of port.
// Query from DB and store them to rsp.
public class QAsnGetPortStatusTask
        extends DefaultQueryByFDNTask<QAsnGetPortStatusReq, QAsnGetPortStatusRsp, Interface> {
    // define query condition, select the result properties(attributes)
    public QAsnGetPortStatusTask(QAsnGetPortStatusReq req, QAsnGetPortStatusRsp rsp,
                                 boolean isFromDB) {
        // The request's portIndexList and an InterfaceFdnParser are passed to the base class, and
        // isFromDB is taken from the caller unchanged.
        super(req.portIndexList, (IFdnParser) new InterfaceFdnParser(), null, 
        		new QAsnPortOAMStatusTranslator(), rsp.portStatusList, rsp.result,
                isFromDB, true);
    }

    // 设备不支持的端口类型FdnParse不到相应的model信息，需要过滤掉
    @Override
    protected List<Interface> decodeFdns(Collection<QAsnUniResID> fdns) {
        List<Interface> filterMos = super.decodeFdns(fdns);
        Iterator<Interface> it = filterMos.iterator();
        while (it.hasNext()) {
            Interface mo = it.next();
            // An entry with an FDN but no ifName could not be matched on ifName in queryFromDB, so
            // it is dropped. Entries with no FDN are kept.
            if (null != mo.getFdn() && null == mo.getIfName()) {
                it.remove();
                getLogger().info("QAsnGetPortStatusTask filter remove non-Interface, mo : " +  mo.getFdn());
            }
        }
        return filterMos;
    }

    protected Collection<Interface> queryFromDB() throws VMFException {
        // FilterMos: decode from FDN
        Collection<Interface> conditions = this.getFilterMos();
        // Returns null rather than an empty list when there are no conditions to query.
        if (null == conditions || 0 == conditions.size()) {
            getLogger().error("QAsnGetPortStatusTask failed. "
                    + "Because FilterMos' size is 0. ");
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        String[] fieldNames =
                new String[] { "devID", "ifName" };
        // A missing DAO yields an empty list, unlike the null returned above when there are no
        // conditions.
        if (dao == null) {
            getLogger().error("queryFromDB error, dao is null!");
            return new ArrayList<Interface>();
        }
        // Each condition must match devID and ifName together.
        return dao.queryByFields(Interface.class, fieldNames, conditions, false);
    }
}
