/*
 * Keeps QAsnEchoChannelErrInfo entries in a raw Vector and encodes them as one sequence-of, with
 * each element writing itself through its own serialize. deserialize appends the decoded elements,
 * and print nests each element's dump two spaces deeper.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Definition of type QAsnEchoChannelErrInfoList.
 */

public class QAsnEchoChannelErrInfoList extends Vector
implements FStruct
{
  public QAsnEchoChannelErrInfoList()
  {
  }

  /**
   * The copy is shallow: the new list holds the same element objects as arg, so a change to one
   * element's field shows through both lists.
   */
  public QAsnEchoChannelErrInfoList(QAsnEchoChannelErrInfoList arg)
  {
    QAsnEchoChannelErrInfo tmp = null;
    for(
      Enumeration e = arg.elements();
      e.hasMoreElements(); addElement(tmp)
    )tmp = (QAsnEchoChannelErrInfo)(e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
int seq_of_nr = enc.serializeSequenceOf();
// Every element must be a QAsnEchoChannelErrInfo; any other object added to the Vector makes this
// cast throw ClassCastException.
for(
  Enumeration e = elements();
  e.hasMoreElements(); ((QAsnEchoChannelErrInfo)(e.nextElement())).serialize(enc));
enc.finishedBy( seq_of_nr );
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_of_nr = dec.deserializeSequenceOf();
// Elements are read until finishedBy reports the end of the sequence-of. Nothing is cleared first,
// so decoding into a non-empty list keeps the old entries ahead of the new ones.
while( ! dec.finishedBy( seq_of_nr ) )
{ QAsnEchoChannelErrInfo tmp = new QAsnEchoChannelErrInfo(); tmp.deserialize(dec); addElement(tmp); }
  }

  public void print(PrintStream os, int indent)
  {
int ii = 0;
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
// A comma and line break come before every element except the first, and a bare line break follows
// only the last one. An empty list prints the header line and then the closing brace.
for(
  Enumeration e = elements();
e.hasMoreElements(); ){ if( ! nonePrinted  ) { os.println(','); } nonePrinted = false ; for( ii = 0; ii < (indent+2); ii++ ) os.print(' ');
((QAsnEchoChannelErrInfo)(e.nextElement())).print(os, indent+2); if( ! e.hasMoreElements()) os.println(); }
for( ii = 0; ii < indent; ii++ ) os.print(' ');
os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
ByteArrayOutputStream baos = new ByteArrayOutputStream();
PrintStream ps = new PrintStream(baos);
print(ps);
ps.close();
return baos.toString();
  }

};
