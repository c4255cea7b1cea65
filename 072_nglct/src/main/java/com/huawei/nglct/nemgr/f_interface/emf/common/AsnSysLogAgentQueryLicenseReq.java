/*
 * Holds a single user ID for a license support query and writes or reads it as the only integer
 * inside an encoded sequence; print dumps it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询是否支持 
 */
@Deprecated
public class AsnSysLogAgentQueryLicenseReq implements FStruct {
    /**
     * 用户ID
     */
    public int ulUserID;

    public AsnSysLogAgentQueryLicenseReq () {
    }

    /**
     * Only an int is copied, so the new request shares nothing with arg.
     */
    public AsnSysLogAgentQueryLicenseReq ( AsnSysLogAgentQueryLicenseReq arg ) {
        ulUserID = arg.ulUserID;
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger(ulUserID);
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        // Reading the integer between opening and closing the sequence mirrors serialize, so both
        // sides must keep this single-field layout.
        ulUserID = dec.deserializeIntegerAsInt();
        dec.finishedBy ( seq_nr );
    }

    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnSysLogAgentQueryLicenseReq --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "ulUserID = " );
        os.print(ulUserID);
        os.println();
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
