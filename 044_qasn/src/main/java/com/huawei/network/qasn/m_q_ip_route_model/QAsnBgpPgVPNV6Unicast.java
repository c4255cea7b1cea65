/*
 * Carries a record of three required integers and ten optional values, and turns it into an
 * encoded sequence through the fstru Encoder, back again through the Decoder, or into indented
 * text. The three int fields are always written, in order, and hold -1 until set. Each po-prefixed
 * field is written only when non-null, under Encoder.buildTag(2, n), with n running 0 to 9 in
 * field order. deserialize has to read fields in exactly the order serialize writes them, so a
 * field added to one method must go in at the same position, with the same tag, in the other.
 * print does the text form, and toString reuses it.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpPgVPNV6Unicast implements FStruct
{
	/**
	 * Required integers: -1 marks a value never set or decoded, and serialize still encodes it as
	 * -1 because these three are written without a null check.
	 */
	public int upe = -1;
	public int reflectClient = -1;
	public int nextHopLocal = -1;
	/**
	 * Optional fields: null means absent, so serialize skips them and print leaves them out.
	 */
	public Integer poOperMask = null;
	public Integer poPreferedVal = null;
	public Integer poAdvCommunity = null;
	public byte[] poImportRoutePolicy = null;
	public byte[] poExportRoutePolicy = null;
	public QAsnNVSList poExAttrList = null;
	public QAsnRoutePolicy poImportPolicy = null;
	public QAsnRoutePolicy poExportPolicy = null;
	public Integer poAddPathAdvertise = null;
	public Integer poAddPathNumber = null;

	public QAsnBgpPgVPNV6Unicast()
	{
	}


	/**
	 * Copy constructor; jv must be non-null. Integer values are shared, which is harmless because
	 * Integer is immutable. Byte arrays are duplicated with System.arraycopy, so later writes to
	 * either array leave the other unchanged. The nested list and policies are rebuilt through
	 * their own copy constructors.
	 */
	public QAsnBgpPgVPNV6Unicast(QAsnBgpPgVPNV6Unicast jv)
	{
		this.upe = jv.upe;
		this.reflectClient = jv.reflectClient;
		this.nextHopLocal = jv.nextHopLocal;
		if(jv.poOperMask != null){
			this.poOperMask = jv.poOperMask;
		}
		if(jv.poPreferedVal != null){
			this.poPreferedVal = jv.poPreferedVal;
		}
		if(jv.poAdvCommunity != null){
			this.poAdvCommunity = jv.poAdvCommunity;
		}
		if(jv.poImportRoutePolicy!= null){
			this.poImportRoutePolicy = new byte[jv.poImportRoutePolicy.length];
        	System.arraycopy(jv.poImportRoutePolicy, 0, this.poImportRoutePolicy, 0, jv.poImportRoutePolicy.length);
		}
		if(jv.poExportRoutePolicy != null){
			this.poExportRoutePolicy = new byte[jv.poExportRoutePolicy.length];
        	System.arraycopy(jv.poExportRoutePolicy, 0, this.poExportRoutePolicy, 0, jv.poExportRoutePolicy.length);
		}
		if(jv.poExAttrList != null){
			this.poExAttrList = new QAsnNVSList(jv.poExAttrList);
		}
		if(jv.poImportPolicy != null){
			this.poImportPolicy = new QAsnRoutePolicy(jv.poImportPolicy);
		}
		if(jv.poExportPolicy != null){
			this.poExportPolicy = new QAsnRoutePolicy(jv.poExportPolicy);
		}
		if(jv.poAddPathAdvertise != null){
			this.poAddPathAdvertise = jv.poAddPathAdvertise;
		}
		if(jv.poAddPathNumber != null){
			this.poAddPathNumber = jv.poAddPathNumber;
		}
	}

	public void serialize(Encoder _enc) throws FStruException
	{
		// serializeSequence returns a number that must be handed to finishedBy once every field
		// has been written; the writes in between make up the sequence's content.
		final int seq_nr = _enc.serializeSequence();

		_enc.serializeInteger(BigInteger.valueOf((int)upe));
		_enc.serializeInteger(BigInteger.valueOf((int)reflectClient));
		_enc.serializeInteger(BigInteger.valueOf((int)nextHopLocal));
		// setNextImplicit must come right before the write it applies to, and each tag here must
		// match the one deserialize tests for the same field.
		if(poOperMask != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 0));	
			_enc.serializeInteger(BigInteger.valueOf((int)poOperMask));
		}

		if(poPreferedVal != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 1));	
			_enc.serializeInteger(BigInteger.valueOf((int)poPreferedVal));
		}

		if(poAdvCommunity != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 2));	
			_enc.serializeInteger(BigInteger.valueOf((int)poAdvCommunity));
		}
		
		if(poImportRoutePolicy != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 3));	
			_enc.serializeOctetString(poImportRoutePolicy);
		}
		
		if(poExportRoutePolicy != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 4));	
			_enc.serializeOctetString(poExportRoutePolicy);
		}
		
		if(poExAttrList != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 5));	
			poExAttrList.serialize(_enc);
		}
		
		if(poImportPolicy != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 6));	
			poImportPolicy.serialize(_enc);
		}
		
		if(poExportPolicy != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 7));	
			poExportPolicy.serialize(_enc);
		}

		if(poAddPathAdvertise != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 8));	
			_enc.serializeInteger(BigInteger.valueOf((int)poAddPathAdvertise));
		}
		
		if(poAddPathNumber != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 9));	
			_enc.serializeInteger(BigInteger.valueOf((int)poAddPathNumber));
		}

		_enc.finishedBy(seq_nr);
	}

	/**
	 * Mirrors serialize's order. A required integer that decodes as null leaves its field as it
	 * was, so a fresh object keeps -1. A value outside int range keeps only its low 32 bits
	 * through BigInteger.intValue.
	 */
	public void deserialize(Decoder _dec) throws FStruException
	{
		final int seq_nr = _dec.deserializeSequence();
		BigInteger upe = _dec.deserializeInteger();
		if(null != upe){
			this.upe = upe.intValue();	
		}
		BigInteger reflectClient = _dec.deserializeInteger();
		if(null != reflectClient){
			this.reflectClient = reflectClient.intValue();	
		}
		BigInteger nextHopLocal = _dec.deserializeInteger();
		if(null != nextHopLocal){
			this.nextHopLocal = nextHopLocal.intValue();	
		}
		// The field is read only when isNextOptional returns false for its tag; otherwise it stays
		// as it was, which is null on a fresh object. The 0 placeholder means a null decode leaves
		// poOperMask at 0 rather than null. For example, a decoded 5 gives 5, and a decoded null
		// gives 0.
		if(!_dec.isNextOptional(Decoder.buildTag(2, 0))){	
			poOperMask = new Integer(0);
			_dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger _poOperMask = _dec.deserializeInteger();
			if(null != _poOperMask){
				this.poOperMask = _poOperMask.intValue();
			}	
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 1))){	
			poPreferedVal = new Integer(0);
			_dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger _poPreferedVal = _dec.deserializeInteger();
			if(null != _poPreferedVal){
				this.poPreferedVal = _poPreferedVal.intValue();
			}	
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 2))){	
			poAdvCommunity = new Integer(0);
			_dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger _poAdvCommunity = _dec.deserializeInteger();
			if(null != _poAdvCommunity){
				this.poAdvCommunity = _poAdvCommunity.intValue();
			}	
		}
		
		// Octet strings are stored exactly as the decoder returns them, with no 0-style
		// placeholder, unlike the integer fields.
		if(!_dec.isNextOptional(Decoder.buildTag(2, 3))){	
			_dec.setNextImplicit(Decoder.buildTag(2, 3));
			poImportRoutePolicy = _dec.deserializeOctetString();	
		}
		
		if(!_dec.isNextOptional(Decoder.buildTag(2, 4))){	
			_dec.setNextImplicit(Decoder.buildTag(2, 4));
			poExportRoutePolicy = _dec.deserializeOctetString();	
		}
		
		// Nested values start empty and fill themselves from the decoder once the implicit tag is
		// set.
		if(!_dec.isNextOptional(Decoder.buildTag(2, 5))){	
			poExAttrList = new QAsnNVSList();
			_dec.setNextImplicit(Decoder.buildTag(2, 5));
			poExAttrList.deserialize(_dec);
		}
		
		if(!_dec.isNextOptional(Decoder.buildTag(2, 6))){	
			poImportPolicy = new QAsnRoutePolicy();
			_dec.setNextImplicit(Decoder.buildTag(2, 6));
			poImportPolicy.deserialize(_dec);
		}
		
		if(!_dec.isNextOptional(Decoder.buildTag(2, 7))){	
			poExportPolicy = new QAsnRoutePolicy();
			_dec.setNextImplicit(Decoder.buildTag(2, 7));
			poExportPolicy.deserialize(_dec);
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 8))){	
			poAddPathAdvertise = new Integer(0);
			_dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger _poAddPathAdvertise = _dec.deserializeInteger();
			if(null != _poAddPathAdvertise){
				this.poAddPathAdvertise = _poAddPathAdvertise.intValue();
			}	
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 9))){	
			poAddPathNumber = new Integer(0);
			_dec.setNextImplicit(Decoder.buildTag(2, 9));
			BigInteger _poAddPathNumber = _dec.deserializeInteger();
			if(null != _poAddPathNumber){
				this.poAddPathNumber = _poAddPathNumber.intValue();
			}	
		}

		// Closes the sequence opened at the top with the same number.
		_dec.finishedBy(seq_nr);
	}

	/**
	 * Writes one "name = value" line per present field, indented _indent + 2 spaces, then the
	 * closing brace at _indent spaces with no newline, so a caller can append ',' after a nested
	 * print. At _indent 0, fields start at column 2. A nested object printed from here gets
	 * _indent 2, so its fields sit at column 4 and its brace at column 2.
	 */
	public void print(java.io.PrintStream _os, int _indent)
	{
		_os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("upe = ");
		_os.print(this.upe);
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("reflectClient = ");
		_os.print(this.reflectClient);
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("nextHopLocal = ");
		_os.print(this.nextHopLocal);
		_os.println(',');

		if(poOperMask != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poOperMask = ");
			_os.print(poOperMask.toString());
			_os.println(',');
		}

		if(poPreferedVal != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poPreferedVal = ");
			_os.print(poPreferedVal.toString());
			_os.println(',');
		}

		if(poAdvCommunity != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poAdvCommunity = ");
			_os.print(poAdvCommunity.toString());
			_os.println(',');
		}
		
		if(poImportRoutePolicy != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poImportRoutePolicy = ");
			// Byte arrays are rendered through FStruFormat.convertToString rather than printed as
			// Java array references.
			_os.print(FStruFormat.convertToString(poImportRoutePolicy));
			_os.println(',');
		}
		
		if(poExportRoutePolicy != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poExportRoutePolicy = ");
			_os.print(FStruFormat.convertToString(poExportRoutePolicy));
			_os.println(',');
		}
		
		if(poExAttrList != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poExAttrList = ");
			poExAttrList.print(_os, _indent + 2);
			_os.println(',');
		}
		
		if(poImportPolicy != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poImportPolicy = ");
			poImportPolicy.print(_os, _indent + 2);
			_os.println(',');
		}
		
		if(poExportPolicy != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poExportPolicy = ");
			poExportPolicy.print(_os, _indent + 2);
			_os.println(',');
		}

		if(poAddPathAdvertise != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poAddPathAdvertise = ");
			_os.print(poAddPathAdvertise.toString());
			_os.println(',');
		}

		// This final field ends its line without a comma.
		if(poAddPathNumber != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poAddPathNumber = ");
			_os.print(poAddPathNumber.toString());
			_os.println();
		}
		for(int ii = 0; ii < _indent; ++ii) _os.print(' ');
		_os.print('}');
	}

	public void print(java.io.PrintStream _os)
	{
		print(_os, 0);
	}

	/**
	 * Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes become
	 * a String in the platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos	= new java.io.ByteArrayOutputStream();
		java.io.PrintStream			ps	= new java.io.PrintStream(baos);
		
		print(ps);
		ps.close();
		
		return baos.toString();
	}

}
