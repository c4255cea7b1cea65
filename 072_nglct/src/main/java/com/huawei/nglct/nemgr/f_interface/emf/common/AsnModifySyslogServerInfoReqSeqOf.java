/*
 * Keeps an ordered list of AsnSyslogServerInfo entries on top of Vector and converts it to and
 * from the fstru encoding as a sequence-of. serialize delegates to each entry's own serialize, in
 * list order, between opening the sequence-of and finishedBy. deserialize creates one entry per
 * element until the decoder reports the end, and appends each. print shows each entry on its own
 * indented line, with commas between entries.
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
 * SEQUENCE OF AsnSyslogServerInfo carried by AsnModifySyslogServerInfoReq.
 */
@Deprecated
public class AsnModifySyslogServerInfoReqSeqOf extends Vector implements FStruct 
{

  /////////////////////////////////////////////////////////////////////////
  // CONSTRUCTORS.
  /////////////////////////////////////////////////////////////////////////
  public AsnModifySyslogServerInfoReqSeqOf()
  {
    super();
  }
  /**
   * The copy holds the same entry objects as value, not new ones, so a change to an entry shows
   * through both lists. An element of another type throws ClassCastException.
   */
  public AsnModifySyslogServerInfoReqSeqOf(AsnModifySyslogServerInfoReqSeqOf value)  // copy constructor.
  {
    super();
    for (Enumeration e = value.elements(); e.hasMoreElements();) {
      addElement((AsnSyslogServerInfo) e.nextElement());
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
      ((AsnSyslogServerInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each read, so an empty sequence-of adds no entries; each entry
    // is fully decoded before it is appended.
    for (; !dec.finishedBy(seq_of_nr); ) {
      AsnSyslogServerInfo tmp = new AsnSyslogServerInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  } // end of method deserialize().

  /////////////////////////////////////////////////////////////////////////
  // PRINTING ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnModifySyslogServerInfoReqSeqOf --");
    Enumeration e;
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    for (e = elements(); e.hasMoreElements();) {
      // A comma ends every entry line but the last, which ends with a newline; with no entries
      // only the header and braces appear.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      ((AsnSyslogServerInfo) e.nextElement()).print(os, indent + 2);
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

} // end of class AsnModifySyslogServerInfoReqSeqOf.

// end of file.
