/*
 * Models the list type used for AsniFMSvrToEMSRespStatusStrc.oNodeStatusList: an ordered
 * collection of AsniFMNodeStatusStrc items that encodes as a sequence-of. serialize writes each
 * item in list order between opening and closing the sequence-of. deserialize keeps decoding new
 * items until the decoder says the sequence-of is finished. The copy constructor and print cast
 * every element to AsniFMNodeStatusStrc, so the list must contain only that type.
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
public class AsniFMSvrToEMSRespStatusStrcSeqOf extends Vector implements FStruct
{
  public AsniFMSvrToEMSRespStatusStrcSeqOf()
  {
  }
  /**
   * Appends the source's item references in order, so the new list shares the item objects with
   * the source.
   */
  public AsniFMSvrToEMSRespStatusStrcSeqOf(AsniFMSvrToEMSRespStatusStrcSeqOf arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      this.addElement((AsniFMNodeStatusStrc)((AsniFMNodeStatusStrc)e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
        throws FStruException
  {
    // The item serialization runs in the for-loop's update clause, so each item is written right
    // after hasMoreElements confirms it exists.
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
    // Items are added after any that the list already contains.
    while(! dec.finishedBy(seq_of_nr)) {
      AsniFMNodeStatusStrc tmp = new AsniFMNodeStatusStrc();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  /**
   * For indent 2 and one item, the item is written after 4 spaces, followed by a newline and then
   * "  }" with no trailing newline.
   */
  public void print(PrintStream os,int indent)
  {
    os.println("-- asn file name: AsniFMSvrToEMSRespStatusStrcSeqOf --");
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
