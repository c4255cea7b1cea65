/*
 * Stores an ordered list of AsniFMSUnionError values and carries it as a single SEQUENCE OF frame.
 * serialize writes the elements in list order between serializeSequenceOf and finishedBy, and
 * deserialize loops on finishedBy, adding one new element per pass. print writes a header, the
 * elements and a closing brace.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//AsniFMSUnionErrorSructSeqOf1 ::= SEQUENCE OF AsniFMSUnionError
@Deprecated
public class AsniFMSUnionErrorSructSeqOf1 extends Vector implements FStruct {

// default constructor
public AsniFMSUnionErrorSructSeqOf1()
{
}

// copy constructor (elements are shared, not cloned)
public AsniFMSUnionErrorSructSeqOf1(AsniFMSUnionErrorSructSeqOf1 arg)
{
  Enumeration e = arg.elements();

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

  // The end of the frame is found by asking the decoder on each pass, so an empty frame adds
  // nothing. Elements already in the list stay in front of the decoded ones.
  while (!dec.finishedBy(seq_of_nr)) {
    AsniFMSUnionError tmp = new AsniFMSUnionError();
    tmp.deserialize(dec);
    this.addElement(tmp);
  }
}

public void print(PrintStream os, int indent)
{
  //AsniFMSUnionErrorSructSeqOf1
  os.println("-- asn file name: AsniFMSUnionErrorSructSeqOf1 --");
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = this.elements();
  while (e.hasMoreElements()) {
    // The comma is written before every element except the first. With two elements and indent 0,
    // this gives two spaces, the first element and ",", then two spaces, the second element and a
    // newline, and finally "}" with no trailing newline.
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
