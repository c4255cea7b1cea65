/*
 * Carries one interface record as an FStruct SEQUENCE: eleven mandatory fields in fixed order,
 * then five optional ones that count as absent while null. serialize writes the fields in
 * declaration order and tags each present optional field implicitly with buildTag(2, n), n running
 * from 0 to 4. deserialize must read them back in the same order with the same tags. print and
 * toString render the same fields as indented text, skipping absent optional fields.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResAdminStatus;
import com.huawei.network.qasn.m_q_ip_dmf.AsnEnumResOperStatus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfBaseInfo implements FStruct {
    public BigInteger iDevID;
    public BigInteger iResID;
    public BigInteger iType;
    public BigInteger iMibType;
    public BigInteger iIfIndex;
    /**
     * The two status objects are created up front so deserialize can decode into them in place;
     * they have to stay non-null for serialize and print.
     */
    public AsnEnumResAdminStatus iAdminStatus = new AsnEnumResAdminStatus();
    public AsnEnumResOperStatus iOperStatus = new AsnEnumResOperStatus();
    public BigInteger iDeployStatus;
    /**
     * The three byte arrays are mandatory: the copy constructor reads their length, so a source
     * holding a null array throws NullPointerException.
     */
    public byte[] strName;
    public byte[] strDesc;
    public byte[] strAlias;
    /**
     * Optional fields: null means the field is left out of the encoding and is skipped by print.
     */
    public BigInteger poiIPv6IfEnableFlag = null;
    public BigInteger poiIPv6IfOperStatus = null;
    public BigInteger poiIfUpDownTrapEnable = null;
    public BigInteger poiIfFlowStatus = null;
    public byte[] postrMemo = null;

    public AsnEmlNeIfBaseInfo() {
    }

    /**
     * BigInteger values are shared, which is harmless because they are immutable, and the status
     * objects are rebuilt through their own copy constructors. The byte arrays are duplicated with
     * arraycopy, so editing a copied array leaves the source untouched.
     */
    public AsnEmlNeIfBaseInfo(AsnEmlNeIfBaseInfo org) {
        this.iDevID = org.iDevID;
        this.iResID = org.iResID;
        this.iType = org.iType;
        this.iMibType = org.iMibType;
        this.iIfIndex = org.iIfIndex;
        this.iAdminStatus = new AsnEnumResAdminStatus(org.iAdminStatus);
        this.iOperStatus = new AsnEnumResOperStatus(org.iOperStatus);
        this.iDeployStatus = org.iDeployStatus;
        this.strName = new byte[org.strName.length];
        System.arraycopy(org.strName, 0, this.strName, 0, org.strName.length);
        this.strDesc = new byte[org.strDesc.length];
        System.arraycopy(org.strDesc, 0, this.strDesc, 0, org.strDesc.length);
        this.strAlias = new byte[org.strAlias.length];
        System.arraycopy(org.strAlias, 0, this.strAlias, 0, org.strAlias.length);
        // The conditional only copies the reference, null or not, so an absent field stays absent
        // in the copy.
        this.poiIPv6IfEnableFlag = org.poiIPv6IfEnableFlag != null ? org.poiIPv6IfEnableFlag : null;
        this.poiIPv6IfOperStatus = org.poiIPv6IfOperStatus != null ? org.poiIPv6IfOperStatus : null;
        this.poiIfUpDownTrapEnable = org.poiIfUpDownTrapEnable != null ? org.poiIfUpDownTrapEnable : null;
        this.poiIfFlowStatus = org.poiIfFlowStatus != null ? org.poiIfFlowStatus : null;
        // The memo is duplicated only when present; a null source memo stays null instead of
        // becoming an empty array.
        if (org.postrMemo != null) {
            this.postrMemo = new byte[org.postrMemo.length];
            System.arraycopy(org.postrMemo, 0, this.postrMemo, 0, org.postrMemo.length);
        } else {
            this.postrMemo = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned sequence number is passed to finishedBy at the end to close this SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iDevID);
        enc.serializeInteger(this.iResID);
        enc.serializeInteger(this.iType);
        enc.serializeInteger(this.iMibType);
        enc.serializeInteger(this.iIfIndex);
        this.iAdminStatus.serialize(enc);
        this.iOperStatus.serialize(enc);
        enc.serializeInteger(this.iDeployStatus);
        enc.serializeOctetString(this.strName);
        enc.serializeOctetString(this.strDesc);
        enc.serializeOctetString(this.strAlias);
        // Each present optional field gets its implicit tag set just before it is written, and the
        // distinct numbers 0 to 4 let deserialize match fields when some are left out. For
        // example, if only poiIfFlowStatus is set, only tag (2, 3) is written.
        if (this.poiIPv6IfEnableFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poiIPv6IfEnableFlag);
        }
        if (this.poiIPv6IfOperStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.poiIPv6IfOperStatus);
        }
        if (this.poiIfUpDownTrapEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.poiIfUpDownTrapEnable);
        }
        if (this.poiIfFlowStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.poiIfFlowStatus);
        }
        if (this.postrMemo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(this.postrMemo);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Mandatory fields are read in exactly the order serialize writes them; reordering either
        // method breaks decoding of the other's output.
        int seq_nr = dec.deserializeSequence();
        this.iDevID = dec.deserializeInteger();
        this.iResID = dec.deserializeInteger();
        this.iType = dec.deserializeInteger();
        this.iMibType = dec.deserializeInteger();
        this.iIfIndex = dec.deserializeInteger();
        this.iAdminStatus.deserialize(dec);
        this.iOperStatus.deserialize(dec);
        this.iDeployStatus = dec.deserializeInteger();
        this.strName = dec.deserializeOctetString();
        this.strDesc = dec.deserializeOctetString();
        this.strAlias = dec.deserializeOctetString();
        // A field is read only when isNextOptional reports false for its tag. Otherwise the field
        // keeps whatever it held, so decoding into a reused object can leave an earlier optional
        // value in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poiIPv6IfEnableFlag = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poiIPv6IfOperStatus = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poiIfUpDownTrapEnable = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poiIfFlowStatus = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.postrMemo = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each field on its own line at indent + 2, followed by a comma, and absent optional
     * fields produce no line. The mandatory BigInteger fields must be non-null because toString is
     * called on them.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(this.iDevID.toString());
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("iResID = ");
        os.print(this.iResID.toString());
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(this.iType.toString());
        os.println(',');
        for (int ii4 = 0; ii4 < indent + 2; ii4++) {
            os.print(' ');
        }
        os.print("iMibType = ");
        os.print(this.iMibType.toString());
        os.println(',');
        for (int ii5 = 0; ii5 < indent + 2; ii5++) {
            os.print(' ');
        }
        os.print("iIfIndex = ");
        os.print(this.iIfIndex.toString());
        os.println(',');
        for (int ii6 = 0; ii6 < indent + 2; ii6++) {
            os.print(' ');
        }
        os.print("iAdminStatus = ");
        this.iAdminStatus.print(os, indent + 2);
        os.println(',');
        for (int ii7 = 0; ii7 < indent + 2; ii7++) {
            os.print(' ');
        }
        os.print("iOperStatus = ");
        this.iOperStatus.print(os, indent + 2);
        os.println(',');
        for (int ii8 = 0; ii8 < indent + 2; ii8++) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(this.iDeployStatus.toString());
        os.println(',');
        for (int ii9 = 0; ii9 < indent + 2; ii9++) {
            os.print(' ');
        }
        os.print("strName = ");
        os.print(FStruFormat.convertToString(this.strName));
        os.println(',');
        for (int ii10 = 0; ii10 < indent + 2; ii10++) {
            os.print(' ');
        }
        os.print("strDesc = ");
        os.print(FStruFormat.convertToString(this.strDesc));
        os.println(',');
        for (int ii11 = 0; ii11 < indent + 2; ii11++) {
            os.print(' ');
        }
        os.print("strAlias = ");
        os.print(FStruFormat.convertToString(this.strAlias));
        os.println(',');
        // Optional fields print only when present. The last printed line keeps its trailing comma
        // unless it is postrMemo, which ends with a bare newline. For example, at indent 0 with no
        // optional fields, the output ends with "  strAlias = ...," and then "}".
        if (this.poiIPv6IfEnableFlag != null) {
            for (int ii12 = 0; ii12 < indent + 2; ii12++) {
                os.print(' ');
            }
            os.print("poiIPv6IfEnableFlag = ");
            os.print(this.poiIPv6IfEnableFlag.toString());
            os.println(',');
        }
        if (this.poiIPv6IfOperStatus != null) {
            for (int ii13 = 0; ii13 < indent + 2; ii13++) {
                os.print(' ');
            }
            os.print("poiIPv6IfOperStatus = ");
            os.print(this.poiIPv6IfOperStatus.toString());
            os.println(',');
        }
        if (this.poiIfUpDownTrapEnable != null) {
            for (int ii14 = 0; ii14 < indent + 2; ii14++) {
                os.print(' ');
            }
            os.print("poiIfUpDownTrapEnable = ");
            os.print(this.poiIfUpDownTrapEnable.toString());
            os.println(',');
        }
        if (this.poiIfFlowStatus != null) {
            for (int ii15 = 0; ii15 < indent + 2; ii15++) {
                os.print(' ');
            }
            os.print("poiIfFlowStatus = ");
            os.print(this.poiIfFlowStatus.toString());
            os.println(',');
        }
        if (this.postrMemo != null) {
            for (int ii16 = 0; ii16 < indent + 2; ii16++) {
                os.print(' ');
            }
            os.print("postrMemo = ");
            os.print(FStruFormat.convertToString(this.postrMemo));
            os.println();
        }
        // The closing brace sits at the caller's indent with no newline, leaving any separator to
        // the caller.
        for (int ii17 = 0; ii17 < indent; ii17++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders at indent 0 into a memory buffer, then turns the bytes into a String using the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
