/*
 * Holds a QAsnErrInfoReturn result and an integer oneID. Both are mandatory and untagged, so
 * serialize and deserialize depend purely on their order: result, then oneID. print shows each
 * member on its own indented line.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*  QAsnBulkDeleteResultInfo */
public class QAsnBulkDeleteResultInfo implements FStruct {

    /* 错误信息返回 */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /* ONEID 出错ONE标识 */
    public int oneID   = -1;

    /** Constructor. */
    public QAsnBulkDeleteResultInfo() {}

    /** Copy constructor. */
    public QAsnBulkDeleteResultInfo(QAsnBulkDeleteResultInfo _o) { 
        // result is rebuilt through QAsnErrInfoReturn's copy constructor instead of sharing the
        // source's reference.
        result = new QAsnErrInfoReturn( _o.result );

        oneID  = _o.oneID;
    }

    /** Serialize. */
    public void serialize(Encoder _o) throws FStruException { 
        // The sequence number from serializeSequence must reach finishedBy to close this value.
        int _seqNr = _o.serializeSequence();

        /* result */
        result.serialize(_o);

        /* oneID */
        _o.serializeInteger( BigInteger.valueOf( oneID ));

        _o.finishedBy( _seqNr );
    }

    /** Deserialize. */
    public void deserialize(Decoder _o) throws FStruException { 
        int _seqNr = _o.deserializeSequence();

        /* result */
        result.deserialize(_o);

        BigInteger bi;
        /* oneID */

        bi = _o.deserializeInteger();
        // A null from the decoder leaves oneID at its prior value, which is -1 on a fresh object.
        if( null != bi )  oneID = bi.intValue();

        _o.finishedBy( _seqNr );
    }

    /**
     * For example, with _ind = 0 and oneID = 7, the output is the header line, "  result = "
     * followed by result's own form and a comma, then "  oneID = 7", then "}". There is no newline
     * after the brace.
     */
    public void print(PrintStream _os, int _ind) { 
        _os.println("{ -- SEQUENCE --");

        for( int zz = 0; zz < _ind + 2; zz= zz + 1 ) _os.print( ' ' );

        /* result */

        _os.print( "result" + " = " );    
        result.print(_os, _ind + 2);
        _os.println( ',' );

        /* oneID */
        for( int zz = 0; zz < _ind + 2; zz= zz + 1 ) _os.print( ' ' );

        _os.print( "oneID" + " = " );    
        _os.print( oneID );
        _os.println( );

        for( int zz = 0; zz < _ind; zz= zz + 1 ) _os.print( ' ' );
        _os.print('}');
    }

    /** Print complex type to stream. */
    public void print(PrintStream _os) { 
        print(_os, 0);
    }

    /** Return complex type as string. */
    public String toString() {
        // Closing the PrintStream flushes it before the buffer is read back as text in the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
};
