/*
 * Turns interface FDNs or index interfaces into fully loaded Interface objects. It groups them on
 * a type code derived from the interface name and hands each group to the adapter that
 * QAsnGetSapFactory picks for that code. Results from all groups are merged into one list, and
 * each result with an FDN is then post-processed. Its IPv4 addresses are sorted, and its
 * ServicePoint and EthSubIf references are restored from the matching input interface when the
 * counts differ. Its ATM PVCs and PVPs are added as reference objects of their ATM interface. The
 * shorter queryByInterface overloads default the context to null and needRefMo to true.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.util.CollectionUtils;

public class QAsnGetSap
{
    private static final InterfaceFdnParser INTERFACE_FDN_PARSER = new InterfaceFdnParser();

    /**
     * Each key's FDN string is parsed into an index Interface; the list keeps the keys' order
     * before all of them are queried together.
     */
    public Collection<Interface> query(List<QAsnUniResID> keys) throws VMFException
    {
        List<Interface> lstIndex = new ArrayList<Interface>(keys.size());
        for(QAsnUniResID res : keys)
        {
            Interface mo = INTERFACE_FDN_PARSER.getIndexMo(StringUtil.globalString(res.strFDN));
            lstIndex.add(mo);
        }
        return queryByInterface(lstIndex);
    }
    
    /**
     * 基于索引查询Interface及其详细信息
     * @param lstIndex List<Interfaces>
     * @return list<Interfaces>
     * @throws VMFException VMFException
     */
    public static Collection<Interface> queryByInterface(Collection<Interface> lstIndex) throws VMFException
    {
        return queryByInterface(lstIndex, null, true);
    }
    
    public static Collection<Interface> queryByInterface(Collection<Interface> lstIndex, IAsnTranslationContext context) throws VMFException
    {
        return queryByInterface(lstIndex, context, true);
    }
    
    public static Collection<Interface> queryByInterface(Collection<Interface> lstIndex, boolean needRefMo) throws VMFException
    {
        return queryByInterface(lstIndex, null, needRefMo);
    }
    
    public static Collection<Interface> queryByInterface(Collection<Interface> lstIndex, IAsnTranslationContext context, boolean needRefMo) throws VMFException
    {
        Map<Integer, List<Interface>> mapTypeAndKeyLst = new HashMap<>();
        List<Interface> result = new ArrayList<>();
        
        // Null or empty input returns an empty mutable list without consulting any adapter.
        if(CollectionUtils.isEmpty(lstIndex))
        {
            return result;
        }
        
        //防止加载子接口信息时，丢失子接口所属父接口
        Map<String, Interface> oldList = new HashMap<>();
        for(Interface ifs : lstIndex)
        {
            // The type code comes only from the interface name, not from any other field of the
            // index object.
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifs.getIfName());
            
            //子接口默认为以太网子接口
            if((65543 == type) && ifs.getIfName().contains("."))
            {
                // A name containing a dot with code 65543 is regrouped under 65560, which the
                // factory routes to atmSap regardless of the PWE3 context property.
                type = 65560;
            }
            
            // addMo also records the input under its FDN in oldList, so its references can be
            // restored after the adapter query.
            addMo(type, ifs, mapTypeAndKeyLst, oldList);
        }
        
        // One adapter call per distinct type code; HashMap iteration gives the groups no fixed
        // order in the result.
        for(Map.Entry<Integer, List<Interface>> it : mapTypeAndKeyLst.entrySet())
        {
            IQAsnGetSap sapAdaptor = QAsnGetSapFactory.getInstance().getSapAdaptor(it.getKey(), context);
            Collection<Interface> ifs = sapAdaptor.getSapDetailInfo(it.getValue(), context, needRefMo);
            addIfmKeyRefMo(oldList, ifs);
            result.addAll(ifs);
        }
        return result;
    }

    /**
     * 将原始接口上的ServicePoint和EthSubIf参考数据补充到查询结果中，防止遗漏数据
     * @param oldList oldList
     * @param ifs ifs
     */
    private static void addIfmKeyRefMo(Map<String, Interface> oldList, Collection<Interface> ifs)
    {
        for(Interface inter : ifs)
        {
            // Results without an FDN skip all post-processing, including IPv4 sorting and ATM
            // references.
            if(inter.getFdn() == null)
            {
                continue;
            }
            
            // 子接口IPV4地址排序
            sortIPv4Address(inter);
            
            Interface oldIf = oldList.get(inter.getFdn());
            
            // 保存servicePpoint
            if(null != oldIf && inter.getFdn().equals(oldIf.getFdn()) && inter.getKeyRefMos(ServicePoint.class).size() != oldIf.getKeyRefMos(ServicePoint.class).size())
            {
                for(ServicePoint servicePoint : oldIf.getKeyRefMos(ServicePoint.class))
                {
                    inter.addKeyRefMo(servicePoint);
                }
            }
            // Same restoration rule, applied to EthSubIf references.
            if(null != oldIf && inter.getFdn().equals(oldIf.getFdn()) && inter.getKeyRefMos(EthSubIf.class).size() != oldIf.getKeyRefMos(EthSubIf.class).size())
            {
                for(EthSubIf subIf : oldIf.getKeyRefMos(EthSubIf.class))
                {
                    inter.addKeyRefMo(subIf);
                }
            }
            
            // 添加ATM的pvc和pvp参考数据
            addAtmIfm(inter);
        }
    }

    /**
     * add atm sub interface refMos
     * @param inter inter
     */
    private static void addAtmIfm(Interface inter)
    {
        // The returned list is iterated directly, so getKeyRefMos must not return null here.
        List<AtmInterface> atmInterfaces = inter.getKeyRefMos(AtmInterface.class);
        for(AtmInterface atmInterface : atmInterfaces)
        {
            // pvc
            Collection<AtmPvc> atmPvcs = atmInterface.getAtmPvcs();
            // Each PVC and PVP is attached to its own ATM interface, not to the parent interface.
            if(!CollectionUtils.isEmpty(atmPvcs))
            {
                for(AtmPvc atmPvc : atmPvcs)
                {
                    atmInterface.addKeyRefMo(atmPvc);
                }
            }
            
            // pvp
            Collection<AtmPvp> atmPvps = atmInterface.getAtmPvps();
            if(!CollectionUtils.isEmpty(atmPvps))
            {
                for(AtmPvp atmPvp : atmPvps)
                {
                    atmInterface.addKeyRefMo(atmPvp);
                }
            }
        }
    }

    /**
     * sort ipv4 address
     * @param inf inf
     */
    private static void sortIPv4Address(Interface inf)
    {
        if(inf.getIpv4Addresss() == null)
        {
            return;
        }
        
        // The TreeSet orders addresses by ComparatorToIpv4Addr and keeps only one of any addresses
        // that comparator ranks as equal.
        Set<Ipv4Address> ips = new TreeSet<Ipv4Address>(new Ipv4Address.ComparatorToIpv4Addr());
        ips.addAll(inf.getIpv4Addresss());
        List<Ipv4Address> infAddr = new ArrayList<Ipv4Address>(ips.size());
        for(Ipv4Address addr : ips)
        {
            if(addr == null)
            {
                continue;
            }
            infAddr.add(addr);
        }
        // The sorted copy replaces the interface's address list.
        inf.setIpv4Addresss(infAddr);
    }

    private static void addMo(Integer type, Interface mo, Map<Integer, List<Interface>> mapTypeAndKeyLst, Map<String, Interface> oldList)
    {
        // Appends to the list for this type code, creating the list on first use.
        if(mapTypeAndKeyLst.containsKey(type))
        {
           List<Interface> ifs = mapTypeAndKeyLst.get(type);
           ifs.add(mo);
        }
        else
        {
            List<Interface> ifs = new ArrayList<Interface>();
            ifs.add(mo);
            mapTypeAndKeyLst.put(type, ifs);
        }
        
        // Inputs whose FDN StringUtil.isEmpty rejects are still queried but cannot have their
        // references restored.
        if(!StringUtil.isEmpty(mo.getFdn()))
        {
            oldList.put(mo.getFdn(), mo);
        }
    }
}
