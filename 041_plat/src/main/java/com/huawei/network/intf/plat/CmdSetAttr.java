/*
 * Pairs a command-set number with an optional list of CmdAttr entries, and moves them through an
 * Encoder and Decoder as one sequence. serialize writes cmdSetID, then writes the list only when
 * it is non-null, under implicit tag [2,0]. deserialize reads cmdSetID and reads the list only
 * when that tag comes next. print shows the list under the same null test.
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
public class CmdSetAttr implements FStruct
{
    public BigInteger cmdSetID;
    /**
     * Null means the list is left out; an empty non-null list is still written, as a sequence-of
     * with no entries.
     */
    public CmdSetAttrSeqOf cmdIDList = null;

    public CmdSetAttr()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public CmdSetAttr(CmdSetAttr arg)
    {
        cmdSetID = arg.cmdSetID;
        if (arg.cmdIDList != null)
        {
            // The list itself is rebuilt, but its CmdAttr entries are the same objects as in arg.
            cmdIDList = new CmdSetAttrSeqOf(arg.cmdIDList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(cmdSetID);
        if (cmdIDList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            cmdIDList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        cmdSetID = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new list is made before decoding because CmdSetAttrSeqOf's deserialize appends to
            // whatever it already holds, and reusing the old list would mix earlier entries with
            // the decoded ones. When the tag is absent, cmdIDList keeps its previous value.
            cmdIDList = new CmdSetAttrSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            cmdIDList.deserialize(dec);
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
        os.print("cmdSetID = ");
        os.print(cmdSetID);
        if (cmdIDList != null)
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
            os.print("cmdIDList = ");
            cmdIDList.print(os, indent + 2);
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
