/*
 * Holds a response pairing an AsnSingleReturn result with an AsnNVSList named
 * notSupportAttribList, and converts it to and from the fstru sequence encoding and to indented
 * text. The two nested objects encode, decode and print themselves, so this class only opens the
 * sequence, delegates to them in a fixed order and closes it.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQinQLinkGetNotSupportTabRsp
implements FStruct
{
public AsnSingleReturn result; /* MANDATORY */
public AsnNVSList notSupportAttribList; /* MANDATORY */

public AsnQinQLinkGetNotSupportTabRsp ()
{
	result = new AsnSingleReturn ();
	notSupportAttribList = new AsnNVSList ();
}

public AsnQinQLinkGetNotSupportTabRsp (AsnQinQLinkGetNotSupportTabRsp arg)
{
result = new AsnSingleReturn(arg.result);
notSupportAttribList = new AsnNVSList(arg.notSupportAttribList);
}

public void serialize (Encoder enc)
throws FStruException
{
int seq_nr = enc.serializeSequence ();
result.serialize (enc);
notSupportAttribList.serialize (enc);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
// The number returned when the sequence is opened goes to finishedBy, so the decoder closes that
// same sequence after both fields are read.
int seq_nr = dec.deserializeSequence ();
result.deserialize (dec);
notSupportAttribList.deserialize (dec);
dec.finishedBy (seq_nr);
}

public void print (PrintStream os, int indent)
{
os.println("{ -- SEQUENCE --");
int ii;
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("result = ");
result.print (os, indent + 2);
os.println(',');
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("notSupportAttribList = ");
notSupportAttribList.print (os, indent + 2);
os.println();
for (ii = 0; ii < indent; ii++) os.print(' ');
os.print('}');
}

public void print(PrintStream os)
{
print(os, 0);
}
}
