/*
 * Keeps a growable list of path statistic records and encodes it as an fstru sequence-of, one
 * element after another. Decoding creates a new record for each entry until the decoder reports
 * that the sequence is finished.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements are stored as Object, so every method casts them to QAsnATMPathStatisticInfo. An
 * element of any other type fails with a ClassCastException there.
 */
public class QAsnATMPathStatisticInfoList extends Vector<Object> implements FStruct
{

	 public QAsnATMPathStatisticInfoList() {
	 }

	 public QAsnATMPathStatisticInfoList(final QAsnATMPathStatisticInfoList source)
	 {

		 for(final Enumeration<?> e = source.elements(); e.hasMoreElements();)
		 {
		     // Adds the source's element objects themselves, so both lists share the same records.
		     addElement((QAsnATMPathStatisticInfo)e.nextElement());
		 }
	 }

	 public void serialize(final Encoder enc) throws FStruException
	 {
		 final int seq_of_nr = enc.serializeSequenceOf();
		 QAsnATMPathStatisticInfo tmp;
		 for(final Enumeration<?> e = elements(); e.hasMoreElements();) {
			 tmp =  (QAsnATMPathStatisticInfo) e.nextElement();

			 tmp.serialize(enc);
		 }
		 enc.finishedBy(seq_of_nr);
	 }

	 public void deserialize(final Decoder dec) throws FStruException{
		 final int seq_of_nr = dec.deserializeSequenceOf();
		 QAsnATMPathStatisticInfo tmp;

		 // finishedBy is checked before each element, so an encoded empty list adds nothing.
		 // Decoded records are appended after any elements already in the list.
		 while(!dec.finishedBy(seq_of_nr)) {

			 tmp = new QAsnATMPathStatisticInfo();
			 tmp.deserialize(dec);
		     addElement(tmp);
		 }
	 }

	 public void print(final PrintStream os, final int indent)
	 {
		 // Tracks whether an element has been written, so a comma and line break go between
		 // elements but not before the first. With no elements, the output is just the header line
		 // and the closing brace.
		 boolean nonePrinted = true;

		 os.println("{ -- SEQUENCE OF --");

		 for(final Enumeration<?> e = elements(); e.hasMoreElements();)
		 {
			 if(!nonePrinted)
			 {
				 os.println(',');
			 }
			 nonePrinted = false;

			 for(int i = 0; i < indent + 2; ++i)
			 {
				 os.print(' ');
			 }
			 ((QAsnATMPathStatisticInfo)e.nextElement()).print(os, indent + 2);

			 if(!e.hasMoreElements())
			 {
				 os.println();
			 }
		 }

		 for(int i = 0; i < indent; ++i)
		 {
			 os.print(' ');
		 }

		 os.print('}');
	 }

	 public void print(final PrintStream os)
	 {
		 print(os, 0);
	 }

	 public String toString()
	 {
		 final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		 final java.io.PrintStream ps = new java.io.PrintStream(baos);
		 print(ps);
		 ps.close();
		 return(baos.toString());
	 }
}
