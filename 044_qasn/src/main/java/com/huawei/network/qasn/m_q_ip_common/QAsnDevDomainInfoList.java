/*
 * A Vector of QAsnDevDomainInfo elements that encodes and decodes itself as a sequence-of, each
 * element serializing itself in list order. Decoding creates and appends elements until the
 * decoder reports that the sequence-of is finished, so the list grows from whatever it already
 * holds. print writes the elements as a comma-separated, indented block, and toString captures
 * that block.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector, so add does not check the element type, but serialize, print and the copy
 * constructor cast every element to QAsnDevDomainInfo and throw ClassCastException on anything
 * else.
 */
public class QAsnDevDomainInfoList extends Vector implements FStruct {

  /**
   *
   *                                         构造函数                                                    
   */

  public QAsnDevDomainInfoList() {
  }

  /**
   *
   *                                     拷贝构造函数                                                    
   *
   *                 ---------------------------------------------------------------                 
   *                |  arg  | 原始对象                                                |               
   *                 ---------------------------------------------------------------                 
   */

  public QAsnDevDomainInfoList(QAsnDevDomainInfoList arg) {
      // The copy holds the same element objects as the source, not copies of them, so changing an
      // element through one list shows in the other.
      Enumeration e = arg.elements ();

      while (e.hasMoreElements()) {
          // The cast throws ClassCastException if the source holds another type.
          addElement ((QAsnDevDomainInfo)e.nextElement());
      }
  }

  /**
   *
   *                                        序列化函数                                                   
   *
   *                ----------------------------------------------------------------                 
   *               |  enc  | 编码器                                                  |               
   *                ----------------------------------------------------------------                 
   */

  @SuppressWarnings("unchecked")
  public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr;

      // Elements are written between opening and closing the sequence-of, in Vector index order;
      // an empty list writes an opening and a closing with nothing between.
      seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration e = elements(); e.hasMoreElements(); ) {
          ((QAsnDevDomainInfo)e.nextElement()).serialize (enc);
      }
      enc.finishedBy (seq_of_nr);
  }

  /**
   *
   *                                        反序列化函数                                                 
   *
   *                ----------------------------------------------------------------                 
   *               |  dec  | 解码器                                                  |               
   *                ----------------------------------------------------------------                 
   */

  @SuppressWarnings("unchecked")
  public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr;

      // Closing happens in the loop test: finishedBy is called before each element and the loop
      // stops once it returns true, so three encoded elements give three passes.
      seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy (seq_of_nr)) {
          // A fresh element on each pass; reusing one object would add the same reference
          // repeatedly.
          QAsnDevDomainInfo tmp = new QAsnDevDomainInfo();
          tmp.deserialize (dec);
          // Appended after any existing elements, because the list is not cleared first.
          addElement (tmp);
      }
  }

  /**
   *
   *                                        打印到屏幕                                                   
   *
   *                 ---------------------------------------------------------------                 
   *                |  os   | 打印输出流                                              |               
   *                |  indent | 打印时的缩进字符个数                                    |               
   *                 ---------------------------------------------------------------                 
   */

  public void print(PrintStream os, int indent) {
      int ii;
      // Tracks whether a comma is owed before the next element.
      boolean none_printed = true;

      os.println ("{ -- SEQUENCE OF --");
      for (Enumeration e = elements(); e.hasMoreElements(); ) {
          // The previous element's comma and newline are printed only once another element
          // follows.
          if (!none_printed) os.println (',');
          none_printed = false;
          for (ii = 0; ii < indent + 2; ii++) os.print (' ');
          ((QAsnDevDomainInfo)e.nextElement()).print (os, indent + 2);
          // After the last element a newline ends its line. At indent 0, two elements print "{ --
          // SEQUENCE OF --", "  <first>,", "  <second>", then "}"; an empty list prints just the
          // header line followed by "}".
          if (!e.hasMoreElements ()) os.println();
      }
      for (ii = 0; ii < indent; ii++) os.print (' ');
      os.print ('}');
  }

  /**
   *
   *                                         打印到屏幕                                                  
   *
   *                 ---------------------------------------------------------------                 
   *                |  os   | 打印输出流                                              |               
   *                 ---------------------------------------------------------------                 
   */

  public void print(PrintStream os) {
      // Top-level printing starts at indent 0.
      print (os, 0);
  }

  /**
   *
   *                                         字符显示                                                   
   */

  public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream (baos);

      // Reuses print so that toString matches print(os).
      print (ps);
      // Closing flushes the PrintStream into the buffer before it is read.
      ps.close();

      // Bytes are decoded with the platform default charset.
      return baos.toString();
  }

}
