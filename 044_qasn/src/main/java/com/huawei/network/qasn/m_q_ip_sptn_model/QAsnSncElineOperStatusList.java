/*
 * Holds an ordered collection of QAsnSncElineOperStatus records and encodes and decodes it as a
 * SEQUENCE OF through the FStruct Encoder and Decoder. serialize writes each element in Vector
 * order between serializeSequenceOf and finishedBy. deserialize creates a fresh element for each
 * entry until the decoder's finishedBy reports the end of that frame. print nests each element's
 * own print output two spaces deeper, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncElineOperStatusList extends Vector implements FStruct
{
    
	public QAsnSncElineOperStatusList()
	{
	    
	}
	
	/**
	 * The new list holds the same element objects as arg, not copies, so a change to an element is
	 * visible through both lists.
	 */
	public QAsnSncElineOperStatusList(QAsnSncElineOperStatusList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnSncElineOperStatus) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
	    
	    // The frame number returned here must be passed back to finishedBy once all elements are
	    // written, so the encoder can close the correct sequence.
	    int seq_of_nr = enc.serializeSequenceOf();
		
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((QAsnSncElineOperStatus) e.nextElement()).serialize(enc);
        }

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
    {
	    int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are appended, and the list is not cleared first. Decoding into a list
		// that already has three entries and reading two more leaves five.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSncElineOperStatus tmp = new QAsnSncElineOperStatus();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * With indent 0 and two elements, each element starts at column 2, the first ends with ",\n"
	 * and the last with "\n", and the closing brace is printed at column 0.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
        boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
				os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
            ((QAsnSncElineOperStatus) e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements())
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Reuses print(os, 0) through an in-memory stream and decodes the result with the default
	 * charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
