/*
 * Keeps an ordered list of QAsnRPRSwitchData entries in a raw Vector and codes it as an ASN.1
 * SEQUENCE OF, writing each element's SEQUENCE in list order. Each element is cast to
 * QAsnRPRSwitchData when it is serialized or printed, so storing any other type fails with a
 * ClassCastException at that point. print indents each element's text two spaces past the list's
 * own offset.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the java representation of the ASN.1 structure QAsnRPRSwitchDataList.
 */
public class QAsnRPRSwitchDataList extends Vector
      implements FStruct
{
   public QAsnRPRSwitchDataList()
   {
   }

   /**
    * Copies only the references, so the new list holds the same QAsnRPRSwitchData objects as that
    * list.
    */
   public QAsnRPRSwitchDataList( QAsnRPRSwitchDataList that )
   {
      Enumeration elements = that.elements();
      while ( elements.hasMoreElements() )
      {
         addElement( (QAsnRPRSwitchData) elements.nextElement() );
      }
   }


   public void serialize( Encoder encoder )
         throws FStruException
   {
      int sequenceOfNr = encoder.serializeSequenceOf();
      Enumeration elements = elements();
      while ( elements.hasMoreElements() )
         ((QAsnRPRSwitchData) elements.nextElement()).serialize( encoder );
      encoder.finishedBy( sequenceOfNr );
   }


   public void deserialize( Decoder decoder )
         throws FStruException
   {
      int sequenceOfNr = decoder.deserializeSequenceOf();
      // The decoder is asked before each element whether the SEQUENCE OF is finished, so an empty
      // list yields no entries. New entries are added after any existing contents, since the
      // vector is not cleared.
      while ( !decoder.finishedBy( sequenceOfNr ) )
      {
         QAsnRPRSwitchData tmp = new QAsnRPRSwitchData();
         tmp.deserialize( decoder );
         addElement( tmp );
      }
   }


   /**
    * For one element at offset 0, prints the header, two spaces, the element's block, a newline
    * and "}". Elements after the first are preceded by a comma and newline. An empty list prints
    * just the header line and "}".
    */
   public void print( PrintStream os , int offset )
   {
      boolean nonePrinted = true;
      os.println( "{ -- SEQUENCE OF --" );
      Enumeration elements = elements();
      while ( elements.hasMoreElements() )
      {
         if ( !nonePrinted )
            os.println( ',' );
         nonePrinted = false;
         for ( int ii = 0; ii < offset + 2; ii++ )
            os.print( ' ' );
         ((QAsnRPRSwitchData) elements.nextElement()).print( os ,
                                                             offset + 2 );
         // The last element alone gets a trailing newline, which puts the closing brace on its own
         // line.
         if ( !elements.hasMoreElements() )
            os.println();
      }
      for ( int ii = 0; ii < offset; ii++ )
         os.print( ' ' );
      os.print( '}' );
   }


   public void print( PrintStream os )
   {
      print( os , 0 );
   }


   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream( baos );
      print( ps );
      ps.close();
      return baos.toString();
   }

}
