/*
 * Carries an ordered list of AsniFMNodeStatusStrc items and maps it to and from an encoded
 * sequence-of, element by element in list order. Every method that reads elements casts them to
 * AsniFMNodeStatusStrc, so only that type may be stored. Decoding appends new items until the
 * decoder signals the end of the sequence-of. print renders the items one per indented entry
 * between braces.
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
public class AsniFMSvrToEMSNodeStatusList extends Vector implements FStruct
{
  public AsniFMSvrToEMSNodeStatusList()
  {
  }

  /**
   * Only references are copied, so both lists point at the same AsniFMNodeStatusStrc objects.
   */
  public AsniFMSvrToEMSNodeStatusList(AsniFMSvrToEMSNodeStatusList arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      addElement((AsniFMNodeStatusStrc)((AsniFMNodeStatusStrc)e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
        throws FStruException
  {
    // The value returned here identifies the open sequence-of and is passed to finishedBy once all
    // items are written.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements();
      e.hasMoreElements();
      ((AsniFMNodeStatusStrc)((AsniFMNodeStatusStrc)e.nextElement())).serialize(enc));
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec)
        throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop ends when finishedBy reports the sequence-of is exhausted; an encoded empty list
    // adds nothing.
    while(! dec.finishedBy(seq_of_nr)) {
      AsniFMNodeStatusStrc tmp = new AsniFMNodeStatusStrc();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /**
   * Entries after the first are preceded by a comma and newline, and only the last entry is
   * followed by a bare newline. Each entry is indented by indent + 2 spaces, and the closing brace
   * is indented by indent.
   */
  public void print(PrintStream os,int indent)
  {
    os.println("-- asn file name: AsniFMSvrToEMSNodeStatusList --");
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
      ((AsniFMNodeStatusStrc)((AsniFMNodeStatusStrc)e.nextElement())).print(os,indent + 2);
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
