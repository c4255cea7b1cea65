/*
 * Encodes, decodes and prints a request to modify PWE3 protection groups: a user ID, an optional
 * task flag and a list of protection-group changes. serialize writes the user ID, then the flag
 * only if it is non-null, then the list, all in one sequence. deserialize must consume them in
 * that same order. print gives an indented text view that toString collects into a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyProtectInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 修改PWE3保护组信息请求
 */
public class QAsnModifyPwe3ProtectReq implements FStruct
{
    /**
     * 凭证
     */
    public int userID = -1;
    
    /**
     * 请求消息中用户设置，通知回复时原样带回
     */
    public byte[] poTaskFlag = null;
    
    /**
     * 修改保护组信息列表
     */
    public QAsnModifyProtectInfoList modifyProtectInfoList = new QAsnModifyProtectInfoList();
    
    /**
     * Creates a new instance of QAsnModifyPwe3ProtectReq
     */
    public QAsnModifyPwe3ProtectReq()
    {
    }
    
    /**
     * Copy Constructor
     */
    public QAsnModifyPwe3ProtectReq( QAsnModifyPwe3ProtectReq arg )
    {
        // Copies the user ID, clones the flag array when present, and builds the list through its
        // copy constructor.
        userID = arg.userID;

        if ( arg.poTaskFlag != null )
        {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy( arg.poTaskFlag, 0, poTaskFlag, 0,
                arg.poTaskFlag.length );
        }

        modifyProtectInfoList = new QAsnModifyProtectInfoList( arg.modifyProtectInfoList );
    }
    
    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // userID is always encoded, even when it still holds its default of -1.
        enc.serializeInteger( BigInteger.valueOf( userID ) );
        
        if ( poTaskFlag != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeOctetString( poTaskFlag );
        }
        
        modifyProtectInfoList.serialize( enc );
        
        enc.finishedBy( seq_nr );
    }
    
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi )
        {
            // Values wider than an int lose their high bits here; for example 2^31 becomes
            // -2147483648.
            userID = bi.intValue();
        }
        
        // The tag must be built from the same (2, 0) pair used when encoding, or the flag will not
        // be recognised and will stay unset.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            poTaskFlag = dec.deserializeOctetString();
        }
        
        modifyProtectInfoList.deserialize( dec );
        
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        for ( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
        os.print( "userID = " );
        os.print( userID );
        os.println( ',' );
        if ( poTaskFlag != null )
        {
            for ( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
            os.print( "poTaskFlag = " );
            os.print( FStruFormat.convertToString( poTaskFlag ) );
            os.println( ',' );
        }
        for ( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
        os.print( "modifyProtectInfoList = " );
        modifyProtectInfoList.print( os, indent+2 );
        // The list prints itself at indent+2; the closing brace then goes at this object's indent.
        os.println(  );        for ( int ii=0; ii<indent; ii++ ) os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
