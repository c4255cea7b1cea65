/*
 * Treats a Vector of QAsnBfdInfo elements as an FStru SEQUENCE OF. serialize writes each element
 * in Vector order between serializeSequenceOf and finishedBy. deserialize keeps decoding new
 * elements until finishedBy returns true. print lists the elements inside a header and a closing
 * brace, separated by commas, each nested at indent+2.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnBfdInfoList extends Vector implements FStruct
{
    // default constructor
	public QAsnBfdInfoList()
	{
	}

    // copy constructor
	public QAsnBfdInfoList(QAsnBfdInfoList arg)
	{
            // The copy is shallow: both lists refer to the same QAsnBfdInfo objects. Any element
            // of another type causes a ClassCastException.
            QAsnBfdInfo tmpval;
            Enumeration e = arg.elements();
            while (e.hasMoreElements()) {
			tmpval = (QAsnBfdInfo) e.nextElement(); 
			addElement(tmpval);
            }
	}

	public void serialize(Encoder enc) throws FStruException
	{
            int seq_of_nr;
            // Elements are written in index order between this call and finishedBy. An empty list
            // produces an empty SEQUENCE OF.
            seq_of_nr = enc.serializeSequenceOf();
            {
                QAsnBfdInfo tmpval;
                Enumeration e = elements();
                while (e.hasMoreElements()) {
                    tmpval = (QAsnBfdInfo) e.nextElement(); 
                    tmpval.serialize(enc);
                }
            }
            enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
            int seq_of_nr;
            seq_of_nr = dec.deserializeSequenceOf();
            // Each pass builds a fresh QAsnBfdInfo, so its optional fields start out null. The
            // elements are appended after any existing contents.
            while (!dec.finishedBy(seq_of_nr)) {
			QAsnBfdInfo tmp = new QAsnBfdInfo();
                tmp.deserialize(dec);
                addElement(tmp);
            }
	}

	public void print(PrintStream os, int indent)
	{
            // A comma and newline are printed before every element except the first, and a newline
            // after the last. The closing brace follows at the caller's indent with no newline.
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            {
                QAsnBfdInfo tmpval;
                Enumeration e = elements();
                while (e.hasMoreElements()) {
                    if (!nonePrinted) os.println(',');
                    nonePrinted = false;
                    for (int ii=0; ii < indent+2; ii++) os.print(' ');
                    tmpval = (QAsnBfdInfo) e.nextElement(); 
                    tmpval.print(os, indent+2);
                    if (!e.hasMoreElements()) os.println();
                }
            }
            for (int ii=0; ii < indent; ii++) os.print(' ');
            os.print('}');
	}

	public void print(PrintStream os)
	{
            print(os,0);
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
