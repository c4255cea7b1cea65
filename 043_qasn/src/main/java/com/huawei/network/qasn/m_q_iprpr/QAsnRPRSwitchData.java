/*
 * Holds one RPR port's protection and switching state as nine fields and converts them to and from
 * an ASN.1 SEQUENCE through the fstru Encoder and Decoder. The nine fields are eight ints plus the
 * protectCountTime byte array. serialize and deserialize move the fields in one fixed order, with
 * protectCountTime as an OCTET STRING between protectNum and switchCommand, so both methods must
 * be edited together. Ints default to -1 and keep their value when the decoder yields none. print
 * lays the fields out as indented text, which toString turns into a String.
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
 * This is the java representation of the ASN.1 structure QAsnRPRSwitchData.
 */
public class QAsnRPRSwitchData
      implements FStruct
{

   // NE网元识别号
   public int neID = -1;

   // 槽位识别号
   public int slotID = -1;

   // 网口识别号
   public int portID = -1;

   // 单板网口保护状态
   public int protectState = -1;

   // 单板网口倒换状态
   public int switchState = -1;

   // 网口倒换位置
   public int switchPosition = -1;

   // 单板网口倒换次数
   public int protectNum = -1;

   // 保护时间累计
   public byte[] protectCountTime;

   // 单板网口当前倒换指令
   public int switchCommand = -1;


   public QAsnRPRSwitchData()
   {
   }

   /**
    * Copies the eight ints and allocates a fresh protectCountTime array, so the two instances
    * never share bytes. that.protectCountTime must not be null, since its length is read.
    */
   public QAsnRPRSwitchData( QAsnRPRSwitchData that )
   {
      this.neID = that.neID;
      this.slotID = that.slotID;
      this.portID = that.portID;
      this.protectState = that.protectState;
      this.switchState = that.switchState;
      this.switchPosition = that.switchPosition;
      this.protectNum = that.protectNum;
      this.protectCountTime = new byte[that.protectCountTime.length];
      System.arraycopy( that.protectCountTime , 0 ,
            this.protectCountTime , 0 ,
            that.protectCountTime.length );
      this.switchCommand = that.switchCommand;
   }


   public void serialize( Encoder encoder )
         throws FStruException
   {
      // The number from serializeSequence is returned to finishedBy to close this SEQUENCE after
      // the last field.
      int sequenceNr = encoder.serializeSequence();
      // BigInteger.valueOf keeps the sign, so a default field is sent as -1.
      encoder.serializeInteger( BigInteger.valueOf( this.neID ) );
      encoder.serializeInteger( BigInteger.valueOf( this.slotID ) );
      encoder.serializeInteger( BigInteger.valueOf( this.portID ) );
      encoder
            .serializeInteger( BigInteger.valueOf( this.protectState ) );
      encoder
            .serializeInteger( BigInteger.valueOf( this.switchState ) );
      encoder.serializeInteger( BigInteger
            .valueOf( this.switchPosition ) );
      encoder.serializeInteger( BigInteger.valueOf( this.protectNum ) );
      // protectCountTime goes out as raw bytes, and deserialize expects it in exactly this
      // position.
      encoder.serializeOctetString( this.protectCountTime );
      encoder.serializeInteger( BigInteger.valueOf( this.switchCommand ) );
      encoder.finishedBy( sequenceNr );
   }


   /**
    * Reads the fields in serialize's order. Each int is assigned only when the decoder returns a
    * non-null BigInteger, so missing values leave the current field untouched.
    */
   public void deserialize( Decoder decoder )
         throws FStruException
   {
      int sequenceNr = decoder.deserializeSequence();
      BigInteger neID = decoder.deserializeInteger();
      if ( null != neID )
         this.neID = neID.intValue();
      BigInteger slotID = decoder.deserializeInteger();
      if ( null != slotID )
         this.slotID = slotID.intValue();
      BigInteger portID = decoder.deserializeInteger();
      if ( null != portID )
         this.portID = portID.intValue();
      // intValue drops bits above 32, so a value such as 2^32 + 7 is stored as 7.
      BigInteger protectState = decoder
            .deserializeInteger();
      if ( null != protectState )
         this.protectState = protectState.intValue();
      BigInteger switchState = decoder
            .deserializeInteger();
      if ( null != switchState )
         this.switchState = switchState.intValue();
      BigInteger switchPosition = decoder
            .deserializeInteger();
      if ( null != switchPosition )
         this.switchPosition = switchPosition.intValue();
      BigInteger protectNum = decoder.deserializeInteger();
      if ( null != protectNum )
         this.protectNum = protectNum.intValue();
      // Assigned without a null check, so a null from the decoder replaces any previous array.
      this.protectCountTime = decoder.deserializeOctetString();
      BigInteger switchCommand = decoder
            .deserializeInteger();
      if ( null != switchCommand )
         this.switchCommand = switchCommand.intValue();
      // Closes the SEQUENCE opened by deserializeSequence.
      decoder.finishedBy( sequenceNr );
   }


   /**
    * Prints "{ -- SEQUENCE --", then one "name = value" line per field indented by offset + 2,
    * with commas on all lines but switchCommand, then "}" indented by offset and no trailing
    * newline. The header carries no indent of its own, so callers put the spacing before it.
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
      os.print( "protectState" + " = " );
      os.print( this.protectState );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "switchState" + " = " );
      os.print( this.switchState );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "switchPosition" + " = " );
      os.print( this.switchPosition );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "protectNum" + " = " );
      os.print( this.protectNum );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "protectCountTime" + " = " );
      os.print( FStruFormat.convertToString( this.protectCountTime ) );
      os.println( ',' );
      for ( int ii = 0; ii < offset + 2; ii++ )
         os.print( ' ' );
      os.print( "switchCommand" + " = " );
      os.print( this.switchCommand );
      // No comma after the last field, only the newline before the closing brace.
      os.println();
      for ( int ii = 0; ii < offset; ii++ )
         os.print( ' ' );
      os.print( '}' );
   }


   /**
    * Same layout at offset 0.
    */
   public void print( PrintStream os )
   {
      print( os , 0 );
   }


   /**
    * Renders print output into a String. Closing ps flushes it, and both encoding and decoding use
    * the platform default charset.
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
