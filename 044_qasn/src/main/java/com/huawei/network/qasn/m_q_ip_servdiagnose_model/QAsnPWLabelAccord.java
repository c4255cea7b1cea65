/*
 * Holds six integers and encodes them as one sequence in a fixed field order, with deserialize
 * reading them back in exactly that order. There is no optional field, so every encoding carries
 * all six values. print gives an indented field-per-line dump and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWLabelAccord implements FStruct
{

    public int iPwOID;
    public int iAccord;
    public int iSourcePWInLabel;
    public int iSourcePWOutLabel;
    public int iSinkPWInLabel;
    public int iSinkPWOutLabel;

    public QAsnPWLabelAccord()
    {
        // -1 is the starting value of every field and survives decoding for any field whose
        // integer comes back null.
        iPwOID = -1;
        iAccord = -1;
        iSourcePWInLabel = -1;
        iSourcePWOutLabel = -1;
        iSinkPWInLabel = -1;
        iSinkPWOutLabel = -1;
    }

    public QAsnPWLabelAccord(QAsnPWLabelAccord arg)
    {
        // Every field is a primitive int, so plain assignment makes a fully independent copy.
        iPwOID = arg.iPwOID;
        iAccord = arg.iAccord;
        iSourcePWInLabel = arg.iSourcePWInLabel;
        iSourcePWOutLabel = arg.iSourcePWOutLabel;
        iSinkPWInLabel = arg.iSinkPWInLabel;
        iSinkPWOutLabel = arg.iSinkPWOutLabel;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // The order of the six writes below is the layout on the wire; changing it without
        // matching deserialize would put each value into the wrong field.
        seq_nr = enc.serializeSequence();
        /* Serialization of iPwOID */
        enc.serializeInteger(BigInteger.valueOf((iPwOID)));
        /* Serialization of iAccord */
        enc.serializeInteger(BigInteger.valueOf((iAccord)));
        /* Serialization of iSourcePWInLabel */
        enc.serializeInteger(BigInteger.valueOf((iSourcePWInLabel)));
        /* Serialization of iSourcePWOutLabel */
        enc.serializeInteger(BigInteger.valueOf((iSourcePWOutLabel)));
        /* Serialization of iSinkPWInLabel */
        enc.serializeInteger(BigInteger.valueOf((iSinkPWInLabel)));
        /* Serialization of iSinkPWOutLabel */
        enc.serializeInteger(BigInteger.valueOf((iSinkPWOutLabel)));
        // Closes the sequence opened at the start by passing back its number.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        BigInteger bi;
        seq_nr = dec.deserializeSequence();
        /* Deserialization of iPwOID */
        bi = dec.deserializeInteger();
        // Each read is null-checked so a missing integer leaves the field's prior value in place;
        // intValue wraps out-of-range values to their low 32 bits, for example 4294967295 becomes
        // -1.
        if (null != bi)
        {
            iPwOID = (int) bi.intValue();
        }
        /* Deserialization of iAccord */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iAccord = (int) bi.intValue();
        }
        /* Deserialization of iSourcePWInLabel */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iSourcePWInLabel = (int) bi.intValue();
        }
        /* Deserialization of iSourcePWOutLabel */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iSourcePWOutLabel = (int) bi.intValue();
        }
        /* Deserialization of iSinkPWInLabel */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iSinkPWInLabel = (int) bi.intValue();
        }
        /* Deserialization of iSinkPWOutLabel */
        bi = dec.deserializeInteger();
        if (null != bi)
        {
            iSinkPWOutLabel = (int) bi.intValue();
        }
        // The return value of finishedBy is not used here, unlike the list classes, which loop on
        // it.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Six lines follow, one per field at indent + 2 spaces; with indent 4, each field starts
        // at column 6 and the closing brace at column 4.
        os.println("{ -- SEQUENCE --");
        int ii;
        /* Printing of iPwOID */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPwOID" + " = ");
        os.print((iPwOID));
        os.println(',');
        /* Printing of iAccord */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iAccord" + " = ");
        os.print((iAccord));
        os.println(',');
        /* Printing of iSourcePWInLabel */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSourcePWInLabel" + " = ");
        os.print((iSourcePWInLabel));
        os.println(',');
        /* Printing of iSourcePWOutLabel */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSourcePWOutLabel" + " = ");
        os.print((iSourcePWOutLabel));
        os.println(',');
        /* Printing of iSinkPWInLabel */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSinkPWInLabel" + " = ");
        os.print((iSinkPWInLabel));
        os.println(',');
        /* Printing of iSinkPWOutLabel */
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSinkPWOutLabel" + " = ");
        os.print((iSinkPWOutLabel));
        // The last field ends with a plain newline instead of a comma, so no comma comes before
        // the closing brace.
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

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // baos holds the full dump at this point because closing the print stream flushed it.
        return baos.toString();
    }
}
