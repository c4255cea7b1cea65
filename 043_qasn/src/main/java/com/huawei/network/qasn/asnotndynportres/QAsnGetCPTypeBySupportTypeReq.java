/*
 * Carries two plain integers, a user ID and a support type, as one SEQUENCE with no optional
 * fields or tags. Both serialize and deserialize handle userID first and supportType second. print
 * shows both at indent + 2 and closes with a brace at indent.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCPTypeBySupportTypeReq implements FStruct {
    public int userID = -1;
    /**
     * -1 is kept when nothing is decoded or the decoder returns null for this field.
     */
    public int supportType = -1;

    public QAsnGetCPTypeBySupportTypeReq() {
    }

    public QAsnGetCPTypeBySupportTypeReq(QAsnGetCPTypeBySupportTypeReq arg) {
        this.userID = arg.userID;
        this.supportType = arg.supportType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // BigInteger.valueOf keeps the sign, so the default -1 is written as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(this.supportType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        BigInteger supportTypeValue = dec.deserializeInteger();
        // Same null guard as userID: a null result leaves supportType unchanged, and a large value
        // keeps only its low 32 bits.
        if (null != supportTypeValue) {
            this.supportType = supportTypeValue.intValue();
        }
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
        os.print("supportType = ");
        os.print(this.supportType);
        // supportType is the last field, so its line ends with a newline and no comma.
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
