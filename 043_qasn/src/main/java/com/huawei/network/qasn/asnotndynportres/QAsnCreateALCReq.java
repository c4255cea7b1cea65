/*
 * Carries a user ID and a QAsnALCInfoStruList as one SEQUENCE. The integer is always written first
 * and the list second, and deserialize must read them in that same order. print emits the two
 * fields at indent + 2 and closes the brace at indent.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateALCReq implements FStruct {
    /**
     * -1 is the value until a successful decode or an assignment replaces it.
     */
    public int userID = -1;
    public QAsnALCInfoStruList alcInfoList = new QAsnALCInfoStruList();

    public QAsnCreateALCReq() {
    }

    public QAsnCreateALCReq(QAsnCreateALCReq arg) {
        this.userID = arg.userID;
        // The list is rebuilt through its copy constructor, so the new request gets its own list
        // object rather than the one in arg.
        this.alcInfoList = new QAsnALCInfoStruList(arg.alcInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.alcInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        // When the decoder returns null, userID keeps its previous value; otherwise it keeps only
        // the low 32 bits of the decoded value.
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        this.alcInfoList.deserialize(dec);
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
        os.print("alcInfoList = ");
        // The nested list prints at indent + 2, and this field is followed by a bare newline
        // because nothing comes after it.
        this.alcInfoList.print(os, indent + 2);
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
