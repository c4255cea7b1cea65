/*
 * Translates the ASN structure QAsnIsisAdvancedAttr to and from an IsSite model and the objects
 * beneath it. decode fills the keys through QAsnIsisAdvancedAttrSpecTranslator and picks the
 * site's default IsSiteMT. It then fills that IsSiteMT's costs, then its IsDefaultRoute (created
 * on demand and passed to QAsnIsisDefaultRouteAdvTranslator), then the level leaks, filters, IPv6
 * and extra attributes, and finally records SPF interval changes. The steps share state through
 * the context: decodeIsSiteMT stores the IsSiteMT there and decodeIsDefaultRoute reads it back, so
 * they must run in that order. encode walks the same objects and merges each part's change bits
 * into asn.poOperMask.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisAdvancedAttr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisDefaultRouteAdv;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsDefaultRoute;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnIsisAdvancedAttrSpecTranslator;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

public class QAsnIsisAdvancedAttrTranslator extends AbstractAsnTranslator<QAsnIsisAdvancedAttr, IsSite>
{
    
    /**
     * Change bits are combined with OR; for example, a mask of 4 | 8 = 12 reports that both level
     * costs changed.
     */
    public static final int ISIS_ADVANCED_GRENABLE_CHG = 1;
    
    public static final int ISIS_ADVANCED_GRINTERVAL_CHG = 2;
    
    public static final int ISIS_ADVANCED_L1COST_CHG = 4;
    
    public static final int ISIS_ADVANCED_L2COST_CHG = 8;
    
    public static final int ISIS_ADVANCED_ISISDEFAULTROUTEADV_CHG = 16;
    
    public static final int ISIS_ADVANCED_L1TOL2_CHG = 32;
    
    public static final int ISIS_ADVANCED_L2TOL1_CHG = 64;
    
    public static final int ISIS_ADVANCED_L1TOL2INFILTRATION_CHG = 128;
    
    public static final int ISIS_ADVANCED_L2TOL1INFILTRATION_CHG = 256;
    
    private static final int ISIS_ADVANCED_ROUTEFILTER_CHG = 512;
    
    /**
     * Both flash-flood rows in z_qasnIsisAdvancedExAttrMasks map to this single bit, so poOperMask
     * cannot tell the two properties apart.
     */
    public static final int ISIS_ADVANCED_FLASHFLOODTYPE_CHG = 8192;
    
    private static final int ISIS_ADVANCED_LOCAL_SYMBOLIC_NAME_CHG = 4096;
    
    /**
     * This bit appears in no mask table. setSpfChanged and setSpfChangeMask handle it directly,
     * and it covers three interval properties at once.
     */
    public static final int ISIS_ADVANCED_SPF_CHG = 16384;
    
    public static final Object[][] z_isDefaultRouteMasks = {};
    
    public static final Object[][] z_isSiteMasks = {};
    
    /**
     * The IsSiteMT property names use the same bits that z_qasnIsisAdvancedAttrMasks gives the ASN
     * fields; for example, level1Cost and l1Cost both use 4.
     */
    private static final Object[][] z_isSiteMTMasks = { { "level1Cost", ISIS_ADVANCED_L1COST_CHG },
            { "level2Cost", ISIS_ADVANCED_L2COST_CHG },
            { "isLeakRouteLevel1ToLevel2", ISIS_ADVANCED_L1TOL2INFILTRATION_CHG } };
    
    /**
     * This table is keyed by ASN field names. encodeIsDefaultRoute uses its
     * "poIsisDefaultRouteAdv" row (bit 16) to report changes in the nested advertisement.
     */
    private static final Object[][] z_qasnIsisAdvancedAttrMasks = { { "grEnable", ISIS_ADVANCED_GRENABLE_CHG },
            { "grInterval", ISIS_ADVANCED_GRINTERVAL_CHG },
            { "l1Cost", ISIS_ADVANCED_L1COST_CHG },
            { "l2Cost", ISIS_ADVANCED_L2COST_CHG },
            { "poIsisDefaultRouteAdv", ISIS_ADVANCED_ISISDEFAULTROUTEADV_CHG }, { "l1toL2", ISIS_ADVANCED_L1TOL2_CHG },
            { "l2toL1", ISIS_ADVANCED_L2TOL1_CHG },
            { "poL1toL2Infiltration", ISIS_ADVANCED_L1TOL2INFILTRATION_CHG },
            { "poL2toL1Infiltration", ISIS_ADVANCED_L2TOL1INFILTRATION_CHG },
            { "routeFilterList", ISIS_ADVANCED_ROUTEFILTER_CHG } };
    
    private static final Object[][] z_qasnIsisAdvancedExAttrMasks = {
            { "level1FlashFloodEnable", Integer.valueOf(ISIS_ADVANCED_FLASHFLOODTYPE_CHG) },
            { "level2FlashFloodEnable", Integer.valueOf(ISIS_ADVANCED_FLASHFLOODTYPE_CHG) },
            { "localSymbolicName", Integer.valueOf(ISIS_ADVANCED_LOCAL_SYMBOLIC_NAME_CHG) } };
    
    /**
     * Each translator instance creates its own helpers: one for the spec fields and one for the
     * nested default-route advertisement.
     */
    private QAsnIsisAdvancedAttrSpecTranslator qasnIsisAdvancedAttrSpecTranslator = new QAsnIsisAdvancedAttrSpecTranslator();
    
    private IAsnTranslator<QAsnIsisDefaultRouteAdv, IsDefaultRoute> qasnIsisDefaultRouteAdvTranslator = new QAsnIsisDefaultRouteAdvTranslator();
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnIsisAdvancedAttr asn, IsSite mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A null on either side means there is nothing to translate; it is not treated as an
        // error.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // decode keys
        qasnIsisAdvancedAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        // decode isSite
        decodeIsSite(asn, mo, context);
        
        // 查找默认的IsSiteMT
        IsSiteMT isSiteMT = Utility.getDefaultIsSiteMT(mo);
        // Without a default IsSiteMT there is nowhere to put the costs, default route or leak
        // settings, so decode fails with an error code.
        if (isSiteMT == null)
        {
            getLogger().error("isSiteMT == null");
            
            throw new VMFException(1107498880);
        }
        // decode isSiteMT
        decodeIsSiteMT(asn, isSiteMT, context);
        // The isSiteMTs property of the IsSite is marked changed, so the nested update is recorded
        // on the site itself.
        setChanged(mo, "isSiteMTs", mo.getIsSiteMTs(), context);
        
        IsDefaultRoute isDefaultRoute = isSiteMT.getIsDefaultRoute();
        // A missing IsDefaultRoute is created and attached so the step below always has an object
        // to fill. Whether it is recorded as a create is decided in decodePoIsisDefaultRouteAdv.
        if (null == isDefaultRoute)
        {
            isDefaultRoute = new IsDefaultRoute();
            isSiteMT.setIsDefaultRoute(isDefaultRoute);
        }
        decodeIsDefaultRoute(asn, isDefaultRoute, context);
        setChanged(mo, "isDefaultRoute", isDefaultRoute, context);
        
        // These three calls write into the default IsSiteMT selected above, not into the IsSite.
        qasnIsisAdvancedAttrSpecTranslator.decodeL1toL2(asn, isSiteMT, context);
        qasnIsisAdvancedAttrSpecTranslator.decodeL2toL1(asn, isSiteMT, context);
        qasnIsisAdvancedAttrSpecTranslator.decodeRouteFilterList(asn, isSiteMT, context);
        
        qasnIsisAdvancedAttrSpecTranslator.decodePoIpv6AdvancedAttr(asn, mo, context);
        qasnIsisAdvancedAttrSpecTranslator.decodePoExAttrList(asn, mo, context);
        // The extra attributes are marked from their own table, whose bits (4096 and 8192) do not
        // overlap the base table.
        setChanged(mo, z_qasnIsisAdvancedExAttrMasks, asn.poOperMask, context);
        
        // SPF interval changes are recorded only when bit 16384 is set in poOperMask.
        this.setSpfChanged(mo, asn.poOperMask, context);
    }
    
    /**
     * isDefaultRoute
     */
    public void decodeIsDefaultRoute(QAsnIsisAdvancedAttr asn, IsDefaultRoute mo, IAsnTranslationContext context)
            throws VMFException
    {
        // This relies on decodeIsSiteMT having stored the IsSiteMT in the context. The keys are
        // copied from it so the default route matches its parent.
        IsSiteMT isSiteMt = (IsSiteMT) context.getProperty(IsSiteMT.class.getName());
        
        mo.setDevID(isSiteMt.getDevID());
        mo.setVrID(isSiteMt.getVrID());
        mo.setInstanceId(isSiteMt.getInstanceId());
        mo.setAddressFamily(isSiteMt.getAddressFamily());
        mo.setMtId(isSiteMt.getMtId());
        context.addProperty(IsDefaultRoute.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, isSiteMt, context);
        
        EOperationType operType = this.setAddOrDeleted(mo,
                0,
                0,
                asn.poOperMask,
                context);
        
        // On delete, the advertisement is not read and no properties are marked.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        decodePoIsisDefaultRouteAdv(asn, mo, context);
        // set the default route properties
        setChanged(mo, z_isDefaultRouteMasks, asn.poOperMask, context);
    }
    
    /**
     * isSites
     */
    public void decodeIsSite(QAsnIsisAdvancedAttr asn, IsSite mo, IAsnTranslationContext context)
            throws VMFException
    {}
    
    /**
     * isSiteMTs
     */
    public void decodeIsSiteMT(QAsnIsisAdvancedAttr asn, IsSiteMT mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The keys come from the IsSite already stored in the context. This IsSiteMT is then
        // registered there for decodeIsDefaultRoute to read.
        IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());
        
        mo.setDevID(isSite.getDevID());
        mo.setVrID(isSite.getVrID());
        mo.setInstanceId(isSite.getInstanceId());
        
        qasnIsisAdvancedAttrSpecTranslator.decodeQAsnIsisAdvancedAttrSpecKeys(asn, mo, context);
        
        context.addProperty(IsSiteMT.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, isSite, context);
        // The cost fields arrive as ASN values and are stored as longs on the model.
        mo.setLevel1Cost(longValue(asn.l1Cost, "level1Cost", z_isSiteMTMasks, mo, context));
        mo.setLevel2Cost(longValue(asn.l2Cost, "level2Cost", z_isSiteMTMasks, mo, context));
        
        setChanged(mo, z_isSiteMTMasks, asn.poOperMask, context);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(IsSite mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A null on either side means there is nothing to translate.
        if (asn == null || mo == null)
        {
            return;
        }
        
        // encode keys
        qasnIsisAdvancedAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        // encode isSite
        encodeIsSite(mo, asn, context);
        
        // 获取默认的IsSiteMT
        IsSiteMT isSiteMT = Utility.getDefaultIsSiteMT(mo);
        // Unlike decode, a missing default IsSiteMT is not an error here. Its costs, default route
        // and leak settings are skipped, but the IPv6 and extra attributes are still encoded.
        if (null != isSiteMT)
        {
            // encode isSiteMts
            encodeIsSiteMT(isSiteMT, asn, context);
            
            IsDefaultRoute isDefaultRoute = isSiteMT.getIsDefaultRoute();
            // The default route is encoded only when Utility.hasValidProperty accepts it;
            // otherwise poIsisDefaultRouteAdv is left as it was.
            if (null != isDefaultRoute && Utility.hasValidProperty(isDefaultRoute))
            {
                encodeIsDefaultRoute(isDefaultRoute, asn, context);
            }
            
            qasnIsisAdvancedAttrSpecTranslator.encodeL1toL2(isSiteMT, asn, context);
            qasnIsisAdvancedAttrSpecTranslator.encodeL2toL1(isSiteMT, asn, context);
            qasnIsisAdvancedAttrSpecTranslator.encodeRouteFilterList(isSiteMT, asn, context);
        }
        
        qasnIsisAdvancedAttrSpecTranslator.encodePoIpv6AdvancedAttr(mo, asn, context);
        qasnIsisAdvancedAttrSpecTranslator.encodePoExAttrList(mo, asn, context);
        
        // Change bits are added after all fields are written. Each step passes the current
        // poOperMask together with its new bits to getOperMask.
        this.encodePoExAttrMask(mo, asn, context);
        
        // 给Spf 设置掩码
        this.encodePoExAttrSpfMask(mo, asn, context);
    }
    
    public void encodeIsDefaultRoute(IsDefaultRoute mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        mask |= this.setChangeMask(mo,
                context,
                z_isDefaultRouteMasks,
                0,
                0);
        // This must run before asn.poIsisDefaultRouteAdv.poOperMask is read on the next line,
        // because it creates the nested structure when it is absent.
        encodePoIsisDefaultRouteAdv(mo, asn, context);
        mask |= this.setChangeMask(asn.poIsisDefaultRouteAdv.poOperMask,
                z_qasnIsisAdvancedAttrMasks,
                "poIsisDefaultRouteAdv");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    public void encodePoExAttrMask(IsSite mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        
        mask |= this.setChangeMask(mo,
                context,
                z_qasnIsisAdvancedExAttrMasks,
                0,
                0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    public void encodePoExAttrSpfMask(IsSite mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        // The result is either 0 or the single SPF bit 16384.
        mask |= this.setSpfChangeMask(mo, context);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    /**
     * isSites
     */
    public void encodeIsSite(IsSite mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        // Only the SPF max interval is copied here, and z_isSiteMasks has no rows.
        asn.poSpfMaxInterval = intValue(mo.getSpfMaxInterval());
        
        mask |= setChangeMask(mo, context, z_isSiteMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    /**
     * isSiteMTs
     */
    public void encodeIsSiteMT(IsSiteMT mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        int mask = 0;
        // The model's long costs are converted with intValue for the ASN cost fields.
        asn.l1Cost = intValue(mo.getLevel1Cost());
        asn.l2Cost = intValue(mo.getLevel2Cost());
        
        mask |= setChangeMask(mo, context, z_isSiteMTMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnIsisAdvancedAttr> getAsnClass()
    {
        return QAsnIsisAdvancedAttr.class;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<IsSite> getMoClass()
    {
        return IsSite.class;
    }
    
    private void decodePoIsisDefaultRouteAdv(QAsnIsisAdvancedAttr asn, IsDefaultRoute mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // An absent advertisement counts as a delete only when bit 16 marks it as modified.
        // Otherwise it simply was not sent, and the route is left untouched.
        if (null == asn.poIsisDefaultRouteAdv)
        {
            // default route advertisement was removed
            if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, ISIS_ADVANCED_ISISDEFAULTROUTEADV_CHG))
            {
                // delete the default route
                TranslatorUtil.addDelete2Context(mo, context);
            }
            
            return;
        }
        // default route does not exist
        if (CollectionUtils.isEmpty(Utility.exist(IsDefaultRoute.class, Arrays.asList(mo))))
        {
            TranslatorUtil.addCreate2Context(mo, context);
        }
        
        this.qasnIsisDefaultRouteAdvTranslator.decode(asn.poIsisDefaultRouteAdv, mo, context);
    }
    
    private void encodePoIsisDefaultRouteAdv(IsDefaultRoute mo, QAsnIsisAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        if (!Utility.hasValidProperty(mo))
        {
            return;
        }
        
        if (null == asn.poIsisDefaultRouteAdv)
        {
            // A newly created nested structure gets default ASN values first, so any fields the
            // nested translator does not write still hold defaults.
            asn.poIsisDefaultRouteAdv = new QAsnIsisDefaultRouteAdv();
            
            AsnUtil.setDefaultAsnValue(asn.poIsisDefaultRouteAdv);
        }
        
        this.qasnIsisDefaultRouteAdvTranslator.encode(mo, asn.poIsisDefaultRouteAdv, context);
    }
    
    /**
     * 根据Spf掩码给IsSite 记录spf相关属性的变化
     */
    private void setSpfChanged(IsSite mo, Integer asnMask, IAsnTranslationContext context)
    {
        // A null or zero mask means nothing changed, so no change record is touched.
        if (null == asnMask || 0 == asnMask)
        {
            return;
        }
        
        // The recorder is fetched for the model's runtime class, which is the same record
        // setSpfChangeMask reads during encode.
        IMOChangeRecord<IsSite> recorder = context.getTransactionContext()
                .addChangeRecord((Class<IsSite>) ((Object) mo).getClass());
        
        // Each interval is recorded only if it has a value and bit 16384 is set. For example, with
        // mask 16384 and only spfMaxInterval set, just that property is recorded; the old and new
        // values are left null.
        if (null != mo.getSpfMaxInterval() && AsnTranslatorUtil.isMaskChanged(asnMask, ISIS_ADVANCED_SPF_CHG))
        {
            recorder.addModify(mo, new PropertyChangeItem("spfMaxInterval", null, null));
        }
        if (null != mo.getSpfInitInterval() && AsnTranslatorUtil.isMaskChanged(asnMask, ISIS_ADVANCED_SPF_CHG))
        {
            recorder.addModify(mo, new PropertyChangeItem("spfInitInterval", null, null));
        }
        if (null != mo.getSpfIncrInterval() && AsnTranslatorUtil.isMaskChanged(asnMask, ISIS_ADVANCED_SPF_CHG))
        {
            recorder.addModify(mo, new PropertyChangeItem("spfIncrInterval", null, null));
        }
    }
    
    /**
     * 设置encode spf相关 mask 值
     */
    private int setSpfChangeMask(VmfMO mo, IAsnTranslationContext context)
    {
        int mask = 0;
        // A null model or context yields 0, so no SPF bit is added.
        if (null == mo || null == context)
        {
            return mask;
        }
        
        Context transactionContext = context.getTransactionContext();
        if (null == transactionContext)
        {
            return mask;
        }
        
        // Looks up the change record for the model's runtime class, the one setSpfChanged writes
        // into during decode.
        IMOChangeRecord<VmfMO> record = transactionContext
                .getChangeRecord((Class<VmfMO>) ((Object) mo).getClass());
        
        // 只要spf相关属性有一个变化，spfMask 就取 ISIS_ADVANCED_SPF_CHG
        if (null != record.getPropertyChangeItem(mo, "spfMaxInterval") ||
            null != record.getPropertyChangeItem(mo, "spfInitInterval") ||
            null != record.getPropertyChangeItem(mo, "spfIncrInterval"))
        {
            mask |= ISIS_ADVANCED_SPF_CHG;
        }
        
        return mask;
    }
    
}
