/*
 * A Vector of per-element request entries that encodes itself as a SEQUENCE OF. Each element is
 * cast to AsnGetAllNeUserInfoOneReq when encoding, copying or printing, so only that type should
 * be added; any other type raises ClassCastException at that point. Decoding loops until the
 * decoder reports the end of the sequence, creating one entry per item.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元管理
 */
@Deprecated
public class AsnGetAllNeUserInfoReqSeqOf extends Vector implements FStruct {
  public AsnGetAllNeUserInfoReqSeqOf() {
    super();
  }
  
  /**
   * The new vector holds the same element objects as arg. Only the container is new, so changing
   * an element's fields is visible through both.
   */
  public AsnGetAllNeUserInfoReqSeqOf(AsnGetAllNeUserInfoReqSeqOf arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements();) { 
      addElement((AsnGetAllNeUserInfoOneReq) e.nextElement());
    } // end for
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    // Elements are written in vector order; an empty vector yields an empty SEQUENCE OF.
    for (Enumeration e = elements(); e.hasMoreElements();) { 
      ((AsnGetAllNeUserInfoOneReq) e.nextElement()).serialize(enc);
    } // end for
    enc.finishedBy(seq_of_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each item, so an empty encoded list adds nothing. Each pass
    // decodes one entry and appends it to the existing contents.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnGetAllNeUserInfoOneReq tmp = new AsnGetAllNeUserInfoOneReq();
      tmp.deserialize(dec);
      addElement(tmp);
    } // end while
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNeUserInfoReqSeqOf --");
    os.println("-- asn file name: AsnGetAllNeUserInfoReqSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) { 
      // A ',' line separates entries. It is printed before every element except the first, which
      // nonePrinted tracks.
      if (!nonePrinted) {
        os.println(',');
      } // end if
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      } // end for
      ((AsnGetAllNeUserInfoOneReq) e.nextElement()).print(os, indent + 2);
      // After the last element a newline is printed so the closing brace starts a new line. With
      // zero elements only the braces appear.
      if (!e.hasMoreElements()) {
        os.println();
      } // end if
    } // end for
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    } // end for
    os.print('}');
  }
  
  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
