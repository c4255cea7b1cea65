/*
 * Holds a request sequence of neID, a resource-ID list and a user ID, encoded and decoded with
 * fstru and printed as indented text. Every field is mandatory. The list sits between the two
 * integers on the wire, so serialize and deserialize must keep the order neID, resIDList, userID.
 * toString collects print's output into a string.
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

public class QAsnQueryStaticTunnelNameByFDNReq implements FStruct {

    
    /**
     * Encoded as -1 when never set; deserialize keeps the current value if the decoder yields
     * null.
     */
    public int neID = -1;
    
    /**
     * Set on construction and by the clone constructor, so the encode, decode and print paths use
     * it without a null check.
     */
    public QAsnUniResIDList resIDList = new QAsnUniResIDList();
    
    public int userID = -1;

    public QAsnQueryStaticTunnelNameByFDNReq()
    {
      /* intentionally blank */
    }

    /**
     * Clone constructor
     */
    public QAsnQueryStaticTunnelNameByFDNReq( QAsnQueryStaticTunnelNameByFDNReq arg )
    {
      neID = arg.neID;
      // A new list is built from the source's list; the two ints are copied by value.
      resIDList = new QAsnUniResIDList( arg.resIDList );
      userID = arg.userID;
    }

    public void serialize( Encoder enc ) throws FStruException
    {
      int seq_nr = enc.serializeSequence();
                 enc.serializeInteger( BigInteger.valueOf( (long)neID) );

                 // Written between the two integers; deserialize reads the list at the same
                 // position.
                 resIDList.serialize( enc );

                 enc.serializeInteger( BigInteger.valueOf( (long)userID) );
      enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException
    {
      int seq_nr = dec.deserializeSequence();
                  {
                    BigInteger bi = dec.deserializeInteger();
                    // Only the low 32 bits of the decoded integer are kept.
                    if (null != bi) { neID = (int)bi.intValue() ; }

                  }
                 // Decoding starts right after neID, so reordering either method puts the list
                 // reader on the wrong value.
                 resIDList.deserialize( dec );
                  {
                    BigInteger bi = dec.deserializeInteger();
                    if (null != bi) { userID = (int)bi.intValue() ; }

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
      os.print( "neID = " );
                  os.print( neID );
                  os.println( ',' );
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "resIDList = " );
      // The nested list prints two spaces deeper and ends at its brace, so the comma and newline
      // come from here.
      resIDList.print( os, indent+2 );
      os.println( ',' );
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( (char)' ' );
      }
      os.print( "userID = " );
                  os.print( userID );
                  // userID is the last field, so its line ends without a comma.
                  os.println();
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
      // Printing goes into an in-memory buffer; closing flushes it before the bytes are turned
      // into a string.
      print( ps );
      ps.close();
      return baos.toString();
    }
}
