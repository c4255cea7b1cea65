/*
 * Identifies a session by a user ID and a session ID, both integers, encoded as a two-field
 * sequence in that order. It is also embedded in other structures such as SetCurUserPwdReq, whose
 * print passes a larger indent so this block nests under the parent's field.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 用户信息
*/



public class SessionUserID implements FStruct
{
  public BigInteger userID;// 用户ID

  public BigInteger sessionID;// 会话ID

  public SessionUserID()  
  {
  }
  
  public SessionUserID(SessionUserID arg)      
  {
    // Both fields are BigInteger, which is immutable, so sharing the references still gives an
    // independent copy.
    userID = arg.userID;
    sessionID = arg.sessionID;
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);

    enc.serializeInteger(sessionID);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeInteger();

    sessionID = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print( PrintStream o, int indent ) 
  {
    o.println( "{ -- SEQUENCE --" );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "userID = " );
    o.print( userID.toString() );
    o.println( ',' );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "sessionID = " );
    o.print( sessionID.toString() );
    o.println();    
    for( int ii = 0; ii < indent; ii++ )
    {
  	o.print( ' ' );
    }
    // No newline follows the closing brace, so a caller can append "," or end the line itself.
    o.print( '}' );
  }

  public void print( PrintStream o ) 
  {
    print( o, 0 );
  }

  public String toString() 
  {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return( baos.toString() );
  }
}
