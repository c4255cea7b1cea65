/*
 * Encodes and decodes a request to change hard-pipe PWE3 bandwidth. The request is a sequence of
 * an integer user ID, an optional octet-string flag and a bandwidth modification list. serialize
 * and deserialize walk these fields in the same order, and each opens the sequence and closes it
 * with finishedBy on the number it got back. Any change to one method must be mirrored in the
 * other. print writes the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyHPPwe3BWList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMdfHardPipePwe3BandwidthReq implements FStruct {	
	/**
	 * -1 marks an unset ID, but it is still encoded. Decoding keeps the old value when
	 * deserializeInteger returns null.
	 */
	public int  userID = -1;
	
	/*
	 * 可选字段，带上下文标签[0]编码
	 */
	public byte [] poTaskFlg  = null;
	
	/*
	 * 硬管道PWE3带宽修改列表
	 */
	public QAsnModifyHPPwe3BWList  hpPwe3BwList = new QAsnModifyHPPwe3BWList();	

	public QAsnMdfHardPipePwe3BandwidthReq() {
	}

	public QAsnMdfHardPipePwe3BandwidthReq(
		QAsnMdfHardPipePwe3BandwidthReq arg) {

		userID = arg.userID;

		if(arg.poTaskFlg != null)
		{
			// A fresh array of the same length is filled, so later edits to one object's flag
			// bytes do not show in the other.
			poTaskFlg = new byte[arg.poTaskFlg.length];
			System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0,
				arg.poTaskFlg.length);
		}

		hpPwe3BwList = new QAsnModifyHPPwe3BWList(arg.hpPwe3BwList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));

		if (poTaskFlg != null)
		{
			// The implicit tag must be set right before the octet string so that the string is
			// written under buildTag(2, 0). A null flag writes nothing for this field.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlg);
		}

		hpPwe3BwList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// intValue keeps only the low 32 bits, so a wire value of 2^32 + 5 becomes 5.
			userID = bi.intValue();
		}

		// The flag is read only when isNextOptional returns false for that tag. Otherwise
		// poTaskFlg keeps whatever it held before decoding.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlg = dec.deserializeOctetString();
		}

		hpPwe3BwList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if(poTaskFlg != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlg = ");
			os.print(FStruFormat.convertToString(poTaskFlg));
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("hpPwe3BwList = ");
		// The nested list prints at indent + 2. With indent 0, fields start at column 2 and the
		// closing brace sits at column 0.
		hpPwe3BwList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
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
		// The bytes are turned into text with the platform default charset.
		return baos.toString();
	}

}
