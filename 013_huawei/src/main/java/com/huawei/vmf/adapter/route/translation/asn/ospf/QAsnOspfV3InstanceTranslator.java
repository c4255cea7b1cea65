/*
 * Translates an OSPFv3 process (OspfSiteV3) to and from a QAsnOspfInstance message. Decoding takes
 * the process ID from instID and shares the site and its raw poOperMask through the context. It
 * then resolves add or delete and decodes the nested area list and a base process topology before
 * marking changes. Import routes are decoded only when the instance is not deleted, and a create
 * whose device and process already exist in the database gets an error result. Encoding writes the
 * site fields and the nested area list, then ORs the change bits of the nested lists into
 * poOperMask.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArea;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnAreaList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopologyV3;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfV3InstanceSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * (OspfSiteV3 <--> QAsnOspfInstance)
 */
public class QAsnOspfV3InstanceTranslator extends AbstractAsnTranslator<QAsnOspfInstance, OspfSiteV3> {

    /**
     * qasn OSPF Instance字段Mask定义
     * 
     */
    public static final int OSPF_INST_ADD = 0x00000001; // 实例增加属性
    public static final int OSPF_INST_DEL = 0x00000002; //实例删除属性
    public static final int OSPF_INST_ROUTERID_CHG = 0x00000004;
    public static final int OSPF_INST_AREALIST_CHG = 0x00000010;
    public static final int OSPF_INST_IMPORTROUTELIST_CHG = 0x00000020;
    public static final int OSPF_INST_RUNNINGSTATUS_CHG = 0x00000200;
    public static final int OSPF_INST_DEPLOYSTATUS_CHG = 0x00000400;
    /**
     * Maps site field names to change bits for strValue, setChanged and setChangeMask; for
     * example, routerId pairs with 0x04.
     */
    private static final Object[][] z_ospfSiteMasks = {{"routerId", OSPF_INST_ROUTERID_CHG},{"areasV3s",OSPF_INST_AREALIST_CHG},{"areasV3s",OSPF_INST_AREALIST_CHG}};
    /**
     * Maps message member names to bits for getChangeMask and setChangeMask, which look the bit up
     * by member name; for example, areaList yields 0x10.
     */
    private static final Object[][] z_qasnOspfInstanceMasks = 
        {
            { "add", OSPF_INST_ADD },
            { "delete", OSPF_INST_DEL },
            { "routerID", OSPF_INST_ROUTERID_CHG },
            { "areaList", OSPF_INST_AREALIST_CHG },
            { "importRouteList", OSPF_INST_IMPORTROUTELIST_CHG },
            { "runningStatus", OSPF_INST_RUNNINGSTATUS_CHG },
            { "deployStatus", OSPF_INST_DEPLOYSTATUS_CHG } };

    /**
     * Context key under which the raw instance poOperMask is stored during decoding, for use by
     * other code sharing the context.
     */
    private final static String PROPERTY_KEY_MASK = "QAsnOspfInstance_poOperMask";
    
    /**
     * Decodes and encodes the whole nested area list in one call.
     */
    private IAsnTranslator<QAsnArea, AreaV3> qasnAreaV3Translator = new QAsnAreaV3Translator();

    private QAsnOspfV3InstanceSpecTranslator qasnOspfV3InstanceSpecTranslator = new QAsnOspfV3InstanceSpecTranslator();

    /**
     * Import routes are decoded last, and only when the DEL bit does not mark a delete.
     */
    @Override
    public void decode(QAsnOspfInstance asn, OspfSiteV3 mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        qasnOspfV3InstanceSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeOspfSiteV3(asn, mo, context);
        boolean isDeleted = isDelete(OSPF_INST_DEL, asn.poOperMask, context);
        if (isDeleted) {
            return;
        }
        this.qasnOspfV3InstanceSpecTranslator.decodeImportRouteList(asn, mo, context);

    }

