/*
 * Holds a request sequence of neID, a user ID and a list of strings, encoded and decoded with
 * fstru and printed as indented text. All three fields are written every time, with no optional
 * parts. serialize writes neID, userID and nameList in that order, and deserialize reads them back
 * in that same order, each call moving the decoder forward. toString captures print's output.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryStaticTunnelFDNByNameReq implements FStruct {
    /**
     * -1 is encoded when the field is never set; deserialize leaves it unchanged if the decoder
     * yields null.
     */
    public int neID = -1;
    public int userID = -1;
    /**
     * Set on construction and by the clone constructor, so serialize, deserialize and print use it
     * without a null check.
     */
    public QAsnStrList nameList = new QAsnStrList(); 

    public QAsnQueryStaticTunnelFDNByNameReq()
    {
      /* intentionally blank */
    }

    /**
     * Clone constructor
     */
    public QAsnQueryStaticTunnelFDNByNameReq( QAsnQueryStaticTunnelFDNByNameReq arg )
    {
      neID = arg.neID;
      userID = arg.userID;
      // A new list is built from the source's list instead of sharing the reference.
      nameList = new QAsnStrList( arg.nameList );
    }

    public void serialize( Encoder enc ) throws FStruException
    {
      // The returned number must reach finishedBy once all three fields are written.
      int seq_nr = enc.serializeSequence();
                 enc.serializeInteger( BigInteger.valueOf( (long)neID) );

                 enc.serializeInteger( BigInteger.valueOf( (long)userID) );
                 nameList.serialize( enc );
      enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
      int seq_nr = dec.deserializeSequence();
                  {
                    BigInteger bi = dec.deserializeInteger();
                    // intValue keeps only the low 32 bits, so an out-of-range encoded value wraps.
                    if (null != bi) { neID = (int)bi.intValue() ; }

                  }
                  {
                    BigInteger bi = dec.deserializeInteger();
                    if (null != bi) { userID = (int)bi.intValue() ; }

                  }
                 // The list decodes itself from the current position, so it must come after both
                 // integers, just as in serialize.
                 nameList.deserialize( dec );
      dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
      os.println( "{ -- SEQUENCE --" );

      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "neID = " );
                  os.print( neID );
                  os.println( ',' );
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "userID = " );
                  os.print( userID );
                  os.println( ',' );
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "nameList = " );
      nameList.print( os, indent+2 );
      // The last field gets a line break but no comma.
      os.println();
      for( int ii = 0 ; ii < indent ; ii++ )
      {
        os.print( (char)' ' );
      }
      // The brace goes at the caller's indent and gets no newline, so an enclosing print adds its
      // own separator.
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
      print( ps );
      ps.close();
      return baos.toString();
    }
}
