/*
 * Carries one request with a required node ID and four optional fields, and converts it to and
 * from an encoded SEQUENCE. serialize writes the node ID first, then each non-null optional field
 * under its own implicit tag numbered 0 to 3. deserialize reads the fields in that same order and
 * skips each one the decoder reports as absent, so the two methods must keep the same field order
 * and tags. print and toString give a readable dump that leaves out null fields.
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

public class AsnEmsIfCancelContainerReq implements FStruct
{
	/**
	 * Required: serialize, print and the copy constructor all use it with no null check, so a null
	 * value makes them throw.
	 */
	public byte[] strNodeID;
	public BigInteger iViewID = null;
	public byte[] strDstNodeID = null;
	public byte[] strDstNodeLabel = null;
	public byte[] strNodeAlias = null;
	
	//----------------------constructors-----------------------
	
	public AsnEmsIfCancelContainerReq()
	{
	}
	
	//----------------------copy constructor-----------------------
	
	public AsnEmsIfCancelContainerReq(final AsnEmsIfCancelContainerReq arg)
	{
	    // The byte arrays are copied so the new object shares none with arg; iViewID is shared,
	    // which cannot link the two objects because BigInteger is immutable.
	    strNodeID = new byte[arg.strNodeID.length];
	    System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
	    if (arg.iViewID != null) {
	        iViewID = arg.iViewID;
	    }
	    if (arg.strDstNodeID != null) {
	        strDstNodeID = new byte[arg.strDstNodeID.length];
	        System.arraycopy(arg.strDstNodeID, 0, strDstNodeID, 0, arg.strDstNodeID.length);
	    }
	    if (arg.strDstNodeLabel != null) {
	        strDstNodeLabel = new byte[arg.strDstNodeLabel.length];
	        System.arraycopy(arg.strDstNodeLabel, 0, strDstNodeLabel, 0, arg.strDstNodeLabel.length);
	    }
	    if (arg.strNodeAlias != null) {
	        strNodeAlias = new byte[arg.strNodeAlias.length];
	        System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0, arg.strNodeAlias.length);
	    }
	}
	
	//----------------------serialize-----------------------
	
	public void serialize(final Encoder enc) throws FStruException
	{
	    int seq_nr = enc.serializeSequence();
	
	    enc.serializeOctetString(strNodeID);
	    if (iViewID != null) {
	        // The tag from buildTag(2, 0) replaces the integer's own tag; deserialize sets the
	        // same tag before reading, so the two numbers must stay in step.
	        enc.setNextImplicit(Encoder.buildTag(2, ((byte)0)));
	        enc.serializeInteger(iViewID);
	    }
	    if (strDstNodeID != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, ((byte)1)));
	        enc.serializeOctetString(strDstNodeID);
	    }
	    if (strDstNodeLabel != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, ((byte)2)));
	        enc.serializeOctetString(strDstNodeLabel);
	    }
	    if (strNodeAlias != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, ((byte)3)));
	        enc.serializeOctetString(strNodeAlias);
	    }
	    enc.finishedBy(seq_nr);
	}
	
	//----------------------deserialize-----------------------
	
	public void deserialize(final Decoder dec) throws FStruException
	{
	    int seq_nr = dec.deserializeSequence();
	
	    // No optional check here because the node ID is always written first, untagged, at the
	    // head of the sequence.
	    strNodeID = dec.deserializeOctetString();
	
	    // When isNextOptional returns true for tag 0 the view ID is not read and keeps its prior
	    // value, null for a new object; this lets an encoding leave out any of the four optional
	    // fields.
	    if( !dec.isNextOptional(Decoder.buildTag(2, ((byte)0))) ) {
	        dec.setNextImplicit(Decoder.buildTag(2, ((byte)0)));
	        iViewID = dec.deserializeInteger();
	    }
	
	    if( !dec.isNextOptional(Decoder.buildTag(2, ((byte)1))) ) {
	        dec.setNextImplicit(Decoder.buildTag(2, ((byte)1)));
	        strDstNodeID = dec.deserializeOctetString();
	    }
	
	    if( !dec.isNextOptional(Decoder.buildTag(2, ((byte)2))) ) {
	        dec.setNextImplicit(Decoder.buildTag(2, ((byte)2)));
	        strDstNodeLabel = dec.deserializeOctetString();
	    }
	
	    if( !dec.isNextOptional(Decoder.buildTag(2, ((byte)3))) ) {
	        dec.setNextImplicit(Decoder.buildTag(2, ((byte)3)));
	        strNodeAlias = dec.deserializeOctetString();
	    }
	    // Closes the sequence opened at the start, using the number deserializeSequence returned.
	    dec.finishedBy(seq_nr);
	}
	
	//----------------------print-----------------------
	
	public void print(final PrintStream os, int indent)
	{
	    os.println("{ -- SEQUENCE --");
	
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("strNodeID = ");
	    os.print(FStruFormat.convertToString(strNodeID));
	    os.println(',');
	    // Each optional line is printed only when its field is set; every printed field but
	    // strNodeAlias ends with a comma, so when strNodeAlias is null the last line printed still
	    // ends with one.
	    if(iViewID != null){
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("iViewID = ");
	        os.print(iViewID.toString());
	        os.println(',');
	    }
	    if(strDstNodeID != null){
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("strDstNodeID = ");
	        os.print(FStruFormat.convertToString(strDstNodeID));
	        os.println(',');
	    }
	    if(strDstNodeLabel != null){
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("strDstNodeLabel = ");
	        os.print(FStruFormat.convertToString(strDstNodeLabel));
	        os.println(',');
	    }
	    if(strNodeAlias != null){
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("strNodeAlias = ");
	        os.print(FStruFormat.convertToString(strNodeAlias));
	        os.println();
	    }
	    for (int ii = 0; ii < indent; ii++) os.print(' ');
	    os.print('}');
	}
	
	public void print(final PrintStream os)
	{
	    print(os, 0);
	}
	
	/**
	 * Renders through print at indent 0 into a byte buffer; closing the PrintStream flushes it
	 * before the buffer is turned into a string with the platform default charset.
	 */
	public String toString()
	{
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	}
	
	
	
}
