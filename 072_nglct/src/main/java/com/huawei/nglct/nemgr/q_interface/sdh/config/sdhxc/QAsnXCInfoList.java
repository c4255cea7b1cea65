/*
 * Keeps an ordered raw Vector of QAsnXCInfo entries and encodes it as an ASN.1 SEQUENCE OF,
 * writing each element in list order. Decoding reads elements back by appending new entries until
 * the decoder signals the end of the sequence.
 */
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
 * <p>QAsnXCInfoList ::= SEQUENCE OF QAsnXCInfo
 */
@Deprecated
public class QAsnXCInfoList extends Vector implements FStruct
{
   /**
    * default constructor
    */
   public QAsnXCInfoList()
   {
   }

   /**
    * constructor
    * @param arg 源对象 QAsnXCInfoList
    */
   public QAsnXCInfoList(QAsnXCInfoList arg)
   {
      // Only the list is new; each entry is the same QAsnXCInfo object that arg holds, so editing
      // an entry shows in both lists. An element of another type in arg fails the cast with
      // ClassCastException.
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         addElement((QAsnXCInfo) e.nextElement());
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
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
        ((QAsnXCInfo) e.nextElement()).serialize(enc);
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
      // Entries are appended after any already present, so decoding into a non-empty list keeps
      // the old entries in front. Each round builds a fresh QAsnXCInfo so its optional members
      // start absent.
      int seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnXCInfo tmp = new QAsnXCInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   /**
    *
    * @param os 输出流
    * @param indent 缩进的空格数
    */
   public void print(PrintStream os, int indent)
   {
      os.println("-- asn file name: QAsnXCInfoList --");
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      // A comma line goes before every entry but the first, and the last entry gets a plain line
      // break. An empty list prints only the header lines and the brace.
      while (e.hasMoreElements())
      {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         ((QAsnXCInfo) e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements())
            os.println();
        }
        for(int ii=0; ii<indent; ii++)
           os.print(' ');
        os.print('}');
   }

   /**
    *
    * @param os 输出流
    */
   public void print(PrintStream os)
   {
       print(os,0);
   }
}
