/*
 * Holds a record of two BigInteger identifiers, a byte-array name and 24 optional settings, and
 * converts it to and from an encoded sequence. serialize writes the three mandatory values first,
 * then each non-null optional field under its own tag (2, n), with n running from 0 to 23 in
 * declaration order. deserialize reads the same order back, so the two methods must change
 * together. The copy constructor copies arrays and nested records into new objects, and print and
 * toString render the record as indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct, so an enclosing record can nest an instance and call serialize, deserialize
 * and print on it, the same way this class calls them on its own nested members.
 */
public class AsnEmlQosIFOtherInfo 
    implements FStruct
{
    /**
     * Leaves every optional field null, meaning absent, so a fresh instance serializes only the
     * three mandatory values. iResID, iDevID and strIFName also stay null, and print calls
     * toString on both identifiers directly, so a caller must set them before printing.
     */
    public AsnEmlQosIFOtherInfo()
    {
        postrDeiVlanIDRange = null;
        poisPrecdenceEnableFlag = null;
        postr8021pVlanIDRange = null;
        postrDscpVlanIDRange = null;
        postrMplsVlanIDRange = null;
        postrIpVlanIDRange = null;
        poisPhbEnableFlag = null;
        postrPhbVlanIDRange = null;
        poIpUrpfInfo = null;
        poiTdmPriority = null;
        poisTrust8021p = null;
        poisQinqPriInHerit = null;
        poi8021pDirection = null;
        poiPrecedenceType = null;
        postrPrecedenceVlanIDRange = null;
        poiTrustLayerCosValue = null;
        poisShotPipeEnable = null;
        postrVplsCarName = null;
        poisDeiEnable = null;
        poiTrustType = null;
        poisTrustdscp = null;
        poisTrust8021pCE = null;
        poisTrust8021pPE = null;
        poiPrecedenceValue = null;
    }
    
    /**
     * Builds a copy whose byte arrays are new arrays filled by System.arraycopy and whose nested
     * records are made through their own copy constructors, so writing into the copy's arrays
     * leaves arg's unchanged. arg and arg.strIFName must be non-null, because strIFName's length
     * is read without a check.
     */
    public AsnEmlQosIFOtherInfo(AsnEmlQosIFOtherInfo arg)
    {
        // BigInteger is immutable, so the identifiers are shared by reference rather than
        // duplicated.
        iResID = arg.iResID;
        iDevID = arg.iDevID;
        strIFName = new byte[arg.strIFName.length];
        System.arraycopy(arg.strIFName, 0, strIFName, 
            0, arg.strIFName.length);
        // Each optional field starts null, so any field that arg lacks stays absent in the copy.
        // The blocks below fill in only the fields that arg actually has.
        postrDeiVlanIDRange = null;
        poisPrecdenceEnableFlag = null;
        postr8021pVlanIDRange = null;
        postrDscpVlanIDRange = null;
        postrMplsVlanIDRange = null;
        postrIpVlanIDRange = null;
        poisPhbEnableFlag = null;
        postrPhbVlanIDRange = null;
        poIpUrpfInfo = null;
        poiTdmPriority = null;
        poisTrust8021p = null;
        poisQinqPriInHerit = null;
        poi8021pDirection = null;
        poiPrecedenceType = null;
        postrPrecedenceVlanIDRange = null;
        poiTrustLayerCosValue = null;
        poisShotPipeEnable = null;
        postrVplsCarName = null;
        poisDeiEnable = null;
        poiTrustType = null;
        poisTrustdscp = null;
        poisTrust8021pCE = null;
        poisTrust8021pPE = null;
        poiPrecedenceValue = null;
        // The null check keeps absence intact: reading length on a null array would throw, and a
        // missing source must stay null rather than become an empty array.
        if (arg.postrDeiVlanIDRange != null) {
            postrDeiVlanIDRange = new byte[arg.postrDeiVlanIDRange.length];
            System.arraycopy(arg.postrDeiVlanIDRange, 0, postrDeiVlanIDRange, 0, arg.postrDeiVlanIDRange.length);
        }
        if (arg.poisPrecdenceEnableFlag != null) {
            poisPrecdenceEnableFlag = new AsnDmsUtilBool(arg.poisPrecdenceEnableFlag);
        }
        if (arg.postr8021pVlanIDRange != null) {
            postr8021pVlanIDRange = new byte[arg.postr8021pVlanIDRange.length];
            System.arraycopy(arg.postr8021pVlanIDRange, 0, postr8021pVlanIDRange, 0, arg.postr8021pVlanIDRange.length);
        }
        if (arg.postrDscpVlanIDRange != null) {
            postrDscpVlanIDRange = new byte[arg.postrDscpVlanIDRange.length];
            System.arraycopy(arg.postrDscpVlanIDRange, 0, postrDscpVlanIDRange, 0, arg.postrDscpVlanIDRange.length);
        }
        if (arg.postrMplsVlanIDRange != null) {
            postrMplsVlanIDRange = new byte[arg.postrMplsVlanIDRange.length];
            System.arraycopy(arg.postrMplsVlanIDRange, 0, postrMplsVlanIDRange, 0, arg.postrMplsVlanIDRange.length);
        }
        if (arg.postrIpVlanIDRange != null) {
            postrIpVlanIDRange = new byte[arg.postrIpVlanIDRange.length];
            System.arraycopy(arg.postrIpVlanIDRange, 0, postrIpVlanIDRange, 0, arg.postrIpVlanIDRange.length);
        }
        if (arg.poisPhbEnableFlag != null) {
            poisPhbEnableFlag = new AsnDmsUtilBool(arg.poisPhbEnableFlag);
        }
        if (arg.postrPhbVlanIDRange != null) {
            postrPhbVlanIDRange = new byte[arg.postrPhbVlanIDRange.length];
            System.arraycopy(arg.postrPhbVlanIDRange, 0, postrPhbVlanIDRange, 0, arg.postrPhbVlanIDRange.length);
        }
        if (arg.poIpUrpfInfo != null) {
            poIpUrpfInfo = new AsnEmlQosIpUrpfInfo(arg.poIpUrpfInfo);
        }
        // poiTdmPriority and poiPrecedenceValue are BigInteger, so like the identifiers they are
        // shared, not copied.
        if (arg.poiTdmPriority != null) {
            poiTdmPriority = arg.poiTdmPriority;
        }
        if (arg.poisTrust8021p != null) {
            poisTrust8021p = new AsnDmsUtilBool(arg.poisTrust8021p);
        }
        if (arg.poisQinqPriInHerit != null) {
            poisQinqPriInHerit = new AsnDmsUtilBool(arg.poisQinqPriInHerit);
        }
        if (arg.poi8021pDirection != null) {
            poi8021pDirection = new AsnEmlQosDirectionEnum(arg.poi8021pDirection);
        }
        if (arg.poiPrecedenceType != null) {
            poiPrecedenceType = new AsnEmlQosPrecedenceTypeEnum(arg.poiPrecedenceType);
        }
        if (arg.postrPrecedenceVlanIDRange != null) {
            postrPrecedenceVlanIDRange = new byte[arg.postrPrecedenceVlanIDRange.length];
            System.arraycopy(arg.postrPrecedenceVlanIDRange, 0, postrPrecedenceVlanIDRange, 0, arg.postrPrecedenceVlanIDRange.length);
        }
        if (arg.poiTrustLayerCosValue != null) {
            poiTrustLayerCosValue = new AsnTrustLayerCosValueEnum(arg.poiTrustLayerCosValue);
        }
        if (arg.poisShotPipeEnable != null) {
            poisShotPipeEnable = new AsnDmsUtilBool(arg.poisShotPipeEnable);
        }
        if (arg.postrVplsCarName != null) {
            postrVplsCarName = new byte[arg.postrVplsCarName.length];
            System.arraycopy(arg.postrVplsCarName, 0, postrVplsCarName, 0, arg.postrVplsCarName.length);
        }
        if (arg.poisDeiEnable != null) {
            poisDeiEnable = new AsnDmsUtilBool(arg.poisDeiEnable);
        }
        if (arg.poiTrustType != null) {
            poiTrustType = new AsnEmlTrustTypeEnum(arg.poiTrustType);
        }
        if (arg.poisTrustdscp != null) {
            poisTrustdscp = new AsnDmsUtilBool(arg.poisTrustdscp);
        }
        if (arg.poisTrust8021pCE != null) {
            poisTrust8021pCE = new AsnDmsUtilBool(arg.poisTrust8021pCE);
        }
        if (arg.poisTrust8021pPE != null) {
            poisTrust8021pPE = new AsnDmsUtilBool(arg.poisTrust8021pPE);
        }
        if (arg.poiPrecedenceValue != null) {
            poiPrecedenceValue = arg.poiPrecedenceValue;
        }
    }
    
    /**
     * Writes one sequence: the three mandatory values in fixed order, then each non-null optional
     * field with its tag set just before it, and finally finishedBy with the sequence handle.
     * Absent fields write nothing, so the tags are what let deserialize tell which optional fields
     * follow. Example: with only poiTdmPriority set, the body holds iResID, iDevID, strIFName and
     * then one integer tagged (2, 9).
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The handle returned here is passed to finishedBy at the end, and every value written
        // between the two calls belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strIFName);
        // setNextImplicit comes right before the value it tags. Each tag here must equal the one
        // deserialize checks with isNextOptional for the same field, or the field will not be read
        // back.
        if (postrDeiVlanIDRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrDeiVlanIDRange);
        }
        // Nested values such as AsnDmsUtilBool encode themselves through their own serialize,
        // after the tag for this field has been set.
        if (poisPrecdenceEnableFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poisPrecdenceEnableFlag.serialize(enc);
        }
        if (postr8021pVlanIDRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postr8021pVlanIDRange);
        }
        if (postrDscpVlanIDRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrDscpVlanIDRange);
        }
        if (postrMplsVlanIDRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(postrMplsVlanIDRange);
        }
        if (postrIpVlanIDRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(postrIpVlanIDRange);
        }
        if (poisPhbEnableFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poisPhbEnableFlag.serialize(enc);
        }
        if (postrPhbVlanIDRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(postrPhbVlanIDRange);
        }
        if (poIpUrpfInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poIpUrpfInfo.serialize(enc);
        }
        // Optional BigInteger values go through serializeInteger, as the identifiers do; the only
        // difference is the tag set before them.
        if (poiTdmPriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poiTdmPriority);
        }
        if (poisTrust8021p != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poisTrust8021p.serialize(enc);
        }
        if (poisQinqPriInHerit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            poisQinqPriInHerit.serialize(enc);
        }
        if (poi8021pDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            poi8021pDirection.serialize(enc);
        }
        if (poiPrecedenceType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            poiPrecedenceType.serialize(enc);
        }
        if (postrPrecedenceVlanIDRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeOctetString(postrPrecedenceVlanIDRange);
        }
        if (poiTrustLayerCosValue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            poiTrustLayerCosValue.serialize(enc);
        }
        if (poisShotPipeEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            poisShotPipeEnable.serialize(enc);
        }
        if (postrVplsCarName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeOctetString(postrVplsCarName);
        }
        if (poisDeiEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            poisDeiEnable.serialize(enc);
        }
        if (poiTrustType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 19));
            poiTrustType.serialize(enc);
        }
        if (poisTrustdscp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 20));
            poisTrustdscp.serialize(enc);
        }
        if (poisTrust8021pCE != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 21));
            poisTrust8021pCE.serialize(enc);
        }
        if (poisTrust8021pPE != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 22));
            poisTrust8021pPE.serialize(enc);
        }
        // This is the last optional field, tag 23. finishedBy must come after it so that every
        // present field lies inside the sequence.
        if (poiPrecedenceValue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 23));
            enc.serializeInteger(poiPrecedenceValue);
        }
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Reads the sequence in the order serialize writes it. The three mandatory values are read
     * unconditionally; then, for each tag from 0 to 23, the field is read only when isNextOptional
     * returns false for that tag. A field whose tag is not found is left untouched rather than set
     * to null, so an instance reused across decodes keeps its old optional values. Example: input
     * holding only tag 9 sets poiTdmPriority and leaves every other optional field as it was
     * before the call.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iResID = dec.deserializeInteger();
        iDevID = dec.deserializeInteger();
        strIFName = dec.deserializeOctetString();
        // The checks run in ascending tag order, the order serialize writes in. Each block passes
        // the same tag to isNextOptional and to setNextImplicit.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrDeiVlanIDRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The nested object is assigned to the field before it reads itself from the decoder.
            // If its deserialize throws, the field is left holding a partly filled object.
            poisPrecdenceEnableFlag = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poisPrecdenceEnableFlag.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postr8021pVlanIDRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrDscpVlanIDRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            postrMplsVlanIDRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            postrIpVlanIDRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poisPhbEnableFlag = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poisPhbEnableFlag.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            postrPhbVlanIDRange = dec.deserializeOctetString();
        }
        // A nested record follows the same pattern: it is created, tagged with (2, 8), then filled
        // by its own deserialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            poIpUrpfInfo = new AsnEmlQosIpUrpfInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poIpUrpfInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poiTdmPriority = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            poisTrust8021p = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poisTrust8021p.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            poisQinqPriInHerit = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poisQinqPriInHerit.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            poi8021pDirection = new AsnEmlQosDirectionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poi8021pDirection.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            poiPrecedenceType = new AsnEmlQosPrecedenceTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            poiPrecedenceType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            postrPrecedenceVlanIDRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            poiTrustLayerCosValue = new AsnTrustLayerCosValueEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            poiTrustLayerCosValue.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            poisShotPipeEnable = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poisShotPipeEnable.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            postrVplsCarName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            poisDeiEnable = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            poisDeiEnable.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
            poiTrustType = new AsnEmlTrustTypeEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 19));
            poiTrustType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
            poisTrustdscp = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 20));
            poisTrustdscp.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
            poisTrust8021pCE = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 21));
            poisTrust8021pCE.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
            poisTrust8021pPE = new AsnDmsUtilBool();
            dec.setNextImplicit(Decoder.buildTag(2, 22));
            poisTrust8021pPE.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
            dec.setNextImplicit(Decoder.buildTag(2, 23));
            poiPrecedenceValue = dec.deserializeInteger();
        }
        // finishedBy receives the handle from deserializeSequence and closes reading of this
        // sequence after the last optional field.
        dec.finishedBy(seq_nr);
    }
    
    /**
     * The opening brace has no leading spaces because it follows a "name = " label on the caller's
     * line. Each field line is indented indent+2 spaces, and only non-null optional fields are
     * printed. The closing brace gets indent spaces and no newline, so the caller adds the ',' or
     * the line break. Example: with indent 4, field lines start at 6 spaces, nested records are
     * printed with indent 6 so their fields sit at 8, and the closing brace is at 4.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
        os.print("iResID = ");
        // iResID and iDevID are dereferenced without a check, so print throws NullPointerException
        // if either is still null.
        os.print(iResID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
        os.print("strIFName = ");
        // Byte arrays go through FStruFormat.convertToString. Passing the array straight to print
        // would show only the array's type and identity hash.
        os.print(FStruFormat.convertToString(strIFName));
        os.println(',');
        if (postrDeiVlanIDRange != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postrDeiVlanIDRange = ");
            os.print(FStruFormat.convertToString(postrDeiVlanIDRange));
            os.println(',');
        }
        if (poisPrecdenceEnableFlag != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisPrecdenceEnableFlag = ");
            // A nested value prints itself with indent+2, so its field lines sit one level deeper
            // than this record's.
            poisPrecdenceEnableFlag.print(os, indent+2);
            os.println(',');
        }
        if (postr8021pVlanIDRange != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postr8021pVlanIDRange = ");
            os.print(FStruFormat.convertToString(postr8021pVlanIDRange));
            os.println(',');
        }
        if (postrDscpVlanIDRange != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postrDscpVlanIDRange = ");
            os.print(FStruFormat.convertToString(postrDscpVlanIDRange));
            os.println(',');
        }
        if (postrMplsVlanIDRange != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postrMplsVlanIDRange = ");
            os.print(FStruFormat.convertToString(postrMplsVlanIDRange));
            os.println(',');
        }
        if (postrIpVlanIDRange != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postrIpVlanIDRange = ");
            os.print(FStruFormat.convertToString(postrIpVlanIDRange));
            os.println(',');
        }
        if (poisPhbEnableFlag != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisPhbEnableFlag = ");
            poisPhbEnableFlag.print(os, indent+2);
            os.println(',');
        }
        if (postrPhbVlanIDRange != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postrPhbVlanIDRange = ");
            os.print(FStruFormat.convertToString(postrPhbVlanIDRange));
            os.println(',');
        }
        if (poIpUrpfInfo != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poIpUrpfInfo = ");
            poIpUrpfInfo.print(os, indent+2);
            os.println(',');
        }
        if (poiTdmPriority != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poiTdmPriority = ");
            os.print(poiTdmPriority.toString());
            os.println(',');
        }
        if (poisTrust8021p != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisTrust8021p = ");
            poisTrust8021p.print(os, indent+2);
            os.println(',');
        }
        if (poisQinqPriInHerit != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisQinqPriInHerit = ");
            poisQinqPriInHerit.print(os, indent+2);
            os.println(',');
        }
        if (poi8021pDirection != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poi8021pDirection = ");
            poi8021pDirection.print(os, indent+2);
            os.println(',');
        }
        if (poiPrecedenceType != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poiPrecedenceType = ");
            poiPrecedenceType.print(os, indent+2);
            os.println(',');
        }
        if (postrPrecedenceVlanIDRange != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postrPrecedenceVlanIDRange = ");
            os.print(FStruFormat.convertToString(postrPrecedenceVlanIDRange));
            os.println(',');
        }
        if (poiTrustLayerCosValue != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poiTrustLayerCosValue = ");
            poiTrustLayerCosValue.print(os, indent+2);
            os.println(',');
        }
        if (poisShotPipeEnable != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisShotPipeEnable = ");
            poisShotPipeEnable.print(os, indent+2);
            os.println(',');
        }
        if (postrVplsCarName != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("postrVplsCarName = ");
            os.print(FStruFormat.convertToString(postrVplsCarName));
            os.println(',');
        }
        if (poisDeiEnable != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisDeiEnable = ");
            poisDeiEnable.print(os, indent+2);
            os.println(',');
        }
        if (poiTrustType != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poiTrustType = ");
            poiTrustType.print(os, indent+2);
            os.println(',');
        }
        if (poisTrustdscp != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisTrustdscp = ");
            poisTrustdscp.print(os, indent+2);
            os.println(',');
        }
        if (poisTrust8021pCE != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisTrust8021pCE = ");
            poisTrust8021pCE.print(os, indent+2);
            os.println(',');
        }
        if (poisTrust8021pPE != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poisTrust8021pPE = ");
            poisTrust8021pPE.print(os, indent+2);
            os.println(',');
        }
        // Every other field line ends with ',', but this one ends with a plain newline. When
        // poiPrecedenceValue is null, the last line printed keeps its trailing comma.
        if (poiPrecedenceValue != null) {
            for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
            os.print("poiPrecedenceValue = ");
            os.print(poiPrecedenceValue.toString());
            os.println();
        }
        // The closing brace lines up with the caller's indent, one level out from the field lines.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    /**
     * Prints at indent 0, the form used for a top-level record.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes become
     * a String in the platform default charset. The result has no trailing newline, because print
     * ends on '}'.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
    /**
     * iResID, iDevID and strIFName are mandatory. serialize always writes them first and
     * deserialize always reads them, so they carry no tag.
     */
    public BigInteger iResID;
    public BigInteger iDevID;
    public byte[] strIFName;
    /**
     * Every field from here on is optional, and null means absent. Each field's tag number is its
     * position in this list, from 0 here to 23 at poiPrecedenceValue.
     */
    public byte[] postrDeiVlanIDRange;
    public AsnDmsUtilBool poisPrecdenceEnableFlag;
    public byte[] postr8021pVlanIDRange;
    public byte[] postrDscpVlanIDRange;
    public byte[] postrMplsVlanIDRange;
    public byte[] postrIpVlanIDRange;
    public AsnDmsUtilBool poisPhbEnableFlag;
    public byte[] postrPhbVlanIDRange;
    /**
     * A nested record, encoded and decoded through its own serialize and deserialize under tag 8,
     * and copied through its copy constructor.
     */
    public AsnEmlQosIpUrpfInfo poIpUrpfInfo;
    /**
     * Encoded as a plain integer under tag 9. This and poiPrecedenceValue at tag 23 are the only
     * optional BigInteger fields.
     */
    public BigInteger poiTdmPriority;
    public AsnDmsUtilBool poisTrust8021p;
    public AsnDmsUtilBool poisQinqPriInHerit;
    public AsnEmlQosDirectionEnum poi8021pDirection;
    public AsnEmlQosPrecedenceTypeEnum poiPrecedenceType;
    public byte[] postrPrecedenceVlanIDRange;
    public AsnTrustLayerCosValueEnum poiTrustLayerCosValue;
    public AsnDmsUtilBool poisShotPipeEnable;
    /**
     * Stored as raw bytes under tag 17 and printed with FStruFormat.convertToString, like the
     * other byte-array fields.
     */
    public byte[] postrVplsCarName;
    public AsnDmsUtilBool poisDeiEnable;
    public AsnEmlTrustTypeEnum poiTrustType;
    public AsnDmsUtilBool poisTrustdscp;
    public AsnDmsUtilBool poisTrust8021pCE;
    public AsnDmsUtilBool poisTrust8021pPE;
    /**
     * The final optional field, tag 23, and the only field whose printed line ends without a
     * comma.
     */
    public BigInteger poiPrecedenceValue;
}
