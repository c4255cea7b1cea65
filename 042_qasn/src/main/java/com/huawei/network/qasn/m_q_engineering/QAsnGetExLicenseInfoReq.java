/*
 * Pairs an integer userID with a nested string list and codes them as one sequence: the integer
 * first, then the list's own encoding inside the same sequence. The copy constructor builds a new
 * QAsnStrList from arg's list, so the copy does not hold arg's list object.
 */
package com.huawei.network.qasn.m_q_engineering;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetExLicenseInfoReq implements FStruct
{
    /*!user id*/
    public  int  userID = -1;
    
    /*!name list*/
    public  QAsnStrList  nameList = new QAsnStrList();
    
    public QAsnGetExLicenseInfoReq() 
    {
    }
    
    public QAsnGetExLicenseInfoReq(QAsnGetExLicenseInfoReq arg) 
    {
        userID = arg.userID;
    
        nameList = new QAsnStrList(arg.nameList);
    }
    
    public void    serialize( Encoder enc )  throws FStruException 
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger (BigInteger.valueOf(userID) );
        
        nameList.serialize( enc );
        
        enc.finishedBy( seq_nr );
    }
    
    public void    deserialize( Decoder dec )  throws FStruException 
    {
        int seq_nr = dec.deserializeSequence( );
        // If no integer is decoded, userID keeps its current value, which is -1 on a fresh object.
        // A value beyond the int range is cut to its low 32 bits by intValue, so 4294967297
        // becomes 1.
        BigInteger bi = dec.deserializeInteger ( );
        if (null != bi)
        {
            userID = bi.intValue();
        }
        
        nameList.deserialize( dec );
        
        dec.finishedBy( seq_nr );
    }
    
    public void    print( PrintStream os, int indent )
    {
        os.println("{ -- SEQUENCE --");

        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "userID = " );
        
        os.print( userID );
        
        os.println(',');
        for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
        os.print( "nameList = " );
        // The nested list gets indent+2 so that its field lines and closing brace line up under
        // "nameList = ". At indent 0 its closing brace sits two spaces in.
        nameList.print( os, indent+2 );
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
