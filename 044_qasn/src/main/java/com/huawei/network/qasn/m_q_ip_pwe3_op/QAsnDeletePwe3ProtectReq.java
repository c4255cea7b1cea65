/*
 * Holds the request for deleting PWE3 protection groups as an encoded sequence: a tenant integer,
 * an optional task flag under implicit tag (2, 0), and a mandatory list of protection entries.
 * serialize and deserialize handle the fields in that order, and print shows them in the same
 * order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnDeleteProtectInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeletePwe3ProtectReq
	implements FStruct
{
	/**
	 * 租户ID,目前取值为-1
	 */
	public int userID;
	/**
	 * APP删除PW保护组中的poTaskflag为本值，NE上报删除PW保护组时携带本poTaskflag，APP通过poTaskFlag与请求消息的poTaskFlag进行关联。
	 */
	public byte[] poTaskFlag;
	/**
	 * 删除PWE3保护信息列表
	 */
	public QAsnDeleteProtectInfoList deleteProtectInfoList;
	/**
	 * userID defaults to -1. The list is created here so deserialize can fill it in place.
	 */
	public QAsnDeletePwe3ProtectReq() {
		userID = -1;
		poTaskFlag = null;
		deleteProtectInfoList = new QAsnDeleteProtectInfoList();
	}

	public QAsnDeletePwe3ProtectReq(QAsnDeletePwe3ProtectReq arg) {
		userID = arg.userID;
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
		// The int is widened to a BigInteger because the encoder writes integers only in that
		// form.
		enc.serializeInteger(BigInteger.valueOf(userID));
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
		// A null result leaves userID unchanged, for example -1 on a fresh object. intValue keeps
		// only the low 32 bits, so a decoded 4294967297 would become 1.
		BigInteger bi_userID = dec.deserializeInteger();
		if( null != bi_userID )
			userID = bi_userID.intValue();
		// The flag is read only when isNextOptional reports false for tag (2, 0). Otherwise
		// poTaskFlag keeps its earlier value.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		deleteProtectInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// With indent 2, the field lines are indented 4 spaces and the closing brace 2 spaces, and
		// nested lists are printed with indent 4.
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii< indent+2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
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
