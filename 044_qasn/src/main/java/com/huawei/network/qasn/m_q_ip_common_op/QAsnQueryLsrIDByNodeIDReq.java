/*
 * Holds a node ID list, a user ID and a best-effort integer, all required, and converts them to
 * and from one encoded sequence and to indented text. The encoding order is the list, then the
 * user ID, then the best-effort value. deserialize reads in exactly that order because none of the
 * elements carries a tag that could tell them apart. Both integers default to -1 and keep their
 * current value when the decoder returns no integer.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
QAsnQueryLsrIDByNodeIDReq ::= SEQUENCE
{
  lstNodeID QAsnNEIDList,
  iUserId   INTEGER,
  iBestEffort INTEGER
}
*/
public class QAsnQueryLsrIDByNodeIDReq implements FStruct {
    public QAsnNEIDList lstNodeID = new QAsnNEIDList();

    public int iUserID = -1;

    /**
     * Encoded as the third element of the sequence, after iUserID; the schema names this element
     * iBestEffort.
     */
    public int bestEffort = -1;

    public QAsnQueryLsrIDByNodeIDReq() {
    }

    /**
     * The list is copied through its own copy constructor; both ints are copied by value.
     */
    public QAsnQueryLsrIDByNodeIDReq(QAsnQueryLsrIDByNodeIDReq arg) {
        lstNodeID = new QAsnNEIDList(arg.lstNodeID);

        iUserID = arg.iUserID;

        bestEffort = arg.bestEffort;

    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();


        lstNodeID.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iUserID));

        enc.serializeInteger(BigInteger.valueOf(bestEffort));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstNodeID.deserialize(dec);

        BigInteger bi;

        // Both integers are read with the same untagged call, so swapping these two reads would
        // swap the values without any error.
        bi = dec.deserializeInteger();
        if (null != bi) {
            iUserID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            bestEffort = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstNodeID = ");
        lstNodeID.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bestEffort = ");
        os.print(bestEffort);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace has no trailing newline, so an enclosing print can add a comma or line
        // break after it.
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
