/*
 * Holds the request for deleting a service link as an encoded sequence: a tenant integer, an
 * optional task flag under implicit tag (2, 0), and a mandatory forwarding-table list. serialize,
 * deserialize and print handle those three fields in that order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTblList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 删除业务链请求消息。
 */
public class QAsnDeleteSrvLinkReq
	implements FStruct
{
	/**
	 * 租户ID.目前取值为-1.
	 */
	public int userID;
	/**
	 * APP删除业务链中的poTaskflag为本值，NE上报删除业务链时携带本poTaskflag，APP通过poTaskFlag与请求消息的poTaskFlag进行关联.
	 */
	public byte[] poTaskFlag;
	/**
	 * 转发表列表
	 */
	public QAsnSrvFwrdTblList fwrdTblList;
	/**
	 * userID defaults to -1, and it keeps that value after deserialize if the decoder returns
	 * null. The forwarding-table list is created so it can be filled in place.
	 */
	public QAsnDeleteSrvLinkReq() {
		userID = -1;
		poTaskFlag = null;
		fwrdTblList = new QAsnSrvFwrdTblList();
	}

	public QAsnDeleteSrvLinkReq(QAsnDeleteSrvLinkReq arg) {
		userID = arg.userID;
		// The flag array is copied element by element, so the copy and the source do not share one
		// byte array.
		if( null != arg.poTaskFlag ) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		fwrdTblList = new QAsnSrvFwrdTblList(arg.fwrdTblList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The int is converted to a BigInteger for the encoder. -1 is written as the integer -1.
		enc.serializeInteger(BigInteger.valueOf(userID));
		if( null != poTaskFlag ) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		fwrdTblList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// intValue keeps only the low 32 bits of the decoded integer. A null result leaves userID
		// as it was.
		BigInteger bi_userID = dec.deserializeInteger();
		if( null != bi_userID )
			userID = bi_userID.intValue();
		// The flag is decoded only when isNextOptional reports false for tag (2, 0). Otherwise
		// poTaskFlag is not touched.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		fwrdTblList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// userID is always printed, even at its default -1. The flag line appears only when the
		// flag is non-null.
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
		os.print("fwrdTblList = ");
		fwrdTblList.print(os, indent+2);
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
