/*
 * Holds a response of a QAsnErrInfoReturn result and a QAsnPGSquelchRecordList, and converts it to
 * and from one encoded sequence. Each direction hands the Encoder or Decoder to result first and
 * pgList second. print passes indent + 2 to both, so nested output is indented one level deeper
 * than this structure.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetPGSquelchTableRsp
 */

@Deprecated
public class QAsnGetPGSquelchTableRsp
    implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnPGSquelchRecordList pgList = new QAsnPGSquelchRecordList();

    public QAsnGetPGSquelchTableRsp()
    {
        /* No parameters. */
    }

    public QAsnGetPGSquelchTableRsp(QAsnGetPGSquelchTableRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        // Both fields are replaced with new objects built from arg's fields, so for copies the
        // initializers above are discarded.
        pgList = new QAsnPGSquelchRecordList(arg.pgList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            result.serialize(enc);

            pgList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

            result.deserialize(dec);

            pgList.deserialize(dec);

        // Closes the sequence opened by deserializeSequence, using the number it returned.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnGetPGSquelchTableRsp --");

        os.println("{ -- SEQUENCE --");

        int ii;

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("result = ");
                result.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("pgList = ");
                pgList.print(os, indent + 2);
                os.println();

        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        // No newline follows the brace; the caller decides what comes next.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
