/*
 * Response holding an error-info result and the NE attribute list, encoded as a two-member
 * SEQUENCE. Members may be null: the copy constructor keeps a null as null, and deserialize
 * replaces a null member with a new empty one before filling it. print writes only the label for a
 * null member. serialize alone requires both members to be present. toString captures the print
 * output as text.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Reply to QAsnGetNEInfoReq: the attributes of each requested NE.
 */
public class QAsnGetNEInfoRsp implements FStruct
{
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    public QAsnNEInfoList neInfoList = new QAsnNEInfoList();

    public QAsnGetNEInfoRsp()
    {
    }

    /**
     * Each non-null member is rebuilt through its own copy constructor, so the copy does not hold
     * arg's member objects; a null arg throws NullPointerException.
     */
    public QAsnGetNEInfoRsp(QAsnGetNEInfoRsp arg)
    {
        result = arg.result == null ? null : new QAsnErrInfoReturn(arg.result);
        neInfoList = arg.neInfoList == null ? null : new QAsnNEInfoList(arg.neInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // A null member throws NullPointerException here, after the sequence has been opened.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        neInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // An existing member is decoded into in place; only a null one is swapped for a fresh
        // empty object first.
        if (null == result)
        {
            result = new QAsnErrInfoReturn();
        }
        result.deserialize(dec);
        if (null == neInfoList)
        {
            neInfoList = new QAsnNEInfoList();
        }
        neInfoList.deserialize(dec);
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
        // For a null result the line reads "result = ," with nothing between the label and the
        // comma.
        if (result != null)
        {
            result.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neInfoList = ");
        if (neInfoList != null)
        {
            neInfoList.print(os, indent + 2);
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
