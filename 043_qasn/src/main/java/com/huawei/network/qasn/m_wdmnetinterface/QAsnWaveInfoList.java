/*
 * Holds an ordered list of QAsnWaveInfo entries in Vector storage and encodes it as an fstru
 * SEQUENCE OF. serialize writes each element in index order between a start marker and finishedBy.
 * deserialize appends decoded elements until the decoder reports the end, so it adds to whatever
 * the list already holds. Every element must be a QAsnWaveInfo, since each one is cast on the way
 * out.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWaveInfoList extends Vector implements FStruct {
  public QAsnWaveInfoList() {
    super();
  }
  
  /**
   * The new list holds the same QAsnWaveInfo objects as that, not copies, so a change to an
   * element is seen through both lists.
   */
  public QAsnWaveInfoList(QAsnWaveInfoList that) {
    super();
    Enumeration rows = that.elements();
    while(rows.hasMoreElements()) {
      addElement((QAsnWaveInfo) rows.nextElement());
    }
  }
    
  public void serialize(Encoder enc)
    throws FStruException
  {
    int start = enc.serializeSequenceOf();
    Enumeration even = super.elements();
    while(even.hasMoreElements())
      ((QAsnWaveInfo) even.nextElement()).serialize(enc);
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequenceOf();
    // finishedBy doubles as the loop test: while it reports false, one more element is decoded. An
    // empty SEQUENCE OF adds no elements.
    while(!dec.finishedBy(start)) {
      QAsnWaveInfo e = new QAsnWaveInfo();
      e.deserialize(dec);
      addElement(e);
    }
  }
  
  public void print(PrintStream out, int ind)
  {
    boolean first = true;
    out.println("{ -- SEQUENCE OF --");
    Enumeration even = super.elements();
    while(even.hasMoreElements()) {
      if (!first) out.println(',');
      first = false;
      for(int i = 0; i < ind + 2; i++)out.print(' ');
      ((QAsnWaveInfo) even.nextElement()).print(out, ind + 2);
      // A comma line separates elements, and only the last one is followed by a plain newline. An
      // empty list prints the header line followed directly by the closing brace.
      if (!even.hasMoreElements())out.println(); 
    }
    for(int i = 0; i < ind; i++)out.print(' ');
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(out);
    print(ps);
    ps.close();
    return out.toString();
  }

}
