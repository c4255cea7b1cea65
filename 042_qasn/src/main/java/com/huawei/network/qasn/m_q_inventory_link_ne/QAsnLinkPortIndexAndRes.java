/*
 * Pairs a port index with a unique resource id and encodes them as one SEQUENCE. deserialize
 * decodes into the existing member objects, so both must be non-null before it is called. print
 * renders the pair as an indented block, and toString captures that block as text.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class QAsnLinkPortIndexAndRes implements FStruct
{
    public QAsnPortIndex portIndex = new QAsnPortIndex();
    public QAsnUniResID portRes = new QAsnUniResID();

    public QAsnLinkPortIndexAndRes()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnLinkPortIndexAndRes(QAsnLinkPortIndexAndRes arg)
    {
        portIndex = new QAsnPortIndex(arg.portIndex);
        portRes = new QAsnUniResID(arg.portRes);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Both ends must keep portIndex ahead of portRes; swapping the order on one side misreads
        // every decoded value.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        portRes.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The members are filled in place rather than replaced, so a null member throws
        // NullPointerException here.
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        portRes.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // The flag is cleared before each test below, so the comma after portIndex and the newline
        // after portRes are always written.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        // At indent 0 the output is the header line, "  portIndex = " with its value and a comma,
        // then "  portRes = " with its value, a newline and "}".
        os.print("portIndex = ");
        portIndex.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portRes = ");
        portRes.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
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
