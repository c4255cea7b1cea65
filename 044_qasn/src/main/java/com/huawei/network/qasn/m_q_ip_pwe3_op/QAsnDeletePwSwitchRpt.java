/*
 * Holds the report for deleting PW sub-interfaces as an encoded sequence with one mandatory key
 * list and three optional members. An optional member is written only when it is non-null, and it
 * carries its own implicit tag: (2, 0), (2, 1) or (2, 2). On reading, those tags tell which
 * optional members are present. serialize, deserialize and print all visit the fields in the same
 * order, and the copy constructor duplicates the task flag bytes and rebuilds each non-null list
 * through its copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchBaseInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeletePwSwitchRpt implements FStruct
{
	/**
	 * APP删除PW子接口中的poTaskflag为本值，NE上报删除PW子接口时携带本poTaskflag，APP通过poTaskFlag与请求消息的poTaskFlag进行关联。
	 */
	public byte[] poTaskFlag;
	/**
	 * 要删除的PW子接口ID
	 */
	public QAsnUniResIDList pwSwitchKeyList;
	/**
	 * APP给网元设置各种ID及NAME的列表
	 */
	public QAsnUniResIDAndNameList resIDAndNameList;
	/**
	 * PW子接口基本信息列表
	 */
	public QAsnPwSwitchBaseInfoList pwSwitchBaseInfoList;
	/**
	 * Only the key list is created up front, because it is mandatory and deserialize fills it in
	 * place. The optional members stay null until they are set or decoded.
	 */
	public QAsnDeletePwSwitchRpt() {
		poTaskFlag = null;
		pwSwitchKeyList = new QAsnUniResIDList();
		resIDAndNameList = null;
		pwSwitchBaseInfoList = null;
	}

	public QAsnDeletePwSwitchRpt(QAsnDeletePwSwitchRpt arg) {
		// The flag bytes are copied into a new array so the copy and the source do not share one
		// byte array. Optional members that are null in the source stay null here by Java default.
		if( null != arg.poTaskFlag ) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		pwSwitchKeyList = new QAsnUniResIDList(arg.pwSwitchKeyList);
		if( null != arg.resIDAndNameList ) {
			resIDAndNameList = new QAsnUniResIDAndNameList(arg.resIDAndNameList);
		}
		if( null != arg.pwSwitchBaseInfoList ) {
			pwSwitchBaseInfoList = new QAsnPwSwitchBaseInfoList(arg.pwSwitchBaseInfoList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// A null member is skipped entirely rather than written as empty, so its absence in the
		// encoding is what marks it as missing.
		if( null != poTaskFlag ) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwSwitchKeyList.serialize(enc);
		if( null != resIDAndNameList ) {
			// setNextImplicit applies only to the next encoded element, so it must come right
			// before the serialize call of the member it tags.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			resIDAndNameList.serialize(enc);
		}
		if( null != pwSwitchBaseInfoList ) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			pwSwitchBaseInfoList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Each optional member is decoded only when isNextOptional reports false for its tag. When
		// a member is absent, the field keeps whatever value it held before this call.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwSwitchKeyList.deserialize(dec);
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) ) {
			// A fresh list is created only when the member is present, so a reused object does not
			// mix old entries with decoded ones.
			resIDAndNameList = new QAsnUniResIDAndNameList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			resIDAndNameList.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 2)) ) {
			pwSwitchBaseInfoList = new QAsnPwSwitchBaseInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			pwSwitchBaseInfoList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// Optional members print only when non-null. The key list line always ends with a comma,
		// and the last list ends its line without one.
		os.println("{ -- SEQUENCE --");
		if( null != poTaskFlag ) {
			for(int ii=0; ii< indent+2; ii++) os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for(int ii=0; ii< indent+2; ii++) os.print(' ');
		os.print("pwSwitchKeyList = ");
		pwSwitchKeyList.print(os, indent+2);
		os.println(',');
		if( null != resIDAndNameList ) {
			for(int ii=0; ii< indent+2; ii++) os.print(' ');
			os.print("resIDAndNameList = ");
			resIDAndNameList.print(os, indent+2);
			os.println(',');
		}
		if( null != pwSwitchBaseInfoList ) {
			for(int ii=0; ii< indent+2; ii++) os.print(' ');
			os.print("pwSwitchBaseInfoList = ");
			pwSwitchBaseInfoList.print(os, indent+2);
			os.println();
		}
		for(int ii=0; ii< indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		// Renders print output into a String through an in-memory buffer.
		ByteArrayOutputStream	baos = new ByteArrayOutputStream();
		PrintStream				ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
