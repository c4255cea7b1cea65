/*
 * Holds one request record and converts it to and from an encoded sequence through the Encoder and
 * Decoder, with an indented text dump. The fields are written and read in one fixed order:
 * iUserID, the optional poTaskFlag, iAction, then lstPwProtectKey. Because the elements are
 * matched by position inside the sequence, serialize and deserialize must change together. print
 * walks the same order, and toString captures print output as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVSIPwProtectKeyList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 structure为配置VSI下PW保护组业务倒换的请求数据结构
 */
public class QAsnSwitchVSIPwProtectReq implements FStruct
	{
	/**
	 * Stays at -1 when deserialize gets a null integer back from the decoder.
	 */
	public int iUserID = -1;
	/**
	 * Optional: null means the field is left out of both the encoding and the dump.
	 */
	public byte[] poTaskFlag = null;
	public int iAction = -1;
	public QAsnVSIPwProtectKeyList lstPwProtectKey = new QAsnVSIPwProtectKeyList();
	/**
	 * poTaskFlag gets its own array, so later edits to one object's bytes do not reach the other,
	 * and a null flag stays null. The key list is built by its own copy constructor.
	 */
	public QAsnSwitchVSIPwProtectReq(QAsnSwitchVSIPwProtectReq arg)
		{
		iUserID = (arg.iUserID);
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		iAction = (arg.iAction);
		lstPwProtectKey = new QAsnVSIPwProtectKeyList(arg.lstPwProtectKey);
		}

	public QAsnSwitchVSIPwProtectReq()
		{
		}

	public void serialize(Encoder enc) throws FStruException
		{
		int seq_nr;
		// The number returned here is handed to finishedBy at the end, pairing the close with this
		// open.
		seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iUserID));

		// Only a non-null flag is written, under the implicit tag built from (2, 0), which
		// deserialize tests for.
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}

		enc.serializeInteger(BigInteger.valueOf(iAction));

		lstPwProtectKey.serialize(enc);

		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException
		{
		int seq_nr;
		seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		// A null result leaves iUserID at its current value, which is -1 for a new object.
		if (null != bi)
			this.iUserID = bi.intValue();

		// The flag is read only when isNextOptional reports false for the same tag that serialize
		// uses. Otherwise poTaskFlag keeps its prior value and decoding moves on to iAction.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
			this.iAction = bi1.intValue();

		lstPwProtectKey.deserialize(dec);

		dec.finishedBy(seq_nr);
		}

	public void print(java.io.PrintStream os, int indent)
		{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iUserID = ");

		os.print(iUserID);

		os.println(',');

		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTaskFlag = ");

			os.print(FStruFormat.convertToString(poTaskFlag));

			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iAction = ");

		os.print(iAction);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstPwProtectKey = ");

		lstPwProtectKey.print(os, indent + 2);

		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
		}

	public void print(java.io.PrintStream os)
		{
		print(os, 0);
		}

	public String toString()
		{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
		}
	}
