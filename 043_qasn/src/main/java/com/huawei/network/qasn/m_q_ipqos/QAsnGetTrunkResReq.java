/*
 * Request message naming a user and a list of CP indexes, encoded as a two-field SEQUENCE: userID
 * as an INTEGER, then cpIndexList through its own serializer. deserialize reads the same two
 * fields in the same order, and print and toString give the indented text form used by the other
 * messages here.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrunkResReq implements FStruct
{
    /**
     * Stays -1 until set; deserialize keeps the current value when the decoder returns null for
     * this integer.
     */
    public int userID = -1;
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    public QAsnGetTrunkResReq()
    {
    }

    public QAsnGetTrunkResReq(QAsnGetTrunkResReq initValue)
    {
        userID = initValue.userID;
        cpIndexList = new QAsnCPIndexList(initValue.cpIndexList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The int is widened exactly to BigInteger, the type the encoder's integer method takes.
        enc.serializeInteger(BigInteger.valueOf(userID));
        cpIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        if ( null != userIdValue)
        {
        	// intValue keeps only the low 32 bits, so a decoded 4294967303 (2^32 + 7) becomes 7
        	// rather than failing.
        	userID = userIdValue.intValue();
        }
        // cpIndexList keeps its instance and is filled in place by its own deserialize.
        cpIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("cpIndexList = ");
        cpIndexList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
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

};
