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
 * sequence of struct AsnAddiInfo SvrToCltFaultRptStrcSeqOf
 */
public class AsnSvrToCltFaultRptStrcSeqOf extends Vector implements FStruct
{
    /**
     * Constructs a AsnSvrToCltFaultRptStrcSeqOf.
     */
    public AsnSvrToCltFaultRptStrcSeqOf()
    {
    }

    /**
     * Constructs a AsnSvrToCltFaultRptStrcSeqOf from another one.
     *
     * @param arg another AsnSvrToCltFaultRptStrcSeqOf
     */
    public AsnSvrToCltFaultRptStrcSeqOf(AsnSvrToCltFaultRptStrcSeqOf arg)
    {
        // Copies only the container; the AsnAddiInfo elements are shared, not cloned.
        for (Enumeration en = arg.elements(); en.hasMoreElements();)
        {
            addElement((AsnAddiInfo)(AsnAddiInfo)en.nextElement());
        }
    }

    /**
     * Serializes the AsnSvrToCltFaultRptStrcSeqOf to an Encoder.
     *
     * @param enc the Encoder
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Elements are written in Vector order; each must be an AsnAddiInfo, or the cast throws
        // ClassCastException.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration en = elements(); en.hasMoreElements();)
        {
            ((AsnAddiInfo)(AsnAddiInfo)en.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes the AsnSvrToCltFaultRptStrcSeqOf from a Decoder.
     *
     * @param dec the Decoder
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads until the decoder reports the end of this SEQUENCE OF, so an empty sequence adds
        // nothing; elements are appended after any already present.
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnAddiInfo tmp = new AsnAddiInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * prints content of AsnSvrToCltFaultRptStrcSeqOf,  indents printing by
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
            // The comma goes before every element except the first, so the last element is
            // followed by a newline instead of a comma.
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            int counter_addiInfoList0;
            for (counter_addiInfoList0 = 0; counter_addiInfoList0 < indent + 2
                    ; ++counter_addiInfoList0)
            {
                os.print(' ');
            }
            ((AsnAddiInfo)(AsnAddiInfo)en.nextElement()).print(os
                    , indent + 2);
            if (!en.hasMoreElements())
            {
                os.println();
            }
        }
        // For an empty list, only the header line and the closing brace are printed.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * prints content of AsnSvrToCltFaultRptStrcSeqOf, conforming to
     * ASN1 standart notation (BNF). Can be used for debug purposes.
     *
     * @param os the PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * returns content of AsnSvrToCltFaultRptStrcSeqOf as String, conforming to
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
