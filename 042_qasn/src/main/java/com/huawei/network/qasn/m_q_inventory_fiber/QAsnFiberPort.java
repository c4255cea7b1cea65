/*
 * Pairs a QAsnPortIndex with an int isSrc and encodes them as a two-member sequence. Both members
 * are always written, with no optional tags. deserialize reads them back in the order serialize
 * wrote them, filling the existing portIndex object.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberPort implements FStruct  {
    public QAsnPortIndex portIndex         = new QAsnPortIndex();;
    /**
     * Stays -1 until it is set or decoded. deserialize keeps the old value when the decoder
     * returns no integer.
     */
    public int  isSrc           = -1;

    public QAsnFiberPort(){
    }

    /**
     * portIndex goes through the QAsnPortIndex copy constructor, while isSrc is copied as a plain
     * int.
     */
    public QAsnFiberPort(QAsnFiberPort arg_){
         portIndex = new QAsnPortIndex( arg_.portIndex );
         isSrc = arg_.isSrc;
    }

    public void serialize( Encoder enc_) throws FStruException {
        int seq_nr = enc_.serializeSequence();
        portIndex.serialize( enc_ );
        enc_.serializeInteger( BigInteger.valueOf( this.isSrc ) );
        enc_.finishedBy(seq_nr);
    }

    /**
     * portIndex is filled in place rather than replaced, so it must not be null here. isSrc takes
     * only the low 32 bits of the decoded BigInteger.
     */
    public void deserialize( Decoder dec_ ) throws FStruException {
        int seq_nr = dec_.deserializeSequence();

        portIndex.deserialize( dec_ );

        java.math.BigInteger bi = dec_.deserializeInteger();
        if ( null != bi ){ isSrc = (int)bi.intValue(); };

        dec_.finishedBy(seq_nr);
    }

    public void
    print( PrintStream os_, int depth_ ) {
        os_.println("{ -- SEQUENCE --");

        for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
        os_.print("portIndex = ");
        portIndex.print( os_, depth_+2);
        os_.println(',');

        for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
        os_.print("isSrc = ");
        os_.print( isSrc );
        os_.println();

        for ( int ii = 0; ii < depth_; ii++ ) os_.print(' ');

        os_.print('}');
    }

    public void
    print( PrintStream os_ ) {
        print( os_, 0 );
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
