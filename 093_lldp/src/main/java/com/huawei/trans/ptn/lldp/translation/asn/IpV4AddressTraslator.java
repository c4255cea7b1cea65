/*
 * Turns an address auto-discovery request into IPv4 address and interface change records in the
 * transaction context. decode first runs checkIPExists, which fills checkResults with a conflict
 * check for every requested interface. It then walks each link info and each interface base info
 * inside it, finds the stored interface through its port, and builds a main address on VR 0. Each
 * address is then recorded as a delete when release mode was set through setRelease, or as a
 * create when the check found no main IP, and is otherwise kept in releaseIPAddrList. The two
 * lookup maps are rebuilt on each decode, while releaseIPAddrList is never cleared, so it grows
 * across calls on one instance.
 */
package com.huawei.trans.ptn.lldp.translation.asn;

import com.huawei.trans.asn.addreauto.AsnUniIfBaseInfo;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisReq;
import com.huawei.trans.asn.addreauto.AsnUnitLinkInfo;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IpV4AddressTraslator
        extends AbstractAsnTranslator<AsnUnitIfAddreAutoDisReq, Interface> {

    private static Logger logger = LoggerFactory.getLogger(IpV4AddressTraslator.class);

    /**
     * Maps each resolved interface to the base info it came from; stays null until decode runs,
     * and a repeated interface keeps only its last base info.
     */
    private Map<Interface, AsnUniIfBaseInfo> ifmAsnBaseInfoMap = null;

    /**
     * Maps each base info to the link info that holds it, so callers can go from an interface back
     * to its link through the two maps.
     */
    private Map<AsnUniIfBaseInfo, AsnUnitLinkInfo> uniIfbaseInfoUnitLinkInfoMap = null;

    /**
     * In release mode decode records deletions and the conflict check in checkIPExists is skipped.
     */
    private boolean isReleaseIp = false;

    /**
     * Pairs from the conflict check; an error code of 0 means the interface has no main IP yet.
     * The list is empty until a check has run.
     */
    private List<Pair<Interface, ErrorInfo>> checkResults = new ArrayList<>();

    /**
     * Addresses in create mode whose interface failed the conflict check, so no create was
     * recorded for them.
     */
    private Set<Ipv4Address> releaseIPAddrList = new HashSet<>();

    @Override
    public void decode(AsnUnitIfAddreAutoDisReq asn, Interface mo,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // Change records for both types are registered on the transaction before they are fetched
        // below.
        Context context = asnTranslatorContext.getTransactionContext();
        context.addChangeRecord(Ipv4Address.class);
        context.addChangeRecord(Interface.class);
        ifmAsnBaseInfoMap = new HashMap<>();
        uniIfbaseInfoUnitLinkInfoMap = new HashMap<>();
        IMOChangeRecord<Ipv4Address> ipv4AddrMoChangeRecord = asnTranslatorContext
                .getTransactionContext().getChangeRecord(Ipv4Address.class);
        IMOChangeRecord<Interface> ifmMoChangeRecord = asnTranslatorContext
                .getTransactionContext().getChangeRecord(Interface.class);
        AsnUnitLinkInfo asnUnitLinkInfo = null;
        Ipv4Address ipV4Address = null;
        Interface ifm = null;
        AsnUniIfBaseInfo asnUniIfBaseInfo = null;

        // Must run before the loop, because isNotExistMainIP reads the checkResults it sets. In
        // release mode it returns early and leaves checkResults as it was.
        checkIPExists(asn);

        int linkInfoSize = asn.lstLinkInfo.size();
        for (int linkInfoIndex = 0; linkInfoIndex < linkInfoSize; linkInfoIndex++) {
            asnUnitLinkInfo = asn.lstLinkInfo.get(linkInfoIndex);
            int ifBaseInfoSize = asnUnitLinkInfo.lstUniIfBaseInfo.size();
            for (int ifBaseInfoIndex = 0; ifBaseInfoIndex < ifBaseInfoSize; ifBaseInfoIndex++) {
                asnUniIfBaseInfo = asnUnitLinkInfo.lstUniIfBaseInfo.get(ifBaseInfoIndex);
                ifm = getIfmByIfName(asnUniIfBaseInfo.iDevID.intValue(),
                        new String(asnUniIfBaseInfo.strIfName));
                // Null only in release mode, when the address is not found in the store.
                ipV4Address = buildIpv4AddreByAsnUnitLinkInfo(asnUniIfBaseInfo, ifm);
                if (null != ipV4Address) {
                    if (isReleaseIp) {
                        ipv4AddrMoChangeRecord.addDelete(ipV4Address);
                    } else if (isNotExistMainIP(ifm)) {
                        ipv4AddrMoChangeRecord.addCreate(ipV4Address);
                    } else {
                        releaseIPAddrList.add(ipV4Address);
                    }
                }
                // The address is attached to the interface object whichever branch was taken
                // above.
                ifm.addIpv4Addresss(Collections.singletonList(ipV4Address));
                // An interface modify is recorded only when the check passed. With an empty
                // checkResults, as in release mode on a fresh instance, this holds for every
                // interface.
                if (isNotExistMainIP(ifm)) {
                    ifmMoChangeRecord.addModify(ifm, new PropertyChangeItem("ipv4Addresss"));
                }
                ifmAsnBaseInfoMap.put(ifm, asnUniIfBaseInfo);
                uniIfbaseInfoUnitLinkInfoMap.put(asnUniIfBaseInfo, asnUnitLinkInfo);
            }
        }
        logger.info("[IPV4AddressTranslator]after ip conflict check,release ip size is:{}",
                releaseIPAddrList.size());
    }

    /**
     * Gathers every requested interface, each carrying its candidate address, into a set so that
     * equal interfaces are checked once. checkInterfaceIPExist then replaces checkResults with its
     * answer.
     */
    private void checkIPExists(AsnUnitIfAddreAutoDisReq asn) {
        if (isReleaseIp) {
            logger.info("[getCheckResults]isReleaseIP:{}", isReleaseIp);
            return;
        }
        AsnUnitLinkInfo asnUnitLinkInfo = null;
        Ipv4Address ipV4Address = null;
        Interface ifm = null;
        AsnUniIfBaseInfo asnUniIfBaseInfo = null;

        //获取申请IP集合
        Set<Interface> conditions = new HashSet<>();
        int linkInfoSize = asn.lstLinkInfo.size();
        for (int linkInfoIndex = 0; linkInfoIndex < linkInfoSize; linkInfoIndex++) {
            asnUnitLinkInfo = asn.lstLinkInfo.get(linkInfoIndex);
            int ifBaseInfoSize = asnUnitLinkInfo.lstUniIfBaseInfo.size();
            for (int ifBaseInfoIndex = 0; ifBaseInfoIndex < ifBaseInfoSize; ifBaseInfoIndex++) {
                asnUniIfBaseInfo = asnUnitLinkInfo.lstUniIfBaseInfo.get(ifBaseInfoIndex);
                ifm = getIfmByIfName(asnUniIfBaseInfo.iDevID.intValue(),
                        new String(asnUniIfBaseInfo.strIfName));
                ipV4Address = buildIpv4AddreByAsnUnitLinkInfo(asnUniIfBaseInfo, ifm);
                ifm.addIpv4Addresss(Collections.singletonList(ipV4Address));
                conditions.add(ifm);
            }
        }
        checkResults = TECommonUtils.checkInterfaceIPExist(conditions);
    }


    /**
     * The first pair whose interface equals inf decides the result: true only for error code 0.
     * When no pair matches, the result is true.
     */
    private boolean isNotExistMainIP(Interface inf) {
        boolean isNotExist = true;
        for (Pair<Interface, ErrorInfo> pair : checkResults) {
            Interface keyVal = pair.getKey();
            if (inf.equals(keyVal)) {
                ErrorInfo errorInfo = pair.getValue();
                isNotExist = (0 == errorInfo.getErrorCode());
                break;
            }
        }
        return isNotExist;
    }

    /**
     * Call before decode; the flag changes how decode, checkIPExists and the address builder
     * behave.
     */
    public void setRelease(boolean isRelease) {
        isReleaseIp = isRelease;
    }

    @SuppressWarnings("unused")
    private boolean checkIPv4AddressExists(Ipv4Address ipV4Address) {
        Collection<Ipv4Address> ipv4s = null;
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            ipv4s = dao.queryByFields(Ipv4Address.class,
                    new String[] {"devID", "ifName"},
                    Arrays.asList(ipV4Address), false);
        }
        catch (VMFException e) {
            this.getLogger().error("checkApplyPortExistInDs query failed!", e);
            return false;
        }
        return CollectionUtils.isNotEmpty(ipv4s);
    }

    /**
     * Looks up the stored interface by device ID and the name of the port found from ifName, not
     * by ifName itself. If no port is found, or the query is empty or fails, the bare condition
     * object is returned, with device and name set only when a port was found.
     */
    private Interface getIfmByIfName(int neId, String ifName) {
        Interface index = new Interface();
        Port port = getPortByIfName(neId, ifName);
        if (null != port) {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            index.setDevID(neId);
            index.setIfName(port.getName());
            try {
                Collection<Interface> interfaces = dao.queryByFields(Interface.class,
                        new String[] {"devID", "ifName"}, Collections.singleton(index), false);
                if (!CollectionUtils.isEmpty(interfaces)) {
                    index = interfaces.iterator().next();
                }
            }
            catch (VMFException e) {
                logger.error("get interface by fields failed. interface ={} ", index);
            }
        }
        return index;
    }

    /**
     * ifName is split on '|' and needs at least four numeric fields. Field 0 gives the slot, and
     * the low 16 bits of field 3 give the parent position, for example "3|a|b|65537" gives slot 3
     * and position 1. Returns null when no port matches; if the query throws, the condition object
     * is returned.
     */
    private Port getPortByIfName(int neId, String ifName) {
        Port port = new Port();
        String[] portArray = ifName.split("\\|");
        port.setDevID(neId);
        port.setSlotID(Integer.parseInt(portArray[0]));
        port.setParentRelPosition(Integer.parseInt(portArray[3]) & 0xFFFF);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Port> ports = dao.queryByFields(Port.class,
                    new String[] {"devID", "slotID", "parentRelPosition"},
                    Collections.singleton(port), true);
            if (!CollectionUtils.isEmpty(ports)) {
                port = ports.iterator().next();
            } else {
                logger.error("cannot find port by ifName:{}", ifName);
                return null;
            }
        }
        catch (VMFException e) {
            logger.error("get PP port by fields failed. port = {}", port);
        }
        return port;
    }

    /**
     * The address is always MAIN on VR 0, and its FDN is built from device, VR 0 and the interface
     * name. IP and mask arrive as numbers and are turned into dotted text by
     * IpAddressUtil.longAsIp.
     */
    private Ipv4Address buildIpv4AddreByAsnUnitLinkInfo(AsnUniIfBaseInfo asnUniIfBaseInfo,
            Interface ifm) {
        Ipv4Address ipV4Address = new Ipv4Address();
        String ifName = ifm.getIfName();
        int neId = asnUniIfBaseInfo.iDevID.intValue();
        ipV4Address.setDevID(neId);
        ipV4Address.setVrID(BigInteger.ZERO.intValue());
        ipV4Address.setIfName(ifName);
        ipV4Address.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
        ipV4Address.setFdn(TECommonUtils.getIfFdn(neId, BigInteger.ZERO.intValue(), ifName));
        long ipNum = asnUniIfBaseInfo.iPortIP.longValue();
        ipV4Address.setIpAddr(IpAddressUtil.longAsIp(ipNum));
        ipV4Address
                .setSubnetMask(IpAddressUtil.longAsIp(asnUniIfBaseInfo.iMask.longValue()));
        // A release may only target an address that is already stored, so a missing one yields
        // null and decode skips the change record.
        if (isReleaseIp) { //释放时先确认该地址已存在
            if (isExistsIPV4Address(ipV4Address)) {
                return ipV4Address;
            } else {
                logger.error("release ipaddress failed! {} not exist!", ipV4Address);
                return null;
            }
        }
        else {
            return ipV4Address;
        }

    }

    /**
     * Matches on device, interface name, IP and VR; an empty result and a failed query both give
     * false.
     */
    private boolean isExistsIPV4Address(Ipv4Address ipV4Address) {
        logger.info("[DoAddreReleaseTask]Enter check ipV4Address!");
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Ipv4Address> results = dao.queryByFields(Ipv4Address.class,
                    new String[] {"devID", "ifName", "ipAddr", "vrID"},
                    Collections.singleton(ipV4Address), true);
            if (!CollectionUtils.isEmpty(results)) {
                return true;
            } else {
                logger.error("cannot find ipv4address by ifName:{}", ipV4Address);
                return false;
            }
        }
        catch (VMFException e) {
            logger.error("check ipv4address failed. ipv4address = {}", ipV4Address);
        }
        return false;
    }

    /**
     * Null until the first decode.
     */
    public Map<Interface, AsnUniIfBaseInfo> getIfmAsnBaseInfoMap() {
        return ifmAsnBaseInfoMap;
    }

    public Map<AsnUniIfBaseInfo, AsnUnitLinkInfo> getUniIfbaseInfoUnitLinkInfoMap() {
        return uniIfbaseInfoUnitLinkInfoMap;
    }

    @Override
    public void encode(Interface mo, AsnUnitIfAddreAutoDisReq asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public Class<AsnUnitIfAddreAutoDisReq> getAsnClass() {
        return null;
    }

    public Class<Interface> getMoClass() {
        return Interface.class;
    }

    public List<Pair<Interface, ErrorInfo>> getCheckResults() {
        return checkResults;
    }

    public Set<Ipv4Address> getReleaseIPAddrList() {
        return releaseIPAddrList;
    }

}
