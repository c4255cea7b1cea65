/*
 * Holds an ordered list of QAsnCPMapInfo entries and encodes it as a SEQUENCE OF, passing each
 * element to its own serialize and deserialize; print writes a heading line and then the elements,
 * comma separated.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCPMapInfoList
      extends Vector
      implements FStruct
{
  public QAsnCPMapInfoList()
  {
  }

  /**
   * Adds the source's element objects themselves, so both lists share them; an element of another
   * type makes the cast throw ClassCastException.
   */
  public QAsnCPMapInfoList(QAsnCPMapInfoList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnCPMapInfo)e.nextElement());
  }

  public void serialize(Encoder enc)
          throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
      ((QAsnCPMapInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until finishedBy signals the end, appending each decoded entry after any existing
    // ones.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnCPMapInfo tmp = new QAsnCPMapInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPMapInfoList --");
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    // A comma line goes before every element except the first, and a newline follows the last, so
    // the closing brace starts its own line.
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        ((QAsnCPMapInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
