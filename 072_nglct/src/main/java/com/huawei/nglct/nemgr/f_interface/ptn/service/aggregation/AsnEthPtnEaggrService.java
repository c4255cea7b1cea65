/*
 * Pairs an AsnEthPtnL2Service with an AsnSingleReturn errCode, encoding service first and errCode
 * second inside one fstru sequence. Both nested objects handle their own encoding, decoding and
 * printing, so this class only fixes their order and nesting.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnL2Service;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnEaggrService
implements FStruct
{
public AsnEthPtnL2Service service; /* MANDATORY */
public AsnSingleReturn    errCode; /* MANDATORY */

public AsnEthPtnEaggrService ()
{
service = new AsnEthPtnL2Service ();
errCode = new AsnSingleReturn ();
}

/**
 * The copy is built from fresh nested objects via their copy constructors rather than sharing the
 * source's instances.
 */
public AsnEthPtnEaggrService (AsnEthPtnEaggrService arg)
{
service = new AsnEthPtnL2Service(arg.service);
errCode = new AsnSingleReturn(arg.errCode);
}

public void serialize (Encoder enc)
throws FStruException
{
int seq_nr = enc.serializeSequence ();
service.serialize (enc);
errCode.serialize (enc);
enc.finishedBy (seq_nr);
}

public void deserialize (Decoder dec)
throws FStruException
{
int seq_nr = dec.deserializeSequence ();
service.deserialize (dec);
errCode.deserialize (dec);
dec.finishedBy (seq_nr);
}

public void print (PrintStream os, int indent)
{
// For indent 4, each field line starts with six spaces and the closing brace with four; the
// opening line gets none, as it continues a line the caller began.
os.println("{ -- SEQUENCE --");
int ii;
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("service = ");
service.print (os, indent + 2);
os.println(',');
for (ii = 0; ii < indent+2; ii++) os.print(' ');
os.print("errCode = ");
errCode.print (os, indent + 2);
os.println();
for (ii = 0; ii < indent; ii++) os.print(' ');
os.print('}');
}

public void print(PrintStream os)
{
print(os, 0);
}
}
