/*
 * Encodes and decodes a request as one sequence. The sequence holds a resource identifier list,
 * two integers and an octet-string task flag, plus two optional trailing members that appear only
 * when non-null. serialize writes the members and deserialize reads them in one fixed order, which
 * both must share. print produces an indented text form, and toString returns it.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnVplsKeyStatusInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEnableVplsVsiReq implements FStruct {
	
	public QAsnUniResIDList lstVsi = new QAsnUniResIDList();
	
	/**
	 * Still -1 after deserialize if the decoder returns no integer. iUserID is handled the same
	 * way.
	 */
	public int iOperType = -1;
	
	public int iUserID = -1;
	
	/**
	 * Null on a new object. The copy constructor reads its length, so a source without a flag
	 * throws NullPointerException.
	 */
	public byte[] strTaskFlag;
	
	public Integer poBestEffort = null;
	
	public QAsnVplsKeyStatusInfoList poVsiStatusList = null;

	public QAsnEnableVplsVsiReq() {
	}

	/**
	 * Makes fresh copies of the lists and the flag bytes. It reuses the Integer object, which is
	 * harmless because Integer is immutable.
	 */
	public QAsnEnableVplsVsiReq(QAsnEnableVplsVsiReq arg) {
		lstVsi = new QAsnUniResIDList(arg.lstVsi);
		
		iOperType = arg.iOperType;
		
		iUserID = arg.iUserID;
		
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
		
		if (arg.poVsiStatusList != null) {
			poVsiStatusList = new QAsnVplsKeyStatusInfoList(arg.poVsiStatusList);
		}
		
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		
		lstVsi.serialize(enc);
			
		enc.serializeInteger(BigInteger.valueOf(iOperType)); // Integer
		
		enc.serializeInteger(BigInteger.valueOf(iUserID)); // Integer
		
		enc.serializeOctetString(strTaskFlag); // Octet String
		
		
		
		// optional fields carry implicit context-specific tags
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue())); // Integer
		}
		
		
		if (poVsiStatusList != null) {
			// The list is written under tag (2, 1) instead of its default outer tag. deserialize
			// applies the same tag before reading the list.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poVsiStatusList.serialize(enc);
		}
		
		
		enc.finishedBy(seq_nr); // must be called, after sequence was serialized
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		lstVsi.deserialize(dec);
		
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			// Values beyond the int range wrap: a decoded 2^32 + 1 becomes 1.
			iOperType = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if (null != bi) {
			iUserID = bi.intValue();
		}
		strTaskFlag = dec.deserializeOctetString();
		
		// Decodes the member only if isNextOptional returns false for tag (2, 0). Otherwise the
		// field keeps its prior value, which is null for a new instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first, so the field is non-null even when the element yields no integer.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi) {
				poBestEffort = bi.intValue();
			}
		}
		
		
		// Checked after tag (2, 0), in the order that serialize emits them.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poVsiStatusList = new QAsnVplsKeyStatusInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poVsiStatusList.deserialize(dec);
		}
		
		dec.finishedBy(seq_nr); // must be called, after sequence was deserialized
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstVsi = ");
		lstVsi.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iOperType = ");
		os.print(iOperType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		os.println(',');
		// Optional members appear only when set. The last one is followed by a newline rather than
		// a comma.
		if (poBestEffort != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println(',');
		}
		if (poVsiStatusList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poVsiStatusList = ");
			poVsiStatusList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		// The brace is printed without a newline so that an enclosing printer can add a comma.
		os.print('}');
	}

	public void print(PrintStream os) {
		print (os, 0);
	}

	@Override
	public String toString() {
		// Closing ps flushes into baos, whose toString decodes the bytes with the platform default
		// charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