    public void decodeOspfSiteV3(QAsnOspfInstance asn, OspfSiteV3 mo,
            IAsnTranslationContext context) throws VMFException {
            // instID is widened to long through AsnUtil.parseOverflowIntToLong before it becomes
            // the process ID.
            mo.setProcessId(AsnUtil.parseOverflowIntToLong(asn.instID));

            // The site and its raw mask are stored before the area list is decoded, so translators
            // run later on this context can read them.
            context.addProperty(OspfSiteV3.class.getName(), mo);
            context.addProperty(PROPERTY_KEY_MASK, asn.poOperMask);

            EOperationType operType = setAddOrDeleted(mo, OSPF_INST_ADD, OSPF_INST_DEL,
                    asn.poOperMask, context);
            // On delete nothing else is decoded: no router ID, areas, process topology or change
            // marks.
            if (operType.equals(EOperationType.DELETE)) {
                return;
            }

            mo.setRouterId(strValue(asn.routerID, "routerId", z_ospfSiteMasks, mo, context));
            mo.setVersion(OspfSiteV3.VERSIONENUM.VERSION_ENUM_3);
            mo.setDeployStatus(TranslatorUtil.decodeDepolyStatus(asn.deployStatus));

            // 解析OSPF主支下的ospfArea列表：强耦合，嵌套调用
            decodeAreaList(asn, mo, context);
            // The process topology is built after the area list and reuses the devID and vrID
            // already set on the site.
            decodeProcess(asn, mo, context);

            setChanged(mo, z_ospfSiteMasks, asn.poOperMask, context);
            // 创建时若同设备同进程的OSPF已存在，则记录错误结果
            if (EOperationType.CREATE.equals(operType)) {
                OspfSiteV3 queryOspf = new OspfSiteV3();
                
                queryOspf.setDevID(mo.getDevID());
                queryOspf.setProcessId(mo.getProcessId());
                Collection<OspfSiteV3> ospfList = DaoFactory.getInstance().getDefaultDao(null)
                        .queryByKey(OspfSiteV3.class, Arrays.asList(queryOspf), false);
                if (!CollectionUtils.isEmpty(ospfList)) {
                    // Returning here records the result code on the site but does not undo the
                    // area and topology registration done above.
                    context.getTransactionContext().addMoOperResult(mo, 1107499880);
                    return;
                }

            }
    }
    
    
    /**
     * Builds the single topology named "base" for the process; a null processId becomes 0. The
     * topology is registered in the context and linked to the site as its child. Add and delete
     * bits of 0 are passed instead of the instance bits, and setChanged gets no mask table.
     */
    private void decodeProcess(QAsnOspfInstance asn, OspfSiteV3 ospfSite, IAsnTranslationContext context){
        ProcessTopologyV3 processTopologyV3 = new ProcessTopologyV3();
        processTopologyV3.setDevID(ospfSite.getDevID());
        processTopologyV3.setVrID(ospfSite.getVrID());
        processTopologyV3.setProcessId(ospfSite.getProcessId() == null ? 0L :ospfSite.getProcessId());
        processTopologyV3.setTopoName("base");
        
        context.addProperty(ProcessTopologyV3.class.getName(),processTopologyV3);
        TranslatorUtil.setChild2Parent(processTopologyV3, ospfSite, context);
        
        EOperationType operType = setAddOrDeleted(processTopologyV3, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        setChanged(processTopologyV3, (Object[][]) null, asn.poOperMask, context);
    }



    /**
     * The site is stored under the OspfSite class name, not OspfSiteV3, before the site fields are
     * encoded.
     */
    @Override
    public void encode(OspfSiteV3 mo, QAsnOspfInstance asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }

        qasnOspfV3InstanceSpecTranslator.encodeKeyProperties(mo, asn, context);
        context.addProperty(OspfSite.class.getName(), mo);
        encodeOspfSiteV3(mo, asn, context);
        
        qasnOspfV3InstanceSpecTranslator.encodeImportRouteList(mo, asn, context);

        // 强制设置为2
        asn.poVersion = 2;
        // Bits from the route-aggregation and import-route lists are ORed into mask (for example
        // 0x20 for importRouteList) and then merged into poOperMask.
        int mask = 0;
        // get change mask from ospfRouteAggrList
        mask |= getChangeMask(asn.ospfRouteAggrList, "poOperMask",
                z_qasnOspfInstanceMasks, "ospfRouteAggrList");
        mask |= getChangeMask(asn.importRouteList, "poOperMask",
                z_qasnOspfInstanceMasks, "importRouteList");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        asn.poOperResult = getQAsnSingleReturn(mo, context);

    }

    /**
     * asn.ospfAdvancedAttr must be non-null, because its poOperMask is read directly. The area
     * list is encoded before its change mask is taken, so the encoded entries are counted. For
     * example, a site part of 0x01 and an area list of 0x10 give a mask of 0x11.
     */
    public void encodeOspfSiteV3(OspfSiteV3 mo, QAsnOspfInstance asn,
            IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        asn.instID = intValue(mo.getProcessId());
        asn.vrfName = getBytes(mo.getVrfName());
        asn.routerID = getBytes(mo.getRouterId());
        mask |= setChangeMask(mo, context, z_ospfSiteMasks, OSPF_INST_ADD,OSPF_INST_DEL);
        asn.poVersion =2;
        encodeAreaList(mo, asn, context);
        mask |= getChangeMask(asn.areaList, "poOperMask", z_qasnOspfInstanceMasks, "areaList");
        mask |= setChangeMask(asn.ospfAdvancedAttr.poOperMask, z_qasnOspfInstanceMasks,
                        "ospfAdvancedAttr");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        // A null deploy status is sent as -1.
        asn.deployStatus = (mo.getDeployStatus() == null) ? -1 : mo.getDeployStatus().intValue();
    }

    public Class<QAsnOspfInstance> getAsnClass() {
        return QAsnOspfInstance.class;
    }

    public Class<OspfSiteV3> getMoClass() {
        return OspfSiteV3.class;
    }

    /**
     * 解析OSPF主支下的areaList列表：强耦合，嵌套调用
     */
    private void decodeAreaList(QAsnOspfInstance asn, OspfSiteV3 mo,
            IAsnTranslationContext context) throws VMFException {
        // A null list leaves the site's areas untouched; otherwise every decoded area is added to
        // those already on the site.
        if (null == asn.areaList) {
            return;
        }
        mo.addAreaV3s(qasnAreaV3Translator.decode(asn.areaList, context));
    }

    /**
     * 设置areaList列表
     */
    private void encodeAreaList(OspfSiteV3 mo, QAsnOspfInstance asn,
            IAsnTranslationContext context) throws VMFException {
        // With no areas, the message list is left as it is, possibly null. Otherwise the list is
        // created on demand and the encoded areas are appended after any existing entries.
        if (CollectionUtils.isEmpty(mo.getAreaV3s())) {
            return;
        }
        if (null == asn.areaList) {
            asn.areaList = new QAsnAreaList();
        }
        asn.areaList.addAll(qasnAreaV3Translator.encode(mo.getAreaV3s(), context));
    }
}
