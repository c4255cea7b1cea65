/*
 * Holds a request sequence of a resource-ID list, a user ID, an optional task-flag byte array and
 * an optional integer, and converts it to and from the fstru encoding and an indented text form.
 * The two optionals travel under implicit tags (2,0) for the octet string and (2,1) for the
 * integer, and each is written only when non-null. Decoding reads the same sequence back field by
 * field, so the two methods must keep one order. print writes the fields, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTnlRunStatusFromNEReq implements FStruct {
    
    /**
     * Set on construction and by the clone constructor, so serialize and print use it without a
     * null check.
     */
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();   //隧道ID
    
    /**
     * Always written, even when left at -1.
     */
    public int iUserID = -1;               //用户ID
    
    /**
     * Null means absent and skips both encoding and printing.
     */
    public byte[] strTaskFlag = null;      //任务标识
    
    /**
     * Null means absent; when set, it is encoded under tag (2,1).
     */
    public Integer bestEffort = null;

    public QAsnQueryTnlRunStatusFromNEReq()
    {
      /* intentionally blank */
    }

    /**
     * Clone constructor
     */
    public QAsnQueryTnlRunStatusFromNEReq( QAsnQueryTnlRunStatusFromNEReq arg )
    {
      // A new list is built from the source's list instead of reusing the reference.
      lstTunnelKey = new QAsnUniResIDList( arg.lstTunnelKey );
      iUserID = arg.iUserID;
      if( arg.strTaskFlag != null )
      {
      	// The array is copied element by element into a new array, so the clone does not alias the
      	// source's bytes.
      	this.strTaskFlag = new byte[arg.strTaskFlag.length];
      	System.arraycopy( arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length );
      }
      if( arg.bestEffort != null )
      {
      	this.bestEffort = arg.bestEffort;
      }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
      // The number returned here closes this sequence in finishedBy.
      int seq_nr = enc.serializeSequence();
       lstTunnelKey.serialize( enc );
                 enc.serializeInteger( BigInteger.valueOf( (long)iUserID) );
       if (strTaskFlag != null)
       {
       	// The tag is set immediately before the octet string so that it applies to that write. For
       	// example, with strTaskFlag null and bestEffort 0, only the integer under (2,1) follows
       	// the user ID.
       	enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
          enc.serializeOctetString( strTaskFlag );
      }
       if (bestEffort != null)
       {
       	enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
       	enc.serializeInteger( BigInteger.valueOf( (long) bestEffort ) );
      }
      enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
      int seq_nr = dec.deserializeSequence();
                 lstTunnelKey.deserialize( dec );
                  {
                    BigInteger bi = dec.deserializeInteger();
                    // intValue drops all but the low 32 bits; a null result keeps the previous
                    // iUserID.
                    if (null != bi) { iUserID = (int)bi.intValue() ; }

                  }
       // Read only when isNextOptional reports false for (2,0); otherwise strTaskFlag keeps its
       // prior value, which is null on a new object.
       if ( !dec.isNextOptional(
            Decoder.buildTag( 2, 0 ) ) )
      {
       	dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
          strTaskFlag =  dec.deserializeOctetString();
  
            
      }
       if ( !dec.isNextOptional(
            Decoder.buildTag( 2, 1 ) ) )
      {
      	// Preset to 0 so that a present field stays non-null even if the decoder returns a null
      	// integer.
      	bestEffort = new Integer(0);
       	dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) { bestEffort = (int)bi1.intValue() ; }

      }
      // Must pair with the sequence number obtained at the start of this method.
      dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
      os.println( "{ -- SEQUENCE --" );

      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "lstTunnelKey = " );
      lstTunnelKey.print( os, indent+2 );
      os.println( ',' );
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "iUserID = " );
                  os.print( iUserID );
                  os.println( ',' );
      if (strTaskFlag != null)
      {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "strTaskFlag = " );
            // The bytes are rendered through FStruFormat.convertToString.
            os.print( FStruFormat.convertToString( strTaskFlag ) );
                        os.println( ',' );
      }
      if (bestEffort != null)
      {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "bestEffort = " );
                        os.print(  bestEffort.toString()   );
                        // The final field gets only a newline; an absent bestEffort leaves the
                        // previous line ending in a comma.
                        os.println();
      }
      for( int ii = 0 ; ii < indent ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( (char)'}' );
    }

    public void print( PrintStream os )
    {
      print( os, 0 );
    }

    public String toString()
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      // Closing flushes the print stream so the buffer holds all the output before it is read.
      print( ps );
      ps.close();
      return baos.toString();
    }
}
