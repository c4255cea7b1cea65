/*
 * Holds a list of AsnGetNeLoginLockOneRet entries and converts it to and from an encoded SEQUENCE
 * OF, with a readable dump through print. serialize opens the sequence-of, has each element write
 * itself in list order, and closes with the number that the open call returned. deserialize
 * mirrors this: it builds and decodes one new element per item until the decoder reports that
 * sequence finished.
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
public class AsnGetNeLoginLockRsp extends Vector implements FStruct
{
    public AsnGetNeLoginLockRsp() {}
    /**
     * Copies the list, not its entries: each element object of arg is added by reference, so a
     * change to an entry shows in both lists. An element of any other type makes the cast throw
     * ClassCastException.
     */
    public AsnGetNeLoginLockRsp(AsnGetNeLoginLockRsp arg)
    {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((AsnGetNeLoginLockOneRet)((AsnGetNeLoginLockOneRet)e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while (e.hasMoreElements()) {((AsnGetNeLoginLockOneRet)e.nextElement()).serialize(enc);}
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended after any already held, so decoding into a non-empty
        // instance keeps the old entries first.
        while (!dec.finishedBy(seq_of_nr))
{
final AsnGetNeLoginLockOneRet tmp = new AsnGetNeLoginLockOneRet();
tmp.deserialize(dec);
this.addElement(tmp);
}
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeLoginLockRsp --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // The comma goes before every element but the first, so no trailing comma follows the
            // last one.
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnGetNeLoginLockOneRet)e.nextElement()).print(os,indent+2);
            // Only the last element gets a newline; an empty list prints the header line and then
            // goes straight to the closing brace.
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
