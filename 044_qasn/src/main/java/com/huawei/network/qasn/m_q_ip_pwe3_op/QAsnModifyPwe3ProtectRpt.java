/*
 * Encodes, decodes and prints the notification for a PWE3 protection-group modification, carrying
 * back the task flag and the protection-group change list. Encoding and decoding take the same
 * path: open a sequence, handle the optional tagged flag, then let the list handle its own
 * elements, then close the sequence. print writes a nested text form and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyProtectInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 修改PWE3保护组信息通知
 */
public class QAsnModifyPwe3ProtectRpt implements FStruct
{
    /**
     * 请求消息中用户设置，通知回复时原样带回
     */
    public byte[] poTaskFlag = null;
    
    /**
     * 修改保护组信息列表
     */
    public QAsnModifyProtectInfoList modifyProtectInfoList = new QAsnModifyProtectInfoList();
    
    /**
     * Creates a new instance of QAsnModifyPwe3ProtectRpt
     */
    public QAsnModifyPwe3ProtectRpt()
    {
    }
    
    /**
     * Copy Constructor
     */
    public QAsnModifyPwe3ProtectRpt( QAsnModifyPwe3ProtectRpt arg )
    {
        // When the source has no flag, poTaskFlag stays null here too, and the encoder then leaves
        // it out.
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
        // The flag is written only when non-null, so an empty but non-null array is still encoded
        // as a zero-length octet string.
        int seq_nr = enc.serializeSequence();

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
        
        // If isNextOptional reports true for the flag's tag, the flag is skipped and decoding
        // moves on to the list.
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
        // The user ID line is absent here because this type has no user ID; only the flag (when
        // set) and the list are printed.
        os.println( "{ -- SEQUENCE --" );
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
