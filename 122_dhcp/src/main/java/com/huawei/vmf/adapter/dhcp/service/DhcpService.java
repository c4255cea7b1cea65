/*
 * Collects DHCP relay configuration for network interfaces and L3VPN instances and attaches it to
 * them, either as key references on the owning object or as records added to a transaction context
 * through Utility.INSTANCE.addMo2Context. The interface-level data comes from several tables:
 * relay records, gateway, server and source-option addresses, option 82 records and DHCP interface
 * records. The VPN-level data is relay records plus their server addresses. Each public method
 * fetches a DhcpDao from DaoFactory, runs bulk queries over the given keys, then groups the
 * returned rows by key with the private map builders, which compare devID, vrID and interface or
 * VRF name field by field. Decoding and encoding of the ASN relay structure are handed to
 * QAsnVpnDhcpRelayTranslator. Apart from encodeDhcpRelayVpn, every public method catches
 * VMFException, logs it and stops at that point without rethrowing.
 */
package com.huawei.vmf.adapter.dhcp.service;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.common.Utility;
import com.huawei.vmf.adapter.dhcp.dao.DhcpDao;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnVpnDhcpRelayTranslator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayGiaddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayServerAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.ServerAddr;
import com.huawei.vmf.adapter.fservice.dhcp.service.IDhcpService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds no per-call state: each method creates its own translator or looks up its own DAO, so the
 * only fields are the two mask constants and the logger.
 */
public class DhcpService implements IDhcpService
{
    // 新增
    public static final int DHCP_SERVER_ADDR_NEW = 1;

    // 删除
    public static final int DHCP_SERVER_ADDR_DELETE = 2;

    private Logger logger = LoggerFactory.getLogger(DhcpService.class);

    /**
     * Decodes an ASN relay block and attaches the resulting VPN relay record to vpn as a key
     * reference; in MODIFY it also writes ServerAddr change records for servers flagged as new or
     * deleted.
     */
    @Override
    public void decodeDhcpRealyVpn(QAsnDhcpRelay asn, L3vpnInstance vpn, Object objContext)
    {
        try
        {
            // A null ASN block means no relay data, so nothing is attached and no translator is
            // created.
            if (asn == null)
            {
                return;
            }

            IAsnTranslationContext context = (IAsnTranslationContext) objContext;
            // MODIFY is the only operation that inspects operation masks; every other operation
            // decodes and attaches unconditionally.
            if (EOperationType.MODIFY.equals(context.getOperType()))
            {
                // 获取子对象的操作标识 PoOperMask
                if (asn.poOperMask == null || asn.poOperMask == 0)
                {
                    // A poOperMask of null or 0 means no sub-object changed, so in MODIFY the VPN
                    // receives no relay record at all.
                    return;
                }
                
                // The translator is given the translation context so it can resolve the relay from
                // asn; its result is cast, so it must be a DhcpRelayVpnCfg.
                DhcpRelayVpnCfg delayMo =
                    (DhcpRelayVpnCfg) new QAsnVpnDhcpRelayTranslator().decode(asn, context);
                // Only this MODIFY branch guards against a null decode result; if it is null, no
                // change records are written and nothing is attached.
                if(delayMo != null){
                    //当子对象中dhcpServerAddr有删除的情况需要添加事务属性
                    if (null != asn.poOperMask) {
                        // 删除
                        if ((DhcpService.DHCP_SERVER_ADDR_DELETE & asn.poOperMask) > 0
                            && !CollectionUtils.isEmpty(delayMo.getServerAddrs())) {
                            // Reached only when the relay mask has bit 2 set, e.g. poOperMask 2 or
                            // 3. With poOperMask 1 this loop is skipped, but the record is still
                            // attached below.
                            for(ServerAddr server : delayMo.getServerAddrs()){
                                // The two tests are independent. A server operMask of 1 yields a
                                // create record, 2 a delete record, and 3 yields both; a null or 0
                                // mask yields neither.
                                if (null != server.getOperMask()
                                        && ((DhcpService.DHCP_SERVER_ADDR_NEW & server.getOperMask()) > 0)) {
                                    // The change record is fetched from the transaction context
                                    // for each server rather than once, so every create and delete
                                    // lands in the ServerAddr record for this transaction.
                                    context.getTransactionContext().addChangeRecord(ServerAddr.class).addCreate(server);
                                }
                                if (null != server.getOperMask()
                                        && ((DhcpService.DHCP_SERVER_ADDR_DELETE & server.getOperMask()) > 0)) {
                                    context.getTransactionContext().addChangeRecord(ServerAddr.class).addDelete(server);
                                }
                            }
                        }
                    }
                    // Attached whether or not any server change records were written, as long as
                    // the decode produced a record.
                    vpn.addKeyRefMo(delayMo);
                }
            }
            else
            {
                // In non-MODIFY operations the decoded record is attached without checking masks
                // or whether the decode returned null.
                DhcpRelayVpnCfg delayMo =
                    (DhcpRelayVpnCfg) new QAsnVpnDhcpRelayTranslator().decode(asn, context);
                vpn.addKeyRefMo(delayMo);
            }
        }
        catch (VMFException e)
        {
            // The exception is swallowed, so the caller gets no signal and the VPN is left without
            // a relay record for this call.
            logger.error("DhcpService.decode error", e);
        }
    }

