/*
 * Pairs an AsniFMSError with an AsnTrapServerStateLst as the reply to a trap server state query
 * and converts both to and from one encoded SEQUENCE. serialize and deserialize delegate to each
 * member in the fixed order error code, then list, and print nests each member's own print at
 * indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.beldatra.imap.common.asn1.common.topo.AsnTrapServerStateLst;

/**
 * deprecated 获取Trap上报服务器列表和状态信息响应
 */
@Deprecated
public class AsnCltToSvrGetTrapServerResp implements net.quarania.fstru.FStruct
{
public AsniFMSError errorCode ;
public AsnTrapServerStateLst lstTrapServerState ;

public AsnCltToSvrGetTrapServerResp()
{
    super();

    // Both members are created here because deserialize fills the existing objects instead of
    // replacing them; a null member would throw NullPointerException there.
    errorCode = new AsniFMSError();
    lstTrapServerState = new AsnTrapServerStateLst();
}

public AsnCltToSvrGetTrapServerResp(final AsnCltToSvrGetTrapServerResp arg)
{
    super();

    // Each member is rebuilt through its own copy constructor; how deep that copy goes depends on
    // those types.
    errorCode = new AsniFMSError(arg.errorCode);
    lstTrapServerState = new AsnTrapServerStateLst(arg.lstTrapServerState);
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    errorCode.serialize(enc);
    lstTrapServerState.serialize(enc);
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = dec.deserializeSequence();
    errorCode.deserialize(dec);
    lstTrapServerState.deserialize(dec);

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrGetTrapServerResp --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("errorCode = ");
        errorCode.print(os, indent + 2);
        os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lstTrapServerState = ");
        lstTrapServerState.print(os, indent + 2);
        os.println();

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
