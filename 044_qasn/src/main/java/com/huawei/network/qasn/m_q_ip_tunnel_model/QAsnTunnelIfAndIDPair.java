/*
 * Pairs a tunnel interface name with a tunnel ID and an optional mask, and converts the pair to
 * and from an encoded sequence and indented text. The name and ID are always written. poOperMask
 * is written under an implicit tag only when non-null, and deserialize checks that tag to decide
 * whether to read it.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelIfAndIDPair implements FStruct {

    /**
     * strTunnelIfName is left null; only the ID and the mask get starting values.
     */
    public QAsnTunnelIfAndIDPair() {
        iTunnelID = -1;
        poOperMask = null;
    }

    /**
     * Copies the name bytes into a new array, which needs arg.strTunnelIfName to be non-null.
     * poOperMask shares arg's Integer.
     */
    public QAsnTunnelIfAndIDPair(QAsnTunnelIfAndIDPair arg) {
        strTunnelIfName = new byte[arg.strTunnelIfName.length];
        System.arraycopy(arg.strTunnelIfName, 0, strTunnelIfName, 0, arg.strTunnelIfName.length);
        iTunnelID = arg.iTunnelID;
        if(arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strTunnelIfName);
        enc.serializeInteger(BigInteger.valueOf(iTunnelID));
        if(poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strTunnelIfName = dec.deserializeOctetString();
        BigInteger buff0;
        buff0 = dec.deserializeInteger();
        if(null != buff0) {
            iTunnelID = buff0.intValue();
        }
        // If the tag is present, the mask is at least 0 even when the decoder returns null for it.
        // If the tag is absent, the mask keeps its current value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            buff0 = dec.deserializeInteger();
            if(null != buff0) {
                poOperMask = buff0.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strTunnelIfName = ");
        os.print(FStruFormat.convertToString(strTunnelIfName));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("iTunnelID = ");
        os.print(iTunnelID);
        os.println(',');
        // When poOperMask is null, the iTunnelID line is the last field line and keeps its
        // trailing comma.
        if(poOperMask != null) {
            for(int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public byte strTunnelIfName[];
    public int iTunnelID;
    public Integer poOperMask;
}
