/*
 * Carries a report of two integer identifiers, an error detail list, a return code and an optional
 * extra list, and encodes, decodes and prints them in that order. The integers go through
 * BigInteger on the wire. The optional list is marked absent by null and is written under tag [0]
 * only when set.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 并发处理完毕通知
 * QAsnODDataBackupFinishRpt ::= SEQUENCE 
 *  { 
 *		userID INTEGER,
 *		sequenceID INTEGER,
 *		errDetailList QAsnOchErrDetailList,
 *		retCode QAsnSingleReturn,			-- 本次备份结果/提示信息
 *		nvlist [0] QAsnNVSList OPTIONAL
 *	} 
 */
public class QAsnODDataBackupFinishRpt implements FStruct {

	/**
	 * user ID 
	 */ 
	public int userID;						

	/**
	 * sequence ID
	 */ 
	public int sequenceID;					

	/**
	 * error detail list
	 * "component" QAsnOchErrDetail SEQUENCE
	 */
	public QAsnOchErrDetailList errDetailList;
	
	/**
	 * return code
	 */ 
	public QAsnSingleReturn retCode;

	/**
	 * 可选字段
	 */ 
	public QAsnNVSList nvlist;

	/**
	 * default constructor
	 */
	public QAsnODDataBackupFinishRpt() {
		// -1 marks an identifier not yet set, and it stays -1 after deserialize if the decoder
		// returns null for that integer.
		userID = -1;
		sequenceID = -1;
		errDetailList = new QAsnOchErrDetailList();
		retCode = new QAsnSingleReturn();
		nvlist = null;
	}

	/**
	 * copy constructor
	 */
	public QAsnODDataBackupFinishRpt(QAsnODDataBackupFinishRpt arg) {
		userID = arg.userID;
		sequenceID = arg.sequenceID;
		errDetailList = new QAsnOchErrDetailList(arg.errDetailList);
		retCode = new QAsnSingleReturn(arg.retCode);

		// The copy keeps nvlist null when arg has none, so the copy encodes the same fields as
		// arg.
		if (arg.nvlist != null) {
			nvlist = new QAsnNVSList(arg.nvlist);
		}
		else {
			nvlist = null;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(sequenceID));
		errDetailList.serialize(enc);
		retCode.serialize(enc);
		// The tag is set just before nvlist writes itself so that it applies to that list.
		if (nvlist != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			nvlist.serialize(enc);
		}
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		// intValue keeps only the low 32 bits, so an encoded value beyond int range comes back
		// changed; for example, 2^32 + 5 reads as 5.
		BigInteger userIdValue = dec.deserializeInteger();
		if( null != userIdValue )
		{
			userID = userIdValue.intValue();
		};
		BigInteger sequenceIdValue = dec.deserializeInteger();
		if( null != sequenceIdValue )
		{
			sequenceID = sequenceIdValue.intValue();
		};
		errDetailList.deserialize(dec);
		retCode.deserialize(dec);
		// nvlist is created only when its tag is present; otherwise it keeps its previous value,
		// which is null for a freshly constructed report.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			nvlist = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			nvlist.deserialize(dec);
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("sequenceID = ");
		os.print(sequenceID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("errDetailList = ");
		errDetailList.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("retCode = ");
		retCode.print(os, indent+2);
		os.println(',');
		// nvlist is the last field, so it ends with a newline instead of a comma, and it is left
		// out when null.
		if (nvlist != null) {
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("nvlist = ");
			nvlist.print(os, indent+2);
			os.println();
		}
		for (int ii=0; ii<indent; ii++) {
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
