/*
 * Holds the modList entries of a setting-lock response, each an AsnGetNeSettingLockOneRet, and
 * encodes them as a SEQUENCE OF. The number from serializeSequenceOf or deserializeSequenceOf
 * marks the open sequence and is passed to finishedBy to close or test it. Element order is kept
 * both ways: writing follows the list's order, and reading appends entries in the order they
 * arrive.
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
public class AsnGetNeSettingLockList extends Vector implements FStruct
{
    public AsnGetNeSettingLockList() {}
    /**
     * Each element is added by reference rather than duplicated, so the copy and arg share their
     * AsnGetNeSettingLockOneRet objects.
     */
    public AsnGetNeSettingLockList(AsnGetNeSettingLockList arg)
    {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((AsnGetNeSettingLockOneRet)((AsnGetNeSettingLockOneRet)e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        // An empty list still writes the sequence-of wrapper, with no elements inside.
        while (e.hasMoreElements()) {((AsnGetNeSettingLockOneRet)e.nextElement()).serialize(enc);}
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // The loop tests finishedBy before each read, so an encoded empty sequence yields no
        // elements and leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr))
{
final AsnGetNeSettingLockOneRet tmp = new AsnGetNeSettingLockOneRet();
tmp.deserialize(dec);
this.addElement(tmp);
}
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeSettingLockList --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // With indent 0 and two entries, this prints the header lines, two spaces and entry
            // one, a comma line, two spaces and entry two, a newline, and then "}".
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnGetNeSettingLockOneRet)e.nextElement()).print(os,indent+2);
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
