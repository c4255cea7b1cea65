/*
 * Converts LDP peer authentication settings between the ASN QAsnLDPPeerInfo and the LdpPeer model.
 * Decoding keys the peer on its remote IP and on the devID, vrID and vrfName of the LdpInstance
 * held in the context. It maps auth mode 1 or 2 to MD5_PLAIN or MD5 and queues create, modify or
 * delete records for the peer and for the instance's ldpPeers list. A plain-password request is
 * refused when the device's capability info lists no LdpPeer attribute capabilities; the refusal
 * is stored as an error code and message per devID in the context. encodeLdpPeer later reads these
 * maps and reports a failed result in place of the normal one.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPeer;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * LDP远端对等体ASNtranslator
 * </p>
 *
 */
public class QAsnLDPPeerTranslator extends AbstractAsnTranslator<QAsnLDPPeerInfo, LdpPeer> {
    /**
     * 添加本地Peer
     */
    public static final int LDP_PEER_ADD = 1;

    /**
     * 删除本地Peer
     */
    public static final int LDP_PEER_DEL = 2;

    /**
     * ldpPeer解码入参掩码
     */
    public static final Object[][] z_LdpPeerMasks = new Object[][]{};

    /**
     * qasnLDPPeerInfo解码入参掩码
     */
    public static final Object[][] z_qasnLDPPeerInfoMasks = new Object[][]{};

    /**
     * poAuthMode value for a plain MD5 password: decode maps it to MD5_PLAIN, and encode maps
     * MD5_PLAIN back to it.
     */
    public static final int AUTH_MODE_PLAIN = 1;

