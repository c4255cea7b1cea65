/*
 * Holds a resource key, four integer state fields and four optional fields (two Integers, a second
 * QAsnUniResID and a QAsnNVSList), and encodes, decodes and prints them as one sequence. The
 * resource key and the optional structures do their own encoding, called inside this sequence
 * between serializeSequence and finishedBy. Each optional field is written only when non-null,
 * preceded by an implicit tag built from (2, 0) through (2, 3). deserialize checks the same tags
 * in the same order, so tag numbers and order must stay aligned in both methods.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLayer2ProtocolState implements FStruct
{
	/**
	 * Created eagerly so that deserialize can decode into it in place; it is null only if a caller
	 * assigns null.
	 */
	public QAsnUniResID							resKey = new QAsnUniResID();
	public int									protocolType = -1;
	public int									enableState = -1;
	public int									breakState = -1;
	public int									protocolID = -1;
	/**
	 * The four po fields are optional: null means absent, so they are neither encoded nor printed.
	 */
	public Integer 								poEprsVersion = null;
	public Integer 								poRingNodeFlag = null;
	public QAsnUniResID 						poRplIf = null;
	public QAsnNVSList 							poExAttrList = null;

	public QAsnLayer2ProtocolState()
	{
		
	}
	
	/**
	 * resKey and the two optional structures are copied through their own copy constructors. The
	 * Integer fields share references, which is enough because Integer is immutable. Optionals
	 * absent in the source stay null.
	 */
	public QAsnLayer2ProtocolState(QAsnLayer2ProtocolState qAsnLayer2ProtocolState_)
	{
	
		this.resKey = new QAsnUniResID(qAsnLayer2ProtocolState_.resKey);
		this.protocolType = qAsnLayer2ProtocolState_.protocolType;
		this.enableState = qAsnLayer2ProtocolState_.enableState;
		this.breakState = qAsnLayer2ProtocolState_.breakState;
		this.protocolID = qAsnLayer2ProtocolState_.protocolID;
		if(qAsnLayer2ProtocolState_.poEprsVersion != null)
		this.poEprsVersion = qAsnLayer2ProtocolState_.poEprsVersion;
		if(qAsnLayer2ProtocolState_.poRingNodeFlag != null)
		this.poRingNodeFlag = qAsnLayer2ProtocolState_.poRingNodeFlag;
		if(qAsnLayer2ProtocolState_.poRplIf != null)
		this.poRplIf = new QAsnUniResID(qAsnLayer2ProtocolState_.poRplIf);
		if(qAsnLayer2ProtocolState_.poExAttrList != null)
		this.poExAttrList = new QAsnNVSList(qAsnLayer2ProtocolState_.poExAttrList);

	}
	
	public void serialize (Encoder enc)
		throws FStruException
	{
		
		int seq_nr = enc.serializeSequence();
		// resKey writes itself as the first element of this sequence, before the integers.
		resKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.protocolType));
		enc.serializeInteger(BigInteger.valueOf(this.enableState));
		enc.serializeInteger(BigInteger.valueOf(this.breakState));
		enc.serializeInteger(BigInteger.valueOf(this.protocolID));

		if (poEprsVersion != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poEprsVersion.intValue()));
		}
		if (poRingNodeFlag != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poRingNodeFlag.intValue()));
		}
		// setNextImplicit is placed directly before the nested serialize call, matching the order
		// deserialize uses for tag (2, 2).
		if (poRplIf != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 2));
	
			poRplIf.serialize(enc);
		}
		if (poExAttrList != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 3));
	
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decoded into the existing resKey object rather than a new one.
		resKey.deserialize(dec);
		BigInteger  bi = dec.deserializeInteger();
		if (null != bi)
			this.protocolType = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.enableState = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.breakState = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			this.protocolID = bi.intValue();

		// Each optional block runs only when isNextOptional reports false for its tag; otherwise
		// the field keeps its current value, which is null on a fresh object. The checks go in tag
		// order 0 to 3, the same order serialize writes.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{ // Optional
			// Preset to 0 so the field is non-null even when the integer read yields null.
			poEprsVersion = new Integer( 0 );
		
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi  = dec.deserializeInteger();
			if (null != bi)
				poEprsVersion = bi.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{ // Optional
			poRingNodeFlag = new Integer( 0 );
		
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi  = dec.deserializeInteger();
			if (null != bi)
				poRingNodeFlag = bi.intValue();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{ // Optional
		
			// A fresh object is created, then the tag is set, then the object is deserialized; the
			// tag is set directly before the nested read, just as in serialize.
			poRplIf = new QAsnUniResID();
	
			dec.setNextImplicit(Decoder.buildTag(2, 2));
	
			poRplIf.deserialize(dec);
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{ // Optional
		
			poExAttrList = new QAsnNVSList();
	
			dec.setNextImplicit(Decoder.buildTag(2, 3));
	
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Uses the same layout as the other print methods: a header line, each field at indent + 2
	 * spaces, and the closing brace at indent spaces with no line break. Nested structures receive
	 * indent + 2 so they can align with this level.
	 */
	public void print ( PrintStream os, int indent )
	{
		os.println ( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("resKey = ");
		resKey.print(os, indent + 2);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("protocolType = ");
		os.print(this.protocolType);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("enableState = ");
		os.print(this.enableState);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("breakState = ");
		os.print(this.breakState);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print(' ');
		os.print("protocolID = ");
		os.print(this.protocolID);
		os.println(',');

		// Optional fields print only when present; only poExAttrList ends without a comma.
		if (poEprsVersion != null)
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poEprsVersion = ");
			os.print(poEprsVersion.toString());
			os.println(',');
		}
		if (poRingNodeFlag != null)
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poRingNodeFlag = ");
			os.print(poRingNodeFlag.toString());
			os.println(',');
		}
		if (poRplIf != null)
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poRplIf = ");
			poRplIf.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null)
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for ( int ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print ( '}' );
	}

	public void print ( PrintStream os )
	{
		print ( os, 0 );
	}
	
	@Override
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream ( baos );
		print ( ps );
		ps.close();

		return baos.toString();
	}
}
