/*
 * Keeps an ordered list of QAsnDecoupleCompatibleInfo entries, using Vector for storage, and
 * encodes it as a sequence-of. serialize writes each element in list order between
 * serializeSequenceOf and finishedBy. deserialize keeps decoding new entries until the decoder
 * reports the end. print lists the elements inside braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDecoupleCompatibleInfoList extends Vector implements FStruct
{

  public QAsnDecoupleCompatibleInfoList() {
    }

  /**
   * Adds the source's element objects in order; the entries themselves are shared with the source,
   * not duplicated.
   */
  public QAsnDecoupleCompatibleInfoList(QAsnDecoupleCompatibleInfoList arg) {

    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnDecoupleCompatibleInfo)e.nextElement());
    }
  }


    @Override
  public void serialize(Encoder enc)
    throws FStruException
  {

    int seq_of_nr = enc.serializeSequenceOf();

    // Each element is cast, so an element of any other type throws ClassCastException here.
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnDecoupleCompatibleInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);

  }

    @Override
  public void deserialize(Decoder dec)
    throws FStruException
  {

    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves both as the end test and as the close of the sequence-of; an empty encoded
    // list runs the body zero times, and new entries are appended after whatever the list already
    // holds.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnDecoupleCompatibleInfo tmp = new QAsnDecoupleCompatibleInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

    @Override
  public void print(PrintStream os, int indent)
  {
    // nonePrinted puts a comma before every element except the first, e.g. three elements give two
    // commas; an empty list prints only the header line and the closing brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
      ((QAsnDecoupleCompatibleInfo)e.nextElement()).print(os,indent+2);
      // Only the last element is followed by a plain newline.
      if (!e.hasMoreElements()) {
          os.println();
      }
    }
    for (int ii=0; ii<indent; ii++) { os.print(' '); }
    os.print('}');
  }


    @Override
  public void print(PrintStream os)
  {
    print(os,0);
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
