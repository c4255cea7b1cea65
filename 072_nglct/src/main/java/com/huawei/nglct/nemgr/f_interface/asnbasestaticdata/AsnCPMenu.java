/*
 * Pairs an integer cpType with the list bdMenuList and encodes them as a SEQUENCE, in that order,
 * through the fstru Encoder and Decoder. The list is created when the object is built, so
 * deserialize can fill it in place. print writes both fields two spaces deeper than the caller's
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 STRUCTURE: AsnCPMenu
// ASN.1 SIGNATURE: SEQUENCE
@Deprecated
public class AsnCPMenu implements FStruct
{
    public int cpType;

    /**
     * Must stay non-null, because serialize, deserialize and print call it without a check.
     */
    public AsnMenuList bdMenuList = new AsnMenuList ();

    public AsnCPMenu ()
    {
    }

    public AsnCPMenu (final AsnCPMenu arg)
    {
        this.cpType = arg.cpType;
        // Builds a new AsnMenuList from arg's list, so this object does not hold arg's list
        // object; arg must be non-null.
        this.bdMenuList = new AsnMenuList (arg.bdMenuList);

    }

    /* ********************************* SERIALIZE ******************************* */

    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = enc.serializeSequence ();

        enc.serializeInteger (cpType);

        bdMenuList.serialize (enc);	// serialize component

        enc.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of serialize()


    /* ******************************** DESERIALIZE **************************** */

    public void deserialize (final Decoder dec)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = dec.deserializeSequence ();

        // cpType is read before the list, in the same order serialize writes them.
        cpType = dec.deserializeIntegerAsInt ();

        bdMenuList.deserialize (dec);	// deserialize component

        dec.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of deserialize()

    /* ******************************* PRINT ********************* */

    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnCPMenu --");

        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("cpType = ");
        os.print (cpType);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("bdMenuList = ");
        // The nested print gets indent + 2, so its items sit two spaces deeper than cpType.
        bdMenuList.print (os, indent + 2);
        os.println ();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }	// end of print

    public void print (final PrintStream os)
    {
        print (os, 0);
    }	// end of print AsnCPMenu

}	// end of class AsnCPMenu
