/*
 * Encodes and decodes a request for trap report server state that holds just a user ID. Both
 * directions bracket the one integer with a sequence number from the encoder or decoder, and print
 * renders it as a nested text block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 获取Trap上报服务器状态请求
 */
@Deprecated
public class AsnCltToSvrGetTrapServerReq implements net.quarania.fstru.FStruct
{
public int iUserID ;

public AsnCltToSvrGetTrapServerReq()
{
    super();

}

public AsnCltToSvrGetTrapServerReq(final AsnCltToSvrGetTrapServerReq arg)
{
    super();

    iUserID = arg.iUserID;
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    // finishedBy must receive the number returned by serializeSequence so the encoder closes the
    // sequence it opened.
    enc.serializeInteger(iUserID);
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrGetTrapServerReq --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println();

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
