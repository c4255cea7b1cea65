/*
 * Carries the answer to an alarm event level query: an error status structure followed by the
 * number of levels. serialize writes errMsg before ucLevelNum inside one sequence, and deserialize
 * reads them in that order, filling the errMsg created by the constructor in place. print dumps
 * both, nesting errMsg two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回查询告警事件级别的结果
 */
@Deprecated
public class AsnToFaultDmQryAlmEventLevelRsp implements FStruct {
    /**
     * 返回消息异常状态
     */
    public AsniFMSError errMsg;
    /**
     * 告警事件级别数
     */
    public int ucLevelNum;

    public AsnToFaultDmQryAlmEventLevelRsp () {
        errMsg = new AsniFMSError();
    }

    /**
     * errMsg is rebuilt as a new object through its copy constructor, and ucLevelNum is copied by
     * value.
     */
    public AsnToFaultDmQryAlmEventLevelRsp ( AsnToFaultDmQryAlmEventLevelRsp arg ) {
        errMsg = new AsniFMSError(arg.errMsg);
        ucLevelNum = arg.ucLevelNum;
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence( );
        errMsg.serialize(enc);
        enc.serializeInteger(ucLevelNum);
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        errMsg.deserialize(dec);
        ucLevelNum = dec.deserializeIntegerAsInt();
        dec.finishedBy ( seq_nr );
    }

    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnToFaultDmQryAlmEventLevelRsp --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "errMsg = " );
        errMsg.print(os,  scope + 2);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "ucLevelNum = " );
        os.print(ucLevelNum);
        os.println();
        // The closing brace is indented by scope only, matching the caller's level rather than the
        // field level.
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
