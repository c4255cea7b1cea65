/*
 * Holds an ordered list of QAsnClockDevice records in a raw Vector and encodes, decodes and prints
 * them as one sequence-of, handing each element's work to QAsnClockDevice. Every element is cast
 * to QAsnClockDevice when read, so any other type added through the Vector API causes a
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ============================================
//      SEQUENCE OF CLASS DEFINITIONS
// ============================================
public
class QAsnClockDeviceList extends Vector implements FStruct {

  public QAsnClockDeviceList( ) {}

  /**
   * Copies shallowly: the new list holds the same QAsnClockDevice objects as arg, so a change to
   * an element shows in both lists.
   */
  public QAsnClockDeviceList( QAsnClockDeviceList arg ) {
    Enumeration arg_nx = arg.elements();
    while(arg_nx.hasMoreElements()) {
      addElement((QAsnClockDevice)arg_nx.nextElement());
    }
  }

  public void serialize( Encoder enc ) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration list_nx = elements(); list_nx.hasMoreElements();) {
      QAsnClockDevice tmp = (QAsnClockDevice) list_nx.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Decodes elements until finishedBy reports that the sequence-of has ended, appending each one
   * to whatever the list already holds. An empty encoded sequence adds nothing.
   */
  public void deserialize( Decoder dec ) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnClockDevice tmp = new QAsnClockDevice();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma and a newline. Only the last element is followed by a bare
   * newline, and an empty list prints just the header and the closing brace.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration list_nx = elements(); list_nx.hasMoreElements();) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((QAsnClockDevice) list_nx.nextElement()).print(os, indent+2);
      if (!list_nx.hasMoreElements()) 
        os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);

    print(ps);
    ps.close();
    return baos.toString();
  }
}
