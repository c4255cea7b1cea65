/*
 * Stores an ordered list whose elements are AsnOneRangePortList objects in the inherited Vector
 * and encodes it as a SEQUENCE OF by calling each element's own serialize and deserialize. print
 * writes the elements separated by commas, between a header and a closing brace.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 STRUCTURE: AsnDisplayPortList
// ASN.1 SIGNATURE: SEQUENCE OF
@Deprecated
public class AsnDisplayPortList extends Vector
        implements FStruct
{
    public AsnDisplayPortList ()
    {
    }

    public AsnDisplayPortList (final AsnDisplayPortList arg)
    {
        // The new list holds the same AsnOneRangePortList objects as arg, in the same order, so a
        // change to an element is seen through both lists; any element of another type makes the
        // cast throw ClassCastException.
        for (final Enumeration e = arg.elements(); e.hasMoreElements ();)
        {
            addElement ((AsnOneRangePortList) (AsnOneRangePortList) e.nextElement ());
        }
    }    // end of constructor(arg)

    /* ********************************* SERIALIZE ******************************* */
    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE OF ------
        final int seq_of_nr = enc.serializeSequenceOf ();

        // Elements are written in Vector order, and each is cast to AsnOneRangePortList before its
        // own serialize is called.
        for (final Enumeration e = elements(); e.hasMoreElements ();)
        {
            ((AsnOneRangePortList) (AsnOneRangePortList) e.nextElement ()).serialize (enc);
        }

        enc.finishedBy (seq_of_nr);
        //------ endof SEQUENCE OF ------
    }    // end of serialize()

    /* ******************************** DESERIALIZE **************************** */
    public void deserialize (final Decoder dec)
            throws FStruException
    {
        //------ SEQUENCE OF ------
        final int seq_of_nr = dec.deserializeSequenceOf ();

        // Builds and reads one AsnOneRangePortList at a time until finishedBy reports the end of
        // the sequence opened as seq_of_nr. Each one is appended after whatever the list already
        // holds.
        while (!dec.finishedBy (seq_of_nr))
        {
            final AsnOneRangePortList tmp = new AsnOneRangePortList ();
            tmp.deserialize (dec);
            addElement (tmp);
        }

        //------ finished ------
    }    // end of deserialize()

    /* *********************************   PRINT  ******************************** */
    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnDisplayPortList --");
        boolean nonePrinted = true;	// used to properly deal with separators
        os.println ("{ -- SEQUENCE OF --");

        for (final Enumeration e = elements(); e.hasMoreElements ();)
        {
            // A comma line goes before every element except the first, and only the last gets a
            // newline after it. An empty list prints the header, the opening line and the brace.
            if (!nonePrinted)
            {
                os.println (',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print (' ');
            }
            ((AsnOneRangePortList) (AsnOneRangePortList) e.nextElement ()).print (os, indent + 2);
            if (!e.hasMoreElements ())
            {
                os.println ();
            }
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }    // end of print()

    public void print (final PrintStream os)
    {
        print (os, 0);
    }	// end of print AsnDisplayPortList

}	// end of class AsnDisplayPortList
