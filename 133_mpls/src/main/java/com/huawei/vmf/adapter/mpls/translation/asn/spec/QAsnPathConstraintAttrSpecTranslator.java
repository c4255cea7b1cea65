/*
 * Translates RSVP-TE tunnel path constraints between the QAsnPathConstraintAttr ASN structure and
 * the RsvpTeTunnel model object: affinity include/exclude values, include-all affinity names, hop
 * limits and explicit paths, each for the primary, secondary and best-effort paths. The decode
 * methods write into the tunnel's RsvpTeTunnelPathConstraint, which is created on demand. They
 * also register create, modify or database null-out change records in the transaction context for
 * the fields they touch. Which secondary fields are written depends on the RsvpTeTunnelAdv flags,
 * with hot standby taking precedence over ordinary, so secondary decoding dereferences the
 * tunnel's adv object. The encode methods read the same fields back and append entries to the ASN
 * lists, creating each list when it is null.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMappingAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMappingAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPathConstraintAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExpathHopAttrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathIncAllAff;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathHopTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPathConstraintAttrTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 亲合属性
 */
@SuppressWarnings("unchecked")
public class QAsnPathConstraintAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnPathConstraintAttrTranslator> {
    
    /** 增加标识 */
    public static final int ADD = 1;
    
    /** 删除标识 */
    public static final int DELETE = 0;
    
    /**
     * 默认hoplimit值
     */
    private static final int DEFAULT_HOP_LIMIT = 32;
    
    /**
     * Bit tested against poOperMask in decodeAffinityAttr when affinity arrives as a value/mask
     * pair; together with MASK_PRIMARY_EXCLUDE_ANY it decides whether the derived include and
     * exclude values get modify records.
     */
    private static final int MASK_PRIMARY_INCLUDE_ANY = 8;
    
    private static final int MASK_PRIMARY_EXCLUDE_ANY = 16;
    
    /**
     * Counterpart bits used instead of the two above when poSupportInExAny is 1, that is, when
     * include-any and exclude-any arrive as text rather than as a value/mask pair.
     */
    private static final int MASK_INCLUDE_ANY = 32;
    
    private static final int MASK_EXCLUDE_ANY = 64;
    
    /**
     * 不指定隧道路径的值为0
     */
    private static final String DEFAULT_TUNNEL_PATH_VALUE = "0";
    
    /**
     * 主备类型枚举
     */
    private static final class ITYPE_ENUM {
        
        /**
         * These values are the iType codes carried by affinity, hop-limit and explicit-path ASN
         * entries; decode methods switch on them and encode methods write them.
         */
        private static final int PRIMARY = 1;
        
        private static final int SECONDARY = 2;
        
        private static final int BEST_EFFORT = 3;
    }
    
    /**
     * One hop translator per spec translator instance, used only by encodeKeyRefMoExplicitPath to
     * turn stored explicit path hops into ASN hop entries.
     */
    private IAsnTranslator<QAsnExpathHop, ExplicitPathHop> qasnExpathHopTranslator = new QAsnExpathHopTranslator();
    
