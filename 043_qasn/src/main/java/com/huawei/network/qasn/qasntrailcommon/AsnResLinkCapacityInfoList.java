/*
 * Holds an ordered list of AsnResLinkCapacityInfo entries in Vector storage and encodes it as an
 * fstru SEQUENCE OF. serialize visits the elements in index order. deserialize decodes and appends
 * new entries until finishedBy reports the end of the enclosing element, so it adds to any
 * existing contents. print lays out each element at ind + 2.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResLinkCapacityInfoList extends Vector implements FStruct {
  public AsnResLinkCapacityInfoList() {
    super();
  }
  
  /**
   * Shallow copy: the new list refers to the same AsnResLinkCapacityInfo objects as that. An
   * element of any other type in that raises ClassCastException.
   */
  public AsnResLinkCapacityInfoList(AsnResLinkCapacityInfoList that) {
    super();
    Enumeration rows = that.elements();
    while(rows.hasMoreElements()) {
      addElement((AsnResLinkCapacityInfo) rows.nextElement());
    }
  }
    
  public void serialize(Encoder enc)
    throws FStruException
  {
    int start = enc.serializeSequenceOf();
    Enumeration even = super.elements();
    // Each element is cast to AsnResLinkCapacityInfo, so another type added through the Vector API
    // makes serialize throw ClassCastException.
    while(even.hasMoreElements())
      ((AsnResLinkCapacityInfo) even.nextElement()).serialize(enc);
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequenceOf();
    while(!dec.finishedBy(start)) {
      // Each pass needs a fresh element, because every element is kept in the list and must not be
      // overwritten by the next decode.
      AsnResLinkCapacityInfo e = new AsnResLinkCapacityInfo();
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
      ((AsnResLinkCapacityInfo) even.nextElement()).print(out, ind + 2);
      // Only the last element gets a trailing newline. For two elements the output is the header,
      // the first element, a comma line, the second element, a newline and the closing brace.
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
