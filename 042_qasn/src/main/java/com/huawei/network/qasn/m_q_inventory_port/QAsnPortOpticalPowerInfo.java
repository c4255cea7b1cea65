/*
 * Holds one port's path index together with its optical power parameters and encodes them as a
 * single sequence. serialize and deserialize each open a sequence, handle pathIndex before
 * powerPara, and close it with the number the opening call returned, so both methods must keep the
 * same field order. print renders an indented block, and toString captures that block as text.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class QAsnPortOpticalPowerInfo implements FStruct
{
    /**
     * Both fields start as empty instances, so a default object can be serialized or printed
     * without a null check.
     */
    public QAsnPathIndex pathIndex = new QAsnPathIndex();
    public QAsnOpticalPowerParaInfo powerPara = new QAsnOpticalPowerParaInfo();

    public QAsnPortOpticalPowerInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnPortOpticalPowerInfo(QAsnPortOpticalPowerInfo arg)
    {
        // New nested instances are built from arg's, so this object shares neither field object
        // with arg.
        pathIndex = new QAsnPathIndex(arg.pathIndex);
        powerPara = new QAsnOpticalPowerParaInfo(arg.powerPara);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        pathIndex.serialize(enc);
        powerPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields must be read in the order serialize wrote them, pathIndex then powerPara, or the
        // decoded values land in the wrong field.
        int seq_nr = dec.deserializeSequence();
        pathIndex.deserialize(dec);
        powerPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pathIndex = ");
        pathIndex.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("powerPara = ");
        powerPara.print(os, indent + 2);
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
