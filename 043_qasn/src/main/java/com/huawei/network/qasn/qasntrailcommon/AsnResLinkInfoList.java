/*
 * Holds an ordered list of AsnResLinkInfo entries in Vector storage and encodes it as an fstru
 * SEQUENCE OF. serialize writes the elements in index order inside one start-marker and finishedBy
 * pair. deserialize appends a newly decoded AsnResLinkInfo for each element until finishedBy
 * reports the end, so decoding into a non-empty list keeps the earlier entries in front. print and
 * toString render each element at a deeper indent.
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

public class AsnResLinkInfoList extends Vector implements FStruct {
  public AsnResLinkInfoList() {
    super();
  }
  
  /**
   * The copy shares the AsnResLinkInfo objects of that rather than cloning them.
   */
  public AsnResLinkInfoList(AsnResLinkInfoList that) {
    super();
    Enumeration rows = that.elements();
    while(rows.hasMoreElements()) {
      addElement((AsnResLinkInfo) rows.nextElement());
    }
  }
    
  public void serialize(Encoder enc)
    throws FStruException
  {
    int start = enc.serializeSequenceOf();
    Enumeration even = super.elements();
    while(even.hasMoreElements())
      ((AsnResLinkInfo) even.nextElement()).serialize(enc);
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequenceOf();
    // The loop stops as soon as finishedBy reports the SEQUENCE OF consumed, so an empty encoded
    // list adds nothing.
    while(!dec.finishedBy(start)) {
      AsnResLinkInfo e = new AsnResLinkInfo();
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
      ((AsnResLinkInfo) even.nextElement()).print(out, ind + 2);
      // Only the final element is followed by a plain newline; each earlier one is closed by the
      // comma line printed before the next.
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
