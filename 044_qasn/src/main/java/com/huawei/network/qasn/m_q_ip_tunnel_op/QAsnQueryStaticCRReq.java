/*
 * Holds a request sequence of a resource-ID list, a user ID and three optional integers, and
 * converts it to and from the fstru encoding and an indented text form. serialize writes the list,
 * then the user ID, then each non-null optional under its own implicit tag, in the order (2,0),
 * (2,1), (2,2). deserialize reads the fields back in exactly that order, so any change to one
 * method must be made in the other. toString captures print's output as a string.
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

public class QAsnQueryStaticCRReq implements FStruct {
    
    /**
     * Set on construction and by the clone constructor, so serialize and print call it without a
     * null check; setting it to null makes both throw NullPointerException.
     */
    public QAsnUniResIDList lstLspHopKey = new QAsnUniResIDList();   //CR
    /**
     * Starts at -1 and is always encoded, even when never set; deserialize keeps the current value
     * if the decoder yields null.
     */
    public int iUserID = -1;               //用户ID
    
    // 可选参数
    public Integer bestEffort = null;
    /**
     * Null means absent: each of the three optionals is encoded and printed only when non-null.
     */
    public Integer isQueryBandWidth = null; //是否需要查询带宽
    public Integer isQueryLspRunningStatus = null; //是否需要查询LSP运营态

    public QAsnQueryStaticCRReq()
    {
      /* intentionally blank */
    }

    /**
     * Clone constructor
     */
    public QAsnQueryStaticCRReq( QAsnQueryStaticCRReq arg )
    {
      // Builds a new list from the source's list instead of sharing the reference; the Integer
      // fields below can be shared because Integer is immutable.
      lstLspHopKey = new QAsnUniResIDList( arg.lstLspHopKey );
      iUserID = arg.iUserID;
      if( arg.bestEffort != null )
      {
      	this.bestEffort = arg.bestEffort;
      }
      if( arg.isQueryBandWidth != null )
      {
      	this.isQueryBandWidth = arg.isQueryBandWidth;
      }
      if( arg.isQueryLspRunningStatus != null )
      {
      	this.isQueryLspRunningStatus = arg.isQueryLspRunningStatus;
      }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
      // The number returned here must be passed to finishedBy after the last field so the encoder
      // closes this sequence.
      int seq_nr = enc.serializeSequence();
       lstLspHopKey.serialize( enc );
                 // The int is widened to long before BigInteger.valueOf, so the default -1 is
                 // encoded as -1.
                 enc.serializeInteger( BigInteger.valueOf( (long)iUserID) );
       if (bestEffort != null)
       {
       	// The implicit tag is set right before the write it applies to. For example, with
       	// bestEffort null and isQueryBandWidth 1, only the integer 1 under tag (2,1) is written.
       	enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
       	enc.serializeInteger( BigInteger.valueOf( (long) bestEffort ) );
      }
       if (isQueryBandWidth != null)
       {
       	enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
       	enc.serializeInteger( BigInteger.valueOf( (long) isQueryBandWidth ) );
      }
       if (isQueryLspRunningStatus != null)
       {
       	enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
       	enc.serializeInteger( BigInteger.valueOf( (long) isQueryLspRunningStatus ) );
      }
      enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
      int seq_nr = dec.deserializeSequence();
                 lstLspHopKey.deserialize( dec );
                  {
                    BigInteger bi = dec.deserializeInteger();
                    // intValue keeps only the low 32 bits, so an encoded value outside int range
                    // wraps; a null result leaves iUserID unchanged.
                    if (null != bi) { iUserID = (int)bi.intValue() ; }

                  }
       // The field is read only when isNextOptional reports false for this tag; otherwise it keeps
       // its current value, which is null on a freshly built object.
       if ( !dec.isNextOptional(
            Decoder.buildTag( 2, 0 ) ) )
      {
      	// Preset to 0 so that a null integer from the decoder still leaves the field marked
      	// present rather than null.
      	bestEffort = new Integer(0);
       	dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) { bestEffort = (int)bi1.intValue() ; }

      }
       if ( !dec.isNextOptional(
            Decoder.buildTag( 2, 1 ) ) )
      {
      	isQueryBandWidth = new Integer(0);
       	dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) { isQueryBandWidth = (int)bi1.intValue() ; }

      }
       if ( !dec.isNextOptional(
            Decoder.buildTag( 2, 2 ) ) )
      {
      	isQueryLspRunningStatus = new Integer(0);
       	dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) { isQueryLspRunningStatus = (int)bi1.intValue() ; }

      }
      // Closes the sequence opened at the top, using the same number.
      dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
      os.println( "{ -- SEQUENCE --" );

      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "lstLspHopKey = " );
      lstLspHopKey.print( os, indent+2 );
      // The nested list's print stops at its closing brace without a newline, so the separator and
      // line break come from here.
      os.println( ',' );
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "iUserID = " );
                  os.print( iUserID );
                  os.println( ',' );
      // Each line's trailing comma is fixed per field, not chosen by which later optionals are
      // present.
      if (bestEffort != null)
      {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "bestEffort = " );
                        os.print(  bestEffort.toString()   );
                        os.println( ',' );
      }
      if (isQueryBandWidth != null)
      {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "isQueryBandWidth = " );
                        os.print(  isQueryBandWidth.toString()   );
                        os.println( ',' );
      }
      if (isQueryLspRunningStatus != null)
      {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "isQueryLspRunningStatus = " );
                        os.print(  isQueryLspRunningStatus.toString()   );
                        os.println();
      }
      // The closing brace returns to the caller's indent and gets no newline, matching how this
      // method prints its own nested list.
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
      // close flushes the PrintStream into the buffer before it is read; baos.toString decodes the
      // bytes with the platform default charset.
      print( ps );
      ps.close();
      return baos.toString();
    }
}
