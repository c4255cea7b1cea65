/*
 * Ordered list of QAsnTunnelByPassLink entries, written as a sequence-of in which each element
 * encodes itself. On read it is rebuilt by decoding fresh entries until the sequence-of is closed.
 * Every element is cast to QAsnTunnelByPassLink when serialized or printed, so the vector must
 * hold only that type.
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

/**
 * 隧道bypass链表
 */
public class QAsnTunnelByPassLinkList extends Vector implements FStruct {
public QAsnTunnelByPassLinkList()
{
}

/**
 * The new list holds the very same entry objects as the source, not copies.
 */
public QAsnTunnelByPassLinkList(QAsnTunnelByPassLinkList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (QAsnTunnelByPassLink) e.nextElement() );
    }
  }

/**
 * serializeSequenceOf and finishedBy are called even when the list is empty.
 */
public void serialize( Encoder enc ) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  {
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTunnelByPassLink) e.nextElement()).serialize( enc );
    }
  }
  enc.finishedBy( seq_of_nr );
  }

public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy returns true once the sequence-of is used up; until then a new entry is created,
    // decoded and appended for each element.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnTunnelByPassLink tmp = new QAsnTunnelByPassLink();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

/**
 * For two entries at indent 0 this prints the header line, two spaces and the first entry, a comma
 * and newline, two spaces and the second entry, a newline, then the closing brace.
 */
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
    ((QAsnTunnelByPassLink ) e.nextElement()).print(os, indent+2);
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
