/*
 * Holds one RPR node's settings as twelve fields and converts them to and from an ASN.1 SEQUENCE
 * with the fstru Encoder and Decoder. The twelve fields are eleven ints plus the nodeName byte
 * array. serialize and deserialize walk the fields in the same fixed order, so the two must be
 * changed together or decoding puts each value into the wrong field. Every int starts at -1, and
 * deserialize keeps that value whenever the decoder yields no integer for its slot. print renders
 * the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This is the java representation of the ASN.1 structure QAsnRPRNodeInfo.
 */
public class QAsnRPRNodeInfo
      implements FStruct
{

   // NE网元识别号
   public int neID = -1;

   // 槽位识别号
   public int slotID = -1;

   // 网口识别号
   public int portID = -1;

   // 节点ID
   public int nodeID = -1;

   // 节点名称
   public byte[] nodeName;

   // RPR环保护功能启用标志
   public int protocolEnabled = -1;

   // 保护命令Hold-off延迟时间
   public int holdOffTime = -1;

   // 保护命令WTR延迟时间
   public int wtrTime = -1;

   // 保护模式
   public int protectMode = -1;

   // 恢复模式
   public int restoreMode = -1;

   // 慢环时间
   public int slowTime = -1;

   // 拓扑定时器
   public int topoTimer = -1;


   public QAsnRPRNodeInfo()
   {
   }

   /**
    * Copies every int and gives nodeName its own new array, so later changes to one instance's
    * bytes do not show in the other. that.nodeName must not be null, because its length is read.
    */
   public QAsnRPRNodeInfo( QAsnRPRNodeInfo that )
   {
      this.neID = that.neID;
      this.slotID = that.slotID;
      this.portID = that.portID;
      this.nodeID = that.nodeID;
      this.nodeName = new byte[that.nodeName.length];
      System.arraycopy( that.nodeName , 0 , this.nodeName , 0 ,
            that.nodeName.length );
      this.protocolEnabled = that.protocolEnabled;
      this.holdOffTime = that.holdOffTime;
      this.wtrTime = that.wtrTime;
      this.protectMode = that.protectMode;
      this.restoreMode = that.restoreMode;
      this.slowTime = that.slowTime;
      this.topoTimer = that.topoTimer;
   }


   public void serialize( Encoder encoder )
         throws FStruException
   {
      // The number returned here opens the SEQUENCE. It is handed back to finishedBy at the end to
      // close this same sequence.
      int sequenceNr = encoder.serializeSequence();
      // BigInteger.valueOf keeps the sign, so a field still at its default goes out as the integer
      // -1 rather than being left out.
      encoder.serializeInteger( BigInteger.valueOf( this.neID ) );
      encoder.serializeInteger( BigInteger.valueOf( this.slotID ) );
      encoder.serializeInteger( BigInteger.valueOf( this.portID ) );
      encoder.serializeInteger( BigInteger.valueOf( this.nodeID ) );
      // nodeName is written as an OCTET STRING between nodeID and protocolEnabled, and deserialize
      // must read it at the same position.
      encoder.serializeOctetString( this.nodeName );
      encoder.serializeInteger( BigInteger
            .valueOf( this.protocolEnabled ) );
      encoder.serializeInteger( BigInteger.valueOf( this.holdOffTime ) );
      encoder.serializeInteger( BigInteger.valueOf( this.wtrTime ) );
      encoder.serializeInteger( BigInteger.valueOf( this.protectMode ) );
      encoder.serializeInteger( BigInteger
            .valueOf( this.restoreMode ) );
      encoder.serializeInteger( BigInteger.valueOf( this.slowTime ) );
      encoder.serializeInteger( BigInteger.valueOf( this.topoTimer ) );
      encoder.finishedBy( sequenceNr );
   }


   /**
    * Reads the fields in exactly the order serialize writes them. A field whose integer comes back
    * null keeps its current value: a fresh instance keeps -1 there, while a reused instance keeps
    * its old data.
    */
   public void deserialize( Decoder decoder )
         throws FStruException
   {
      int sequenceNr = decoder.deserializeSequence();
      // intValue keeps only the low 32 bits, so a decoded value outside int range, such as 2^32 +
      // 5, is stored as 5.
      BigInteger neID = decoder.deserializeInteger();
      if ( null != neID )
         this.neID = neID.intValue();
      BigInteger slotID = decoder.deserializeInteger();
      if ( null != slotID )
         this.slotID = slotID.intValue();
      BigInteger portID = decoder.deserializeInteger();
      if ( null != portID )
         this.portID = portID.intValue();
      BigInteger nodeID = decoder.deserializeInteger();
      if ( null != nodeID )
         this.nodeID = nodeID.intValue();
      // Unlike the integers, nodeName is replaced without a null check, so whatever the decoder
      // returns, null included, overwrites the previous array.
      this.nodeName = decoder.deserializeOctetString();
      BigInteger protocolEnabled = decoder
            .deserializeInteger();
      if ( null != protocolEnabled )
         this.protocolEnabled = protocolEnabled.intValue();
      BigInteger holdOffTime = decoder.deserializeInteger();
      if ( null != holdOffTime )
         this.holdOffTime = holdOffTime.intValue();
      BigInteger wtrTime = decoder.deserializeInteger();
      if ( null != wtrTime )
         this.wtrTime = wtrTime.intValue();
      BigInteger protectMode = decoder.deserializeInteger();
      if ( null != protectMode )
         this.protectMode = protectMode.intValue();
      BigInteger restoreMode = decoder
            .deserializeInteger();
      if ( null != restoreMode )
         this.restoreMode = restoreMode.intValue();
      BigInteger slowTime = decoder.deserializeInteger();
      if ( null != slowTime )
         this.slowTime = slowTime.intValue();
      BigInteger topoTimer = decoder.deserializeInteger();
      if ( null != topoTimer )
         this.topoTimer = topoTimer.intValue();
      // Closes the SEQUENCE opened at the start, using the same number.
      decoder.finishedBy( sequenceNr );
   }


   /**
    * Prints "{ -- SEQUENCE --" and then each field on its own line as "name = value", indented by
    * offset + 2 spaces. Every field line except topoTimer ends with a comma, and "}" follows,
    * indented by offset, with no trailing newline. The opening brace gets no indent, so the caller
    * positions it. With offset 0, an unset neID prints as "  neID = -1,".
    */
   public void print( PrintStream os , int offset )
   {
      os.println( "{ -- SEQUENCE --" );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "neID" + " = " );
      os.print( this.neID );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "slotID" + " = " );
      os.print( this.slotID );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "portID" + " = " );
      os.print( this.portID );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "nodeID" + " = " );
      os.print( this.nodeID );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "nodeName" + " = " );
      os.print( FStruFormat.convertToString( this.nodeName ) );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "protocolEnabled" + " = " );
      os.print( this.protocolEnabled );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "holdOffTime" + " = " );
      os.print( this.holdOffTime );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "wtrTime" + " = " );
      os.print( this.wtrTime );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "protectMode" + " = " );
      os.print( this.protectMode );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "restoreMode" + " = " );
      os.print( this.restoreMode );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "slowTime" + " = " );
      os.print( this.slowTime );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "topoTimer" + " = " );
      os.print( this.topoTimer );
      // Only the last field ends without a comma, so the closing brace starts on a fresh line.
      os.println();
      for ( int ii = 0; ii < offset; ii++ )
         os.print( ' ' );
      os.print( '}' );
   }


   /**
    * Same layout with no extra indent.
    */
   public void print( PrintStream os )
   {
      print( os , 0 );
   }


   /**
    * Renders the print output into memory. Closing ps flushes it before the bytes are read, and
    * baos.toString decodes them with the platform default charset, the same one PrintStream used
    * to encode them.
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
