/*
 * Holds a response of an AsnSingleReturn result plus an AsnEthPtnVLANFwdTbl, serialized as one
 * sequence with result first and tbl second, and printed as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnAddVlanTblRsp
implements FStruct
{
public AsnSingleReturn result; /* MANDATORY */
public AsnEthPtnVLANFwdTbl tbl; /* MANDATORY */

public AsnEthPtnAddVlanTblRsp ()
{
result = new AsnSingleReturn ();
tbl = new AsnEthPtnVLANFwdTbl ();
}

/**
 * Builds new nested objects from the source's fields through their own copy constructors, so the
 * copy does not hold the source's result or tbl instances.
 */
public AsnEthPtnAddVlanTblRsp (AsnEthPtnAddVlanTblRsp arg)
{
result = new AsnSingleReturn(arg.result);
tbl = new AsnEthPtnVLANFwdTbl(arg.tbl);
}

public void serialize (Encoder enc)
throws FStruException
{
int seq_nr = enc.serializeSequence ();
result.serialize (enc);
tbl.serialize (enc);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
int seq_nr = dec.deserializeSequence ();
result.deserialize (dec);
tbl.deserialize (dec);
dec.finishedBy (seq_nr);
}

public void print (PrintStream os, int indent)
{
os.println("{ -- SEQUENCE --");
int ii;
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("result = ");
// Nested values print at indent + 2, so their own fields line up one level deeper than this
// sequence's.
result.print (os, indent + 2);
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
