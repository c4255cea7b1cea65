/*
 * A growable list of AsnLinkReturnCode entries that encodes as a SEQUENCE OF, with one element
 * SEQUENCE per entry in list order. On reading, entries are decoded until the decoder reports that
 * the outer sequence is done.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * @deprecated
 */
@Deprecated
public class AsnLinkRespSeqOf extends Vector implements FStruct {

  public AsnLinkRespSeqOf()
  { }

  /**
   * Shares the source's AsnLinkReturnCode objects rather than copying them; an element of any
   * other type fails the cast.
   */
  public AsnLinkRespSeqOf(AsnLinkRespSeqOf _arg)
  {
    Enumeration e = _arg.elements();
    while (e.hasMoreElements()) addElement((AsnLinkReturnCode)e.nextElement());
  }

  public void serialize(Encoder _enc) throws FStruException
  {
    int seq_of_nr = _enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) ((AsnLinkReturnCode)e.nextElement()).serialize(_enc);
    _enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder _dec) throws FStruException
  {
    int seq_of_nr = _dec.deserializeSequenceOf();
    // The loop ends when finishedBy reports the SEQUENCE OF consumed. Zero iterations leave the
    // list unchanged, and new entries are appended after any already present.
    while (!_dec.finishedBy(seq_of_nr)) {
      AsnLinkReturnCode tmp = new AsnLinkReturnCode();
      tmp.deserialize(_dec);
      addElement(tmp);
    }
  }

  /**
   * For two entries at _indent 0, each entry starts after two spaces, a comma follows the first
   * entry's closing brace, and a newline follows the second entry before the list's closing brace.
   */
  public void print(PrintStream _os, int _indent)
  {
    _os.println("-- asn file name: AsnLinkRespSeqOf --");
    boolean nonePrinted = true;
    _os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) _os.println(',');
      nonePrinted = false;
      for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
      ((AsnLinkReturnCode)e.nextElement()).print(_os, _indent + 2);
      if (!e.hasMoreElements()) _os.println();
    }
    for (int ii = 0; ii < _indent; ii++) _os.print(' ');
    _os.print('}');
  }

  public void print(PrintStream _os)
  {
    int indent = 0;
    print(_os, indent);
  }
}
