/*
 * Pairs a QAsnSingleReturn result with a list of tables to reorganise and maps the pair to one
 * SEQUENCE, result first. deserialize recreates either field if it was set to null and then fills
 * it in place, while serialize calls straight into both fields. print writes both labels even when
 * a field is null.
 */
package com.huawei.network.qasn.m_q_unitedmgr;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnQueryCleanDisorgTblReq.
 */
public class QAsnQueryCleanDisorgTblRsp implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnQueryCleanDisorgTblList disorgTbls = new QAsnQueryCleanDisorgTblList();

    public QAsnQueryCleanDisorgTblRsp()
    {
    }

    public QAsnQueryCleanDisorgTblRsp(QAsnQueryCleanDisorgTblRsp arg)
    {
        // A null field in arg stays null. Otherwise each field is copied through its type's copy
        // constructor, which for the list also copies each entry.
        result = arg.result == null ? null : new QAsnSingleReturn(arg.result);
        disorgTbls = arg.disorgTbls == null ? null : new QAsnQueryCleanDisorgTblList(arg.disorgTbls);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Both fields must be non-null here, since each is called directly. deserialize and the
        // constructors are what normally keep them set.
        result.serialize(enc);
        disorgTbls.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if (null == result)
        {
            result = new QAsnSingleReturn();
        }
        result.deserialize(dec);
        if (null == disorgTbls)
        {
            disorgTbls = new QAsnQueryCleanDisorgTblList();
        }
        // The list is filled in place, so entries it already holds stay in front of the decoded
        // ones.
        disorgTbls.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("result = ");
        // A null field prints as its label with nothing after it, for example 'result = ,'.
        if (result != null)
        {
            result.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("disorgTbls = ");
        if (disorgTbls != null)
        {
            disorgTbls.print(os, indent + 2);
        }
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
