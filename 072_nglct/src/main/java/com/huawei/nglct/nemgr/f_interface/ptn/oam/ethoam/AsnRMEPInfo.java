/*
 * Models one record of three integer indexes, a list of IDs and an optional error code, and
 * encodes it as a SEQUENCE whose fields go out and come back in the same fixed order. The error
 * code is the only optional member: when set, it is written under an implicit tag built from (2,
 * 0), and the decoder creates it only when that tag is present. rmepIDList is never null after
 * construction, since both constructors build it.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMEPInfo implements FStruct
{
    /* fields of AsnRMEPInfo */
    public BigInteger mdIndex;
    public BigInteger maIndex;
    public BigInteger rmepNum;
    public AsnRMEPIDList rmepIDList;
    public AsnSingleReturn errorCode;

    public AsnRMEPInfo()
    {
	super();
	rmepIDList = new AsnRMEPIDList();
	errorCode = null;
    }

    public AsnRMEPInfo(AsnRMEPInfo arg)
    {
	super();
	mdIndex = arg.mdIndex;
	maIndex = arg.maIndex;
	rmepNum = arg.rmepNum;
	rmepIDList = new AsnRMEPIDList(arg.rmepIDList);
	// Builds a new AsnSingleReturn only when arg.errorCode is present, so a copy of an object with
	// no error code encodes none.
	errorCode = (arg.errorCode == null) ? null : new AsnSingleReturn(arg.errorCode);
    } // AsnRMEPInfo

    public void serialize(Encoder enc)
	throws FStruException
    {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(mdIndex);
	enc.serializeInteger(maIndex);
	enc.serializeInteger(rmepNum);
	rmepIDList.serialize(enc);
	if (errorCode != null) {
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    errorCode.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    } // serialize

    /**
     * Decoding into an object that was already used appends IDs to rmepIDList, and it leaves
     * errorCode unchanged when the optional tag is absent, so read into a fresh instance to get
     * only the decoded values.
     */
    public void deserialize(Decoder dec)
	throws FStruException
    {
	int seq_nr = dec.deserializeSequence();
	mdIndex = dec.deserializeInteger();
	maIndex = dec.deserializeInteger();
	rmepNum = dec.deserializeInteger();
	rmepIDList.deserialize(dec);
	// The error code is read only when isNextOptional reports false for tag (2, 0), and
	// setNextImplicit must come before deserialize so the nested value is read under that tag.
	if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    errorCode = new AsnSingleReturn();
	    dec.setNextImplicit(Decoder.buildTag(2, 0));
	    errorCode.deserialize(dec);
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
	os.print("rmepNum = ");
	os.print(rmepNum.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("rmepIDList = ");
	rmepIDList.print(os, indent + 2);
	os.println(',');
	if (errorCode != null) {
	    for (int ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	    } // for
	    os.print("errorCode = ");
	    errorCode.print(os, indent + 2);
	} // if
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

} // AsnRMEPInfo
