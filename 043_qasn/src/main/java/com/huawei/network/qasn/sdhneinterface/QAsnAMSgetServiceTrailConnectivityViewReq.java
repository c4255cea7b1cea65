/*
 * Holds a request that carries a single big integer, rate, encoded and decoded as a one-member
 * sequence; print and toString give its text form.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* The class corresponding to the sequence type definition.
*/   


public class QAsnAMSgetServiceTrailConnectivityViewReq implements FStruct
{
	public java.math.BigInteger rate;
	
	public QAsnAMSgetServiceTrailConnectivityViewReq()
	{
	}

	public QAsnAMSgetServiceTrailConnectivityViewReq(QAsnAMSgetServiceTrailConnectivityViewReq arg)
	{
		// Shares the reference rather than copying it, which is enough because a BigInteger cannot
		// change.
		this.rate = arg.rate;
	}
	
	@Override
	public void serialize( Encoder enc ) throws FStruException
	{
		// rate is written with no presence check and no tag, so deserialize expects it as the
		// first element every time.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( this.rate );
		enc.finishedBy( seq_nr );
	}
	@Override
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.rate = dec.deserializeInteger();
		dec.finishedBy( seq_nr );
	}
	
	/**
	 * For indent 2, the body line starts with four spaces and the closing brace with two.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ii++)
			os.print(' ');
		os.print("rate = ");
		os.print(this.rate.toString());
		os.println();
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os )
	{
		this.print( os, 0 );
	}
	@Override public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
