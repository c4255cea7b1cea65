/*
 * Carries a request of a user number and a QAsnNEIDList, written to and read from one encoded
 * sequence through the fstru Encoder and Decoder. serialize and deserialize walk the fields in the
 * same order, userID and then neList. Both happen between the sequence start and finishedBy, which
 * gets the number the start call returned. print lays the fields out as indented text, and
 * toString turns that output into a string.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNESupportMSPFunReq implements FStruct
{
    public int userID = -1;
    public QAsnNEIDList neList = new QAsnNEIDList();

    public QAsnGetNESupportMSPFunReq() {}

    public QAsnGetNESupportMSPFunReq(final QAsnGetNESupportMSPFunReq arg) {
        userID = arg.userID;
        // Building a new list from arg.neList keeps the copy from holding the same list object as
        // arg.
        neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neList.serialize(enc);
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
        // The list decodes its own contents from the same decoder, so it must be read right after
        // userID to match serialize.
        neList.deserialize(dec);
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
            os.print("neList = ");
            neList.print(os, indent+2);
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
