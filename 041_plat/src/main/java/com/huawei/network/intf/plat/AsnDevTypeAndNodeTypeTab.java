/*
 * Holds three integer members and one octet string in the fixed order iDevTypeID, iDevVersionID,
 * strNodeTypeID, iDevSeriesID, and converts them to and from one encoded sequence. serialize,
 * deserialize and print all walk that same order. A new member therefore has to go in at the same
 * position in all three methods and in the copy constructor.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDevTypeAndNodeTypeTab implements FStruct {

     public BigInteger iDevTypeID;
     public BigInteger iDevVersionID;
     public byte[] strNodeTypeID;
     public BigInteger iDevSeriesID;

     public AsnDevTypeAndNodeTypeTab() {
     }
     /**
      * The three BigInteger values are shared, which immutability permits. Only strNodeTypeID is
      * copied into a fresh array, and it must be non-null in arg.
      */
     public AsnDevTypeAndNodeTypeTab(AsnDevTypeAndNodeTypeTab arg) {
          this.iDevTypeID = arg.iDevTypeID;
          this.iDevVersionID = arg.iDevVersionID;
          strNodeTypeID = new byte[arg.strNodeTypeID.length];
          System.arraycopy(arg.strNodeTypeID, 0, this.strNodeTypeID, 0, arg.strNodeTypeID.length);
          this.iDevSeriesID = arg.iDevSeriesID;
     }
     public void serialize ( Encoder enc )
            throws FStruException {
          int seq_nr = enc.serializeSequence();
          enc.serializeInteger(iDevTypeID);
          enc.serializeInteger(iDevVersionID);
          // The octet string sits between the second and third integers. deserialize expects it
          // there, so moving it on one side only misaligns every later member.
          enc.serializeOctetString(strNodeTypeID);
          enc.serializeInteger(iDevSeriesID);
          enc.finishedBy(seq_nr);
     }
     public void deserialize ( Decoder dec )
            throws FStruException {
          int seq_nr = dec.deserializeSequence();
          this.iDevTypeID = dec.deserializeInteger();
          this.iDevVersionID = dec.deserializeInteger();
          this.strNodeTypeID = dec.deserializeOctetString();
          this.iDevSeriesID = dec.deserializeInteger();
          dec.finishedBy(seq_nr);
     }
     /**
      * The three integers are printed through toString and must be non-null. With indent 4, each
      * member line starts with six spaces and the closing brace with four, with no newline after
      * the brace.
      */
     public void print ( PrintStream os, int indent ) {
          os.println( "{ -- SEQUENCE --" ); //$NON-NLS-1$
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "iDevTypeID = " ); //$NON-NLS-1$
          os.print(this.iDevTypeID.toString());
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "iDevVersionID = " ); //$NON-NLS-1$
          os.print(this.iDevVersionID.toString());
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "strNodeTypeID = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(strNodeTypeID));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "iDevSeriesID = " ); //$NON-NLS-1$
          os.print(this.iDevSeriesID.toString());
          os.println( );
          for ( int ii = 0; ii < indent; ++ii ) {
               os.print( ' ' );
          }
          os.print( '}' );
     }
     public void print ( PrintStream os ) {
          print( os, 0 );
     }
     /**
      * Produces print's indent-0 dump as a String by printing into a byte buffer and closing the
      * stream before reading it.
      */
     public String toString () {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          this.print(ps);
          ps.close();
          return baos.toString();
     }
}
