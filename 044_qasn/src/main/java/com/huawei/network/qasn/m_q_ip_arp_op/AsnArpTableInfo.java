/*
 * Describes one table entry with three required byte-string fields and two optional fields, a byte
 * string and an integer, and puts it through the same encode, decode and print steps as the other
 * structures. An optional field is written only when it is non-null, under its own implicit tag,
 * so the decoder can tell which optional fields are present. deserialize checks each tag in turn
 * and leaves an absent field untouched. The required fields are untagged and come first, in
 * declaration order.
 */
package com.huawei.network.qasn.m_q_ip_arp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnArpTableInfo implements FStruct {
    public byte[] strDstIPAddr;
    public byte[] strDstMacAddr;
    public byte[] strOutInterface;
    public byte[] postrVpnName;
    public BigInteger poiVlanID;

    /**
     * The three required arrays stay null until deserialize or the caller sets them, and serialize
     * hands them to the encoder as they are.
     */
    public AsnArpTableInfo() {
        postrVpnName  = null;
        poiVlanID     = null;
    }

    public AsnArpTableInfo(AsnArpTableInfo arg) {
        // The arrays are copied into new arrays, so later changes to arg's bytes do not reach this
        // object. The BigInteger is shared, which needs no copy because BigInteger is immutable.
        this.strDstIPAddr = new byte[arg.strDstIPAddr.length];
        System.arraycopy(arg.strDstIPAddr, 0, this.strDstIPAddr, 0, arg.strDstIPAddr.length);
        this.strDstMacAddr = new byte[arg.strDstMacAddr.length];
        System.arraycopy(arg.strDstMacAddr, 0, this.strDstMacAddr, 0, arg.strDstMacAddr.length);
        this.strOutInterface = new byte[arg.strOutInterface.length];
        System.arraycopy(arg.strOutInterface, 0, this.strOutInterface, 0, arg.strOutInterface.length);
        if (null != arg.postrVpnName) {
            this.postrVpnName = new byte[arg.postrVpnName.length];
            System.arraycopy(arg.postrVpnName, 0, this.postrVpnName, 0, arg.postrVpnName.length);
        }
        if (null != arg.poiVlanID) {
            this.poiVlanID = arg.poiVlanID;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strDstIPAddr);
        enc.serializeOctetString(strDstMacAddr);
        enc.serializeOctetString(strOutInterface);
        if (null != postrVpnName) {
            // setNextImplicit must come directly before the serialize call it applies to. The two
            // optional fields use different tags, (2, 0) and (2, 1), and deserialize must test the
            // same tags in the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrVpnName);
        }
        if (null != poiVlanID) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiVlanID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strDstIPAddr = dec.deserializeOctetString();
        strDstMacAddr = dec.deserializeOctetString();
        strOutInterface = dec.deserializeOctetString();
        // The field is read only when isNextOptional reports false for its tag. Otherwise it keeps
        // its prior value, which is null for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrVpnName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiVlanID = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDstIPAddr = ");
        os.print(FStruFormat.convertToString(strDstIPAddr));
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strDstMacAddr = ");
        os.print(FStruFormat.convertToString(strDstMacAddr));
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOutInterface = ");
        os.print(FStruFormat.convertToString(strOutInterface));
        os.println(',');
        // Each optional field that is present adds one line. The required fields always print,
        // converted through FStruFormat.convertToString.
        if (null != postrVpnName) {
           for(ii = 0; ii < indent + 2; ii++) os.print(' ');
           os.print("postrVpnName = ");
           os.print(FStruFormat.convertToString(postrVpnName));
           os.println(',');
        }
        if (null != poiVlanID) {
           for(ii = 0; ii < indent + 2; ii++) os.print(' ');
           os.print("poiVlanID = ");
           os.print(poiVlanID.toString());
           os.println();
        }
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
