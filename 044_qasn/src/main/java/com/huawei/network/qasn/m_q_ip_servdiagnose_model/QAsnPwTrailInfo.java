/*
 * Pairs a trail type number with the list of PW relations along that trail, and encodes both as
 * one SEQUENCE, the integer first and the list after it. deserialize must read them in the same
 * order. The list field is set at construction and is replaced only by the copy constructor, never
 * with null.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

 /**
  * PW轨迹相关信息结构体
 */
public class QAsnPwTrailInfo implements FStruct
{
    /** PW轨迹相关信息类型*/
    /*
     *MPLSTE轨迹信息:3004信息类型MPLSTE轨迹的数据格式<br>
     *RSVP轨迹信息:3005信息类型RSVP轨迹的数据格式<br>
     *VPN轨迹信息:3006信息类型VPN轨迹的数据格式<br>
     *LDP轨迹信息:3007信息类型LDP轨迹的数据格式<br>
     *SPN轨迹信息:3008信息类型SPN轨迹的数据格式<br>
     *LDPVCS信息:3009信息类型LDPVCS轨迹数据格式<br>
     */
    public int iPwTrailType = -1;
    /** 经过的PW链表*/
    public QAsnPwRelationList lstPwPathInfo = new QAsnPwRelationList(  );

    public QAsnPwTrailInfo()
    {
    } 

    /** 拷贝构造函数*/
    public QAsnPwTrailInfo( final QAsnPwTrailInfo arg )
    {
        iPwTrailType = arg.iPwTrailType;
        // Only the list container is new; its QAsnPwRelation elements are the same objects as in
        // arg, because the list copy constructor copies references.
        lstPwPathInfo = new QAsnPwRelationList( arg.lstPwPathInfo );
    }

    public void serialize( final Encoder enc ) throws FStruException 
    {
        int seq_nr = enc.serializeSequence(  );
        enc.serializeInteger( BigInteger.valueOf( iPwTrailType ) );
        lstPwPathInfo.serialize( enc );
        enc.finishedBy( seq_nr );
    }
    public void deserialize( final Decoder dec ) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence(  );
        // If the decoder returns null, the type keeps its current value, which is -1 for a new
        // object; intValue cuts out-of-range numbers to their low 32 bits.
        BigInteger iPwTrailTypeValue = dec.deserializeInteger(  );
        if ( null != iPwTrailTypeValue )
        {
            iPwTrailType = iPwTrailTypeValue.intValue(  );
        }
        // Decoded relations are appended to the list already held, so decoding twice into one
        // object leaves the first decode's relations ahead of the second's.
        lstPwPathInfo.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( final PrintStream os, int indent )
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "iPwTrailType = " );
        os.print( iPwTrailType );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "lstPwPathInfo = " );
        lstPwPathInfo.print( os, indent+2 );
        // The nested list ends on its brace without a newline, so this println ends that line
        // before the outer closing brace.
        os.println(  );
        for ( ii=0 ; ii<indent ; ii++ ) os.print( ' ' );
        os.print( '}' );
    } 

    public void print( final PrintStream os )
    {
        print( os, 0 );
    } 

    public String toString(  )
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(  );
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close(  );
        return baos.toString(  );
    }
}
