/*
 * Encodes, decodes and prints a pair of octet strings, strParentSubmapID followed by strNodeID,
 * inside one SEQUENCE; serialize, deserialize and print all visit the two fields in that order,
 * and toString reuses print.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order.
 */
public class AsnSimNode implements FStruct
{
    /**
     * Raw bytes with no length rule here; the copy constructor reads the length of each, so both
     * must be set before copying.
     */
    public byte[] strParentSubmapID;
    public byte[] strNodeID;

    public AsnSimNode()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnSimNode(AsnSimNode arg)
    {
        // Each array is cloned into a fresh one of the same length, so later changes to arg's
        // bytes do not reach this copy.
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0, arg.strParentSubmapID.length);
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decoded arrays replace the field references; the order must match serialize, or the two
        // strings swap.
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();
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
        // At indent 0 this prints '  strParentSubmapID = ...,' then '  strNodeID = ...' and a
        // newline before '}'; FStruFormat.convertToString renders the bytes.
        os.print("strParentSubmapID = ");
        os.print(FStruFormat.convertToString(strParentSubmapID));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strNodeID = ");
        os.print(FStruFormat.convertToString(strNodeID));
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
