package com.huawei.vmf.adapter.ifm.service.localservice;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceService implements IInterfaceService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    /**
     * 
     * markIpAddressConfiguration
     * 
     * @param context Object
     * @param ifms Collection<Interface>
     * @param ifm2vrfIfMap Map<Interface, L3vpnIf>
     * @param ifm2ifmMap Map<Interface, Interface>
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    public void markIpAddressConfiguration(Object context, Collection<Interface> ifms,
            Map<Interface, L3vpnIf> ifm2vrfIfMap, Map<Interface, Interface> ifm2ifmMap) throws VMFException
    {
        if(!(context instanceof Context))
        {
            LOGGER.error("context failed");
            return;
        }
        
        Context tnkCtx = (Context) context;

        IMOChangeRecord<Interface> ifChangeRecord = tnkCtx.getChangeRecord(Interface.class);

        IMOChangeRecord<Ipv4Address> ipv4AddressChangeRecord = tnkCtx.getChangeRecord(Ipv4Address.class);

        IMOChangeRecord<Ipv6Address> ipv6AddressChangeRecord = tnkCtx.getChangeRecord(Ipv6Address.class);

        Collection<Interface> dbIfms = (Collection<Interface>) DaoFactory.getInstance().getDefaultDao(null)
                .queryByKey(Interface.class, ifms, false);

        // Both sets are shared across all interfaces, so each helper call stores the accumulated
        // set under the same context property, overwriting the previous one.
        Set<Ipv4Address> ipv4Addresses = new HashSet<Ipv4Address>();

        Set<Ipv6Address> ipv6Addresses = new HashSet<Ipv6Address>();

        for (Interface dbIfm : dbIfms)
        {
            L3vpnIf vrfIf = ifm2vrfIfMap.get(dbIfm);

            Interface ifMo = ifm2ifmMap.get(dbIfm);

            // Addresses are marked only when the VRF interface is not yet deployed while the
            // interface itself is deployed and its IPv4 list was modified in this transaction.
            if (null != vrfIf && !vrfIf.isDeployed() && null != ifMo
                    && null != ifMo.getIpv4Addresss() && !CollectionUtils.isEmpty(ifMo.getIpv4Addresss())
                    && dbIfm.isDeployed() && ifChangeRecord.isModified(dbIfm, "ipv4Addresss"))
            {
                markIpv4AddressConfiguration(tnkCtx, ipv4AddressChangeRecord, ifMo, ipv4Addresses);
            }

            if (null != vrfIf && !vrfIf.isDeployed() && null != ifMo
                    && null != ifMo.getIpv6Addresss() && !CollectionUtils.isEmpty(ifMo.getIpv6Addresss())
                    && dbIfm.isDeployed() && ifChangeRecord.isModified(dbIfm, "ipv6Addresss"))
            {
                markIpv6AddressConfiguration(tnkCtx, ipv6AddressChangeRecord, ifMo, ipv6Addresses);
            }
        }
    }

    private void markIpv4AddressConfiguration(Context tnkCtx, IMOChangeRecord<Ipv4Address> ipv4AddressChangeRecord,
            Interface ifMo, Set<Ipv4Address> ipv4Addresses)
    {
        for (Ipv4Address ipv4Address : ifMo.getIpv4Addresss())
        {

            if (ipv4AddressChangeRecord.isChanged(ipv4Address))
            {
                LOGGER.info("notConfigDevIpAddress, interface is: {}", ipv4Address.getIfName());
                ipv4Addresses.add(ipv4Address);
            }
        }
        // The property is written even when nothing was added in this call, holding whatever the
        // shared set has gathered so far.
        tnkCtx.addProperty("notConfigDevIpAddress", ipv4Addresses);
    }

    private void markIpv6AddressConfiguration(Context tnkCtx, IMOChangeRecord<Ipv6Address> ipv6AddressChangeRecord,
            Interface ifMo, Set<Ipv6Address> ipv6Addresses)
    {
        for (Ipv6Address ipv6Address : ifMo.getIpv6Addresss())
        {

            if (ipv6AddressChangeRecord.isChanged(ipv6Address))
            {
                LOGGER.info("notConfigDevIpv6Address, interface is: {}", ipv6Address.getIfName());
                ipv6Addresses.add(ipv6Address);
            }
        }
        tnkCtx.addProperty("notConfigDevIpv6Address", ipv6Addresses);
    }

    /**
     * 
     * setDeployTunnelKeyrefIfmContext
     * 
     * @param ifm Interface
     * @param context Object
     */
    @SuppressWarnings("unchecked")
    public void setDeployTunnelKeyrefIfmContext(Interface ifm, Object context)
    {
        if(!(context instanceof Context))
        {
            LOGGER.error("context failed");
            return;
        }
        
        Context cxt = (Context) context;
        if (ifm != null && !ifm.isDeployed())
        {

            IMOChangeRecord<Interface> ifmDbRecorder = cxt.addDBChangeRecord(Interface.class);
            // The deploy status is set before the DB record is written so the recorded
            // "deployStatus" change carries the new value.
            ifm.setDeployStatus(1);
            /**
             * unNumbered接口：清空其上保存的IPv4地址
             */
            if (ifm.getUnNumIfName() != null)
            {
                // Clearing the IPv4 list here, before the property loop, makes "ipv4Addresss" read
                // as null and be dropped from the device modify list.
                ifm.setIpv4Addresss(null);
            }
            ifmDbRecorder.addModify(ifm, new PropertyChangeItem("deployStatus"));

            IMOChangeRecord<Interface> ifmDevRecorder = cxt.addChangeRecord(Interface.class);

            Collection<String> propertyNames = CommonUtil.genList(new String[] {
                    "ifAdminStatus", "ifDescr", "ifMtu",
                    "unNumIfName", "ipv4Addresss", "ipv6Addresss" });

            for (Iterator<String> iter = propertyNames.iterator(); iter.hasNext();)
            {
                String propertyName = iter.next();
                Object propertyValue = ReflectHelper.getInstance().getPropertyValue(ifm, propertyName);
                boolean isCollection = (propertyValue instanceof Collection);
                if ((isCollection && CollectionUtils.isEmpty((Collection<Ipv6Address>) propertyValue))
                        || (propertyValue == null))
                {
                    // Removing through the iterator prunes the list in place, so only non-null,
                    // non-empty properties that apply to this interface reach addModify below.
                    iter.remove();
                }
                else if (propertyName.equals("ifAdminStatus") && !isSupportShutDown(ifm))
                {
                    iter.remove();
                }
                else if (propertyName.equals("ifMtu") && Utils.isPtn())
                {
                    iter.remove();
                }
                else
                {
                    LOGGER.debug("setDeployTunnelKeyrefIfmContext isnot do nothing");
                }
            }

            if (!CollectionUtils.isEmpty(propertyNames))
            {
                ifmDevRecorder.addModify(ifm, propertyNames);
                if (propertyNames.contains("ipv4Addresss")
                        && !CollectionUtils.isEmpty(ifm.getIpv4Addresss()))
                {
                    IMOChangeRecord<Ipv4Address> ipAddrDevRecorder = cxt.addChangeRecord(Ipv4Address.class);
                    IMOChangeRecord<Ipv4Address> ipV4AddrDbRecorder = cxt.addDBChangeRecord(Ipv4Address.class);
                    ipAddrDevRecorder.addCreate(ifm.getIpv4Addresss());

                    try
                    {
                        Collection<Ipv4Address> ipv4FromDB = (Collection<Ipv4Address>) DaoFactory.getInstance()
                                .getDefaultDao(DaoFactory.VMF_DB, null)
                                .queryByKey(Ipv4Address.class, ifm.getIpv4Addresss(), true);

                        for (Ipv4Address ipv4 : ifm.getIpv4Addresss())
                        {
                            // Only addresses not already stored get a DB create record; all of
                            // them still go to the device create record above. A failed query is
                            // only logged, which leaves no DB create records.
                            if (!ipv4FromDB.contains(ipv4))
                            {
                                ipV4AddrDbRecorder.addCreate(ipv4);
                            }
                        }
                    }
                    catch(VMFException e)
                    {
                        LOGGER.error("query ipv4 address from DB error", e);
                    }

                }
            }
        }
    }

    /**
     * 
     * compareIfmIpAddress
     * 
     * @param newIfm Interface
     * @param dbIfm Interface
     * @param context Object
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void compareIfmIpAddress(Interface newIfm, Interface dbIfm, Object context)
    {
        if(!(context instanceof IMOChangeRecord))
        {
            LOGGER.error("AddressRecord failed");
            return;
        }

        IMOChangeRecord<Ipv4Address> addressRecord = (IMOChangeRecord) context;

        Collection<Ipv4Address> newIpv4Addresss = newIfm.getIpv4Addresss();
        Collection<Ipv4Address> dbIpv4Addresss = dbIfm.getIpv4Addresss();

        //比较之前先清空记录
        addressRecord.clear();

        if (CollectionUtils.isEmpty(newIpv4Addresss) && CollectionUtils.isEmpty(dbIpv4Addresss))
        {
            return;
        }

        if (CollectionUtils.isEmpty(newIpv4Addresss))
        {
            // Writing the DB addresses onto newIfm keeps them reachable on the new interface, so
            // the delete records added next still point at objects the interface holds.
            newIfm.setIpv4Addresss(dbIpv4Addresss);
            addressRecord.addDelete(dbIpv4Addresss);
        }
        else if (CollectionUtils.isEmpty(dbIpv4Addresss))
        {
            addressRecord.addCreate(newIpv4Addresss);
        }
        else
        {
            List<String> propertyNames = CommonUtil.genList(new String[] { "addrType",
                    "subnetMask" });

            for (Ipv4Address ipv4Address : newIpv4Addresss)
            {
                // Matching relies on Ipv4Address equality, so an address present on both sides
                // only has addrType and subnetMask marked as modified, never recreated.
                if (dbIpv4Addresss.contains(ipv4Address))
                {
                    addressRecord.addModify(ipv4Address, propertyNames);
                }
                else
                {
                    addressRecord.addCreate(ipv4Address);
                }

            }

            for (Ipv4Address dbIpv4Address : dbIpv4Addresss)
            {
                if (!newIpv4Addresss.contains(dbIpv4Address))
                {
                    // Removed DB addresses are appended to newIfm's own collection, so after this
                    // loop it holds both kept and deleted entries; this mutates the caller's
                    // collection and needs a mutable one.
                    newIfm.getIpv4Addresss().add(dbIpv4Address);
                    addressRecord.addDelete(dbIpv4Address);
                }

            }
        }
    }

    /**
     * 
     * checkIfmDeployStatus
     * 
     * @param interfaces Collection<Interface>
     * @param interfaceDeploys Collection<Interface>
     * @param sapInfoList QAsnSAPList
     * @param context Object
     */
    @SuppressWarnings("unchecked")
    public void checkIfmDeployStatus(Collection<Interface> interfaces, Collection<Interface> interfaceDeploys,
            QAsnSAPList sapInfoList, Object context)
    {

        if(!(context instanceof IAsnTranslationContext))
        {
            LOGGER.error("context failed");
            return;
        }
        
        IAsnTranslationContext asnTranlationContext = (IAsnTranslationContext) context;

        if (CollectionUtils.isEmpty(interfaces) || CollectionUtils.isEmpty(sapInfoList))
        {
            return;
        }

        for (Interface iinterface : interfaces)
        {
            for (Object fasnSAP : sapInfoList)
            {
                QAsnSAP sap = (QAsnSAP) fasnSAP;
                // A deployStatus of -1 is skipped, so only SAPs carrying a status are copied; the
                // copy keeps just device, VR id, name and status.
                if (sap.deployStatus != -1
                        && Objects.equals(iinterface.getFdn(), StringUtil.globalString(sap.ctpKey.strFDN)))
                {
                    // take the deploy status reported by the SAP
                    Interface iInterfaceCopy = new Interface();
                    AsnTranslatorUtil.copyDevAndVrId(iinterface, iInterfaceCopy);
                    iInterfaceCopy.setIfName(iinterface.getIfName());
                    iInterfaceCopy.setDeployStatus(sap.deployStatus);
                    interfaceDeploys.add(iInterfaceCopy);
                    asnTranlationContext.getTransactionContext().addChangeRecord(Interface.class)
                            .addModify(iInterfaceCopy, Collections.singletonList(Interface.class.getName()));
                }
            }
        }
    }

    /**
     * 
     * syncIfmState
     * 
     * @param ifms Set<Interface>
     * @param updateDb boolean
     * @throws VMFException
     */
    public void syncIfmState(Set<Interface> ifms, boolean updateDb) throws VMFException
    {
        InterfaceBusiness.syncIfmState(ifms, updateDb);
    }

    /**  
     * 刷新mo的ip地址。 
     * @param interfaceMos 所有网元管理的接口集合
     * @return 运行结果  0 成功，失败时返回错误码
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public int syncIfIPAddr(Collection<Interface> interfaceMos)
    {
        if (CollectionUtils.isEmpty(interfaceMos))
        {   return 0;  }
        
        /** filter if name without ".",remove interface like ge3/1/2/2.10 */
        Collection<Interface> ifMosFilter = new ArrayList<Interface>();
        for (Interface ifm : interfaceMos)
        {
            // Names containing "." are dropped, so a sub-interface such as ge3/1/2/2.10 is never
            // polled; an interface with no name is dropped too.
            if ((null != ifm.getIfName()) && (!ifm.getIfName().contains(".")))
            {
                ifMosFilter.add(ifm);
            }
        }

        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);   
        Collection<Interface> ifMosFromDb = new ArrayList<Interface>();
        try
        {
            ifMosFromDb = (Collection<Interface>)dao.queryByFields(Interface.class, new String[] {
                    "devID", "ifName"}, ifMosFilter, true);
        }
        catch(VMFException e)
        {
            LOGGER.error("InterfaceService::syncIfIPAddr queryByFields failed! Exception Occurs! errorCode is : {}",
                    e.getErrorCode()); 
        }
        // A failed DB query and an empty result both end here and return 0, so the caller sees
        // success.
        if (CollectionUtils.isEmpty(ifMosFromDb))
        {   
           LOGGER.error("InterfaceService::syncIfIPAddr queryByFields failed, if is empty.");
           return 0; 
        }

        /** const infrastructure to get information from ne. */
        IMOService pollService = new DefaultMOService();
        /**
         * mapping if to deviceid for all interfaces.
         */
        Map<Integer,ArrayList<Interface> > mapInfMos = new HashMap<Integer,ArrayList<Interface> >();
        for (Interface ifm : ifMosFromDb)
        {
            // Undeployed interfaces are not grouped, so no query is built for them and their NE
            // results are never compared.
            if (!ifm.isDeployed())
            {
                continue;
            }
            ArrayList<Interface> ifms = mapInfMos.get(ifm.getDevID());
            if (CollectionUtils.isEmpty(ifms))
            {
                ifms = new ArrayList<Interface>();
                mapInfMos.put(ifm.getDevID(), ifms);
            }
            ifms.add(ifm);
        }
        
        /** construct query context according to deviceid. */
        for (Map.Entry<Integer, ArrayList<Interface> > ifeny : mapInfMos.entrySet())
        {
            // One query context per device ID lets all interfaces of that device be polled
            // together.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(ifeny.getKey());
            
            /** for same device query  will be combined into one piece */
            pollService.addQueryJob(queryContext);
            for (Interface ifm : ifeny.getValue())
            {
                    Interface ifN = new Interface();
                    
                    ifN.setDevID(ifm.getDevID());
                    ifN.setVrID(ifm.getVrID());
                    ifN.setIfName(ifm.getIfName());
                    
                    queryContext.addQueryAttributes(ifm.getFeatureName(), ifN, null);
            }
        }
        
       try
       {
            // A poll failure is only logged; the code still goes on to read whatever results the
            // query contexts hold.
            pollService.poll();
       }
       catch(VMFException e)
       {
           LOGGER.error("InterfaceService::syncIfIPAddr poll failed! Exception Occurs! errorCode is : {}",
                   e.getErrorCode());
       }

       /** log errors reported by the poll */
       for (Interface ifm : ifMosFromDb)
       {
           if (null == pollService.getErrorInfo(ifm))
           {
               continue;
           }
           // The error info is read again here after the null check above.
           int errorCode = pollService.getErrorInfo(ifm).getErrorCode();
           String errMsg = pollService.getErrorInfo(ifm).getErrorMessage();
           if (0 != errorCode)
           {
               LOGGER.error("InterfaceService::syncIfIPAddr poll failed, errorCode = {}, errMsg = {}, if = {}",
                       errorCode, errMsg, ifm);
           }
           
       }
       
       /** now get information from network element.   */
       Collection<Interface> ifMosFromNe = new ArrayList<Interface>();
       for (Map.Entry<Integer, ArrayList<Interface> > ifeny : mapInfMos.entrySet())
       {
           ifMosFromNe.addAll(pollService.getQueryContext(ifeny.getKey()).getQueryResult(Interface.class));
       }
       IMOChangeRecord<Interface> ifRecord = context.addChangeRecord(Interface.class);
       IMOChangeRecord<Ipv4Address> ipv4Record = context.addChangeRecord(Ipv4Address.class);
       
       /**
        * check if is change , including : delete ipv4address & unnumbered interface 
        */
        for (Interface ifN : ifMosFromNe)
        {
            for (Interface ifD : ifMosFromDb)
            {
                if (ifN.equals(ifD))
                {
                    // "--" marks an interface whose unnumbered setting is already cleared; when
                    // the DB still names an unnumbered source but the NE reports none, the name is
                    // set to "--" and the DB addresses are deleted.
                    if ((ifD.getUnNumIfName() != null) && (!"--".equals(ifD.getUnNumIfName())) &&
                            (null == ifN.getUnNumIfName()))
                    {
                        List<String> lstChg = new ArrayList<String>();
                        lstChg.add("unNumIfName");
                        ifN.setUnNumIfName("--");
                        ifRecord.addModify(ifN, lstChg);

                        ipv4Record.addDelete(ifD.getIpv4Addresss());
                    }
                    else if (CollectionUtils.isEmpty(ifN.getIpv4Addresss())
                      && (!CollectionUtils.isEmpty(ifD.getIpv4Addresss())))
                    {
                        ipv4Record.addDelete(ifD.getIpv4Addresss());
                    }
                }
            }
        }

        /**
         *  write back to db and notify affected model.
         */
        try
        {
            // Addresses are merged before interfaces and notification comes last, so subscribers
            // only see changes after both writes have succeeded.
            dao.merge(Ipv4Address.class, false);
            dao.merge(Interface.class, false);
            MOChangePublisher.getInstance().notifyChanges(context);
        }
        catch(VMFException e)
        {
            LOGGER.error("InterfaceService::syncIfIPAddr merge failed! Exception Occurs! errorCode is : {}",
                    e.getErrorCode()); 
            // A merge failure is the only failure reported as a nonzero code; query and poll
            // failures still return 0.
            return e.getErrorCode();
        }
       
        return 0;
    }

    /**
     * 去激活接口：支持去激活的接口加入删除记录，否则按配置清除接口描述与MTU
     * @param interfaceMos Collection接口类型
     * @param context Object
     * @return int
     */
    @SuppressWarnings("unchecked")
    public int undeployInterfaces(Collection<Interface> interfaceMos, Object context)
    {
        if (CollectionUtils.isEmpty(interfaceMos))
        {
            return 0;
        }
        // The cast is unchecked, so a context that is not a Context throws ClassCastException
        // here.
        Context ctx = (Context) context;
        Context undeployCtx = new Context();
        /**
         * 此处undeployCtx设置为容错模式
         */
        undeployCtx.setBestEffort(true);
        undeployCtx.setTaskFlag(ctx.getTaskFlag());
        // Properties and task flag are carried over so the separate undeploy context sees the
        // caller's settings; EOperationType is then set to UNDEPLOY.
        undeployCtx.setProperties(ctx.getProperties());
        IMOChangeRecord<Interface> undeployChangeRecord = undeployCtx.addChangeRecord(Interface.class);
        IMOChangeRecord<Interface> undeployDbChangeRecord = undeployCtx.addDBChangeRecord(Interface.class);
        undeployCtx.addProperty(EOperationType.class.getName(), EOperationType.UNDEPLOY);

        DefaultCompositeService<Interface> servcie = new DefaultCompositeService<Interface>(Interface.class);
      
        for (Interface ifm : interfaceMos)
        {
            if(supportUndeploy(ifm)) {
                LOGGER.error("undeployInterfaces : devID = {}, ifName = {}", ifm.getDevID().toString(), ifm.getIfName());
                IMOChangeRecord<Interface> tpMoDbChangeRecord = ctx.getDBChangeRecord(Interface.class);
                IMOChangeRecord<Interface> tpMoChangeRecord = ctx.getChangeRecord(Interface.class);
                // An interface that supports undeploy gets a delete record only if the caller's
                // transaction already deletes it, and its pending DB property changes are copied
                // across.
                if (null != tpMoChangeRecord && tpMoChangeRecord.isDeleted(ifm))
                {
                    undeployChangeRecord.addDelete(ifm);
                    if (null != tpMoDbChangeRecord)
                    {
                        Collection<PropertyChangeItem> chgItems = tpMoDbChangeRecord.getModifyPropertyItems(ifm);
                        for (PropertyChangeItem chgItem : chgItems)
                        {
                            undeployDbChangeRecord.addModify(ifm, chgItem);
                        }
                    }
                }
            } else if (isSupportCleanIfmDescriptionAndMtu(ctx)) {
                undeployChangeRecord.addModify(ifm, Arrays.asList("ifDescr",
                        "ifMtu","ifIpStatiEnable", "ifIpStatiMode"));
                undeployDbChangeRecord.addModify(ifm, Collections.singletonList("ifDescr"));
                // modify runs once per interface that takes this branch, each time over the whole
                // shared context built so far.
                servcie.modify(undeployCtx);
            }
            LOGGER.info("undeployInterfaces : devID = {}, ifName = {}", ifm.getDevID().toString(), ifm.getIfName());
        }
        // The undeploy runs once for the whole batch after the loop, and its results are merged
        // into the caller's operation result.
        servcie.undeploy(undeployCtx);
        ctx.getOperResult().addMoOperResults(undeployCtx.getOperResult());

        // The return code is computed from the undeploy context's results for the given
        // interfaces.
        return AsnTranslatorUtil.getMosResultCode(interfaceMos, undeployCtx.getOperResult());
    }
 
}
