/*
 * A growable list of AsnLinkProperty that encodes as a SEQUENCE OF. Each element's own SEQUENCE is
 * written in list order, and on reading, elements are decoded until the decoder reports that the
 * outer sequence is finished.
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
public class AsnLinkPropertyList extends Vector implements FStruct {

  public AsnLinkPropertyList()
  { }

  /**
   * Shallow copy: the same AsnLinkProperty objects are added, so changes to an element show in
   * both lists. An element of any other type fails the cast with ClassCastException.
   */
  public AsnLinkPropertyList(AsnLinkPropertyList _arg)
  {
    Enumeration e = _arg.elements();
    while (e.hasMoreElements()) addElement((AsnLinkProperty)e.nextElement());
  }

  public void serialize(Encoder _enc) throws FStruException
  {
    int seq_of_nr = _enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) ((AsnLinkProperty)e.nextElement()).serialize(_enc);
    _enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder _dec) throws FStruException
  {
    int seq_of_nr = _dec.deserializeSequenceOf();
    // finishedBy serves as the loop test here. Each pass builds a fresh element so its optional
    // fields start at null or -1, and an empty SEQUENCE OF adds nothing.
    while (!_dec.finishedBy(seq_of_nr)) {
      AsnLinkProperty tmp = new AsnLinkProperty();
      tmp.deserialize(_dec);
      addElement(tmp);
    }
  }

  /**
   * Entries are separated by a comma placed right after each entry's closing brace, and the last
   * entry is followed by a newline. An empty list prints only the header and the two braces.
   */
  public void print(PrintStream _os, int _indent)
  {
    _os.println("-- asn file name: AsnLinkPropertyList --");
    boolean nonePrinted = true;
    _os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) _os.println(',');
      nonePrinted = false;
      for (int ii=0; ii < _indent + 2; ii++) _os.print(' ');
      ((AsnLinkProperty)e.nextElement()).print(_os, _indent + 2);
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
