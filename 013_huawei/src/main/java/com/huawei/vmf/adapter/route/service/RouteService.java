/*
 * Converts maps of interfaces to service info into OSPF or IS-IS object changes queued in an ASN
 * translation context's transaction. Each public method rejects a null map or context, then walks
 * the entries; create and save dispatch on iType, while delete tries both protocols for every
 * non-null interface. Each helper calls RouteServiceTranslator, reads the first key-referenced
 * site on the interface, then its first area or circuit, and queues parent modifications plus the
 * child's create or delete. Create and delete mostly use change records, save uses only DB change
 * records, and a VMFException on one interface is logged without stopping the loop.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.service.IRouteService;
import com.huawei.vmf.adapter.route.translation.asn.common.RouteServiceTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class RouteService implements IRouteService
{
    
    /**
     * Instance logger named after the runtime class through getClass, so a subclass would log
     * under its own name.
     */
    private OssLog logger = OssLogFactory.getLogger(getClass());
    
    @Override
    public void createIfmKeyRefRoute(Map<Interface, QAsnInterfaceServiceInfo> info, Object context)
    {
        
        // isEmpty is true only when info or context is null; an empty map passes and the loop
        // below simply does nothing.
        Boolean isEmpty = isEmpty(info, context, "createIfmKeyRefRoute");
        if (isEmpty)
        {
            return;
        }
        
        // Entries are handled independently in the map's iteration order, which only affects the
        // sequence in which records are queued.
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet())
        {
            
            Interface ifm = ifmInfo.getKey();
            QAsnInterfaceServiceInfo serviceInfo = ifmInfo.getValue();
            
            // A null interface key is skipped silently, while a null service info is logged with
            // the interface's device ID and name before moving on.
            if (null == ifm)
            {
                continue;
            }
            else if (null == serviceInfo)
            {
                logger.error(
                   "createIfmKeyRefRoute serviceInfo is empty where devId is {}, ifName is {}", ifm.getDevID(),
                   ifm.getIfName()
               );
                continue;
            }
            
            // iType 1: OSPF, 2: IS-IS
            switch (serviceInfo.iType)
            {
                case 1:
                    // Only VMFException is caught here, per entry, so one failing interface does
                    // not stop the rest; a context that is not an IAsnTranslationContext makes the
                    // helper's cast throw ClassCastException, which escapes this loop.
                    try
                    {
                        createIfmKeyRefOspf(serviceInfo, ifm, context);
                    }
                    catch (VMFException e)
                    {
                        logger.error("createIfmKeyRefOspf exception is {}", e);
                    }
                    break;
                case 2:
                    try
                    {
                        createIfmKeyRefIsis(serviceInfo, ifm, context);
                    }
                    catch (VMFException e)
                    {
                        logger.error("createIfmKeyRefIsis exception is {}", e);
                    }
                    break;
                // Any iType other than 1 or 2 leaves the interface untouched without logging.
                default:
                    break;
            }
            
        }
        
    }
    
    /**
     * Queues the OSPF objects for a newly created interface in the change record: after
     * decodeOspf, only the first OspfSite on the interface, its first Area and that area's first
     * AreaInterface are used, whatever the collection sizes.
     */
    private void createIfmKeyRefOspf(QAsnInterfaceServiceInfo info, Interface ifm, Object context)
       throws VMFException
    {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        
        //[2].translation ospf interface
        RouteServiceTranslator.getInstance().decodeOspf(info, ifm, asnContext);
        
        //[3].store ospf
        List<VmfMO> ospfs = ifm.getKeyRefVmfMos(OspfSite.class);
        // All three levels are checked before anything is queued, so a missing site, area or area
        // interface returns with no record at all rather than leaving a parent modification
        // without its child.
        if (CollectionUtils.isEmpty(ospfs))
        {
            return;
        }
        // The cast throws ClassCastException if the first key-referenced object for this class is
        // not an OspfSite.
        OspfSite ospf = (OspfSite) ospfs.iterator().next();
        Collection<Area> areas = ospf.getAreas();
        if (CollectionUtils.isEmpty(areas))
        {
            return;
        }
        Area area = (Area) areas.iterator().next();
        Collection<AreaInterface> areaInterfaces = area.getAreaInterfaces();
        if (CollectionUtils.isEmpty(areaInterfaces))
        {
            return;
        }
        // Parents are queued as modifications limited to the named child-list attribute, then the
        // area interface itself is queued as a create.
        asnContext.getTransactionContext().addChangeRecord(OspfSite.class)
           .addModify(ospf, Arrays.asList("areas"));
        asnContext.getTransactionContext().addChangeRecord(Area.class)
           .addModify(area, Arrays.asList("areaInterfaces"));
        AreaInterface areaInterface = areaInterfaces.iterator().next();
        asnContext.getTransactionContext().addChangeRecord(AreaInterface.class).addCreate(areaInterface);
        
    }
    
    /**
     * IS-IS counterpart of the OSPF create: the first IsSite and its first IsCircuit are required,
     * while the multi-topology part is optional and handled afterwards.
     */
    private void createIfmKeyRefIsis(QAsnInterfaceServiceInfo info, Interface ifm, Object context)
       throws VMFException
    {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        
        //[1].translation to generate IsSite
        RouteServiceTranslator.getInstance().decodeIsis(info, ifm, asnContext);
        
        //[5].add to vmf
        List<VmfMO> sites = ifm.getKeyRefVmfMos(IsSite.class);
        if (CollectionUtils.isEmpty(sites))
        {
            return;
        }
        
        IsSite site = (IsSite) sites.iterator().next();
        if (CollectionUtils.isEmpty(site.getIsCircuits()))
        {
            return;
        }
        // The site modification and circuit create are queued as soon as a circuit exists, whether
        // or not the multi-topology branch below adds anything.
        asnContext.getTransactionContext().addChangeRecord(IsSite.class)
           .addModify(site, Arrays.asList("isCircuits"));
        IsCircuit isCircuit = site.getIsCircuits().iterator().next();
        asnContext.getTransactionContext().addChangeRecord(IsCircuit.class).addCreate(isCircuit);
        
        //[6].add  to db
        if (!CollectionUtils.isEmpty(site.getIsSiteMTs()))
        {
            // This branch needs at least one IsSiteMT whose first entry holds a circuit MT; the
            // site then gets a second modification, this time limited to isSiteMTs.
            IsSiteMT siteMt = site.getIsSiteMTs().iterator().next();
            if (!CollectionUtils.isEmpty(siteMt.getIsCircMts()))
            {
                asnContext.getTransactionContext().addChangeRecord(IsSite.class)
                   .addModify(site, Arrays.asList("isSiteMTs"));
                asnContext.getTransactionContext().addChangeRecord(IsSiteMT.class)
                   .addModify(siteMt, Arrays.asList("isCircMts"));
                IsCircMt circMt = siteMt.getIsCircMts().iterator().next();
                asnContext.getTransactionContext().addChangeRecord(IsCircMt.class)
                   .addModify(circMt,
                      Arrays.asList("ifName", "bfdEnable"));
                // The circuit MT is queued twice: as a change-record modification of ifName and
                // bfdEnable, and as a create in the DB change record, the only DB record this
                // method writes.
                asnContext.getTransactionContext().addDBChangeRecord(IsCircMt.class)
                   .addCreate(Arrays.asList(circMt));
            }
        }
        
    }
    
    @Override
    public void deleteIfmKeyRefRoute(Map<Interface, QAsnInterfaceServiceInfo> info, Object context)
    {
        
        // Same null check as creation; a non-null empty map returns without logging.
        Boolean isEmpty = isEmpty(info, context, "deleteIfmKeyRefRoute");
        if (isEmpty)
        {
            return;
        }
        
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet())
        {
            
            Interface ifm = ifmInfo.getKey();
            // Deletion ignores the map values, so an entry with a null service info or any iType
            // still triggers both the OSPF and the IS-IS removal.
            if (null == ifm)
            {
                logger.error("deleteIfmKeyRefRoute ifm is empty ");
                continue;
            }
            
            // Separate try blocks mean an OSPF failure still lets the IS-IS removal run for the
            // same interface.
            try
            {
                deleteIfmKeyRefOspf(ifm, context);
            }
            catch (VMFException e1)
            {
                logger.error("deleteIfmKeyRefOspf exception is {}", e1);
            }
            
            try
            {
                deleteIfmKeyRefIsis(ifm, context);
            }
            catch (VMFException e2)
            {
                logger.error("deleteIfmKeyRefIsis exception is {}", e2);
            }
            
        }
        
    }
    
    /**
     * Queues removal of the interface's OSPF area interface after decodeDelOspf; like creation it
     * takes only the first site, area and area interface.
     */
    private void deleteIfmKeyRefOspf(final Interface ifm, final Object context)
       throws VMFException
    {
        
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        //[2].search  ospf key ref ,translation to delete OspfSite,area
        RouteServiceTranslator.getInstance().decodeDelOspf(ifm, asnContext);
        
        //[3]modify the child to transaction
        List<VmfMO> ospfs = ifm.getKeyRefVmfMos(OspfSite.class);
        if (CollectionUtils.isEmpty(ospfs))
        {
            return;
        }
        OspfSite ospf = (OspfSite) ospfs.iterator().next();
        Collection<Area> areas = ospf.getAreas();
        if (CollectionUtils.isEmpty(areas))
        {
            return;
        }
        Area area = (Area) areas.iterator().next();
        // Unlike creation, the site's areas modification is queued before the area-interface
        // check, so a first area without interfaces still leaves this modify record but no delete.
        asnContext.getTransactionContext().addChangeRecord(OspfSite.class)
           .addModify(ospf, Arrays.asList("areas"));
        Collection<AreaInterface> areaInterfaces = area.getAreaInterfaces();
        if (CollectionUtils.isEmpty(areaInterfaces))
        {
            return;
        }
        
        asnContext.getTransactionContext().addChangeRecord(Area.class)
           .addModify(area, Arrays.asList("areaInterfaces"));
        
        AreaInterface areaInterface = areaInterfaces.iterator().next();
        asnContext.getTransactionContext().addChangeRecord(AreaInterface.class).addDelete(areaInterface);
        
    }
    
    /**
     * Queues removal of the interface's IS-IS circuit after decodeDeleteIsis, using the first site
     * and its first circuit.
     */
    private void deleteIfmKeyRefIsis(final Interface ifm, final Object context)
       throws VMFException
    {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        
        RouteServiceTranslator.getInstance().decodeDeleteIsis(ifm, asnContext);
        
        List<VmfMO> sites = ifm.getKeyRefVmfMos(IsSite.class);
        if (CollectionUtils.isEmpty(sites))
        {
            return;
        }
        
        IsSite site = (IsSite) sites.iterator().next();
        if (CollectionUtils.isEmpty(site.getIsCircuits()))
        {
            return;
        }
        
        asnContext.getTransactionContext().addChangeRecord(IsSite.class)
           .addModify(site, Arrays.asList("isCircuits"));
        
        IsCircuit isCircuit = site.getIsCircuits().iterator().next();
        asnContext.getTransactionContext().addChangeRecord(IsCircuit.class).addDelete(isCircuit);
        
        if (!CollectionUtils.isEmpty(site.getIsSiteMTs()))
        {
            IsSiteMT siteMt = site.getIsSiteMTs().iterator().next();
            if (!CollectionUtils.isEmpty(siteMt.getIsCircMts()))
            {
                asnContext.getTransactionContext().addChangeRecord(IsSite.class)
                   .addModify(site, Arrays.asList("isSiteMTs"));
                // In this branch the site modification goes to the change record, but the IsSiteMT
                // modification and the circuit-MT delete go only to the DB change record, and the
                // circuit MT gets no ifName or bfdEnable modification.
                asnContext.getTransactionContext().addDBChangeRecord(IsSiteMT.class)
                   .addModify(siteMt, Arrays.asList("isCircMts"));
                IsCircMt circMt = siteMt.getIsCircMts().iterator().next();
                asnContext.getTransactionContext().addDBChangeRecord(IsCircMt.class)
                   .addDelete(Arrays.asList(circMt));
            }
        }
        
    }
    
    /**
     * Same entry walk and iType dispatch as creation, but the helpers queue every object in the DB
     * change record instead of the change record.
     */
    @Override
    public void saveIfmKeyRefRouteToDB(Map<Interface, QAsnInterfaceServiceInfo> info, Object context)
    {
        
        Boolean isEmpty = isEmpty(info, context, "saveIfmKeyRefRouteToDB");
        if (isEmpty)
        {
            return;
        }
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet())
        {
            
            Interface ifm = ifmInfo.getKey();
            QAsnInterfaceServiceInfo serviceInfo = ifmInfo.getValue();
            
            if (null == ifm)
            {
                continue;
            }
            else if (null == serviceInfo)
            {
                logger.error(
                   "saveIfmKeyRefRouteToDB serviceInfo is empty where devId is {}, ifName is {}", ifm.getDevID(),
                   ifm.getIfName()
               );
                continue;
            }
            
            // iType 1: OSPF, 2: IS-IS
            switch (serviceInfo.iType)
            {
                case 1:
                    try
                    {
                        saveIfmKeyRefOspf(serviceInfo, ifm, context);
                    }
                    catch (VMFException e)
                    {
                        logger.error("createIfmKeyRefOspf exception is {}", e);
                    }
                    break;
                case 2:
                    try
                    {
                        saveIfmKeyRefIsis(serviceInfo, ifm, context);
                    }
                    catch (VMFException e)
                    {
                        logger.error("createIfmKeyRefIsis exception is {}", e);
                    }
                    break;
                default:
                    break;
            }
            
        }
        
    }
    
    /**
     * Mirrors createIfmKeyRefOspf step for step, including the first-element choices and early
     * returns, with each record written through addDBChangeRecord.
     */
    private void saveIfmKeyRefOspf(QAsnInterfaceServiceInfo info, Interface ifm, Object context)
       throws VMFException
    {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        
        //[2].translation ospf interface
        RouteServiceTranslator.getInstance().decodeOspf(info, ifm, asnContext);
        
        //[3].store ospf
        List<VmfMO> ospfs = ifm.getKeyRefVmfMos(OspfSite.class);
        if (CollectionUtils.isEmpty(ospfs))
        {
            return;
        }
        OspfSite ospf = (OspfSite) ospfs.iterator().next();
        Collection<Area> areas = ospf.getAreas();
        if (CollectionUtils.isEmpty(areas))
        {
            return;
        }
        Area area = (Area) areas.iterator().next();
        Collection<AreaInterface> areaInterfaces = area.getAreaInterfaces();
        if (CollectionUtils.isEmpty(areaInterfaces))
        {
            return;
        }
        asnContext.getTransactionContext().addDBChangeRecord(OspfSite.class)
           .addModify(ospf, Arrays.asList("areas"));
        asnContext.getTransactionContext().addDBChangeRecord(Area.class)
           .addModify(area, Arrays.asList("areaInterfaces"));
        AreaInterface areaInterface = areaInterfaces.iterator().next();
        asnContext.getTransactionContext().addDBChangeRecord(AreaInterface.class).addCreate(areaInterface);
        
    }
    
    /**
     * Mirrors createIfmKeyRefIsis with every record in the DB change record; the circuit MT is
     * queued only as a create, with no ifName or bfdEnable modification.
     */
    private void saveIfmKeyRefIsis(QAsnInterfaceServiceInfo info, Interface ifm, Object context)
       throws VMFException
    {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        
        //[1].translation to generate IsSite
        RouteServiceTranslator.getInstance().decodeIsis(info, ifm, asnContext);
        
        //[5].add to db
        List<VmfMO> sites = ifm.getKeyRefVmfMos(IsSite.class);
        if (CollectionUtils.isEmpty(sites))
        {
            return;
        }
        
        IsSite site = (IsSite) sites.iterator().next();
        if (CollectionUtils.isEmpty(site.getIsCircuits()))
        {
            return;
        }
        asnContext.getTransactionContext().addDBChangeRecord(IsSite.class)
           .addModify(site, Arrays.asList("isCircuits"));
        IsCircuit isCircuit = site.getIsCircuits().iterator().next();
        asnContext.getTransactionContext().addDBChangeRecord(IsCircuit.class).addCreate(isCircuit);
        
        //[6].add  to db
        if (!CollectionUtils.isEmpty(site.getIsSiteMTs()))
        {
            IsSiteMT siteMt = site.getIsSiteMTs().iterator().next();
            if (!CollectionUtils.isEmpty(siteMt.getIsCircMts()))
            {
                asnContext.getTransactionContext().addDBChangeRecord(IsSite.class)
                   .addModify(site, Arrays.asList("isSiteMTs"));
                asnContext.getTransactionContext().addDBChangeRecord(IsSiteMT.class)
                   .addModify(siteMt, Arrays.asList("isCircMts"));
                IsCircMt circMt = siteMt.getIsCircMts().iterator().next();
                asnContext.getTransactionContext().addDBChangeRecord(IsCircMt.class)
                   .addCreate(Arrays.asList(circMt));
            }
        }
        
    }
    
    /**
    *@Description: Checks whether the input parameter is empty
    *@Param: [info, context, funcName]
    *@return: java.lang.Boolean if empty return true ,else return false;
    */
    private Boolean isEmpty(Map<Interface, QAsnInterfaceServiceInfo> info, Object context, String funcName)
    {
        // Returns a boxed Boolean; info is tested before context, so when both are null only the
        // info message is logged, and an empty map is not treated as empty.
        Boolean isEmpty = false;
        if (null == info)
        {
            logger.error("{} info is empty", funcName);
            isEmpty = true;
            return isEmpty;
        }
        if (null == context)
        {
            logger.error("{} context is empty", funcName);
            isEmpty = true;
            return isEmpty;
        }
        
        return isEmpty;
    }
    
}
