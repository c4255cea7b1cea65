/*
 * Holds one service's VLAN forwarding table record and converts it to and from a sequence through
 * the fstru Encoder and Decoder. serialize and deserialize walk the same field order: four
 * integers, the nested vfList sequence, then vlantransType only when present, under the implicit
 * tag built from (2, 0). Callers fill the public fields directly before encoding or printing.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnVLANFwdTbl implements FStruct {

    /*业务id*/
    public BigInteger serviceID;

    /*业务的索引*/
    public BigInteger serviceIndex;

    /* 业务的激活状态*/
    public BigInteger activateState;

    /* 业务类型*/
    public BigInteger serviceType;

    /*业务vlan转换列表*/
    public AsnEthPtnVlanFwdEntryList vfList = new AsnEthPtnVlanFwdEntryList();

    /* 可选字段，为null时不编码*/
    public BigInteger vlantransType = null;
    

    public AsnEthPtnVLANFwdTbl() {
        super();
    }

    
    /**
     * Copies field references: the BigInteger values are shared, which is harmless since they are
     * immutable, while vfList becomes a new list object holding the same entry objects as arg's
     * list.
     */
    public AsnEthPtnVLANFwdTbl( AsnEthPtnVLANFwdTbl arg ) {
        serviceID = arg.serviceID;

        serviceIndex = arg.serviceIndex;

        activateState = arg.activateState;

        serviceType = arg.serviceType;

        vfList = new AsnEthPtnVlanFwdEntryList( arg.vfList );

        if ( arg.vlantransType != null ) {
            vlantransType = arg.vlantransType;
        }


    }


    /**
     * The handle from serializeSequence goes back to finishedBy so the encoder closes this
     * sequence after the optional field has been written.
     */
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr =  enc.serializeSequence();
        enc.serializeInteger( serviceID );

        enc.serializeInteger( serviceIndex );

        enc.serializeInteger( activateState );

        enc.serializeInteger( serviceType );

        vfList.serialize( enc );

        if ( vlantransType != null ) {
            // This implicit tag must match the one deserialize checks, or the optional value will
            // not be recognised on the other side.
            enc.setNextImplicit( Encoder.buildTag( 2, 0) );

            enc.serializeInteger( vlantransType );
        }
        
        enc.finishedBy( seq_nr );
    }


    /**
     * Reads fields in exactly the order serialize writes them, so reordering either side breaks
     * the round trip.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        serviceID = dec.deserializeInteger();

        serviceIndex = dec.deserializeInteger();

        activateState = dec.deserializeInteger();

        serviceType = dec.deserializeInteger();

        vfList.deserialize( dec );

        // vlantransType is read only when isNextOptional reports false for tag (2, 0); otherwise
        // the field keeps whatever it held before, which is null on a fresh object.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 0) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));

            vlantransType = dec.deserializeInteger();
        }
        
        dec.finishedBy( seq_nr );
    }


    /**
     * Fields go at indent + 2 and the closing brace at indent, with no trailing newline so a
     * parent can append a comma. Every required field and vfList must be non-null, since toString
     * and print are called on them.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print( "serviceID = " );
        os.print( serviceID.toString() );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print( "serviceIndex = " );
        os.print( serviceIndex.toString() );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print( "activateState = " );
        os.print( activateState.toString() );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print( "serviceType = " );
        os.print( serviceType.toString() );
        os.println( ',' );

        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print( "vfList = " );
        vfList.print( os, indent + 2 );
        os.println( ',' );

        if ( vlantransType != null ) {

            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print( ' ' );
            }
            os.print( "vlantransType = " );
            
            os.print( vlantransType.toString() );
            
        }
        
        
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print( ' ' );
        }
        os.print( '}' );

    }


    public void print( PrintStream os ) {
        print( os, 0 );

    }


}
