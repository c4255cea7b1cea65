/*
 * Holds an ordered list of tunnel selectors and encodes it as one sequence-of, writing each
 * selector's own encoding in list order. deserialize appends a newly built selector for each
 * element until the decoder reports that the sequence-of is finished, and print lists the
 * selectors inside braces.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * SEQUENCE OF
  */
public class QAsnTnlSelectorList
  extends Vector
  implements FStruct
{
public QAsnTnlSelectorList()
{
}
/**
 * The new list holds the same selector objects as arg rather than copies, so a change made to a
 * selector shows through both lists.
 */
public QAsnTnlSelectorList(QAsnTnlSelectorList arg)
{
  Enumeration e = arg.elements();
  while(e.hasMoreElements()){
    addElement((QAsnTnlSelector)e.nextElement());
  }
}

public void serialize(Encoder enc)
throws FStruException
{
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration e = elements();
  while(e.hasMoreElements()){
    ((QAsnTnlSelector)e.nextElement()).serialize(enc);
  }

  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
  int seq_of_nr = dec.deserializeSequenceOf();
  // finishedBy is tested before each element, so an empty sequence-of leaves the list unchanged;
  // decoded selectors are appended after any existing elements.
  while(!dec.finishedBy(seq_of_nr)){
  QAsnTnlSelector tmp = new QAsnTnlSelector();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

public void print(PrintStream os, int indent)
{
  // With one element at indent 0 the output is the header line, "  {...}" followed by a newline,
  // then "}"; additional elements are separated by a comma and a newline.
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
    while(e.hasMoreElements()){
      if(!nonePrinted){
        os.println(',');
      }
      nonePrinted = false;
      for(int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((QAsnTnlSelector)e.nextElement()).print(os, indent+2);
      if(!e.hasMoreElements()){
        os.println();
      }
  }//end while
  for(int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os){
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
}//end class
