/*
 * Holds a request with a user ID and two nested lists, and converts it to and from an encoded
 * sequence by handing the lists to their own serialize, deserialize and print methods. The default
 * constructor creates both lists, so deserialize can fill them in place and serialize always has
 * an object to call. The field order userID, wdmobjlocal, levelList must stay the same on the
 * encoding and the decoding side.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMSNCCIDsWithFilterReq implements FStruct {

    public int userID;

    public QAsnWDMOBJLOCALList wdmobjlocal;

    public QAsnLayerRateList levelList;

    public QAsnGetWDMSNCCIDsWithFilterReq() {
        // -1 is the value userID keeps when a decoded sequence carries no integer for it.
        this.userID = -1;
        this.wdmobjlocal = new QAsnWDMOBJLOCALList();
        this.levelList = new QAsnLayerRateList();
    }

    /**
     * Deep copy through the lists' copy constructors, so the new request shares no list object
     * with arg.
     */
    public QAsnGetWDMSNCCIDsWithFilterReq(final QAsnGetWDMSNCCIDsWithFilterReq arg) {
        this.userID = arg.userID;
        this.wdmobjlocal = new QAsnWDMOBJLOCALList(arg.wdmobjlocal);
        this.levelList = new QAsnLayerRateList(arg.levelList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // The int is widened to long and wrapped, so a userID of 5 is written as the integer 5.
        enc.serializeInteger(BigInteger.valueOf((long) (this.userID)));
        // The nested lists write themselves into the same encoder, inside the sequence opened
        // above and before it is closed.
        this.wdmobjlocal.serialize(enc);
        this.levelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits of the decoded integer.
            this.userID = (int) (bi.intValue());
        }
        // Decoded into the list objects already held, so both fields must be non-null before
        // deserialize is called.
        this.wdmobjlocal.deserialize(dec);
        this.levelList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID");
        os.print(" = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wdmobjlocal");
        os.print(" = ");

        // The nested print gets indent+2, so its own closing brace lines up with this request's
        // field names.
        this.wdmobjlocal.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("levelList");
        os.print(" = ");

        this.levelList.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
