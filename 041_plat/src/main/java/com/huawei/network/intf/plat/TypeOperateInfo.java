/*
 * Holds a main type, a sub type and a nested operation-ID list, and writes them as one sequence
 * with the two integers first and the list last. deserialize fills the list object that already
 * exists, so operateIDList must not be null when it is called; it starts out as an empty instance.
 * print renders the integers inline and nests the list's block two spaces deeper, and toString
 * returns the text.
 */
package com.huawei.network.intf.plat;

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
public class TypeOperateInfo implements FStruct
{
    public BigInteger mainType;
    public BigInteger subType;
    /**
     * Created up front so the encode, decode and print paths can call it without a null check.
     */
    public TypeOperateInfoSeqOf operateIDList = new TypeOperateInfoSeqOf();

    public TypeOperateInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public TypeOperateInfo(TypeOperateInfo arg)
    {
        mainType = arg.mainType;
        subType = arg.subType;
        // The two BigIntegers are shared because they are immutable; the list gets a new object
        // built by its own copy constructor.
        operateIDList = new TypeOperateInfoSeqOf(arg.operateIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(mainType);
        enc.serializeInteger(subType);
        // The list's own sequence is written after both integers and before finishedBy closes this
        // one, so it is nested inside.
        operateIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        mainType = dec.deserializeInteger();
        subType = dec.deserializeInteger();
        // Decodes the list in place, between subType and the closing finishedBy, in the same order
        // serialize used.
        operateIDList.deserialize(dec);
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
        os.print("mainType = ");
        os.print(mainType);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("subType = ");
        os.print(subType);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("operateIDList = ");
        // indent + 2 makes the list's closing brace line up with the field names printed here.
        operateIDList.print(os, indent + 2);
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
