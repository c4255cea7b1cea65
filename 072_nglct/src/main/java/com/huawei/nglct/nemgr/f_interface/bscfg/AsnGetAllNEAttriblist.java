/*
 * Stores AsnGetOneNEAttribEx items in a raw Vector and writes or reads them as one SEQUENCE OF
 * through the FStruct encoder and decoder, with a text dump for debugging. serialize opens the
 * sequence, writes each element in Vector order and closes it with the number it was given.
 * deserialize appends decoded elements until the decoder reports that sequence finished, and it
 * never clears the Vector, so any existing contents stay in front.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnGetOneNEAttribEx;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAllNEAttriblist extends Vector
  implements FStruct
{
  public AsnGetAllNEAttriblist()
  {
  }

  public AsnGetAllNEAttriblist(final AsnGetAllNEAttriblist arg)
  {
    // Shallow copy: the same element objects are added, so a change to one element shows in both
    // lists. An element of any other type makes the cast throw ClassCastException.
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement(((AsnGetOneNEAttribEx)e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration ii = elements(); ii.hasMoreElements(); ) {
      ((AsnGetOneNEAttribEx)ii.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    for (; !(dec.finishedBy(seq_of_nr)); ) {
      AsnGetOneNEAttribEx tmp = new AsnGetOneNEAttribEx();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnGetAllNEAttriblist --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration ii = elements(); ii.hasMoreElements(); ) {
      // A comma line goes before every element but the first, and a newline goes after the last.
      // With two elements the output is the opening line, element one, a comma, element two, a
      // newline, then the indented closing brace. An empty list prints only the opening line and
      // the brace.
      if (!(nonePrinted))
        os.println(',');
      nonePrinted = false;
      for (int i = 0; i < indent + 2; ++i) os.print(' ');
      ((AsnGetOneNEAttribEx)ii.nextElement()).print(os, indent + 2);
      if (!(ii.hasMoreElements()))
        os.println();
    }
    for (int i = 0; i < indent; ++i) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
