/*
 * Holds only the user ID for a query of supported alarm event levels. It encodes the ID as the
 * single integer of one sequence and decodes it the same way; print dumps it with scope-based
 * indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 请求查询网元返回支持的告警事件级别数
 */
@Deprecated
public class AsnToFaultDmQryAlmEventLevelReq implements FStruct {
    /**
     * 用户ID
     */
    public int uUserID;

    public AsnToFaultDmQryAlmEventLevelReq () {
    }

    public AsnToFaultDmQryAlmEventLevelReq ( AsnToFaultDmQryAlmEventLevelReq arg ) {
        uUserID = arg.uUserID;
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger(uUserID);
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        uUserID = dec.deserializeIntegerAsInt();
        dec.finishedBy ( seq_nr );
    }

    /**
     * With scope 4, for example, the uUserID line gets 6 spaces and the closing brace 4, while the
     * two header lines are printed unindented.
     */
    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnToFaultDmQryAlmEventLevelReq --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "uUserID = " );
        os.print(uUserID);
        os.println();
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
