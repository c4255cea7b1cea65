/*
 * Stores unicast index structures in a Vector and encodes them as a sequence-of. serialize writes
 * each element in list order between the open and close calls. deserialize keeps decoding new
 * elements until the decoder reports that the sequence-of is finished. print lists the elements,
 * separated by commas, inside braces. The raw Vector accepts any object, but every method here
 * casts elements to AsnUnicastIndex, so an element of another type makes serialize or print throw
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnUnicastIndex;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Unicast indexs listed
@Deprecated
public class AsnUnicastIndexList extends Vector implements FStruct
{
  public AsnUnicastIndexList()
  {
    super();  
  }
  
  /**
   * The copy is a separate Vector, so adding or removing entries leaves arg unchanged, while a
   * change to an element shows in both lists.
   */
  public AsnUnicastIndexList(AsnUnicastIndexList arg)
  {
    super(); // Initialize this
    
    AsnUnicastIndex element;
    
    // Shallow copy (elements are shared with arg)
    for( Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      element = (AsnUnicastIndex)e.nextElement();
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
      ((AsnUnicastIndex)e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr;
    
    seq_of_nr = dec.deserializeSequenceOf();
    
    // The finished check runs before each element, so an empty sequence-of adds nothing. Decoded
    // elements go after any already present, because the list is not cleared first.
    while (dec.finishedBy(seq_of_nr) == false)
    {
      AsnUnicastIndex tmp = new AsnUnicastIndex();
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
      // A comma ends the previous element's line only once another element follows. For example,
      // three elements get a comma after the first two and a bare newline after the third.
      if( nonePrinted == false )
        os.println(',');
      nonePrinted = false;

      for( ii=0; ii < indent+2; ii++ )
        os.print(' ');
      
      ((AsnUnicastIndex)e.nextElement()).print(os, indent+2);
      
      if( e.hasMoreElements() == false )
        os.println();
    }
    
    // An empty list prints the header line and then the closing brace, indented by indent spaces,
    // with nothing between.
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
