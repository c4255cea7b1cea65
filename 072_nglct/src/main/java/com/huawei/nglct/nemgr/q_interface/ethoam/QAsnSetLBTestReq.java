package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The type Q asn set lbtest req.
 */
@Deprecated
public class QAsnSetLBTestReq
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
     * Instantiates a new Q asn set lbtest req.
     */
    public QAsnSetLBTestReq() {

    }

    /**
     * Instantiates a new Q asn set lbtest req.
     *
     * @param arg the arg
     */
    public QAsnSetLBTestReq(QAsnSetLBTestReq arg) {
        // The three integer ids are immutable and shared; both endpoint ids are copied so the new
        // request owns its own srcmpID and snkmpID.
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
        // Wire order is userID, neID, slotID, srcmpID, snkmpID; deserialize reads the same order,
        // so the two methods must change together.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.slotID);
        // Source endpoint goes before sink endpoint; swapping these two lines swaps the ends on
        // the wire.
        srcmpID.serialize(enc);
        snkmpID.serialize(enc);

        // Ends the sequence opened by serializeSequence, using its number to match the pair.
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
        // Decodes into the endpoint objects created at construction, so they must be non-null
        // before this call.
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
        // userID, neID and slotID have no default; printing before they are set or decoded throws
        // NullPointerException.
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
        // Nested values are printed two spaces deeper so their closing brace lines up under this
        // field.
        srcmpID.print( os, indent + 2 );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "snkmpID = " );
        snkmpID.print( os, indent + 2 );
        // The last field ends with a bare newline instead of a comma.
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
