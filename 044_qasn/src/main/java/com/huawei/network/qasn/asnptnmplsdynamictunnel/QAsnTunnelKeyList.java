/*
 * Keeps an ordered list of QAsnTunnelKey values and encodes it as a sequence-of in which each key
 * writes its own sequence. deserialize appends one newly decoded key per element until the decoder
 * closes the sequence-of. print and toString produce the same nested format as the other lists
 * here, and every element is cast to QAsnTunnelKey along the way.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelKeyList extends Vector implements FStruct {
public QAsnTunnelKeyList()
{
}

/**
 * Shares the source's key objects instead of copying them, so changing a key through one list
 * shows in the other.
 */
public QAsnTunnelKeyList(QAsnTunnelKeyList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (QAsnTunnelKey) e.nextElement() );
    }
  }

public void serialize( Encoder enc ) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  {
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTunnelKey) e.nextElement()).serialize( enc );
    }
  }
  enc.finishedBy( seq_of_nr );
  }

public void deserialize( Decoder dec ) throws FStruException {
    // Elements are appended to whatever the list already holds; it is not cleared first.
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnTunnelKey tmp = new QAsnTunnelKey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

public void print(PrintStream os, int indent) {
  int ii;
  boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
  while (e.hasMoreElements()) {
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    for (ii=0; ii<indent+2; ii++)
      os.print(' ');
    ((QAsnTunnelKey ) e.nextElement()).print(os, indent+2);
    // Only the last element gets a bare newline; each earlier one is followed by the comma line
    // printed on the next pass.
    if (!e.hasMoreElements()) {
      os.println();
    }
  }
  for (ii=0; ii<indent; ii++)
    os.print(' ');
  os.print('}');
}

public void print(PrintStream os) {
  print(os, 0);
}

public String toString()
{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print( ps );
    ps.close();
    return baos.toString();
}
}
