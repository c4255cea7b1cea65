/*
 * Holds one VLAN forwarding entry: its own key, the input mode and VLAN with a source SAP key, and
 * the output mode and VLAN with a sink SAP key. It may also carry a pseudowire key and a result.
 * The entry converts to and from the FStruct encoding as a SEQUENCE in which the seven required
 * fields come first in a fixed order, followed by the two optional ones. Each optional field is
 * written only when non-null and is marked by its own implicit tag, which deserialize tests for
 * before reading. print and toString render the same fields as labelled, indented text.
 */
package com.huawei.network.qasn.m_q_ip_agg_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAggVlanFwdEntry implements FStruct {

    //  the key of the VLAN Forwarding Entry
    public QAsnUniResID fwdKey;

    //  Input mode
    public int inMode;

    //  Input VLAN tag
    public int inVLAN;

    //  Source SAPKey
    public QAsnUniResID srcSapKey;

    //  Output Mode
    public int outMode;

    //  Output VLAN tag
    public int outVLAN;

    //  Sink SAPKey
    public QAsnUniResID snkSapKey;

    //  the key of the PseudoWire
    public QAsnUniResID poPwKey;

    //  VLAN PW create result
    public QAsnErrInfo poResult;

    //  ====  Constructors  =========================================================
    public QAsnAggVlanFwdEntry() {
        // Each required key is a new QAsnUniResID and each int is -1, so the required part of the
        // sequence always has something to serialize.
        fwdKey = new QAsnUniResID();
        inMode = -1;
        inVLAN = -1;
        srcSapKey = new QAsnUniResID();
        outMode = -1;
        outVLAN = -1;
        snkSapKey = new QAsnUniResID();
        // null marks both optional elements as absent. serialize, the copy constructor and print
        // all test for it.
        poPwKey = null;
        poResult = null;
    }

    /**
     * Every key and the result are rebuilt through their own copy constructors, so the copy shares
     * no nested objects with arg.
     */
    public QAsnAggVlanFwdEntry ( QAsnAggVlanFwdEntry arg ) {
        fwdKey = new QAsnUniResID( arg.fwdKey );
        inMode = arg.inMode;
        inVLAN = arg.inVLAN;
        srcSapKey = new QAsnUniResID( arg.srcSapKey );
        outMode = arg.outMode;
        outVLAN = arg.outVLAN;
        snkSapKey = new QAsnUniResID( arg.snkSapKey );
        // Absent optional fields stay null in the copy, so a copy encodes exactly the same
        // elements as its source.
        if ( null != arg.poPwKey ) {
            poPwKey = new QAsnUniResID( arg.poPwKey );
        }
        if ( null != arg.poResult ) {
            poResult = new QAsnErrInfo( arg.poResult );
        }
    }


    //  ====  FStruct Implementation  ===============================================
    @Override
    public void serialize ( Encoder enc ) throws FStruException {
        // The write order here (fwdKey, inMode, inVLAN, srcSapKey, outMode, outVLAN, snkSapKey,
        // then the optionals) is the order deserialize reads. Both methods must change together.
        int seq_nr = enc.serializeSequence();
        fwdKey.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( inMode ) );
        enc.serializeInteger( BigInteger.valueOf( inVLAN ) );
        srcSapKey.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( outMode ) );
        enc.serializeInteger( BigInteger.valueOf( outVLAN ) );
        snkSapKey.serialize( enc );
        // poPwKey goes under tag (2, 0) and poResult under (2, 1). The distinct tags let the
        // decoder tell which optional is present when only one was written.
        if ( null != poPwKey ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            poPwKey.serialize( enc );
        }
        // The two optionals are independent: either, both or neither may be encoded, and they are
        // always in this order.
        if ( null != poResult ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            poResult.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize ( Decoder dec ) throws FStruException {
        // Null integers from the decoder leave the earlier field values in place. Values beyond
        // int range are cut to their low 32 bits by intValue.
        int seq_nr = dec.deserializeSequence();
        fwdKey.deserialize( dec );
        BigInteger inModeValue = dec.deserializeInteger();
        if ( null != inModeValue) {
            inMode = inModeValue.intValue();
        }
        BigInteger inVLANValue = dec.deserializeInteger();
        if ( null != inVLANValue) {
            inVLAN = inVLANValue.intValue();
        }
        srcSapKey.deserialize( dec );
        BigInteger outModeValue = dec.deserializeInteger();
        if ( null != outModeValue) {
            outMode = outModeValue.intValue();
        }
        BigInteger outVLANValue = dec.deserializeInteger();
        if ( null != outVLANValue) {
            outVLAN = outVLANValue.intValue();
        }
        snkSapKey.deserialize( dec );
        // optional element detection
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
            // optional without default: create object
            poPwKey = new QAsnUniResID();
            // A fresh QAsnUniResID is created only when the tagged element is present. When it is
            // absent, poPwKey keeps its prior value, which is null on a new object.
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            poPwKey.deserialize( dec );
        }
        // optional element detection
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
            // optional without default: create object
            poResult = new QAsnErrInfo();
            // This check runs after the poPwKey check. An encoding holding only poResult thus
            // skips the first block and is read here under tag (2, 1).
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            poResult.deserialize( dec );
        }
        // Closes the sequence opened at the start, using the number returned by
        // deserializeSequence.
        dec.finishedBy( seq_nr );
    }

    public void print ( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "fwdKey = " );
        fwdKey.print( os, indent+2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "inMode = " );
        os.print( inMode );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "inVLAN = " );
        os.print( inVLAN );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "srcSapKey = " );
        srcSapKey.print( os, indent+2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "outMode = " );
        os.print( outMode );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "outVLAN = " );
        os.print( outVLAN );
        os.println( ',' );
        for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
        os.print( "snkSapKey = " );
        snkSapKey.print( os, indent+2 );
        os.println( ',' );
        // A present poPwKey prints with a trailing comma whether or not poResult follows.
        if ( null != poPwKey ) {
            for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
            os.print( "poPwKey = " );
            poPwKey.print( os, indent+2 );
            os.println( ',' );
        }
        // poResult is the last possible field, so it ends with a bare newline before the closing
        // brace.
        if ( null != poResult ) {
            for ( int ii = 0; ii < indent+2; ii++ ) { os.print( ' ' ); }
            os.print( "poResult = " );
            poResult.print( os, indent+2 );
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
