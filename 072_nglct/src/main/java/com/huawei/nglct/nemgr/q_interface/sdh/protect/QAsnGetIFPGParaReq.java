/*
 * Holds a request made of an int userID and a QAsnIFPGBaseInfoList, and converts it to and from an
 * encoded sequence through the Encoder and Decoder passed in. serialize and deserialize handle the
 * same two fields in the same order, userID then pgInfoList, so a value written by one is read
 * back by the other. Changing the order on one side alone breaks that pairing. print renders the
 * same fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetIFPGParaReq
 */

@Deprecated
public class QAsnGetIFPGParaReq
    implements FStruct
{
    public int userID;
    public QAsnIFPGBaseInfoList pgInfoList = new QAsnIFPGBaseInfoList();

    public QAsnGetIFPGParaReq()
    {
        /* No parameters. */
    }

    public QAsnGetIFPGParaReq(QAsnGetIFPGParaReq arg)
    {
    	userID = arg.userID;
        // Builds a new list through its copy constructor instead of sharing arg's reference. A
        // null arg throws NullPointerException at the line above.
        pgInfoList = new QAsnIFPGBaseInfoList(arg.pgInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            enc.serializeInteger(userID);
            pgInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

            userID = dec.deserializeIntegerAsInt();

            pgInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        int ii;

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("userID = ");
                os.print(userID);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("pgInfoList = ");
                pgInfoList.print(os, indent + 2);
                os.println();

        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
