/*
 * Holds one service interface record and moves it to and from an Encoder or Decoder as one
 * sequence. The order is three integers, a nested AsnEthPtnVUNI, two more integers, then an
 * optional byte-array name. Only the name is optional; it carries tag buildTag(2, 0) in both
 * directions. The copy constructor rebuilds vuni through its copy constructor and gives
 * serviceName its own array.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnVif implements FStruct {
    public BigInteger serviceID;
    public BigInteger serviceIndex;
    public BigInteger activeState;
    /**
     * Created empty in both constructors, because deserialize fills it in place instead of
     * assigning it.
     */
    public AsnEthPtnVUNI vuni;
    public BigInteger ingress;
    public BigInteger egress;
    /**
     * null means no name, and serialize then writes nothing for it.
     */
    public byte[] serviceName;

    public AsnEthPtnVif() {
        this.vuni = new AsnEthPtnVUNI();
        this.serviceName = null;
    }

    /**
     * Sharing the BigInteger references is harmless, because BigInteger is immutable. vuni is
     * replaced by a copy built from arg.vuni.
     */
    public AsnEthPtnVif(final AsnEthPtnVif arg) {
        this.vuni = new AsnEthPtnVUNI();
        this.serviceName = null;
        this.serviceID = arg.serviceID;
        this.serviceIndex = arg.serviceIndex;
        this.activeState = arg.activeState;
        this.vuni = new AsnEthPtnVUNI(arg.vuni);
        this.ingress = arg.ingress;
        this.egress = arg.egress;
        // The assignment inside the call allocates the target array, then copies from
        // arg.serviceName into it.
        if (arg.serviceName != null) {
            System.arraycopy(arg.serviceName, 0, this.serviceName = new byte[arg.serviceName.length], 0, arg.serviceName.length);
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.serviceID);
        enc.serializeInteger(this.serviceIndex);
        enc.serializeInteger(this.activeState);
        this.vuni.serialize(enc);
        enc.serializeInteger(this.ingress);
        enc.serializeInteger(this.egress);
        // The name is written last, under tag (2, 0). deserialize checks the same tag right after
        // egress, so the two methods must keep the same order.
        if (this.serviceName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.serviceName);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.serviceID = dec.deserializeInteger();
        this.serviceIndex = dec.deserializeInteger();
        this.activeState = dec.deserializeInteger();
        this.vuni.deserialize(dec);
        this.ingress = dec.deserializeInteger();
        this.egress = dec.deserializeInteger();
        // The name is read only when isNextOptional returns false for tag (2, 0). Otherwise
        // serviceName keeps its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.serviceName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the six mandatory members one per line at indent + 2 and does not print serviceName.
     * A null mandatory integer makes toString throw NullPointerException.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(this.serviceID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("serviceIndex = ");
        os.print(this.serviceIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("activeState = ");
        os.print(this.activeState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vuni = ");
        this.vuni.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ingress = ");
        os.print(this.ingress.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("egress = ");
        os.print(this.egress.toString());
        os.println(',');
        // The closing brace goes at the caller's indent, so a nested dump lines up under its
        // label.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
