/*
 * Holds a reduced Ethernet PTN layer 2 service record and converts it to and from the fstru form.
 * The encoding is one sequence: three required integers, then eight optional members tagged (2, 0)
 * through (2, 7). Nothing here is a list, and there is no error code. Null fields are skipped on
 * encode, and absent tags leave fields untouched on decode. The copy constructor duplicates the
 * byte array and the slice info but shares the immutable BigIntegers.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.ptn.service.slice.AsnPTNSliceInfo;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnEthPtnL2ServiceBaseInfo
 */
@Deprecated
public class AsnEthPtnL2ServiceBaseInfo implements FStruct {

    /**
     * AsnEthPtnL2ServiceBaseInfo elements
     */

    public BigInteger serviceIndex;

    public BigInteger activateState;

    public BigInteger serviceID;

    /**
     * Every field from serviceName on is optional, and null means the member is not encoded.
     */
    public byte[] serviceName = null;

    public BigInteger mtu = null;

    public BigInteger tagRole = null;

    public BigInteger pwDualSend = null;

    public BigInteger pwDualReceice = null;

    public BigInteger pwDownSend = null;

    public BigInteger bpduTrans = null;

    public AsnPTNSliceInfo sliceInfo = null;

    /**
     * Constructor
     */
    public AsnEthPtnL2ServiceBaseInfo() {
    }

    /**
     * Constructor, does a deep copy.
     *
     * @param arg the AsnEthPtnL2ServiceBaseInfo object to be copied.
     */
    public AsnEthPtnL2ServiceBaseInfo(AsnEthPtnL2ServiceBaseInfo arg) {
        // Only the three required values are copied without checks. BigInteger references can be
        // shared because BigInteger is immutable.
        this.serviceIndex = arg.serviceIndex;
        this.activateState = arg.activateState;
        this.serviceID = arg.serviceID;
        // The null check keeps an absent serviceName absent, instead of failing on
        // arg.serviceName.length.
        if (arg.serviceName != null) {
            this.serviceName = new byte[arg.serviceName.length];
            System.arraycopy(arg.serviceName, 0, this.serviceName, 0, arg.serviceName.length);
        }
        if (arg.mtu != null) {
            this.mtu = arg.mtu;
        }
        if (arg.tagRole != null) {
            this.tagRole = arg.tagRole;
        }
        if (arg.pwDualSend != null) {
            this.pwDualSend = arg.pwDualSend;
        }
        if (arg.pwDualReceice != null) {
            this.pwDualReceice = arg.pwDualReceice;
        }
        if (arg.pwDownSend != null) {
            this.pwDownSend = arg.pwDownSend;
        }
        if (arg.bpduTrans != null) {
            this.bpduTrans = arg.bpduTrans;
        }
        // The copy gets its own AsnPTNSliceInfo, so changing it does not affect arg.
        if (arg.sliceInfo != null) {
            this.sliceInfo = new AsnPTNSliceInfo(arg.sliceInfo);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        // The three required integers are written first, in the order deserialize reads them.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(serviceIndex);
        enc.serializeInteger(activateState);
        enc.serializeInteger(serviceID);

        // Tag numbers here start at 0 and are separate from those in AsnEthPtnL2Service. For
        // example, (2, 2) means tagRole here but srvFdn there, so the two types cannot decode each
        // other's optional members.
        if (null != serviceName) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(serviceName);
        }
        if (null != mtu) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(mtu);
        }
        if (null != tagRole) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(tagRole);
        }
        if (null != pwDualSend) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(pwDualSend);
        }
        if (null != pwDualReceice) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(pwDualReceice);
        }
        if (null != pwDownSend) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(pwDownSend);
        }
        if (null != bpduTrans) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(bpduTrans);
        }
        if (null != sliceInfo) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            sliceInfo.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        serviceIndex = dec.deserializeInteger();
        activateState = dec.deserializeInteger();
        serviceID = dec.deserializeInteger();
        // Each optional member is read only when isNextOptional answers false for its tag.
        // Otherwise the field keeps its prior value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            serviceName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mtu = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            tagRole = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            pwDualSend = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            pwDualReceice = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            pwDownSend = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            bpduTrans = dec.deserializeInteger();
        }

        // A new slice info object is created before decoding, so an earlier instance is never
        // overwritten in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            sliceInfo = new AsnPTNSliceInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            sliceInfo.deserialize(dec);
        }
        // Closes the sequence opened by deserializeSequence. Each optional member must have been
        // checked, in tag order, before this point.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The three required fields are printed with toString and must be non-null. The optional
        // ones are printed only when set.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceIndex = ");
        os.print(this.serviceIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("activateState = ");
        os.print(this.activateState.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("serviceID = ");
        os.print(this.serviceID.toString());
        os.println(',');
        // The comma line after serviceName and the members up to pwDownSend is printed even when
        // the member is absent.
        if (null != serviceName) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("serviceName = ");
            {
                try {
                    FormatedOutputStream fos = new FormatedOutputStream(os);
                    fos.write(this.serviceName);
                } catch (IOException ex) {
                    os.print("( unprintable OCTET STRING value )");
                }
            }
        }
        os.println(',');
        if (null != mtu) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mtu = ");
            os.print(this.mtu.toString());
        }
        os.println(',');
        if (null != tagRole) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tagRole = ");
            os.print(this.tagRole.toString());
        }
        os.println(',');
        if (null != pwDualSend) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pwDualSend = ");
            os.print(this.pwDualSend.toString());
        }
        os.println(',');
        if (null != pwDualReceice) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pwDualReceice = ");
            os.print(this.pwDualReceice.toString());
        }
        os.println(',');
        if (null != pwDownSend) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pwDownSend = ");
            os.print(this.pwDownSend.toString());
        }
        os.println(',');
        // bpduTrans prints its comma only when present. sliceInfo, the final member, ends its
        // entry with a plain newline.
        if (null != bpduTrans) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bpduTrans = ");
            os.print(this.bpduTrans.toString());
            os.println(',');
        }
        if (null != sliceInfo) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sliceInfo = ");
            this.sliceInfo.print(os, indent + 2);
            os.println();
        }
        // The closing brace is indented by indent and has no newline after it, leaving the line
        // end to the caller.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
