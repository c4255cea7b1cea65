package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.network.qasn.m_q_ipoam.QAsnMPIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated
 * The type Q asn set mp operation attrib req.
 */
@Deprecated
public class QAsnSetMPOperationAttribReq
        implements FStruct {

    /**
     * The User id.
     */
    public BigInteger      userID;
    /**
     * The Ems id.
     */
    public BigInteger      emsID;
    /**
     * The Mp index.
     */
    public QAsnMPIndex     mpIndex = new QAsnMPIndex();
    /**
     * The Operate type.
     */
    public BigInteger      operateType;
    /**
     * The Operate value.
     */
    public BigInteger      operateValue;



    /**
     * Instantiates a new Q asn set mp operation attrib req.
     */
    public QAsnSetMPOperationAttribReq() {

    }

    /**
     * Instantiates a new Q asn set mp operation attrib req.
     *
     * @param arg the arg
     */
    public QAsnSetMPOperationAttribReq(QAsnSetMPOperationAttribReq arg) {
        // Integer fields are immutable and shared; only mpIndex is copied, so the copy owns its
        // own index object.
        this.userID         = arg.userID;
        this.emsID          = arg.emsID;
        this.mpIndex        = new QAsnMPIndex( arg.mpIndex );
        this.operateType    = arg.operateType;
        this.operateValue   = arg.operateValue;

    }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    @Override
    public void serialize(Encoder enc)
            throws FStruException {
        // Wire order is userID, emsID, mpIndex, operateType, operateValue; mpIndex sits between
        // the integers and must stay there for the peer to decode it.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.emsID);
        mpIndex.serialize(enc);
        enc.serializeInteger(this.operateType);
        enc.serializeInteger(this.operateValue);

        // Closes the sequence using the number from serializeSequence.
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

        // Reads in the same order serialize writes; a change to either method must be made in
        // both.
        this.userID = dec.deserializeInteger();
        this.emsID = dec.deserializeInteger();
        // Decodes into the index object made at construction, so it must not be null.
        mpIndex.deserialize(dec);
        this.operateType = dec.deserializeInteger();
        this.operateValue = dec.deserializeInteger();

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
        // All four integer fields start null and throw NullPointerException here if never
        // assigned.
        os.print( this.userID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "emsID = " );
        os.print( this.emsID.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "mpIndex = " );
        mpIndex.print( os, indent + 2 );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "operateType = " );
        os.print( this.operateType.toString() );
        os.println( ',' );

        for (int ii=0;  ii<indent+2;  ii++) { os.print( ' ' ); }
        os.print( "operateValue = " );
        os.print( this.operateValue.toString() );
        // operateValue is last, so its line ends with a newline and no comma.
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