    /**
     * decodeQAsnPathConstraintAttrSpecKeys
     * 
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodeQAsnPathConstraintAttrSpecKeys(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException {
        
    }
    
    /**
     * decodeAffinityAttr<br>
     * 
     * @param affinityAttr ANS对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodeAffinityAttr(QAsnAffinityAttr affinityAttr, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        // 传入的affinity属性对象,根据主备,存入primary,hotStandby,ordinary,bestEffort等属性
        RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
        
        Context ctx = context.getTransactionContext();
        // An unmodified entry is normally skipped. Primary and best-effort entries always return
        // here. A secondary entry is still decoded when the hot-standby or ordinary enable flag
        // changed in this transaction, because switching the backup type moves the affinity to
        // other fields.
        if (AsnTranslatorUtil.isUnmodified(context, affinityAttr.poOperMask)) {
            if (!(affinityAttr.iType == ITYPE_ENUM.PRIMARY || affinityAttr.iType == ITYPE_ENUM.BEST_EFFORT)) {
                if (!isBackTypeChanged(ctx, adv)) {
                    return;
                }
            } else {
                return;
            }
            
        }
        
        // Fetched only after the skip check, so an unchanged entry does not attach a new empty
        // constraint to the tunnel.
        RsvpTeTunnelPathConstraint constraint = getRsvpTeTunnelPathConstraint(mo);
        // Decoding proceeds when text affinity is flagged by a non-null poSupportInExAny other
        // than 0, or when both strValue and strMask carry bytes; otherwise the entry leaves the
        // constraint untouched.
        if ((null != affinityAttr.poSupportInExAny && !affinityAttr.poSupportInExAny.equals(0))
            || (!ArrayUtils.isEmpty(affinityAttr.strValue) && !ArrayUtils.isEmpty(affinityAttr.strMask))) {
            String includeAny = "";
            String excludeAny = "";
            int maskInculdeAny = 0;
            int maskExcludeAny = 0;
            // Value 1 selects the text form: include-any and exclude-any bytes are read as UTF-8
            // strings as given, and a missing array leaves an empty string.
            if ((null != affinityAttr.poSupportInExAny && affinityAttr.poSupportInExAny.equals(1))) {
                if (null != affinityAttr.poIncludeAny) {
                    includeAny = new String(affinityAttr.poIncludeAny, StandardCharsets.UTF_8);
                }
                if (null != affinityAttr.poExcludeAny) {
                    excludeAny = new String(affinityAttr.poExcludeAny, StandardCharsets.UTF_8);
                }
                maskInculdeAny = MASK_INCLUDE_ANY;
                maskExcludeAny = MASK_EXCLUDE_ANY;

            } else {
                // In the value/mask form, include-any is the value bits set under the mask and
                // exclude-any is the bits cleared under it. Example: a parsed value of 5 and a
                // mask of 15 give 5 & 15 = 5, written "5", and ~5 & 15 = 10, written "a".
                // Long.toHexString yields lowercase with no 0x prefix.
                includeAny = Long.toHexString(AsnUtil.parseLong(affinityAttr.strValue)
                    & AsnUtil.parseLong(affinityAttr.strMask));
                excludeAny = Long.toHexString(~AsnUtil.parseLong(affinityAttr.strValue)
                    & AsnUtil.parseLong(affinityAttr.strMask));
                // The mask bits tested later follow the chosen form, so a change bit signalled for
                // the other form produces no modify records.
                maskInculdeAny = MASK_PRIMARY_INCLUDE_ANY;
                maskExcludeAny = MASK_PRIMARY_EXCLUDE_ANY;
            }
            switch (affinityAttr.iType) {
                case ITYPE_ENUM.PRIMARY:
                    constraint.setPrimaryIncludeAny(AsnTranslatorUtil.strValue(includeAny, "primaryIncludeAny",
                        null, constraint, context));
                    constraint.setPrimaryExcludeAny(AsnTranslatorUtil.strValue(excludeAny, "primaryExcludeAny",
                        null, constraint, context));
                    // Both fields are recorded together when either mask bit is set, which keeps
                    // include and exclude paired in the change record.
                    if (AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskInculdeAny)
                        || AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskExcludeAny)) {
                        MplsUtil.addModifyChangeRecord(constraint.getPrimaryIncludeAny(), null, "primaryIncludeAny",
                            constraint, context);
                        MplsUtil.addModifyChangeRecord(constraint.getPrimaryExcludeAny(), null, "primaryExcludeAny",
                            constraint, context);
                    }
                    break;
                case ITYPE_ENUM.SECONDARY:
                    // Hot standby wins when both flags are TRUE. When neither is TRUE, all four
                    // secondary affinity fields are nulled in the database and the decoded values
                    // are not stored.
                    Boolean hotStandbyEnable = adv.getHotStandbyEnable();
                    Boolean ordinaryEnable = adv.getOrdinaryEnable();
                    if (Boolean.TRUE.equals(hotStandbyEnable)) {
                        constraint.setHotStandbyIncludeAny(AsnTranslatorUtil.strValue(includeAny,
                            "hotStandbyIncludeAny", null, constraint, context));
                        constraint.setHotStandbyExcludeAny(AsnTranslatorUtil.strValue(excludeAny,
                            "hotStandbyExcludeAny", null, constraint, context));
                        if (AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskInculdeAny)
                            || AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskExcludeAny)) {
                            MplsUtil.addModifyChangeRecord(constraint.getHotStandbyIncludeAny(), null,
                                "hotStandbyIncludeAny", constraint, context);
                            MplsUtil.addModifyChangeRecord(constraint.getHotStandbyExcludeAny(), null,
                                "hotStandbyExcludeAny", constraint, context);
                        }
                    } else if (Boolean.TRUE.equals(ordinaryEnable)) {
                        constraint.setOrdinaryIncludeAny(AsnTranslatorUtil.strValue(includeAny, "ordinaryIncludeAny",
                            null, constraint, context));
                        constraint.setOrdinaryExcludeAny(AsnTranslatorUtil.strValue(excludeAny, "ordinaryExcludeAny",
                            null, constraint, context));
                        if (AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskInculdeAny)
                            || AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskExcludeAny)) {
                            MplsUtil.addModifyChangeRecord(constraint.getOrdinaryIncludeAny(), null,
                                "ordinaryIncludeAny", constraint, context);
                            MplsUtil.addModifyChangeRecord(constraint.getOrdinaryExcludeAny(), null,
                                "ordinaryExcludeAny", constraint, context);
                        }
                    } else {
                        AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[] {"ordinaryIncludeAny",
                            "ordinaryExcludeAny", "hotStandbyIncludeAny", "hotStandbyExcludeAny"});
                    }
                    break;
                case ITYPE_ENUM.BEST_EFFORT:
                    // Best-effort affinity is stored only while best effort is enabled; otherwise
                    // both best-effort fields are nulled in the database.
                    if (Boolean.TRUE.equals(adv.getBestEffortEnable())) {
                        constraint.setBestEffortIncludeAny(AsnTranslatorUtil.strValue(includeAny, "bestEffortIncludeAny",
                            null, constraint, context));
                        constraint.setBestEffortExcludeAny(AsnTranslatorUtil.strValue(excludeAny, "bestEffortExcludeAny",
                            null, constraint, context));
                        if (AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskInculdeAny)
                            || AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskExcludeAny)) {
                            MplsUtil.addModifyChangeRecord(constraint.getBestEffortIncludeAny(), null,
                                "bestEffortIncludeAny", constraint, context);
                            MplsUtil.addModifyChangeRecord(constraint.getBestEffortExcludeAny(), null,
                                "bestEffortExcludeAny", constraint, context);
                        }
                    } else {
                        AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[] {"bestEffortIncludeAny",
                            "bestEffortExcludeAny"});
                    }
                    break;
                default:
                    // Unknown types are logged and ignored, and the translation continues.
                    getLogger().info("QAsnAffinityAttr.iType is invalidate, iType=" + affinityAttr.iType);
                    break;
            }
        }
    }
    
    /**
     * decodeKeyProperties
     * 
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodeKeyProperties(QAsnPathConstraintAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
    }
    
    /**
     * decodeKeyRefMoExplicitPath
     * 
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodeKeyRefMoExplicitPath(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException {
    }
    
    /**
     * decodeLstAffinityAttr
     * 
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodeLstAffinityAttr(QAsnPathConstraintAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        // A null or empty list leaves the tunnel untouched. Null entries are skipped, and each
        // other entry is decoded on its own through decodeAffinityAttr.
        if (CollectionUtils.isEmpty(asn.lstAffinityAttr)) {
            return;
        }
        for (Object object : asn.lstAffinityAttr) {
            if (null == object) {
                continue;
            }
            QAsnAffinityAttr affinityAttr = (QAsnAffinityAttr) object;
            decodeAffinityAttr(affinityAttr, mo, context);
        }
    }
    
    /**
     * decodePolstIncludeAllAffName
     * 
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodePolstIncludeAllAffName(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException {
        // Each non-null entry becomes an RsvpTeTunnelPathIncAllAff keyed by the tunnel's device,
        // VR and name plus the path type and affinity name, so the same name under two path types
        // gives two children.
        if (CollectionUtils.isEmpty(asn.polstIncludeAllAffName)) {
            return;
        }
        for (Object object : asn.polstIncludeAllAffName) {
            if (null == object) {
                continue;
            }
            QAsnAffinityMappingAttr qasnAffinityMappingAttr = (QAsnAffinityMappingAttr) object;
            RsvpTeTunnelPathIncAllAff incAllAffname = new RsvpTeTunnelPathIncAllAff();
            incAllAffname.setDevID(mo.getDevID());
            incAllAffname.setVrID(mo.getVrID());
            incAllAffname.setTunnelName(mo.getTunnelName());
            incAllAffname.setPathType(qasnAffinityMappingAttr.iType);
            incAllAffname.setAffinityName(AsnTranslatorUtil.strValue(qasnAffinityMappingAttr.strName));
            incAllAffname.setDeployStatus(mo.getDeployStatus());
            
            // The affinity child is added to the MO before the existence check, so it is attached
            // even when the entry is skipped.
            mo.addRsvpTeTunnelPathIncAllAffs(Arrays.asList(incAllAffname));
            IMOChangeRecord<RsvpTeTunnel> rsvpteRecord =
                context.getTransactionContext().addChangeRecord(RsvpTeTunnel.class);
            IMOChangeRecord<RsvpTeTunnelPathIncAllAff> incallaffRecord =
                context.getTransactionContext().addChangeRecord(RsvpTeTunnelPathIncAllAff.class);
            // A DAO is created per entry. The tunnel is queried by its key with the boolean
            // argument true, the child by its own key with false, and the two results decide which
            // change is recorded.
            MplsDao dao = MplsDao.newInstance();
            Collection<RsvpTeTunnel> rsvptes = dao.queryByKey(RsvpTeTunnel.class, Arrays.asList(mo), true);
            Collection<RsvpTeTunnelPathIncAllAff> incallaffs =
                dao.queryByKey(RsvpTeTunnelPathIncAllAff.class, Arrays.asList(incAllAffname), false);
            // If this affinity already exists, this entry is skipped and later entries in the list
            // are still processed.
            if (!CollectionUtils.isEmpty(incallaffs)) {
                continue;
            }
            // A tunnel not yet stored is recorded as a create of the whole tunnel, which already
            // holds the new child. An existing tunnel gets a create for the child plus a modify of
            // its rsvpTeTunnelPathIncAllAffs property.
            if (CollectionUtils.isEmpty(rsvptes)) {
                rsvpteRecord.addCreate(mo);
            } else {
                incallaffRecord.addCreate(incAllAffname);
                rsvpteRecord.addModify(mo, new PropertyChangeItem("rsvpTeTunnelPathIncAllAffs"));
            }
        }
    }
    
    /**
     * decodeLstHopLimitAttr
     * 
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodeLstHopLimitAttr(QAsnPathConstraintAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        // Null entries are skipped; each remaining entry goes to decodeHopLimitAttr, which filters
        // by operation mask and type.
        if (CollectionUtils.isEmpty(asn.lstHopLimitAttr)) {
            return;
        }
        for (Object object : asn.lstHopLimitAttr) {
            if (null == object) {
                continue;
            }
            QAsnHopLimitAttr qasnHopLimitAttr = (QAsnHopLimitAttr) object;
            decodeHopLimitAttr(qasnHopLimitAttr, mo, context);
        }
    }
    
    /**
     * decodeLstTunnelExPathAttr <br>
     * 
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 转换上下文
     */
    public void decodeLstTunnelExPathAttr(QAsnPathConstraintAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        if (CollectionUtils.isEmpty(asn.lstTunnelExPathAttr)) {
            return;
        }
        for (Object object : asn.lstTunnelExPathAttr) {
            if (null == object) {
                continue;
            }
            QAsnTunnelExPathAttr qasnTunnelExPathAttr = (QAsnTunnelExPathAttr) object;
            // Entries without a path name are skipped here, so decodeTunnelExPathAttr receives a
            // non-empty name when called from this loop.
            if (ArrayUtils.isEmpty(qasnTunnelExPathAttr.strName)) {
                continue;
            }
            decodeTunnelExPathAttr(qasnTunnelExPathAttr, mo, context);
        }
    }
    
