/*
 * Stores QAsnAtmQueryObj elements in a raw Vector and encodes them as a SEQUENCE OF, each element
 * writing, reading and printing itself in list order. All methods cast to QAsnAtmQueryObj, so any
 * other element type raises ClassCastException.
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
 * ATM性能事件查询对象列表。
 */
public class QAsnAtmQueryObjList extends Vector implements FStruct
{
	public QAsnAtmQueryObjList()
	{
    }

	/**
	 * Copies references, not elements: the new list and arg point to the same QAsnAtmQueryObj
	 * instances.
	 */
	public QAsnAtmQueryObjList(QAsnAtmQueryObjList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnAtmQueryObj)e.nextElement());
		}
	}

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements()) 
        {
			((QAsnAtmQueryObj)e.nextElement()).serialize(enc);
		}
        enc.finishedBy(seq_of_nr);
    }

    /**
     * The list is not cleared first; new elements are appended until finishedBy returns true for
     * seq_of_nr.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnAtmQueryObj tmp = new QAsnAtmQueryObj();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
	}

	/**
	 * nonePrinted puts the comma-newline separator only between elements; the final element gets a
	 * plain newline, and an empty list shows just the header and closing brace.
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
			((QAsnAtmQueryObj)e.nextElement()).print(os,indent+2);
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
