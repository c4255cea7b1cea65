/*
 * Carries a notification made of seven integer fields and up to four optional interface
 * descriptors (two AsnEthPtnVUNI and two AsnEthPtnVNNI), and encodes it as an fstru SEQUENCE. The
 * integers are written and read in a fixed order with no presence check. Each descriptor follows
 * only when it is non-null, marked by its own implicit tag, and is decoded only when
 * isNextOptional returns false for that tag. print dumps every integer but only the descriptors
 * that are set.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNI;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanSrvLoopDetectNotify implements FStruct
{
    /**
     * serialize writes all seven integers without a null check, and print calls toString on each,
     * so every one must be set before printing.
     */
    public BigInteger neID;
	public BigInteger sendInterfaceType;
	public BigInteger revInterfaceType;
	public BigInteger vlanID;
	public BigInteger loopResult;
	public BigInteger state;
	public BigInteger isEnd;
	/**
	 * The four descriptors start as null, meaning absent, and any combination of them may be set.
	 */
	public AsnEthPtnVUNI sendUni = null;
	public AsnEthPtnVUNI revUni = null;
	public AsnEthPtnVNNI sendNnni = null;
	public AsnEthPtnVNNI revNnni = null;

    public AsnEthPtnElanSrvLoopDetectNotify()
    {

    }

    /**
     * The integers are shared because BigInteger is immutable; each non-null descriptor gets a new
     * instance from its copy constructor, and null ones stay null.
     */
    public AsnEthPtnElanSrvLoopDetectNotify(AsnEthPtnElanSrvLoopDetectNotify arg)
    {
        neID = arg.neID;
		sendInterfaceType = arg.sendInterfaceType;
		revInterfaceType = arg.revInterfaceType;
		vlanID = arg.vlanID;
		loopResult = arg.loopResult;
		state = arg.state;
		isEnd = arg.isEnd;
		if (arg.sendUni != null)
            sendUni = new AsnEthPtnVUNI(arg.sendUni);
        if (arg.revUni != null)
            revUni = new AsnEthPtnVUNI(arg.revUni);
        if (arg.sendNnni != null)
            sendNnni = new AsnEthPtnVNNI(arg.sendNnni);
        if (arg.revNnni != null)
            revNnni = new AsnEthPtnVNNI(arg.revNnni);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
		enc.serializeInteger(sendInterfaceType);
		enc.serializeInteger(revInterfaceType);
		enc.serializeInteger(vlanID);
		enc.serializeInteger(loopResult);
		enc.serializeInteger(state);
		enc.serializeInteger(isEnd);
		// The descriptors are written in the order sendUni, revUni, sendNnni, revNnni, and
		// deserialize checks them in that same order, so both sides must keep this order.
		if (sendUni != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            sendUni.serialize(enc);
        }
        if (revUni != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            revUni.serialize(enc);
        }
        if (sendNnni != null)
        {
            // The two VNNI descriptors use the tags built from (2, 3) and (2, 4), and deserialize
            // must pass the same pairs for these fields.
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            sendNnni.serialize(enc);
        }
        if (revNnni != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            revNnni.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
		sendInterfaceType = dec.deserializeInteger();
		revInterfaceType = dec.deserializeInteger();
		vlanID = dec.deserializeInteger();
		loopResult = dec.deserializeInteger();
		state = dec.deserializeInteger();
		isEnd = dec.deserializeInteger();
		// Example: if only revUni was encoded and isNextOptional returns true for tag (2, 0),
		// sendUni stays null; the next check with (2, 1) then returns false, so revUni is built
		// and decoded. The checks for (2, 3) and (2, 4) follow.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new object is built before decoding, so a descriptor left from an earlier
            // deserialize call is replaced rather than overwritten in place.
            sendUni = new AsnEthPtnVUNI();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            sendUni.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            revUni = new AsnEthPtnVUNI();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            revUni.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            sendNnni = new AsnEthPtnVNNI();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            sendNnni.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            revNnni = new AsnEthPtnVNNI();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            revNnni.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("sendInterfaceType = ");
        os.print(sendInterfaceType.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("revInterfaceType = ");
        os.print(revInterfaceType.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("vlanID = ");
        os.print(vlanID.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("loopResult = ");
        os.print(loopResult.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("state = ");
        os.print(state.toString());
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("isEnd = ");
        os.print(isEnd.toString());
        os.println(',');

        // An absent descriptor produces no line at all, whereas each integer above is printed
        // whether or not it is set.
        if (sendUni != null)
        {
            for (ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("sendUni = ");
            sendUni.print(os, indent + 2);
            os.println(',');
        }

        if (revUni != null)
        {
            for (ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("revUni = ");
            revUni.print(os, indent + 2);
            os.println(',');
        }

        if (sendNnni != null)
        {
            for (ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("sendNnni = ");
            sendNnni.print(os, indent + 2);
            os.println(',');
        }

        if (revNnni != null)
        {
            for (ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("revNnni = ");
            revNnni.print(os, indent + 2);
            os.println();
        }

        // The closing brace is printed without a newline, leaving the caller to end the line.
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
