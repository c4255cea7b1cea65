/*
 * Holds one classifier: a name as raw bytes, two integers, a nested match-rule list and an
 * optional integer, encoded as a single sequence. serialize writes them in that order and
 * deserialize reads them back in the same order. Only iOperMap is optional, under tag (2, 0), and
 * the list is encoded and decoded by its own methods. print and toString produce the indented text
 * form.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosClassifier implements FStruct
{
	public byte strClassifierName[];
	public int iACLAction = -1;
	public int iLogicalRelation = -1;

	/**
	 * Created eagerly and never null-checked: serialize, deserialize and print all call into it
	 * directly, and deserialize fills this instance rather than replacing it.
	 */
	public QAsnQosClassifierMatchRuleList matchList = new QAsnQosClassifierMatchRuleList();
	public Integer iOperMap = null;

	public QAsnQosClassifier()
	{
	}

	/**
	 * arg.strClassifierName must be non-null because its length is read; the byte array is cloned
	 * and the match list is rebuilt through its copy constructor.
	 */
	public QAsnQosClassifier(QAsnQosClassifier arg)
	{
		this.strClassifierName = new byte[arg.strClassifierName.length];
		System.arraycopy(
			arg.strClassifierName,
			0,
			this.strClassifierName,
			0,
			arg.strClassifierName.length);
		this.iACLAction = arg.iACLAction;
		this.iLogicalRelation = arg.iLogicalRelation;
		this.matchList = new QAsnQosClassifierMatchRuleList(arg.matchList);
		if (arg.iOperMap != null)
		{
			this.iOperMap = arg.iOperMap;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strClassifierName);
		enc.serializeInteger(BigInteger.valueOf(iACLAction));
		enc.serializeInteger(BigInteger.valueOf(iLogicalRelation));
		matchList.serialize(enc);
		if (iOperMap != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)0));
			enc.serializeInteger(BigInteger.valueOf(iOperMap.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strClassifierName = dec.deserializeOctetString();
		BigInteger aclAction = dec.deserializeInteger();
		if (null != aclAction)
		{
			iACLAction = aclAction.intValue();
		}
		BigInteger logicalRelation = dec.deserializeInteger();
		if (null != logicalRelation)
		{
			iLogicalRelation = logicalRelation.intValue();
		}
		matchList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)0)))
		{
			// Pre-set to 0 so that a present element with a null integer still leaves iOperMap
			// non-null.
			iOperMap = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (byte)0));
			BigInteger operMap = dec.deserializeInteger();
			if (null != operMap)
			{
				iOperMap = operMap.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * matchList is always printed and only iOperMap is conditional; when iOperMap is null, the
	 * matchList line ends with a comma.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strClassifierName = ");
		os.print(FStruFormat.convertToString(strClassifierName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iACLAction = ");
		os.print(iACLAction);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iLogicalRelation = ");
		os.print(iLogicalRelation);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("matchList = ");
		matchList.print(os, indent + 2);
		os.println(',');
		if (iOperMap != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iOperMap = ");
			os.print(iOperMap.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
