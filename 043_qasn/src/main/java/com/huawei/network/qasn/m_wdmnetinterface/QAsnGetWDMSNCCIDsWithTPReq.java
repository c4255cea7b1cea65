/*
 * Holds a request with a user ID, a QAsnWDMTPIndex, a list of layer rates and an optional integer
 * areaType, and converts it to and from an encoded sequence. The three required fields are written
 * and read in a fixed order; areaType is written only when non-null under an implicit context tag
 * [0], and read only when the decoder finds it. print follows the same rule and lists areaType
 * only when present.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMSNCCIDsWithTPReq implements FStruct {

    public int userID;

    public QAsnWDMTPIndex tpObj;

    public QAsnLayerRateList levelList;

    /**
     * Optional: null means absent, and an absent value is neither encoded nor printed.
     */
    public BigInteger areaType;

    public QAsnGetWDMSNCCIDsWithTPReq() {
        this.userID = -1;
        // Both nested objects are created up front so deserialize can fill them in place.
        this.tpObj = new QAsnWDMTPIndex();
        this.levelList = new QAsnLayerRateList();
        this.areaType = null;
    }

    /**
     * tpObj and levelList are deep-copied; areaType stays null unless arg has one, in which case
     * the immutable BigInteger is shared.
     */
    public QAsnGetWDMSNCCIDsWithTPReq(final QAsnGetWDMSNCCIDsWithTPReq arg) {
        this.userID = arg.userID;
        this.tpObj = new QAsnWDMTPIndex(arg.tpObj);
        this.levelList = new QAsnLayerRateList(arg.levelList);
        if (arg.areaType != null) {
            this.areaType = arg.areaType;
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // The int is widened to long, so a userID of -1 is written as the integer -1.
        enc.serializeInteger(BigInteger.valueOf((long) (this.userID)));
        this.tpObj.serialize(enc);
        this.levelList.serialize(enc);
        if (this.areaType != null) {
            // optional field, context-specific tag 0
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // setNextImplicit is issued right before this integer, so the tag set above applies to
            // this one value in place of the usual integer tag.
            enc.serializeInteger(this.areaType);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // When the decoder yields no integer, userID keeps its prior value; intValue keeps only
        // the low 32 bits.
        if (null != bi) {
            this.userID = (int) (bi.intValue());
        }
        // tpObj and levelList are decoded in place, so they must be non-null before deserialize
        // runs.
        this.tpObj.deserialize(dec);
        this.levelList.deserialize(dec);
        // The tag here must match the one used by serialize; when isNextOptional returns true the
        // field is skipped and areaType keeps its prior value, which is null after the default
        // constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.areaType = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID");
        os.print(" = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tpObj");
        os.print(" = ");

        this.tpObj.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("levelList");
        os.print(" = ");

        this.levelList.print(os, indent + 2);
        // The comma after levelList is printed even when areaType is absent, in which case the
        // closing brace line follows straight after it.
        os.println(',');
        if (this.areaType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("areaType");
            os.print(" = ");
            os.print(this.areaType.toString());

            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
