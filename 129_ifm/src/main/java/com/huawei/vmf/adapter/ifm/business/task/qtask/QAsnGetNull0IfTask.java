/*
 * Looks up the NULL0 interface of each requested NE in the local database only. queryFromDB builds
 * one devID-and-name key per NE and fetches them all in one batch, while the device-side condition
 * hook returns null. The constructor gives the base class a port-detail translator, and it passes
 * the response's interface list and result as the targets.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortDetailInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * QAsn查询Null接口信息，我们XDM本地查询，不会去查询设备。
 * 
 ***********************************************************************
 */
public class QAsnGetNull0IfTask extends AbstractSingleMoQueryQTask<QAsnGetNull0IfReq, QAsnGetNull0IfRsp, Interface>
{
    private final QAsnGetNull0IfReq req;
    
    public QAsnGetNull0IfTask(QAsnGetNull0IfReq req, QAsnGetNull0IfRsp rsp)
    {
        super(new QAsnPortDetailInfoTranslator(), rsp.lstIf, rsp.oResult, true, false);
        this.req = req;
    }
    
    @Override
    protected Map<Integer, Collection<Interface>> getQueryConditionFromDev() throws VMFException
    {
        /**
         * 采用XDB查询，所以不需要这个函数的实现代码。
         */
        return null;
    }
    
    @Override
    protected Collection<Interface> queryFromDB() throws VMFException
    {
        Iterator<Integer> iterNe = req.lstNe.iterator();
        // Sized to the NE count, since each NE yields exactly one key.
        List<Interface> resids = new ArrayList<Interface>(req.lstNe.size());
        while (iterNe.hasNext())
        {
            Integer ne = iterNe.next();
            // Every key uses the fixed name "NULL0", so duplicate NE IDs in the request give
            // duplicate keys.
            String ifname = "NULL0";
            Interface mo = new Interface();
            // 以设备ID和接口名作为查询索引
            mo.setDevID(ne);
            mo.setIfName(ifname);
            resids.add(mo);
        }
        return super.getDao().queryByKey(Interface.class, resids, true);
    }
}
