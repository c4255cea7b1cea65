/*
 * Holds a request of an int userID and a QAsnPGBaseInfoList, and converts it to and from one
 * encoded sequence through the Encoder and Decoder it is given. serialize and deserialize visit
 * userID, then pgInfoList. print shows the same fields after a header naming the type.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetPGParaReq
 */

@Deprecated
public class QAsnGetPGParaReq
    implements FStruct
{
    public int userID;
    public QAsnPGBaseInfoList pgInfoList = new QAsnPGBaseInfoList();

    public QAsnGetPGParaReq()
    {
        /* No parameters. */
    }

    public QAsnGetPGParaReq(QAsnGetPGParaReq arg)
    {
    	userID = arg.userID;
        // A new QAsnPGBaseInfoList is built from arg's list, so the two requests do not hold the
        // same list object.
        pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            enc.serializeInteger(userID);

            pgInfoList.serialize(enc);

        // finishedBy takes back the number serializeSequence returned, closing the sequence that
        // wraps both fields.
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
        os.println("-- asn file name: QAsnGetPGParaReq --");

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
                // As the last field, this line ends without a comma.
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
