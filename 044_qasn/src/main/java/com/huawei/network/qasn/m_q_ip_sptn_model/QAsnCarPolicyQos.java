/*
 * Holds one policy record and converts it to and from an Encoder/Decoder stream as a sequence,
 * with a text dump for logging. serialize and deserialize walk the fields in one fixed order:
 * policy ID, the optional local ID under implicit tag (2,0), name, type, then the optional operBit
 * under tag (2,1). A null optional field is left out of the encoding, and on decoding an absent
 * field keeps its current value, which is null on a fresh object. print builds the indented text
 * that toString captures into a string.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCarPolicyQos
implements FStruct {
	public byte[] strPolicyID;
	public byte[] postrPolicyLocalID = null;
	public byte[] strPolicyName;
	/**
	 * Starts at -1 and stays -1 after deserialize when the decoder returns no integer for the
	 * type.
	 */
	public int iPolicyType = -1;
	/**
	 * Null marks the field as absent, so serialize and print both skip it.
	 */
	public Integer operBit;

	public QAsnCarPolicyQos(){
		operBit = null;;
	}

	/**
	 * Copies each byte array into a new array, so the copy never shares array contents with arg0;
	 * strPolicyID and strPolicyName must be non-null in arg0, while the two optional fields are
	 * copied only when set.
	 */
	public QAsnCarPolicyQos(QAsnCarPolicyQos arg0){
		strPolicyID = new byte[arg0.strPolicyID.length];
		System.arraycopy(arg0.strPolicyID, 0, strPolicyID, 0, arg0.strPolicyID.length);
		if ( null != arg0.postrPolicyLocalID){
			postrPolicyLocalID = new byte[arg0.postrPolicyLocalID.length];
			System.arraycopy(arg0.postrPolicyLocalID, 0, postrPolicyLocalID, 0, arg0.postrPolicyLocalID.length);
		}
		strPolicyName = new byte[arg0.strPolicyName.length];
		System.arraycopy(arg0.strPolicyName, 0, strPolicyName, 0, arg0.strPolicyName.length);
		iPolicyType = arg0.iPolicyType;
		if ( null != arg0.operBit){
			operBit = arg0.operBit;
		}
	}

	public void serialize(Encoder codecOut) throws FStruException {
		// The returned number identifies the opened sequence and is handed to finishedBy after the
		// last field so the encoder can close it.
		int seq_nr = codecOut.serializeSequence();
		codecOut.serializeOctetString(strPolicyID);
		// optional fields are written with implicit tags of class 2, numbers 0 and 1
		if (postrPolicyLocalID != null) {
			codecOut.setNextImplicit(Encoder.buildTag(2, 0));
			codecOut.serializeOctetString(postrPolicyLocalID);
		}
		codecOut.serializeOctetString(strPolicyName);
		// The type is mandatory, so the default -1 is encoded like any other value.
		codecOut.serializeInteger(BigInteger.valueOf(iPolicyType));
		if (operBit != null) {
			codecOut.setNextImplicit(Encoder.buildTag(2, 1));
			codecOut.serializeInteger(BigInteger.valueOf(operBit.intValue()));
		}
		codecOut.finishedBy(seq_nr);
	}

	public void deserialize(Decoder codecIn) throws FStruException {
		int seq_nr = codecIn.deserializeSequence();
		strPolicyID = codecIn.deserializeOctetString();
		// The local ID is read only when isNextOptional reports false for tag (2,0); otherwise the
		// field keeps whatever it held before.
		if (!codecIn.isNextOptional(Decoder.buildTag(2, 0))) {
			codecIn.setNextImplicit(Decoder.buildTag(2, 0));
			postrPolicyLocalID = codecIn.deserializeOctetString();
		}
		strPolicyName = codecIn.deserializeOctetString();
		// A null result leaves iPolicyType unchanged, for example -1 on a new object.
		BigInteger longIngeter = codecIn.deserializeInteger();
		if( null!= longIngeter){
			iPolicyType = longIngeter.intValue();;
		}
		if (!codecIn.isNextOptional(Decoder.buildTag(2, 1))) {
			// Pre-set to 0 so that a present tag whose integer comes back null yields 0 rather
			// than null.
			operBit = new Integer(0);
			codecIn.setNextImplicit(Decoder.buildTag(2, 1));
			longIngeter = codecIn.deserializeInteger();
			if( null != longIngeter){
				operBit = longIngeter.intValue();
			}
		}
		codecIn.finishedBy(seq_nr);
	}

	/**
	 * The opening brace is printed with no indent, so the caller must already have positioned the
	 * cursor; fields go at startSpace+2 and the closing brace at startSpace, with no newline after
	 * it. With startSpace 2, fields are indented 4 spaces and the brace 2.
	 */
	public void print(PrintStream os, int startSpace) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("strPolicyID = ");
		os.print(FStruFormat.convertToString(strPolicyID));
		os.println(',');
		if(postrPolicyLocalID != null){
			for (int ii = 0; ii < startSpace + 2; ii++)
				os.print(' ');
			os.print("postrPolicyLocalID = ");
			os.print(FStruFormat.convertToString(postrPolicyLocalID));
			os.println(',');
		}
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("strPolicyName = ");
		os.print(FStruFormat.convertToString(strPolicyName));
		os.println(',');
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("iPolicyType = ");
		os.print(iPolicyType);
		os.println(',');
		if(operBit != null){
			for (int ii = 0; ii < startSpace + 2; ii++)
				os.print(' ');
			os.print("operBit = ");
			os.print( operBit.toString());
			os.println();
		}
		for (int ii = 0; ii < startSpace; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders print(os, 0) into a byte buffer and decodes it with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream tmpStore = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(tmpStore);
		print(os);
		os.close();
		return tmpStore.toString();
	}

}
