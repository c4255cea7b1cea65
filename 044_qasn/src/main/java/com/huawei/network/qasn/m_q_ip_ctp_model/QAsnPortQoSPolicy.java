/*
 * Describes a port's QoS settings as an ASN.1 SEQUENCE of three mandatory members, portIndex and
 * two policy lists, followed by seven optional ones. serialize writes the mandatory members first
 * and then each non-null optional member under its own tag, (2, 0) through (2, 6). deserialize
 * reads them back in the same order and fills an optional member only when the decoder reports its
 * tag as next. Nested members encode, decode, copy and print themselves through their own methods.
 * print and toString produce an indented dump that lists only the optional members that are set.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortQoSPolicy implements FStruct {

    // ASN.1 SEQUENCE-Member: portIndex
    public com.huawei.network.qasn.m_q_common.QAsnUniResID portIndex;
    // ASN.1 SEQUENCE-Member: qosPolicyList
    public com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList qosPolicyList;
    // ASN.1 SEQUENCE-Member: qosEgressPolicyList
    public com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList qosEgressPolicyList;
    // ASN.1 SEQUENCE-Member: poQosCarIngress
    public com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar poQosCarIngress;
    // ASN.1 SEQUENCE-Member: poQosCarEgress
    public com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar poQosCarEgress;
    // ASN.1 SEQUENCE-Member: poDiffServMode
    public com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode poDiffServMode;
    // ASN.1 SEQUENCE-Member: poFlowInfo
    public com.huawei.network.qasn.m_q_ip_ctp_model.QAsnuTFlowSimpleInfo poFlowInfo;
    // ASN.1 SEQUENCE-Member: poExAttrList
    public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList;
    // ASN.1 SEQUENCE-Member: poOperMask
    public java.math.BigInteger poOperMask;
    // ASN.1 SEQUENCE-Member: poOperResult
    public com.huawei.network.qasn.m_q_common.QAsnSingleReturn poOperResult;

    /**
     * Only the three mandatory members get objects. The seven optional ones start null, and that
     * null is what serialize and print test to skip them.
     */
    public QAsnPortQoSPolicy() {
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
        // ASN.1 SEQUENCE-Member: qosPolicyList
        this.qosPolicyList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList();
        // ASN.1 SEQUENCE-Member: qosEgressPolicyList
        this.qosEgressPolicyList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList();
        // ASN.1 SEQUENCE-Member: poQosCarIngress
        this.poQosCarIngress = null;
        // ASN.1 SEQUENCE-Member: poQosCarEgress
        this.poQosCarEgress = null;
        // ASN.1 SEQUENCE-Member: poDiffServMode
        this.poDiffServMode = null;
        // ASN.1 SEQUENCE-Member: poFlowInfo
        this.poFlowInfo = null;
        // ASN.1 SEQUENCE-Member: poExAttrList
        this.poExAttrList = null;
        // ASN.1 SEQUENCE-Member: poOperMask
        this.poOperMask = null;
        // ASN.1 SEQUENCE-Member: poOperResult
        this.poOperResult = null;
    }

    /**
     * Mandatory members go through their own copy constructors. Each optional member is copied
     * only when arg's is non-null; otherwise it keeps Java's default null, because this
     * constructor does not call the no-argument one.
     */
    public QAsnPortQoSPolicy(final QAsnPortQoSPolicy arg) {
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.portIndex);
        // ASN.1 SEQUENCE-Member: qosPolicyList
        this.qosPolicyList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList(arg.qosPolicyList);
        // ASN.1 SEQUENCE-Member: qosEgressPolicyList
        this.qosEgressPolicyList = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList(arg.qosEgressPolicyList);
        // ASN.1 SEQUENCE-Member: poQosCarIngress
        if (arg.poQosCarIngress != null) {
            this.poQosCarIngress = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar(arg.poQosCarIngress);
        }
        // ASN.1 SEQUENCE-Member: poQosCarEgress
        if (arg.poQosCarEgress != null) {
            this.poQosCarEgress = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar(arg.poQosCarEgress);
        }
        // ASN.1 SEQUENCE-Member: poDiffServMode
        if (arg.poDiffServMode != null) {
            this.poDiffServMode = new com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode(arg.poDiffServMode);
        }
        // ASN.1 SEQUENCE-Member: poFlowInfo
        if (arg.poFlowInfo != null) {
            this.poFlowInfo = new com.huawei.network.qasn.m_q_ip_ctp_model.QAsnuTFlowSimpleInfo(arg.poFlowInfo);
        }
        // ASN.1 SEQUENCE-Member: poExAttrList
        if (arg.poExAttrList != null) {
            this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
        }
        // ASN.1 SEQUENCE-Member: poOperMask
        if (arg.poOperMask != null) {
            // BigInteger is immutable, so sharing arg's value keeps the two objects independent.
            this.poOperMask = arg.poOperMask;
        }
        // ASN.1 SEQUENCE-Member: poOperResult
        if (arg.poOperResult != null) {
            this.poOperResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.poOperResult);
        }
    }

    /**
     * With all optionals null, the output is a SEQUENCE of just portIndex and the two lists. With
     * only poOperMask set, one tagged integer under (2, 5) follows them. The order of the members
     * here must match the order deserialize reads them in.
     */
    public void serialize(final Encoder enc)
    throws FStruException {
        // ASN.1 SEQUENCE-Begin
        int seq_nr = enc.serializeSequence();
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex.serialize(enc);
        // ASN.1 SEQUENCE-Member: qosPolicyList
        this.qosPolicyList.serialize(enc);
        // ASN.1 SEQUENCE-Member: qosEgressPolicyList
        this.qosEgressPolicyList.serialize(enc);
        // ASN.1 SEQUENCE-Member: poQosCarIngress
        if (this.poQosCarIngress != null) {
            // The implicit tag is set directly before the member's own serialize call, and
            // deserialize uses the same (2, n) pair for the same member, so renumbering one side
            // alone breaks decoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poQosCarIngress.serialize(enc);
        }
        // ASN.1 SEQUENCE-Member: poQosCarEgress
        if (this.poQosCarEgress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poQosCarEgress.serialize(enc);
        }
        // ASN.1 SEQUENCE-Member: poDiffServMode
        if (this.poDiffServMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poDiffServMode.serialize(enc);
        }
        // ASN.1 SEQUENCE-Member: poFlowInfo
        if (this.poFlowInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poFlowInfo.serialize(enc);
        }
        // ASN.1 SEQUENCE-Member: poExAttrList
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poExAttrList.serialize(enc);
        }
        // ASN.1 SEQUENCE-Member: poOperMask
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            // The mask is written as a full BigInteger, so unlike int members elsewhere it is not
            // narrowed to 32 bits.
            enc.serializeInteger(this.poOperMask);
        }
        // ASN.1 SEQUENCE-Member: poOperResult
        if (this.poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.poOperResult.serialize(enc);
        }
        // Closes the SEQUENCE by handing back the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Mandatory members decode into the objects the constructor created, so an instance whose
     * mandatory fields were set to null throws NullPointerException here. Each optional member is
     * skipped when isNextOptional returns true for its tag, leaving the field unchanged, which is
     * null on a fresh object.
     */
    public void deserialize(final Decoder dec)
    throws FStruException {
        // ASN.1 SEQUENCE-Begin
        int seq_nr = dec.deserializeSequence();
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex.deserialize(dec);
        // ASN.1 SEQUENCE-Member: qosPolicyList
        this.qosPolicyList.deserialize(dec);
        // ASN.1 SEQUENCE-Member: qosEgressPolicyList
        this.qosEgressPolicyList.deserialize(dec);
        // ASN.1 SEQUENCE-Member: poQosCarIngress
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new object is built for each optional member that is present, so decoding into a
            // reused instance replaces that member rather than merging into the old one.
            this.poQosCarIngress = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poQosCarIngress.deserialize(dec);
        }
        // ASN.1 SEQUENCE-Member: poQosCarEgress
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poQosCarEgress = new com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poQosCarEgress.deserialize(dec);
        }
        // ASN.1 SEQUENCE-Member: poDiffServMode
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poDiffServMode = new com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poDiffServMode.deserialize(dec);
        }
        // ASN.1 SEQUENCE-Member: poFlowInfo
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poFlowInfo = new com.huawei.network.qasn.m_q_ip_ctp_model.QAsnuTFlowSimpleInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poFlowInfo.deserialize(dec);
        }
        // ASN.1 SEQUENCE-Member: poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poExAttrList.deserialize(dec);
        }
        // ASN.1 SEQUENCE-Member: poOperMask
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            // No object is preallocated for the mask; the decoder's BigInteger is stored as it
            // comes, null included.
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poOperMask = dec.deserializeInteger();
        }
        // ASN.1 SEQUENCE-Member: poOperResult
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poOperResult = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poOperResult.deserialize(dec);
        }
        // Ends the SEQUENCE opened at the start of deserialize, using the same number it returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Each member line starts at indent + 2 spaces, and nested members are printed with indent + 2
     * so their own closing brace lines up under their label; with indent 4, labels sit at column
     * 6.
     */
    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        // ASN.1 SEQUENCE-Member: portIndex
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        this.portIndex.print(os, indent + 2);
        os.println(',');
        // ASN.1 SEQUENCE-Member: qosPolicyList
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("qosPolicyList = ");
        this.qosPolicyList.print(os, indent + 2);
        os.println(',');
        // ASN.1 SEQUENCE-Member: qosEgressPolicyList
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("qosEgressPolicyList = ");
        this.qosEgressPolicyList.print(os, indent + 2);
        os.println(',');
        // ASN.1 SEQUENCE-Member: poQosCarIngress
        if (this.poQosCarIngress != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poQosCarIngress = ");
            this.poQosCarIngress.print(os, indent + 2);
            os.println(',');
        }
        // ASN.1 SEQUENCE-Member: poQosCarEgress
        if (this.poQosCarEgress != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poQosCarEgress = ");
            this.poQosCarEgress.print(os, indent + 2);
            os.println(',');
        }
        // ASN.1 SEQUENCE-Member: poDiffServMode
        if (this.poDiffServMode != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poDiffServMode = ");
            this.poDiffServMode.print(os, indent + 2);
            os.println(',');
        }
        // ASN.1 SEQUENCE-Member: poFlowInfo
        if (this.poFlowInfo != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poFlowInfo = ");
            this.poFlowInfo.print(os, indent + 2);
            os.println(',');
        }
        // ASN.1 SEQUENCE-Member: poExAttrList
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        // ASN.1 SEQUENCE-Member: poOperMask
        if (this.poOperMask != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            // BigInteger.toString prints the mask in decimal, so a mask of 255 shows as 255.
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        // ASN.1 SEQUENCE-Member: poOperResult
        if (this.poOperResult != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            this.poOperResult.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace, so an enclosing print decides what comes next,
        // such as a comma.
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Builds the text by running print with indent 0 into an in-memory stream, which is closed
     * before its bytes are turned into a string.
     */
    @Override
    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
