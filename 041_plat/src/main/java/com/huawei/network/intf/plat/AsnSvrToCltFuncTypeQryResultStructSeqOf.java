package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * sequence of struct AsnFuncTypeQryResultStruct
 */
public class AsnSvrToCltFuncTypeQryResultStructSeqOf extends Vector implements
        FStruct
{
    /**
     * Constructs a AsnSvrToCltFuncTypeQryResultStructSeqOf.
     */
    public AsnSvrToCltFuncTypeQryResultStructSeqOf()
    {
    }

    /**
     * Constructs a AsnSvrToCltFuncTypeQryResultStructSeqOf from another one.
     *
     * @param arg another AsnSvrToCltFuncTypeQryResultStructSeqOf
     */
    public AsnSvrToCltFuncTypeQryResultStructSeqOf(AsnSvrToCltFuncTypeQryResultStructSeqOf arg)
    {
        // Copies only the container; the AsnFuncTypeQryResultStruct elements are shared, not
        // cloned.
        for (Enumeration en = arg.elements(); en.hasMoreElements();)
        {
            addElement((AsnFuncTypeQryResultStruct)(AsnFuncTypeQryResultStruct)en.nextElement());
        }
    }

    /**
     * Serializes the AsnSvrToCltFuncTypeQryResultStructSeqOf to an Encoder.
     *
     * @param enc the Encoder
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are written in Vector order; any element that is not an
        // AsnFuncTypeQryResultStruct throws ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration en = elements(); en.hasMoreElements();)
        {
            ((AsnFuncTypeQryResultStruct)(AsnFuncTypeQryResultStruct)en.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes the AsnSvrToCltFuncTypeQryResultStructSeqOf from a
     * Decoder.
     *
     * @param dec the Decoder
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until the decoder marks the end of the SEQUENCE OF; decoded items are appended to
        // any existing contents rather than replacing them.
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnFuncTypeQryResultStruct tmp = new AsnFuncTypeQryResultStruct();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * prints content of AsnSvrToCltFuncTypeQryResultStructSeqOf,  indents printing by
     * variable count of white spaces, given by argument. For internal use only.
     *
     * @param os the PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration en;
        for (en = elements(); en.hasMoreElements();)
        {
            // The separator comes before each element after the first, so no trailing comma
            // follows the last element.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            int counter_enFuncTypeQryResult0;
            for (counter_enFuncTypeQryResult0 = 0; counter_enFuncTypeQryResult0
                    < indent + 2; ++counter_enFuncTypeQryResult0)
            {
                os.print(' ');
            }
            ((AsnFuncTypeQryResultStruct)(AsnFuncTypeQryResultStruct)en.nextElement()).print(os
                    , indent + 2);
            // Only the last element gets a newline, so the closing brace starts on its own line.
            if (!en.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * prints content of AsnSvrToCltFuncTypeQryResultStructSeqOf, conforming to
     * ASN1 standart notation (BNF). Can be used for debug purposes.
     *
     * @param os the PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * returns content of AsnSvrToCltFuncTypeQryResultStructSeqOf as String, conforming to
     * ASN1 standart notation (BNF). Can be used for debug purposes.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
