package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnOTNLineAttr, held in a raw Vector. Every element must be a QAsnOTNLineAttr, or
 * serialize and print fail with a ClassCastException.
 */
public class QAsnOTNLineAttrList extends Vector implements FStruct {

public QAsnOTNLineAttrList() { }

    /**
     * Shallow copy: the new list holds the same element objects as the source, so changing an
     * element changes it in both lists.
     */
    public QAsnOTNLineAttrList(QAsnOTNLineAttrList copyFrom)
    {
        QAsnOTNLineAttr tmp;

        Enumeration it = copyFrom.elements();

        while (it.hasMoreElements())
        {
            tmp = (QAsnOTNLineAttr) it.nextElement();
            addElement(tmp);
        }
    }

/**
 * serialize given object, writing data to encoder object.
 * 
 * @param enc    encoder object to use.
 * @exception FStruException 
 */
public void serialize(Encoder enc) throws FStruException
{
  int seq_of_nr;
  
  // Elements are encoded in Vector order. An empty list yields an empty SEQUENCE OF.
  seq_of_nr = enc.serializeSequenceOf();
  Enumeration it = elements();
  while(it.hasMoreElements())
  {
    ((QAsnOTNLineAttr)it.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
}

/**
 * deserialize given object, reading data from decoder object.

 * @param dec    decoder object to use.
 * @exception FStruException 
 */
public void deserialize(Decoder dec) throws FStruException
{
  int seq_of_nr;
  
  seq_of_nr = dec.deserializeSequenceOf();
  // Reads elements until the decoder reports the end of this SEQUENCE OF, and the finishedBy test
  // also closes it. Decoded elements are appended after any entries already present.
  while(!dec.finishedBy(seq_of_nr)) 
  {
    QAsnOTNLineAttr tmp = new QAsnOTNLineAttr(); 
    tmp.deserialize(dec); 
    addElement(tmp);
  }
}

/**
 * print this PDU to given stream.
 * 
 * @param os     stream to print to.
 * @param indent number of spaces to indent by.
 */
public void print(PrintStream os, int indent)
{
  int ii;
  // Used to put a comma between elements but not after the last one.
  boolean notprinted = true;
  
  os.println("{ -- SEQUENCE OF --");
  
  Enumeration it = elements();
  while(it.hasMoreElements())
  {
    if (!notprinted) os.println(',');
    notprinted = false;
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    ((QAsnOTNLineAttr)it.nextElement()).print(os, indent+2);
    // A newline goes only after the last element, so an empty list prints the header line directly
    // followed by the closing brace.
    if (!it.hasMoreElements())
    {
      os.println();
    }
  }
  
  for(ii=0;ii<indent;ii++) os.print(' ');
  os.print('}');
}

/**
 * print this PDU to given stream.
 * 
 * @param os     stream to print to.
 */
public void print(PrintStream os)
{
  this.print(os, 0);
}

/**
 * return string representation of this PDU.
 * 
 * @return string representation of this PDU.
 */  
@Override
public String toString()
{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
}

}
