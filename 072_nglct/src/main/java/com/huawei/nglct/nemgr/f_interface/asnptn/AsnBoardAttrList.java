/*
 * Keeps an ordered list of AsnBoardAttr records on top of Vector and encodes it as a SEQUENCE OF,
 * each element writing itself in turn between the open and finish marks. Decoding reads elements
 * until the decoder reports the sequence finished, and print shows them separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.asnptn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBoardAttrList extends Vector implements FStruct 
{
  public AsnBoardAttrList () 
  {
    super();
  }

  /**
   * Adds the same element objects as arg rather than copies; the cast throws ClassCastException if
   * arg holds anything other than AsnBoardAttr.
   */
  public AsnBoardAttrList (AsnBoardAttrList arg) 
  {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((AsnBoardAttr) e.nextElement());
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while ( e.hasMoreElements() ) {
      ((AsnBoardAttr)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test here, so an empty sequence adds nothing. Decoded elements
    // are appended after any already present, because the list is not cleared first.
    while ( ! dec.finishedBy(seq_of_nr) ) {
      AsnBoardAttr tmp = new AsnBoardAttr();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while ( e.hasMoreElements() ) {
      // A comma goes before every element but the first. For two elements the output is the first,
      // a comma and line break, the second, then a line break before the closing brace. An empty
      // list prints only the header line and the brace.
      if ( ! nonePrinted ) os.println(',');
      nonePrinted = false;
      int ii;
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      ((AsnBoardAttr)e.nextElement()).print(os,indent+2);
      if ( ! e.hasMoreElements() ) os.println();
    }
    for(int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) { print(os,0); }
}
