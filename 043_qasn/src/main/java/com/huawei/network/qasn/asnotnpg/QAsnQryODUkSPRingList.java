/*
 * Wraps an ordered list of QAsnQryODUkSPRing elements as an encoded sequence-of, reusing each
 * element's own serialize, deserialize and print. The raw Vector holds Object, so every element is
 * cast when read, and any other type stored in it fails with ClassCastException.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQryODUkSPRingList extends Vector implements FStruct {
  public QAsnQryODUkSPRingList() {
  }

  /**
   * Shallow copy: the new list holds the same element objects as _source_, so a change to an
   * element through one list shows in the other.
   */
  public QAsnQryODUkSPRingList(QAsnQryODUkSPRingList _source_) {
    Enumeration e = _source_.elements();
    while (e.hasMoreElements())
      addElement((QAsnQryODUkSPRing)e.nextElement());
  }

    public void serialize(Encoder _enc_) throws FStruException {
    int seq_of_nr = _enc_.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnQryODUkSPRing)e.nextElement()).serialize(_enc_);
    }
    _enc_.finishedBy(seq_of_nr);
  }

  /**
   * Decodes elements until finishedBy reports that the sequence-of is done. New elements are
   * appended after any already in the list, which is not cleared first.
   */
  public void deserialize(Decoder _dec_) throws FStruException {
    int seq_of_nr = _dec_.deserializeSequenceOf();
    while (!_dec_.finishedBy(seq_of_nr)) {
      QAsnQryODUkSPRing tmp;
      tmp = new QAsnQryODUkSPRing();
      tmp.deserialize(_dec_);
      addElement(tmp);
    }
  }

  /**
   * nonePrinted puts a comma only between elements. An empty list prints just the header line and
   * the closing brace.
   */
  public void print(PrintStream _os_, int indent) {
    boolean nonePrinted = true;
    _os_.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        _os_.println(',');
      nonePrinted = false;
      int ii;
      for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
      ((QAsnQryODUkSPRing)e.nextElement()).print(_os_, indent+2);
      if (!e.hasMoreElements())
      _os_.println();
    }
    int ii;
    for (ii=0; ii<indent; ii++)
      _os_.print(' ');
    _os_.print('}');
  }
  public void print(PrintStream _os_) {
    print(_os_,0);
  }

  public String toString() {
    ByteArrayOutputStream _baos_ = new ByteArrayOutputStream();
    PrintStream _ps_ = new PrintStream(_baos_);
    print(_ps_);
    _ps_.close();
    return _baos_.toString();
  }
}
