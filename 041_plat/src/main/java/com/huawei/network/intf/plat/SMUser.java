/*
 * Pairs a user ID with a user name held as raw bytes, and writes or reads them as one sequence, ID
 * first, then name. The copy constructor duplicates the name bytes while sharing the immutable
 * BigInteger ID. print and toString render both fields as an indented block.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 用户信息
*/



public class SMUser implements FStruct
{
  public BigInteger userID;// 用户ID

  public byte strUserName[];// 用户名

  public SMUser()  
  {
  }
  
  public SMUser(SMUser arg)      
  {
    userID = arg.userID;
    // A null strUserName in arg throws NullPointerException here, so only fully populated objects
    // can be copied.
    strUserName = new byte[arg.strUserName.length];       
    System.arraycopy( arg.strUserName, 0, strUserName, 0, arg.strUserName.length );
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);

    enc.serializeOctetString(strUserName);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    // Fields are filled in the same order serialize wrote them; swapping either side breaks
    // round-tripping.
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeInteger();

    strUserName = dec.deserializeOctetString();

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
    o.print( "strUserName = " );
    o.print( FStruFormat.convertToString( strUserName ) );
    o.println();    
    // At indent 0 the output is "{ -- SEQUENCE --", then the userID and strUserName lines indented
    // two spaces, the first ending in a comma, then "}" with no trailing newline.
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
