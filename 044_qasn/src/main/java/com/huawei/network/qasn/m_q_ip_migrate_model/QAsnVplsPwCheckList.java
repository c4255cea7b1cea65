/*
 * Wraps a Vector of QAsnVplsPwCheck elements as an ASN.1 SEQUENCE OF. serialize and deserialize
 * use the fstru sequence-of marker to bracket the elements, and both keep vector order. print, its
 * indent-0 overload and toString render the list as an indented block.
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
*  基本ASN.1类型为VPLS_PW_CHECK_LIST.<br>
*  源定义为: <br>
*  VPLS_PW_CHECK_LIST  ::=  SEQUENCE OF VPLS_PW_CHECK  <br>
*  -- 每一个包含源端和目的端信息 不用考虑公私网映射关系<br>
*<br>
*/
public class  QAsnVplsPwCheckList extends Vector implements FStruct
{

  /**
  * 类QAsnVplsPwCheckList的缺省构造函数.<br>
  */
  public  QAsnVplsPwCheckList()
  {
  }


  /**
  * 类QAsnVplsPwCheckList的拷贝构造函数.<br>
  * @param arg QAsnVplsPwCheckList用于拷贝的源.<br>
  */
  public  QAsnVplsPwCheckList(QAsnVplsPwCheckList arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
      // This is a shallow copy, because the new list points at the same QAsnVplsPwCheck objects as
      // the source.
      addElement((QAsnVplsPwCheck)e.nextElement());
    }
  }


  public void  serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = 0;
    // The marker returned here must reach finishedBy after the last element, or the sequence-of is
    // left open.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((QAsnVplsPwCheck)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  public void  deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = 0;
    seq_of_nr = dec.deserializeSequenceOf();
    // Decoding stops when finishedBy returns true for this marker. A zero-length encoded list adds
    // no elements, and decoded entries are appended to any already present.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnVplsPwCheck tmp = new QAsnVplsPwCheck();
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
      // Separators are written before elements rather than after, so no comma follows the last
      // one.
      if(!nonePrinted) os.println(',');
      nonePrinted = false;


      for(ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnVplsPwCheck)e.nextElement()).print(os, indent+2);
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
    // print writes into this in-memory buffer, and closing the stream flushes it before the string
    // is built with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
