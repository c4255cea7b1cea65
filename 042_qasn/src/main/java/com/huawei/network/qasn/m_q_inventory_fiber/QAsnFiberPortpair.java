/*
 * Carries an int iFiberID and two QAsnUniResID values, aPortIndex and zPortIndex, and encodes them
 * as a three-member sequence in that order. All three members are always written. deserialize
 * reads them back in the same order, reusing the existing port objects, and print lists them one
 * per line.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberPortpair implements FStruct   {
    /**
     * Stays -1 until it is set. A decoded null integer leaves it unchanged.
     */
    public int iFiberID = -1;
    public QAsnUniResID aPortIndex = new QAsnUniResID();
    public QAsnUniResID zPortIndex = new QAsnUniResID();

    public QAsnFiberPortpair(){
    }

    /**
     * The two port values go through the QAsnUniResID copy constructor, and iFiberID is copied as
     * an int.
     */
    public QAsnFiberPortpair(QAsnFiberPortpair arg_){
         iFiberID = arg_.iFiberID;
         aPortIndex = new QAsnUniResID( arg_.aPortIndex );
         zPortIndex = new QAsnUniResID( arg_.zPortIndex );
    }

    public void serialize( Encoder enc_) throws FStruException {
        int seq_nr = enc_.serializeSequence();
        enc_.serializeInteger( BigInteger.valueOf( this.iFiberID ) );
        aPortIndex.serialize( enc_ );
        zPortIndex.serialize( enc_ );
        enc_.finishedBy(seq_nr);
    }

    /**
     * The read order must match serialize: the integer first, then aPortIndex, then zPortIndex.
     * iFiberID keeps only the low 32 bits, so a decoded 2147483648 becomes -2147483648.
     */
    public void deserialize( Decoder dec_ ) throws FStruException {
        int seq_nr = dec_.deserializeSequence();

        java.math.BigInteger bi = dec_.deserializeInteger();
        if ( null != bi ){ iFiberID = (int)bi.intValue(); };

        aPortIndex.deserialize( dec_ );
        zPortIndex.deserialize( dec_ );

        dec_.finishedBy(seq_nr);
    }

    /**
     * Each member is printed at depth_+2 spaces. Only zPortIndex, the last member, ends its line
     * without a comma.
     */
    public void
    print( PrintStream os_, int depth_ ) {
        os_.println("{ -- SEQUENCE --");

        for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
        os_.print("iFiberID = ");
        os_.print( iFiberID );
        os_.println(',');

        for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
        os_.print("aPortIndex = ");
        aPortIndex.print( os_, depth_+2);
        os_.println(',');

        for ( int ii = 0; ii < depth_+2; ii++ ) os_.print(' ');
        os_.print("zPortIndex = ");
        zPortIndex.print( os_, depth_+2);
        os_.println();

        for ( int ii = 0; ii < depth_; ii++ ) os_.print(' ');
        os_.print('}');
    }

    public void
    print( PrintStream os_ ) {
        print( os_, 0 );
    }

    public String
    toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
