/*
 * Carries one node's result: a node ID as raw octets, a view ID and a return code. They are
 * encoded as a fstru SEQUENCE of one octet string and two integers in that order, and deserialize
 * must read them in the same order serialize writes them. print puts one field per line at indent
 * plus two, and toString captures that output.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 节点返回编码
 */
public class AsnNodeReturnCode implements FStruct {

	public byte[] strNodeID;    /*  节点ID */
	public BigInteger iViewID;  /*  拓扑视图ID */
	public BigInteger iReturnCode;  /* 错误值 */

	public AsnNodeReturnCode() {
	}
	
	/**
	 * arg and arg.strNodeID must be non-null because the array length is read. The bytes are
	 * copied, while the BigIntegers are shared, which works because BigInteger is immutable.
	 */
	public AsnNodeReturnCode(AsnNodeReturnCode arg) {
		strNodeID = new byte[arg.strNodeID.length];
		System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
		iViewID = arg.iViewID;
		iReturnCode = arg.iReturnCode;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strNodeID);
		enc.serializeInteger(iViewID);
		enc.serializeInteger(iReturnCode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strNodeID = dec.deserializeOctetString();
		iViewID = dec.deserializeInteger();
		iReturnCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * iViewID and iReturnCode must be non-null here because toString is called on them. The
	 * closing brace gets no newline, so a caller can follow it with a comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strNodeID = ");
		os.print(FStruFormat.convertToString(strNodeID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iViewID = ");
		os.print(iViewID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iReturnCode = ");
		os.print(iReturnCode.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
