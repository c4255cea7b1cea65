/*
 * Describes one record with three required ints, two QAsnTPIndexList lists and five optional
 * Integer fields, and encodes it as a SEQUENCE. The required parts are always written and read in
 * a fixed order. Each optional field is written only when it is non-null, under its own implicit
 * tag built by buildTag(2, n), with n from 0 to 4. deserialize follows the same order and tests
 * for each tag before reading, so a null optional field means the value was absent. print lists
 * only the optional fields that are present, and toString captures print.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCrossConnection
implements FStruct {
    /**
     * The required ints start at -1 and keep that value when the decoder yields a null integer.
     */
    public int crossID = -1;
    public int workID = -1;
    public int activeState = -1;
    public QAsnTPIndexList srcTPList = new QAsnTPIndexList();
    public QAsnTPIndexList snkTPList = new QAsnTPIndexList();
    /**
     * Null marks an absent optional value: serialize skips it and print leaves out its line.
     */
    public Integer crossType = null;
    public Integer crossLevel = null;
    public Integer direction = null;
    public Integer crossSncUsed = null;
    public Integer xcType = null;

    public QAsnCrossConnection() {
    }

    /**
     * Integer objects are immutable, so sharing the references is enough. The null checks leave an
     * absent field null in the copy. The TP lists are rebuilt through QAsnTPIndexList's copy
     * constructor.
     */
    public QAsnCrossConnection(QAsnCrossConnection arg) {
        this.crossID = arg.crossID;
        this.workID = arg.workID;
        this.activeState = arg.activeState;
        this.srcTPList = new QAsnTPIndexList(arg.srcTPList);
        this.snkTPList = new QAsnTPIndexList(arg.snkTPList);
        if (arg.crossType != null) {
            this.crossType = arg.crossType;
        }
        if (arg.crossLevel != null) {
            this.crossLevel = arg.crossLevel;
        }
        if (arg.direction != null) {
            this.direction = arg.direction;
        }
        if (arg.crossSncUsed != null) {
            this.crossSncUsed = arg.crossSncUsed;
        }
        if (arg.xcType != null) {
            this.xcType = arg.xcType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The required fields go first and in fixed order, because the decoder reads them by
        // position. The optional ones follow.
        int i_Sequence = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.crossID));
        enc.serializeInteger(BigInteger.valueOf(this.workID));
        enc.serializeInteger(BigInteger.valueOf(this.activeState));
        this.srcTPList.serialize(enc);
        this.snkTPList.serialize(enc);
        // setNextImplicit applies the tag to the following serializeInteger call, so the two calls
        // must stay paired and in this order. Each optional field has a distinct tag number from 0
        // to 4, which lets the decoder tell which ones are present when some are left out.
        if (null != this.crossType) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // BigInteger.valueOf takes a long, so the Integer is unboxed and widened here.
            enc.serializeInteger(BigInteger.valueOf(this.crossType));
        }
        if (null != this.crossLevel) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.crossLevel));
        }
        if (null != this.direction) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.direction));
        }
        if (null != this.crossSncUsed) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.crossSncUsed));
        }
        if (null != this.xcType) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.xcType));
        }
        enc.finishedBy(i_Sequence);
    }

    /**
     * Fields are not reset first. On a reused object, an optional field missing from the input
     * keeps its earlier value, while a new object keeps null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int i_Sequence = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps the low 32 bits, so an out-of-range value such as 2^32 + 7 is stored
            // as 7.
            this.crossID = bi.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.workID = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.activeState = bi3.intValue();
        }
        this.srcTPList.deserialize(dec);
        this.snkTPList.deserialize(dec);
        // The element is read only when isNextOptional returns false for tag (2, 0). The five
        // checks follow the same order as serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first marks the field present even if deserializeInteger returns null, in
            // which case the field stays 0 instead of null.
            this.crossType = new Integer(0);
            // The implicit tag must be set just before deserializeInteger, in the same pairing
            // that serialize uses.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bib = dec.deserializeInteger();
            if (null != bib) {
                this.crossType = bib.intValue();
            }
        }
        // Same pattern for crossLevel with tag (2, 1); direction, crossSncUsed and xcType follow
        // with tags 2, 3 and 4.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.crossLevel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bib = dec.deserializeInteger();
            if (null != bib) {
                this.crossLevel = bib.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.direction = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bib = dec.deserializeInteger();
            if (null != bib) {
                this.direction = bib.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.crossSncUsed = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bib = dec.deserializeInteger();
            if (null != bib) {
                this.crossSncUsed = bib.intValue();
            }
        }
        // xcType comes last with tag (2, 4), the final optional element the sequence expects.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.xcType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bib = dec.deserializeInteger();
            if (null != bib) {
                this.xcType = bib.intValue();
            }
        }
        dec.finishedBy(i_Sequence);
    }

    /**
     * Required fields always print, each on its own line at indent + 2 spaces and ending in a
     * comma. The two TP lists print nested at indent + 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("crossID = ");
        os.print(this.crossID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("workID = ");
        os.print(this.workID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("activeState = ");
        os.print(this.activeState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("srcTPList = ");
        this.srcTPList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("snkTPList = ");
        this.snkTPList.print(os, indent + 2);
        os.println(',');
        // An optional line prints only when its field is non-null. Only xcType ends with a plain
        // newline, so when xcType is null the last printed line still ends in a comma before the
        // brace. For example, with only crossType set to 3, the output ends with "crossType = 3,"
        // followed by the closing brace.
        if (this.crossType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("crossType = ");
            os.print(this.crossType.toString());
            os.println(',');
        }
        if (this.crossLevel != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("crossLevel = ");
            os.print(this.crossLevel.toString());
            os.println(',');
        }
        if (this.direction != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("direction = ");
            os.print(this.direction.toString());
            os.println(',');
        }
        if (this.crossSncUsed != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("crossSncUsed = ");
            os.print(this.crossSncUsed.toString());
            os.println(',');
        }
        if (this.xcType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("xcType = ");
            os.print(this.xcType.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders the indent-0 print output into memory and returns it as a String decoded with the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
