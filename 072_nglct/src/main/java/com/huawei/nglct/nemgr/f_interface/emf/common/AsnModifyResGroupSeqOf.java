/*
 * Keeps an ordered list of AsnResID elements on top of Vector and converts it to and from the
 * fstru encoding as a sequence-of. serialize writes each element in list order between
 * serializeSequenceOf and finishedBy. deserialize reads elements until the decoder reports the
 * sequence-of finished. print writes one element per indented line, separated by commas, inside
 * braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF AsnResID holding the resource IDs removed from a group.
 */
@Deprecated
public class AsnModifyResGroupSeqOf extends Vector implements FStruct 
{

  /////////////////////////////////////////////////////////////////////////
  // CONSTRUCTORS.
  /////////////////////////////////////////////////////////////////////////
  public AsnModifyResGroupSeqOf()
  {
    super();
  }
  /**
   * Shallow copy: the new list holds the same AsnResID objects as value, so changing an element
   * through one list shows in the other. An element of any other type throws ClassCastException.
   */
  public AsnModifyResGroupSeqOf(AsnModifyResGroupSeqOf value)  // copy constructor.
  {
    super();
    for (Enumeration e = value.elements(); e.hasMoreElements();) {
      addElement((AsnResID) e.nextElement());
    }
  }

  /////////////////////////////////////////////////////////////////////////
  // SERIALIZATION ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnResID) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop ends on finishedBy rather than on a count, so an empty sequence-of adds nothing,
    // and each decoded element is appended after any already in the list.
    for (; !dec.finishedBy(seq_of_nr); ) {
      AsnResID tmp = new AsnResID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  } // end of method deserialize().

  /////////////////////////////////////////////////////////////////////////
  // PRINTING ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnModifyResGroupSeqOf --");
    Enumeration e;
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    for (e = elements(); e.hasMoreElements();) {
      // A comma and newline go before every element but the first, and the last element ends with
      // a newline alone; an empty list prints the two braces with nothing between them.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      ((AsnResID) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  } // end of method print().

  public void print(PrintStream os)
  {
    this.print(os, 0);
  } // end of method print().

} // end of class AsnModifyResGroupSeqOf.

// end of file.
