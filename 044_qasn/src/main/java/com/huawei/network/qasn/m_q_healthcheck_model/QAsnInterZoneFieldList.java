/*
 * Holds an ordered list of QAsnInterZoneField entries and encodes it as a sequence-of. Each entry
 * writes, reads and prints itself, while the list supplies the framing, the commas between entries
 * and the indentation.
 */
package com.huawei.network.qasn.m_q_healthcheck_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterZoneFieldList extends Vector
implements FStruct
{
	public QAsnInterZoneFieldList()
	{
	}
	
	public QAsnInterZoneFieldList(QAsnInterZoneFieldList arg)
	{
		// Entries are shared by reference, so a change to an entry's fields is visible through
		// both lists.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		    addElement(((QAsnInterZoneField)e.nextElement()));
	}
	
    	public void serialize(Encoder enc)
    	throws FStruException
     	{
     		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		    ((QAsnInterZoneField)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec)
	throws FStruException
	{
		// Decoding appends to the existing contents, so call it on an empty list to get only the
		// decoded entries.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
			{
				QAsnInterZoneField tmp = new QAsnInterZoneField();
				tmp.deserialize(dec);
				this.addElement(tmp);
			}
	}
	
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		    {
			// A comma closes the previous entry's text before the next one starts. A newline
			// follows the last entry, so the closing brace gets its own line.
			if (!nonePrinted)
			    os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnInterZoneField)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
			    os.println();
		    }
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
