/*
 * Translates an OSPF area between its QAsn message form and the Area model, in both directions.
 * decode first fills the key fields from the OspfSite already stored in the translation context
 * and records whether the message adds or deletes the area. Unless the message is a delete, it
 * then fills the area attributes, the interfaces, a base AreaMT child and the parts handled by
 * QAsnAreaSpecTranslator. encode runs the reverse path and then merges change bits into
 * poOperMask. The context is the shared store: this class reads OspfSite from it and publishes the
 * Area and AreaMT under their class names.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtpList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArea;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnAreaSpecTranslator;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

public class QAsnAreaTranslator extends AbstractAsnTranslator<QAsnArea, Area> {

    /**
     * Each operation flag is a distinct power of two, so several can be ORed into one poOperMask;
     * add and delete take the lowest two bits.
     */
    private static final int OSPF_AREA_ADD = 0x00000001;

    private static final int OSPF_AREA_DEL = 0x00000002;

    private static final int OSPF_AREA_AREATYPE_CHG = 0x00000004;

    private static final int OSPF_AREA_DEFAULTCOST_CHG = 0x00000008;

    private static final int OSPF_AREA_DESCRIPTION_CHG = 0x00000010;

    private static final int OSPF_AREA_NOSUMMARY_CHG = 0x00000020;

    private static final int OSPF_AREA_VLINKNBID_CHG = 0x00000040;

    private static final int OSPF_AREA_NETWORKLIST_CHG = 0x00000080;

    private static final int OSPF_AREA_OSPFCTPLIST_CHG = 0x00000100;

    private static final int OSPF_AREA_AUTHTYPE_CHG = 0x00000200;

    private static final int OSPF_AREA_KEYID_CHG = 0x00000400;

    private static final int OSPF_AREA_PWDTYPE_CHG = 0x00000800;

    private static final int OSPF_AREA_PASSWD_CHG = 0x00001000;

    private static final int OSPF_AREA_NSSA_DEFAULT_ROUTE_ADVERTISE_CHG = 0x00002000;

    private static final int OSPF_AREA_AREAMTFILTER_CHG = 0x00004000;

    /**
     * Exposes the password bit (0x1000) and the password-type bit (0x800) to code outside this
     * class, which cannot read the private constants.
     */
    public static int getOspfAreaPasswdChg() {
        return OSPF_AREA_PASSWD_CHG;
    }

    public static int getOspfAreaPwdTypeChg() {
        return OSPF_AREA_PWDTYPE_CHG;
    }

    /**
     * Pairs Area model field names with the change bit each one stands for; a field may map to
     * more than one bit, as authenticationMode maps to both the auth-type and password-type bits.
     */
    private static final Object[][] areaMasks = new Object[][] {
            { "areaType", OSPF_AREA_AREATYPE_CHG },
            { "defaultCost", OSPF_AREA_DEFAULTCOST_CHG },
            { "descriptionArea", OSPF_AREA_DESCRIPTION_CHG },
            { "stubNoSummary", OSPF_AREA_NOSUMMARY_CHG },
            { "authenticationMode", OSPF_AREA_AUTHTYPE_CHG }, { "keyId", OSPF_AREA_KEYID_CHG },
            { "networks", OSPF_AREA_NETWORKLIST_CHG }, { "stubNoSummary", OSPF_AREA_NOSUMMARY_CHG },
            { "areaInterfaces", OSPF_AREA_OSPFCTPLIST_CHG },
            { "nssaDefaultRouteAdvertise", OSPF_AREA_NSSA_DEFAULT_ROUTE_ADVERTISE_CHG },
            { "authenticationMode", OSPF_AREA_PWDTYPE_CHG },
            { "authTextMd5", OSPF_AREA_PASSWD_CHG }, { "authTextSimple", OSPF_AREA_PASSWD_CHG },
            { "areaMTs", OSPF_AREA_AREAMTFILTER_CHG } };

    /**
     * Holds the same bits keyed by QAsnArea field names, used when a change mask is derived from
     * the encoded message; passwdType likewise carries both the password-type and password bits.
     */
    private static final Object[][] qasnAreaMasks = new Object[][] {
            { "add", OSPF_AREA_ADD }, { "delete", OSPF_AREA_DEL },
            { "areaType", OSPF_AREA_AREATYPE_CHG },
            { "defaultCost", OSPF_AREA_DEFAULTCOST_CHG },
            { "description", OSPF_AREA_DESCRIPTION_CHG },
            { "noSummary", OSPF_AREA_NOSUMMARY_CHG },
            { "nssaDefaultRouteAdvertise", OSPF_AREA_NSSA_DEFAULT_ROUTE_ADVERTISE_CHG },
            { "vinkNbID", OSPF_AREA_VLINKNBID_CHG },
            { "networkList", OSPF_AREA_NETWORKLIST_CHG },
            { "ospfCtpList", OSPF_AREA_OSPFCTPLIST_CHG },
            { "authType", OSPF_AREA_AUTHTYPE_CHG },
            { "keyID", OSPF_AREA_KEYID_CHG },
            { "passwdType", OSPF_AREA_PWDTYPE_CHG },
            { "passwdType", OSPF_AREA_PASSWD_CHG },
            { "areaMTs", OSPF_AREA_AREAMTFILTER_CHG } };

    /**
     * These translators are shared by all calls on this instance; the CTP one converts each
     * QAsnOspfCtp to an AreaInterface and back.
     */
    private QAsnAreaSpecTranslator qasnAreaSpecTranslator = new QAsnAreaSpecTranslator();

    private IAsnTranslator<QAsnOspfCtp, AreaInterface> qasnOspfCtpTranslator = new QAsnOspfCtpTranslator();

    @Override
    public void decode(QAsnArea asn, Area mo, IAsnTranslationContext context) throws VMFException {

        // A null message or model is ignored and leaves the other side untouched.
        if (asn == null || mo == null) {
            return;
        }

        decodeArea(asn, mo, context);
        // A delete carries only the keys set by decodeArea, so no child objects are built.
        if (isDelete(OSPF_AREA_DEL, asn.poOperMask, context)) {
            return;
        }

        // Every area that is not deleted gets one AreaMT child with topology name "base", keyed
        // from the parent area and linked back to it, then stored in the context under its class
        // name.
        AreaMT areaMT = new AreaMT();
        TranslatorUtil.setChildMoKeyByParentMo(areaMT, mo);
        areaMT.setTopoName("base");
        mo.addAreaMTs(Arrays.asList(new AreaMT[] { areaMT }));
        TranslatorUtil.setChild2Parent(areaMT, mo, context);
        context.addProperty(AreaMT.class.getName(), areaMT);

        // The spec parts run here in the same order as in encode: route filters, networks,
        // password type, MPLS TE, then the PoVink list.
        qasnAreaSpecTranslator.decodeRouteFilterList(asn, mo, context);
        qasnAreaSpecTranslator.decodeNetworkList(asn, mo, context);
        qasnAreaSpecTranslator.decodePasswdType(asn, mo, context);

        qasnAreaSpecTranslator.decodeMplsTEFeature(asn, mo, context);
        qasnAreaSpecTranslator.decodePoVinkList(asn, mo, context);
    }

    /**
     * Requires an OspfSite in the context under its class name; without it the getDevID call
     * throws NullPointerException. The area is published in the context before the add/delete
     * check, so it is there even for deletes.
     */
    public void decodeArea(QAsnArea asn, Area mo, IAsnTranslationContext context) throws VMFException {
        OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());

        mo.setDevID(ospfSite.getDevID());
        mo.setVrID(ospfSite.getVrID());
        mo.setProcessId(ospfSite.getProcessId());
        mo.setAreaId(strValue(asn.areaID));
        context.addProperty(Area.class.getName(), mo);

        EOperationType operType = setAddOrDeleted(mo, OSPF_AREA_ADD, OSPF_AREA_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Message codes 2 and 3 become STUB and NSSA; any other code, 4 included, becomes NORMAL.
        int areaType = AreaTypeEnum.asn2mo(asn.areaType);
        mo.setAreaType(integerValue(areaType, "areaType", areaMasks, mo, context));
        mo.setDefaultCost(integerValue(asn.defaultCost, "defaultCost", areaMasks, mo, context));
        mo.setDescriptionArea(strValue(asn.description, "descriptionArea", areaMasks, mo, context));
        // -1 means noSummary is unset; the model then gets false directly instead of going through
        // parseBoolean.
        if (-1 != asn.noSummary) {
            mo.setStubNoSummary(parseBoolean(asn.noSummary, "stubNoSummary", areaMasks, mo, context));
        } else {
            mo.setStubNoSummary(false);
        }
        mo.setNssaDefaultRouteAdvertise(
                parseBoolean(asn.poDefaultRouteAdv, "nssaDefaultRouteAdvertise", areaMasks, mo, context));
        decodeOspfCtpList(asn, mo, context);

        // Runs after all fields and interfaces are decoded, applying poOperMask against the
        // areaMasks entries for the whole area.
        setChanged(mo, areaMasks, asn.poOperMask, context);

    }

    @Override
    public void encode(Area mo, QAsnArea asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // The area fields and interfaces are encoded first; after the spec parts, the change mask
        // derived from networkList is combined into the poOperMask built by encodeArea.
        encodeArea(mo, asn, context);
        qasnAreaSpecTranslator.encodeRouteFilterList(mo, asn, context);
        qasnAreaSpecTranslator.encodeNetworkList(mo, asn, context);
        qasnAreaSpecTranslator.encodePasswdType(mo, asn, context);
        qasnAreaSpecTranslator.encodeMplsTEFeature(mo, asn, context);
        qasnAreaSpecTranslator.encodePoVinkList(mo, asn, context);
        int mask = getChangeMask(asn.networkList, "poOperMask", qasnAreaMasks,
                "networkList");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public void encodeArea(Area mo, QAsnArea asn, IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        asn.areaID = getBytes(mo.getAreaId());
        asn.areaType = AreaTypeEnum.mo2asn(intValue(mo.getAreaType()));
        asn.defaultCost = intValue(mo.getDefaultCost());
        asn.description = getBytes(mo.getDescriptionArea());
        // Boolean model flags and the key id are written as ints through intValue.
        asn.noSummary = intValue(mo.getStubNoSummary());
        asn.poDefaultRouteAdv = intValue(mo.getNssaDefaultRouteAdvertise());
        asn.keyID = intValue(mo.getKeyId());

        // Model change bits are collected first, then the bits derived from the encoded
        // ospfCtpList; both are ORed into one mask before merging with poOperMask.
        mask |= setChangeMask(mo, context, areaMasks, OSPF_AREA_ADD, OSPF_AREA_DEL);
        encodeOspfCtpList(mo, asn, context);
        mask |= getChangeMask(asn.ospfCtpList, "poOperMask", qasnAreaMasks,
                "ospfCtpList");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    @Override
    public Class<QAsnArea> getAsnClass() {
        return QAsnArea.class;
    }

    @Override
    public Class<Area> getMoClass() {
        return Area.class;
    }

    private void decodeOspfCtpList(QAsnArea asn, Area mo, IAsnTranslationContext context) throws VMFException {
        // Without an ospfCtpList the area's interfaces are left as they are and no interface
        // change is recorded.
        if (null == asn.ospfCtpList) {
            return;
        }
        // 增加改变量
        mo.addAreaInterfaces(qasnOspfCtpTranslator.decode(asn.ospfCtpList, context));
        // Records the full interface list held by the area after the add, not only the newly
        // decoded entries.
        setChanged(mo, "areaInterfaces", mo.getAreaInterfaces(), context);
    }

    private void encodeOspfCtpList(Area mo, QAsnArea asn, IAsnTranslationContext context) throws VMFException {
        // A null or empty interface list leaves ospfCtpList as it is, possibly null.
        if (CollectionUtils.isEmpty(mo.getAreaInterfaces())) {
            return;
        }

        // The list is created only when needed, and addAll appends to any entries already present.
        if (null == asn.ospfCtpList) {
            asn.ospfCtpList = new QAsnOspfCtpList();
        }
        asn.ospfCtpList.addAll(qasnOspfCtpTranslator.encode(mo.getAreaInterfaces(), context));
    }

    /**
     * Maps area type codes between the two forms; a round trip keeps STUB (2) and NSSA (3), and
     * NORMAL goes out as Ordinary (4).
     */
    static class AreaTypeEnum {
        public static final int QAsnAreaType_NSSA = 0x00000003;

        /**
         * 普通区域
         */
        public static final int QAsnAreaType_Ordinary = 0x00000004;

        /**
         * stub区域
         */
        public static final int QAsnAreaType_Stub = 0x00000002;

        public static int asn2mo(int type) {
            if (type == QAsnAreaType_Stub) {
                return Area.AREA_TYPE_ENUM.STUB;
            } else if (type == QAsnAreaType_NSSA) {
                return Area.AREA_TYPE_ENUM.NSSA;
            }
            return Area.AREA_TYPE_ENUM.NORMAL;
        }

        /**
         * A null model type is sent as Ordinary, so an area without a type is encoded as 4 and
         * decodes back as NORMAL.
         */
        public static int mo2asn(Integer areaType) {
            if (areaType == null) {
                return QAsnAreaType_Ordinary;
            }
            if (areaType.equals(Area.AREA_TYPE_ENUM.NSSA)) {
                return QAsnAreaType_NSSA;
            }
            if (areaType.equals(Area.AREA_TYPE_ENUM.STUB)) {
                return QAsnAreaType_Stub;
            }
            return QAsnAreaType_Ordinary;
        }
    }
}
