/*
 * Reports a VSI list, a required task flag and an optional poSvrDomain number as one encoded
 * sequence, in that order. serialize writes the list, then the flag bytes, then the number only
 * when it is set. deserialize mirrors that order, so both must change together. print lists the
 * same fields, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsVsiAddRpt implements FStruct
	{
	public QAsnVplsVsiList lstVsi = new QAsnVplsVsiList();
	/**
	 * Required: serialize writes it with no null check, and the copy constructor reads its length.
	 */
	public byte[] strTaskFlag;
	/**
	 * Optional: null leaves it out of the encoding and the dump.
	 */
	public BigInteger poSvrDomain = null;
	/**
	 * arg.strTaskFlag must be non-null. poSvrDomain is shared, since a BigInteger cannot be
	 * changed, and a null value leaves the field null.
	 */
	public QAsnVplsVsiAddRpt(QAsnVplsVsiAddRpt arg)
		{
		lstVsi = new QAsnVplsVsiList(arg.lstVsi);
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		if (arg.poSvrDomain != null) {
			poSvrDomain = arg.poSvrDomain;
		}
		}

	public QAsnVplsVsiAddRpt()
		{
		}

	public void serialize(Encoder enc) throws FStruException
		{
		int seq_nr;
		seq_nr = enc.serializeSequence();

		lstVsi.serialize(enc);

		enc.serializeOctetString(strTaskFlag);

		// When present, the number is written under the implicit tag built from (2, 0).
		if (poSvrDomain != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(poSvrDomain);
		}

		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException
		{
		int seq_nr;
		seq_nr = dec.deserializeSequence();

		lstVsi.deserialize(dec);

		strTaskFlag = dec.deserializeOctetString();

		// The number is read only when isNextOptional reports false for that tag. Otherwise
		// poSvrDomain keeps its prior value, which is null for a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poSvrDomain = dec.deserializeInteger();
		}

		dec.finishedBy(seq_nr);
		}

	public void print(java.io.PrintStream os, int indent)
		{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstVsi = ");

		lstVsi.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strTaskFlag = ");

		os.print(FStruFormat.convertToString(strTaskFlag));

		os.println(',');

		// The number is printed in decimal through BigInteger.toString.
		if (poSvrDomain != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poSvrDomain = ");

			os.print(poSvrDomain.toString());

			os.println();
		}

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
