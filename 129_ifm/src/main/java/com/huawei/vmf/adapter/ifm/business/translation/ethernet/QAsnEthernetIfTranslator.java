/*
 * Turns modified EthernetIf objects from a transaction's change record into QAsnEthernetIf
 * messages in NMS format. encodeModifiedEthIfs takes the modified set from the context,
 * encodeEthernetIfList walks it, and encodeEthernetIf builds one message for each interface that
 * has property changes. Each message starts from the defaults set in initQAsnEthIf. constructMask1
 * and constructMask2 then copy each changed property into the message and add that property's bit
 * to a mask, so the receiver can tell which fields carry real values. VLAN lists are converted
 * with BitMapUtil over a range of 4096.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2MappingPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2StackPort;
import com.huawei.vmf.adapter.ifm.model.mo.QAsnEthernetIf;
import com.huawei.vmf.adapter.ifm.model.mo.QAsnMappingVlan;
import com.huawei.vmf.adapter.ifm.model.mo.QAsnStackingVlan;
import com.huawei.vmf.adapter.ifm.model.mo.QAsnUniResID;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.CollectionUtils;

/**
 * QAsnEthernetIf translator
 */
public class QAsnEthernetIfTranslator {
    
    /**
     * One parser shared by every call; it turns an Interface key (devID, vrID, ifName) into the
     * FDN string used in the CTP key.
     */
    private static final InterfaceFdnParser FDN_PARSER = new InterfaceFdnParser();
    
    /**
     * Only the starting capacity of the result lists; they grow past it as needed.
     */
    private static final int DEFAULT_SIZE = 10;
    
    /** pvid mask */
    private static final int MASK_PVID = 1 << 5;
    
    /** pvidPriority mask */
    private static final int MASK_PVID_PRIO = 1 << 6;
    
    /** trunkVlans mask */
    private static final int MASK_TRUNK_VLANS = 1 << 8;
    
    /** mapping port trans vlan mask */
    private static final int MASK_L2_MAPPING = 1 << 10;
    
    /** stacking port trans vlan mask */
    private static final int MASK_L2_STACK = 1 << 11;

    /**
     * QAsnEthernetIf modify list encode
     * 
     * @param context
     *            communicate context
     * @return QAsnEthernetIf
     */
    public List<QAsnEthernetIf> encodeModifiedEthIfs(Context context) {
        // The list is always returned, even when nothing was modified, so callers get an empty
        // list rather than null.
        final List<QAsnEthernetIf> asnList = new ArrayList<>(DEFAULT_SIZE);
        final IMOChangeRecord<EthernetIf> changeRecord = context.getChangeRecord(EthernetIf.class);

        // Only modified interfaces are encoded here; created and deleted ones in the same record
        // are not read by this method.
        final Set<EthernetIf> modifiedList = changeRecord.getModifies();
        encodeEthernetIfList(changeRecord, modifiedList, asnList);
        return asnList;
    }

    /**
     * Ethernet If list encode
     * 
     * @param changeRecord
     *            changeRecord
     * @param ethIfList
     *            ethIfList
     * @param asnList
     *            asnList
     */
    public void encodeEthernetIfList(IMOChangeRecord<EthernetIf> changeRecord, Set<EthernetIf> ethIfList,
            List<QAsnEthernetIf> asnList) {
        // Does nothing when the set is null or empty, or when there is no list to fill.
        if (CollectionUtils.isNotEmpty(ethIfList) && null != asnList) {
            for (EthernetIf ethIf : ethIfList) {
                final QAsnEthernetIf asnEthIf = encodeEthernetIf(changeRecord, ethIf);

                // encodeEthernetIf returns null for an interface with no changed properties, so
                // such interfaces add no entry.
                if (null != asnEthIf) {
                    asnList.add(asnEthIf);
                }
            }
        }
    }

