/*
 * Carries a request of userID and neID integers followed by an AsnEthPtnVLANFwdTbl named tbl, all
 * inside one sequence. The integers are written by the encoder directly while tbl serializes
 * itself, and deserialize reads them back in that same order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnAddVlanTblReq
implements FStruct
{
public BigInteger userID; /* MANDATORY */
public BigInteger neID; /* MANDATORY */
public AsnEthPtnVLANFwdTbl tbl; /* MANDATORY */

/**
 * Only tbl is created here; userID and neID stay null until assigned or decoded, and print calls
 * toString on them.
 */
public AsnEthPtnAddVlanTblReq ()
{
tbl = new AsnEthPtnVLANFwdTbl ();
}

public AsnEthPtnAddVlanTblReq (AsnEthPtnAddVlanTblReq arg)
{
userID = arg.userID;
neID = arg.neID;
tbl = new AsnEthPtnVLANFwdTbl(arg.tbl);
}

public void serialize (Encoder enc)
throws FStruException
{
int seq_nr = enc.serializeSequence ();
enc.serializeInteger (userID);
enc.serializeInteger (neID);
tbl.serialize (enc);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
int seq_nr = dec.deserializeSequence ();
userID = dec.deserializeInteger ();
neID = dec.deserializeInteger ();
tbl.deserialize (dec);
dec.finishedBy (seq_nr);
}

public void print (PrintStream os, int indent)
{
os.println("{ -- SEQUENCE --");
int ii;
// With indent 0 the output opens with "{ -- SEQUENCE --", puts each field on its own line after
// two spaces with commas between them, and ends with the brace at column zero.
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("userID = ");
os.print(userID.toString());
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
