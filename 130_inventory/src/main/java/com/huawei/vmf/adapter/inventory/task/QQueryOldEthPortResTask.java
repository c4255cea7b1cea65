/*
 * Answers a query for Ethernet port resources of one device. queryMoInfo reads stored ports with
 * the request's neID and port type 1025, lets an optional extension point rework that list, and
 * looks up the interface matching each port by device, virtual router and name. It then encodes
 * port and interface pairs with the port board translator. setQueryResults puts the encoded
 * records into the response's available port list with a zero result, while error handling and
 * result setup go to the base class overloads through rsp.result.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardRes;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetEthPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnOldGetEthPortResRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryEthPortResTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortBoardResTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QQueryOldEthPortResTask extends AbstractQQueryMoTypeWithInterfaceTask<QAsnGetEthPortResReq, QAsnOldGetEthPortResRsp, Port>
{
    
    /**
     * Sentinel for a request neID that names no device; with it no stored ports are read.
     */
    private int NO_VALUE = -1;
    
    QQueryOldEthPortResTask()
    {
        super(new QAsnPortBoardResTranslator());
    }
    
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnPortBoardRes.class;
    }
    
    @Override
    protected void handleErrorResult(VMFException e, QAsnOldGetEthPortResRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnOldGetEthPortResRsp rsp)
    {
        initRspResult(rsp.result);
    }
    
    @Override
    protected Collection<?> queryMoInfo(QAsnGetEthPortResReq req, QAsnOldGetEthPortResRsp rsp, Task task)
        throws VMFException
    {
        List<Port> moIndexes = new ArrayList<Port>();
        IAsnTranslationContext context = new AsnTranslationContext();
        QAsnPortIndex oportIndex = new QAsnPortIndex();
        oportIndex.neID = req.neID;
        // With neID equal to -1 the index list stays empty, so queryPortByETH returns an empty
        // collection and only the extension point below can supply ports.
        if (NO_VALUE != req.neID)
        {
            Port tmpPortIndex = new Port();
            tmpPortIndex.setDevID(oportIndex.neID);
            tmpPortIndex.setPortType(1025);
            moIndexes.add(tmpPortIndex);
        }
        
        Collection<Port> mos = this.queryPortByETH(moIndexes);
        
        IQueryEthPortResTaskExtPoint queryEthPortResTaskExtPoint =
            (IQueryEthPortResTaskExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQueryEthPortResTaskExtPoint.class);
        // The extension point runs only when it is registered and selectType is absent or any
        // value other than 1; for example, selectType 1 keeps the plain database result unchanged.
        if (null != queryEthPortResTaskExtPoint
            && (null == req.selectType || BigInteger.ONE.intValue() != req.selectType.intValue()))
        {
            mos = queryEthPortResTaskExtPoint.getPortResList(req.neID, mos);
        }
        
        List<Object> motypeWithInterface = new ArrayList<Object>();
        if (!CollectionUtils.isEmpty(mos))
        {
            // Each port gives one interface key, copying devID, vrID and the port name as ifName,
            // in iteration order.
            Collection<Interface> ifmIndexs = new ArrayList<Interface>(mos.size());
            for (Port port : mos)
            {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndexs.add(ifm);
            }
            // When mos is null or empty this lookup is skipped and motypeWithInterface stays an
            // empty list.
            motypeWithInterface = (List<Object>)queryInterfaceByETH(ifmIndexs);
        }
        return encode(genPairs(mos, motypeWithInterface), context);
    }
    
    private Collection<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs)
    {
        Collection<Object> res = new ArrayList<Object>();
        
        if (CollectionUtils.isEmpty(ifmIndexs))
        {
            return res;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        try
        {
            // Lookup errors are only logged, so a failed interface query yields an empty
            // collection rather than failing the task, unlike queryPortByETH which rethrows.
            Collection<Interface> resIfms = dao.queryByKeyNoCheck(Interface.class, ifmIndexs, true);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                res.addAll(resIfms);
            }
        }
        catch (VMFException e)
        {
            getLogger().debug("QQueryEthPortResTask by queryInterfaceByETH is fail: " + e);
        }
        
        return res;
    }
    
    /**
     * Queries ports matching devID and portType of each index; empty input returns an empty
     * collection, and a DAO failure is thrown on.
     */
    private Collection<Port> queryPortByETH(List<Port> moIndexes)
        throws VMFException
    {
        Collection<Port> res = new ArrayList<Port>();
        
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return res;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] {"devID", "portType"};
        
        try
        {
            return dao.queryByFields(Port.class, fieldNames, moIndexes, false);
        }
        catch (VMFException e)
        {
            getLogger().debug("QQueryEthPortResTask by queryPortByETH is fail: " + e);
            throw e;
        }
    }
    
    @Override
    protected List<Object> queryMotypeWithInterface()
        throws VMFException
    {
        // Reads ports joined with their interfaces through the PortDao extension DAO; the raw cast
        // hands its rows back as plain objects.
        PortDao dao = (PortDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, PortDao.class);
        return (List)dao.queryPortLstJoinInterface();
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnOldGetEthPortResRsp rsp)
    {
        // Encoded records are appended, so any entries already in availablePortList stay in place.
        rsp.availablePortList.addAll(queryAsns);
        
        // A fresh success result with code 0 and an empty error list replaces whatever rsp.result
        // held, including one set earlier by initRspResult.
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        
        rsp.result = singleReturn;
    }
}
