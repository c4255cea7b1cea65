/*
 * Represents one AIS setting keyed by three integer indexes, with required status and level values
 * and three optional members, and encodes it as a SEQUENCE. The required integers go out in a
 * fixed order. aisPeriod, errorCode and proactive follow only when non-null, each under its own
 * implicit tag built from (2, 0), (2, 1) and (2, 2). Decoding mirrors that order and those tags,
 * so serialize and deserialize must change together.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetAISStatus implements FStruct
{
    /* fields of AsnSetAISStatus */
    public BigInteger mdIndex;
    public BigInteger maIndex;
    public BigInteger mepID;
    public BigInteger aisStatus;
    public BigInteger aisLevel;
    public BigInteger aisPeriod;
    public AsnSingleReturn errorCode;
    public BigInteger proactive;

    /**
     * Only the three optional members are set to null here. The five required integers also start
     * null and must be assigned before print, which calls toString on each of them.
     */
    public AsnSetAISStatus()
    {
	super();
	aisPeriod = null;
	errorCode = null;
	proactive = null;
    }

    public AsnSetAISStatus(AsnSetAISStatus arg)
    {
	super();
	mdIndex = arg.mdIndex;
	maIndex = arg.maIndex;
	mepID = arg.mepID;
	aisStatus = arg.aisStatus;
	aisLevel = arg.aisLevel;
	aisPeriod = arg.aisPeriod;
	// Builds a new AsnSingleReturn only when arg.errorCode is set, so the copy encodes tag [1]
	// only where the source did.
	errorCode = (arg.errorCode == null) ? null : new AsnSingleReturn(arg.errorCode);
	proactive = arg.proactive;
    } // AsnSetAISStatus

    public void serialize(Encoder enc)
	throws FStruException
    {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(mdIndex);
	enc.serializeInteger(maIndex);
	enc.serializeInteger(mepID);
	enc.serializeInteger(aisStatus);
	enc.serializeInteger(aisLevel);
	// A null optional is left out, so the encoded sequence has no element for it rather than a
	// default value.
	if (aisPeriod != null) {
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    enc.serializeInteger(aisPeriod);
	}
	if (errorCode != null) {
	    enc.setNextImplicit(Encoder.buildTag(2, 1));
	    errorCode.serialize(enc);
	}
	if (proactive != null) {
	    enc.setNextImplicit(Encoder.buildTag(2, 2));
	    enc.serializeInteger(proactive);
	}
	enc.finishedBy(seq_nr);
    } // serialize

    public void deserialize(Decoder dec)
	throws FStruException
    {
	int seq_nr = dec.deserializeSequence();
	mdIndex = dec.deserializeInteger();
	maIndex = dec.deserializeInteger();
	mepID = dec.deserializeInteger();
	aisStatus = dec.deserializeInteger();
	aisLevel = dec.deserializeInteger();
	// Each optional member is read only when isNextOptional reports false for its tag, and the
	// checks run in tag order (2, 0), (2, 1), (2, 2). An absent member keeps whatever value the
	// object held before.
	if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    dec.setNextImplicit(Decoder.buildTag(2, 0));
	    aisPeriod = dec.deserializeInteger();
	}
	if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
	    errorCode = new AsnSingleReturn();
	    dec.setNextImplicit(Decoder.buildTag(2, 1));
	    errorCode.deserialize(dec);
	}
	if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
	    dec.setNextImplicit(Decoder.buildTag(2, 2));
	    proactive = dec.deserializeInteger();
	}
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
	os.print("aisStatus = ");
	os.print(aisStatus.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("aisLevel = ");
	os.print(aisLevel.toString());
	os.println(',');
	if (aisPeriod != null) {
	    for (int ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	    } // for
	    os.print("aisPeriod = ");
	    os.print(aisPeriod.toString());
	} // if
	// The comma is printed whether or not aisPeriod is present, so a null aisPeriod leaves a line
	// holding only a comma. The same happens after errorCode.
	os.println(',');
	if (errorCode != null) {
	    for (int ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	    } // for
	    os.print("errorCode = ");
	    errorCode.print(os, indent + 2);
	} // if
	os.println(',');
	if (proactive != null) {
	    for (int ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	    } // for
	    os.print("proactive = ");
	    os.print(proactive.toString());
	} // if
	// When proactive is null, this newline closes the comma line left above, and the closing brace
	// follows at the outer indent.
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

} // AsnSetAISStatus
