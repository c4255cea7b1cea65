/*
 * Carries a user ID and a QAsnOXCPowerModelList and converts them to and from an encoded SEQUENCE,
 * always in the same order: userID as an integer, then the list, which codes itself. print lays
 * out both fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOXCPowerModelReq implements FStruct {

    /**
     * Stays -1 unless set or decoded, and it is encoded even when -1 because serialize has no
     * presence check.
     */
    public int userID = -1;
    public QAsnOXCPowerModelList wdmXcPowerModelList = new QAsnOXCPowerModelList();

    public QAsnSetOXCPowerModelReq() {
    }

    public QAsnSetOXCPowerModelReq(QAsnSetOXCPowerModelReq arg) {
        userID = arg.userID;
        // Builds a new list object from arg's list, so the two requests do not share the list
        // container.
        wdmXcPowerModelList = new QAsnOXCPowerModelList(arg.wdmXcPowerModelList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
                 enc.serializeInteger(BigInteger.valueOf(userID));
                wdmXcPowerModelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
                 BigInteger bi;
         // A null result leaves userID as it was, -1 on a fresh object; a value beyond int range
         // keeps only its low 32 bits, so 4294967301 becomes 5.
         bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
                wdmXcPowerModelList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("userID = ");
                 os.print(userID);
                 os.println(',');
                         for (int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("wdmXcPowerModelList = ");
                wdmXcPowerModelList.print(os, indent + 2);
                os.println();
                for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
