/*
 * Holds one set of parameters as an encoded sequence and moves it between this object and an
 * Encoder or Decoder. restoreMode is the one mandatory member and is written first with no tag.
 * Every other member is optional: it is null when absent and carries its own tag, built from 2 and
 * an index from 0 to 13. serialize and deserialize walk the members in the same fixed order, so a
 * change to one must be mirrored in the other or decoding will misread the stream. print and
 * toString render the same members as indented text.
 */
package com.huawei.network.qasn.asnotnpg;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Instances are mutable and have public fields; callers set the members to send and leave the rest
 * null so they are left out of the encoding.
 */
public class QAsnOTNPGPara implements FStruct {

    /**
     * Mandatory in the encoding. -1 marks a value never set or decoded, and it is still written
     * then, because an int has no absent state.
     */
    public int restoreMode = -1;

    /**
     * &#x6062;&#x590D;&#x7B49;&#x5F85;&#x65F6;&#x95F4;
     **/
    public Integer restoreWTTime = null;

    /**
     * &#x5207;&#x6362;&#x6A21;&#x5F0F;
     **/
    public Integer switchMode = null;

    /**
     * SD&#x964D;&#x7EA7;
     **/
    public Integer sdFlag = null;

    /**
     * SF&#x964D;&#x7EA7;
     **/
    public Integer sfFlag = null;

    /**
     * &#x6821;&#x9A8C;&#x7C7B;&#x578B;
     **/
    public Integer verifyType = null;

    /**
     * Like the other Integer members, null means the member is left out of the encoding; it uses
     * tag index 5.
     */
    public Integer remainTime = null;

    /**
     * aps&#x901A;&#x9053;
     **/
    public Integer apsChannel = null;

    /**
     * OTN&#x4FDD;&#x62A4;&#x7EC4;&#x6269;&#x5C55;&#x5C5E;&#x6027;&#x5217;&#x8868;
     **/
    public QAsnNVSList poExAttrList = null;

    /**
     * The BigInteger members use tag indexes 8 to 13 and can hold values of any size. Unlike the
     * Integer members, they are taken straight from the decoder with no narrowing to int.
     */
    public BigInteger workUnitDelayTime = null;

    public BigInteger protectUnitDelayTime = null;

    public BigInteger detectUnitDelayTime = null;

    public BigInteger tcmLevel = null;

    public BigInteger preJitterTime = null;

    /**
     * &#x6062;&#x590D;&#x65B9;&#x5F0F;
     **/
    public BigInteger restoreWay = null;


    /**
     * Leaves restoreMode at -1 and every optional member null, so serializing a fresh instance
     * writes only the integer -1 inside the sequence.
     */
    public QAsnOTNPGPara() {
    }


    /**
     * Copies member by member. Integer and BigInteger values are immutable and so are shared as
     * is, while poExAttrList goes through QAsnNVSList's copy constructor so the copy holds its own
     * list instance.
     */
    public QAsnOTNPGPara(QAsnOTNPGPara arg) {

        restoreMode = arg.restoreMode;

        if (arg.restoreWTTime != null) {
            restoreWTTime = arg.restoreWTTime;
        }

        if (arg.switchMode != null) {
            switchMode = arg.switchMode;
        }

        if (arg.sdFlag != null) {
            sdFlag = arg.sdFlag;
        }

        if (arg.sfFlag != null) {
            sfFlag = arg.sfFlag;
        }

        if (arg.verifyType != null) {
            verifyType = arg.verifyType;
        }

        if (arg.remainTime != null) {
            remainTime = arg.remainTime;
        }

        if (arg.apsChannel != null) {
            apsChannel = arg.apsChannel;
        }

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.workUnitDelayTime != null) {
            workUnitDelayTime = arg.workUnitDelayTime;
        }

        if (arg.protectUnitDelayTime != null) {
            protectUnitDelayTime = arg.protectUnitDelayTime;
        }

        if (arg.detectUnitDelayTime != null) {
            detectUnitDelayTime = arg.detectUnitDelayTime;
        }

        if (arg.tcmLevel != null) {
            tcmLevel = arg.tcmLevel;
        }

        if (arg.preJitterTime != null) {
            preJitterTime = arg.preJitterTime;
        }

