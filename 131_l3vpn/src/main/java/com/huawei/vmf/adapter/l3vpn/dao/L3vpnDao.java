/*
 * Runs L3VPN-specific database lookups on top of DefaultDao. Each method builds key or filter
 * objects from the MOs it is given, then runs them either through queryByKey or queryByFields, or
 * through an SQLHelper query filtered on named properties. Callers get an instance from
 * newInstance, which asks DaoFactory for the extended DAO bound to the VMF database. Four of the
 * query methods return an empty result at once for null or empty input, without reaching the
 * database.
 */
package com.huawei.vmf.adapter.l3vpn.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnLoopback;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.common.L3vpnConstant;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

/**
 * L3vpn DAO
 * 
 */
public class L3vpnDao extends DefaultDao
{
    public L3vpnDao(SessionFactory sf, RelationMetaMgr relationMgr)
    {
        super(sf, relationMgr);
    }
    
    /**
     * retrieve new instance of current DAO class.
     * 
     * @return the DAO instance
     */
    public static L3vpnDao newInstance()
    {
        // The factory result is cast to L3vpnDao, so if any other type were returned for this
        // class, the cast would throw ClassCastException.
        return (L3vpnDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, L3vpnDao.class);
    }
    
    public Collection<BgpPeer> queryBgpPeerByGroupName(BgpPeerGroup peerGroup) throws VMFException
    {
        // The values of these four properties are read from the single group (wrapped in a list)
        // in the order given here, then passed to initQueryByField as the filter on BgpPeer.
        String[] filterNames = new String[] {"devID", "vrID", "vrfName", "groupName"};
        Object[][] values = SQLHelper.getPropertyValues(BgpPeerGroup.class, filterNames, Arrays.asList(peerGroup));
        
        SQLHelper sql = SQLHelper.query(BgpPeer.class, getSf());
        sql.initQueryByField(BgpPeer.class, filterNames, values);
        sql.selectAll(BgpPeer.class);
        Collection<BgpPeer> result = executeQuery(BgpPeer.class, sql, true, false);
        
        return result;
    }
    
    /**
     * queryByKey can't query super class, so use this method query L3vpnIf join query Interface
     * 
     * @param ifNames
     * @return the bound L3vpnIf records
     * @throws VMFException
     */
    public Collection<L3vpnIf> queryBindVrfIf(Collection<L3vpnIf> ifNames) throws VMFException
    {
        // Only devID, vrID and ifName are read from each input object, so a caller can pass
        // L3vpnIf objects that hold just those keys.
        String[] filterNames = new String[] {"devID", "vrID", "ifName"};
        Object[][] values = SQLHelper.getPropertyValues(L3vpnIf.class, filterNames, ifNames);
        
        // 基于父类方法(eg. Interface)查询子类对象(L3vpnIf)需要写入此类
        SQLHelper sql = SQLHelper.query(L3vpnIf.class, getSf());
        sql.initQueryByField(L3vpnIf.class, filterNames, values);
        sql.selectAll(L3vpnIf.class);
        Collection<L3vpnIf> result = executeQuery(L3vpnIf.class, sql, false, false);
        
        return result;
    }
    
    public List<L3vpnInstance> queryL3vpnInstanceByFdns(List<String> fdns) throws VMFException
    {
        if (CollectionUtils.isEmpty(fdns))
        {
            return Collections.emptyList();
        }
        // Each FDN string is parsed into an L3vpnInstance index MO, and those MOs are then used as
        // the keys for queryByKey.
        IFdnParser<L3vpnInstance> fdnParser = new L3vpnInstanceFdnParser();
        List<L3vpnInstance> l3vpnInstanceList = new ArrayList<L3vpnInstance>(fdns.size());
        for (String fdn : fdns)
        {
            L3vpnInstance mo = fdnParser.getIndexMo(fdn);
            l3vpnInstanceList.add(mo);
        }
        // The result is copied into a new ArrayList because queryByKey returns a Collection, while
        // this method returns a List.
        List<L3vpnInstance> resultList = new ArrayList<>();
        resultList.addAll(queryByKey(L3vpnInstance.class, l3vpnInstanceList, true));
        
        return resultList;
    }
    
