/*
 * Pairs two integers, lDevCsn then lCsn, and converts them to and from one encoded sequence, with
 * a copy constructor and an indented text dump.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDevSerialNoStrc implements FStruct {

     public BigInteger lDevCsn;
     public BigInteger lCsn;

     public AsnDevSerialNoStrc() {
     }
     /**
      * Sharing the BigInteger references is enough because BigInteger is immutable.
      */
     public AsnDevSerialNoStrc(AsnDevSerialNoStrc arg) {
          this.lDevCsn = arg.lDevCsn;
          this.lCsn = arg.lCsn;
     }
     public void serialize ( Encoder enc )
            throws FStruException {
          // deserialize reads the two integers back in this same order, so swapping them here
          // would swap the decoded values.
          int seq_nr = enc.serializeSequence();
          enc.serializeInteger(lDevCsn);
          enc.serializeInteger(lCsn);
          enc.finishedBy(seq_nr);
     }
     public void deserialize ( Decoder dec )
            throws FStruException {
          int seq_nr = dec.deserializeSequence();
          this.lDevCsn = dec.deserializeInteger();
          this.lCsn = dec.deserializeInteger();
          dec.finishedBy(seq_nr);
     }
     /**
      * Both values are printed with toString and must be non-null. With indent 0, lDevCsn 5 and
      * lCsn 7, the output is "{ -- SEQUENCE --", "  lDevCsn = 5,", "  lCsn = 7", then "}" with no
      * trailing newline.
      */
     public void print ( PrintStream os, int indent ) {
          os.println( "{ -- SEQUENCE --" ); //$NON-NLS-1$
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "lDevCsn = " ); //$NON-NLS-1$
          os.print(this.lDevCsn.toString());
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "lCsn = " ); //$NON-NLS-1$
          os.print(this.lCsn.toString());
          os.println( );
          for ( int ii = 0; ii < indent; ++ii ) {
               os.print( ' ' );
          }
          os.print( '}' );
     }
     public void print ( PrintStream os ) {
          print( os, 0 );
     }
     public String toString () {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          this.print(ps);
          ps.close();
          return baos.toString();
     }
}
