/*
 * Holds an ordered list of QAsnMoveInNEInfo entries and encodes or decodes it as a SEQUENCE OF.
 * serialize opens one sequence-of frame, lets each entry write itself in list order and closes the
 * frame, while deserialize builds a fresh entry per item until the decoder reports the frame done.
 * QAsnMoveInReq uses this list as its neInfolist field.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMoveInNEInfoList extends Vector implements FStruct 
{
    public QAsnMoveInNEInfoList()
    {
    }

    /**
     * This is a shallow copy: entries are added by reference, so both lists share the same
     * QAsnMoveInNEInfo objects.
     */
    public QAsnMoveInNEInfoList(QAsnMoveInNEInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnMoveInNEInfo) ((QAsnMoveInNEInfo) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            QAsnMoveInNEInfo tmp = (QAsnMoveInNEInfo) ((QAsnMoveInNEInfo) e.nextElement());
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reading appends to the current contents, so reusing a list that already holds entries
        // keeps them ahead of the decoded ones; each new entry starts with neID -1 until decoded.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnMoveInNEInfo tmp = new QAsnMoveInNEInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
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
            QAsnMoveInNEInfo tmp = (QAsnMoveInNEInfo) ((QAsnMoveInNEInfo) e.nextElement());
            tmp.print(os, indent + 2);
            // The line break after the last entry lets the closing brace start on its own line at
            // the caller's indent.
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
