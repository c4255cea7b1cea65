/*
 * Translates OSPF route aggregation entries in both directions between a QAsnOspfInstance message
 * and the OspfSite model tree. Decode walks ospfRouteAggrList and, by lsaType, builds either an
 * AbrSummaryMT under the first AreaMT of the matching Area or an AsbrSummaryMT under the site's
 * ProcessTopology. It links each new object to its parents and records add, delete or modify
 * changes from poOperMask. Encode does the reverse: it appends one QAsnOspfRouteAggr per
 * AbrSummaryMT of every AreaMT, then one per AsbrSummaryMT, each with a poOperMask built from
 * recorded changes. The mask tables tie model field names to the change bits.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfRouteAggr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AbrSummaryMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AsbrSummaryMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopology;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfRouteAggrSpecTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnOspfRouteAggrTranslator extends AbstractAsnTranslator<QAsnOspfInstance, OspfSite>
{
    /**
     * Change bits are distinct powers of two (0x1 add, 0x2 delete, 0x4 advertise, 0x8 cost), so
     * several can be combined in one poOperMask.
     */
    public static final int OSPF_ROUTE_AGGR_ADVERTISE_CHG = 0x4;
    
    public static final int OSPF_ROUTE_AGGR_ADD = 0x1;
    
    public static final int OSPF_ROUTE_AGGR_DEL = 0x2;
    
    public static final int OSPF_ROUTE_AGGR_COST_CHG = 0x8;
    
    /**
     * Field-to-bit table for AbrSummaryMT; configCost and inheritMinCost both map to the cost bit,
     * so a change to either one sets 0x8.
     */
    private static final Object[][] z_abrSummaryMTMasks = new Object[][] {{"advertise",
                                                                                OSPF_ROUTE_AGGR_ADVERTISE_CHG},
                                                                          {"configCost", OSPF_ROUTE_AGGR_COST_CHG},
                                                                          {"inheritMinCost",
                                                                                  OSPF_ROUTE_AGGR_COST_CHG}};
    
    /**
     * Field-to-bit table for AsbrSummaryMT, where advertising is held in notAdvertiseFlag rather
     * than a boolean.
     */
    private static final Object[][] z_asbrSummaryMTMasks = new Object[][] {{"notAdvertiseFlag",
                                                                                   OSPF_ROUTE_AGGR_ADVERTISE_CHG},
                                                                           {"cost", OSPF_ROUTE_AGGR_COST_CHG}};
    
    /**
     * Message-level table that includes the add and delete bits; decodeAbrSummaryMT applies it
     * only when an explicit cost is present.
     */
    private static final Object[][] z_qasnOspfRouteAggrMasks = new Object[][] {{"add", OSPF_ROUTE_AGGR_ADD},
                                                                               {"delete", OSPF_ROUTE_AGGR_DEL},
                                                                               {"advertise",
                                                                                       OSPF_ROUTE_AGGR_ADVERTISE_CHG},
                                                                               {"cost", OSPF_ROUTE_AGGR_COST_CHG}};
    
    private final Logger logger = LoggerFactory.getLogger(QAsnOspfRouteAggrTranslator.class);
    
    /**
     * Fills the key fields of each summary object from the message entry during decode.
     */
    private final QAsnOspfRouteAggrSpecTranslator qasnOspfRouteAggrSpecTranslator =
        new QAsnOspfRouteAggrSpecTranslator();
    
    /**
     * Each list element is cast to QAsnOspfRouteAggr; entries whose lsaType is neither 1 nor 2 are
     * only logged and produce no model object.
     */
    @Override
    public void decode(QAsnOspfInstance asn, OspfSite mo, IAsnTranslationContext context) throws VMFException
    {
        for (Object o : asn.ospfRouteAggrList)
        {
            QAsnOspfRouteAggr aggAsn = (QAsnOspfRouteAggr) o;
            // lsaType 1: ABR summary, 2: ASBR summary
            if (aggAsn.lsaType == 1)
            {
                decodeAbrSummaryMT(aggAsn, mo, context);
            }
            else if (aggAsn.lsaType == 2)
            {
                decodeAsbrSummaryMT(aggAsn, mo, context);
            }
            else
            {
                logger.debug("QAsnOspfRouteAggrTranslator decode aggAsn.lsaType is {}.", aggAsn.lsaType);
            }
        }
    }
    
    /**
     * Abr entries from all areas are appended before Asbr entries, and each Area is put into the
     * context before its AreaMTs are encoded.
     */
    @Override
    public void encode(OspfSite mo, QAsnOspfInstance asn, IAsnTranslationContext context) throws VMFException
    {
        if (!CollectionUtils.isEmpty(mo.getAreas()))
        {
            for (Area area : mo.getAreas())
            {
                context.addProperty(Area.class.getName(), area);
                if (!CollectionUtils.isEmpty(area.getAreaMTs()))
                {
                    for (AreaMT mt : area.getAreaMTs())
                    {
                        encodeAreaAbrSummaryMT(mt, asn, context);
                    }
                }
            }
        }
        
        // Asbr summaries are encoded only when the site has a process topology with a non-empty
        // list.
        if (mo.getProcessTopology() != null && !CollectionUtils.isEmpty(mo.getProcessTopology().getAsbrSummaryMTs()))
        {
            for (AsbrSummaryMT asbrSummaryMT : mo.getProcessTopology().getAsbrSummaryMTs())
            {
                encodeAsbrSummaryMT(asbrSummaryMT, asn, context);
            }
        }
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
     * Needs the site's areas to be decoded already, because the summary is attached under an
     * existing AreaMT; it never creates an area.
     */
    @SuppressWarnings("unchecked")
    private void decodeAbrSummaryMT(QAsnOspfRouteAggr asn, OspfSite site, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || site == null)
        {
            return;
        }
        
        Collection<Area> areas = site.getAreas();
        // With no areas, error 603979923 is recorded on both the site and the L3vpnInstance held
        // in the context before the exception is thrown.
        if (CollectionUtils.isEmpty(areas))
        {
            logger.error("OspfSite.areas is empty.{}", site);
            AsnTranslatorUtil.addMoOperResult(site,
                context.getTransactionContext(),
                603979923);
            AsnTranslatorUtil.addMoOperResult((L3vpnInstance) context.getProperty(L3vpnInstance.class.getName()),
                context.getTransactionContext(),
                603979923);
            throw new VMFException(603979923,
                "OspfSite.areas is empty.");
        }
        
        AbrSummaryMT mo = new AbrSummaryMT();
        Area area = null;
        // The first area whose id equals the message areaID, converted by StringUtil.globalString,
        // is chosen.
        for (Area ar : areas)
        {
            if (ar.getAreaId().equals(StringUtil.globalString(asn.areaID)))
            {
                area = ar;
                break;
            }
        }
        
        // A missing area and an area with no AreaMT both fail with the same error code.
        if (area == null || CollectionUtils.isEmpty(area.getAreaMTs()))
        {
            logger.error("ospf.area must be decode before AbrSummaryMT");
            throw new VMFException(1107498880);
        }
        
        // Only the first AreaMT of the area becomes the parent, even when the area has several.
        AreaMT areaMT = area.getAreaMTs().iterator().next();
        // Parents are linked first, then keys are copied from areaMT before the spec keys are
        // decoded, so the message keys are applied after the inherited ones; the summary is linked
        // last.
        TranslatorUtil.setChild2Parent(area, site, context);
        TranslatorUtil.setChild2Parent(areaMT, area, context);
        TranslatorUtil.setChildMoKeyByParentMo(mo, areaMT);
        qasnOspfRouteAggrSpecTranslator.decodeQAsnOspfRouteAggrSpecKeys(asn, mo, context);
        TranslatorUtil.setChild2Parent(mo, areaMT, context);
        areaMT.addAbrSummaryMTs(Arrays.asList(mo));
        
        // Reads the add and delete bits of poOperMask; on DELETE only parent change records are
        // set, and advertise and cost are left unset.
        EOperationType operType = setAddOrDeleted(mo, OSPF_ROUTE_AGGR_ADD, OSPF_ROUTE_AGGR_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
            return;
        }
        
        // Advertise defaults to true; only the value 2 turns it off, so -1 or 1 both mean
        // advertise.
        mo.setAdvertise(true);
        if (asn.advertise == 2)
        {
            mo.setAdvertise(false);
        }
        
        // Rejects the entry when a stored summary with the same keys has inheritMinCost set,
        // recording error 603980387 on the L3vpnInstance first.
        if (hasInheritMinCostConfig(mo))
        {
            logger.error("AbrSummary has inheritMinCost Configuration", mo);
            AsnTranslatorUtil.addMoOperResult((L3vpnInstance) context.getProperty(L3vpnInstance.class.getName()),
                context.getTransactionContext(),
                603980387);
            throw new VMFException(603980387,
                "AbrSummary has inheritMinCost Configuration");
        }
        
        {
            // cost -1 means no cost configured
            if (-1 != asn.cost)
            {
                // For example cost 10 gives configCost true, inheritMinCost false and cost 10,
                // with change bits taken from the message-level table.
                mo.setConfigCost(true);
                mo.setInheritMinCost(false);
                mo.setCost(longValue(Integer.valueOf(asn.cost)));
                setChanged(mo, z_qasnOspfRouteAggrMasks, asn.poOperMask, context);
            }
            else
            {
                // Without a cost, both flags are cleared and cost stays unset; if the cost bit is
                // set, a modify record is added that names cost, configCost and inheritMinCost.
                mo.setConfigCost(false);
                mo.setInheritMinCost(false);
                {
                    if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, OSPF_ROUTE_AGGR_COST_CHG))
                    {
                        context.getTransactionContext()
                            .addDBChangeRecord(AbrSummaryMT.class)
                            .addModify(mo, Arrays.asList("cost", "configCost", "inheritMinCost"));
                    }
                }
            }
            // Runs in both cost branches, so advertise and cost bits always map onto AbrSummaryMT
            // fields before parent change records are set.
            setChanged(mo, z_abrSummaryMTMasks, asn.poOperMask, context);
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
        }
    }
    
    /**
     * Looks up stored AbrSummaryMT rows that match the new object on eight key fields; a null
     * inheritMinCost counts as false.
     */
    @SuppressWarnings("unchecked")
    private boolean hasInheritMinCostConfig(AbrSummaryMT mo) throws VMFException
    {
        Collection<AbrSummaryMT> abrSummaryMTs = new ArrayList<AbrSummaryMT>();
        abrSummaryMTs.add(mo);
        String[] fieldNames =
            new String[] {"devID", "vrID", "processId", "version", "areaId", "topoName", "ipAddress", "addressMask"};
        Collection<AbrSummaryMT> dbAbrSummaryMTs =
            DaoFactory.getInstance().getDefaultDao(null).queryByFields(AbrSummaryMT.class, fieldNames, abrSummaryMTs, false);
        for (AbrSummaryMT abrSummaryMT : dbAbrSummaryMTs)
        {
            if (null != abrSummaryMT.getInheritMinCost() && abrSummaryMT.getInheritMinCost())
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Unlike the ABR case, no prior decode is required: a missing process topology is created,
     * keyed from the site and named "base".
     */
    private void decodeAsbrSummaryMT(QAsnOspfRouteAggr asn, OspfSite site, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || site == null)
        {
            return;
        }
        
        AsbrSummaryMT mo = new AsbrSummaryMT();
        ProcessTopology processTopo = site.getProcessTopology();
        if (processTopo == null)
        {
            processTopo = new ProcessTopology();
            TranslatorUtil.setChildMoKeyByParentMo(processTopo, site);
            
            processTopo.setTopoName("base");
            site.setProcessTopology(processTopo);
        }
        
        // The topology is linked to the site even when it already existed, and its keys are copied
        // into the summary before the spec keys are decoded.
        TranslatorUtil.setChild2Parent(processTopo, site, context);
        TranslatorUtil.setChildMoKeyByParentMo(mo, processTopo);
        qasnOspfRouteAggrSpecTranslator.decodeQAsnOspfRouteAggrSpecKeys(asn, mo, context);
        TranslatorUtil.setChild2Parent(mo, processTopo, context);
        processTopo.addAsbrSummaryMTs(Arrays.asList(mo));
        
        // On DELETE only parent change records are set and the flag and cost are left unset.
        EOperationType operType =
            setAddOrDeleted(mo, OSPF_ROUTE_AGGR_ADD, OSPF_ROUTE_AGGR_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
            return;
        }
        
        // Advertise by default; the value 2 selects DO_NOT_ADVERTISE.
        mo.setNotAdvertiseFlag(AsbrSummaryMT.NOT_ADVERTISE_FLAG_ENUM.ADVERTISE);
        if (asn.advertise == 2)
        {
            mo.setNotAdvertiseFlag(AsbrSummaryMT.NOT_ADVERTISE_FLAG_ENUM.DO_NOT_ADVERTISE);
        }
        
        // Unlike the ABR path, -1 gets no special handling here; the raw cost goes through
        // longValue together with the field name and the ASBR mask table.
        mo.setCost(longValue(Integer.valueOf(asn.cost), "cost", z_asbrSummaryMTMasks, mo, context));
        setChanged(mo, z_asbrSummaryMTMasks, asn.poOperMask, context);
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }
    
    /**
     * Encodes advertise as -1 when null, 1 when true and 2 when false.
     */
    private void encodeAbrSummaryMT(AbrSummaryMT mo, QAsnOspfRouteAggr asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        asn.lsaType = 1;
        asn.address = getBytes(mo.getIpAddress());
        asn.mask = getBytes(mo.getAddressMask());
        
        asn.advertise = -1;
        if (mo.getAdvertise() != null)
        {
            asn.advertise = 2;
            if (mo.getAdvertise())
            {
                asn.advertise = 1;
            }
        }
        
        // Cost is -1 when absent or when configCost is explicitly false; a null configCost keeps
        // the cost, so cost 20 with configCost false gives -1, and cost 20 with null gives 20.
        asn.cost = -1;
        if (null != mo.getCost())
        {
            {
                asn.cost = intValue(mo.getCost());
                if (null != mo.getConfigCost() && !mo.getConfigCost())
                {
                    asn.cost = -1;
                }
            }
        }
        
        asn.areaID = getBytes(mo.getAreaId());
        
        // Change bits come from the recorded changes of mo, plus the add and delete bits, and are
        // merged into poOperMask.
        int mask = setChangeMask(mo, context, z_abrSummaryMTMasks, OSPF_ROUTE_AGGR_ADD, OSPF_ROUTE_AGGR_DEL);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    /**
     * Builds one message entry per AbrSummaryMT of the AreaMT and appends it to the instance list.
     */
    private void encodeAreaAbrSummaryMT(AreaMT areaMT, QAsnOspfInstance asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(areaMT.getAbrSummaryMTs()))
        {
            return;
        }
        
        for (AbrSummaryMT abrSummaryMT : areaMT.getAbrSummaryMTs())
        {
            QAsnOspfRouteAggr aggAsn = new QAsnOspfRouteAggr();
            encodeAbrSummaryMT(abrSummaryMT, aggAsn, context);
            asn.ospfRouteAggrList.add(aggAsn);
        }
    }
    
    /**
     * Builds and appends one ASBR entry; its area ID is encoded from the empty string.
     */
    private void encodeAsbrSummaryMT(AsbrSummaryMT mo, QAsnOspfInstance ospfInstAsn, IAsnTranslationContext context)
    {
        if (ospfInstAsn == null || mo == null)
        {
            return;
        }
        
        QAsnOspfRouteAggr asn = new QAsnOspfRouteAggr();
        
        asn.lsaType = 2;
        asn.address = getBytes(mo.getIpAddress());
        asn.mask = getBytes(mo.getAddressmask());
        asn.advertise = -1;
        // Only the ADVERTISE enum value yields 1; any other non-null flag yields 2, and null
        // yields -1.
        if (mo.getNotAdvertiseFlag() != null)
        {
            asn.advertise = 2;
            if (AsbrSummaryMT.NOT_ADVERTISE_FLAG_ENUM.ADVERTISE.equals(mo.getNotAdvertiseFlag()))
            {
                asn.advertise = 1;
            }
        }
        asn.cost = intValue(mo.getCost());
        asn.areaID = getBytes("");
        int mask = setChangeMask(mo, context, z_asbrSummaryMTMasks, OSPF_ROUTE_AGGR_ADD, OSPF_ROUTE_AGGR_DEL);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        ospfInstAsn.ospfRouteAggrList.add(asn);
    }
}
