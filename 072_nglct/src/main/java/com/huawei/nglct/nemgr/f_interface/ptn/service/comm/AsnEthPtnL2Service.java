/*
 * Holds one Ethernet PTN layer 2 service record and converts it to and from the fstru binary form
 * through Encoder and Decoder. It also prints the record as indented text. The encoding is one
 * sequence: seven required values, two nested lists, up to seven optional tagged members, and then
 * an error code. An optional member is written only when its field is non-null and read only when
 * the decoder reports its tag, so null means absent in both directions. serialize and deserialize
 * must handle the members in the same order, or decoding goes out of step.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.pw.AsnPtnPwProtectGroupList;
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
 * AsnEthPtnL2Service
 */
@Deprecated
public class AsnEthPtnL2Service implements FStruct {

    /**
     * AsnEthPtnL2Service elements
     */

    public BigInteger serviceID;

    public BigInteger serviceIndex;

    public BigInteger activateState;

    public byte[] serviceName;

    public BigInteger mtu;

    public BigInteger bpduTrans;

    public BigInteger tagRole;

    /**
     * Both lists start out empty, never null. This lets deserialize fill them in place and lets
     * serialize and print call them without checks.
     */
    public AsnEthPtnVUNIList vuniList = new AsnEthPtnVUNIList();

    public AsnEthPtnVNNIList vnniList = new AsnEthPtnVNNIList();

    /**
     * Every field from here through vlantransType is optional. Null means the member is left out
     * of the encoding, and each one has its own implicit tag number, 1 to 7, in declaration order.
     */
    public AsnPtnPwProtectGroupList protectGroupList = null;
    public byte[] srvFdn = null;
    public BigInteger pwDualSend = null;
    public BigInteger pwDualReceice = null;
    public BigInteger pwDownSend = null;

    public AsnPTNSliceInfo sliceInfo = null;
    public BigInteger vlantransType = null;
    /**
     * errCode is required and is always the last member encoded, after any optional ones.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    /**
     * Constructor
     */
    public AsnEthPtnL2Service() {
    }

