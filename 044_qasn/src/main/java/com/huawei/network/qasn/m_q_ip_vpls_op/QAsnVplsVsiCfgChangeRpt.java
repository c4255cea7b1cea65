/*
 * Reports a current VSI list and a prior one, lstOrigVsi, with a required task flag and an
 * optional poSvrDomain, all as one encoded sequence in that order. The two lists share a type and
 * sit side by side, so the reader tells them apart only by position. Swapping their order in
 * serialize or deserialize would swap their contents. print and toString render the same fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsVsiCfgChangeRpt implements FStruct
	{
	public QAsnVplsVsiList lstVsi = new QAsnVplsVsiList();
	public QAsnVplsVsiList lstOrigVsi = new QAsnVplsVsiList();
	/**
	 * Required: it is written with no null check, and the copy constructor reads its length.
	 */
	public byte[] strTaskFlag;
	/**
	 * Optional: null leaves it out of the encoding and the dump.
	 */
	public BigInteger poSvrDomain = null;
	/**
	 * Each list is rebuilt by its copy constructor, and the flag gets its own array, so
	 * arg.strTaskFlag must be non-null. poSvrDomain is shared, since a BigInteger cannot be
	 * changed.
	 */
	public QAsnVplsVsiCfgChangeRpt(QAsnVplsVsiCfgChangeRpt arg)
		{
		lstVsi = new QAsnVplsVsiList(arg.lstVsi);
		lstOrigVsi = new QAsnVplsVsiList(arg.lstOrigVsi);
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		if (arg.poSvrDomain != null) {
			poSvrDomain = arg.poSvrDomain;
		}
		}

	public QAsnVplsVsiCfgChangeRpt()
		{
		}

	public void serialize(Encoder enc) throws FStruException
		{
		int seq_nr;
		seq_nr = enc.serializeSequence();

		// lstVsi goes before lstOrigVsi, and deserialize reads them back in that same order.
		lstVsi.serialize(enc);

		lstOrigVsi.serialize(enc);

		enc.serializeOctetString(strTaskFlag);

		// When set, the number is written last, under the implicit tag built from (2, 0).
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

		lstOrigVsi.deserialize(dec);

		strTaskFlag = dec.deserializeOctetString();

		// The number is read only when isNextOptional reports false for that tag. Otherwise
		// poSvrDomain keeps its prior value.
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
		os.print("lstOrigVsi = ");

		lstOrigVsi.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strTaskFlag = ");

		os.print(FStruFormat.convertToString(strTaskFlag));

		os.println(',');

		// The optional number is the last line when present, ending in a newline instead of a
		// comma.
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
