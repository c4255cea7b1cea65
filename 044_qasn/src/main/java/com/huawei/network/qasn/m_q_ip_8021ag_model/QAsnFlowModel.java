/*
 * Holds a resource ID, two required integers and two optional nested parts, and converts the
 * record to and from the fstru encoding and to a readable text form. serialize writes one sequence
 * whose members follow field order. Each optional part is written only when non-null, under its
 * own implicit tag. deserialize must read the members back in exactly that order and uses the same
 * tags to tell which optional parts are present. print passes a growing indent down to the nested
 * parts, and toString captures print's text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlowModel implements FStruct {

    public QAsnUniResID resID;
    public int testRole;
    public int iStatus;
    /**
     * A null optional part means absent, and serialize and print both skip it.
     */
    public /* OPTIONAL */ QAsnSingleReturn poReturn;
    public /* OPTIONAL */ QAsnNVSList poExAttrList;

    /**
     * The integers start at -1, and deserialize keeps that value when the decoder returns null for
     * them.
     */
    public QAsnFlowModel() {
        this.resID = new QAsnUniResID();
        this.testRole = -1;
        this.iStatus = -1;
        this.poReturn = null;
        this.poExAttrList = null;
    }

    /**
     * Copies resID and each non-null optional part through their own copy constructors; a null
     * optional part stays null.
     */
    public QAsnFlowModel(final QAsnFlowModel arg) {
        this.resID = new QAsnUniResID(arg.resID);
        this.testRole = arg.testRole;
        this.iStatus = arg.iStatus;
        if (arg.poReturn != null) {
            this.poReturn = new QAsnSingleReturn(arg.poReturn);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy after the last member so the
        // encoder can close this sequence.
        int seq_nr = enc.serializeSequence();
        this.resID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.testRole));
        enc.serializeInteger(BigInteger.valueOf(this.iStatus));
        if (this.poReturn != null) {
            // The implicit tag is set just before the nested write so that it applies to that
            // part; the tags (2, 0) and (2, 1) must match the ones deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poReturn.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.resID.deserialize(dec);
        // A null result leaves testRole at its prior value, which is -1 on a fresh object;
        // intValue keeps only the low 32 bits of a number outside int range.
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            this.testRole = bi.intValue();
        }

        bi = dec.deserializeInteger();

        if (null != bi) {
            this.iStatus = bi.intValue();
        }

        // The part is decoded only when isNextOptional reports false for its tag, and a fresh
        // object is built to receive it; otherwise the field keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poReturn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The caller prints any prefix before the opening brace, so the header line gets no indent.
     * Field lines use indent + 2 spaces and the closing brace uses indent; with indent 2, fields
     * start after 4 spaces and the brace after 2.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("resID = ");
        this.resID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("testRole = ");
        os.print(this.testRole);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iStatus = ");
        os.print(this.iStatus);
        os.println(',');
        if (this.poReturn != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poReturn = ");
            this.poReturn.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print output at indent 0 into memory and decodes it with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
