/*
 * Pairs a mandatory QAsnErrInfoReturn result with an optional QAsnBulkDeleteResultInfoList,
 * encoded together as one sequence. result exists from construction and is written first, without
 * a tag. errInfoList is written only when non-null and is marked with implicit tag (2, 0).
 * deserialize checks for that tag to decide whether to build the list. The copy constructor
 * duplicates both members through their own copy constructors.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*  QAsnBulkDeleteONERsp */
public class QAsnBulkDeleteONERsp implements FStruct
{
    /* 错误信息返回 */
    public QAsnErrInfoReturn result  = new QAsnErrInfoReturn();

    /* 错误信息列表 可选项 */
    public QAsnBulkDeleteResultInfoList errInfoList = null;


    public QAsnBulkDeleteONERsp(){}


    public QAsnBulkDeleteONERsp(QAsnBulkDeleteONERsp _o) 
    { 
        result = new QAsnErrInfoReturn( _o.result );

        if( _o.errInfoList != null ) 
            errInfoList = new QAsnBulkDeleteResultInfoList( _o.errInfoList );
    }


    public void serialize(Encoder _o) throws FStruException
    { 
        int _seqNr = _o.serializeSequence();
        
        /* result */
        result.serialize(_o);
        
        /* errInfoList */
        if( errInfoList != null ) 
        {
            // This tag is what lets deserialize detect that the optional list follows result.
            _o.setNextImplicit( Encoder.buildTag( 2 , 0 ));
            errInfoList.serialize(_o);
        }
        
        _o.finishedBy( _seqNr );
    }


    public void deserialize(Decoder _o) throws FStruException 
    {
        // result is decoded into the existing object before the optional check, matching the order
        // that serialize writes.
        int _seqNr = _o.deserializeSequence();
        
        /* result */
        result.deserialize(_o);

        /* errInfoList */
        if( !_o.isNextOptional( Decoder.buildTag( 2, 0 ))) 
        {
            // A new list replaces any earlier one, so elements from a previous decode are dropped.
            // When the tag is absent, errInfoList keeps its current value.
            errInfoList = new QAsnBulkDeleteResultInfoList();
            _o.setNextImplicit( Decoder.buildTag( 2, 0 ));
            errInfoList.deserialize(_o);
        }
        
        _o.finishedBy( _seqNr );
    }


    public void print(PrintStream _os, int _ind) 
    {
        _os.println("{ -- SEQUENCE --");

        for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
            _os.print( ' ' );

        /* result */
        _os.print( "result" + " = " );    
        // result receives _ind + 2, so its closing brace sits under the "result" label.
        result.print(_os, _ind + 2);
        _os.println( ',' );

        /* errInfoList */
        if( errInfoList != null ) 
        {
            for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
                _os.print( ' ' );

            _os.print( "errInfoList" + " = " );    
            errInfoList.print(_os, _ind + 2);
            // When the list is absent, the result line with its comma is the last line before the
            // closing brace.
            _os.println( );
        }

        for( int zz = 0; zz < _ind; zz= zz + 1 )
            _os.print( ' ' );
        _os.print( '}' );
        return;
    }


    /** Print complex type to stream. */
    public void print(PrintStream _os)
    { 
        print(_os, 0);
    }


    /** Return complex type as string. */
    public String toString() 
    {
        // The PrintStream must be closed, which flushes it, before the buffer is turned into text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
