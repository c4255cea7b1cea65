/*
 * Holds two integers, fbType and fbCount, and encodes them as a SEQUENCE in that order through the
 * fstru Encoder and Decoder. print writes them one per line inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 STRUCTURE: AsnConFB
// ASN.1 SIGNATURE: SEQUENCE
@Deprecated
public class AsnConFB implements FStruct
{
    public int fbType;

    public int fbCount;

    public AsnConFB ()
    {
    }

    /**
     * Copying the two ints gives a fully independent object; arg must be non-null.
     */
    public AsnConFB (final AsnConFB arg)
    {
        this.fbType = arg.fbType;
        this.fbCount = arg.fbCount;

    }

    /* ********************************* SERIALIZE ******************************* */

    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = enc.serializeSequence ();

        enc.serializeInteger (fbType);

        enc.serializeInteger (fbCount);

        enc.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of serialize()


    /* ******************************** DESERIALIZE **************************** */

    public void deserialize (final Decoder dec)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = dec.deserializeSequence ();

        // Reads in the same order serialize writes. Both fields are int, so the Java types would
        // not catch a swapped order.
        fbType = dec.deserializeIntegerAsInt ();

        fbCount = dec.deserializeIntegerAsInt ();

        dec.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of deserialize()

    /* ******************************* PRINT ********************* */

    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnConFB --");

        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("fbType = ");
        os.print (fbType);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("fbCount = ");
        os.print (fbCount);
        // The last field ends with a plain newline rather than a comma.
        os.println ();

        // The closing brace is indented by indent only and has no newline, so the caller decides
        // what follows it.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }	// end of print

    public void print (final PrintStream os)
    {
        print (os, 0);
    }	// end of print AsnConFB

}	// end of class AsnConFB
