/*
 * Holds extended L3VPN service data: four byte-string values, an optional mask and a notify-type
 * integer, converted to and from the fstru encoding as one sequence. serialize and deserialize
 * walk the fields in one fixed order, with the optional mask placed between the last byte string
 * and iRouteNotifyType under the implicit tag built from 2 and 0. Because the mask may be missing,
 * the decoder's check for that tag decides whether the next integer is the mask or
 * iRouteNotifyType. print renders the fields as indented text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnL3vpnServiceExtendInfo implements FStruct {
    public byte[] strAutoVrfName;
    public byte[] strAutoVrfRD;
    public byte[] strAutoHubRT;
    public byte[] strAutoSpokeRT;
    /**
     * Null means the mask is absent. serialize then writes only iRouteNotifyType after the byte
     * strings.
     */
    public BigInteger poOperMask = null;
    public BigInteger iRouteNotifyType;

    public QAsnSdnL3vpnServiceExtendInfo() {
    }

    /**
     * Unlike the BigInteger fields, each byte array is copied into a new array of the same length,
     * so later edits to arg's bytes do not reach this copy. All four arrays in arg must be
     * non-null, or reading length throws a NullPointerException.
     */
    public QAsnSdnL3vpnServiceExtendInfo(QAsnSdnL3vpnServiceExtendInfo arg) {
        this.strAutoVrfName = new byte[arg.strAutoVrfName.length];
        System.arraycopy(arg.strAutoVrfName, 0, this.strAutoVrfName, 0, arg.strAutoVrfName.length);
        this.strAutoVrfRD = new byte[arg.strAutoVrfRD.length];
        System.arraycopy(arg.strAutoVrfRD, 0, this.strAutoVrfRD, 0, arg.strAutoVrfRD.length);
        this.strAutoHubRT = new byte[arg.strAutoHubRT.length];
        System.arraycopy(arg.strAutoHubRT, 0, this.strAutoHubRT, 0, arg.strAutoHubRT.length);
        this.strAutoSpokeRT = new byte[arg.strAutoSpokeRT.length];
        System.arraycopy(arg.strAutoSpokeRT, 0, this.strAutoSpokeRT, 0, arg.strAutoSpokeRT.length);
        if(arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

        this.iRouteNotifyType = arg.iRouteNotifyType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strAutoVrfName);
        enc.serializeOctetString(this.strAutoVrfRD);
        enc.serializeOctetString(this.strAutoHubRT);
        enc.serializeOctetString(this.strAutoSpokeRT);
        if(this.poOperMask != null) {
            // This implicit tag must match the one deserialize checks for; otherwise the mask
            // would be misread as iRouteNotifyType or skipped.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poOperMask);
        }

        enc.serializeInteger(this.iRouteNotifyType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strAutoVrfName = dec.deserializeOctetString();
        this.strAutoVrfRD = dec.deserializeOctetString();
        this.strAutoHubRT = dec.deserializeOctetString();
        this.strAutoSpokeRT = dec.deserializeOctetString();
        // If the optional check does not match, the mask is read here. Otherwise the mask keeps
        // its current value, null on a fresh object, and the next integer goes to
        // iRouteNotifyType.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poOperMask = dec.deserializeInteger();
        }

        this.iRouteNotifyType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strAutoVrfName = ");
        // Byte strings are rendered through FStruFormat.convertToString, not printed as array
        // objects.
        os.print(FStruFormat.convertToString(this.strAutoVrfName));
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strAutoVrfRD = ");
        os.print(FStruFormat.convertToString(this.strAutoVrfRD));
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strAutoHubRT = ");
        os.print(FStruFormat.convertToString(this.strAutoHubRT));
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strAutoSpokeRT = ");
        os.print(FStruFormat.convertToString(this.strAutoSpokeRT));
        os.println(',');
        if(this.poOperMask != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            // A comma follows the mask because iRouteNotifyType is printed after it in every case.
            os.println(',');
        }

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iRouteNotifyType = ");
        // iRouteNotifyType must be non-null here, since its toString is called.
        os.print(this.iRouteNotifyType.toString());
        os.println();

        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
