/*
 * Keeps an ordered list of QAsnInterfaceTrackVrrp entries and moves it to and from a SEQUENCE OF
 * through the Encoder and Decoder, and out as indented text. serialize writes each entry in Vector
 * order between opening and closing the sequence. deserialize keeps decoding entries until the
 * decoder reports the sequence finished. toString builds its text through print.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceTrackVrrpList extends Vector implements FStruct
{
  public QAsnInterfaceTrackVrrpList()
  {
  }  
  /**
   * The copy holds the same entry objects as arg, not new ones, so a change to an entry shows
   * through both lists; any element of another type throws ClassCastException at the cast.
   */
  public QAsnInterfaceTrackVrrpList(QAsnInterfaceTrackVrrpList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    addElement((QAsnInterfaceTrackVrrp)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    ((QAsnInterfaceTrackVrrp)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded entries are appended after whatever the list already holds, since nothing is cleared
    // first.
    for (; !dec.finishedBy(seq_of_nr);)
    {
      QAsnInterfaceTrackVrrp tmp = new QAsnInterfaceTrackVrrp();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os,int indent)
  {
    boolean nonePrinted = true;
    // print tag and "{"
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      // A comma goes only before the second and later entries. For two entries at indent 0 the
      // output is the header, two lines each indented by two spaces with a comma after the first,
      // then "}"; an empty list prints only the header and "}".
      if (!nonePrinted)
      os.println(',');
      nonePrinted= false;
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      ((QAsnInterfaceTrackVrrp)e.nextElement()).print(os,indent+2);
      // print an empty line if next is not present
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0;ii<indent;ii++)  os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os)
  {
    print(os,0);
  }
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
