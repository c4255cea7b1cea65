/*
 * Before MO change notifications go out, links changed routing and interface objects to the VPN
 * instances (VRFs) they belong to, so each affected VRF appears in the Context as created or
 * modified and holds them as key references. prepareChangeRecord first walks each routing class
 * registered in moClass2VrfNameProperty. It reads the VRF name by reflection or, for direct-route
 * degrade delays, by querying the interface's L3vpnIf binding. It then marks VRFs whose interface
 * bindings were created or deleted as modified on l3vpnIfs. Finally it attaches the bound
 * Interface objects to created and modified VRFs. A VRF lookup cache is kept in the Context under
 * a private property key.
 */
package com.huawei.vmf.adapter.l3vpn.notify;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeNotifyPreHandler;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrDegradeDelay;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrVlinkVpn;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class AddVrfKeyRefPreHandler implements IMOChangeNotifyPreHandler
{
    /*vrf's name map */
    static final Map<Class<? extends VmfMO>, String> moClass2VrfNameProperty =
        new HashMap<Class<? extends VmfMO>, String>();
    private static final OssLog LOGGER = OssLogFactory
        .getLogger(AddVrfKeyRefPreHandler.class);
    /**
     * Maps each tracked routing class to the property that holds its VRF name; IsSite uses
     * vpnName. DrDegradeDelay has no such property, so its value acts as a marker that sends
     * prepareChangeRecord down the interface-lookup branch.
     */
    static
    {
        moClass2VrfNameProperty.put(BgpVrf.class, "vrfName");
        moClass2VrfNameProperty.put(OspfSite.class, "vrfName");
        moClass2VrfNameProperty.put(OspfSiteV3.class, "vrfName");
        moClass2VrfNameProperty.put(SrRoute.class, "vrfName");
        moClass2VrfNameProperty.put(IsSite.class, "vpnName");
        moClass2VrfNameProperty.put(UniAf.class, "vrfName");
        moClass2VrfNameProperty.put(DrVlinkVpn.class, "vrfName");
        
        //直连路由配置，通过接口查询配置vrfName.
        moClass2VrfNameProperty.put(DrDegradeDelay.class, "DrDegradeDelay");
    }
    
    /**
     * Context property key for the VRF cache built by getVrfInContextByHashCode, shared by every
     * lookup within one Context.
     */
    private final static String AddVrfKeyRefPreHandlerProperty = "__##AddVrfKeyRefPreHandler";
    
    /**
     * Compared against the map values, not against class names, to choose the interface-lookup
     * branch.
     */
    private final static String DIRECT_ROUTE_CLASS = "DrDegradeDelay";
    
    @Override
    public void prepareChangeRecord(Context context)
    {
        for (Map.Entry<Class<? extends VmfMO>, String> entry : moClass2VrfNameProperty.entrySet())
        {
            Class<? extends VmfMO> kyeRefClass = entry.getKey();
            
            String clazz = entry.getValue();
            
            IMOChangeRecord<? extends VmfMO> changeRecord =
                context.getChangeRecord(kyeRefClass);
            
            // Classes with no change record in this Context contribute nothing.
            if (changeRecord == null)
            {
                continue;
            }
            
            if (DIRECT_ROUTE_CLASS.equals(clazz))
            {
                // Each delay record is resolved to a VRF by looking up the L3vpnIf binding with
                // the same devID, vrID and ifName.
                for (VmfMO keyRefMO : changeRecord.getAllChanges())
                {
                    DrDegradeDelay drDegradeDelay = (DrDegradeDelay)keyRefMO;
                    
                    LOGGER.warn(
                        "drDegradeDelay: ifName: {}, timeDelay: {}, devId: {}, vrId: {}.",
                        new Object[]{drDegradeDelay.getIfName(),
                            drDegradeDelay.getTimeDelay(), drDegradeDelay.getDevID(),
                            drDegradeDelay.getVrID()});
                    
                    String ifName = drDegradeDelay.getIfName();
                    
                    IDao dao =
                        DaoFactory.getInstance().getDefaultVmfDao(null);
                    
                    L3vpnIf l3vpnIf = new L3vpnIf();
                    l3vpnIf.setDevID(drDegradeDelay.getDevID());
                    l3vpnIf.setIfName(ifName);
                    l3vpnIf.setDevID(drDegradeDelay.getDevID());
                    l3vpnIf.setVrID(drDegradeDelay.getVrID());
                    
                    List<L3vpnIf> condition = new ArrayList<L3vpnIf>();
                    condition.add(l3vpnIf);
                    
                    Collection<L3vpnIf> l3vpnIfs = null;
                    try
                    {
                        // A query failure is only logged. l3vpnIfs then stays null, and the
                        // emptiness check below treats that like no match, so this record is
                        // skipped.
                        l3vpnIfs =
                            dao.queryByFields(L3vpnIf.class, new String[]{"devID",
                                "vrID", "ifName"}, condition, false);
                    }
                    catch (VMFException e)
                    {
                        LOGGER.error("Fail to notify direct route! Query vrfName error by interface. ifName = {}",
                            ifName);
                        
                    }
                    if (CollectionUtils.isEmpty(l3vpnIfs))
                    {
                        LOGGER.error("Fail to notify direct route! Query vrfName error by interface. ifName = {}",
                            ifName);
                        continue;
                    }
                    
                    // When several bindings match, the first one returned supplies the VRF name.
                    L3vpnIf l3vpnIfRsp = l3vpnIfs.iterator().next();
                    String vrfName = l3vpnIfRsp.getVrfName();
                    LOGGER.error("query direct route vrfName is: {}", vrfName);
                    
                    addToVrfKeyRef(keyRefMO, context, vrfName);
                }
            }
            else
            {
                // Every other class reads the VRF name directly from the MO's mapped property.
                for (VmfMO keyRefMO : changeRecord.getAllChanges())
                {
                    addToVrfKeyRef(keyRefMO, context);
                }
            }
        }
        
        // Order matters. Key references are added first, then VRFs touched by binding changes are
        // flagged on l3vpnIfs, and preHandleVrfIfBind only processes modified VRFs that carry that
        // flag.
        addVrfModifyFlagByBindIf(context);
        
        preHandleVrfIfBind(context);
    }
    
    /**
     * Adds each interface as a key reference through the single-interface overload, which skips
     * ones already present.
     */
    private void addIf2VrfKeyRef(L3vpnInstance vrf, Collection<Interface> vrfIfs)
    {
        for (Interface vrfIf : vrfIfs)
        {
            addIf2VrfKeyRef(vrf, vrfIf);
        }
    }
    
    /**
     * A linear scan using Interface.equals keeps the VRF's Interface key references free of
     * duplicates.
     */
    private void addIf2VrfKeyRef(L3vpnInstance vrf, Interface vrfIf)
    {
        Collection<Interface> keyRefs = vrf.getKeyRefMos(Interface.class);
        for (Interface keyRef : keyRefs)
        {
            if (vrfIf.equals(keyRef))
            {
                return;
            }
        }
        vrf.addKeyRefMo(vrfIf);
    }
    
    @SuppressWarnings("unchecked")
    private void addToVrfKeyRef(VmfMO keyRefMO, Context context)
    {
        // The MO's exact runtime class is the map key that decides which property is read for the
        // VRF name.
        String vrfName =
            (String)ReflectHelper.getInstance().getPropertyValue(keyRefMO,
                moClass2VrfNameProperty.get(keyRefMO.getClass()));
        
        addToVrfKeyRef(keyRefMO, context, vrfName);
    }
    
    @SuppressWarnings("unchecked")
    private void addToVrfKeyRef(VmfMO keyRefMO, Context context, String vrfName)
    {
        // Builds a key-only VRF from the MO's devID and vrID plus the name. It is used for lookups
        // in the change record and, when the VRF is not yet in the Context, becomes the instance
        // recorded as modified.
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setDevID(keyRefMO.getDevID());
        vrf.setVrID(keyRefMO.getVrID());
        vrf.setVrfName(vrfName);
        
        // The public routing instance is not tracked as a VRF, so nothing is linked to it.
        if ("_public_".equals(vrfName))
        {
            return;
        }
        
        IMOChangeRecord<L3vpnInstance> vrfChangeRecord =
            context.addChangeRecord(L3vpnInstance.class);
        
        // A VRF being deleted in this Context gets no new key references.
        if (vrfChangeRecord.isDeleted(vrf))
        {
            return;
        }
        
        // For a created VRF, the instance held in the Context receives the key reference,
        // deduplicated by equals. No modify entry is added because the create already carries the
        // VRF.
        if (vrfChangeRecord.isCreated(vrf))
        {
            L3vpnInstance vpn = getVrfInContextByHashCode(context, vrf);
            
            Set<VmfMO> createdSet = new HashSet<VmfMO>();
            createdSet.addAll(vpn.getKeyRefMos(keyRefMO.getClass()));
            if (!createdSet.contains(keyRefMO))
            {
                vpn.addKeyRefMo(keyRefMO);
            }
            return;
        }
        
        // For an already modified VRF, the context instance gets the reference, and the key-ref
        // class name is added as another modified attribute. For example, a BgpVrf adds the fully
        // qualified BgpVrf class name.
        if (vrfChangeRecord.isModified(vrf))
        {
            L3vpnInstance vpn = getVrfInContextByHashCode(context, vrf);
            
            Set<VmfMO> modifiedSet = new HashSet<VmfMO>();
            modifiedSet.addAll(vpn.getKeyRefMos(keyRefMO.getClass()));
            if (!modifiedSet.contains(keyRefMO))
            {
                vpn.addKeyRefMo(keyRefMO);
            }
            
            vrfChangeRecord.addModify(vrf,
                Arrays.asList(keyRefMO.getClass().getName()));
            return;
        }
        
        // When the VRF is not yet in the Context, the key-only object carries the reference and is
        // recorded as modified on the key-ref class name.
        vrf.addKeyRefMo(keyRefMO);
        vrfChangeRecord.addModify(vrf,
            Arrays.asList(keyRefMO.getClass().getName()));
    }
    
    /**
     * Marks VRFs whose interface bindings were created or deleted as modified on l3vpnIfs, and
     * appends those bindings to the VRF instance held in the Context. Modified bindings are
     * ignored.
     */
    private void addVrfModifyFlagByBindIf(final Context context)
    {
        IMOChangeRecord<L3vpnIf> vrfIfChangeRecord =
            context.getChangeRecord(L3vpnIf.class);
        
        if (null == vrfIfChangeRecord)
        {
            return;
        }
        
        // Creates and deletes both count, since either one changes the VRF's interface list.
        Collection<L3vpnIf> changedVrfIfs = new ArrayList<L3vpnIf>();
        changedVrfIfs.addAll(vrfIfChangeRecord.getCreates());
        changedVrfIfs.addAll(vrfIfChangeRecord.getDeletes());
        
        if (CollectionUtils.isEmpty(changedVrfIfs))
        {
            return;
        }
        
        IMOChangeRecord<L3vpnInstance> vrfChangeRecord =
            context.addChangeRecord(L3vpnInstance.class);
        
        for (L3vpnIf vrfIf : changedVrfIfs)
        {
            if ("_public_".equals(vrfIf.getVrfName()))
            {
                continue;
            }
            
            L3vpnInstance vrf = new L3vpnInstance();
            vrf.setDevID(vrfIf.getDevID());
            vrf.setVrID(vrfIf.getVrID());
            vrf.setVrfName(vrfIf.getVrfName());
            
            L3vpnInstance vrfInContext =
                getVrfInContextByHashCode(context, vrf);
            
            // The L3vpnInstance change record is added to the context above when none exists.
            vrfChangeRecord.addModify(vrfInContext,
                Arrays.asList("l3vpnIfs"));
            
            // The binding is appended only if the VRF's list does not already contain it.
            Collection<L3vpnIf> tmp = vrfInContext.getL3vpnIfs();
            if (null != tmp && tmp.contains(vrfIf))
            {
                continue;
            }
            
            vrfInContext.addL3vpnIfs(Arrays.asList(vrfIf));
        }
    }
    
    /**
     * Builds an Interface key from a binding's devID, vrID and ifName. The key is used to find the
     * bound interface in the Context or to query it.
     */
    private Interface createIfMoByVrfIf(L3vpnIf vrfIf)
    {
        Interface ifMo = new Interface();
        ifMo.setDevID(vrfIf.getDevID());
        ifMo.setVrID(vrfIf.getVrID());
        ifMo.setIfName(vrfIf.getIfName());
        return ifMo;
    }
    
    /**
     * Fills a self-mapping map so that an equal key object can be exchanged for the stored
     * instance. Null or empty input adds nothing.
     */
    private <T extends VmfMO> void getMoMap(Collection<T> mos,
        Map<T, T> moCahce)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        
        for (T mo : mos)
        {
            moCahce.put(mo, mo);
        }
    }
    
    /**
     * Returns the Context's own L3vpnInstance equal to vrfKey, or vrfKey itself when there is no
     * L3vpnInstance record or no match. The map of creates and modifies is built on the first call
     * for a Context and reused by later calls through the Context property.
     */
    @SuppressWarnings("unchecked")
    private L3vpnInstance getVrfInContextByHashCode(Context context,
        L3vpnInstance vrfKey)
    {
        IMOChangeRecord<L3vpnInstance> changeRecord =
            context.getChangeRecord(L3vpnInstance.class);
        
        if (null == changeRecord)
        {
            return vrfKey;
        }
        
        Object cache =
            context.getProperty(AddVrfKeyRefPreHandlerProperty);
        if (cache == null)
        {
            Map<L3vpnInstance, L3vpnInstance> vrfCache =
                new HashMap<L3vpnInstance, L3vpnInstance>();
            
            getMoMap(changeRecord.getCreates(), vrfCache);
            getMoMap(changeRecord.getModifies(), vrfCache);
            
            cache = vrfCache;
            
            context.addProperty(AddVrfKeyRefPreHandlerProperty, cache);
        }
        
        Map<L3vpnInstance, L3vpnInstance> vrfCache =
            (Map<L3vpnInstance, L3vpnInstance>)cache;
        
        L3vpnInstance vrfInCxt = vrfCache.get(vrfKey);
        if (vrfInCxt == null)
        {
            return vrfKey;
        }
        
        return vrfInCxt;
    }
    
    /**
     * True when the interface is among all changes of the Context's Interface change record.
     */
    private boolean isVrfIfInContext(Context context, Interface vrfIf)
    {
        IMOChangeRecord<Interface> ifChangeRecord =
            context.getChangeRecord(Interface.class);
        
        return ifChangeRecord.getAllChanges().contains(vrfIf);
    }
    
    private Interface getVrfIfInContextMap(Map<Interface, Interface> ifmContextMap,
        Interface key)
    {
        return ifmContextMap.get(key);
    }
    
    /**
     * Attaches bound Interface objects to VRFs as key references in two passes, first for created
     * VRFs and then for modified ones.
     */
    private void preHandleVrfIfBind(Context context)
    {
        IMOChangeRecord<L3vpnInstance> vrfChangeRecord =
            context.getChangeRecord(L3vpnInstance.class);
        if (vrfChangeRecord == null)
        {
            return;
        }
        
        // For created VRFs every binding counts. Interfaces changed in this Context are taken from
        // the Context, and the rest are looked up together through Utility.queryBindSap.
        for (L3vpnInstance vrf : vrfChangeRecord.getCreates())
        {
            if ("_public_".equals(vrf.getVrfName()))
            {
                continue;
            }
            if (CollectionUtils.isEmpty(vrf.getL3vpnIfs()))
            {
                continue;
            }
            
            Collection<Interface> toQueryIfms =
                new ArrayList<Interface>(vrf.getL3vpnIfs().size());
            Map<Interface, Interface> ifmContextMap =
                new HashMap<Interface, Interface>();
            
            IMOChangeRecord<Interface> ifChangeRecord =
                context.getChangeRecord(Interface.class);
            
            // A self-map of changed interfaces lets an equal key be swapped for the Context's own
            // instance.
            for (Interface ifmInContext : ifChangeRecord.getAllChanges())
            {
                ifmContextMap.put(ifmInContext, ifmInContext);
            }
            
            for (L3vpnIf vrfIf : vrf.getL3vpnIfs())
            {
                Interface ifKey = createIfMoByVrfIf(vrfIf);
                
                if (isVrfIfInContext(context, ifKey))
                {
                    addIf2VrfKeyRef(vrf,
                        getVrfIfInContextMap(ifmContextMap, ifKey));
                    continue;
                }
                
                toQueryIfms.add(ifKey);
            }
            
            addIf2VrfKeyRef(vrf,
                Utility.INSTANCE.queryBindSap(toQueryIfms));
        }
        
        // Modified VRFs need the L3vpnIf record, because only bindings created or deleted in this
        // Context are considered for them.
        IMOChangeRecord<L3vpnIf> vrfIfChangeRecord =
            context.getChangeRecord(L3vpnIf.class);
        
        if (null == vrfIfChangeRecord)
        {
            return;
        }
        
        for (L3vpnInstance vrf : vrfChangeRecord.getModifies())
        {
            if ("_public_".equals(vrf.getVrfName()))
            {
                continue;
            }
            
            if (CollectionUtils.isEmpty(vrf.getL3vpnIfs()))
            {
                continue;
            }
            
            // Only VRFs flagged on l3vpnIfs, as addVrfModifyFlagByBindIf does, are processed.
            if (!vrfChangeRecord.isModified(vrf, "l3vpnIfs"))
            {
                continue;
            }
            
            Collection<Interface> toQueryIfms =
                new ArrayList<Interface>(vrf.getL3vpnIfs().size());
            Map<Interface, Interface> ifmContextMap =
                new HashMap<Interface, Interface>();
            
            IMOChangeRecord<Interface> ifChangeRecord =
                context.getChangeRecord(Interface.class);
            
            for (Interface ifmInContext : ifChangeRecord.getAllChanges())
            {
                ifmContextMap.put(ifmInContext, ifmInContext);
            }
            
            for (L3vpnIf vrfIf : vrf.getL3vpnIfs())
            {
                if (!(vrfIfChangeRecord.isCreated(vrfIf) || vrfIfChangeRecord
                    .isDeleted(vrfIf)))
                {
                    continue;
                }
                
                Interface ifKey = createIfMoByVrfIf(vrfIf);
                
                if (isVrfIfInContext(context, ifKey))
                {
                    addIf2VrfKeyRef(vrf,
                        getVrfIfInContextMap(ifmContextMap, ifKey));
                    continue;
                }
                else if (vrfIfChangeRecord.isDeleted(vrfIf))
                {
                    // A deleted binding whose interface is not in the Context uses the bare key
                    // instead of a query.
                    addIf2VrfKeyRef(vrf, ifKey);
                    continue;
                }
                
                toQueryIfms.add(ifKey);
            }
            
            // The remaining created bindings are resolved in one batch query and added without
            // duplicates.
            addIf2VrfKeyRef(vrf,
                Utility.INSTANCE.queryBindSap(toQueryIfms));
        }
    }
}
