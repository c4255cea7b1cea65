/*
 * Holds five integer protection settings for an RPR ring and converts them to and from an ASN.1
 * SEQUENCE with the fstru Encoder and Decoder. serialize and deserialize handle protectMode,
 * revertMode, waitTimeRevert, protectDelay and slowTime in that fixed order, and the two must stay
 * in step. Every field starts at -1, and a field keeps its value when the decoder returns no
 * integer for it. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the java representation of the ASN.1 structure QAsnRPRProtectPara.
 */
public class QAsnRPRProtectPara
      implements FStruct
{

   // 保护模式
   public int protectMode = -1;

   // 恢复模式
   public int revertMode = -1;

   // 回切等待时间
   public int waitTimeRevert = -1;

   // 保护命令Hold-off延迟
   public int protectDelay = -1;

   // 慢环时间
   public int slowTime = -1;


   public QAsnRPRProtectPara()
   {
   }

   /**
    * All five fields are ints, so this gives a fully independent copy.
    */
   public QAsnRPRProtectPara( QAsnRPRProtectPara that )
   {
      this.protectMode = that.protectMode;
      this.revertMode = that.revertMode;
      this.waitTimeRevert = that.waitTimeRevert;
      this.protectDelay = that.protectDelay;
      this.slowTime = that.slowTime;
   }


   public void serialize( Encoder encoder )
         throws FStruException
   {
      // Opens the SEQUENCE. The returned number must be passed to finishedBy once all five
      // integers are written.
      int sequenceNr = encoder.serializeSequence();
      // Fields left at -1 are encoded as the integer -1, not omitted.
      encoder.serializeInteger( BigInteger.valueOf( this.protectMode ) );
      encoder.serializeInteger( BigInteger.valueOf( this.revertMode ) );
      encoder.serializeInteger( BigInteger
            .valueOf( this.waitTimeRevert ) );
      encoder
            .serializeInteger( BigInteger.valueOf( this.protectDelay ) );
      encoder.serializeInteger( BigInteger.valueOf( this.slowTime ) );
      encoder.finishedBy( sequenceNr );
   }


   public void deserialize( Decoder decoder )
         throws FStruException
   {
      // Reads the integers in the same order serialize wrote them.
      int sequenceNr = decoder.deserializeSequence();
      BigInteger protectMode = decoder
            .deserializeInteger();
      // A null result leaves the field as it was, -1 on a fresh instance. intValue keeps only the
      // low 32 bits of larger values.
      if ( null != protectMode )
         this.protectMode = protectMode.intValue();
      BigInteger revertMode = decoder.deserializeInteger();
      if ( null != revertMode )
         this.revertMode = revertMode.intValue();
      BigInteger waitTimeRevert = decoder
            .deserializeInteger();
      if ( null != waitTimeRevert )
         this.waitTimeRevert = waitTimeRevert.intValue();
      BigInteger protectDelay = decoder
            .deserializeInteger();
      if ( null != protectDelay )
         this.protectDelay = protectDelay.intValue();
      BigInteger slowTime = decoder.deserializeInteger();
      if ( null != slowTime )
         this.slowTime = slowTime.intValue();
      // Closes the SEQUENCE with the number from deserializeSequence.
      decoder.finishedBy( sequenceNr );
   }


   /**
    * Prints a header line, then one "name = value" line per field indented by offset + 2, then "}"
    * indented by offset with no trailing newline. Commas follow every field except slowTime. The
    * header itself is not indented, so the caller places it.
    */
   public void print( PrintStream os , int offset )
   {
      os.println( "{ -- SEQUENCE --" );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "protectMode" + " = " );
      os.print( this.protectMode );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "revertMode" + " = " );
      os.print( this.revertMode );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "waitTimeRevert" + " = " );
      os.print( this.waitTimeRevert );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "protectDelay" + " = " );
      os.print( this.protectDelay );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "slowTime" + " = " );
      os.print( this.slowTime );
      os.println();
      for ( int ii = 0; ii < offset; ii++ )
         os.print( ' ' );
      os.print( '}' );
   }


   /**
    * Same output at offset 0.
    */
   public void print( PrintStream os )
   {
      print( os , 0 );
   }


   /**
    * Captures print output as a String. Closing ps flushes it first, and the bytes are decoded
    * with the platform default charset.
    */
   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream( baos );
      print( ps );
      ps.close();
      return baos.toString();
   }

}
