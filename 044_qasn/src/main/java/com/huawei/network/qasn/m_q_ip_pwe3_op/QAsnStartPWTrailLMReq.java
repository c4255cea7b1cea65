/*
 * Bundles a resource key, a QAsnTPOamLMPara parameter block, a user ID and an optional integer
 * testSource into one sequence for an Encoder or Decoder. The three required fields are always
 * coded first and in a fixed order; testSource follows only when present, under an implicit tag
 * built from (2, 0). deserialize reads the fields back in exactly the order serialize writes them,
 * so any change to one method needs the same change in the other. print writes a nested text form
 * that toString turns into a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLMPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartPWTrailLMReq implements FStruct {

    public QAsnUniResID trailKey;
    public QAsnTPOamLMPara para;
    /**
     * Starts at -1 and is overwritten by deserialize only when the decoder yields an integer.
     */
    public int iUserID;
    public Integer testSource; // OPTIONAL

    public QAsnStartPWTrailLMReq() {
        trailKey = new QAsnUniResID();
        para = new QAsnTPOamLMPara();
        iUserID = -1;
        testSource = null;
    }

    /**
     * The nested key and parameter block get new instances through their copy constructors; the
     * Integer is immutable, so its reference is reused.
     */
    public QAsnStartPWTrailLMReq(QAsnStartPWTrailLMReq arg) {
        trailKey = new QAsnUniResID(arg.trailKey);
        para = new QAsnTPOamLMPara(arg.para);
        iUserID = arg.iUserID;
        if (arg.testSource != null) {
            testSource = arg.testSource;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        trailKey.serialize(enc);
        para.serialize(enc);
        // iUserID is always written, even at its -1 default, because it has no optional tag.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (testSource != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(testSource));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        trailKey.deserialize(dec);
        para.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            iUserID = bi.intValue();
        }
        // When isNextOptional reports false for tag (2, 0), the field is taken as present and
        // read; otherwise testSource keeps its prior value, which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            testSource = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            // intValue keeps the low 32 bits, so 4294967295 (2^32 - 1) on the wire reads back as
            // -1.
            if (null != bi1) {
                testSource = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("trailKey = ");
        trailKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("para = ");
        para.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (testSource != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("testSource = ");
            os.print(testSource.toString());
            os.println();
        }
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
