/*
 * Keeps an ordered list of name and value entries, stored in Vector, and encodes it as a
 * sequence-of. serialize writes each QAsnNameAndValueString in list order between
 * serializeSequenceOf and finishedBy. deserialize creates and decodes entries until the decoder
 * reports the end of the list. print lists them inside braces with commas between them.
 */
package com.huawei.network.qasn.m_q_ip_common;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDecoupleExtInfoList extends Vector implements FStruct
{

  public QAsnDecoupleExtInfoList() {
    }

  /**
   * Copies the element references in order, so both lists point at the same entry objects.
   */
  public QAsnDecoupleExtInfoList(QAsnDecoupleExtInfoList arg) {

    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnNameAndValueString)e.nextElement());
    }
  }


    @Override
  public void serialize(Encoder enc)
    throws FStruException
  {

    int seq_of_nr = enc.serializeSequenceOf();

    // Every element is cast to QAsnNameAndValueString; an element of any other type throws
    // ClassCastException.
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnNameAndValueString)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);

  }

    @Override
  public void deserialize(Decoder dec)
    throws FStruException
  {

    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop ends when finishedBy reports the list closed, so an empty encoded list adds
    // nothing; decoded entries are appended after any the list already holds.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnNameAndValueString tmp = new QAsnNameAndValueString();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

    @Override
  public void print(PrintStream os, int indent)
  {
    // Tracks whether an element has been printed, so the separator goes before all but the first,
    // e.g. two entries give one comma.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
      ((QAsnNameAndValueString)e.nextElement()).print(os,indent+2);
      // The final element ends with a newline, and the closing brace is indented to the caller's
      // level.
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
