/*
 * Carries a backup report of three integers, a byte remark, an id list and an extra list, all
 * required, and encodes, decodes and prints them in one fixed order. Integers cross the wire as
 * BigInteger, and the remark is written and read as an octet string. Both lists are always written
 * without a null check, so both must be non-null.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 动态数据备份结果
 * QAsnODDataBackupRpt ::= SEQUENCE 
 *  { 
 *		userID INTEGER,
 *		sequenceID INTEGER,
 *		fileRemark OCTET STRING,   --文件备注
 *		isCircle INTEGER,
 *		ochIDList QAsnStrList,
 *		nvlist QAsnNVSList
 *	}
 */
public class QAsnODDataBackupRpt implements FStruct {

	/**
	 * user ID 
	 */ 
	public int userID;				

	/**
	 * sequence ID
	 */ 
	public int sequenceID;	

	/**
	 * configure file remarking
	 */ 
	public byte fileRemark[];
	
	/**
	 * configure file is circle remarking
	 */ 
    public int isCircle;					

	/**
	 * OCh ID list
	 * "component" QAsnStr SEQUENCE
	 */
	public QAsnStrList ochIDList;
	
	/**
	 * "component" QAsnNVS SEQUENCE
	 */
	public QAsnNVSList nvlist;

	/**
	 * default constructor
	 */
	public QAsnODDataBackupRpt() {
		userID = -1;
		sequenceID = -1;
		// fileRemark starts null and must be given a byte array before the object is copied, since
		// the copy constructor reads its length.
		fileRemark = null;
		isCircle = -1;
		ochIDList = new QAsnStrList();
		nvlist =new QAsnNVSList();
	}

	/**
	 * copy constructor
	 */
	public QAsnODDataBackupRpt(QAsnODDataBackupRpt arg) {
		userID = arg.userID;
		sequenceID = arg.sequenceID;
		// The remark is copied into a new array so that later edits to either report do not reach
		// the other.
		fileRemark = new byte[arg.fileRemark.length];
		System.arraycopy(arg.fileRemark, 0, fileRemark, 0, arg.fileRemark.length);
		isCircle = arg.isCircle;
		ochIDList = new QAsnStrList(arg.ochIDList);
		nvlist = new QAsnNVSList(arg.nvlist);
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(sequenceID));
		enc.serializeOctetString(fileRemark);
		// The order of these calls fixes the field order on the wire, and deserialize reads in the
		// same order, so moving a line here needs the same move there.
		enc.serializeInteger(BigInteger.valueOf(isCircle));
		ochIDList.serialize(enc);
		nvlist.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		// Each integer is read as a BigInteger and narrowed with intValue, which keeps only the
		// low 32 bits; a null result leaves the field unchanged.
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
		// fileRemark is replaced by whatever array the decoder returns, unlike the integers, which
		// keep their old value when the decoder yields null.
		fileRemark = dec.deserializeOctetString();
		BigInteger isCircleValue = dec.deserializeInteger();
		if( null != isCircleValue )
		{
			isCircle = isCircleValue.intValue();
		};
		ochIDList.deserialize(dec);
		nvlist.deserialize(dec);
		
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
		os.print("fileRemark = ");
		os.print(FStruFormat.convertToString(fileRemark));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("isCircle = ");
		os.print(isCircle);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("ochIDList = ");
		ochIDList.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("nvlist = ");
		nvlist.print(os, indent+2);
		// nvlist is the last field, so it ends with a newline rather than a comma.
		os.println();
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