    /**
     * Constructor, does a deep copy.
     *
     * @param arg the AsnEthPtnL2Service object to be copied.
     */
    public AsnEthPtnL2Service(AsnEthPtnL2Service arg) {
        // BigInteger values are immutable, so sharing the reference is enough. Byte arrays and
        // nested structures get fresh copies, so later edits to the copy do not reach arg.
        this.serviceID = arg.serviceID;
        this.serviceIndex = arg.serviceIndex;
        this.activateState = arg.activateState;
        // arg.serviceName, arg.vuniList, arg.vnniList and arg.errCode are read without null
        // checks, so they must be set on arg.
        this.serviceName = new byte[arg.serviceName.length];
        System.arraycopy(arg.serviceName, 0, this.serviceName, 0, arg.serviceName.length);
        this.mtu = arg.mtu;
        this.bpduTrans = arg.bpduTrans;
        this.tagRole = arg.tagRole;
        this.vuniList = new AsnEthPtnVUNIList(arg.vuniList);
        this.vnniList = new AsnEthPtnVNNIList(arg.vnniList);
        if (arg.protectGroupList != null) {
            this.protectGroupList = new AsnPtnPwProtectGroupList(arg.protectGroupList);
        }
        if (arg.srvFdn != null) {
            this.srvFdn = new byte[arg.srvFdn.length];
            System.arraycopy(arg.srvFdn, 0, this.srvFdn, 0, arg.srvFdn.length);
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

        // Uses the AsnPTNSliceInfo copy constructor, so the new object holds its own slice info.
        if (arg.sliceInfo != null) {
            this.sliceInfo = new AsnPTNSliceInfo(arg.sliceInfo);
        }
        if (arg.vlantransType != null) {
            this.vlantransType = arg.vlantransType;
        }
        this.errCode = new AsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence returns a marker that finishedBy later closes, and every value written
        // in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(serviceID);
        enc.serializeInteger(serviceIndex);
        enc.serializeInteger(activateState);
        enc.serializeOctetString(serviceName);
        enc.serializeInteger(mtu);
        enc.serializeInteger(bpduTrans);
        enc.serializeInteger(tagRole);
        // The nested lists write themselves into the same encoder, so their position in this
        // sequence is fixed: after tagRole and before any optional member.
        vuniList.serialize(enc);
        vnniList.serialize(enc);
        // For each optional member, setNextImplicit replaces the next value's own tag with the one
        // built from (2, n), and the value is then written. deserialize must test for the same
        // pair. Example: if only srvFdn is set, the stream holds vnniList, then an octet string
        // tagged (2, 2), then errCode.
        if (null != protectGroupList) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            protectGroupList.serialize(enc);
        }
        if (null != srvFdn) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(srvFdn);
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

        if (null != sliceInfo) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            sliceInfo.serialize(enc);
        }
        if (null != vlantransType) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(vlantransType);
        }
        errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reads the members in exactly the order serialize wrote them, with the same marker scheme
        // closed by finishedBy.
        int seq_nr = dec.deserializeSequence();
        serviceID = dec.deserializeInteger();
        serviceIndex = dec.deserializeInteger();
        activateState = dec.deserializeInteger();
        serviceName = dec.deserializeOctetString();
        mtu = dec.deserializeInteger();
        bpduTrans = dec.deserializeInteger();
        tagRole = dec.deserializeInteger();
        // vuniList and vnniList are filled in place, so the objects created at field
        // initialisation are reused.
        vuniList.deserialize(dec);
        vnniList.deserialize(dec);
        // A member is read only when isNextOptional answers false for its tag. Otherwise the field
        // keeps its earlier value, which is null on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is created before decoding, so a list left from an earlier call is not
            // reused.
            protectGroupList = new AsnPtnPwProtectGroupList();
            // The implicit tag must be set again on the decoder before reading. The value was
            // encoded under (2, 1) and not under its own type tag.
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            protectGroupList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            srvFdn = dec.deserializeOctetString();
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
            sliceInfo = new AsnPTNSliceInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            sliceInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            vlantransType = dec.deserializeInteger();
        }
        // errCode is decoded into its existing object and must come after all optional members,
        // matching serialize.
        errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Each member goes on its own line, indented by indent + 2 spaces, and the closing brace
        // is indented by indent. Required fields are printed through toString, so they must be
        // non-null.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(this.serviceID.toString());
        os.println(',');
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

        os.print("serviceName = ");
        {
            // FormatedOutputStream renders the raw bytes. If it throws IOException, a placeholder
            // text is printed in place of the value.
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(this.serviceName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mtu = ");
        os.print(this.mtu.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bpduTrans = ");
        os.print(this.bpduTrans.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tagRole = ");
        os.print(this.tagRole.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vuniList = ");
        this.vuniList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vnniList = ");
        this.vnniList.print(os, indent + 2);
        os.println(',');
        // An optional member prints its name and value only when set, but the comma line after it
        // is printed whether or not the member is present.
        if (null != protectGroupList) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("protectGroupList = ");
            protectGroupList.print(os, indent + 2);
        }
        os.println(',');
        if (null != srvFdn) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("srvFdn = ");
            {
                try {
                    FormatedOutputStream fos = new FormatedOutputStream(os);
                    fos.write(this.srvFdn);
                } catch (IOException ex) {
                    os.print("( unprintable OCTET STRING value )");
                }
            }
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
        if (null != sliceInfo) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sliceInfo = ");
            this.sliceInfo.print(os, indent + 2);
            os.println(',');
        }
        os.println(',');
        if (null != vlantransType) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("vlantransType = ");
            os.print(this.vlantransType.toString());
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // errCode is printed last without a trailing comma. The brace that follows gets no
        // newline, so the caller decides how the line ends.
        os.print("errCode = ");
        this.errCode.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0, as a top-level value.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
