/*
 * Carries a report made of a traffic descriptor list and an int flag, encoded and decoded through
 * an Encoder/Decoder as one sequence with no optional parts. Both fields are always written, list
 * first, and deserialize reads them back in that order. print and toString give an indented text
 * dump.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTDAddDelRpt implements FStruct{
	public QAsnTrafficDescriptorInfoList tdList = new QAsnTrafficDescriptorInfoList();
	public int  isAdd;

/**
 * isAdd defaults to -1, and that value is encoded as-is if the caller never sets it.
 */
public QAsnTDAddDelRpt(){
	isAdd = -1;
}

public QAsnTDAddDelRpt( QAsnTDAddDelRpt arg){
	tdList = new QAsnTrafficDescriptorInfoList( arg.tdList);
	isAdd = arg.isAdd;
}

public void serialize(Encoder enc) throws FStruException{
	int seq_nr = enc.serializeSequence();
	tdList.serialize(enc);
	// isAdd has no range check, so any int, including -1, is written unchanged.
	enc.serializeInteger(java.math.BigInteger.valueOf(isAdd));
	enc.finishedBy( seq_nr );
}

public void deserialize(Decoder dec) throws FStruException{
	int seq_nr = dec.deserializeSequence();
	tdList.deserialize(dec);
	// A null result from deserializeInteger leaves isAdd at its current value, and larger values
	// keep only their low 32 bits.
	java.math.BigInteger bi = dec.deserializeInteger(); 
	if ( null!=bi)
	{ 
	isAdd = bi.intValue();
	}
	dec.finishedBy( seq_nr );
}


	/**
	 * Both fields always print, the list at indent+2, and isAdd ends with a bare newline before
	 * the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("tdList = ");
		tdList.print(os, indent+2); 
		os.println(',');
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("isAdd = ");
		os.print(isAdd);
		os.println();
		for(ii=0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = 
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
