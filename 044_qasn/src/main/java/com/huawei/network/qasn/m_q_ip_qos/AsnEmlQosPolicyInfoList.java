/*
 * Keeps an ordered list of policy records and converts it to and from the encoder as one
 * sequence-of, or to indented text. serialize writes the elements in list order between
 * serializeSequenceOf and finishedBy with the returned number. deserialize decodes a fresh record
 * for each element until the decoder reports that sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosPolicyInfoList extends Vector implements FStruct {
  public AsnEmlQosPolicyInfoList() {
  }
  /**
   * The copy holds the same record objects as arg, not new records, so editing one record affects
   * both lists.
   */
  public AsnEmlQosPolicyInfoList(AsnEmlQosPolicyInfoList arg) {
    for(Enumeration e=arg.elements();e.hasMoreElements();) {
      addElement((AsnEmlQosPolicyInfo)((AsnEmlQosPolicyInfo)e.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e=elements();e.hasMoreElements();) {
      ((AsnEmlQosPolicyInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  /**
   * Decoded records are added after any the list already holds, so a reused list keeps its old
   * entries.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      AsnEmlQosPolicyInfo tmp;
      tmp = new AsnEmlQosPolicyInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /**
   * The comma for an element is printed only when the next one starts, so the last element gets a
   * newline instead. An empty list prints the header line and then the brace at indent i.
   */
  public void print(PrintStream os, int i) {
    boolean first = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e=elements();e.hasMoreElements();) {
      if (first == false) {
        os.println(',');
      }
      first = false;
      for(int ii = 0; ii < i + 2; ii++) os.print(' ');
      ((AsnEmlQosPolicyInfo)e.nextElement()).print(os,i + 2);
      if (e.hasMoreElements() == false) {
        os.println();
      }
    }
    for(int ii=0;ii<i;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
