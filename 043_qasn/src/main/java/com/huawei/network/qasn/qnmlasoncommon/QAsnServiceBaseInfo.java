/*
 * Holds a service's name, memo and source-sink data as raw bytes, a BigInteger service OID, an
 * integer customer ID and an optional name-value list. It moves them through the fstru Encoder and
 * Decoder as one sequence. serialize and deserialize touch the members in the same fixed order:
 * three octet strings and two integers interleaved, then the optional list under the implicit tag
 * (2,0). print writes each member on its own indented line and turns each byte array into text
 * with FStruFormat.convertToString.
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
import net.quarania.util.FStruFormat;

public class QAsnServiceBaseInfo implements FStruct {

   /**
    * The three byte arrays and iServiceOID start null. The arrays must be set before copying, and
    * iServiceOID before printing.
    */
   public byte[] strSrvName;
   public byte[] strSrvMemo;
   public BigInteger iServiceOID;
   /**
    * Stays -1 until set; a null integer from the decoder leaves it unchanged.
    */
   public int iCustomerID = -1;
   public byte[] strSrcSnkInfo;
   public QAsnNVSList poExAttrList = null;

   public QAsnServiceBaseInfo() {
   }

   /**
    * Each byte array is copied into a new array of the same length, so changing the copy's bytes
    * leaves arg untouched. arg's three arrays must be non-null because their lengths are read.
    * iServiceOID is shared as is, since a BigInteger value cannot be changed.
    */
   public QAsnServiceBaseInfo( QAsnServiceBaseInfo arg ) {
      this.strSrvName = new byte[arg.strSrvName.length];
      System.arraycopy(arg.strSrvName, 0, this.strSrvName, 0, arg.strSrvName.length);
      this.strSrvMemo = new byte[arg.strSrvMemo.length];
      System.arraycopy(arg.strSrvMemo, 0, this.strSrvMemo, 0, arg.strSrvMemo.length);
      this.iServiceOID = arg.iServiceOID;
      this.iCustomerID = arg.iCustomerID;
      this.strSrcSnkInfo = new byte[arg.strSrcSnkInfo.length];
      System.arraycopy(arg.strSrcSnkInfo, 0, this.strSrcSnkInfo, 0, arg.strSrcSnkInfo.length);
      if ( arg.poExAttrList != null ) {
         this.poExAttrList = new QAsnNVSList( arg.poExAttrList );
      }
   }

   public void serialize(Encoder enc)
      throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString( this.strSrvName );
      enc.serializeOctetString( this.strSrvMemo );
      // iServiceOID is passed directly, while iCustomerID is first wrapped with
      // BigInteger.valueOf; both are written as integers.
      enc.serializeInteger( this.iServiceOID );
      enc.serializeInteger( BigInteger.valueOf( this.iCustomerID ) );
      enc.serializeOctetString( this.strSrcSnkInfo );
      // Written only when non-null, with the tag (2,0) that deserialize checks; the two must stay
      // identical.
      if ( this.poExAttrList != null ) {
         enc.setNextImplicit(Encoder.buildTag(2,0));
         this.poExAttrList.serialize( enc );
      }
      enc.finishedBy( seq_nr );
   }

   public void deserialize(Decoder dec)
         throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.strSrvName = dec.deserializeOctetString();
      this.strSrvMemo = dec.deserializeOctetString();
      // Stored exactly as returned, with no null check, unlike iCustomerID below.
      this.iServiceOID = dec.deserializeInteger();
      BigInteger bi = dec.deserializeInteger();
      if ( null != bi )
         this.iCustomerID = bi.intValue();
      this.strSrcSnkInfo = dec.deserializeOctetString();
      // When isNextOptional returns true, the list is skipped and poExAttrList keeps its prior
      // value, which is null on a new object.
      if ( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2,0));
         this.poExAttrList.deserialize( dec );
      }
      dec.finishedBy( seq_nr );
   }

   public void print( PrintStream os, int indent ) {
      os.println( "{ -- SEQUENCE --" );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "strSrvName = " );
      os.print( FStruFormat.convertToString( this.strSrvName ) );
      os.println( ',' );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "strSrvMemo = " );
      os.print( FStruFormat.convertToString( this.strSrvMemo ) );
      os.println( ',' );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "iServiceOID = " );
      os.print( this.iServiceOID.toString() );
      os.println( ',' );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "iCustomerID = " );
      os.print( this.iCustomerID );
      os.println( ',' );
      for ( int ii=0; ii<indent+2; ii++ )
         os.print( ' ' );
      os.print( "strSrcSnkInfo = " );
      os.print( FStruFormat.convertToString( this.strSrcSnkInfo ) );
      os.println( ',' );
      // The optional member is printed only when set, and its line ends with a newline rather than
      // a comma.
      if ( this.poExAttrList != null ) {
         for ( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
         os.print( "poExAttrList = " );
         this.poExAttrList.print( os, indent+2 );
         os.println();
      }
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
