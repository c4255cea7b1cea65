/*
 * Prepares Ethernet configuration objects before full and incremental synchronisation saves them
 * to the database. Each hook reads the per-type change records in the shared transaction Context
 * and rewrites them in place. It derives database forms of VLAN and policy values, refreshes some
 * attributes by polling the device, and turns creates into modifies, or modifies into creates, by
 * checking which rows exist. It also drops deletes of objects that were never deployed and adds
 * Interface modifies when layer-2 enablement changes. An optional extension point, looked up on
 * every call, can add to or replace parts of this work.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.sync.IEthernetSyncHandlerExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.sync.IIFMSyncHandlerExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2MappingPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2StackPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint.FlowQinq;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class EthernetSyncHandler
    extends AbstractFeatureSyncHandler
{
    /**
     * the max length of the trunkvlans value saved to db
     */
    static final int BIT_MAP_LENGTH = 1948;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(EthernetSyncHandler.class);
    
    /**
     * Filled once by the constructor in the order EthSubIf, ServicePoint, EthernetIf;
     * getTopMoClasses hands out this same instance, so any change a caller makes to it persists
     * for the handler's life.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
    
    public EthernetSyncHandler()
    {
        moTypes.add(EthSubIf.class);
        moTypes.add(ServicePoint.class);
        moTypes.add(EthernetIf.class);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.ETHERNET;
    }
    
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return moTypes;
    }
    
    /**
     * Builds a fresh one-element set on each call, so callers may change the result without
     * affecting later calls.
     */
    protected Set<Class<? extends VmfMO>> getRelationMoClasses()
    {
        final LinkedHashSet<Class<? extends VmfMO>> rst = new LinkedHashSet<Class<? extends VmfMO>>(1);
        rst.add(Interface.class);
        return rst;
    }

    /**
     * Only when the Ethernet extension point is registered and the type is EthSubIf does this load
     * the rows itself, querying the single network element without the base class logic; every
     * other case defers to the superclass.
     */
    @Override
    protected Collection<?> fullSyncLoadData(IDao dao, Class<?> type, Integer neID)
            throws VMFException
    {
    	Object ethernetSyncHandlerExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IEthernetSyncHandlerExtPoint.class);
        if (null != ethernetSyncHandlerExtPoint)
        {
            if (type.equals(EthSubIf.class))
            {
                final Collection<EthSubIf> queryEthSubIfMos = dao.queryByNeID(EthSubIf.class, Arrays.asList(neID), false);
                //当dot1qBitmap为空时将dot1qInBitmapToDb的值赋给dot1qBitmap
                for (EthSubIf subif : queryEthSubIfMos)
                {
                    // Spring's StringUtils.isEmpty treats both null and "" as empty, so a
                    // sub-interface with a null or blank dot1qBitmap takes the stored
                    // dot1qInBitmapToDb value only if that value is non-blank; otherwise both stay
                    // as loaded.
                    if (StringUtils.isEmpty(subif.getDot1qBitmap()) && (!StringUtils.isEmpty(subif.getDot1qInBitmapToDb())))
                    {
                        subif.setDot1qBitmap(subif.getDot1qInBitmapToDb());
                    }
                }
                return queryEthSubIfMos;
            }
            else 
            {
                return super.fullSyncLoadData(dao, type, neID);
            }
        }
        else 
        {
           return super.fullSyncLoadData(dao, type, neID);
        }
    }

    /**
     * Derived trunk VLAN and policy fields are filled before the superclass pre-processing runs,
     * so that step sees them. A registered extension point then takes over; only without one are
     * undeployed sub-interface deletes cancelled here.
     */
    @Override
    protected void fullSyncPreProcess(final FullSyncTranslationContext translationContext)
            throws VMFException
    {
        decodeCreateModifyMos(translationContext.getContext());
        super.fullSyncPreProcess(translationContext);
        IEthernetSyncHandlerExtPoint ethernetSyncHandlerExtPoint = (IEthernetSyncHandlerExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IEthernetSyncHandlerExtPoint.class);
        if (null != ethernetSyncHandlerExtPoint)
        {
        	ethernetSyncHandlerExtPoint.fullSyncPreProcess(translationContext);
        }
        else
        {
            decodeDeleteMos(translationContext.getContext());
        }
    }
    
    /**
     * Overrides the base hook with a no-op, so incremental sync of this feature never handles
     * dynamic status.
     */
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException
    {
        // dynamic resources are not processed
        return;
    }
    
    /**
     * The order matters. Extension hooks run first, then derived fields are decoded. Next come the
     * device refresh of created interfaces and the create/modify reclassification with
     * undeployed-delete filtering. The Interface change records rely on the reclassified
     * EthernetIf records, and the VLAN id refresh runs last.
     */
    @Override
    protected void incrSyncPreProcess(final IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException
    {
        IEthernetSyncHandlerExtPoint ethernetSyncHandlerExtPoint = (IEthernetSyncHandlerExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IEthernetSyncHandlerExtPoint.class);
        if (null != ethernetSyncHandlerExtPoint)
        {
        	ethernetSyncHandlerExtPoint.incrSyncPreProcess(incrSyncContext);
        }
        
        IIFMSyncHandlerExtPoint ifmSyncHandlerExtSvr = (IIFMSyncHandlerExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IIFMSyncHandlerExtPoint.class);
        if (null != ifmSyncHandlerExtSvr )
        {
            ifmSyncHandlerExtSvr.incrSyncPreProcess(incrSyncContext);
        }
        
        decodeCreateModifyMos(incrSyncContext.getContext());
        getAttrFromDev(incrSyncContext);
        incrSyncEthSubIfPreProcess(incrSyncContext);
        //添加更新interface的配置
        addInterfaceChangeRecord(incrSyncContext);
        /**
         * 修改dot1q和对应的flowqinq的cevids后从网元查询最新的cevids的值
         * */
        try
        {
            dealQinqVids(incrSyncContext);
        }
        catch(Exception e)
        {
          //查询cevids不应该导致上报业务失败,所以捕获异常
            getLogger().error("get cevids fail:", e);
        }
       
    }
    
    /**
     *处理flowqinq和servicepoint对象的查询逻辑
     *
     *@param incrSyncContext
     * */
    private void dealQinqVids(final IncreaseSyncTranslationContext incrSyncContext)
    {
    	// Collects FlowQinq objects whose ceVids changed and ServicePoint objects whose dot1qVids
    	// changed. When either set has entries, both are copied into lists and sent to the device
    	// in a single poll.
    	getLogger().info("begin handle cevids");
        IMOChangeRecord<FlowQinq> recoderFlowQinqs = incrSyncContext.getContext().getChangeRecord(FlowQinq.class);
        Collection<FlowQinq> modifyFlow = recoderFlowQinqs.getPropertyChangedMO(new String[]{"ceVids"});
        IMOChangeRecord<ServicePoint> recoderServicePoint =incrSyncContext.getContext().getChangeRecord(ServicePoint.class);
        Collection<ServicePoint> modifyServicePoint = recoderServicePoint.getPropertyChangedMO(new String[]{"dot1qVids"});
        if(!CollectionUtils.isEmpty(modifyFlow) || !CollectionUtils.isEmpty(modifyServicePoint))
        {
            List<FlowQinq> flowQinqs = new ArrayList<FlowQinq>(modifyFlow.size());
            flowQinqs.addAll(modifyFlow);
            List<ServicePoint> servicePoints = new ArrayList<ServicePoint>(modifyServicePoint.size());
            servicePoints.addAll(modifyServicePoint);
            getCeVidsFromDev(flowQinqs,servicePoints,incrSyncContext.getDevID());
        }
        getLogger().info("end handle cevids");
    }
   
    /**
     * 查询flowqinq对象和servicepoint对象的cevids属性
     * 
     *@param indexs FlowQinq对象 
     *@param servicePoints servicepoint对象
     *@param  devID 设备所属网元id
     *  
     * */
     
    private void  getCeVidsFromDev(List<FlowQinq> indexs,List<ServicePoint> servicePoints,int devID)
    {
        // Reached only through dealQinqVids, which calls this method only when one list is
        // non-empty, so this early return guards other callers.
        if(CollectionUtils.isEmpty(indexs) && CollectionUtils.isEmpty(servicePoints))
        {
            getLogger().error("[EthernetSyncHandler]no records created and modified for FlowQinq and servicepoint");
            return;
        }
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        IMOService pollService = new DefaultMOService();
        for(FlowQinq flowQinq:indexs)
        {
            ServicePoint index = new ServicePoint();
            index.setDevID(flowQinq.getDevID());
            index.setVrID(flowQinq.getVrID());
            index.setIfName(flowQinq.getIfName());
            queryContext.addQueryAttributes(FeatureName.ETHERNET, index, null);
        }
        for(ServicePoint servicePoint:servicePoints)
        {
            queryContext.addQueryAttributes(FeatureName.ETHERNET, servicePoint, null);
        }
        pollService.addQueryJob(queryContext);
        try
        {
            // If the poll throws, the method logs and returns, leaving every local ceVids and
            // dot1qVids value as the change record had it.
            pollService.poll();
        }
        catch(VMFException e)
        {
            getLogger().error("[EthernetSyncHandler]query ethernet failed", e);
            return;
        }
        Collection<FlowQinq> ethifsFromDev = queryContext.getQueryResult(FlowQinq.class);
        // Nested scan matching by equals; the first equal local object receives the device value
        // and the inner loop stops. Device results with no local match are ignored, and local
        // objects with no device result keep their value.
        for(FlowQinq ethif:ethifsFromDev)
        {
            for(FlowQinq modifyEthIf:indexs)
            {
                if(ethif.equals(modifyEthIf))
                {
                    modifyEthIf.setCeVids(ethif.getCeVids());
                    break;
                }
            }
        }
    	Collection<ServicePoint> servicePointFromDev = queryContext.getQueryResult(ServicePoint.class);
    	for(ServicePoint ethif:servicePointFromDev)
    	{
    		for(ServicePoint modifyEthIf:servicePoints)
    		{
    			if(ethif.equals(modifyEthIf))
    			{
    				modifyEthIf.setDot1qVids(ethif.getDot1qVids());
    				break;
    			}
    		}
    	}
        
    }
    
    /**
     * 从网元查询新增的对象的encapType、peEthType两个属性
     *
     * @param  incrSyncContext 上下文信息
     *
     * */
    
    private void getAttrFromDev(IncreaseSyncTranslationContext incrSyncContext)
    {
        IMOChangeRecord<EthernetIf> recoder = incrSyncContext.getContext().getChangeRecord(EthernetIf.class);
        Set<EthernetIf> crts = recoder.getCreates();
        List<EthernetIf> indexs = new ArrayList<EthernetIf>(crts);
        if(CollectionUtils.isEmpty(indexs))
        {
            getLogger().error("[EthernetSyncHandler]no records created and modified for ethnernetif");
            return;
        }
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(incrSyncContext.getDevID());
        IMOService pollService = new DefaultMOService();
        for(EthernetIf ethif:indexs)
        {
            // A bare key object with devID, vrID and ifName is sent instead of the created object,
            // so only the listed attributes are queried for that interface.
            EthernetIf index = new EthernetIf();
            index.setDevID(ethif.getDevID());
            index.setVrID(ethif.getVrID());
            index.setIfName(ethif.getIfName());
            queryContext.addQueryAttributes(FeatureName.ETHERNET, index, Arrays.asList("encapType","peEthType","l2Enable",
                                                                                       "linkType","pvid","trunkVlans","trunkVlansBitMap"));
        }
        pollService.addQueryJob(queryContext);
        try
        {
            pollService.poll();
        }
        catch(VMFException e)
        {
            getLogger().error("[EthernetSyncHandler]query ethernet failed", e);
            return;
        }
        Collection<EthernetIf> ethifsFromDev = queryContext.getQueryResult(EthernetIf.class);
        for(EthernetIf ethif:ethifsFromDev)
        {
            for(EthernetIf crtEthIf:crts)
            {
                // crts is the change record's own set, so setting the values here changes the
                // objects that will be saved.
                if(ethif.equals(crtEthIf))
                {
                    crtEthIf.setEncapType(ethif.getEncapType());
                    crtEthIf.setPeEthType(ethif.getPeEthType());
                    break;
                }
            }
        }
    }
    
    /**
     * creates whose record already exists become modifies, modifies whose record is missing become creates
     */
    private void incrSyncEthSubIfPreProcess(final IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException
    {
        
        Context ctx = incrSyncContext.getContext();
        IDao dao = incrSyncContext.getDao();
        
        Set<Class<? extends VmfMO>> allPersistentTypes = getAllPersistentType(dao);
        HashSet<Object> exists = new HashSet<Object>();
        
        for (Class<? extends VmfMO> moType : allPersistentTypes)
        {
            
            // Reset per type so existence results from one class cannot make objects of the next
            // class look stored.
            exists.clear();
            IMOChangeRecord<Object> record = ctx.getChangeRecord(moType);
            
            Set<Object> creates = record.getCreates();
            Set<Object> modifies = record.getModifies();
            // Working copies are iterated instead of the record's sets, so cancelCreate, addModify
            // and addCreate changing the record cannot disturb the loop.
            ArrayList<Object> saveOrUpates = new ArrayList<Object>(creates);
            
            saveOrUpates.addAll(modifies);
            
            Collection<Object> rs = dao.exists(moType, saveOrUpates);
            exists.addAll(rs);
            
            saveOrUpates.clear();
            saveOrUpates.addAll(creates);
            
            Collection<String> propertyNames = dao.getPersistentProperties(moType);
            
            for (Object object : saveOrUpates)
            {
                if (!exists.contains(object))
                {
                    continue;
                }
                
                record.cancelCreate(object);
                
                Object[] propertyValues = dao.getPropertyValues(object);
                Iterator<String> it = propertyNames.iterator();
                
                // Names and values are paired by position, and the loop stops at the shorter of
                // the two. Properties whose value is null are left out, so they are not written
                // over the stored row.
                for (int i = 0; i < propertyValues.length && it.hasNext(); i++)
                {
                    String propertyName = it.next();
                    if (propertyValues[i] != null)
                    {
                        record.addModify(object, new PropertyChangeItem(propertyName));
                    }
                }
            }
            
            saveOrUpates.clear();
            saveOrUpates.addAll(modifies);
            
            // Objects converted to modifies above exist in the database, so this pass never turns
            // them back into creates.
            for (Object object : saveOrUpates)
            {
                if (!exists.contains(object))
                {
                    record.cancelModify(object);
                    record.addCreate(object);
                }
            }
        }
        
        //取消对未下发资源对象的删除
        incrSyncDeleteDeployableMos(incrSyncContext);
        
    }
    
    /**
     * if deploy status = 0, should not send to device 取消对未下发资源对象的删除操作
     *
     * @param incrSyncContext
     * @throws VMFException
     */
    private void incrSyncDeleteDeployableMos(final IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException
    {
        Context ctx = incrSyncContext.getContext();
        Map<Class<?>, IMOChangeRecord<?>> allMoChangeRecords = ctx.getAllChanges();
        
        for (Map.Entry<Class<?>, IMOChangeRecord<?>> allMoChangeRecordEntry : allMoChangeRecords.entrySet())
        {
            Class<?> moClass = allMoChangeRecordEntry.getKey();
            if (null == moClass)
            {
                continue;
            }
            else if (!DeployableMO.class.isAssignableFrom(moClass))
            {
                continue;
            }
            
            IMOChangeRecord<?> moChangeRecord = allMoChangeRecordEntry.getValue();
            Set<?> deletes = moChangeRecord.getDeletes();
            if (CollectionUtils.isEmpty(deletes))
            {
                continue;
            }
            
            // map key: entity to delete, map value: entity queried from database
            Collection<?> existDeleteMos = queryByKey(incrSyncContext, moClass, deletes);
            
            if (CollectionUtils.isEmpty(existDeleteMos))
            {
                deletes.clear();
                continue;
            }
            
            // Maps each stored object to itself so a delete can fetch its stored counterpart by
            // equals and hashCode and read that counterpart's deployStatus.
            Map<Object, Object> tmpExistDeleteMoMap = new HashMap<Object, Object>();
            for (Object existDeleteMo : existDeleteMos)
            {
                tmpExistDeleteMoMap.put(existDeleteMo, existDeleteMo);
            }
            
            Iterator<?> iterator = deletes.iterator();
            while (iterator.hasNext())
            {
                Object delete = iterator.next();
                
                Object tmpExistDeleteMo = tmpExistDeleteMoMap.get(delete);
                if (null == tmpExistDeleteMo)
                {
                    iterator.remove();
                    continue;
                }
                else
                {
                    // Comparing from Integer.valueOf(0) means a null deployStatus does not equal
                    // 0, so such deletes are kept.
                    if (Integer.valueOf(0).equals(((DeployableMO)tmpExistDeleteMo).getDeployStatus()))
                    {
                        // cancel delete, because deploy status == 0
                        iterator.remove();
                    }
                }
            }
            
        }
        
    }
    
    /**
     * For other classes, this reads stored rows by key. For EthSubIf and ServicePoint the deploy
     * status lives on Interface, so Interface rows are looked up by devID, vrID and ifName.
     * Key-only objects of the delete's kind are returned, carrying the interface's deployStatus.
     * As a side effect, every EthSubIf delete gets deployStatus 1.
     */
    private <T> Collection<? extends T> queryByKey(final IncreaseSyncTranslationContext incrSyncContext,
            Class<? extends T> moClass, Set<? extends T> deletes)
            throws VMFException
    {
        if (null == moClass || null == deletes || deletes.isEmpty())
        {
            getLogger().info("The moClass or deletes is null or empty.");
            return new HashSet<T>();
        }
        
        IDao dao = incrSyncContext.getDao();
        
        if (EthSubIf.class.equals(moClass) || ServicePoint.class.equals(moClass))
        {
            // 通过devid，vrid，ifname作为关键字查询对应的Interface取得deployStatus
            
            List<T> deployAbleMos = new LinkedList<T>();
            
            List<Interface> ifKeyList = new LinkedList<Interface>();
            List<EthSubIf> shouldDeleteEthSubIfList = new LinkedList<EthSubIf>();
            for (T delete : deletes)
            {
                if (delete instanceof EthSubIf)
                {
                	EthSubIf subIf = (EthSubIf)delete;
                	
                    Interface ifMo = new Interface();
                    ifMo.setDevID(subIf.getDevID());
                    ifMo.setVrID(subIf.getVrID());
                    ifMo.setIfName(subIf.getIfName());
                    ifKeyList.add(ifMo);
                    // for sub if, even if deployStatus is zero, app should delete it
                    subIf.setDeployStatus(1);
                    shouldDeleteEthSubIfList.add(subIf);
                }
            }
            
            // Sub-interface keys are queried first; when any Interface rows come back, a key-only
            // EthSubIf carrying each row's deployStatus is added, and these are what the caller
            // compares with the deletes.
            Collection<Interface> ifs = dao.queryByKey(Interface.class, ifKeyList, false);
            if (CollectionUtils.isEmpty(ifs))
            {
                // If no Interface rows are found, the sub-interfaces marked above are returned as
                // they are. Without sub-interface deletes, ServicePoint deletes are looked up below.
                if (!CollectionUtils.isEmpty(shouldDeleteEthSubIfList))
                {
                	// The delete objects themselves are returned here. Their deployStatus was set
                	// to 1 above, so the caller finds each one and keeps every sub-interface
                	// delete.
                	for(EthSubIf tempEthSubIf : shouldDeleteEthSubIfList)
                	{
                		deployAbleMos.add((T)tempEthSubIf);
                	}
                    return deployAbleMos;
                }
                else
                {
                    // continue with the ServicePoint lookup below
                }
            }
            else
            {
                
                for (Interface ifMo : ifs)
                {
                    EthSubIf subIf = new EthSubIf();
                    subIf.setDevID(ifMo.getDevID());
                    subIf.setVrID(ifMo.getVrID());
                    subIf.setIfName(ifMo.getIfName());
                    subIf.setDeployStatus(ifMo.getDeployStatus());
                    deployAbleMos.add((T)subIf);
                }
                
            }
            
            ifKeyList.clear();
            for (T delete : deletes)
            {
                if (delete instanceof ServicePoint)
                {
                	ServicePoint servicePoint = (ServicePoint)delete;
                	
                    Interface ifMo = new Interface();
                    ifMo.setDevID(servicePoint.getDevID());
                    ifMo.setVrID(servicePoint.getVrID());
                    ifMo.setIfName(servicePoint.getIfName());
                    ifKeyList.add(ifMo);
                }
            }
            
            ifs = dao.queryByKey(Interface.class, ifKeyList, false);
            if (CollectionUtils.isEmpty(ifs))
            {
                return deployAbleMos;
            }
            else
            {
                
                for (Interface ifMo : ifs)
                {
                	ServicePoint servicePoint = new ServicePoint();
                	servicePoint.setDevID(ifMo.getDevID());
                	servicePoint.setVrID(ifMo.getVrID());
                	servicePoint.setIfName(ifMo.getIfName());
                	servicePoint.setDeployStatus(ifMo.getDeployStatus());
                	deployAbleMos.add((T)servicePoint);
                }
                
            }
            return deployAbleMos;
        }
        else
        {
            // Unchecked cast of the delete set so the DAO can query it directly as keys.
            return dao.queryByKey(moClass, (Collection<T>) deletes, false);
        }
        
    }
    
    /**
     * Fills the database-facing companions of raw values. For Policy it fills dscpValuesToDb and
     * value8021pToDb; for EthernetIf creates and modifies it fills trunkVlansBitMap and
     * trunkVlansToDb; for L2MappingPort and L2StackPort creates it fills transVlansBitMap and
     * transVlansToDb. Within each group, the first object's devID decides whether the YANG format
     * applies to the whole group.
     */
    private void decodeCreateModifyMos(Context context)
    {
        IMOChangeRecord<Policy> changeRecord = context.getChangeRecord(Policy.class);
        
        Set<Policy> createMos = changeRecord.getCreates();
        Set<Policy> modifyMos = changeRecord.getModifies();
        // Policy creates and modifies are decoded independently.
        if (null != createMos && !createMos.isEmpty())
        {
            decodePolicyCreateMos(createMos);
        }
        if (null != modifyMos && !modifyMos.isEmpty())
        {
            decodePolicyModifyMos(modifyMos, changeRecord);
        }
        IMOChangeRecord<EthernetIf> ethIfChgRec = context.getChangeRecord(EthernetIf.class);
        Set<EthernetIf> createEthIfs = ethIfChgRec.getCreates();
        // Shared by the EthernetIf create and modify loops, so when there are creates, the first
        // create's device decides the format for the modifies too.
        boolean bFirst = true;
        boolean isSupportYang = false;
        
        for(EthernetIf ethIf : createEthIfs)
        {
        	if (bFirst)
        	{
        		bFirst = false;
        		isSupportYang = InterfaceUtil.isSupportYang(ethIf.getDevID(), null);
        	}
        	String trunkVlanBitMap = convertTrunkVlansBitMap(ethIf.getTrunkVlans(), isSupportYang);
        	String trunkVlansToDb = convertTrunkVlansToDb(ethIf.getTrunkVlans(), isSupportYang, ethIf.getIfName());
        	
        	ethIf.setTrunkVlansBitMap(trunkVlanBitMap);
        	ethIf.setTrunkVlansToDb(trunkVlansToDb);
        }
        
        Set<EthernetIf> modifyEthIfs = ethIfChgRec.getModifies();
        for(EthernetIf ethIf : modifyEthIfs)
        {
        	if (bFirst)
        	{
        		bFirst = false;
        		isSupportYang = InterfaceUtil.isSupportYang(ethIf.getDevID(), null);
        	}
        	String trunkVlansToDb = "--";
        	
        	String trunkVlanBitMap = convertTrunkVlansBitMap( ethIf.getTrunkVlans(), isSupportYang);
        	
        	trunkVlansToDb = convertTrunkVlansToDb(ethIf.getTrunkVlans(), isSupportYang, ethIf.getIfName());
        	
        	ethIf.setTrunkVlansBitMap(trunkVlanBitMap);
        	ethIf.setTrunkVlansToDb(trunkVlansToDb);
        	// Registers the two derived columns as changed properties so the modify persists them
        	// along with the original change.
        	ethIfChgRec.addModify(ethIf, Arrays.asList("trunkVlansToDb", 
        			"trunkVlansBitMap"));
        }
        
        /* 
         * transVlans -> transVlansToDb and transVlansBitMap for L2MappingPort
         */
        IMOChangeRecord<L2MappingPort> vlanMappingChgRec = context.getChangeRecord(L2MappingPort.class);
        
        boolean bFirst4L2MappingPort = true;
        boolean isSupportYang4L2MappingPort = false;
        Set<L2MappingPort> createVlanMappings = vlanMappingChgRec.getCreates();
        
        for (L2MappingPort vlanMapping : createVlanMappings)
        {
        	if (bFirst4L2MappingPort)
        	{
        		bFirst4L2MappingPort = false;
        		isSupportYang4L2MappingPort = InterfaceUtil.isSupportYang(vlanMapping.getDevID(), null);
        	}
        	String transVlansToDb = convertTrunkVlansToDb(vlanMapping.getTransVlans(), isSupportYang4L2MappingPort, vlanMapping.getIfName());
        	String trunkVlanBitMap = convertTrunkVlansBitMap(vlanMapping.getTransVlans(), isSupportYang4L2MappingPort);
        	
        	vlanMapping.setTransVlansBitMap(trunkVlanBitMap);
        	vlanMapping.setTransVlansToDb(transVlansToDb);
        }
        
        /*
         * transVlans -> transVlansToDb and transVlansBitMap for L2StackPort
         */
        
        IMOChangeRecord<L2StackPort> vlanStackChgRec = context.getChangeRecord(L2StackPort.class);
        boolean bFirst4L2StackPort = true;
        boolean isSupportYang4L2StackPort = false;
        Set<L2StackPort> createVlanStacks = vlanStackChgRec.getCreates();
        
        for(L2StackPort vlanStack : createVlanStacks)
        {
        	if (bFirst4L2StackPort)
        	{
        		bFirst4L2StackPort = false;
        		isSupportYang4L2StackPort = InterfaceUtil.isSupportYang(vlanStack.getDevID(), null);
        	}
        	String transVlansToDb = convertTrunkVlansToDb(vlanStack.getTransVlans(), isSupportYang4L2StackPort, vlanStack.getIfName());
			String trunkVlanBitMap = convertTrunkVlansBitMap(vlanStack.getTransVlans(), isSupportYang4L2StackPort);
			
        	vlanStack.setTransVlansBitMap(trunkVlanBitMap);
        	vlanStack.setTransVlansToDb(transVlansToDb);
        }
    }
    
    /**
     * For each modified policy, "--" stays "--". Otherwise a YANG device keeps the value
     * unchanged, and any other device converts it with BitMapUtil.convertToNmsValue at width 64
     * for DSCP and 8 for 802.1p. A null devID takes the non-YANG path. Both derived properties are
     * then added to the modify.
     */
    private void decodePolicyModifyMos(Set<Policy> modifyMos, IMOChangeRecord<Policy> changeRecord)
    {
        for (Policy policy : modifyMos)
        {
            String dscpValuesToDb = "--";
            String value8021pToDb = "--";
            boolean isSupportYang = false;
            
            Integer devID = policy.getDevID();
            if (null != devID)
            {
            	isSupportYang = InterfaceUtil.isSupportYang(devID, null);
            }
            if(isSupportYang)
            {
            	if (! "--".equals(policy.getDscpValues()))
                {
                     dscpValuesToDb = policy.getDscpValues();
                }
            	
            	if (!"--".equals(policy.getValue8021p()))
                {
            		value8021pToDb = policy.getValue8021p();
                }
            }
            else
            {
            	if (! "--".equals(policy.getDscpValues()))
                {
                     dscpValuesToDb = BitMapUtil.convertToNmsValue(policy.getDscpValues(), 64);
                }
            	
            	if (!"--".equals(policy.getValue8021p()))
                {
            		value8021pToDb = BitMapUtil.convertToNmsValue(policy.getValue8021p(), 8);
                }
            }
            
            policy.setDscpValuesToDb(dscpValuesToDb);
            policy.setValue8021pToDb(value8021pToDb);
            
            LOGGER.error("policy : modifyMos isSupportYang= {}, dscpValuesToDb= {}, value8021pToDb= {}",
            		isSupportYang, dscpValuesToDb, value8021pToDb);
            
            changeRecord.addModify(policy, Arrays.asList("dscpValuesToDb",
            		"value8021pToDb"));
        }
    }
    
    /**
     * Same conversion as for modifies. No property items are added, because these objects are in
     * the create set.
     */
    private void decodePolicyCreateMos(Set<Policy> createMos)
    {
        for (Policy policy : createMos)
        {
            String dscpValuesToDb = "--";
            String value8021pToDb = "--";
            boolean isSupportYang = false;
            
            Integer devID = policy.getDevID();
            if (null != devID)
            {
            	isSupportYang = InterfaceUtil.isSupportYang(devID, null);
            }
            if(isSupportYang)
            {
            	if (!"--".equals(policy.getDscpValues()))
                {
            		dscpValuesToDb = policy.getDscpValues();
                }
            	
            	if (!"--".equals(policy.getValue8021p()))
                {
            		value8021pToDb = policy.getValue8021p();
                }
            }
            else 
        	{
        		if (!"--".equals(policy.getDscpValues()))
                {
                	dscpValuesToDb = BitMapUtil.convertToNmsValue(policy.getDscpValues(), 64);
                }
        		
        		if (!"--".equals(policy.getValue8021p()))
                {
                	value8021pToDb = BitMapUtil.convertToNmsValue(policy.getValue8021p(), 8);
                }
        	}
            
            policy.setDscpValuesToDb(dscpValuesToDb);
            policy.setValue8021pToDb(value8021pToDb);
            
            LOGGER.error("policy : createMos isSupportYang= {}, dscpValuesToDb= {}, value8021pToDb= {}",
            		isSupportYang, dscpValuesToDb, value8021pToDb);
        }
    }
    
    /**
     * "--" passes through as "--". A YANG device's value is stored as given; any other device's
     * value goes through BitMapUtil.convertToNmsValue with width 4096. A result longer than
     * BIT_MAP_LENGTH becomes null, which leaves the bitmap column as the only stored form.
     */
    private String convertTrunkVlansToDb(String trunkvlansIn, boolean isSupportYang, String ifName)
    {
    	String trunkVlansToDb = "--";
    	
		if (!"--".equals(trunkvlansIn))
    	{
			if (isSupportYang)
			{
				trunkVlansToDb = trunkvlansIn; 
				getLogger().error(" isSupportYang = true " + isSupportYang
						+ " transfered trunkVlansToDb="
						+ trunkVlansToDb);
			}
			else
			{
				trunkVlansToDb = BitMapUtil.convertToNmsValue(trunkvlansIn, 4096);
				getLogger().error(" isSupportYang = false " + isSupportYang
						+ " transfered trunkVlansToDb="
						+ trunkVlansToDb);
			}
			
			if (null != trunkVlansToDb && trunkVlansToDb.length() > BIT_MAP_LENGTH)
        	{
        		getLogger().info("trunkVlans length exceeds limits for interface: {}, length={}. only save bitmap value.",
        				ifName, trunkVlansToDb.length());
        		trunkVlansToDb = null;
        	}
    	}
		return trunkVlansToDb;
    }
    
    /**
     * Mirrors convertTrunkVlansToDb: for a given format, one method returns the input unchanged
     * and the other converts it. Here a YANG value goes through BitMapUtil.convertToNeValue with
     * width 4096, and a non-YANG value is copied as is. "--" stays "--", and no length limit
     * applies.
     */
    private String convertTrunkVlansBitMap(String trunkvlansIn, boolean isSupportYang)
    {
    	String trunkVlansBitMap = "--";
    	if (!"--".equals(trunkvlansIn))
    	{
			if (isSupportYang)
			{
				trunkVlansBitMap = BitMapUtil.convertToNeValue(trunkvlansIn, null, 4096);
				getLogger().error(" isSupportYang = true " + isSupportYang
						+ " transfered trunkVlansToDb="
						+ trunkVlansBitMap);
			}
			else
			{
				trunkVlansBitMap = trunkvlansIn;
				getLogger().error(" isSupportYang = false " + isSupportYang
						+ " transfered trunkVlansToDb="
						+ trunkVlansBitMap);
			}
			
    	}
    	
		return trunkVlansBitMap;
    }
    
    /**
     * Used on full sync when no extension point is registered. For each EthSubIf delete it builds
     * an Interface key with deployStatus 0. It queries on all four fields, so only undeployed
     * interface rows come back, and it cancels the matching deletes. Matching uses the string key
     * devID_vrID_ifName.
     */
    private void decodeDeleteMos(Context context)
    {
        IMOChangeRecord<EthSubIf> changeRecord = context.getChangeRecord(EthSubIf.class);
        Set<EthSubIf> delMos = changeRecord.getDeletes();
        if (CollectionUtils.isEmpty(delMos))
        {
            return;
        }
        
        Collection<Interface> delIfms = new ArrayList<Interface>(delMos.size());
        Map<String, EthSubIf> ifNameMap = new HashMap<String, EthSubIf>();
        
        for (EthSubIf ethSubIf : delMos)
        {
            Interface ifm = new Interface();
            ifm.setDevID(ethSubIf.getDevID());
            ifm.setVrID(ethSubIf.getVrID());
            ifm.setIfName(ethSubIf.getIfName());
            // deployStatus is one of the query fields, so setting it to 0 restricts the result to
            // interfaces never deployed.
            ifm.setDeployStatus(0);
            delIfms.add(ifm);
            String ifNameKey = ifm.getDevID() + "_" + ifm.getVrID() + "_" + ifm.getIfName();
            ifNameMap.put(ifNameKey, ethSubIf);
            
        }
        
        Collection<Interface> ifmByUndeploy = getUndeployIfmInfo(delIfms);
        if (CollectionUtils.isEmpty(ifmByUndeploy))
        {
            return;
        }
        
        for (Interface ifmMo : ifmByUndeploy)
        {
            String ifNameKey = ifmMo.getDevID() + "_" + ifmMo.getVrID() + "_" + ifmMo.getIfName();
            EthSubIf subMo = ifNameMap.get(ifNameKey);
            
            if (null != subMo)
            {
                // yes, the delete is not need to dispatcher to device
                changeRecord.cancelDelete(subMo);
            }
        }
    }
    
    /**
     * Queries the default DAO on devID, vrID, ifName and deployStatus. On VMFException it logs and
     * returns null; the caller's CollectionUtils.isEmpty check treats that null like an empty
     * result.
     */
    private Collection<Interface> getUndeployIfmInfo(Collection<Interface> delIfms)
    {
        Collection<Interface> resIfms = null;
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "vrID", "ifName", "deployStatus" };
        try
        {
            resIfms = dao.queryByFields(Interface.class, fieldNames, delIfms, false);
        }
        catch (VMFException e)
        {
            getLogger().error("EthernetSyncHandler getUndeployIfmInfo is fail: " + e);
        }
        
        return resIfms;
    }
    
    /**
     * Adds Interface to whatever set the superclass returns, so incrSyncEthSubIfPreProcess also
     * reclassifies Interface creates and modifies. The method is synchronized and final, so
     * subclasses cannot change this.
     */
    @Override
    protected final synchronized Set<Class<? extends VmfMO>> getAllPersistentType(IDao dao)
    {
        Set<Class<? extends VmfMO>> allPersistentType = super.getAllPersistentType(dao);
        allPersistentType.add(Interface.class); // Interface table's record also
                                                // should be modified
        return allPersistentType;
    }
    
    /*
     * l2enable change, the interface's isL2SwitchPort need update
     */
    private void addInterfaceChangeRecord(IncreaseSyncTranslationContext incrSyncContext)
    {
        Context context = incrSyncContext.getContext();
        IMOChangeRecord<EthernetIf> changeRecords = context.getChangeRecord(EthernetIf.class);
        if(null == changeRecords){
             return;
        }
        final Collection<EthernetIf> ethernetifs = changeRecords.getPropertyChangedMO(new String[]{"l2Enable"});
        
        Collection<Interface> ifms = new ArrayList<Interface>();
        Map<String, EthernetIf> ethifMap = new HashMap<String, EthernetIf>();
        for (EthernetIf tempEthernetIf : ethernetifs)
        {
            Integer devID = tempEthernetIf.getDevID();
            String ifName = tempEthernetIf.getIfName();
            Integer intL2 = tempEthernetIf.getL2Enable();
            // Objects missing any of the three values are skipped, because they are needed for the
            // lookup key and the flag comparison.
            if(null == devID || null == ifName || null == intL2){
                continue;
            }

            // The key leaves out vrID, so two changed interfaces with the same devID and ifName
            // collide and the later one wins in the map.
            String indexStr = devID + "_" + ifName;
            ethifMap.put(indexStr, tempEthernetIf);
            Interface ifmMo = new Interface();
            ifmMo.setDevID(devID);
            ifmMo.setIfName(ifName);
            ifms.add(ifmMo);
        }
        if(ethifMap.isEmpty() || ifms.isEmpty()){
            return;
        }
        
        Collection<Interface> ifmsFromDB = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            
            ifmsFromDB = dao.queryByFields(Interface.class, new String[]{"devID", "ifName"}, ifms, false);
            
        }
        catch (VMFException e)
        {
            LOGGER.error("query Interface By Fields VMFException. ", e);
        }
        catch (Exception e)
        {
            LOGGER.error("query Interface By Fields Exception. ", e);
        }
        
        if(null == ifmsFromDB || ifmsFromDB.isEmpty()){
            return;
        }
        
        // The Interface change record is added to the context before knowing whether any row needs
        // a modify.
        IMOChangeRecord<Interface> changeRecord = context.addChangeRecord(Interface.class);
        for(Interface ifm:ifmsFromDB){
            Integer devID = ifm.getDevID();
            String ifName = ifm.getIfName();
            
            String indexStr = devID + "_" + ifName;
            EthernetIf oEthernetIf = ethifMap.get(indexStr);
            boolean isNeedAddModify = isInterfaceNeedAddToModifyLst (ifm,oEthernetIf);

            Collection<String> changeItems = Collections.singletonList("isL2SwitchPort");
            
            if (isNeedAddModify)
            {
                int intIsL2 = 1;
                // Example: l2Enable 1 gives isL2SwitchPort true and l2Enable 0 gives false. Only
                // the isL2SwitchPort item is registered, so only that column is updated on the
                // stored row.
                ifm.setIsL2SwitchPort(intIsL2 == oEthernetIf.getL2Enable().intValue());
                changeRecord.addModify(ifm, changeItems);
            }
            
        }
        LOGGER.info("addInterfaceChangeRecord successfully.");
    }
    
    /**
     * Returns true only when both objects and l2Enable are non-null and the stored isL2SwitchPort
     * differs from l2Enable == 1. A null stored flag counts as different, because
     * Boolean.equals(null) is false. Example: l2Enable 1 with stored null returns true.
     */
    private boolean isInterfaceNeedAddToModifyLst (final Interface ifm,final EthernetIf oEthernetIF)
    {
        boolean isNeedRefresh = false;
        if (null == ifm || null == oEthernetIF || null == oEthernetIF.getL2Enable())
        {
            LOGGER.error("oEthernetIF is null. indexStr = ");
            return isNeedRefresh;
        }
        else
        {
            if (null != oEthernetIF.getL2Enable())
            {
                boolean bL2 = oEthernetIF.getL2Enable().intValue() == 1?true:false;
                if (!Boolean.valueOf(bL2).equals(ifm.getIsL2SwitchPort()))
                {
                    isNeedRefresh = true;
                }
            }
        }
        
        return isNeedRefresh;
    }
}
