/*
 * Holds one result record, a nested QAsnMEPBase plus four integer counters and two optional
 * members, and converts it to and from an encoded SEQUENCE through the FStruct Encoder and
 * Decoder. serialize and deserialize walk the members in the same fixed order, so any reordering
 * or new member must be made in both at once. The two optional members are written only when
 * non-null and read only when the decoder reports their tag present. print renders the same
 * members as indented text, and toString captures that text into a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthOAMTestResult implements FStruct
{
	public QAsnMEPBase oMepInfo;

	public int iSendPackageNum;

	public int iRecievePackageNum;

	public int iMisPackageNum;

	public int iDisOrderPackageNum;

	public QAsnSingleReturn poReturn;

	public QAsnNVSList poExAttrList;

	/**
	 * Counters start at -1 and optional members at null; a decode that returns a null integer
	 * leaves the -1 in place, and serialize skips the null optionals. oMepInfo is created here so
	 * serialize and print can call it without a null check.
	 */
	public QAsnEthOAMTestResult() {
		oMepInfo = new QAsnMEPBase();
		iSendPackageNum = - 1;
		iRecievePackageNum = - 1;
		iMisPackageNum = - 1;
		iDisOrderPackageNum = - 1;
		poReturn = null;
		poExAttrList = null;
	}

	/**
	 * Nested objects are copied through their own copy constructors, and an optional member stays
	 * null when the source's is null.
	 */
	public QAsnEthOAMTestResult(QAsnEthOAMTestResult arg) {
		this.oMepInfo = new QAsnMEPBase(arg.oMepInfo);
		this.iSendPackageNum = arg.iSendPackageNum;
		this.iRecievePackageNum = arg.iRecievePackageNum;
		this.iMisPackageNum = arg.iMisPackageNum;
		this.iDisOrderPackageNum = arg.iDisOrderPackageNum;
		if (null != arg.poReturn) {
			poReturn = new QAsnSingleReturn(arg.poReturn);
		} 
		if (null != arg.poExAttrList) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		} 
	}

	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies this sequence; finishedBy(seq_nr) closes it after the
		// last member.
		int seq_nr = enc.serializeSequence();
		oMepInfo.serialize(enc);
		enc.serializeInteger(BigInteger . valueOf(iSendPackageNum));
		enc.serializeInteger(BigInteger . valueOf(iRecievePackageNum));
		enc.serializeInteger(BigInteger . valueOf(iMisPackageNum));
		enc.serializeInteger(BigInteger . valueOf(iDisOrderPackageNum));
		if (null != poReturn) {
			// The optional members carry the tags built from (2, 0) and (2, 1), and deserialize
			// looks for the same pairs, so both sides must keep them matched.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poReturn.serialize(enc);
		} 
		if (null != poExAttrList) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		} 
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oMepInfo.deserialize(dec);
		// Each integer overwrites its field only when the decoder returns non-null, and
		// BigInteger.intValue keeps just the low 32 bits of a larger number. poReturn is then read
		// only if isNextOptional reports false for tag (2, 0).
		BigInteger  bi = dec.deserializeInteger();		if(null != bi){			iSendPackageNum = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			iRecievePackageNum = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			iMisPackageNum = bi.intValue();		}		bi = dec.deserializeInteger();		if(null != bi){			iDisOrderPackageNum = bi.intValue();		}		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poReturn = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poReturn.deserialize(dec);
		} 
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		} 
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 and no optionals this prints "{ -- SEQUENCE --", then each member on its own
	 * line after two spaces and ending in a comma, then "}" with no newline. The nested record
	 * gets indent + 2, so its closing brace lines up with its member name.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("oMepInfo = ");
		oMepInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("iSendPackageNum = ");
		os.print(iSendPackageNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("iRecievePackageNum = ");
		os.print(iRecievePackageNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("iMisPackageNum = ");
		os.print(iMisPackageNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ ii) {
			os.print(' ');
		}
		os.print("iDisOrderPackageNum = ");
		os.print(iDisOrderPackageNum);
		os.println(',');
		if (null != poReturn) {
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			os.print("poReturn = ");
			poReturn.print(os, indent + 2);
			os.println(',');
		} 
		if (null != poExAttrList) {
			for (int ii = 0; ii < indent + 2; ++ ii) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// The last member ends with a bare newline instead of a comma.
			os.println();
		} 
		for (int ii = 0; ii < indent; ++ ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns the same text print(os, 0) writes; closing the PrintStream flushes it into the byte
	 * buffer before the buffer is read.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
