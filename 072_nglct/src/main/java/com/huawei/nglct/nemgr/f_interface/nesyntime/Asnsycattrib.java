/*
 * Holds one NTP server attribute record: server mode, server, key and delete flag as 32-bit
 * integers, plus a single return status. The record is encoded as one sequence. serialize and
 * deserialize handle the five fields in the same fixed order, so both methods must change
 * together. print writes the fields as indented text, one field per line.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asnsycattrib :  { ntpServermode intr32,
 *			    ntpserver intr32,
 *				ntpkey intr32,
 *				delflag intr32,
 *				serverErrorCode
 *		    }
 */
 @Deprecated
public class Asnsycattrib /* SEQUENCE */
    implements FStruct
{
public int ntpServermode;
public int ntpserver;
public int ntpkey;
public int delflag;
public AsnSingleReturn serverErrorCode = new AsnSingleReturn();

public Asnsycattrib()
{
}
public Asnsycattrib(Asnsycattrib arg)
{
    ntpServermode = arg.ntpServermode;
	ntpserver = arg.ntpserver;
	ntpkey = arg.ntpkey;
	delflag = arg.delflag;
    // The status gets its own object through AsnSingleReturn's copy constructor instead of sharing
    // arg's instance.
    serverErrorCode = new AsnSingleReturn(arg.serverErrorCode);
}
public void serialize(Encoder enc) throws FStruException
{
int seq_nr;

    seq_nr = enc.serializeSequence();
    enc.serializeInteger(ntpServermode);
    enc.serializeInteger(ntpserver);
    enc.serializeInteger(ntpkey);
    enc.serializeInteger(delflag);
	// The status is encoded by its own serialize, nested inside this record's sequence before
	// finishedBy closes it.
	serverErrorCode.serialize(enc);
    enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException
{
int seq_nr;

    seq_nr = dec.deserializeSequence();
    ntpServermode = dec.deserializeIntegerAsInt();
	ntpserver = dec.deserializeIntegerAsInt();
	ntpkey = dec.deserializeIntegerAsInt();
	delflag = dec.deserializeIntegerAsInt();
    // Decodes into the status object this record already holds rather than creating a new one.
    serverErrorCode.deserialize(dec);
    dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent)
{
    os.println("{ -- SEQUENCE --");
    int ii;
    // Each field line is indented by indent+2 spaces. With indent 0, a field line starts with two
    // spaces and the closing brace with none.
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ntpServermode = ");
    os.print(ntpServermode);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ntpserver = ");
    os.print(ntpserver);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ntpkey = ");
    os.print(ntpkey);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("delflag = ");
    os.print(delflag);
    os.println(',');
    for(ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("serverErrorCode = ");
    // The nested status is printed at indent+2, so its own fields and closing brace sit one level
    // deeper.
    serverErrorCode.print(os, (indent+2));
    os.println();
    for(ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
}
public void print(PrintStream os)
{
    print(os, 0);
}
}
