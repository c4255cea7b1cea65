/*
 * Answers a trap server request with an integer result code and an AsnTrapServerStruct, encoded as
 * one SEQUENCE with the code first. The struct is built in both constructors so that deserialize
 * can fill it in place, and print writes the code and then the nested struct dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 增加/修改/删除Trap接收服务器响应
 */
@Deprecated
public class AsnCltToSvrSetTrapServerResp implements net.quarania.fstru.FStruct
{
public int iResultCode ;
public AsnTrapServerStruct sTrapServer ;

public AsnCltToSvrSetTrapServerResp()
{
    super();

    sTrapServer = new AsnTrapServerStruct();
}

public AsnCltToSvrSetTrapServerResp(final AsnCltToSvrSetTrapServerResp arg)
{
    super();

    // The struct is copied through its copy constructor, so the new response gets its own
    // AsnTrapServerStruct instance rather than sharing the one in arg.
    iResultCode = arg.iResultCode;
    sTrapServer = new AsnTrapServerStruct(arg.sTrapServer);
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    enc.serializeInteger(iResultCode);
    sTrapServer.serialize(enc);
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = dec.deserializeSequence();
    iResultCode = dec.deserializeIntegerAsInt();
    sTrapServer.deserialize(dec);

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrSetTrapServerResp --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("iResultCode = ");
        os.print(iResultCode);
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
