package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This structure represents the ASN.1 SEQUENCE type delTrafficDescriptorReq.
 */
public class QAsnDelTrafficDescriptorReq implements FStruct {
 /**
  * This variable contains the ASN.1 element defined as INTEGER.
  */
 public int userID;
 
 /**
  * This variable contains the ASN.1 element defined as INTEGER.
  */
 public int emsID;

 /**
  * This variable contains the constructed ASN.1 element defined as TrafficDescriptorIndex.
  */
 public QAsnTrafficDescriptorIndex tdIndex;

 /**
  * This constructor prepares a SEQUENCE.
  * The constructor will initialize the variables to their basic values.
  */
 public QAsnDelTrafficDescriptorReq() {
  super();
  // -1 stays in a field whenever deserialize finds no value for it, so a caller cannot tell it
  // apart from a real -1.
  userID = -1;
  emsID =  -1;
  tdIndex = new QAsnTrafficDescriptorIndex();
 } // QAsnDelTrafficDescriptorReq()

 /**
  * This constructor prepares a SEQUENCE.
  * The constructor will copy the variables from the acting parameter into the variables of this variable.
  *
  * @param arg The SEQUENCE to copy the data from.
  */
 public QAsnDelTrafficDescriptorReq(final QAsnDelTrafficDescriptorReq arg) {
  super();
  userID = arg.userID;
  emsID = arg.emsID;
  // tdIndex is copied through its copy constructor rather than shared with arg.
  tdIndex = new QAsnTrafficDescriptorIndex(arg.tdIndex);
 } // QAsnDelTrafficDescriptorReq(QAsnDelTrafficDescriptorReq)

 /**
  * This method serializes the SEQUENCE.
  *
  * @param enc The strategy to encode the variables.
  *
  * @throws net.quarania.fstru.FStruException When encountering serious problems.
  */
 public void serialize(final Encoder enc) throws FStruException {
  // The write order userID, emsID, tdIndex must match the read order in deserialize.
  final int seq_nr = enc.serializeSequence();
  
  enc.serializeInteger(BigInteger.valueOf(userID));
  enc.serializeInteger(BigInteger.valueOf(emsID));
  tdIndex.serialize(enc);
  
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
  
  // A null result keeps the current value. intValue keeps only the low 32 bits, so 2^32+3 is
  // stored as 3.
  i = dec.deserializeInteger(); if (null != i) userID = i.intValue();
  i = dec.deserializeInteger(); if (null != i) emsID = i.intValue();
  // tdIndex is filled in place, so it must not be null when this runs.
  tdIndex.deserialize(dec);
  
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
  os.println(',');
  for (int ii = 0; ii < indentation + 2; ii++) os.print(' ');
  os.print("emsID = ");
  os.print(emsID);
  os.println(',');
  for (int ii = 0; ii < indentation + 2; ii++) os.print(' ');
  os.print("tdIndex = ");
  tdIndex.print(os, indentation + 2);
  // tdIndex is the last member, so its line ends without a comma.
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
} // QAsnDelTrafficDescriptorReq
