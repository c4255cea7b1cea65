/*
 * Holds a request made of a user ID, an NE ID, an ELAN index and MAC address parameters, and turns
 * it into an fstru SEQUENCE and back. serialize and deserialize handle the four fields in the same
 * order, so that order is the wire layout and both methods must change together. print writes a
 * nested, human-readable dump of the same fields.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanSetElanMacAddrParaReq implements FStruct
{
    public BigInteger userID;
	public BigInteger neID;
	/**
	 * Created up front so deserialize can decode into it in place, which means a newly built
	 * request already has an index object.
	 */
	public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
	public AsnEthPtnElanMacAddrPara macAddrPara = new AsnEthPtnElanMacAddrPara();

    public AsnEthPtnElanSetElanMacAddrParaReq()
    {

    }

    /**
     * The BigInteger IDs are shared, which is harmless because BigInteger is immutable; the index
     * and parameters each get a new instance from their own copy constructors.
     */
    public AsnEthPtnElanSetElanMacAddrParaReq(AsnEthPtnElanSetElanMacAddrParaReq arg)
    {
        userID = arg.userID;
		neID = arg.neID;
		elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
		macAddrPara = new AsnEthPtnElanMacAddrPara(arg.macAddrPara);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here goes to finishedBy to close this same SEQUENCE, and the nested
        // serialize calls open and close their own structures in between.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		elanIndex.serialize(enc);
		macAddrPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		elanIndex.deserialize(dec);
		macAddrPara.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on userID and neID, so both must be set before printing; the closing brace
     * gets no newline, leaving the caller to end the line.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("elanIndex = ");
        elanIndex.print(os, indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("macAddrPara = ");
        macAddrPara.print(os, indent+2);
        os.println();

        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
