/*
 * Holds the report for deleting PWE3 protection groups as an encoded sequence with an optional
 * task flag and a mandatory protection list. The flag is written under implicit tag (2, 0) only
 * when it is non-null, and it is read back only when the decoder finds it. serialize, deserialize
 * and print take the fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnDeleteProtectInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeletePwe3ProtectRpt implements FStruct
{
	/**
	 * APP删除PW保护组中的poTaskflag为本值，NE上报删除PW保护组时携带本poTaskflag，APP通过poTaskFlag与请求消息的poTaskFlag进行关联。
	 */
	public byte[] poTaskFlag;
	/**
	 * PWE3保护信息列表
	 */
	public QAsnDeleteProtectInfoList deleteProtectInfoList;
	/**
	 * The list exists from construction because it is mandatory and deserialize fills it in place.
	 * The flag stays null until it is set.
	 */
	public QAsnDeletePwe3ProtectRpt() {
		poTaskFlag = null;
		deleteProtectInfoList = new QAsnDeleteProtectInfoList();
	}

	public QAsnDeletePwe3ProtectRpt(QAsnDeletePwe3ProtectRpt arg) {
		// The flag bytes are duplicated into a new array; the list is rebuilt through its copy
		// constructor.
		if( null != arg.poTaskFlag ) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		deleteProtectInfoList = new QAsnDeleteProtectInfoList(arg.deleteProtectInfoList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The tag set just before the octet string marks it as the optional flag, so the decoder
		// can tell whether it is present.
		if( null != poTaskFlag ) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		deleteProtectInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// When the flag is absent, poTaskFlag keeps its prior value, which is null on a fresh
		// object.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		deleteProtectInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// The flag line and its trailing comma print only when the flag is non-null.
		os.println("{ -- SEQUENCE --");
		if( null != poTaskFlag ) {
			for(int ii=0; ii< indent+2; ii++) os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for(int ii=0; ii< indent+2; ii++) os.print(' ');
		os.print("deleteProtectInfoList = ");
		deleteProtectInfoList.print(os, indent+2);
		os.println();
		for(int ii=0; ii< indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream	baos = new ByteArrayOutputStream();
		PrintStream				ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
