/*
 * Holds a query request made of an integer userID and a QAsnUniResIDList of interface indexes, and
 * encodes it to or decodes it from a sequence. The field order, userID then list, is the same in
 * serialize and deserialize, and both must keep it. print produces an indented readable form,
 * which toString collects into a String.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryInterfaceICMPInfoReq implements FStruct {

    public int userID = -1;
    public QAsnUniResIDList interfaceIndexList = new QAsnUniResIDList();

    public QAsnQueryInterfaceICMPInfoReq() {
    }

    public QAsnQueryInterfaceICMPInfoReq(QAsnQueryInterfaceICMPInfoReq arg) {
        userID = arg.userID;
        // A new list is built from the source's list so the two objects do not share one list
        // field.
        interfaceIndexList = new QAsnUniResIDList(arg.interfaceIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        interfaceIndexList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            BigInteger bi = dec.deserializeInteger();
            // When the decoder returns null, userID keeps its prior value, -1 on a freshly built
            // object.
            if (null != bi)
                userID = bi.intValue();
        }

        interfaceIndexList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the fields start at column 2, the nested list is printed with indent 2, and
     * the closing brace sits at column 0 with no newline after it.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("interfaceIndexList = ");
        interfaceIndexList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing the stream flushes what print wrote into baos before it is read back; toString
        // then decodes the bytes with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
