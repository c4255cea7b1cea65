/*
 * Carries a request of two BigInteger values, userID and neID, encoded as integers inside one
 * sequence; serialize, deserialize and print all take userID first and neID second.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQinQLinkGetNotSupportTabReq
implements FStruct
{
public BigInteger userID; /* MANDATORY */
public BigInteger neID;   /* MANDATORY */

/**
 * Leaves both fields null, so they must be assigned or decoded before print runs, since print
 * calls toString on each.
 */
public AsnQinQLinkGetNotSupportTabReq ()
{
}

public AsnQinQLinkGetNotSupportTabReq (AsnQinQLinkGetNotSupportTabReq arg)
{
// The BigInteger references are shared with the source; BigInteger is immutable, so the two
// objects still cannot change each other through them.
userID = arg.userID;
neID = arg.neID;
}

public void serialize (Encoder enc)
throws FStruException
{
int seq_nr = enc.serializeSequence ();
enc.serializeInteger (userID);
enc.serializeInteger (neID);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
int seq_nr = dec.deserializeSequence ();
userID = dec.deserializeInteger ();
neID = dec.deserializeInteger ();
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
os.print("neID = ");
os.print(neID.toString());
os.println();
for (ii = 0; ii < indent; ii++) os.print(' ');
os.print('}');
}

public void print(PrintStream os)
{
print(os, 0);
}
}
