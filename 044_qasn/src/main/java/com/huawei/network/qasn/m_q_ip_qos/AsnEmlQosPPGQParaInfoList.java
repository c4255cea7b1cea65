/*
 * Keeps an ordered list of parameter-info records and converts it to and from the encoder as one
 * sequence-of, or to indented text. serialize opens the sequence, writes each element in list
 * order, and closes it with the number the opening returned. deserialize builds elements until the
 * decoder reports that same sequence finished.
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

public class AsnEmlQosPPGQParaInfoList extends Vector implements FStruct {
  public AsnEmlQosPPGQParaInfoList() {
  }
  /**
   * Only the list is new: it holds the same element objects as arg, so a change to an element
   * shows through both lists.
   */
  public AsnEmlQosPPGQParaInfoList(AsnEmlQosPPGQParaInfoList arg) {
    for(Enumeration e=arg.elements();e.hasMoreElements();) {
      addElement((AsnEmlQosPPGQParaInfo)((AsnEmlQosPPGQParaInfo)e.nextElement()));
    }
  }
  /**
   * The number from serializeSequenceOf must be passed to finishedBy, which ties the close to this
   * sequence and not to one nested inside an element.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e=elements();e.hasMoreElements();) {
      ((AsnEmlQosPPGQParaInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  /**
   * Each decoded element is added after anything the list already holds, so decode into an empty
   * list.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      AsnEmlQosPPGQParaInfo tmp;
      tmp = new AsnEmlQosPPGQParaInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /**
   * For two elements at indent 0 the output is the header line, "  A," and "  B" on separate
   * lines, then "}". An empty list prints only the header line and the brace.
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
      ((AsnEmlQosPPGQParaInfo)e.nextElement()).print(os,i + 2);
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
