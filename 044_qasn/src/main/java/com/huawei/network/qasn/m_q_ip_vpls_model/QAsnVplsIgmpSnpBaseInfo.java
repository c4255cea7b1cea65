/*
 * Holds a record of eight int settings plus three optional fields, and converts it to and from one
 * encoded SEQUENCE with the fstru Encoder and Decoder. The eight ints are always written and read
 * first, in a fixed order. After them come the optional fields, tagged implicitly with (2, 0), (2,
 * 1) and (2, 2). serialize and deserialize must list the fields identically, so a field added to
 * one needs the same position in the other. The copy constructor, print and toString follow that
 * same order.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIgmpSnpBaseInfo implements FStruct {
    public QAsnVplsIgmpSnpBaseInfo() {
    }
    
    /**
     * The ints are copied by value and poExAttrList is rebuilt through its copy constructor. The
     * two optional Integers are shared, which is harmless because Integer is immutable. Null
     * optional fields stay null.
     */
    public QAsnVplsIgmpSnpBaseInfo(QAsnVplsIgmpSnpBaseInfo arg) {
        iIGMPVersion = arg.iIGMPVersion;
        iIGMPSnpEnable = arg.iIGMPSnpEnable;
        iForwardMode = arg.iForwardMode;
        iIGMPQueryEnable = arg.iIGMPQueryEnable;
        iPromptLeaveEnable = arg.iPromptLeaveEnable;
        iIGMPProxyEnable = arg.iIGMPProxyEnable;
        iRouterPLearnEnable = arg.iRouterPLearnEnable;
        iRouterPortAgingTime = arg.iRouterPortAgingTime;
        if (arg.poOperBit != null) {
            poOperBit = arg.poOperBit;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poSsmMappingEnable != null) {
            poSsmMappingEnable = arg.poSsmMappingEnable;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // Opens the sequence; the number returned here is passed to finishedBy once the last field
        // has been written.
        int seq_nr = enc.serializeSequence();
        // The eight ints go out untagged in this exact order, so the decoder tells them apart only
        // by position. Unset fields encode their default of -1.
        enc.serializeInteger(BigInteger.valueOf(iIGMPVersion));
        enc.serializeInteger(BigInteger.valueOf(iIGMPSnpEnable));
        enc.serializeInteger(BigInteger.valueOf(iForwardMode));
        enc.serializeInteger(BigInteger.valueOf(iIGMPQueryEnable));
        enc.serializeInteger(BigInteger.valueOf(iPromptLeaveEnable));
        enc.serializeInteger(BigInteger.valueOf(iIGMPProxyEnable));
        enc.serializeInteger(BigInteger.valueOf(iRouterPLearnEnable));
        enc.serializeInteger(BigInteger.valueOf(iRouterPortAgingTime));
        // Each optional field is written only when non-null, with its implicit tag set just before
        // the value. The tag numbers rise 0, 1, 2 in field order.
        if (poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        // The third optional field follows poExAttrList and uses tag (2, 2). deserialize checks
        // for it last.
        if (poSsmMappingEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poSsmMappingEnable.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A null from the decoder keeps the previous value, which is -1 on a new object. intValue
        // keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5.
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iIGMPVersion = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iIGMPSnpEnable = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iForwardMode = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iIGMPQueryEnable = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iPromptLeaveEnable = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iIGMPProxyEnable = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iRouterPLearnEnable = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iRouterPortAgingTime = bi.intValue(); }
        // The field is decoded when isNextOptional returns false. It is preset to 0 first, so a
        // null integer yields 0, not null.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if ( null!=bi) {
            poOperBit = bi.intValue(); }
        }
        // Creates a new list on each decode, replacing any list held before. When the tag is
        // missing the old value is kept.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) ){
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        // Handled like poOperBit: preset to 0, then overwritten by the decoded integer when one is
        // returned.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 2)) ){
            poSsmMappingEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if ( null!=bi) {
            poSsmMappingEnable = bi.intValue(); }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print one per line at indent+2 spaces, and nested lists print with indent+2. The
     * brace gets indent spaces and no newline. Only the poSsmMappingEnable line ends without a
     * trailing comma.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iIGMPVersion = ");
            os.print(this.iIGMPVersion);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iIGMPSnpEnable = ");
            os.print(this.iIGMPSnpEnable);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iForwardMode = ");
            os.print(this.iForwardMode);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iIGMPQueryEnable = ");
            os.print(this.iIGMPQueryEnable);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iPromptLeaveEnable = ");
            os.print(this.iPromptLeaveEnable);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iIGMPProxyEnable = ");
            os.print(this.iIGMPProxyEnable);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iRouterPLearnEnable = ");
            os.print(this.iRouterPLearnEnable);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iRouterPortAgingTime = ");
            os.print(this.iRouterPortAgingTime);
            os.println(',');
        }
        if (this.poOperBit != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent+2);
            os.println(',');
        }
        if (this.poSsmMappingEnable != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poSsmMappingEnable = ");
            os.print(this.poSsmMappingEnable.toString());
            os.println();
        }
        for(int ii=0; ii<indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // Renders print output at indent 0 into a byte buffer and converts it with the platform
        // default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

    /**
     * -1 is the starting value for every int here, and it is what serialize sends if a field is
     * never assigned.
     */
    public int iIGMPVersion = -1;
    public int iIGMPSnpEnable = -1;
    public int iForwardMode = -1;
    public int iIGMPQueryEnable = -1;
    public int iPromptLeaveEnable = -1;
    public int iIGMPProxyEnable = -1;
    public int iRouterPLearnEnable = -1;
    public int iRouterPortAgingTime = -1;
    /**
     * Null means absent: serialize writes no tag or value, and print skips the line.
     */
    public Integer poOperBit = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poSsmMappingEnable = null;
}
