/*
 * Carries a user ID and a QAsnTinyIntList of link IDs as one SEQUENCE with no optional parts. The
 * two serialize calls and the two deserialize calls run in the same order inside one opened and
 * closed sequence, so reordering either side breaks the match. print and toString render the same
 * two fields for reading.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteALCReq implements FStruct {
    /**
     * Default -1 survives a decode whose integer comes back null.
     */
    public int userID = -1;
    public QAsnTinyIntList linkIDList = new QAsnTinyIntList();

    public QAsnDeleteALCReq() {
    }

    public QAsnDeleteALCReq(QAsnDeleteALCReq arg) {
        this.userID = arg.userID;
        // Uses the list's copy constructor, so later changes to the copy's list object do not
        // reach arg's.
        this.linkIDList = new QAsnTinyIntList(arg.linkIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.linkIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        // With userID 5 on the wire, the value becomes 5; a value beyond the int range is cut to
        // its low 32 bits by intValue.
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        this.linkIDList.deserialize(dec);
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
        os.print("linkIDList = ");
        // The list prints its own braces, nested at indent + 2.
        this.linkIDList.print(os, indent + 2);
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
