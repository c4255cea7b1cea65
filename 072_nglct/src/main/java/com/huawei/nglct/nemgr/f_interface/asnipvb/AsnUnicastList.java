/*
 * Stores unicast table entries in a Vector and encodes them as a sequence-of of AsnUnicast
 * structures. serialize writes the entries in list order. deserialize creates a new AsnUnicast for
 * each element until the decoder reports the end, and that constructor supplies the index and port
 * objects the entry decodes into. print writes the entries inside braces, separated by commas.
 * Every method casts elements to AsnUnicast, so an entry of any other type causes
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Unicast records listed
@Deprecated
public class AsnUnicastList extends Vector implements FStruct
{
  public AsnUnicastList()
  {
    super();  
  }
  
  /**
   * Only the Vector is new: each AsnUnicast object is shared with arg, so editing an entry's
   * fields through either list changes both.
   */
  public AsnUnicastList(AsnUnicastList arg)
  {
    super(); // Initialize this
    
    AsnUnicast element;
    
    // Shallow copy (elements are shared with arg)
    for( Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      element = (AsnUnicast)e.nextElement();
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
      ((AsnUnicast)e.nextElement()).serialize(enc);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr;
    
    seq_of_nr = dec.deserializeSequenceOf();
    
    // The end is checked before each read, so zero elements leave the list as it was. Decoded
    // entries are appended and do not replace existing content.
    while (dec.finishedBy(seq_of_nr) == false)
    {
      AsnUnicast tmp = new AsnUnicast();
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
      // Separators go between entries only. For example, two entries print as entry, comma and
      // newline, then entry and newline.
      if( nonePrinted == false )
        os.println(',');
      nonePrinted = false;

      // Each entry starts at column indent+2 and receives indent+2, so its own fields land at
      // indent+4.
      for( ii=0; ii < indent+2; ii++ )
        os.print(' ');
      
      ((AsnUnicast)e.nextElement()).print(os, indent+2);
      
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
