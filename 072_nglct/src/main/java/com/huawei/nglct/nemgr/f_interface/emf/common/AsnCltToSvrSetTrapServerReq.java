/*
 * Bundles a user ID, an iOperateType code and an AsnTrapServerStruct, and encodes them as one
 * SEQUENCE in that order, with the struct written by its own serialize. deserialize reads them
 * back in the same order into the existing struct, and print nests the struct's dump at indent
 * plus two.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 增加/修改/删除Trap接收服务器请求
 */
@Deprecated
public class AsnCltToSvrSetTrapServerReq implements net.quarania.fstru.FStruct
{
public int lUserID ;
public int iOperateType ;
public AsnTrapServerStruct sTrapServer ;

public AsnCltToSvrSetTrapServerReq()
{
    super();

    // sTrapServer is created up front because deserialize calls into it rather than assigning a
    // new one.
    sTrapServer = new AsnTrapServerStruct();
}

public AsnCltToSvrSetTrapServerReq(final AsnCltToSvrSetTrapServerReq arg)
{
    super();

    lUserID = arg.lUserID;
    iOperateType = arg.iOperateType;
    sTrapServer = new AsnTrapServerStruct(arg.sTrapServer);
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    enc.serializeInteger(lUserID);
    // iOperateType is written as a plain integer, and no code here checks its value, so any int
    // passes through unchanged.
    enc.serializeInteger(iOperateType);
    sTrapServer.serialize(enc);
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = dec.deserializeSequence();
    lUserID = dec.deserializeIntegerAsInt();
    iOperateType = dec.deserializeIntegerAsInt();
    sTrapServer.deserialize(dec);

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrSetTrapServerReq --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lUserID = ");
        os.print(lUserID);
        os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("iOperateType = ");
        os.print(iOperateType);
        os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("sTrapServer = ");
        sTrapServer.print(os, indent + 2);
        os.println();

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
