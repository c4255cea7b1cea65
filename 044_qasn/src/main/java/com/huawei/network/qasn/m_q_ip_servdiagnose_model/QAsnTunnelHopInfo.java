/*
 * Holds one hop's record along a tunnel path and moves it to and from an encoded sequence through
 * the Encoder and Decoder, with a deep-copy constructor and a readable dump. serialize writes
 * eighteen required fields in a fixed order, then up to five optional ones, each marked by its own
 * implicit tag. deserialize must read them back in exactly that order, so the two methods have to
 * change together. Integers travel as BigInteger and byte arrays as octet strings, while nested
 * keys, device info, rings and attribute lists encode themselves through their own serialize and
 * deserialize; print builds the text that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelHopInfo implements FStruct {

    /**
     * Nested objects start as fresh empty instances so deserialize can fill them in place. Int
     * fields start at -1, and keep that value when the decoder yields null for that integer.
     */
    public QAsnUniResID oTunnelKey = new QAsnUniResID();
    public int iTunnelID = -1;
    /**
     * Byte-array fields start null and are set only by deserialize or by direct assignment. The
     * copy constructor reads their length, so they must be non-null before an object is copied.
     */
    public byte[] strTunnelName;
    public byte[] strSrcLsrID;
    public byte[] strSnkLsrID;
    public int iNodeType = -1;
    public QAsnDiagNeInfo oNodeDevInfo = new QAsnDiagNeInfo();
    public int iInLabel = -1;
    public QAsnUniResID oInIfKey = new QAsnUniResID();
    public byte[] strInIfIp;
    public int iOutLabel = -1;
    public QAsnUniResID oOutIfKey = new QAsnUniResID();
    public byte[] strOutIfIp;
    public byte[] strNextHop;
    public int iHopNumber = -1;
    public int iRevInLabel = -1;
    public int iRevOutLabel = -1;
    public byte[] strRevNextHop;

    /**
     * optional attributes
     */
    public Integer poInTnlType = null;
    /**
     * A null optional field is left out of the encoding entirely and is skipped by print. Setting
     * it non-null makes serialize emit it with its tag.
     */
    public QAsnTPTnlBindRing poSrcRing = null;
    public Integer poOutTnlType = null;
    public QAsnTPTnlBindRing poSnkRing = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnTunnelHopInfo() {
    }

    /**
     * Deep copy: each byte array gets a new array of the same length, the nested keys, device
     * info, rings and attribute list are rebuilt through their own copy constructors, and ints are
     * copied by value. Every byte array of arg must be non-null, because its length is read
     * unconditionally and a null one throws NullPointerException.
     */
    public QAsnTunnelHopInfo(QAsnTunnelHopInfo arg) {
        this.oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
        this.iTunnelID = arg.iTunnelID;
        this.strTunnelName = new byte[arg.strTunnelName.length];
        System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0, arg.strTunnelName.length);
        this.strSrcLsrID = new byte[arg.strSrcLsrID.length];
        System.arraycopy(arg.strSrcLsrID, 0, strSrcLsrID, 0, arg.strSrcLsrID.length);
        this.strSnkLsrID = new byte[arg.strSnkLsrID.length];
        System.arraycopy(arg.strSnkLsrID, 0, strSnkLsrID, 0, arg.strSnkLsrID.length);
        this.iNodeType = arg.iNodeType;
        this.oNodeDevInfo = new QAsnDiagNeInfo(arg.oNodeDevInfo);
        this.iInLabel = arg.iInLabel;
        this.oInIfKey = new QAsnUniResID(arg.oInIfKey);
        this.strInIfIp = new byte[arg.strInIfIp.length];
        System.arraycopy(arg.strInIfIp, 0, strInIfIp, 0, arg.strInIfIp.length);
        this.iOutLabel = arg.iOutLabel;
        this.oOutIfKey = new QAsnUniResID(arg.oOutIfKey);
        this.strOutIfIp = new byte[arg.strOutIfIp.length];
        System.arraycopy(arg.strOutIfIp, 0, strOutIfIp, 0, arg.strOutIfIp.length);
        this.strNextHop = new byte[arg.strNextHop.length];
        System.arraycopy(arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length);
        this.iHopNumber = arg.iHopNumber;
        this.iRevInLabel = arg.iRevInLabel;
        this.iRevOutLabel = arg.iRevOutLabel;
        this.strRevNextHop = new byte[arg.strRevNextHop.length];
        System.arraycopy(arg.strRevNextHop, 0, strRevNextHop, 0, arg.strRevNextHop.length);
        // Integer values are immutable, so sharing the reference is enough here; the rings and the
        // attribute list below get new objects instead.
        if (arg.poInTnlType != null) {
            this.poInTnlType = arg.poInTnlType;
        }
        if (arg.poSrcRing != null) {
            this.poSrcRing = new QAsnTPTnlBindRing(arg.poSrcRing);
        }
        if (arg.poOutTnlType != null) {
            this.poOutTnlType = arg.poOutTnlType;
        }
        if (arg.poSnkRing != null) {
            this.poSnkRing = new QAsnTPTnlBindRing(arg.poSnkRing);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Writing the sequence header first returns a handle that finishedBy needs at the end to close
     * the sequence; everything written in between becomes its contents.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oTunnelKey.serialize(enc);
        // Each int is widened to BigInteger, so -1 in iTunnelID is written as the integer -1, not
        // as an unsigned value.
        enc.serializeInteger(BigInteger.valueOf(iTunnelID));
        enc.serializeOctetString(strTunnelName);
        enc.serializeOctetString(strSrcLsrID);
        enc.serializeOctetString(strSnkLsrID);
        enc.serializeInteger(BigInteger.valueOf(iNodeType));
        oNodeDevInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iInLabel));
        oInIfKey.serialize(enc);
        enc.serializeOctetString(strInIfIp);
        enc.serializeInteger(BigInteger.valueOf(iOutLabel));
        oOutIfKey.serialize(enc);
        enc.serializeOctetString(strOutIfIp);
        enc.serializeOctetString(strNextHop);
        enc.serializeInteger(BigInteger.valueOf(iHopNumber));
        enc.serializeInteger(BigInteger.valueOf(iRevInLabel));
        enc.serializeInteger(BigInteger.valueOf(iRevOutLabel));
        enc.serializeOctetString(strRevNextHop);
        // Optional fields use implicit tags built from (2, 0) through (2, 4), one per field in
        // declaration order. The tag set on the encoder applies to the next value written, so
        // setNextImplicit must come right before each value.
        if (poInTnlType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poInTnlType.intValue()));
        }
        if (poSrcRing != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poSrcRing.serialize(enc);
        }
        if (poOutTnlType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOutTnlType.intValue()));
        }
        if (poSnkRing != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poSnkRing.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads values in the same order serialize wrote them and fills the existing nested objects in
     * place. When the decoder returns null for an integer, that field keeps its previous value,
     * which is -1 on a new object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oTunnelKey.deserialize(dec);
        BigInteger __iTunnelID = dec.deserializeInteger();
        if (null != __iTunnelID) {
            // intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
            // would become 5.
            iTunnelID = __iTunnelID.intValue();
        }
        strTunnelName = dec.deserializeOctetString();
        strSrcLsrID = dec.deserializeOctetString();
        strSnkLsrID = dec.deserializeOctetString();
        BigInteger __iNodeType = dec.deserializeInteger();
        if (null != __iNodeType) {
            iNodeType = __iNodeType.intValue();
        }
        oNodeDevInfo.deserialize(dec);
        BigInteger __iInLabel = dec.deserializeInteger();
        if (null != __iInLabel) {
            iInLabel = __iInLabel.intValue();
        }
        oInIfKey.deserialize(dec);
        strInIfIp = dec.deserializeOctetString();
        BigInteger __iOutLabel = dec.deserializeInteger();
        if (null != __iOutLabel) {
            iOutLabel = __iOutLabel.intValue();
        }
        oOutIfKey.deserialize(dec);
        strOutIfIp = dec.deserializeOctetString();
        strNextHop = dec.deserializeOctetString();
        BigInteger __iHopNumber = dec.deserializeInteger();
        if (null != __iHopNumber) {
            iHopNumber = __iHopNumber.intValue();
        }
        BigInteger __iRevInLabel = dec.deserializeInteger();
        if (null != __iRevInLabel) {
            iRevInLabel = __iRevInLabel.intValue();
        }
        BigInteger __iRevOutLabel = dec.deserializeInteger();
        if (null != __iRevOutLabel) {
            iRevOutLabel = __iRevOutLabel.intValue();
        }
        strRevNextHop = dec.deserializeOctetString();
        // The decoder is asked about the same tag that serialize used. Only when isNextOptional
        // returns false is the field created and read; otherwise it keeps its current value, which
        // is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 before reading so the field is non-null even when the decoder returns null
            // for the integer. Such a field is then written back by serialize as 0.
            poInTnlType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger __poInTnlType;
            __poInTnlType = dec.deserializeInteger();
            if (null != __poInTnlType) {
                poInTnlType = __poInTnlType.intValue();
            }
        }
        // The ring is created fresh only when present, so a poSrcRing left from earlier use is
        // replaced rather than merged.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poSrcRing = new QAsnTPTnlBindRing();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poSrcRing.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poOutTnlType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger __poOutTnlType;
            __poOutTnlType = dec.deserializeInteger();
            if (null != __poOutTnlType) {
                poOutTnlType = __poOutTnlType.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poSnkRing = new QAsnTPTnlBindRing();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poSnkRing.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened at the start, using the handle from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes an opening brace line, then one "name = value" line per field indented by indent + 2
     * spaces, and finally the closing brace indented by indent. With indent 0, fields start at
     * column 2 and the brace sits at column 0. Nested objects receive indent + 2, so their own
     * fields land two spaces deeper.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oTunnelKey = ");
        oTunnelKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iTunnelID = ");
        os.print(iTunnelID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strTunnelName = ");
        // Byte arrays are turned into text by FStruFormat.convertToString rather than printed as
        // Java array references.
        os.print(FStruFormat.convertToString(strTunnelName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strSrcLsrID = ");
        os.print(FStruFormat.convertToString(strSrcLsrID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strSnkLsrID = ");
        os.print(FStruFormat.convertToString(strSnkLsrID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iNodeType = ");
        os.print(iNodeType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oNodeDevInfo = ");
        oNodeDevInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iInLabel = ");
        os.print(iInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oInIfKey = ");
        oInIfKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strInIfIp = ");
        os.print(FStruFormat.convertToString(strInIfIp));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iOutLabel = ");
        os.print(iOutLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oOutIfKey = ");
        oOutIfKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strOutIfIp = ");
        os.print(FStruFormat.convertToString(strOutIfIp));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strNextHop = ");
        os.print(FStruFormat.convertToString(strNextHop));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iHopNumber = ");
        os.print(iHopNumber);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRevInLabel = ");
        os.print(iRevInLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRevOutLabel = ");
        os.print(iRevOutLabel);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strRevNextHop = ");
        os.print(FStruFormat.convertToString(strRevNextHop));
        os.println(',');
        // Optional fields are printed only when non-null, so the dump shows which ones were
        // present after decoding.
        if (poInTnlType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poInTnlType = ");
            os.print(poInTnlType.toString());
            os.println(',');
        }
        if (poSrcRing != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSrcRing = ");
            poSrcRing.print(os, indent + 2);
            os.println(',');
        }
        if (poOutTnlType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poOutTnlType = ");
            os.print(poOutTnlType.toString());
            os.println(',');
        }
        if (poSnkRing != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSnkRing = ");
            poSnkRing.print(os, indent + 2);
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // The last optional entry ends its line without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory stream at indent 0. Closing the PrintStream flushes it before the
     * bytes are turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
