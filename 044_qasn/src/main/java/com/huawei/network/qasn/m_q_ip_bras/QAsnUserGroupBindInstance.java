/*
 * Holds a binding of a user group to an instance as two integers and two octet strings. It encodes
 * and decodes them as a SEQUENCE in the order iOperEnum, strUserGroup, iBindType, strInstance,
 * with the integers carried as BigInteger. print and toString render the same indented brace
 * layout as the other records.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUserGroupBindInstance implements FStruct {
	public int iOperEnum;

	public byte[] strUserGroup;

	public int iBindType;

	public byte[] strInstance;

	public QAsnUserGroupBindInstance() {
		// -1 is the value an integer field keeps when deserialize gets no integer for it, because
		// deserialize assigns only on a non-null result.
		iOperEnum = -1; 
		iBindType = -1; 

	}

	/**
	 * Copies both integers and deep-copies both arrays; strUserGroup and strInstance must be
	 * non-null here, since their lengths are read.
	 */
	public QAsnUserGroupBindInstance(QAsnUserGroupBindInstance fsobj) {
		iOperEnum = fsobj.iOperEnum;
		strUserGroup = new byte[fsobj.strUserGroup.length];
		System.arraycopy(fsobj.strUserGroup, 0, strUserGroup, 0,
				fsobj.strUserGroup.length);
		iBindType = fsobj.iBindType;
		strInstance = new byte[fsobj.strInstance.length];
		System.arraycopy(fsobj.strInstance, 0, strInstance, 0,
				fsobj.strInstance.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The int is widened to BigInteger because the encoder writes integers in that form;
		// deserialize narrows it back.
		BigInteger temp0 = BigInteger.valueOf(iOperEnum);
		enc.serializeInteger(temp0);
		enc.serializeOctetString(strUserGroup);
		BigInteger temp2 = BigInteger.valueOf(iBindType);
		enc.serializeInteger(temp2);
		enc.serializeOctetString(strInstance);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger temp0 = dec.deserializeInteger();
		// A null result leaves iOperEnum unchanged. Otherwise intValue keeps only the low 32 bits,
		// so a decoded 4294967301 (2^32 + 5) becomes 5.
		if (null != temp0) {
			iOperEnum = temp0.intValue();
		}
		strUserGroup = dec.deserializeOctetString();
		BigInteger temp2 = dec.deserializeInteger();
		if (null != temp2) {
			iBindType = temp2.intValue();
		}
		strInstance = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iOperEnum = ");
		os.print(iOperEnum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strUserGroup = ");
		os.print(FStruFormat.convertToString(strUserGroup));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iBindType = ");
		os.print(iBindType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strInstance = ");
		os.print(FStruFormat.convertToString(strInstance));
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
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
