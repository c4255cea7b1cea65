package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * An ASN.1 SEQUENCE of userID, emsID and uniqueID, encoded and decoded in that fixed order.
 */
public class QAsnWDMTrailUniqueIDToNativeEMSNameReq implements FStruct {

	public int userID;
	public BigInteger emsID;
	public byte[] uniqueID;

	/**
	 * Default Constructor
	 *    
	 */
	public QAsnWDMTrailUniqueIDToNativeEMSNameReq() {
		// -1 stays as userID if it is never set, or if the decoded integer is null.
		userID = -1;
	}

	/**
	 * Copy Constructor
	 *    
	 */
	public QAsnWDMTrailUniqueIDToNativeEMSNameReq(QAsnWDMTrailUniqueIDToNativeEMSNameReq arg) {
		userID = arg.userID;
		emsID = arg.emsID;
		// arg.uniqueID must not be null; its bytes are copied, so the two objects do not share the
		// array.
		uniqueID = new byte[arg.uniqueID.length];
		System.arraycopy(arg.uniqueID,0,uniqueID,0,arg.uniqueID.length);
	}

	/**
	 * Method implemented from FStruct.
	 * Serializes ASN.1 value onto an encoder.
	 *    
	 */
	public void serialize(Encoder enc) throws FStruException {
		int _seq_nr_ = enc.serializeSequence();
		// The int field is widened to BigInteger because that is what the encoder takes.
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(emsID);
		enc.serializeOctetString(uniqueID);
		enc.finishedBy(_seq_nr_);
	}

	/**
	 * Method implemented from FStruct.
	 * Deserializes ASN.1 value from a decoder.
	 *    
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int _seq_nr_ = dec.deserializeSequence();
		BigInteger _i_ = dec.deserializeInteger();
		// A null result keeps the previous userID; larger values are cut to their low 32 bits by
		// intValue.
		if(null!=_i_) userID = _i_.intValue();
		emsID = dec.deserializeInteger();
		uniqueID = dec.deserializeOctetString();
		dec.finishedBy(_seq_nr_);
	}

	/**
	 * Method implemented from FStruct.
	 * Print options of the ASN.1 value to a stream with indents for structures
	 * being tabulated.
	 * @param os The stream to be printed onto.
	 * @param indent The number of spaces to indent the construct.
	 *    
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
		os.print("emsID = ");
		// emsID and uniqueID must be set before printing, or print throws NullPointerException.
		os.print(emsID.toString());
		os.println(',');
		for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
		os.print("uniqueID = ");
		os.print(FStruFormat.convertToString(uniqueID));
		os.println();
		for(int _ii_=0;_ii_<indent;_ii_++) os.print(' ');
		os.print('}');
	}

	/**
	 * Method implemented from FStruct.
	 * Print options of the ASN.1 value to a stream.
	 * @param os The stream to be printed onto.
	 *    
	 */
	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream _baos_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps_ = new java.io.PrintStream(_baos_);
		print(_ps_);
		_ps_.close();
		return _baos_.toString();
	}

}
