/*
 * Holds a request made of an integer user ID, a list of LSP IDs and an optional name-value list,
 * and converts it to and from encoded form through the fstru Encoder and Decoder. serialize writes
 * the members inside one sequence in a fixed order, and deserialize reads them back in that same
 * order, so the two methods must change together. The optional list is written only when non-null,
 * under an implicit tag built from (2,0). It is read back only when isNextOptional returns false
 * for that tag. print and toString render the same structure as indented text.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLspAlmReq implements FStruct {

   /**
    * Stays -1 until set or decoded; a null integer from the decoder leaves it unchanged.
    */
   public int userID = -1;
   public QAsonOtnLspIDList lspIDList = new QAsonOtnLspIDList();
   public QAsnNVSList extInfoList = null;

   public QAsnQueryLspAlmReq() {
   }

   /**
    * The copy gets its own lspIDList and, when arg has one, its own extInfoList through their copy
    * constructors; a null extInfoList stays null.
    */
   public QAsnQueryLspAlmReq( QAsnQueryLspAlmReq arg ) {
      this.userID = arg.userID;
      this.lspIDList = new QAsonOtnLspIDList( arg.lspIDList );
      if ( arg.extInfoList != null ) {
         this.extInfoList = new QAsnNVSList( arg.extInfoList );
      }
   }

   public void serialize(Encoder enc)
      throws FStruException {
      // The handle returned here is handed back to finishedBy after the last member, closing the
      // sequence it opened.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger( BigInteger.valueOf( this.userID ) );
      this.lspIDList.serialize( enc );
      if ( this.extInfoList != null ) {
         // Uses the same tag (2,0) that deserialize checks and sets; the two must stay identical.
         enc.setNextImplicit(Encoder.buildTag(2,0));
         this.extInfoList.serialize( enc );
      }
      enc.finishedBy( seq_nr );
   }

   public void deserialize(Decoder dec)
         throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      // intValue keeps only the low 32 bits, so 4294967297 (2^32+1) would become 1.
      if ( null != bi )
         this.userID = bi.intValue();
      this.lspIDList.deserialize( dec );
      // When isNextOptional returns true, the list is not read and extInfoList keeps its prior
      // value, which is null on a new object.
      if ( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
         this.extInfoList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2,0));
         this.extInfoList.deserialize( dec );
      }
      dec.finishedBy( seq_nr );
   }

   /**
    * Writes a header line, one line per member indented by indent+2 and the closing brace at
    * indent, with no newline after it so the caller decides what follows.
    */
   public void print( PrintStream os, int indent ) {
      os.println( "{ -- SEQUENCE --" );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "userID = " );
      os.print( this.userID );
      os.println( ',' );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "lspIDList = " );
      this.lspIDList.print( os, indent + 2 );
      os.println( ',' );
      if ( this.extInfoList != null ) {
         for ( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
         os.print( "extInfoList = " );
         this.extInfoList.print( os, indent+2 );
         os.println();
      }
      for ( int ii=0; ii<indent; ii++ )
         os.print( ' ' );
      os.print( '}' );
   }

   public void print( PrintStream os ) {
      print( os, 0 );
   }

   /**
    * Renders print output into memory; closing the PrintStream flushes it before the bytes become
    * a String in the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      print( ps );
      ps.close();
      return baos.toString();
   }

}
