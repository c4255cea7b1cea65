/*
 * Carries a result code and a byte-string message describing it, encoded as a sequence with result
 * first and message second in both serialize and deserialize. print shows the two fields in an
 * indented block, and toString returns that block as text.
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

public class SMResultRsp implements FStruct
{
  public BigInteger result;

  public byte message[];// 结果描述

  public SMResultRsp() 
  {
  }
  
  public SMResultRsp(SMResultRsp arg)      
  {
    result = arg.result;
    // The message is copied into a new array, so later changes to either object's bytes do not
    // reach the other; arg.message must not be null.
    message = new byte[arg.message.length];       
    System.arraycopy( arg.message, 0, message, 0, arg.message.length );
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(result);

    enc.serializeOctetString(message);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();

    result = dec.deserializeInteger();

    message = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  public void print( PrintStream o, int indent ) 
  {
    o.println( "{ -- SEQUENCE --" );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "result = " );
    // result must be set before printing, because toString on a null BigInteger throws
    // NullPointerException.
    o.print( result.toString() );
    o.println( ',' );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "message = " );
    o.print( FStruFormat.convertToString( message ) );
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
