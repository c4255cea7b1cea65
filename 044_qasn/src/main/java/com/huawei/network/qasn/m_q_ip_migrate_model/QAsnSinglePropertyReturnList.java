/*
 * Represents an ASN.1 SEQUENCE OF QAsnSinglePropertyReturn as a Vector. serialize opens one
 * sequence-of, writes each element's own sequence in vector order and closes it. deserialize
 * builds a fresh element for each encoded entry until the decoder reports the end. print lays out
 * the elements one per line at indent+2 inside braces.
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
*  基本ASN.1类型为SINGLE_PROPERTY_RETURN_LIST.<br>
*  源定义为: <br>
*  SINGLE_PROPERTY_RETURN_LIST ::= SEQUENCE OF SINGLE_PROPERTY_RETURN <br>
*/
public class  QAsnSinglePropertyReturnList extends Vector implements FStruct
{

  /**
  * 类QAsnSinglePropertyReturnList的缺省构造函数.<br>
  */
  public  QAsnSinglePropertyReturnList()
  {
  }


  /**
  * 类QAsnSinglePropertyReturnList的拷贝构造函数.<br>
  * @param arg QAsnSinglePropertyReturnList用于拷贝的源.<br>
  */
  public  QAsnSinglePropertyReturnList(QAsnSinglePropertyReturnList arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
      // The elements are not copied, so the copy and the source refer to the same
      // QAsnSinglePropertyReturn objects.
      addElement((QAsnSinglePropertyReturn)e.nextElement());
    }
  }


  public void  serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = 0;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((QAsnSinglePropertyReturn)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  public void  deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = 0;
    seq_of_nr = dec.deserializeSequenceOf();
    // Each pass decodes into a new object before adding it, so the entries never share state.
    // Existing list contents are kept, and the decoded ones go after them.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnSinglePropertyReturn tmp = new QAsnSinglePropertyReturn();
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
      // For three elements the separators come out as ',' after the first and second and a plain
      // newline after the third, followed by the indented '}'.
      if(!nonePrinted) os.println(',');
      nonePrinted = false;


      for(ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnSinglePropertyReturn)e.nextElement()).print(os, indent+2);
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
    // The text is buffered in memory and returned once print has finished writing the whole block.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
