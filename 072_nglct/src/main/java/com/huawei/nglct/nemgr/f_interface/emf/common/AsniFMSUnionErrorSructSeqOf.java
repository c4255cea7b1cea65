/*
 * Holds an ordered list of AsniFMSUnionError values and moves it through the fstru encoder and
 * decoder as one SEQUENCE OF frame. serialize opens the frame, writes each element in list order
 * and closes the frame with the number the encoder returned. deserialize keeps reading elements
 * until the decoder reports that frame finished, and print renders the list as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//AsniFMSUnionErrorSructSeqOf ::= SEQUENCE OF AsniFMSUnionError
@Deprecated
public class AsniFMSUnionErrorSructSeqOf extends Vector implements FStruct {

// default constructor
public AsniFMSUnionErrorSructSeqOf()
{
}

// copy constructor (elements are shared, not cloned)
public AsniFMSUnionErrorSructSeqOf(AsniFMSUnionErrorSructSeqOf arg)
{
  Enumeration e = arg.elements();

  // A null arg throws NullPointerException at arg.elements(), and any element that is not an
  // AsniFMSUnionError throws ClassCastException at the cast.
  while (e.hasMoreElements())
    this.addElement((AsniFMSUnionError)e.nextElement());
}

public void serialize(Encoder enc)
throws FStruException
{
  int seq_of_nr = enc.serializeSequenceOf();

  Enumeration e = this.elements();

  while (e.hasMoreElements()) {
    AsniFMSUnionError tmp = (AsniFMSUnionError)e.nextElement();
    tmp.serialize(enc);
  }

  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
  int seq_of_nr = dec.deserializeSequenceOf();

  // Decoded elements are appended after any already held, so reading into a non-empty list keeps
  // its old contents ahead of the new ones.
  while (!dec.finishedBy(seq_of_nr)) {
    AsniFMSUnionError tmp = new AsniFMSUnionError();
    tmp.deserialize(dec);
    this.addElement(tmp);
  }
}

public void print(PrintStream os, int indent)
{
  //AsniFMSUnionErrorSructSeqOf
  os.println("-- asn file name: AsniFMSUnionErrorSructSeqOf --");
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = this.elements();
  while (e.hasMoreElements()) {
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    ((AsniFMSUnionError)e.nextElement()).print(os, indent + 2);
    if (!e.hasMoreElements()) {
      os.println();
    }
  }
  for (int ii = 0; ii < indent; ii++) os.print(' ');
  os.print('}');
}

public void print(PrintStream os)
{
    this.print(os, 0);
}

};
