/*
 * Models one LDP peer record as two required octet strings followed by twelve optional fields, and
 * maps it to and from an encoded SEQUENCE. A null optional field means absent: serialize skips it,
 * print omits it, and deserialize leaves it unchanged unless its tag comes next. Each optional
 * field has a fixed implicit tag built with Encoder.buildTag(2, n), with n running 0 to 11 in
 * declaration order. serialize and deserialize must use the same number and order for a field, or
 * decoding puts a value into the wrong member.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLDPPeerInfo implements FStruct{

	/**
	 * Required, like strRemotePeerIP: the copy constructor reads both lengths with no null check,
	 * throwing NullPointerException if either is null, and serialize writes both unconditionally.
	 */
	public byte[] strRemotePeerName;
	public byte[] strRemotePeerIP;
	/**
	 * Optional fields from here on: null means the field is left out of encoding and printing.
	 */
	public Integer iHelloKeepTime = null;
	public Integer iHelloSendTime = null;
	public Integer iKeepTime = null;
	public Integer iKeepSendTime = null;
	public Integer iIGPSynchronizeDelay = null;
	public Integer isSendTagToPeer = null;
	public Integer operationMode = null;
	public Integer poAuthMode = null;
	public byte[] poAuthPassword = null; // password
	public Integer poOperBit = null;
	public QAsnSingleReturn poOperResult = null; // return
	public byte[] poStrLocalLsrID = null; // Ip Address

	public QAsnLDPPeerInfo() {
		super();
	}
	
	/**
	 * Byte arrays are copied into new arrays, and poOperResult goes through its own copy
	 * constructor, so neither is shared with arg. The Integer fields share references, which is
	 * enough because Integer is immutable.
	 */
	public QAsnLDPPeerInfo(QAsnLDPPeerInfo arg) {
		super();
		this.strRemotePeerName = new byte[arg.strRemotePeerName.length];
		System.arraycopy(arg.strRemotePeerName, 0, this.strRemotePeerName, 0, arg.strRemotePeerName.length);
		this.strRemotePeerIP = new byte[arg.strRemotePeerIP.length];
		System.arraycopy(arg.strRemotePeerIP, 0, this.strRemotePeerIP, 0, arg.strRemotePeerIP.length);
		if (arg.iHelloKeepTime != null) {
			this.iHelloKeepTime = arg.iHelloKeepTime; 
		}
		if (arg.iHelloSendTime != null) {
			this.iHelloSendTime = arg.iHelloSendTime; 
		}
		if (arg.iKeepTime != null) {
			this.iKeepTime = arg.iKeepTime; 
		}
		if (arg.iKeepSendTime != null) {
			this.iKeepSendTime = arg.iKeepSendTime; 
		}
		if (arg.iIGPSynchronizeDelay != null) {
			this.iIGPSynchronizeDelay = arg.iIGPSynchronizeDelay; 
		}
		if (arg.isSendTagToPeer != null) {
			this.isSendTagToPeer = arg.isSendTagToPeer; 
		}
		if (arg.operationMode != null) {
			this.operationMode = arg.operationMode; 
		}
		if (arg.poAuthMode != null) {
			this.poAuthMode = arg.poAuthMode; 
		}
		if (arg.poAuthPassword != null) {
			this.poAuthPassword = new byte[arg.poAuthPassword.length];
			System.arraycopy(arg.poAuthPassword, 0, this.poAuthPassword, 0, arg.poAuthPassword.length);
		}
		if (arg.poOperBit != null) {
			this.poOperBit = arg.poOperBit; 
		}
		if (arg.poOperResult != null) {
			this.poOperResult = new QAsnSingleReturn(arg.poOperResult); 
		}
		if (arg.poStrLocalLsrID != null) {
			this.poStrLocalLsrID = new byte[arg.poStrLocalLsrID.length];
			System.arraycopy(arg.poStrLocalLsrID, 0, this.poStrLocalLsrID, 0, arg.poStrLocalLsrID.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// Writes the sequence header, the two required strings, then each non-null optional field
		// under its tag, and closes with the number that serializeSequence returned.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strRemotePeerName);
		enc.serializeOctetString(strRemotePeerIP);
		if(iHelloKeepTime != null) {
			// setNextImplicit must come right before the value it tags, and the same (2, n) pair
			// must appear in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(iHelloKeepTime.intValue()));
		}
		if(iHelloSendTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(iHelloSendTime.intValue()));
		}
		if(iKeepTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(iKeepTime.intValue()));
		}
		if(iKeepSendTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(iKeepSendTime.intValue()));
		}
		if(iIGPSynchronizeDelay != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(iIGPSynchronizeDelay.intValue()));
		}
		if(isSendTagToPeer != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(isSendTagToPeer.intValue()));
		}
		if(operationMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(operationMode.intValue()));
		}
		if(poAuthMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poAuthMode.intValue()));
		}
		if(poAuthPassword != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(poAuthPassword);
		}
		if(poOperBit != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
		}
		if(poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			// The nested record writes itself under the implicit tag set on the line above.
			poOperResult.serialize(enc);
		}
		if(poStrLocalLsrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeOctetString(poStrLocalLsrID);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reads in the same order serialize writes: header, both required strings, then each
		// optional tag in turn.
		int seq_nr = dec.deserializeSequence();
		strRemotePeerName = dec.deserializeOctetString();
		strRemotePeerIP = dec.deserializeOctetString();
		// A field is read only when isNextOptional returns false for its tag. Otherwise it is
		// skipped and keeps its current value, which is null on a new object, because nothing here
		// resets fields.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first, so a null result from deserializeInteger leaves the field present as
			// 0 rather than null. intValue keeps only the low 32 bits, so an encoded 4294967301
			// (2^32 + 5) becomes 5.
			iHelloKeepTime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iHelloKeepTime = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
			iHelloSendTime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iHelloSendTime = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
			iKeepTime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iKeepTime = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 3))) {
			iKeepSendTime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iKeepSendTime = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 4))) {
			iIGPSynchronizeDelay = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				iIGPSynchronizeDelay = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 5))) {
			isSendTagToPeer = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				isSendTagToPeer = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 6))) {
			operationMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				operationMode = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poAuthMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poAuthMode = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poAuthPassword = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 9))) {
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poOperBit = bi.intValue();
			}
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 10))) {
			// Created before decoding so the nested record can fill itself in place.
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			poOperResult.deserialize(dec);
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 11))) {
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			poStrLocalLsrID = dec.deserializeOctetString();
		}
		// The return value is not used here, unlike the list classes, which loop on it.
		dec.finishedBy(seq_nr);
	}

	/**
	 * The two required fields always print. Each optional field prints only when non-null, at
	 * indent+2, ending with a comma, except poStrLocalLsrID, which ends with a newline. A record
	 * without poStrLocalLsrID therefore shows a comma on its last line before the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("strRemotePeerName = ");
		os.print(FStruFormat.convertToString(strRemotePeerName));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("strRemotePeerIP = ");
		os.print(FStruFormat.convertToString(strRemotePeerIP));
		os.println(',');
		if(iHelloKeepTime != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("iHelloKeepTime = ");
			os.print(iHelloKeepTime.toString());
			os.println(',');
		}
		if(iHelloSendTime != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("iHelloSendTime = ");
			os.print(iHelloSendTime.toString());
			os.println(',');
		}
		if(iKeepTime != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("iKeepTime = ");
			os.print(iKeepTime.toString());
			os.println(',');
		}
		if(iKeepSendTime != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("iKeepSendTime = ");
			os.print(iKeepSendTime.toString());
			os.println(',');
		}
		if(iIGPSynchronizeDelay != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("iIGPSynchronizeDelay = ");
			os.print(iIGPSynchronizeDelay.toString());
			os.println(',');
		}
		if(isSendTagToPeer != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("isSendTagToPeer = ");
			os.print(isSendTagToPeer.toString());
			os.println(',');
		}
		if(operationMode != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("operationMode = ");
			os.print(operationMode.toString());
			os.println(',');
		}
		if(poAuthMode != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poAuthMode = ");
			os.print(poAuthMode.toString());
			os.println(',');
		}
		if(poAuthPassword != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poAuthPassword = ");
			os.print(FStruFormat.convertToString(poAuthPassword));
			os.println(',');
		}
		if(poOperBit != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poOperBit = ");
			os.print(poOperBit.toString());
			os.println(',');
		}
		if(poOperResult != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println(',');
		}
		if(poStrLocalLsrID != null) {
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poStrLocalLsrID = ");
			os.print(FStruFormat.convertToString(poStrLocalLsrID));
			os.println();
		}
		// The closing brace gets no newline, so a caller such as the list print can add its own
		// comma or newline after it.
		for (int ii=0; ii<indent; ii++) { os.print(' '); }
		os.print('}');
	}
	
	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Captures print(os, 0) in memory using the platform default charset, so the text matches what
	 * print writes to a stream.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new  java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		
		this.print(ps);
		ps.close();
		
		return baos.toString();
	}
}
