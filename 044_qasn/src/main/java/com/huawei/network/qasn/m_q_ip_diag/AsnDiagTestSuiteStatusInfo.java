/*
 * Holds one status record, a required identifier plus five optional fields, and converts it to an
 * encoded sequence through the Encoder, back through the Decoder, or to indented text. serialize
 * and deserialize walk the fields in the same order. They give each optional field the same tag
 * pair, (2, 0) up to (2, 4), so any change to one method must be mirrored in the other. print
 * builds the text form, and toString routes print into an in-memory buffer.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTestSuiteStatusInfo implements FStruct {

    /**
     * Always written and always read, unlike the poi fields below, which are optional and stay
     * null when absent.
     */
    public BigInteger iSuiteResID;
    public AsnDiagStatusEnum poiSuiteStatus = null;
    public BigInteger poiExecBeginTime = null;
    public BigInteger poiSchedule = null;
    public BigInteger poiResult = null;
    public BigInteger poiResultStatus = null;

    public AsnDiagTestSuiteStatusInfo() {
    }

    /**
     * Copy constructor: the status enum is rebuilt as a new object, while the BigInteger fields
     * are assigned by reference, BigInteger being immutable; a null source field leaves the
     * matching field null.
     */
    public AsnDiagTestSuiteStatusInfo(AsnDiagTestSuiteStatusInfo srcAsnDiagTestSuiteStatusInfo) {
      this.iSuiteResID = srcAsnDiagTestSuiteStatusInfo.iSuiteResID;
      if (srcAsnDiagTestSuiteStatusInfo.poiSuiteStatus != null) {
        this.poiSuiteStatus = new AsnDiagStatusEnum(srcAsnDiagTestSuiteStatusInfo.poiSuiteStatus);
      }
      if (srcAsnDiagTestSuiteStatusInfo.poiExecBeginTime != null) {
        this.poiExecBeginTime = srcAsnDiagTestSuiteStatusInfo.poiExecBeginTime;
      }
      if (srcAsnDiagTestSuiteStatusInfo.poiSchedule != null) {
        this.poiSchedule = srcAsnDiagTestSuiteStatusInfo.poiSchedule;
      }
      if (srcAsnDiagTestSuiteStatusInfo.poiResult != null) {
        this.poiResult = srcAsnDiagTestSuiteStatusInfo.poiResult;
      }
      if (srcAsnDiagTestSuiteStatusInfo.poiResultStatus != null) {
        this.poiResultStatus = srcAsnDiagTestSuiteStatusInfo.poiResultStatus;
      }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the sequence opened here, and finishedBy(seq_nr) closes that same
        // sequence, so every field must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iSuiteResID);
        // An absent optional field is skipped entirely; a present one has the tag (2, n) set just
        // before it, where n is its position among the five optional fields in order.
        if (poiSuiteStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiSuiteStatus.serialize(enc);
        }
        if (poiExecBeginTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiExecBeginTime);
        }
        if (poiSchedule != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poiSchedule);
        }
        if (poiResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(poiResult);
        }
        if (poiResultStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiResultStatus);
        }
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reads fields in exactly the order serialize writes them; iSuiteResID is read with no
        // presence check.
        int seq_nr = dec.deserializeSequence();
        iSuiteResID = dec.deserializeInteger();
        // A field is read only when isNextOptional returns false for its tag; otherwise the field
        // keeps its current value, which is null on a newly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The enum object is created only here, so after decoding it exists only if its tagged
            // field was present.
            poiSuiteStatus = new AsnDiagStatusEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiSuiteStatus.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiExecBeginTime = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiSchedule = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poiResult = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiResultStatus = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);

    }

    /**
     * Writes a header line, then one line per non-null field indented by indent + 2 spaces, then
     * the closing brace indented by indent with no newline after it, so a caller can put a comma
     * or its own line break straight after. With indent 0, field labels start after 2 spaces and
     * the brace sits at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; ++i) {
            os.print(' ');
        }

        os.print("iSuiteResID = ");
        os.print(this.iSuiteResID.toString());
        os.println(',');
        if (this.poiSuiteStatus != null) {
            for (int i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("poiSuiteStatus = ");
            // The nested value is printed right after its label and receives indent + 2 for any
            // lines of its own.
            this.poiSuiteStatus.print(os, indent + 2);
            os.println(',');
        }

        if (this.poiExecBeginTime != null) {
            for (int i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("poiExecBeginTime = ");
            os.print(this.poiExecBeginTime.toString());
            os.println(',');
        }

        if (this.poiSchedule != null) {
            for (int i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("poiSchedule = ");
            os.print(this.poiSchedule.toString());
            os.println(',');
        }

        if (this.poiResult != null) {
            for (int i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            os.print("poiResult = ");
            os.print(this.poiResult.toString());
            os.println(',');
        }

        if (this.poiResultStatus != null) {
            for (int i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            // Only this last field ends with a bare line break instead of a comma.
            os.print("poiResultStatus = ");
            os.print(this.poiResultStatus.toString());
            os.println();
        }

        for (int i = 0; i < indent; ++i) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Collects print output in memory; closing the PrintStream flushes it before baos is read,
        // and baos.toString decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
