/*
 * Translates between the OSPF VPN extension record (QAsnOspfVpnExt) and the OspfSite model object
 * with its DomainID children. decode runs three stages in a fixed order: key properties through
 * the spec translator, the site's scalar fields (route tag, simple-capability flag), then domain
 * IDs. encode runs the same three stages in the other direction. On a MODIFY, decodeDomainID
 * compares the incoming domain IDs with those stored for the site and classifies the change as a
 * main-ID delete, a main-ID replacement or a secondary-only change, recording creates and deletes
 * in the translation context. It also saves the full decoded list in the context under a key built
 * from the site's class name and hash code, and encodeDomainID reads that entry back on MODIFY.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnDomainID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfVpnExt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.DomainID;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfVpnExtSpecTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import org.springframework.util.CollectionUtils;

public class QAsnOspfVpnExtTranslator extends AbstractAsnTranslator<QAsnOspfVpnExt, OspfSite> {

    /**
     * OSPF_VPNEXT_ROUTETAG_CHG属性Mask
     */
    public static final int OSPF_VPNEXT_ROUTETAG_CHG = 0x00000001;

    /**
     * OSPF_VPNEXT_SIMPLECAP_CHG属性Mask
     */
    public static final int OSPF_VPNEXT_SIMPLECAP_CHG = 0x00000002;

    /**
     * OSPF_VPNEXT_DOMAINID_CHG属性Mask
     */
    public static final int OSPF_VPNEXT_DOMAINID_CHG = 0x00000004;

    /**
     * OSPF_VPNEXT_MAINDOMAIN_CHG属性Mask
     */
    public static final int OSPF_VPNEXT_MAINDOMAIN_CHG = 0x00000004;

    /**
     * OSPF_VPNEXT_SUBDOMAIN_CHG属性Mask
     */
    public static final int OSPF_VPNEXT_SUBDOMAIN_CHG = 0x00000008;

    public static final Object[][] z_domainIDMasks = {
    // {propName, propMask}
    };

    /**
     * Maps OspfSite property names to change bits. routeTag and routeTagFlag share bit 0x1, so a
     * route-tag change marks both; the simple-capability flag uses 0x2 and the domain-ID list 0x4.
     * Used both when marking decoded changes and when computing the encode mask.
     */
    private static final Object[][] ospfSiteMasks = {
    // {propName, propMask}
            { "routeTag", 0x00000001 }, { "routeTagFlag", 0x00000001 },
            { "vpnInstanceCapabilitySimpleFlag", 0x00000002 },
            { "domainIDs", 0x00000004 } };

    /**
     * decodeDomainID compares this value with the context property under PROPERTY_KEY_MASK to
     * detect that the OSPF instance is being added in the same transaction.
     */
    public static final Integer OSPF_INST_ADD = Integer.valueOf(1);

    private static final String PROPERTY_KEY_MASK = "QAsnOspfInstance_poOperMask";

    private IAsnTranslator<QAsnDomainID, DomainID> qasnDomainIDTranslator;

    private QAsnOspfVpnExtSpecTranslator qasnOspfVpnExtSpecTranslator;

    /**
     * <p>
     * 构造方法</p>
     */
    public QAsnOspfVpnExtTranslator() {
        this.qasnDomainIDTranslator = new QAsnDomainIDTranslator();
        this.qasnOspfVpnExtSpecTranslator = new QAsnOspfVpnExtSpecTranslator();
    }

    /**
     * Returns without doing anything when either argument is null. decodeDomainID runs last
     * because it reads the site's device, VR, process and VRF-name values to look up the stored
     * children.
     */
    @Override
    public void decode(QAsnOspfVpnExt asn, OspfSite mo,
            IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        this.qasnOspfVpnExtSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeOspfSite(asn, mo, context);
        decodeDomainID(asn, mo, context);
    }

    /**
     * For CREATE and PREDEPLOY every decoded domain ID is attached to the site. On MODIFY it
     * either does the same or diffs against the stored children and records the changes. Any other
     * operation leaves the site's domain IDs untouched.
     */
    public void decodeDomainID(QAsnOspfVpnExt asn, OspfSite mo,
            IAsnTranslationContext context) throws VMFException {

        switch (context.getOperType()) {
        case CREATE:
        case PREDEPLOY: {
            mo.addDomainIDs(decodeDomainID(asn, mo));
            break;
        }
        case MODIFY: {
            // The OspfSite change record of the current transaction; isCreated tells whether this
            // site is itself being created now.
            IMOChangeRecord<OspfSite> isCreateRecord = (IMOChangeRecord<OspfSite>) context
                    .getTransactionContext().getAllChanges()
                    .get(OspfSite.class);

            Object objMask = context.getProperty(PROPERTY_KEY_MASK);
            // When the site is new in this transaction and the instance mask equals OSPF_INST_ADD,
            // there is nothing stored to diff against, so the decoded list is attached as it is.
            if (isCreateRecord.isCreated(mo) && null != objMask
                    && OSPF_INST_ADD.equals(objMask)) {
                // 手动修改场景下，OspfSite需要同时创建时，直接获取下发值，构建MOR，传递下去。
                mo.addDomainIDs(decodeDomainID(asn, mo));
                break;

            }

            if (!(context.getOperType().equals(EOperationType.MODIFY))) {
                break;
            }

            boolean isMainDomainChange = false;
            boolean isSubDomainChangeme = false;

            // When the domain-ID component carries its own mask, that mask is tested: bit 0x4 for
            // the main ID and 0x8 for a secondary ID. For example, a mask of 0xC carries both
            // bits.
            if (null != asn.poDomainID && null != asn.poDomainID.poCompOperMask) {
                isMainDomainChange = AsnTranslatorUtil.isMaskChanged(asn.poDomainID.poCompOperMask,
                        OSPF_VPNEXT_MAINDOMAIN_CHG);
                isSubDomainChangeme = AsnTranslatorUtil
                        .isMaskChanged(asn.poDomainID.poCompOperMask,
                                       OSPF_VPNEXT_SUBDOMAIN_CHG);
                getLogger().info("decodeDomainID poCompOperMask : {}, isMaindomainChange : {}, isSubdomainChange : {} ",
                                 asn.poDomainID.poCompOperMask,
                                 isMainDomainChange,
                                 isSubDomainChangeme);
            }

            // With no domain-ID component at all, only the record-level mask is consulted, and
            // only for the main-ID bit; the secondary flag stays false.
            if (null == asn.poDomainID && null != asn.poOperMask) {
                isMainDomainChange = AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
                        OSPF_VPNEXT_MAINDOMAIN_CHG);
                getLogger().info("decodeDomainID poOperMask : {}, isMaindomainChange : {} ",
                                 asn.poOperMask,
                                 isMainDomainChange);
            }

            // With neither bit set the domain IDs are treated as unchanged, so no diff is
            // computed.
            if ((!(isMainDomainChange)) && !(isSubDomainChangeme)) {
                break;
            }

            // 对于OspfSite下的上下文DomainId列表保存，进行是否有主地址族变化处理时使用
            OspfSite tmpSite = new OspfSite();
            // The temporary site gets only the key fields, so that queryByParentKey can load the
            // DomainID children stored for this site into it.
            tmpSite.setDevID(mo.getDevID());
            tmpSite.setVrID(mo.getVrID());
            tmpSite.setProcessId(mo.getProcessId());
            tmpSite.setVrfName(mo.getVrfName());
            Utility.queryByParentKey(DomainID.class, OspfSite.class, tmpSite);
            // When nothing is stored, an empty list is used, so every decoded ID counts as new and
            // none as deleted.
            if (tmpSite.getDomainIDs() == null) {
                tmpSite.setDomainIDs(new LinkedList<DomainID>());
            }

            // DomainID additional processing
            Collection<DomainID> newDomainIDs = decodeDomainID(asn, mo);
            // 计算增加的字段
            LinkedList<DomainID> toCreateDomainIDs = new LinkedList<DomainID>(
                    newDomainIDs);
            // removeAll relies on DomainID equality, so IDs present both before and after drop
            // out. Example: stored {A main, B secondary} and new {C main, B secondary} give
            // toCreate {C} and toDelete {A}.
            toCreateDomainIDs.removeAll(tmpSite.getDomainIDs());
            // 计算删除的字段
            Collection<DomainID> toDeleteDomainIDs = new LinkedList<DomainID>(
                    tmpSite.getDomainIDs());
            toDeleteDomainIDs.removeAll(newDomainIDs);
            // encodeDomainID reads this exact key (class name, hash code, "newDomainIDs"), so both
            // sides must build it the same way.
            context.addProperty(mo.getClass().getName() + mo.hashCode()
                    + "newDomainIDs", newDomainIDs);
            boolean isDeleteMainDomainID = false;
            DomainID toDeleteMainDomainID = null;
            boolean isModifyMainDomainID = false;
            DomainID toCreateMainDomainID = null;

            // 只考虑一个主地址族对主地址族的变化
            Iterator<DomainID> toDeleteIt = toDeleteDomainIDs.iterator();
            // Only the first non-secondary entry in the delete list is taken as the old main ID.
            // It is removed from the list so it can be handled separately from the other entries.
            while (toDeleteIt.hasNext()) {
                DomainID candidate = toDeleteIt.next();
                if (!candidate.getSecondaryFlag()) {
                    toDeleteMainDomainID = candidate;
                    toDeleteIt.remove();
                    isDeleteMainDomainID = true;
                    break;
                }
            }

            // If a new main ID is found among the creates, the main-ID delete becomes a
            // replacement: the delete flag is cleared and the modify flag is set. Example:
            // toDelete {A main} and toCreate {C main} end with isModifyMainDomainID true and both
            // lists empty.
            if (isDeleteMainDomainID) {
                Iterator<DomainID> toCreateIt = toCreateDomainIDs.iterator();
                while (toCreateIt.hasNext()) {
                    DomainID candidate = toCreateIt.next();
                    if (!candidate.getSecondaryFlag()) {
                        toCreateMainDomainID = candidate;
                        toCreateIt.remove();
                        isDeleteMainDomainID = false;
                        isModifyMainDomainID = true;
                        break;
                    }
                }
            }

            getLogger().info("decodeDomainID isDeleteMainDomainID : {}, isModifyMainDomainID : {} ",
                             isDeleteMainDomainID,
                             isModifyMainDomainID);

            // The delete list is rebuilt from all stored IDs minus the old main ID. As a result,
            // secondary IDs that still appear in the new list are deleted too. Site change bits
            // are then set from the record mask.
            if (isDeleteMainDomainID) {
                getLogger().info("decodeDomainID deleteMainDomainID.");
                // 只删除主地址族
                toDeleteDomainIDs = new LinkedList<DomainID>(
                        tmpSite.getDomainIDs());
                toDeleteDomainIDs.remove(toDeleteMainDomainID);
                deleteMainDomainID(context,
                                   mo,
                                   toDeleteDomainIDs,
                                   toDeleteMainDomainID);
                AsnTranslatorUtil.setDBChanged(mo, ospfSiteMasks,
                        asn.poOperMask, context);
                break;
            }

            // A replacement is applied only when the main-ID bit was set. Otherwise control falls
            // through to the secondary-only handling, with the main IDs already taken out of both
            // lists.
            if (isModifyMainDomainID && isMainDomainChange) {
                getLogger().info("decodeDomainID modifyMainDomainID.");
                // 主地址族修改(即主辅地址都修改，所以需要计算secondaryDomains)
                HashSet<DomainID> toRemainDomainIDs = new HashSet<DomainID>();
                // The intersection of stored and decoded IDs. modifyMainDomainID registers these
                // as context creates next to the new main ID.
                toRemainDomainIDs.addAll(tmpSite.getDomainIDs());
                toRemainDomainIDs.retainAll(newDomainIDs);
                modifyMainDomainID(context, mo, toCreateDomainIDs,
                        toCreateMainDomainID, toDeleteDomainIDs,
                        toDeleteMainDomainID, toRemainDomainIDs);
                break;
            }

            // Secondary-only change: creates and deletes go into a DomainID change record and both
            // lists are attached to the site. The site's first child is then linked to its parent
            // and used to mark change records on its ancestors.
            if ((!(CollectionUtils.isEmpty(toDeleteDomainIDs)))
                    || (!(CollectionUtils.isEmpty(toCreateDomainIDs)))) {
                getLogger().info("decodeDomainID handle subDomainIDs.");
                IMOChangeRecord<DomainID> rcd = context.getTransactionContext()
                        .addChangeRecord(DomainID.class);
                rcd.addCreate(toCreateDomainIDs);
                rcd.addDelete(toDeleteDomainIDs);
                mo.addDomainIDs(toCreateDomainIDs);
                mo.addDomainIDs(toDeleteDomainIDs);
                DomainID domainID = mo.getDomainIDs().iterator().next();
                TranslatorUtil.setChild2Parent(domainID, mo, context);
                TranslatorUtil.setChangeRcdForParentsByChind(domainID, context);
            }

            break;
        }
        default: {
            break;
        }
        }
    }

    /**
     * Fills the site's scalar fields and publishes the site in the context under OspfSite's class
     * name. The route-filter translator reads it back from there.
     */
    public void decodeOspfSite(QAsnOspfVpnExt asn, OspfSite mo,
            IAsnTranslationContext context) throws VMFException {
        qasnOspfVpnExtSpecTranslator.decodeQAsnOspfVpnExtSpecKeys(asn, mo,
                context);

        context.addProperty(OspfSite.class.getName(), mo);

        // route tag
        mo.setRouteTag(longValue(asn.routeTag, "routeTag", ospfSiteMasks, mo,
                context));
        // 删除情况下,routeTag下发空串"", routeTagFlag = false
        if (StringUtil.isEmpty(StringUtil.globalString(asn.routeTag))) {
            mo.setRouteTagFlag(false);
        } else {
            mo.setRouteTagFlag(true);
        }

        // 短能力标识
        mo.setVpnInstanceCapabilitySimpleFlag(parseBoolean(Integer.valueOf(asn.simpleCap),
                "vpnInstanceCapabilitySimpleFlag", ospfSiteMasks, mo, context));

        // Marks changed site properties by matching the record's poOperMask against ospfSiteMasks;
        // for example, bit 0x2 marks vpnInstanceCapabilitySimpleFlag.
        setChanged(mo, ospfSiteMasks, asn.poOperMask, context);
    }

    /**
     * Mirrors decode: it does nothing on null input, then writes keys, scalar fields and domain
     * IDs in that order.
     */
    @Override
    public void encode(OspfSite mo, QAsnOspfVpnExt asn,
            IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        this.qasnOspfVpnExtSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeOspfSite(mo, asn, context);
        encodeDomainID(mo, asn, context);
    }

    public void encodeDomainID(OspfSite mo, QAsnOspfVpnExt asn,
            IAsnTranslationContext context) throws VMFException {
        // 获取上下文和MO对象中保存的地址族列表
        if ((context != null)
                && (EOperationType.MODIFY.equals(context.getOperType()))) {
            // On MODIFY the site's children are replaced by the full list saved during
            // decodeDomainID. The outgoing record therefore carries the complete new set, not only
            // the diffed entries.
            Collection<DomainID> domainIDs = (Collection<DomainID>) context
                    .getProperty(mo.getClass().getName() + mo.hashCode()
                            + "newDomainIDs");
            if (mo.getDomainIDs() != null) {
                mo.getDomainIDs().clear();
            }
            mo.addDomainIDs(domainIDs);
        }

        if (context != null && !CollectionUtils.isEmpty(mo.getDomainIDs())) {
            // The component is created on first use with an empty main-ID byte array. Each child
            // is then passed to the DomainID translator against this one shared component.
            if (null == asn.poDomainID) {
                asn.poDomainID = new QAsnDomainID();
                asn.poDomainID.mainDomainID = new byte[0];
            }

            for (DomainID domainID : mo.getDomainIDs()) {
                this.qasnDomainIDTranslator.encode(domainID, asn.poDomainID,
                        context);
            }
        }
    }

    public void encodeOspfSite(OspfSite mo, QAsnOspfVpnExt asn,
            IAsnTranslationContext context) throws VMFException {
        // Unless the route-tag flag is true, the tag is sent as -1, which serves as the removal
        // marker.
        int mask = 0;

        // route tag,回填删除标示
        if (mo.getRouteTagFlag() != null && mo.getRouteTagFlag()) {
            asn.routeTag = getBytes(mo.getRouteTag());
        } else {
            asn.routeTag = getBytes(Long.valueOf(-1L));
        }

        // 短能力标识
        asn.simpleCap = intValue(mo.getVpnInstanceCapabilitySimpleFlag());

        // 计算增量标识字
        mask |= setChangeMask(mo, context, ospfSiteMasks, 0, 0);
        // getOperMask combines the bits computed from ospfSiteMasks with the current poOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnOspfVpnExt> getAsnClass() {
        return QAsnOspfVpnExt.class;
    }

    public Class<OspfSite> getMoClass() {
        return OspfSite.class;
    }

    /**
     * Returns null for a null or empty byte array, so callers can skip absent IDs. Every decoded
     * ID takes its parent keys from the site, gets value "0x0" and type TYPE_ENUM_0005, and stores
     * the bytes as a string.
     */
    private DomainID decodeDomainID(byte[] domainID, OspfSite ospfSite,
            boolean secondaryFlag) {
        if (domainID == null || domainID.length == 0) {
            return null;
        }
        DomainID ret = new DomainID();
        TranslatorUtil.setChildMoKeyByParentMo(ret, ospfSite);
        ret.setSecondaryFlag(secondaryFlag);
        ret.setValue("0x0");
        ret.setType(DomainID.TYPE_ENUM.TYPE_ENUM_0005);
        ret.setDomainID(StringUtil.globalString(domainID));
        return ret;
    }

    /**
     * The main ID, when present, comes first with secondaryFlag false, followed by each secondary
     * ID with secondaryFlag true. With no component the result is an empty list.
     */
    private Collection<DomainID> decodeDomainID(QAsnOspfVpnExt asn,
            OspfSite ospfSite) {
        if (asn.poDomainID == null) {
            return new LinkedList<DomainID>();
        }
        Collection<DomainID> ret = new LinkedList<DomainID>();
        DomainID tmp = decodeDomainID(asn.poDomainID.mainDomainID, ospfSite,
                false);
        if (tmp != null) {
            ret.add(tmp);
        }
        for (Object subDomainID : asn.poDomainID.subDomainIDs) {
            tmp = decodeDomainID((byte[]) subDomainID, ospfSite, true);
            if (tmp != null) {
                ret.add(tmp);
            }
        }
        return ret;
    }

    /**
     * Attaches the old main ID and the remaining IDs to the site and records a DELETE for each in
     * the DB context. Only the main ID is also added to the context's delete list.
     */
    private static void deleteMainDomainID(IAsnTranslationContext context,
            OspfSite ospfSite, Collection<DomainID> toDeleteDomainIDs,
            DomainID toDeleteMainDomainID) {
        ospfSite.addDomainIDs(Arrays.asList(toDeleteMainDomainID));
        ospfSite.addDomainIDs(toDeleteDomainIDs);

        // 给主辅地址族DB信息更新.
        TranslatorUtil.setChild2Parent(toDeleteMainDomainID, ospfSite, context);
        TranslatorUtil.addDelete2Context(toDeleteMainDomainID, context);
        TranslatorUtil.addChildMoOper2DBContext(toDeleteMainDomainID, context,
                EOperationType.DELETE);
        // 其他辅助地址族信息更新.
        for (DomainID domainID : toDeleteDomainIDs) {
            TranslatorUtil.setChild2Parent(domainID, ospfSite, context);
            TranslatorUtil.addChildMoOper2DBContext(domainID, context,
                    EOperationType.DELETE);
        }
    }

    /**
     * Records a full replacement. The old main ID and the removed secondaries are recorded as
     * DELETE, and the new main ID and the added secondaries as CREATE. The retained IDs are
     * registered as context creates without any DB operation.
     */
    private static void modifyMainDomainID(IAsnTranslationContext context,
            OspfSite ospfSite, Collection<DomainID> toCreateDomainIDs,
            DomainID toCreateMainDomainID,
            Collection<DomainID> toDeleteDomainIDs,
            DomainID toDeleteMainDomainID,
            Collection<DomainID> toRemainDomainIDs) {

        // Delete MainDomain, main DomainID record
        {
            ospfSite.addDomainIDs(Arrays.asList(toDeleteMainDomainID));
            TranslatorUtil
                    .setChild2Parent(toDeleteMainDomainID, ospfSite, context);
            TranslatorUtil.addDelete2Context(toDeleteMainDomainID, context);

            TranslatorUtil.addChildMoOper2DBContext(toDeleteMainDomainID,
                                                    context,
                                                    EOperationType.DELETE);
        }
        // Delete MainDomain, secondary DomainID record
        {
            ospfSite.addDomainIDs(toDeleteDomainIDs);
            for (DomainID domainID : toDeleteDomainIDs) {
                TranslatorUtil.setChild2Parent(domainID, ospfSite, context);
                TranslatorUtil.addChildMoOper2DBContext(domainID,
                                                        context,
                                                        EOperationType.DELETE);
            }
        }
        // Create MainDomain, main DomainID record
        {
            ospfSite.addDomainIDs(Arrays.asList(toCreateMainDomainID));
            TranslatorUtil
                    .setChild2Parent(toCreateMainDomainID, ospfSite, context);
            TranslatorUtil.addCreate2Context(toCreateMainDomainID, context);

            TranslatorUtil.addChildMoOper2DBContext(toCreateMainDomainID,
                                                    context,
                                                    EOperationType.CREATE);
        }
        // Create MainDomain, secondary DomainID record
        {
            ospfSite.addDomainIDs(toCreateDomainIDs);
            for (DomainID domainID : toCreateDomainIDs) {
                TranslatorUtil.setChild2Parent(domainID, ospfSite, context);
                TranslatorUtil.addCreate2Context(domainID, context);
                TranslatorUtil.addChildMoOper2DBContext(domainID,
                                                        context,
                                                        EOperationType.CREATE);
            }
        }
        {
            ospfSite.addDomainIDs(toRemainDomainIDs);
            for (DomainID domainID : toRemainDomainIDs) {
                TranslatorUtil.setChild2Parent(domainID, ospfSite, context);
                TranslatorUtil.addCreate2Context(domainID, context);
            }
        }

    }

}
