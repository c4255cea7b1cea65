/*
 * Holds three integers, portType, portID and portStatus, and encodes them as a SEQUENCE in that
 * order through the fstru Encoder and Decoder. print writes each field on its own line inside
 * braces, indented two spaces past the caller's level.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 STRUCTURE: AsnDisplayPortID
// ASN.1 SIGNATURE: SEQUENCE
@Deprecated
public class AsnDisplayPortID implements FStruct
{
    public int portType;

    public int portID;

    public int portStatus;

    public AsnDisplayPortID ()
    {
    }

    /**
     * Copying the three ints gives an independent object; arg must be non-null.
     */
    public AsnDisplayPortID (final AsnDisplayPortID arg)
    {
        this.portType = arg.portType;
        this.portID = arg.portID;
        this.portStatus = arg.portStatus;

    }

    /* ********************************* SERIALIZE ******************************* */

    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = enc.serializeSequence ();

        enc.serializeInteger (portType);

        enc.serializeInteger (portID);

        enc.serializeInteger (portStatus);

        enc.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of serialize()


    /* ******************************** DESERIALIZE **************************** */

    public void deserialize (final Decoder dec)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = dec.deserializeSequence ();

        // Reads in the same order serialize writes. All three fields are int, so a reordering on
        // one side would put values in the wrong fields without any type error.
        portType = dec.deserializeIntegerAsInt ();

        portID = dec.deserializeIntegerAsInt ();

        portStatus = dec.deserializeIntegerAsInt ();

        dec.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of deserialize()

    /* ******************************* PRINT ********************* */

    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnDisplayPortID --");

        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("portType = ");
        os.print (portType);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("portID = ");
        os.print (portID);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("portStatus = ");
        os.print (portStatus);
        // The last field ends with a plain newline instead of a comma.
        os.println ();

        // The closing brace is indented by indent alone and has no newline after it.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }	// end of print

    public void print (final PrintStream os)
    {
        print (os, 0);
    }	// end of print AsnDisplayPortID

}	// end of class AsnDisplayPortID
