/*
 * Pairs a port index with that port's RTN attributes and encodes them as one sequence. Both
 * directions place the two fields between a sequence call and finishedBy, handling portIndex
 * first, so a new field must go in the same position in serialize, deserialize and print. print
 * writes an indented multi-line block, and toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class QAsnRTNPortInfo implements FStruct
{
    public QAsnPortIndex portIndex = new QAsnPortIndex();
    public QAsnRTNPortAttr portAttr = new QAsnRTNPortAttr();

    public QAsnRTNPortInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnRTNPortInfo(QAsnRTNPortInfo arg)
    {
        portIndex = new QAsnPortIndex(arg.portIndex);
        portAttr = new QAsnRTNPortAttr(arg.portAttr);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies the open sequence and must reach finishedBy unchanged to
        // close it.
        int seq_nr = enc.serializeSequence();
        portIndex.serialize(enc);
        portAttr.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portIndex.deserialize(dec);
        portAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // The flag is cleared before each field, so every !nonePrinted test below takes its
        // branch: a comma ends the first field line and a bare newline ends the second.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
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
        os.print("portAttr = ");
        portAttr.print(os, indent + 2);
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
