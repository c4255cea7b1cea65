/*
 * Holds a request made of userID followed by a port ID list, encoded and decoded as one sequence
 * in that fixed order. The default constructor sets userID to -1 and creates an empty list, so
 * deserialize can fill that list in place. The copy constructor builds a new list from the
 * source's list. print nests the list's own print at two extra spaces of indent.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonPortIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetLspByPortReq.java
 * 按端口查询相关的LSP通用请求参数
 */
public class QAsonGetLspByPortReq implements FStruct {
	public QAsonGetLspByPortReq() {
		super();
		userID = -1;
		portList = new QAsonPortIDList() ;
		}
	public QAsonGetLspByPortReq(QAsonGetLspByPortReq arg) {
		userID = arg.userID;
		portList = new QAsonPortIDList(arg.portList);
		}
	public int userID;
	public QAsonPortIDList portList ;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// Element order here must match deserialize, integer first and then the list, because the
		// decoder reads the elements by position.
		portList.serialize(enc);
		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		// Decodes into the list object already held, so portList must be non-null at this point.
		portList.deserialize(dec);
		dec.finishedBy(seq_nr);
		}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("portList = ");
		portList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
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
