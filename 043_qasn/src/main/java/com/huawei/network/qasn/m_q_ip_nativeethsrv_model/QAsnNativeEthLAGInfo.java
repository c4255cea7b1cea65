/*
 * Holds the state of one link aggregation group for encoding and printing: integer settings, a
 * name, a master port, a list of standby ports and two optional trailing fields. serialize writes
 * everything as one SEQUENCE, with nested port structures encoded inline in field order, and
 * deserialize reads the stream back in the same order, filling the nested objects in place. The
 * optional extra attribute list and error result are written only when non-null, under implicit
 * tags (2, 0) and (2, 1). print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNativeEthLAGInfo implements FStruct {
    /**
     * Integer fields start at -1, and decoding a null integer leaves them at -1.
     */
    public int lagID = -1;
    public int lagType = -1;
    /**
     * Has no default: serialize writes it directly and the copy constructor reads its length, so
     * it must be set first.
     */
    public byte[] lagName;
    public int loadShare = -1;
    /**
     * Created up front because deserialize fills this object and standByPortList in place instead
     * of replacing them.
     */
    public QAsnNativeEthLAGPortStatusInfo masterPort = new QAsnNativeEthLAGPortStatusInfo();
    public QAsnNativeEthLAGPortStatusInfoList standByPortList = new QAsnNativeEthLAGPortStatusInfoList();
    public int retriveMode = -1;
    public int switchMode = -1;
    public int wtrTime = -1;
    public int minActiveLinkNum = -1;
    /**
     * Optional: null means absent, and it is then left out of the encoding, the printout and the
     * copy.
     */
    public QAsnNVSList poExAttrList = null;
    public QAsnErrInfo poResult = null;

    public QAsnNativeEthLAGInfo() {
    }

    /**
     * Clones lagName and copies nested structures through their copy constructors, so the copy and
     * arg can be changed independently.
     */
    public QAsnNativeEthLAGInfo(QAsnNativeEthLAGInfo arg) {
        this.lagID = arg.lagID;
        this.lagType = arg.lagType;
        this.lagName = new byte[arg.lagName.length];
        System.arraycopy(arg.lagName, 0, this.lagName, 0, arg.lagName.length);
        this.loadShare = arg.loadShare;
        this.masterPort = new QAsnNativeEthLAGPortStatusInfo(arg.masterPort);
        this.standByPortList = new QAsnNativeEthLAGPortStatusInfoList(arg.standByPortList);
        this.retriveMode = arg.retriveMode;
        this.switchMode = arg.switchMode;
        this.wtrTime = arg.wtrTime;
        this.minActiveLinkNum = arg.minActiveLinkNum;
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
       int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.lagID));
        enc.serializeInteger(BigInteger.valueOf(this.lagType));
        // The octet string sits between lagType and loadShare; deserialize reads it at the same
        // position, so the two methods must change together.
        enc.serializeOctetString(this.lagName);
        enc.serializeInteger(BigInteger.valueOf(this.loadShare));
        this.masterPort.serialize(enc);
        this.standByPortList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.retriveMode));
        enc.serializeInteger(BigInteger.valueOf(this.switchMode));
        enc.serializeInteger(BigInteger.valueOf(this.wtrTime));
        enc.serializeInteger(BigInteger.valueOf(this.minActiveLinkNum));
        if (this.poExAttrList != null) {
            // The implicit tag replaces the list's usual tag so that the decoder can tell the
            // extra attributes apart from poResult.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * A single BigInteger variable is reused for every integer read, with each assignment guarded
     * against a null result.
     */
    public void deserialize(Decoder dec) throws FStruException {
       int seq_nr = dec.deserializeSequence();
        BigInteger mi2 = dec.deserializeInteger();
        if (null != mi2) {
            this.lagID = mi2.intValue();
        }
        mi2 = dec.deserializeInteger();
        if (null != mi2) {
            this.lagType = mi2.intValue();
        }
        // Replaces the array outright with whatever the decoder returns; the old array is not
        // reused.
        this.lagName = dec.deserializeOctetString();
        mi2 = dec.deserializeInteger();
        if (null != mi2) {
            this.loadShare = mi2.intValue();
        }
        // The master port is decoded before the standby list, matching the write order in
        // serialize.
        this.masterPort.deserialize(dec);
        this.standByPortList.deserialize(dec);
        mi2 = dec.deserializeInteger();
        if (null != mi2) {
            this.retriveMode = mi2.intValue();
        }
        mi2 = dec.deserializeInteger();
        if (null != mi2) {
            this.switchMode = mi2.intValue();
        }
        mi2 = dec.deserializeInteger();
        if (null != mi2) {
            this.wtrTime = mi2.intValue();
        }
        mi2 = dec.deserializeInteger();
        if (null != mi2) {
            this.minActiveLinkNum = mi2.intValue();
        }
        // A fresh list is created only when the tag (2, 0) field is present, so an absent field
        // leaves poExAttrList null, or leaves whatever value it already held.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        // Checked after the extra attribute list, in the same order as serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print at indent + 2 and the closing brace at indent, with no newline after it; nested
     * structures receive indent + 2.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lagID = ");
        os.print(this.lagID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lagType = ");
        os.print(this.lagType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lagName = ");
        os.print(FStruFormat.convertToString(this.lagName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("loadShare = ");
        os.print(this.loadShare);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("masterPort = ");
        this.masterPort.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("standByPortList = ");
        this.standByPortList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("retriveMode = ");
        os.print(this.retriveMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("switchMode = ");
        os.print(this.switchMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wtrTime = ");
        os.print(this.wtrTime);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("minActiveLinkNum = ");
        os.print(this.minActiveLinkNum);
        os.println(',');
        if (this.poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poResult != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            // poResult is the last possible line, so it ends with a bare newline; if it is absent,
            // the previous line keeps its trailing comma.
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Returns the print(os, 0) text built in memory and decoded with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
