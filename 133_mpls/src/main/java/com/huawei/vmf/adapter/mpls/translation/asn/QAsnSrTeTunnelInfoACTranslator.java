/*
 * Translates an SR-TE tunnel model into its ASN tunnel-info structure; the reverse direction has
 * an empty body. encode fills the structure in a fixed order: the tunnel key, the tunnel base, the
 * co-route group and the backup block. Unless the translator was built in brief mode, it then also
 * fills the MPLS TE bandwidth and the SR-TE creation, path-constraint and service attributes.
 * Every path-related list is built from the same path options. Each constraint is sorted into
 * primary, secondary or best-effort by its option number and path role, and constraints that fit
 * none of these are dropped.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnComRouteGroupInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLatencyAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLatencyAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPathConstraintAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTECreateAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnServiceAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl.ExplicitPathHopDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl.PathConstraintsDto;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl.PathOptionsDto;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QAsnSrTeTunnelInfoACTranslator extends AbstractAsnTranslator<QAsnSRTETunnelInfo, SrTeTunnelAcModel> {
    /**
     * Builds the main tunnel key in encodeKeyProperties and both co-route group keys, so all key
     * encoding goes through this one parser instance.
     */
    private IFdnParser<SrTeTunnelAcModel> fdnParser = new SRTeTunnelFdnParser();

    private static final String DEFAULT_TUNNEL_PATH_VALUE = "0";

    private static final Integer ONE = 1;

    private static final Integer ZERO = 0;

    private static final Integer TWO = 2;

    private static final Integer THREE = 3;

    /**
     * When true, encode stops after the backup block, so the MPLS TE bandwidth list and the whole
     * SR-TE attribute block are never written.
     */
    private boolean brief = false;

    public QAsnSrTeTunnelInfoACTranslator() {
    }

    public QAsnSrTeTunnelInfoACTranslator(boolean brief) {
        this.brief = brief;
    }

    @Override
    public void decode(QAsnSRTETunnelInfo asn, SrTeTunnelAcModel mo, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public void encode(SrTeTunnelAcModel mo, QAsnSRTETunnelInfo asn, IAsnTranslationContext context)
            throws VMFException {

        // Either side being null makes encode a no-op rather than a partial write.
        if (asn == null || mo == null) {
            return;
        }

        // The steps below write through asn.oTunnelBase, asn.oMplsTeAttr and asn.oSRTeAttr without
        // creating them, so the caller must supply an asn whose sub-structures already exist.
        encodeKeyProperties(mo, asn, context);
        encodeSrTeTunnelBase(mo, asn, context);
        encodeQAsnComRouteGroupInfo(mo, asn, context);
        encodeQAsnBackupAttr(mo, asn, context);

        if (brief) {
            return;
        }
        encodeQAsnMplsTeAttr(mo, asn, context);
        encodeQAsnSRTETeAttr(mo, asn, context);
    }

    private void encodeQAsnComRouteGroupInfo(SrTeTunnelAcModel mo, QAsnSRTETunnelInfo asn,
                                             IAsnTranslationContext context) {
        // Unlike the base block, a missing co-route group is created here, so this step works even
        // on a bare asn.
        if (asn.oComRouteGroup == null) {
            asn.oComRouteGroup = new QAsnComRouteGroupInfo();
        }

        asn.oComRouteGroup.strGroupName = getBytes(mo.getCoRouteName());
        // Only the exact string "true" enables BFD; null, "TRUE" or any other text gives 0.
        asn.oComRouteGroup.iBFDEnbale = Objects.equals(mo.getBfdEnable(), "true") ? ONE : ZERO;

        // Forward and backward keys are built from a placeholder model with an invalid device ID
        SrTeTunnelAcModel tmpMo = new SrTeTunnelAcModel();
        tmpMo.setDevID(AsnUtil.INVALID_INTEGER_VALUE);

        // Both keys come from separate calls on the same placeholder, so neither depends on the
        // tunnel being encoded.
        asn.oComRouteGroup.oBackwardTunnelKey = fdnParser.getUniResID(tmpMo);
        asn.oComRouteGroup.oForwardTunnelKey = fdnParser.getUniResID(tmpMo);
    }

    private void encodeQAsnBackupAttr(SrTeTunnelAcModel mo, QAsnSRTETunnelInfo asn, IAsnTranslationContext context) {
        // The backup block is filled only if the caller supplied one; it is never created here.
        if (null == asn.oTunnelBackup) {
            return;
        }

        // Defaults are applied first, so the WTR and revertive fields keep their defaults when the
        // hot-standby policy is absent and the method returns early below.
        AsnUtil.setDefaultAsnValue(asn.oTunnelBackup);
        asn.oTunnelBackup.iBackupType = Objects.equals(mo.getHotStandbyEnable(), "true") ? ONE : ZERO;

        if (null == mo.getProtectPolicyDto() || null == mo.getProtectPolicyDto().getHotStandby()) {
            return;
        }

        asn.oTunnelBackup.iWtrInterval = AsnUtil.intValue(mo.getProtectPolicyDto().getHotStandby().getWtr());
        // Only "revertive" maps to 1; any other value, null included, maps to 2.
        asn.oTunnelBackup.poRevertiveMode =
            Objects.equals(mo.getProtectPolicyDto().getHotStandby().getRevertive(), "revertive") ? ONE : TWO;
    }

    private void encodeQAsnSRTETeAttr(SrTeTunnelAcModel mo, QAsnSRTETunnelInfo asn, IAsnTranslationContext context) {
        // The container and each sub-attribute get defaults before the sub-encoders run, so fields
        // a sub-encoder skips, such as when there is no tunnel constraint or service, keep their
        // defaults.
        AsnUtil.setDefaultAsnValue(asn.oSRTeAttr);
        AsnUtil.setDefaultAsnValue(asn.oSRTeAttr.oCreateAttr);
        AsnUtil.setDefaultAsnValue(asn.oSRTeAttr.oPathConstraintAttr);
        AsnUtil.setDefaultAsnValue(asn.oSRTeAttr.oTunnelService);

        encodeQAsnSRTECreateAttr(mo, asn.oSRTeAttr.oCreateAttr, context);
        encodeQAsnPathConstraintAttr(mo, asn.oSRTeAttr.oPathConstraintAttr, context);
        encodeQAsnServiceAttr(mo, asn.oSRTeAttr.oTunnelService, context);
    }

    private void encodeQAsnServiceAttr(SrTeTunnelAcModel mo, QAsnServiceAttr oTunnelService,
            IAsnTranslationContext context) {
        // Without a tunnel service, the service attribute keeps the defaults set by
        // encodeQAsnSRTETeAttr.
        if (null == mo.getTunnelService()) {
            return;
        }

        oTunnelService.iOutboundLimit = Objects.equals(mo.getTunnelService().getOutboundLimit(), "true") ? ONE : ZERO;
        oTunnelService.iStatisticEnable = Objects.equals(mo.getTunnelService().getStatisticEnable(), "true") ? ONE : ZERO;
        oTunnelService.iServiceClass = getServiceClass(mo.getTunnelService().getServiceClass());
    }

    /**
     * Builds a bit set with one bit per class name found anywhere in the string, using substring
     * matching. For example, "be,af1,ef" gives 0x01|0x02|0x20 = 0x23 (35). A null or empty string
     * gives -1, and a non-empty string with no known name gives 0.
     */
    private int getServiceClass(String serviceClass) {
        if (StringUtils.isEmpty(serviceClass)) {
            return -1;
        }

        int i = ZERO;
        if (serviceClass.contains("be")) {
            i |= SERVICE_CLASS_MASK.BE_MASK;
        }

        if (serviceClass.contains("af1")) {
            i |= SERVICE_CLASS_MASK.AF1_MASK;
        }

        if (serviceClass.contains("af2")) {
            i |= SERVICE_CLASS_MASK.AF2_MASK;
        }

        if (serviceClass.contains("af3")) {
            i |= SERVICE_CLASS_MASK.AF3_MASK;
        }

        if (serviceClass.contains("af4")) {
            i |= SERVICE_CLASS_MASK.AF4_MASK;
        }

        if (serviceClass.contains("ef")) {
            i |= SERVICE_CLASS_MASK.EF_MASK;
        }

        if (serviceClass.contains("cs6")) {
            i |= SERVICE_CLASS_MASK.CS6_MASK;
        }

        if (serviceClass.contains("cs7")) {
            i |= SERVICE_CLASS_MASK.CS7_MASK;
        }

        return i;
    }

    private void encodeQAsnPathConstraintAttr(SrTeTunnelAcModel mo, QAsnPathConstraintAttr asn,
            IAsnTranslationContext context) {
        if (null == mo.getTunnelConstraint()) {
            return;
        }

        // Path options are read once per attribute kind; each helper below walks the same options
        // and classifies constraints in the same way.
        encodeTunnelExPathAttrList(mo.getTunnelConstraint().getPathOptions(), asn.lstTunnelExPathAttr);

        // The helper returns null for empty options, which the isEmpty check below covers, and
        // otherwise returns a list that may still be empty.
        List<QAsnExpathHop> expathHops = encodeQAsnTunnelExpathHopAttrList(mo.getTunnelConstraint().getPathOptions());
        if (!CollectionUtils.isEmpty(expathHops)) {
            // Hops from primary, secondary and best-effort constraints are pooled and then sorted
            // by hop number only, so hops of different paths interleave. Collections.sort is
            // stable, so equal hop numbers keep their collection order.
            Collections.sort(expathHops, new QAsnExpathHopComparator());
            asn.lstTunnelExpathHopAttr.addAll(expathHops);
        }

        encodeQAsnAffinityAttrList(mo.getTunnelConstraint().getPathOptions(), asn.lstAffinityAttr);
        encodeQAsnHopLimitAttrList(mo.getTunnelConstraint().getPathOptions(), asn.lstHopLimitAttr);
        // The whole constraint attribute is passed here, not a list, because its latency list may
        // need to be created first.
        encodeQAsnLatencyAttrList(mo.getTunnelConstraint().getPathOptions(), asn);
    }

    private void encodeQAsnLatencyAttrList(List<PathOptionsDto> pathOptions,
                                           QAsnPathConstraintAttr oPathConstraintAttr) {
        if (CollectionUtils.isEmpty(pathOptions)) {
            return;
        }

        // The list is created once the options are non-empty, even if no constraint ends up
        // classified.
        if (oPathConstraintAttr.poLstLatency == null) {
            oPathConstraintAttr.poLstLatency = new QAsnLatencyAttrList();
        }

        for (PathOptionsDto pathOptionsDto : pathOptions) {
            if (CollectionUtils.isEmpty(pathOptionsDto.getPathConstraints())) {
                continue;
            }

            for (PathConstraintsDto pathConstraintsDto : pathOptionsDto.getPathConstraints()) {
                QAsnLatencyAttr asn = new QAsnLatencyAttr();
                AsnUtil.setDefaultAsnValue(asn);

                // Option "1" with role "master" is primary, and option "1" with role "backup" is
                // secondary. Option "65535" is best effort whatever the role. Any other option
                // number, or option "1" with another role, adds no entry.
                if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN)
                    && Objects.equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.MASTER)) {

                    encodeLatencyAttr(pathConstraintsDto.getLatency(), ITYPE_ENUM.PRIMARY, asn);
                    oPathConstraintAttr.poLstLatency.add(asn);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN) && Objects
                    .equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.BACKUP)) {

                    encodeLatencyAttr(pathConstraintsDto.getLatency(), ITYPE_ENUM.SECONDARY, asn);
                    oPathConstraintAttr.poLstLatency.add(asn);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.BEST_EFFORT)) {

                    encodeLatencyAttr(pathConstraintsDto.getLatency(), ITYPE_ENUM.BEST_EFFORT, asn);
                    oPathConstraintAttr.poLstLatency.add(asn);
                }
            }
        }
    }

    /**
     * A missing latency is sent as -1; otherwise the string is converted by AsnUtil.intValue.
     */
    private void encodeLatencyAttr(String latency, int type, QAsnLatencyAttr asn) {
        asn.iType = type;
        if (null != latency) {
            asn.iValue = AsnUtil.intValue(latency);
        } else {
            asn.iValue = -1;
        }
    }

    /**
     * Follows the same classification as the latency list, but appends straight into the given
     * list, which must already exist.
     */
    private void encodeQAsnHopLimitAttrList(List<PathOptionsDto> pathOptions, QAsnHopLimitAttrList lstHopLimitAttr) {
        if (CollectionUtils.isEmpty(pathOptions)) {
            return;
        }

        for (PathOptionsDto pathOptionsDto : pathOptions) {
            if (CollectionUtils.isEmpty(pathOptionsDto.getPathConstraints())) {
                continue;
            }

            for (PathConstraintsDto pathConstraintsDto : pathOptionsDto.getPathConstraints()) {
                QAsnHopLimitAttr asn = new QAsnHopLimitAttr();
                AsnUtil.setDefaultAsnValue(asn);

                if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN)
                    && Objects.equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.MASTER)) {

                    encodeHopLimitAttr(pathConstraintsDto.getHopLimit(), ITYPE_ENUM.PRIMARY, asn);
                    lstHopLimitAttr.add(asn);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN) && Objects
                    .equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.BACKUP)) {

                    encodeHopLimitAttr(pathConstraintsDto.getHopLimit(), ITYPE_ENUM.SECONDARY, asn);
                    lstHopLimitAttr.add(asn);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.BEST_EFFORT)) {

                    encodeHopLimitAttr(pathConstraintsDto.getHopLimit(), ITYPE_ENUM.BEST_EFFORT, asn);
                    lstHopLimitAttr.add(asn);
                }
            }
        }
    }

    /**
     * The path-type codes written into iType and poExpathType by every path-related encoder.
     */
    private static final class ITYPE_ENUM {
        private static final int PRIMARY = 1;

        private static final int SECONDARY = 2;

        private static final int BEST_EFFORT = 3;
    }

    /**
     * Option numbers are compared as strings, so "1" matches but " 1" or "01" does not.
     */
    private static final class OptionNumber_ENUM {
        private static final String MAIN = "1";

        private static final String BEST_EFFORT = "65535";
    }

    /**
     * Role matching is exact and case-sensitive.
     */
    private static final class PATH_ROLE_ENUM {
        private static final String MASTER = "master";

        private static final String BACKUP = "backup";
    }

    /**
     * One bit per service class, from 0x01 for be up to 0x80 for cs7, so the combined value fits
     * in one byte.
     */
    private static final class SERVICE_CLASS_MASK {
        private static final int BE_MASK = 0x01;

        private static final int AF1_MASK = 0x02;

        private static final int AF2_MASK = 0x04;

        private static final int AF3_MASK = 0x08;

        private static final int AF4_MASK = 0x10;

        private static final int EF_MASK = 0x20;

        private static final int CS6_MASK = 0x40;

        private static final int CS7_MASK = 0x80;
    }

    /**
     * A missing hop limit is sent as -1.
     */
    private void encodeHopLimitAttr(String hopLimit, int type, QAsnHopLimitAttr asn) {
        asn.iType = type;
        if (null != hopLimit) {
            asn.iValue = AsnUtil.intValue(hopLimit);
        } else {
            asn.iValue = -1;
        }
    }

    /**
     * Same classification as the latency and hop-limit lists; each classified constraint adds one
     * affinity entry built from its include-any and exclude values.
     */
    private void encodeQAsnAffinityAttrList(List<PathOptionsDto> pathOptions, QAsnAffinityAttrList lstAffinityAttr) {
        if (CollectionUtils.isEmpty(pathOptions)) {
            return;
        }

        for (PathOptionsDto pathOptionsDto : pathOptions) {
            if (CollectionUtils.isEmpty(pathOptionsDto.getPathConstraints())) {
                continue;
            }

            for (PathConstraintsDto pathConstraintsDto : pathOptionsDto.getPathConstraints()) {
                QAsnAffinityAttr asn = new QAsnAffinityAttr();
                AsnUtil.setDefaultAsnValue(asn);

                // 优先级
                if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN)
                    && Objects.equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.MASTER)) {
                    encodeAffinityAttr(pathConstraintsDto.getIncludeAffinityAny(),
                            pathConstraintsDto.getExcludeAffinity(), ITYPE_ENUM.PRIMARY, asn);
                    lstAffinityAttr.add(asn);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN) && Objects
                    .equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.BACKUP)) {
                    encodeAffinityAttr(pathConstraintsDto.getIncludeAffinityAny(),
                            pathConstraintsDto.getExcludeAffinity(), ITYPE_ENUM.SECONDARY, asn);
                    lstAffinityAttr.add(asn);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.BEST_EFFORT)) {
                    encodeAffinityAttr(pathConstraintsDto.getIncludeAffinityAny(),
                            pathConstraintsDto.getExcludeAffinity(), ITYPE_ENUM.BEST_EFFORT, asn);
                    lstAffinityAttr.add(asn);
                }
            }
        }
    }

    /**
     * The value is the include-any text with a 0x prefix, and its case is kept. The mask is
     * include OR exclude, written in lowercase hex. For example, include "0x0F" and exclude "0x30"
     * give value "0x0F" and mask 0x0f|0x30 = 0x3f, written "0x3f". An empty exclude becomes "0",
     * so the mask then equals the include value.
     */
    private void encodeAffinityAttr(String includeAny, String excludeAny, int type, QAsnAffinityAttr asn) {
        asn.iType = type;

        // With no include-any value, both value and mask are encoded from that same empty or null
        // input and the exclude value is ignored.
        if (StringUtil.isEmpty(includeAny)) {
            asn.strValue = AsnUtil.getBytes(includeAny);
            asn.strMask = AsnUtil.getBytes(includeAny);
        } else {
            String tmpIncludeAny = removeHexPrefix(includeAny);
            String tmpExcludeAny = removeHexPrefix(excludeAny);

            asn.strValue = AsnUtil.getBytes(addHexPrefix(tmpIncludeAny));
            // Long.parseLong throws NumberFormatException for non-hex text or for values above
            // 0x7fffffffffffffff, and that exception leaves encode.
            Long strMask = Long.parseLong(tmpIncludeAny, 16) | Long.parseLong(tmpExcludeAny, 16);
            asn.strMask = AsnUtil.getBytes(addHexPrefix(Long.toHexString(strMask)));
        }
    }

    /**
     * Strips a leading 0x or 0X, because the parse above needs bare hex digits. An empty or null
     * input becomes "0", so it parses as zero.
     */
    private String removeHexPrefix(String str) {
        if (StringUtil.isEmpty(str)) {
            return DEFAULT_TUNNEL_PATH_VALUE;
        }
        if (str.toUpperCase(Locale.ENGLISH).startsWith("0x".toUpperCase(Locale.ENGLISH))) {
            return str.substring("0x".length());
        } else {
            return str;
        }
    }

    /**
     * An empty or null input gives "0x0", so the encoded value always carries a prefix.
     */
    private String addHexPrefix(String str) {
        if (!StringUtil.isEmpty(str)) {
            return "0x" + str;
        } else {
            return "0x0";
        }
    }

    /**
     * Returns null when there are no path options. Constraints without an explicit-path hop list
     * are skipped, and each hop of a classified constraint becomes one entry tagged with that
     * constraint's path type.
     */
    private List<QAsnExpathHop> encodeQAsnTunnelExpathHopAttrList(List<PathOptionsDto> pathOptions) {
        if (CollectionUtils.isEmpty(pathOptions)) {
            return null;
        }

        List<QAsnExpathHop> lstTunnelExpathHopAttr = new ArrayList<>();
        for (PathOptionsDto pathOptionsDto : pathOptions) {
            if (CollectionUtils.isEmpty(pathOptionsDto.getPathConstraints())) {
                continue;
            }

            for (PathConstraintsDto pathConstraintsDto : pathOptionsDto.getPathConstraints()) {
                if (null == pathConstraintsDto.getExplicitPathHops()
                    || CollectionUtils.isEmpty(pathConstraintsDto.getExplicitPathHops().getExplicitPathHop())) {
                    continue;
                }

                for (ExplicitPathHopDto explicitPathHopDto : pathConstraintsDto.getExplicitPathHops()
                    .getExplicitPathHop()) {

                    QAsnExpathHop asn = new QAsnExpathHop();
                    AsnUtil.setDefaultAsnValue(asn);
                    if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN)
                        && Objects.equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.MASTER)) {
                        encodeQAsnTunnelExpathHop(asn, explicitPathHopDto, ITYPE_ENUM.PRIMARY);
                        lstTunnelExpathHopAttr.add(asn);
                    } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN) && Objects
                        .equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.BACKUP)) {
                        encodeQAsnTunnelExpathHop(asn, explicitPathHopDto, ITYPE_ENUM.SECONDARY);
                        lstTunnelExpathHopAttr.add(asn);
                    } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.BEST_EFFORT)) {
                        encodeQAsnTunnelExpathHop(asn, explicitPathHopDto, ITYPE_ENUM.BEST_EFFORT);
                        lstTunnelExpathHopAttr.add(asn);
                    }
                }
            }
        }
        return lstTunnelExpathHopAttr;
    }

    /**
     * The hop's extra-attribute list is replaced with a new list holding a single interfaceStyle
     * entry. The interface type is written as the byte form of its number, for example "outgoing"
     * becomes 1.
     */
    private void encodeQAsnTunnelExpathHop(QAsnExpathHop asn, ExplicitPathHopDto explicitPathHopDto, int pathType) {
        asn.iHopNo = intValue(explicitPathHopDto.getHopIndex());
        asn.strNextHop = getBytes(explicitPathHopDto.getIpAddress());
        asn.iRoutingStyle = getHopType(explicitPathHopDto.getHopType());

        QAsnNameAndValueString mplsTunnelHopIntTypeNVS = new QAsnNameAndValueString();

        asn.poExAttrList = new QAsnNVSList();
        asn.poExAttrList.add(mplsTunnelHopIntTypeNVS);

        mplsTunnelHopIntTypeNVS.name = getBytes("interfaceStyle");
        mplsTunnelHopIntTypeNVS.value = getBytes(getHopIncType(explicitPathHopDto.getHopIncType()));

        asn.poExpathType = pathType;
    }

    private Number getHopIncType(String hopIncType) {
        // 入向/出向类型：1.outgoing 2.incoming，其余为-1
        if (Objects.equals(hopIncType, "incoming")) {
            return TWO;
        }
        if (Objects.equals(hopIncType, "outgoing")) {
            return ONE;
        }
        // "node" is listed on its own but returns the same -1 as any unknown value or null.
        if (Objects.equals(hopIncType, "node")) {
            return -1;
        }
        return -1;
    }

    private int getHopType(String hopType) {
        // 跳类型：1.strict2.loose3.exclude
        if (Objects.equals(hopType, "loose")) {
            return TWO;
        }

        if (Objects.equals(hopType, "strict")) {
            return ONE;
        }
        if (Objects.equals(hopType, "exclude")) {
            return THREE;
        }
        // Null or unknown hop types give -1.
        return -1;
    }

    /**
     * Writes one enabled entry per classified constraint. Only iEnable and iType are set, and the
     * remaining fields keep their defaults.
     */
    private void encodeTunnelExPathAttrList(List<PathOptionsDto> pathOptions,
                                            QAsnTunnelExPathAttrList lstTunnelExPathAttr) {
        if (CollectionUtils.isEmpty(pathOptions)) {
            return;
        }

        for (PathOptionsDto pathOptionsDto : pathOptions) {
            if (CollectionUtils.isEmpty(pathOptionsDto.getPathConstraints())) {
                continue;
            }

            for (PathConstraintsDto pathConstraintsDto : pathOptionsDto.getPathConstraints()) {

                if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN)
                    && Objects.equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.MASTER)) {

                    QAsnTunnelExPathAttr qanTunnelExPathAttr = new QAsnTunnelExPathAttr();
                    AsnUtil.setDefaultAsnValue(qanTunnelExPathAttr);

                    qanTunnelExPathAttr.iEnable = ONE;
                    qanTunnelExPathAttr.iType = ITYPE_ENUM.PRIMARY; // 优先级 1：primary 2：secondary3：best-effort

                    lstTunnelExPathAttr.add(qanTunnelExPathAttr);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.MAIN) && Objects
                    .equals(pathConstraintsDto.getPathRole(), PATH_ROLE_ENUM.BACKUP)) {

                    QAsnTunnelExPathAttr qanTunnelExPathAttr = new QAsnTunnelExPathAttr();
                    AsnUtil.setDefaultAsnValue(qanTunnelExPathAttr);
                    qanTunnelExPathAttr.iEnable = ONE;
                    qanTunnelExPathAttr.iType = ITYPE_ENUM.SECONDARY; // 优先级 1：primary 2：secondary3：best-effort

                    lstTunnelExPathAttr.add(qanTunnelExPathAttr);
                } else if (Objects.equals(pathOptionsDto.getOptionNumber(), OptionNumber_ENUM.BEST_EFFORT)) {

                    QAsnTunnelExPathAttr qanTunnelExPathAttr = new QAsnTunnelExPathAttr();
                    AsnUtil.setDefaultAsnValue(qanTunnelExPathAttr);
                    qanTunnelExPathAttr.iEnable = ONE;
                    qanTunnelExPathAttr.iType = ITYPE_ENUM.BEST_EFFORT; // 优先级 1：primary 2：secondary3：best-effort

                    lstTunnelExPathAttr.add(qanTunnelExPathAttr);
                }
            }
        }
    }

    /**
     * The priorities and bandwidth are copied only when a tunnel constraint exists; otherwise the
     * defaults set by encodeQAsnSRTETeAttr stay.
     */
    private void encodeQAsnSRTECreateAttr(SrTeTunnelAcModel mo, QAsnSRTECreateAttr asn,
            IAsnTranslationContext context) {
        if (null == mo.getTunnelConstraint()) {
            return;
        }

        asn.iSetupPriority = AsnUtil.intValue(mo.getTunnelConstraint().getSetupPriority());
        asn.iHoldPriority = AsnUtil.intValue(mo.getTunnelConstraint().getHoldupPriority());
        // Only the exact string "true" enables operational bandwidth.
        asn.iOperBandwidthEnable = Objects.equals(mo.getTunnelConstraint().getIsOperBandwidthEnable(), "true") ? ONE : ZERO;
        asn.strOperBandwidth = AsnUtil.getBytes(mo.getTunnelConstraint().getOperBandwidth());
        
    }

    /**
     * Appends exactly one bandwidth entry of type 0 per call, so encoding the same asn twice
     * leaves two entries.
     */
    private void encodeQAsnMplsTeAttr(SrTeTunnelAcModel mo, QAsnSRTETunnelInfo asn,
            IAsnTranslationContext context) {
        if (null == mo.getTunnelConstraint()) {
            return;
        }

        if (asn.oMplsTeAttr.lstBandWidthAttr == null) {
            asn.oMplsTeAttr.lstBandWidthAttr = new QAsnBandWidthAttrList();
        }

        QAsnBandWidthAttr qasnBandWidthAttr = new QAsnBandWidthAttr();
        asn.oMplsTeAttr.lstBandWidthAttr.add(qasnBandWidthAttr);
        // Defaults are applied after the entry is added, which still affects the listed entry
        // because the list holds the same object.
        AsnUtil.setDefaultAsnValue(qasnBandWidthAttr);
        qasnBandWidthAttr.iType = ZERO;
        
        if (null != mo.getTunnelConstraint().getBandwidth()) {
            // A missing bandwidth is written as the bytes of 0, so the entry always carries a
            // value.
            qasnBandWidthAttr.iValue = AsnUtil.getBytes(mo.getTunnelConstraint().getBandwidth());
        } else {
            qasnBandWidthAttr.iValue = AsnUtil.getBytes(ZERO);
        }
    }

    private void encodeSrTeTunnelBase(SrTeTunnelAcModel mo, QAsnSRTETunnelInfo asn, IAsnTranslationContext context) {
        // tunnel base tab
        // 隧道类型:1NetCreator（业务的2Lsp3Swap4GRE5IP-Tunnel
        asn.oTunnelBase.iTransportType = 1;
        asn.oTunnelBase.strTunnelName = getBytes(mo.getSymTunnelName());
        asn.oTunnelBase.postrNetTunnelName = getBytes(mo.getTnlName());
        asn.oTunnelBase.strIngressLsrID = getBytes(mo.getSourceIp());
        asn.oTunnelBase.strEgressLsrID = getBytes(mo.getDestinationIp());
        asn.oTunnelBase.iTunnelID = intValue(mo.getTunnelId());
        // The destination IP fills both the egress LSR ID and the destination IP fields.
        asn.oTunnelBase.strDestinationIP = getBytes(mo.getDestinationIp());
        asn.oTunnelBase.iEnableStatus = Objects.equals(mo.getAdminStatus(), "admin-up") ? ONE : ZERO;

        asn.oTunnelBase.iRunStatus = Objects.equals(mo.getOperStatus(), "operate-up") ? ONE : ZERO;
        if (mo.getTunnelService() != null) {
            // Only "false" turns binding off; any other value, null included, turns it on. With no
            // tunnel service at all, the field is left as it was.
            asn.oTunnelBase.iPolicyBinding = Objects.equals(mo.getTunnelService().getReservedForBinding(), "false") ? ZERO : ONE;
        }
        asn.oTunnelBase.strDescription = getBytes(mo.getUserLabel());

        // (信令隧道)信令类型 1：crldp隧道 2：静态cr隧道3：rsvp隧道 6：sr-te隧道7:mpls动态sr隧道8：te伪线隧道9：lsp-group
        // (非信令隧道)隧道类型 1：非srte逻辑隧道 2：srte逻辑隧道
        asn.oTunnelBase.iSignalType = 7;

        // 部署状态:1DeploySuccess（业务的2Deploying3DeployFail
        asn.oTunnelBase.iDeployStatus = ONE;

        // (物理隧道)部署方向 1：forward2：backward3：bidir4：边界5：边界对端6：none
        // (逻辑隧道)部署位置 1：入节点2：出节点3：中间节点
        asn.oTunnelBase.poDirection = ZERO;

        // 控制模式 0:全托管; 1:托管; 2:非托管
        asn.oTunnelBase.poControlMode = getControlMode(mo.getControlMode());

        // The MTU is converted with AsnUtil.integerValue, unlike the int fields above that use
        // intValue.
        asn.oTunnelBase.poMTU = AsnUtil.integerValue(mo.getMtu());

        // 隧道功能方向: 1. 转发，2.反向，3. 双向
        asn.oTunnelBase.iPosition = ONE;

        // This field is always set to 1, whatever the model holds.
        asn.oTunnelBase.iBindingTnlIf = ONE;
    }

    /**
     * Maps "delegate" to 0, "report" to 1 and "none" to 2. Anything else, null included, gives
     * AsnUtil.INVALID_INTEGER_VALUE.
     */
    private Integer getControlMode(String controlMode) {
        if (Objects.equals(controlMode, "delegate")) {
            return ZERO;
        }

        if (Objects.equals(controlMode, "report")) {
            return ONE;
        }

        if (Objects.equals(controlMode, "none")) {
            return TWO;
        }

        return AsnUtil.INVALID_INTEGER_VALUE;
    }

    private void encodeKeyProperties(SrTeTunnelAcModel mo, QAsnSRTETunnelInfo asn, IAsnTranslationContext context) {
        // The key comes from the full model, unlike the co-route group keys, which use a
        // placeholder model.
        asn.oTunnelBase.oTunnelKey = fdnParser.getUniResID(mo);
    }

    /**
     * Orders hops in ascending hop number. Ties return 0, so the stable sort in
     * encodeQAsnPathConstraintAttr keeps their collection order.
     */
    private static class QAsnExpathHopComparator implements Comparator<QAsnExpathHop>, Serializable {
        private static final long serialVersionUID = 5789081944145050453L;

        @Override
        public int compare(QAsnExpathHop hop1, QAsnExpathHop hop2) {
            return hop1.iHopNo - hop2.iHopNo;
        }
    }

    /**
     * Reports the ASN type this translator writes into.
     */
    public Class<QAsnSRTETunnelInfo> getAsnClass() {
        return QAsnSRTETunnelInfo.class;
    }

    /**
     * Reports the model type this translator reads from.
     */
    public Class<SrTeTunnelAcModel> getMoClass() {
        return SrTeTunnelAcModel.class;
    }
}
