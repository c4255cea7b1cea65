/*
 * Groups a trunk interface's base information with five optional parts: physical attributes, link
 * protocol data, a member list, device capability and extended link protocol data. Only oBaseInfo
 * is mandatory, and every other field is null when absent. serialize emits oBaseInfo and then each
 * present part under its own tag pair, (2, 0) through (2, 4). deserialize tests for those tags in
 * the same order, so field order and tag numbers must stay in step between the two methods. print
 * walks the same order, and the copy constructor rebuilds each present part.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfTrunkInfo implements FStruct {

    
    public AsnEmlNeIfBaseInfo oBaseInfo;

    
    public AsnEmlNeIfTrunkIfPhysicalPtp poPhysicalPtp;

    
    public AsnEmlNeIfEthLinkProtocolCtp poLinkProtocolCtp;

    
    public AsnEmlNeIfTrunkMemberInfoList polstMemberInfo;

    
    public AsnDmsUtilDevCapability poDevCapability;

    
    public AsnEmlNeIfExtendLinkProtocolCtpTInfo poExtLinkProtocolCtp;

    /**
     * oBaseInfo is created here because serialize, deserialize and print use it unconditionally;
     * the null assignments only restate the field defaults.
     */
    public AsnEmlNeIfTrunkInfo() {
        this.oBaseInfo = new AsnEmlNeIfBaseInfo();
        this.poPhysicalPtp = null;
        this.poLinkProtocolCtp = null;
        this.polstMemberInfo = null;
        this.poDevCapability = null;
        this.poExtLinkProtocolCtp = null;
    }

    /**
     * Each present part goes through its own copy constructor instead of being shared with arg,
     * and parts that are null in arg stay null.
     */
    public AsnEmlNeIfTrunkInfo(AsnEmlNeIfTrunkInfo arg) {
        this.oBaseInfo = new AsnEmlNeIfBaseInfo(arg.oBaseInfo);
        if (arg.poPhysicalPtp != null) { this.poPhysicalPtp = new AsnEmlNeIfTrunkIfPhysicalPtp(arg.poPhysicalPtp); }
        if (arg.poLinkProtocolCtp != null) { this.poLinkProtocolCtp = new AsnEmlNeIfEthLinkProtocolCtp(arg.poLinkProtocolCtp); }
        if (arg.polstMemberInfo != null) { this.polstMemberInfo = new AsnEmlNeIfTrunkMemberInfoList(arg.polstMemberInfo); }
        if (arg.poDevCapability != null) { this.poDevCapability = new AsnDmsUtilDevCapability(arg.poDevCapability); }
        if (arg.poExtLinkProtocolCtp != null) { this.poExtLinkProtocolCtp = new AsnEmlNeIfExtendLinkProtocolCtpTInfo(arg.poExtLinkProtocolCtp); }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // seq_nr pairs this opening with the finishedBy call after the last optional part.
        int seq_nr = enc.serializeSequence();
        oBaseInfo.serialize(enc);
        // Tag (2, 0) is set right before the physical part writes itself. The second number rises
        // by one for each optional field in declaration order, and deserialize checks the same
        // numbers.
        if (poPhysicalPtp != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));
            poPhysicalPtp.serialize(enc);
        }
        if (poLinkProtocolCtp != null) { enc.setNextImplicit(Encoder.buildTag(2, 1));
            poLinkProtocolCtp.serialize(enc);
        }
        if (polstMemberInfo != null) { enc.setNextImplicit(Encoder.buildTag(2, 2));
            polstMemberInfo.serialize(enc);
        }
        if (poDevCapability != null) { enc.setNextImplicit(Encoder.buildTag(2, 3));
            poDevCapability.serialize(enc);
        }
        if (poExtLinkProtocolCtp != null) { enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExtLinkProtocolCtp.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads oBaseInfo first, since it is always present, then probes each optional tag in the
     * order serialize used. A part is created only when its tag comes next, so absent parts stay
     * null on a new object and keep their earlier values on a reused one.
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oBaseInfo.deserialize(dec);
        // Worked case: if the input holds oBaseInfo and only tag (2, 2), the first two probes
        // report absent, the third builds a member list, and the last two again report absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poPhysicalPtp = new AsnEmlNeIfTrunkIfPhysicalPtp();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poPhysicalPtp.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poLinkProtocolCtp = new AsnEmlNeIfEthLinkProtocolCtp();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poLinkProtocolCtp.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.polstMemberInfo = new AsnEmlNeIfTrunkMemberInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            polstMemberInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poDevCapability = new AsnDmsUtilDevCapability();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poDevCapability.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poExtLinkProtocolCtp = new AsnEmlNeIfExtendLinkProtocolCtpTInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExtLinkProtocolCtp.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints oBaseInfo first and then only the optional parts that are not null, each at indent+2
     * and passing indent+2 on for its own nested lines; only poExtLinkProtocolCtp is printed
     * without a trailing comma.
     */
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oBaseInfo = ");
        oBaseInfo.print(os, indent + 2);
        os.println(',');
        if (poPhysicalPtp != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhysicalPtp = ");
            poPhysicalPtp.print(os, indent + 2);
            os.println(',');
        }
        if (poLinkProtocolCtp != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLinkProtocolCtp = ");
            poLinkProtocolCtp.print(os, indent + 2);
            os.println(',');
        }
        if (polstMemberInfo != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("polstMemberInfo = ");
            polstMemberInfo.print(os, indent + 2);
            os.println(',');
        }
        if (poDevCapability != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDevCapability = ");
            poDevCapability.print(os, indent + 2);
            os.println(',');
        }
        if (poExtLinkProtocolCtp != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExtLinkProtocolCtp = ");
            poExtLinkProtocolCtp.print(os, indent + 2);
            os.println();
        }

        // The closing brace goes at the caller's indent with no newline, leaving the caller to
        // decide what follows.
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
