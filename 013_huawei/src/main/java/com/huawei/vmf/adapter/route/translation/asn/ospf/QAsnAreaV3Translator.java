/*
 * Translates an OSPFv3 area between the shared QAsnArea message and the AreaV3 model, covering
 * only the keys, the area type and the interface list. decodeArea takes device, VR and process
 * from the OspfSiteV3 in the context, marks the model as version 3, publishes it in the context,
 * and stops after recording a delete. Otherwise it decodes the type and the CTP list into
 * AreaInterfaceV3 entries and applies the change mask. encode writes the same fields back and
 * merges the change bits into poOperMask.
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
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterfaceV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;

import org.springframework.util.CollectionUtils;

public class QAsnAreaV3Translator extends AbstractAsnTranslator<QAsnArea, AreaV3> {

    /**
     * The bit values match those of QAsnAreaTranslator, so v2 and v3 areas use the same poOperMask
     * layout; only a subset is declared here.
     */
    private static final int OSPF_AREA_ADD = 0x00000001;

    private static final int OSPF_AREA_DEL = 0x00000002;

    private static final int OSPF_AREA_AREATYPE_CHG = 0x00000004;

    private static final int OSPF_AREA_DEFAULTCOST_CHG = 0x00000008;

    private static final int OSPF_AREA_DESCRIPTION_CHG = 0x00000010;

    private static final int OSPF_AREA_NETWORKLIST_CHG = 0x00000080;

    private static final int OSPF_AREA_OSPFCTPLIST_CHG = 0x00000100;

    private static final int OSPF_AREA_KEYID_CHG = 0x00000400;

    private static final int OSPF_AREA_AREAMTFILTER_CHG = 0x00004000;

    /**
     * Only the area type and the v3 interface list are tracked as model changes.
     */
    private static final Object[][] areaMasks = new Object[][] {
            { "areaType", OSPF_AREA_AREATYPE_CHG },
            { "areaInterfaceV3s", OSPF_AREA_OSPFCTPLIST_CHG }
    };

    /**
     * Message-side names for the same bits; networkList has no entry here.
     */
    private static final Object[][] qasnAreaMasks = new Object[][] {
            { "add", OSPF_AREA_ADD }, { "delete", OSPF_AREA_DEL },
            { "areaType", OSPF_AREA_AREATYPE_CHG },
            { "ospfCtpList", OSPF_AREA_OSPFCTPLIST_CHG }
    };

    /**
     * Converts each QAsnOspfCtp to an AreaInterfaceV3 and back.
     */
    private IAsnTranslator<QAsnOspfCtp, AreaInterfaceV3> qasnOspfCtpTranslator = new QAsnOspfV3CtpTranslator();

    @Override
    public void decode(QAsnArea asn, AreaV3 mo, IAsnTranslationContext context) throws VMFException {

        if (asn == null || mo == null) {
            return;
        }

        decodeArea(asn, mo, context);
        if (isDelete(OSPF_AREA_DEL, asn.poOperMask, context)) {
            return;
        }
    }

    /**
     * Requires an OspfSiteV3 in the context under its class name; without it the getDevID call
     * throws NullPointerException.
     */
    public void decodeArea(QAsnArea asn, AreaV3 mo, IAsnTranslationContext context) throws VMFException {
        OspfSiteV3 ospfSite = (OspfSiteV3) context.getProperty(OspfSiteV3.class.getName());

        mo.setDevID(ospfSite.getDevID());
        mo.setVrID(ospfSite.getVrID());
        mo.setProcessId(ospfSite.getProcessId());
        mo.setAreaId(strValue(asn.areaID));
        // The version is set here rather than read from the message, so every decoded area is
        // version 3.
        mo.setVersion(OspfSiteV3.VERSIONENUM.VERSION_ENUM_3);
        context.addProperty(AreaV3.class.getName(), mo);

        EOperationType operType = setAddOrDeleted(mo, OSPF_AREA_ADD, OSPF_AREA_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Reuses the v2 mapping: codes 2 and 3 become STUB and NSSA, and anything else becomes
        // NORMAL.
        int areaType = QAsnAreaTranslator.AreaTypeEnum.asn2mo(asn.areaType);
        mo.setAreaType(integerValue(areaType, "areaType", areaMasks, mo, context));
        decodeOspfCtpList(asn, mo, context);

        // Applied after the type and interfaces are set, so the mask covers both.
        setChanged(mo, areaMasks, asn.poOperMask, context);

    }

    @Override
    public void encode(AreaV3 mo, QAsnArea asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        encodeArea(mo, asn, context);
        // The mask is derived from networkList against qasnAreaMasks and combined with the
        // poOperMask from encodeArea.
        int mask = getChangeMask(asn.networkList, "poOperMask", qasnAreaMasks,
                "networkList");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public void encodeArea(AreaV3 mo, QAsnArea asn, IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        asn.areaID = getBytes(mo.getAreaId());
        // Uses this class's own mapping, which gives the same codes as the v2 one: NSSA to 3, STUB
        // to 2, null or anything else to 4.
        asn.areaType = AreaTypeEnum.mo2asn(intValue(mo.getAreaType()));

        // Model change bits are ORed with those derived from the encoded ospfCtpList before
        // merging into poOperMask.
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
    public Class<AreaV3> getMoClass() {
        return AreaV3.class;
    }

    private void decodeOspfCtpList(QAsnArea asn, AreaV3 mo, IAsnTranslationContext context) throws VMFException {
        // Without an ospfCtpList the interfaces are left unchanged and no change is recorded.
        if (null == asn.ospfCtpList) {
            return;
        }
        // 增加改变量
        mo.addAreaInterfaceV3s(qasnOspfCtpTranslator.decode(asn.ospfCtpList, context));
        // Records the full list held by the area after the add.
        setChanged(mo, "areaInterfaceV3s", mo.getAreaInterfaceV3s(), context);
    }

    private void encodeOspfCtpList(AreaV3 mo, QAsnArea asn, IAsnTranslationContext context) throws VMFException {
        // Null or empty interfaces leave ospfCtpList untouched; otherwise the list is created if
        // needed and appended to.
        if (CollectionUtils.isEmpty(mo.getAreaInterfaceV3s())) {
            return;
        }

        if (null == asn.ospfCtpList) {
            asn.ospfCtpList = new QAsnOspfCtpList();
        }
        asn.ospfCtpList.addAll(qasnOspfCtpTranslator.encode(mo.getAreaInterfaceV3s(), context));
    }

    /**
     * Holds the same code table as QAsnAreaTranslator: 2 stub, 3 NSSA, 4 ordinary.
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
