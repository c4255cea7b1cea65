/*
 * Pairs a user ID with an MML parameter structure for a start-test request and encodes them as one
 * sequence, user ID first. deserialize reads the same order and fills the existing oMmlPara in
 * place, which is why the default constructor creates it. print dumps both fields with
 * indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * mml命令管理，开始测试命令
 */
@Deprecated
public class AsnTestDevMmlParaReq implements FStruct {
    /**
     * 用户ID，注册时用以标识
     * 客户端
     * 
     */
    public int iUserID;
    /**
     * mml命令参数
     */
    public AsnDevMMLPara oMmlPara;

    public AsnTestDevMmlParaReq () {
        oMmlPara = new AsnDevMMLPara();
    }

    /**
     * iUserID is copied by value, and oMmlPara gets a new object built by its copy constructor, so
     * reassigning the nested field on one instance leaves the other untouched.
     */
    public AsnTestDevMmlParaReq ( AsnTestDevMmlParaReq arg ) {
        iUserID = arg.iUserID;
        oMmlPara = new AsnDevMMLPara(arg.oMmlPara);
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger(iUserID);
        oMmlPara.serialize(enc);
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        iUserID = dec.deserializeIntegerAsInt();
        oMmlPara.deserialize(dec);
        dec.finishedBy ( seq_nr );
    }

    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnTestDevMmlParaReq --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "iUserID = " );
        os.print(iUserID);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "oMmlPara = " );
        oMmlPara.print(os,  scope + 2);
        os.println();
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
