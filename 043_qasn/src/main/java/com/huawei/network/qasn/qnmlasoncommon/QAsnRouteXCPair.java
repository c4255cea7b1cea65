/*
 * Pairs an integer NE ID with a cross-connection list and encodes, decodes and prints them as one
 * two-member sequence. serialize and deserialize handle neID and then xcList in the same order.
 * Each opens the sequence and closes it with the handle that the opening call returned.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRouteXCPair implements FStruct {

   /**
    * Stays -1 until set; a null integer from the decoder leaves it as is.
    */
   public int neID = -1;
   public QAsnASonCrossConnectionList xcList = new QAsnASonCrossConnectionList();

   public QAsnRouteXCPair() {
   }

   /**
    * xcList is rebuilt through its own copy constructor, so the copy does not share the list
    * object with arg.
    */
   public QAsnRouteXCPair( QAsnRouteXCPair arg ) {
      this.neID = arg.neID;
      this.xcList = new QAsnASonCrossConnectionList( arg.xcList );
   }

   public void serialize(Encoder enc)
      throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger( BigInteger.valueOf( this.neID ) );
      this.xcList.serialize( enc );
      enc.finishedBy( seq_nr );
   }

   public void deserialize(Decoder dec)
         throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      // Values outside int range are cut to their low 32 bits by intValue.
      if ( null != bi )
         this.neID = bi.intValue();
      // Decodes into the xcList already held, which a new object creates empty.
      this.xcList.deserialize( dec );
      dec.finishedBy( seq_nr );
   }

   /**
    * With indent 0, the members start two spaces in and '}' sits at column 0 with no trailing
    * newline.
    */
   public void print( PrintStream os, int indent ) {
      os.println( "{ -- SEQUENCE --" );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "neID = " );
      os.print( this.neID );
      os.println( ',' );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "xcList = " );
      this.xcList.print( os, indent + 2 );
      os.println();
      for ( int ii=0; ii<indent; ii++ )
         os.print( ' ' );
      os.print( '}' );
   }

   public void print( PrintStream os ) {
      print( os, 0 );
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      print( ps );
      ps.close();
      return baos.toString();
   }

}
