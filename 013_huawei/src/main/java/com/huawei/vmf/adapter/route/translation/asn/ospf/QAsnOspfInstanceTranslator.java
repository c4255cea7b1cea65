/*
 * Converts an OSPF instance message to and from the OspfSite model, passing areas, route
 * aggregation, advanced attributes, keys, import routes and version to helper translators.
 * Decoding stores the OspfSite and its poOperMask in the translation context; the default-route
 * and neighbor translators read the OspfSite from there. For a deleted instance, decoding stops
 * once keys, the process id and the add/delete state are set. On create it asks the DAO whether
 * the same device already has that process id. Encoding fills the message fields, then folds the
 * change bits of the instance and its child lists into poOperMask before setting poOperResult.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArea;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnAreaList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfAdvancedAttr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfInstanceSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * OSPF实例配置信息转换器
 *
 */
public class QAsnOspfInstanceTranslator extends AbstractAsnTranslator<QAsnOspfInstance, OspfSite>
{
    /** 增加 */
    public static final int OSPF_INST_ADD = 0x01;
    
    /** 删除 */
    public static final int OSPF_INST_DEL = 0x02;
    
    /** 标识信息变化 */
    public static final int OSPF_INST_ROUTERID_CHG = 0x04;
    
    /** 配置信息变化 */
    public static final int OSPF_INST_DESCRIPTION_CHG = 0x08;
    
    /** 区域配置信息变化 */
    public static final int OSPF_INST_AREALIST_CHG = 0x10;
    
    /** 引入路由信息配置信息变化 */
    public static final int OSPF_INST_IMPORTROUTELIST_CHG = 0x20;
    
    /** 路由聚合配置信息变化 */
    public static final int OSPF_INST_OSPFROUTEAGGRLIST_CHG = 0x40;
    
    /** 高级属性配置信息变化 */
    public static final int OSPF_INST_OSPFADVANCEDATTR_CHG = 0x80;
    
    /** 使能状态变化 */
    public static final int OSPF_INST_ENABLESTATUS_CHG = 0x100;
    
    /** 运行状态变化 */
    public static final int OSPF_INST_RUNNINGSTATUS_CHG = 0x200;
    
    /** 配置状态变化 */
    public static final int OSPF_INST_DEPLOYSTATUS_CHG = 0x400;

    /** 数据库表更新标识 */
    private static final String PROPERTY_KEY_MASK = "QAsnOspfInstance_poOperMask";
    
    /** OspfSite访问字段 */
    private static final Object[][] z_ospfSiteMasks = new Object[][] {
                    {"routerId", OSPF_INST_ROUTERID_CHG},
                    {"description", OSPF_INST_DESCRIPTION_CHG},
                    {"areas", OSPF_INST_AREALIST_CHG},
                    {"areas", OSPF_INST_AREALIST_CHG}};
    
    /** QAsnOspfInstance访问字段 */
    private static final Object[][] z_qasnOspfInstanceMasks = new Object[][] {
                    {"add", OSPF_INST_ADD},
                    {"delete", OSPF_INST_DEL},
                    {"routerID", OSPF_INST_ROUTERID_CHG},
                    {"description", OSPF_INST_DESCRIPTION_CHG},
                    {"areaList", OSPF_INST_AREALIST_CHG},
                    {"importRouteList", OSPF_INST_IMPORTROUTELIST_CHG},
                    {"ospfRouteAggrList", OSPF_INST_OSPFROUTEAGGRLIST_CHG},
                    {"ospfAdvancedAttr", OSPF_INST_OSPFADVANCEDATTR_CHG},
                    {"enableStatus", OSPF_INST_ENABLESTATUS_CHG},
                    {"runningStatus", OSPF_INST_RUNNINGSTATUS_CHG},
                    {"deployStatus", OSPF_INST_DEPLOYSTATUS_CHG}};
    
    /** QAsnArea转换器 */
    private IAsnTranslator<QAsnArea, Area> qasnAreaTranslator = new QAsnAreaTranslator();
    
    /** QAsnOspfAdvancedAttr转换器 */
    private IAsnTranslator<QAsnOspfAdvancedAttr, OspfSite> qasnOspfAdvancedAttrTranslator =
                    new QAsnOspfAdvancedAttrTranslator();
    
    /**
     * This helper handles the key properties, the import route list and the version in both
     * directions.
     */
    private QAsnOspfInstanceSpecTranslator qasnOspfInstanceSpecTranslator = new QAsnOspfInstanceSpecTranslator();
    
    /** QAsnOspfRouteAggr转换器 */
    private IAsnTranslator<QAsnOspfInstance, OspfSite> qasnOspfRouteAggrTranslator = new QAsnOspfRouteAggrTranslator();
    
