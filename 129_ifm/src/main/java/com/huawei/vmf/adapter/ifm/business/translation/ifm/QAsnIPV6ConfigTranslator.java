/*
 * Translates between a QAsnIPV6Config message and the IPv6 part of an Interface, including its
 * child Ipv6Address list. Decoding copies the enable flag, running state and MTU onto the
 * Interface. It then rebuilds the address list from the message, matching each entry against the
 * addresses stored for the interface, and records creates, modifies and deletes in the
 * transaction's change records. Encoding goes the other way: each address becomes an entry, plus
 * one scope-1 entry when auto link-local is on. Both directions read the owning Interface from the
 * context property keyed by Interface's class name, so that property must be set first.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnIPV6Address;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnIPV6Config;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.util.ItemChangedUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Translator for QAsnIPV6Config
 */
public class QAsnIPV6ConfigTranslator extends AbstractAsnTranslator<QAsnIPV6Config, Interface> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnIPV6ConfigTranslator.class);

    private static final Object[][] IPV6_ADDRESS_MASKS = new Object[][] {};

    /**
     * Each row pairs an Interface property with its bit in poOperMask; bit 2 (ipv6Addresss) is
     * also the bit decodeIpv6Config tests to choose the modify path.
     */
    private static final Object[][] Z_INTERFACE_MASKS = new Object[][] {
            {"ipv6Enable", 1},
            {"ifV6State", 4},
            {"ipv6Addresss", 2},
            {"ipv6Mtu", 8}
    };

    @Override
    public void decode(QAsnIPV6Config asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        getLogger().info("decode ipv6Addresss beign.");
        this.decodeInterface(asn, mo, context);
    }

    public void decodeInterface(QAsnIPV6Config asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        // null return.
        if (asn == null || mo == null || mo.getIfName() == null) {
            LOGGER.info("decodeInterface null return.");
            return;
        }

        // A negative value means "not set": encodeIpv6Addresslist writes -1 when ipv6Enable is
        // null, so a round trip leaves the flag untouched.
        if (asn.ipv6Enable >= 0) {
            mo.setIpv6Enable(AsnUtil.parseBoolean(asn.ipv6Enable));
        }

        // The old MTU and auto link-local values are captured before decodeIpv6Config runs,
        // because getIpv6Addresses may set autoLinkLocal to true and constructContext compares
        // against these values to decide which properties to mark modified.
        mo.setIfV6State(intValue(asn.ipv6RunningStatus));
        Integer oldIpv6Mtu = mo.getIpv6Mtu();
        mo.setIpv6Mtu(asn.poIPv6Mtu);
        Boolean oldAutoLink = mo.getAutoLinkLocal();

        decodeIpv6Config(asn, mo, context, oldIpv6Mtu, oldAutoLink);

        setChanged(mo, Z_INTERFACE_MASKS, asn.poOperMask, context);
    }

    private void decodeIpv6Config(QAsnIPV6Config asn, Interface mo, IAsnTranslationContext context, Integer oldIpv6Mtu,
            Boolean oldAutoLink) throws VMFException {
        // Built first on both branches, so scope-1 entries have already set autoLinkLocal and the
        // "modifyAutoLinkLocal" context flag before either path runs.
        Collection<Ipv6Address> ipv6Addresss = getIpv6Addresses(asn, mo, context);
        if (asn.poOperMask != null && (asn.poOperMask & 2) != 0) {
            doModifyIpv6Address(mo, context, oldAutoLink, ipv6Addresss);
        } else {
            LOGGER.info("decodeInterface else branch.");
            // The SAP mask is read from the context rather than the message; it is neither 0 nor 1
            // when absent, so then only the asn.poOperMask test can trigger constructContext.
            Object sapPoOperMask = context.getProperty("QAsnSAP_IPV6_poOperMask");
            // created by the SAP, or a create with a non-empty address list
            if (Objects.equals(sapPoOperMask, 1)
                    || (Objects.equals(asn.poOperMask, 1) && !ipv6Addresss.isEmpty())) {
                this.constructContext(oldIpv6Mtu, oldAutoLink, mo, context, ipv6Addresss);
            }

            // ptn only: SAP mask 0 with a non-empty address list
            if (Utils.isPtn() && Objects.equals(sapPoOperMask, 0) && !ipv6Addresss.isEmpty()) {
                this.constructContext(oldIpv6Mtu, oldAutoLink, mo, context, ipv6Addresss);
            }
        }
    }

    private void doModifyIpv6Address(Interface mo, IAsnTranslationContext context, Boolean oldAutoLink,
            Collection<Ipv6Address> ipv6Addresss) {
        // When the message held only a scope-1 entry, the list is empty but the context flag makes
        // deleteAllIpv6InInterface return, so the addresses are kept.
        if (!ipv6Addresss.isEmpty()) {
            this.composeAddOrModIPV6(mo, context, ipv6Addresss);
        } else {
            // an empty address list deletes all addresses of the interface,
            // unless an autoLinkLocal was set in the context
            deleteAllIpv6InInterface(mo, context);
        }

        // Auto link-local changes are recorded as an Interface modification except when
        // Utils.isPtn() is true.
        if (!Utils.isPtn() && !Objects.equals(oldAutoLink, mo.getAutoLinkLocal())) {
            IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
            recorder.addModify(mo, new PropertyChangeItem("autoLinkLocal"));
        }
    }

    /**
     * Loads the interface's stored addresses once, before the loop, so decodeIpv6Address can match
     * every entry against them without querying again.
     */
    private Collection<Ipv6Address> getIpv6Addresses(QAsnIPV6Config asn, Interface mo, IAsnTranslationContext context)
            throws VMFException {
        Collection<Ipv6Address> ipv6Addresses = new ArrayList<>(asn.ipv6AddrestList.size());
        Collection<Ipv6Address> ipv6AddressInDB = queryIpv6InDB(context);
        for (QAsnIPV6Address qIp : asn.ipv6AddrestList) {
            // Scope type 1 is not a real address but the auto link-local switch, as written by
            // encodeIpv6Addresslist; it sets the flag and is left out of the returned list.
            if (1 == qIp.scopeType) {
                mo.setAutoLinkLocal(true);
                context.addProperty("modifyAutoLinkLocal", true);
                continue;
            }

            Ipv6Address ipv6 = new Ipv6Address();
            decodeIpv6Address(qIp, ipv6, context, ipv6AddressInDB);
            ipv6Addresses.add(ipv6);
        }
        LOGGER.info("decodeInterface ipv6Addresses.size is {}.", ipv6Addresses.size());
        return ipv6Addresses;
    }

    private void constructContext(Integer oldIpv6Mtu, Boolean oldAutoLink, Interface mo, IAsnTranslationContext context,
            Collection<Ipv6Address> ipv6Addresss) {
        LOGGER.info("constructContext begin.");
        this.composeAddOrModIPV6(mo, context, ipv6Addresss);
        // After composeAddOrModIPV6, any recorded Ipv6Address change marks ipv6Addresss and
        // ipv6Enable as modified on the Interface, so listeners on the Interface see the address
        // change.
        IMOChangeRecord<Ipv6Address> dbRecode = context.getTransactionContext().getChangeRecord(Ipv6Address.class);
        if (dbRecode != null && !CollectionUtils.isEmpty(dbRecode.getAllChanges())) {
            LOGGER.info("constructContext change is not null.");
            IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(mo.getClass());
            recorder.addModify(mo, new PropertyChangeItem("ipv6Addresss"));
            recorder.addModify(mo, new PropertyChangeItem("ipv6Enable"));
        }
        // The MTU set in decodeInterface is compared with the value captured before it; e.g. 1500
        // then 1280 records an ipv6Mtu modification, equal values record nothing.
        if (!Utils.isPtn() && !Objects.equals(oldIpv6Mtu, mo.getIpv6Mtu())) {
            IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
            recorder.addModify(mo, new PropertyChangeItem("ipv6Mtu"));
        }

        if (!Utils.isPtn() && !Objects.equals(oldAutoLink, mo.getAutoLinkLocal())) {
            IMOChangeRecord<Interface> recorder = context.getTransactionContext().addChangeRecord(Interface.class);
            recorder.addModify(mo, new PropertyChangeItem("autoLinkLocal"));
        }
    }

    private void composeAddOrModIPV6(Interface mo, IAsnTranslationContext context,
            Collection<Ipv6Address> ipv6Addresss) {
        // setItemChangedInList records every address in the list as a create or a modify with all
        // persistent properties; algorithmType is then withdrawn from each modify.
        setItemChangedInList(ipv6Addresss, mo, context);
        IMOChangeRecord<Ipv6Address> changeRecord = context.getTransactionContext().getChangeRecord(Ipv6Address.class);
        for (Ipv6Address address : ipv6Addresss) {
            if (changeRecord.isModified(address, "algorithmType")) {
                changeRecord.cancelModify(address, "algorithmType");
            }
        }

        mo.setIpv6Addresss(ipv6Addresss);
    }

    private void deleteAllIpv6InInterface(Interface mo, IAsnTranslationContext context) {
        // The flag is set by getIpv6Addresses when a scope-1 entry was present, so a message that
        // only turns on auto link-local does not remove the existing addresses.
        if (Boolean.TRUE.equals(context.getProperty("modifyAutoLinkLocal"))) {
            return;
        }
        Collection<Ipv6Address> ipv6AddresssDels =
                ItemChangedUtil.cofItemChangedInListForDelIpv6(Ipv6Address.class, Interface.class, mo, context);
        // The deleted addresses are sorted before being stored on the Interface, so they appear in
        // the order sortIpv6AddresssDels produces.
        List<Ipv6Address> lists = sortIpv6AddresssDels(ipv6AddresssDels);
        mo.setIpv6Addresss(lists);
    }

    private List<Ipv6Address> sortIpv6AddresssDels(Collection<Ipv6Address> ipv6AddresssDels) {
        if (CollectionUtils.isEmpty(ipv6AddresssDels)) {
            return Collections.emptyList();
        }
        List<Ipv6Address> lists = new ArrayList<>(ipv6AddresssDels);
        // addresses of type 0 first, the others by type in descending order
        lists.sort((first, second) -> {
            if (Objects.equals(first.getAddrType6(), 0)) {
                return -1;
            }
            if (Objects.equals(second.getAddrType6(), 0)) {
                return 1;
            }

            return second.getAddrType6() - first.getAddrType6();
        });
        return lists;
    }

    /**
     * decode Ipv6Address
     *
     * @param qIp QAsnIPV6Address
     * @param mo Ipv6Address
     * @param context IAsnTranslationContext
     * @param ipv6sInDB Collection<Ipv6Address>
     * @throws VMFException vmf exception
     */
    public void decodeIpv6Address(QAsnIPV6Address qIp, Ipv6Address mo, IAsnTranslationContext context,
            Collection<Ipv6Address> ipv6sInDB) throws VMFException {
        // Address keys (devID, vrID, ifName) come from the owning Interface in the context, not
        // from the message.
        Interface inf = (Interface) context.getProperty(Interface.class.getName());
        mo.setDevID(inf.getDevID());
        mo.setVrID(inf.getVrID());
        mo.setIfName(inf.getIfName());

        // unify the letters of the address to upper case
        String ipAddr = strValue(qIp.address);
        if (StringUtils.isNotEmpty(ipAddr)) {
            ipAddr = ipAddr.toUpperCase(Locale.ENGLISH);
        }

        mo.setIpAddr(ipAddr);
        // When the stored list holds the same address, its stored spelling replaces the
        // upper-cased one, so the key matches the stored row for the later query and change
        // records.
        Optional<Ipv6Address> ipv6InDB = this.ipv6Contains(ipv6sInDB, mo);
        ipv6InDB.ifPresent(ipv6Address -> mo.setIpAddr(ipv6Address.getIpAddr()));
        // The operation type is derived by the base class from the entry's poOperMask; a DELETE
        // stops here, before prefix length and type are set.
        EOperationType operType = setAddOrDeleted(mo, 0, 2, qIp.poOperMask, context);
        LOGGER.info("decodeIpv6Address operType is {}", operType);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // The DB lookup uses the key fields just set on mo; a CREATE for an address already found
        // there is cancelled below.
        Collection<Ipv6Address> oIpv6Address =
                DaoFactory.getInstance().getDefaultVmfDao(null).queryByKeyNoCheck(Ipv6Address.class,
                        Collections.singletonList(mo), false);

        // a create for an address that already exists in the DB is cancelled
        if (operType.equals(EOperationType.CREATE)) {
            LOGGER.info("operType is create.");
            IMOChangeRecord<Ipv6Address> moRecode =
                    context.getTransactionContext().getChangeRecord(Ipv6Address.class);
            if (!CollectionUtils.isEmpty(oIpv6Address) && moRecode != null) {
                LOGGER.info("operType is create. db exit.");
                moRecode.cancelCreate(mo);
            }
        }

        mo.setAddrPrefixLen(qIp.prefixLength);
        // The message's scope type and anycast flag are folded into one addrType6 value by
        // getV6AddrType.
        mo.setAddrType6(this.getV6AddrType(qIp.scopeType, qIp.anycastFlag));

        LOGGER.info("decodeIpv6Address mo is {}.", mo);

        if (qIp.poOperMask != null && qIp.poOperMask > 0) {
            setChanged(mo, IPV6_ADDRESS_MASKS, qIp.poOperMask, context);
        }

        // An explicit poOperType adds a change record directly: 1 adds a create, 2 adds a delete,
        // and any other value is only logged.
        if (qIp.poOperType != null) {
            LOGGER.info("qIp.poOperType is {}.", qIp.poOperType);
            if (qIp.poOperType == 1) {
                context.getTransactionContext().addChangeRecord(Ipv6Address.class).addCreate(mo);
            } else if (qIp.poOperType == 2) {
                context.getTransactionContext().addChangeRecord(Ipv6Address.class).addDelete(mo);
            } else {
                LOGGER.error("invalid opertype");
            }
        }
    }

    @Override
    public void encode(Interface mo, QAsnIPV6Config asn, IAsnTranslationContext context) throws VMFException {
        this.encodeIpv6Addresslist(mo, asn, context);
    }

    private Collection<Ipv6Address> queryIpv6InDB(IAsnTranslationContext context) {
        // The Interface is re-queried by its key to get its stored address list.
        Interface inf = (Interface) context.getProperty(Interface.class.getName());
        Interface condition = new Interface();
        condition.setDevID(inf.getDevID());
        condition.setVrID(inf.getVrID());
        condition.setIfName(inf.getIfName());
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> ifms;
        try {
            ifms = dao.queryByKey(Interface.class, Collections.singletonList(condition), true);
            // An empty result or a query error yields an empty list, so no incoming address
            // matches a stored one and none takes a stored spelling.
            if (!ifms.isEmpty()) {
                Collection<Ipv6Address> ipv6Addresses = ifms.iterator().next().getIpv6Addresss();
                return Objects.isNull(ipv6Addresses) ? Collections.emptyList() : ipv6Addresses;
            }
            return Collections.emptyList();
        } catch (VMFException e) {
            LOGGER.error("query ifm error", e);
            return Collections.emptyList();
        }
    }

    public void encodeIpv6Address(Ipv6Address mo, QAsnIPV6Address ipv6asn) {
        // Anycast is sent only as anycastFlag = 1, leaving scopeType at its default; other types
        // map to a scope code through getV6AddrType(Integer).
        if (Ipv6Address.ADDR_TYPE6_ENUM.ANYCAST.intValue() == intValue(mo.getAddrType6())) {
            ipv6asn.anycastFlag = 1;
        } else {
            ipv6asn.scopeType = getV6AddrType(mo.getAddrType6());
        }

        if (mo.getIpAddr() != null) {
            ipv6asn.address = mo.getIpAddr().getBytes(StandardCharsets.UTF_8);
        }

        if (mo.getAddrPrefixLen() != null) {
            ipv6asn.prefixLength = intValue(mo.getAddrPrefixLen());
        }

        if (mo.getAddrType6() != null) {
            ipv6asn.addressType = mo.getAddrType6();
        }
        // A per-address mask of 0 is always sent, whatever changed on the address.
        ipv6asn.poOperMask = 0;
    }

    public void encodeIpv6Addresslist(Interface mo, QAsnIPV6Config asn, IAsnTranslationContext context) {
        // Null ipv6Enable is sent as -1, which decodeInterface skips because it only applies
        // values of 0 or more.
        asn.ipv6Enable = mo.getIpv6Enable() == null ? -1 : intValue(mo.getIpv6Enable());
        asn.ipv6RunningStatus = intValue(mo.getIfV6State());
        asn.poIPv6Mtu = mo.getIpv6Mtu();

        if (!CollectionUtils.isEmpty(mo.getIpv6Addresss())) {
            for (Ipv6Address ipv6 : mo.getIpv6Addresss()) {
                QAsnIPV6Address ipv6asn = new QAsnIPV6Address();
                // Default ASN values are set before encoding, so fields encodeIpv6Address leaves
                // alone (such as scopeType for anycast) still hold those defaults.
                AsnUtil.setDefaultAsnValue(ipv6asn);
                encodeIpv6Address(ipv6, ipv6asn);
                asn.ipv6AddrestList.add(ipv6asn);
            }
        }

        // auto link-local is sent as an address entry with scope type 1
        if (Boolean.TRUE.equals(mo.getAutoLinkLocal())) {
            QAsnIPV6Address ipv6asn = new QAsnIPV6Address();
            AsnUtil.setDefaultAsnValue(ipv6asn);
            ipv6asn.scopeType = 1;
            asn.ipv6AddrestList.add(ipv6asn);
        }

        // The message mask comes from the Interface's recorded changes, using the same
        // property-to-bit table the decoder uses.
        asn.poOperMask = setChangeMask(mo, context, Z_INTERFACE_MASKS);
    }

    @Override
    public Class<QAsnIPV6Config> getAsnClass() {
        return QAsnIPV6Config.class;
    }

    @Override
    public Class<Interface> getMoClass() {
        return Interface.class;
    }

    private Integer getV6AddrType(int addressType, int anycastFlag) {
        // Any anycast flag other than 0 or -1 wins over the scope type; e.g. scopeType 3 with
        // anycastFlag -1 gives GLOBAL, with anycastFlag 1 gives ANYCAST.
        if ((anycastFlag != 0) && (anycastFlag != -1)) {
            return Ipv6Address.ADDR_TYPE6_ENUM.ANYCAST;
        }
        if (3 == addressType) {
            return Ipv6Address.ADDR_TYPE6_ENUM.GLOBAL;
        } else if (4 == addressType) {
            return Ipv6Address.ADDR_TYPE6_ENUM.EUI64;
        } else if (2 == addressType) {
            return Ipv6Address.ADDR_TYPE6_ENUM.LINK_LOCAL;
        } else {
            LOGGER.error("getV6AddrType failed! addressType: {}, anycastFlag: {}", addressType, anycastFlag);
            // Unknown scope types are logged and stored as -1 rather than rejected.
            return -1;
        }
    }

    /**
     * Reverse of the decode mapping for encoding; ANYCAST is not handled here because
     * encodeIpv6Address sends it through anycastFlag instead.
     */
    private int getV6AddrType(Integer addrType6) {
        if (Ipv6Address.ADDR_TYPE6_ENUM.GLOBAL.equals(addrType6)) {
            return 3;
        } else if (Ipv6Address.ADDR_TYPE6_ENUM.EUI64.equals(addrType6)) {
            return 4;
        } else if (Ipv6Address.ADDR_TYPE6_ENUM.LINK_LOCAL.equals(addrType6)) {
            return 2;
        } else if (Ipv6Address.ADDR_TYPE6_ENUM.ND_PREFIX.equals(addrType6)) {
            return 6;
        } else {
            LOGGER.error("getV6AddrType failed! addrType6: {}", addrType6);
            return -1;
        }
    }

    private void setItemChangedInList(Collection<Ipv6Address> ipv6Addresses, Interface mo,
            IAsnTranslationContext context) {
        // 构造父对象的集合，查询数据库
        Context ctext = context.getTransactionContext();

        Collection<Interface> parentkeys = new HashSet<>();
        parentkeys.add(mo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctext);
        try {
            dao.queryByParentKey(Ipv6Address.class, Interface.class, parentkeys);
        } catch (VMFException e) {
            LOGGER.debug("queryByParentKey failed!", e);
        }

        IMOChangeRecord<Ipv6Address> recorder = context.getTransactionContext().addChangeRecord(Ipv6Address.class);

        // 获取父概念关系
        IRelationMeta relation = dao.getRelationMeta(Interface.class);
        // A null child collection means the interface has no stored addresses, so every incoming
        // address is recorded as a create.
        Collection<Ipv6Address> childsInDB = (Collection<Ipv6Address>) relation.getChildren(mo, Ipv6Address.class);

        if (null == childsInDB) {
            recorder.addCreate(ipv6Addresses);
            return;
        }

        // 比较集合，设置增删改
        for (Ipv6Address ch : ipv6Addresses) {
            Optional<Ipv6Address> dbIpv6 = ipv6Contains(childsInDB, ch);
            if (dbIpv6.isPresent()) {
                List<String> modifyProperties = new ArrayList<>(dao.getPersistentProperties(Ipv6Address.class));
                recorder.addModify(ch, modifyProperties);
            } else {
                recorder.addCreate(ch);
            }
        }

        childsInDB.removeIf(ipv6Address -> ipv6Contains(ipv6Addresses, ipv6Address).isPresent());
        recorder.addDelete(childsInDB);
    }

    private Optional<Ipv6Address> ipv6Contains(Collection<Ipv6Address> ipv6Addresses, Ipv6Address ipv6Address) {
        return ipv6Addresses.stream().filter(ipv6addr -> isIpv6Equals(ipv6Address, ipv6addr)).findFirst();
    }

    private boolean isIpv6Equals(Ipv6Address thisIpv6, Ipv6Address otherIpv6) {
        // Two addresses match when devID, vrID and ifName are equal and their standard IPv6 forms
        // are equal ignoring case; the upper-casing and stored-spelling steps in decodeIpv6Address
        // depend on this match.
        return thisIpv6.getDevID().equals(otherIpv6.getDevID()) && thisIpv6.getVrID().equals(otherIpv6.getVrID())
                && thisIpv6.getIfName().equals(otherIpv6.getIfName()) && thisIpv6.getStandardIPV6()
                .equalsIgnoreCase(otherIpv6.getStandardIPV6());
    }
}
