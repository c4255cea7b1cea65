/*
 * Holds an ordered raw Vector of QAsnXCInfoPair entries encoded as an ASN.1 SEQUENCE OF. serialize
 * writes the pairs in list order. deserialize appends newly built pairs until the decoder reports
 * the end of the sequence opened at its start.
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
 * <p>QAsnXCInfoPairList ::= SEQUENCE OF QAsnXCInfoPair
 */
@Deprecated
public class QAsnXCInfoPairList extends Vector implements FStruct
{
   /**
    * 默认构造方法
    */
   public QAsnXCInfoPairList()
   {
   }

   /**
    * 构造方法
    * @param arg QAsnXCInfoPairList
    */
   public QAsnXCInfoPairList(QAsnXCInfoPairList arg)
   {
      // The new list shares its pair objects with arg rather than copying them. An element of
      // another type fails the cast with ClassCastException.
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         addElement((QAsnXCInfoPair) e.nextElement());
        }
    }

   /**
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
        ((QAsnXCInfoPair) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
    }

   /**
    *
    * @param dec 解码流
    * @throws FStruException 解码异常
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      // Decoding never clears the list, so pairs read here follow any already stored. Example: a
      // list holding one pair that decodes two more ends with three.
      int seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnXCInfoPair tmp = new QAsnXCInfoPair();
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
      os.println("-- asn file name: QAsnXCInfoPairList --");
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      // The first pair prints with no leading comma; each later pair is preceded by a comma line.
      // Only the final pair is followed by a line break before the closing brace.
      while (e.hasMoreElements())
      {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         ((QAsnXCInfoPair) e.nextElement()).print(os, indent + 2);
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
