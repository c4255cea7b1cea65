/*
 * Carries a user ID and a QAsnALCPortList as one SEQUENCE, written, read and printed in that fixed
 * order. serialize writes userID as an integer and hands the list to its own serialize before
 * closing the sequence. deserialize reads the two back in the same order, so both methods must
 * change together.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCalcALCReq implements FStruct {
    /**
     * Stays -1 when the object is never decoded, or when the decoder yields no integer for it.
     */
    public int userID = -1;
    public QAsnALCPortList alcPortList = new QAsnALCPortList();

    public QAsnCalcALCReq() {
    }

    public QAsnCalcALCReq(QAsnCalcALCReq arg) {
        this.userID = arg.userID;
        // Builds a new list through the list's copy constructor, so the two requests do not hold
        // the same list object.
        this.alcPortList = new QAsnALCPortList(arg.alcPortList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.alcPortList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        // A null result keeps the earlier userID; intValue keeps only the low 32 bits when the
        // decoded value is larger than an int.
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        this.alcPortList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("alcPortList = ");
        // Passing indent + 2 lines up the nested list's inner lines and closing brace with the
        // field name.
        this.alcPortList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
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
}
