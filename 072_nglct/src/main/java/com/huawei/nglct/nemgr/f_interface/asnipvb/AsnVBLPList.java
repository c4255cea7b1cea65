/*
 * Stores VB LP records in a Vector and encodes them as a sequence-of of AsnVBLP structures, each
 * of which carries its own attribute list. serialize writes the records in list order. deserialize
 * builds a new AsnVBLP per element until the decoder reports the end. print nests each record two
 * columns deeper. The request and response messages each hold one of these lists. Every method
 * casts elements to AsnVBLP, so any other element type causes ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// VB LP Information Lists
@Deprecated
public class AsnVBLPList extends Vector implements FStruct
{
  public AsnVBLPList()
  {
    super();  
  }
  
  /**
   * This is a one-level copy: the AsnVBLP records, and through them their attribute entries, are
   * shared with arg, and only the outer Vector is new.
   */
  public AsnVBLPList(AsnVBLPList arg)
  {
    super(); // Initialize this
    
    AsnVBLP element;
    
    // Shallow copy (elements are shared with arg)
    for( Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      element = (AsnVBLP)e.nextElement();
      addElement(element);
    }
  }
  
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr;
    
    seq_of_nr = enc.serializeSequenceOf();
    
    // Serialize all elements
    
    for( Enumeration e = this.elements(); e.hasMoreElements();)
    {
      ((AsnVBLP)e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr;
    
    seq_of_nr = dec.deserializeSequenceOf();
    
    // The end is tested before every read, so an empty sequence-of leaves the list untouched.
    // Records are appended, not substituted.
    while (dec.finishedBy(seq_of_nr) == false)
    {
      AsnVBLP tmp = new AsnVBLP();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    int ii;
    boolean nonePrinted = true;
    
    os.println("{ -- SEQUENCE OF --");
    
    //  Print all elements
    
    for( Enumeration e = this.elements(); e.hasMoreElements();)
    {
      if( nonePrinted == false )
        os.println(',');
      nonePrinted = false;

      // Each record starts at column indent+2 and receives indent+2; the nested attribute list
      // inside it then prints its entries at indent+6.
      for( ii=0; ii < indent+2; ii++ )
        os.print(' ');
      
      ((AsnVBLP)e.nextElement()).print(os, indent+2);
      
      if( e.hasMoreElements() == false )
        os.println();
    }
    
    for( ii=0; ii<indent; ii++ )
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
