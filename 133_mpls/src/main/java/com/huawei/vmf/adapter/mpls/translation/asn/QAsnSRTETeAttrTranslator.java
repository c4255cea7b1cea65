/*
 * Converts SR-TE tunnel settings in both directions between the ASN message QAsnSRTETeAttr and the
 * SrTeTunnel model, with its SrTeTunnelAdv and SrTeTunnelPathConstraint children. Decoding runs in
 * a fixed order: path constraints, then the reverse LSP, then the advanced section (create, IGP
 * and service attributes). Each child copies devID, vrID and tunnelName from the SrTeTunnel held
 * in the context and registers itself there under its class name, then records changed fields in
 * the transaction context. Encoding fills each ASN sub-structure from the model, creating it with
 * defaults when absent. It then folds per-section change bits into a poOperMask, using the static
 * tables that pair field or section names with bits.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnDscp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIgpAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPathConstraintAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnReverseLspAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTECreateAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnServiceAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSrTeAttrSpecTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

@SuppressWarnings({"PMD.TooManyMethods", "PMD.TooManyFields"})
public class QAsnSRTETeAttrTranslator extends AbstractAsnTranslator<QAsnSRTETeAttr, SrTeTunnel> {

    // Bits of the top-level poOperMask, one per ASN section. z_qasnSrTeAttrMasks pairs each with
    // its section name. Values such as 0x04 and 0x08 recur in later groups because each group is
    // read against a different object's mask.
    public static final int RI_OCREATEATTR_CHG = 0x04;
    public static final int RI_OIGPATTR_CHG = 0x08;
    public static final int RI_OOPTIMIZATIONATTR_CHG = 0x02;
    public static final int RI_OPATHCONSTRAINTATTR_CHG = 0x01;
    private static final int RI_OTUNNELSERVICE_CHG = 0x10;
    // Setup and hold priority bits, paired with their model fields in
    // z_srTeTunnelAdvCreateAttrMasks and z_srTeTunnelAdvOMasks.
    public static final int RI_ISETUPPRIORITY_CHG = 0x04;
    public static final int RI_IRESVSTYLE_CHG = 0x80;
    // Same value as the literal 0x20 that decodeReverseRsvpTeLsp tests to decide whether the
    // reverse LSP section changed.
    public static final int RI_POREVERSELSPATTR_CHG = 0x20;
    public static final int RI_IHOLDPRIORITY_CHG = 0x08;
    public static final int EXPATH_ADD = 0x01;
    public static final int EXPATH_DEL = 0x02;
    public static final int RI_STRName_CHG = 0x08;
    // Marker for an unset ASN integer. Decoders skip a field holding it, and getServiceAttr
    // returns it when no service class is selected.
    public static final int INVALID_INT_VALUE = -1;
    public static final int ZERO_INT_VALUE = 0;

    // Hop limit written back when a primary or secondary hop-limit entry arrives with its delete
    // bit set.
    private static final int DEFAULT_HOP_LIMIT = 32;

    /**
     * 由值和掩码计算的包含属性变化掩码
     */
    private static final int MASK_PRIMARY_INCLUDE_ANY = 0x08;

    /**
     * 由值和掩码计算的不包含属性变化掩码
     */
    private static final int MASK_PRIMARY_EXCLUDE_ANY = 0x10;

    /**
     * 任一包含（include any）属性变化掩码
     */
    private static final int MASK_INCLUDE_ANY = 0x20;

    /**
     * 任一不包含（exclude any）属性变化掩码
     */
    private static final int MASK_EXCLUDE_ANY = 0x40;

    // Maps ASN section names to top-level bits. The encoders look a section up by name, e.g.
    // "oIgpAttr" gives 0x08 and "oTunnelService" gives 0x10.
    private static final Object[][] z_qasnSrTeAttrMasks = {{"oPathConstraintAttr", RI_OPATHCONSTRAINTATTR_CHG},
        {"oOptimizationAttr", RI_OOPTIMIZATIONATTR_CHG}, {"oCreateAttr", RI_OCREATEATTR_CHG},
        {"oIgpAttr", RI_OIGPATTR_CHG}, {"poReverseLspAttr", RI_POREVERSELSPATTR_CHG},
        {"oTunnelService", RI_OTUNNELSERVICE_CHG}};
    // Empty tables give setChanged and setChangeMask no field-to-bit pairs for these objects, so
    // only the object itself is passed on.
    public static final Object[][] z_srTeTunnelAdvMasks = new Object[0][];
    public static final Object[][] z_srTeTunnelMasks = new Object[0][];

    public static final int RI_LSTAFFINITYATTR_CHG = 0x04;
    public static final int RI_LSTHOPLIMITATTR_CHG = 0x10;
    public static final int RI_LSTTUNNELEXPATHATTR_CHG = 0x01;
    public static final int RI_LSTTUNNELEXPATHHOPATTR_CHG = 0x02;

    public static final Object[][] z_explicitPathMasks = new Object[0][];
    // Names of the four lists inside the path-constraint section with their bits.
    // encodeOPathConstraintAttr reads these through getChangeMask after filling each list.
    private static final Object[][] z_qasnPathConstraintAttrMasks = {{"lstTunnelExPathAttr",
        RI_LSTTUNNELEXPATHATTR_CHG}, {"lstTunnelExpathHopAttr", RI_LSTTUNNELEXPATHHOPATTR_CHG},
        {"lstAffinityAttr", RI_LSTAFFINITYATTR_CHG}, {"lstHopLimitAttr", RI_LSTHOPLIMITATTR_CHG}};
    // The first column holds the SrTeTunnel class name rather than a field name. It is repeated
    // with three different bits: path constraint 0x01, create 0x04 and service 0x10.
    private static final Object[][] z_srTeTunnelConstraintAttrMasks = {
        {SrTeTunnel.class.getName(), RI_OPATHCONSTRAINTATTR_CHG},
        {SrTeTunnel.class.getName(), RI_OCREATEATTR_CHG},
            {SrTeTunnel.class.getName(), RI_OTUNNELSERVICE_CHG}};

    public static final Object[][] z_srTeTunnelPathConstraintMasks = new Object[0][];

    // Used by setChanged at the end of decodeOCreateAttr and by setChangeMask in
    // encodeOCreateAttr.
    private static final Object[][] z_srTeTunnelAdvCreateAttrMasks = {
        {"mplsTeTunnelSetupPriority", RI_ISETUPPRIORITY_CHG},
            {"holdPriority", RI_IHOLDPRIORITY_CHG}};
    

    // Bits of the IGP section mask, paired with SrTeTunnelAdv fields in z_srTeTunnelAdvIgpMasks.
    public static final int RI_IADVERTISEENABLE_CHG = 0x02;
    public static final int RI_IADVERTISEHOLDTIME_CHG = 0x04;
    public static final int RI_IIGPMETRICTYPE_CHG = 0x10;
    public static final int RI_ISHORTCUTTYPE_CHG = 0x01;

    // Paired with validRelative0 in the IGP table. decodeIIgpMetricValue also tests it to decide
    // whether metric value change records are written.
    private static final int MASK_IGP_METRIC_VALUE = 0x20;

    // All nine service-class flags share bit 0x01, so a change to any of them shows up as the same
    // bit. lsp_tpEnable uses 0x02, statEnable 0x04, and all four DSCP fields use 0x08.
    private static final int RI_IDEFAULTSERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_BESERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_AF1SERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_AF2SERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_AF3SERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_AF4SERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_EFSERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_CS6SERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_CS7SERVICECLASSENABLE_CHG = 0x01;
    private static final int RI_LSPTPENABLE_CHG = 0x02;
    private static final int RI_STATENABLE_CHG = 0x04;
    private static final int PO_DSCP_CHG = 0x08;

    // IGP field names with their bits. integerValue, longValue and parseBoolean receive this table
    // when decoding each field, and setChanged and setChangeMask receive it for the whole section.
    private static final Object[][] z_srTeTunnelAdvIgpMasks = {{"shortcutType", RI_ISHORTCUTTYPE_CHG},
        {"advertiseEnable", RI_IADVERTISEENABLE_CHG}, {"advertiseHoldTime", RI_IADVERTISEHOLDTIME_CHG},
        {"validRelative0", MASK_IGP_METRIC_VALUE}, {"igpMetricType", RI_IIGPMETRICTYPE_CHG}};

    // Same pairs as z_srTeTunnelAdvCreateAttrMasks. decodeOCreateAttr passes it to integerValue
    // for the two priority fields.
    private static final Object[][] z_srTeTunnelAdvOMasks = {{"mplsTeTunnelSetupPriority", RI_ISETUPPRIORITY_CHG},
        {"holdPriority", RI_IHOLDPRIORITY_CHG}};
        
    // Service-section field names with their bits. Decode passes it to setChanged and encode to
    // setChangeMask, so both directions use one mapping.
    private static final Object[][] z_srTeTunnelAdvServiceAttrMasks = {
        {"defaultServiceClassEnable", RI_IDEFAULTSERVICECLASSENABLE_CHG},
        {"beServiceClassEnable", RI_BESERVICECLASSENABLE_CHG},
        {"af1ServiceClassEnable", RI_AF1SERVICECLASSENABLE_CHG},
        {"af2ServiceClassEnable", RI_AF2SERVICECLASSENABLE_CHG},
        {"af3ServiceClassEnable", RI_AF3SERVICECLASSENABLE_CHG},
        {"af4ServiceClassEnable", RI_AF4SERVICECLASSENABLE_CHG},
        {"efServiceClassEnable", RI_EFSERVICECLASSENABLE_CHG},
        {"cs6ServiceClassEnable", RI_CS6SERVICECLASSENABLE_CHG},
        {"cs7ServiceClassEnable", RI_CS7SERVICECLASSENABLE_CHG},
        {"lsp_tpEnable", RI_LSPTPENABLE_CHG},
        {"statEnable", RI_STATENABLE_CHG},
        {"ipv4Default", PO_DSCP_CHG}, {"ipv6Default", PO_DSCP_CHG}, {"ipv4DscpVal", PO_DSCP_CHG},
        {"ipv6DscpVal", PO_DSCP_CHG}};

    // Replaces an empty hex string: removeHexPrefix returns it as "0" and addHexPrefix turns it
    // into "0x0".
    private static final String DEFAULT_TUNNEL_PATH_VALUE = "0";

    // Helper whose encodeReverseLspAttr runs in encode before the database fallback in
    // encodeReversLspAttr.
    private QAsnSrTeAttrSpecTranslator qasnSrTeAttrSpecTranslator = new QAsnSrTeAttrSpecTranslator();

    // Decodes the reverse LSP sub-structure into a ReverseRsvpTeLsp whose key
    // decodeReverseRsvpTeLsp has already set.
    private IAsnTranslator<QAsnReverseLspAttr, ReverseRsvpTeLsp> qasnReverseLspAttrTranslator = new QAsnReverseLspAttrTranslator();

    @Override
    public void decode(QAsnSRTETeAttr asn, SrTeTunnel mo, IAsnTranslationContext context) throws VMFException {
        // A null message or model leaves everything untouched.
        if (asn == null || mo == null) {
            return;
        }

        // The tunnel part is decoded before the advanced part. decodeSrTeTunnelAdv does not read
        // the SrTeTunnel from mo; it reads the one stored in the context.
        decodeSrTeTunnel(asn, mo, context);
        decodeReverseRsvpTeLsp(asn, mo, context);
        
        // Creates the advanced child when absent so decodeSrTeTunnelAdv always has an object to
        // fill. setChanged then links it to the tunnel under the field name "srTeTunnelAdv".
        SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
        if (null == srTeTunnelAdv) {
            srTeTunnelAdv = new SrTeTunnelAdv();
            mo.setSrTeTunnelAdv(srTeTunnelAdv);
        }
        
        decodeSrTeTunnelAdv(asn, srTeTunnelAdv, context);
        setChanged(mo, "srTeTunnelAdv", srTeTunnelAdv, context);
        
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
    }

    public void decodeSrTeTunnel(QAsnSRTETeAttr asn, SrTeTunnel mo, IAsnTranslationContext context) throws VMFException {
        // When the top-level mask marks a delete, no path constraints are decoded and no change is
        // recorded on the tunnel.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        // o约束配置属性
        decodeOPathConstraintAttr(asn, mo, context);

        // The table is empty, so only the tunnel object and its poOperMask are handed to
        // setChanged.
        setChanged(mo, z_srTeTunnelMasks, asn.poOperMask, context);
    }

    public void decodeSrTeTunnelAdv(QAsnSRTETeAttr asn, SrTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException {
        // 设置复合主键属性
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        // Registers the advanced record so later steps in the same translation can find it by
        // class name.
        context.addProperty(SrTeTunnelAdv.class.getName(), mo);
        // The create/delete classification comes from the top-level mask. A delete stops here,
        // before any attribute section is read.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // o创建属性
        decodeOCreateAttr(asn, mo, context);

        // o隧道隧道IGP属性
        decodeOIgpAttr(asn, mo, context);
        
        // o隧道服务属性
        decodeOServiceAttr(asn, mo, context);
        
        // Records section-level changes after the three sub-decoders have set their fields.
        setChanged(mo, z_srTeTunnelAdvMasks, asn.poOperMask, context);
    }
    
    @Override
    public void encode(SrTeTunnel mo, QAsnSRTETeAttr asn, IAsnTranslationContext context) throws VMFException {
        // A null message or model leaves the message unchanged.
        if (asn == null || mo == null) {
            return;
        }

        // Path constraints are encoded first. The spec translator then fills the reverse LSP, and
        // encodeReversLspAttr fills it from the database only if the spec translator left it
        // missing or with an ID below 1.
        encodeSrTeTunnel(mo, asn, context);
        qasnSrTeAttrSpecTranslator.encodeReverseLspAttr(mo, asn, context);
        encodeReversLspAttr(mo, asn, context);

        // The advanced sections are encoded only when the tunnel has an SrTeTunnelAdv; otherwise
        // create, IGP and service stay as they were.
        SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
        if (null != srTeTunnelAdv) {
            encodeSrTeTunnelAdv(srTeTunnelAdv, asn, context);
        }
    }

    private void encodeReversLspAttr(SrTeTunnel mo, QAsnSRTETeAttr asn, IAsnTranslationContext context) throws VMFException {
        // A reverse LSP that is absent or has iTunnelID 0 or less (e.g. 0) triggers a lookup. A
        // positive ID keeps what is already there.
        if (null == asn.poReverseLspAttr || asn.poReverseLspAttr.iTunnelID < 1) {
            // First lookup: tunnel groups in which this tunnel is the working tunnel, matched by
            // device, VR and tunnel name.
            Collection<PtnTunnelGroup> tunnelGroupKeys = new ArrayList<PtnTunnelGroup>();
            PtnTunnelGroup queryGroup = new PtnTunnelGroup();
            queryGroup.setDevID(mo.getDevID());
            queryGroup.setVrID(mo.getVrID());
            queryGroup.setWorkTnlName(mo.getTunnelName());
            tunnelGroupKeys.add(queryGroup);
            
            Collection<PtnTunnelGroup> dbTunnelGroups =
                MplsDao.newInstance().getAllMosByTunnelGroupKeys(tunnelGroupKeys, context, EOperationType.GET);
            // Only the first matching group is used. Its working reverse LSP tunnel ID and ingress
            // LSR ID become the message's reverse LSP.
            if (!CollectionUtils.isEmpty(dbTunnelGroups)) {
                PtnTunnelGroup ptnTunnelGroupdb = dbTunnelGroups.iterator().next();
                asn.poReverseLspAttr = new QAsnReverseLspAttr();
                asn.poReverseLspAttr.iTunnelID = AsnUtil.intValue(ptnTunnelGroupdb.getWorkRvsLspTunnelId());
                asn.poReverseLspAttr.strPeerLsrID = AsnUtil.getBytes(ptnTunnelGroupdb.getWorkRvsLspIngressLsrId());
            } else {
                // Second lookup, tried only when the first finds nothing: groups in which this
                // tunnel is the protecting tunnel. The field names must match the three setters
                // called below.
                String[] staFieldNames = {"devID", "vrID", "protTnlName"};
                Collection<PtnTunnelGroup> groupConditions = new ArrayList<PtnTunnelGroup>();
                PtnTunnelGroup rsvpTunnel = new PtnTunnelGroup();
                rsvpTunnel.setDevID(mo.getDevID());
                rsvpTunnel.setVrID(mo.getVrID());
                rsvpTunnel.setProtTnlName(mo.getTunnelName());
                groupConditions.add(rsvpTunnel);
                dbTunnelGroups = MplsDao.newInstance().queryByFields(PtnTunnelGroup.class, staFieldNames, groupConditions, false);
                // When neither lookup finds a group, poReverseLspAttr keeps its previous value,
                // which may be null.
                if (!CollectionUtils.isEmpty(dbTunnelGroups)) {
                    PtnTunnelGroup ptnTunnelGroupdb = dbTunnelGroups.iterator().next();
                    asn.poReverseLspAttr = new QAsnReverseLspAttr();
                    asn.poReverseLspAttr.iTunnelID = AsnUtil.intValue(ptnTunnelGroupdb.getProtRvsLspTunnelId());
                    asn.poReverseLspAttr.strPeerLsrID = AsnUtil.getBytes(ptnTunnelGroupdb.getProtRvsLspIngressLsrId());
                }
            }
        } 
    }

    public void encodeSrTeTunnel(SrTeTunnel mo, QAsnSRTETeAttr asn, IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        // Bits from the tunnel's own changes. The table is empty, so only the object is passed in.
        mask |= setChangeMask(mo, context, z_srTeTunnelMasks);

        // 约束
        encodeOPathConstraintAttr(mo, asn, context);
        // encodeOPathConstraintAttr has just created oPathConstraintAttr if it was null, so this
        // dereference is always reached with an object. Its section mask maps to bit 0x01 here.
        mask |= setChangeMask(asn.oPathConstraintAttr.poOperMask, z_qasnSrTeAttrMasks, "oPathConstraintAttr");

        // getOperMask merges the collected bits with the mask already on the message.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public void encodeSrTeTunnelAdv(SrTeTunnelAdv mo, QAsnSRTETeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        int mask = 0;
        // Each encode helper below creates its sub-structure when missing, so the poOperMask reads
        // that follow it never see null.
        mask |= setChangeMask(mo, context, z_srTeTunnelAdvMasks);
        // 创建
        encodeOCreateAttr(mo, asn, context);
        // encodeOCreateAttr and encodeOIgpAttr fold their own bits into asn.poOperMask. The reads
        // on this line and on 294 take the sub-structures' poOperMask, which those helpers leave
        // as they found it.
        mask |= setChangeMask(asn.oCreateAttr.poOperMask, z_qasnSrTeAttrMasks, "oCreateAttr");

        // IGP
        encodeOIgpAttr(mo, asn, context);
        mask |= setChangeMask(asn.poIgpAttr.poOperMask, z_qasnSrTeAttrMasks, "oIgpAttr");

        // 服务
        encodeOServiceAttr(mo, asn, context);
        // encodeOServiceAttr does set oTunnelService.poOperMask, so a service change reaches the
        // top-level mask here as bit 0x10.
        mask |= setChangeMask(asn.oTunnelService.poOperMask, z_qasnSrTeAttrMasks, "oTunnelService");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        
    }

    @Override
    public Class<QAsnSRTETeAttr> getAsnClass() {
        return QAsnSRTETeAttr.class;
    }

    @Override
    public Class<SrTeTunnel> getMoClass() {
        return SrTeTunnel.class;
    }

    private void decodeOServiceAttr(QAsnSRTETeAttr asn, SrTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException {
        // Needs both the create and the service sub-structures. If either is null, no service
        // field is decoded.
        if (null == asn || null == mo || null == asn.oCreateAttr || null == asn.oTunnelService) {
            return;
        }

        // 设置复合主键属性
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelAdv.class.getName(), mo);
        // Classification uses the service section's own mask. A delete there leaves the service
        // flags untouched.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.oTunnelService.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // iServiceClass is a bit set: 0 means default only, bit 0 is BE, and bits 1 to 7 are AF1,
        // AF2, AF3, AF4, EF, CS6 and CS7. For example, 0x22 gives default false, BE false, AF1
        // true (1<<1 = 2) and EF true (1<<5 = 32), with the rest false. A value of -1 leaves every
        // flag as it was.
        if (INVALID_INT_VALUE != asn.oTunnelService.iServiceClass) {
            // 默认
            mo.setDefaultServiceClassEnable(asn.oTunnelService.iServiceClass == 0);
            // BE
            mo.setBeServiceClassEnable((asn.oTunnelService.iServiceClass & SERVICE_CLASS_MASK.BE_MASK) == 1);
            // AF1
            mo.setAf1ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass, 1));
            // AF2
            mo.setAf2ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass, 2));
            // AF3
            mo.setAf3ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass, 3));
            // AF4
            mo.setAf4ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass, 4));
            // EF
            mo.setEfServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass, 5));
            // CS6
            mo.setCs6ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass, 6));
            // CS7
            mo.setCs7ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass, 7));
        }

        // 服务类别dscp
        if (null != asn.oTunnelService.poDscp) {
            // A missing DSCP sub-structure leaves the four DSCP fields unchanged.
            decodePoDscp(asn.oTunnelService.poDscp, mo);
        }

        // 使能隧道统计功能
        if (INVALID_INT_VALUE != asn.oTunnelService.iStatisticEnable) {
            mo.setStatEnable(asn.oTunnelService.iStatisticEnable == 1);
        }

        // 使能TP隧道转发和OAM功能
        if (INVALID_INT_VALUE != asn.oTunnelService.iOutboundLimit) {
            mo.setLsp_tpEnable(asn.oTunnelService.iOutboundLimit == 1);
        }

        // Change records for the service section are written only after all service fields are
        // set.
        setChanged(mo, z_srTeTunnelAdvServiceAttrMasks, asn.oTunnelService.poOperMask, context); 
    }

    private void decodePoDscp(QAsnDscp dscp, SrTeTunnelAdv mo) throws VMFException {
        // Boolean.valueOf gives true only for the text "true" (ignoring case). Any other text, or
        // null, gives false. The two DSCP values are copied as text.
        mo.setIpv4Default(Boolean.valueOf(AsnUtil.strValue(dscp.ipv4Default)));
        mo.setIpv6Default(Boolean.valueOf(AsnUtil.strValue(dscp.ipv6Default)));
        mo.setIpv4DscpVal(AsnUtil.strValue(dscp.ipv4DscpVal));
        mo.setIpv6DscpVal(AsnUtil.strValue(dscp.ipv6DscpVal));
    }

    /**
     * 
     * 功能描述: <br>
     * 〈判断某个服务类别是否配置〉
     *
     */
    private boolean isServiceClassChanged(int iServiceClass, int n) {
        // Tests bit n of the service-class set. For n = 3 the mask is 1<<3 = 8, the AF3 bit,
        // matching SERVICE_CLASS_MASK.AF3_MASK.
        return (iServiceClass & (1 << n)) != 0;
    }

    private void decodeOCreateAttr(QAsnSRTETeAttr asn, SrTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException {
        // Without a create sub-structure neither priority is decoded.
        if (null == asn || null == mo || null == asn.oCreateAttr) {
            return;
        }

        // 设置复合主键属性
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelAdv.class.getName(), mo);
        // A delete in the create section's mask stops here, before the priorities are read.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.oCreateAttr.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // integerValue receives the field name and z_srTeTunnelAdvOMasks with each priority. The
        // section-level record then comes from setChanged on the create table.
        mo.setMplsTeTunnelSetupPriority(integerValue(asn.oCreateAttr.iSetupPriority, "mplsTeTunnelSetupPriority",
            z_srTeTunnelAdvOMasks, mo, context));
        mo.setHoldPriority(integerValue(asn.oCreateAttr.iHoldPriority, "holdPriority",
            z_srTeTunnelAdvOMasks, mo, context));
        setChanged(mo, z_srTeTunnelAdvCreateAttrMasks, asn.oCreateAttr.poOperMask,
            context);
    }

    public void decodeReverseRsvpTeLsp(QAsnSRTETeAttr asn, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        // Nothing happens when the message carries no reverse LSP section.
        if (asn == null || mo == null || null == asn.poReverseLspAttr) {
            return;
        }

        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // Acts only when the tunnel is being created or the top-level mask has bit 0x20, the
        // reverse LSP bit. Any other operation leaves the reverse LSP alone.
        if (EOperationType.CREATE.equals(operType) || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x20)) {
            // The new object carries only the tunnel key at this point. It is used both as the
            // database lookup key and as the object that receives the decoded values.
            ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
            AsnTranslatorUtil.copyDevAndVrId(mo, reverseRsvpTeLsp);
            reverseRsvpTeLsp.setTunnelName(mo.getTunnelName());
            context.addProperty(ReverseRsvpTeLsp.class.getName(), reverseRsvpTeLsp);

            IMOChangeRecord<ReverseRsvpTeLsp> reverseRsvpTeLspRecord =
                context.getTransactionContext().addChangeRecord(ReverseRsvpTeLsp.class);
            Collection<ReverseRsvpTeLsp> reverseRsvpTeLsps =
                MplsDao.newInstance().queryByKey(ReverseRsvpTeLsp.class, Collections.singletonList(reverseRsvpTeLsp),
                    false);
            // A reverse LSP not yet in the database is decoded and recorded as a create, with
            // cancelModify called on the same record first.
            if (CollectionUtils.isEmpty(reverseRsvpTeLsps)) {
                qasnReverseLspAttrTranslator.decode(asn.poReverseLspAttr, reverseRsvpTeLsp, context);
                reverseRsvpTeLspRecord.cancelModify(reverseRsvpTeLsp);
                reverseRsvpTeLspRecord.addCreate(reverseRsvpTeLsp);
            } else {
                // On a create whose reverse LSP row already exists, a clear 0x20 bit means the
                // section is not being changed. The method logs and returns without linking the
                // object to the tunnel.
                if (!AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x20)) {
                    getLogger().info("ReverseRsvpTeLsp is not modify.");
                    return;
                }
                qasnReverseLspAttrTranslator.decode(asn.poReverseLspAttr, reverseRsvpTeLsp, context);
                // An existing row with bit 0x20 set is recorded as a modify of just the ingress
                // LSR ID and tunnel ID.
                reverseRsvpTeLspRecord
                    .addModify(reverseRsvpTeLsp, Arrays.asList("reverseLspIngressLsrId", "reverseLspTunnelId"));
            }
            // Links the reverse LSP to the tunnel as a key-referenced object in both the create
            // and the modify path.
            mo.addKeyRefMo(reverseRsvpTeLsp);
        }

    }

    private void decodeOIgpAttr(QAsnSRTETeAttr asn, SrTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn || null == mo || null == asn.poIgpAttr) {
            return;
        }

        // -1 means not sent. Only the value 1 (ENABLE) gives true; 0 or any other value gives
        // false.
        if (-1 != asn.poIgpAttr.iAdvertiseEnable) {
            boolean advertiseEnable = false;
            if (QAsnSRTETeAttrTranslator.IADVERTISEENABLE_ENUM.ENABLE == asn.poIgpAttr.iAdvertiseEnable) {
                advertiseEnable = true;
            }
            mo.setAdvertiseEnable(AsnTranslatorUtil.parseBoolean(Boolean.valueOf(advertiseEnable), "advertiseEnable",
                z_srTeTunnelAdvIgpMasks, mo, context));
        }

        // advertiseEnable must be decoded first, because decodeSrTeTunnelAdvOIgpAttr reads it from
        // mo to decide whether the advertise hold time is kept.
        decodeSrTeTunnelAdvOIgpAttr(asn.poIgpAttr, mo, context);

        // The metric value is decoded only when the IGP section is not being deleted.
        if (isDelete(0, asn.poIgpAttr.poOperMask, context)) {
            return;
        }

        // igp metric value
        decodeIIgpMetricValue(asn.poIgpAttr, mo, context);
    }

    @SuppressWarnings("unchecked")
    public void decodeIIgpMetricValue(QAsnIgpAttr asn, SrTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException {
        // -1 here is a value matched in the relative branch, not a default.
        final int validValue = -1;
        Context ctx = context.getTransactionContext();
        // Absolute metric type: the value goes to absoluteIgpMetricValue. When bit 0x20 is set, a
        // change record is added and relativeIgpMetricValue is cleared in the database.
        if (asn.iIgpMetricType == SrTeTunnelAdv.IGP_METRIC_TYPE_ENUM.ABSOLUTE.intValue()) {
            mo.setAbsoluteIgpMetricValue(AsnTranslatorUtil.integerValue(asn.iIgpMetricValue,
                "absoluteIgpMetricValue", z_srTeTunnelAdvIgpMasks, mo, context));
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, MASK_IGP_METRIC_VALUE)) {
            	MplsUtil.addModifyChangeRecord(mo.getAbsoluteIgpMetricValue(), null, "absoluteIgpMetricValue", mo,
                    context);
                AsnTranslatorUtil.addModifyDbNull(ctx, mo, new String[] {"relativeIgpMetricValue"});
            }
        } else if (asn.iIgpMetricType == SrTeTunnelAdv.IGP_METRIC_TYPE_ENUM.RELATIVE.intValue()
            && asn.iIgpMetricValue == validValue) {
            final int tempValue = 1;
            mo.setRelativeIgpMetricValue(asn.iIgpMetricValue);
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, MASK_IGP_METRIC_VALUE)) {
            	// Passes 1 as the second argument where the other two branches pass null.
            	// absoluteIgpMetricValue is then cleared in the database.
            	MplsUtil.addModifyChangeRecord(mo.getRelativeIgpMetricValue(), tempValue,
                    "relativeIgpMetricValue", mo, context);
                AsnTranslatorUtil.addModifyDbNull(ctx, mo, new String[] {"absoluteIgpMetricValue"});
            }
        } else {
            // Every other case, including relative with a real value such as 5, goes to
            // relativeIgpMetricValue through integerValue and clears the absolute value in the
            // database when bit 0x20 is set.
            mo.setRelativeIgpMetricValue(AsnTranslatorUtil.integerValue(asn.iIgpMetricValue,
                "relativeIgpMetricValue", z_srTeTunnelAdvIgpMasks, mo, context));
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, MASK_IGP_METRIC_VALUE)) {
            	MplsUtil.addModifyChangeRecord(mo.getRelativeIgpMetricValue(), null,
                    "relativeIgpMetricValue", mo, context);
                AsnTranslatorUtil.addModifyDbNull(ctx, mo, new String[] {"absoluteIgpMetricValue"});
            }
        }
    }

    public void decodeSrTeTunnelAdvOIgpAttr(QAsnIgpAttr asn, SrTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException {
        // 设置复合主键属性
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelAdv.class.getName(), mo);
        // A delete in the IGP section's mask stops before any IGP field is touched.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        mo.setShortcutType(integerValue(asn.iShortcutType, "shortcutType",
            z_srTeTunnelAdvIgpMasks, mo, context));

        // A null advertiseEnable counts as disabled.
        boolean advertiseEnable = false;
        if (null != mo.getAdvertiseEnable()) {
            advertiseEnable = mo.getAdvertiseEnable();
        }
        // The hold time is kept only while advertising is enabled. parseOverflowIntToLong widens
        // the int to a long first. With advertising disabled, null is passed so the hold time is
        // cleared.
        if (advertiseEnable) {
            long advertiseHoldTime = AsnUtil.parseOverflowIntToLong(asn.iAdvertiseHoldTime);
            mo.setAdvertiseHoldTime(longValue(Long.valueOf(advertiseHoldTime), "advertiseHoldTime",
                    z_srTeTunnelAdvIgpMasks, mo, context));
        } else {
            mo.setAdvertiseHoldTime(longValue((Long) null, "advertiseHoldTime",
                z_srTeTunnelAdvIgpMasks, mo, context));
        }

        // -1 leaves the metric type and the related fields unchanged.
        if (INVALID_INT_VALUE != asn.iIgpMetricType) {
            // Type code 3 is stored as RELATIVE with relative value 0 and validRelative0 false.
            // For example, an incoming type 3 with any metric value ends as relative 0.
            if (3 == asn.iIgpMetricType) {
                mo.setValidRelative0(AsnTranslatorUtil.parseBoolean(Boolean.valueOf(false), "validRelative0",
                        z_srTeTunnelAdvIgpMasks, mo, context));
                mo.setIgpMetricType(integerValue(SrTeTunnelAdv.IGP_METRIC_TYPE_ENUM.RELATIVE,
                        "igpMetricType", z_srTeTunnelAdvIgpMasks, mo, context));
                mo.setRelativeIgpMetricValue(AsnTranslatorUtil.integerValue(ZERO_INT_VALUE,
                        "relativeIgpMetricValue", z_srTeTunnelAdvIgpMasks, mo, context));
            } else {
                // For other types, validRelative0 is set true only when the metric value is 0 and
                // advertising is disabled. Otherwise it is left as it was.
                if (ZERO_INT_VALUE == asn.iIgpMetricValue && !advertiseEnable) {
                    mo.setValidRelative0(AsnTranslatorUtil.parseBoolean(Boolean.valueOf(true), "validRelative0",
                            z_srTeTunnelAdvIgpMasks, mo, context));
                }
                mo.setIgpMetricType(integerValue(asn.iIgpMetricType, "igpMetricType",
                        z_srTeTunnelAdvIgpMasks, mo, context));
            }
        }
        // Section-level change record for the IGP fields set above.
        setChanged(mo, z_srTeTunnelAdvIgpMasks, asn.poOperMask, context);
    }

    private void decodeOPathConstraintAttr(QAsnSRTETeAttr asn, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn || null == mo || null == asn.oPathConstraintAttr) {
            return;
        }

        // When the path-constraint section is deleted, none of its lists are read.
        if (isDelete(0, asn.oPathConstraintAttr.poOperMask, context)) {
            return;
        }

        // 显式路径名称
        decodeLstTunnelExPathAttr(asn.oPathConstraintAttr, mo, context);

        // 隧道亲和性属性
        decodeLstAffinityAttr(asn.oPathConstraintAttr, mo, context);

        // 隧道跳数限制属性
        decodeLstHopLimitAttr(asn.oPathConstraintAttr, mo, context);

        // Uses the table whose entries name the SrTeTunnel class with the path-constraint, create
        // and service bits.
        setChanged(mo, z_srTeTunnelConstraintAttrMasks, asn.oPathConstraintAttr.poOperMask, context);
        
        if (isDelete(0, asn.oPathConstraintAttr.poOperMask, context)) {
            return;
        }
        
        // Normally already created by the list decoders above. This covers a section whose lists
        // are all empty.
        SrTeTunnelPathConstraint srTeTunnelPathConstraint = mo.getSrTeTunnelPathConstraint();
        if (null == srTeTunnelPathConstraint) {
            srTeTunnelPathConstraint = new SrTeTunnelPathConstraint();
            mo.setSrTeTunnelPathConstraint(srTeTunnelPathConstraint);
        }

        // Sets the key and create/delete status on the constraint, then links it to the tunnel
        // under the field name "srTeTunnelPathConstraint".
        decodeSrTeTunnelPathConstraint(asn.oPathConstraintAttr, srTeTunnelPathConstraint, context);
        setChanged(mo, "srTeTunnelPathConstraint", srTeTunnelPathConstraint, context);
    }

    public void decodeLstHopLimitAttr(QAsnPathConstraintAttr asn, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {

        // An absent or empty list leaves hop limits unchanged.
        if (CollectionUtils.isEmpty(asn.lstHopLimitAttr)) {
            return;
        }

        // Null entries are skipped. Each remaining entry is handled independently, so a primary
        // and a secondary entry may both update the constraint.
        for (Object object : asn.lstHopLimitAttr) {
            if (null == object) {
                continue;
            }
            QAsnHopLimitAttr qasnHopLimitAttr = (QAsnHopLimitAttr) object;
            decodeHopLimitAttr(qasnHopLimitAttr, mo, context);
        }
    }

    private void decodeHopLimitAttr(QAsnHopLimitAttr qasnHopLimitAttr, SrTeTunnel mo, IAsnTranslationContext context) {
        // Operation bits of the entry's mask: 1 create, 2 delete, 8 modify. The entry counts as
        // changed when any of them is set.
        SrTeTunnelPathConstraint constraint = getSrTeTunnelPathConstraint(mo);
        SrTeTunnelAdv adv = mo.getSrTeTunnelAdv();
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<SrTeTunnelPathConstraint> record = ctx.addChangeRecord(SrTeTunnelPathConstraint.class);

        Integer operMask = qasnHopLimitAttr.poOperMask;
        boolean isDelete = AsnTranslatorUtil.isMaskChanged(operMask, 2);
        boolean isModify = AsnTranslatorUtil.isMaskChanged(operMask, 8);
        boolean isCreate = AsnTranslatorUtil.isMaskChanged(operMask, 1);
        boolean isChanged = isDelete || isModify || isCreate;

        // 主路径没有任何变化且非创建时不处理
        if (!isChanged && !isCreate(context) && qasnHopLimitAttr.iType == ITYPE_ENUM.PRIMARY) {
            return;
        }

        // -1表示未配置跳数限制，删除时恢复为默认值
        Long limitValue = (-1 == qasnHopLimitAttr.iValue) ? null : Long.valueOf(qasnHopLimitAttr.iValue);
        if (isDelete) {
            limitValue = (long) DEFAULT_HOP_LIMIT;
        }
        switch (qasnHopLimitAttr.iType) {
            case ITYPE_ENUM.PRIMARY:
                // A null limit leaves primaryHopLimit as it was, but the line below is skipped
                // too, so no database modify is queued.
                if (null != limitValue) {
                    constraint.setPrimaryHopLimit(limitValue);
                    setChange(record, constraint, "primaryHopLimit", isChanged);
                    context.getTransactionContext().addDBChangeRecord(SrTeTunnelPathConstraint.class).addModify(
                            constraint, Arrays.asList("primaryHopLimit"));
                }
                break;
            case ITYPE_ENUM.SECONDARY:
                // A secondary entry also counts as changed when hotStandbyEnable was modified in
                // this transaction.
                final boolean secondChanged = isChanged || isBackTypeChanged(ctx, adv);
                Boolean hotStandbyEnable = adv.getHotStandbyEnable();
                // With hot standby on, the limit goes to hotStandbyHopLimit and ordinaryHopLimit
                // is cleared in the database. With it off, both are cleared.
                if (Boolean.TRUE.equals(hotStandbyEnable)) {
                    if (null != limitValue) {
                        constraint.setHotStandbyHopLimit(limitValue);
                        setChange(record, constraint, "hotStandbyHopLimit", secondChanged);
                    }
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[] {"ordinaryHopLimit"});
                } else {
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint,
                            new String[] {"ordinaryHopLimit", "hotStandbyHopLimit"});
                }
                // Both secondary fields are queued for a database modify in either branch.
                context.getTransactionContext().addDBChangeRecord(SrTeTunnelPathConstraint.class).addModify(
                        constraint, Arrays.asList("ordinaryHopLimit", "hotStandbyHopLimit"));
                break;
            default:
                // Types other than PRIMARY and SECONDARY are only logged.
                getLogger().info("QAsnHopLimitAttr.iType is invalidate, iType=" + qasnHopLimitAttr.iType);
        }
    }

    private void setChange(IMOChangeRecord<SrTeTunnelPathConstraint> record, SrTeTunnelPathConstraint constraint,
        String fieldName, boolean isChange) {
        // Adds a modify entry naming the single field, and only when the caller reports a change.
        if (isChange) {
            record.addModify(constraint, new PropertyChangeItem(fieldName));
        }
    }
    
    private boolean isCreate(IAsnTranslationContext context) {
        // A predeploy counts as a create for deciding whether unchanged primary entries are still
        // applied.
        return EOperationType.CREATE.equals(context.getOperType())
            || EOperationType.PREDEPLOY.equals(context.getOperType());
    }

    private void encodeOCreateAttr(SrTeTunnelAdv mo, QAsnSRTETeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Builds the sub-structure with AsnUtil defaults when missing, so fields not set below
        // keep those defaults.
        if (null == asn.oCreateAttr) {
            asn.oCreateAttr = new QAsnSRTECreateAttr();
            AsnUtil.setDefaultAsnValue(asn.oCreateAttr);
        }

        int mask = 0;
        asn.oCreateAttr.iSetupPriority = intValue(mo.getMplsTeTunnelSetupPriority());
        asn.oCreateAttr.iHoldPriority = intValue(mo.getHoldPriority());
        // The create-section bits are merged into the top-level poOperMask, not into oCreateAttr's
        // own mask.
        mask |= setChangeMask(mo, context, z_srTeTunnelAdvCreateAttrMasks);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    private QAsnDscp encodeDscpAttr(SrTeTunnelAdv mo) {
        QAsnDscp dscp = new QAsnDscp();
        // Each Boolean becomes the text "true" or "false", and null stays null, mirroring
        // decodePoDscp, which parses the text back.
        dscp.ipv4Default = getBytes(null == mo.getIpv4Default() ? null : mo.getIpv4Default().toString());
        dscp.ipv6Default = getBytes(null == mo.getIpv6Default() ? null : mo.getIpv6Default().toString());
        dscp.ipv4DscpVal = getBytes(mo.getIpv4DscpVal());
        dscp.ipv6DscpVal = getBytes(mo.getIpv6DscpVal());
        return dscp;
    }

    private void encodeOServiceAttr(SrTeTunnelAdv mo, QAsnSRTETeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Builds the service sub-structure with AsnUtil defaults when missing.
        if (null == asn.oTunnelService) {
            asn.oTunnelService = new QAsnServiceAttr();
            AsnUtil.setDefaultAsnValue(asn.oTunnelService);
        }

        int mask = 0;
        asn.oTunnelService.iOutboundLimit = intValue(mo.getLsp_tpEnable());
        asn.oTunnelService.iStatisticEnable = intValue(mo.getStatEnable());
        // The service-class bit set comes from getServiceAttr: 0 for default, -1 for nothing
        // selected, otherwise the OR of the selected masks.
        asn.oTunnelService.iServiceClass = intValue(Integer.valueOf(getServiceAttr(mo)));
        // dscp
        asn.oTunnelService.poDscp = encodeDscpAttr(mo);
        mask |= setChangeMask(mo, context, z_srTeTunnelAdvServiceAttrMasks);
        // Unlike the create and IGP encoders, the service bits go into the section's own
        // poOperMask. encodeSrTeTunnelAdv then maps that mask to 0x10.
        asn.oTunnelService.poOperMask = getOperMask(asn.oTunnelService.poOperMask, mask);
    }

    private int getServiceAttr(SrTeTunnelAdv mo) {
        int serviceAttr = ZERO_INT_VALUE;
        // When the default class is enabled, the result stays 0 and the individual flags are not
        // read.
        if (1 != intValue(mo.getDefaultServiceClassEnable())) {
            // Each flag whose intValue is 1 adds its mask. For example, AF1 and EF give 0x02 |
            // 0x20 = 0x22 (34), which decodeOServiceAttr splits back into the same two flags.
            if (intValue(mo.getBeServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.BE_MASK;
            }
            if (intValue(mo.getAf1ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF1_MASK;
            }
            if (intValue(mo.getAf2ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF2_MASK;
            }
            if (intValue(mo.getAf3ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF3_MASK;
            }
            if (intValue(mo.getAf4ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF4_MASK;
            }
            if (intValue(mo.getEfServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.EF_MASK;
            }
            if (intValue(mo.getCs6ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.CS6_MASK;
            }
            if (intValue(mo.getCs7ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.CS7_MASK;
            }
            // With default off and no class selected, the result becomes -1, the value the decoder
            // treats as not sent.
            if (ZERO_INT_VALUE == serviceAttr) {
                serviceAttr = INVALID_INT_VALUE;
            }
        }
        return serviceAttr;
    }

    /**
     * 
     * 功能描述: <br>
     * 〈SrTeTunnel的亲和性属性ASN转POJO〉
     *
     */
    public void decodeLstAffinityAttr(QAsnPathConstraintAttr asn, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {

        // An absent or empty affinity list leaves the affinity fields unchanged.
        if (CollectionUtils.isEmpty(asn.lstAffinityAttr)) {
            return;
        }

        // Null entries are skipped. Each entry is decoded separately by its iType.
        for (Object object : asn.lstAffinityAttr) {
            if (null == object) {
                continue;
            }

            QAsnAffinityAttr affinityAttr = (QAsnAffinityAttr) object;
            decodeAffinityAttr(affinityAttr, mo, context);
        }
    }

    public void decodeAffinityAttr(QAsnAffinityAttr affinityAttr, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        SrTeTunnelAdv adv = mo.getSrTeTunnelAdv();
        Context ctx = context.getTransactionContext();
        // An unmodified entry is skipped when it is primary or best effort, or when
        // hotStandbyEnable has not changed. An unmodified secondary entry is still applied after a
        // hot-standby change.
        if (AsnTranslatorUtil.isUnmodified(context, affinityAttr.poOperMask)
            && (affinityAttr.iType == ITYPE_ENUM.PRIMARY || affinityAttr.iType == ITYPE_ENUM.BEST_EFFORT
            || !isBackTypeChanged(ctx, adv))) {
            return;
        }
        SrTeTunnelPathConstraint constraint = getSrTeTunnelPathConstraint(mo);
        // In value-and-mask mode (flag null or 0), both the value bytes and the mask bytes are
        // required. If either is empty, the entry is dropped.
        if (null == affinityAttr.poSupportInExAny || affinityAttr.poSupportInExAny.equals(0)) {
            // 不支持任一包含/不包含时，值和掩码缺一不处理
            if (ArrayUtils.isEmpty(affinityAttr.strValue) || ArrayUtils.isEmpty(affinityAttr.strMask)) {
                return;
            }
        }

        String includeAny = "";
        String excludeAny = "";
        int maskInculdeAny = ZERO_INT_VALUE;
        int maskExcludeAny = ZERO_INT_VALUE;
        // 支持任一包含/不包含时直接取其字符串，否则由值和掩码计算
        if (null != affinityAttr.poSupportInExAny && 1 == affinityAttr.poSupportInExAny.intValue()) {
            if (null != affinityAttr.poIncludeAny) {
                includeAny = new String(affinityAttr.poIncludeAny, StandardCharsets.UTF_8);
            }

            if (null != affinityAttr.poExcludeAny) {
                excludeAny = new String(affinityAttr.poExcludeAny, StandardCharsets.UTF_8);
            }
            maskInculdeAny = MASK_INCLUDE_ANY;
            maskExcludeAny = MASK_EXCLUDE_ANY;
        } else {
            // 包含：值与掩码；不包含：值取反与掩码，结果转成十六进制
            includeAny = Long.toHexString(AsnUtil.parseLong(affinityAttr.strValue)
                    & AsnUtil.parseLong(affinityAttr.strMask));
            excludeAny = Long.toHexString(~AsnUtil.parseLong(affinityAttr.strValue)
                    & AsnUtil.parseLong(affinityAttr.strMask));
            maskInculdeAny = MASK_PRIMARY_INCLUDE_ANY;
            maskExcludeAny = MASK_PRIMARY_EXCLUDE_ANY;
        }

        switch (affinityAttr.iType) {
            case ITYPE_ENUM.PRIMARY:
                // strValue gets a null table here, so the decision to record a change comes only
                // from the two mask checks below.
                constraint.setPrimaryIncludeAny(AsnTranslatorUtil.strValue(includeAny, "primaryIncludeAny",
                        (Object[][]) null, constraint, context));
                constraint.setPrimaryExcludeAny(AsnTranslatorUtil.strValue(excludeAny, "primaryExcludeAny",
                        (Object[][]) null, constraint, context));
                // Change records and database modifies are added only when the entry's mask
                // carries the include or exclude bit chosen above.
                if (AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskInculdeAny)
                        || AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskExcludeAny)) {
                	MplsUtil.addModifyChangeRecord(constraint.getPrimaryIncludeAny(), null, "primaryIncludeAny",
                        constraint, context);
                	MplsUtil.addModifyChangeRecord(constraint.getPrimaryExcludeAny(), null, "primaryExcludeAny",
                        constraint, context);
                    context.getTransactionContext().addDBChangeRecord(SrTeTunnelPathConstraint.class).addModify(
                            constraint, Arrays.asList("primaryIncludeAny"));
                    context.getTransactionContext().addDBChangeRecord(SrTeTunnelPathConstraint.class).addModify(
                            constraint, Arrays.asList("primaryExcludeAny"));
                }
                break;
            case ITYPE_ENUM.SECONDARY:
                Boolean hotStandbyEnable = adv.getHotStandbyEnable();
                // With hot standby on, the values go to the hot-standby fields and follow the same
                // change rules as the primary entry.
                if (Boolean.TRUE.equals(hotStandbyEnable)) {
                    constraint.setHotStandbyIncludeAny(AsnTranslatorUtil.strValue(includeAny, "hotStandbyIncludeAny",
                        (Object[][]) null, constraint, context));
                    constraint.setHotStandbyExcludeAny(AsnTranslatorUtil.strValue(excludeAny, "hotStandbyExcludeAny",
                        (Object[][]) null, constraint, context));
                    if (AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskInculdeAny)
                            || AsnTranslatorUtil.isMaskChanged(affinityAttr.poOperMask, maskExcludeAny)) {
                    	MplsUtil.addModifyChangeRecord(constraint.getHotStandbyIncludeAny(), null,
                                "hotStandbyIncludeAny",
                            constraint, context);
                    	MplsUtil.addModifyChangeRecord(constraint.getHotStandbyExcludeAny(), null,
                                "hotStandbyExcludeAny",
                            constraint, context);
                        context.getTransactionContext().addDBChangeRecord(SrTeTunnelPathConstraint.class)
                                .addModify(constraint, Arrays.asList("hotStandbyIncludeAny"));
                        context.getTransactionContext().addDBChangeRecord(SrTeTunnelPathConstraint.class)
                                .addModify(constraint, Arrays.asList("hotStandbyExcludeAny"));
                    }
                } else {
                    // With hot standby off, all four ordinary and hot-standby affinity fields are
                    // cleared in the database.
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[] {"ordinaryIncludeAny",
                            "ordinaryExcludeAny", "hotStandbyIncludeAny", "hotStandbyExcludeAny"});
                }
                break;
            default:
                // A best-effort entry (type 3) and any unknown type reach this branch and are only
                // logged.
                getLogger().info("QAsnAffinityAttr.iType is invalidate, iType=" + affinityAttr.iType);
        }
    }

    private SrTeTunnelPathConstraint getSrTeTunnelPathConstraint(SrTeTunnel mo) {
        // Creates the constraint on first use with the tunnel's key and attaches it to the tunnel,
        // so every list decoder writes into the same object.
        SrTeTunnelPathConstraint constraint = mo.getSrTeTunnelPathConstraint();
        if (constraint == null) {
            constraint = new SrTeTunnelPathConstraint();
            constraint.setDevID(mo.getDevID());
            constraint.setVrID(mo.getVrID());
            constraint.setTunnelName(mo.getTunnelName());
            mo.setSrTeTunnelPathConstraint(constraint);
        }
        return constraint;
    }

    private boolean isBackTypeChanged(Context ctx, SrTeTunnelAdv adv) {
        // True when the transaction's SrTeTunnelAdv change record shows hotStandbyEnable modified
        // for this object. Secondary entries use it to force a re-apply.
        IMOChangeRecord<SrTeTunnelAdv> advRecord = ctx.addChangeRecord(SrTeTunnelAdv.class);
        return advRecord.isModified(adv, "hotStandbyEnable");
    }

    /**
     * 
     * 功能描述: <br>
     * 〈显式路径名称〉
     *
     */
    public void decodeLstTunnelExPathAttr(QAsnPathConstraintAttr asn, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {

        // An absent or empty list leaves the path names unchanged.
        if (CollectionUtils.isEmpty(asn.lstTunnelExPathAttr)) {
            return;
        }

        for (Object object : asn.lstTunnelExPathAttr) {
            if (null == object) {
                continue;
            }
            QAsnTunnelExPathAttr qasnTunnelExPathAttr = (QAsnTunnelExPathAttr) object;

            // Entries with an empty name are skipped before decoding, so a nameless entry never
            // clears a path name.
            if (ArrayUtils.isEmpty(qasnTunnelExPathAttr.strName)) {
                continue;
            }

            decodeTunnelExPathAttr(qasnTunnelExPathAttr, mo, context);
        }

    }

    public void decodeTunnelExPathAttr(QAsnTunnelExPathAttr qasnTunnelExPathAttr, SrTeTunnel mo,
        IAsnTranslationContext context) throws VMFException {
        SrTeTunnelPathConstraint constraint = getSrTeTunnelPathConstraint(mo);
        Context ctx = context.getTransactionContext();

        IMOChangeRecord<SrTeTunnelPathConstraint> record = ctx.addChangeRecord(SrTeTunnelPathConstraint.class);
        
        String pathName = AsnUtil.strValue(qasnTunnelExPathAttr.strName);
        EOperationType operType = context.getOperType();

        // For a GET the names are copied as reported and no change record is written. A secondary
        // entry fills both the hot-standby and the ordinary name.
        if (EOperationType.GET.equals(operType)) {
            if (ITYPE_ENUM.PRIMARY == qasnTunnelExPathAttr.iType) {
                constraint.setPrimaryExplicitPathName(pathName);
            } else if (ITYPE_ENUM.SECONDARY == qasnTunnelExPathAttr.iType) {
                constraint.setHotStandbyExplicitPathName(pathName);
                constraint.setOrdinaryExplicitPathName(pathName);
            }
            
            return;
        }
        
        Integer operMask = qasnTunnelExPathAttr.poOperMask;
        // Operation bits as for hop limits: 1 create, 2 delete, 8 modify.
        boolean isDelete = AsnTranslatorUtil.isMaskChanged(operMask, 2);
        boolean isModify = AsnTranslatorUtil.isMaskChanged(operMask, 8);
        boolean isCreate = AsnTranslatorUtil.isMaskChanged(operMask, 1);
        boolean isChanged = isDelete || isModify || isCreate;

        // 删除时清空路径名称
        if (isDelete) {
            pathName = null;
        }

        switch (qasnTunnelExPathAttr.iType) {
            case ITYPE_ENUM.PRIMARY:
                // The primary name is queued for a database modify on every call. The change
                // record is added only when an operation bit is set.
                constraint.setPrimaryExplicitPathName(pathName);
                setChange(record, constraint, "primaryExplicitPathName", isChanged);
                ctx.addDBChangeRecord(SrTeTunnelPathConstraint.class).addModify(constraint,
                    Arrays.asList("primaryExplicitPathName"));
                break;
            case ITYPE_ENUM.SECONDARY:
                SrTeTunnelAdv adv = mo.getSrTeTunnelAdv();
                // As with hop limits, a change to hotStandbyEnable counts as a change of the
                // secondary entry.
                boolean secondChanged = isChanged || isBackTypeChanged(ctx, adv);
                Boolean hotStandbyEnable = adv.getHotStandbyEnable();
                // With hot standby on, the name goes to the hot-standby field with a change
                // record, and the ordinary name is cleared in the database. With it off, the
                // hot-standby name is set without a change record.
                if (Boolean.TRUE.equals(hotStandbyEnable)) {
                    constraint.setHotStandbyExplicitPathName(pathName);
                    setChange(record, constraint, "hotStandbyExplicitPathName", secondChanged);
                    AsnTranslatorUtil.addModifyDbNull(ctx, constraint, new String[] {"ordinaryExplicitPathName"});
                } else {
                    constraint.setHotStandbyExplicitPathName(pathName);
                }
                // Both secondary name fields are queued for a database modify in either branch.
                ctx.addDBChangeRecord(SrTeTunnelPathConstraint.class).addModify(constraint,
                    Arrays.asList("ordinaryExplicitPathName", "hotStandbyExplicitPathName"));
                break;
            default:
                // Types other than PRIMARY and SECONDARY are only logged.
                getLogger().info("QAsnTunnelExPathAttr.iType is invalidate, iType=" + qasnTunnelExPathAttr.iType);
        }
    }

    public void decodeSrTeTunnelPathConstraint(QAsnPathConstraintAttr asn, SrTeTunnelPathConstraint mo,
        IAsnTranslationContext context) throws VMFException {
        // Needs the SrTeTunnel stored in the context, like decodeSrTeTunnelAdv, and copies its key
        // so the constraint row matches the tunnel.
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelPathConstraint.class.getName(), mo);
        
        // Create/delete status comes from the path-constraint section's mask. A delete returns
        // before setChanged.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        setChanged(mo, z_srTeTunnelPathConstraintMasks, asn.poOperMask, context);
    }

    private void encodeOIgpAttr(SrTeTunnelAdv mo, QAsnSRTETeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Builds the IGP sub-structure with AsnUtil defaults when missing.
        if (null == asn.poIgpAttr) {
            asn.poIgpAttr = new QAsnIgpAttr();
            AsnUtil.setDefaultAsnValue(asn.poIgpAttr);
        }

        int mask = 0;
        asn.poIgpAttr.iShortcutType = intValue(mo.getShortcutType());
        asn.poIgpAttr.iAdvertiseHoldTime = intValue(mo.getAdvertiseHoldTime());
        asn.poIgpAttr.iIgpMetricType = intValue(mo.getIgpMetricType());
        
        mask |= setChangeMask(mo, context, z_srTeTunnelAdvIgpMasks);
        // The IGP bits are merged into the top-level poOperMask, not into poIgpAttr's own mask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

        // IGP通告未配置时保留默认值
        Boolean advertiseEnable = mo.getAdvertiseEnable();
        // A null advertiseEnable keeps the default; true is sent as 1 and false as 0.
        if (null != advertiseEnable) {
            asn.poIgpAttr.iAdvertiseEnable = advertiseEnable.booleanValue() ? 1 : 0;
        }

        // With validRelative0 explicitly false, the metric type is sent as NONE. iIgpMetricValue
        // is set here but is then always overwritten by the block below.
        if (Boolean.FALSE.equals(mo.getValidRelative0())) {
            asn.poIgpAttr.iIgpMetricValue = AsnUtil.intValue(mo.getAbsoluteIgpMetricValue());
            asn.poIgpAttr.iIgpMetricType = SrTeTunnelAdv.IGP_METRIC_TYPE_ENUM.NONE;
        }

        // The metric value follows the model's metric type: absolute for ABSOLUTE, relative for
        // every other type, including null.
        if (SrTeTunnelAdv.IGP_METRIC_TYPE_ENUM.ABSOLUTE.equals(mo.getIgpMetricType())) {
            // 绝对值
            asn.poIgpAttr.iIgpMetricValue = AsnUtil.intValue(mo.getAbsoluteIgpMetricValue());
        } else {
            // 相对值
            asn.poIgpAttr.iIgpMetricValue = AsnUtil.intValue(mo.getRelativeIgpMetricValue());
        }
    }

    private void encodeOPathConstraintAttr(SrTeTunnel mo, QAsnSRTETeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Builds the section with AsnUtil defaults when missing, so encodeSrTeTunnel can read its
        // mask afterwards.
        if (null == asn.oPathConstraintAttr) {
            asn.oPathConstraintAttr = new QAsnPathConstraintAttr();
            AsnUtil.setDefaultAsnValue(asn.oPathConstraintAttr);
        }

        int mask = 0;

        // Starts from the tunnel-level bits, then adds one bit per list: explicit path 0x01,
        // affinity 0x04, hop limit 0x10, looked up by list name.
        mask |= setChangeMask(mo, context, z_srTeTunnelConstraintAttrMasks);

        // 显式路径名称
        encodeLstTunnelExPathAttr(mo, asn.oPathConstraintAttr, context);
        mask |= getChangeMask(asn.oPathConstraintAttr.lstTunnelExPathAttr, z_qasnPathConstraintAttrMasks,
            "lstTunnelExPathAttr");

        // 亲和性属性
        encodeLstAffinityAttr(mo, asn.oPathConstraintAttr, context);
        mask |= getChangeMask(asn.oPathConstraintAttr.lstAffinityAttr, z_qasnPathConstraintAttrMasks,
            "lstAffinityAttr");

        // 跳数限制
        encodeLstHopLimitAttr(mo, asn.oPathConstraintAttr, context);
        mask |= getChangeMask(asn.oPathConstraintAttr.lstHopLimitAttr, z_qasnPathConstraintAttrMasks,
            "lstHopLimitAttr");

        // The combined bits go into the section's own poOperMask, which encodeSrTeTunnel later
        // maps to top-level bit 0x01.
        asn.oPathConstraintAttr.poOperMask = getOperMask(asn.oPathConstraintAttr.poOperMask, mask);
    }

    /**
     * 
     * 功能描述: <br>
     * 〈主路径及热备路径的显式路径名称POJO转ASN〉
     *
     */
    private void encodeLstTunnelExPathAttr(SrTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Needs both the constraint and the advanced record. With either missing, no explicit-path
        // entries are written.
        SrTeTunnelPathConstraint constraint = mo.getSrTeTunnelPathConstraint();
        SrTeTunnelAdv adv = mo.getSrTeTunnelAdv();
        if (null == constraint || adv == null) {
            return;
        }
        // The primary name is always tried. The hot-standby name is written only when hot standby
        // is enabled, and empty names are dropped in encodeTunnelExPathAttr.
        encodeTunnelExPathAttr(constraint.getPrimaryExplicitPathName(), ITYPE_ENUM.PRIMARY, asn);
        if (Boolean.TRUE.equals(adv.getHotStandbyEnable())) {
            encodeTunnelExPathAttr(constraint.getHotStandbyExplicitPathName(), ITYPE_ENUM.SECONDARY, asn);
        }
    }

    private void encodeTunnelExPathAttr(String pathName, int type, QAsnPathConstraintAttr asn) {
        // An empty or null name adds no entry, and the list is not created.
        if (StringUtils.isEmpty(pathName)) {
            return;
        }

        QAsnTunnelExPathAttr qanTunnelExPathAttr = new QAsnTunnelExPathAttr();
        // Each encoded entry is marked enabled (1) and tagged with its path type.
        qanTunnelExPathAttr.iEnable = 1;
        qanTunnelExPathAttr.iType = type;

        qanTunnelExPathAttr.strName = AsnUtil.getBytes(pathName);
        // The list is created only when the first entry is added, so it stays null when there are
        // no names.
        if (null == asn.lstTunnelExPathAttr) {
            asn.lstTunnelExPathAttr = new QAsnTunnelExPathAttrList();
        }

        asn.lstTunnelExPathAttr.add(qanTunnelExPathAttr);
    }

    /**
     * 
     * 功能描述: <br>
     * 〈主路径、热备路径及尽力而为路径的隧道亲和性属性的POJO转ASN〉
     *
     */
    private void encodeLstAffinityAttr(SrTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context)
        throws VMFException {
        SrTeTunnelPathConstraint constraint = mo.getSrTeTunnelPathConstraint();

        // Without a constraint, no affinity entries are written.
        if (null == constraint) {
            return;
        }

        // With a constraint, exactly three entries are written: primary, secondary and best
        // effort. The secondary entry gets null values unless hot standby is enabled.
        encodeAffinityAttr(constraint.getPrimaryIncludeAny(), constraint.getPrimaryExcludeAny(), ITYPE_ENUM.PRIMARY,
            asn);

        String secondaryIncludeAny = null;
        String secondaryExcludeAny = null;
        SrTeTunnelAdv adv = mo.getSrTeTunnelAdv();
        if (null != adv && Boolean.TRUE.equals(adv.getHotStandbyEnable())) {
            secondaryIncludeAny = constraint.getHotStandbyIncludeAny();
            secondaryExcludeAny = constraint.getHotStandbyExcludeAny();
        }

        encodeAffinityAttr(secondaryIncludeAny, secondaryExcludeAny, ITYPE_ENUM.SECONDARY, asn);
        encodeAffinityAttr(constraint.getBestEffortIncludeAny(), constraint.getBestEffortExcludeAny(),
    		ITYPE_ENUM.BEST_EFFORT, asn);
    }

    private void encodeAffinityAttr(String includeAny, String excludeAny, int type, QAsnPathConstraintAttr asn) {
        // The type code tells the device which path the affinity applies to.
        QAsnAffinityAttr qasnAffinityAttr = new QAsnAffinityAttr();
        qasnAffinityAttr.iType = type;

        // An empty or null include value is sent as is for both value and mask, without building a
        // hex mask.
        if (StringUtil.isEmpty(includeAny)) {
            qasnAffinityAttr.strValue = AsnUtil.getBytes(includeAny);
            qasnAffinityAttr.strMask = AsnUtil.getBytes(includeAny);
        } else {
            // Otherwise the value is the include text with a single "0x" prefix, and the mask is
            // include OR exclude. For example, include "0x5" and exclude "a" give value "0x5" and
            // mask 5 | 10 = 15, i.e. "0xf". An empty exclude counts as "0". Text that is not hex
            // makes Long.parseLong throw.
            String tmpIncludeAny = removeHexPrefix(includeAny);
            String tmpExcludeAny = removeHexPrefix(excludeAny);
            qasnAffinityAttr.strValue = AsnUtil.getBytes(addHexPrefix(tmpIncludeAny));
            Long strMask = Long.parseLong(tmpIncludeAny, 16) | Long.parseLong(tmpExcludeAny, 16);
            qasnAffinityAttr.strMask = AsnUtil.getBytes(addHexPrefix(Long.toHexString(strMask.longValue())));
        }

        // The raw include and exclude texts are also sent as UTF-8 bytes, for the case where the
        // receiver supports include-any and exclude-any directly.
        if (null != includeAny) {
            qasnAffinityAttr.poIncludeAny = includeAny.getBytes(StandardCharsets.UTF_8);
        }
        if (null != excludeAny) {
            qasnAffinityAttr.poExcludeAny = excludeAny.getBytes(StandardCharsets.UTF_8);
        }

        // Creates the affinity list on first use.
        if (null == asn.lstAffinityAttr) {
            asn.lstAffinityAttr = new QAsnAffinityAttrList();
        }

        asn.lstAffinityAttr.add(qasnAffinityAttr);
    }

    private String removeHexPrefix(String str) {
        // Empty or null input becomes "0", so later hex parsing always gets a digit.
        if (StringUtil.isEmpty(str)) {
            return DEFAULT_TUNNEL_PATH_VALUE;
        }

        // The prefix test ignores case, so "0XFF" becomes "FF". Only one prefix is removed.
        if (str.toUpperCase(Locale.ENGLISH).startsWith("0x".toUpperCase(Locale.ENGLISH))) {
            return str.substring("0x".length());
        } else {
            return str;
        }
    }

    private String addHexPrefix(String str) {
        // Adds the prefix, and turns empty or null into "0x0".
        if (!StringUtil.isEmpty(str)) {
            return "0x" + str;
        } else {
            return "0x" + DEFAULT_TUNNEL_PATH_VALUE;
        }
    }

    /**
     * 
     * 功能描述: <br>
     * 〈主路径及热备路径的跳数限制POJO转ASN〉
     *
     */
    public void encodeLstHopLimitAttr(SrTeTunnel mo, QAsnPathConstraintAttr asn, IAsnTranslationContext context)
        throws VMFException {
        // Needs both the constraint and the advanced record. With either missing, no hop-limit
        // entries are written.
        SrTeTunnelPathConstraint constraint = mo.getSrTeTunnelPathConstraint();
        SrTeTunnelAdv adv = mo.getSrTeTunnelAdv();
        if (null == constraint || adv == null) {
            return;
        }
        // The primary entry is always written, as -1 when no limit is set. The secondary entry is
        // always written too: the hot-standby limit when enabled, otherwise -1.
        encodeHopLimitAttr(constraint.getPrimaryHopLimit(), ITYPE_ENUM.PRIMARY, asn);

        // 未使能热备时备路径下发-1
        if (Boolean.TRUE.equals(adv.getHotStandbyEnable())) {
            encodeHopLimitAttr(constraint.getHotStandbyHopLimit(), ITYPE_ENUM.SECONDARY, asn);
        } else {
            encodeHopLimitAttr((long)-1, ITYPE_ENUM.SECONDARY, asn);
        }
    }

    private void encodeHopLimitAttr(Long hopLimit, int type, QAsnPathConstraintAttr asn) {
        QAsnHopLimitAttr qasnHopLimitAttr = new QAsnHopLimitAttr();
        qasnHopLimitAttr.iType = type;
        // Null becomes -1, the same not-configured marker that decodeHopLimitAttr turns back into
        // null.
        if (null != hopLimit) {
            qasnHopLimitAttr.iValue = AsnUtil.intValue(hopLimit);
        } else {
            qasnHopLimitAttr.iValue = -1;
        }

        // Creates the hop-limit list on first use.
        if (null == asn.lstHopLimitAttr) {
            asn.lstHopLimitAttr = new QAsnHopLimitAttrList();
        }

        asn.lstHopLimitAttr.add(qasnHopLimitAttr);
    }

    // Path type codes carried in iType of the explicit-path, affinity and hop-limit entries. The
    // decoders act only on PRIMARY and SECONDARY.
    private static final class ITYPE_ENUM {
        // 主用隧道
        private static final int PRIMARY = 1;
        // 备隧道
        private static final int SECONDARY = 2;
        // best effort
        private static final int BEST_EFFORT = 3;
    }

    // Values of iAdvertiseEnable. The decoder compares only against ENABLE, so any other value
    // means disabled.
    private static final class IADVERTISEENABLE_ENUM {
        // 禁止
        private static final int DISABLE = 0;
        // 使能
        private static final int ENABLE = 1;
    }

    /**
     * 
     * 功能描述: <br>
     * 〈定义隧道服务的位掩码〉
     *
     */
    private static final class SERVICE_CLASS_MASK {
        // be
        private static final int BE_MASK = 0x01;

        // AF1
        private static final int AF1_MASK = 0x02;

        // AF2
        private static final int AF2_MASK = 0x04;

        // AF3
        private static final int AF3_MASK = 0x08;

        // AF4
        private static final int AF4_MASK = 0x10;

        // EF
        private static final int EF_MASK = 0x20;

        // CS6
        private static final int CS6_MASK = 0x40;

        // CS7
        private static final int CS7_MASK = 0x80;
    }


}
