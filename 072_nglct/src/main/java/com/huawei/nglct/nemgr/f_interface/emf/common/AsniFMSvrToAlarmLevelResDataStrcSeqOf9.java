/*
 * Holds an ordered list of AsnDistinguishedResource elements and converts it to and from the
 * encoder's sequence-of form, one element at a time in list order. The copy constructor, serialize
 * and print each cast every element to AsnDistinguishedResource, so the list must hold only that
 * type; any other element throws ClassCastException. deserialize reads elements until the decoder
 * reports the end of the sequence-of and appends each one. print writes an indented,
 * human-readable dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSvrToAlarmLevelResDataStrcSeqOf9 extends Vector implements FStruct
{
  public AsniFMSvrToAlarmLevelResDataStrcSeqOf9()
  {
  }

  /**
   * Adds the source's element references in the same order, so both lists share the same element
   * objects.
   */
  public AsniFMSvrToAlarmLevelResDataStrcSeqOf9(AsniFMSvrToAlarmLevelResDataStrcSeqOf9 arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      addElement((AsnDistinguishedResource)((AsnDistinguishedResource)e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
        throws FStruException
  {
    // The number returned when the sequence-of is opened is handed to finishedBy after the last
    // element to close that same sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements();
      e.hasMoreElements();
      ((AsnDistinguishedResource)((AsnDistinguishedResource)e.nextElement())).serialize(enc));
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec)
        throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each element is decoded into a fresh object and appended, so anything already in the list
    // stays in front of the decoded elements.
    while(! dec.finishedBy(seq_of_nr)) {
      AsnDistinguishedResource tmp = new AsnDistinguishedResource();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /**
   * With indent 0 and two elements this prints both header lines, then "  e1" and a comma line,
   * then "  e2" and a newline, then "}" with no newline after it. An empty list prints only the
   * headers and "}".
   */
  public void print(PrintStream os,int indent)
  {
    os.println("-- asn file name: AsniFMSvrToAlarmLevelResDataStrcSeqOf9 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements();
      e.hasMoreElements();
      ) {
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0;
        ii < indent + 2;
        ii++) os.print(' ');
      ;
      ((AsnDistinguishedResource)((AsnDistinguishedResource)e.nextElement())).print(os,indent + 2);
      if(!e.hasMoreElements()) os.println();
    }
    for (int ii = 0;
      ii < indent;
      ii++) os.print(' ');
    ;
    os.print('}');
  }
  public void print(PrintStream os)
  {
    this.print(os,0);
  }
}
;
