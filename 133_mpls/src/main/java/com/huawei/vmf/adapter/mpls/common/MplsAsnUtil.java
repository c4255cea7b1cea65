/*
 * Turns ASN tunnel resource identifiers and plain FDN strings into MPLS tunnel model objects,
 * sorting each one by the integer type that MplsUtil.getMplsTunnelType derives from its FDN. The
 * key-list methods only pull the FDN string out of each QAsnUniResID and hand the list to an FDN
 * method. The FDN methods parse with parsers built once per call and append results to lists the
 * caller supplies; the lists are never cleared and the parse methods return nothing. An FDN whose
 * parser yields null is logged and skipped, and a parsed object with an empty FDN is given the
 * input FDN. decodeStaticCRTunnelKeys instead fills one existing StaticTunnel in place.
 */
package com.huawei.vmf.adapter.mpls.common;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public final class MplsAsnUtil {

    private static final Logger logger = RunLogger.getLogger(MplsAsnUtil.class);

    /**
     * 解析静态Cr隧道信息表
     *
     * @param tunnelKey 隧道索引
     * @param mo 待填充的静态隧道
     * @param context 翻译上下文
     */
    public static void decodeStaticCRTunnelKeys(QAsnUniResID tunnelKey, StaticTunnel mo,
        IAsnTranslationContext context) {
        // A null key leaves mo entirely untouched, including the VR default applied further down.
        if (tunnelKey == null) {
            return;
        }

        // Fields are copied from the FDN only when one is present and parses; otherwise only
        // device, VR and serial number below are applied.
        if (!StringUtil.isEmpty(AsnUtil.strValue(tunnelKey.strFDN))) {
            IFdnParser<StaticTunnel> staticTunnFdnParser = MplsUtil.getStaticTunnelFdnParser();
            // The parser builds a separate tunnel from the key, and only selected fields are
            // copied into mo, so mo's other fields survive.
            StaticTunnel tempMo = staticTunnFdnParser.getIndexMo(tunnelKey);
            if (tempMo == null) {
                logger.error("get staticTunnel return null, fdn = ", AsnUtil.strValue(tunnelKey.strFDN));
            } else {
                // Device and VR ids are copied first so that the neID and VR rules below can
                // override or normalise them.
                AsnTranslatorUtil.copyDevAndVrId(tempMo, mo);
                mo.setIngressLsrId(tempMo.getIngressLsrId());
                mo.setEgressLsrId(tempMo.getEgressLsrId());
                mo.setTunnelId(tempMo.getTunnelId());
                mo.setLsrRole(tempMo.getLsrRole());
                mo.setFdn(tempMo.getFdn());
                // A parsed name overwrites mo's name only when it is non-empty, so a name already
                // set on mo is kept if the FDN carries none.
                if (!StringUtil.isEmpty(tempMo.getTunnelName())) {
                    mo.setTunnelName(tempMo.getTunnelName());
                }
                // The database lookup runs only when neither mo nor the FDN supplied a name. Any
                // exception is logged and swallowed, so decoding goes on to the device, VR and
                // serial steps.
                if (StringUtil.isEmpty(mo.getTunnelName())) {
                    try {
                        MplsDao.newInstance().loadStaticCRTunnelNameById(Arrays.asList(mo));
                    } catch (Exception e) {
                        logger.error("loadStaticCRTunnelNameById failed! tunnelId", tempMo.getTunnelId(), e);
                    }
                }
            }
        }

        // A neID of -1 leaves the device id copied from the FDN in place. For example, neID 12
        // overrides a copied device id, while neID -1 does not.
        if (tunnelKey.neID != -1) {
            mo.setDevID(tunnelKey.neID);
        }
        // After this step the VR id is never null or -1; for example, -1 copied from the FDN
        // becomes 0, and any other value is kept.
        if (mo.getVrID() == null || mo.getVrID() == -1) {
            mo.setVrID(0);
        }
        int serialNum = AsnUtil.intValue(tunnelKey.poSerialNum);
        // The serial number is stored only when its int value is 0 or more, and it is stored as
        // AsnUtil's string rendering of the same field.
        if (serialNum > -1) {
            mo.setSerialNum(AsnUtil.strValue(tunnelKey.poSerialNum));
        }
    }

    /**
     * 通过FDN获取到tunnelTyp
     *
     * @param resId 隧道索引
     * @return 隧道类型
     */
    public static int getTunnelType(QAsnUniResID resId) {
        // resId is dereferenced directly, so it must not be null; an empty FDN is passed on to
        // MplsUtil as it is.
        String fdn = AsnUtil.strValue(resId.strFDN);
        return MplsUtil.getMplsTunnelType(fdn);
    }

    /**
     * 解析隧道FDN
     *
     * @param tunnelFdns         隧道FDN
     * @param rsvpTeFdnTunnels   rsvp te隧道
     * @param staticFdnTunnels   静态CR隧道
     */
    public static void parseTunnelFdns(Collection<String> tunnelFdns, List<RsvpTeTunnel> rsvpTeFdnTunnels,
        List<StaticTunnel> staticFdnTunnels) {
        // Null or empty input returns at once, leaving both output lists as they were.
        if (CollectionUtils.isEmpty(tunnelFdns)) {
            return;
        }
        // One parser of each kind is made per call and reused for every FDN in the loop.
        IFdnParser<RsvpTeTunnel> revpTeFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<StaticTunnel> staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        for (String fdn : tunnelFdns) {
            int tunnelType = MplsUtil.getMplsTunnelType(fdn);
            // Only types 4 and 1 are handled here, and any other type, including 7, is skipped
            // with no log entry. For example, FDNs of types 4, 1 and 7 add one RSVP-TE tunnel and
            // one static tunnel and drop the third FDN.
            if (tunnelType == 4) {

                RsvpTeTunnel rsvpTeTnl = revpTeFdnParser.getIndexMo(fdn);
                if (rsvpTeTnl == null) {
                    logger.error("get rsvpTeTnl return null, fdn = ", fdn);
                    continue;
                }
                // An FDN the parser already set is kept; the input FDN fills it only when empty,
                // so every added tunnel carries an FDN.
                if (StringUtil.isEmpty(rsvpTeTnl.getFdn())) {
                    rsvpTeTnl.setFdn(fdn);
                }
                rsvpTeFdnTunnels.add(rsvpTeTnl);
            } else if (tunnelType == 1) {
                StaticTunnel staticTnl = staticTunnelFdnParser.getIndexMo(fdn);
                if (staticTnl == null) {
                    logger.error("get staticTunnel return null, fdn = ", fdn);
                    continue;
                }
                if (StringUtil.isEmpty(staticTnl.getFdn())) {
                    staticTnl.setFdn(fdn);
                }
                staticFdnTunnels.add(staticTnl);
            }
        }
    }

    /**
     * 解析静态lsp的FDN
     *
     * @param tunnelFdns         隧道FDN
     * @param staticLspFdns       静态lsp索引
     */
    public static void parseStaticLspFdns(Collection<String> tunnelFdns, List<StaticLsp> staticLspFdns) {
        // Null or empty input returns at once, leaving staticLspFdns unchanged.
        if (CollectionUtils.isEmpty(tunnelFdns)) {
            return;
        }
        IFdnParser<StaticLsp> staticLspFdnParser = (IFdnParser) new StaticLspFdnParser();
        for (String fdn : tunnelFdns) {
            int tunnelType = MplsUtil.getMplsTunnelType(fdn);
            // Only type 2 FDNs are parsed, and every other FDN is ignored without logging.
            if (tunnelType == 2) {
                logger.info("static lsp fdn:", fdn);
                StaticLsp staticLsp = staticLspFdnParser.getIndexMo(fdn);
                if (staticLsp == null) {
                    logger.error("get staticLsp return null, fdn = ", fdn);
                    continue;
                }
                if (StringUtil.isEmpty(staticLsp.getFdn())) {
                    staticLsp.setFdn(fdn);
                }
                staticLspFdns.add(staticLsp);
            }
        }
    }
    
    /**
     * 解析SrTe隧道FDN
     *
     * @param tunnelFdns         隧道FDN
     * @param srTeFdnTunnels 隧道索引
     */
    public static <T> void parseSrTeTunnelFdns(Collection<String> tunnelFdns, Collection<SrTeTunnel> srTeFdnTunnels) {
        if (CollectionUtils.isEmpty(tunnelFdns)) {
            return;
        }
        // Builds its own router-type parser instead of the MplsUtil parser used by the five-list
        // parseTunnelFdns.
        IFdnParser<SrTeTunnel> srTeFdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        for (String fdn : tunnelFdns) {
            int tunnelType = MplsUtil.getMplsTunnelType(fdn);
            // Every FDN that is not type 7 is logged as an error, so a mixed input list produces
            // one log line per non-SR-TE entry.
            if (tunnelType == 7) {

                // The parsed result is cast to the unbound type parameter and then checked with
                // instanceof. A non-null result that is not an SrTeTunnel is dropped without
                // logging.
                T t = (T) srTeFdnParser.getIndexMo(fdn);
                if (t == null) {
                    logger.error("get srTeTnl return null, fdn = ", fdn);
                    continue;
                }
                if (t instanceof SrTeTunnel) {
                    SrTeTunnel srte = (SrTeTunnel) t;
                    if (StringUtil.isEmpty(srte.getFdn())) {
                        srte.setFdn(fdn);
                    }
                    srTeFdnTunnels.add(srte);
                }

            } else {
                logger.error("none srTeTnl fdn parser for ", fdn);
            }
        }
    }

    /**
     * 解析隧道索引，将隧道的FDN添加到队列中
     *
     * @param tunnelKeys         隧道索引
     * @param rsvpTeFdnTunnels   rsvp te隧道
     * @param staticFdnTunnels   静态隧道
     */
    public static void parseTunnelKeys(QAsnUniResIDList tunnelKeys, List<RsvpTeTunnel> rsvpTeFdnTunnels,
        List<StaticTunnel> staticFdnTunnels) {
        // The key-list methods below share this shape: extract each FDN through AsnUtil.strValue
        // in list order, then delegate. An empty key list leaves the output lists unchanged.
        if (CollectionUtils.isEmpty(tunnelKeys)) {
            return;
        }
        List<String> tunnelFdns = new ArrayList<String>(tunnelKeys.size());
        for (Object tunnelKey : tunnelKeys) {
            // Each element is cast to QAsnUniResID, so any other element type throws
            // ClassCastException.
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            tunnelFdns.add(AsnUtil.strValue(resId.strFDN));
        }
        // Routes to the three-list FDN method, so SR-TE keys in this list are dropped silently.
        parseTunnelFdns(tunnelFdns, rsvpTeFdnTunnels, staticFdnTunnels);
    }

    /**
     * 解析静态lsp索引
     *
     * @param tunnelKeys         隧道索引
     * @param staticLspFdns   静态lsp
     */
    public static void parseStaticLspKeys(QAsnUniResIDList tunnelKeys, List<StaticLsp> staticLspFdns) {
        if (CollectionUtils.isEmpty(tunnelKeys)) {
            return;
        }
        List<String> tunnelFdns = new ArrayList<String>(tunnelKeys.size());
        for (Object tunnelKey : tunnelKeys) {
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            tunnelFdns.add(AsnUtil.strValue(resId.strFDN));
        }
        // Only keys whose FDN is type 2 end up in staticLspFdns.
        parseStaticLspFdns(tunnelFdns, staticLspFdns);
    }
    
    /**
     * 解析隧道索引，将隧道的FDN添加到队列中
     *
     * @param tunnelKeys         隧道索引
     * @param rsvpTeFdnTunnels   rsvp te隧道
     * @param staticFdnTunnels   静态隧道
     * @param srTeTunnels        Sr隧道
     */
    public static void parseAllTunnelKeys(QAsnUniResIDList tunnelKeys, List<RsvpTeTunnel> rsvpTeFdnTunnels,
        List<StaticTunnel> staticFdnTunnels, List<SrTeTunnel> srTeTunnels) {
        if (CollectionUtils.isEmpty(tunnelKeys)) {
            return;
        }
        List<String> tunnelFdns = new ArrayList<String>();
        for (Object tunnelKey : tunnelKeys) {
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            tunnelFdns.add(AsnUtil.strValue(resId.strFDN));
        }
        // Unlike the other key methods, SR-TE keys here become plain SrTeTunnel objects through
        // the router-type parser, not AC models.
        parseTunnelFdnsWithSrTunnel(tunnelFdns, rsvpTeFdnTunnels, staticFdnTunnels, srTeTunnels);
    }

    /**
     * 解析隧道索引，将隧道的FDN添加到队列中
     *
     * @param tunnelKeys         隧道索引
     * @param rsvpTeFdnTunnels   rsvp te隧道
     * @param staticFdnTunnels   静态隧道
     * @param srTeTunnelAcModels Sr隧道
     */
    public static void parseTunnelKeys(QAsnUniResIDList tunnelKeys, List<RsvpTeTunnel> rsvpTeFdnTunnels,
        List<StaticTunnel> staticFdnTunnels, List<SrTeTunnelAcModel> srTeTunnelAcModels) {
        if (CollectionUtils.isEmpty(tunnelKeys)) {
            return;
        }
        List<String> tunnelFdns = new ArrayList<String>(tunnelKeys.size());
        for (Object tunnelKey : tunnelKeys) {
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            tunnelFdns.add(AsnUtil.strValue(resId.strFDN));
        }
        // A fresh list is passed for the SrTeTunnel results and then discarded, so callers get
        // only the AC models for type 7 keys.
        parseTunnelFdns(tunnelFdns, rsvpTeFdnTunnels, staticFdnTunnels, srTeTunnelAcModels,
            new ArrayList<SrTeTunnel>());
    }

    /**
     * 解析隧道索引，将隧道的FDN添加到队列中
     *
     * @param tunnelKeys         隧道索引
     * @param rsvpTeFdnTunnels   rsvp te隧道
     * @param staticFdnTunnels   静态隧道
     * @param srTeTunnelAcModels Sr隧道
     * @param srTeFdnTunnels     SrTe隧道
     */
    public static void parseTunnelKeys(QAsnUniResIDList tunnelKeys, List<RsvpTeTunnel> rsvpTeFdnTunnels,
        List<StaticTunnel> staticFdnTunnels, List<SrTeTunnelAcModel> srTeTunnelAcModels,
        List<SrTeTunnel> srTeFdnTunnels) {
        if (CollectionUtils.isEmpty(tunnelKeys)) {
            return;
        }
        List<String> tunnelFdns = new ArrayList<String>(tunnelKeys.size());
        for (Object tunnelKey : tunnelKeys) {
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            tunnelFdns.add(AsnUtil.strValue(resId.strFDN));
        }
        // The caller's two SR-TE lists are filled side by side by the FDN method below.
        parseTunnelFdns(tunnelFdns, rsvpTeFdnTunnels, staticFdnTunnels, srTeTunnelAcModels, srTeFdnTunnels);
    }

    /**
     * 解析隧道FDN
     *
     * @param tunnelFdns         隧道FDN
     * @param rsvpTeFdnTunnels   RSVP TE隧道
     * @param staticFdnTunnels   静态CR隧道
     * @param srTeTunnelAcModels SrTe隧道
     * @param srTeFdnTunnels     SrTe隧道
     */
    private static void parseTunnelFdns(List<String> tunnelFdns, List<RsvpTeTunnel> rsvpTeFdnTunnels,
        List<StaticTunnel> staticFdnTunnels, List<SrTeTunnelAcModel> srTeTunnelAcModels,
        List<SrTeTunnel> srTeFdnTunnels) {
        // This method handles types 4, 1 and 7, and any other type is logged and skipped.
        if (CollectionUtils.isEmpty(tunnelFdns)) {
            return;
        }
        IFdnParser<RsvpTeTunnel> revpTeFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<StaticTunnel> staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        // Both SR-TE parsers come from MplsUtil, and each type 7 FDN is parsed twice: once into an
        // AC model and once into a plain tunnel.
        IFdnParser<SrTeTunnelAcModel> srTeAcFdnParser = MplsUtil.getSrTeTunnelFdnParser();
        IFdnParser<SrTeTunnel> srTeFdnParser = MplsUtil.getSrTeTunnelNotAcModelFdnParser();
        for (String fdn : tunnelFdns) {
            int tunnelType = MplsUtil.getMplsTunnelType(fdn);
            if (tunnelType == 4) {

                RsvpTeTunnel rsvpTeTnl = revpTeFdnParser.getIndexMo(fdn);
                if (rsvpTeTnl == null) {
                    logger.error("get rsvpTeTnl return null, fdn = ", fdn);
                    continue;
                }
                if (StringUtil.isEmpty(rsvpTeTnl.getFdn())) {
                    rsvpTeTnl.setFdn(fdn);
                }
                rsvpTeFdnTunnels.add(rsvpTeTnl);
            } else if (tunnelType == 1) {
                StaticTunnel staticTnl = staticTunnelFdnParser.getIndexMo(fdn);
                if (staticTnl == null) {
                    logger.error("get staticTunnel return null, fdn = ", fdn);
                    continue;
                }
                if (StringUtil.isEmpty(staticTnl.getFdn())) {
                    staticTnl.setFdn(fdn);
                }
                staticFdnTunnels.add(staticTnl);
            } else if (tunnelType == 7) {
                SrTeTunnelAcModel staticTnl = srTeAcFdnParser.getIndexMo(fdn);
                SrTeTunnel srTeTunnel = srTeFdnParser.getIndexMo(fdn);
                // Only the AC model result is checked, and when it is null neither list gets an
                // entry for this FDN.
                if (staticTnl == null) {
                    logger.error("get staticTunnel return null, fdn = ", fdn);
                    continue;
                }
                // The input FDN is written to both objects only when the AC model's FDN is empty;
                // otherwise the plain tunnel keeps whatever FDN its parser gave.
                if (StringUtil.isEmpty(staticTnl.getFdn())) {
                    staticTnl.setFdn(fdn);
                    srTeTunnel.setFdn(fdn);
                }
                // The two lists grow together, so the i-th AC model and the i-th SrTeTunnel come
                // from the same FDN.
                srTeTunnelAcModels.add(staticTnl);
                srTeFdnTunnels.add(srTeTunnel);
            } else {
                // Types outside 4, 1 and 7, such as the static LSP type 2, reach this branch and
                // add nothing.
                logger.error("none tunnel fdn parser for ", fdn);
            }
        }
    }
    
    /**
     * 解析隧道FDN
     *
     * @param tunnelFdns         隧道FDN
     * @param rsvpTeFdnTunnels   RSVP TE隧道
     * @param staticFdnTunnels   静态CR隧道
     * @param srTeTunnels        SrTe隧道
     */
    private static void parseTunnelFdnsWithSrTunnel(List<String> tunnelFdns, List<RsvpTeTunnel> rsvpTeFdnTunnels,
        List<StaticTunnel> staticFdnTunnels, List<SrTeTunnel> srTeTunnels) {
        if (CollectionUtils.isEmpty(tunnelFdns)) {
            return;
        }
        // Uses the same routing as the five-list method, except that type 7 goes through a
        // router-type parser built here and yields only plain SrTeTunnel objects.
        IFdnParser<RsvpTeTunnel> revpTeFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<StaticTunnel> staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        IFdnParser<SrTeTunnel> srTeFdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        for (String fdn : tunnelFdns) {
            int tunnelType = MplsUtil.getMplsTunnelType(fdn);
            if (tunnelType == 4) {

                RsvpTeTunnel rsvpTeTnl = revpTeFdnParser.getIndexMo(fdn);
                if (rsvpTeTnl == null) {
                    logger.error("get rsvpTeTnl return null, fdn = ", fdn);
                    continue;
                }
                if (StringUtil.isEmpty(rsvpTeTnl.getFdn())) {
                    rsvpTeTnl.setFdn(fdn);
                }
                rsvpTeFdnTunnels.add(rsvpTeTnl);
            } else if (tunnelType == 1) {
                StaticTunnel staticTnl = staticTunnelFdnParser.getIndexMo(fdn);
                if (staticTnl == null) {
                    logger.error("get staticTunnel return null, fdn = ", fdn);
                    continue;
                }
                if (StringUtil.isEmpty(staticTnl.getFdn())) {
                    staticTnl.setFdn(fdn);
                }
                staticFdnTunnels.add(staticTnl);
            } else if (tunnelType == 7) {
                // A single parse per FDN, with its own null check, unlike the paired parsing in
                // the five-list method.
                SrTeTunnel srTeTnl = srTeFdnParser.getIndexMo(fdn);
                if (srTeTnl == null) {
                    logger.error("get staticTunnel return null, fdn = ", fdn);
                    continue;
                }
                if (StringUtil.isEmpty(srTeTnl.getFdn())) {
                    srTeTnl.setFdn(fdn);
                }
                srTeTunnels.add(srTeTnl);
            } else {
                // Types other than 4, 1 and 7 are logged and skipped, leaving all three output
                // lists unchanged for that FDN.
                logger.error("none tunnel fdn parser for ", fdn);
            }
        }
    }

}
