/*
 * Carries a request of userID, missionID and neID integers followed by an AsnEthPtnVLANFwdTbl,
 * encoded as one sequence in that order. The layout matches AsnEthPtnAddVlanTblReq except that
 * missionID sits between userID and neID, so one class cannot decode the other's encoding.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnDelVlanTblReq
implements FStruct
{
public BigInteger userID; /* MANDATORY */
public BigInteger missionID; /* MANDATORY */
public BigInteger neID; /* MANDATORY */
public AsnEthPtnVLANFwdTbl tbl; /* MANDATORY */

/**
 * tbl is built empty for deserialize to fill; the integer fields stay null until set, and print
 * needs all three because it calls toString on them.
 */
public AsnEthPtnDelVlanTblReq ()
{
tbl = new AsnEthPtnVLANFwdTbl ();
}

public AsnEthPtnDelVlanTblReq (AsnEthPtnDelVlanTblReq arg)
{
userID = arg.userID;
missionID = arg.missionID;
neID = arg.neID;
tbl = new AsnEthPtnVLANFwdTbl(arg.tbl);
}

public void serialize (Encoder enc)
throws FStruException
{
// The number from serializeSequence must reach finishedBy after tbl, so every field is enclosed in
// this sequence.
int seq_nr = enc.serializeSequence ();
enc.serializeInteger (userID);
enc.serializeInteger (missionID);
enc.serializeInteger (neID);
tbl.serialize (enc);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
int seq_nr = dec.deserializeSequence ();
userID = dec.deserializeInteger ();
missionID = dec.deserializeInteger ();
neID = dec.deserializeInteger ();
tbl.deserialize (dec);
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
os.print("tbl = ");
tbl.print (os, indent + 2);
os.println();
for (ii = 0; ii < indent; ii++) os.print(' ');
os.print('}');
}

public void print(PrintStream os)
{
print(os, 0);
}
}
