/*
 * Two integers, type then mode, coded as one sequence in that fixed order. deserialize assigns the
 * first decoded integer to type and the second to mode, so changing the order on only one side
 * swaps the values. print lists both at indent+2 and closes at indent.
 */
package com.huawei.network.qasn.m_q_engineering;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLicenseModeChgRpt implements FStruct
{
    /*!license type*/
    public  int  type = -1;
    
    /*!license mode*/
    public  int  mode = -1;
    
    public QAsnLicenseModeChgRpt() 
    {
    }
    
    public QAsnLicenseModeChgRpt(QAsnLicenseModeChgRpt arg) 
    {
        type = arg.type;
    
        mode = arg.mode;
    }
    
    public void    serialize( Encoder enc )  throws FStruException 
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger (BigInteger.valueOf(type) );
        
        enc.serializeInteger (BigInteger.valueOf(mode) );
        
        enc.finishedBy( seq_nr );
    }
    
    public void    deserialize( Decoder dec )  throws FStruException 
    {
        int seq_nr = dec.deserializeSequence( );
        // Each integer is checked for null on its own, and decoding goes on to mode either way.
        // Any field left undecoded keeps -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger ( );
        if (null != bi)
        {
            type = bi.intValue();
        }
        
        BigInteger bi1 = dec.deserializeInteger ( );
        if (null != bi1)
        {
            // intValue keeps only the low 32 bits, so a decoded 2147483648 becomes -2147483648.
            mode = bi1.intValue();
        }
        
        dec.finishedBy( seq_nr );
    }
    
    public void    print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "type = " );
        
        os.print( type );
        
        // A comma follows every field but the last, which ends with a bare newline before the
        // closing brace.
        os.println(',');
        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "mode = " );
        
        os.print( mode );
        
        os.println();

        for( int ii=0; ii<indent; ++ii ) os.print( ' ' );
        os.print( '}' );
    }
    
    public void    print( PrintStream os )
    {
        print( os, 0 );
    }
    
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
    
        PrintStream ps = new PrintStream( baos );
    
        print( ps );
    
        ps.close();
    
        return baos.toString();
    }

}
