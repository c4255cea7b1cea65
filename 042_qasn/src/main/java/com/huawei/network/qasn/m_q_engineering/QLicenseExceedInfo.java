/*
 * Four integers, type, state, remnantDays and mode, coded in that order as one sequence, with a
 * copy constructor, an indented dump and a toString built on that dump.
 * QAsnGetLicenseExceedInfoRsp nests it after its errCode and copies it through the copy
 * constructor. Each field starts at -1 and keeps that value until it is assigned or decoded.
 */
package com.huawei.network.qasn.m_q_engineering;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QLicenseExceedInfo implements FStruct
{
    /*!license type*/
    public  int  type = -1;
    
    /*!state*/
    public  int  state = -1;
    
    /*!remaining days*/
    public  int  remnantDays = -1;
    
    /*!license mode*/
    public  int  mode = -1;
    
    public QLicenseExceedInfo() 
    {
    }
    
    /**
     * All four fields are primitives, so the copy shares nothing with arg.
     */
    public QLicenseExceedInfo(QLicenseExceedInfo arg) 
    {
        type = arg.type;
    
        state = arg.state;
    
        remnantDays = arg.remnantDays;
    
        mode = arg.mode;
    }
    
    public void    serialize( Encoder enc )  throws FStruException 
    {
        // deserialize assigns the decoded integers by position, so this write order must match its
        // read order exactly.
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger (BigInteger.valueOf(type) );
        
        enc.serializeInteger (BigInteger.valueOf(state) );
        
        enc.serializeInteger (BigInteger.valueOf(remnantDays) );
        
        enc.serializeInteger (BigInteger.valueOf(mode) );
        
        enc.finishedBy( seq_nr );
    }
    
    public void    deserialize( Decoder dec )  throws FStruException 
    {
        int seq_nr = dec.deserializeSequence( );
        // The four reads are independent: a null result skips only that one assignment. A
        // remnantDays of 4294967326 decodes as 30 because intValue keeps the low 32 bits.
        BigInteger bi = dec.deserializeInteger ( );
        if (null != bi)
        {
            type = bi.intValue();
        }
        
        BigInteger bi1 = dec.deserializeInteger ( );
        if (null != bi1)
        {
            state = bi1.intValue();
        }
        
        BigInteger bi2 = dec.deserializeInteger ( );
        if (null != bi2)
        {
            remnantDays = bi2.intValue();
        }
        
        BigInteger bi3 = dec.deserializeInteger ( );
        if (null != bi3)
        {
            mode = bi3.intValue();
        }
        
        dec.finishedBy( seq_nr );
    }
    
    public void    print( PrintStream os, int indent )
    {
        // At indent 2, as inside the response's dump, each field line starts with four spaces and
        // the closing brace with two. A comma follows every field except mode.
        os.println("{ -- SEQUENCE --");

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "type = " );
        
        os.print( type );
        
        os.println(',');
        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "state = " );
        
        os.print( state );
        
        os.println(',');
        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "remnantDays = " );
        
        os.print( remnantDays );
        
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
