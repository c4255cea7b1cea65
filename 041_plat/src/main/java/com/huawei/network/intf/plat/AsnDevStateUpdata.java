/*
 * Carries an octet string, resDN, and an integer, iState. It encodes them in that order as one
 * sequence and decodes them in the same order, with a copy constructor and an indented text dump.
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

public class AsnDevStateUpdata implements FStruct {

     public byte[] resDN;
     public BigInteger iState;

     public AsnDevStateUpdata() {
     }
     /**
      * resDN is copied into a new array and must be non-null in arg. iState is shared, which
      * BigInteger's immutability allows.
      */
     public AsnDevStateUpdata(AsnDevStateUpdata arg) {
          this.resDN = new byte[arg.resDN.length];
          System.arraycopy(arg.resDN, 0, this.resDN, 0, arg.resDN.length);
          this.iState = arg.iState;
     }
     public void serialize ( Encoder enc )
            throws FStruException {
          // The string precedes the integer, and deserialize depends on this order.
          int seq_nr = enc.serializeSequence();
          enc.serializeOctetString(resDN);
          enc.serializeInteger(iState);
          enc.finishedBy(seq_nr);
     }
     public void deserialize ( Decoder dec )
            throws FStruException {
          int seq_nr = dec.deserializeSequence();
          this.resDN = dec.deserializeOctetString();
          this.iState = dec.deserializeInteger();
          dec.finishedBy(seq_nr);
     }
     /**
      * iState must be non-null because its toString is called. The closing brace is printed at
      * indent with no newline, leaving the line break to the caller.
      */
     public void print ( PrintStream os, int indent ) {
          os.println( "{ -- SEQUENCE --" ); //$NON-NLS-1$
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "resDN = " ); //$NON-NLS-1$
          os.print(FStruFormat.convertToString(resDN));
          os.println( ',' );
          for ( int ii = 0; ii < indent + 2; ++ii ) {
               os.print( ' ' );
          }
          os.print( "iState = " ); //$NON-NLS-1$
          os.print(this.iState.toString());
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
      * Runs print at indent 0 into a byte buffer, closing the stream to flush it before returning
      * the text.
      */
     public String toString () {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintStream ps = new PrintStream(baos);
          this.print(ps);
          ps.close();
          return baos.toString();
     }
}
