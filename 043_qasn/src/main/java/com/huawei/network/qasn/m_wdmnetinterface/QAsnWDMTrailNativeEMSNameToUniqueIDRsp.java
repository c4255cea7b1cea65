package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * An ASN.1 SEQUENCE of a result followed by uniqueID, encoded and decoded in that fixed order.
 */
public class QAsnWDMTrailNativeEMSNameToUniqueIDRsp implements FStruct {

	public QAsnSingleReturn result;
	public byte[] uniqueID;

	/**
	 * Default Constructor
	 *    
	 */
	public QAsnWDMTrailNativeEMSNameToUniqueIDRsp() {
		// uniqueID stays null here and must be set before serialize, print or copying.
		result = new QAsnSingleReturn();
	}

	/**
	 * Copy Constructor
	 *    
	 */
	public QAsnWDMTrailNativeEMSNameToUniqueIDRsp(QAsnWDMTrailNativeEMSNameToUniqueIDRsp arg) {
		// result is copied and the bytes of uniqueID are copied, so the copy shares no mutable
		// state with arg; arg.uniqueID must not be null.
		result = new QAsnSingleReturn(arg.result);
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
		// The field order here must match deserialize, since the fields carry no tags.
		result.serialize(enc);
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
		// The existing result object is filled in place rather than replaced.
		result.deserialize(dec);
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
		os.print("result = ");
		result.print(os,indent+2);
		os.println(',');
		for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
		os.print("uniqueID = ");
		// uniqueID is printed through FStruFormat instead of as raw bytes.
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
