/*
 * Keeps an ordered list of AsnDistinguishedResource entries and moves it as one SEQUENCE OF frame.
 * The encoder and decoder each return a frame number that must be handed back to finishedBy to end
 * that frame. print shows the entries one per indented line, inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//AsniFMSvrToAlarmLevelResDataStrcSeqOf1 ::= SEQUENCE OF AsnDistinguishedResource
@Deprecated
public class AsniFMSvrToAlarmLevelResDataStrcSeqOf1 extends Vector implements FStruct {

// default constructor
public AsniFMSvrToAlarmLevelResDataStrcSeqOf1()
{
}

// copy constructor (elements are shared, not cloned)
public AsniFMSvrToAlarmLevelResDataStrcSeqOf1(AsniFMSvrToAlarmLevelResDataStrcSeqOf1 arg)
{
  Enumeration e = arg.elements();

  // The new list holds the same entry objects as arg in the same order. Any entry that is not an
  // AsnDistinguishedResource throws ClassCastException.
  while (e.hasMoreElements())
    this.addElement((AsnDistinguishedResource)e.nextElement());
}

public void serialize(Encoder enc)
throws FStruException
{
  int seq_of_nr = enc.serializeSequenceOf();

  Enumeration e = this.elements();

  while (e.hasMoreElements()) {
    AsnDistinguishedResource tmp = (AsnDistinguishedResource)e.nextElement();
    tmp.serialize(enc);
  }

  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec)
throws FStruException
{
  int seq_of_nr = dec.deserializeSequenceOf();

  // The decoder is asked before each entry whether the frame has ended, so the loop reads exactly
  // the entries in the frame. They are appended after whatever the list already holds.
  while (!dec.finishedBy(seq_of_nr)) {
    AsnDistinguishedResource tmp = new AsnDistinguishedResource();
    tmp.deserialize(dec);
    this.addElement(tmp);
  }
}

public void print(PrintStream os, int indent)
{
  //AsniFMSvrToAlarmLevelResDataStrcSeqOf1
  os.println("-- asn file name: AsniFMSvrToAlarmLevelResDataStrcSeqOf1 --");
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = this.elements();
  while (e.hasMoreElements()) {
    // With indent 4 and three entries, each entry is preceded by six spaces. The first two are
    // each followed by "," and a newline, the last by a newline alone, and then "}" follows four
    // spaces in.
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    ((AsnDistinguishedResource)e.nextElement()).print(os, indent + 2);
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
