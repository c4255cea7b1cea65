/*
 * Models an ASN.1 SEQUENCE OF AsnRpcParam as a typed Vector that serializes itself. serialize
 * emits every element in vector order between a sequence-of open and its close. deserialize
 * appends one newly decoded AsnRpcParam per encoded item until the decoder reports that the
 * sequence-of is finished. print renders each element one indent level deeper with commas between
 * them, and toString returns that rendering.
 */
package com.huawei.nglct.webtrans.asnrpcbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>ASN.1 SEQUENCE OF class AsnRpcParamLst</p>.
 */
public class AsnRpcParamLst extends Vector<AsnRpcParam>
        implements
        FStruct
{
    /**
     * Construct AsnRpcParamLst.
     */
    public AsnRpcParamLst()
    {
    }

    /**
     * Construct and initialise AsnRpcParamLst.
     *
     * @param arg
     *            Copy of arg's elements into this instance.
     */
    public AsnRpcParamLst(AsnRpcParamLst arg)
    {
        // Elements are shared, not cloned: the new list points to the same AsnRpcParam objects,
        // unlike AsnRpcParam's copy constructor, which duplicates its arrays.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnRpcParam) e.nextElement());
        }
    }

    /**
     * Serializes this instance with the given encoder.
     */
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // Vector order is the encoded order, and deserialize rebuilds the list in the order it
        // reads.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnRpcParam) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes this instance from the given decoder.
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each read, so an empty encoded list leaves the vector
        // unchanged; existing elements are kept and new ones go after them.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnRpcParam tmp = new AsnRpcParam();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // n_p marks that no element has been printed yet, so the first one gets no leading comma.
        boolean n_p = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!n_p)
                os.println(',');
            n_p = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnRpcParam) e.nextElement()).print(os, indent + 2);
            // The newline after the last element puts the closing brace on its own line; with no
            // elements, the brace directly follows the header line.
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
        return baos.toString();
    }
}
