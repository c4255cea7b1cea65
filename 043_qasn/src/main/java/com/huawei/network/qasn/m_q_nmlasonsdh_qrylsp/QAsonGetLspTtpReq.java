/*
 * Carries a TTP query over LSPs as userID, a cmdFlag operation code and an LSP ID list, encoded as
 * one sequence in that order and decoded in the same order. The default constructor sets userID to
 * -1, builds an empty list and leaves cmdFlag null. The copy constructor gives the copy its own
 * list and shares the immutable cmdFlag.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonLspIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetLspTtpReq.java
 * 查询LSPTTP请求参数
 */
public class QAsonGetLspTtpReq implements FStruct {
	public QAsonGetLspTtpReq() {
		super();
		userID = -1;
		lspList = new QAsonLspIDList() ;
		}
	public QAsonGetLspTtpReq(QAsonGetLspTtpReq arg) {
		userID = arg.userID;
		cmdFlag = arg.cmdFlag;
		lspList = new QAsonLspIDList(arg.lspList);
		}
	public int userID;
	public BigInteger cmdFlag ;  	/*参数的操作类型1：Get 2：GetNext 3：Modify 4：Create 5：Remove*/ 
	public QAsonLspIDList lspList ;  	/*LSP信息*/

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// cmdFlag goes to the encoder as held, so a request built with the default constructor
		// reaches this call with null unless a caller has set it.
		enc.serializeInteger(cmdFlag);
		lspList.serialize(enc);
		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		cmdFlag = dec.deserializeInteger();
		lspList.deserialize(dec);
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
		os.print("cmdFlag = ");
		// Printing needs a non-null cmdFlag, because toString is invoked on it.
		os.print(cmdFlag.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lspList = ");
		lspList.print(os, indent + 2);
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
