package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated
 * The type Q asn set mpreq.
 */
@Deprecated
public class QAsnSetMPReq
        implements FStruct {

    /**
     * The User id.
     */
    public BigInteger        userID;
    /**
     * The Mission id.
     */
    public BigInteger        missionID;
    /**
     * The Mpinfo list.
     */
    public QFAsnMPInfoList   mpinfoList = new QFAsnMPInfoList();



    /**
     * Instantiates a new Q asn set mpreq.
     */
    public QAsnSetMPReq() {

    }

    /**
     * Instantiates a new Q asn set mpreq.
     *
     * @param arg the arg
     */
    public QAsnSetMPReq(QAsnSetMPReq arg) {
        // userID and missionID are immutable and shared; the list is copied so the two requests do
        // not share entries.
        this.userID      = arg.userID;
        this.missionID   = arg.missionID;
        this.mpinfoList  = new QFAsnMPInfoList( arg.mpinfoList );

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // Fields go on the wire as userID, missionID, mpinfoList; deserialize reads them in the
        // same order.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.missionID);
        mpinfoList.serialize(enc);

        // Ends the sequence opened by serializeSequence.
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
        this.missionID = dec.deserializeInteger();
        // Fills the existing list in place, so mpinfoList must not be null.
        mpinfoList.deserialize(dec);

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
        // userID and missionID have no default; printing before they are set throws
        // NullPointerException.
        os.print( this.userID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "missionID = " );
        os.print( this.missionID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "mpinfoList = " );
        mpinfoList.print( os, indent + 2 );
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
