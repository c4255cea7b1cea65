/*
 * Describes one tree node: a submap identifier with its integer type, an optional list of
 * AsnNodeIDTab entries, and an optional list of child AsnTreeNode objects. Through that child list
 * (AsnTreeNodeSeqOf1), nodes can nest to any depth. serialize and deserialize walk the fields in
 * one shared order: mandatory fields first, then each optional list under its implicit tag, and
 * the two methods must stay in step. print writes the fields as indented text and recurses into
 * the lists.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class AsnTreeNode implements FStruct
{
    public byte[] strSubmapID;
    public BigInteger iSubmapIDType;
    /**
     * Null means the list is absent, and serialize then writes nothing for it.
     */
    public AsnTreeNodeSeqOf lstNodeID = null;
    public AsnTreeNodeSeqOf1 lstTreeNode = null;

    public AsnTreeNode()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnTreeNode(AsnTreeNode arg)
    {
        strSubmapID = new byte[arg.strSubmapID.length];
        System.arraycopy(arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length);
        // BigInteger is immutable, so sharing the reference is enough.
        iSubmapIDType = arg.iSubmapIDType;
        if (arg.lstNodeID != null)
        {
            // The list copy constructors share their elements, so child AsnTreeNode objects are
            // not duplicated. The copy is deep only for this node's own fields.
            lstNodeID = new AsnTreeNodeSeqOf(arg.lstNodeID);
        }
        if (arg.lstTreeNode != null)
        {
            lstTreeNode = new AsnTreeNodeSeqOf1(arg.lstTreeNode);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strSubmapID);
        enc.serializeInteger(iSubmapIDType);
        if (lstNodeID != null)
        {
            // setNextImplicit applies to the next value written, so it must come directly before
            // the list's serialize call.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstNodeID.serialize(enc);
        }
        if (lstTreeNode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            lstTreeNode.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strSubmapID = dec.deserializeOctetString();
        iSubmapIDType = dec.deserializeInteger();
        // When isNextOptional reports true the tagged field is absent and decoding is skipped. The
        // field then keeps its previous value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            lstNodeID = new AsnTreeNodeSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstNodeID.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            lstTreeNode = new AsnTreeNodeSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lstTreeNode.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // The first field is mandatory, so nonePrinted is cleared at once and every later field is
        // preceded by a comma line.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strSubmapID = ");
        os.print(FStruFormat.convertToString(strSubmapID));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSubmapIDType = ");
        os.print(iSubmapIDType);
        if (lstNodeID != null)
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
            os.print("lstNodeID = ");
            lstNodeID.print(os, indent + 2);
        }
        if (lstTreeNode != null)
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
            os.print("lstTreeNode = ");
            lstTreeNode.print(os, indent + 2);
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
