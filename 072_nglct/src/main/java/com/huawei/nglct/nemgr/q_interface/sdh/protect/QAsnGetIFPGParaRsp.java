/*
 * Holds a response of a QAsnErrInfoReturn result followed by a QAsnIFPGInfoList, and moves it to
 * and from an encoded sequence. Each field's own serialize, deserialize and print does the work.
 * Both fields start as empty objects, so deserialize fills them in place and print never meets a
 * null field unless one is reassigned.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetIFPGParaRsp
 */

@Deprecated
public class QAsnGetIFPGParaRsp
    implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnIFPGInfoList pglist = new QAsnIFPGInfoList();

    public QAsnGetIFPGParaRsp()
    {
        /* No parameters. */
    }

    public QAsnGetIFPGParaRsp(QAsnGetIFPGParaRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        pglist = new QAsnIFPGInfoList(arg.pglist);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            result.serialize(enc);
            pglist.serialize(enc);

        // The number returned by serializeSequence is handed back here to close that same
        // sequence, so the nested writes above land inside it.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

            result.deserialize(dec);

            pglist.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        int ii;

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("result = ");
                result.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("pglist = ");
                pglist.print(os, indent + 2);
                os.println();

        // The closing brace is indented by the caller's indent, with no newline after it. With
        // indent 2, fields sit at 4 spaces and the brace at 2.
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
