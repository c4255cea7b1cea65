/*
 * Represents one CC setting of three integer indexes, a status and an error code, encoded as a
 * SEQUENCE in that fixed order. Unlike the AIS record, the error code here is a required member
 * written with no tag of its own. It must be non-null whenever serialize, deserialize or print
 * runs, and the default constructor creates one up front.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetCCStatus implements FStruct
{
    /* fields of AsnSetCCStatus */
    public BigInteger mdIndex;
    public BigInteger maIndex;
    public BigInteger mepID;
    public BigInteger ccStatus;
    public AsnSingleReturn errorCode;

    public AsnSetCCStatus()
    {
	super();
	errorCode = new AsnSingleReturn();
    }

    public AsnSetCCStatus(AsnSetCCStatus arg)
    {
	super();
	mdIndex = arg.mdIndex;
	maIndex = arg.maIndex;
	mepID = arg.mepID;
	ccStatus = arg.ccStatus;
	// Because the member is required, the copy always gets its own AsnSingleReturn built from
	// arg.errorCode.
	errorCode = new AsnSingleReturn(arg.errorCode);
    } // AsnSetCCStatus

    public void serialize(Encoder enc)
	throws FStruException
    {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(mdIndex);
	enc.serializeInteger(maIndex);
	enc.serializeInteger(mepID);
	enc.serializeInteger(ccStatus);
	errorCode.serialize(enc);
	enc.finishedBy(seq_nr);
    } // serialize

    public void deserialize(Decoder dec)
	throws FStruException
    {
	int seq_nr = dec.deserializeSequence();
	mdIndex = dec.deserializeInteger();
	maIndex = dec.deserializeInteger();
	mepID = dec.deserializeInteger();
	ccStatus = dec.deserializeInteger();
	// Decodes into the AsnSingleReturn created by the constructor rather than a new one, so it
	// depends on errorCode being non-null at this point.
	errorCode.deserialize(dec);
	dec.finishedBy(seq_nr);
    } // deserialize

    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("mdIndex = ");
	os.print(mdIndex.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("maIndex = ");
	os.print(maIndex.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("mepID = ");
	os.print(mepID.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("ccStatus = ");
	os.print(ccStatus.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("errorCode = ");
	errorCode.print(os, indent + 2);
	// Ends the last field's line, then the brace goes at the caller's indent; with indent 0 the
	// brace lands in column zero.
	os.println();
	for (int ii = 0; ii < indent; ++ii) {
	    os.print(' ');
	} // for
	os.print('}');
    } // print

    public void print(java.io.PrintStream os)
    {
	print(os, 0);
    } // print

} // AsnSetCCStatus
