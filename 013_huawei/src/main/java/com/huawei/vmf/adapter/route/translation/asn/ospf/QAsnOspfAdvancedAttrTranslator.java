/*
 * Translates between the OSPF advanced-attribute ASN record and the OspfSite model tree, in both
 * directions. Decoding fills the OspfSite first, then its ProcessTopology, then the DefaultRouteMT
 * under that. Nested blocks go to three child translators, and the key, filter-list,
 * preference-list, BFD and silent-interface parts go to a spec translator. Decoding passes objects
 * between steps through the context: the site is stored there before decodeProcessTopology reads
 * it back, so the site must be decoded first. Encoding walks the same tree starting from the
 * model, and each step ORs change bits from the mask tables into the record's poOperMask.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfAdvancedAttr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfDefaultAdv;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfRouteOptimization;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfVpnExt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.DefaultRouteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopology;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfAdvancedAttrSpecTranslator;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Holds one instance of each helper translator, built in the constructor. The bit constants below
 * are the values carried in poOperMask.
 */
public class QAsnOspfAdvancedAttrTranslator
        extends AbstractAsnTranslator<QAsnOspfAdvancedAttr, OspfSite>
{
    /**
     * Change bits carried in poOperMask. Each is a distinct power of two, so several can be OR-ed
     * together; for example, a VPN-extension change plus a bandwidth change gives 0x1 | 0x20 =
     * 0x21.
     */
    public static final int OSPF_ADVANCED_DEFAULTADV_CHG = 0x4;

    public static final int OSPF_ADVANCED_MAXLOADBALANCING_CHG = 0x10;

    public static final int OSPF_ADVANCED_ROUTEFILTERLIST_CHG = 0x8;

    public static final int OSPF_ADVANCED_VPNEXT_CHG = 0x1;

    public static final int OSPF_ADVANCED_ROUTEOPTIMIZATION_CHG = 0x100;

    public static final int OSPF_ADVANCED_BANDWIDTHREFERENCE_CHG = 0x20;

    public static final int OSPF_ADVANCED_PREFERENCE_CHG = 0x40;

    public static final int OSPF_ADVANCED_BFD_CHG = 0x80;

    public static final int OSPF_ADVANCED_PREFERENCELIST_CHG = 0x200;
    
    /**
     * Used by encodeDefaultRouteMT so that a change of the enable flag on the default route
     * object sets the default-advertisement bit.
     */
    public static final Object[][] z_defaultRouteMTMasks = {
            { "defRoutEnableFlag", OSPF_ADVANCED_DEFAULTADV_CHG }
    };

    /**
     * Each row pairs a model property name with the change bit it maps to. This table covers the
     * property kept directly on OspfSite and is used by both decodeOspfSite and encodeOspfSite.
     */
    private static final Object[][] OSPF_SITE_MASKS = {
            { "bandwidthReference", OSPF_ADVANCED_BANDWIDTHREFERENCE_CHG }
    };

    /**
     * Properties of ProcessTopology. The filter-policy list shares the route-filter-list bit with
     * the record's ospfRouteFilterList entry.
     */
    private static final Object[][] PROCESS_TOPOLOGY_MASKS = {
            { "maxLoadBalancing", OSPF_ADVANCED_MAXLOADBALANCING_CHG },
            { "filterPolicyMTs", OSPF_ADVANCED_ROUTEFILTERLIST_CHG }
    };

    /**
     * Maps each nested block or field name of the ASN record to its bit. The encode methods pass a
     * nested block's own poOperMask to setChangeMask together with a name from this table.
     */
    private static final Object[][] QASN_OSPF_ADVANCED_ATTR_MASKS = {
            { "ospfVpnExt", OSPF_ADVANCED_VPNEXT_CHG },
            { "ospfRouteOptimization", OSPF_ADVANCED_ROUTEOPTIMIZATION_CHG },
            { "poOspfDefaultAdv", OSPF_ADVANCED_DEFAULTADV_CHG },
            { "ospfRouteFilterList", OSPF_ADVANCED_ROUTEFILTERLIST_CHG },
            { "bandwidthReference", OSPF_ADVANCED_BANDWIDTHREFERENCE_CHG },
            { "maxLoadBalancing", OSPF_ADVANCED_MAXLOADBALANCING_CHG },
            { "poOspfPreference", OSPF_ADVANCED_PREFERENCE_CHG },
            { "poDynamicBfd", OSPF_ADVANCED_BFD_CHG },
                                {"poOspfPreferenceList", OSPF_ADVANCED_PREFERENCELIST_CHG}
    };

    /**
     * Handles the key, filter-list, preference-list, BFD and silent-interface parts in both
     * directions.
     */
    private QAsnOspfAdvancedAttrSpecTranslator qasnOspfAdvancedAttrSpecTranslator;

    /**
     * Child translators for the nested default-advertisement, route-optimization and VPN-extension
     * blocks, each created once per instance in the constructor.
     */
    private IAsnTranslator<QAsnOspfDefaultAdv, DefaultRouteMT> qasnOspfDefaultAdvTranslator;

    private IAsnTranslator<QAsnOspfRouteOptimization, OspfSite> qasnOspfRouteOptimizationTranslator;

    private IAsnTranslator<QAsnOspfVpnExt, OspfSite> qasnOspfVpnExtTranslator;

    public QAsnOspfAdvancedAttrTranslator()
    {
        qasnOspfAdvancedAttrSpecTranslator = new QAsnOspfAdvancedAttrSpecTranslator();
        qasnOspfDefaultAdvTranslator = new QAsnOspfDefaultAdvTranslator();
        qasnOspfRouteOptimizationTranslator = new QAsnOspfRouteOptimizationTranslator();
        qasnOspfVpnExtTranslator = new QAsnOspfVpnExtTranslator();
    }

    @Override
    public void decode(QAsnOspfAdvancedAttr asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Nothing is decoded when either side is missing, and no exception is raised.
        if (asn == null || mo == null)
        {
            return;
        }
        // 解析QAsnOspfAdvancedAttr中的key字段
        qasnOspfAdvancedAttrSpecTranslator.decodeKeyProperties(asn, mo, context);

        // 解析OSPFSITE的主体
        decodeOspfSite(asn, mo, context);

        // Mo为该进程下的掩码删除
        if (isDelete(0, asn.poOperMask, context))
        {
            // A delete of the whole record stops here, after the site keys and delete state are
            // set, so no topology or default route is built.
            return;
        }

        // 解析processTopoly
        ProcessTopology processTopology = mo.getProcessTopology();
        // A missing topology is created and attached, so the later steps always have one to fill.
        if (null == processTopology)
        {
            processTopology = new ProcessTopology();
            mo.setProcessTopology(processTopology);
        }
        decodeProcessTopology(asn, processTopology, context);
        // The site's processTopology property is reported to setChanged with the decoded object.
        setChanged(mo, "processTopology", processTopology, context);

        // 解析defaultRouteMt
        decodeDefaultRouteMT(asn, processTopology, context);

        // Checked again so that the list, BFD and silent-interface parts are decoded only for a
        // record that is not being deleted.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }

        // 解析QAsnOspfAdvancedAttr中的ospfRouteFilterList
        qasnOspfAdvancedAttrSpecTranslator.decodeOspfRouteFilterList(asn, mo, context);

        // 解析QAsnOspfAdvancedAttr中的ospfPreferenceList
        qasnOspfAdvancedAttrSpecTranslator.decodeOspfPreferenceList(asn, mo, context);

        // 解析QAsnOspfAdvancedAttr中的ospfBfd
        qasnOspfAdvancedAttrSpecTranslator.decodeOspfBfd(asn, mo, context);
        // 解析QAsnOspfAdvancedAttr中的过滤接口信息
        qasnOspfAdvancedAttrSpecTranslator.decodeOspfSilentInterface(asn, mo, context);

    }

    public void decodeDefaultRouteMT(QAsnOspfAdvancedAttr asn, ProcessTopology mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // A fresh object is built on every call, and its keys are copied from the topology so it
        // names the same process.
        DefaultRouteMT defaultRouteMT = new DefaultRouteMT();
        TranslatorUtil.setChildMoKeyByParentMo(defaultRouteMT, mo);

        // 设置是否创建默认路由
        defaultRouteMT.setDefRoutEnableFlag(asn.poOspfDefaultAdv != null
                && asn.poOspfDefaultAdv.mode != -1);

        // The enable flag is true only for a present block whose mode is not -1; for example, mode
        // 0 gives true, while mode -1 or a missing block gives false.
        if (context.getOperType().equals(EOperationType.CREATE)
                || context.getOperType().equals(EOperationType.PREDEPLOY))
        {
            // Create and predeploy attach the object only when the nested block carries a valid
            // field; otherwise nothing further is decoded.
            if (!Utility.hasValidField(asn.poOspfDefaultAdv, context.getOperType(), "poOperMask"))
            {
                return;
            }
            mo.setDefaultRouteMT(defaultRouteMT);
        }
        else if (context.getOperType().equals(EOperationType.MODIFY))
        {
            // A modify goes on only when the default-advertisement bit is set or when the parent
            // OspfSite is itself being created.
            if (!AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                    OSPF_ADVANCED_DEFAULTADV_CHG)
                    && !TranslatorUtil.isCreate(TranslatorUtil.getParentMo(context,
                            OspfSite.class), context))
            {
                return;
            }
            mo.setDefaultRouteMT(defaultRouteMT);

            // Existence is looked up before the object is linked to its parent, and it decides
            // between a create and a property modify below.
            boolean exist = !CollectionUtils.isEmpty(Utility.exist(DefaultRouteMT.class,
                    Arrays.asList(defaultRouteMT)));
            TranslatorUtil.setChild2Parent(defaultRouteMT, mo, context);
            // With a valid nested block, an absent object is queued for creation, and an existing
            // one gets a modify of defRoutEnableFlag only when the bit is set.
            if (Utility.hasValidField(asn.poOspfDefaultAdv, context.getOperType(), "poOperMask"))
            {
                if (!exist)
                {
                    TranslatorUtil.addCreate2Context(defaultRouteMT, context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        OSPF_ADVANCED_DEFAULTADV_CHG))
                {
                    TranslatorUtil.addModifyProperty2Context(defaultRouteMT,
                            "defRoutEnableFlag",
                            context);
                }
            }
            else
            {
                // Without a valid block, an existing object at most gets a flag modify, and its
                // nested block is not decoded. An absent object falls through to the decode below.
                if (exist)
                {
                    if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                            OSPF_ADVANCED_DEFAULTADV_CHG))
                    {
                        TranslatorUtil.addModifyProperty2Context(defaultRouteMT,
                                "defRoutEnableFlag",
                                context);
                    }
                    return;
                }
            }

        }
        else
        {
            // Any other operation type, such as DELETE, leaves the default route untouched.
            return;
        }
        // The topology is stored under the DefaultRouteMT class name before the nested block is
        // decoded into the new object.
        context.addProperty(DefaultRouteMT.class.getName(), mo);
        decodePoOspfDefaultAdv(asn, defaultRouteMT, context);

    }

    public void decodeOspfSite(QAsnOspfAdvancedAttr asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        qasnOspfAdvancedAttrSpecTranslator.decodeQAsnOspfAdvancedAttrSpecKeys(asn, mo, context);
        // Stored in the context so that decodeProcessTopology can read the site back and copy its
        // keys.
        context.addProperty(OspfSite.class.getName(), mo);
        // setAddOrDeleted decides the operation from poOperMask. On a delete, only the keys set
        // above are kept.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        decodeOspfVpnExt(asn, mo, context);
        decodeOspfRouteOptimization(asn, mo, context);
        // The bandwidth reference arrives as bytes, which are read as UTF-8 text and converted by
        // longValue. A missing field leaves the model value as it was.
        if (asn.poBandwidthReference != null)
        {
            mo.setBandwidthReference(longValue(new String(asn.poBandwidthReference,
                    StandardCharsets.UTF_8)));
        }
        // Reports the bandwidthReference property as changed according to its bit in poOperMask.
        setChanged(mo, OSPF_SITE_MASKS, asn.poOperMask, context);
    }

    public void decodeProcessTopology(QAsnOspfAdvancedAttr asn, ProcessTopology mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Requires decodeOspfSite to have run first in the same context; with no site stored, the
        // key copy below throws a NullPointerException.
        OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());

        // Device, VR and process ids are copied from the site so that the topology keys match its
        // parent.
        mo.setDevID(ospfSite.getDevID());
        mo.setVrID(ospfSite.getVrID());
        mo.setProcessId(ospfSite.getProcessId());
        qasnOspfAdvancedAttrSpecTranslator.decodeQAsnOspfAdvancedAttrSpecKeys(asn, mo, context);

        context.addProperty(ProcessTopology.class.getName(), mo);

        // The topology is linked under the site before its add or delete state is set.
        TranslatorUtil.setChild2Parent(mo, ospfSite, context);

        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // maxLoadBalancing is boxed and passed to longValue together with its property name and
        // the mask table.
        mo.setMaxLoadBalancing(longValue(Integer.valueOf(asn.maxLoadBalancing),
                "maxLoadBalancing",
                PROCESS_TOPOLOGY_MASKS,
                mo,
                context));

        setChanged(mo, PROCESS_TOPOLOGY_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(OspfSite mo, QAsnOspfAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // 编码QAsnOspfAdvancedAttr中的Key字段
        qasnOspfAdvancedAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        // 编码Ospf的主体
        encodeOspfSite(mo, asn, context);

        // 编码Ospf中的processTopology
        ProcessTopology processTopology = mo.getProcessTopology();
        // A site without a topology skips both the topology and the default-route encoding. The
        // list, BFD and silent-interface parts still run.
        if (null != processTopology)
        {
            encodeProcessTopology(processTopology, asn, context);
            // 编码processTopology中的defaultRouteMT
            DefaultRouteMT defaultRouteMT = processTopology.getDefaultRouteMT();
            if (null != defaultRouteMT)
            {
                encodeDefaultRouteMT(defaultRouteMT, asn, context);
            }
        }

        // 编码QAsnOspfAdvancedAttr中的ospfRouteFilterList
        qasnOspfAdvancedAttrSpecTranslator.encodeOspfRouteFilterList(mo, asn, context);
        // 编码QAsnOspfAdvancedAttr中的ospfPreferenceList
        qasnOspfAdvancedAttrSpecTranslator.encodeOspfPreferenceList(mo, asn, context);

        // 编码QAsnOspfAdvancedAttr中的ospfBfd
        qasnOspfAdvancedAttrSpecTranslator.encodeOspfBfd(mo, asn, context);
        // 编码QAsnOspfAdvancedAttr中的过滤接口信息
        qasnOspfAdvancedAttrSpecTranslator.encodeOspfSilentInterface(mo, asn, context);

    }

    public void encodeDefaultRouteMT(DefaultRouteMT mo, QAsnOspfAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        // Collects the bit for a changed enable flag from z_defaultRouteMTMasks.
        mask |= setChangeMask(mo, context, z_defaultRouteMTMasks, 0, 0);

        encodePoOspfDefaultAdv(mo, asn, context);
        // The nested block can still be null here when the flag was not true, so its mask is read
        // only if the block is present.
        if (asn.poOspfDefaultAdv != null)
        {
            mask |= setChangeMask(asn.poOspfDefaultAdv.poOperMask,
                    QASN_OSPF_ADVANCED_ATTR_MASKS,
                    "poOspfDefaultAdv");
        }
        // The default-advertisement bit comes from a changed enable flag or from the nested block,
        // which encodePoOspfDefaultAdv creates only for an enabled flag.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public void encodeOspfSite(OspfSite mo, QAsnOspfAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;

        // Starts with the bit for a changed bandwidth reference on the site.
        mask |= setChangeMask(mo, context, OSPF_SITE_MASKS, 0, 0);

        encodeOspfVpnExt(mo, asn, context);

        // Safe to dereference only because encodeOspfVpnExt has just created the block if it was
        // missing.
        mask |= setChangeMask(asn.ospfVpnExt.poOperMask,
                QASN_OSPF_ADVANCED_ATTR_MASKS,
                "ospfVpnExt");

        encodeOspfRouteOptimization(mo, asn, context);

        // The bandwidth reference is written on every encode, whether or not its bit was
        // collected.
        asn.poBandwidthReference = getBytes(mo.getBandwidthReference());

        // Like the VPN-extension block, this block is guaranteed present by the call above.
        mask |= setChangeMask(asn.ospfRouteOptimization.poOperMask,
                QASN_OSPF_ADVANCED_ATTR_MASKS,
                "ospfRouteOptimization");

        // The existing mask and the collected bits are passed to getOperMask, and its result
        // replaces poOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

    }

    public void encodeProcessTopology(ProcessTopology mo, QAsnOspfAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;

        // The Long count is narrowed by intValue before the change bits are collected.
        asn.maxLoadBalancing = intValue(mo.getMaxLoadBalancing());

        mask |= setChangeMask(mo, context, PROCESS_TOPOLOGY_MASKS, 0, 0);

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * Reports the ASN and model types this translator handles.
     */
    public Class<QAsnOspfAdvancedAttr> getAsnClass()
    {
        return QAsnOspfAdvancedAttr.class;
    }

    public Class<OspfSite> getMoClass()
    {
        return OspfSite.class;
    }

    private void decodeOspfRouteOptimization(QAsnOspfAdvancedAttr asn, OspfSite mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // A record without this block leaves the site's route-optimization fields untouched.
        if (null == asn.ospfRouteOptimization)
        {
            return;
        }

        qasnOspfRouteOptimizationTranslator.decode(asn.ospfRouteOptimization, mo, context);
    }

    private void decodeOspfVpnExt(QAsnOspfAdvancedAttr asn, OspfSite mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // A record without this block leaves the site's VPN-extension fields untouched.
        if (null == asn.ospfVpnExt)
        {
            return;
        }
        qasnOspfVpnExtTranslator.decode(asn.ospfVpnExt, mo, context);
    }

    private void decodePoOspfDefaultAdv(QAsnOspfAdvancedAttr asn, DefaultRouteMT mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // The block is passed as is, even when null. The enable flag was already derived from it
        // by the caller.
        qasnOspfDefaultAdvTranslator.decode(asn.poOspfDefaultAdv, mo, context);
    }

    private void encodeOspfRouteOptimization(OspfSite mo, QAsnOspfAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        // A missing block is created with default values, so the child translator always has a
        // target and encodeOspfSite can read its poOperMask.
        if (null == asn.ospfRouteOptimization)
        {
            asn.ospfRouteOptimization = new QAsnOspfRouteOptimization();
            AsnUtil.setDefaultAsnValue(asn.ospfRouteOptimization);
        }

        qasnOspfRouteOptimizationTranslator.encode(mo, asn.ospfRouteOptimization, context);

    }

    private void encodeOspfVpnExt(OspfSite mo, QAsnOspfAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Created with default values when missing, for the same reason as the route-optimization
        // block.
        if (null == asn.ospfVpnExt)
        {
            asn.ospfVpnExt = new QAsnOspfVpnExt();
            AsnUtil.setDefaultAsnValue(asn.ospfVpnExt);
        }
        qasnOspfVpnExtTranslator.encode(mo, asn.ospfVpnExt, context);

    }

    private void encodePoOspfDefaultAdv(DefaultRouteMT mo, QAsnOspfAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Nothing is written unless the model has a valid property.
        if (!Utility.hasValidProperty(mo))
        {
            return;
        }

        // A null flag counts as disabled, and a disabled flag neither creates nor clears the
        // block.
        if (mo.getDefRoutEnableFlag() != null && mo.getDefRoutEnableFlag())
        {
            if (null == asn.poOspfDefaultAdv)
            {
                asn.poOspfDefaultAdv = new QAsnOspfDefaultAdv();
                AsnUtil.setDefaultAsnValue(asn.poOspfDefaultAdv);
            }
            qasnOspfDefaultAdvTranslator.encode(mo, asn.poOspfDefaultAdv, context);
        }
        return;
    }

}
