/*
 * A Vector of per-element user answers encoded as a SEQUENCE OF, so one response can carry results
 * for several elements. Every access casts elements to AsnGetAllNeUserOneRsp, so only that type
 * should be stored. serialize writes elements in index order, deserialize appends one decoded
 * entry per item until the decoder signals the end, and print lists entries separated by commas.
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
public class AsnGetAllNeUserRsp extends Vector implements FStruct {
  public AsnGetAllNeUserRsp() {
    super();
  }
  
  /**
   * Only the container is new; the copied entries are the same objects held by arg.
   */
  public AsnGetAllNeUserRsp(AsnGetAllNeUserRsp arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements();) { 
      addElement((AsnGetAllNeUserOneRsp) e.nextElement());
    } // end for
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) { 
      ((AsnGetAllNeUserOneRsp) e.nextElement()).serialize(enc);
    } // end for
    enc.finishedBy(seq_of_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end test runs before each read, so an encoded empty list leaves the vector unchanged.
    // Decoded entries are appended after any already present.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnGetAllNeUserOneRsp tmp = new AsnGetAllNeUserOneRsp();
      tmp.deserialize(dec);
      addElement(tmp);
    } // end while
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnGetAllNeUserRsp --");
    os.println("-- asn file name: AsnGetAllNeUserRsp --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) { 
      // For two entries the output is entry one, then ',' and a newline, then entry two, a newline
      // and the brace.
      if (!nonePrinted) {
        os.println(',');
      } // end if
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      } // end for
      ((AsnGetAllNeUserOneRsp) e.nextElement()).print(os, indent + 2);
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
