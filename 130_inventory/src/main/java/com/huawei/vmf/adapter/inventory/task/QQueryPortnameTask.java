/*
 * Answers a port-name request. Each requested port index is decoded into a Port key and looked up,
 * and every port that has an interface is fetched through a join query. genPairs combines the two
 * before they are encoded into QAsnPortnameInfo elements. When results are stored, setQueryResults
 * writes a success result itself.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetPortnameReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetPortnameRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnPortnameInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortnameInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 通过端口标识查询端口名称
 */
public class QQueryPortnameTask
        extends AbstractQQueryMoTypeWithInterfaceTask<QAsnGetPortnameReq, QAsnGetPortnameRsp, Port>
{

    QQueryPortnameTask ()
    {
        super(new QAsnPortnameInfoTranslator());

    }

    protected Class<? extends FStruct> getQueryAsnType ()
    {

        return QAsnPortnameInfo.class;
    }

    @Override
    protected void handleErrorResult (VMFException e, QAsnGetPortnameRsp rsp)
    {
        // Delegates error recording to the base-class overload on rsp.result.
        handleErrorResult(e, rsp.result);

    }

    @Override
    protected void initRspResult (QAsnGetPortnameRsp rsp)
    {
        initRspResult(rsp.result);

    }

    @Override
    protected Collection<?> queryMoInfo (QAsnGetPortnameReq req, QAsnGetPortnameRsp rsp, Task task)
            throws VMFException
    {
        // 将QAsnPortIndex转换为Port
        List<Port> moIndexes = new ArrayList<Port>(req.portIndexList.size());
        IAsnTranslationContext context = new AsnTranslationContext();
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
        for (Object asn : req.portIndexList)
        {
            Port tmpPortIndex = new Port();
            // Each requested index is decoded into its own Port key, using the same context that
            // the later encode call uses.
            asnPortIndexTranslator.decode((QAsnPortIndex)asn, tmpPortIndex, context);
            moIndexes.add(tmpPortIndex);
        }

        Collection<Port> mos = queryMoInfosNoCheck(moIndexes);

        // This join query takes no arguments, so it is not narrowed to the requested ports and
        // loads the whole joined port list.
        List<Object> motypeWithInterface = queryMotypeWithInterface();

        // genPairs, inherited from the base class, combines the found ports with the joined list
        // before encoding.
        return encode(genPairs(mos, motypeWithInterface), context);
    }

    @Override
    protected List<Object> queryMotypeWithInterface () throws VMFException
    {
        // Fetches the port-specific DAO for the VMF database, because the join query is defined on
        // PortDao rather than on the generic DAO.
        PortDao dao = (PortDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                PortDao.class);
        // The raw List cast only changes the static type to List<Object>; the list itself is
        // returned as is.
        return (List)dao.queryPortLstJoinInterface();
    }

    @Override
    protected void setQueryResults (Collection<?> queryAsns, QAsnGetPortnameRsp rsp)
    {
        rsp.portnameInfoList.addAll(queryAsns);
        // Overwrites rsp.result with a fresh success value (return code 0, isSuccess true),
        // replacing whatever initRspResult or an error handler set.
        QAsnSingleReturn singleReturn = new QAsnSingleReturn();
        singleReturn.retCode = 0;
        singleReturn.isSuccess = Boolean.TRUE;
        rsp.result = singleReturn;
    }

}