    /**
     * Builds the part of the message that does not depend on which properties changed: the CTP
     * key, plus sentinel values (-1, "0", "") for fields that only constructMask1 and
     * constructMask2 fill in. The receiver reads a field only if its mask bit is set.
     */
    private QAsnEthernetIf initQAsnEthIf(EthernetIf ethIf) {
        final QAsnEthernetIf ethIfAsn = new QAsnEthernetIf();

        // ctp key(pp)
        final Interface ifMO = new Interface();
        // Only the three key fields are copied, because the FDN parser needs only them to build
        // the interface FDN.
        ifMO.setDevID(ethIf.getDevID());
        ifMO.setVrID(ethIf.getVrID());
        ifMO.setIfName(ethIf.getIfName());

        final QAsnUniResID resID = new QAsnUniResID();
        resID.setNeID(ethIf.getDevID());
        resID.setStrFDN(FDN_PARSER.getFdn(ifMO));
        // The managed-object class of the CTP key is always "PP" for Ethernet interfaces.
        resID.setStrMOC("PP");
        ethIfAsn.setCtpKey(resID);
        ethIfAsn.setEncapType(-1);
        ethIfAsn.setIfName(ethIf.getIfName());
        ethIfAsn.setLinkType(-1);
        ethIfAsn.setPoPortSwitch("0");
        ethIfAsn.setPoPriorityMode(-1);

        // default config init.
        ethIfAsn.setVlanId("");
        ethIfAsn.setPoVlanIdPriority(-1);
        // fill trunk vlans.
        ethIfAsn.setPoTrunkVlans(ethIf.getTrunkVlans());

        // fill L2 mapping/stacking ports.
        ethIfAsn.setPoMappingVlanList(encodeMappingVlanList(ethIf.getL2MappingPorts()));
        // The mapping and stacking lists are always filled from the MO, even when their mask bits
        // (1024, 2048) stay clear.
        ethIfAsn.setPoStackingVlanList(encodeStackingVlanList(ethIf.getL2StackPorts()));

        return ethIfAsn;
    }

    /**
     * Ethernet If encode
     * 
     * @param changeRecord
     *            changeRecord
     * @param ethIf
     *            ethIf
     * @return QAsnEthernetIf
     */
    public QAsnEthernetIf encodeEthernetIf(IMOChangeRecord<EthernetIf> changeRecord, @NotNull EthernetIf ethIf) {
        // The property change items recorded for this interface decide both which fields are
        // copied and which mask bits are set.
        final Collection<PropertyChangeItem> changeItems = changeRecord.getModifyPropertyItems(ethIf);

        if (CollectionUtils.isEmpty(changeItems)) {
           // No recorded changes means there is nothing to send, so the caller skips this
           // interface.
           return null;
        }

        final QAsnEthernetIf ethIfAsn = initQAsnEthIf(ethIf);
        
        // record if the change items contains vlan trunk attributes.
        boolean containsVlanTrunk = containsVlanTrunk(changeItems);
        
        // Each changed property adds its own bit. For example, changes to linkType and pvid give 8
        // + 32 = 40.
        long mask = 0;

        // Both helpers are applied to every item. Each one matches only its own property names, so
        // one item sets at most one bit.
        for (PropertyChangeItem changeItem : changeItems) {
            mask = constructMask1(mask, changeItem, ethIfAsn, ethIf);
            mask = constructMask2(mask, changeItem, ethIfAsn, ethIf, containsVlanTrunk);
        }
        ethIfAsn.setMask(mask);

        return ethIfAsn;
    }
    
    /**
     * Checked once, before the loop. When the real trunkVlans property changed, a trunkVlansToDb
     * item must not add bit 256 a second time.
     */
    private boolean containsVlanTrunk(Collection<PropertyChangeItem> changeItems) {
        boolean containsVlanTrunk = false;
        for (PropertyChangeItem prop : changeItems) {
            if ("trunkVlans".equals(prop.getPropertyName())) {
                containsVlanTrunk = true;
                break;
            }
        }
        return containsVlanTrunk;
    }

    /**
     * Handles four properties: linkType (8), encapType (4), l2Enable (512) and priorityMode (128).
     * A null linkType or encapType is sent as -1.
     */
    private long constructMask1(long mask, PropertyChangeItem changeItem, QAsnEthernetIf ethIfAsn, EthernetIf ethIf) {
        long tmpMask = mask;
        
        if ("linkType".equals(changeItem.getPropertyName())) {
            ethIfAsn.setLinkType(null != ethIf.getLinkType() ? ethIf.getLinkType() : -1);
            tmpMask += 8L;
        }

        // encap type
        if ("encapType".equals(changeItem.getPropertyName())) {
            ethIfAsn.setEncapType(null != ethIf.getEncapType() ? ethIf.getEncapType() : -1);
            tmpMask += 4L;
        }

        // l2 enable
        if ("l2Enable".equals(changeItem.getPropertyName())) {
            // String.valueOf turns the l2Enable value into its text form for the port switch
            // field.
            ethIfAsn.setPoPortSwitch(String.valueOf(ethIf.getL2Enable()));
            tmpMask += 512L;
        }

        // priority mode
        if ("priorityMode".equals(changeItem.getPropertyName())) {
            ethIfAsn.setPoPriorityMode(ethIf.getPriorityMode());
            tmpMask += 128L;
        }
        
        return tmpMask;
    }

