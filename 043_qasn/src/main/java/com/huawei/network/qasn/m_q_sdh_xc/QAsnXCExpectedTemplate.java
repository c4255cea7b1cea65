/*
 * Carries four optional column values and encodes them as an ASN.1-style SEQUENCE in which each
 * present field gets its own implicit tag, built by buildTag(2, n) with n from 0 to 3 in field
 * order. serialize skips null fields. deserialize probes each tag in the same order with
 * isNextOptional and creates and reads a field only when it is present, so an absent field stays
 * null on a fresh object. The copy constructor, print and toString handle the same four fields
 * with the same null checks.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCExpectedTemplate implements FStruct {
    /**
     * All four fields default to null, and a null field is left out by serialize and by print.
     */
    public com.huawei.network.qasn.m_q_common.QAsnColumn srcPGType = null;
    public com.huawei.network.qasn.m_q_common.QAsnColumn snkPGType = null;
    public com.huawei.network.qasn.m_q_common.QAsnColumn nExAttrList = null;
    public com.huawei.network.qasn.m_q_common.QAsnColumn errCode = null;


    public QAsnXCExpectedTemplate() {    }

    /**
     * Each non-null field gets a new QAsnColumn built from arg's through its copy constructor, and
     * null fields stay null; arg itself must not be null.
     */
    public QAsnXCExpectedTemplate(QAsnXCExpectedTemplate arg) {
        if (arg.srcPGType != null) srcPGType = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.srcPGType);
        if (arg.snkPGType != null) snkPGType = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.snkPGType);
        if (arg.nExAttrList != null) nExAttrList = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.nExAttrList);
        if (arg.errCode != null) errCode = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        if (srcPGType != null) {
            // setNextImplicit sets the tag for the value written next, so it must come directly
            // before that field's serialize. The tag numbers must match the ones deserialize
            // checks, or a round trip loses or misplaces fields.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            srcPGType.serialize(enc);
        }

        if (snkPGType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            snkPGType.serialize(enc);
        }

        if (nExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            nExAttrList.serialize(enc);
        }

        if (errCode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            errCode.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Fields are probed in encoding order. When isNextOptional returns true for a tag, the
        // field is left as it was and the next tag is tried, so on a reused object a field absent
        // from the input keeps its old value.
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
            srcPGType = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            // The same tag is passed to the decoder so the column is read under the tag it was
            // written with.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            srcPGType.deserialize(dec);
        }

        if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
            snkPGType = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            snkPGType.deserialize(dec);
        }

        if (false == dec.isNextOptional(Decoder.buildTag(2, 2))) {
            nExAttrList = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            nExAttrList.deserialize(dec);
        }

        if (false == dec.isNextOptional(Decoder.buildTag(2, 3))) {
            errCode = new com.huawei.network.qasn.m_q_common.QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            errCode.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // Only non-null fields are printed, each on its own indented line, and every field except
        // errCode ends with a comma.
        if (null != srcPGType) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("srcPGType = ");
            srcPGType.print(os, indent+2);
            os.println(',');
        }

        if (null != snkPGType) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("snkPGType = ");
            snkPGType.print(os, indent+2);
            os.println(',');
        }

        if (null != nExAttrList) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("nExAttrList = ");
            nExAttrList.print(os, indent+2);
            os.println(',');
        }

        if (null != errCode) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("errCode = ");
            errCode.print(os, indent+2);
            os.println();
        }

        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps); ps.close();
        return baos.toString();
    }

}
