/*
 * Carries a request holding a userID and one QFAsnMPInfo, encoding them in order inside a SEQUENCE
 * and decoding them back in the same order; print gives an indented text form and toString
 * captures it.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QFAsnCreateMPReq implements FStruct {
    /**
     * userID
     */
    public int userID;
    /**
     * mpInfo
     */
    public QFAsnMPInfo mpInfo;

    /**
     * No argument Constructor.
     */
    public QFAsnCreateMPReq() {
        // -1 means not yet set; deserialize decodes into this existing mpInfo rather than
        // replacing it, so it must be non-null.
        userID = -1;
        mpInfo = new QFAsnMPInfo();
    }

    /**
     * Clone Constructor
     */
    public QFAsnCreateMPReq(QFAsnCreateMPReq arg) {
        userID = arg.userID;
        mpInfo = new QFAsnMPInfo(arg.mpInfo);
    }

    /**
     * Specific implementation of the FStruct.serialize() method.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // mpInfo is written inside the SEQUENCE opened above, before finishedBy closes it, and is
        // read back at the same position.
        mpInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.deserialize() method.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            // intValue keeps the low 32 bits, so an oversized decoded value wraps instead of
            // failing.
            userID = userIDValue.intValue();
        } 
        mpInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("mpInfo = ");
        // mpInfo prints at indent + 2, so its closing brace lines up with this object's field
        // labels.
        mpInfo.print(os, (indent + 2));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Specific implementation of the FStruct.print() method.
     */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Specific implementation of the FStruct.toString() method.
     */
    public String toString() {
        // Closing the PrintStream flushes it before the collected bytes are turned into a string
        // with the default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

};
