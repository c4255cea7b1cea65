/*
 * Holds one resource statistic record of four integers plus two optional extension parts, and
 * converts it to and from an encoded SEQUENCE through the FStruct serialize and deserialize pair.
 * serialize writes the four integers in fixed order, then each optional part only when it is
 * non-null, each under its own implicit tag. deserialize reads back in exactly that order and with
 * the same tags, so a change to one method has to be mirrored in the other. print renders a
 * readable nested form, and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

 /**
  * IPServDiagnose模块的QAsnPtnResStatisticCfg源文件
 */
public class QAsnPtnResStatisticCfg implements FStruct
{
    /**
     * All four integers start at -1, and deserialize leaves a field at its current value when the
     * decoder yields null for it, so a fresh object can still show -1 after decoding.
     */
    public int resTypeID = -1;
    public int currentValue = -1;
    public int maxValue = -1;
    public int threshold = -1;
    /** 扩展数据, 作为数据信息的一种补充, 可选,使用时会消耗更多的带宽。*/
    public QAsnSingleReturn poResult = null; // optional
    /** 扩展查询参数，可选，使用时会消耗更多的带宽。*/
    public QAsnNVSList poAttrNVSList = null; // optional

    public QAsnPtnResStatisticCfg()
    {
    } 

    /** 拷贝构造函数，用于实现深拷贝*/
    public QAsnPtnResStatisticCfg( final QAsnPtnResStatisticCfg arg )
    {
        // The ints are copied by value; the optional parts get new objects from their own copy
        // constructors only when present in arg, and otherwise stay null.
        resTypeID = arg.resTypeID;
        currentValue = arg.currentValue;
        maxValue = arg.maxValue;
        threshold = arg.threshold;
        if ( arg.poResult != null )
        {
            poResult = new QAsnSingleReturn( arg.poResult );
        }
        if ( arg.poAttrNVSList != null )
        {
            poAttrNVSList = new QAsnNVSList( arg.poAttrNVSList );
        }
    }

    public void serialize( final Encoder enc ) throws FStruException 
    {
        // The number returned here identifies the open sequence and must be handed to finishedBy
        // after the last member, so that exactly this sequence is closed.
        int seq_nr = enc.serializeSequence(  );
        enc.serializeInteger( BigInteger.valueOf( resTypeID ) );
        enc.serializeInteger( BigInteger.valueOf( currentValue ) );
        enc.serializeInteger( BigInteger.valueOf( maxValue ) );
        enc.serializeInteger( BigInteger.valueOf( threshold ) );
        if ( poResult != null )
        {
            // setNextImplicit comes directly before the nested serialize so that the tag built
            // from (2,0) applies to poResult; the second optional part uses (2,1), which lets
            // deserialize tell the two apart when only one is present.
            enc.setNextImplicit( Encoder.buildTag( 2,0 ) );
            poResult.serialize( enc );
        }
        if ( poAttrNVSList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2,1 ) );
            poAttrNVSList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }
    public void deserialize( final Decoder dec ) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence(  );
        // intValue keeps only the low 32 bits of the decoded number, so an out-of-range value such
        // as 2^32+5 becomes 5 without any error.
        BigInteger resTypeIDValue = dec.deserializeInteger(  );
        if ( null != resTypeIDValue )
        {
            resTypeID = resTypeIDValue.intValue(  );
        }
        BigInteger currentValueValue = dec.deserializeInteger(  );
        if ( null != currentValueValue )
        {
            currentValue = currentValueValue.intValue(  );
        }
        BigInteger maxValueValue = dec.deserializeInteger(  );
        if ( null != maxValueValue )
        {
            maxValue = maxValueValue.intValue(  );
        }
        BigInteger thresholdValue = dec.deserializeInteger(  );
        if ( null != thresholdValue )
        {
            threshold = thresholdValue.intValue(  );
        }
        // A new poResult is built and decoded only when isNextOptional returns false for tag
        // (2,0); otherwise the field keeps its prior value, which is null for a new object.
        if (!dec.isNextOptional( Decoder.buildTag( 2,0 ) ) )
        {
            poResult = new QAsnSingleReturn(  );
            dec.setNextImplicit( Decoder.buildTag( 2,0 ) );
            poResult.deserialize( dec );
        }
        if (!dec.isNextOptional( Decoder.buildTag( 2,1 ) ) )
        {
            poAttrNVSList = new QAsnNVSList(  );
            dec.setNextImplicit( Decoder.buildTag( 2,1 ) );
            poAttrNVSList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( final PrintStream os, int indent )
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "resTypeID = " );
        os.print( resTypeID );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "currentValue = " );
        os.print( currentValue );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "maxValue = " );
        os.print( maxValue );
        os.println( ',' );
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "threshold = " );
        os.print( threshold );
        os.println( ',' );
        if ( poResult != null )
        {
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "poResult = " );
        poResult.print( os, indent+2 );
            os.println( ',' );
        }
        if ( poAttrNVSList != null )
        {
        for ( ii=0 ; ii<indent+2 ; ii++ ) os.print( ' ' );
        os.print( "poAttrNVSList = " );
        poAttrNVSList.print( os, indent+2 );
            os.println(  );
        }
        // The closing brace uses the caller's indent and gets no newline, which leaves the
        // separator to the enclosing print.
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
