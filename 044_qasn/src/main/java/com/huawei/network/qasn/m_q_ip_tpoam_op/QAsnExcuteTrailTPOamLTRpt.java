/*
 * Holds one report message with four required fields: a session ID as raw bytes, a trail key, an
 * LT report list and a result. serialize and deserialize handle the fields in one fixed order
 * within a sequence. print produces indented text, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLTReportList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//QAsnExcuteTrailTPOamLTRpt
public class QAsnExcuteTrailTPOamLTRpt implements FStruct {
	
	public byte[] strSessionID;
	public QAsnUniResID trailKey=new QAsnUniResID();
	public QAsnTPOamLTReportList ltRptList=new QAsnTPOamLTReportList();
	public QAsnSingleReturn result=new QAsnSingleReturn();
	
	public QAsnExcuteTrailTPOamLTRpt() {}

	public QAsnExcuteTrailTPOamLTRpt(QAsnExcuteTrailTPOamLTRpt arg) {
		// arg.strSessionID must be non-null, or .length throws NullPointerException; copying the
		// bytes keeps the two instances from sharing one array.
		strSessionID=new byte[arg.strSessionID.length];
		System.arraycopy(arg.strSessionID, 0, this.strSessionID, 0, arg.strSessionID.length);
		trailKey=new QAsnUniResID(arg.trailKey);
		// The list is rebuilt with its own copy constructor rather than sharing arg's instance.
		ltRptList=new QAsnTPOamLTReportList(arg.ltRptList);
		result=new QAsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
		// The write order here has to match the read order in deserialize, since no field carries
		// its own tag.
		enc.serializeOctetString(strSessionID);
		trailKey.serialize(enc);
		ltRptList.serialize(enc);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
		strSessionID=dec.deserializeOctetString();
		trailKey.deserialize(dec);
		ltRptList.deserialize(dec);
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		int maxInd=indent+2;
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("strSessionID = ");
		os.print(FStruFormat.convertToString(strSessionID));
		os.println(',');
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("trailKey = ");
		trailKey.print(os, maxInd);
		os.println(',');
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("ltRptList = ");
		ltRptList.print(os, maxInd);
		os.println(',');
		for(ii=0;ii<maxInd;ii++) {os.print(' ');}
		os.print("result = ");
		result.print(os, maxInd);
		// The last field ends with a bare newline instead of a comma, so the closing brace sits on
		// its own line at the caller's indent.
		os.println();
		for(ii=0;ii<indent;ii++) {os.print(' ');}
		os.print('}');
		
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	
}
