/*
 * Holds an ordered, growable sequence of QAsnELineTrailDetail objects on top of Vector. It encodes
 * them as a SEQUENCE OF by serializing each element in turn. It decodes by appending new elements
 * until the decoder reports the sequence finished. Printing lists each element at a deeper indent
 * with commas between them.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <BR><B>Description:</B><BR>
 * <Verbatim>
 * SEQUENCEOF {
 *    QAsnELineTrailDetail
 * }
 * </Verbatim>
 */
public class QAsnELineTrailDetailList extends Vector implements FStruct
{

  public QAsnELineTrailDetailList()
  {
  }

  /**
   * The new list holds the same element objects as arg, not copies of them, so a change made
   * through one list's element is seen through the other.
   */
  public QAsnELineTrailDetailList(QAsnELineTrailDetailList arg)
  {
    QAsnELineTrailDetail tmp;
    for(Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      tmp = (QAsnELineTrailDetail)e.nextElement();
      addElement( tmp );
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    QAsnELineTrailDetail tmp;
    // Elements are written in Vector order, from index 0 upward.
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = elements(); e.hasMoreElements(); ) {
      tmp = (QAsnELineTrailDetail)e.nextElement();
      tmp.serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    QAsnELineTrailDetail tmp;
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element. An empty encoded sequence therefore adds nothing,
    // and a sequence of n entries adds n new objects.
    while(dec.finishedBy(seq_of_nr) == false) {
      tmp = new QAsnELineTrailDetail();
      tmp.deserialize(dec);
      // Decoded elements are appended after any elements already in the list.
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements(); ) {
      // A separator goes before every element except the first. Two elements print as the first,
      // then a comma and newline, then the second, then a newline.
      if (none_printed == false)
        os.println(',');

      none_printed = false;

      for(int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }

      QAsnELineTrailDetail a_tmp_struct = (QAsnELineTrailDetail)(e.nextElement());
      a_tmp_struct.print(os, indent + 2);
      // Only the last element gets a line break after it. An empty list prints the header line
      // followed directly by the closing brace.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }


  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(bo);

    print(p);

    p.close();
    return bo.toString();
  }

}
