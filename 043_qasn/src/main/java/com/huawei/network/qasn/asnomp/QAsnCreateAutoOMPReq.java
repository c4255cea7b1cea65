/*
 * Carries a request made of two integer ids and two QAsnOMPBaseInfo endpoints, and converts it to
 * and from an encoder stream as one sequence. serialize and deserialize walk the fields in the
 * same fixed order: userID, neID, srcInfo, snkInfo. Reordering either method alone would make the
 * decoder read the wrong field. The nested endpoints encode and decode themselves inside the outer
 * sequence marker. print produces indented text, and toString returns it.
 */
package com.huawei.network.qasn.asnomp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateAutoOMPReq implements FStruct {
    public QAsnCreateAutoOMPReq() {
        // Both ids start at -1. A decode that yields no integer leaves them at this value.
        userID = -1;
        neID = -1;
        srcInfo = new QAsnOMPBaseInfo();
        snkInfo = new QAsnOMPBaseInfo();
    }

    public QAsnCreateAutoOMPReq(QAsnCreateAutoOMPReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        // Each endpoint gets a new QAsnOMPBaseInfo with its own port index. Its waveBand and
        // waveLength BigIntegers are shared with arg, which is harmless because BigInteger is
        // immutable.
        srcInfo = new QAsnOMPBaseInfo(arg.srcInfo);
        snkInfo = new QAsnOMPBaseInfo(arg.snkInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int ids are widened to BigInteger because the encoder writes integers in that form.
        // For example, the default -1 is written as the integer -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        srcInfo.serialize(enc);
        snkInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null result leaves userID at its current value instead of overwriting it.
        if (null != bi) {
            // intValue keeps only the low 32 bits, so an encoded value outside the int range wraps
            // instead of failing.
            userID = bi.intValue();
        }

        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            neID = bi1.intValue();
        }

        srcInfo.deserialize(dec);
        snkInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("srcInfo = ");
        // Nested structures print with indent + 2, so their own closing brace lines up under this
        // field's name.
        srcInfo.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("snkInfo = ");
        snkInfo.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int userID;
    public int neID;
    public QAsnOMPBaseInfo srcInfo;
    public QAsnOMPBaseInfo snkInfo;
}
