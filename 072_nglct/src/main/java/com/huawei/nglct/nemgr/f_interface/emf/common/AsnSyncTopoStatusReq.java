/*
 * Carries node and link status lists for a topology status push and converts them to and from an
 * encoded sequence. Both serialize and deserialize handle node statuses first, then link statuses.
 * The default constructor creates both lists empty so that deserialize can fill them in place, and
 * print writes an indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 推送拓扑状态请求
 */
@Deprecated
public class AsnSyncTopoStatusReq implements FStruct {
    /**
     * 节点状态
     */
    public AsnNodeStatusList oNodeStatus;
    /**
     * 链路状态
     */
    public AsnLinkStatusList oLinkStatus;

    public AsnSyncTopoStatusReq () {
        oNodeStatus = new AsnNodeStatusList();
        oLinkStatus = new AsnLinkStatusList();
    }

    public AsnSyncTopoStatusReq ( AsnSyncTopoStatusReq arg ) {
        oNodeStatus = new AsnNodeStatusList(arg.oNodeStatus);
        oLinkStatus = new AsnLinkStatusList(arg.oLinkStatus);
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence( );
        oNodeStatus.serialize(enc);
        oLinkStatus.serialize(enc);
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        oNodeStatus.deserialize(dec);
        oLinkStatus.deserialize(dec);
        dec.finishedBy ( seq_nr );
    }

    /**
     * With scope 0, both field lines start with 2 spaces and the nested lists print at scope 2.
     * The closing brace sits at scope spaces, and the last field ends with a bare line break
     * instead of a comma.
     */
    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnSyncTopoStatusReq --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oNodeStatus = " );
        oNodeStatus.print(os,  scope + 2);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oLinkStatus = " );
        oLinkStatus.print(os,  scope + 2);
        os.println();
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
