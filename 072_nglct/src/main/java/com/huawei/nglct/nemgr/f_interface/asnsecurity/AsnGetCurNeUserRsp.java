/*
 * A Vector of current-user answers that encodes as a SEQUENCE OF, each element an
 * AsnGetCurNeUserOneRet. Encoding and printing walk elements in index order, and decoding creates
 * and appends one entry per item until the decoder reports the end. Elements of another type fail
 * with ClassCastException when cast.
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
public class AsnGetCurNeUserRsp extends Vector implements FStruct {
  public AsnGetCurNeUserRsp() {
    super();
  }
  
  /**
   * The copy shares element objects with arg, including their byte arrays; only the vector is new.
   */
  public AsnGetCurNeUserRsp(AsnGetCurNeUserRsp arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements();) { 
      addElement((AsnGetCurNeUserOneRet) e.nextElement());
    } // end for
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) { 
      ((AsnGetCurNeUserOneRet) e.nextElement()).serialize(enc);
    } // end for
    enc.finishedBy(seq_of_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before every read, so zero items produce no entries. Existing elements
    // are kept and new ones are appended.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnGetCurNeUserOneRet tmp = new AsnGetCurNeUserOneRet();
      tmp.deserialize(dec);
      addElement(tmp);
    } // end while
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) { 
      // Commas go between entries only; nonePrinted stays true until the first element is printed.
      if (!nonePrinted) {
        os.println(',');
      } // end if
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      } // end for
      ((AsnGetCurNeUserOneRet) e.nextElement()).print(os, indent + 2);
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
