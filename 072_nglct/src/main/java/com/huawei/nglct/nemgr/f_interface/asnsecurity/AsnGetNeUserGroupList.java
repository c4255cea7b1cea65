/*
 * A list of AsnGetNeUserGroupOneRet entries, each one group with its users, encoded and decoded as
 * a SEQUENCE OF. serialize writes the elements in list order between serializeSequenceOf and
 * finishedBy. deserialize reads new elements until finishedBy on the same sequence number returns
 * true and appends them. print nests each element's dump two spaces deeper than the given indent.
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
public class AsnGetNeUserGroupList extends Vector implements FStruct
{
    public AsnGetNeUserGroupList() {}
    /**
     * Shares entry objects with arg rather than copying them, so editing one group's data affects
     * both lists.
     */
    public AsnGetNeUserGroupList(AsnGetNeUserGroupList arg)
    {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((AsnGetNeUserGroupOneRet)((AsnGetNeUserGroupOneRet)e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        // Every element must be an AsnGetNeUserGroupOneRet; any other type stored through the raw
        // Vector makes this cast throw ClassCastException.
        while (e.hasMoreElements()) {((AsnGetNeUserGroupOneRet)e.nextElement()).serialize(enc);}
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Reading stops only when finishedBy reports the end, so the number of entries comes from
        // the encoding, not from a stored count.
        while (!dec.finishedBy(seq_of_nr))
{
final AsnGetNeUserGroupOneRet tmp = new AsnGetNeUserGroupOneRet();
tmp.deserialize(dec);
this.addElement(tmp);
}
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeUserGroupList --");
        os.println("-- asn file name: AsnGetNeUserGroupList --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // The comma goes in front of every element except the first, so there is none after
            // the last element.
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnGetNeUserGroupOneRet)e.nextElement()).print(os,indent+2);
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
