/*
 * Reads IP address records from the VMF database, either by address strings across the IPv4 and
 * IPv6 tables or as IPv4 addresses belonging to given interfaces. Each query builds template
 * objects that carry only the key fields and passes them to queryByFields. Empty input or a
 * VMFException yields an empty list.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.AbstractIpAddress;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class IpAddressBusiness {

    private static final Logger LOGGER = LoggerFactory.getLogger(IpAddressBusiness.class);

    private IpAddressBusiness() {
    }

    /**
     * Every string goes into both an IPv4 and an IPv6 template, because the address family is not
     * checked. The result lists IPv4 matches before IPv6 ones. A failure in either query discards
     * both and returns an empty list.
     */
    public static Collection<AbstractIpAddress> queryIpAddressesDetailByIps(Collection<String> ipList) {
        if (CollectionUtils.isEmpty(ipList)) {
            return Collections.emptyList();
        }

        Collection<Ipv4Address> ipv4Mos = new ArrayList<>(ipList.size());
        Collection<Ipv6Address> ipv6Mos = new ArrayList<>(ipList.size());
        for (String ipAddr : ipList) {
            Ipv4Address v4index = new Ipv4Address();
            v4index.setIpAddr(ipAddr);
            ipv4Mos.add(v4index);

            Ipv6Address v6index = new Ipv6Address();
            v6index.setIpAddr(ipAddr);
            ipv6Mos.add(v6index);
        }

        Collection<AbstractIpAddress> ipAddrList = new ArrayList<>();

        // Uses the extend DAO for the VMF database, cast to InterfaceDao.
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        String[] fieldNames = {"ipAddr"};
        try {
            // query list by ipv4 addr
            Collection<Ipv4Address> ipv4Infors = dao.queryByFields(Ipv4Address.class, fieldNames, ipv4Mos, false);
            ipAddrList.addAll(ipv4Infors);

            // query list by ipv6 addr
            Collection<Ipv6Address> ipv6Infors = dao.queryByFields(Ipv6Address.class, fieldNames, ipv6Mos, false);
            ipAddrList.addAll(ipv6Infors);
        } catch (VMFException e) {
            LOGGER.debug("query queryInterfaceInfoListByIP is fail: " + e);
            return Collections.emptyList();
        }

        return ipAddrList;
    }

    /**
     * Matches IPv4 records whose device ID, VR ID and interface name all equal those of some given
     * interface. Other interface fields are ignored.
     */
    public static Collection<Ipv4Address> queryIpv4AddressesByInterfaces(Collection<Interface> interfaces) {
        if (CollectionUtils.isEmpty(interfaces)) {
            return Collections.emptyList();
        }

        List<Ipv4Address> ipv4AddressList = new ArrayList<>(interfaces.size());
        for (Interface inf : interfaces) {
            Ipv4Address ipv4Address = new Ipv4Address();
            ipv4Address.setDevID(inf.getDevID());
            ipv4Address.setVrID(inf.getVrID());
            ipv4Address.setIfName(inf.getIfName());
            ipv4AddressList.add(ipv4Address);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "vrID", "ifName"};
        try {
            // On VMFException the error is logged and control falls through to the empty list
            // below.
            return dao.queryByFields(Ipv4Address.class, fieldNames, ipv4AddressList, false);
        } catch (VMFException e) {
            LOGGER.error("InterfaceConflictChecker checkIPv4Exist is fail: " + e);
        }

        return Collections.emptyList();
    }
}
