package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated
 * The type Q f asn create mpreq.
 */
@Deprecated
public class QFAsnCreateMPReq
        implements FStruct {

    /**
     * The User id.
     */
    public BigInteger        userID;
    /**
     * The Mp info.
     */
    public QFAsnMPInfo       mpInfo = new QFAsnMPInfo();



    /**
     * Instantiates a new Q f asn create mpreq.
     */
    public QFAsnCreateMPReq() {

    }

    /**
     * Instantiates a new Q f asn create mpreq.
     *
     * @param arg the arg
     */
    public QFAsnCreateMPReq(QFAsnCreateMPReq arg) {
        // userID is immutable and shared; mpInfo is copied so the copy owns its own value.
        this.userID   = arg.userID;
        this.mpInfo   = new QFAsnMPInfo( arg.mpInfo );

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // userID is written first, then mpInfo; deserialize must read them in this order.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        mpInfo.serialize(enc);

        // Ends the sequence begun above.
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化
     * @param dec
     * @throws FStruException
     */
    @Override
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeInteger();
        // Decodes into the existing mpInfo object, which must not be null.
        mpInfo.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * 字段输出
     * @param os
     * @param indent
     */
    public void print(PrintStream os, int indent) {

        os.println( "{ -- SEQUENCE --" );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "userID = " );
        // userID starts null and throws NullPointerException here if never set.
        os.print( this.userID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "mpInfo = " );
        mpInfo.print( os, indent + 2 );
        os.println();

        for (int ii=0;  ii<indent;  ii++) { os.print( ' ' ); }
        os.print( '}' );
    }

    /**
     * Print.
     *
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
