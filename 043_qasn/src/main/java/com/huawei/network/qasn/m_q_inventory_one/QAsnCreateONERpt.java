/*
 * Combines an integer userID with a QAsnONEInfo value. Both are mandatory and untagged, so the
 * encoding is a sequence whose members are known only by position: userID first, then oneInfo. The
 * copy constructor builds a new QAsnONEInfo from the source's value. print and toString produce
 * the same indented text form as the other types here.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_inv_inventory_one.QAsnONEInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*  QAsnCreateONERpt */
public class QAsnCreateONERpt implements FStruct{

    /* 用户标识 */
    public int userID   = -1;
    /* ONE信息 */
    public QAsnONEInfo oneInfo = new QAsnONEInfo();

    /** Constructor. */
    public QAsnCreateONERpt() {}

    /** Copy constructor. */
    public QAsnCreateONERpt(QAsnCreateONERpt _o)
    {
        userID = _o.userID;
        // A new QAsnONEInfo is built from the source so the two objects do not share it.
        oneInfo = new QAsnONEInfo(_o.oneInfo);
    }

    /** Serialize. */
    public void serialize(Encoder _o) throws FStruException
    {
        // oneInfo is used directly, so setting it to null before this call would throw
        // NullPointerException.
        int _seqNr = _o.serializeSequence();

        /* userID */
        _o.serializeInteger( BigInteger.valueOf( userID ));

        /* oneInfo */
        oneInfo.serialize(_o);

        _o.finishedBy( _seqNr );
    }

    /** Deserialize. */
    public void deserialize(Decoder _o) throws FStruException {
        int _seqNr = _o.deserializeSequence();

        BigInteger bi;
        /* userID */

        bi = _o.deserializeInteger();
        // If the decoder yields null, userID keeps its prior value, which is -1 on a fresh object.
        if( null != bi )  userID = bi.intValue();

        /* oneInfo */

        oneInfo.deserialize(_o);

        // oneInfo is filled in place, so the object created at construction must still be set.
        _o.finishedBy( _seqNr );
    }

    public void print(PrintStream _os, int _ind)
    {
        _os.println("{ -- SEQUENCE --");

        for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
            _os.print( ' ' );

        /* userID */

        _os.print( "userID" + " = " );
        _os.print( userID );
        _os.println( ',' );

        /* oneInfo */

        for( int zz = 0; zz < _ind + 2; zz= zz + 1 )
            _os.print( ' ' );

        _os.print( "oneInfo" + " = " );
        // oneInfo receives _ind + 2, so its closing brace aligns with the "oneInfo" label. It is
        // the last member and is followed by a newline instead of a comma.
        oneInfo.print(_os, _ind + 2);
        _os.println( );

        for( int zz = 0; zz < _ind; zz= zz + 1 )
            _os.print( ' ' );

        _os.print( '}' );

        return;
    }

    /** Print complex type to stream. */
    public void print(PrintStream _os) {
        print(_os, 0);
    }

    /** Return complex type as string. */
    public String toString()
    {
        // The PrintStream must be closed, flushing it, before the buffer is converted to a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
};
