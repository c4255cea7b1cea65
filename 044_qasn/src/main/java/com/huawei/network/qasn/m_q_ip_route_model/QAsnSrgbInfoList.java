/*
 * Holds an ordered list of SRGB records and encodes it as one sequence-of, writing each record's
 * own encoding in list order. deserialize appends a newly built record for each element until the
 * decoder reports that the sequence-of is finished, and print lists the records inside braces.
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
public class QAsnSrgbInfoList
  extends Vector
  implements FStruct
{
public QAsnSrgbInfoList()
{
}
/**
 * The new list refers to the same record objects as arg rather than copies, so a change made to a
 * record is visible through both lists.
 */
public QAsnSrgbInfoList(QAsnSrgbInfoList arg)
{
  Enumeration e = arg.elements();
  while(e.hasMoreElements()){
    addElement((QAsnSrgbInfo)e.nextElement());
  }
}

public void serialize(Encoder enc)
throws FStruException
{
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration e = elements();
  while(e.hasMoreElements()){
    ((QAsnSrgbInfo)e.nextElement()).serialize(enc);
  }

  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
  int seq_of_nr = dec.deserializeSequenceOf();
  // The end check runs before each element, so an empty sequence-of adds nothing; decoded records
  // are appended to any existing contents.
  while(!dec.finishedBy(seq_of_nr)){
  QAsnSrgbInfo tmp = new QAsnSrgbInfo();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

public void print(PrintStream os, int indent)
{
  // Records are separated by a comma and a newline, each one indented by indent+2 spaces, with a
  // newline after the last; an empty list prints only the header line and the closing brace.
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
    while(e.hasMoreElements()){
      if(!nonePrinted){
        os.println(',');
      }
      nonePrinted = false;
      for(int ii = 0; ii < indent+2; ii++) os.print(' ');
      ((QAsnSrgbInfo)e.nextElement()).print(os, indent+2);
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
