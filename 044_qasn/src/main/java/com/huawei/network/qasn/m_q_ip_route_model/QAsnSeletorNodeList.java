/*
 * Holds an ordered list of selector nodes and encodes it as one sequence-of, writing each node's
 * own encoding in list order. deserialize builds and appends a fresh node for each element until
 * the decoder reports that the sequence-of is finished, and print lists the elements inside
 * braces.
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
public class QAsnSeletorNodeList
  extends Vector
  implements FStruct
{
public QAsnSeletorNodeList()
{
}
/**
 * The new list holds the same node objects as arg rather than copies, so a change made to a node
 * shows through both lists.
 */
public QAsnSeletorNodeList(QAsnSeletorNodeList arg)
{
  Enumeration e = arg.elements();
  while(e.hasMoreElements()){
    addElement((QAsnSeletorNode)e.nextElement());
  }
}

public void serialize(Encoder enc)
throws FStruException
{
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration e = elements();
  while(e.hasMoreElements()){
    ((QAsnSeletorNode)e.nextElement()).serialize(enc);
  }

  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
  int seq_of_nr = dec.deserializeSequenceOf();
  // finishedBy is checked before each element, so an empty sequence-of adds nothing; decoded nodes
  // are appended after whatever the list already holds.
  while(!dec.finishedBy(seq_of_nr)){
  QAsnSeletorNode tmp = new QAsnSeletorNode();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

public void print(PrintStream os, int indent)
{
  // With two elements at indent 0 the output is the header line, "  {...},", then "  {...}"
  // followed by a newline, then "}"; an empty list prints only the header line and "}".
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
    while(e.hasMoreElements()){
      if(!nonePrinted){
        os.println(',');
      }
      nonePrinted = false;
      for(int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((QAsnSeletorNode)e.nextElement()).print(os, indent+2);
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
