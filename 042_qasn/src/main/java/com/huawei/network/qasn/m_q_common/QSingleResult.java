/*
 * Holds an object id and a result code as big integers and converts them to and from an encoded
 * SEQUENCE of two INTEGERs, iObjID first. deserialize reads them in the same order. print and
 * toString render both fields, indented, inside the braces of a nested value.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class QSingleResult implements FStruct
{
    /**
     * Both start null. A null value is passed to the encoder unchanged and prints as the text
     * null.
     */
    public BigInteger iObjID;
    public BigInteger iResult;

    public QSingleResult()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QSingleResult(QSingleResult arg)
    {
        // BigInteger is immutable, so copying the references gives a fully independent copy.
        iObjID = arg.iObjID;
        iResult = arg.iResult;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iObjID);
        enc.serializeInteger(iResult);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iObjID = dec.deserializeInteger();
        iResult = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted is cleared before its first check, so the comma after iObjID and the newline
        // after iResult are always printed. At indent 0 the text is "{ -- SEQUENCE --", "  iObjID
        // = n,", "  iResult = m" and "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iObjID = ");
        os.print(iObjID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iResult = ");
        os.print(iResult);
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
