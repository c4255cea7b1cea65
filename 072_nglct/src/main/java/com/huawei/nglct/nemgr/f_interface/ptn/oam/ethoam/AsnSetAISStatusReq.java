/*
 * Wraps a list of AIS settings with two integer identifiers as a request SEQUENCE, writing userID,
 * neID and then the nested list, and reading them back in that order. Both constructors create the
 * list, so deserialize can fill it directly. Decoding appends to any entries the list already
 * holds.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetAISStatusReq implements FStruct
{
    /* fields of AsnSetAISStatusReq */
    public BigInteger userID;
    public BigInteger neID;
    public AsnSetAISStatusList aisStatusList;

    public AsnSetAISStatusReq()
    {
	super();
	aisStatusList = new AsnSetAISStatusList();
    }

    public AsnSetAISStatusReq(AsnSetAISStatusReq arg)
    {
	super();
	userID = arg.userID;
	neID = arg.neID;
	// Builds a new list, but it holds the same AsnSetAISStatus objects as arg's list, so edits to
	// an entry show through both requests.
	aisStatusList = new AsnSetAISStatusList(arg.aisStatusList);
    } // AsnSetAISStatusReq

    public void serialize(Encoder enc)
	throws FStruException
    {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	enc.serializeInteger(neID);
	aisStatusList.serialize(enc);
	enc.finishedBy(seq_nr);
    } // serialize

    public void deserialize(Decoder dec)
	throws FStruException
    {
	int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeInteger();
	neID = dec.deserializeInteger();
	aisStatusList.deserialize(dec);
	dec.finishedBy(seq_nr);
    } // deserialize

    /**
     * userID and neID are printed with toString, so both must be set before printing.
     */
    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("userID = ");
	os.print(userID.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("neID = ");
	os.print(neID.toString());
	os.println(',');
	for (int ii = 0; ii < indent + 2; ++ii) {
	    os.print(' ');
	} // for
	os.print("aisStatusList = ");
	aisStatusList.print(os, indent + 2);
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

} // AsnSetAISStatusReq
