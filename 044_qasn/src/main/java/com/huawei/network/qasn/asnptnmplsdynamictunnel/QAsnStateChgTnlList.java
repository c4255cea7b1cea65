/*
 * Holds an ordered list of QAsnStateChgTnl records and reads, writes and prints them as a
 * sequence-of whose elements use the record's own format. Elements are cast to QAsnStateChgTnl on
 * every pass, so anything else stored in the vector makes serialize or print throw
 * ClassCastException.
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
 * 隧道状态变更信息表
 */
public class QAsnStateChgTnlList extends Vector implements FStruct {
public QAsnStateChgTnlList()
{
}

/**
 * Adds the source's element objects themselves, so both lists share the same records.
 */
public QAsnStateChgTnlList(QAsnStateChgTnlList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (QAsnStateChgTnl) e.nextElement() );
    }
  }

public void serialize( Encoder enc ) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  {
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnStateChgTnl) e.nextElement()).serialize( enc );
    }
  }
  enc.finishedBy( seq_of_nr );
  }

public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder reports the sequence-of is used up; an empty encoding yields no
    // elements, and each record is appended in stream order.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnStateChgTnl tmp = new QAsnStateChgTnl();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

/**
 * Elements are separated by a comma and newline, and a newline follows the last one. For an empty
 * list this prints only the header line, indent spaces and the closing brace.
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
    ((QAsnStateChgTnl ) e.nextElement()).print(os, indent+2);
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
