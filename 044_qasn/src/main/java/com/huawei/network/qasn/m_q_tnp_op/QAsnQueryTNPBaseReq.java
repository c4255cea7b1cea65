/*
 * Holds a request made of an integer user ID and a list of resource IDs, and converts it to and
 * from the encoder's SEQUENCE form and to indented text. The field order is userID, then
 * resIDList, and encoding and decoding must keep it. The nested list encodes and decodes itself
 * inside the outer sequence frame. print writes a nested text layout, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_tnp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTNPBaseReq
    implements FStruct {
    /**
     * Starts at -1, and deserialize leaves it there when the decoder returns null for this
     * position.
     */
    public int userID = -1;
    public QAsnUniResIDList resIDList = new QAsnUniResIDList();

    public QAsnQueryTNPBaseReq() {}

    public QAsnQueryTNPBaseReq(QAsnQueryTNPBaseReq arg) {
        userID = arg.userID;
        // Builds a new list through the list's copy constructor instead of sharing the caller's
        // list object.
        resIDList = new QAsnUniResIDList(arg.resIDList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        resIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // Values outside the int range are cut down to their low 32 bits by intValue.
            userID = bi.intValue();
        }
        resIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("resIDList = ");
        // The nested list gets indent + 2, so its closing brace lines up with the field names.
        resIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
