/*
 * Holds a response of a QAsnErrInfoReturn result followed by a QAsnNESupportMSPInfoList, and
 * converts it to and from one encoded sequence. serialize, deserialize and print call each field's
 * own method in that order. print writes the type header and the brace line, then one line per
 * field at indent plus two, then a closing brace at the caller's indent without a trailing
 * newline.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetNESupportMSPFunRsp
 */

@Deprecated
public class QAsnGetNESupportMSPFunRsp
    implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnNESupportMSPInfoList supMspInfo = new QAsnNESupportMSPInfoList();

    public QAsnGetNESupportMSPFunRsp()
    {
        /* No parameters. */
    }

    public QAsnGetNESupportMSPFunRsp(QAsnGetNESupportMSPFunRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);
        supMspInfo = new QAsnNESupportMSPInfoList(arg.supMspInfo);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            result.serialize(enc);
            supMspInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

            result.deserialize(dec);

            // Read after result because serialize writes result first. Swapping the order on one
            // side alone would decode each field from the other's data.
            supMspInfo.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnGetNESupportMSPFunRsp --");

        os.println("{ -- SEQUENCE --");

        int ii;

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("result = ");
                result.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("supMspInfo = ");
                supMspInfo.print(os, indent + 2);
                os.println();

        // For indent 0, the fields start at column 2 and the final brace at column 0.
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
