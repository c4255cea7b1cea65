/*
 * Wraps a single integer, type, as a one-field sequence. serialize writes it between opening the
 * sequence and finishedBy, deserialize reads it back inside the same kind of frame, and print and
 * toString give a brace-delimited dump.
 */
package com.huawei.network.qasn.m_q_engineering;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetLicenseExceedInfoReq implements FStruct
{
    /*!license type*/
    public  int  type = -1;
    
    public QAsnGetLicenseExceedInfoReq() 
    {
    }
    
    public QAsnGetLicenseExceedInfoReq(QAsnGetLicenseExceedInfoReq arg) 
    {
        type = arg.type;
    
    }
    
    public void    serialize( Encoder enc )  throws FStruException 
    {
        int seq_nr = enc.serializeSequence( );
        // BigInteger.valueOf keeps the sign, so a type that was never set is encoded as -1.
        enc.serializeInteger (BigInteger.valueOf(type) );
        
        enc.finishedBy( seq_nr );
    }
    
    public void    deserialize( Decoder dec )  throws FStruException 
    {
        int seq_nr = dec.deserializeSequence( );
        // If no integer is decoded, type keeps its current value. A value beyond the int range is
        // cut by intValue to its low 32 bits, so 4294967298 becomes 2.
        BigInteger bi = dec.deserializeInteger ( );
        if (null != bi)
        {
            type = bi.intValue();
        }
        
        dec.finishedBy( seq_nr );
    }
    
    public void    print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "type = " );
        
        os.print( type );
        
        // The only field has no trailing comma; the line ends with a bare newline before the
        // closing brace.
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
