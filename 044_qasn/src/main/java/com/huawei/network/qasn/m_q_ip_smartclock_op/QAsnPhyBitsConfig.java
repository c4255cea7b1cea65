/*
 * Holds one PLL name and six integer clock output settings, plus an optional extension list and
 * mask, and converts them to and from a single sequence through the Encoder/Decoder pair.
 * serialize writes an octet string, then six integers, then the two optional members under
 * implicit tags (2, 0) and (2, 1). deserialize reads them back in that same order, so the two
 * methods must change together. print renders a readable listing, and toString captures that
 * listing as a string.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 波特率配置
 */
public class QAsnPhyBitsConfig implements FStruct {
    
    /**
     * 时钟源名元素
     */
    public byte[] phyClkPllName;
    
    /**
     * 时钟使能   默认值: -1
     */
    public int phyClkOutputEnable = -1;
    
    /**
     * 默认值: -1
     */
    public int phyClkOutputMode = -1;
    
    /**
     * 默认值: -1
     */
    public int phyClkOutputSA = -1;
    
    /**
     * 默认值: -1
     */
    public int phyClkOutputTh = -1;
    
    /**
     * 默认值: -1
     */
    public int phyClkInvalidCon = -1;
    
    /**
     * 默认值: -1
     */
    public int phyClkInvalidAct = -1;
    public QAsnNVSList poExtendAttrs = null;
    public Integer poMask = null;
    
    /**
     * Leaves phyClkPllName null, the six integers at -1 and both optional members null, so
     * encoding a fresh instance writes no optional members.
     */
    public QAsnPhyBitsConfig() {}
    
    /**
     * Copies every field from org. org.phyClkPllName must be non-null because its length is read,
     * and the byte array is duplicated, so later writes to either array do not affect the other.
     */
    public QAsnPhyBitsConfig(QAsnPhyBitsConfig org) {
        phyClkPllName = new byte[org.phyClkPllName.length];
        System.arraycopy(org.phyClkPllName, 0, this.phyClkPllName, 0, org.phyClkPllName.length);
        phyClkOutputEnable = org.phyClkOutputEnable;
        phyClkOutputMode = org.phyClkOutputMode;
        phyClkOutputSA = org.phyClkOutputSA;
        phyClkOutputTh = org.phyClkOutputTh;
        phyClkInvalidCon = org.phyClkInvalidCon;
        phyClkInvalidAct = org.phyClkInvalidAct;
        // The extension list is rebuilt through QAsnNVSList's copy constructor rather than shared;
        // null in org stays null here.
        if (org.poExtendAttrs != null) {
            poExtendAttrs = new QAsnNVSList(org.poExtendAttrs);
        }
        // Integer is immutable, so sharing the reference is enough.
        if(org.poMask != null ) {
            poMask = org.poMask;
        }
    }

    /**
     * Writes the fields in declaration order inside one sequence, and deserialize depends on
     * exactly this order.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        // seq_nr identifies the open sequence and must be passed to finishedBy once every member
        // is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(phyClkPllName);
        enc.serializeInteger(BigInteger.valueOf(phyClkOutputEnable));
        enc.serializeInteger(BigInteger.valueOf(phyClkOutputMode));
        enc.serializeInteger(BigInteger.valueOf(phyClkOutputSA));
        enc.serializeInteger(BigInteger.valueOf(phyClkOutputTh));
        enc.serializeInteger(BigInteger.valueOf(phyClkInvalidCon));
        enc.serializeInteger(BigInteger.valueOf(phyClkInvalidAct));
        // Optional members are written only when non-null. Each is preceded by setNextImplicit so
        // that it carries the given tag in place of its own, and the tags (2, 0) and (2, 1) must
        // match the ones probed in deserialize.
        if (poExtendAttrs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExtendAttrs.serialize(enc);
        }
        if(poMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poMask.intValue()));
        }
        enc.finishedBy(seq_nr);   
    }

    /**
     * Reads the members into this instance in the order serialize wrote them, overwriting the
     * fields in place.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        phyClkPllName = dec.deserializeOctetString();
        // When the decoder yields null, the field keeps its current value, which is -1 on a fresh
        // object. Otherwise intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 +
        // 5) becomes 5.
        BigInteger phyClkOutputEnableBigInt = dec.deserializeInteger();
        if (null != phyClkOutputEnableBigInt) {
           phyClkOutputEnable = phyClkOutputEnableBigInt.intValue();
        }
        BigInteger phyClkOutputModeBigInt = dec.deserializeInteger();
        if (null != phyClkOutputModeBigInt) {
           phyClkOutputMode = phyClkOutputModeBigInt.intValue();
        }
        BigInteger phyClkOutputSABigInt = dec.deserializeInteger();
        if (null != phyClkOutputSABigInt) {
           phyClkOutputSA = phyClkOutputSABigInt.intValue();
        }
        BigInteger phyClkOutputThBigInt = dec.deserializeInteger();
        if (null != phyClkOutputThBigInt) {
           phyClkOutputTh = phyClkOutputThBigInt.intValue();
        }
        BigInteger phyClkInvalidConBigInt = dec.deserializeInteger();
        if (null != phyClkInvalidConBigInt) {
           phyClkInvalidCon = phyClkInvalidConBigInt.intValue();
        }
        BigInteger phyClkInvalidActBigInt = dec.deserializeInteger();
        if (null != phyClkInvalidActBigInt) {
           phyClkInvalidAct = phyClkInvalidActBigInt.intValue();
        }
        // An optional member is decoded only when isNextOptional reports false for its tag.
        // Otherwise the field keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExtendAttrs.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // poMask is set to 0 first, so a null integer from the decoder still leaves it
            // non-null with the value 0.
            poMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poMaskBigInt = dec.deserializeInteger();
            if (null != poMaskBigInt) {
                poMask = poMaskBigInt.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a brace-delimited listing with one member per line, each indented by indent + 2
     * spaces and ending in a comma. Null optional members are skipped. The closing brace is
     * preceded by indent spaces and has no trailing newline, so a caller that nests this output
     * supplies its own line end.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkPllName = ");
        os.print(FStruFormat.convertToString(phyClkPllName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkOutputEnable = ");
        os.print(phyClkOutputEnable);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkOutputMode = ");
        os.print(phyClkOutputMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkOutputSA = ");
        os.print(phyClkOutputSA);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkOutputTh = ");
        os.print(phyClkOutputTh);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkInvalidCon = ");
        os.print(phyClkInvalidCon);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkInvalidAct = ");
        os.print(phyClkInvalidAct);
        os.println(',');
        if (poExtendAttrs != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExtendAttrs = ");
            // The nested list is printed at the deeper indent so that its lines and closing brace
            // line up under this member.
            poExtendAttrs.print(os, indent + 2);
            os.println(',');
        }
        // The mask line is the only member line written without a trailing comma.
        if(poMask != null) {
        	for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        	os.print("poMask = ");
            os.print(poMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print(os, 0) in memory. baos.toString decodes the bytes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }    
    
}
