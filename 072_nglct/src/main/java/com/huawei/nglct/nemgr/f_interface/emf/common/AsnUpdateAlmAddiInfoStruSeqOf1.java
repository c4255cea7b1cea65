/*
 * Keeps an ordered list of AsnAddiInfo elements and moves it through the Encoder and Decoder as a
 * SEQUENCE OF. Encoding writes the elements in vector order between an opening serializeSequenceOf
 * and a closing finishedBy. Decoding builds one fresh AsnAddiInfo per encoded item and appends it,
 * so order is preserved both ways.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//**************************************************
//File Name   : AsnUpdateAlmAddiInfoStruSeqOf1.java
//**************************************************


/** 更改附加信息  */
@Deprecated
public class AsnUpdateAlmAddiInfoStruSeqOf1 extends Vector implements FStruct {

  public AsnUpdateAlmAddiInfoStruSeqOf1() 
  { }

  /**
   * The copy gets its own vector but shares each AsnAddiInfo element with arg. Any element that is
   * not an AsnAddiInfo makes the cast throw ClassCastException.
   */
  public AsnUpdateAlmAddiInfoStruSeqOf1(AsnUpdateAlmAddiInfoStruSeqOf1 arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnAddiInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((AsnAddiInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnAddiInfo tmp = new AsnAddiInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * With indent 0 and two elements, the output is the header line and the opening-brace line. Then
   * each element follows two spaces, with a comma line between the two and a newline after the
   * last, then a closing brace with no trailing newline. An empty list prints only the two header
   * lines and the brace.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateAlmAddiInfoStruSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((AsnAddiInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
