/*
 * Describes one test suite: four required fields (a BigInteger id, an octet-string name, a status
 * and a type) followed by eight optional ones, each null when absent. serialize writes a sequence
 * with the required fields untagged, then writes each non-null optional field under an implicit
 * tag built from (2, 0) through (2, 7). deserialize reads the fields in the same order and checks
 * each tag before reading. Tags are matched one by one in a fixed order, so serialize and
 * deserialize must change together when fields are added or reordered.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagTestSuiteBase implements FStruct {
    // ENFIELD BEGIN EN_FIELD_MEMBER
    public java.math.BigInteger iResID;
    /**
     * Also required: the copy constructor reads its length and print formats it without a null
     * check.
     */
    public byte[] strTestSuiteName;
    public AsnDiagStatusEnum iTestSuiteStatus = new AsnDiagStatusEnum();
    public AsnDiagTestSuiteTypeEnum iTestSuiteType = new AsnDiagTestSuiteTypeEnum();
    /**
     * Each optional field uses null for absence; the n in its tag (2, n) follows declaration
     * order, from poiSvcType at 0 to poiResultStatus at 7.
     */
    public AsnDiagServiceTypeEnum poiSvcType = null;
    public java.math.BigInteger poiSvcID = null;
    public byte[] postrServiceName = null;
    public byte[] postrDescription = null;
    public java.math.BigInteger poiSchedule = null;
    public java.math.BigInteger poiLatestExecTime = null;
    public java.math.BigInteger poiResult = null;
    public java.math.BigInteger poiResultStatus = null;
    // ENFIELD END

    /// Does nothing
    public AsnDiagTestSuiteBase() {
    }

    /// Copy constructor
    public AsnDiagTestSuiteBase(AsnDiagTestSuiteBase arg) {
        // ENFIELD BEGIN EN_FIELD_CONSTRUCTOR
        iResID = arg.iResID;
        // A null name in the source makes this length read throw, so only objects with the name
        // set can be copied.
        strTestSuiteName = new byte[arg.strTestSuiteName.length];
        System.arraycopy(arg.strTestSuiteName, 0, strTestSuiteName, 0, arg.strTestSuiteName.length);
        // The enum wrappers are rebuilt through their own copy constructors, so the copy holds new
        // wrapper objects rather than the source's.
        iTestSuiteStatus = new AsnDiagStatusEnum(arg.iTestSuiteStatus);
        iTestSuiteType = new AsnDiagTestSuiteTypeEnum(arg.iTestSuiteType);
        if (arg.poiSvcType != null) {
            poiSvcType = new AsnDiagServiceTypeEnum(arg.poiSvcType);
        }
        if (arg.poiSvcID != null) {
            // BigInteger is immutable, so sharing the reference has the same effect as copying the
            // value.
            poiSvcID = arg.poiSvcID;
        }
        if (arg.postrServiceName != null) {
            // Byte arrays are mutable, unlike BigIntegers, so they get fresh copies here and for
            // postrDescription.
            postrServiceName = new byte[arg.postrServiceName.length];
            System.arraycopy(arg.postrServiceName, 0, postrServiceName, 0, arg.postrServiceName.length);
        }
        if (arg.postrDescription != null) {
            postrDescription = new byte[arg.postrDescription.length];
            System.arraycopy(arg.postrDescription, 0, postrDescription, 0, arg.postrDescription.length);
        }
        if (arg.poiSchedule != null) {
            poiSchedule = arg.poiSchedule;
        }
        if (arg.poiLatestExecTime != null) {
            poiLatestExecTime = arg.poiLatestExecTime;
        }
        if (arg.poiResult != null) {
            poiResult = arg.poiResult;
        }
        if (arg.poiResultStatus != null) {
            poiResultStatus = arg.poiResultStatus;
        }
        // ENFIELD END
    }

    public void serialize(Encoder enc) throws FStruException {
        // ENFIELD BEGIN EN_FIELD_SERIALIZE
        int seq_nr = enc.serializeSequence();
        // The four required fields carry no implicit tag and must come first, in this order, to
        // match deserialize.
        enc.serializeInteger(iResID);
        enc.serializeOctetString(strTestSuiteName);
        iTestSuiteStatus.serialize(enc);
        iTestSuiteType.serialize(enc);
        // Each optional field pairs setNextImplicit with the value written right after it, using
        // the same (2, n) that deserialize checks for that field; a null field writes neither the
        // tag nor the value.
        if (poiSvcType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiSvcType.serialize(enc);
        }
        if (poiSvcID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiSvcID);
        }
        if (postrServiceName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrServiceName);
        }
        if (postrDescription != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrDescription);
        }
        if (poiSchedule != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiSchedule);
        }
        if (poiLatestExecTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(poiLatestExecTime);
        }
        if (poiResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(poiResult);
        }
        if (poiResultStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiResultStatus);
        }
        enc.finishedBy(seq_nr);
        // ENFIELD END
    }

    public void deserialize(Decoder dec) throws FStruException {
        // ENFIELD BEGIN EN_FIELD_DESERIALIZE
        int seq_nr = dec.deserializeSequence();
        // Required fields are read without a presence check, in the same order that serialize
        // writes them.
        iResID = dec.deserializeInteger();
        strTestSuiteName = dec.deserializeOctetString();
        iTestSuiteStatus.deserialize(dec);
        iTestSuiteType.deserialize(dec);
        // poiSvcType is the only optional field that needs a new holder before reading, because
        // its deserialize fills an existing object; the others are assigned from the decoder's
        // return value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poiSvcType = new AsnDiagServiceTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiSvcType.deserialize(dec);
        }
        // For a missing tag the field is not touched, so decoding into a reused object keeps an
        // old value. For example, an object that earlier read poiSvcID 7 still holds 7 after
        // reading input without tag (2, 1).
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiSvcID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrServiceName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrDescription = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiSchedule = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poiLatestExecTime = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poiResult = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiResultStatus = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
        // ENFIELD END
    }

    public void print( PrintStream os, int indent ) {
        // ENFIELD BEGIN EN_FIELD_PRINT
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print( "iResID = " );
        os.print(iResID.toString());
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print( "strTestSuiteName = " );
        os.print(FStruFormat.convertToString( strTestSuiteName ));
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print( "iTestSuiteStatus = " );
        iTestSuiteStatus.print( os, indent+2 );
        os.println( ',' );
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print( "iTestSuiteType = " );
        iTestSuiteType.print( os, indent+2 );
        os.println( ',' );
        // A line appears for an optional field only when it is non-null. With indent 0 and only
        // poiSvcID set to 5, the body ends with "  poiSvcID = 5," and "}" follows on the next
        // line.
        if (poiSvcType != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poiSvcType = ");
            poiSvcType.print(os, indent + 2);
            os.println(',');
        }
        if (poiSvcID != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poiSvcID = ");
            os.print(poiSvcID.toString());
            os.println(',');
        }
        if (postrServiceName != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("postrServiceName = ");
            os.print(FStruFormat.convertToString(postrServiceName));
            os.println(',');
        }
        if (postrDescription != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("postrDescription = ");
            os.print(FStruFormat.convertToString(postrDescription));
            os.println(',');
        }
        if (poiSchedule != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poiSchedule = ");
            os.print(poiSchedule.toString());
            os.println(',');
        }
        if (poiLatestExecTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poiLatestExecTime = ");
            os.print(poiLatestExecTime.toString());
            os.println(',');
        }
        if (poiResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poiResult = ");
            os.print(poiResult.toString());
            os.println(',');
        }
        if (poiResultStatus != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("poiResultStatus = ");
            os.print(poiResultStatus.toString());
            // This last optional field ends its line with a plain newline instead of a comma.
            os.println();
        }
        // The closing brace gets indent spaces and no newline, and the caller adds any separator
        // after it.
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
        // ENFIELD END
    }

    public void print( PrintStream os) {
        print( os, 0 );
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();
        return baos.toString();
    }
}
