/*
 * Carries a request of userID, missionID and neID integers followed by an
 * AsnEthPtnEaggrServiceList. serialize writes the three integers in that order before the list,
 * and deserialize must read them back in exactly the same order, because each field is taken from
 * the decoder in sequence.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnDelEaggrReq
implements FStruct
{
public BigInteger userID; /* MANDATORY */
public BigInteger missionID; /* MANDATORY */
public BigInteger neID; /* MANDATORY */
public AsnEthPtnEaggrServiceList eaggrList; /* MANDATORY */

/**
 * Only eaggrList is created; the three BigInteger fields start null, and print calls toString on
 * each, so they must be assigned or decoded first.
 */
public AsnEthPtnDelEaggrReq ()
{
eaggrList = new AsnEthPtnEaggrServiceList ();
}

public AsnEthPtnDelEaggrReq (AsnEthPtnDelEaggrReq arg)
{
// The integer references are shared with the source, and the copy stays independent because
// BigInteger is immutable; eaggrList is rebuilt through its own copy constructor.
userID = arg.userID;
missionID = arg.missionID;
neID = arg.neID;
eaggrList = new AsnEthPtnEaggrServiceList(arg.eaggrList);
}

public void serialize (Encoder enc)
throws FStruException
{
int seq_nr = enc.serializeSequence ();
enc.serializeInteger (userID);
enc.serializeInteger (missionID);
enc.serializeInteger (neID);
eaggrList.serialize (enc);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
int seq_nr = dec.deserializeSequence ();
userID = dec.deserializeInteger ();
missionID = dec.deserializeInteger ();
neID = dec.deserializeInteger ();
eaggrList.deserialize (dec);
dec.finishedBy (seq_nr);
}

public void print (PrintStream os, int indent)
{
os.println("{ -- SEQUENCE --");
int ii;
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("userID = ");
os.print(userID.toString());
os.println(',');
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("missionID = ");
os.print(missionID.toString());
os.println(',');
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("neID = ");
os.print(neID.toString());
os.println(',');
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("eaggrList = ");
eaggrList.print (os, indent + 2);
os.println();
for (ii = 0; ii < indent; ii++) os.print(' ');
os.print('}');
}

public void print(PrintStream os)
{
print(os, 0);
}
}
