package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The type Q asn set lttest req.
 */
@Deprecated
public class QAsnSetLTTestReq
        implements FStruct {

    /**
     * The User id.
     */
    public BigInteger        userID;
    /**
     * The Ne id.
     */
    public BigInteger        neID;
    /**
     * The Slot id.
     */
    public BigInteger        slotID;
    /**
     * The Srcmp id.
     */
    public QAsnEthermpID     srcmpID = new QAsnEthermpID();
    /**
     * The Snkmp id.
     */
    public QAsnEthermpID     snkmpID = new QAsnEthermpID();



    /**
     * Instantiates a new Q asn set lttest req.
     */
    public QAsnSetLTTestReq() {

    }

    /**
     * Instantiates a new Q asn set lttest req.
     *
     * @param arg the arg
     */
    public QAsnSetLTTestReq(QAsnSetLTTestReq arg) {
        // The integer ids are immutable and shared; the two endpoints are copied so changing one
        // request does not change the other.
        this.userID    = arg.userID;
        this.neID      = arg.neID;
        this.slotID    = arg.slotID;
        this.srcmpID   = new QAsnEthermpID( arg.srcmpID );
        this.snkmpID   = new QAsnEthermpID( arg.snkmpID );

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // Same wire layout as the loopback request: userID, neID, slotID, then source and sink
        // endpoints, in exactly this order.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.slotID);
        // Source endpoint is written before sink; deserialize must keep the same order.
        srcmpID.serialize(enc);
        snkmpID.serialize(enc);

        // Closes the sequence opened above; the stored number matches the open and close.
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
        this.neID = dec.deserializeInteger();
        this.slotID = dec.deserializeInteger();
        // Fills the endpoint objects made at construction in place, so they must not be null here.
        srcmpID.deserialize(dec);
        snkmpID.deserialize(dec);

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
        // Throws NullPointerException when userID, neID or slotID was never assigned.
        os.print( this.userID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "neID = " );
        os.print( this.neID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "slotID = " );
        os.print( this.slotID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "srcmpID = " );
        // Indent grows by two for each nesting level; with indent 0 the fields start at column 2.
        srcmpID.print( os, indent + 2 );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "snkmpID = " );
        snkmpID.print( os, indent + 2 );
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
