/*
 * Encodes and decodes a request to change the admin state of PW switches. The request is a
 * sequence of an integer user ID, an optional octet-string flag and a PW switch modification list.
 * serialize and deserialize must keep the same field order and pair the sequence number from the
 * opening call with finishedBy. print renders the fields as indented text for logging, and
 * toString wraps print in an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyAdminPwSwitchList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyAdminSwitchPwReq implements FStruct {	
	/**
	 * Starts at -1 and is always encoded. After decoding it holds the received value, or keeps its
	 * prior value if no integer came back.
	 */
	public int  userID = -1;
	
	/*
	 * 可选字段，带上下文标签[0]编码
	 */
	public byte [] poTaskFlag = null;
	
	/*
	 * 管理PWSwitch状态修改列表
	 */
	public QAsnModifyAdminPwSwitchList  pwSwitchList = new QAsnModifyAdminPwSwitchList();

	public QAsnModifyAdminSwitchPwReq() {
	}

	public QAsnModifyAdminSwitchPwReq(
		QAsnModifyAdminSwitchPwReq arg) {

		userID = arg.userID;

		if(arg.poTaskFlag != null)
		{
			// The flag is copied into a new buffer so the two objects never share the array.
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
				arg.poTaskFlag.length);
		}

		pwSwitchList = new QAsnModifyAdminPwSwitchList(arg.pwSwitchList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));


		if (poTaskFlag != null)
		{
			// The implicit tag is set just before the octet string so that it applies to that
			// element only. A null flag skips both calls.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}

		pwSwitchList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// intValue truncates, so 2^32 + 7 on the wire becomes 7.
			userID = bi.intValue();
		}

		// When isNextOptional returns true, the flag is not read and poTaskFlag keeps its earlier
		// contents.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		pwSwitchList.deserialize(dec);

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
		os.print("pwSwitchList = ");
		// The switch list prints one level deeper, at indent + 2. The closing brace goes back to
		// indent.
		pwSwitchList.print(os, indent + 2);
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
