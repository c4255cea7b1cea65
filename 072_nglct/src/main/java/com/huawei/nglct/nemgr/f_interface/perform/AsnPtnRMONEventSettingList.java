/*
 * A growable SEQUENCE OF AsnPtnRMONEventSetting records, built on the raw Vector. serialize writes
 * each element in Vector order inside one SEQUENCE OF. deserialize decodes elements until the
 * decoder reports the end and appends each one. Elements are stored without a type check, so a
 * non-AsnPtnRMONEventSetting element makes the casts in serialize and print throw
 * ClassCastException.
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
public class AsnPtnRMONEventSettingList extends Vector implements FStruct
{
  public AsnPtnRMONEventSettingList()
  {
  }

  /**
   * Shallow copy: the new list holds the same element objects as arg, so a change to an element is
   * seen through both lists.
   */
  public AsnPtnRMONEventSettingList(AsnPtnRMONEventSettingList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnPtnRMONEventSetting)e.nextElement());
    }
    }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnPtnRMONEventSetting)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends decoded elements after any that are already present. An empty encoded sequence adds
   * nothing.
   */
  public void deserialize(Decoder dec) throws FStruException { int seq_of_nr = dec.deserializeSequenceOf();
    while (true) {
      if (dec.finishedBy(seq_of_nr)) return;
      AsnPtnRMONEventSetting tmp = new AsnPtnRMONEventSetting();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A list of two elements at indent 0 prints the header, then "  {…}," and "  {…}", each on its
   * own line, then "}". An empty list prints only the header line and "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((AsnPtnRMONEventSetting)e.nextElement()).print(os, indent + 2);
      if (!(e.hasMoreElements())) os.println();
    }

    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
