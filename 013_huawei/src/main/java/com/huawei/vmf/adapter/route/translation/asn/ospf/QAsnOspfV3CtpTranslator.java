/*
 * Translates between an OSPFv3 area interface (AreaInterfaceV3) and its QAsnOspfCtp message in
 * both directions. Decoding needs the parent AreaV3 already stored in the translation context. The
 * interface takes its device, VR, process and area keys from that parent and its interface name
 * from the l3vpn CTP key. It is then marked as created, deleted or changed according to
 * poOperMask. When a pending L3vpnIf delete names the same interface, the entry is queued as a
 * database delete instead. Encoding writes the cost and folds change bits into poOperMask.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterfaceV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaV3;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfV3CtpSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnOspfV3CtpTranslator extends AbstractAsnTranslator<QAsnOspfCtp, AreaInterfaceV3> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnOspfV3CtpTranslator.class);
    
    private static final int MASK_MAX_INT_VALUE = AsnUtil.intValue((long) Integer.MAX_VALUE + 1);
    
    /**
     * Bits of poOperMask: the add and delete bits select the operation, while the cost and
     * network-type bits mark field changes through the mask table below.
     */
    private static final int OSPF_CTP_ADD = 0x00000001;

    private static final int OSPF_CTP_DEL = 0x00000002;
    
    private static final int OSPF_CTP_COST_CHG = 0x00000040;

    private static final int OSPF_CTP_NETWORKTYPE_CHG = 0x00000080;

    private static final int OSPF_CTP_SILENT_CHG = 0x00000200;
    
    private final QAsnOspfV3CtpSpecTranslator qasnOspfV3CtpSpecTranslator = new QAsnOspfV3CtpSpecTranslator();
    
    /**
     * Maps the networkType and configCost fields to their change bits so that setChanged and
     * setChangeMask can translate between field changes and poOperMask.
     */
    private static final Object[][] Z_AREA_INTERFACE_MASKS = {{"networkType", OSPF_CTP_NETWORKTYPE_CHG},
        {"configCost", OSPF_CTP_COST_CHG}};
    
    
    /**
     * Key fields are decoded by the spec translator first, then the area-interface fields, which
     * rely on the parent area being present in the context.
     */
    @Override
    public void decode(QAsnOspfCtp asn, AreaInterfaceV3 mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        qasnOspfV3CtpSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeAreaInterface(asn, mo, context);
        boolean isDeleted = isDelete(OSPF_CTP_DEL, asn.poOperMask, context);
        if (isDeleted) {
            return;
        }

    }

    /**
     * Fills the keys and links the interface to its parent area. It then chooses between the
     * normal add/delete/change path and the database-delete path, and finally reads the cost and
     * records which fields changed.
     */
    public void decodeAreaInterface(QAsnOspfCtp asn, AreaInterfaceV3 mo, IAsnTranslationContext context)
            throws VMFException {
        // 使用从translationContext传入的orsMo的key属性
        AreaV3 area = (AreaV3) context.getProperty(AreaV3.class.getName());
        // If no AreaV3 is stored under that key, area is null and this line throws a
        // NullPointerException.
        mo.setDevID(area.getDevID());
        mo.setVrID(area.getVrID());
        mo.setProcessId(area.getProcessId());
        mo.setAreaId(area.getAreaId());

        // The interface is stored in the context and linked to the area as its child before the
        // remaining fields are processed.
        context.addProperty(AreaInterfaceV3.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, area, context);

        InterfaceFdnParser parser = new InterfaceFdnParser();
        Interface ifMo = parser.getIndexMo(asn.l3vpnCtpKey);
        // The interface name must be set here, before getIsChangeRecord and setInstanceId, because
        // both of them match on it.
        mo.setIfName(ifMo.getIfName());
        // 先查询是否删除l3vpn，然后设置instanceID
        Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnRoutingInstanceTranslatorExtPoint.class);
        Boolean isChangeRecord = getIsChangeRecord(context,mo,asn);
        // True on the normal path; false only when a pending L3vpnIf delete has the same interface
        // name and the request is a delete.
        if (isChangeRecord) {
            EOperationType operType = setAddOrDeleted(mo, OSPF_CTP_ADD, OSPF_CTP_DEL, asn.poOperMask, context);
            // 创建时instanceID设为0，否则从数据库查询
            if (EOperationType.CREATE.equals(operType)) {
                mo.setInstanceID(0);
            } else {
                setInstanceId(mo, area);
            }
            // On DELETE the entry is queued for removal, and the cost and change handling below
            // are skipped.
            if(handleDelete(asn,mo,context,l3vpnRoutingInstanceExtPoit,operType)){
                return;
            }
        } else {
            // The interface is going away together with its l3vpn interface, so it is recorded as
            // a database-change delete and added to the DB delete context. Processing still
            // continues, so the cost and change bits below are read.
            context.getTransactionContext().addDBChangeRecord(AreaInterfaceV3.class).addDelete(mo);
            setInstanceId(mo, area);
            TranslatorUtil.addDelete2DBContext(mo, context);
        }
        // The cost is read through the base-class longValue helper, together with the configCost
        // entry of the mask table.
        mo.setConfigCost(longValue(asn.cost,"configCost", Z_AREA_INTERFACE_MASKS, mo, context));
       
        // Marks changed fields from poOperMask using the mask table, then propagates the change
        // record up through the parent chain.
        setChanged(mo, Z_AREA_INTERFACE_MASKS, asn.poOperMask, context);
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }




    /**
     * 从数据库中查询相同接口的instanceID并设置到mo
     */
    private void setInstanceId(AreaInterfaceV3 mo, AreaV3 area) throws VMFException {
        // The query matches on device, process, area and interface name; vrID is not among the
        // fields. The first row found supplies instanceID, and when no row matches, mo keeps its
        // current instanceID. Example: a stored row with the same four keys and instanceID 3 gives
        // mo instanceID 3.
        String[] deletefieldNames = {"devID","processId","areaId","ifName"};
        AreaInterfaceV3 queryAreaInterface = new AreaInterfaceV3();
        queryAreaInterface.setDevID(area.getDevID());
        queryAreaInterface.setProcessId(area.getProcessId());
        queryAreaInterface.setAreaId(area.getAreaId());
        queryAreaInterface.setIfName(mo.getIfName());
        Collection<AreaInterfaceV3> areaInterfaceV3s = DaoFactory.getInstance().getDefaultDao(null).queryByFields(AreaInterfaceV3.class, deletefieldNames,
                Collections.singletonList(queryAreaInterface), false);
        if (!CollectionUtils.isEmpty(areaInterfaceV3s)) {
            AreaInterfaceV3 ctp = areaInterfaceV3s.iterator().next();
            assert ctp != null;
            mo.setInstanceID(ctp.getInstanceID());
        }
    }

    private boolean handleDelete(QAsnOspfCtp asn, AreaInterfaceV3 mo, IAsnTranslationContext context,Object l3vpnRoutingInstanceExtPoit,EOperationType operType) throws VMFException{
        if (operType.equals(EOperationType.DELETE)) {
            TranslatorUtil.addDelete2Context(mo, context);
            return true;
        }
        return false;
    }
    
    /**
     * Any pending L3vpnIf delete whose non-empty interface name equals this one counts as a match.
     * If there is a match and either the context operation is DELETE or poOperMask passes the
     * OSPF_CTP_DEL (0x2) check, false is returned. A missing change record or an empty delete list
     * returns true.
     */
    private Boolean getIsChangeRecord(IAsnTranslationContext context, AreaInterfaceV3 mo, QAsnOspfCtp asn) {
        Boolean isChangeRecord = true;
        // 检查changeRecord中l3vpnIf删除列表中是否有相同接口的数据
        IMOChangeRecord<L3vpnIf> record =context.getTransactionContext().getChangeRecord(L3vpnIf.class);
        if (record == null){
            return isChangeRecord;
        }
        Collection<L3vpnIf> deleteL3vpnIfs = record.getDeletes();
        if (CollectionUtils.isEmpty(deleteL3vpnIfs)) {
            return isChangeRecord;
        } else {
            Boolean isDBChangeRecord = false;
            for (L3vpnIf ifMo : deleteL3vpnIfs) {
                if (StringUtil.isEmpty(ifMo.getIfName()) || !ifMo.getIfName().equals(mo.getIfName())) {
                    continue;
                }
                isDBChangeRecord = true;
            }
            if (isDBChangeRecord  && ( EOperationType.DELETE.equals(context.getOperType()) || QAsnOspfCtpTranslator.isMaskChanged(asn.poOperMask,OSPF_CTP_DEL))) {
                LOGGER.info("areaInterface need addDBChangeRecord");
                isChangeRecord = false;
            }
        }
        return isChangeRecord;
    }

    /**
     * Key properties are encoded before the area-interface fields.
     */
    @Override
    public void encode(AreaInterfaceV3 mo, QAsnOspfCtp asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        qasnOspfV3CtpSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeAreaInterface(mo, asn, context);
        
    }

    /**
     * The cost is narrowed to int. Change bits from the mask table, plus the add and delete bits,
     * are gathered in mask and merged with the existing poOperMask by getOperMask.
     */
    private void encodeAreaInterface(AreaInterfaceV3 mo, QAsnOspfCtp asn, IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        asn.cost = intValue(mo.getConfigCost());

        mask |= setChangeMask(mo, context, Z_AREA_INTERFACE_MASKS, OSPF_CTP_ADD,
                OSPF_CTP_DEL);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnOspfCtp> getAsnClass() {
        return QAsnOspfCtp.class;
    }

    public Class<AreaInterfaceV3> getMoClass() {
        return AreaInterfaceV3.class;
    }

}
