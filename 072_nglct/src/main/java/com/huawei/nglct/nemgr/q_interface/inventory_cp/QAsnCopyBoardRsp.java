/*
 * Wraps a single QAsnErrInfoReturn, the reply to a board copy, in an encoded sequence. serialize
 * and deserialize open the sequence, delegate the whole body to the nested result, and close the
 * sequence. print writes the result indented one level deeper.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCopyBoardRsp implements FStruct
{
    public QAsnErrInfoReturn result;

    // default constructor
    public QAsnCopyBoardRsp()
    {
        // result is created up front because serialize, deserialize and print all call into it
        // directly. deserialize fills this same object instead of replacing it.
        result = new QAsnErrInfoReturn();
    }

    // copy constructor
    public QAsnCopyBoardRsp (QAsnCopyBoardRsp arg)
    {
        // The copy goes through QAsnErrInfoReturn's own copy constructor, so arg.result must be
        // non-null.
        result = new QAsnErrInfoReturn(arg.result);
    }

    public void serialize (Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The nested result writes its own encoding inside this sequence, between the opening and
        // the finishedBy call.
        result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnCopyBoardRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        // The nested print gets indent + 2, so its lines line up under "result = ".
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Method for pretty printing structure.
     */
    public void print (PrintStream os)
    {
        print(os, 0);
    }
}
