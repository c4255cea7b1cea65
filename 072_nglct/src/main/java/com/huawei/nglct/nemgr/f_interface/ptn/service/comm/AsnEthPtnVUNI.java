/*
 * Holds one VUNI record as public fields and moves it to and from an Encoder or Decoder as a
 * single sequence. The sequence has eleven mandatory entries in a fixed order, then up to eight
 * optional ones, each marked with its own tag. serialize and deserialize must visit the fields in
 * exactly the same order, because the decoder reads by position. The copy constructor builds new
 * nested objects with their copy constructors. print writes a nested, indented text dump and
 * passes a deeper indent to the nested types' own print.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnVUNI implements FStruct {
    /**
     * The integers from vuniID through unknowP2Mchk are mandatory and have no default. print calls
     * toString on each of them, so a null one throws NullPointerException there.
     */
    public BigInteger vuniID;
    public BigInteger role;
    public BigInteger slotID;
    public BigInteger portID;
    public AsnEthPtnVLANList vlanList;
    public AsnEthPtnPBITSList pbitsList;
    public BigInteger broadcastenable;
    public BigInteger broadcastchk;
    public BigInteger unknowP2Pchk;
    public BigInteger unknowP2Mchk;
    /**
     * This is a nested mandatory member that is encoded and decoded in place between unknowP2Mchk
     * and the optional members.
     */
    public AsnSingleReturn errCode;
    /**
     * The members from svlanID through elanVUniSwitchEn are optional, and null means absent.
     * serialize writes each one only when non-null, and print shows its label and value only when
     * non-null.
     */
    public BigInteger svlanID;
    public BigInteger isVlanFilter;
    public BigInteger pbType;
    public BigInteger shgID;
    public AsnEthVuniPtpClock ptpClock;
    public AsnEthPtnVLANList addVlanList;
    public AsnEthPtnVLANList delVlanList;
    public BigInteger elanVUniSwitchEn;

    /**
     * The three nested mandatory members start as empty instances, because deserialize fills them
     * in place instead of assigning them. The optional members start null, which means absent.
     */
    public AsnEthPtnVUNI() {
        this.vlanList = new AsnEthPtnVLANList();
        this.pbitsList = new AsnEthPtnPBITSList();
        this.errCode = new AsnSingleReturn();
        this.svlanID = null;
        this.isVlanFilter = null;
        this.pbType = null;
        this.shgID = null;
        this.ptpClock = null;
        this.addVlanList = null;
        this.delVlanList = null;
        this.elanVUniSwitchEn = null;
    }

    /**
     * Copying the BigInteger fields by reference is harmless, because BigInteger is immutable. The
     * nested members are rebuilt through their copy constructors, so they are new objects. The
     * resets at the top only give the optional members their null default before the copying.
     */
    public AsnEthPtnVUNI(final AsnEthPtnVUNI arg) {
        this.vlanList = new AsnEthPtnVLANList();
        this.pbitsList = new AsnEthPtnPBITSList();
        this.errCode = new AsnSingleReturn();
        this.svlanID = null;
        this.isVlanFilter = null;
        this.pbType = null;
        this.shgID = null;
        this.ptpClock = null;
        this.addVlanList = null;
        this.delVlanList = null;
        this.elanVUniSwitchEn = null;
        this.vuniID = arg.vuniID;
        this.role = arg.role;
        this.slotID = arg.slotID;
        this.portID = arg.portID;
        this.vlanList = new AsnEthPtnVLANList(arg.vlanList);
        this.pbitsList = new AsnEthPtnPBITSList(arg.pbitsList);
        this.broadcastenable = arg.broadcastenable;
        this.broadcastchk = arg.broadcastchk;
        this.unknowP2Pchk = arg.unknowP2Pchk;
        this.unknowP2Mchk = arg.unknowP2Mchk;
        this.errCode = new AsnSingleReturn(arg.errCode);
        this.svlanID = arg.svlanID;
        this.isVlanFilter = arg.isVlanFilter;
        this.pbType = arg.pbType;
        this.shgID = arg.shgID;
        // Only optional members present in arg are copied. An absent one keeps the null set above,
        // so the copy encodes the same set of optional tags as arg.
        if (arg.ptpClock != null) {
            this.ptpClock = new AsnEthVuniPtpClock(arg.ptpClock);
        }
        if (arg.addVlanList != null) {
            this.addVlanList = new AsnEthPtnVLANList(arg.addVlanList);
        }
        if (arg.delVlanList != null) {
            this.delVlanList = new AsnEthPtnVLANList(arg.delVlanList);
        }
        this.elanVUniSwitchEn = arg.elanVUniSwitchEn;
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned by serializeSequence is passed to finishedBy at the end to close
        // this sequence. Nested members open and close their own sequences in between, as
        // AsnEthVuniPtpClock does.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.vuniID);
        enc.serializeInteger(this.role);
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        this.vlanList.serialize(enc);
        this.pbitsList.serialize(enc);
        enc.serializeInteger(this.broadcastenable);
        enc.serializeInteger(this.broadcastchk);
        enc.serializeInteger(this.unknowP2Pchk);
        enc.serializeInteger(this.unknowP2Mchk);
        this.errCode.serialize(enc);
        // Each optional member is preceded by setNextImplicit with buildTag(2, n), where n runs 0
        // to 7 in declaration order: svlanID is 0, isVlanFilter is 1, and so on up to
        // elanVUniSwitchEn at 7. deserialize checks the same tags in the same order, so a new
        // optional member must take the next free n in both methods.
        if (this.svlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.svlanID);
        }
        if (this.isVlanFilter != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.isVlanFilter);
        }
        if (this.pbType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.pbType);
        }
        if (this.shgID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.shgID);
        }
        // Nested optional members are tagged the same way as the integers; the tag is set just
        // before the nested serialize call.
        if (this.ptpClock != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.ptpClock.serialize(enc);
        }
        if (this.addVlanList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.addVlanList.serialize(enc);
        }
        if (this.delVlanList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.delVlanList.serialize(enc);
        }
        if (this.elanVUniSwitchEn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.elanVUniSwitchEn);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        // This reads the entries back in exactly the order serialize wrote them. The mandatory
        // nested members are filled inside the instances the constructor created, so they must not
        // be null here.
        final int seq_nr = dec.deserializeSequence();
        this.vuniID = dec.deserializeInteger();
        this.role = dec.deserializeInteger();
        this.slotID = dec.deserializeInteger();
        this.portID = dec.deserializeInteger();
        this.vlanList.deserialize(dec);
        this.pbitsList.deserialize(dec);
        this.broadcastenable = dec.deserializeInteger();
        this.broadcastchk = dec.deserializeInteger();
        this.unknowP2Pchk = dec.deserializeInteger();
        this.unknowP2Mchk = dec.deserializeInteger();
        this.errCode.deserialize(dec);
        // Each optional member is read only when isNextOptional returns false for its tag;
        // otherwise the field keeps its current value, which is null on a freshly constructed
        // object. Example: if only tags (2, 0) and (2, 3) are present, svlanID and shgID are set,
        // and the other six optional fields stay as they were.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.svlanID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.isVlanFilter = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.pbType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.shgID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // A new instance is created before reading, because optional nested members are null
            // unless present.
            this.ptpClock = new AsnEthVuniPtpClock();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.ptpClock.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.addVlanList = new AsnEthPtnVLANList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.addVlanList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.delVlanList = new AsnEthPtnVLANList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.delVlanList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.elanVUniSwitchEn = dec.deserializeInteger();
        }
        // This closes the sequence opened with seq_nr, after all eight optional tags have been
        // checked.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one member per line, each line indented by indent + 2 spaces.
     * Nested members print through their own print at indent + 2, and the closing brace is written
     * at indent. Example: at indent 0, the member labels start after two spaces, and the fields of
     * vlanList start after four.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vuniID = ");
        os.print(this.vuniID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("role = ");
        os.print(this.role.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(this.slotID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(this.portID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vlanList = ");
        this.vlanList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pbitsList = ");
        this.pbitsList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("broadcastenable = ");
        os.print(this.broadcastenable.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("broadcastchk = ");
        os.print(this.broadcastchk.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("unknowP2Pchk = ");
        os.print(this.unknowP2Pchk.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("unknowP2Mchk = ");
        os.print(this.unknowP2Mchk.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errCode = ");
        this.errCode.print(os, indent + 2);
        os.println(',');
        // The label and value appear only when svlanID is set, but the println(',') after the
        // block runs either way. The same pattern holds for isVlanFilter, pbType and shgID.
        if (this.svlanID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("svlanID = ");
            os.print(this.svlanID.toString());
        }
        os.println(',');
        if (this.isVlanFilter != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("isVlanFilter = ");
            os.print(this.isVlanFilter.toString());
        }
        os.println(',');
        if (this.pbType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("pbType = ");
            os.print(this.pbType.toString());
        }
        os.println(',');
        if (this.shgID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("shgID = ");
            os.print(this.shgID.toString());
        }
        os.println(',');
        // ptpClock, addVlanList and delVlanList are printed with no leading spaces and no comma
        // between them. The single println(',') after delVlanList follows all three.
        if (this.ptpClock != null) {
            os.print("ptpClock = ");
            this.ptpClock.print(os, indent + 2);
        }
        if (this.addVlanList != null) {
            os.print("addVlanList = ");
            this.addVlanList.print(os, indent + 2);
        }
        if (this.delVlanList != null) {
            os.print("delVlanList = ");
            this.delVlanList.print(os, indent + 2);
        }
        os.println(',');
        if (this.elanVUniSwitchEn != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("elanVUniSwitchEn = ");
            os.print(this.elanVUniSwitchEn.toString());
        }
        // This ends the last member line; the closing brace then goes at the caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at the outermost level with no indentation.
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
