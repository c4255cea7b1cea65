/*
 * Holds primitive int values in a Trove int list and writes them as a SEQUENCE OF INTEGER, one
 * serializeInteger call per value in index order. deserialize reads integers back until the
 * decoder reports the sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEvtIDList extends TIntArrayList implements FStruct
{

   public AsnEvtIDList()
   {
      super();
   }

   public AsnEvtIDList( AsnEvtIDList arg)
   {
      super();
      // A null arg yields an empty list instead of an exception.
      for ( int i = 0, j = arg == null ? 0 : arg.size(); i < j; ++i)
         add( arg.get(i));
   }

   public void serialize( Encoder enc) throws FStruException
   {
    int seq_of_nr = enc.serializeSequenceOf();

    for ( int k = 0, j = size(); k < j; ++k)
      enc.serializeInteger( get(k));

    enc.finishedBy(seq_of_nr);    
   }

   public void deserialize( Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();

    // Values are appended after any already present, so decoding into a filled list keeps the old
    // values in front.
    while (!dec.finishedBy(seq_of_nr)) {
          int tmp = dec.deserializeIntegerAsInt();
          add( tmp);
    }

   }

   public void print( PrintStream os, int indent)
   {
      os.println( "-- asn file name: AsnEvtIDList --");
      boolean nonePrinted = true;

      os.println( "{ -- SEQUENCE OF --");
      for ( int i = 0, j = size(); i < j; ++i){
         if ( nonePrinted == false) os.println( ',');
         nonePrinted = false;
         int ii;
         for ( ii = 0; ii < indent+2; ++ii) os.print(' ');
         os.print( get(i));
         // For values 5 and 7 at indent 0 the body prints "  5," then "  7" and a newline; an
         // empty list goes straight from the opening line to "}".
         if ( i == size() - 1){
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
