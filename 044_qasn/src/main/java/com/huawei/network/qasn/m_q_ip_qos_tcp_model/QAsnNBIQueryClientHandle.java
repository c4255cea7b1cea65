/*
 * Holds four integers and converts them to and from one SEQUENCE of INTEGERs, with a text dump for
 * logging. Both methods use the same fixed order: iProcID, iProcHandle, iDeskID, then
 * iControlHandle. Reordering either method on its own changes the wire format and breaks decoding.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIQueryClientHandle implements FStruct
{

	public java.math.BigInteger iProcID;

	public java.math.BigInteger iProcHandle;

	public java.math.BigInteger iDeskID;

	public java.math.BigInteger iControlHandle;

	public QAsnNBIQueryClientHandle()
	{
	}

	/**
	 * A shallow copy is enough here because BigInteger values are immutable.
	 */
	public QAsnNBIQueryClientHandle(QAsnNBIQueryClientHandle arg)
	{
		this.iProcID = arg.iProcID;
		this.iProcHandle = arg.iProcHandle;
		this.iDeskID = arg.iDeskID;
		this.iControlHandle = arg.iControlHandle;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iProcID);

		enc.serializeInteger(iProcHandle);

		enc.serializeInteger(iDeskID);

		enc.serializeInteger(iControlHandle);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.iProcID = dec.deserializeInteger();

		this.iProcHandle = dec.deserializeInteger();

		this.iDeskID = dec.deserializeInteger();

		this.iControlHandle = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * Every field must be non-null, since each one is printed through toString. At indent 0, each
	 * field goes on its own line indented by two spaces, every line but the last ends with a
	 * comma, and the closing brace is not followed by a newline.
	 */
	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iProcID = ");
		os.print(iProcID.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iProcHandle = ");
		os.print(iProcHandle.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iDeskID = ");
		os.print(iDeskID.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iControlHandle = ");
		os.print(iControlHandle.toString());
		os.println();
		for(int ii=0;ii<indent;++ii)
			os.print(' ');
		os.print('}');

	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	/**
	 * Renders the print output into memory, then turns the bytes into a String using the platform
	 * default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream  baos = new java.io.ByteArrayOutputStream(); 
		java.io.PrintStream ps = new java.io.PrintStream(baos); 
		print(ps); 
		ps.close(); 
		return baos.toString(); 
	}
}
