/*
 * Carries a request of a user number and a QAsnPGBaseInfoList, which serialize and deserialize
 * pass through the fstru Encoder and Decoder as one sequence, with userID before the list in both
 * directions. The number from the sequence start call goes to finishedBy once the fields are done.
 * print writes an indented text form, and toString collects that text from an in-memory stream.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPGParaReq implements FStruct
{
    public int userID = -1;
    public QAsnPGBaseInfoList pgInfoList = new QAsnPGBaseInfoList();

    public QAsnGetPGParaReq() {}

    public QAsnGetPGParaReq(final QAsnGetPGParaReq arg) {
        userID = arg.userID;
        // The list is rebuilt through its copy constructor, so the new request and arg hold
        // different list objects, while userID is copied by value.
        pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        pgInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            // When the decoder yields null, userID keeps whatever it held before, which is -1 on a
            // fresh object.
            if ( null != bi ) {
                userID = bi.intValue();
            }
        }
        pgInfoList.deserialize(dec);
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
            os.print("pgInfoList = ");
            pgInfoList.print(os, indent+2);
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
