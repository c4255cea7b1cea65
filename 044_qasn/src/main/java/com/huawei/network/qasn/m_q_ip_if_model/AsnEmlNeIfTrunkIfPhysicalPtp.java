/*
 * Carries the attributes of a trunk interface: identifiers and counts as BigInteger, several
 * enumeration wrappers, and three optional members that may be null. serialize writes the
 * mandatory fields inside one sequence in declaration order and inserts each optional member only
 * when it is set, marked with its own tag. deserialize reads in the same order and builds an
 * optional member only when the decoder reports that member's tag next. Because decoding is
 * positional, serialize, deserialize and print must keep the fields in the same order, and the
 * copy constructor follows that order too.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfTrunkIfPhysicalPtp implements FStruct {

    
    public java.math.BigInteger iTrunkID;

    
    public java.math.BigInteger iTrunkIfIndex;

    
    public AsnEmlTrunkIfTypeEnum iTrunkIfType;

    
    public AsnEmlTrunkIfOverloadModeEnum iTrunkOverLoadMode;

    
    public java.math.BigInteger iTrunkBndWdthAffLnkNum;

    
    public java.math.BigInteger iTrunkMinLinkNum;

    
    public AsnEmlTrunkIfWorkModeEnum iTrunkWorkMode;

    
    public AsnEmlIfTrunkLacpInfo poTrunkLacp;

    
    public AsnEmlTrunkIfWorkStateEnum iTrunkWorkState;

    
    public AsnEmlNeIfStatusEnum iTrunkAutoRecover;

    
    public java.math.BigInteger iTrunkBand;

    
    public AsnEmlIfTrunkFlushInfo poTrunkFlush;

    
    public java.math.BigInteger poTrunkMaxActiveLinkNum;

    /**
     * The enumeration wrappers are created here so deserialize can fill them in place. The
     * BigInteger fields stay null and must be set before serialize or print. A null in any of the
     * three optional fields means that field is absent.
     */
    public AsnEmlNeIfTrunkIfPhysicalPtp() {
        this.iTrunkIfType = new AsnEmlTrunkIfTypeEnum();
        this.iTrunkOverLoadMode = new AsnEmlTrunkIfOverloadModeEnum();
        this.iTrunkWorkMode = new AsnEmlTrunkIfWorkModeEnum();
        this.poTrunkLacp = null;
        this.iTrunkWorkState = new AsnEmlTrunkIfWorkStateEnum();
        this.iTrunkAutoRecover = new AsnEmlNeIfStatusEnum();
        this.poTrunkFlush = null;
        this.poTrunkMaxActiveLinkNum = null;
    }

    /**
     * Enumeration wrappers and nested structures are rebuilt, so the copy can be changed without
     * touching arg. BigIntegers are shared because they are immutable. An optional member that is
     * null in arg stays null here.
     */
    public AsnEmlNeIfTrunkIfPhysicalPtp(AsnEmlNeIfTrunkIfPhysicalPtp arg) {
        this.iTrunkID = arg.iTrunkID;
        this.iTrunkIfIndex = arg.iTrunkIfIndex;
        this.iTrunkIfType = new AsnEmlTrunkIfTypeEnum(arg.iTrunkIfType);
        this.iTrunkOverLoadMode = new AsnEmlTrunkIfOverloadModeEnum(arg.iTrunkOverLoadMode);
        this.iTrunkBndWdthAffLnkNum = arg.iTrunkBndWdthAffLnkNum;
        this.iTrunkMinLinkNum = arg.iTrunkMinLinkNum;
        this.iTrunkWorkMode = new AsnEmlTrunkIfWorkModeEnum(arg.iTrunkWorkMode);
        if (arg.poTrunkLacp != null) { this.poTrunkLacp = new AsnEmlIfTrunkLacpInfo(arg.poTrunkLacp); }
        this.iTrunkWorkState = new AsnEmlTrunkIfWorkStateEnum(arg.iTrunkWorkState);
        this.iTrunkAutoRecover = new AsnEmlNeIfStatusEnum(arg.iTrunkAutoRecover);
        this.iTrunkBand = arg.iTrunkBand;
        if (arg.poTrunkFlush != null) { this.poTrunkFlush = new AsnEmlIfTrunkFlushInfo(arg.poTrunkFlush); }
        if (arg.poTrunkMaxActiveLinkNum != null) { this.poTrunkMaxActiveLinkNum = arg.poTrunkMaxActiveLinkNum; }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // seq_nr pairs this opening with the finishedBy call, which has to come after every field,
        // optional ones included.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iTrunkID);
        enc.serializeInteger(iTrunkIfIndex);
        iTrunkIfType.serialize(enc);
        iTrunkOverLoadMode.serialize(enc);
        enc.serializeInteger(iTrunkBndWdthAffLnkNum);
        enc.serializeInteger(iTrunkMinLinkNum);
        iTrunkWorkMode.serialize(enc);
        // The tag is set immediately before the nested structure writes itself. The second
        // argument (0, 1, 2) is different for each optional field, and deserialize tests the same
        // pairs, so both methods must change together.
        if (poTrunkLacp != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));
            poTrunkLacp.serialize(enc);
        }
        iTrunkWorkState.serialize(enc);
        iTrunkAutoRecover.serialize(enc);
        enc.serializeInteger(iTrunkBand);
        if (poTrunkFlush != null) { enc.setNextImplicit(Encoder.buildTag(2, 1));
            poTrunkFlush.serialize(enc);
        }
        // Even this plain integer gets the tag pair (2, 2), which is the pair deserialize probes
        // for before reading it.
        if (poTrunkMaxActiveLinkNum != null) { enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poTrunkMaxActiveLinkNum);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields are read back in the order serialize wrote them. Optional members are assigned only
     * when present, so on a reused object an absent optional keeps its earlier value.
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iTrunkID = dec.deserializeInteger();
        iTrunkIfIndex = dec.deserializeInteger();
        iTrunkIfType.deserialize(dec);
        iTrunkOverLoadMode.deserialize(dec);
        iTrunkBndWdthAffLnkNum = dec.deserializeInteger();
        iTrunkMinLinkNum = dec.deserializeInteger();
        iTrunkWorkMode.deserialize(dec);
        // A false result means the element tagged (2, 0) comes next, so a fresh LacpInfo is built
        // and the same tag is set before it decodes. On true, nothing is read and poTrunkLacp is
        // left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poTrunkLacp = new AsnEmlIfTrunkLacpInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTrunkLacp.deserialize(dec);
        }
        iTrunkWorkState.deserialize(dec);
        iTrunkAutoRecover.deserialize(dec);
        iTrunkBand = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poTrunkFlush = new AsnEmlIfTrunkFlushInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poTrunkFlush.deserialize(dec);
        }
        // No object is created beforehand because deserializeInteger supplies the BigInteger.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTrunkMaxActiveLinkNum = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Mandatory fields are printed unconditionally and call toString on their BigIntegers, so
     * those must not be null, while null optional members are skipped. Each field line ends with a
     * comma except poTrunkMaxActiveLinkNum, which closes the list.
     */
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkID = ");
        os.print(iTrunkID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkIfIndex = ");
        os.print(iTrunkIfIndex.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkIfType = ");
        iTrunkIfType.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkOverLoadMode = ");
        iTrunkOverLoadMode.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkBndWdthAffLnkNum = ");
        os.print(iTrunkBndWdthAffLnkNum.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkMinLinkNum = ");
        os.print(iTrunkMinLinkNum.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkWorkMode = ");
        iTrunkWorkMode.print(os, indent + 2);
        os.println(',');
        // An absent poTrunkLacp prints nothing, not even its name, matching how serialize leaves
        // it out.
        if (poTrunkLacp != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTrunkLacp = ");
            poTrunkLacp.print(os, indent + 2);
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkWorkState = ");
        iTrunkWorkState.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkAutoRecover = ");
        iTrunkAutoRecover.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTrunkBand = ");
        os.print(iTrunkBand.toString());
        os.println(',');
        if (poTrunkFlush != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTrunkFlush = ");
            poTrunkFlush.print(os, indent + 2);
            os.println(',');
        }
        if (poTrunkMaxActiveLinkNum != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTrunkMaxActiveLinkNum = ");
            os.print(poTrunkMaxActiveLinkNum.toString());
            os.println();
        }

        // The closing brace returns to the caller's indent and ends without a newline, so the
        // enclosing print can add a comma or line break.
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
