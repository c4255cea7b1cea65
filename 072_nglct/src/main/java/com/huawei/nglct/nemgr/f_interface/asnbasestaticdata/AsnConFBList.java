/*
 * Stores an ordered list of AsnConFB elements in the inherited Vector and encodes it as a SEQUENCE
 * OF by calling each element's own serialize and deserialize. print writes the elements separated
 * by commas, between a header and a closing brace.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 STRUCTURE: AsnConFBList
// ASN.1 SIGNATURE: SEQUENCE OF
@Deprecated
public class AsnConFBList extends Vector
        implements FStruct
{
    public AsnConFBList ()
    {
    }

    /**
     * The new list holds the same AsnConFB objects as arg, in the same order, so a change to an
     * element is seen through both lists; any element of another type makes the cast throw
     * ClassCastException.
     */
    public AsnConFBList (final AsnConFBList arg)
    {
        for (final Enumeration e = arg.elements(); e.hasMoreElements ();)
        {
            addElement ((AsnConFB) (AsnConFB) e.nextElement ());
        }
    }    // end of constructor(arg)

    /* ********************************* SERIALIZE ******************************* */
    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE OF ------
        final int seq_of_nr = enc.serializeSequenceOf ();

        // Elements are written in Vector order; deserialize appends them back in that same order.
        for (final Enumeration e = elements(); e.hasMoreElements ();)
        {
            ((AsnConFB) (AsnConFB) e.nextElement ()).serialize (enc);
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

        // Reads one AsnConFB at a time until finishedBy reports the end of the sequence opened as
        // seq_of_nr. Each one is appended, so elements already in the list remain ahead of the
        // decoded ones.
        while (!dec.finishedBy (seq_of_nr))
        {
            final AsnConFB tmp = new AsnConFB ();
            tmp.deserialize (dec);
            addElement (tmp);
        }

        //------ finished ------
    }    // end of deserialize()

    /* *********************************   PRINT  ******************************** */
    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnConFBList --");
        boolean nonePrinted = true;	// used to properly deal with separators
        os.println ("{ -- SEQUENCE OF --");

        for (final Enumeration e = elements(); e.hasMoreElements ();)
        {
            // A comma line precedes every element except the first, and only the last is followed
            // by a newline. With three elements, two comma lines are printed.
            if (!nonePrinted)
            {
                os.println (',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print (' ');
            }
            ((AsnConFB) (AsnConFB) e.nextElement ()).print (os, indent + 2);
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
    }	// end of print AsnConFBList

}	// end of class AsnConFBList
