/*
 * Wraps a list of QAsnStaticCRTunnelChangeAttr elements as one SEQUENCE OF for the FStru codec.
 * Encoding opens the sequence, has each element serialize itself in list order, and closes the
 * sequence with the opening call's number. Decoding loops on the decoder's finishedBy check and
 * appends one new element per pass. Text output comes from print, which toString captures in
 * memory.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 definition:
 * <pre>
 *
 *	QAsnStaticCRTunnelChangeAttrList
 *			  ::= SEQUENCE OF QAsnStaticCRTunnelChangeAttr
 *
 * </pre>
 */
public class QAsnStaticCRTunnelChangeAttrList
	extends Vector
	implements FStruct
{
	/**
	 * The default constructor.
	 */
	public QAsnStaticCRTunnelChangeAttrList()
	{
		super();
	}

	/**
	 * The copy constructor.
	 */
	public QAsnStaticCRTunnelChangeAttrList(QAsnStaticCRTunnelChangeAttrList arg)
	{
		super();
		// Elements are added by reference, not rebuilt, so both lists hold the same attribute
		// objects.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
		{
			addElement(
				(QAsnStaticCRTunnelChangeAttr)
				((QAsnStaticCRTunnelChangeAttr) e.nextElement())
			);
		}	
	}

	/**
     * Encode the data type into an FSStream.
	 */
    public void serialize(Encoder enc) throws FStruException
    {
    	int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{
			((QAsnStaticCRTunnelChangeAttr)
			 ((QAsnStaticCRTunnelChangeAttr) e.nextElement())
			 ).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
    }

	/**
	 * Decode the data type from an FSStream.
	 */
    public void deserialize(Decoder dec) throws FStruException
    {
    	final int seq_of_nr = dec.deserializeSequenceOf();

		// The loop ends only when finishedBy reports this sequence done; items are added after
		// whatever the list already contains.
		while (dec.finishedBy(seq_of_nr) == false)
		{
			QAsnStaticCRTunnelChangeAttr tmp = new QAsnStaticCRTunnelChangeAttr();
			tmp.deserialize(dec);
			addElement(tmp);
		}
    }

	/**
	 * Print with indent level.
	 */
	public void print(PrintStream os, int indent)
	{
		// none_printed lets the comma go before every element except the first; an empty list
		// prints only the header line and, after the indent spaces, the closing brace.
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{
			if (none_printed == false)
			{
				os.println(',');
			}	
			none_printed = false;

			for (int ii = 0; ii < indent + 2; ii ++)
			{
				os.print(' ');
			}

			((QAsnStaticCRTunnelChangeAttr)
			 ((QAsnStaticCRTunnelChangeAttr) e.nextElement())).print(os, indent + 2);

			if (e.hasMoreElements() == false)
			{
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Print on PrintStream.
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Print to String.
	 */
	public String toString()
	{
		// Closing the PrintStream flushes it into the buffer, and the bytes are turned into a
		// String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