    /**
     * Loads DB relay records for the given interfaces, fills each with its server addresses and
     * adds it to the transaction context under operType; the input collection is returned
     * unchanged.
     */
    @Override
    public Collection<Interface> processDhcpRelayIfm(Collection<Interface> ifms, Object objContext,
            EOperationType operType)
    {
        try
        {
            Context context = (Context) objContext;
            // The DAO is obtained from the VMF_DB source on each call; the second argument passed
            // is null.
            DhcpDao dao =
                (DhcpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class);
            Collection<DhcpRelayIfCfg> relayIfms = dao.queryDhcpRelayIfCfg(ifms);
            // With no relay records the server addresses are never queried and the context is left
            // untouched.
            if (CollectionUtils.isEmpty(relayIfms))
            {
                return ifms;
            }
            
            // 查询DHCP服务器地址
            Collection<DhcpRelayServerAddr> servers = dao.queryDhcpRelayServerAddrs(ifms);
            
            // 获取接口和DHCP接口的对应关系
            Map<Interface, DhcpRelayIfCfg> ifmMap = getDhcpRelayIfCfgMap(ifms, relayIfms);
            
            // 获取接口和DHCP服务器地址对应关系
            Map<Interface, Collection<DhcpRelayServerAddr>> serverMap = getDHCPServerAddrMap(ifms, servers);
                      
            // ifmMap holds only interfaces that matched a relay record, on devID, vrID and name.
            // serverMap holds every interface, keyed by devID and name only.
            for (Interface ifm : ifms)
            {           
                // Lookups use the same interface instances that were iterated to build both maps.
                DhcpRelayIfCfg dhcpRelayResult = ifmMap.get(ifm);
                // Interfaces without a relay record are skipped, so no server list is set and
                // nothing is added for them.
                if (dhcpRelayResult != null)
                {
                    // serverMap has an entry for every interface, so this sets an empty list
                    // rather than null when the interface has no server addresses.
                    dhcpRelayResult.setDhcpRelayServerAddrs(serverMap.get(ifm));
                    // The interface is passed as the final argument, whereas the L3VPN paths pass
                    // the VPN instance there.
                    Utility.INSTANCE.addMo2Context(context, operType, DhcpRelayIfCfg.class, dhcpRelayResult, ifm);
                }
            }
        }
        catch (VMFException e)
        {
            // On a DAO failure the records added so far stay in the context and the input is still
            // returned below.
            logger.error("DhcpService.processSAP error", e);
        }
        // The same collection object is returned on every path, including the error path.
        return ifms;
    }

