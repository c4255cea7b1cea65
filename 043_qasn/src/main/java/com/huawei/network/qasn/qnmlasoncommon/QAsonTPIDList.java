/*
 * Ordered list of QAsonTPID records encoded as a single sequence-of: serialize has each element
 * write itself in order between serializeSequenceOf and finishedBy, and deserialize decodes new
 * records until the decoder reports the sequence-of done. print renders the records
 * comma-separated inside braces.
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

public class QAsonTPIDList extends Vector
  implements FStruct
{
  public QAsonTPIDList()
  {
  }

  /**
   * The copy holds the same record objects as other, so edits to a record show through both lists;
   * non-QAsonTPID elements fail the cast.
   */
  public QAsonTPIDList(QAsonTPIDList other)
  {
    Enumeration elems = other.elements();
    while (elems.hasMoreElements())
      addElement((QAsonTPID)elems.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    Enumeration elems = elements();
    while (elems.hasMoreElements()) {
      QAsonTPID tpId = (QAsonTPID)elems.nextElement();
      tpId.serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    // Tested before each read, so an empty sequence-of adds nothing; decoded records follow any
    // already in the list.
    while (!dec.finishedBy(seqOfNr)) {
      QAsonTPID tpId = new QAsonTPID();
      tpId.deserialize(dec);
      addElement(tpId);
    }
  }

  public void print(PrintStream out, int indent)
  {
    boolean nonePrinted = true;

    out.println("{ -- SEQUENCE OF --");
    Enumeration elems = elements();
    while (elems.hasMoreElements()) {
      if (!nonePrinted) out.println(',');
      nonePrinted = false;
      for (int j = 0; j < indent + 2; j++) out.print(' ');
      QAsonTPID tpId = (QAsonTPID)elems.nextElement();
      tpId.print(out, indent + 2);
      // Only the last element gets a newline here; earlier ones receive theirs from the comma
      // printed on the next pass.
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
