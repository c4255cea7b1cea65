/*
 * Encodes a switch request as a sequence whose first element, poTaskFlag, is optional, followed by
 * the key list and iAction. Because the optional element comes first, the decoder checks for its
 * tag before it reads the list. The order must match across serialize, deserialize and print.
 * toString wraps print output in a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsAspPGKeyList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsSwitchPwApsPGReq implements FStruct
	{
	/**
	 * Null means the field is left out of the encoding and the dump.
	 */
	public byte[] poTaskFlag = null;
	public QAsnVplsAspPGKeyList vplsAspPGKeyList = new QAsnVplsAspPGKeyList();
	/**
	 * Kept at -1 when deserialize gets a null integer.
	 */
	public int iAction = -1;
	/**
	 * The copy gets its own flag array, a list built by its copy constructor, and iAction by
	 * value.
	 */
	public QAsnVplsSwitchPwApsPGReq(QAsnVplsSwitchPwApsPGReq arg)
		{
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		vplsAspPGKeyList = new QAsnVplsAspPGKeyList(arg.vplsAspPGKeyList);
		iAction = (arg.iAction);
		}

	public QAsnVplsSwitchPwApsPGReq()
		{
		}

	public void serialize(Encoder enc) throws FStruException
		{
		int seq_nr;
		seq_nr = enc.serializeSequence();

		// Written only when non-null, under the implicit tag built from (2, 0), which deserialize
		// tests for.
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}

		vplsAspPGKeyList.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(iAction));

		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException
		{
		int seq_nr;
		seq_nr = dec.deserializeSequence();

		// When this tag is absent, decoding moves straight to the key list and poTaskFlag keeps
		// its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		vplsAspPGKeyList.deserialize(dec);

		BigInteger bi = dec.deserializeInteger();
		// A null result leaves iAction at its current value.
		if (null != bi)
			this.iAction = bi.intValue();

		dec.finishedBy(seq_nr);
		}

	public void print(java.io.PrintStream os, int indent)
		{
		os.println("{ -- SEQUENCE --");
		// The flag line ends with a comma because two more fields always follow.
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTaskFlag = ");

			os.print(FStruFormat.convertToString(poTaskFlag));

			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vplsAspPGKeyList = ");

		vplsAspPGKeyList.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iAction = ");

		os.print(iAction);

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
