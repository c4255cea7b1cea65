/*
 * Holds a response made of one required result and two optional results, and encodes it as an
 * fstru SEQUENCE. The required result is always written first. Each optional result is written
 * only when it is non-null, under its own implicit tag. On decoding, an optional result is created
 * only when isNextOptional returns false for its tag, so a null field is sent as absent and comes
 * back null. serialize and deserialize must use the same tag for each field and handle the fields
 * in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanSetElanMacAddrParaRsp implements FStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * Null means absent: serialize leaves it out and print writes no text for it.
     */
    public AsnSingleReturn modAgeAttrResult = null;
	public AsnSingleReturn modCapacityAndAlarmResult = null;

    public AsnEthPtnElanSetElanMacAddrParaRsp()
    {

    }

    public AsnEthPtnElanSetElanMacAddrParaRsp(AsnEthPtnElanSetElanMacAddrParaRsp arg)
    {
        result = new AsnSingleReturn(arg.result);
        // A null optional result stays null in the copy; a set one gets a new instance from the
        // AsnSingleReturn copy constructor.
        modAgeAttrResult = arg.modAgeAttrResult == null ? null : new AsnSingleReturn(arg.modAgeAttrResult);
		modCapacityAndAlarmResult = arg.modCapacityAndAlarmResult == null ? null : new AsnSingleReturn(arg.modCapacityAndAlarmResult);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
		if (modAgeAttrResult != null)
        {
            // This tag must match the one deserialize passes to isNextOptional and setNextImplicit
            // for modAgeAttrResult; the second field uses (2, 1) on both sides in the same way.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            modAgeAttrResult.serialize(enc);
        }
        if (modCapacityAndAlarmResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            modCapacityAndAlarmResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
		// When isNextOptional returns true for the tag, the field is skipped and keeps its
		// previous value, which is null on a freshly built response.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new object replaces any value left from an earlier decode before the decoder reads
            // into it.
            modAgeAttrResult = new AsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            modAgeAttrResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            modCapacityAndAlarmResult = new AsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            modCapacityAndAlarmResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');

        if (modAgeAttrResult != null)
        {
            for (ii=0; ii<indent+2; ii++)
                os.print(' ');
            os.print("modAgeAttrResult = ");
            modAgeAttrResult.print(os, indent+2);
        }
        os.println(',');
        if (modCapacityAndAlarmResult != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("modCapacityAndAlarmResult = ");
            modCapacityAndAlarmResult.print(os, indent + 2);
        }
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
