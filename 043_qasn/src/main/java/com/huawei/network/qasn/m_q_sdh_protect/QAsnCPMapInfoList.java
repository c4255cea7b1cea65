package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The generated type 'QAsnCPMapInfoList' represents the
 *
 * <code><pre>
 * QAsnCPMapInfoList::= SEQUENCE
 * OF QAsnCPMapInfo
 * </pre></code>
 */
public class QAsnCPMapInfoList extends Vector implements FStruct
{

	public QAsnCPMapInfoList() 
	{
	}


	/**
	 * Shallow copy: both lists share the same QAsnCPMapInfo objects.
	 */
	public QAsnCPMapInfoList(QAsnCPMapInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnCPMapInfo)e.nextElement());
		}
	}


    /**
     * Serialize a value of type 'QAsnCPMapInfoList'.
     */
	public void serialize(Encoder enc) throws FStruException
	{
		// SEQUENCE OF
		int seq_of_nr = enc.serializeSequenceOf();
		// Elements are written in Vector order; an empty list gives an empty SEQUENCE OF.
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsnCPMapInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


    /**
     * Deserialize a value of type 'QAsnCPMapInfoList'.
     */
	public void deserialize(Decoder dec) throws FStruException
	{
		// SEQUENCE OF
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends decoded elements to what the list already holds, so decode into a fresh list.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnCPMapInfo tmp = new QAsnCPMapInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}


    /**
     * Pretty print value of type 'QAsnCPMapInfoList'.
     *
     * @param os
     *        The stream to print the value to.
     * @param indent
     *        Number of characters to indent each line.
     */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) 
			{
				os.print(' ');
			}
			((QAsnCPMapInfo)e.nextElement()).print(os, indent + 2);
			// Only the last element gets a bare newline; earlier ones end with the comma printed
			// at the start of the next pass.
			if( ! e.hasMoreElements() ) os.println();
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


	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
