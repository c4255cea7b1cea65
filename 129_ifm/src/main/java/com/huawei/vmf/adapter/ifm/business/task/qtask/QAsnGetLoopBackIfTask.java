/*
 * Looks up loopback interfaces in the local database only. queryFromDB builds one key for each
 * pair of requested NE and loopback number and fetches them all in one batch, while the
 * device-side condition hook returns null. The constructor gives the base class a port-detail
 * translator, and it passes the response's interface list and result as the targets.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_interface_op.QAsnGetLoopBackIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetLoopBackIfRsp;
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
 * QAsn查询LoopBack接口信息，我们XDM本地查询，不会去查询设备
 * 
 ***********************************************************************
 */
public class QAsnGetLoopBackIfTask extends AbstractSingleMoQueryQTask<QAsnGetLoopBackIfReq, QAsnGetLoopBackIfRsp, Interface>
{
    private final QAsnGetLoopBackIfReq req;
    
    public QAsnGetLoopBackIfTask(QAsnGetLoopBackIfReq req, QAsnGetLoopBackIfRsp rsp)
    {
        super(new QAsnPortDetailInfoTranslator(), rsp.lstIf, rsp.oResult, true, false);
        this.req = req;
    }

    @Override
    protected Map<Integer, Collection<Interface>> getQueryConditionFromDev()
        throws VMFException
    {
        /**
         * 采用XDB查询，所以不需要这个函数的实现代码。
         */
        return null;
    }

    @Override
    protected Collection<Interface> queryFromDB()
        throws VMFException
    {
        // Holds the cross product of NEs and loopback numbers: 2 NEs with 3 numbers give 6 keys.
        List<Interface> resids = new ArrayList<Interface>();
        Iterator<Integer> iterNe = req.lstNe.iterator();
        while(iterNe.hasNext())
        {
            Integer ne = iterNe.next();
            Iterator<Integer> iterNum = req.lstLoopbacknum.iterator();
            while(iterNum.hasNext())
            {
                Integer num = iterNum.next();
                String ifname = "LoopBack";
                // The name is "LoopBack" followed by the number, so 3 gives "LoopBack3"; only
                // devID and ifName are set on the key.
                ifname += num;
                Interface mo = new Interface();
                // 以设备ID和接口名作为查询索引
                mo.setDevID(ne);
                mo.setIfName(ifname);
                resids.add(mo);
            }
        }
        return super.getDao().queryByKey(Interface.class, resids, true);
    }
}
