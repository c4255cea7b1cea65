/*
 * Pairs a single return result with a MAC address and a VLAN ID, and encodes the three as an fstru
 * SEQUENCE in the order result, macAddr, vlanID. deserialize reads them back in the same order,
 * and print writes a nested dump of them.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnEtherMACAddr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanStaticMacCFDBResult implements FStruct
{
    /**
     * Both nested values are created up front so deserialize can decode into them in place.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
	public AsnEtherMACAddr macAddr = new AsnEtherMACAddr();
	/**
	 * Has no default value, and print calls toString on it, so it must be set before printing.
	 */
	public BigInteger vlanID;

    public AsnEthPtnElanStaticMacCFDBResult()
    {

    }

    /**
     * The result and MAC address get new instances from their copy constructors, while the
     * immutable vlanID is shared.
     */
    public AsnEthPtnElanStaticMacCFDBResult(AsnEthPtnElanStaticMacCFDBResult arg)
    {
        result = new AsnSingleReturn(arg.result);
		macAddr = new AsnEtherMACAddr(arg.macAddr);
		vlanID = arg.vlanID;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
		macAddr.serialize(enc);
		// vlanID is written last here and read last in deserialize, and the two sides must keep
		// the same order.
		enc.serializeInteger(vlanID);
		enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
		macAddr.deserialize(dec);
		vlanID = dec.deserializeInteger();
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

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("macAddr = ");
        macAddr.print(os, indent+2);
        os.println(',');

        for (ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("vlanID = ");
        os.print(vlanID.toString());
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
