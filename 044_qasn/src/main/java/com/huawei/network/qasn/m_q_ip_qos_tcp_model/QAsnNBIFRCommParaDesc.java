/*
 * Holds a pair of octet strings, converts it to and from one encoded SEQUENCE through the FStruct
 * encoder and decoder, and can print it as text for logging. serialize and deserialize handle the
 * fields in the same order, strName then poValue, so the two methods must be changed together.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNBIFRCommParaDesc implements FStruct
{

	public byte[] strName;

	public byte[] poValue;

	public QAsnNBIFRCommParaDesc()
	{
	}

	/**
	 * Makes separate copies of both byte arrays, so later edits to arg do not reach this object.
	 * Both arrays of arg must be non-null, since their lengths are read.
	 */
	public QAsnNBIFRCommParaDesc(QAsnNBIFRCommParaDesc arg)
	{
		this.strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName,0,this.strName,0,arg.strName.length);
		this.poValue = new byte[arg.poValue.length];
		System.arraycopy(arg.poValue,0,this.poValue,0,arg.poValue.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(strName);

		enc.serializeOctetString(poValue);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Each field is replaced by the array the decoder returns, and nothing from the previous
		// value is kept.
		this.strName = dec.deserializeOctetString();

		this.poValue = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("strName = ");
		os.print(FStruFormat.convertToString(strName));
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("poValue = ");
		os.print(FStruFormat.convertToString(poValue));
		os.println();
		for(int ii=0;ii<indent;++ii)
			os.print(' ');
		os.print('}');

	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream  baos = new java.io.ByteArrayOutputStream(); 
		java.io.PrintStream ps = new java.io.PrintStream(baos); 
		print(ps); 
		ps.close(); 
		return baos.toString(); 
	}
}
