/*
 * Holds the three integer fields of an alarm flag record and converts them to and from one ASN.1
 * sequence with a fixed field order. print writes an indented text form, and toString captures it.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
	AlmFlagInfo ::= SEQUENCE 
	{  
	    ulRootSerial    INTEGER, 
	    ulSerialNo      INTEGER,
	    cFlag           INTEGER
	};
 */

public class AsnAlmFlagInfo  
    implements  FStruct
{

    // Member variables
    public   BigInteger  ulRootSerial;  // ulRootSerial
    public   BigInteger  ulSerialNo;  // ulSerialNo
    public   BigInteger  cFlag;  // cFlag

    // Default Constructor
    public AsnAlmFlagInfo()
    {
    }


    // Copy Constructor, please be noted that it is a deep copy.
    public AsnAlmFlagInfo(AsnAlmFlagInfo arg)
    {

        // Copying the references is enough here because BigInteger values are immutable.
        this.ulRootSerial = arg.ulRootSerial;
        this.ulSerialNo = arg.ulSerialNo;
        this.cFlag = arg.cFlag;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The marker from serializeSequence is passed to finishedBy to close the sequence; the
        // three integers must be written in the same order that deserialize reads them.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ulRootSerial);
        enc.serializeInteger(ulSerialNo);
        enc.serializeInteger(cFlag);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Fields are read in schema order, so reordering these reads without the same change in
        // serialize breaks round trips.
        ulRootSerial = dec.deserializeInteger();
        ulSerialNo = dec.deserializeInteger();
        cFlag = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ulRootSerial = ");
        // All three fields must be non-null before printing, because toString on a null BigInteger
        // throws NullPointerException.
        os.print( ulRootSerial.toString() );
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ulSerialNo = ");
        os.print( ulSerialNo.toString() );
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("cFlag = ");
        os.print( cFlag.toString() );
        os.println();
        // The closing brace is written without a newline, so the caller decides what follows it.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
