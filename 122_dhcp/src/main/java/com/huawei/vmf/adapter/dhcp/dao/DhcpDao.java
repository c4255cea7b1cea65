/*
 * Reads DHCP relay, DHCP option 82, DHCP interface and ND interface records from the VMF database,
 * keyed by device and interface or by device and VRF. Every query method works the same way: it
 * builds one blank model object per key, fills only the key fields, and passes these probes to the
 * inherited queryByFields along with the names of the fields that must match. Single-key methods
 * return null for a null key, and those returning one record take the first match or null. Batch
 * methods return a new empty ArrayList for a null or empty key collection, so the database is not
 * queried. No state is shared between calls.
 */
package com.huawei.vmf.adapter.dhcp.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayGiaddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayServerAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.ServerAddr;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.hibernate.SessionFactory;

/**
 * Data access class for DHCP-related tables; every lookup goes through DefaultDao.queryByFields
 * with template objects.
 */
public class DhcpDao extends DefaultDao
{
    /**
     * Protected, so only subclasses and classes in this package can call it directly; other
     * callers get an instance through newInstance.
     */
    protected DhcpDao(SessionFactory sf, RelationMetaMgr relationMgr)
    {
        super(sf, relationMgr);
    }
    
    /**
     * Each call creates a fresh Context, so instances made by separate calls do not share a
     * transaction context.
     */
    public static DhcpDao newInstance()
    {
        // The factory is given the DAO class to build, and its result is cast back to DhcpDao;
        // this works only if getExtendDao returns an object of that class.
        return (DhcpDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
            new Context(),
            DhcpDao.class);
    }
    
    /**
     * Finds the relay configuration for one interface by matching devID and interfaceName; returns
     * null for a null key or when nothing matches.
     */
    public DhcpRelayIfCfg queryDhcpRelayIfCfg(Interface interfaceKey) throws VMFException
    {
        if(null == interfaceKey)
        {
            return null;
        }
        // queryByFields takes a collection of probe objects, so even a single lookup is wrapped in
        // a one-element list.
        Collection<DhcpRelayIfCfg> dhcpRelayFilter = new ArrayList<DhcpRelayIfCfg>();
        DhcpRelayIfCfg dhcpRelay = new DhcpRelayIfCfg();
        dhcpRelay.setDevID(interfaceKey.getDevID());
        dhcpRelay.setInterfaceName(interfaceKey.getIfName());
        dhcpRelayFilter.add(dhcpRelay);
        // The string array names the probe properties to compare, so the names must match the
        // DhcpRelayIfCfg property names exactly. Properties not listed are ignored even if set.
        Collection<DhcpRelayIfCfg> dhcpRelayResult = queryByFields(DhcpRelayIfCfg.class,
            new String[] {"devID", "interfaceName"},
            dhcpRelayFilter,
            false);
        // Several rows can match the same device and interface; only the first one the iterator
        // yields is returned, and which one that is depends on the collection queryByFields
        // returns.
        if(dhcpRelayResult != null && !dhcpRelayResult.isEmpty())
        {
            return dhcpRelayResult.iterator().next();
        }
        return null;
    }
    