    /**
     * encodeKeyProperties
     * 
     * @param mo MO对象
     * @param asn ASN对象
     * @param context 转换上下文
     */
    public void encodeKeyProperties(RsvpTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context)
        throws VMFException {
    }
    
    /**
     * encodeKeyRefMoExplicitPath
     * 
     * @param mo MO对象
     * @param asn ASN对象
     * @param context 转换上下文
     */
    public void encodeKeyRefMoExplicitPath(RsvpTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context) // CHECKSTYLE IGNORE THIS LINE
        throws VMFException {
        // Nothing is encoded when the tunnel references no explicit path names.
        List<String> pathNames = MplsUtil.getTunnelExpathNames(mo);
        if (CollectionUtils.isEmpty(pathNames)) {
            return;
        }
        // Each ExplicitPath is only a key object carrying the tunnel's device, VR and path name,
        // used to query the stored hops.
        List<ExplicitPath> explicitPaths = new ArrayList<>(pathNames.size());
        for (String pathName : pathNames) {
            ExplicitPath explicitPath = new ExplicitPath();
            AsnTranslatorUtil.copyDevAndVrId(mo, explicitPath);
            explicitPath.setExplicitPathName(pathName);
            explicitPaths.add(explicitPath);
        }
        
        RsvpTeTunnelPathConstraint constraint = mo.getRsvpTeTunnelPathConstraint();
        RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
        // The constraint and adv objects are published in the context under their class names only
        // when both exist and a context is given.
        if (null != constraint && null != adv && null != context) {
            context.addProperty(RsvpTeTunnelPathConstraint.class.getName(), constraint);
            context.addProperty(RsvpTeTunnelAdv.class.getName(), adv);
        }
        MplsDao dao = MplsDao.newInstance();
        // The loop below reads hops back from these same ExplicitPath objects, so it relies on
        // this query to attach the stored hops to each path.
        dao.queryByParentKey(ExplicitPathHop.class, ExplicitPath.class, explicitPaths);
        for (ExplicitPath explicitPath : explicitPaths) {
            Collection<ExplicitPathHop> explicitPathHops = explicitPath.getExplicitPathHops();
            // Paths with no stored hops add nothing and do not replace the ExplicitPath property
            // in the context.
            if (CollectionUtils.isEmpty(explicitPathHops)) {
                continue;
            }
            if (null != context) {
                // Overwritten for each path, so the context holds the path whose hops are being
                // encoded at that moment.
                context.addProperty(ExplicitPath.class.getName(), explicitPath);
            }
            // The hop list is created once with default ASN values and shared by all paths. Hops
            // of every path are appended in the order of the names returned by
            // MplsUtil.getTunnelExpathNames.
            if (null == asn.lstTunnelExpathHopAttr) {
                asn.lstTunnelExpathHopAttr = new QAsnTunnelExpathHopAttrList();
                AsnUtil.setDefaultAsnValue(asn.lstTunnelExpathHopAttr);
            }
            if (null != context) {
                // Without a context, hop encoding is skipped, so the list may be created yet stay
                // empty.
                asn.lstTunnelExpathHopAttr.addAll(qasnExpathHopTranslator.encode(explicitPathHops, context));
            }
        }
    }
    
