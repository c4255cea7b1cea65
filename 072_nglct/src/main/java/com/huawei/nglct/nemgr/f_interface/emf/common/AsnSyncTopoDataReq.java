/*
 * Carries a topology push request made of a submap ID list, a sync type and lists of submap, node,
 * link and device info, and converts it to and from an encoded sequence. serialize writes the six
 * fields in declaration order inside one sequence, and deserialize reads them back in that same
 * order, so the two methods must change together. The default constructor builds empty nested
 * lists so that deserialize can fill them in place. The copy constructor gives each list a new
 * object. print renders an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 推送拓扑数据请求
 */
@Deprecated
public class AsnSyncTopoDataReq implements FStruct {
    /**
     * 同步拓扑子图ID
     */
    public AsnSubmapIDList oSyncSubmapIDList;
    /**
     * 同步类型
     */
    public int oSyncType;
    /**
     * 同步子图信息
     */
    public AsnSubmapInfoList oSubmapInfo;
    /**
     * 同步节点信息
     */
    public AsnNodeInfoList oNodeInfo;
    /**
     * 同步链路信息
     */
    public AsnLinkInfoList oLinkInfo;
    /**
     * 同步设备信息
     */
    public AsnDeviceInfoList oDeviceInfo;

    /**
     * The nested lists are created up front because deserialize calls deserialize on the existing
     * objects rather than assigning new ones. If any list were left null, serialize, deserialize
     * or print would fail with a NullPointerException.
     */
    public AsnSyncTopoDataReq () {
        oSyncSubmapIDList = new AsnSubmapIDList();
        oSubmapInfo = new AsnSubmapInfoList();
        oNodeInfo = new AsnNodeInfoList();
        oLinkInfo = new AsnLinkInfoList();
        oDeviceInfo = new AsnDeviceInfoList();
    }

    /**
     * oSyncType is copied by value. Each list gets a new object built by its own copy constructor,
     * so reassigning a list field on one instance does not affect the other.
     */
    public AsnSyncTopoDataReq ( AsnSyncTopoDataReq arg ) {
        oSyncSubmapIDList = new AsnSubmapIDList(arg.oSyncSubmapIDList);
        oSyncType = arg.oSyncType;
        oSubmapInfo = new AsnSubmapInfoList(arg.oSubmapInfo);
        oNodeInfo = new AsnNodeInfoList(arg.oNodeInfo);
        oLinkInfo = new AsnLinkInfoList(arg.oLinkInfo);
        oDeviceInfo = new AsnDeviceInfoList(arg.oDeviceInfo);
    }

    public void serialize ( Encoder enc ) throws FStruException {
        // The number returned when the sequence opens is handed back to finishedBy, which closes
        // that same sequence after the last field.
        int seq_nr = enc.serializeSequence( );
        oSyncSubmapIDList.serialize(enc);
        enc.serializeInteger(oSyncType);
        oSubmapInfo.serialize(enc);
        oNodeInfo.serialize(enc);
        oLinkInfo.serialize(enc);
        oDeviceInfo.serialize(enc);
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        oSyncSubmapIDList.deserialize(dec);
        oSyncType = dec.deserializeIntegerAsInt();
        oSubmapInfo.deserialize(dec);
        oNodeInfo.deserialize(dec);
        oLinkInfo.deserialize(dec);
        oDeviceInfo.deserialize(dec);
        dec.finishedBy ( seq_nr );
    }

    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnSyncTopoDataReq --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oSyncSubmapIDList = " );
        oSyncSubmapIDList.print(os,  scope + 2);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oSyncType = " );
        os.print(oSyncType);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oSubmapInfo = " );
        oSubmapInfo.print(os,  scope + 2);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oNodeInfo = " );
        oNodeInfo.print(os,  scope + 2);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oLinkInfo = " );
        oLinkInfo.print(os,  scope + 2);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oDeviceInfo = " );
        oDeviceInfo.print(os,  scope + 2);
        os.println();
        // The closing brace is indented by scope alone, while field lines use scope plus 2. With
        // scope 0, fields start at 2 spaces and the brace at column 0.
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
