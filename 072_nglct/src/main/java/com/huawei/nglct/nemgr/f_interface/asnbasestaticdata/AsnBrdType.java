/*
 * Holds a SEQUENCE of three integers and one octet string, written and read in the fixed order
 * type, name, wdmBoardType, wdmCpFuncType through the fstru Encoder and Decoder. print puts the
 * fields one per line and sends the raw name bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

// ASN.1 STRUCTURE: AsnBrdType
// ASN.1 SIGNATURE: SEQUENCE
@Deprecated
public class AsnBrdType implements FStruct
{
    public int type;

    /**
     * Null on a new instance until deserialize or a caller sets it; the copy constructor reads its
     * length, so it must be set before this object is copied.
     */
    public byte[] name;	// signature: OCTET STRING

    public int wdmBoardType;

    public int wdmCpFuncType;

    public AsnBrdType ()
    {
    }

    /**
     * Copies name into a fresh array of the same length, so a later change to either array does
     * not reach the other; a null name in arg makes this throw NullPointerException.
     */
    public AsnBrdType (final AsnBrdType arg)
    {
        this.type = arg.type;
        this.name = new byte[arg.name.length];
        System.arraycopy (arg.name, 0, this.name, 0, arg.name.length);
        this.wdmBoardType = arg.wdmBoardType;
        this.wdmCpFuncType = arg.wdmCpFuncType;

    }

    /* ********************************* SERIALIZE ******************************* */

    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = enc.serializeSequence ();

        enc.serializeInteger (type);

        // name sits between type and wdmBoardType in the encoding; deserialize reads it at this
        // same position.
        enc.serializeOctetString (name);	// signature: OCTET STRING

        enc.serializeInteger (wdmBoardType);

        enc.serializeInteger (wdmCpFuncType);

        enc.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of serialize()


    /* ******************************** DESERIALIZE **************************** */

    public void deserialize (final Decoder dec)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = dec.deserializeSequence ();

        type = dec.deserializeIntegerAsInt ();

        // Replaces name with the array the decoder returns rather than filling the old array, so a
        // reference to the previous array keeps its old bytes.
        name = dec.deserializeOctetString ();	// signature: OCTET STRING

        wdmBoardType = dec.deserializeIntegerAsInt ();

        wdmCpFuncType = dec.deserializeIntegerAsInt ();

        dec.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of deserialize()

    /* ******************************* PRINT ********************* */

    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnBrdType --");

        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("type = ");
        os.print (type);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("name = ");
        // If writing the bytes throws IOException, a placeholder text is printed instead and
        // printing goes on with the next field.
        try
        {
            (new FormatedOutputStream (os)).write (name);
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("wdmBoardType = ");
        os.print (wdmBoardType);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("wdmCpFuncType = ");
        os.print (wdmCpFuncType);
        // The last field ends with a plain newline instead of a comma.
        os.println ();

        // The closing brace is indented by indent alone and has no trailing newline, which leaves
        // the separator to the caller.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }	// end of print

    public void print (final PrintStream os)
    {
        print (os, 0);
    }	// end of print AsnBrdType

}	// end of class AsnBrdType
