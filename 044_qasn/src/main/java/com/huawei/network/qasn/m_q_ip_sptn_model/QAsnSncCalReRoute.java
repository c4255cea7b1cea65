/*
 * Holds one re-route calculation request as a sequence of fields and converts it to and from an
 * encoded form through the Encoder or Decoder passed in. serialize writes the fields in a fixed
 * order and deserialize reads them back in that same order, so the two must always change
 * together. The two trailing optional fields go out only when non-null, each under an implicit tag
 * built from (2, 0) or (2, 1). The copy constructor makes a deep copy, and print and toString
 * render an indented dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncCalReRoute implements FStruct {

    public QAsnSncCalReRoute() {
    }

    /**
     * Each byte array gets a fresh array and each nested list or constraint goes through its own
     * copy constructor, so later changes to arg do not show through. sequenceNo, lspUuid and the
     * nested fields of arg must be non-null, since they are read without a check; the optional
     * fields are copied only when set and otherwise stay null.
     */
    public QAsnSncCalReRoute(QAsnSncCalReRoute arg) {
        {
            sequenceNo = new byte[arg.sequenceNo.length];
            System.arraycopy(arg.sequenceNo, 0, sequenceNo, 0, arg.sequenceNo.length);
        }
        layerRate = arg.layerRate;
        {
            lspUuid = new byte[arg.lspUuid.length];
            System.arraycopy(arg.lspUuid, 0, lspUuid, 0, arg.lspUuid.length);
        }
        leftNeIds = new QAsnNEIDList(arg.leftNeIds);
        rightNeIds = new QAsnNEIDList(arg.rightNeIds);
        calculateConstraint = new QAsnSncRouteConstraint(arg.calculateConstraint);
        if (arg.opExcLspUuid != null) {

            opExcLspUuid = new byte[arg.opExcLspUuid.length];
            System.arraycopy(arg.opExcLspUuid, 0, opExcLspUuid, 0, arg.opExcLspUuid.length);
        }
        if (arg.opcalculateType != null) {

            {
                // Integer is immutable, so sharing the reference with arg is enough.
                opcalculateType = arg.opcalculateType;
            }
        }

    }

    // element sequenceNo
    // fully inline type
    public byte[] sequenceNo;

    // element layerRate
    public int layerRate = -1;

    // element lspUuid
    // fully inline type
    public byte[] lspUuid;

    // element leftNeIds
    // fully inline type
    public QAsnNEIDList leftNeIds = new QAsnNEIDList();

    // element rightNeIds
    // fully inline type
    public QAsnNEIDList rightNeIds = new QAsnNEIDList();

    // element calculateConstraint
    // fully inline type
    public QAsnSncRouteConstraint calculateConstraint = new QAsnSncRouteConstraint();

    // element opExcLspUuid
    // fully inline type
    public byte[] opExcLspUuid = null;

    // element opcalculateType
    // fully inline type
    public Integer opcalculateType = null;

    /**
     * finishedBy(seq_nr) closes the sequence opened at the start, using the number that
     * serializeSequence returned.
     */
    public void serialize(Encoder enc) throws FStruException {

        // begin sequence
        int seq_nr = enc.serializeSequence();

        // explicitly ordered elements
        enc.serializeOctetString(sequenceNo);
        enc.serializeInteger(BigInteger.valueOf(layerRate));
        enc.serializeOctetString(lspUuid);
        leftNeIds.serialize(enc);
        rightNeIds.serialize(enc);
        calculateConstraint.serialize(enc);

        // setNextImplicit must come right before the value it retags; deserialize checks for the
        // same tag (2, 0) at the same position, so moving this block changes the layout on the
        // wire.
        if (opExcLspUuid != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(opExcLspUuid);
        }
        if (opcalculateType != null) {
            // element is optional
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(opcalculateType));
        }

        // end sequence
        enc.finishedBy(seq_nr);
    }

    /**
     * Required fields are overwritten. Nested objects decode into the instances already held.
     * Optional fields are read only when their tag comes next; otherwise they keep their current
     * value, which is null on a fresh instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // begin sequence
        int seq_nr = dec.deserializeSequence();

        // explicitly ordered elements
        sequenceNo = dec.deserializeOctetString();

        BigInteger layerRateBigInteger;
        layerRateBigInteger = dec.deserializeInteger();
        // A null result leaves layerRate unchanged (-1 on a fresh object). intValue keeps only the
        // low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if (null != layerRateBigInteger) {
            layerRate = layerRateBigInteger.intValue();
        }
        lspUuid = dec.deserializeOctetString();
        leftNeIds.deserialize(dec);
        rightNeIds.deserialize(dec);
        calculateConstraint.deserialize(dec);

        // isNextOptional returning false means an element tagged (2, 0) is next, so the tag is
        // registered as implicit before the octet string is read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            opExcLspUuid = dec.deserializeOctetString();
        }
        // ImplicitTagged
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Setting 0 first marks the field as present: if the decoded integer comes back null,
            // the field ends up 0 rather than null.
            opcalculateType = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger opcalculateTypeBigInteger;
            opcalculateTypeBigInteger = dec.deserializeInteger();
            if (null != opcalculateTypeBigInteger) {
                opcalculateType = opcalculateTypeBigInteger.intValue();
            }
        }

        // end sequence
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested structures get indent + 2, so their own lines sit one level deeper. The closing brace
     * is printed at indent spaces with no newline, so an enclosing print can follow it with a
     * comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // sequenceNo [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sequenceNo = ");
            os.print(FStruFormat.convertToString(sequenceNo));
            os.println(',');
        }

        // layerRate [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("layerRate = ");
            os.print(layerRate);
            os.println(',');
        }

        // lspUuid [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lspUuid = ");
            os.print(FStruFormat.convertToString(lspUuid));
            os.println(',');
        }

        // leftNeIds [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("leftNeIds = ");
            leftNeIds.print(os, indent + 2);
            os.println(',');
        }

        // rightNeIds [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("rightNeIds = ");
            rightNeIds.print(os, indent + 2);
            os.println(',');
        }

        // calculateConstraint [fully inline type]
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("calculateConstraint = ");
            calculateConstraint.print(os, indent + 2);
            os.println(',');
        }

        // opExcLspUuid [ElementOptionalInline]
        if (opExcLspUuid != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opExcLspUuid = ");
            os.print(FStruFormat.convertToString(opExcLspUuid));
            os.println(',');
        }

        // opcalculateType [ElementOptionalInline]
        if (opcalculateType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opcalculateType = ");
            os.print(opcalculateType.toString());
            // Only this last field ends without a comma; when opcalculateType is null, the output
            // with indent 0 ends "  calculateConstraint = ...,", then a newline and "}".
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

    /**
     * Closing the PrintStream flushes it into baos before the text is read back in the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
