/*
 * Carries one integer user ID as a single-field SEQUENCE: serialize writes it between
 * serializeSequence and finishedBy, deserialize reads it back in the same slot, and print dumps it
 * indented by indent plus two spaces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 客户端向服务器发送当前告警列表查询类型请求消息的结构
 */
@Deprecated
public class AsnCltToSvrFuncTypeQryReqStruct implements net.quarania.fstru.FStruct
{
public int ulUserID ;

public AsnCltToSvrFuncTypeQryReqStruct()
{
    super();

}

public AsnCltToSvrFuncTypeQryReqStruct(final AsnCltToSvrFuncTypeQryReqStruct arg)
{
    super();

    ulUserID = arg.ulUserID;
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    enc.serializeInteger(ulUserID);
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = dec.deserializeSequence();
    // deserializeIntegerAsInt fills an int, so this read must stay in step with the single
    // serializeInteger call on the encode side; adding a field means adding it at the same
    // position in both methods.
    ulUserID = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrFuncTypeQryReqStruct --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("ulUserID = ");
        os.print(ulUserID);
        os.println();

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
