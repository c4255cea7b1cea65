/*
 * Keeps an ordered, untyped Vector of parameter operation entries and encodes it as a sequence-of,
 * one entry after another, with the decoder finding the count at the end marker. serialize and
 * print cast each element to the entry type, so storing any other object makes them throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_otngnlcfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGenCfgAttrIndexList extends Vector implements FStruct {
  

  /**<br>===========================================<br>	DATA TYPES<br>===========================================<br>====================<br>通用参数操作<br>====================<br>SEQUENCE OF<br>*/
  public QAsnGenCfgAttrIndexList() {
    super(); 

  }

  /** <br>
   * 复制构造函数，元素按引用复制
   */
  public QAsnGenCfgAttrIndexList(QAsnGenCfgAttrIndexList arg) {
    super(); 

    // Only the list is new: each element is the same object that arg holds, so editing an entry
    // through either list changes both.
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) { 
      QAsnGenCfgAttrIndex elem;
      elem = (QAsnGenCfgAttrIndex)e.nextElement();
      addElement(elem); 
    } 
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_of_nr = enc.serializeSequenceOf(); 

    for (Enumeration e = elements(); e.hasMoreElements(); ) { 
      ((QAsnGenCfgAttrIndex)e.nextElement()).serialize(enc); 
    } 

    enc.finishedBy(seq_of_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_of_nr = dec.deserializeSequenceOf(); 

    // Each pass builds a fresh entry and decodes it in place, and the loop stops when the decoder
    // reports the end. Earlier contents are kept, so decoding into a list that already has entries
    // appends the new ones after them.
    while (!dec.finishedBy(seq_of_nr)) { 
      QAsnGenCfgAttrIndex tmp = new QAsnGenCfgAttrIndex(); 
      tmp.deserialize(dec); 
      addElement(tmp); 
    } 
  }

  public void print(PrintStream os, int indent) {
    boolean noneprinted =  true; 

    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) { 
      if (!noneprinted) os.println(','); 
      noneprinted =  false; 
      for (int ii = 0; ii < indent + 2; ii++) os.print(' '); 

      ((QAsnGenCfgAttrIndex)e.nextElement()).print(os, indent + 2); 

      // 如果是最后一个元素...
      if (!e.hasMoreElements()) { 
        os.println(); 
      }
    }

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
