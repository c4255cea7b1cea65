/*
 * Keeps AsnMonObjectID entries in a raw Vector and codes them as a single SEQUENCE OF, preserving
 * their order. Decoding appends entries until the decoder signals the end of the sequence. The
 * casts in serialize and print expect every element to be an AsnMonObjectID.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnRMONMonObjIDList extends Vector implements FStruct
{
  public AsnPtnRMONMonObjIDList()
  {
  }

  /**
   * The copy holds the same AsnMonObjectID objects as arg, not duplicates of them.
   */
  public AsnPtnRMONMonObjIDList(AsnPtnRMONMonObjIDList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnMonObjectID)e.nextElement());
    }
    }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnMonObjectID)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Each loop pass first asks whether the sequence is finished, then decodes one fresh
   * AsnMonObjectID and appends it after any existing entries.
   */
  public void deserialize(Decoder dec) throws FStruException { int seq_of_nr = dec.deserializeSequenceOf();
    while (true) {
      if (dec.finishedBy(seq_of_nr)) return;
      AsnMonObjectID tmp = new AsnMonObjectID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      // The indent is printed here, before the element, because each element's print starts at the
      // current cursor position.
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((AsnMonObjectID)e.nextElement()).print(os, indent + 2);
      if (!(e.hasMoreElements())) os.println();
    }

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
