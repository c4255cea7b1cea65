/*
 * Holds a response of a QAsnErrInfoReturn result plus two QAsnTinyIntList fields, workTsList and
 * proTsList, and moves it to and from one encoded sequence. serialize, deserialize and print each
 * visit result, workTsList and proTsList in that order, handing off to the field's own method.
 * This order is what makes a decoded value match the encoded one. The layout is the same as
 * QAsnGetLineMspUsedTsRsp.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetRingMspUsedTsRsp
 */

@Deprecated
public class QAsnGetRingMspUsedTsRsp
    implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnTinyIntList workTsList = new QAsnTinyIntList();
    public QAsnTinyIntList proTsList = new QAsnTinyIntList();

    public QAsnGetRingMspUsedTsRsp()
    {
        /* No parameters. */
    }

    public QAsnGetRingMspUsedTsRsp(QAsnGetRingMspUsedTsRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        workTsList = new QAsnTinyIntList(arg.workTsList);
        // Like the two lines above, a new list is built from arg's field rather than sharing it.
        proTsList = new QAsnTinyIntList(arg.proTsList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            result.serialize(enc);
            workTsList.serialize(enc);
            proTsList.serialize(enc);

        // Passing back the seq_nr from serializeSequence ends the sequence that wraps all three
        // fields.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

            result.deserialize(dec);

            workTsList.deserialize(dec);

            proTsList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnGetRingMspUsedTsRsp --");

        os.println("{ -- SEQUENCE --");

        int ii;

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("result = ");
                result.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("workTsList = ");
                workTsList.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("proTsList = ");
                proTsList.print(os, indent + 2);
                // proTsList is the last field, so its line ends without the comma used after
                // result and workTsList.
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
