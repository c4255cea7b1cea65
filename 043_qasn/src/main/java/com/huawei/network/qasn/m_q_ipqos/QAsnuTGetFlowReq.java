/*
 * Builds a request that pairs one integer identifier with a QAsnUniResIDList of ports, encoded as
 * a SEQUENCE of userID followed by the nested port list. deserialize reads the same two parts in
 * the same order, narrowing the integer back to int. The copy constructor gives the copy its own
 * QAsnUniResIDList built from the source list. print and toString render both fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTGetFlowReq
    implements FStruct {
    public int userID = -1;

    /**
     * Starts as an empty list so deserialize can fill the existing instance directly.
     */
    public QAsnUniResIDList portList = new QAsnUniResIDList();

    public QAsnuTGetFlowReq() {
    }

    public QAsnuTGetFlowReq(QAsnuTGetFlowReq arg) {
        this.userID = arg.userID;
        this.portList = new QAsnUniResIDList(arg.portList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // The list writes itself nested inside this sequence, after userID, which matches the read
        // order in deserialize.
        portList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // A null result leaves userID at its current value, which is -1 on a fresh object;
            // intValue keeps only the low 32 bits.
            this.userID = bi.intValue();
        }
        portList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /*----------------------------------
     *  Utility routines
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // With userID 7 and indent 0 this line reads '  userID = 7,', and the portList line
        // follows at the same indent.
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portList = ");
        portList.print(os, indent + 2);
        // The last field ends with a newline instead of ','.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
