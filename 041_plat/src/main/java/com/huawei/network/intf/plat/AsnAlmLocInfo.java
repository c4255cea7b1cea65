/*
 * Describes where an alarm is located: a locate type, an optional device serial number, an
 * optional serial number list, a resource and an optional octet-string parameter block. serialize
 * and deserialize handle the fields in that fixed order, so the two methods must stay in step.
 * Each optional field is written only when non-null and read only when its tag is next. print
 * shows the fields that are present as an indented tree, and toString captures that output.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
	 AlmLocInfo ::= SEQUENCE
	{  
	 	locateType  	INTEGER,
	 	ulDevSerialNo[0]	INTEGER OPTIONAL,
	 	lstSerialNo[1]  	ULList OPTIONAL,
	 	res				DistinguishedResource,
	 	strParas[1]		OCTETSTRING OPTIONAL
	};
*/

public class AsnAlmLocInfo  
    implements  FStruct
{

    // Member variables
    public   BigInteger  locateType;  // locateType
    public   BigInteger  ulDevSerialNo=null;  // ulDevSerialNo
    public   ASNULList  lstSerialNo=null;  // lstSerialNo
    /**
     * Always present: it is created up front and is encoded and decoded without a presence check.
     */
    public   AsnDistinguishedResource  res=new AsnDistinguishedResource();  // res
    /**
     * Optional raw bytes; print formats them with FStruFormat instead of treating them as text.
     */
    public   byte[]  strParas=null;  // strParas

    // Default Constructor
    public AsnAlmLocInfo()
    {
    }


    // Copy Constructor, please be noted that it is a deep copy.
    public AsnAlmLocInfo(AsnAlmLocInfo arg)
    {
        // The integers are shared because BigInteger is immutable. The list and the resource go
        // through their own copy constructors, and the byte array is duplicated with
        // System.arraycopy, so writing into either array leaves the other unchanged.
        this.locateType = arg.locateType;
        if (arg.ulDevSerialNo != null) {
            this.ulDevSerialNo = arg.ulDevSerialNo;
        }
        if (arg.lstSerialNo != null)
            this.lstSerialNo = new ASNULList(arg.lstSerialNo);
        this.res = new AsnDistinguishedResource(arg.res);
        if (arg.strParas != null) {
            this.strParas = new byte[ arg.strParas.length ];
            System.arraycopy(arg.strParas, 0, this.strParas, 0, arg.strParas.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(locateType);
        if (ulDevSerialNo != null) {
            // The implicit tag is set just before the integer so the encoder applies it to that
            // element; tag (2, 0) matches [0] in the schema.
            enc.setNextImplicit( Encoder.buildTag(2, 0) );
            enc.serializeInteger(ulDevSerialNo);
        }
        if (lstSerialNo != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 1) );
            lstSerialNo.serialize(enc);
        }
        res.serialize(enc);
        // strParas is written after res, and deserialize looks for it only after reading res, so
        // moving either call breaks decoding.
        if (strParas != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 1) );
            enc.serializeOctetString(strParas);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        locateType = dec.deserializeInteger();
        if (! dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            // An absent optional keeps the field's earlier value, so a reused object can still
            // show an old serial number after decoding.
            ulDevSerialNo = dec.deserializeInteger();
        }
        if (! dec.isNextOptional( Decoder.buildTag(2, 1) )) {
            lstSerialNo = new ASNULList();
            dec.setNextImplicit( Decoder.buildTag(2, 1) );
            lstSerialNo.deserialize(dec);
        }
        res.deserialize(dec);
        if (! dec.isNextOptional( Decoder.buildTag(2, 1) )) {
            dec.setNextImplicit( Decoder.buildTag(2, 1) );
            strParas = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("locateType = ");
        os.print( locateType.toString() );
        os.println(',');
        if (ulDevSerialNo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("ulDevSerialNo = ");
            os.print( ulDevSerialNo.toString() );
            os.println(',');
        }
        if (lstSerialNo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("lstSerialNo = ");
            lstSerialNo.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("res = ");
        res.print(os, indent + 2);
        os.println(',');
        // strParas is printed last, so its line ends without a comma.
        if (strParas != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("strParas = ");
            os.print( FStruFormat.convertToString( strParas ) );
            os.println();
        }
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
