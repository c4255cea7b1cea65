/*
 * Holds one test-case record and converts it to and from an encoded sequence through the Encoder
 * and Decoder, and into indented readable text. Mandatory fields are written in fixed positions
 * with no extra tag. Each optional field is written only when it is non-null, under an implicit
 * tag built from (2, n), where n runs from 0 to 17 in field order. deserialize must read the
 * fields in exactly the order serialize writes them, and it probes each optional tag before
 * consuming anything. The copy constructor gives the copy its own byte arrays and enum objects,
 * and print(os), toString and nested list printing all go through print(os, indent).
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagTestCaseBase implements FStruct{
    /**
     * A default-built instance is meant to be filled by deserialize, which decodes into the three
     * enum fields in place and so relies on their initializers having created them.
     */
    public AsnDiagTestCaseBase() {}

    /**
     * Byte arrays are copied into fresh arrays, so edits to the copy's bytes do not reach the
     * source. The mandatory arrays strName, strTemplateName and strSrcAddr are read without a null
     * check, so the source must have them set, or a NullPointerException is thrown.
     */
    public AsnDiagTestCaseBase(AsnDiagTestCaseBase arg) {
        iDevID = arg.iDevID;
        // An optional field that is null in the source stays null here through its field
        // initializer, so the copy encodes the same set of present fields.
        if (arg.postrIndex != null) {
            postrIndex = new byte[arg.postrIndex.length];
            System.arraycopy(arg.postrIndex, 0, postrIndex, 0, arg.postrIndex.length);
        }
        iResID = arg.iResID;
        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
        // Each enum gets a new object built from the source's, because deserialize mutates enum
        // objects in place and a shared one would change both records.
        iTestCaseType = new AsnDiagTestCaseTypeEnum(arg.iTestCaseType);
        iTemplateID = arg.iTemplateID;
        strTemplateName = new byte[arg.strTemplateName.length];
        System.arraycopy(arg.strTemplateName, 0, strTemplateName, 0, arg.strTemplateName.length);
        iTestCaseStatus = new AsnDiagStatusEnum(arg.iTestCaseStatus);
        if (arg.postrTestSuiteName != null) {
            postrTestSuiteName = new byte[arg.postrTestSuiteName.length];
            System.arraycopy(arg.postrTestSuiteName, 0, postrTestSuiteName, 0, arg.postrTestSuiteName.length);
        }
        if (arg.poiTestSuiteResID != null) {
            // BigInteger is immutable, so the reference is shared rather than copied.
            poiTestSuiteResID = arg.poiTestSuiteResID;
        }
        if (arg.postrDevName != null) {
            postrDevName = new byte[arg.postrDevName.length];
            System.arraycopy(arg.postrDevName, 0, postrDevName, 0, arg.postrDevName.length);
        }
        iSrcAddrType = new AsnDiagAddressTypeEnum(arg.iSrcAddrType);
        strSrcAddr = new byte[arg.strSrcAddr.length];
        System.arraycopy(arg.strSrcAddr, 0, strSrcAddr, 0, arg.strSrcAddr.length);
        if (arg.poiTargetDevID != null) {
            poiTargetDevID = arg.poiTargetDevID;
        }
        if (arg.postrDescription != null) {
            postrDescription = new byte[arg.postrDescription.length];
            System.arraycopy(arg.postrDescription, 0, postrDescription, 0, arg.postrDescription.length);
        }
        if (arg.postrTestObject != null) {
            postrTestObject = new byte[arg.postrTestObject.length];
            System.arraycopy(arg.postrTestObject, 0, postrTestObject, 0, arg.postrTestObject.length);
        }
        if (arg.poiLatestExecTime != null) {
            poiLatestExecTime = arg.poiLatestExecTime;
        }
        if (arg.poiTestSuiteExecBeginTime != null) {
            poiTestSuiteExecBeginTime = arg.poiTestSuiteExecBeginTime;
        }
        if (arg.poiMaxTimeOut != null) {
            poiMaxTimeOut = arg.poiMaxTimeOut;
        }
        if (arg.poiServiceIndex != null) {
            poiServiceIndex = arg.poiServiceIndex;
        }
        if (arg.postrDevTypeName != null) {
            postrDevTypeName = new byte[arg.postrDevTypeName.length];
            System.arraycopy(arg.postrDevTypeName, 0, postrDevTypeName, 0, arg.postrDevTypeName.length);
        }
        if (arg.postrDevOsVersion != null) {
            postrDevOsVersion = new byte[arg.postrDevOsVersion.length];
            System.arraycopy(arg.postrDevOsVersion, 0, postrDevOsVersion, 0, arg.postrDevOsVersion.length);
        }
        if (arg.poiFrequency != null) {
            poiFrequency = arg.poiFrequency;
        }
        if (arg.polstExtParam != null) {
            // The extension list is rebuilt through its own copy constructor instead of sharing
            // the source's list object.
            polstExtParam = new AsnExtParamList(arg.polstExtParam);
        }
        if (arg.poiDuration != null) {
            poiDuration = arg.poiDuration;
        }
        if (arg.poiTemplateParaID != null) {
            poiTemplateParaID = arg.poiTemplateParaID;
        }
        if (arg.postrTemplateParaName != null) {
            postrTemplateParaName = new byte[arg.postrTemplateParaName.length];
            System.arraycopy(arg.postrTemplateParaName, 0, postrTemplateParaName, 0, arg.postrTemplateParaName.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr is the handle that finishedBy at the end uses to close this sequence, so every
        // write in between lands inside it.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iDevID);

        if (postrIndex != null) {
            // The tag is set just before the write so this value carries (2, 0). deserialize
            // probes for the same tag to decide whether the field is present, so the numbers on
            // both sides must match.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrIndex);
        }

        // Mandatory fields have no tag and are identified only by position, which is why their
        // order here and in deserialize must agree.
        enc.serializeInteger(iResID);

        enc.serializeOctetString(strName);

        // The enum writes itself through the same encoder, inside the open sequence.
        iTestCaseType.serialize(enc);

        enc.serializeInteger(iTemplateID);


        enc.serializeOctetString(strTemplateName);


        iTestCaseStatus.serialize(enc);

        if (postrTestSuiteName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrTestSuiteName);
        }

        if (poiTestSuiteResID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poiTestSuiteResID);
        }

        if (postrDevName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrDevName);
        }

        iSrcAddrType.serialize(enc);

        enc.serializeOctetString(strSrcAddr);

        // For example, if poiTargetDevID is the only optional field set, the sequence holds the
        // mandatory fields plus a single element tagged (2, 4), and the decoder skips tags 0 to 3
        // and 5 to 17.
        if (poiTargetDevID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiTargetDevID);
        }

        if (postrDescription != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(postrDescription);
        }

        if (postrTestObject != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(postrTestObject);
        }

        if (poiLatestExecTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiLatestExecTime);
        }

        if (poiTestSuiteExecBeginTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(poiTestSuiteExecBeginTime);
        }

        if (poiMaxTimeOut != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poiMaxTimeOut);
        }

        if (poiServiceIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(poiServiceIndex);
        }

        if (postrDevTypeName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(postrDevTypeName);
        }

        if (postrDevOsVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(postrDevOsVersion);
        }

        if (poiFrequency != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(poiFrequency);
        }

        if (polstExtParam != null) {
            // The implicit tag applies to the nested list's own encoding, which the list writes
            // through this encoder.
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            polstExtParam.serialize(enc);
        }

        if (poiDuration != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(poiDuration);
        }

        if (poiTemplateParaID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(poiTemplateParaID);
        }

        if (postrTemplateParaName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeOctetString(postrTemplateParaName);
        }

        // The sequence is closed only after the last optional field, so anything written after
        // this call falls outside the record.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The order of reads mirrors serialize field for field. Reordering either method alone
        // breaks decoding of the other's output.
        int seq_nr = dec.deserializeSequence();

        
        iDevID = dec.deserializeInteger();

        
        // The field is read only when isNextOptional returns false for its tag. Otherwise the
        // field keeps its current value, which is null on a fresh instance. On a reused instance,
        // an absent optional field keeps its earlier value and is not reset.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            // The implicit tag must be set again before the read so the decoder expects (2, 0) and
            // not the default tag of an octet string.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrIndex = dec.deserializeOctetString();
        }

        
        iResID = dec.deserializeInteger();

        
        strName = dec.deserializeOctetString();

        
        // This decodes into the existing enum object, so iTestCaseType must be non-null here. The
        // default initializer and the copy constructor both ensure that.
        iTestCaseType.deserialize(dec);
        
        iTemplateID = dec.deserializeInteger();
        
        strTemplateName = dec.deserializeOctetString();

        
        iTestCaseStatus.deserialize(dec);

        
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrTestSuiteName = dec.deserializeOctetString();
        }

        
        if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiTestSuiteResID = dec.deserializeInteger();
        }

        
        if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrDevName = dec.deserializeOctetString();
        }

        
        // Source address type and address are mandatory and follow the optional tags 1 to 3, so
        // they are read unconditionally at this position.
        iSrcAddrType.deserialize(dec);
        strSrcAddr = dec.deserializeOctetString();
        
        if (dec.isNextOptional(Decoder.buildTag(2, 4)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiTargetDevID = dec.deserializeInteger();
        }

        
        if (dec.isNextOptional(Decoder.buildTag(2, 5)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            postrDescription = dec.deserializeOctetString();
        }

        
        if (dec.isNextOptional(Decoder.buildTag(2, 6)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            postrTestObject = dec.deserializeOctetString();
        }

        
        if (dec.isNextOptional(Decoder.buildTag(2, 7)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiLatestExecTime = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 8)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poiTestSuiteExecBeginTime = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 9)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poiMaxTimeOut = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 10)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poiServiceIndex = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 11)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            postrDevTypeName = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 12)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            postrDevOsVersion = dec.deserializeOctetString();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 13)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            poiFrequency = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 14)) == false) {
            // A fresh list is created only when the tag is present, which replaces any earlier
            // list rather than appending to it.
            polstExtParam = new AsnExtParamList();
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            polstExtParam.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 15)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poiDuration = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 16)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poiTemplateParaID = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 17)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            postrTemplateParaName = dec.deserializeOctetString();
        }

        // Closes the sequence opened by deserializeSequence, using the same handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header on the caller's current line. Each field goes on its own line, indented by
     * indent + 2 and followed by a comma, and the closing brace goes at indent with no newline so
     * an enclosing printer can add a comma. With indent 0, fields start at column 2 and the brace
     * sits at column 0. Byte arrays are rendered by FStruFormat.convertToString. Only present
     * optional fields are printed.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iDevID = ");
        // Mandatory BigInteger fields are printed with toString and no null check, so printing an
        // instance that was never filled throws a NullPointerException.
        os.print(iDevID.toString());
        os.println(',');

        if (postrIndex != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrIndex = ");
            os.print(FStruFormat.convertToString(postrIndex));
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iResID = ");
        os.print(iResID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strName = ");
        os.print(FStruFormat.convertToString(strName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTestCaseType = ");
        // The enum prints itself with indent + 2, so any lines it opens nest one level deeper than
        // this field.
        iTestCaseType.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTemplateID = ");
        os.print(iTemplateID.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strTemplateName = ");
        os.print(FStruFormat.convertToString(strTemplateName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTestCaseStatus = ");
        iTestCaseStatus.print(os, indent + 2);
        os.println(',');

        if (postrTestSuiteName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrTestSuiteName = ");
            os.print(FStruFormat.convertToString(postrTestSuiteName));
            os.println(',');
        }

        if (poiTestSuiteResID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTestSuiteResID = ");
            os.print(poiTestSuiteResID.toString());
            os.println(',');
        }

        if (postrDevName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrDevName = ");
            os.print(FStruFormat.convertToString(postrDevName));
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSrcAddrType = ");
        iSrcAddrType.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strSrcAddr = ");
        os.print(FStruFormat.convertToString(strSrcAddr));
        os.println(',');

        if (poiTargetDevID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTargetDevID = ");
            os.print(poiTargetDevID.toString());
            os.println(',');
        }

        if (postrDescription != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrDescription = ");
            os.print(FStruFormat.convertToString(postrDescription));
            os.println(',');
        }

        if (postrTestObject != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrTestObject = ");
            os.print(FStruFormat.convertToString(postrTestObject));
            os.println(',');
        }
        if (poiLatestExecTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiLatestExecTime = ");
            os.print(poiLatestExecTime.toString());
            os.println(',');
        }
        if (poiTestSuiteExecBeginTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTestSuiteExecBeginTime = ");
            os.print(poiTestSuiteExecBeginTime.toString());
            os.println(',');
        }
        if (poiMaxTimeOut != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiMaxTimeOut = ");
            os.print(poiMaxTimeOut.toString());
            os.println(',');
        }
        if (poiServiceIndex != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiServiceIndex = ");
            os.print(poiServiceIndex.toString());
            os.println(',');
        }
        if (postrDevTypeName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrDevTypeName = ");
            os.print(FStruFormat.convertToString(postrDevTypeName));
            os.println(',');
        }
        if (postrDevOsVersion != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrDevOsVersion = ");
            os.print(FStruFormat.convertToString(postrDevOsVersion));
            os.println(',');
        }
        if (poiFrequency != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiFrequency = ");
            os.print(poiFrequency.toString());
            os.println(',');
        }
        // The nested list receives indent + 2 so its elements indent past this record's fields,
        // and its closing brace comes back to this field's column.
        if (polstExtParam != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("polstExtParam = ");
            polstExtParam.print(os, indent + 2);
            os.println(',');
        }
        if (poiDuration != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiDuration = ");
            os.print(poiDuration.toString());
            os.println(',');
        }
        if (poiTemplateParaID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiTemplateParaID = ");
            os.print(poiTemplateParaID.toString());
            os.println(',');
        }
        if (postrTemplateParaName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("postrTemplateParaName = ");
            os.print(FStruFormat.convertToString(postrTemplateParaName));
            // The last optional field ends its line without a comma. When this field is null, the
            // last field printed keeps its trailing comma.
            os.println();
        }

        // The closing brace aligns with the indent the caller passed in.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level printing starts at indent 0.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders through print into memory. Closing the PrintStream flushes pending output before the
     * bytes are read, and baos.toString decodes them with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Fields with no null initializer are mandatory and must be set before serialize or print.
     */
    public java.math.BigInteger iDevID;
    /**
     * Optional fields use null to mean absent. serialize omits them and print skips them.
     */
    public byte[] postrIndex = null;
    public java.math.BigInteger iResID;
    public byte[] strName;
    /**
     * The enum fields are created up front because deserialize fills them in place instead of
     * assigning new objects.
     */
    public AsnDiagTestCaseTypeEnum iTestCaseType = new AsnDiagTestCaseTypeEnum();
    public java.math.BigInteger iTemplateID;
    public byte[] strTemplateName;
    public AsnDiagStatusEnum iTestCaseStatus = new AsnDiagStatusEnum();
    public byte[] postrTestSuiteName = null;
    public java.math.BigInteger poiTestSuiteResID = null;
    public byte[] postrDevName = null;
    public AsnDiagAddressTypeEnum iSrcAddrType= new AsnDiagAddressTypeEnum();
    public byte[] strSrcAddr;
    public java.math.BigInteger poiTargetDevID = null;
    public byte[] postrDescription = null;
    public byte[] postrTestObject = null;
    public java.math.BigInteger poiLatestExecTime = null;
    public java.math.BigInteger poiTestSuiteExecBeginTime = null;
    public java.math.BigInteger poiMaxTimeOut = null;
    public java.math.BigInteger poiServiceIndex = null;
    public byte[] postrDevTypeName = null;
    public byte[] postrDevOsVersion = null;
    public java.math.BigInteger poiFrequency = null;
    /**
     * This is the only optional field whose value is itself a structure. It is encoded under tag
     * (2, 14).
     */
    public AsnExtParamList polstExtParam = null;
    public java.math.BigInteger poiDuration = null;
    public java.math.BigInteger poiTemplateParaID = null;
    public byte[] postrTemplateParaName = null;
}
