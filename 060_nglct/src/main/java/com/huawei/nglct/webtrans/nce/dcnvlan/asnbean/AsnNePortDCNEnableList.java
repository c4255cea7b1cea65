/*
 * Represents a SEQUENCE OF AsnNePortDCNEnable as a raw Vector, and each element carries its own
 * nested status list. serialize writes each element's full encoding in Vector order between the
 * sequence-of markers. deserialize builds new elements until the decoder reports the end. print
 * joins the elements' printed forms with commas.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNePortDCNEnableList extends java.util.Vector implements FStruct
{
    public AsnNePortDCNEnableList()
    {
    }
    
    /**
     * The new list takes arg's element objects by reference, not deep copies. Nested status lists
     * reached through them are therefore shared too.
     */
    public AsnNePortDCNEnableList(AsnNePortDCNEnableList arg)
    {
       java.util.Enumeration e = arg.elements();
       while (e.hasMoreElements())
       {
           addElement((AsnNePortDCNEnable) e.nextElement());
       }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Any element of another type added through the Vector API fails here with
            // ClassCastException, partway through encoding.
            AsnNePortDCNEnable tmp = (AsnNePortDCNEnable) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr))
        {
            // Each decoded element starts from the no-arg constructor, which gives it its own
            // empty status list for the nested decode to fill. Elements are appended to any
            // content already present.
            AsnNePortDCNEnable tmp = new AsnNePortDCNEnable();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }


    /**
     * Elements are separated by a comma and newline, and each is indented by indent + 2. The
     * output ends with "}" and no newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (! nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnNePortDCNEnable) e.nextElement()).print(os, indent + 2);
            if (! e.hasMoreElements()) os.println();
        }
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
