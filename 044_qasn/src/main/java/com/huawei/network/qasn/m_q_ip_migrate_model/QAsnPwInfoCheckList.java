/*
 * Treats a Vector of QAsnPwInfoCheck elements as an ASN.1 SEQUENCE OF. serialize writes each
 * element in vector order inside one sequence-of. deserialize keeps decoding new elements until
 * the decoder reports that the sequence is closed. print and toString show the elements as an
 * indented block separated by commas.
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
*  基本ASN.1类型为PW_INFO_CHECK_LIST.<br>
*  源定义为: <br>
*  PW_INFO_CHECK_LIST ::= SEQUENCE OF PW_INFO_CHECK -- 每一个包含源端和目的端信息<br>
*/
public class  QAsnPwInfoCheckList extends Vector implements FStruct
{

  /**
  * 类QAsnPwInfoCheckList的缺省构造函数.<br>
  */
  public  QAsnPwInfoCheckList()
  {
  }


  /**
  * 类QAsnPwInfoCheckList的拷贝构造函数.<br>
  * @param arg QAsnPwInfoCheckList用于拷贝的源.<br>
  */
  public  QAsnPwInfoCheckList(QAsnPwInfoCheckList arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
      // Only references are added, so the copy shares its element objects with the source list.
      addElement((QAsnPwInfoCheck)e.nextElement());
    }
  }


  public void  serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = 0;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((QAsnPwInfoCheck)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  public void  deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = 0;
    seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after any entries the list already holds, because nothing is
    // cleared first.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnPwInfoCheck tmp = new QAsnPwInfoCheck();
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
      // A comma goes before every element except the first. For two elements at indent 0 the
      // output is '{ -- SEQUENCE OF --', '  A,', '  B', '}', and an empty list prints only the
      // header line and '}'.
      if(!nonePrinted) os.println(',');
      nonePrinted = false;


      for(ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnPwInfoCheck)e.nextElement()).print(os, indent+2);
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
