/*
 * Identifies a test case by an optional number and an optional resource key, written under tags 0
 * and 1 inside a sequence. With both fields null, the sequence is encoded empty. deserialize
 * leaves a field unassigned, so null on a fresh instance, when its tag is not next.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564TestCaseKey implements FStruct {
    public Integer poTestNo;
    public QAsnUniResID poTestCaseKey;

    public QAsnY1564TestCaseKey() {
        this.poTestNo = null;
        this.poTestCaseKey = null;
    }

    /**
     * Copy constructor: poTestNo is shared as an immutable Integer, poTestCaseKey is rebuilt
     * through its copy constructor, and null stays null.
     */
    public QAsnY1564TestCaseKey(QAsnY1564TestCaseKey arg) {
        this.poTestNo = null;
        this.poTestCaseKey = null;
        if (arg.poTestNo != null) {
            this.poTestNo = arg.poTestNo;
        }

        if (arg.poTestCaseKey != null) {
            this.poTestCaseKey = new QAsnUniResID(arg.poTestCaseKey);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (this.poTestNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf((long)this.poTestNo));
        }

        if (this.poTestCaseKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poTestCaseKey.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Tag 0 must be checked before tag 1, matching the order serialize writes them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a null integer from the decoder still leaves the field non-null.
            this.poTestNo = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poTestNo = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poTestCaseKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poTestCaseKey.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Every field here is optional, so the block may be just the header and the closing brace.
     * poTestNo's line keeps its comma even when poTestCaseKey is absent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        if (this.poTestNo != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTestNo = ");
            os.print(this.poTestNo.toString());
            os.println(',');
        }

        if (this.poTestCaseKey != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTestCaseKey = ");
            this.poTestCaseKey.print(os, indent + 2);
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
