/*
 * Reports IP-layer changes on interfaces of any type. getChangeRecords gathers modified interfaces
 * that share both device ID and name with any changed IPv4 or IPv6 address. It also adds created
 * interfaces that already carry at least one address, and a HashSet merges duplicates. The
 * QAsnGetIPInterfaceTranslator is handed to the base constructor, and the overridden sendReport
 * sends the report through sendNotification with fixed arguments.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_ip_link_op.QAsnIPInterfaceChangeRpt;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnGetIPInterfaceTranslator;

import java.util.Collection;
import java.util.HashSet;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 *  IP层信息变更上报<br>
 */
public class QAsnIPInterfaceChangeRptNotify  extends AbstractQAsnRptNotify
{
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnIPInterfaceChangeRptNotify.class);
    
    /**
     * 构造方法
     */
    public QAsnIPInterfaceChangeRptNotify()
    {
        super(Interface.class, new QAsnIPInterfaceChangeRpt(), 
                new QAsnGetIPInterfaceTranslator(), InterfaceType.BOTH, 
                11536107, true);
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context trans)
    {
        // A HashSet keeps an interface matched by several addresses only once, as decided by VmfMO
        // equals and hashCode.
        Collection<VmfMO> changeMos = new HashSet<VmfMO>();

        Collection<Interface> interfaces = 
                trans.getChangeRecord(Interface.class).getModifies();
        // getAllChanges takes every kind of address change, not just modifications.
        Collection<Ipv4Address> ipv4Addresses = trans.getChangeRecord(Ipv4Address.class).getAllChanges();
        Collection<Ipv6Address> ipv6Addresses = trans.getChangeRecord(Ipv6Address.class).getAllChanges();

        if (!CollectionUtils.isEmpty(ipv4Addresses))
        {
            // Every address is compared with every modified interface, so the cost grows with
            // addresses times interfaces. An address change whose interface was not itself
            // modified in this transaction is not reported by this loop.
            ipv4Addresses.forEach(ipv4Address -> {
                interfaces.forEach(ifm -> {
                    if(ipv4Address.getDevID().equals(ifm.getDevID())
                            && ipv4Address.getIfName().equals(ifm.getIfName()))
                    {
                        changeMos.add(ifm);
                    }
                });
            });
        }

        if (!CollectionUtils.isEmpty(ipv6Addresses))
        {
            ipv6Addresses.forEach(ipv6Address -> {
                interfaces.forEach(ifm -> {
                    if(ipv6Address.getDevID().equals(ifm.getDevID())
                            && ipv6Address.getIfName().equals(ifm.getIfName()))
                    {
                        changeMos.add(ifm);
                    }
                });
            });
        }

        Collection<VmfMO> createIfms = trans.<VmfMO>getChangeRecord(getClazz()).getCreates();
        LOGGER.info("createIfms. ifm is : {}", createIfms);
        // Created interfaces count only when they hold an IPv4 or IPv6 address; a created
        // interface with no addresses is left out.
        for(VmfMO inf : createIfms)
        {
            if (!CollectionUtils.isEmpty(((Interface)inf).getIpv4Addresss())
                    || !CollectionUtils.isEmpty(((Interface)inf).getIpv6Addresss()))
            {
                LOGGER.info("interfaces.ip has Changed");
                changeMos.add(inf);
            }
        }
        return changeMos;
    }

    @Override
    protected FStruct getResultAsn()
    {
        return ((QAsnIPInterfaceChangeRpt)rptAsn).lstIpInterface;
    }

    @Override
    protected void sendReport()
    {
        LOGGER.debug("sendReport to 99. rptAsn is {}", rptAsn);
        // The base sendReport is not called; the fixed character and byte arguments are passed
        // unchanged along with eventId.
        sendNotification(rptAsn, 'c',
                (byte) 7, eventId);
    }
    
}
