/*
 * Holds an ordered list of AsnVplsVsiBase records and writes or reads it as one SEQUENCE OF, with
 * each record coding its own fields in list order. print nests each record two spaces deeper, and
 * toString returns that printed text.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnVplsVsiBaseList extends Vector  implements FStruct {
  public AsnVplsVsiBaseList () {
  }
  
  /**
   * This copy shares the record objects with arg rather than duplicating them, so an edit to a
   * record through either list shows in both.
   */
  public AsnVplsVsiBaseList (AsnVplsVsiBaseList arg) {
    Enumeration e = arg.elements();
    
    while (e.hasMoreElements()) {
       addElement((AsnVplsVsiBase)( (AsnVplsVsiBase)e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    
    while (e.hasMoreElements()) {
      ((AsnVplsVsiBase)(AsnVplsVsiBase)e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    while (!dec.finishedBy(seq_of_nr)) {
      // A fresh record is needed for each element because AsnVplsVsiBase decodes its enumeration
      // fields into objects that its constructor allocates.
      AsnVplsVsiBase tmp = new AsnVplsVsiBase();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent) {
    boolean noneprinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    
    while (e.hasMoreElements()) {
      if (!noneprinted)
        os.println(',');
      noneprinted = false;
      for (int _ii = 0; _ii < indent + 2; _ii++)
        os.print(' ');
      ((AsnVplsVsiBase)(AsnVplsVsiBase)e.nextElement()).print(os, indent +2);
      // For two records at indent 0, the output is the header line, two spaces, record one, ",\n",
      // two spaces, record two, a newline, then "}". An empty list prints only the header line and
      // "}".
      if (!e.hasMoreElements())
        os.println();
    }
    
    for (int _ii = 0; _ii < indent; _ii++)
      os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
