/*
 * A filter for diagnosis: the integer iNeID followed by a QAsnServDiagCommPara block. It is
 * encoded, decoded and printed as a two-field sequence, in that order on both the encode and
 * decode sides. toString wraps print.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnServDiagCommFilterPara implements FStruct
{
	/**
	 * Remains -1 if the decoder yields no integer.
	 */
	public int iNeID = -1;
	public QAsnServDiagCommPara oCommPara = new QAsnServDiagCommPara();
	
	public QAsnServDiagCommFilterPara()
	{
	}
	/**
	 * Gets a fresh parameter block through that type's copy constructor rather than the source's
	 * own instance.
	 */
	public QAsnServDiagCommFilterPara(QAsnServDiagCommFilterPara another)
	{
		iNeID = another.iNeID;
		oCommPara = new QAsnServDiagCommPara(another.oCommPara);
	}
 
	/* Serialization */
	public void serialize(Encoder _enc) throws FStruException
	{
		 int _seq_nr = _enc.serializeSequence();
		 _enc.serializeInteger(java.math.BigInteger.valueOf(iNeID));
		 oCommPara.serialize(_enc);
		 _enc.finishedBy(_seq_nr);
	 }


	/* DeSerialization */
	public void deserialize(Decoder _dec) throws FStruException
	{
		java.math.BigInteger _tmpbigint;
		// Must mirror serialize: the integer first, then the nested block, which decodes into the
		// instance created at construction.
		int _seq_nr = _dec.deserializeSequence();
		_tmpbigint = _dec.deserializeInteger();
		if (null != _tmpbigint)
			iNeID = _tmpbigint.intValue();

		oCommPara.deserialize(_dec);
		_dec.finishedBy(_seq_nr);
	}


	/* Print the data structure */
	public void print(java.io.PrintStream _os, int _idt)
	{
		// Fields are indented _idt+2 spaces. oCommPara ends with a newline instead of a comma, and
		// the closing brace is indented _idt spaces.
		_os.println("{ -- SEQUENCE --");

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("iNeID = ");
		_os.print(iNeID);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("oCommPara = ");
		oCommPara.print(_os, _idt+2);
		_os.println();

		for (int ii=0; ii<_idt; ii++) _os.print(' ');
		_os.print('}');
	}
	public void print(java.io.PrintStream _os)
	{
		print(_os, 0);
	}
	public String toString()
	{
		// The captured bytes become a string through the platform default charset.
		java.io.ByteArrayOutputStream _baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps = new java.io.PrintStream(_baos);
		print(_ps);
		_ps.close();
		return _baos.toString();
	}
}
