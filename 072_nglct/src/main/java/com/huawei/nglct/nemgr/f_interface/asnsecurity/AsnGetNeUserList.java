/*
 * A list of AsnGetNeUserOneRet entries, encoded as a SEQUENCE OF through the FStruct methods.
 * serialize hands the encoder to each element in list order between opening the sequence-of and
 * closing it with its number. deserialize builds a new AsnGetNeUserOneRet for each encoded item,
 * lets it decode itself, and appends it until the decoder reports the end. print lists the
 * elements with commas between them.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNeUserList extends Vector implements FStruct
{
    public AsnGetNeUserList() {}
    /**
     * Builds a new list that holds the same AsnGetNeUserOneRet objects as arg, so the entries
     * themselves are not duplicated.
     */
    public AsnGetNeUserList(AsnGetNeUserList arg)
    {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((AsnGetNeUserOneRet)((AsnGetNeUserOneRet)e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        // An element of any other type makes this cast throw ClassCastException partway through
        // encoding.
        while (e.hasMoreElements()) {((AsnGetNeUserOneRet)e.nextElement()).serialize(enc);}
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // A non-empty instance keeps its entries, and decoded ones are added after them.
        while (!dec.finishedBy(seq_of_nr))
{
final AsnGetNeUserOneRet tmp = new AsnGetNeUserOneRet();
tmp.deserialize(dec);
this.addElement(tmp);
}
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeUserList --");
        os.println("-- asn file name: AsnGetNeUserList --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnGetNeUserOneRet)e.nextElement()).print(os,indent+2);
            // With indent 2 and one element, this prints the header lines, four spaces, the
            // element, a newline, two spaces and "}".
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    @Override
    public void print(final PrintStream os)
    {
        this.print(os,0);
    }
}
