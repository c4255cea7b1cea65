/*
 * Carries an operation request with user ID, window handle, an optional user name as bytes and a
 * nested AsniFMSCtrlShiftChooseFault, and maps it to one encoded SEQUENCE. Fields travel in
 * declaration order. The name is written only when non-null, under an implicit tag built from (2,
 * 0x00), and it is read back only when isNextOptional returns false for that same tag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 客户端向服务器发送的操作请求消息结构
 */
@Deprecated
public class AsnCltToSvrOptReqStrc implements net.quarania.fstru.FStruct
{
public int lUserID ;
public int lWinHandle ;
/**
 * Null marks the name as absent; this is the only field whose presence varies on the wire.
 */
public byte strUserName[] = null;
public AsniFMSCtrlShiftChooseFault chooseAlm ;

public AsnCltToSvrOptReqStrc()
{
    super();

    chooseAlm = new AsniFMSCtrlShiftChooseFault();
}

public AsnCltToSvrOptReqStrc(final AsnCltToSvrOptReqStrc arg)
{
    super();

    lUserID = arg.lUserID;
    lWinHandle = arg.lWinHandle;
    // strUserName is optional and may be absent
    if(arg.strUserName != null)
    {
    // A fresh array is made so that later changes to one object's bytes do not show in the other.
    strUserName = new byte[arg.strUserName.length];
    System.arraycopy(arg.strUserName, 0, strUserName,
        0, arg.strUserName.length);
    }
    chooseAlm = new AsniFMSCtrlShiftChooseFault(arg.chooseAlm);
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    enc.serializeInteger(lUserID);
    enc.serializeInteger(lWinHandle);
    // setNextImplicit comes right before serializeOctetString so that the tag is set for the
    // string and not for chooseAlm.
    if(strUserName != null){enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(
        2, 0x00));
    enc.serializeOctetString(strUserName);}
    chooseAlm.serialize(enc);
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = dec.deserializeSequence();
    lUserID = dec.deserializeIntegerAsInt();
    lWinHandle = dec.deserializeIntegerAsInt();
    // When the name is absent, strUserName keeps its prior value, which is null on a freshly built
    // object.
    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(
        2, 0x00)))
    {
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(
            2, 0x00));
        strUserName = dec.deserializeOctetString();
    }
    chooseAlm.deserialize(dec);

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrOptReqStrc --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lUserID = ");
        os.print(lUserID);
        os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lWinHandle = ");
        os.print(lWinHandle);
        os.println(',');

    if(strUserName != null)
    {

        for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
            os.print("strUserName = ");
            try {
                (new net.quarania.util.FormatedOutputStream(os)).write(strUserName);
            } catch (java.io.IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
    }
    // The separator follows the if block, so a null name still prints a line holding only a comma.
    os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("chooseAlm = ");
        chooseAlm.print(os, indent + 2);
        os.println();

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
