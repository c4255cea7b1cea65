package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This structure represents the ASN.1 SEQUENCE type createATMXCReq.
 */
public class QAsnCreateATMXCReq implements FStruct {
 /**
  * This variable contains the ASN.1 element defined as INTEGER.
  */
 public int userID;
 
 /**
  * This variable contains the ASN.1 element defined as INTEGER.
  */
 public int emsID;

 /**
  * This variable contains the ASN.1 element defined as INTEGER.
  */
 public int neID;
 
 /**
  * This variable contains the constructed ASN.1 element defined as ATMXCAttr.
  */
 public QAsnATMXCAttr xcAttr;

 /**
  * This constructor prepares a SEQUENCE.
  * The constructor will initialize the variables to their basic values.
  */
 public QAsnCreateATMXCReq() {
  super();
  // -1 stays in a field whenever deserialize finds no value for it, so a caller cannot tell it
  // apart from a real -1.
  userID = -1;
  emsID = -1;
  neID = -1;
  xcAttr = new QAsnATMXCAttr();
 } // QAsnCreateATMXCReq()

 /**
  * This constructor prepares a SEQUENCE.
  * The constructor will copy the variables from the acting parameter into the variables of this variable.
  *
  * @param arg The SEQUENCE to copy the data from.
  */
 public QAsnCreateATMXCReq(final QAsnCreateATMXCReq arg) {
  super();
  userID = arg.userID;
  emsID = arg.emsID;
  neID = arg.neID;
  // This is a separate copy made through the copy constructor, so later changes to arg.xcAttr do
  // not reach this request.
  xcAttr = new QAsnATMXCAttr(arg.xcAttr);
 } // QAsnCreateATMXCReq(QAsnCreateATMXCReq)

 /**
  * This method serializes the SEQUENCE.
  *
  * @param enc The strategy to encode the variables.
  *
  * @throws net.quarania.fstru.FStruException When encountering serious problems.
  */
 public void serialize(final Encoder enc) throws FStruException {
  // The fields are written in declaration order, and deserialize reads them back in exactly this
  // order; reordering one side alone breaks the format.
  final int seq_nr = enc.serializeSequence();
  
  enc.serializeInteger(BigInteger.valueOf(userID));
  enc.serializeInteger(BigInteger.valueOf(emsID));
  enc.serializeInteger(BigInteger.valueOf(neID));
  xcAttr.serialize(enc);
  
  enc.finishedBy(seq_nr);
 } // serialize(Encoder)

 /**
  * This method deserializes the SEQUENCE.
  *
  * @param dec The strategy to decode the variables.
  *
  * @throws net.quarania.fstru.FStruException When encountering serious problems.
  */
 public void deserialize(final Decoder dec) throws FStruException {
  final int seq_nr = dec.deserializeSequence();
  BigInteger i;
  
  // A null result leaves the field at its current value. intValue keeps only the low 32 bits, so
  // 4294967301 (2^32+5) becomes 5.
  i = dec.deserializeInteger(); if (null != i) userID = i.intValue();
  i = dec.deserializeInteger(); if (null != i) emsID = i.intValue();
  i = dec.deserializeInteger(); if (null != i) neID = i.intValue();
  // The nested attribute has to be decoded before finishedBy closes this SEQUENCE.
  xcAttr.deserialize(dec);
  
  dec.finishedBy(seq_nr);
 } // deserialize(Decoder)

 /**
  * This method prints the SEQUENCE structure to an output stream.
  * The indentation refers to the text where the value is part of.
  *
  * @param os The output stream to print the data to.
  * @param indentation The number of blanks before the value or member needs to be printed.
  */
 public void print(final PrintStream os, final int indentation) {
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indentation + 2; ii++) os.print(' ');
  os.print("userID = ");
  os.print(userID);
  // Every member except the last is followed by a comma.
  os.println(',');
  for (int ii = 0; ii < indentation + 2; ii++) os.print(' ');
  os.print("emsID = ");
  os.print(emsID);
  os.println(',');
  for (int ii = 0; ii < indentation + 2; ii++) os.print(' ');
  os.print("neID = ");
  os.print(neID);
  os.println(',');
  for (int ii = 0; ii < indentation + 2; ii++) os.print(' ');
  os.print("xcAttr = ");
  xcAttr.print(os, indentation + 2);
  os.println();
  for (int ii = 0; ii < indentation; ii++) os.print(' ');
  os.print('}');
 } // print(PrintStream, int)

 /**
  * This method prints the SEQUENCE structure to an output stream.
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
} // QAsnCreateATMXCReq
