/*
 * Pairs one QAsnQosClassifier with one QAsnQosBehavior and an optional integer, encoded as a
 * sequence of classifier, then behavior, then iOperMap under tag (2, 0). Each method hands off to
 * the two members' own serialize, deserialize, print or copy constructor, in that fixed order.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosClassifierBehavior implements FStruct
{
	/**
	 * Both members are created eagerly and never null-checked, so they must stay non-null;
	 * deserialize fills these instances in place.
	 */
	public QAsnQosClassifier classifier = new QAsnQosClassifier();
	public QAsnQosBehavior behavior = new QAsnQosBehavior();
	public Integer iOperMap = null;

	public QAsnQosClassifierBehavior()
	{
	}

	/**
	 * Builds new classifier and behavior objects through their copy constructors; the immutable
	 * Integer is shared.
	 */
	public QAsnQosClassifierBehavior(QAsnQosClassifierBehavior arg)
	{
		this.classifier = new QAsnQosClassifier(arg.classifier);
		this.behavior = new QAsnQosBehavior(arg.behavior);
		if (arg.iOperMap != null)
		{
			this.iOperMap = arg.iOperMap;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		classifier.serialize(enc);
		behavior.serialize(enc);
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
		classifier.deserialize(dec);
		behavior.deserialize(dec);
		// If iOperMap is absent the field is left unchanged; if it is present with a null integer,
		// the field becomes 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)0)))
		{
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
	 * Classifier and behavior always print with a trailing ','; only iOperMap, if set, closes the
	 * field list with a bare newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("classifier = ");
		classifier.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("behavior = ");
		behavior.print(os, indent + 2);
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
