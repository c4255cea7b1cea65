/*
 * Asks to change the current user's password, carrying the session identity, the old password and
 * the new one as byte strings. serialize writes the nested SessionUserID as its own sequence
 * inside this one, then the two passwords, and deserialize reads them back in that order. print
 * nests the session block two spaces deeper than this structure's fields.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class SetCurUserPwdReq implements FStruct
{
  /**
   * Created up front so deserialize can fill it in place; setting it to null makes serialize and
   * deserialize throw NullPointerException.
   */
  public SessionUserID sessionUserID = new SessionUserID();// 当前用户标识

  public byte oldPassword[];// 旧密码

  public byte newPassword[];// 新密码

  public SetCurUserPwdReq()    
  {
  }
  
  public SetCurUserPwdReq(SetCurUserPwdReq arg)      
  {
    // The copy gets its own SessionUserID and its own password arrays, so nothing is shared with
    // arg; both arrays in arg must be non-null.
    sessionUserID = new SessionUserID( arg.sessionUserID );
    oldPassword = new byte[arg.oldPassword.length];       
    System.arraycopy( arg.oldPassword, 0, oldPassword, 0, arg.oldPassword.length );
    newPassword = new byte[arg.newPassword.length];       
    System.arraycopy( arg.newPassword, 0, newPassword, 0, arg.newPassword.length );
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    int seq_nr = enc.serializeSequence();

    sessionUserID.serialize(enc);

    enc.serializeOctetString(oldPassword);

    enc.serializeOctetString(newPassword);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();

    sessionUserID.deserialize(dec);

    oldPassword = dec.deserializeOctetString();

    newPassword = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  public void print( PrintStream o, int indent ) 
  {
    o.println( "{ -- SEQUENCE --" );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "sessionUserID = " );
    // At indent 0 this prints "  sessionUserID = { -- SEQUENCE --", then the two IDs at four
    // spaces, then "  }", followed by the comma from the next line.
    sessionUserID.print( o, indent + 2 );
    o.println( ',' );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "oldPassword = " );
    o.print( FStruFormat.convertToString( oldPassword ) );
    o.println( ',' );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "newPassword = " );
    o.print( FStruFormat.convertToString( newPassword ) );
    o.println();    
    for( int ii = 0; ii < indent; ii++ )
    {
  	o.print( ' ' );
    }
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
