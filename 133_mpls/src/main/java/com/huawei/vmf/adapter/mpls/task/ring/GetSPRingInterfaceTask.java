/*
 * Answers a query for the interfaces on the requested devices by loading their MPLS-capable
 * interfaces and MPLS interface records, then narrowing the list and encoding it. executeTask
 * loads both collections from MplsDao, drops unnamed and main-control interfaces, and binds each
 * MPLS record to its interface by FDN. It then filters by the request's MPLS and MPLS TE status,
 * loads board data, and lets optional extension points prune the list before encodeResult
 * translates it into rsp.ifBaseList. Every step changes the one supportMplsIfms collection in
 * place. The status filter relies on the bindings made just before it, so the order matters.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingIfBaseInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingInterfaceReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingInterfaceRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IIsSurIsAvailbleInterfaceExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IGetMplsInOutIfTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IGetSPRingInterfaceTask;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingIfBaseInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetSPRingInterfaceTask extends AbstractQTask<QAsnGetSPRingInterfaceReq, QAsnGetSPRingInterfaceRsp>
{
    /**
     * 接口列表头两状态过滤
     */
    private static final int NEMPLS_FILTER_ALL_ONQUERYIF = 2;
    
    /**
     * These are matched as substrings: any interface whose name contains either one is removed
     * before binding.
     */
    private static final String MAIN_CONTROL_INTERFACE = "Ethernet0/0/0";
    
    private static final String MAIN_CONTROL_INTERFACE_GE = "GE0/0/0";
    
    @Override
    protected void executeTask(QAsnGetSPRingInterfaceReq req, QAsnGetSPRingInterfaceRsp rsp, Task task)
    {
        // With no device ids there is nothing to query, so the task returns and adds no error to
        // rsp.
        if (CollectionUtils.isEmpty(req.lstNeID))
        {
            getLogger().error("lstNeID is empty.");
            return;
        }
        List<Integer> devIds = parseDevIds(req);
        Collection<Interface> supportMplsIfms = null;
        Collection<MplsInterface> mplsIfms;
        try
        {
            // Both DAO calls pass true as the second argument. If either call fails, the error is
            // recorded in rsp.oResult and the task ends before any filtering.
            supportMplsIfms = MplsDao.newInstance().querySupportMplsInterfaces(devIds, true);
        }
        catch (VMFException e)
        {
            getLogger().error("GetSPRingInterfaceTask querySupportMplsInterfaces failed! ", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }
        try
        {
            mplsIfms = MplsDao.newInstance().queryByNeID(MplsInterface.class, devIds, true);
        }
        catch (VMFException e1)
        {
            getLogger().error("GetSPRingInterfaceTask query MplsInterface failed! ", e1);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e1);
            return;
        }
        
        //去掉无名称的接口和主控接口
        Iterator<Interface> iter = supportMplsIfms.iterator();
        while (iter.hasNext())
        {
            Interface  ifm =iter.next();
            // The null check comes first so that indexOf is never called on a missing name.
            // Because matching is by substring, a name such as GE0/0/0.1 is removed as well.
            if (null == ifm.getIfName() || -1 != ifm.getIfName().indexOf(MAIN_CONTROL_INTERFACE) // 如果是主控接口
                || -1 != ifm.getIfName().indexOf(MAIN_CONTROL_INTERFACE_GE)
            
            )
            {
                iter.remove();
            }
        }
        // Binding must come before filterIfmsByReq, which decides each interface's MPLS status
        // only from the MplsInterface records attached here.
        bindMplsInterface(supportMplsIfms, mplsIfms);
        
        //实现对MPLSTE特性等的过滤
        filterIfmsByReq(req, supportMplsIfms);
        
        // Board data is loaded only for the interfaces that survived the earlier filters.
        IInterfaceService service = Activator.getService(IInterfaceService.class);
        service.loadInterfaceWithBoard(supportMplsIfms);
        
        //获取输入输出接口扩展点实现
        try
        {
            // The extension point is optional. A VMFException from it is only logged, and the task
            // goes on with the list as it stands.
            ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();
            IGetMplsInOutIfTaskExtPoint taskExtPoint =
                (IGetMplsInOutIfTaskExtPoint) extPointServiceMgr.getExtendPoitService(IGetMplsInOutIfTaskExtPoint.class);
            if (null != taskExtPoint)
            {
                taskExtPoint.dealInterfaceList(supportMplsIfms);
            }
            
        }
        catch (VMFException e)
        {
            getLogger().error("query Interface ne slice failed!", e);
            
        }
        // When present, this extension point removes unavailable interfaces from the same
        // collection just before encoding.
        IIsSurIsAvailbleInterfaceExtPoint isSurpport = (IIsSurIsAvailbleInterfaceExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IIsSurIsAvailbleInterfaceExtPoint.class);
        if(isSurpport != null){
            isSurpport.filterUnAvailable(supportMplsIfms);
        }
        
        encodeResult(rsp, supportMplsIfms);
    }
    
    /**
     * Lets the optional extension point delete sub-interfaces from the list first. It then
     * translates the remaining interfaces into rsp.ifBaseList, using a new translation context
     * that wraps a new transaction Context.
     */
    private void encodeResult(QAsnGetSPRingInterfaceRsp rsp, Collection<Interface> supportMplsIfms)
    {
        //处理SUB4接口
        IGetSPRingInterfaceTask extPoint =
            (IGetSPRingInterfaceTask) ExtendPointServiceMgr.getInstance().getExtendPoitService(IGetSPRingInterfaceTask.class);
        if (null != extPoint)
        {
            extPoint.deleteSubInterface(rsp, supportMplsIfms);
        }
        
        QAsnSPRingIfBaseInfoTranslator translator = new QAsnSPRingIfBaseInfoTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        Context ctx = new Context();
        context.setTransactionContext(ctx);
        // Success is set before encoding. On a VMFException, addRspResultError records the failure
        // in rsp.oResult, and nothing is added to ifBaseList because addAll is never reached.
        rsp.oResult.result = 0;
        try
        {
            Collection<QAsnSPRingIfBaseInfo> asns = translator.encode(supportMplsIfms, context);
            rsp.ifBaseList.addAll(asns);
        }
        catch (VMFException e)
        {
            getLogger().error("GetSPRingInterfaceTask encode failed! ", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }
        
    }
    
    /**
     * 功能描述： 将qasn请求中的neid列表转化为DAO要求的类型
     * 
     * @param req
     * @return
     */
    private List<Integer> parseDevIds(QAsnGetSPRingInterfaceReq req)
    {
        // Each element is cast to Integer, so an entry of any other type raises
        // ClassCastException. Order and duplicates are kept as given.
        List<Integer> devIds = new ArrayList<Integer>(req.lstNeID.size());
        for (Object devIdObj : req.lstNeID)
        {
            Integer devId = (Integer) devIdObj;
            devIds.add(devId);
        }
        return devIds;
    }
    
    /**
     * 功能描述： 按照qasn请求中的过滤条件等，将接口过滤。
     * 
     * @param req
     * @param supportMplsIfms
     */
    
    private void filterIfmsByReq(QAsnGetSPRingInterfaceReq req, Collection<Interface> supportMplsIfms)
    {
        Iterator<Interface> iter = supportMplsIfms.iterator();
        while (iter.hasNext())
        {
            Interface supportMplsIfm = iter.next();
            // mplsStatus is 1 when the interface has a bound MplsInterface and 0 otherwise.
            // mplsTeStatus is 0 when that record has TE enabled, 1 when it does not, and stays 2
            // when no record is bound.
            int mplsStatus = NEMPLS_FILTER_ALL_ONQUERYIF;
            int mplsTeStatus = NEMPLS_FILTER_ALL_ONQUERYIF;
            MplsInterface mifm = null;
            Collection<MplsInterface> mifms = supportMplsIfm.getKeyRefMos(MplsInterface.class);
            //filter mplsStatus
            if (CollectionUtils.isEmpty(mifms))
            {
                mplsStatus = 0;
            }
            else
            {
                // mplsIfm will not be null
                mplsStatus = 1;
                // Only the first bound record is examined, and a null TE flag counts as not
                // enabled.
                mifm = mifms.iterator().next();
                // filter MPLSTE status
                mplsTeStatus =
                    (mifm.getMplsTEEnable() != null && mifm.getMplsTEEnable()) ? 0 : 1;
            }
            
            // A request value of 2 turns that filter off. Example: with iMplsStatus 2 and
            // iMplsTeStatus 0, only interfaces whose first MplsInterface has TE enabled are kept.
            // An interface with no MplsInterface has mplsTeStatus 2, which is not 0, so it is
            // removed.
            if (((req.iMplsStatus != NEMPLS_FILTER_ALL_ONQUERYIF) && mplsStatus != (req.iMplsStatus))
                || ((req.iMplsTeStatus != NEMPLS_FILTER_ALL_ONQUERYIF) && mplsTeStatus != (req.iMplsTeStatus)))
            {
                iter.remove();
            }
        }
    }
    
    /**
     * 功能描述： 给Interface绑定MPLSInterface
     * 
     * @param supportMplsIfms
     * @param mplsIfms
     */
    private void bindMplsInterface(Collection<Interface> supportMplsIfms, Collection<MplsInterface> mplsIfms)
    {
        // Interfaces are keyed by FDN. If two share an FDN, the later one replaces the earlier in
        // the map, and only the later one can receive bindings.
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        IFdnParser<Interface> fdnParser = (IFdnParser) new InterfaceFdnParser();
        for (Interface supportMplsIfm : supportMplsIfms)
        {
            String fdn = fdnParser.getFdn(supportMplsIfm);
            ifmMap.put(fdn, supportMplsIfm);
        }
        for (MplsInterface mplsIfm : mplsIfms)
        {
            // Each MplsInterface is converted to an Interface only to compute its FDN. Records
            // whose FDN matches no supported interface are skipped.
            Interface ifm = MplsUtil.translate2Interface(mplsIfm);
            String fdn = fdnParser.getFdn(ifm);
            Interface supportMplsIfm = ifmMap.get(fdn);
            if (supportMplsIfm != null)
            {
                supportMplsIfm.addKeyRefMo(mplsIfm);
            }
        }
    }
}
