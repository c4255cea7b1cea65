/*
 * Carries a user ID plus a list of MC trunk keys and writes them to an Encoder as one sequence,
 * the integer first and then the list. deserialize reads them back in that order before it closes
 * the sequence with the number it opened. The copy constructor, print and toString all work on the
 * same two fields.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnMcTrunkKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Java class for QAsnGetMcTrunkReq complex type.</p>
 */
public class QAsnGetMcTrunkReq implements FStruct {
    public int userID = -1;
    public QAsnMcTrunkKeyList lstMcTrunkKey = new QAsnMcTrunkKeyList();

    public QAsnGetMcTrunkReq() {
    }

    public QAsnGetMcTrunkReq(QAsnGetMcTrunkReq arg) {
        userID = arg.userID;
        lstMcTrunkKey = new QAsnMcTrunkKeyList(arg.lstMcTrunkKey);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies this sequence, and finishedBy at the end needs it to
        // close the same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        lstMcTrunkKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // The -1 default stays in place if the decoder returns null; otherwise a value outside
            // int range is cut to its low 32 bits.
            userID = bi.intValue();
        }
        lstMcTrunkKey.deserialize(dec);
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
        os.print("lstMcTrunkKey = ");
        lstMcTrunkKey.print(os, indent + 2);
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
        // Renders through print(os, 0) into an in-memory buffer; closing the PrintStream flushes
        // it before the bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