    /**
     * encodeLstAffinityAttr
     * 
     * @param mo MO对象
     * @param asn ASN对象
     * @param context 转换上下文
     */
    public void encodeLstAffinityAttr(RsvpTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context)
        throws VMFException {
        
        // Once a constraint exists, exactly three affinity entries are appended (primary,
        // secondary and best effort), even when their values are null.
        RsvpTeTunnelPathConstraint constraint = mo.getRsvpTeTunnelPathConstraint();
        if (null == constraint) {
            return;
        }
        
        // 主用属性
        encodeAffinityAttr(constraint.getPrimaryIncludeAny(), constraint.getPrimaryExcludeAny(), ITYPE_ENUM.PRIMARY,
            asn);
        
        // 备用属性
        String secondaryIncludeAny = null;
        String secondaryExcludeAny = null;
        // Secondary values come from hot standby when it is TRUE, otherwise from ordinary when
        // ordinary is TRUE or when both flags are FALSE. A missing adv, or a null flag in the
        // other combinations, sends a secondary entry with null values.
        RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
        if (null != adv) {
            if (Boolean.TRUE.equals(adv.getHotStandbyEnable())) {
                secondaryIncludeAny = constraint.getHotStandbyIncludeAny();
                secondaryExcludeAny = constraint.getHotStandbyExcludeAny();
            } else if (Boolean.TRUE.equals(adv.getOrdinaryEnable())) {
                secondaryIncludeAny = constraint.getOrdinaryIncludeAny();
                secondaryExcludeAny = constraint.getOrdinaryExcludeAny();
            } else if (Boolean.FALSE.equals(adv.getOrdinaryEnable()) && Boolean.FALSE.equals(adv.getHotStandbyEnable())) {
                secondaryIncludeAny = constraint.getOrdinaryIncludeAny();
                secondaryExcludeAny = constraint.getOrdinaryExcludeAny();
            }
        }
        encodeAffinityAttr(secondaryIncludeAny, secondaryExcludeAny, ITYPE_ENUM.SECONDARY, asn);
        
        // Best- effort属性
        encodeAffinityAttr(constraint.getBestEffortIncludeAny(), constraint.getBestEffortExcludeAny(),
            ITYPE_ENUM.BEST_EFFORT, asn);
        
    }
    
