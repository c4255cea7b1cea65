/*
 * Wraps one optional hub-spoke structure as a sequence. serialize writes it under implicit tag (2,
 * 0) only when poHubSpoke is non-null, and deserialize reads it only when isNextOptional reports
 * false for that tag. print shows the field, or just the header and closing brace when it is
 * absent.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTopoService implements FStruct
{
	/**
	 * HuB-Spoke信息
	 */
	 public QAsnSdnHubSpoke poHubSpoke = null;


	public QAsnSdnTopoService()
	{
	}

	/**
	 * Rebuilds the nested structure with its own copy constructor; a null in obj stays null here.
	 */
	public QAsnSdnTopoService(QAsnSdnTopoService obj)
	{
		if (null != obj.poHubSpoke)
		{
			poHubSpoke = new QAsnSdnHubSpoke(obj.poHubSpoke);
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (null != poHubSpoke)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poHubSpoke.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A new object is created before decoding. When the field is absent, poHubSpoke keeps
			// its prior value rather than being reset to null.
			poHubSpoke = new QAsnSdnHubSpoke();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poHubSpoke.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * With only one field, the nested listing ends with a plain newline and no comma, and the
	 * closing brace is indented by level spaces.
	 */
	public void print(PrintStream s, int level)
	{
		s.println("{ -- SEQUENCE --");
		if (null != poHubSpoke)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poHubSpoke = ");
			poHubSpoke.print(s, level+2);
			s.println();
		}
		for (int l = 0; l < level; ++l)
			s.print(' ');
		s.print('}');
	}

	public void print(PrintStream s)
	{
		print(s,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream a = new java.io.ByteArrayOutputStream();
		PrintStream s = new PrintStream(a);
		this.print(s);
		s.close();
		return a.toString();
	}

};
