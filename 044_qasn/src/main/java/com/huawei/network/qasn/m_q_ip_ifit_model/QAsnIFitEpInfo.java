/*
 * Pairs a QAsnUniResID, epID, with an integer iState and moves both through one sequence. The ID
 * encodes and decodes itself inside the sequence, ahead of the integer. print nests the ID's own
 * printout two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFitEpInfo implements FStruct {

    /**
     * Created up front because deserialize decodes into this existing object rather than making a
     * new one.
     */
    public QAsnUniResID epID = new QAsnUniResID();

    public int iState = -1;

    public QAsnIFitEpInfo() {
    }

    /**
     * Builds a new ID from the original's through QAsnUniResID's copy constructor. original.epID
     * must be non-null.
     */
    public QAsnIFitEpInfo(QAsnIFitEpInfo original) {
        this.epID = new QAsnUniResID(original.epID);
        this.iState = original.iState;
    }

    public void serialize(Encoder oe) throws FStruException {
        int seq_nr = oe.serializeSequence();
        epID.serialize(oe);
        oe.serializeInteger(BigInteger.valueOf(iState));
        oe.finishedBy(seq_nr);
    }

    public void deserialize(Decoder od) throws FStruException {
        int seq_nr = od.deserializeSequence();
        // The ID is decoded before iState, matching the order serialize writes them.
        epID.deserialize(od);
        BigInteger tmp;
        // A null integer leaves iState at its prior value, which is -1 on a fresh object.
        tmp = od.deserializeInteger();
        if (null != tmp) {
            iState = tmp.intValue();
        }

        od.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("epID = ");
        epID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iState = ");
        os.print(iState);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
