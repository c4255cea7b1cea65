/*
 * Keeps an ordered list of QAsnNeIDAndType pairs and encodes it as a SEQUENCE OF, writing each
 * pair in list order inside one frame. Decoding creates a pair per item, with both fields starting
 * at -1, until the decoder reports the frame finished. print and toString give the same indented
 * text layout as the other list types.
 */
package com.huawei.network.qasn.m_q_unitedmgr_nemove;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDAndTypeList extends Vector implements FStruct 
{
    public QAsnNeIDAndTypeList()
    {
    }

    /**
     * Entries are shared by reference with arg rather than cloned.
     */
    public QAsnNeIDAndTypeList(QAsnNeIDAndTypeList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((QAsnNeIDAndType) ((QAsnNeIDAndType) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            QAsnNeIDAndType tmp = (QAsnNeIDAndType) ((QAsnNeIDAndType) e.nextElement());
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded pairs are appended after any existing entries; an empty sequence leaves the list
        // unchanged.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnNeIDAndType tmp = new QAsnNeIDAndType();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // Tracks whether a pair has been printed, so the separating comma line goes only between
        // entries and never before the first one.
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
            QAsnNeIDAndType tmp = (QAsnNeIDAndType) ((QAsnNeIDAndType) e.nextElement());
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

	/**
	 * Captures print output in memory; ByteArrayOutputStream.toString decodes the bytes with the
	 * platform default charset.
	 */
	public String toString() 
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
