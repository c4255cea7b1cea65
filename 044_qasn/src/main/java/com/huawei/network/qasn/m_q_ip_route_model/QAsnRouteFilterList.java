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
 * ASN.1 SEQUENCE OF QAsnRouteFilter backed by a raw Vector; every element must be a
 * QAsnRouteFilter, or serialize and print throw ClassCastException.
 */
public class QAsnRouteFilterList extends Vector implements FStruct
{

  /** 构造方法给变量赋系统默认值 */
  public QAsnRouteFilterList()
  {
  }

  /** 拷贝构造函数 */
  public QAsnRouteFilterList(QAsnRouteFilterList arg)
  {
    // Copies references only: the new list shares the same QAsnRouteFilter objects with arg, so
    // changing an element is seen through both lists.
    Enumeration e1 = arg.elements();
    while (e1.hasMoreElements()) {
      QAsnRouteFilter tmp1 = (QAsnRouteFilter)(QAsnRouteFilter) e1.nextElement();
      addElement(tmp1);
    }
  } // end copy constructor

  /** serialize
  * This function will be called by asn.1 framework only.
  *
  * @param enc Enc is the FStruEncoder object, which contains the buffer.
  */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration enumer = elements();
    while (enumer.hasMoreElements())
    {
      QAsnRouteFilter tmp = (QAsnRouteFilter)enumer.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /** deserialize
  * This function will be called by asn.1 framework only.
  *
  * @param dec Dec is the FStruDecoder object, which contains the buffer.
  */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports the end of this SEQUENCE OF; an empty sequence adds
    // nothing.
    while (dec.finishedBy(seq_of_nr) != true)
    {
      QAsnRouteFilter tmp = new QAsnRouteFilter();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /** print
  * This function will be called by asn.1 framework only.
  *
  * @param os Os is the print stream object.
  * @param indent Indent specifies the number how many spaces or tabs
  *               are printed before the left brace or the first attribute is
  *               printed.
  */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration enumer = elements();
    while (enumer.hasMoreElements())
    {
      // The comma is written before every element except the first, so the last element has no
      // trailing comma.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;

      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');

      QAsnRouteFilter tmp = (QAsnRouteFilter)enumer.nextElement();
      tmp.print(os, indent+2);
      // After the last element a newline is written so the closing brace starts on its own line.
      if (!enumer.hasMoreElements()) os.println();
    }
    for(int ii=0; ii<indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  /** print
  * This function will be called by asn.1 framework only.
  *
  * @param os Os is the print stream object.
  */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  /** toString
  * This function prints the data into a string.
  *
  * @return the String representation for this object
  */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