    /**
     * VPN counterpart of processDhcpRelayIfm: loads VPN relay records and their server addresses,
     * joins them on devID plus VRF name, and adds each filled record to the context.
     */
    @Override
    public Collection<L3vpnInstance> processDhcpRelayVpn(Collection<L3vpnInstance> l3vpns,
            Object objContext, EOperationType operType)
    {
        try
        {
            Context context = (Context) objContext;
            DhcpDao dao =
                (DhcpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class);
            // The relay records are queried first; the server address query runs only when at
            // least one relay record exists.
            Collection<DhcpRelayVpnCfg> relayVpns = dao.queryDhcpRelayVpnCfgs(l3vpns);
            if (CollectionUtils.isEmpty(relayVpns))
            {
                return l3vpns;
            }
            
         // 查询DHCP服务器地址
            Collection<ServerAddr> servers = dao.queryDhcpRelayServerVpnAddrs(l3vpns);
            
            // 获取L3VPN和DHCP L3VPN的对应关系
            Map<L3vpnInstance, DhcpRelayVpnCfg> vpnMap = getDhcpRelayVpnCfgMap(l3vpns, relayVpns);
            
            // 获取L3VPN和DHCP服务器地址对应关系
            Map<L3vpnInstance, Collection<ServerAddr>> serverMap = getServerAddrMap(l3vpns, servers);
              
          
            // VPNs without a relay record are skipped; those with one always receive a list,
            // possibly empty, because getServerAddrMap creates an entry for every VPN.
            for (L3vpnInstance l3vpn : l3vpns)
            {
                DhcpRelayVpnCfg dhcpRelayResult = vpnMap.get(l3vpn);
                if (dhcpRelayResult != null)
                {
                    dhcpRelayResult.setServerAddrs(serverMap.get(l3vpn));
                    // The VPN instance is passed as the final argument to addMo2Context.
                    Utility.INSTANCE.addMo2Context(context, operType, DhcpRelayVpnCfg.class, dhcpRelayResult, l3vpn);
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("DhcpService.processSAP error", e);
        }
        return l3vpns;
    }

    /**
     * Works in two phases. First, interface-level DHCP records for each VPN's member interfaces
     * are attached to the VPN as key references. Second, the VPN-level relay records are returned
     * in a map keyed by VPN.
     */
    @Override
    public Map<L3vpnInstance, DhcpRelayVpnCfg> processDhcpRelayVpnFromDb(Collection<L3vpnInstance> l3vpns)
    {
        Map<L3vpnInstance, DhcpRelayVpnCfg> vrfRelayVpns = new HashMap<>();
        try
        {
            DhcpDao dao =
                    (DhcpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class);
            
            // Builds plain Interface keys from each L3vpnIf's devID, vrID and name so the
            // interface-keyed DAO queries can be reused for VPN members.
            Collection<Interface> interfaceKeys = new ArrayList<>();
            for (L3vpnInstance l3vpn : l3vpns)
            {
                // VPNs whose interface list is null contribute no keys.
                if (l3vpn.getL3vpnIfs() != null)
                {
                    for (L3vpnIf ifMo : l3vpn.getL3vpnIfs())
                    {
                        Interface mo = new Interface();
                        mo.setDevID(ifMo.getDevID());
                        mo.setVrID(ifMo.getVrID());
                        mo.setIfName(ifMo.getIfName());
                        interfaceKeys.add(mo);
                    }
                }
            }
            
            // Started as empty lists so the attachment loops below can iterate safely when the
            // queries are skipped.
            Collection<DhcpRelayIfCfg> dhcpRelayResults = new ArrayList<DhcpRelayIfCfg>();
            Collection<DhcpOpt82Intf> opt82Intfs = new ArrayList<DhcpOpt82Intf>();
            Collection<DhcpIntfOpt82Formate> opt82Formates = new ArrayList<DhcpIntfOpt82Formate>();
            Collection<DhcpInterface> dhcpInterface = new ArrayList<DhcpInterface>();
            // With no member interfaces, the interface queries are skipped and the first phase
            // attaches nothing.
            if(!CollectionUtils.isEmpty(interfaceKeys))
            {
                dhcpRelayResults = dao.queryDhcpRelayIfCfg(interfaceKeys);
                if (!CollectionUtils.isEmpty(dhcpRelayResults))
                {
                    // Gateway, server and source-option addresses are queried only when at least
                    // one relay record was found.
                    Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs =
                            dao.queryDhcpRelayGiaddrs(interfaceKeys);
                    
                    // 查询DHCP服务器地址
                    Collection<DhcpRelayServerAddr> dhcpRelayServerAddrs =
                            dao.queryDhcpRelayServerAddrs(interfaceKeys);
                    
                    // 查询报文源地址
                    Collection<DhcpRelaySourceOptAddr> sourceOptAddrs =
                            dao.queryRelaySourceOptAddrs(interfaceKeys);
                    // Each relay record is compared against every fetched row, so the work grows
                    // with relays times rows. The add* calls append to whatever the record already
                    // holds instead of replacing it.
                    for(DhcpRelayIfCfg dhcpRealyIfcfg : dhcpRelayResults){
                        if(!CollectionUtils.isEmpty(dhcpRelayGiaddrs)){
                            for(DhcpRelayGiaddr dhcpGiaddr : dhcpRelayGiaddrs){
                                // intValue() compares the numeric values. Comparing the Integer
                                // objects with == would compare references, which only coincide
                                // for cached small values.
                                if(dhcpGiaddr.getDevID().intValue() == dhcpRealyIfcfg.getDevID().intValue() &&
                                        dhcpGiaddr.getVrID().intValue() == dhcpRealyIfcfg.getVrID().intValue() &&
                                        dhcpGiaddr.getInterfaceName().equals(dhcpRealyIfcfg.getInterfaceName())){
                                    dhcpRealyIfcfg.addDhcpRelayGiaddrs(Arrays.asList(dhcpGiaddr));
                                }
                            }
                        }
                        
                        if(!CollectionUtils.isEmpty(dhcpRelayServerAddrs)){
                            for(DhcpRelayServerAddr dhcpServer : dhcpRelayServerAddrs){
                                if(dhcpServer.getDevID().intValue() == dhcpRealyIfcfg.getDevID().intValue() &&
                                        dhcpServer.getVrID().intValue() == dhcpRealyIfcfg.getVrID().intValue() &&
                                        dhcpServer.getInterfaceName().equals(dhcpRealyIfcfg.getInterfaceName())){
                                    dhcpRealyIfcfg.addDhcpRelayServerAddrs(Arrays.asList(dhcpServer));
                                }
                            }
                        }
                        
                        if(!CollectionUtils.isEmpty(sourceOptAddrs)){
                            for(DhcpRelaySourceOptAddr sourceIp : sourceOptAddrs){
                                if(sourceIp.getDevID().intValue() == dhcpRealyIfcfg.getDevID().intValue() &&
                                        sourceIp.getVrID().intValue() == dhcpRealyIfcfg.getVrID().intValue() &&
                                        sourceIp.getInterfaceName().equals(dhcpRealyIfcfg.getInterfaceName())){
                                    dhcpRealyIfcfg.addDhcpRelaySourceOptAddrs(Arrays.asList(sourceIp));
                                }
                            }
                        }
                    }
                    
                    // Option 82, option 82 format and DHCP interface rows are loaded only when
                    // relay records exist; otherwise these lists stay empty and their loops below
                    // do nothing.
                    opt82Intfs = dao.queryDhcpOption82Intf(interfaceKeys);
                    opt82Formates = dao.queryDhcpOption82Formates(interfaceKeys);
                    dhcpInterface = dao.queryDhcpInterface(interfaceKeys);
                }
            }
   
            // Second pass: for every member interface of every VPN, each matching relay, option
            // 82, format and DHCP interface record becomes a key reference on that VPN.
            for (L3vpnInstance l3vpn : l3vpns)
            {
                if(!CollectionUtils.isEmpty(l3vpn.getL3vpnIfs())){
                    for(L3vpnIf l3vpnIf : l3vpn.getL3vpnIfs()){
                        // The same relay record can be attached to more than one VPN if their
                        // member interfaces carry the same devID, vrID and name.
                        for(DhcpRelayIfCfg dhcpRealyIfcfg : dhcpRelayResults){
                          if(dhcpRealyIfcfg.getInterfaceName().equals(l3vpnIf.getIfName()) &&
                                  dhcpRealyIfcfg.getDevID().intValue() == l3vpnIf.getDevID().intValue() &&
                                  dhcpRealyIfcfg.getVrID().intValue() == l3vpnIf.getVrID().intValue()){
                              l3vpn.addKeyRefMo(dhcpRealyIfcfg);
                          }
                        }
                        
                        // Option 82 rows are matched on getIfName(), whereas relay and DHCP
                        // interface rows use getInterfaceName().
                        for(DhcpOpt82Intf opt82 : opt82Intfs){
                            if(opt82.getIfName().equals(l3vpnIf.getIfName()) &&
                                    opt82.getDevID().intValue() == l3vpnIf.getDevID().intValue() &&
                                    opt82.getVrID().intValue() == l3vpnIf.getVrID().intValue()){
                                l3vpn.addKeyRefMo(opt82);
                            }
                          }
                        
                        for(DhcpIntfOpt82Formate opt82Format : opt82Formates){
                            if(opt82Format.getIfName().equals(l3vpnIf.getIfName()) &&
                                    opt82Format.getDevID().intValue() == l3vpnIf.getDevID().intValue() &&
                                    opt82Format.getVrID().intValue() == l3vpnIf.getVrID().intValue()){
                                l3vpn.addKeyRefMo(opt82Format);
                            }
                         }
                    
                        // Matched on devID, vrID and name just like the relay records above.
                        for(DhcpInterface interFace : dhcpInterface){
                            if(interFace.getInterfaceName().equals(l3vpnIf.getIfName()) &&
                                    interFace.getDevID().intValue() == l3vpnIf.getDevID().intValue() &&
                                    interFace.getVrID().intValue() == l3vpnIf.getVrID().intValue()){
                                l3vpn.addKeyRefMo(interFace);
                            }
                       }
                        
                      
                    }
                }
            }
          
            // The VPN-level relay query runs even when the interface phase attached nothing.
            Collection<DhcpRelayVpnCfg> relayVpns = dao.queryDhcpRelayVpnCfgs(l3vpns);
            if (CollectionUtils.isEmpty(relayVpns))
            {
                // The returned map is empty here, but any key references added in the first phase
                // stay on the VPN instances.
                return vrfRelayVpns;
            }
            
         // 查询DHCP服务器地址
            Collection<ServerAddr> servers = dao.queryDhcpRelayServerVpnAddrs(l3vpns);
            
            // 获取L3VPN和DHCP L3VPN的对应关系
            Map<L3vpnInstance, DhcpRelayVpnCfg> vpnMap = getDhcpRelayVpnCfgMap(l3vpns, relayVpns);
            
            // 获取L3VPN和DHCP服务器地址对应关系
            Map<L3vpnInstance, Collection<ServerAddr>> serverMap = getServerAddrMap(l3vpns, servers);
              
            
            // Only VPNs with a matching relay record get a map entry, so callers must treat a
            // missing key as "no VPN-level relay".
            for (L3vpnInstance l3vpn : l3vpns)
            {
                DhcpRelayVpnCfg dhcpRelayResult = vpnMap.get(l3vpn);
                if (dhcpRelayResult != null)
                {
                    // Gets an empty list when the VPN has no server addresses, never null.
                    dhcpRelayResult.setServerAddrs(serverMap.get(l3vpn));
                    vrfRelayVpns.put(l3vpn, dhcpRelayResult);
                }
            }
        }
        catch (VMFException e)
        {
            // A failing query aborts the method; since entries are put only in the final loop, the
            // map returned below holds whatever was put before the failure.
            logger.error("DhcpService.processSAP error", e);
        }
        return vrfRelayVpns;
    }

    /**
     * Unlike the other public methods, translator failures are thrown to the caller rather than
     * logged; the context argument must be an IAsnTranslationContext.
     */
    @Override
    public QAsnDhcpRelay encodeDhcpRelayVpn(DhcpRelayVpnCfg mo, Object context) throws VMFException
    {
    
        return (QAsnDhcpRelay) new QAsnVpnDhcpRelayTranslator().encode(mo, (IAsnTranslationContext) context);
    }

    /**
     * Maps each VPN to the first relay record with the same devID and VRF name; the break means
     * later duplicates are ignored, and VPNs without a match get no entry.
     */
    private Map<L3vpnInstance, DhcpRelayVpnCfg> getDhcpRelayVpnCfgMap(
            Collection<L3vpnInstance> l3vpns, Collection<DhcpRelayVpnCfg> dhcpRelayResults)
    {
        Map<L3vpnInstance, DhcpRelayVpnCfg> dhcpRelayIfCgfMap =
                new HashMap<L3vpnInstance, DhcpRelayVpnCfg>();

        for (L3vpnInstance l3vpn : l3vpns)
        {
            for (DhcpRelayVpnCfg dhcpIfCfg : dhcpRelayResults)
            {
                // vrID is not compared; a VPN relay is identified by device and VRF name alone.
                if (l3vpn.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && l3vpn.getVrfName().equals(dhcpIfCfg.getVrfName()))
                {
                    dhcpRelayIfCgfMap.put(l3vpn, dhcpIfCfg);
                    break;
                }
            }
        }
        return dhcpRelayIfCgfMap;
    }
    
    /**
     * Groups server addresses by VPN on devID plus VRF name; every VPN receives a list, empty if
     * nothing matched.
     */
    private Map<L3vpnInstance, Collection<ServerAddr>> getServerAddrMap(
            Collection<L3vpnInstance> l3vpns, Collection<ServerAddr> dhcpRelayGiaddrs)
    {
        Map<L3vpnInstance, Collection<ServerAddr>> dhcpRelayIfCgfMap =
                new HashMap<>();

        for (L3vpnInstance l3vpn : l3vpns)
        {
            Collection<ServerAddr> giaddr =
                    new ArrayList<ServerAddr>();
            
            for (ServerAddr dhcpIfCfg : dhcpRelayGiaddrs)
            {
                if (l3vpn.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && l3vpn.getVrfName().equals(dhcpIfCfg.getVrfName()))
                {
                    giaddr.add(dhcpIfCfg);
                }
            }
            
            // Putting an empty list for unmatched VPNs lets callers set it directly without a null
            // check.
            dhcpRelayIfCgfMap.put(l3vpn, giaddr);
        }
        return dhcpRelayIfCgfMap;
    }

    // 按设备和接口名匹配服务器地址
    private Map<Interface, Collection<DhcpRelayServerAddr>> getDHCPServerAddrMap(
            Collection<Interface> ifms, Collection<DhcpRelayServerAddr> dhcpRelayServerAddr)
    {
        // Unlike getDhcpRelayServerMap, vrID is not compared here, so server rows of another vrID
        // with the same device and interface name are grouped under the same interface.
        Map<Interface, Collection<DhcpRelayServerAddr>> dhcpRelayIfCgfMap =
                new HashMap<Interface, Collection<DhcpRelayServerAddr>>();

        for (Interface ifm : ifms)
        {
            Collection<DhcpRelayServerAddr> giaddr =
                    new ArrayList<DhcpRelayServerAddr>();
            
            for (DhcpRelayServerAddr dhcpIfCfg : dhcpRelayServerAddr)
            {
                if (ifm.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && ifm.getIfName().equals(dhcpIfCfg.getInterfaceName()))
                {
                    giaddr.add(dhcpIfCfg);
                }
            }
            
            dhcpRelayIfCgfMap.put(ifm, giaddr);
        }
        return dhcpRelayIfCgfMap;
    }
    
    /**
     * Maps each interface key to the first DHCP interface row with equal devID, vrID and name;
     * keys without a match are absent.
     */
    private Map<Interface, DhcpInterface> getDhcpInterfaceMap(
            Collection<Interface> interfaceKeys, Collection<DhcpInterface> dhcpInterfaceResults)
    {
        Map<Interface, DhcpInterface> dhcpInterfaceMap =
                new HashMap<Interface, DhcpInterface>();

        for (Interface interfaceKey : interfaceKeys)
        {
            for (DhcpInterface dhcpIntface : dhcpInterfaceResults)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIntface.getDevID().intValue()
                        && interfaceKey.getVrID().intValue() == dhcpIntface.getVrID().intValue()
                        && interfaceKey.getIfName().equals(dhcpIntface.getInterfaceName()))
                {
                    dhcpInterfaceMap.put(interfaceKey, dhcpIntface);
                    break;
                }
            }
        }
        return dhcpInterfaceMap;
    }

