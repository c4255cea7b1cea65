/*
 * Holds a port index and an integer result code, encoded as a two-field sequence with portIndex
 * first and errocode second. deserialize reads the fields back in that same order. print and
 * toString give an indented text form for logging.
 */
package com.huawei.network.qasn.m_q_ip_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortIpCheckRet implements FStruct
{
	public QAsnUniResID portIndex;
	public int errocode;

	public QAsnPortIpCheckRet(){
		portIndex = new QAsnUniResID();
		// -1 is the value until deserialize decodes a non-null integer.
		errocode = -1;
	}

	public QAsnPortIpCheckRet(QAsnPortIpCheckRet arg){
		// Makes a new QAsnUniResID from the source's index, so the copy holds its own index
		// object; the int code is copied by value.
		portIndex = new QAsnUniResID(arg.portIndex);
		errocode = arg.errocode;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// portIndex must come before errocode, because deserialize reads them in this order.
		portIndex.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(errocode));

		enc.finishedBy(seq_nr);
	}
 
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		portIndex.deserialize(dec);

		BigInteger bi = dec.deserializeInteger();
		// If the decoder gives null, errocode keeps its earlier value, -1 on a new object.
		if(null != bi){
			errocode = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("portIndex");
		os.print(" = ");
		portIndex.print(os, indent+2);
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("errocode");
		os.print(" = ");
		os.print(errocode);
		os.println();
		for(ii=0; ii<indent; ii++){os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
