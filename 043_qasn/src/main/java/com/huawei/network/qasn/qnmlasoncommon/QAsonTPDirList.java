/*
 * Ordered list of QAsonTPDir records encoded as one sequence-of: serialize has each element write
 * itself in list order, and deserialize appends freshly decoded records until the decoder reports
 * the end. print shows the records comma-separated inside braces, one indent level deeper.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonTPDirList extends Vector
  implements FStruct
{
  public QAsonTPDirList()
  {
  }

  /**
   * The copy shares element objects with other rather than duplicating them; any element that is
   * not a QAsonTPDir throws ClassCastException.
   */
  public QAsonTPDirList(QAsonTPDirList other)
  {
    Enumeration elems = other.elements();
    while (elems.hasMoreElements())
      addElement((QAsonTPDir)elems.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    Enumeration elems = elements();
    while (elems.hasMoreElements()) {
      QAsonTPDir tpDir = (QAsonTPDir)elems.nextElement();
      tpDir.serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    // finishedBy is checked before each read, so an empty sequence-of yields no records, and
    // existing elements are kept ahead of the decoded ones.
    while (!dec.finishedBy(seqOfNr)) {
      QAsonTPDir tpDir = new QAsonTPDir();
      tpDir.deserialize(dec);
      addElement(tpDir);
    }
  }

  public void print(PrintStream out, int indent)
  {
    boolean nonePrinted = true;

    out.println("{ -- SEQUENCE OF --");
    Enumeration elems = elements();
    while (elems.hasMoreElements()) {
      // nonePrinted suppresses the separator before the first element, so n elements get n-1
      // commas.
      if (!nonePrinted) out.println(',');
      nonePrinted = false;
      for (int j = 0; j < indent + 2; j++) out.print(' ');
      QAsonTPDir tpDir = (QAsonTPDir)elems.nextElement();
      tpDir.print(out, indent + 2);
      if (!elems.hasMoreElements())
        out.println();
    }
    for (int j = 0; j < indent; j++) out.print(' ');
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
