/*
 * Encodes and decodes a request to change the admin state of PWs. The request is a sequence of an
 * integer user ID, an optional octet-string flag and a modification list. serialize writes these
 * fields in that order and deserialize reads them in that order, so the two methods must change
 * together. Both bracket their work between opening the sequence and finishedBy with the returned
 * sequence number. print lays out the same fields as indented text, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyAdminPwList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyAdminPwReq implements FStruct {	
	/**
	 * Defaults to -1 and is written on every serialize call, unlike the optional flag.
	 */
	public int  userID = -1;
	
	/*
	 * 可选字段，带上下文标签[0]编码
	 */
	public byte [] poTaskFlag = null;
	
	/*
	 * 管理PW状态修改列表
	 */
	public QAsnModifyAdminPwList  pwList = new QAsnModifyAdminPwList();

	public QAsnModifyAdminPwReq() {
	}

	public QAsnModifyAdminPwReq(
		QAsnModifyAdminPwReq arg) {

		userID = arg.userID;

		if(arg.poTaskFlag != null)
		{
			// The flag is cloned into a new array rather than shared. The list is rebuilt through
			// its own copy constructor.
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
				arg.poTaskFlag.length);
		}

		pwList = new QAsnModifyAdminPwList(arg.pwList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// serializeInteger takes a BigInteger, so the int is wrapped first, and the default -1
		// goes out as a negative integer.
		enc.serializeInteger(BigInteger.valueOf(userID));


		if (poTaskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}

		pwList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// A null result leaves userID as it was. A wire value beyond int range keeps only its
			// low 32 bits.
			userID = bi.intValue();
		}

		// The flag is read only when isNextOptional returns false for the tag built by buildTag(2,
		// 0). Otherwise poTaskFlag is left untouched.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		pwList.deserialize(dec);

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
		// The flag line, with its trailing comma, appears only when the flag is non-null. The list
		// is always the last field and gets no comma.
		if(poTaskFlag  != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pwList = ");
		pwList.print(os, indent + 2);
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
		return baos.toString();
	}

}