    /**
     * poAuthMode value for a ciphered MD5 password, paired with AUTHEN_TYPE_ENUM.MD5 in both
     * directions.
     */
    public static final int AUTH_MODE_CIPHER = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnLDPPeerTranslator.class);

    /**
     * Context property keys under which fillPlainErrorCode stores the error maps and encodeLdpPeer
     * looks them up.
     */
    private static final String VMF_EXCEPTION_ERROR_CODE = "errorCode";

    private static final String VMF_EXCEPTION_ERROR_MESSAGE = "errorMessage";

    /**
     * Return code and reason placed in poOperResult when plain authentication is refused.
     */
    private static final Integer LDP_ERROR_PASSWORD_CODE = 1107492901;

    private static final String LDP_ERROR_PASSWORD_MESSAGE = "Plain Password is not supported.";

    /**
     * Maps keyed by devID and held by this translator instance; the same map objects are stored in
     * the context, so the entries written during decode are the ones encodeLdpPeer reads.
     */
    private Map<Integer, Integer> errorCodeMap = new HashMap<Integer, Integer>();

    private Map<Integer, String> errorMessageMap = new HashMap<Integer, String>();

    @Override
    public void decode(QAsnLDPPeerInfo qasnLDPPeerInfo, LdpPeer ldpPeer, IAsnTranslationContext ctx)
        throws VMFException {

        // A missing operationMode stops decoding before any field is set, so no add, delete or
        // bit-based change handling runs.
        if (qasnLDPPeerInfo == null || qasnLDPPeerInfo.operationMode == null || ldpPeer == null) {
            return;
        }
        // For an add, a non-null poAuthMode other than 1 or 2 rejects the whole entry: poAuthMode
        // 3 with operationMode 1 returns here, while a null poAuthMode continues with no
        // authentication change.
        if (qasnLDPPeerInfo != null && qasnLDPPeerInfo.operationMode.intValue() == LDP_PEER_ADD) {
            if (qasnLDPPeerInfo.poAuthMode != null && qasnLDPPeerInfo.poAuthMode.intValue() != AUTH_MODE_PLAIN
                    && qasnLDPPeerInfo.poAuthMode.intValue() != AUTH_MODE_CIPHER) {
                return;
            }
        }
        decodeLdpPeer(qasnLDPPeerInfo, ldpPeer, ctx);
    }

    public void decodeLdpPeer(QAsnLDPPeerInfo qasnLDPPeerInfo, LdpPeer ldpPeer, IAsnTranslationContext ctx)
        throws VMFException {

        // Decoding goes on only with a non-empty remote IP, which becomes the peerid key.
        if (qasnLDPPeerInfo.strRemotePeerIP.length > 0) {
            ldpPeer.setPeerid(AsnTranslatorUtil.strValue(qasnLDPPeerInfo.strRemotePeerIP));
            LdpInstance ldpInstance = (LdpInstance) ctx.getProperty(LdpInstance.class.getName());
            ldpPeer.setDevID(ldpInstance.getDevID());
            ldpPeer.setVrID(ldpInstance.getVrID());
            ldpPeer.setVrfName(ldpInstance.getVrfName());

            if (null != qasnLDPPeerInfo.poAuthMode && AUTH_MODE_PLAIN == qasnLDPPeerInfo.poAuthMode) {
                CapabilityInfo capabilityInfo = MplsUtil.getCapabilityInfo(ldpPeer);
                Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(LdpPeer.class);
                // 能力集中没有LdpPeer属性能力时不支持明文认证
                if (CollectionUtils.isEmpty(attrCaps)) {
                    // The refusal is only recorded for encode; returning here leaves the
                    // transaction without any LdpPeer or LdpInstance change for this entry.
                    fillPlainErrorCode(qasnLDPPeerInfo, ldpPeer, ctx);
                    return;
                } else {
                    ldpPeer.setAuthenType(LdpPeer.AUTHEN_TYPE_ENUM.MD5_PLAIN);
                    ldpPeer.setAuthMode("mode_enable");
                    ldpPeer.setMd5Password(StringUtil.globalString(qasnLDPPeerInfo.poAuthPassword));
                }
            }
            // Cipher mode needs no capability check and stores the password the same way as plain
            // mode; only authenType differs.
            if (null != qasnLDPPeerInfo.poAuthMode && AUTH_MODE_CIPHER == qasnLDPPeerInfo.poAuthMode) {
                ldpPeer.setAuthenType(LdpPeer.AUTHEN_TYPE_ENUM.MD5);
                ldpPeer.setAuthMode("mode_enable");
                ldpPeer.setMd5Password(StringUtil.globalString(qasnLDPPeerInfo.poAuthPassword));
            }

            if (qasnLDPPeerInfo.operationMode != null && qasnLDPPeerInfo.operationMode.equals(LDP_PEER_ADD)) {
                // Existence is checked by devID, vrID and peerid, all set above.
                if (!getLdpPeerFromDB(ldpPeer)) {
                    ctx.getTransactionContext().addChangeRecord(LdpPeer.class).addCreate(ldpPeer);
                    ctx.getTransactionContext().addChangeRecord(LdpInstance.class).addModify(ldpInstance,
                        Arrays.asList(new String[]{"ldpPeers"}));
                } else {
                    // An update writes only authenType, authMode and md5Password.
                    ctx.getTransactionContext().addChangeRecord(LdpPeer.class).addModify(ldpPeer,
                        Arrays.asList(new String[]{"authenType", "authMode", "md5Password"}));
                    ctx.getTransactionContext().addChangeRecord(LdpInstance.class).addModify(ldpInstance,
                        Arrays.asList(new String[]{"ldpPeers"}));
                }
            } else if (qasnLDPPeerInfo.operationMode != null && qasnLDPPeerInfo.operationMode.equals(LDP_PEER_DEL)) {
                // A delete is queued without a database check, and the instance's ldpPeers list is
                // marked modified.
                ctx.getTransactionContext().addChangeRecord(LdpPeer.class).addDelete(ldpPeer);
                ctx.getTransactionContext().addChangeRecord(LdpInstance.class).addModify(ldpInstance,
                    Arrays.asList(new String[]{"ldpPeers"}));
            } else {
                // When the mode is neither 1 nor 2, changes come from poOperBit and the mask
                // table.
                setChanged(ldpPeer, z_LdpPeerMasks, qasnLDPPeerInfo.poOperBit, ctx);
            }
        }
    }

    @Override
    public void encode(LdpPeer ldpPeer, QAsnLDPPeerInfo qasnLDPPeerInfo, IAsnTranslationContext ctx)
        throws VMFException {

        if (qasnLDPPeerInfo == null || ldpPeer == null) {
            return;
        }
        encodeLdpPeer(ldpPeer, qasnLDPPeerInfo, ctx);
    }

    public void encodeLdpPeer(LdpPeer ldpPeer, QAsnLDPPeerInfo qasnLDPPeerInfo, IAsnTranslationContext ctx)
        throws VMFException {
        int mask = 0;

        // poAuthMode is written only when authMode is "mode_enable" and authenType is MD5 or
        // MD5_PLAIN; otherwise the ASN field keeps its existing value.
        if (null != ldpPeer.getAuthMode() && ldpPeer.getAuthMode().equals("mode_enable")) {
            if (null != ldpPeer.getAuthenType()) {
                if (ldpPeer.getAuthenType().equals(LdpPeer.AUTHEN_TYPE_ENUM.MD5)) {
                    qasnLDPPeerInfo.poAuthMode = AUTH_MODE_CIPHER;
                }
                if (ldpPeer.getAuthenType().equals(LdpPeer.AUTHEN_TYPE_ENUM.MD5_PLAIN)) {
                    qasnLDPPeerInfo.poAuthMode = AUTH_MODE_PLAIN;
                }
            }
        }

        Map<Integer, Integer> errorCode = (Map<Integer, Integer>) ctx.getProperty(VMF_EXCEPTION_ERROR_CODE);
        Map<Integer, String> errorMessage = (Map<Integer, String>) ctx.getProperty(VMF_EXCEPTION_ERROR_MESSAGE);
        // An error recorded for this peer's devID during decode replaces the normal operation
        // result: isSuccess becomes false, retCode comes from the map, and a reason is set only
        // when a message exists for that devID.
        if (errorCode != null && errorCode.get(ldpPeer.getDevID()) != null) {
            qasnLDPPeerInfo.poOperResult.isSuccess = false;
            qasnLDPPeerInfo.poOperResult.retCode = errorCode.get(ldpPeer.getDevID());
            if (errorMessage != null && errorMessage.get(ldpPeer.getDevID()) != null) {
                qasnLDPPeerInfo.poOperResult.reason = StringUtil.globalByte(errorMessage.get(ldpPeer.getDevID()));
            }
            // Reports plain mode back, matching the refused request.
            qasnLDPPeerInfo.poAuthMode = AUTH_MODE_PLAIN;
        } else {
            qasnLDPPeerInfo.poOperResult = getQAsnSingleReturn(ldpPeer, ctx);
        }

        // The mask starts at zero and getOperMask merges it with the operation bits already on the
        // ASN object.
        mask |= setChangeMask(ldpPeer, ctx, z_LdpPeerMasks, mask, mask);
        qasnLDPPeerInfo.poOperBit = getOperMask(qasnLDPPeerInfo.poOperBit, mask);
    }

    public Class<QAsnLDPPeerInfo> getAsnClass() {
        return QAsnLDPPeerInfo.class;
    }

    public Class<LdpPeer> getMoClass() {
        return LdpPeer.class;
    }

    /**
     * 按devID、vrID、peerid查询数据库中是否已存在该peer，查询异常时视为不存在
     */
    public Boolean getLdpPeerFromDB(LdpPeer ldpPeer) {
        Collection<LdpPeer> ldpPeers = null;

        try {
            // The passed peer is the single condition; a VMFException from the query counts as not
            // found, which sends the add path to create.
            String[] fields = new String[]{"devID", "vrID", "peerid"};
            List<LdpPeer> conditions = new ArrayList<>();
            conditions.add(ldpPeer);
            ldpPeers = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(LdpPeer.class, fields, conditions, true);
        } catch (VMFException e) {
            return false;
        }
        return ((ldpPeers != null) && (ldpPeers.size() > 0));
    }

    /**
     * 操作位含新增标志时添加创建记录，已存在时记录操作错误结果
     */
    public void setAddOrDeleted(Integer operBit, LdpPeer ldpPeer, IAsnTranslationContext ctx) throws VMFException {

        // Only bit 0 of operBit marks an add: operBit 5 gives 5 & 1 = 1 and is handled, operBit 4
        // gives 0 and nothing happens, and a null operBit is ignored.
        if ((null != operBit) && (0 != (operBit & 0x1))) {
            if (true == isExsist(ldpPeer)) {
                // An existing peer gets a fixed operation result code and no create record.
                ctx.getTransactionContext().addMoOperResult(ldpPeer, 547394488);
                return;
            }

            IMOChangeRecord<LdpPeer> record = ctx.getTransactionContext().addChangeRecord(LdpPeer.class);
            record.addCreate(ldpPeer);
            // Any modify already queued for this peer is cancelled, so the record carries only the
            // create.
            record.cancelModify(ldpPeer);
        }
    }

    private boolean isExsist(LdpPeer ldpPeer) throws VMFException {
        // Looks the peer up by its key through MplsDao; any non-empty result counts as existing.
        Collection<LdpPeer> ldpPeerList = MplsDao.newInstance().queryByKey(LdpPeer.class, Arrays.asList(ldpPeer), false);

        if (true == CollectionUtils.isEmpty(ldpPeerList)) {
            return false;
        }

        return true;
    }

    private void fillPlainErrorCode(QAsnLDPPeerInfo qasnLDPPeerInfo, LdpPeer ldpPeer, IAsnTranslationContext ctx) {

        // Entries are keyed by devID, so encodeLdpPeer reports the refusal for every peer of that
        // device that it encodes with this context.
        errorCodeMap.put(ldpPeer.getDevID(), LDP_ERROR_PASSWORD_CODE);
        errorMessageMap.put(ldpPeer.getDevID(), LDP_ERROR_PASSWORD_MESSAGE);
        ctx.addProperty(VMF_EXCEPTION_ERROR_CODE, errorCodeMap);
        ctx.addProperty(VMF_EXCEPTION_ERROR_MESSAGE, errorMessageMap);
    }
}
