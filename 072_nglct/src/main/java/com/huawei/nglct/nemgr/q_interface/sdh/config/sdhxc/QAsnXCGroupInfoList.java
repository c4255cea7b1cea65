package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 这个ASN.1结构体定义：
 * <p>QAsnXCGroupInfoList ::= SEQUENCE OF QAsnXCGroupInfo
 */
@Deprecated
public class QAsnXCGroupInfoList extends Vector implements FStruct
{
   public QAsnXCGroupInfoList()
   {
   }

   /**
    * @param arg 源 {@link QAsnXCGroupInfoList}
    */
   public QAsnXCGroupInfoList(QAsnXCGroupInfoList arg)
   {
      // Shallow copy: the new list holds the same QAsnXCGroupInfo objects as the source, so
      // changing an element through either list shows in both.
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         addElement((QAsnXCGroupInfo) e.nextElement());
      }
   }

   /**
    * encode the object
    *
    * @param enc 编码流
    * @throws FStruException 编码异常
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      // An empty list still writes an empty SEQUENCE OF, and decoding it gives an empty list.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
        ((QAsnXCGroupInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   /**
    * decode the object
    *
    * @param dec 解码流
    * @throws FStruException 解码异常
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Elements are read until the decoder reports the end of this SEQUENCE OF, so the count
      // comes from the encoded length, not a stored count.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnXCGroupInfo tmp = new QAsnXCGroupInfo();
         tmp.deserialize(dec);
         // Appends to the current contents; decoding into a non-empty list keeps the old elements
         // in front.
         addElement(tmp);
      }
   }

   /**
    * print the asn object
    * @param os 输出流
    * @param indent 打印时缩进空格个数
    */
   public void print(PrintStream os, int indent)
   {
      os.println("-- asn file name: QAsnXCGroupInfoList --");
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         // A comma goes before every element except the first, and a newline follows only the
         // last, so an empty list prints just the header and the braces.
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         ((QAsnXCGroupInfo) e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements())
            os.println();
        }
        for(int ii=0; ii<indent; ii++)
           os.print(' ');
        os.print('}');
   }

   /**
    * print the ASN object with no indentaion
    *
    * @param os 输出流
    */
   public void print(PrintStream os)
   {
       print(os,0);
   }
}
