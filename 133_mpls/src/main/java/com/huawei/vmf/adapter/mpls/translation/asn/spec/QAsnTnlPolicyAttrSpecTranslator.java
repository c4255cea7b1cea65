/*
 * Translates the tunnel-selection part of a tunnel policy between the ASN attribute record and the
 * TunnelPolicy MO, in both directions. Decoding first classifies the policy by which ASN list is
 * populated. It then maps selectSequence onto one of four named orders (tnlTypeSeq plus the first
 * two selTnlType slots), or, failing that, copies each raw code into selTnlType1 to 7 by position.
 * Encoding reverses this, preferring tnlTypeSeq, then the slot values, and finally a single LSP
 * entry. Both directions compare against the integer codes held in TNL_TYPE_SEQUENCE.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy.SEL_TNL_TYPE1_ENUM;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy.SEL_TNL_TYPE2_ENUM;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy.TNL_POLICY_TYPE_ENUM;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy.TNL_TYPE_SEQ_ENUM;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTnlPolicyAttrTranslator;

import org.springframework.util.CollectionUtils;

public class QAsnTnlPolicyAttrSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnTnlPolicyAttrTranslator> {

    /**
     * Bindings win when both lists are non-empty. A null list counts as empty, so an ASN with
     * neither list gets INVALID rather than staying unset.
     */
    public void decodeKeyProperties(QAsnTnlPolicyAttr asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException {
        // 根据ASN中存在的是bindings还是selectSequence确定策略类型
        if (!CollectionUtils.isEmpty(asn.bindings)) {
            mo.setTnlPolicyType(TNL_POLICY_TYPE_ENUM.TNL_BINDING);
        } else if (!CollectionUtils.isEmpty(asn.selectSequence)) {
            mo.setTnlPolicyType(TNL_POLICY_TYPE_ENUM.TNL_SELECT_SEQ);
        } else {
            mo.setTnlPolicyType(TNL_POLICY_TYPE_ENUM.INVALID);
        }
    }

    public void decodeQAsnTnlPolicyAttrSpecKeys(QAsnTnlPolicyAttr asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * 将selectSequence转换为MO
     * 
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    public void decodeSelectSequence(QAsnTnlPolicyAttr asn, TunnelPolicy mo, IAsnTranslationContext context)
        throws VMFException {
        if (CollectionUtils.isEmpty(asn.selectSequence)) { // ASN表中该值可以不下发
            return;
        }
        // Only exact one- or two-element sequences of the codes 1 (CR LSP) and 2 (LSP) set
        // tnlTypeSeq. For example, [2] gives LSP with slot 2 INVAILD, and [1,2] gives CR_LSP_LSP
        // with slot 1 CR_LSP and slot 2 LSP.
        if (asn.selectSequence.size() == 1) { // 指定使用哪种类型tunnel，如1(CR LSP)
            if (TNL_TYPE_SEQUENCE.LSP == (Integer) asn.selectSequence.get(0)) {
                mo.setTnlTypeSeq(TNL_TYPE_SEQ_ENUM.LSP);
                mo.setSelTnlType1(SEL_TNL_TYPE1_ENUM.LSP);
                mo.setSelTnlType2(SEL_TNL_TYPE2_ENUM.INVAILD);
            } else if (TNL_TYPE_SEQUENCE.CR_LSP == (Integer) asn.selectSequence.get(0)) {
                mo.setTnlTypeSeq(TNL_TYPE_SEQ_ENUM.CR_LSP);
                mo.setSelTnlType1(SEL_TNL_TYPE1_ENUM.CR_LSP);
                mo.setSelTnlType2(SEL_TNL_TYPE2_ENUM.INVAILD);
            }
        } else if (asn.selectSequence.size() == 2) { // 指定使用两种类型的tunnel，如[1,2]表示建立[CR LSP,LSP]

            if (TNL_TYPE_SEQUENCE.LSP == (Integer) asn.selectSequence.get(0)
                && TNL_TYPE_SEQUENCE.CR_LSP == (Integer) asn.selectSequence.get(1)) {
                mo.setTnlTypeSeq(TNL_TYPE_SEQ_ENUM.LSP_CR_LSP);
                mo.setSelTnlType1(SEL_TNL_TYPE1_ENUM.LSP);
                mo.setSelTnlType2(SEL_TNL_TYPE2_ENUM.CR_LSP);
            } else if (TNL_TYPE_SEQUENCE.CR_LSP == (Integer) asn.selectSequence.get(0)
                && TNL_TYPE_SEQUENCE.LSP == (Integer) asn.selectSequence.get(1)) {
                mo.setTnlTypeSeq(TNL_TYPE_SEQ_ENUM.CR_LSP_LSP);
                mo.setSelTnlType1(SEL_TNL_TYPE1_ENUM.CR_LSP);
                mo.setSelTnlType2(SEL_TNL_TYPE2_ENUM.LSP);
            }

        }

        // 当selectSequence不为标准的1或2个时，只能用循环遍历依次填充MO
        if (null == mo.getTnlTypeSeq()) {
            for (int realIndex = 1; realIndex <= asn.selectSequence.size(); realIndex++) {
                this.setMoSelTnlType(realIndex, (Integer) asn.selectSequence.get(realIndex - 1), mo);
            }
        }
    }

    private void setMoSelTnlType(int selTnlTypeNo, Integer selTnlType, TunnelPolicy mo) {
        switch (selTnlTypeNo) {
            case 1:
                mo.setSelTnlType1(selTnlType);
                break;
            case 2:
                mo.setSelTnlType2(selTnlType);
                break;
            case 3:
                mo.setSelTnlType3(selTnlType);
                break;
            case 4:
                mo.setSelTnlType4(selTnlType);
                break;
            case 5:
                mo.setSelTnlType5(selTnlType);
                break;
            case 6:
                mo.setSelTnlType6(selTnlType);
                break;
            case 7:
                mo.setSelTnlType7(selTnlType);
                break;
            // Positions past seven only log here, so an eighth or later code in the ASN sequence
            // is dropped from the MO.
            default:
                getLogger().info("Unknown tunnel type.");
                break;
        }
    }

    /**
     * Appends the non-null values of slots 1 and 2 as they stand, then slots 3 to 7, so the ASN
     * order follows slot order with gaps closed up. It is called only when the LSP/CR LSP mapping
     * of the first two slots added nothing.
     */
    private void setAsnSelectSequence(TunnelPolicy mo, QAsnTnlPolicyAttr asn) {
        if (null != mo.getSelTnlType1()) {
            asn.selectSequence.add(mo.getSelTnlType1());
        }
        if (null != mo.getSelTnlType2()) {
            asn.selectSequence.add(mo.getSelTnlType2());
        }
        setAsnSelectSequenceFrom3(mo, asn);
    }

    /**
     * Appends selTnlType3..7 in slot order and skips null slots.
     */
    private void setAsnSelectSequenceFrom3(TunnelPolicy mo, QAsnTnlPolicyAttr asn) {
        if (null != mo.getSelTnlType3()) {
            asn.selectSequence.add(mo.getSelTnlType3());
        }
        if (null != mo.getSelTnlType4()) {
            asn.selectSequence.add(mo.getSelTnlType4());
        }
        if (null != mo.getSelTnlType5()) {
            asn.selectSequence.add(mo.getSelTnlType5());
        }
        if (null != mo.getSelTnlType6()) {
            asn.selectSequence.add(mo.getSelTnlType6());
        }
        if (null != mo.getSelTnlType7()) {
            asn.selectSequence.add(mo.getSelTnlType7());
        }
    }

    public void encodeKeyProperties(TunnelPolicy mo, QAsnTnlPolicyAttr asn, IAsnTranslationContext context)
        throws VMFException {


    }

    public void encodeSelectSequence(TunnelPolicy mo, QAsnTnlPolicyAttr asn, IAsnTranslationContext context)
        throws VMFException {

        // A null list is created so the adds and isEmpty checks below have a list to work on. An
        // existing list is appended to, not cleared.
        if (asn.selectSequence == null) {
            asn.selectSequence = new QAsnTinyIntList();
        }
        // 按tnlTypeSeq填充selectSequence，未设置tnlTypeSeq时按selTnlType1~7填充
        if (TNL_TYPE_SEQ_ENUM.LSP.equals(mo.getTnlTypeSeq())) {
            asn.selectSequence.add(TNL_TYPE_SEQUENCE.LSP);
        } else if (TNL_TYPE_SEQ_ENUM.CR_LSP.equals(mo.getTnlTypeSeq())) {
            asn.selectSequence.add(TNL_TYPE_SEQUENCE.CR_LSP);
        } else if (TNL_TYPE_SEQ_ENUM.LSP_CR_LSP.equals(mo.getTnlTypeSeq())) {
            asn.selectSequence.add(TNL_TYPE_SEQUENCE.LSP);
            asn.selectSequence.add(TNL_TYPE_SEQUENCE.CR_LSP);
        } else if (TNL_TYPE_SEQ_ENUM.CR_LSP_LSP.equals(mo.getTnlTypeSeq())) {
            asn.selectSequence.add(TNL_TYPE_SEQUENCE.CR_LSP);
            asn.selectSequence.add(TNL_TYPE_SEQUENCE.LSP);
        } else if (mo.getTnlTypeSeq() == null) {

            // 下标(Type_X)从1开始到7
            // 当不存在tunnelTypeSeq时，通过SelectTunnelType[1-7]进行转换
            if (SEL_TNL_TYPE1_ENUM.LSP.equals(mo.getSelTnlType1())) {
                asn.selectSequence.add(TNL_TYPE_SEQUENCE.LSP);
            } else if (SEL_TNL_TYPE1_ENUM.CR_LSP.equals(mo.getSelTnlType1())) {
                asn.selectSequence.add(TNL_TYPE_SEQUENCE.CR_LSP);
            }

            if (SEL_TNL_TYPE2_ENUM.LSP.equals(mo.getSelTnlType2())) {
                asn.selectSequence.add(TNL_TYPE_SEQUENCE.LSP);
            } else if (SEL_TNL_TYPE2_ENUM.CR_LSP.equals(mo.getSelTnlType2())) {
                asn.selectSequence.add(TNL_TYPE_SEQUENCE.CR_LSP);
            }

            // 前两个类型都不是LSP/CR LSP时，按selTnlType1~7的原值填充，仍为空则缺省为LSP
            if (asn.selectSequence.isEmpty()) {
                // Example: slot 1 = 6 with slot 2 null matches neither mapping, so all slots are
                // copied raw, giving [6]. With slot 1 = CR_LSP, slot 2 = 6 and slot 3 = 6, the
                // mapping gives [1], and only slots 3 to 7 are appended, giving [1,6]; the 6 in
                // slot 2 is not written.
                this.setAsnSelectSequence(mo, asn);
            } else {
                this.setAsnSelectSequenceFrom3(mo, asn);
            }
            if (asn.selectSequence.isEmpty()) {
                // Reached when all seven slots are null, giving [2].
                asn.selectSequence.add(TNL_TYPE_SEQUENCE.LSP);
            }
        }
    }

    /**
     * Integer codes carried in the ASN selectSequence; decode matches incoming elements against
     * them and encode writes them. The decode comment's example, where [1,2] means CR LSP then
     * LSP, agrees with CR_LSP = 1 and LSP = 2.
     */
    private static class TNL_TYPE_SEQUENCE {

        public static final int CR_LSP = 1;

        private static final int LSP = 2;

        private static final int BGP = 5;

        private static final int SRBE_LSP = 6;
    }

}
