/*
 * Holds an ordered list of AsnTopoObjAttrTab records and encodes it as a sequence-of. serialize
 * writes each element through its own serialize. deserialize appends decoded elements until
 * finishedBy reports the end. print renders the elements separated by commas.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLinkTabSeqOf
  extends Vector
  implements FStruct
{
  public AsnLinkTabSeqOf() {}
  
  /**
   * Copies references only: the new list holds the same element objects as arg. An element of any
   * other type makes the cast throw ClassCastException.
   */
  public AsnLinkTabSeqOf(AsnLinkTabSeqOf arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnTopoObjAttrTab)(AsnTopoObjAttrTab)e.nextElement());
    }
  }
  
  public void serialize(Encoder _enc)
    throws FStruException
  {
    int seq_of_nr = _enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnTopoObjAttrTab)(AsnTopoObjAttrTab)e.nextElement()).serialize(_enc);
    }
    _enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder _enc)
    throws FStruException
  {
    int seq_of_nr = _enc.deserializeSequenceOf();
    // finishedBy serves as the loop test. Elements are appended to whatever the list already
    // holds, so decode into an empty list.
    while (!_enc.finishedBy(seq_of_nr))
    {
      AsnTopoObjAttrTab tmp = new AsnTopoObjAttrTab();
      tmp.deserialize(_enc);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream _ps, int indent)
  {
    boolean nonePrinted = true;
    int ii = 0;
    _ps.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // A comma goes before every element except the first. With two elements, the first is
      // printed and hasMoreElements is true, so the loop continues; the next pass prints ',' and a
      // newline, then the second element, then a final newline. An empty list prints only the
      // header and '}'.
      if (!nonePrinted) {
        _ps.println(',');
      }
      nonePrinted = false;
      
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      ((AsnTopoObjAttrTab)(AsnTopoObjAttrTab)e.nextElement()).print(_ps, indent + 2);
      if (e.hasMoreElements()) {
        continue;
      }
      _ps.println();
    }
    ii = 0;
    for (; ii < indent; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print('}');
  }
  
  public void print(PrintStream _ps)
  {
    print(_ps, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
