/*
 * Represents a detail query over LSP IDs as userID, a cmdFlag integer and an LSP ID list, written
 * and read in that order as one sequence. The default constructor leaves cmdFlag null, so a caller
 * sets it before encoding or printing. The copy constructor shares the cmdFlag reference, and
 * because BigInteger is immutable no change can pass between the two objects through it. It builds
 * a new LSP ID list for the copy.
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
 * @filename QAsonGetLspDetailReq.java
 * 查询LSPDetail请求参数
 */
public class QAsonGetLspDetailReq implements FStruct {
	public QAsonGetLspDetailReq() {
		super();
		userID = -1;
		lspList = new QAsonLspIDList() ;
		}
	public QAsonGetLspDetailReq(QAsonGetLspDetailReq arg) {
		userID = arg.userID;
		cmdFlag = arg.cmdFlag;
		lspList = new QAsonLspIDList(arg.lspList);
		}
	public int userID;	/*用户ID*/
	public BigInteger cmdFlag ;  	/*协议参数的操作类型1：Get 2：GetNext 3：Modify 4：Create 5：Remove*/ 
	public QAsonLspIDList lspList ;  	/*LSP信息*/

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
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
		// Unlike userID, cmdFlag takes whatever the decoder returns, with no null check.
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
		// print calls toString on cmdFlag directly, so cmdFlag must be set before printing.
		os.print(cmdFlag.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lspList = ");
		// The list prints with indent + 2. With indent 0, each field line starts with two spaces
		// and the closing brace with none.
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
