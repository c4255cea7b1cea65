/*
 * Answers a request for every static route of one NE. The request's NE ID is the only index in a
 * DAO query for SrRoute objects. Each result is encoded by the static route translator into a
 * query ASN struct, and the encoded list is appended to the response's static route list. The
 * class fills in hooks of a query-task base class for the ASN result type, response
 * initialisation, error reporting and where results go; the base class decides when each hook
 * runs.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllStaticRoutesByNeIDReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllStaticRoutesByNeIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class GetAllStaticRoutesByNeIDTask
    extends
    AbstractQQuerySingleMoTypeTask<QAsnGetAllStaticRoutesByNeIDReq, QAsnGetAllStaticRoutesByNeIDRsp, SrRoute>
{
    public GetAllStaticRoutesByNeIDTask()
    {
        // Every instance hands a new static route translator to the base class, and encodeForAsn
        // later gets it back through getAsnTranslator.
        super(new QAsnStaticRouteTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType()
    {
        // Names QAsnStaticRoute as the ASN struct type for this query's results.
        return QAsnStaticRoute.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetAllStaticRoutesByNeIDRsp rsp)
    {
        // Both overrides only unwrap rsp.result and pass it to the base-class overloads of the
        // same name.
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetAllStaticRoutesByNeIDRsp rsp)
    {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetAllStaticRoutesByNeIDReq req,
        QAsnGetAllStaticRoutesByNeIDRsp rsp, Task task) throws VMFException
    {
        int devID = req.neID;
        // The request carries a single NE ID, so the index list has exactly one entry.
        Collection<Integer> indexList = new ArrayList<Integer>();
        indexList.add(devID);
        Collection<SrRoute> resList = new ArrayList<SrRoute>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // One context is created per call and shared by every encoding in that call.
        IAsnTranslationContext context = new AsnTranslationContext();
        try
        {
            // A DAO failure is logged and passed on to the caller so it is reported as an error
            // code.
            resList = dao.queryByNeID(SrRoute.class, indexList, true);
        }
        catch (VMFException e)
        {
            getLogger().error("GetAllStaticRoutesByNeIDTask queryMoInfo error.", e);
            throw e;
        }
        return encodeForAsn(resList, context);
    }
    
    protected Collection<FStruct> encodeForAsn(Collection<SrRoute> mos, IAsnTranslationContext context
        ) throws VMFException
    {
        // A null or empty DAO result gives an empty list, so no ASN struct is created.
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }
        // One struct per route, in the DAO result's iteration order; for example, three SrRoute
        // objects give three encoded structs.
        Collection<FStruct> destAsns = new ArrayList<FStruct>(mos.size());
        for (SrRoute mo : mos)
        {
            FStruct asn = createQueryAsnTypeInstance();
            ((IAsnTranslator) getAsnTranslator()).encode(mo, asn, context);
            destAsns.add(asn);
        }
        return destAsns;
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetAllStaticRoutesByNeIDRsp rsp)
    {
        // Appends rather than replaces, so entries already in the list are kept.
        rsp.staticRoutesList.addAll(queryAsns);
    }
}
