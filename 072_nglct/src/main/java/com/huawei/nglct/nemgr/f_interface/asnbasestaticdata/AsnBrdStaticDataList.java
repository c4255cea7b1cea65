/*
 * Stores an ordered list of AsnBrdStaticData elements in the inherited Vector and encodes it as a
 * SEQUENCE OF by handing each element to that element's own serialize and deserialize. print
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

// ASN.1 STRUCTURE: AsnBrdStaticDataList
// ASN.1 SIGNATURE: SEQUENCE OF
@Deprecated
public class AsnBrdStaticDataList extends Vector
        implements FStruct
{
    public AsnBrdStaticDataList ()
    {
    }

    /**
     * The new list holds the same element objects as arg, in the same order, so a change to an
     * element is seen through both lists; any element that is not an AsnBrdStaticData makes the
     * cast throw ClassCastException.
     */
    public AsnBrdStaticDataList (final AsnBrdStaticDataList arg)
    {
        for (final Enumeration e = arg.elements(); e.hasMoreElements ();)
        {
            addElement ((AsnBrdStaticData) (AsnBrdStaticData) e.nextElement ());
        }
    }    // end of constructor(arg)

    /* ********************************* SERIALIZE ******************************* */
    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE OF ------
        final int seq_of_nr = enc.serializeSequenceOf ();

        // Elements are written in Vector order, and the decoder gets them back in that order.
        for (final Enumeration e = elements(); e.hasMoreElements ();)
        {
            ((AsnBrdStaticData) (AsnBrdStaticData) e.nextElement ()).serialize (enc);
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

        // Reads elements until finishedBy reports the end of the sequence opened as seq_of_nr.
        // Each decoded element is appended, so elements already in the list stay and the decoded
        // ones follow them.
        while (!dec.finishedBy (seq_of_nr))
        {
            final AsnBrdStaticData tmp = new AsnBrdStaticData ();
            tmp.deserialize (dec);
            addElement (tmp);
        }

        //------ finished ------
    }    // end of deserialize()

    /* *********************************   PRINT  ******************************** */
    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnBrdStaticDataList --");
        boolean nonePrinted = true;	// used to properly deal with separators
        os.println ("{ -- SEQUENCE OF --");

        for (final Enumeration e = elements(); e.hasMoreElements ();)
        {
            // A comma line goes before every element except the first, and a newline follows only
            // the last one. For two elements the output is element one, a comma line, element two,
            // a newline, then the brace; an empty list prints only the header, the opening line
            // and the brace.
            if (!nonePrinted)
            {
                os.println (',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print (' ');
            }
            ((AsnBrdStaticData) (AsnBrdStaticData) e.nextElement ()).print (os, indent + 2);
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
    }	// end of print AsnBrdStaticDataList

}	// end of class AsnBrdStaticDataList
