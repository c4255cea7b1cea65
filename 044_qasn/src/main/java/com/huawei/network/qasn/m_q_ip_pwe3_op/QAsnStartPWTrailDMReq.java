/*
 * Holds a request made of a resource key, a QAsnTPOamDMPara parameter block, a user ID and an
 * optional integer testSource, and moves it to and from an Encoder or Decoder as one sequence.
 * serialize and deserialize visit the fields in the same fixed order, so the two must change
 * together whenever a field is added or moved. The optional field is written only when non-null
 * and carries an implicit tag built from (2, 0), which deserialize checks before reading it. print
 * renders a nested text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamDMPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartPWTrailDMReq implements FStruct {

    public QAsnUniResID trailKey;
    public QAsnTPOamDMPara para;
    /**
     * Defaults to -1 in the no-argument constructor; deserialize leaves it unchanged when the
     * decoder returns no integer.
     */
    public int iUserID;
    public Integer testSource; // OPTIONAL

    public QAsnStartPWTrailDMReq() {
        trailKey = new QAsnUniResID();
        para = new QAsnTPOamDMPara();
        iUserID = -1;
        testSource = null;
    }

    /**
     * The two nested structures are rebuilt through their own copy constructors, while testSource
     * is an immutable Integer, so sharing its reference is enough.
     */
    public QAsnStartPWTrailDMReq(QAsnStartPWTrailDMReq arg) {
        trailKey = new QAsnUniResID(arg.trailKey);
        para = new QAsnTPOamDMPara(arg.para);
        iUserID = arg.iUserID;
        if (arg.testSource != null) {
            testSource = arg.testSource;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and must be passed to finishedBy once
        // the last field is written.
        int seq_nr = enc.serializeSequence();
        trailKey.serialize(enc);
        para.serialize(enc);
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
            // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5)
            // becomes 5.
            iUserID = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 keeps testSource non-null when the tag is present but
            // deserializeInteger returns null, so a later serialize still writes the field.
            testSource = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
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
