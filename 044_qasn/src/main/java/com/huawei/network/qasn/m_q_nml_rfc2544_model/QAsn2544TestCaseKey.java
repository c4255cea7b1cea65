/*
 * Holds an optional test number and an optional test case index, and converts them to and from an
 * encoded sequence through the Encoder and Decoder. Each field is written only when non-null and
 * read only when present. serialize and deserialize must visit the fields in the same order with
 * the same tags, (2, 0) for poTestNo then (2, 1) for poTestCaseKey, or the two sides fall out of
 * step. print renders the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 测试用例
 */
public class QAsn2544TestCaseKey implements FStruct {
    // 测试编号
    public Integer poTestNo = null;

    // 测试用例索引
    public QAsnUniResID poTestCaseKey = null;

    public QAsn2544TestCaseKey() {       
    }

    /**
     * Copies field by field, and a null field in arg stays null here. poTestCaseKey goes through
     * the QAsnUniResID copy constructor instead of sharing arg's object.
     */
    public QAsn2544TestCaseKey(QAsn2544TestCaseKey arg) {      
        if (arg.poTestNo != null) {
            this.poTestNo = arg.poTestNo;
        }
        if (arg.poTestCaseKey != null) {
            this.poTestCaseKey = new QAsnUniResID(arg.poTestCaseKey);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned opens the sequence and must be passed to finishedBy at the end to
        // close it.
        int seq_nr = enc.serializeSequence();

        if (poTestNo != null) {
            // The implicit tag applies only to the next value written, so it is set right before
            // each optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poTestNo.intValue()));
        }

        if (poTestCaseKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poTestCaseKey.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a null from deserializeInteger leaves 0 rather than null. A
            // field whose tag is reported optional is left untouched, so a reused object keeps its
            // earlier value there.
            poTestNo = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poTestNo = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poTestCaseKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poTestCaseKey.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {       
        os.println("{ -- SEQUENCE --");

        if (poTestNo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTestNo = ");
            os.print(poTestNo.toString());
            os.println(',');
        }

        if (poTestCaseKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTestCaseKey = ");
            poTestCaseKey.print(os, indent + 2);
            os.println();
        }

        // The closing brace sits at the caller's indent while fields sit two spaces deeper; for
        // example, indent 2 puts fields at column 4 and the brace at column 2. No newline follows,
        // so the caller ends the line.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {       
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
