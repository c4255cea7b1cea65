/*
 * Holds AsnGetNeSettingLockOneRsp entries as an encoded SEQUENCE OF, so several per-setting
 * responses travel as one value. Writing goes through the elements in list order, each encoding
 * itself between the open and close of the sequence-of. Reading creates a fresh
 * AsnGetNeSettingLockOneRsp for every item until finishedBy reports the end, and appends each to
 * the list.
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
public class AsnGetNeSettingLockRsp extends Vector implements FStruct
{
    public AsnGetNeSettingLockRsp() {}
    /**
     * Only the list is new: entries are shared by reference with arg, and any entry of another
     * type throws ClassCastException.
     */
    public AsnGetNeSettingLockRsp(AsnGetNeSettingLockRsp arg)
    {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((AsnGetNeSettingLockOneRsp)((AsnGetNeSettingLockOneRsp)e.nextElement()));
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        // Any element that is not an AsnGetNeSettingLockOneRsp makes this cast throw, and by then
        // the sequence-of has already been opened.
        while (e.hasMoreElements()) {((AsnGetNeSettingLockOneRsp)e.nextElement()).serialize(enc);}
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
{
// A fresh object per item is required because each one is stored in the list, and reusing one
// would make every slot point to the same entry.
final AsnGetNeSettingLockOneRsp tmp = new AsnGetNeSettingLockOneRsp();
tmp.deserialize(dec);
this.addElement(tmp);
}
    }

    @Override
    public void print(PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnGetNeSettingLockRsp --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!none_printed) os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnGetNeSettingLockOneRsp)e.nextElement()).print(os,indent+2);
            // The closing newline is printed only after the last element; with no elements the
            // brace follows the header directly.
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
