/*
 * Holds a response made of an AsnSingleReturn errCode followed by an AsnPTNQinqLnkQosList, and
 * moves it through the fstru Encoder and Decoder as one sequence. serialize and deserialize visit
 * the two fields in the same order, so what one writes is what the other reads, and print renders
 * the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNSetQinqLinkQosRsp
implements FStruct
{
public AsnSingleReturn errCode; /* MANDATORY */
public AsnPTNQinqLnkQosList qosList; /* MANDATORY */

/**
 * Both fields are built empty so deserialize can fill them in place and print never meets a null
 * field.
 */
public AsnPTNSetQinqLinkQosRsp ()
{
errCode = new AsnSingleReturn ();
qosList = new AsnPTNQinqLnkQosList ();
}

public AsnPTNSetQinqLinkQosRsp (AsnPTNSetQinqLinkQosRsp arg)
{
errCode = new AsnSingleReturn(arg.errCode);
qosList = new AsnPTNQinqLnkQosList(arg.qosList);
}

public void serialize (Encoder enc)
throws FStruException
{
int seq_nr = enc.serializeSequence ();
errCode.serialize (enc);
qosList.serialize (enc);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
int seq_nr = dec.deserializeSequence ();
errCode.deserialize (dec);
qosList.deserialize (dec);
dec.finishedBy (seq_nr);
}

public void print (PrintStream os, int indent)
{
os.println("{ -- SEQUENCE --");
int ii;
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("errCode = ");
errCode.print (os, indent + 2);
os.println(',');
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("qosList = ");
qosList.print (os, indent + 2);
os.println();
for (ii = 0; ii < indent; ii++) os.print(' ');
os.print('}');
}

public void print(PrintStream os)
{
print(os, 0);
}
}
