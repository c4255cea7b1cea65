/*
 * Holds the status record for one service: its QAsnUniResID key and three integer status codes. It
 * converts that record to and from the FStruct encoding as a SEQUENCE. serialize writes the key,
 * runningStatus, deployed and enable in that fixed order, and deserialize reads them back in the
 * same order. A change to one order must be matched in the other. print and toString give a
 * labelled, indented text form in which the key prints itself as a nested value.
 */
package com.huawei.network.qasn.m_q_ip_agg_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAggServieStatus implements FStruct {

    //  key of the service
    public QAsnUniResID serviceKey;

    //  operating status of the service
    public int runningStatus;

    //  deploy status of the service
    public int deployed;

    //  whether the service is enable
    public int enable;

    //  ====  Constructors  =========================================================
    public QAsnAggServieStatus() {
        // Every integer starts at -1, and the key starts as a newly constructed QAsnUniResID, so
        // serialize never meets a null field.
        serviceKey = new QAsnUniResID();
        runningStatus = -1;
        deployed = -1;
        enable = -1;
    }

    /**
     * The key is rebuilt through QAsnUniResID's copy constructor instead of shared. The three ints
     * copy by value.
     */
    public QAsnAggServieStatus ( QAsnAggServieStatus arg ) {
        serviceKey = new QAsnUniResID(arg.serviceKey );
        runningStatus = arg.runningStatus;
        deployed = arg.deployed;
        enable = arg.enable;
    }


    //  ====  FStruct Implementation  ===============================================
    @Override
    public void serialize ( Encoder enc ) throws FStruException {
        // All three integers are always written, including the -1 defaults. The record has no
        // optional elements.
        int seq_nr = enc.serializeSequence();
        serviceKey.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( runningStatus ) );
        enc.serializeInteger( BigInteger.valueOf( deployed ) );
        enc.serializeInteger( BigInteger.valueOf( enable ) );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        serviceKey.deserialize( dec );
        // A null result from the decoder leaves the field at its previous value, which is -1 on a
        // fresh object.
        BigInteger runningStatusValue = dec.deserializeInteger();
        if ( null != runningStatusValue) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            runningStatus = runningStatusValue.intValue();
        }
        BigInteger deployedValue = dec.deserializeInteger();
        if ( null != deployedValue) {
            deployed = deployedValue.intValue();
        }
        BigInteger enableValue = dec.deserializeInteger();
        if ( null != enableValue) {
            enable = enableValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * At indent 2 the fields print at four spaces as "serviceKey = ...,", "runningStatus = ...,",
     * "deployed = ...," and "enable = ...". The closing brace is at two spaces with no newline.
     */
    public void print ( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "serviceKey = " );
        serviceKey.print( os, indent+2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "runningStatus = " );
        os.print( runningStatus );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "deployed = " );
        os.print( deployed );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "enable = " );
        os.print( enable );
        os.println();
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
