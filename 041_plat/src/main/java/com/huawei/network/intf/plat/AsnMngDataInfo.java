/*
 * Pairs a mandatory integer type with two optional lists, a string list and an integer list, and
 * encodes, decodes, copies and prints them in that order. Each list serializes itself; the
 * container first sets implicit tag [2,0] or [2,1] directly before handing the Encoder or Decoder
 * to it. Nothing ties which list is present to the value of type, so either, both or none may be
 * set.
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
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class AsnMngDataInfo implements FStruct
{
    public BigInteger type;
    public ASNSTRINGS lstMngStr = null;
    public AsnMngDataInfoSeqOf lstMngInt = null;

    public AsnMngDataInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnMngDataInfo(AsnMngDataInfo arg)
    {
        // type is shared as an immutable BigInteger, while each present list is rebuilt through
        // its own copy constructor. For lstMngInt that makes a new Vector holding the same
        // BigInteger objects.
        type = arg.type;
        if (arg.lstMngStr != null)
        {
            lstMngStr = new ASNSTRINGS(arg.lstMngStr);
        }
        if (arg.lstMngInt != null)
        {
            lstMngInt = new AsnMngDataInfoSeqOf(arg.lstMngInt);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(type);
        if (lstMngStr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstMngStr.serialize(enc);
        }
        if (lstMngInt != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            lstMngInt.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        type = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The list object is created only after the tag check finds the field present, so an
            // absent field leaves it null. The implicit tag is set after construction and just
            // before deserialize reads from the Decoder.
            lstMngStr = new ASNSTRINGS();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstMngStr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            lstMngInt = new AsnMngDataInfoSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lstMngInt.deserialize(dec);
        }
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
        os.print("type = ");
        os.print(type);
        if (lstMngStr != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lstMngStr = ");
            // Nested lists print with indent + 2, so their elements sit four spaces past this
            // sequence's closing brace and their own closing brace lines up with the field names.
            lstMngStr.print(os, indent + 2);
        }
        if (lstMngInt != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lstMngInt = ");
            lstMngInt.print(os, indent + 2);
        }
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
