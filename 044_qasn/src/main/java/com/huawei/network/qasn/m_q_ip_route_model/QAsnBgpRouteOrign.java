/*
 * Carries seven required values (five ints and two octet strings) plus one optional Integer and
 * one optional attribute list, and converts them to and from an fstru sequence or indented text.
 * An optional field sits between required ones: poVrID, under buildTag(2, 0), comes right after
 * neID, and poExAttrList, under buildTag(2, 1), comes last. deserialize therefore has to test for
 * each at exactly that point. The two byte arrays have no null default, and serialize and the copy
 * constructor use them unconditionally.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpRouteOrign implements FStruct
{
	public int neID = -1;
	public Integer poVrID = null;
	public int vrfID = -1;
	/**
	 * The copy constructor reads this array's length directly, so it must be non-null in any
	 * object that gets copied; the same holds for peerAddress.
	 */
	public byte []vrfName;
	public int instID = -1;
	public int source = -1;
	public byte []peerAddress;
	public int afType = -1;
	public QAsnNVSList poExAttrList = null;

	public QAsnBgpRouteOrign()
	{
	}

	/**
	 * jv, jv.vrfName and jv.peerAddress must all be non-null. Both arrays are duplicated, poVrID
	 * is shared as an immutable Integer, and the list is rebuilt through its copy constructor.
	 */
	public QAsnBgpRouteOrign(QAsnBgpRouteOrign jv)
	{
		this.neID = jv.neID;
		if(jv.poVrID != null){
			this.poVrID = jv.poVrID;
		}
		this.vrfID = jv.vrfID;
        this.vrfName = new byte[jv.vrfName.length];
        System.arraycopy(jv.vrfName, 0, this.vrfName, 0, jv.vrfName.length);
		this.instID = jv.instID;
		this.source = jv.source;
        this.peerAddress = new byte[jv.peerAddress.length];
        System.arraycopy(jv.peerAddress, 0, this.peerAddress, 0, jv.peerAddress.length);
		this.afType = jv.afType;
		if(jv.poExAttrList != null){
			this.poExAttrList = new QAsnNVSList(jv.poExAttrList);
		}
	}

	public void serialize(Encoder _enc) throws FStruException
	{
		final int seq_nr = _enc.serializeSequence();

		_enc.serializeInteger(BigInteger.valueOf((int)neID));
		// poVrID is encoded between neID and vrfID only when non-null. Its tag must match the one
		// deserialize tests at the same spot.
		if(poVrID != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 0));	
			_enc.serializeInteger(BigInteger.valueOf((int)poVrID));
		}

		_enc.serializeInteger(BigInteger.valueOf((int)vrfID));
		_enc.serializeOctetString(vrfName);
		_enc.serializeInteger(BigInteger.valueOf((int)instID));
		_enc.serializeInteger(BigInteger.valueOf((int)source));
		_enc.serializeOctetString(peerAddress);
		_enc.serializeInteger(BigInteger.valueOf((int)afType));
		if(poExAttrList != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 1));	
			poExAttrList.serialize(_enc);
		}

		_enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in serialize's order. Required integers decoded as null keep their previous
	 * value, and octet strings are stored as the decoder returns them.
	 */
	public void deserialize(Decoder _dec) throws FStruException
	{
		final int seq_nr = _dec.deserializeSequence();
		BigInteger neID = _dec.deserializeInteger();
		if(null != neID){
			this.neID = neID.intValue();	
		}
		// Tested right after neID. When isNextOptional is false, the value is read, and a null
		// decode leaves the 0 placeholder. Otherwise poVrID stays as it was and decoding moves on
		// to vrfID.
		if(!_dec.isNextOptional(Decoder.buildTag(2, 0))){	
			poVrID = new Integer(0);
			_dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger _poVrID = _dec.deserializeInteger();
			if(null != _poVrID){
				this.poVrID = _poVrID.intValue();
			}	
		}

		BigInteger vrfID = _dec.deserializeInteger();
		if(null != vrfID){
			this.vrfID = vrfID.intValue();	
		}
		this.vrfName = _dec.deserializeOctetString();
		BigInteger instID = _dec.deserializeInteger();
		if(null != instID){
			this.instID = instID.intValue();	
		}
		BigInteger source = _dec.deserializeInteger();
		if(null != source){
			this.source = source.intValue();	
		}
		this.peerAddress = _dec.deserializeOctetString();
		BigInteger afType = _dec.deserializeInteger();
		if(null != afType){
			this.afType = afType.intValue();	
		}

		// The trailing optional list is tested only after afType has been read, under tag (2, 1).
		if(!_dec.isNextOptional(Decoder.buildTag(2, 1))){	
			poExAttrList = new QAsnNVSList();
			_dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(_dec);
		}
		_dec.finishedBy(seq_nr);
	}

	/**
	 * Prints optional fields only when non-null, nests the list at _indent + 2, and leaves the
	 * closing brace without a newline so a caller can follow it with ','.
	 */
	public void print(java.io.PrintStream _os, int _indent)
	{
		_os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("neID = ");
		_os.print(this.neID);
		_os.println(',');

		if(poVrID != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poVrID = ");
			_os.print(poVrID.toString());
			_os.println(',');
		}

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("vrfID = ");
		_os.print(this.vrfID);
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("vrfName = ");
		_os.print(FStruFormat.convertToString(vrfName));
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("instID = ");
		_os.print(this.instID);
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("source = ");
		_os.print(this.source);
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("peerAddress = ");
		_os.print(FStruFormat.convertToString(peerAddress));
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("afType = ");
		_os.print(this.afType);
		_os.println(',');

		// As the last field, the list's line ends without a comma.
		if(poExAttrList != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poExAttrList = ");
			poExAttrList.print(_os, _indent + 2);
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
	 * Closing the PrintStream flushes print's output into the buffer before the String is built.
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
