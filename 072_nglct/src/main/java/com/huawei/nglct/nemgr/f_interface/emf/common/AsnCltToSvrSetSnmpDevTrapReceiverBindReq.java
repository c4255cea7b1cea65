/*
 * Sends a user ID, a list of device trap receiver bindings and an optional auto-attach value as
 * one encoded SEQUENCE. The list is encoded by its own serialize between the ID and the optional
 * integer. The optional part is keyed on a sentinel: -1 means absent in serialize, deserialize and
 * print alike.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 客户端到服务器，设定设备trap接收绑定关系的请求消息
 */
@Deprecated
public class AsnCltToSvrSetSnmpDevTrapReceiverBindReq implements net.quarania.fstru.FStruct
{
public int iUserID ;
public AsnCltToSvrSnmpDevTrapReceiverBindLst lstItem ;
/**
 * -1 is the absence marker, so -1 itself cannot be sent; any other value, including 0, is encoded.
 */
public int autoAttachTrapReceiver = -1 ;

public AsnCltToSvrSetSnmpDevTrapReceiverBindReq()
{
    super();

    lstItem = new AsnCltToSvrSnmpDevTrapReceiverBindLst();
}

public AsnCltToSvrSetSnmpDevTrapReceiverBindReq(final AsnCltToSvrSetSnmpDevTrapReceiverBindReq arg)
{
    super();

    iUserID = arg.iUserID;
    lstItem = new AsnCltToSvrSnmpDevTrapReceiverBindLst(arg.lstItem);
    autoAttachTrapReceiver = arg.autoAttachTrapReceiver;
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    enc.serializeInteger(iUserID);
    lstItem.serialize(enc);
    // With a value of 1 the encoder writes the integer under the implicit tag from (2, 0x00); with
    // the default -1 nothing is written and the sequence ends after lstItem.
    if(autoAttachTrapReceiver != -1){enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(
        2, 0x00));
    enc.serializeInteger(autoAttachTrapReceiver);}
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeIntegerAsInt();
    lstItem.deserialize(dec);
    // If the tagged integer is absent the field keeps its current value, which is -1 on a new
    // object, so a round trip of an absent value yields -1 again.
    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(
        2, 0x00)))
    {
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(
            2, 0x00));
        autoAttachTrapReceiver = dec.deserializeIntegerAsInt();
    }

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrSetSnmpDevTrapReceiverBindReq --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lstItem = ");
        lstItem.print(os, indent + 2);
        os.println(',');

    if(autoAttachTrapReceiver != -1)
    {

        for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
            os.print("autoAttachTrapReceiver = ");
            os.print(autoAttachTrapReceiver);
    }
    os.println();

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
