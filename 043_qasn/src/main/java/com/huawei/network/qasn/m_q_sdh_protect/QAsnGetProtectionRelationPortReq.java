/*
 * Carries a request of a user number, an operation mask and a QAsnTTPIndexList, written to and
 * read from one encoded sequence by the fstru Encoder and Decoder. Both int fields are encoded as
 * BigInteger values ahead of the list. deserialize reads them in the same order, userID, opermask
 * and then the list, before closing the sequence. print lists the three fields as indented text,
 * and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetProtectionRelationPortReq implements FStruct
{
    public int userID = -1;
    /**
     * The mask is carried as a plain int with -1 as the unset default, and nothing in this class
     * interprets its bits.
     */
    public int opermask = -1;
    public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();

    public QAsnGetProtectionRelationPortReq() {}

    public QAsnGetProtectionRelationPortReq(final QAsnGetProtectionRelationPortReq arg) {
        userID = arg.userID;
        opermask = arg.opermask;
        ttpIndexList = new QAsnTTPIndexList(arg.ttpIndexList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // BigInteger.valueOf keeps the sign, so the default -1 is encoded as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(opermask));
        ttpIndexList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi ) {
                userID = bi.intValue();
            }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi ) {
                // A decoded value beyond int range loses its high bits through intValue:
                // 4294967295 becomes -1, the same as the unset default.
                opermask = bi.intValue();
            }
        }
        ttpIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("userID = ");
            os.print(userID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("opermask = ");
            os.print(opermask);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("ttpIndexList = ");
            ttpIndexList.print(os, indent+2);
            os.println();
        }
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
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
