/*
 * Keeps an ordered list of QAsnExThrCrsPfmInfo objects on top of Vector and encodes it as one
 * sequence-of, with the elements in list order. deserialize keeps decoding elements until the
 * decoder reports the sequence-of finished, appending each one. print separates the elements with
 * comma lines.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExThrCrsPfmInfoList
extends Vector
implements
    FStruct
{

  public QAsnExThrCrsPfmInfoList(
  ) {
    super();
  }
  /**
   * The copy adds the same element objects rather than new ones, so a change to an element shows
   * up in both lists.
   */
  public QAsnExThrCrsPfmInfoList(
      QAsnExThrCrsPfmInfoList arg
  ) {
    super();
    for (Enumeration e = arg.elements();
        e.hasMoreElements();
    )
    addElement((QAsnExThrCrsPfmInfo)((QAsnExThrCrsPfmInfo)e.nextElement()));
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for (Enumeration e = elements();
        e.hasMoreElements();
    )
    ((QAsnExThrCrsPfmInfo)e.nextElement()).serialize(enc);

    enc.finishedBy(seq_of_nr);
    return;
  }
  public void deserialize(
      Decoder dec
  )
      throws FStruException
  {
    // Decoded elements are appended after any already held; an empty sequence-of adds none.
    int seq_of_nr = dec.deserializeSequenceOf();

    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnExThrCrsPfmInfo tmp = new QAsnExThrCrsPfmInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * An empty list prints only the header lines and then the closing brace.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExThrCrsPfmInfoList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements();
        e.hasMoreElements();
    )
    {
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      int ii;
      for(ii=0; ii < indent+2; ii++)
      os.print(' ');
      ((QAsnExThrCrsPfmInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    int ii;
    for(ii=0; ii < indent; ii++)
    os.print(' ');
    os.print('}');
  }

  public void print(
      PrintStream os
  )
  {
    print(os, 0);
  }
}