    /**
     * Batch form of the lookup above. Each interface becomes one probe, so N interfaces produce N
     * probes passed in a single queryByFields call.
     */
    public Collection<DhcpRelayIfCfg> queryDhcpRelayIfCfg(Collection<Interface> interfaceKeys)
        throws VMFException
    {
        // Null and empty input are both treated as "no keys" and never reach the database.
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            // The list is presized to the key count because exactly one probe is added per
            // interface, including duplicate interfaces.
            Collection<DhcpRelayIfCfg> dhcpRelayFilter = new ArrayList<DhcpRelayIfCfg>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                DhcpRelayIfCfg dhcpRelay = new DhcpRelayIfCfg();
                dhcpRelay.setDevID(interfaceKey.getDevID());
                dhcpRelay.setInterfaceName(interfaceKey.getIfName());
                dhcpRelayFilter.add(dhcpRelay);
            }
            // The collection from queryByFields is returned as is, with no grouping by interface
            // and no removal of duplicates.
            return queryByFields(DhcpRelayIfCfg.class,
                new String[] {"devID", "interfaceName"},
                dhcpRelayFilter,
                false);
        }
        // A new mutable empty list is returned instead of null, so callers can iterate without a
        // null check on this path.
        return new ArrayList<DhcpRelayIfCfg>();
    }
    
    /**
     * VPN-level relay configuration, keyed by devID and vrfName taken from the L3VPN instance, not
     * by interface. Returns the first match or null.
     */
    public DhcpRelayVpnCfg queryDhcpRelayVpnCfg(L3vpnInstance l3vpn) throws VMFException
    {
        if(null == l3vpn)
        {
            return null;
        }
        Collection<DhcpRelayVpnCfg> dhcpRelayFilter = new ArrayList<DhcpRelayVpnCfg>();
        DhcpRelayVpnCfg dhcpRelay = new DhcpRelayVpnCfg();
        dhcpRelay.setDevID(l3vpn.getDevID());
        dhcpRelay.setVrfName(l3vpn.getVrfName());
        dhcpRelayFilter.add(dhcpRelay);
        // The probe fields are devID and vrfName here, in the same order they were set from the
        // L3vpnInstance.
        Collection<DhcpRelayVpnCfg> dhcpRelayResult = queryByFields(DhcpRelayVpnCfg.class,
            new String[] {"devID", "vrfName"},
            dhcpRelayFilter,
            false);
        if(dhcpRelayResult != null && !dhcpRelayResult.isEmpty())
        {
            return dhcpRelayResult.iterator().next();
        }
        return null;
    }
    
    /**
     * Batch form of queryDhcpRelayVpnCfg, with one probe per VPN instance and a single query. An
     * empty list comes back for null or empty input.
     */
    public Collection<DhcpRelayVpnCfg> queryDhcpRelayVpnCfgs(Collection<L3vpnInstance> l3vpns)
        throws VMFException
    {
        if(null != l3vpns && !l3vpns.isEmpty())
        {
            Collection<DhcpRelayVpnCfg> dhcpRelayFilter = new ArrayList<DhcpRelayVpnCfg>(l3vpns.size());
            for(L3vpnInstance l3vpn : l3vpns)
            {
                DhcpRelayVpnCfg dhcpRelay = new DhcpRelayVpnCfg();
                dhcpRelay.setDevID(l3vpn.getDevID());
                dhcpRelay.setVrfName(l3vpn.getVrfName());
                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(DhcpRelayVpnCfg.class,
                new String[] {"devID", "vrfName"},
                dhcpRelayFilter,
                false);
        }
        return new ArrayList<DhcpRelayVpnCfg>();
    }
    
    /**
     * Returns every relay server address row configured on the interface, not just the first. Null
     * is returned only when the key itself is null.
     */
    public Collection<DhcpRelayServerAddr> queryDhcpRelayServerAddr(Interface interfaceKey)
        throws VMFException
    {
        if(null == interfaceKey)
        {
            return null;
        }
        Collection<DhcpRelayServerAddr> dhcpRelayFilter = new ArrayList<DhcpRelayServerAddr>();
        DhcpRelayServerAddr dhcpRelay = new DhcpRelayServerAddr();
        dhcpRelay.setDevID(interfaceKey.getDevID());
        dhcpRelay.setInterfaceName(interfaceKey.getIfName());
        dhcpRelayFilter.add(dhcpRelay);
        return queryByFields(DhcpRelayServerAddr.class,
            new String[] {"devID", "interfaceName"},
            dhcpRelayFilter,
            false);
    }
    
    /**
     * Only rows with isVendor false and optionCode 0 are returned, because both are fixed in the
     * probe and listed as match fields next to device and interface.
     */
    public Collection<DhcpRelaySourceOptAddr> queryRelaySourceOptAddr(Interface interfaceKey)
        throws VMFException
    {
        if(null == interfaceKey)
        {
            return null;
        }
        Collection<DhcpRelaySourceOptAddr> dhcpRelayFilter = new ArrayList<DhcpRelaySourceOptAddr>();
        DhcpRelaySourceOptAddr dhcpRelay = new DhcpRelaySourceOptAddr();
        dhcpRelay.setDevID(interfaceKey.getDevID());
        dhcpRelay.setInterfaceName(interfaceKey.getIfName());
        // These two constants are part of the match key. If either were dropped from the field
        // array, rows with other isVendor or optionCode values would be returned as well.
        dhcpRelay.setIsVendor(false);
        dhcpRelay.setOptionCode(0);
        dhcpRelayFilter.add(dhcpRelay);
        return queryByFields(DhcpRelaySourceOptAddr.class,
            new String[] {"devID", "interfaceName", "isVendor", "optionCode"},
            dhcpRelayFilter,
            false);
    }
    
    /**
     * Batch form of queryRelaySourceOptAddr. Every probe carries the same fixed isVendor and
     * optionCode values, so only the device and interface change from key to key.
     */
    public Collection<DhcpRelaySourceOptAddr> queryRelaySourceOptAddrs(Collection<Interface> interfaceKeys)
        throws VMFException
    {
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            Collection<DhcpRelaySourceOptAddr> dhcpRelayFilter = new ArrayList<DhcpRelaySourceOptAddr>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                DhcpRelaySourceOptAddr dhcpRelay = new DhcpRelaySourceOptAddr();
                dhcpRelay.setDevID(interfaceKey.getDevID());
                dhcpRelay.setInterfaceName(interfaceKey.getIfName());
                // This must stay identical to the single-key method so that both return the same
                // rows for the same interface.
                dhcpRelay.setIsVendor(false);
                dhcpRelay.setOptionCode(0);
                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(DhcpRelaySourceOptAddr.class,
                new String[] {"devID", "interfaceName", "isVendor", "optionCode"},
                dhcpRelayFilter,
                false);
        }
        return new ArrayList<DhcpRelaySourceOptAddr>();
    }
    
    /**
     * Batch lookup of relay server addresses for many interfaces in one query. The result is flat,
     * and callers must use each row's devID and interface name to tell which interface it belongs
     * to.
     */
    public Collection<DhcpRelayServerAddr> queryDhcpRelayServerAddrs(Collection<Interface> interfaceKeys)
        throws VMFException
    {
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            Collection<DhcpRelayServerAddr> dhcpRelayFilter = new ArrayList<DhcpRelayServerAddr>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                DhcpRelayServerAddr dhcpRelay = new DhcpRelayServerAddr();
                dhcpRelay.setDevID(interfaceKey.getDevID());
                dhcpRelay.setInterfaceName(interfaceKey.getIfName());
                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(DhcpRelayServerAddr.class,
                new String[] {"devID", "interfaceName"},
                dhcpRelayFilter,
                false);
        }
        return new ArrayList<DhcpRelayServerAddr>();
    }
    
    /**
     * Server addresses bound to a VPN instance, matched on devID and vrfName through the
     * ServerAddr model instead of the per-interface relay table.
     */
    public Collection<ServerAddr> queryDhcpRelayServerVpnAddr(L3vpnInstance l3vpn) throws VMFException
    {
        if(null == l3vpn)
        {
            return null;
        }
        Collection<ServerAddr> dhcpRelayFilter = new ArrayList<ServerAddr>();
        ServerAddr dhcpRelay = new ServerAddr();
        dhcpRelay.setDevID(l3vpn.getDevID());
        dhcpRelay.setVrfName(l3vpn.getVrfName());
        dhcpRelayFilter.add(dhcpRelay);
        return queryByFields(ServerAddr.class,
            new String[] {"devID", "vrfName"},
            dhcpRelayFilter,
            false);
    }
    
    /**
     * Batch form of queryDhcpRelayServerVpnAddr, with one ServerAddr probe per VPN instance and an
     * empty list for null or empty input.
     */
    public Collection<ServerAddr> queryDhcpRelayServerVpnAddrs(Collection<L3vpnInstance> l3vpns)
        throws VMFException
    {
        if(null != l3vpns && !l3vpns.isEmpty())
        {
            Collection<ServerAddr> dhcpRelayFilter = new ArrayList<ServerAddr>(l3vpns.size());
            for(L3vpnInstance l3vpn : l3vpns)
            {
                ServerAddr dhcpRelay = new ServerAddr();
                dhcpRelay.setDevID(l3vpn.getDevID());
                dhcpRelay.setVrfName(l3vpn.getVrfName());
                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(ServerAddr.class,
                new String[] {"devID", "vrfName"},
                dhcpRelayFilter,
                false);
        }
        return new ArrayList<ServerAddr>();
    }
    
    /**
     * Returns all gateway-address rows for one interface, matched on devID and interfaceName; null
     * only for a null key.
     */
    public Collection<DhcpRelayGiaddr> queryDhcpRelayGiaddr(Interface interfaceKey) throws VMFException
    {
        if(null == interfaceKey)
        {
            return null;
        }
        Collection<DhcpRelayGiaddr> dhcpRelayFilter = new ArrayList<DhcpRelayGiaddr>();
        DhcpRelayGiaddr dhcpRelay = new DhcpRelayGiaddr();
        dhcpRelay.setDevID(interfaceKey.getDevID());
        dhcpRelay.setInterfaceName(interfaceKey.getIfName());
        dhcpRelayFilter.add(dhcpRelay);
        return queryByFields(DhcpRelayGiaddr.class,
            new String[] {"devID", "interfaceName"},
            dhcpRelayFilter,
            false);
    }
    
    /**
     * Batch gateway-address lookup. Results from all interfaces come back mixed in one collection.
     */
    public Collection<DhcpRelayGiaddr> queryDhcpRelayGiaddrs(Collection<Interface> interfaceKeys)
        throws VMFException
    {
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            Collection<DhcpRelayGiaddr> dhcpRelayFilter = new ArrayList<DhcpRelayGiaddr>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                DhcpRelayGiaddr dhcpRelay = new DhcpRelayGiaddr();
                dhcpRelay.setDevID(interfaceKey.getDevID());
                dhcpRelay.setInterfaceName(interfaceKey.getIfName());
                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(DhcpRelayGiaddr.class,
                new String[] {"devID", "interfaceName"},
                dhcpRelayFilter,
                false);
        }
        return new ArrayList<DhcpRelayGiaddr>();
    }
    
    /**
     * Option 82 interface settings use the property name ifName rather than interfaceName, so both
     * the setter and the field array differ from the relay lookups.
     */
    public DhcpOpt82Intf queryDhcpOption82Intf(Interface interfaceKey) throws VMFException
    {
        if(null == interfaceKey)
        {
            return null;
        }
        Collection<DhcpOpt82Intf> dhcpRelayFilter = new ArrayList<DhcpOpt82Intf>();
        DhcpOpt82Intf dhcpRelay = new DhcpOpt82Intf();
        dhcpRelay.setDevID(interfaceKey.getDevID());
        // The probe property is set from the key's ifName; the match field is "ifName" to agree
        // with it.
        dhcpRelay.setIfName(interfaceKey.getIfName());
        dhcpRelayFilter.add(dhcpRelay);
        Collection<DhcpOpt82Intf> dhcpRelayResult = queryByFields(DhcpOpt82Intf.class,
            new String[] {"devID", "ifName"},
            dhcpRelayFilter,
            false);
        if(dhcpRelayResult != null && !dhcpRelayResult.isEmpty())
        {
            return dhcpRelayResult.iterator().next();
        }
        return null;
    }
    
    /**
     * Batch option 82 lookup that returns all matching rows for the given interfaces, with no
     * per-interface reduction to a single record.
     */
    public Collection<DhcpOpt82Intf> queryDhcpOption82Intf(Collection<Interface> interfaceKeys)
        throws VMFException
    {
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            Collection<DhcpOpt82Intf> dhcpRelayFilter = new ArrayList<DhcpOpt82Intf>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                DhcpOpt82Intf dhcpRelay = new DhcpOpt82Intf();
                dhcpRelay.setDevID(interfaceKey.getDevID());
                dhcpRelay.setIfName(interfaceKey.getIfName());
                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(DhcpOpt82Intf.class,
                new String[] {"devID", "ifName"},
                dhcpRelayFilter,
                false);
        }
        return new ArrayList<DhcpOpt82Intf>();
    }
    
    /**
     * Returns every option 82 format row for the interface, since one interface can have several;
     * null only for a null key.
     */
    public Collection<DhcpIntfOpt82Formate> queryDhcpOption82Formates(Interface interfaceKey) throws VMFException
    {
        if(null == interfaceKey)
        {
            return null;
        }
        Collection<DhcpIntfOpt82Formate> dhcpRelayFilter = new ArrayList<DhcpIntfOpt82Formate>();
        DhcpIntfOpt82Formate dhcpRelay = new DhcpIntfOpt82Formate();
        dhcpRelay.setDevID(interfaceKey.getDevID());
        dhcpRelay.setIfName(interfaceKey.getIfName());
        dhcpRelayFilter.add(dhcpRelay);
        return queryByFields(DhcpIntfOpt82Formate.class,
            new String[] {"devID", "ifName"},
            dhcpRelayFilter,
            false);
    }
    
    /**
     * Batch form of the format lookup. The key fields ifName and devID are the same as for
     * DhcpOpt82Intf.
     */
    public Collection<DhcpIntfOpt82Formate> queryDhcpOption82Formates(Collection<Interface> interfaceKeys)
        throws VMFException
    {
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            Collection<DhcpIntfOpt82Formate> dhcpRelayFilter = new ArrayList<DhcpIntfOpt82Formate>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                DhcpIntfOpt82Formate dhcpRelay = new DhcpIntfOpt82Formate();
                dhcpRelay.setDevID(interfaceKey.getDevID());
                dhcpRelay.setIfName(interfaceKey.getIfName());
                dhcpRelayFilter.add(dhcpRelay);
            }
            return queryByFields(DhcpIntfOpt82Formate.class,
                new String[] {"devID", "ifName"},
                dhcpRelayFilter,
                false);
        }
        return new ArrayList<DhcpIntfOpt82Formate>();
    }
    
    /**
     * Unlike the other interface lookups, this one also matches on vrID, so interfaces with the
     * same device and name but different vrID values do not match each other.
     */
    public DhcpInterface queryDhcpInterface(Interface interfaceKey) throws VMFException
    {
        if(null == interfaceKey)
        {
            return null;
        }
        Collection<DhcpInterface> dhcpInterfaceFilter = new ArrayList<DhcpInterface>();
        DhcpInterface dhcpInterface = new DhcpInterface();
        dhcpInterface.setDevID(interfaceKey.getDevID());
        // vrID is copied from the Interface key and is part of the three-field match below; a key
        // with the wrong vrID finds nothing.
        dhcpInterface.setVrID(interfaceKey.getVrID());
        dhcpInterface.setInterfaceName(interfaceKey.getIfName());
        dhcpInterfaceFilter.add(dhcpInterface);
        Collection<DhcpInterface> dhcpInterfaceResult = queryByFields(DhcpInterface.class,
            new String[] {"devID", "vrID", "interfaceName"},
            dhcpInterfaceFilter,
            false);
        if(dhcpInterfaceResult != null && !dhcpInterfaceResult.isEmpty())
        {
            return dhcpInterfaceResult.iterator().next();
        }
        return null;
    }
    
    /**
     * Batch form using the same three-field match, devID, vrID and interfaceName, with one probe
     * per interface.
     */
    public Collection<DhcpInterface> queryDhcpInterface(Collection<Interface> interfaceKeys)
        throws VMFException
    {
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            Collection<DhcpInterface> dhcpInterfaceFilter = new ArrayList<DhcpInterface>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                DhcpInterface dhcpInterface = new DhcpInterface();
                dhcpInterface.setDevID(interfaceKey.getDevID());
                dhcpInterface.setVrID(interfaceKey.getVrID());
                dhcpInterface.setInterfaceName(interfaceKey.getIfName());
                dhcpInterfaceFilter.add(dhcpInterface);
            }
            return queryByFields(DhcpInterface.class,
                new String[] {"devID", "vrID", "interfaceName"},
                dhcpInterfaceFilter,
                false);
        }
        return new ArrayList<DhcpInterface>();
    }
    
    /**
     * ND interface records, matched on devID and ifName. An empty list is returned for null or
     * empty input.
     */
    public Collection<NdIfTable> queryNdIfTables(Collection<Interface> interfaceKeys) throws VMFException
    {
        if(null != interfaceKeys && !interfaceKeys.isEmpty())
        {
            Collection<NdIfTable> ndIfTablenewCond = new ArrayList<NdIfTable>(interfaceKeys.size());
            for(Interface interfaceKey : interfaceKeys)
            {
                NdIfTable ndIfTable = new NdIfTable();
                ndIfTable.setDevID(interfaceKey.getDevID());
                ndIfTable.setIfName(interfaceKey.getIfName());
                ndIfTablenewCond.add(ndIfTable);
            }
            return queryByFields(NdIfTable.class,
                new String[] {"devID", "ifName"},
                ndIfTablenewCond,
                false);
        }
        return new ArrayList<NdIfTable>();
    }
    
    /**
     * Returns the first ND interface record for the key, or null when the key is null or no row
     * matches.
     */
    public NdIfTable queryNdIfTable(Interface interfaceKey) throws VMFException
    {
        NdIfTable ndIfTable = null;
        if(null == interfaceKey)
        {
            return null;
        }
        Collection<NdIfTable> ndIfTablenewCond = new ArrayList<NdIfTable>();
        NdIfTable ndIfTablenew = new NdIfTable();
        ndIfTablenew.setDevID(interfaceKey.getDevID());
        ndIfTablenew.setIfName(interfaceKey.getIfName());
        ndIfTablenewCond.add(ndIfTablenew);
        Collection<NdIfTable> ndIfTables = queryByFields(NdIfTable.class,
            new String[] {"devID", "ifName"},
            ndIfTablenewCond,
            false);
        // The result is iterated directly, and ndIfTable stays null unless the iterator yields at
        // least one element.
        Iterator<NdIfTable> it = ndIfTables.iterator();
        if(it.hasNext())
        {
            ndIfTable = it.next();
        }
        return ndIfTable;
    }
}
