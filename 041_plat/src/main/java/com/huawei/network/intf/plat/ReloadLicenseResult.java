/*
 * Holds the outcome of reloading a license, a product name as bytes and an integer result code,
 * and encodes or decodes it as one sequence. serialize and deserialize handle the fields in the
 * same order, product then result, so data written by one reads back through the other. print
 * renders an indented block, and toString captures that block in memory as a String using the
 * platform default charset.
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

/** 重新下载License的结果
*/



public class ReloadLicenseResult implements FStruct
{
  public byte product[];// 所涉及的license名称
  
  public BigInteger result;// 结果代码，成功还是失败

  public ReloadLicenseResult()  
  {
  }
  
  public ReloadLicenseResult(ReloadLicenseResult arg)      
  {
    // The product bytes go into a fresh array, so the copy and arg never share it; arg.product
    // must be non-null or this line throws NullPointerException.
    product = new byte[arg.product.length];       
    System.arraycopy( arg.product, 0, product, 0, arg.product.length );
    result = arg.result;
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    // The number returned here is handed to finishedBy after the last field, pairing the start of
    // the sequence with its end.
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(product);

    enc.serializeInteger(result);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();

    product = dec.deserializeOctetString();

    result = dec.deserializeInteger();

    dec.finishedBy(seq_nr);
  }

  public void print( PrintStream o, int indent ) 
  {
    o.println( "{ -- SEQUENCE --" );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "product = " );
    o.print( FStruFormat.convertToString( product ) );
    o.println( ',' );    
    for( int ii = 0; ii < indent + 2; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( "result = " );
    o.print( result.toString() );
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