    @Override
    public void decode(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context) throws VMFException
    {
        // A null asn or mo makes decoding a no-op, so no OspfSite is stored in the context.
        if ((null == asn) || (null == mo))
        {
            return;
        }
        
        // Keys are decoded before decodeOspfSite, which then sets the process id and the remaining
        // fields.
        qasnOspfInstanceSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        decodeOspfSite(asn, mo, context);
        
        // 删除阶段，不再继续转换
        if (isDelete(OSPF_INST_DEL, asn.poOperMask, context))
        {
            return;
        }
        
        // The import route list and version are decoded only for an instance that is not being
        // deleted.
        qasnOspfInstanceSpecTranslator.decodeImportRouteList(asn, mo, context);
        
        qasnOspfInstanceSpecTranslator.decodePoVersion(asn, mo, context);
    }
    
    /**
     * 转换OSPF实例配置信息
     *
     * @param asn QAsnOspfInstance
     * @param mo OspfSite
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    public void decodeOspfSite(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context) throws VMFException
    {
        // 设置进程id
        mo.setProcessId(AsnUtil.parseOverflowIntToLong(asn.instID));
        
        // 解析key
        qasnOspfInstanceSpecTranslator.decodeQAsnOspfInstanceSpecKeys(asn, mo, context);
        
        //保存ospf供后面使用
        context.addProperty(OspfSite.class.getName(), mo);
        //保存修改掩码
        context.addProperty(PROPERTY_KEY_MASK, asn.poOperMask);
        
        // 设置增加或删除数据记录
        EOperationType operType = setAddOrDeleted(mo, OSPF_INST_ADD, OSPF_INST_DEL, asn.poOperMask, context);
        
        // setAddOrDeleted picks the operation from the add and delete bits 0x01 and 0x02. On
        // DELETE, only the process id, keys and context entries have been set, and the remaining
        // fields stay untouched.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // 设置标识信息
        mo.setRouterId(strValue(asn.routerID, "routerId", z_ospfSiteMasks, mo, context));
        
        // 配置信息
        mo.setDescription(strValue(asn.description, "description", z_ospfSiteMasks, mo, context));
        
        // 配置状态转换 
        mo.setDeployStatus(TranslatorUtil.decodeDepolyStatus(asn.deployStatus));
        
        // 区域配置信息
        decodeAreaList(asn, mo, context);
        
        // 聚合路由配置信息
        decodeOspfRouteAggrList(asn, mo, context);
        
        // 高级属性配置
        decodeOspfAdvancedAttr(asn, mo, context);
        
        // The mask table ties routerId to 0x04, description to 0x08 and areas to 0x10.
        setChanged(mo, z_ospfSiteMasks, asn.poOperMask, context);
        /*执行业务校验，
         * 查询该设备该进程号的OSPF是否已经存在，
         * 如果进程号重复则返回错误
         */
        if(EOperationType.CREATE.equals(operType))
        {
            // The duplicate check runs only on CREATE and queries by devID and processId alone. A
            // match records that fixed code as mo's operation result in the transaction instead of
            // throwing, and decoding returns normally.
            OspfSite queryOspf = new OspfSite();
            queryOspf.setDevID(mo.getDevID());
            queryOspf.setProcessId(mo.getProcessId());
            
            Collection<OspfSite> ospfList = DaoFactory.getInstance().getDefaultDao(null)
                            .queryByKey(OspfSite.class, Arrays.asList(queryOspf), false);
            if(!CollectionUtils.isEmpty(ospfList))
            {
                context.getTransactionContext().addMoOperResult(mo, 1107499880);
            }
        }
    }
    
    @Override
    public void encode(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context) throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        
        qasnOspfInstanceSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        // mo is stored under the same key that decode uses, before encodeOspfSite and the helper
        // translators run.
        context.addProperty(OspfSite.class.getName(), mo);
        
        encodeOspfSite(mo, asn, context);
        
        // This translator writes the aggregation entries directly into asn, not into a separate
        // child object.
        qasnOspfRouteAggrTranslator.encode(mo, asn, context);
        
        qasnOspfInstanceSpecTranslator.encodeImportRouteList(mo, asn, context);
        
        qasnOspfInstanceSpecTranslator.encodePoVersion(mo, asn, context);
        
        // The poOperMask values of the child lists are mapped to instance bits through the table,
        // so the route aggregation list adds 0x40 and the import route list adds 0x20. getOperMask
        // then merges them into asn.poOperMask.
        int mask = 0;
        mask |= getChangeMask(asn.ospfRouteAggrList, "poOperMask", z_qasnOspfInstanceMasks,
                        "ospfRouteAggrList");
        mask |= getChangeMask(asn.importRouteList, "poOperMask", z_qasnOspfInstanceMasks, "importRouteList");
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        // The result is derived from mo's operation result in the context; decodeOspfSite records
        // one when it finds a duplicate process id.
        asn.poOperResult = getQAsnSingleReturn(mo, context);
    }
    
    /**
     * 转换OSPF实例配置信息
     *
     * @param mo OspfSite
     * @param asn QAsnOspfInstance
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    public void encodeOspfSite(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context) throws VMFException
    {
        int mask = 0;
        
        // instID comes from processId through intValue, the reverse of
        // AsnUtil.parseOverflowIntToLong in decode.
        asn.instID = intValue(mo.getProcessId());
        asn.vrfName = getBytes(mo.getVrfName());
        asn.routerID = getBytes(mo.getRouterId());
        asn.description = getBytes(mo.getDescription());
        
        // Unlike the child tables, this call passes the add and delete bits 0x01 and 0x02, so a
        // created or removed OspfSite can show up in the mask.
        mask |= setChangeMask(mo, context, z_ospfSiteMasks, OSPF_INST_ADD, OSPF_INST_DEL);
        
        encodeAreaList(mo, asn, context);
        
        // This reads areaList after encodeAreaList has appended to it, and any area change
        // contributes bit 0x10.
        mask |= getChangeMask(asn.areaList, "poOperMask", z_qasnOspfInstanceMasks, "areaList");
        
        encodeOspfAdvancedAttr(mo, asn, context);
        
        // encodeOspfAdvancedAttr always leaves ospfAdvancedAttr non-null, so this field access has
        // an object. Its mask maps to bit 0x80.
        mask |= setChangeMask(asn.ospfAdvancedAttr.poOperMask, z_qasnOspfInstanceMasks, "ospfAdvancedAttr");
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        // deployStatus is copied after the mask is computed and has no entry in either mask table.
        asn.deployStatus = mo.getDeployStatus();
        
    }
    
    public Class<QAsnOspfInstance> getAsnClass()
    {
        return QAsnOspfInstance.class;
    }
    
    public Class<OspfSite> getMoClass()
    {
        return OspfSite.class;
    }
    
    /**
     * 转换区域配置信息
     *
     * @param asn QAsnOspfInstance
     * @param mo OspfSite
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void decodeAreaList(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context) throws VMFException
    {
        // With a null list the areas are left as they are; otherwise addAreas appends the decoded
        // areas.
        if (null == asn.areaList)
        {
            return;
        }
        
        mo.addAreas(qasnAreaTranslator.decode(asn.areaList, context));
    }
    
    /**
     * 转换高级属性配置
     *
     * @param asn QAsnOspfInstance
     * @param mo OspfSite
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void decodeOspfAdvancedAttr(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context)
                    throws VMFException
    {
        // Without an advanced-attribute block, OspfSite's advanced attributes are not touched.
        if (null == asn.ospfAdvancedAttr)
        {
            return;
        }
        
        qasnOspfAdvancedAttrTranslator.decode(asn.ospfAdvancedAttr, mo, context);
    }
    
    /**
     * 转换聚合路由配置信息
     *
     * @param asn QAsnOspfInstance
     * @param mo OspfSite
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void decodeOspfRouteAggrList(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context)
                    throws VMFException
    {
        // Spring's CollectionUtils.isEmpty is true for both null and empty lists. The whole asn is
        // passed on, not just the list.
        if (CollectionUtils.isEmpty(asn.ospfRouteAggrList))
        {
            return;
        }
        
        qasnOspfRouteAggrTranslator.decode(asn, mo, context);
    }
    
    /**
     * 转换区域配置信息
     *
     * @param mo OspfSite
     * @param asn QAsnOspfInstance
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void encodeAreaList(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context) throws VMFException
    {
        // With no areas, asn.areaList is left as it was, possibly null.
        if (CollectionUtils.isEmpty(mo.getAreas()))
        {
            return;
        }
        
        // The list is created only if absent, and addAll appends, so entries already present
        // remain.
        if (null == asn.areaList)
        {
            asn.areaList = new QAsnAreaList();
        }
        
        asn.areaList.addAll(qasnAreaTranslator.encode(mo.getAreas(), context));
    }
    
    /**
     * 转换高级属性配置
     *
     * @param mo OspfSite
     * @param asn QAsnOspfInstance
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    private void encodeOspfAdvancedAttr(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context)
                    throws VMFException
    {
        // A new block is filled with default values before the translator runs, so fields the
        // translator does not set keep those defaults.
        if (null == asn.ospfAdvancedAttr)
        {
            asn.ospfAdvancedAttr = new QAsnOspfAdvancedAttr();
            AsnUtil.setDefaultAsnValue(asn.ospfAdvancedAttr);
        }
        
        qasnOspfAdvancedAttrTranslator.encode(mo, asn.ospfAdvancedAttr, context);
    }
}
