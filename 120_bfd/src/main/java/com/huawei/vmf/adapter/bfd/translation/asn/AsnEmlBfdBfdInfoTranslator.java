/*
 * Translates between the ASN.1 BFD info record and a BfdCfgSession. decode fills the session key,
 * puts the session into the context under the session class name, and lets setAddOrDeleted
 * classify the operation; a delete stops there. Otherwise each attribute present in the record is
 * copied and its name collected, and the detect object text is split according to the bind type.
 * For a modify, the collected names are added to the transaction context as a change record.
 * encode writes back only the device ID and the session name.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * AsnEmlBfdBfdInfo - Translator: a link BFD session of the F interface. The session is recorded in
 * the transaction context by the context's operation: created, deleted, or modified in the
 * attributes the request carries. The detect object holds the binding as QueryBfdInfoTask writes it:
 * for an IP link "1\nout interface\npeer IP\nsource IP", for a PW "\nout interface\nPW role\npeer\n
 * slot\ntrack flag\ntrack interface\n\n\n\nTTL\nVC ID"; "--" and -1 mean not set.
 */
public class AsnEmlBfdBfdInfoTranslator extends AbstractAsnTranslator<AsnEmlBfdBfdInfo, BfdCfgSession>
{
    /**
     * AsnEmlBfdBfdInfo decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(AsnEmlBfdBfdInfo asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // A null record or session is ignored rather than rejected.
        if (null == asn || null == mo)
        {
            return;
        }
        // Decode key relationships
        mo.setDevID(AsnUtil.intValue(asn.iDevID));
        // The VR ID is always 0 and is not read from the record.
        mo.setVrID(0);
        mo.setSessName(AsnUtil.strValue(asn.postrName));

        // The session is put into the context before setAddOrDeleted runs, so it is there for
        // deletes too.
        context.addProperty(BfdCfgSession.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // For a delete only the key is decoded, and no change record is written.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // Decode attributes, noting the ones the request carries
        List<String> changed = new ArrayList<String>();
        // For bind types 1 and 3 the detect-object names are always noted as changed, even when
        // the text is absent, because the setters then run with nulls.
        decodeDetectObj(asn, mo, changed);
        if (null != asn.poiLocalID)
        {
            mo.setLocalDiscr(asn.poiLocalID.longValue());
            changed.add(BfdCfgSession.LOCAL_DISCR);
        }
        if (null != asn.poiRemoteID)
        {
            mo.setRemoteDiscr(asn.poiRemoteID.longValue());
            changed.add(BfdCfgSession.REMOTE_DISCR);
        }
        if (null != asn.postrDescription)
        {
            mo.setDescription(AsnUtil.strValue(asn.postrDescription));
            changed.add(BfdCfgSession.DESCRIPTION);
        }
        if (null != asn.poiAdminStatus)
        {
            // Only status value 2 sets admin down; any other value clears it.
            mo.setAdminDown(2 == asn.poiAdminStatus.value);
            changed.add(BfdCfgSession.ADMIN_DOWN);
        }
        if (null != asn.poiSessionType)
        {
            // The record counts from 1 and the session from 0, so session type 2 becomes create
            // type 1.
            mo.setCreateType(asn.poiSessionType.value - 1);
            changed.add(BfdCfgSession.CREATE_TYPE);
        }
        if (null != asn.poiSessionStatus)
        {
            mo.setSessState(asn.poiSessionStatus.value - 1);
            changed.add(BfdCfgSession.SESS_STATE);
        }
        // For an absent field the helper returns null, which clears the session value, and it
        // notes the name only when the field is present.
        mo.setMinTxInt(integer(asn.poiMinTxInterval, BfdCfgSession.MIN_TX_INT, changed));
        mo.setMinRxInt(integer(asn.poiMinRxInterval, BfdCfgSession.MIN_RX_INT, changed));
        mo.setDetectMulti(integer(asn.poiDetectMult, BfdCfgSession.DETECT_MULTI, changed));
        mo.setTosExp(integer(asn.poiTosExp, BfdCfgSession.TOS_EXP, changed));
        mo.setWtrTimerInt(integer(asn.poiWtr, BfdCfgSession.WTR_TIMER_INT, changed));
        if (null != asn.poisProcessIf)
        {
            // 1 processes the interface, 3 the sub-interface, 2 neither
            mo.setPis(1 == asn.poisProcessIf.value);
            // Value 1 sets only pis, 3 sets only pisSubIf, and any other value clears both. Both
            // names are noted either way.
            mo.setPisSubIf(3 == asn.poisProcessIf.value);
            changed.add(BfdCfgSession.PIS);
            changed.add(BfdCfgSession.PIS_SUB_IF);
        }
        if (null != asn.poisProcessPst)
        {
            mo.setProcessPst(1 == asn.poisProcessPst.value);
            changed.add(BfdCfgSession.PROCESS_PST);
        }

        // Changes are recorded only for a modify that carries at least one present attribute.
        if (EOperationType.MODIFY.equals(context.getOperType()) && !changed.isEmpty())
        {
            context.getTransactionContext().addChangeRecord(BfdCfgSession.class).addModify(mo, changed);
        }
    }

    private void decodeDetectObj(AsnEmlBfdBfdInfo asn, BfdCfgSession mo, List<String> changed)
    {
        String detectObj = AsnUtil.strValue(asn.strDetectObj);
        // Limit -1 keeps trailing empty fields so indexes stay aligned. For example, "1\nA\nB\n"
        // gives four parts, the last one empty, and part returns null for it.
        String[] parts = (null == detectObj) ? new String[0] : detectObj.split("\n", -1);
        int bindType = (null == asn.iBindServiceType) ? -1 : asn.iBindServiceType.value;
        // A missing bind type becomes -1 and is handled like any value other than 1 or 3.
        if (1 == bindType)
        {
            mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.IP);
            mo.setOutIfName(part(parts, 1));
            mo.setPeerIp(part(parts, 2));
            mo.setSrcAddr(part(parts, 3));
            changed.add(BfdCfgSession.PEER_IP);
            changed.add(BfdCfgSession.OUT_IF_NAME);
            changed.add(BfdCfgSession.SRC_ADDR);
        }
        else if (3 == bindType)
        {
            mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.VLL_PW);
            mo.setOutIfName(part(parts, 1));
            // Field 2 is the PW role; only "2" marks the secondary PW.
            mo.setPwSecondary("2".equals(part(parts, 2)));
            mo.setRemotePeer(part(parts, 3));
            mo.setProcSlotId(part(parts, 4));
            mo.setIsSetTrackIf("1".equals(part(parts, 5)));
            mo.setTrackIfName(part(parts, 6));
            String ttl = part(parts, 10);
            // Fields 7 to 9 are skipped. TTL and VC ID are parsed only when present, and a
            // non-numeric field throws NumberFormatException out of decode.
            mo.setPwTtl(null == ttl ? null : Integer.valueOf(ttl));
            String vcId = part(parts, 11);
            mo.setVcId(null == vcId ? null : new BigInteger(vcId));
            changed.add(BfdCfgSession.OUT_IF_NAME);
            changed.add(BfdCfgSession.PW_SECONDARY);
            changed.add(BfdCfgSession.REMOTE_PEER);
            changed.add(BfdCfgSession.PROC_SLOT_ID);
            changed.add(BfdCfgSession.IS_SET_TRACK_IF);
            changed.add(BfdCfgSession.TRACK_IF_NAME);
            changed.add(BfdCfgSession.PW_TTL);
            changed.add(BfdCfgSession.VC_ID);
        }
        else
        {
            // Other bind types only log. The link fields keep their previous values and none is
            // noted as changed.
            getLogger().debug("detect object of bind service type {} not decoded", bindType);
        }
    }

    /**
     * The part at index, null where it is missing, empty, "--" or -1.
     */
    private static String part(String[] parts, int index)
    {
        // An index past the end counts as missing, so a short text yields nulls instead of an
        // exception; a two-field text gives null for index 3.
        if (index >= parts.length || parts[index].isEmpty() || "--".equals(parts[index])
            || "-1".equals(parts[index]))
        {
            return null;
        }
        return parts[index];
    }

    private static Integer integer(BigInteger value, String attrName, List<String> changed)
    {
        if (null == value)
        {
            return null;
        }
        changed.add(attrName);
        // intValue keeps only the low 32 bits, so a value above Integer.MAX_VALUE wraps instead of
        // failing.
        return value.intValue();
    }

    /**
     * AsnEmlBfdBfdInfo encoder: the session's key (QueryBfdInfoTask writes the query answers).
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, AsnEmlBfdBfdInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // Without a device ID nothing is written, and the record keeps what it held.
        if (null != asn && null != mo && null != mo.getDevID())
        {
            asn.iDevID = BigInteger.valueOf(mo.getDevID());
            asn.postrName = getBytes(mo.getSessName());
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<AsnEmlBfdBfdInfo> getAsnClass()
    {
        return AsnEmlBfdBfdInfo.class;
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getMoClass()
     */
    @Override
    public Class<BfdCfgSession> getMoClass()
    {
        return BfdCfgSession.class;
    }
}
