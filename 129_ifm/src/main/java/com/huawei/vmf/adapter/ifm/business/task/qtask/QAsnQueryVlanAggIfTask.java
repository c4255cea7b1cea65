/*
 * Queries child interfaces of one fixed interface type under each parent interface picked by the
 * request filter, then links each child to its parent and to its matching Ethernet sub-interface
 * record. The constructor hands the request and response port lists, the FDN parser and the
 * translator to the base query task. queryFromDB passes the filtered parent objects to
 * queryPortInfoFromDB, which makes two database queries: children by device, VR, parent name and
 * type, then Ethernet sub-interfaces by key. A map keyed by device ID and interface name joins
 * children back to parents, and query errors are logged rather than thrown.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_interface_op.QAsnQueryVlanAggIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnQueryVlanAggIfRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortDetailInfoTranslator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnQueryVlanAggIfTask extends DefaultQueryByFDNTask<QAsnQueryVlanAggIfReq, QAsnQueryVlanAggIfRsp, Interface> {

    /**
     * Kept so queryPortInfoFromDB can check whether the request carried a port list.
     */
    private QAsnQueryVlanAggIfReq req = null;

    public QAsnQueryVlanAggIfTask(QAsnQueryVlanAggIfReq req, QAsnQueryVlanAggIfRsp rsp) {
        super(req.lstPort, new InterfaceFdnParser(), null, new QAsnPortDetailInfoTranslator(), rsp.lstPort,
                rsp.result, true, true);
        // Replaces whatever DAO the base set up with the extended InterfaceDao on the VMF
        // database.
        this.setDao(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class));
        this.req = req;
    }

    @Override
    protected Collection<Interface> queryFromDB() throws VMFException {

        return queryPortInfoFromDB(getFilterMos());
    }

    private Collection<Interface> queryPortInfoFromDB(Collection<Interface> indexes) {

        Collection<Interface> interfaces = new ArrayList<>();
        // With no request port list or no filtered parents, an empty list is returned and no query
        // runs.
        if (null == this.req.lstPort || CollectionUtils.isEmpty(indexes)) {
            return interfaces;
        }

        // 先查询出接口板下的子接口信息
        Collection<Interface> subIfIndexs = new ArrayList<>(indexes.size());
        // Keys have the form devID_ifName, e.g. device "d1" and "GE0/0/1" give "d1_GE0/0/1"; a
        // duplicate parent overwrites the earlier entry.
        Map<String, Interface> ifmLst = new HashMap<>();
        for (Interface ifm : indexes) {

            Interface subIf = new Interface();
            subIf.setDevID(ifm.getDevID());
            subIf.setVrID(ifm.getVrID());
            subIf.setIfParentIfName(ifm.getIfName());
            // The fixed type code limits the match to children of that one type.
            subIf.setiQIfType(65570);
            subIfIndexs.add(subIf);
            // 保存父接口信息
            ifmLst.put(ifm.getDevID() + "_" + ifm.getIfName(), ifm);
        }
        // These names must match the four properties set on each probe above, since queryByFields
        // matches on them.
        String[] fieldNames = { "devID", "vrID", "ifParentIfName", "iQIfType" };
        // This lookup uses the default VMF DAO, not the one set in the constructor.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // 查询子接口信息
            interfaces = dao.queryByFields(Interface.class, fieldNames, subIfIndexs, true);
            if (!CollectionUtils.isEmpty(interfaces)) {
                // 查询eth子接口信息
                Collection<EthSubIf> ethSubIndexs = new ArrayList<>(interfaces.size());
                for (Interface ifm : interfaces) {

                    // 构造接口板父接口信息
                    Interface pareIfm = ifmLst.get(ifm.getDevID() + "_" + ifm.getIfParentIfName());
                    if (null != pareIfm) {
                        ifm.addKeyRefMo(pareIfm);
                    }

                    EthSubIf sub = new EthSubIf();
                    sub.setDevID(ifm.getDevID());
                    sub.setVrID(ifm.getVrID());
                    sub.setIfName(ifm.getIfName());
                    ethSubIndexs.add(sub);
                }
                // 查询eth子接口信息
                Collection<EthSubIf> ethSubRes = dao.queryByKey(EthSubIf.class, ethSubIndexs, false);
                if (!CollectionUtils.isEmpty(ethSubRes)) {
                    // 循环组装eth子接口信息到子接口上
                    for (EthSubIf subMo : ethSubRes) {
                        // Matches on device ID and interface name only, not VR ID, so one child
                        // can receive more than one EthSubIf.
                        for (Interface ifm : interfaces) {
                            if (ifm.getDevID().equals(subMo.getDevID()) && ifm.getIfName().equals(subMo.getIfName())) {
                                ifm.addKeyRefMo(subMo);
                            }
                        }
                    }
                }
            }
        } catch (VMFException e) {
            // If the first query fails the empty list is returned; if the second fails, children
            // are returned without Ethernet sub-interface links.
            getLogger().error("QAsnQueryVlanAggIfTask queryPortInfoFromDB error.", e);
        }
        return interfaces;
    }
}
