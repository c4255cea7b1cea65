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
 * SEQUENCE OF QAsnRoutePolicyName in a raw Vector; elements of any other type cause
 * ClassCastException when serializing or printing.
 */
public class QAsnRoutePolicyNameList extends Vector implements FStruct
{

  /** 构造方法给变量赋系统默认值 */
  public QAsnRoutePolicyNameList()
  {
  }

  /** 拷贝构造函数 */
  public QAsnRoutePolicyNameList(QAsnRoutePolicyNameList arg)
  {
    // A shallow copy: both lists hold the same QAsnRoutePolicyName objects, and a change to one
    // entry shows in both.
    Enumeration e1 = arg.elements();
    while (e1.hasMoreElements()) {
      QAsnRoutePolicyName tmp1 = (QAsnRoutePolicyName)(QAsnRoutePolicyName) e1.nextElement();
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
      QAsnRoutePolicyName tmp = (QAsnRoutePolicyName)enumer.nextElement();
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
    // The loop ends when the decoder reaches the end of the SEQUENCE OF; zero elements leave the
    // list empty.
    while (dec.finishedBy(seq_of_nr) != true)
    {
      QAsnRoutePolicyName tmp = new QAsnRoutePolicyName();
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
      // A separator comes before every entry after the first, so the output has no trailing comma.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;

      for(int ii=0; ii<(indent+2); ++ii)
        os.print(' ');

      QAsnRoutePolicyName tmp = (QAsnRoutePolicyName)enumer.nextElement();
      tmp.print(os, indent+2);
      // A newline after the final entry puts the closing brace on its own line; for an empty list
      // the brace follows the header directly.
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
