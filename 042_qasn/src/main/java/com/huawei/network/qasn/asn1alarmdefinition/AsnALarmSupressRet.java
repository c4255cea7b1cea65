/*
 * Holds one result entry made of a location octet string, a nested AsnSingleReturn and two
 * optional octet strings, and moves it to and from an Encoder or Decoder as one SEQUENCE.
 * serialize and deserialize walk the fields in the same fixed order. Each optional field carries
 * its own implicit tag, (2, 0) or (2, 1), so the decoder can tell which ones are present. print
 * renders the same fields as indented text, and toString captures that output as a string.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnALarmSupressRet implements FStruct 
{
    public byte[] strLocation;
    /**
     * Created eagerly so deserialize can fill it in place without a null check.
     */
    public AsnSingleReturn retStru = new AsnSingleReturn();
    /**
     * A null here means absent: serialize writes nothing for it and print skips its line.
     */
    public byte[] operObject = null;
    public byte[] operLogInfo = null;

    
    public AsnALarmSupressRet () 
    {
    }
    
    /**
     * The byte arrays and the nested return are rebuilt, so later changes to arg do not show
     * through. arg.strLocation must be non-null or this throws NullPointerException.
     */
    public AsnALarmSupressRet (AsnALarmSupressRet arg) 
    {
  strLocation = new byte[arg.strLocation.length];
	System.arraycopy(arg.strLocation, 0, strLocation, 0, arg.strLocation.length);
	    retStru = new AsnSingleReturn(arg.retStru);
	if (arg.operObject != null) {
	    operObject = new byte[arg.operObject.length];
	    System.arraycopy(arg.operObject, 0, operObject, 0, arg.operObject.length);
	};
	if (arg.operLogInfo != null) {
	    operLogInfo = new byte[arg.operLogInfo.length];
	    System.arraycopy(arg.operLogInfo, 0, operLogInfo, 0, arg.operLogInfo.length);
	};
    }

    public void serialize (Encoder enc) throws FStruException 
    {
	// The sequence handle must be passed to finishedBy after the last field so the encoder can
	// close this SEQUENCE.
	int seq_nr = enc.serializeSequence();

	// strLocation
	enc.serializeOctetString(strLocation);

	// retStru
	retStru.serialize(enc);

	// operObject
	if (operObject != null) {
	    // The implicit tag replaces the default octet string tag for the next value only, which
	    // keeps operObject distinguishable from operLogInfo.
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    enc.serializeOctetString(operObject);
	    }

	// operLogInfo
	if (operLogInfo != null) {
	    enc.setNextImplicit(Encoder.buildTag(2, 1));
	    enc.serializeOctetString(operLogInfo);
	    }

	enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
	int seq_nr = dec.deserializeSequence();

	// strLocation
	{
	    strLocation = dec. deserializeOctetString();
	};

	// retStru
	{
	    retStru.deserialize(dec);
	};

	// operObject
	{
	    // The field is read only when isNextOptional for tag (2, 0) returns false; otherwise
	    // operObject keeps its prior value, which is null on a new object.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
	        {
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		operObject = dec. deserializeOctetString();
	        }
	};

	// operLogInfo
	{
	    // Same check for operLogInfo with tag (2, 1); the tags here must match the ones written in
	    // serialize.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
	        {
		dec.setNextImplicit(Decoder.buildTag(2, 1));
		operLogInfo = dec. deserializeOctetString();
	        }
	};

	dec.finishedBy(seq_nr);
    }

    /**
     * Prints a brace-delimited block in which each field line is indented by indent + 2 spaces,
     * for example six spaces for indent 4, and the closing brace is indented by indent.
     */
    public void print (java.io.PrintStream os, int indent) 
    {
	os.println("{ -- SEQUENCE --");
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("strLocation = ");
	    os.print(FStruFormat.convertToString(strLocation));
	os.println(',');
	}
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("retStru = ");
	    // The nested structure prints at the deeper indent so that its own closing brace lines up
	    // with this field.
	    retStru.print(os, indent + 2);
	os.println(',');
	}
	{
		int ii;
	    if (operObject != null)
	    {
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("operObject = ");
		os.print(FStruFormat.convertToString(operObject));
		os.println(',');
	    };
	}
	{
		int ii;
	    if (operLogInfo != null)
	    {
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("operLogInfo = ");
		os.print(FStruFormat.convertToString(operLogInfo));
	os.println();
	    };
	}
	{
		int ii;
	for (ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
	}
    }

    // convenience function
    public void print (java.io.PrintStream os) 
    {
	this.print(os, 0);
    }

    // gives string representation of object
    public String toString()
    {
	// Renders with indent 0 into an in-memory stream and returns the bytes decoded with the
	// platform default charset.
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	this.print(ps);
	ps.close();
	return(baos.toString());
    }
    
}
