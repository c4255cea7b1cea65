/*
 * Models a response that is a variable-length list of QAsnGetOTNXCRsp records, stored directly as
 * the Vector's elements and encoded with fstru as a SEQUENCE OF. serialize writes the elements in
 * Vector order with no tags, and deserialize appends decoded records in that same order until the
 * decoder reports the end of the list. print lists the elements comma-separated and indented, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * GetOTNXCByCPIndexList 响应
 */
public class QAsnGetOTNXCByCPIndexListRsp extends Vector implements FStruct 
{
  /**
   * 构造函数 
   */
  public QAsnGetOTNXCByCPIndexListRsp()
  {
  }

  /**
   * 拷贝构造 
   */
  public QAsnGetOTNXCByCPIndexListRsp(QAsnGetOTNXCByCPIndexListRsp arg)
  {
    // The copy is deep: each QAsnGetOTNXCRsp element is itself copied.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      addElement(new QAsnGetOTNXCRsp(((QAsnGetOTNXCRsp) e.nextElement()))
          );
    }
  }

  /**
   * 序列化此对象
   */
  public void serialize(Encoder enc)
       throws FStruException
  {
    // An empty Vector still produces a well-formed, empty SEQUENCE OF.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((QAsnGetOTNXCRsp) (((QAsnGetOTNXCRsp) e.nextElement())))
          .serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  /**
   * 反序列化此对象
   */
  public void deserialize(Decoder dec)
       throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass decodes one record, and the loop ends when finishedBy reports that the SEQUENCE OF
    // opened above is exhausted. Records are appended to whatever the Vector already holds, so a
    // reused instance should be cleared before decoding.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnGetOTNXCRsp tmp;
      tmp = new QAsnGetOTNXCRsp();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * 打印此对象
   */
  public void print(PrintStream os, int indent)
  {
    // Traced for two elements at indent 0: the header line, two spaces and element one, then
    // ",\n", two spaces and element two, then a newline and "}". An empty list prints the header
    // and then "}".
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      {
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        ((QAsnGetOTNXCRsp) (((QAsnGetOTNXCRsp) e.nextElement())))
            .print(os, indent + 2);
        // Only the last element gets a bare newline here. The earlier ones get their newline from
        // the comma printed at the top of the next pass.
        if (!e.hasMoreElements())
          os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  
  /**
   * 打印此对象 
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * 打印此对象 
   */
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
