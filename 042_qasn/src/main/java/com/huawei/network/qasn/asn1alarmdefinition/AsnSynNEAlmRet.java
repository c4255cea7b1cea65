/*
 * Holds the result for one NE ID: an integer ID, optional object tree bytes and an
 * AsnSingleReturn, encoded as one SEQUENCE in that order. The optional bytes are written only when
 * non-null, under implicit tag (2, 0), and read back only when the decoder finds that tag. print
 * and toString render the fields as indented text and skip the bytes when they are absent.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSynNEAlmRet implements FStruct 
{
    public BigInteger neID;
    /**
     * A null here means absent on the wire and leaves no line in print output.
     */
    public byte[] objTreeData = null;
    /**
     * Created eagerly so deserialize can decode into it in place.
     */
    public AsnSingleReturn retStru = new AsnSingleReturn();

    
    public AsnSynNEAlmRet () 
    {
    }
    
    public AsnSynNEAlmRet (AsnSynNEAlmRet arg) 
    {
  // The byte array and the nested return are rebuilt; neID is shared, which is enough because
  // BigInteger is immutable.
  neID = arg.neID;
	if (arg.objTreeData != null) {
	    objTreeData = new byte[arg.objTreeData.length];
	    System.arraycopy(arg.objTreeData, 0, objTreeData, 0, arg.objTreeData.length);
	};
	    retStru = new AsnSingleReturn(arg.retStru);
    }

    public void serialize (Encoder enc) throws FStruException 
    {
	int seq_nr = enc.serializeSequence();

	// neID
	enc.serializeInteger(neID);

	// objTreeData
	if (objTreeData != null) {
	    // The implicit tag lets the decoder tell whether the optional bytes were sent before it
	    // reaches retStru.
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    enc.serializeOctetString(objTreeData);
	    }

	// retStru
	retStru.serialize(enc);

	enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
	int seq_nr = dec.deserializeSequence();

	// neID
	{
	    neID = dec. deserializeInteger();
	};

	// objTreeData
	{
	    // The bytes are read only when isNextOptional for tag (2, 0) returns false; otherwise
	    // objTreeData keeps its prior value.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
	        {
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		objTreeData = dec. deserializeOctetString();
	        }
	};

	// retStru
	{
	    // retStru comes after the optional field, so the optional check must run first for the
	    // decoder to be positioned on retStru.
	    retStru.deserialize(dec);
	};

	dec.finishedBy(seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) 
    {
	os.println("{ -- SEQUENCE --");
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("neID = ");
	    os.print(neID.toString());
	os.println(',');
	}
	{
		int ii;
	    // With no bytes, the output goes straight from neID to retStru.
	    if (objTreeData != null)
	    {
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("objTreeData = ");
		os.print(FStruFormat.convertToString(objTreeData));
		os.println(',');
	    };
	}
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("retStru = ");
	    retStru.print(os, indent + 2);
	// retStru is the last field, so it ends with a newline and no comma.
	os.println();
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
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	this.print(ps);
	ps.close();
	return(baos.toString());
    }
    
}