    /**
     * encodePolstIncludeAllAffName
     * 
     * @param mo MO对象
     * @param asn ASN对象
     * @param context 转换上下文
     */
    public void encodePolstIncludeAllAffName(RsvpTeTunnel mo, QAsnPathConstraintAttr asn,
        IAsnTranslationContext context) throws VMFException {
        
        // A tunnel with no include-all children leaves the ASN list as it was, possibly null.
        if (CollectionUtils.isEmpty(mo.getRsvpTeTunnelPathIncAllAffs())) {
            return;
        }
        if (null == asn.polstIncludeAllAffName) {
            asn.polstIncludeAllAffName = new QAsnAffinityMappingAttrList();
        }
        for (RsvpTeTunnelPathIncAllAff rsvpTeTunnelPathIncAllAff : mo.getRsvpTeTunnelPathIncAllAffs()) {
            // Children lacking an affinity name or a path type are skipped, since the ASN entry
            // carries both.
            if ((null == rsvpTeTunnelPathIncAllAff.getAffinityName())
                || (null == rsvpTeTunnelPathIncAllAff.getPathType())) {
                continue;
            }
            QAsnAffinityMappingAttr qasnAffinityMappingAttr = new QAsnAffinityMappingAttr();
            // Defaults are set before type and name are overwritten, so the entry's other fields
            // keep the ASN default values.
            AsnUtil.setDefaultAsnValue(qasnAffinityMappingAttr);
            qasnAffinityMappingAttr.iType = rsvpTeTunnelPathIncAllAff.getPathType();
            qasnAffinityMappingAttr.strName = AsnUtil.getBytes(rsvpTeTunnelPathIncAllAff.getAffinityName());
            asn.polstIncludeAllAffName.add(qasnAffinityMappingAttr);
        }
    }
    
    /**
     * encodeLstHopLimitAttr
     * 
     * @param mo MO对象
     * @param asn ASN对象
     * @param context 转换上下文
     */
    public void encodeLstHopLimitAttr(RsvpTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Both constraint and adv are required; when either is missing, no hop-limit entries are
        // added. Otherwise exactly three are appended (primary, secondary and best effort), with
        // null values sent as -1.
        RsvpTeTunnelPathConstraint constraint = mo.getRsvpTeTunnelPathConstraint();
        RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
        if (null == constraint || adv == null) {
            return;
        }
        encodeHopLimitAttr(constraint.getPrimaryHopLimit(), ITYPE_ENUM.PRIMARY, asn);
        // Secondary selection mirrors encodeLstAffinityAttr, except that the leftover case sends
        // -1 directly. Example: hot standby null with ordinary FALSE matches none of the first
        // three branches and reaches the -1 branch.
        if (Boolean.TRUE.equals(adv.getHotStandbyEnable())) {
            encodeHopLimitAttr(constraint.getHotStandbyHopLimit(), ITYPE_ENUM.SECONDARY, asn);
        } else if (Boolean.TRUE.equals(adv.getOrdinaryEnable())) {
            encodeHopLimitAttr(constraint.getOrdinaryHopLimit(), ITYPE_ENUM.SECONDARY, asn);
        } else if (Boolean.FALSE.equals(adv.getOrdinaryEnable()) && Boolean.FALSE.equals(adv.getHotStandbyEnable())) {
            encodeHopLimitAttr(constraint.getOrdinaryHopLimit(), ITYPE_ENUM.SECONDARY, asn);
        } else {
            encodeHopLimitAttr(-1L, ITYPE_ENUM.SECONDARY, asn);
        }
        encodeHopLimitAttr(constraint.getBestEffortHopLimit(), ITYPE_ENUM.BEST_EFFORT, asn);
    }
    
    /**
     * encodeLstTunnelExPathAttr
     * 
     * @param mo MO对象
     * @param asn ASN对象
     * @param context 转换上下文
     */
    public void encodeLstTunnelExPathAttr(RsvpTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Explicit paths are encoded only when both constraint and adv exist; unlike hop limits
        // and affinity, unset path names add no entry at all.
        RsvpTeTunnelPathConstraint constraint = mo.getRsvpTeTunnelPathConstraint();
        RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
        if (null == constraint || adv == null) {
            return;
        }
        
        // 主约束
        encodeTunnelExPathAttr(constraint.getPrimaryExplicitPathName(), ITYPE_ENUM.PRIMARY, asn, true);
        // 备约束
        // Hot standby wins over ordinary when both flags are TRUE, so only one SECONDARY path
        // entry is emitted.
        if (Boolean.TRUE.equals(adv.getHotStandbyEnable())) {
            encodeTunnelExPathAttr(constraint.getHotStandbyExplicitPathName(), ITYPE_ENUM.SECONDARY, asn, true);
        } else if (Boolean.TRUE.equals(adv.getOrdinaryEnable())) {
            encodeTunnelExPathAttr(constraint.getOrdinaryExplicitPathName(), ITYPE_ENUM.SECONDARY, asn, true);
        }
        if (Boolean.FALSE.equals(adv.getHotStandbyEnable()) && Boolean.FALSE.equals(adv.getOrdinaryEnable())) {
            // 备类型均未使能时，以非使能方式下发已有的备路径
            if (StringUtils.isNotEmpty(constraint.getOrdinaryExplicitPathName())) {
                // In the disabled case, the ordinary path name is preferred over the hot-standby
                // one, the reverse of the enabled precedence above, and at most one entry is sent
                // with iEnable 0.
                encodeTunnelExPathAttr(constraint.getOrdinaryExplicitPathName(), ITYPE_ENUM.SECONDARY, asn, false);
            } else if (StringUtils.isNotEmpty(constraint.getHotStandbyExplicitPathName())) {
                encodeTunnelExPathAttr(constraint.getHotStandbyExplicitPathName(), ITYPE_ENUM.SECONDARY, asn, false);
            }
        }
        // Best-Effort
        if (Boolean.TRUE.equals(adv.getBestEffortEnable())) {
            // A best-effort explicit path is sent only when best effort is TRUE; a disabled
            // best-effort path is not sent at all.
            encodeTunnelExPathAttr(constraint.getBestEffortExplicitPathName(), ITYPE_ENUM.BEST_EFFORT, asn, true);
        }
        
    }
    
