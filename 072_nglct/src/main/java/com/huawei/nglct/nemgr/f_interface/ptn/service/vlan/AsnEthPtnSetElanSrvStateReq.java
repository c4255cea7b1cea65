/*
 * Holds a request made of four integers and two optional state lists, and converts it to and from
 * the fstru encoding in one fixed field order. serialize and deserialize walk the same path: first
 * the four integers, then nniList under tag (2, 0), then uniList under tag (2, 1). Each list is
 * written only when it is not null, and it is read only when the decoder finds it present. print
 * writes a readable nested form in the same order and hands each list to that list's own print.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnSetElanSrvStateReq implements FStruct {
    /**
     * userID, neID, serviceID and serviceIndex are null after the no-argument constructor. They
     * must be assigned before print, which calls toString on each of them.
     */
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public java.math.BigInteger serviceID;
    public java.math.BigInteger serviceIndex;
    /**
     * Both lists are optional: a null list is left out of the encoding and out of the printed
     * form.
     */
    public AsnEthPtnSrvNNIStateList nniList = null;
    public AsnEthPtnSrvUNIStateList uniList = null;

    public AsnEthPtnSetElanSrvStateReq() {
    }

    /**
     * The integer references are shared with arg; BigInteger is immutable, so neither object can
     * change them for the other. A non-null list gets a new list object, and a null list stays
     * null.
     */
    public AsnEthPtnSetElanSrvStateReq(AsnEthPtnSetElanSrvStateReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.serviceID = arg.serviceID;
        this.serviceIndex = arg.serviceIndex;
        if (arg.nniList != null)
            this.nniList = new AsnEthPtnSrvNNIStateList(arg.nniList);
        if (arg.uniList != null)
            this.uniList = new AsnEthPtnSrvUNIStateList(arg.uniList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.serviceID);
        enc.serializeInteger(this.serviceIndex);
        // The tag set just before a list's serialize applies to that list. The two tags must stay
        // distinct and must match the ones checked in deserialize, or the decoder cannot tell
        // which list it is reading.
        if (this.nniList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.nniList.serialize(enc);
        }
        if (this.uniList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.uniList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.serviceID = dec.deserializeInteger();
        this.serviceIndex = dec.deserializeInteger();
        // When nniList is absent the field is not reset, so an object that is decoded into again
        // keeps the nniList from its earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.nniList = new AsnEthPtnSrvNNIStateList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.nniList.deserialize(dec);
        }
        // The uniList check comes after the nniList block, matching the write order, so a message
        // carrying only uniList still reaches this branch.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.uniList = new AsnEthPtnSrvUNIStateList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.uniList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and both lists null, the output is "{ -- SEQUENCE --", then four lines like "
     * userID = 7," indented by two spaces, and a final "}" with no newline after it.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("serviceID = ");
        os.print(this.serviceID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("serviceIndex = ");
        os.print(this.serviceIndex.toString());
        os.println(',');
        if (this.nniList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("nniList = ");
            this.nniList.print(os, indent + 2);
            os.println(',');
        }
        if (this.uniList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("uniList = ");
            this.uniList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
