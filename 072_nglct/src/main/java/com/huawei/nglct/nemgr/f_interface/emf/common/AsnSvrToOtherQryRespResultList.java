/*
 * A Vector of AsnSvrToOtherQryRespResultStrc elements that encodes as a sequence-of. serialize
 * writes each element in list order, and deserialize reads elements back by appending them.
 * Elements are cast to that type when they are copied, serialized or printed, so any other element
 * type fails there with ClassCastException.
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
public class AsnSvrToOtherQryRespResultList extends Vector implements FStruct
{
  public AsnSvrToOtherQryRespResultList ()
  {}

  public AsnSvrToOtherQryRespResultList (AsnSvrToOtherQryRespResultList arg)
  {
    for (Enumeration e = arg.elements (); e.hasMoreElements () ;)
      addElement ((AsnSvrToOtherQryRespResultStrc)e.nextElement ());
  }

  public void serialize (Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf ();
    for (Enumeration e = elements (); e.hasMoreElements () ;)
      ((AsnSvrToOtherQryRespResultStrc)e.nextElement ()).serialize (enc);
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf ();
    // The boolean returned by finishedBy is the loop's end test. An empty sequence-of therefore
    // adds no elements, and the list's existing contents are kept either way.
    while (!dec.finishedBy (seq_of_nr))
    {
      AsnSvrToOtherQryRespResultStrc tmp = new AsnSvrToOtherQryRespResultStrc ();
      tmp.deserialize (dec);
      addElement (tmp);
    }    // while (!dec.finishedBy (seq_of_nr))
  }

  /**
   * A comma line is printed before every element except the first, and a newline after the last
   * one. An empty list prints the header lines followed directly by the indent and "}".
   */
  public void print (PrintStream os, int indent)
  {
    os.println ("-- asn file name: AsnSvrToOtherQryRespResultList --");
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    for (Enumeration e = elements (); e.hasMoreElements () ;)
    {
      if (!nonePrinted)
        os.println (',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
      ((AsnSvrToOtherQryRespResultStrc)e.nextElement ()).print (os, indent + 2);
      if (!e.hasMoreElements ())
        os.println ();
    }    // for (Enumeration e = elements (); e.hasMoreElements () ;)

    for (int ii = 0; ii < indent; ++ii)
      os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os)
  {
    print (os, 0);
  }
}
