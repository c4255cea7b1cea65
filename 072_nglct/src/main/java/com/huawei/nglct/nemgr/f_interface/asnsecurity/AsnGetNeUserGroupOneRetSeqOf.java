/*
 * Holds a list of raw byte arrays and encodes them as a SEQUENCE OF OCTET STRING, which
 * AsnGetNeUserGroupOneRet uses for its user list. Unlike the other lists, its elements are plain
 * byte[] values and are written and read directly through serializeOctetString and
 * deserializeOctetString, not by nested FStruct objects. print shows each array through
 * FormatedOutputStream, one per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetNeUserGroupOneRetSeqOf extends Vector implements FStruct
{
    public AsnGetNeUserGroupOneRetSeqOf() {}
    /**
     * Shares the byte arrays with arg: the same array objects go into the new list, so changing a
     * byte in one list shows in the other.
     */
    public AsnGetNeUserGroupOneRetSeqOf(AsnGetNeUserGroupOneRetSeqOf arg)
    {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((byte[])((byte[])e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        // Each element must be a byte[]; any other stored type makes the cast throw
        // ClassCastException while the sequence-of is still open.
        while (e.hasMoreElements()) {enc.serializeOctetString((byte[])e.nextElement());}
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Each decoded octet string is appended as its own array, in the order read, until
        // finishedBy returns true.
        while (!dec.finishedBy(seq_of_nr))
{
final byte[] tmp = dec.deserializeOctetString();
this.addElement(tmp);
}
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeUserGroupOneRetSeqOf --");
        os.println("-- asn file name: AsnGetNeUserGroupOneRetSeqOf --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            // An IOException prints placeholder text for that element only, and the loop moves on
            // to the next element.
            try { (new FormatedOutputStream(os)).write((byte[])e.nextElement()); }
            catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); }
            // Only the last element is followed by a newline; an empty list prints the header, the
            // indent and "}" with nothing between.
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
