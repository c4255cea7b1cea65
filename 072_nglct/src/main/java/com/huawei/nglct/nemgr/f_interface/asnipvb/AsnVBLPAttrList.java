/*
 * Stores VB LP attribute entries in a Vector and encodes them as a sequence-of of AsnVBLPAttr
 * structures. serialize writes them in list order. deserialize creates and decodes a new
 * AsnVBLPAttr for each element until the decoder signals the end of the sequence-of. print shows
 * them comma-separated inside braces. AsnVBLP owns one of these lists. All methods cast elements
 * to AsnVBLPAttr, so storing anything else causes ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// VB LP Attribute Lists
@Deprecated
public class AsnVBLPAttrList extends Vector implements FStruct
{
  public AsnVBLPAttrList()
  {
    super();  
  }
  
  /**
   * The new Vector holds the same AsnVBLPAttr objects as arg. Changing the membership of one list
   * does not affect the other, but changing an entry's fields does.
   */
  public AsnVBLPAttrList(AsnVBLPAttrList arg)
  {
    super(); // Initialize this
    
    AsnVBLPAttr element;
    
    // Shallow copy (elements are shared with arg)
    for( Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      element = (AsnVBLPAttr)e.nextElement();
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
      ((AsnVBLPAttr)e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr;
    
    seq_of_nr = dec.deserializeSequenceOf();
    
    // An empty encoded list stops before the first read, and each decoded entry is appended after
    // whatever the list already contained.
    while (dec.finishedBy(seq_of_nr) == false)
    {
      AsnVBLPAttr tmp = new AsnVBLPAttr();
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
      // Separator rule: a comma and newline go before every entry except the first, and a plain
      // newline follows the last one, so n entries produce n-1 commas.
      if( nonePrinted == false )
        os.println(',');
      nonePrinted = false;

      for( ii=0; ii < indent+2; ii++ )
        os.print(' ');
      
      ((AsnVBLPAttr)e.nextElement()).print(os, indent+2);
      
      if( e.hasMoreElements() == false )
        os.println();
    }
    
    // With no entries, only the header line and this indented closing brace are printed.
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
