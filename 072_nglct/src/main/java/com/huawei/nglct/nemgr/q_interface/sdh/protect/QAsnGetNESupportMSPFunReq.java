/*
 * Holds a request of an int userID and a QAsnNEIDList, and writes or reads them as one encoded
 * sequence, userID first and neList second in both directions. print puts a header line naming the
 * type before the SEQUENCE brace. It indents each field by two more spaces than the caller's
 * indent.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetNESupportMSPFunReq
 */

@Deprecated
public class QAsnGetNESupportMSPFunReq
    implements FStruct
{
    public int userID;
    public QAsnNEIDList neList = new QAsnNEIDList();

    public QAsnGetNESupportMSPFunReq()
    {
        /* No parameters. */
    }

    public QAsnGetNESupportMSPFunReq(QAsnGetNESupportMSPFunReq arg)
    {
    	userID = arg.userID;
        // neList is replaced by a new object built from arg's list rather than aliasing it, while
        // userID above is a plain int copy.
        neList = new QAsnNEIDList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            enc.serializeInteger(userID);
            neList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

            userID = dec.deserializeIntegerAsInt();

            // The list decodes into the object already held in neList, which is why the field is
            // initialized at declaration.
            neList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnGetNESupportMSPFunReq --");

        os.println("{ -- SEQUENCE --");

        int ii;

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("userID = ");
                os.print(userID);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("neList = ");
                neList.print(os, indent + 2);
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