    /**
     * Groups gateway address rows by interface on devID, vrID and name; every key receives a list,
     * empty if none matched.
     */
    private Map<Interface, Collection<DhcpRelayGiaddr>> getDhcpRelayGiaddrMap(
            Collection<Interface> interfaceKeys, Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs)
    {
        Map<Interface, Collection<DhcpRelayGiaddr>> dhcpRelayIfCgfMap =
                new HashMap<Interface, Collection<DhcpRelayGiaddr>>();

        for (Interface interfaceKey : interfaceKeys)
        {
            Collection<DhcpRelayGiaddr> giaddr =
                    new ArrayList<DhcpRelayGiaddr>();
            
            for (DhcpRelayGiaddr dhcpIfCfg : dhcpRelayGiaddrs)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                        && interfaceKey.getIfName().equals(dhcpIfCfg.getInterfaceName()))
                {
                    giaddr.add(dhcpIfCfg);
                }
            }
            
            dhcpRelayIfCgfMap.put(interfaceKey, giaddr);
        }
        
        return dhcpRelayIfCgfMap;
    }
    
    /**
     * Same grouping as getDhcpRelayGiaddrMap but for server addresses, so every key gets a list,
     * possibly empty.
     */
    private Map<Interface, Collection<DhcpRelayServerAddr>> getDhcpRelayServerMap(
            Collection<Interface> interfaceKeys, Collection<DhcpRelayServerAddr> dhcpRelayGiaddrs)
    {
        Map<Interface, Collection<DhcpRelayServerAddr>> dhcpRelayIfCgfMap =
                new HashMap<Interface, Collection<DhcpRelayServerAddr>> ();

        for (Interface interfaceKey : interfaceKeys)
        {
            Collection<DhcpRelayServerAddr> giaddr =
                    new ArrayList<DhcpRelayServerAddr> ();
            
            for (DhcpRelayServerAddr dhcpIfCfg : dhcpRelayGiaddrs)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                        && interfaceKey.getIfName().equals(dhcpIfCfg.getInterfaceName()))
                {
                    giaddr.add(dhcpIfCfg);
                }
            }
            
            dhcpRelayIfCgfMap.put(interfaceKey, giaddr);
        }
        
        return dhcpRelayIfCgfMap;
    }
    
    /**
     * Picks at most one option 82 row per interface: the first match wins and later ones are
     * ignored.
     */
    private Map<Interface, DhcpOpt82Intf> getDhcpOpt82IntfMap(
            Collection<Interface> interfaceKeys, Collection<DhcpOpt82Intf> dhcpRelayResults)
    {
        Map<Interface, DhcpOpt82Intf> dhcpRelayIfCgfMap =
                new HashMap<Interface, DhcpOpt82Intf>();

        for (Interface interfaceKey : interfaceKeys)
        {
            for (DhcpOpt82Intf dhcpIfCfg : dhcpRelayResults)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                        && interfaceKey.getIfName().equals(dhcpIfCfg.getIfName()))
                {
                    dhcpRelayIfCgfMap.put(interfaceKey, dhcpIfCfg);
                    break;
                }
            }
        }
        return dhcpRelayIfCgfMap;
    }
    
    /**
     * Keeps every matching option 82 format row per interface, since an interface can carry
     * several; unmatched keys get an empty list.
     */
    private Map<Interface, Collection<DhcpIntfOpt82Formate>> getDhcpIntfOpt82FormateMap(
            Collection<Interface> interfaceKeys, Collection<DhcpIntfOpt82Formate> dhcpRelayGiaddrs)
    {
        Map<Interface, Collection<DhcpIntfOpt82Formate>> dhcpRelayIfCgfMap =
                new HashMap<Interface, Collection<DhcpIntfOpt82Formate>> ();

        for (Interface interfaceKey : interfaceKeys)
        {
            Collection<DhcpIntfOpt82Formate> giaddr =
                    new ArrayList<DhcpIntfOpt82Formate> ();
            
            for (DhcpIntfOpt82Formate dhcpIfCfg : dhcpRelayGiaddrs)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                        && interfaceKey.getIfName().equals(dhcpIfCfg.getIfName()))
                {
                    giaddr.add(dhcpIfCfg);
                }
            }
            
            dhcpRelayIfCgfMap.put(interfaceKey, giaddr);
        }
        
        return dhcpRelayIfCgfMap;
    }
    
    /**
     * Groups source-option address rows per interface on devID, vrID and name; every key gets a
     * list.
     */
    private Map<Interface, Collection<DhcpRelaySourceOptAddr>> getSourceOptAddrsMap(
            Collection<Interface> interfaceKeys, Collection<DhcpRelaySourceOptAddr> dhcpRelayGiaddrs)
    {
        Map<Interface, Collection<DhcpRelaySourceOptAddr>> dhcpRelayIfCgfMap =
                new HashMap<Interface, Collection<DhcpRelaySourceOptAddr>> ();

        for (Interface interfaceKey : interfaceKeys)
        {
            Collection<DhcpRelaySourceOptAddr> giaddr =
                    new ArrayList<DhcpRelaySourceOptAddr> ();
            
            for (DhcpRelaySourceOptAddr dhcpIfCfg : dhcpRelayGiaddrs)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                        && interfaceKey.getIfName().equals(dhcpIfCfg.getInterfaceName()))
                {
                    giaddr.add(dhcpIfCfg);
                }
            }
            
            dhcpRelayIfCgfMap.put(interfaceKey, giaddr);
        }
        
        return dhcpRelayIfCgfMap;
    }
    
    /**
     * For each VPN and its interfaces, loads the interface relay records and adds them and their
     * option 82 and DHCP interface records to the transaction under the VPN. In VMF UNDEPLOY it
     * also resets the deploy status of DB records that the device query did not return.
     */
    @Override
    public void processDhcpToL3vpn(Map<L3vpnInstance, Collection<Interface>> vrf2Sap, Object objContext)
    {
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        Context cxt = context.getTransactionContext();
        try
        {
            // The try encloses the whole loop, so a VMFException for one VPN also stops processing
            // of every later VPN.
            for (Map.Entry<L3vpnInstance, Collection<Interface>> entry : vrf2Sap.entrySet())
            {
                Collection<Interface> interfaceKeys = entry.getValue();
                // A DAO is looked up again for every VPN entry.
                DhcpDao dao =
                        (DhcpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class);
                Collection<DhcpRelayIfCfg> dhcpRelayResults = dao.queryDhcpRelayIfCfg(interfaceKeys);

                // VPNs whose interfaces have no relay records are skipped before any further query
                // runs.
                if (CollectionUtils.isEmpty(dhcpRelayResults))
                {
                    continue;
                }     
                
                // Stays null except in the VMF UNDEPLOY path; postUnDeployDhcpRelay relies on this
                // to know whether anything must be removed.
                Collection<DhcpRelayIfCfg> dhcpRelayDevs = null;
                Map<Interface, DhcpRelayIfCfg> ifCfgMap;
                
                // In VMF UNDEPLOY, only the records returned by Utility.queryDhcpRelaysFromDev are
                // sent through the normal path. The DB records not among them are handled
                // afterwards by postUnDeployDhcpRelay.
                if(EOperationType.UNDEPLOY.equals(context.getOperType()) && Utility.isVmf()){
                    dhcpRelayDevs = Utility.queryDhcpRelaysFromDev(dhcpRelayResults);
                    ifCfgMap = getDhcpRelayIfCfgMap(interfaceKeys, dhcpRelayDevs);
                }else{
                    ifCfgMap = getDhcpRelayIfCfgMap(interfaceKeys, dhcpRelayResults);
                }
                // processDhcp must run first: postUnDeployDhcpRelay removes entries from
                // dhcpRelayResults, which should not happen before the map is built.
                processDhcp(context, cxt, entry, dao, ifCfgMap);
                postUnDeployDhcpRelay(entry, context, dhcpRelayResults, dhcpRelayDevs);
            }
        }
        catch (VMFException e)
        {
            logger.error("DhcpService.processSAP error", e);
        }
    }

    /**
     * Loads every child table for interfaces that have a relay record, fills the relay records,
     * and adds them with their option 82 and DHCP interface records to the transaction under the
     * VPN instance.
     */
    private void processDhcp(IAsnTranslationContext context, Context cxt,
            Map.Entry<L3vpnInstance, Collection<Interface>> entry, DhcpDao dao,
            Map<Interface, DhcpRelayIfCfg> ifCfgMap) throws VMFException
    {
        // All queries use ifCfgMap.keySet(), so interfaces without a relay record do not widen the
        // queries.
        Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs =
                dao.queryDhcpRelayGiaddrs(ifCfgMap.keySet());
        
        // 查询DHCP服务器地址
        Collection<DhcpRelayServerAddr> dhcpRelayServerAddrs =
                dao.queryDhcpRelayServerAddrs(ifCfgMap.keySet());
        
        // 查询DHCP接口选项信息
        Collection<DhcpOpt82Intf> opt82Intfs = dao.queryDhcpOption82Intf(ifCfgMap.keySet());

        // 查询DHCP接口选项格式信息
        Collection<DhcpIntfOpt82Formate> opt82Formates =
                dao.queryDhcpOption82Formates(ifCfgMap.keySet());
        
        // 查询报文源地址
        Collection<DhcpRelaySourceOptAddr> sourceOptAddrs =
                dao.queryRelaySourceOptAddrs(ifCfgMap.keySet());
        
        // 查询DHCP Interface
        Collection<DhcpInterface> decpInterfaceResults =
                dao.queryDhcpInterface(ifCfgMap.keySet());
        
        // The grouping helpers give every key a list, so the setters below never receive null for
        // gateway, server or source-option addresses.
        Map<Interface, Collection<DhcpRelayGiaddr>> realayGiaddrMap =
                getDhcpRelayGiaddrMap(ifCfgMap.keySet(), dhcpRelayGiaddrs);
        
        Map<Interface, Collection<DhcpRelayServerAddr>> realyServerMap =
                getDhcpRelayServerMap(ifCfgMap.keySet(), dhcpRelayServerAddrs);
        
        Map<Interface, DhcpOpt82Intf> opt82IntfMap = getDhcpOpt82IntfMap(ifCfgMap.keySet(), opt82Intfs);

        Map<Interface, Collection<DhcpIntfOpt82Formate>> opt82FormateMap =
                getDhcpIntfOpt82FormateMap(ifCfgMap.keySet(), opt82Formates);
        
        Map<Interface, Collection<DhcpRelaySourceOptAddr>> sourceOptAddrsMap =
                getSourceOptAddrsMap(ifCfgMap.keySet(), sourceOptAddrs);
        
        // Built from all the VPN's interfaces rather than the relay subset; only keys present in
        // ifCfgMap are ever looked up, so the extra entries are not used.
        Map<Interface, DhcpInterface> dhcpInterfaceMap = getDhcpInterfaceMap(entry.getValue(), decpInterfaceResults);
        
        // 循环加入上下文
        for (Map.Entry<Interface, DhcpRelayIfCfg> interfaceDhcpRelayIfCfgEntry : ifCfgMap.entrySet())
        {
            // For each of the four record classes, removeKeyRef2MainMo is called on the interface
            // with the current operation type before the records are added again under the VPN.
            Utility.INSTANCE.removeKeyRef2MainMo(interfaceDhcpRelayIfCfgEntry.getKey(),
                    DhcpRelayIfCfg.class, context.getOperType());
            Utility.INSTANCE.removeKeyRef2MainMo(interfaceDhcpRelayIfCfgEntry.getKey(),
                    DhcpOpt82Intf.class, context.getOperType());
            Utility.INSTANCE.removeKeyRef2MainMo(interfaceDhcpRelayIfCfgEntry.getKey(),
                    DhcpIntfOpt82Formate.class, context.getOperType());
            Utility.INSTANCE.removeKeyRef2MainMo(interfaceDhcpRelayIfCfgEntry.getKey(),
                    DhcpInterface.class, context.getOperType());
            
            DhcpRelayIfCfg dhcpRelayResult = interfaceDhcpRelayIfCfgEntry.getValue();
            // Values come from getDhcpRelayIfCfgMap, which only stores matched records, so this
            // branch runs for every entry.
            if (dhcpRelayResult != null)
            {
                // 设置DHCP Relay Giaddr
                dhcpRelayResult.setDhcpRelayGiaddrs(realayGiaddrMap.get(interfaceDhcpRelayIfCfgEntry.getKey()));
                dhcpRelayResult.setDhcpRelayServerAddrs(realyServerMap.get(interfaceDhcpRelayIfCfgEntry.getKey()));
                dhcpRelayResult.setDhcpRelaySourceOptAddrs(sourceOptAddrsMap.get(interfaceDhcpRelayIfCfgEntry.getKey()));
                // The current interface is stored under the Interface class name immediately
                // before the relay record is added, so each add runs with its own interface in
                // that property.
                cxt.addProperty(Interface.class.getName(), interfaceDhcpRelayIfCfgEntry.getKey());
                // The VPN instance, not the interface, is passed as the final argument.
                Utility.INSTANCE.addMo2Context(cxt, context.getOperType(), DhcpRelayIfCfg.class,
                        dhcpRelayResult, entry.getKey());
                
                // 增加处理dhcpOpt82Interface表
                processDhcpOpt82(context, entry, opt82IntfMap, opt82FormateMap, interfaceDhcpRelayIfCfgEntry);
                
                // 增加处理dhcpInterface表
                processDhcpInterface(context, entry, dhcpInterfaceMap, interfaceDhcpRelayIfCfgEntry);
            }
        }
    }

    /**
     * Adds the interface's single option 82 record, if any, and each of its option 82 format
     * records to the transaction under the VPN instance.
     */
    private void processDhcpOpt82(IAsnTranslationContext context,
            Map.Entry<L3vpnInstance, Collection<Interface>> entry,
            Map<Interface, DhcpOpt82Intf> opt82IntfMap,
            Map<Interface, Collection<DhcpIntfOpt82Formate>> opt82FormateMap,
            Map.Entry<Interface, DhcpRelayIfCfg> interfaceDhcpRelayIfCfgEntry)
    {
        DhcpOpt82Intf opt82Intf = opt82IntfMap.get(interfaceDhcpRelayIfCfgEntry.getKey());
        if (null != opt82Intf)
        {
            // The transaction context comes from the translation context, the same one
            // processDhcpToL3vpn cached as cxt.
            Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                    DhcpOpt82Intf.class, opt82Intf, entry.getKey());
        }
        // An interface without format rows gets an empty list from the grouping helper, and
        // nothing is added.
        Collection<DhcpIntfOpt82Formate> opt82Formate = opt82FormateMap.get(interfaceDhcpRelayIfCfgEntry.getKey());
        if (!CollectionUtils.isEmpty(opt82Formate))
        {
            for (DhcpIntfOpt82Formate formate : opt82Formate)
            {
                Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                        DhcpIntfOpt82Formate.class, formate, entry.getKey());
            }
        }
    }

    /**
     * Adds the interface's DHCP interface record, if one matched, to the transaction under the VPN
     * instance.
     */
    private void processDhcpInterface(IAsnTranslationContext context, Map.Entry<L3vpnInstance, Collection<Interface>> entry,
            Map<Interface, DhcpInterface> dhcpInterfaceMap,
            Map.Entry<Interface, DhcpRelayIfCfg> interfaceDhcpRelayIfCfgEntry)
    {
        // 从DHCP Interface取出与接口的对应关系
        DhcpInterface dhcpInterfaceResult = dhcpInterfaceMap.get(interfaceDhcpRelayIfCfgEntry.getKey());
        // Interfaces without a DHCP interface row are silently skipped.
        if (dhcpInterfaceResult != null)
        {
            Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                    DhcpInterface.class, dhcpInterfaceResult, entry.getKey());
        }
    }

    /**
     * Runs only in UNDEPLOY when Utility.isVmf() is true. For DB relay records not returned by the
     * device query and still marked as deployed, it sets deployStatus to 0, records the DB
     * modification and marks the VPN as modified.
     */
    private void postUnDeployDhcpRelay(Map.Entry<L3vpnInstance, Collection<Interface>> entry,
            IAsnTranslationContext context, Collection<DhcpRelayIfCfg> dhcpRelayResults,
            Collection<DhcpRelayIfCfg> dhcpRelayDevs)
    {
        if(EOperationType.UNDEPLOY.equals(context.getOperType()) && Utility.isVmf()){
            if(dhcpRelayDevs != null){
                // removeAll changes the DAO's result collection in place, leaving only records not
                // in dhcpRelayDevs according to their equals().
                dhcpRelayResults.removeAll(dhcpRelayDevs);
            }
            // Uses all of the VPN's interfaces as keys, so every remaining DB record with a
            // matching interface is considered.
            Map<Interface, DhcpRelayIfCfg> mapIfDhcpRelayIf =
                    getDhcpRelayIfCfgMap(entry.getValue(), dhcpRelayResults);
            for(Interface interfaceKey : entry.getValue()){
                DhcpRelayIfCfg dhcpRelayResult = mapIfDhcpRelayIf.get(interfaceKey);
                // Only records with deployStatus 1 are reset; any other status is left as is.
                if (dhcpRelayResult != null && dhcpRelayResult.getDeployStatus()== 1)
                {
                    //说明该对象已经下发，此时需要入库，并添加事务属性
                     dhcpRelayResult.setDeployStatus(0);
                     // The DB change record lists the deployStatus property with the values 0 and
                     // 1, so the reset is written to the database with the transaction.
                     context.getTransactionContext().addDBChangeRecord(DhcpRelayIfCfg.class).addModify(dhcpRelayResult, new PropertyChangeItem("deployStatus",0,1));
                     // The L3vpnInstance change record is fetched from the transaction so the VPN
                     // can be marked as modified.
                     IMOChangeRecord<L3vpnInstance> rcd = context.getTransactionContext()
                             .addChangeRecord(L3vpnInstance.class);
                     // The reset record is attached to the VPN as a key reference so it travels
                     // with the VPN change.
                     entry.getKey().addKeyRefMo(dhcpRelayResult);
                     // A modify is added only if the VPN is not already deleted and not already
                     // modified for DhcpRelayIfCfg, so several reset records in one VPN produce
                     // one modify entry.
                     if (!rcd.isDeleted(entry.getKey())
                             && !rcd.isModified(entry.getKey(), DhcpRelayIfCfg.class.getName())) {
                         rcd.addModify(entry.getKey(), Arrays.asList(DhcpRelayIfCfg.class.getName()));
                     }
                }
            }
            return;
        }
    }

    /**
     * Maps each interface key to the first relay record with equal devID, vrID and interface name;
     * keys without a match are left out, so its keySet is the set of relay-enabled interfaces.
     */
    private Map<Interface, DhcpRelayIfCfg> getDhcpRelayIfCfgMap(
            Collection<Interface> interfaceKeys, Collection<DhcpRelayIfCfg> dhcpRelayResults)
    {
        Map<Interface, DhcpRelayIfCfg> dhcpRelayIfCgfMap = new HashMap<Interface, DhcpRelayIfCfg>();
        for (Interface interfaceKey : interfaceKeys)
        {
            for (DhcpRelayIfCfg dhcpIfCfg : dhcpRelayResults)
            {
                if (interfaceKey.getDevID().intValue() == dhcpIfCfg.getDevID().intValue()
                        && interfaceKey.getVrID().intValue() == dhcpIfCfg.getVrID().intValue()
                        && interfaceKey.getIfName().equals(dhcpIfCfg.getInterfaceName()))
                {
                    dhcpRelayIfCgfMap.put(interfaceKey, dhcpIfCfg);
                    // Stopping at the first match keeps one record per interface even if the query
                    // returned duplicates.
                    break;
                }
            }
        }
        return dhcpRelayIfCgfMap;
    }

    /**
     * Interface counterpart of processDhcpToL3vpn: loads relay records and their children for the
     * given interfaces and adds them to the transaction under each interface, without any
     * removeKeyRef2MainMo calls or undeploy handling.
     */
    @Override
    public void processDhcpToIfm(Collection<Interface> interfaceKeys, Object objContext)
    {
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        try
        {
            DhcpDao dao =
                    (DhcpDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class);
            // No relay records means no further queries and no context changes.
            Collection<DhcpRelayIfCfg> dhcpRelayResults = dao.queryDhcpRelayIfCfg(interfaceKeys);
            if (CollectionUtils.isEmpty(dhcpRelayResults))
            {
                return;
            }

            // Only interfaces with a relay record become keys for the child queries below.
            Map<Interface, DhcpRelayIfCfg> ifCfgMap =
                    getDhcpRelayIfCfgMap(interfaceKeys, dhcpRelayResults);

            // These five queries run once for all relay-enabled interfaces.
            Collection<DhcpRelayGiaddr> dhcpRelayGiaddrs =
                    dao.queryDhcpRelayGiaddrs(ifCfgMap.keySet());
            
            // 查询DHCP服务器地址
            Collection<DhcpRelayServerAddr> dhcpRelayServerAddrs =
                    dao.queryDhcpRelayServerAddrs(ifCfgMap.keySet());
            
            // 查询DHCP接口选项信息
            Collection<DhcpOpt82Intf> opt82Intfs = dao.queryDhcpOption82Intf(ifCfgMap.keySet());
            
            // 查询DHCP接口选项格式信息
            Collection<DhcpIntfOpt82Formate> opt82Formates = dao.queryDhcpOption82Formates(ifCfgMap.keySet());
            
            // 查询报文源地址
            Collection<DhcpRelaySourceOptAddr> sourceOptAddrs =
                    dao.queryRelaySourceOptAddrs(ifCfgMap.keySet());
            
            Map<Interface, Collection<DhcpRelayGiaddr>> realayGiaddrMap =
                    getDhcpRelayGiaddrMap(ifCfgMap.keySet(), dhcpRelayGiaddrs);
            
            Map<Interface, Collection<DhcpRelayServerAddr>> realyServerMap =
                    getDhcpRelayServerMap(ifCfgMap.keySet(), dhcpRelayServerAddrs);
            
            Map<Interface, DhcpOpt82Intf> opt82IntfMap = getDhcpOpt82IntfMap(ifCfgMap.keySet(), opt82Intfs);
            
            Map<Interface, Collection<DhcpIntfOpt82Formate>> opt82FormateMap =
                    getDhcpIntfOpt82FormateMap(ifCfgMap.keySet(), opt82Formates);
            
            Map<Interface, Collection<DhcpRelaySourceOptAddr>> sourceOptAddrsMap =
                    getSourceOptAddrsMap(ifCfgMap.keySet(), sourceOptAddrs);
            
            // Each relay-enabled interface is processed on its own; its records are added with the
            // interface as the final argument.
            for (Map.Entry<Interface, DhcpRelayIfCfg> interfaceDhcpRelayIfCfgEntry : ifCfgMap.entrySet())
            {
                DhcpRelayIfCfg dhcpRelayResult = interfaceDhcpRelayIfCfgEntry.getValue();
                if (dhcpRelayResult != null)
                {
                    // 设置DHCP Relay Giaddr
                    dhcpRelayResult.setDhcpRelayGiaddrs(realayGiaddrMap.get(interfaceDhcpRelayIfCfgEntry.getKey()));
                    dhcpRelayResult.setDhcpRelayServerAddrs(realyServerMap.get(interfaceDhcpRelayIfCfgEntry.getKey()));
                    dhcpRelayResult.setDhcpRelaySourceOptAddrs(sourceOptAddrsMap.get(interfaceDhcpRelayIfCfgEntry.getKey()));
                    // The relay record is added only after its gateway, server and source-option
                    // lists have been set.
                    Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                            DhcpRelayIfCfg.class, dhcpRelayResult, interfaceDhcpRelayIfCfgEntry.getKey());
                    
                    DhcpOpt82Intf opt82Intf = opt82IntfMap.get(interfaceDhcpRelayIfCfgEntry.getKey());
                    if (null != opt82Intf)
                    {
                        // At most one option 82 record per interface, taken from the first-match
                        // map.
                        Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                                DhcpOpt82Intf.class, opt82Intf, interfaceDhcpRelayIfCfgEntry.getKey());
                    }

                    Collection<DhcpIntfOpt82Formate> opt82Formate = opt82FormateMap.get(interfaceDhcpRelayIfCfgEntry.getKey());
                    if (!CollectionUtils.isEmpty(opt82Formate))
                    {
                        for (DhcpIntfOpt82Formate formate : opt82Formate)
                        {
                            Utility.INSTANCE.addMo2Context(context.getTransactionContext(),
                                    context.getOperType(), DhcpIntfOpt82Formate.class, formate,
                                    interfaceDhcpRelayIfCfgEntry.getKey());
                        }
                    }

                    // The DHCP interface query and map are rebuilt inside the per-relay loop.
                    // Only the DHCP interface record of the current relay's interface is added,
                    // under that interface key.
                    Collection<DhcpInterface> decpInterfaceResults =
                            dao.queryDhcpInterface(interfaceKeys);
                    // When the query returns nothing, no DHCP interface record is added for this
                    // relay.
                    if(!CollectionUtils.isEmpty(decpInterfaceResults)){
                        Map<Interface, DhcpInterface> dhcpInterfaceMap =
                                getDhcpInterfaceMap(interfaceKeys, decpInterfaceResults);
                        // Both maps are keyed by instances from the caller's collections, so the
                        // key comparison below pairs the DHCP interface row with the current
                        // relay's interface.
                        for (Map.Entry<Interface, DhcpInterface> interfaceDhcpInterfaceEntry : dhcpInterfaceMap.entrySet())
                        {
                            DhcpInterface dhcpInterfaceResult = interfaceDhcpInterfaceEntry.getValue();
                            // Rows belonging to other interfaces are skipped here; they are
                            // handled when their own relay entry is reached.
                            if (dhcpInterfaceResult != null
                                    && interfaceDhcpInterfaceEntry.getKey().equals(interfaceDhcpRelayIfCfgEntry.getKey()))
                            {
                                Utility.INSTANCE.addMo2Context(context.getTransactionContext(), context.getOperType(),
                                        DhcpInterface.class, dhcpInterfaceResult, interfaceDhcpRelayIfCfgEntry.getKey());
                            }
                        }
                    }
                }
            }
        }
        catch (VMFException e)
        {
            // A failing query ends the method; records added to the context before the failure
            // remain there.
            logger.error("DhcpService.processSAP error", e);
        }
    }

}
