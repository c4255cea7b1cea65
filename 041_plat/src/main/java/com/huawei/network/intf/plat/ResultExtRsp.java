/*
 * Carries a login user ID, a result code and an optional list of parameter entries, and encodes or
 * decodes them as one sequence. The two integers are always written and read first. The list is
 * written only when paraList is non-null and is tagged with the tag built from (2, 0), the same
 * tag deserialize looks for, so both sides must change together. print and toString give a
 * readable nested view and hand the list to its own print.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class ResultExtRsp implements FStruct
{
  public BigInteger loginUserID;

  public BigInteger result;

  /**
   * Null means the list is absent: serialize writes nothing for it and print omits its line.
   */
  public ResultExtRspSeqOf paraList = null;

  public ResultExtRsp() 
  {
  }
  
  public ResultExtRsp(ResultExtRsp arg)      
  {
    loginUserID = arg.loginUserID;
    result = arg.result;
    if(arg.paraList != null)    
    {

      // The list gets its own Vector, but ResultExtRspSeqOf's copy constructor adds the same
      // AsnPara objects, so entries stay shared with arg.
      paraList = new ResultExtRspSeqOf( arg.paraList );
    }
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(loginUserID);

    enc.serializeInteger(result);

    if( paraList != null )    
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      paraList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();

    loginUserID = dec.deserializeInteger();

    result = dec.deserializeInteger();

    // When isNextOptional reports false for this tag, the list is decoded into a new object.
    // Otherwise paraList keeps its prior value, which is null only on a freshly built object.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )   
    {

      paraList = new ResultExtRspSeqOf();
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      paraList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print( PrintStream o, int indent ) 
  {
    o.println( "{ -- SEQUENCE --" );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "loginUserID = " );
    o.print( loginUserID.toString() );
    o.println( ',' );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "result = " );
    o.print( result.toString() );
    o.println( ',' );    
    if( paraList != null )    
    {
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "paraList = " );
      paraList.print( o, indent + 2 );
      o.println();    
    }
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
