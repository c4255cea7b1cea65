/*
 * Encodes and decodes a Vector of QAsnSAPCheck elements as one ASN.1 SEQUENCE OF through the fstru
 * Encoder and Decoder, keeping the elements in vector order both ways. The print methods and
 * toString produce the same indented, comma-separated text layout used by the other list types.
 */
package com.huawei.network.qasn.m_q_ip_migrate_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
*  基本ASN.1类型为SAP_CHECK_LIST.<br>
*  源定义为: <br>
*  SAP_CHECK_LIST :: SEQUENCE OF SAP_CHECK <br>
*/
public class  QAsnSAPCheckList extends Vector implements FStruct
{

  /**
  * 类QAsnSAPCheckList的缺省构造函数.<br>
  */
  public  QAsnSAPCheckList()
  {
  }


  /**
  * 类QAsnSAPCheckList的拷贝构造函数.<br>
  * @param arg QAsnSAPCheckList用于拷贝的源.<br>
  */
  public  QAsnSAPCheckList(QAsnSAPCheckList arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
      // The new list holds the same element objects as the source, so changing one element shows
      // through both lists.
      addElement((QAsnSAPCheck)e.nextElement());
    }
  }


  public void  serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = 0;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((QAsnSAPCheck)e.nextElement()).serialize(enc);
    }
    // The marker from serializeSequenceOf closes the block here, so every element written above
    // sits inside it.
    enc.finishedBy(seq_of_nr);
  }


  public void  deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = 0;
    seq_of_nr = dec.deserializeSequenceOf();
    // The loop ends only when finishedBy reports the sequence is done. An empty encoded list
    // therefore adds nothing, and new elements go after any existing ones.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnSAPCheck tmp = new QAsnSAPCheck();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  public void  print(PrintStream os, int indent)
  {
    int ii = 0;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      if(!nonePrinted) os.println(',');
      nonePrinted = false;


      for(ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnSAPCheck)e.nextElement()).print(os, indent+2);
      // The newline follows only the last element, so the closing brace starts on its own line.
      if(!e.hasMoreElements()) os.println();
    }

    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }


  public void  print(PrintStream os)
  {
    print(os,0);
  }


  /**
  * 将自身转换成字符串.<br>
  * @return 格式化后的字符串.<br>
  */
  public String  toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
