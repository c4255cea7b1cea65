/*
 * Records the processing result for one object as an object ID and a result code, both integers,
 * encoded as a sequence with the ID first. The copy constructor shares the immutable BigInteger
 * values. print lays the two fields out in an indented block, and toString captures it as a
 * String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class SingleResult implements FStruct
{
  public BigInteger iObjID;// 对象identify

  public BigInteger iResult;// 处理结果

  public SingleResult()  
  {
  }
  
  public SingleResult(SingleResult arg)      
  {
    iObjID = arg.iObjID;
    iResult = arg.iResult;
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(iObjID);

    enc.serializeInteger(iResult);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    // The reads mirror serialize exactly, ID then result, and finishedBy receives the number this
    // call returned.
    int seq_nr = dec.deserializeSequence();

    iObjID = dec.deserializeInteger();

    iResult = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print( PrintStream o, int indent ) 
  {
    o.println( "{ -- SEQUENCE --" );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "iObjID = " );
    // Both fields must be set before printing, since toString on a null field throws
    // NullPointerException.
    o.print( iObjID.toString() );
    o.println( ',' );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "iResult = " );
    o.print( iResult.toString() );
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
