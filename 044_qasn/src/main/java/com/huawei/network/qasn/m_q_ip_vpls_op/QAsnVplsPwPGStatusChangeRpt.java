/*
 * Carries a status list plus an optional task flag and encodes them as one sequence: the list
 * first, then the flag if it is present. deserialize reads in the same order, so the two methods
 * must stay aligned. print and toString give an indented dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPwPGStatusList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsPwPGStatusChangeRpt implements FStruct
	{
	/**
	 * Non-null from construction, so serialize, deserialize and print call it without a check.
	 */
	public QAsnVplsPwPGStatusList vplsPwPGStatusList = new QAsnVplsPwPGStatusList();
	public byte[] postrTaskFlag = null;
	/**
	 * The flag array is copied rather than shared, and the list copy relies on the list's own copy
	 * constructor.
	 */
	public QAsnVplsPwPGStatusChangeRpt(QAsnVplsPwPGStatusChangeRpt arg)
		{
		vplsPwPGStatusList = new QAsnVplsPwPGStatusList(arg.vplsPwPGStatusList);
		if (arg.postrTaskFlag != null) {
			postrTaskFlag = new byte[arg.postrTaskFlag.length];
			System.arraycopy(arg.postrTaskFlag, 0, postrTaskFlag, 0, arg.postrTaskFlag.length);
		}
		}

	public QAsnVplsPwPGStatusChangeRpt()
		{
		}

	public void serialize(Encoder enc) throws FStruException
		{
		int seq_nr;
		seq_nr = enc.serializeSequence();

		vplsPwPGStatusList.serialize(enc);

		// An absent flag is simply not encoded. When present, it carries the implicit tag built
		// from (2, 0).
		if (postrTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrTaskFlag);
		}

		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException
		{
		int seq_nr;
		seq_nr = dec.deserializeSequence();

		vplsPwPGStatusList.deserialize(dec);

		// The flag is read only when isNextOptional reports false for the tag that serialize uses.
		// Otherwise postrTaskFlag keeps its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrTaskFlag = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
		}

	public void print(java.io.PrintStream os, int indent)
		{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vplsPwPGStatusList = ");

		vplsPwPGStatusList.print(os, indent + 2);

		os.println(',');

		// As the last field, the flag line ends with a newline rather than a comma.
		if (postrTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("postrTaskFlag = ");

			os.print(FStruFormat.convertToString(postrTaskFlag));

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