    public Collection<PeerAF> queryPeerAFByPeer(BgpPeer peer) throws VMFException
    {
        // Reflection lets a constant added to AF_TYPE_ENUM be picked up without changing this
        // method. Each key copies devID, vrID and vrfName from the peer, and takes its remote
        // address from getPeerAddr.
        Collection<PeerAF> key = new LinkedList<PeerAF>();
        // one key per public static final Integer constant of AF_TYPE_ENUM
        for (Field f : BgpVrfAF.AF_TYPE_ENUM.class.getFields())
        {
            // Only fields whose declared type is Integer pass this test; a field declared as
            // primitive int has type int.class and is skipped.
            if (Modifier.isPublic(f.getModifiers()) && Modifier.isStatic(f.getModifiers())
                    && Modifier.isFinal(f.getModifiers()) && f.getType().equals(Integer.class))
            {
                try
                {
                    // filter out null value
                    Integer afType = (Integer) f.get(null);
                    if (afType != null)
                    {
                        PeerAF peerAF = new PeerAF();
                        peerAF.setDevID(peer.getDevID());
                        peerAF.setVrID(peer.getVrID());
                        peerAF.setVrfName(peer.getVrfName());
                        peerAF.setAfType(afType);
                        peerAF.setRemoteAddress(peer.getPeerAddr());
                        key.add(peerAF);
                    }
                }
                catch (IllegalArgumentException e)
                {
                    // Both reflective failures are rethrown as a VMFException with the same code
                    // that wraps the cause, so callers only need to handle one exception type.
                    throw new VMFException(1107498880, e);
                }
                catch (IllegalAccessException e)
                {
                    throw new VMFException(1107498880, e);
                }
            }
        }
        return queryByKey(PeerAF.class, key, true);
    }
    
    public Collection<L3vpnIf> queryVrfSap(Collection<Interface> ifMos) throws VMFException
    {
        if (CollectionUtils.isEmpty(ifMos))
        {
            return Collections.emptyList();
        }
        String[] filterNames = new String[] {"devID", "vrID", "ifName"};
        // Property values are read through Interface.class from the given Interface MOs, while the
        // query itself is built on L3vpnIf, so the interfaces are matched on devID, vrID and
        // ifName.
        Object[][] values = SQLHelper.getPropertyValues(Interface.class, filterNames, ifMos);
        SQLHelper sql = SQLHelper.query(L3vpnIf.class, getSf());
        sql.initQueryByField(L3vpnIf.class, filterNames, values);
        sql.selectAll(L3vpnIf.class);
        // The NQ condition drops rows whose vrfName is L3vpnConstant.PUBLIC_VPN_NAME.
        sql.where(L3vpnIf.class, "vrfName", CompareOperator.NQ, L3vpnConstant.PUBLIC_VPN_NAME);
        Collection<L3vpnIf> result = executeQuery(L3vpnIf.class, sql, false, false);
        
        return result;
    }
    
    public Map<String, List<L3vpnIf>> queryVrfSapByVRFNames(Collection<L3vpnInstance> vrfs) throws VMFException
    {
        // query interface by vrf
        if (CollectionUtils.isEmpty(vrfs))
        {
            return new HashMap<String, List<L3vpnIf>>();
        }
        
        // Each VRF becomes an L3vpnIf key with only devID, vrID and vrfName set; ifName is left
        // unset.
        Collection<L3vpnIf> l3vpnIfs = vrfs.stream().map(vrf ->
        {
            L3vpnIf l3vpnIf = new L3vpnIf();
            l3vpnIf.setDevID(vrf.getDevID());
            l3vpnIf.setVrID(vrf.getVrID());
            l3vpnIf.setVrfName(vrf.getVrfName());
            return l3vpnIf;
        }).collect(Collectors.toList());
        
        Collection<L3vpnIf> queryIfs = queryByKey(L3vpnIf.class, l3vpnIfs, true);
        
        // Groups are keyed by devID and vrfName joined with no separator; for example, devID 12
        // and vrfName "vpnA" give "12vpnA". vrID is not part of the key, and a VRF with no
        // matching interfaces gets no entry.
        return queryIfs.stream()
                .collect(Collectors.groupingBy((L3vpnIf l3vpnIf) -> l3vpnIf.getDevID() + l3vpnIf.getVrfName()));
    }
    
    public Collection<L3vpnLoopback> queryDbL3vpnLoopbacks(Collection<VpnInstAF> vpnInstAFs) throws VMFException
    {
        if (CollectionUtils.isEmpty(vpnInstAFs))
        {
            return Collections.emptyList();
        }
        // Each address family becomes an L3vpnLoopback probe that copies devID, vrID, vrfName and
        // afType, and queryByFields matches loopbacks on exactly those four fields.
        List<L3vpnLoopback> l3vpnLoopbacks = new ArrayList<L3vpnLoopback>(vpnInstAFs.size());
        String fieldNames[] = new String[] {"devID", "vrID", "vrfName", "afType"};
        for (VpnInstAF vpnInstAF : vpnInstAFs)
        {
            L3vpnLoopback l3vpnLoopback = new L3vpnLoopback();
            l3vpnLoopback.setDevID(vpnInstAF.getDevID());
            l3vpnLoopback.setVrID(vpnInstAF.getVrID());
            l3vpnLoopback.setVrfName(vpnInstAF.getVrfName());
            l3vpnLoopback.setAfType(vpnInstAF.getAfType());
            l3vpnLoopbacks.add(l3vpnLoopback);
        }
        return queryByFields(L3vpnLoopback.class, fieldNames, l3vpnLoopbacks, false);
    }
}
