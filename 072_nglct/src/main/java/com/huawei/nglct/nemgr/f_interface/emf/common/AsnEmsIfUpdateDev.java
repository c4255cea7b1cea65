/*
 * Holds a batch of node update requests as a Vector and encodes it as a SEQUENCE OF, each element
 * written or read as an AsnEmsIfUpdateDevReq. An element of any other type makes serialize and
 * print fail with a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 数 据 名：批量更新节点属性
 * 基  类：  -
 */
@Deprecated
public class AsnEmsIfUpdateDev extends Vector implements FStruct {
  /**
   * 默认构造函数
   */
  public AsnEmsIfUpdateDev()
    {
    }

  /**
   * 拷贝构造函数
   */
  public AsnEmsIfUpdateDev(AsnEmsIfUpdateDev arg)
    {
      // The same element objects are added, not copies, so this vector and arg share their
      // entries.
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
        addElement((AsnEmsIfUpdateDevReq) ((AsnEmsIfUpdateDevReq) e.nextElement()));
    }

  /**
   * FStruct方法，序列化
   */
  public void serialize(Encoder enc) 
    throws FStruException 
    {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
        ((AsnEmsIfUpdateDevReq) e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
    }

  /**
   * FStruct方法，反序列化
   */
  public void deserialize(Decoder dec) 
    throws FStruException 
    {
      int seq_of_nr = dec.deserializeSequenceOf(); 
      AsnEmsIfUpdateDevReq tmp;
      // finishedBy is checked before each element, so an empty sequence adds nothing; decoded
      // elements are appended after any already held.
      while (!dec.finishedBy(seq_of_nr))
      {
        tmp = new AsnEmsIfUpdateDevReq();
        tmp.deserialize(dec);
        addElement(tmp);
      }
    }

  /**
   * FStruct方法，打印ASN.1格式
   */
  public void print(PrintStream os, int indent)
    {
      os.println("-- asn file name: AsnEmsIfUpdateDev --");
      int ii;
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
        // A comma is printed before every element except the first, and a newline only after the
        // last; an empty vector prints the header and closing brace alone.
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for (ii=0; ii<indent+2; ++ii) os.print(' ');
        ((AsnEmsIfUpdateDevReq) e.nextElement()).print(os, indent+2);
        if (!e.hasMoreElements()) os.println();
      }
      for (ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    }

  /**
   * FStruct方法，打印ASN.1格式
   */
  public void print(PrintStream os)
    {
      print(os, 0);
    }
}
