/*
 * Holds one ping configuration record and converts it to and from an FStruct encoded sequence. The
 * record has a resource key, a peer address carried as raw octets, and three optional integers.
 * serialize and deserialize walk the fields in the same fixed order, writing or reading each
 * optional integer only under its own implicit tag. print and toString render the fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVpnServicePingConfInfo
    implements FStruct
{
    public QAsnUniResID vpnKey=null;
    /**
     * Raw octets sent as an octet string; it stays null until deserialize or the caller sets it.
     */
    public byte strPeerIP[]=null;
    /**
     * The three Integer fields are optional: null means absent and produces no encoded field.
     */
    public Integer poPwID = null;
    public Integer poSecondary = null;
    public Integer poUseLsp = null;

    public QAsnVpnServicePingConfInfo()
    {
        // vpnKey is created empty so deserialize can fill it in place.
        vpnKey=new QAsnUniResID();
        poPwID = null;
        poSecondary = null;
        poUseLsp = null;
    }

    public QAsnVpnServicePingConfInfo(QAsnVpnServicePingConfInfo arg)
    {
        // vpnKey goes through its own copy constructor and strPeerIP into a new array of equal
        // length; arg.strPeerIP must be non-null because its length is read.
        vpnKey = new QAsnUniResID(arg.vpnKey);
        strPeerIP = new byte[arg.strPeerIP.length];
        System.arraycopy(arg.strPeerIP, 0, strPeerIP, 0, arg.strPeerIP.length);
        // Optional Integers are shared as they are; a null in arg leaves this field null.
        if (arg.poPwID != null) {
            poPwID = arg.poPwID;
        }
        if (arg.poSecondary != null) {
            poSecondary = arg.poSecondary;
        }
        if (arg.poUseLsp != null) {
            poUseLsp = arg.poUseLsp;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The handle from serializeSequence is passed to finishedBy to close the sequence after
        // the last field.
        int seq_nr = enc.serializeSequence();
        vpnKey.serialize(enc);
        enc.serializeOctetString(strPeerIP);
        if (poPwID != null) {
            // Tags 0, 1 and 2, second argument of buildTag, mark the three optional integers, and
            // deserialize tests for the same tags in the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poPwID.intValue()));
        }
        if (poSecondary != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poSecondary.intValue()));
        }
        if (poUseLsp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poUseLsp.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads fields in the same order serialize writes them, so the two orders must stay in
        // step.
        int seq_nr = dec.deserializeSequence();
        vpnKey.deserialize(dec);
        strPeerIP = dec.deserializeOctetString();
        // The field is decoded only when isNextOptional returns false for its tag; otherwise it
        // keeps its current value, which on a reused object may come from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so a null decode result gives 0 instead of null; intValue keeps only the
            // low 32 bits, so 4294967301 (2^32+5) becomes 5.
            poPwID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi=dec.deserializeInteger();
            if(null!=bi) poPwID=bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poSecondary = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi=dec.deserializeInteger();
            if(null!=bi) poSecondary=bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poUseLsp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            java.math.BigInteger bi=dec.deserializeInteger();
            if(null!=bi) poUseLsp=bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each present field prints on its own line at indent+2 ending with ',', except poUseLsp,
        // which ends with a plain newline; absent optionals are skipped.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
        os.print("vpnKey = ");
        vpnKey.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
        os.print("strPeerIP = ");
        os.print(FStruFormat.convertToString(strPeerIP));
        os.println(',');
        if (poPwID != null) {
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            os.print("poPwID = ");
            os.print(poPwID.toString());
            os.println(',');
        }
        if (poSecondary != null) {
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            os.print("poSecondary = ");
            os.print(poSecondary.toString());
            os.println(',');
        }
        if (poUseLsp != null) {
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            os.print("poUseLsp = ");
            os.print(poUseLsp.toString());
            os.println();
        }
        // The closing brace takes the caller's indent and no newline, so an enclosing print can
        // add ',' after it.
        for(int ii = 0; ii < indent; ii++) { os.print(' '); };
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // close flushes the PrintStream so the String holds all of print's output, decoded with
        // the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
