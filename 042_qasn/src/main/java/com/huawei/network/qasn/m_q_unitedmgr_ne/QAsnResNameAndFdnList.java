/*
 * Keeps an ordered list of QAsnResNameAndFdn elements and carries it through an Encoder or Decoder
 * as a SEQUENCE OF. serialize writes each element in list order inside one sequence-of frame, and
 * deserialize reads elements until the decoder reports that frame finished. print renders the list
 * as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResNameAndFdnList extends Vector implements FStruct 
{
    public QAsnResNameAndFdnList()
    {
    }

    /**
     * The new list holds the same element objects as arg, not clones, so a change made to an
     * element through one list is seen through the other.
     */
    public QAsnResNameAndFdnList(QAsnResNameAndFdnList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnResNameAndFdn) ((QAsnResNameAndFdn) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            QAsnResNameAndFdn tmp = (QAsnResNameAndFdn) ((QAsnResNameAndFdn) e.nextElement());
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded elements are appended, so any entries already in the list stay in front of them.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnResNameAndFdn tmp = new QAsnResNameAndFdn();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // With indent 0 and two elements, the output is the header line, then two spaces and the
        // first element followed by a comma line, then two spaces, the second element and a line
        // break, then the closing brace; an empty list gives only the header line and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            QAsnResNameAndFdn tmp = (QAsnResNameAndFdn) ((QAsnResNameAndFdn) e.nextElement());
            tmp.print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        int ii;
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

	public String toString() 
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
