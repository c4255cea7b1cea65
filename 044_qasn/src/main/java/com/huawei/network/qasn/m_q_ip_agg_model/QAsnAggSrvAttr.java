/*
 * Holds four integer attributes of a service: mtu, bpdu, tagrole and an optional poOperBit. It
 * converts them to and from the FStruct encoding as a SEQUENCE. The three required ints are always
 * written. poOperBit is written only when non-null, under an implicit tag that deserialize checks
 * for before reading it, so null is how "absent" is represented. print and toString give an
 * indented text form that omits poOperBit when it is null.
 */
package com.huawei.network.qasn.m_q_ip_agg_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAggSrvAttr implements FStruct {

    //  mtu of the service
    public int mtu;

    //  BPDU configuration
    public int bpdu;

    //  tag role ingress rule
    public int tagrole;

    //  the operation index
    public Integer poOperBit;

    //  ====  Constructors  =========================================================
    public QAsnAggSrvAttr() {
        // The required fields default to -1, and poOperBit defaults to null, meaning absent, so a
        // fresh object encodes without the optional element.
        mtu = -1;
        bpdu = -1;
        tagrole = -1;
        poOperBit = null;
    }

    /**
     * A null poOperBit in arg leaves this one null. Otherwise the Integer is shared, which is
     * harmless because Integer is immutable.
     */
    public QAsnAggSrvAttr ( QAsnAggSrvAttr arg ) {
        mtu = arg.mtu;
        bpdu = arg.bpdu;
        tagrole = arg.tagrole;
        if ( null != arg.poOperBit ) {
            poOperBit = arg.poOperBit;
        }
    }


    //  ====  FStruct Implementation  ===============================================
    @Override
    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( mtu ) );
        enc.serializeInteger( BigInteger.valueOf( bpdu ) );
        enc.serializeInteger( BigInteger.valueOf( tagrole ) );
        // The implicit tag set here must match the one deserialize probes for. Otherwise a present
        // poOperBit would not be recognised on decode.
        if ( null != poOperBit ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            enc.serializeInteger( BigInteger.valueOf( poOperBit.intValue() ) );
        }
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger mtuValue = dec.deserializeInteger();
        if ( null != mtuValue) {
            mtu = mtuValue.intValue();
        }
        BigInteger bpduValue = dec.deserializeInteger();
        if ( null != bpduValue) {
            bpdu = bpduValue.intValue();
        }
        BigInteger tagroleValue = dec.deserializeInteger();
        if ( null != tagroleValue) {
            tagrole = tagroleValue.intValue();
        }
        // optional element detection
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
            // optional element present: create object with initial value
            poOperBit = new Integer(0);
            // The same tag is armed on the decoder so the integer is read under it rather than
            // under the plain INTEGER tag.
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            BigInteger poOperBitValue = dec.deserializeInteger();
            if ( null != poOperBitValue) {
                // When the decoder returns null, poOperBit stays at the 0 set just before, so the
                // element counts as present with value 0. When the element is absent, the field is
                // left untouched, so it is null only on a newly constructed object.
                poOperBit = poOperBitValue.intValue();
            }
        }
        dec.finishedBy( seq_nr );
    }

    public void print ( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "mtu = " );
        os.print( mtu );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "bpdu = " );
        os.print( bpdu );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "tagrole = " );
        os.print( tagrole );
        os.println( ',' );
        // Only a present poOperBit gets a line. With mtu 1500, bpdu 1, tagrole 0 and no poOperBit
        // at indent 0, the output is the header, "  mtu = 1500,", "  bpdu = 1,", "  tagrole = 0,"
        // and then "}".
        if ( null != poOperBit ) {
            for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
            os.print( "poOperBit = " );
            os.print( poOperBit.toString() );
            os.println();
        }
        for ( int ii = 0; ii < indent; ii ++ ) { os.print( ' ' ); }
        os.print( '}' );
    }

    @Override
    public void print ( PrintStream os ) {
        print( os, 0 );
    }

    @Override
    public String toString () {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();

        return baos.toString();
    }

}
