/*
 * Keeps a growable list of AsnTopoObjAttrTab entries and codes it as a SEQUENCE OF. Encoding
 * writes each element in list order between serializeSequenceOf and finishedBy. Decoding reads
 * entries until finishedBy reports the end, so no element count is written.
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
 * 新增链路属性参数列表
 * 
 */
@Deprecated
public class AsnEmsIfAddLinkAttrReqSeqOf extends Vector implements FStruct {

  public AsnEmsIfAddLinkAttrReqSeqOf() {
  }

  /**
   * This is a shallow copy: the new list holds the same AsnTopoObjAttrTab objects as arg, so
   * changing an entry changes it in both lists.
   */
  public AsnEmsIfAddLinkAttrReqSeqOf(AsnEmsIfAddLinkAttrReqSeqOf arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) 
      addElement((AsnTopoObjAttrTab)(AsnTopoObjAttrTab) e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnTopoObjAttrTab)(AsnTopoObjAttrTab) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop ends when finishedBy reports the end of the SEQUENCE OF. For an empty list it exits
    // at once and adds nothing. Entries are appended without clearing the list first.
    while (! dec.finishedBy(seq_of_nr)) {
      AsnTopoObjAttrTab tmp = new AsnTopoObjAttrTab();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfAddLinkAttrReqSeqOf --");
    Enumeration e = elements();
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    while (e.hasMoreElements()) {
      // A comma line goes before every element except the first, and one newline follows the last
      // element. An empty list prints only the header line and the closing brace.
      if (! nonePrinted) os.println(',');
      nonePrinted = false;
      int ii;
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      ((AsnTopoObjAttrTab)(AsnTopoObjAttrTab) e.nextElement()).print(os, indent+2);
      if (! e.hasMoreElements()) os.println();
    }
    int ii;
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
