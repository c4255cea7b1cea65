/*
 * Keeps AsnEmsIfCreateDevReq records in a Vector and converts the list to and from an encoded
 * sequence-of, with each element encoding itself in turn. deserialize keeps reading elements until
 * the decoder reports that the sequence-of is finished, appending each one to the list.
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

public class AsnDeviceInfoList extends Vector implements FStruct {
     public AsnDeviceInfoList() {
     }

     /**
      * The copy adds the same element references as arg, so both lists share their records. Every
      * element must be an AsnEmsIfCreateDevReq, or the cast throws ClassCastException.
      */
     public AsnDeviceInfoList(AsnDeviceInfoList arg) {
          Enumeration e = arg.elements();
          while ( e.hasMoreElements()) {
               addElement((AsnEmsIfCreateDevReq)e.nextElement());
          }
     }

     public void serialize( Encoder enc ) throws FStruException {
          // Elements are written in Vector order, so decoding yields them in the same order.
          int seq_of_nr = enc.serializeSequenceOf();
          Enumeration e = elements();
          while ( e.hasMoreElements()) {
               ( (AsnEmsIfCreateDevReq)e.nextElement()).serialize( enc );
          }
          enc.finishedBy( seq_of_nr );
     }

     public void deserialize( Decoder dec ) throws FStruException {
          int seq_of_nr = dec.deserializeSequenceOf();
          // finishedBy is tested before each element, so an empty sequence-of adds nothing.
          // Decoded elements are appended after any already present in the list.
          while ( !dec.finishedBy( seq_of_nr )) {
                AsnEmsIfCreateDevReq tmp = new AsnEmsIfCreateDevReq();
                tmp.deserialize( dec );
                addElement( tmp );
          }
     }

     /**
      * nonePrinted puts a comma before every element except the first. After the last element a
      * newline is printed instead, then the closing brace at indent. An empty list prints only the
      * header and then "}" on the next line.
      */
     public void print( PrintStream os, int indent ) {
          boolean nonePrinted = true;
          os.println( "{ -- SEQUENCE OF --" ); //$NON-NLS-1$
          Enumeration e = elements();
          while ( e.hasMoreElements()) {
                if ( !nonePrinted ) {
                     os.println( ',' );
                }
                nonePrinted = false;
                for ( int ii = 0; ii < indent + 2; ++ii ) {
                     os.print( ' ' );
                }
                (( AsnEmsIfCreateDevReq)e.nextElement()).print( os, indent + 2 );
                if(!e.hasMoreElements())
                     os.println( );
          }
          for ( int ii = 0; ii < indent; ++ii ) {
                os.print( ' ' );
          }
          os.print( '}' );
     }

     public void print( PrintStream os ) {
          print( os, 0 );
     }

     public String toString() {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream( baos );
          this.print( ps );
          ps.close();
          return baos.toString();
     }
}
