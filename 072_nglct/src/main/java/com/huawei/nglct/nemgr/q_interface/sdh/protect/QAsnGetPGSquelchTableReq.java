/*
 * Holds a request with the same fields as QAsnGetPGParaReq, an int userID and a
 * QAsnPGBaseInfoList, and writes or reads them as one encoded sequence in the order userID,
 * pgInfoList. print renders a type header, the SEQUENCE brace, each field at indent plus two
 * spaces, and a closing brace at the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetPGSquelchTableReq
 */

@Deprecated
public class QAsnGetPGSquelchTableReq
    implements FStruct
{
    public int userID;
    public QAsnPGBaseInfoList pgInfoList = new QAsnPGBaseInfoList();

    public QAsnGetPGSquelchTableReq()
    {
        /* No parameters. */
    }

    public QAsnGetPGSquelchTableReq(QAsnGetPGSquelchTableReq arg)
    {
        userID = arg.userID;
        // The list is copied through its copy constructor instead of sharing arg's instance. A
        // null arg throws NullPointerException at the line above.
        pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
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

            // Decoding fills the existing pgInfoList object in place, so it must be non-null here.
            pgInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnGetPGSquelchTableReq --");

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
