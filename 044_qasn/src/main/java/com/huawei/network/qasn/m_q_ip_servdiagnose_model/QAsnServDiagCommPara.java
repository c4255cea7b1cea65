/*
 * Groups an integer iObjType, a QAsnUniResID and a QAsnNVSList into a three-field sequence.
 * serialize writes them in that order, and deserialize reads them back in the same order into the
 * nested instances made at construction. print produces indented text, which toString captures.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnServDiagCommPara implements FStruct
{
	/**
	 * Stays -1 when the decoder yields no integer, since deserialize assigns only a non-null
	 * result.
	 */
	public int iObjType = -1;
	public QAsnUniResID oObjFdn = new QAsnUniResID();
	public QAsnNVSList nvList = new QAsnNVSList();

	public QAsnServDiagCommPara()
	{
	}
	/**
	 * Both nested parts get new instances from their own copy constructors. The int is copied by
	 * value.
	 */
	public QAsnServDiagCommPara(QAsnServDiagCommPara another)
	{
		iObjType = another.iObjType;
		oObjFdn = new QAsnUniResID(another.oObjFdn);
		nvList = new QAsnNVSList(another.nvList);
	}
 
	/* Serialization */
	public void serialize(Encoder _enc) throws FStruException
	{
		int _seq_nr;
		// The returned number must be handed to finishedBy so the encoder closes this exact
		// sequence.
		_seq_nr = _enc.serializeSequence();
		_enc.serializeInteger(java.math.BigInteger.valueOf(iObjType));
		oObjFdn.serialize(_enc);
		nvList.serialize(_enc);
		_enc.finishedBy(_seq_nr);
	}


	/* DeSerialization */
	public void deserialize(Decoder _dec) throws FStruException
	{
		java.math.BigInteger _tmpbigint;
		int _seq_nr = _dec.deserializeSequence();
		_tmpbigint =  _dec.deserializeInteger();
		if (null != _tmpbigint)
			iObjType = _tmpbigint.intValue();
		// Reads the two nested parts in the same order serialize wrote them. Swapping them would
		// misread both.
		oObjFdn.deserialize(_dec);
		nvList.deserialize(_dec);
		_dec.finishedBy(_seq_nr);
	}


	/* Print the data structure */
	public void print(java.io.PrintStream _os, int _idt)
	{
		// Field lines are indented _idt+2 and end with a comma, except nvList, which ends with a
		// newline. The closing brace follows at _idt spaces. For _idt = 0, that means fields at
		// column 2 and the brace at column 0.
		_os.println("{ -- SEQUENCE --");

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("iObjType = ");
		_os.print(iObjType);
		_os.println(',');

		for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
		_os.print("oObjFdn = ");
		oObjFdn.print(_os, _idt+2);
		_os.println(',');

		for (int ii=0;ii<_idt+2; ii++) _os.print(' ');
		_os.print("nvList = ");
		nvList.print(_os, _idt+2);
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
		// Decodes the in-memory bytes with the platform default charset.
		java.io.ByteArrayOutputStream _baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps = new java.io.PrintStream(_baos);
		print(_ps);
		_ps.close();
		return _baos.toString();
	}
}
