/*
 * A Vector of QAsnSerServiceVsiListInfo records that encodes as a sequence-of, with each element
 * serializing itself in vector order. deserialize keeps reading records until the decoder reports
 * the sequence finished. print and toString render the elements one after another at a deeper
 * indent.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSerServiceVsiListInfoList extends java.util.Vector implements FStruct
{
  public QAsnSerServiceVsiListInfoList() {
  }
  /**
   * Adds the very element objects held by another. Only the vector is new, and both lists share
   * their entries.
   */
  public QAsnSerServiceVsiListInfoList(QAsnSerServiceVsiListInfoList another)
  {
     for (java.util.Enumeration e = another.elements() ; e.hasMoreElements() ; )
     addElement((QAsnSerServiceVsiListInfo)(QAsnSerServiceVsiListInfo)e.nextElement());
  }

  /* Serialization */
  public void serialize(Encoder _enc) throws FStruException
  {
    int _seq_of_nr = _enc.serializeSequenceOf();
    // Each element is cast to QAsnSerServiceVsiListInfo, so an entry of any other type throws
    // ClassCastException partway through encoding.
    for (java.util.Enumeration e = elements() ; e.hasMoreElements(); )
      ((QAsnSerServiceVsiListInfo)(QAsnSerServiceVsiListInfo)e.nextElement()).serialize(_enc);
    _enc.finishedBy(_seq_of_nr);
  }

  /* DeSerialization */
  public void deserialize(Decoder _dec) throws FStruException
  {
    int _seq_of_nr = _dec.deserializeSequenceOf();
    // finishedBy is the loop test here, so an encoded empty list adds nothing. Decoded records are
    // appended after any elements already present, because the vector is not cleared first.
    while ( !_dec.finishedBy(_seq_of_nr) ) {
      QAsnSerServiceVsiListInfo _tmp = new QAsnSerServiceVsiListInfo();
      _tmp.deserialize(_dec);
      addElement(_tmp);
    }
  }

  public void print(java.io.PrintStream _os, int _idt)
  {
	 boolean _aheadElem = true;
    _os.println("{ -- SEQUENCE OF --");

    for (java.util.Enumeration e = elements() ; e.hasMoreElements() ; ) {
      // A comma goes before every element except the first, and a newline follows the last one. An
      // empty list prints only the header line and the indented closing brace.
      if (!_aheadElem) _os.println(',');
      _aheadElem = false;
      for (int ii=0; ii<_idt+2; ii++) _os.print(' ');
      ((QAsnSerServiceVsiListInfo)(QAsnSerServiceVsiListInfo)e.nextElement()).print(_os, _idt+2);
      if (!e.hasMoreElements()) 
      _os.println();
    }
    for (int ii=0; ii<_idt; ii++) _os.print(' ');
    _os.print('}');
  }

  public void print(java.io.PrintStream _os)
  {
    print(_os, 0);
  }
  
  public String toString()
  {
    java.io.ByteArrayOutputStream _baos = 
      new java.io.ByteArrayOutputStream();
    java.io.PrintStream _ps = new java.io.PrintStream(_baos);
    print(_ps);
    _ps.close();
    return _baos.toString();
  }
}
