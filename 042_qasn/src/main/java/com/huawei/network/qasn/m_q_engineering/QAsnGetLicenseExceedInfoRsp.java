/*
 * Holds an integer errCode followed by a nested QLicenseExceedInfo, both coded inside one
 * sequence. The nested object opens and closes its own sequence within this one, so the nesting
 * order must match in serialize and deserialize. print hands the nested object indent+2 so that
 * its dump lines up under "info = ".
 */
package com.huawei.network.qasn.m_q_engineering;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetLicenseExceedInfoRsp implements FStruct
{
    /*!result*/
    public  int  errCode = -1;
    
    /*!license exceed info*/
    public  QLicenseExceedInfo  info = new QLicenseExceedInfo();
    
    public QAsnGetLicenseExceedInfoRsp() 
    {
    }
    
    public QAsnGetLicenseExceedInfoRsp(QAsnGetLicenseExceedInfoRsp arg) 
    {
        errCode = arg.errCode;
    
        // Copies info through QLicenseExceedInfo's copy constructor, which copies its four ints,
        // so the two objects share no instance. A null arg.info throws NullPointerException.
        info = new QLicenseExceedInfo(arg.info);
    }
    
    public void    serialize( Encoder enc )  throws FStruException 
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger (BigInteger.valueOf(errCode) );
        
        info.serialize( enc );
        
        enc.finishedBy( seq_nr );
    }
    
    public void    deserialize( Decoder dec )  throws FStruException 
    {
        int seq_nr = dec.deserializeSequence( );
        BigInteger bi = dec.deserializeInteger ( );
        if (null != bi)
        {
            errCode = bi.intValue();
        }
        
        // info is decoded into the existing object rather than a new one. Any nested integer that
        // decodes as null therefore keeps its earlier value instead of being reset to -1.
        info.deserialize( dec );
        
        dec.finishedBy( seq_nr );
    }
    
    public void    print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "errCode = " );
        
        os.print( errCode );
        
        os.println(',');
        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "info = " );
        info.print( os, indent+2 );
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
