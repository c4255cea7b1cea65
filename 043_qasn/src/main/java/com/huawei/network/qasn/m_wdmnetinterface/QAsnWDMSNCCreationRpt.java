/*
 * Keeps BigInteger values in a Vector and encodes them as a sequence of integers, decodes them
 * back in order, and prints them as indented text. deserialize appends to any values already held.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDMSNCCreationRpt extends Vector implements FStruct  {

	/*
	 methods
	 */

	public QAsnWDMSNCCreationRpt()
	{
	}

	public QAsnWDMSNCCreationRpt(QAsnWDMSNCCreationRpt arg)
	{
		// BigInteger is immutable, so sharing the same objects with arg is enough for an
		// independent copy.
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
		{
			this.addElement((BigInteger)((BigInteger)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			enc.serializeInteger((BigInteger)((BigInteger)e.nextElement()));
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy serves as the loop test, and each decoded integer is stored as returned.
		while( ! dec.finishedBy(seq_of_nr) )
		{
			BigInteger tmp = dec.deserializeInteger();
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) 
	{
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			if( !nonePrinted )
			{
				os.println(',');
			}
			nonePrinted = false;
			for( ii=0; ii<indent+2; ii++ )
			{
				os.print(' ');
			}
			// Each value prints in decimal via toString; for values 3 and 12 at indent 0 the body
			// is '  3,' then '  12' on the next line, then '}'.
			os.print((((BigInteger)((BigInteger)e.nextElement())).toString()));
			if( ! e.hasMoreElements() )
			{
				os.println();
			}
		}
		for( ii=0; ii<indent; ii++ )
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) 
	{
		this.print(os, 0);
	}

	public String toString() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
