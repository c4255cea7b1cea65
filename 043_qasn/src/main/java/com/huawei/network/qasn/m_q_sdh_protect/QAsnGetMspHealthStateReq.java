/*
 * Carries a request made of a user number and a QAsnPGIDList, and moves it to and from an encoded
 * sequence through the fstru Encoder and Decoder. serialize writes userID and then the list
 * between serializeSequence and the matching finishedBy call, and deserialize must read them back
 * in that same order. print renders the fields as indented text, and toString captures that text
 * in a string.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMspHealthStateReq implements FStruct
{
    public int userID = -1;
    public QAsnPGIDList pgList = new QAsnPGIDList();

    public QAsnGetMspHealthStateReq() {}

    public QAsnGetMspHealthStateReq(final QAsnGetMspHealthStateReq arg) {
        userID = arg.userID;
        // The list is rebuilt through its copy constructor, so the two instances never hold the
        // same list object.
        pgList = new QAsnPGIDList(arg.pgList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        pgList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            // A null from the decoder leaves userID unchanged. Otherwise intValue keeps only the
            // low 32 bits, so a decoded 4294967301 (2^32 + 5) would become 5.
            if ( null != bi ) {
                userID = bi.intValue();
            }
        }
        pgList.deserialize(dec);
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
            os.print("pgList = ");
            pgList.print(os, indent+2);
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
