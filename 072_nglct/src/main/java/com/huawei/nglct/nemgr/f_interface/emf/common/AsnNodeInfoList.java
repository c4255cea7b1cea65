/*
 * Holds AsnNodeTab entries in a raw Vector and encodes them as a SEQUENCE OF, passing each element
 * to its own serialize or deserialize. Every element must be an AsnNodeTab, or the casts in the
 * loops throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNodeInfoList extends Vector implements FStruct
{
    //  Construktors
    public AsnNodeInfoList () {}
    /**
     * Elements are added by reference, so this list and arg share the same AsnNodeTab objects.
     */
    public AsnNodeInfoList (AsnNodeInfoList arg)
    {
        for (Enumeration e=arg.elements (); e.hasMoreElements ();)
            addElement ((AsnNodeTab)((AsnNodeTab)e.nextElement()));
    }

    //  Sequences of
    public void serialize (Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        for (Enumeration e=elements (); e.hasMoreElements ();)
            ((AsnNodeTab)((AsnNodeTab)e.nextElement())).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }
    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // Reads elements until finishedBy reports the end of the SEQUENCE OF, so an empty encoding
        // adds nothing. New elements are appended after any the list already holds.
        while (!dec.finishedBy (seq_of_nr))
        {
            AsnNodeTab tmp = new AsnNodeTab ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }
    /**
     * Elements are separated by a comma and a newline, and the newline after the last one ends its
     * line. An empty list prints only the two header lines and the indented brace.
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnNodeInfoList --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        for (Enumeration e=elements (); e.hasMoreElements ();)
        {
            if (!nonePrinted) os.println (',');
            nonePrinted = false;
            for (int ii=0; ii <indent+2; ii++) os.print (' ');
            ((AsnNodeTab)((AsnNodeTab)e.nextElement())).print (os, indent+2);
            if (!e.hasMoreElements ()) os.println ();
        }
        for (int ii=0; ii <indent; ii++) os.print (' ');
        os.print ('}');
    }
    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
