/*
 * Keeps an ordered list of QAsnAtmPfmStaticData on a raw Vector and handles it as a SEQUENCE OF,
 * delegating each element's encoding, decoding and printing to the element itself. Every method
 * casts elements to QAsnAtmPfmStaticData, so adding anything else leads to ClassCastException.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 静态RMON OAM PM查询事件属性列表。
 */
public class QAsnAtmPfmStaticDataList extends Vector implements FStruct
{
	public QAsnAtmPfmStaticDataList()
	{
    }

	/**
	 * Adds the same element references as arg, so both lists share their element objects.
	 */
	public QAsnAtmPfmStaticDataList(QAsnAtmPfmStaticDataList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnAtmPfmStaticData)e.nextElement());
		}
	}

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) 
        {
			((QAsnAtmPfmStaticData)e.nextElement()).serialize(enc);
		}
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended after any already held, until finishedBy reports the end of
     * the SEQUENCE OF; an empty encoding adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnAtmPfmStaticData tmp = new QAsnAtmPfmStaticData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
	}

	/**
	 * Elements are separated by a comma and newline, with a newline after the last only; an empty
	 * list prints the header and then the brace at indent spaces.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		int ii;
		Enumeration e = this.elements();
		while (e.hasMoreElements())
        {
			if (!nonePrinted)
            {
                os.println(',');
            }
			nonePrinted = false;
			for (ii=0; ii < indent+2; ii++) os.print(' ');
			((QAsnAtmPfmStaticData)e.nextElement()).print(os,indent+2);
			if (!e.hasMoreElements()) os.println();
		}

		for (ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os,0);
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
