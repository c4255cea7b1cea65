/*
 * Keeps an ordered list of AsnFBAttrSetRet results and converts it to and from a SEQUENCE OF, with
 * every element doing its own encoding, decoding and printing. The untyped Vector is cast to
 * AsnFBAttrSetRet on each pass, so an element of any other type fails with ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFBAttrSetRetSeqOf extends Vector implements FStruct
{

   public AsnFBAttrSetRetSeqOf()
   {
      super();
   }

   public AsnFBAttrSetRetSeqOf( AsnFBAttrSetRetSeqOf arg)
   {
      super();

      // The copy shares the result objects with arg; a null arg throws NullPointerException.
      Enumeration e0 = arg.elements();
      while ( e0.hasMoreElements() )
         addElement( (AsnFBAttrSetRet)e0.nextElement() );
   }

   public void serialize( Encoder enc) throws FStruException
   {
       int seq_of_nr = enc.serializeSequenceOf();

    for ( Enumeration e = elements(); e.hasMoreElements(); )
      ((AsnFBAttrSetRet)e.nextElement()).serialize( enc);

    enc.finishedBy(seq_of_nr);    
   }

   public void deserialize( Decoder dec) throws FStruException
   {
    int seq_of_nr = dec.deserializeSequenceOf();

    // finishedBy is checked before each element, so an empty sequence adds nothing; decoded
    // results follow any already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
          AsnFBAttrSetRet tmp = new AsnFBAttrSetRet();
          tmp.deserialize( dec);
          addElement( tmp);
    }
   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnFBAttrSetRetSeqOf --");
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --");
      for ( Enumeration e = elements(); e.hasMoreElements(); ){
         // Commas are printed only between elements, at the end of the previous element's line,
         // and the last element gets a bare newline.
         if ( nonePrinted == false) os.println( ',');
         nonePrinted = false;
         for ( int ii = 0; ii < indent+2; ++ii) os.print(' ');
         ((AsnFBAttrSetRet)e.nextElement()).print( os, indent+2);
         if ( !e.hasMoreElements()){
            os.println();
         }
      }
      int ii;
      for ( ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}');
   }

   public void print( PrintStream os)
   {
      print( os, 0);
   }

}
