/*
 * Carries one service loopback test result: a session ID, a key record, an over-time indicator, a
 * delay, a serial number, a test-case flag and a list of report entries. serialize emits them as a
 * single sequence in declaration order, and deserialize consumes them in that same order, so the
 * two methods and the field order must stay aligned. print walks the same fields into indented
 * text, nesting the key and the report list at indent + 2, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBKeyInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBReportList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
*   协议名: QAsnEthSvcLBRpt
*   描   述:服务LB测试结果数据
*/
public class QAsnEthSvcLBRpt implements FStruct {

	/**
	 * Null after the default constructor until it is set by deserialize or the caller.
	 */
	public byte[] sessionID;
	
	public QAsnEthSvcOAMLBKeyInfo oKey;

	/**
	 * Stored as an int rather than a boolean and encoded as an integer like the other counters. It
	 * starts at -1.
	 */
	public int isOverTime;

	public int iDelayTime;

	public int iSerialNum;

	/**
	 * Null after the default constructor, like sessionID.
	 */
	public byte[] testCaseFlag;

	public QAsnEthSvcOAMLBReportList lstReport;

	public QAsnEthSvcLBRpt() {

		oKey = new QAsnEthSvcOAMLBKeyInfo();
		isOverTime = -1;
		iDelayTime = -1;
		iSerialNum = -1;
		lstReport = new QAsnEthSvcOAMLBReportList();
	}

	/**
	 * Requires arg.sessionID and arg.testCaseFlag to be non-null, since their lengths are read to
	 * size the copies. The key and the report list are copied through their own copy constructors.
	 */
	public QAsnEthSvcLBRpt(QAsnEthSvcLBRpt arg) {

		this.sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
		this.oKey = new QAsnEthSvcOAMLBKeyInfo(arg.oKey);
		this.isOverTime = arg.isOverTime;
		this.iDelayTime = arg.iDelayTime;
		this.iSerialNum = arg.iSerialNum;
		this.testCaseFlag = new byte[arg.testCaseFlag.length];
		System.arraycopy(arg.testCaseFlag, 0, this.testCaseFlag, 0, arg.testCaseFlag.length);
		this.lstReport = new QAsnEthSvcOAMLBReportList(arg.lstReport);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The session ID is the first element of the sequence, ahead of the key.
		enc.serializeOctetString(sessionID);
		oKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(isOverTime));
		enc.serializeInteger(BigInteger.valueOf(iDelayTime));
		enc.serializeInteger(BigInteger.valueOf(iSerialNum));
		enc.serializeOctetString(testCaseFlag);
		lstReport.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		sessionID = dec.deserializeOctetString();
		oKey.deserialize(dec);
		// Each integer is assigned only when the decoder returns a value. Otherwise the field
		// keeps its earlier contents, such as the -1 default.
		BigInteger overTime = dec.deserializeInteger();
		{
			if (null != overTime) {
				isOverTime = overTime.intValue();
			}
		}
		BigInteger delayTime = dec.deserializeInteger();
		{
			if (null != delayTime) {
				iDelayTime = delayTime.intValue();
			}
		}
		BigInteger serialNum = dec.deserializeInteger();
		{
			if (null != serialNum) {
				iSerialNum = serialNum.intValue();
			}
		}
		testCaseFlag = dec.deserializeOctetString();
		// The report list decodes into the existing list object rather than a new one.
		lstReport.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("sessionID = ");
		os.print(FStruFormat.convertToString(sessionID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oKey = ");
		oKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("isOverTime = ");
		os.print(isOverTime);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDelayTime = ");
		os.print(iDelayTime);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iSerialNum = ");
		os.print(iSerialNum);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("testCaseFlag = ");
		os.print(FStruFormat.convertToString(testCaseFlag));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstReport = ");
		// The nested list is printed with indent + 2, so its own fields sit one level deeper.
		lstReport.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
