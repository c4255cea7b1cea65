package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This structure represents the ASN.1 type ATMXCIndexList, a SEQUENCE OF ATMXCIndex.
 */
public class QAsnAtmXCIndexList extends Vector implements FStruct {
 /**
  * This constructor creates an empty SEQUENCE OF list of elements.
  */
 public QAsnAtmXCIndexList() {
  // Starts with no elements; deserialize appends to whatever the list already holds.
  super();
 }
 /**
  * This constructor copies the given SEQUENCE OF list of elements.
  * The elements themselves are shared, not copied.
  */
 public QAsnAtmXCIndexList(final QAsnAtmXCIndexList arg) {
  super();
  // The copy holds the same element objects as arg, so changing an element through one list shows
  // in the other.
  final Enumeration elements = arg.elements();
  
  while (elements.hasMoreElements() == true) {
   // Every element must be a QAsnATMXCIndex; any other object stored through the raw Vector API
   // throws ClassCastException here.
   addElement((QAsnATMXCIndex) elements.nextElement());
  } // while ..
 } // QAsnAtmXCIndexList(QAsnAtmXCIndexList)
 
 /**
  * This method serializes the SEQUENCE OF list of elements.
  *
  * @param enc The strategy to encode the list of elements.
  *
  * @throws net.quarania.fstru.FStruException When encountering serious problems.
  */
 public void serialize(final Encoder enc) throws FStruException {
  // The number returned here has to go back to finishedBy so the encoder can close this SEQUENCE
  // OF.
  final int seq_of_nr = enc.serializeSequenceOf();
  final Enumeration elements = elements();
  
  // Elements are written in Vector order, and deserialize rebuilds them in the order they are
  // read.
  while (elements.hasMoreElements() == true) {
   ((QAsnATMXCIndex) elements.nextElement()).serialize(enc);
  } // while ..
  
  enc.finishedBy(seq_of_nr);
 } // serialize(Encoder)

 /**
  * This method deserializes the SEQUENCE OF list of elements.
  *
  * @param dec The strategy to decode the list of elements.
  *
  * @throws net.quarania.fstru.FStruException When encountering serious problems.
  */
 public void deserialize(final Decoder dec) throws FStruException {
  // Existing elements are kept, so deserializing into a list that is not empty appends the decoded
  // ones after them.
  final int seq_of_nr = dec.deserializeSequenceOf();
  
  // The element count is not known beforehand; reading goes on until the decoder reports the end
  // of this SEQUENCE OF.
  while (dec.finishedBy(seq_of_nr) == false) {
  	final QAsnATMXCIndex tmp;
  	
  	tmp = new QAsnATMXCIndex();
  	tmp.deserialize(dec);
  	addElement(tmp);
  } // while ..
 } // deserialize(Decoder)

 /**
  * This method prints the SEQUENCE OF structure to an output stream.
  * The indentation refers to the text where the value is part of.
  *
  * @param os The output stream to print the data to.
  * @param indentation The number of blanks before the value or member needs to be printed.
  */
 public void print(final PrintStream os, final int indentation) {
  boolean nonePrinted;

  nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  
  final Enumeration elements = elements();

  while (elements.hasMoreElements() == true) {
   // The comma goes before every element except the first, so no comma follows the last one.
   if (nonePrinted == false) os.println(',');
  	nonePrinted = false;
  	
  	for (int ii = 0; ii < indentation + 2; ii++) os.print(' ');
  	((QAsnATMXCIndex) elements.nextElement()).print(os, indentation + 2);
  	// Only the last element ends its line here, which keeps the closing brace on its own line.
  	if (elements.hasMoreElements() == false) os.println();
  } // while ..

  // An empty list prints the header line and then the brace at the outer indentation, with nothing
  // between them.
  for (int ii = 0; ii < indentation; ii++) os.print(' ');
  os.print('}');
 } // print(PrintStream, int)

 /**
  * This method prints the SEQUENCE OF structure to an output stream.
  *
  * @param os The output stream to print the data to.
  */
 public void print(final PrintStream os) {
  print(os, 0);
 } // print(PrintStream)

 /**
  * This method converts this value to a human-readable string representation.
  *
  * @return The string representation of the value.
  */
 public String toString() {
  final ByteArrayOutputStream baos;
  final PrintStream ps;

  baos = new ByteArrayOutputStream();
  ps = new PrintStream(baos);
  print(ps);
  // Closing flushes the stream so that the buffer holds all the printed text before it is read.
  ps.close();
  return(baos.toString());
 } // toString()
} // QAsnAtmXCIndexList
