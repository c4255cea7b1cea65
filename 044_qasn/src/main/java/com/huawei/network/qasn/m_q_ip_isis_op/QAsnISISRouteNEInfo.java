/*
 * Holds one route entry: an instance ID, a VPN name kept as raw bytes and an NE ID, all mandatory.
 * The entry is encoded and decoded as a sequence in that fixed order, and print shows the bytes
 * through FStruFormat. toString captures the printed form as a string.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnISISRouteNEInfo implements FStruct {
    public QAsnISISRouteNEInfo() {
    }

    /**
     * Copy constructor: vpnName gets a fresh array, so the copy does not share bytes with arg; the
     * source must have a non-null vpnName.
     */
    public QAsnISISRouteNEInfo(QAsnISISRouteNEInfo arg) {
        this.instID = arg.instID;
        this.vpnName = new byte[arg.vpnName.length];
        System.arraycopy(arg.vpnName, 0, this.vpnName, 0, arg.vpnName.length);
        this.neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.instID));
        // Field order here (instID, vpnName, neID) must match deserialize exactly, because the
        // fields carry no tags.
        enc.serializeOctetString(this.vpnName);
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps the low 32 bits, and a null result leaves instID at -1 on a fresh
            // object.
            this.instID = bi.intValue();
        }
        // The array returned by the decoder replaces any previous vpnName.
        this.vpnName = dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.neID = bi1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("instID = ");
        os.print(this.instID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vpnName = ");
        // The bytes are shown through FStruFormat rather than printed as a Java array reference.
        os.print(FStruFormat.convertToString(this.vpnName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    public int instID = -1;
    /**
     * vpnName has no default array, so it must be assigned or decoded before serialize, print or
     * the copy constructor read it.
     */
    public byte[] vpnName;
    public int neID = -1;
}
