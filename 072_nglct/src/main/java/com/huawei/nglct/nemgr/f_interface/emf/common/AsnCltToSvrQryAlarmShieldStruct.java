/*
 * Holds three integers for an alarm shield query, user ID, ucShow2Client and lConditionType, and
 * writes them to and reads them from one encoded SEQUENCE in that fixed order. The copy
 * constructor copies the three ints, and print lists them one per line inside braces, with commas
 * after the first two.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

/**
 * deprecated 查询屏蔽参数
 */
@Deprecated
public class AsnCltToSvrQryAlarmShieldStruct implements net.quarania.fstru.FStruct
{
public int lUserID ;
public int ucShow2Client ;
public int lConditionType ;

public AsnCltToSvrQryAlarmShieldStruct()
{
    super();

}

public AsnCltToSvrQryAlarmShieldStruct(final AsnCltToSvrQryAlarmShieldStruct arg)
{
    super();

    lUserID = arg.lUserID;
    ucShow2Client = arg.ucShow2Client;
    lConditionType = arg.lConditionType;
}


public void serialize(final net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    seq_nr = enc.serializeSequence();

    enc.serializeInteger(lUserID);
    enc.serializeInteger(ucShow2Client);
    enc.serializeInteger(lConditionType);
    enc.finishedBy(seq_nr);
}

public void deserialize(final net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
{

    int seq_nr;

    // The reads mirror the writes in serialize one for one; swapping two lines on one side only
    // would put each value into the wrong field without an error, since all three are plain
    // integers.
    seq_nr = dec.deserializeSequence();
    lUserID = dec.deserializeIntegerAsInt();
    ucShow2Client = dec.deserializeIntegerAsInt();
    lConditionType = dec.deserializeIntegerAsInt();

    dec.finishedBy(seq_nr);
}

public void print(final java.io.PrintStream os, final int indent)
{
    int ii;

    os.println("-- asn file name: AsnCltToSvrQryAlarmShieldStruct --");

    os.println("{ -- SEQUENCE --" );


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lUserID = ");
        os.print(lUserID);
        os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("ucShow2Client = ");
        os.print(ucShow2Client);
        os.println(',');


    for ( ii = 0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("lConditionType = ");
        os.print(lConditionType);
        os.println();

    for ( ii = 0; ii < indent; ++ii ) os.print(' ');

    os.print('}');
}

public void print(final java.io.PrintStream os)
{
    print(os, 0);
}

} // end of class
