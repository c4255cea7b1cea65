/*
 * Carries a request made of a user ID, a mission ID and a list of NE time result entries.
 * serialize encodes these as one sequence in that field order, and deserialize reads them back in
 * the same order. The list field is also handed out through getObjList to callers that use the
 * AsnMultiNEUtil interface.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnMultiNEUtil;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSetNESyncInfoReq : SEQUENCE
 *                         {userID intr32,
 *            missionID intr32,
 *            neTimeList }
 */
@Deprecated
public class AsnSetNESyncInfoReq /* SEQUENCE */
    implements FStruct, AsnMultiNEUtil
{
public int userID;
public int missionID;
public AsnNETimeResultList neTimeList = new AsnNETimeResultList();

public AsnSetNESyncInfoReq()
{
}
public AsnSetNESyncInfoReq(AsnSetNESyncInfoReq arg)
{
    userID = arg.userID;
    missionID = arg.missionID;
    // The list is built through AsnNETimeResultList's own copy constructor, so how deep the copy
    // goes depends on that class.
    neTimeList = new AsnNETimeResultList(arg.neTimeList);
}
public void serialize(Encoder enc) throws FStruException
{
int seq_nr;

    seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(missionID);
    // The list is encoded by its own serialize, nested inside this request's sequence after the
    // two integers.
    neTimeList.serialize(enc);
    enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException
{
int seq_nr;

    seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    missionID = dec.deserializeIntegerAsInt();
    // Decodes into the list object this field already holds rather than into a new one.
    neTimeList.deserialize(dec);
    dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent)
{
    os.println("{ -- SEQUENCE --");
    int ii;
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("missionID = ");
    os.print(missionID);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("neTimeList = ");
    neTimeList.print(os, (indent+2));
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
}
public void print(PrintStream os)
{
    print(os, 0);
}
@Override
public Vector getObjList()
{
    // Returns the field itself, so any change made through the returned Vector changes this
    // request.
    return neTimeList;
}
}