    /**
     * Handles five properties: pvid (32), pvidPriority (64), trunkVlans (256), l2MappingPorts
     * (1024) and l2StackPorts (2048).
     */
    private long constructMask2(long mask, PropertyChangeItem changeItem, QAsnEthernetIf ethIfAsn, EthernetIf ethIf, boolean containsVlanTrunk) {
        long tmpMask = mask;

        // vlanId--pvid
        if ("pvid".equals(changeItem.getPropertyName())) {
            ethIfAsn.setVlanId(String.valueOf(ethIf.getPvid()));
            tmpMask += 32L;
        }

        // Po_VLANIDPriority--pvidPriority
        if ("pvidPriority".equals(changeItem.getPropertyName())) {
            ethIfAsn.setPoVlanIdPriority(ethIf.getPvidPriority());
            tmpMask += 64L;
        }
        
        // Po_TrunkVlans--trunkVlans
        if ("trunkVlans".equals(changeItem.getPropertyName()) 
                || (!containsVlanTrunk && "trunkVlansToDb".equals(changeItem.getPropertyName()))) {
            // Replaces the raw trunk VLAN string set in initQAsnEthIf with the NMS-encoded form.
            // This happens only when the trunk bit is set.
            ethIfAsn.setPoTrunkVlans(encodeTrunkVlans(ethIf.getTrunkVlans()));
            tmpMask += 256L;
        }

        if ("l2MappingPorts".equals(changeItem.getPropertyName())) {
            ethIfAsn.setPoMappingVlanList(encodeMappingVlanList(ethIf.getL2MappingPorts()));
            tmpMask += 1024L;
        }
        
        if ("l2StackPorts".equals(changeItem.getPropertyName())) {
            ethIfAsn.setPoStackingVlanList(encodeStackingVlanList(ethIf.getL2StackPorts()));
            tmpMask += 2048L;
        }
        
        return tmpMask;
    }
    
    /**
     * encode user-format trunk vlans into nms one.
     * @param trunkVlans trunk vlans.
     * @return encoded trunk vlans which acceptable to nms.
     */
    private String encodeTrunkVlans(String trunkVlans) {
        // Converts the user VLAN string with BitMapUtil over a 4096-VLAN range. An empty result
        // becomes null and a null result is passed on unchanged.
        final String nmsTrunkVlans = BitMapUtil.convertToNmsValue(trunkVlans, 4096);
        
        if (null != nmsTrunkVlans && nmsTrunkVlans.isEmpty()) {
            return null;
        }
        
        return nmsTrunkVlans;
    }

    /**
     * Returns a list that is never null. It is empty for a null or empty input, and ports whose
     * transVlans is null are left out.
     */
    private List<QAsnStackingVlan> encodeStackingVlanList(Collection<L2StackPort> l2StackPorts) {
        final List<QAsnStackingVlan> vlanList = new ArrayList<>(DEFAULT_SIZE);

        if (CollectionUtils.isNotEmpty(l2StackPorts)) {

            for (L2StackPort stackPort : l2StackPorts) {

                Optional.ofNullable(stackPort.getTransVlans())
                    .ifPresent(transVlan -> vlanList.add(convertStackVlan(stackPort)));

            }
        }
        
        return vlanList;
    }

    /**
     * Same rules as encodeStackingVlanList, applied to mapping ports: the result is never null,
     * and ports with no transVlans are skipped.
     */
    private List<QAsnMappingVlan> encodeMappingVlanList(Collection<L2MappingPort> l2MappingPorts) {
        final List<QAsnMappingVlan> vlanList = new ArrayList<>(DEFAULT_SIZE);
    
        if (CollectionUtils.isNotEmpty(l2MappingPorts)) {

            for (L2MappingPort mappingPort : l2MappingPorts) {

                Optional.ofNullable(mappingPort.getTransVlans())
                    .ifPresent(transVlan -> vlanList.add(convertMappingVlan(mappingPort)));

            }
        }
        
        return vlanList;
    }

    private QAsnMappingVlan convertMappingVlan(L2MappingPort mappingPort) {
        final QAsnMappingVlan mappingVlan = new QAsnMappingVlan();

        // The port's translated VLANs are converted to NMS form over a 4096 range; the mapping VID
        // is sent as text.
        final String transVlans = BitMapUtil.convertToNmsValue(mappingPort.getTransVlans(), 4096);

        mappingVlan.setVlan(transVlans);
        mappingVlan.setPoMappingVlan(String.valueOf(mappingPort.getMappingVid()));

        return mappingVlan;
    }

    private QAsnStackingVlan convertStackVlan(L2StackPort stackPort) {
        final QAsnStackingVlan stackingVlan = new QAsnStackingVlan();

        // The stacking VID goes into the mappingVlan field of QAsnStackingVlan, next to the
        // converted translated VLANs.
        final String transVlans = BitMapUtil.convertToNmsValue(stackPort.getTransVlans(), 4096);

        stackingVlan.setVlan(transVlans);
        stackingVlan.setMappingVlan(String.valueOf(stackPort.getStackingVid()));

        return stackingVlan;
    }

}
