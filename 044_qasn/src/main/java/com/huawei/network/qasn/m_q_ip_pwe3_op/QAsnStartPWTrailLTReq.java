/*
 * Encodes and decodes a request of a resource key, an optional integer testSource, an ltPara block
 * typed as QAsnTPOamLbPara, and a user ID as one sequence. Here the optional field sits second,
 * between trailKey and ltPara, and carries an implicit tag built from (2, 0), so the decoder tests
 * for that tag right after the key. serialize and deserialize walk the fields in the same order
 * and must be changed in step. print gives an indented text form, and toString collects it into a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLbPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartPWTrailLTReq implements FStruct {

    public QAsnUniResID trailKey;
    public Integer testSource; // OPTIONAL
    /**
     * Typed as QAsnTPOamLbPara; it is copied, coded and printed through that class's own methods.
     */
    public QAsnTPOamLbPara ltPara;
    public int iUserID;

    public QAsnStartPWTrailLTReq() {
        trailKey = new QAsnUniResID();
        testSource = null;
        ltPara = new QAsnTPOamLbPara();
        iUserID = -1;
    }

    public QAsnStartPWTrailLTReq(QAsnStartPWTrailLTReq arg) {
        trailKey = new QAsnUniResID(arg.trailKey);
        if (arg.testSource != null) {
            testSource = arg.testSource;
        }
        ltPara = new QAsnTPOamLbPara(arg.ltPara);
        iUserID = arg.iUserID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        trailKey.serialize(enc);
        // Because the optional value goes between trailKey and ltPara, deserialize must check for
        // tag (2, 0) directly after reading trailKey and before ltPara.
        if (testSource != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(testSource));
        }
        ltPara.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        trailKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 preset keeps testSource non-null if the tag is present but deserializeInteger
            // returns null.
            testSource = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                testSource = bi.intValue();
            }
        }
        ltPara.deserialize(dec);
        // Declaring a second bi is legal because the first one is scoped to the if block above.
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves iUserID at its current value, -1 for a newly constructed request.
        if (null != bi) {
            iUserID = bi.intValue();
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
        if (testSource != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("testSource = ");
            os.print(testSource.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ltPara = ");
        ltPara.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        // iUserID is the last field printed, so it ends with a plain newline instead of a comma.
        os.println();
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
