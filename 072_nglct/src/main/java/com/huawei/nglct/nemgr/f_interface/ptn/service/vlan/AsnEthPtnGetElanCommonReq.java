/*
 * Holds a request made of a user ID, an NE ID and an ELAN index, and encodes it as an fstru
 * SEQUENCE in that order. deserialize reads the fields back in the same order, and print dumps
 * them with nested indentation.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetElanCommonReq implements FStruct
{
    public BigInteger userID;
	public BigInteger neID;
	/**
	 * Created up front so deserialize can decode into it in place.
	 */
	public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();

    public AsnEthPtnGetElanCommonReq()
    {

    }

    /**
     * The immutable IDs are shared, and the index gets a new instance from its copy constructor.
     */
    public AsnEthPtnGetElanCommonReq(AsnEthPtnGetElanCommonReq arg)
    {
        userID = arg.userID;
		neID = arg.neID;
		elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
    }

    /**
     * The field order here is the wire layout, so deserialize must keep the same order.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		elanIndex.serialize(enc);
		enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		elanIndex.deserialize(dec);
		dec.finishedBy(seq_nr);
    }

    /**
     * userID and neID must be set before printing, because toString is called on both.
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
