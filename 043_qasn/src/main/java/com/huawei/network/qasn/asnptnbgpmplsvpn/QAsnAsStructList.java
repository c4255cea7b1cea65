/*
 * Keeps a list of QAsnAsStruct records and encodes it as one SEQUENCE OF, with each element
 * writing and reading its own bytes and text. The list is a raw Vector, so any object of another
 * type added to it makes serialize and print throw ClassCastException at the cast.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnAsStruct
 */
public class QAsnAsStructList extends Vector implements FStruct
{
  public QAsnAsStructList() {}

  public QAsnAsStructList(QAsnAsStructList arg)
  {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      // The element object itself is added and no new one is built, so both lists share the same
      // records and see each other's edits to them.
      addElement( (QAsnAsStruct) ((QAsnAsStruct) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnAsStruct) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Elements are read one after another until finishedBy reports the end of the SEQUENCE OF, and
    // each decoded one is appended after whatever the list already held.
    while(! dec.finishedBy(seq_of_nr))
    {
      QAsnAsStruct tmp = new QAsnAsStruct();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * An empty list prints only the header line and the closing brace; otherwise a comma ends each
   * element's brace line except the last, which gets a plain newline.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements();)
    {
      if(!nonePrinted) os.println(',');
      nonePrinted = false;
      for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
      ((QAsnAsStruct) e.nextElement()).print(os, indent+2);
      if(!e.hasMoreElements())
      {
        os.println();
      }
    }
    for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
    os.print('}');
    return;
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
