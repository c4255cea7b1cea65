/*
 * A license item made of a byte-array name and an integer value, encoded as a SEQUENCE of an OCTET
 * STRING followed by an INTEGER and decoded in that order. The copy constructor gives the new item
 * its own copy of the name bytes. print writes the name through FormatedOutputStream, with
 * fallback text if that write fails.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/*
-- License信息项
AsnEmsLicenseItem ::= SEQUENCE
{
    name                        OCTET_STRING, -- License项名称
    value                       INTEGER -- License项的值
}
 */
@Deprecated
public class AsnEmsLicenseItem implements FStruct
{
    // License项名称
    public byte[] name;

    // License项的值
    public int value;
    public AsnEmsLicenseItem ()
    {
    }

    public AsnEmsLicenseItem (AsnEmsLicenseItem arg)
    {
        // arg.name must be non-null or this throws NullPointerException. Because the bytes are
        // copied, later changes to arg's array do not reach this item.
        this.name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        this.value = arg.value;
    }

    public void serialize (Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeOctetString (this.name);
        enc.serializeInteger (this.value);
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        // The name field takes whatever array the decoder returns, replacing any previous array.
        this.name = dec.deserializeOctetString ();
        this.value = dec.deserializeIntegerAsInt ();
        dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnEmsLicenseItem --");
        os.println ("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("name = ");
        // An IOException from the formatted write is caught here, so print does not throw for it
        // and prints a placeholder text instead, then continues with value.
        try
        {
            ( new FormatedOutputStream (os)).write (this.name);
        }
        catch ( IOException ex )
        {
            os.print ( "( unprintable OCTET STRING value )");
        }
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("value = ");
        os.print (this.value);
        os.println ();
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