    /**
     * Used by encodeAffinityAttr to build strValue and strMask; an empty input yields "0x0" rather
     * than a bare prefix.
     */
    private String addHexPrefix(String str) {
        if (!StringUtil.isEmpty(str)) {
            return "0x" + str;
        } else {
            return "0x0";
        }
    }
    
    /**
     * 按主、备、best effort类型解码hopLimit属性，删除时恢复为默认值。
     * 
     * @param qasnHopLimitAttr hopLimit属性对象
     * @param mo mo
     * @param context 上下文
     */
    private void decodeHopLimitAttr(QAsnHopLimitAttr qasnHopLimitAttr, RsvpTeTunnel mo, IAsnTranslationContext context) {
        // The constraint is created and attached here if absent, so even an entry that returns
        // early below leaves a constraint on the tunnel.
        RsvpTeTunnelPathConstraint constraint = getRsvpTeTunnelPathConstraint(mo);
        RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
        Context ctx = context.getTransactionContext();
        
        IMOChangeRecord<RsvpTeTunnelPathConstraint> record = ctx.addChangeRecord(RsvpTeTunnelPathConstraint.class);
        
        // The bits with values 1, 2 and 8 are read as create, delete and modify. Any of them marks
        // the entry as changed, which is what makes setChange write a modify record for the target
        // field.
        Integer operMask = qasnHopLimitAttr.poOperMask;
        boolean isDelete = AsnTranslatorUtil.isMaskChanged(operMask, 2);
        boolean isModify = AsnTranslatorUtil.isMaskChanged(operMask, 8);
        boolean isCreate = AsnTranslatorUtil.isMaskChanged(operMask, 1);
        boolean isChanged = isDelete || isModify || isCreate;
        
        // Primary entries with no change bits are decoded only during CREATE or PREDEPLOY.
        // Secondary and best-effort entries always continue, so a backup-type switch can still be
        // recorded below.
        if (!isChanged && !isCreate(context) && qasnHopLimitAttr.iType == ITYPE_ENUM.PRIMARY) {
            // 非创建操作下未变化的主用hopLimit不处理
            return;
        }
        
        // A value of -1 means no value and leaves the field untouched, while a delete bit replaces
        // any value with DEFAULT_HOP_LIMIT. Example: iValue -1 with bit 2 set yields 32, while
        // iValue 10 with no change bits yields 10 with no modify record for primary or best
        // effort.
        Long limitValue = -1 == qasnHopLimitAttr.iValue ? null : (long) qasnHopLimitAttr.iValue;
        if (isDelete) {
            limitValue = Long.valueOf(DEFAULT_HOP_LIMIT);
        }
        
        switch (qasnHopLimitAttr.iType) {
            case ITYPE_ENUM.PRIMARY:
                if (null != limitValue) {
                    constraint.setPrimaryHopLimit(limitValue);
                    setChange(record, constraint, "primaryHopLimit", isChanged);
                }
                break;
            case ITYPE_ENUM.SECONDARY:
                // A secondary change is recorded when the entry has change bits or the hot-standby
                // or ordinary flag changed. The field of the backup type not in use is nulled in
                // the database, and with neither type enabled both fields are nulled.
                boolean secondChanged = isChanged ? isChanged : isBackTypeChanged(ctx, adv);
                Boolean hotStandbyEnable = adv.getHotStandbyEnable();
                Boolean ordinaryEnable = adv.getOrdinaryEnable();
                if (Boolean.TRUE.equals(hotStandbyEnable)) {
                    if (null != limitValue) {
                        constraint.setHotStandbyHopLimit(limitValue);
                        setChange(record, constraint, "hotStandbyHopLimit", secondChanged);
                    }
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[]{"ordinaryHopLimit"});
                } else if (Boolean.TRUE.equals(ordinaryEnable)) {
                    if (null != limitValue) {
                        constraint.setOrdinaryHopLimit(limitValue);
                        setChange(record, constraint, "ordinaryHopLimit", secondChanged);
                    }
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[]{"hotStandbyHopLimit"});
                } else {
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint,
                        new String[]{"ordinaryHopLimit", "hotStandbyHopLimit"});
                }
                break;
            case ITYPE_ENUM.BEST_EFFORT:
                // The best-effort hop limit is stored only while best effort is enabled; otherwise
                // the field is nulled in the database.
                if (Boolean.TRUE.equals(adv.getBestEffortEnable())) {
                    if (null != limitValue) {
                        constraint.setBestEffortHopLimit(limitValue);
                        setChange(record, constraint, "bestEffortHopLimit", isChanged);
                    }
                } else {
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[]{"bestEffortHopLimit"});
                }
                break;
            default:
                getLogger().info("QAsnHopLimitAttr.iType is invalidate, iType=" + qasnHopLimitAttr.iType);
                break;
        }
    }
    
    /**
     * encodeAffinityAttr
     * 
     * @param includeAny include字符串
     * @param excludeAny exclude字符串
     * @param type 类型 1 主;2 次;3 best effort
     * @param asn asn对象
     */
    private void encodeAffinityAttr(String includeAny, String excludeAny, int type, QAsnPathConstraintAttr asn) {
        // Each call appends one entry carrying both forms: strValue and strMask in 0x-prefixed
        // hex, and poIncludeAny and poExcludeAny as the raw strings.
        QAsnAffinityAttr qasnAffinityAttr = new QAsnAffinityAttr();
        qasnAffinityAttr.iType = type;
        Long strMask = null;
        // With no include-any, value and mask are both built from that same empty input, and
        // exclude-any does not enter the mask.
        if (StringUtil.isEmpty(includeAny)) {
            qasnAffinityAttr.strValue = AsnUtil.getBytes(includeAny);
            qasnAffinityAttr.strMask = AsnUtil.getBytes(includeAny);
            
        } else {
            
            String tmpIncludeAny = removeHexPrefix(includeAny);
            String tmpExcludeAny = removeHexPrefix(excludeAny);
            
            qasnAffinityAttr.strValue = AsnUtil.getBytes(addHexPrefix(tmpIncludeAny));
            // The mask covers every bit named in either set. Example: include "0x5" and exclude
            // "0xa" become "5" and "a", giving strValue "0x5" and mask 5 | 10 = 15, sent as "0xf".
            // Text that is not hexadecimal makes Long.parseLong throw NumberFormatException.
            strMask = Long.parseLong(tmpIncludeAny, 16) | Long.parseLong(tmpExcludeAny, 16);
            qasnAffinityAttr.strMask = AsnUtil.getBytes(addHexPrefix(Long.toHexString(strMask)));
            
        }
        // The raw strings are copied as UTF-8 only when present, matching how decodeAffinityAttr
        // reads them back when poSupportInExAny is 1.
        if (null != includeAny) {
            qasnAffinityAttr.poIncludeAny = includeAny.getBytes(StandardCharsets.UTF_8);
        }
        if (null != excludeAny) {
            qasnAffinityAttr.poExcludeAny = excludeAny.getBytes(StandardCharsets.UTF_8);
        }
        
        if (null == asn.lstAffinityAttr) {
            asn.lstAffinityAttr = new QAsnAffinityAttrList();
        }
        asn.lstAffinityAttr.add(qasnAffinityAttr);
    }
    
    /**
     * encodeHopLimitAttr
     * 
     * @param hopLimit hopLimit
     * @param type 类型 1 主;2 次;3 best effort
     * @param asn asn对象
     */
    private void encodeHopLimitAttr(Long hopLimit, int type, QAsnPathConstraintAttr asn) {
        // -1 stands for an absent hop limit, the same sentinel that decodeHopLimitAttr turns back
        // into no value.
        QAsnHopLimitAttr qasnHopLimitAttr = new QAsnHopLimitAttr();
        qasnHopLimitAttr.iType = type;
        if (null != hopLimit) {
            qasnHopLimitAttr.iValue = AsnUtil.intValue(hopLimit);
        } else {
            qasnHopLimitAttr.iValue = -1;
        }
        
        if (null == asn.lstHopLimitAttr) {
            asn.lstHopLimitAttr = new QAsnHopLimitAttrList();
        }
        asn.lstHopLimitAttr.add(qasnHopLimitAttr);
    }
    
    /**
     * encodeTunnelExPathAttr
     * 
     * @param pathName 路径名称
     * @param type 类型
     * @param asn ASN对象
     * @param isEnable 是否使能
     */
    private void encodeTunnelExPathAttr(String pathName, int type, QAsnPathConstraintAttr asn, boolean isEnable) {
        // An empty name appends nothing, so callers can pass unset path names without checking
        // them first.
        if (StringUtils.isEmpty(pathName)) {
            return;
        }
        QAsnTunnelExPathAttr qanTunnelExPathAttr = new QAsnTunnelExPathAttr();
        // iEnable is 1 for an active path and 0 for an existing secondary path sent while both
        // backup types are disabled.
        qanTunnelExPathAttr.iEnable = isEnable ? 1 : 0;
        qanTunnelExPathAttr.iType = type;
        qanTunnelExPathAttr.strName = AsnUtil.getBytes(pathName);
        
        if (null == asn.lstTunnelExPathAttr) {
            asn.lstTunnelExPathAttr = new QAsnTunnelExPathAttrList();
        }
        asn.lstTunnelExPathAttr.add(qanTunnelExPathAttr);
    }
    
    /**
     * The prefix check is case-insensitive, so "0X1F" and "0x1F" both give "1F". An empty input
     * gives "0", so Long.parseLong in encodeAffinityAttr still receives a number.
     */
    private String removeHexPrefix(String str) {
        if (StringUtil.isEmpty(str)) {
            return "0";
        } else if (str.toUpperCase(Locale.ENGLISH).startsWith("0x".toUpperCase(Locale.ENGLISH))) {
            return str.substring("0x".length());
        } else {
            return str;
        }
    }
    
    private void setChange(IMOChangeRecord<RsvpTeTunnelPathConstraint> record, RsvpTeTunnelPathConstraint constraint,
        String fieldName, boolean isChange) {
        // A modify record is added only for a changed field; the caller has already set the value
        // on the constraint either way.
        if (isChange) {
            record.addModify(constraint, new PropertyChangeItem(fieldName));
        }
    }
    
    /**
     * Returns the tunnel's constraint, creating one keyed by the tunnel's device, VR and name on
     * first use and attaching it, so every later decode step writes to the same object.
     */
    private RsvpTeTunnelPathConstraint getRsvpTeTunnelPathConstraint(RsvpTeTunnel mo) {
        RsvpTeTunnelPathConstraint constraint = mo.getRsvpTeTunnelPathConstraint();
        if (constraint == null) {
            constraint = new RsvpTeTunnelPathConstraint();
            constraint.setDevID(mo.getDevID());
            constraint.setVrID(mo.getVrID());
            constraint.setTunnelName(mo.getTunnelName());
            mo.setRsvpTeTunnelPathConstraint(constraint);
        }
        return constraint;
    }
    
    /**
     * True when the hot-standby or ordinary enable flag of adv is recorded as modified in this
     * transaction's RsvpTeTunnelAdv change record; decoders use it to re-record secondary values
     * when the backup type switches.
     */
    private boolean isBackTypeChanged(Context ctx, RsvpTeTunnelAdv adv) {
        IMOChangeRecord<RsvpTeTunnelAdv> advRecord = ctx.addChangeRecord(RsvpTeTunnelAdv.class);
        return advRecord.isModified(adv, "hotStandbyEnable") || advRecord.isModified(adv, "ordinaryEnable");
    }
    
    /**
     * decodeTunnelExPathAttr
     * 
     * @param qasnTunnelExPathAttr 显式路径属性
     * @param mo MO对象
     * @param context 上下文
     */
    public void decodeTunnelExPathAttr(QAsnTunnelExPathAttr qasnTunnelExPathAttr, RsvpTeTunnel mo,
        IAsnTranslationContext context) throws VMFException {
        RsvpTeTunnelPathConstraint constraint = getRsvpTeTunnelPathConstraint(mo);
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<RsvpTeTunnelPathConstraint> record = ctx.addChangeRecord(RsvpTeTunnelPathConstraint.class);
        String pathName = AsnUtil.strValue(qasnTunnelExPathAttr.strName);
        EOperationType operType = context.getOperType();
        
        // A GET fills names without change records. A secondary name is written to both the
        // hot-standby and ordinary fields, and best-effort or unknown types are ignored.
        if (EOperationType.GET.equals(operType)) { // 获取操作
            if (ITYPE_ENUM.PRIMARY == qasnTunnelExPathAttr.iType) {
                constraint.setPrimaryExplicitPathName(pathName);
            } else if (ITYPE_ENUM.SECONDARY == qasnTunnelExPathAttr.iType) {
                constraint.setHotStandbyExplicitPathName(pathName);
                constraint.setOrdinaryExplicitPathName(pathName);
            }
        } else {// 创建和修改操作
            // Bits 1, 2 and 8 are read as create, delete and modify, as in decodeHopLimitAttr; a
            // delete clears the stored name to null.
            Integer operMask = qasnTunnelExPathAttr.poOperMask;
            boolean isDelete = AsnTranslatorUtil.isMaskChanged(operMask, 2);
            boolean isModify = AsnTranslatorUtil.isMaskChanged(operMask, 8);
            boolean isCreate = AsnTranslatorUtil.isMaskChanged(operMask, 1);
            boolean isChanged = isDelete || isModify || isCreate;
            
            if (isDelete) { // 删除路径时置空
                pathName = null;
            }
            // Best effort has no case in this switch, so in non-GET operations type 3 reaches the
            // default branch and is only logged.
            switch (qasnTunnelExPathAttr.iType) {
                case ITYPE_ENUM.PRIMARY: // 主
                    constraint.setPrimaryExplicitPathName(pathName);
                    setChange(record, constraint, "primaryExplicitPathName", isChanged);
                    break;
                case ITYPE_ENUM.SECONDARY: // 备
                    RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
                    // As with hop limits, a secondary change is recorded when the entry changed or
                    // the backup type switched.
                    boolean secondChanged = isChanged ? isChanged : isBackTypeChanged(ctx, adv);
                    Boolean hotStandbyEnable = adv.getHotStandbyEnable();
                    Boolean ordinaryEnable = adv.getOrdinaryEnable();
                    if (Boolean.TRUE.equals(hotStandbyEnable)) {
                        constraint.setHotStandbyExplicitPathName(pathName);
                        setChange(record, constraint, "hotStandbyExplicitPathName", secondChanged);
                        AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[]{"ordinaryExplicitPathName"});
                    } else if (Boolean.TRUE.equals(ordinaryEnable)) {
                        constraint.setOrdinaryExplicitPathName(pathName);
                        setChange(record, constraint, "ordinaryExplicitPathName", secondChanged);
                        AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[]{"hotStandbyExplicitPathName"});
                    } else {
                        // With neither backup type enabled, the name is kept in the ordinary
                        // field, and a database change listing both the ordinary and hot-standby
                        // names is recorded regardless of change bits.
                        constraint.setOrdinaryExplicitPathName(pathName);
                        ctx.addDBChangeRecord(RsvpTeTunnelPathConstraint.class).addModify(constraint,
                            Arrays.asList("ordinaryExplicitPathName", "hotStandbyExplicitPathName"));
                    }
                    break;
                default:
                    getLogger().info("QAsnTunnelExPathAttr.iType is invalidate, iType=" + qasnTunnelExPathAttr.iType);
                    break;
            }
        }
    }
    
    /**
     * PREDEPLOY counts as creation here, so unchanged primary hop limits are decoded for it as
     * well.
     */
    private boolean isCreate(IAsnTranslationContext context) {
        return EOperationType.CREATE.equals(context.getOperType())
            || EOperationType.PREDEPLOY.equals(context.getOperType());
    }
    
}
