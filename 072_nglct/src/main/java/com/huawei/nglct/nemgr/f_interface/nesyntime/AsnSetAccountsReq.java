/*
 * Carries a request made of a user ID, a mission ID and a list of NE account entries. serialize
 * encodes these as one sequence in that field order, and deserialize reads them back in the same
 * order. The list field is also handed out through getObjList to callers that use the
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
 * AsnSetAccountsReq : SEQUENCE
 *                         {userID intr32,
 *            missionID intr32,
 *            neAccountList }
 */
@Deprecated
public class AsnSetAccountsReq /* SEQUENCE */
    implements FStruct, AsnMultiNEUtil
{
public int userID;
public int missionID;
public AsnNEAccountList neAccountList = new AsnNEAccountList();

public AsnSetAccountsReq()
{
}
public AsnSetAccountsReq(AsnSetAccountsReq arg)
{
    userID = arg.userID;
    missionID = arg.missionID;
    // The list is built through AsnNEAccountList's own copy constructor, so how deep the copy goes
    // depends on that class.
    neAccountList = new AsnNEAccountList(arg.neAccountList);
}
public void serialize(Encoder enc) throws FStruException
{
int seq_nr;

    seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(missionID);
    // The list is encoded by its own serialize, nested inside this request's sequence after the
    // two integers.
    neAccountList.serialize(enc);
    enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException
{
int seq_nr;

    seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    missionID = dec.deserializeIntegerAsInt();
    // Decodes into the list object this field already holds rather than into a new one.
    neAccountList.deserialize(dec);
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
    os.print("neAccountList = ");
    neAccountList.print(os, (indent+2));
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
    return neAccountList;
}
}
