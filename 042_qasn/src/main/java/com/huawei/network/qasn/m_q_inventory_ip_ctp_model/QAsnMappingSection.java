/*
 * Holds one mapping entry: two required integers followed by twelve optional members, moved to and
 * from the Encoder/Decoder stream as a single sequence. Required integers use -1 as their unset
 * default, and optional members use null to mean absent. serialize and deserialize walk the
 * members in the same fixed order, tagging each optional one with its position, so the two methods
 * must stay in step. The copy constructor duplicates byte arrays and nested records, and print and
 * toString give an indented text dump of the present members.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMappingSection implements FStruct {
    /**
     * Required member: it is always written and read first, so -1 goes on the wire when it is
     * never assigned, and -1 is kept after decoding if the decoder hands back no integer.
     */
    public int sVlanID = -1;
    public int iMapSVlanID = -1;
    /**
     * Optional members from here on are absent when null and are then skipped by serialize and
     * print. Each non-null one is encoded under the implicit tag (2, n), where n is its index from
     * 0 to 11 in declaration order.
     */
    public byte[] poStrPEEthType = null;
    public Integer poicVlanID = null;
    public Integer poiMapCVlanID = null;
    public byte[] poStrCEEthType = null;
    /**
     * Nested record that is encoded through its own serialize and deserialize under tag (2, 4).
     */
    public QAsnVlanGroup poVlanGroup = null;
    public Integer poiHighCVlanID = null;
    public Integer poiPEProtocol = null;
    public Integer poiCEProtocol = null;
    public Integer poiModeValue = null;
    public Integer poOperMask = null;
    public Integer poiCeToPeFlag = null;
    /**
     * Last optional member, tag (2, 11), and the only member whose printed line ends without a
     * comma.
     */
    public QAsnEthPri poPriority = null;

    public QAsnMappingSection() {
    }

    /**
     * Byte arrays get fresh copies, so changing one in the copy leaves arg untouched; boxed
     * Integers are immutable, so sharing them is enough. A null member in arg stays null here.
     */
    public QAsnMappingSection(QAsnMappingSection arg) {
        this.sVlanID = arg.sVlanID;
        this.iMapSVlanID = arg.iMapSVlanID;
        if (arg.poStrPEEthType != null) {
            this.poStrPEEthType = new byte[arg.poStrPEEthType.length];
            System.arraycopy(arg.poStrPEEthType, 0, this.poStrPEEthType, 0, arg.poStrPEEthType.length);
        }
        if (arg.poicVlanID != null) {
            this.poicVlanID = arg.poicVlanID;
        }
        if (arg.poiMapCVlanID != null) {
            this.poiMapCVlanID = arg.poiMapCVlanID;
        }
        if (arg.poStrCEEthType != null) {
            this.poStrCEEthType = new byte[arg.poStrCEEthType.length];
            System.arraycopy(arg.poStrCEEthType, 0, this.poStrCEEthType, 0, arg.poStrCEEthType.length);
        }
        if (arg.poVlanGroup != null) {
            // How deep this copy goes depends on QAsnVlanGroup's own copy constructor.
            this.poVlanGroup = new QAsnVlanGroup(arg.poVlanGroup);
        }
        if (arg.poiHighCVlanID != null) {
            this.poiHighCVlanID = arg.poiHighCVlanID;
        }
        if (arg.poiPEProtocol != null) {
            this.poiPEProtocol = arg.poiPEProtocol;
        }
        if (arg.poiCEProtocol != null) {
            this.poiCEProtocol = arg.poiCEProtocol;
        }
        if (arg.poiModeValue != null) {
            this.poiModeValue = arg.poiModeValue;
        }
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poiCeToPeFlag != null) {
            this.poiCeToPeFlag = arg.poiCeToPeFlag;
        }
        if (arg.poPriority != null) {
            this.poPriority = new QAsnEthPri(arg.poPriority);
        }
    }

    /**
     * Opens a sequence, writes the members in declaration order, then closes it with finishedBy
     * using the number returned at the start. Each setNextImplicit applies to the serialize call
     * right after it, so the pair must not be split or reordered.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeInteger(BigInteger.valueOf(this.sVlanID));
        }
        {
            enc.serializeInteger(BigInteger.valueOf(this.iMapSVlanID));
        }
        // An absent optional member writes nothing at all, so the reader meets the next member's
        // tag instead.
        if (this.poStrPEEthType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poStrPEEthType);
        }
        if (this.poicVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poicVlanID.intValue()));
        }
        if (this.poiMapCVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poiMapCVlanID.intValue()));
        }
        if (this.poStrCEEthType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.poStrCEEthType);
        }
        if (this.poVlanGroup != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poVlanGroup.serialize(enc);
        }
        if (this.poiHighCVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poiHighCVlanID.intValue()));
        }
        if (this.poiPEProtocol != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(this.poiPEProtocol.intValue()));
        }
        if (this.poiCEProtocol != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.poiCEProtocol.intValue()));
        }
        if (this.poiModeValue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.poiModeValue.intValue()));
        }
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.poiCeToPeFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(BigInteger.valueOf(this.poiCeToPeFlag.intValue()));
        }
        if (this.poPriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            this.poPriority.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize. It reads the two required integers, then for each optional tag 0 to 11 in
     * order it reads the member only when isNextOptional returns false. Members that are not read
     * keep whatever value this object already had, so decode into a fresh instance if absent
     * members must come out null. Moving a block here without the matching one in serialize breaks
     * round trips.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes
                // 5.
                this.sVlanID = bi.intValue();
            }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.iMapSVlanID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // Octet strings get no placeholder; the decoder's result is stored exactly as
            // returned.
            this.poStrPEEthType = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 before reading so the member is non-null once its tag was seen, even if
            // deserializeInteger returns null; a value that is read replaces the 0.
            this.poicVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poicVlanID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poiMapCVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poiMapCVlanID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poStrCEEthType = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // A new nested record is created first, so the nested deserialize fills an empty
            // object rather than one left from earlier data.
            this.poVlanGroup = new QAsnVlanGroup();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poVlanGroup.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poiHighCVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poiHighCVlanID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poiPEProtocol = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poiPEProtocol = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.poiCEProtocol = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poiCEProtocol = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poiModeValue = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poiModeValue = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.poiCeToPeFlag = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poiCeToPeFlag = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.poPriority = new QAsnEthPri();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.poPriority.deserialize(dec);
        }
        // Closes the sequence opened at the top with the same number, after the last optional tag
        // has been checked.
        dec.finishedBy(seq_nr);
    }

    /**
     * Members go on their own lines at indent + 2 spaces, and the closing brace goes at indent
     * spaces with no newline after it, so the caller ends that line. With indent 2, members start
     * 4 spaces in and '}' sits 2 spaces in. If poPriority is absent, the last printed member still
     * ends in a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sVlanID = ");
        os.print(this.sVlanID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iMapSVlanID = ");
        os.print(this.iMapSVlanID);
        os.println(',');
        // A null optional member prints nothing, so the dump lists only the present members.
        if (this.poStrPEEthType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStrPEEthType = ");
            os.print(FStruFormat.convertToString(this.poStrPEEthType));
            os.println(',');
        }
        if (this.poicVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poicVlanID = ");
            os.print(this.poicVlanID.toString());
            os.println(',');
        }
        if (this.poiMapCVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiMapCVlanID = ");
            os.print(this.poiMapCVlanID.toString());
            os.println(',');
        }
        if (this.poStrCEEthType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStrCEEthType = ");
            os.print(FStruFormat.convertToString(this.poStrCEEthType));
            os.println(',');
        }
        if (this.poVlanGroup != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVlanGroup = ");
            // The nested record prints its own block at indent + 2, so its closing brace lines up
            // under this member's name; the comma after it finishes that line.
            this.poVlanGroup.print(os, indent + 2);
            os.println(',');
        }
        if (this.poiHighCVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiHighCVlanID = ");
            os.print(this.poiHighCVlanID.toString());
            os.println(',');
        }
        if (this.poiPEProtocol != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiPEProtocol = ");
            os.print(this.poiPEProtocol.toString());
            os.println(',');
        }
        if (this.poiCEProtocol != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiCEProtocol = ");
            os.print(this.poiCEProtocol.toString());
            os.println(',');
        }
        if (this.poiModeValue != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiModeValue = ");
            os.print(this.poiModeValue.toString());
            os.println(',');
        }
        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poiCeToPeFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiCeToPeFlag = ");
            os.print(this.poiCeToPeFlag.toString());
            os.println(',');
        }
        if (this.poPriority != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPriority = ");
            this.poPriority.print(os, indent + 2);
            // poPriority is the last member, so its line gets a plain newline and no separator.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level dump with no indentation.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Runs print into an in-memory buffer. Closing the PrintStream flushes it before the bytes are
     * read back, and both steps use the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
