/*
 * Holds userID and a QAsonLspGroupList, the list type from this same package, and moves both
 * through an Encoder or Decoder as one sequence, userID first. A fresh object has userID -1 and an
 * empty group list. The copy constructor builds a separate list object from the source's list.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetLspUniqueIDReq.java
 * 批量查询LSP运行状态的请求参数
 */
public class QAsonGetLspUniqueIDReq implements FStruct {
	public QAsonGetLspUniqueIDReq() {
		super();
		userID = -1;
		lspTrailList = new QAsonLspGroupList() ;
		}
	public QAsonGetLspUniqueIDReq(QAsonGetLspUniqueIDReq arg) {
		userID = arg.userID;
		lspTrailList = new QAsonLspGroupList(arg.lspTrailList);
		}
	public int userID;
	public QAsonLspGroupList lspTrailList ;  	/*LSP业务组信息列表*/

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// The group list writes its own elements inside this request's sequence, before finishedBy
		// closes it.
		lspTrailList.serialize(enc);
		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		// Decodes into the list created by a constructor, so lspTrailList must not have been set
		// to null.
		lspTrailList.deserialize(dec);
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
		os.print("lspTrailList = ");
		lspTrailList.print(os, indent + 2);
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
