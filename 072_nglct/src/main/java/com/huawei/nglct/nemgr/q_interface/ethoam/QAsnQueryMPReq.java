package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated
 * The type Q asn query mpreq.
 */
@Deprecated
public class QAsnQueryMPReq
        implements FStruct {

    /**
     * The User id.
     */
    public BigInteger        userID;
    /**
     * The Isfromnet.
     */
    public BigInteger        isfromnet;

    /**
     * The Mpinfo list.
     */
    public QFAsnMPInfoList   mpinfoList = new QFAsnMPInfoList();



    /**
     * Instantiates a new Q asn query mpreq.
     */
    public QAsnQueryMPReq() {

    }

    /**
     * Instantiates a new Q asn query mpreq.
     *
     * @param arg the arg
     */
    public QAsnQueryMPReq(QAsnQueryMPReq arg) {
        // BigInteger is immutable, so sharing userID and isfromnet with the source is enough; only
        // the list gets a fresh copy so later edits to either object do not reach the other.
        this.userID      = arg.userID;
        this.isfromnet   = arg.isfromnet;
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
        // Fields are written inside one sequence in the fixed order userID, isfromnet, mpinfoList;
        // deserialize must read them in exactly this order or the peer will misread the message.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.isfromnet);
        mpinfoList.serialize(enc);

        // Closes the sequence opened above; the number returned by serializeSequence pairs this
        // close with its open.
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
        // Reads back in the same order serialize writes; a reorder or a new field must be made in
        // both methods together.
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeInteger();
        this.isfromnet = dec.deserializeInteger();
        // Fills the existing list object in place, so mpinfoList must not be null before decoding.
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
        // Throws NullPointerException when userID was never set, as on an object built by the
        // no-argument constructor.
        os.print( this.userID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "isfromnet = " );
        os.print( this.isfromnet.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "mpinfoList = " );
        mpinfoList.print( os, indent + 2 );
        os.println();

        for (int ii=0;  ii<indent;  ii++) { os.print( ' ' ); }
        // The closing brace has no line break, so the caller decides what follows it.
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
