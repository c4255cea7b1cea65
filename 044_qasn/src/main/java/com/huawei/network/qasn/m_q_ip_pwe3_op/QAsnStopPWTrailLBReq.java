/*
 * Carries a request made of one required resource key and three optional fields, and writes it to
 * or reads it from an Encoder/Decoder as one sequence. A null field counts as absent. serialize
 * writes only the non-null fields, each under its own implicit tag: (2,0), (2,1) and (2,2).
 * deserialize reads them back in the same order and checks each tag with the decoder before
 * reading that field. print builds an indented text dump, and toString returns that dump as a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStopPWTrailLBReq implements FStruct{
	public QAsnUniResID trailKey = new QAsnUniResID();
	public java.lang.Integer poSource;   
	public byte [] poStrSessionID;
	public QAsnNVSList poExAttrList;

/**
 * Only the optional fields are cleared here, because trailKey is already built by its field
 * initializer; a request made this way serializes just the key.
 */
public QAsnStopPWTrailLBReq(){
	poSource = null;   
	poStrSessionID = null;
	poExAttrList = null;
}

/**
 * Null optional fields in arg stay null here, so absence survives the copy. The session ID gets
 * its own array, so later writes to arg's bytes do not reach this copy.
 */
public QAsnStopPWTrailLBReq( QAsnStopPWTrailLBReq arg){
	trailKey = new QAsnUniResID( arg.trailKey);
	if ( arg.poSource != null){
		poSource = arg.poSource;   
	}
	if ( arg.poStrSessionID != null){
		poStrSessionID =  new byte [arg.poStrSessionID.length];
		System.arraycopy (arg.poStrSessionID,0, poStrSessionID,0, arg.poStrSessionID.length);
	}
	if ( arg.poExAttrList != null){
		poExAttrList = new QAsnNVSList( arg.poExAttrList);
	}
}

/**
 * serialize must keep deserialize's field order and tags exactly. finishedBy closes the sequence
 * using the number that serializeSequence returned.
 */
public void serialize(Encoder enc) throws FStruException{
	int seq_nr = enc.serializeSequence();
	trailKey.serialize(enc);
	if ( poSource != null){
		enc.setNextImplicit( Encoder.buildTag(2,0));
		enc.serializeInteger(java.math.BigInteger.valueOf( poSource.intValue()));
	}
	if ( poStrSessionID != null){
		enc.setNextImplicit( Encoder.buildTag(2,1));
		enc.serializeOctetString(poStrSessionID);
	}
	if ( poExAttrList != null){
		enc.setNextImplicit( Encoder.buildTag(2,2));
		poExAttrList.serialize(enc);
	}
	enc.finishedBy( seq_nr );
}

/**
 * An optional field is read only when isNextOptional returns false for its tag; otherwise the
 * field keeps whatever value it already had.
 */
public void deserialize(Decoder dec) throws FStruException{
	int seq_nr = dec.deserializeSequence();
	trailKey.deserialize(dec);
	if ( !dec.isNextOptional(Decoder.buildTag(2,0))){
		// poSource is set to 0 first, so if deserializeInteger returns null the field ends up 0,
		// not null, and print and serialize still treat it as present.
		poSource = new java.lang.Integer(0);
		dec.setNextImplicit( Decoder.buildTag(2,0));
			java.math.BigInteger bi = dec.deserializeInteger(); 
		if ( null!=bi)
		{ 
		// BigInteger.intValue keeps only the low 32 bits, so 2^32+5 decodes as 5.
		poSource = bi.intValue();
		}
	}
	if ( !dec.isNextOptional(Decoder.buildTag(2,1))){
		dec.setNextImplicit( Decoder.buildTag(2,1));
		poStrSessionID = dec.deserializeOctetString();
	}
	if ( !dec.isNextOptional(Decoder.buildTag(2,2))){
		poExAttrList = new QAsnNVSList();
		dec.setNextImplicit( Decoder.buildTag(2,2));
		poExAttrList.deserialize(dec);
	}
	dec.finishedBy( seq_nr );
}


	/**
	 * Each line shown is indented by indent+2 spaces, and nested values are printed at that deeper
	 * indent. Null optional fields print nothing, and the closing brace gets indent spaces and no
	 * newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("trailKey = ");
		trailKey.print(os, indent+2); 
		os.println(',');
		if ( poSource != null){
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poSource = ");
			os.print(poSource.toString());
			os.println(',');
		}
		if ( poStrSessionID != null){
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poStrSessionID = ");
			os.print(net.quarania.util.FStruFormat.convertToString(poStrSessionID));
			os.println(',');
		}
		if ( poExAttrList != null){
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2); 
			os.println();
		}
		for(ii=0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes print's output into the byte buffer before toString decodes
	 * it with the platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = 
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
