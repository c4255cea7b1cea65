/*
 * Holds a request sequence of a resource-ID list, a user ID and one optional integer, and converts
 * it to and from the fstru encoding and an indented text form. serialize and deserialize walk the
 * same order: list, user ID, then bestEffort under implicit tag (2,0) only when it is present.
 * Changing the order in one method without the other breaks decoding. toString renders through
 * print.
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

public class QAsnQueryStaticReq implements FStruct {
    
    public QAsnUniResIDList lstLspHopKey = new QAsnUniResIDList();
    public int iUserID = -1;               //用户ID
    
    // 可选参数
    public Integer bestEffort = null;

    public QAsnQueryStaticReq()
    {
      /* intentionally blank */
    }

    /**
     * Clone constructor
     */
    public QAsnQueryStaticReq( QAsnQueryStaticReq arg )
    {
      // A new list is built from the source's list, while bestEffort is shared because Integer is
      // immutable.
      lstLspHopKey = new QAsnUniResIDList( arg.lstLspHopKey );
      iUserID = arg.iUserID;
      if( arg.bestEffort != null )
      {
      	this.bestEffort = arg.bestEffort;
      }
    }

    public void serialize( Encoder enc ) throws FStruException
    {
      int seq_nr = enc.serializeSequence();
       lstLspHopKey.serialize( enc );
                 // The user ID is always written, so an unset request carries -1.
                 enc.serializeInteger( BigInteger.valueOf( (long)iUserID) );
       if (bestEffort != null)
       {
       	// Written only when non-null; the implicit tag must be set immediately before the integer
       	// it applies to.
       	enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
       	enc.serializeInteger( BigInteger.valueOf( (long) bestEffort ) );
      }
      enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
      int seq_nr = dec.deserializeSequence();
                 lstLspHopKey.deserialize( dec );
                  {
                    BigInteger bi = dec.deserializeInteger();
                    // Only the low 32 bits are kept; if the decoder returns null, iUserID keeps
                    // its prior value.
                    if (null != bi) { iUserID = (int)bi.intValue() ; }

                  }
       // bestEffort is read only when isNextOptional reports false for tag (2,0); otherwise it
       // stays as it was, which is null on a new object.
       if ( !dec.isNextOptional(
            Decoder.buildTag( 2, 0 ) ) )
      {
      	// Preset to 0 so that a null integer from the decoder still leaves the field present.
      	bestEffort = new Integer(0);
       	dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) { bestEffort = (int)bi1.intValue() ; }

      }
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
      // The nested print ends at its brace with no newline, so the comma and line break are added
      // here.
      os.println( ',' );
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "iUserID = " );
                  os.print( iUserID );
                  os.println( ',' );
      if (bestEffort != null)
      {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "bestEffort = " );
                        os.print(  bestEffort.toString()   );
                        // Being the last field it gets no comma; when bestEffort is null, the
                        // iUserID line is the last one and still ends with a comma.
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
      // Closing flushes the stream into the buffer before it is turned into a string.
      print( ps );
      ps.close();
      return baos.toString();
    }
}