        if (arg.restoreWay != null) {
            restoreWay = arg.restoreWay;
        }

    }


    /**
     * Opens a sequence, writes restoreMode untagged, then writes each non-null member after
     * setting its tag, and closes the sequence with the number serializeSequence returned. For
     * example, with restoreMode 1 and only tcmLevel set to 3, the stream holds the plain integer 1
     * followed by 3 under the tag with index 11.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(restoreMode));

        if (restoreWTTime != null) {
            // Each tag is set immediately before the value it marks. deserialize checks the same
            // index, so the indexes must stay paired between the two methods.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(restoreWTTime));
        }

        if (switchMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(switchMode));
        }

        if (sdFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(sdFlag));
        }

        if (sfFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(sfFlag));
        }

        if (verifyType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(verifyType));
        }

        if (remainTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(remainTime));
        }

        if (apsChannel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(apsChannel));
        }

        // The nested list writes its own encoding under index 7.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList.serialize(enc);
        }

        if (workUnitDelayTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(workUnitDelayTime);
        }

        if (protectUnitDelayTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(protectUnitDelayTime);
        }

        if (detectUnitDelayTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(detectUnitDelayTime);
        }

        if (tcmLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(tcmLevel);
        }

        if (preJitterTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(preJitterTime);
        }

        if (restoreWay != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(restoreWay);
        }

        // Closes the sequence opened at the start; seq_nr pairs this call with serializeSequence.
        enc.finishedBy(seq_nr);
    }


    /**
     * Reads the members in the same order serialize writes them and fills this instance in place.
     * A member not found in the stream keeps whatever value it had, which is null, or -1 for
     * restoreMode, on a fresh instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves restoreMode unchanged; otherwise intValue keeps only the low 32
        // bits of the decoded number.
        BigInteger bi6 = dec.deserializeInteger();
        if (null != bi6) {
            restoreMode = bi6.intValue();
        }

        // A false result from isNextOptional is taken as the member being present. The member is
        // set to 0 first, so if the decoder then yields null it ends up as 0, not null; each
        // Integer member below follows the same pattern.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            restoreWTTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi7 = dec.deserializeInteger();
            if (null != bi7) {
                restoreWTTime = bi7.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            switchMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi8 = dec.deserializeInteger();
            if (null != bi8) {
                switchMode = bi8.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            sdFlag = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi9 = dec.deserializeInteger();
            if (null != bi9) {
                sdFlag = bi9.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            sfFlag = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi10 = dec.deserializeInteger();
            if (null != bi10) {
                sfFlag = bi10.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            verifyType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi11 = dec.deserializeInteger();
            if (null != bi11) {
                verifyType = bi11.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            remainTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi12 = dec.deserializeInteger();
            if (null != bi12) {
                remainTime = bi12.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            apsChannel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi13 = dec.deserializeInteger();
            if (null != bi13) {
                apsChannel = bi13.intValue();
            }
        }

        // A fresh list is created and filled by its own deserialize under index 7.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
        }

        // BigInteger members take the decoder's result directly, so a null result leaves the
        // member null even after it was judged present.
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            workUnitDelayTime = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            protectUnitDelayTime = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            detectUnitDelayTime = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            tcmLevel = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            preJitterTime = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            restoreWay = dec.deserializeInteger();
        }

        // Ends the sequence started by deserializeSequence.
        dec.finishedBy(seq_nr);
    }


    /**
     * Writes a brace-delimited listing with one non-null member per line at indent + 2. The
     * opening line is not indented because the caller has already printed any label on it. The
     * closing brace gets no line break, so the caller can follow it with a comma or a newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("restoreMode = ");
        os.print(restoreMode);
        os.println(',');

        if (restoreWTTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("restoreWTTime = ");
            os.print(restoreWTTime.toString());
            os.println(',');
        }

        if (switchMode != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("switchMode = ");
            os.print(switchMode.toString());
            os.println(',');
        }

        if (sdFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("sdFlag = ");
            os.print(sdFlag.toString());
            os.println(',');
        }

        if (sfFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("sfFlag = ");
            os.print(sfFlag.toString());
            os.println(',');
        }

        if (verifyType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("verifyType = ");
            os.print(verifyType.toString());
            os.println(',');
        }

        if (remainTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("remainTime = ");
            os.print(remainTime.toString());
            os.println(',');
        }

        if (apsChannel != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("apsChannel = ");
            os.print(apsChannel.toString());
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // The nested list is printed two spaces deeper, and its closing brace shares a line
            // with the comma that follows.
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (workUnitDelayTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("workUnitDelayTime = ");
            os.print(workUnitDelayTime.toString());
            os.println(',');
        }

        if (protectUnitDelayTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("protectUnitDelayTime = ");
            os.print(protectUnitDelayTime.toString());
            os.println(',');
        }

        if (detectUnitDelayTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("detectUnitDelayTime = ");
            os.print(detectUnitDelayTime.toString());
            os.println(',');
        }

        if (tcmLevel != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("tcmLevel = ");
            os.print(tcmLevel.toString());
            os.println(',');
        }

        if (preJitterTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("preJitterTime = ");
            os.print(preJitterTime.toString());
            os.println(',');
        }

        if (restoreWay != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("restoreWay = ");
            os.print(restoreWay.toString());
            // As the last member, restoreWay ends its line without a comma.
            os.println();
        }

        // The closing brace lines up with the caller's indent.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }


    /**
     * Starts at indent 0 for a top-level listing.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }


    /**
     * Renders print's output into memory. Closing the PrintStream flushes it before the bytes are
     * turned into a String using the platform's default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
