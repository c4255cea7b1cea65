/*
 * Keeps an ordered, untyped Vector of XC info entries and writes it as a sequence-of, whose length
 * is found by the decoder rather than stored as a count field. Each element is cast to the entry
 * type when it is encoded or printed, so adding any other object makes serialize or print throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMXCInfoList extends Vector implements FStruct {
  

  /**<br>===========================================<br>	DATA TYPES<br>===========================================<br>======================<br>ATM XC操作<br>======================<br>SEQUENCE OF<br>*/
  public QAsnNWATMXCInfoList() {
    super(); 

  }

  /** <br>
   * 复制构造函数，元素按引用复制
   */
  public QAsnNWATMXCInfoList(QAsnNWATMXCInfoList arg) {
    super(); 

    // Elements are added as the same objects that arg holds, so a change to an entry shows in both
    // lists; only the list itself is new.
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) { 
      QAsnNWATMXCInfo elem;
      elem = (QAsnNWATMXCInfo)e.nextElement();
      addElement(elem); 
    } 
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_of_nr = enc.serializeSequenceOf(); 

    for (Enumeration e = elements(); e.hasMoreElements(); ) { 
      ((QAsnNWATMXCInfo)e.nextElement()).serialize(enc); 
    } 

    enc.finishedBy(seq_of_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_of_nr = dec.deserializeSequenceOf(); 

    // Entries are read until the decoder reports the sequence-of closed. Existing elements are not
    // cleared, so decoding into a non-empty list appends to it, and an empty encoded list adds
    // nothing.
    while (!dec.finishedBy(seq_of_nr)) { 
      QAsnNWATMXCInfo tmp = new QAsnNWATMXCInfo(); 
      tmp.deserialize(dec); 
      addElement(tmp); 
    } 
  }

  public void print(PrintStream os, int indent) {
    boolean noneprinted =  true; 

    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) { 
      // The comma goes before every entry but the first, so two entries print as the first, a
      // comma, the second, and then a newline.
      if (!noneprinted) os.println(','); 
      noneprinted =  false; 
      for (int ii = 0; ii < indent + 2; ii++) os.print(' '); 

      ((QAsnNWATMXCInfo)e.nextElement()).print(os, indent + 2); 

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
