/*
 * Treats a Vector of QAsnBfdInfoEx elements as an FStru SEQUENCE OF. serialize writes each element
 * in Vector order between serializeSequenceOf and finishedBy. deserialize appends decoded elements
 * until finishedBy reports the end. print emits the elements separated by commas inside a header
 * and a closing brace.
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
public class QAsnBfdInfoExList extends Vector implements FStruct
{
    // default constructor
	public QAsnBfdInfoExList()
	{
	}

    // copy constructor
	public QAsnBfdInfoExList(QAsnBfdInfoExList arg)
	{
            // The copy is shallow: it holds the same element objects as arg, not copies of them.
            // Any element that is not a QAsnBfdInfoEx causes a ClassCastException.
            QAsnBfdInfoEx tmpval;
            Enumeration e = arg.elements();
            while (e.hasMoreElements()) {
			tmpval = (QAsnBfdInfoEx) e.nextElement(); 
			addElement(tmpval);
            }
	}

	public void serialize(Encoder enc) throws FStruException
	{
            int seq_of_nr;
            // The returned number pairs this SEQUENCE OF with the closing finishedBy call.
            // Elements are written in index order, and an empty list produces an empty SEQUENCE
            // OF.
            seq_of_nr = enc.serializeSequenceOf();
            {
                QAsnBfdInfoEx tmpval;
                Enumeration e = elements();
                while (e.hasMoreElements()) {
                    tmpval = (QAsnBfdInfoEx) e.nextElement(); 
                    tmpval.serialize(enc);
                }
            }
            enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
            int seq_of_nr;
            seq_of_nr = dec.deserializeSequenceOf();
            // finishedBy is the loop test, so reading stops when it returns true. New elements are
            // appended after any elements the list already holds.
            while (!dec.finishedBy(seq_of_nr)) {
		QAsnBfdInfoEx tmp = new QAsnBfdInfoEx();
                tmp.deserialize(dec);
                addElement(tmp);
            }
	}

	public void print(PrintStream os, int indent)
	{
            // Elements after the first are preceded by ",\n", and a newline follows the last one.
            // With indent 0 and two elements, the output is the header, "  {...},", "  {...}" and
            // then "}". An empty list prints only the header and "}".
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            {
                QAsnBfdInfoEx tmpval;
                Enumeration e = elements();
                while (e.hasMoreElements()) {
                    if (!nonePrinted) os.println(',');
                    nonePrinted = false;
                    for (int ii=0; ii < indent+2; ii++) os.print(' ');
                    tmpval = (QAsnBfdInfoEx) e.nextElement(); 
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
