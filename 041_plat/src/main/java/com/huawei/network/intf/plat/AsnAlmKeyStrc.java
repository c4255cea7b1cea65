/*
 * Holds the two integer fields of an alarm key entry and converts them to and from one ASN.1
 * sequence, with cDevType first and sAlmID second. print writes an indented text form that
 * toString uses.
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
	AlmKeyStrc ::= SEQUENCE 
	{
		cDevType  INTEGER,
		sAlmID	  INTEGER
	};
 */

public class AsnAlmKeyStrc  
    implements  FStruct
{

    // Member variables
    public   BigInteger  cDevType;  // cDevType
    public   BigInteger  sAlmID;  // sAlmID

    // Default Constructor
    public AsnAlmKeyStrc()
    {
    }


    // Copy Constructor, please be noted that it is a deep copy.
    public AsnAlmKeyStrc(AsnAlmKeyStrc arg)
    {
        // Sharing the BigInteger references gives a full copy because BigInteger is immutable.
        this.cDevType = arg.cDevType;
        this.sAlmID = arg.sAlmID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(cDevType);
        enc.serializeInteger(sAlmID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The read order must match serialize, and the marker returned here lets finishedBy close
        // this sequence before the next list element is decoded.
        int seq_nr = dec.deserializeSequence();
        cDevType = dec.deserializeInteger();
        sAlmID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("cDevType = ");
        // Both fields must be set before print, because calling toString on a null BigInteger
        // raises NullPointerException.
        os.print( cDevType.toString() );
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("sAlmID = ");
        os.print( sAlmID.toString() );
        os.println();
        // The closing brace is printed at the caller's indent without a newline, which lets the
        // enclosing list add its comma.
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
