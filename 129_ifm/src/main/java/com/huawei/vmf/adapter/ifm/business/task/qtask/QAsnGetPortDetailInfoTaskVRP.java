/*
 * Subclass of QAsnGetPortDetailInfoTask that keeps the parent's behaviour unchanged.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnGetPortDetailInfoTask;

import java.util.Collection;

public class QAsnGetPortDetailInfoTaskVRP extends QAsnGetPortDetailInfoTask {

    public QAsnGetPortDetailInfoTaskVRP(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp) {
        super(req, rsp);
    }

    /**
     * Passes indexes straight to the parent's queryPortInfoFromDB and returns the parent's
     * collection as it is.
     */
    @Override
    protected Collection<Interface> queryPortInfoFromDB(Collection<Interface> indexes) {
        Collection<Interface> ifms = super.queryPortInfoFromDB(indexes);
        return ifms;
    }
}
