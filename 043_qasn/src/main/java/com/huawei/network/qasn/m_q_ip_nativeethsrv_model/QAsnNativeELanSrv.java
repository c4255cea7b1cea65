/*
 * Holds one E-LAN service record and converts it to and from the encoding library's SEQUENCE form,
 * or prints it as indented text. serialize and deserialize walk the same fixed order: key, name,
 * tag type, the two port lists, attributes, deployed flag and split-horizon group list, then three
 * optional trailing fields. Each optional field is written only when non-null and carries its own
 * implicit tag, so the decoder can tell which ones are present. Nested structures are handed the
 * same Encoder or Decoder, so their bytes sit inside this sequence.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNativeELanSrv implements FStruct {
    /**
     * Built eagerly so deserialize can fill the existing object in place instead of allocating
     * one; the same holds for the two port lists, attr and splitHorizonGroupList.
     */
    public QAsnUniResID srvKey = new QAsnUniResID();
    /**
     * No default value: serialize writes it directly and the copy constructor reads its length, so
     * it must be set before either is used.
     */
    public byte[] srvName;
    /**
     * -1 is the unset value; it is written as -1 and also survives a decode when the decoder
     * yields no integer.
     */
    public int tagType = -1;
    public QAsnNativeEthSrvPortList uniList = new QAsnNativeEthSrvPortList();
    public QAsnNativeEthSrvPortList nniList = new QAsnNativeEthSrvPortList();
    public QAsnNativeELanSrvAttr attr = new QAsnNativeELanSrvAttr();
    public int deployed = -1;
    public QAsnELanSHGList splitHorizonGroupList = new QAsnELanSHGList();
    /**
     * The three po fields are optional: null means absent, and serialize, print and the copy
     * constructor each skip a null one.
     */
    public byte[] poUserLabel = null;
    public QAsnErrInfo poResult = null;
    public Integer poOperBit = null;

    public QAsnNativeELanSrv() {
    }

    /**
     * Copies nested structures through their own copy constructors and clones both byte arrays, so
     * the new record shares no mutable state with arg; poOperBit is an immutable Integer, so
     * reusing the reference is enough.
     */
    public QAsnNativeELanSrv(QAsnNativeELanSrv arg) {
        this.srvKey = new QAsnUniResID(arg.srvKey);
        this.srvName = new byte[arg.srvName.length];
        System.arraycopy(arg.srvName, 0, this.srvName, 0, arg.srvName.length);
        this.tagType = arg.tagType;
        this.uniList = new QAsnNativeEthSrvPortList(arg.uniList);
        this.nniList = new QAsnNativeEthSrvPortList(arg.nniList);
        this.attr = new QAsnNativeELanSrvAttr(arg.attr);
        this.deployed = arg.deployed;
        this.splitHorizonGroupList = new QAsnELanSHGList(arg.splitHorizonGroupList);
        if (arg.poUserLabel != null) {
            this.poUserLabel = new byte[arg.poUserLabel.length];
            System.arraycopy(arg.poUserLabel, 0, this.poUserLabel, 0, arg.poUserLabel.length);
        }
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }
        if (arg.poOperBit != null) {
            this.poOperBit = arg.poOperBit;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
       // The number returned here identifies the open sequence and must be passed to finishedBy at
       // the end to close it.
       int seq_nr = enc.serializeSequence();
        this.srvKey.serialize(enc);
        enc.serializeOctetString(this.srvName);
        enc.serializeInteger(BigInteger.valueOf(this.tagType));
        this.uniList.serialize(enc);
        this.nniList.serialize(enc);
        this.attr.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.deployed));
        this.splitHorizonGroupList.serialize(enc);
        if (this.poUserLabel != null) {
            // Tags built from (2, 0), (2, 1) and (2, 2) mark the three optional fields;
            // deserialize checks for the same tags in the same order, so renumbering or reordering
            // must change both methods together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poUserLabel);
        }
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poResult.serialize(enc);
        }
        if (this.poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
       // Fields must be read in exactly the order serialize wrote them, because the decoder
       // consumes the stream sequentially.
       int seq_nr = dec.deserializeSequence();
        this.srvKey.deserialize(dec);
        this.srvName = dec.deserializeOctetString();
        BigInteger mi1 = dec.deserializeInteger();
        // A null integer leaves the field at -1; values outside the int range keep only their low
        // 32 bits through intValue.
        if (null != mi1) {
            this.tagType = mi1.intValue();
        }
        this.uniList.deserialize(dec);
        this.nniList.deserialize(dec);
        this.attr.deserialize(dec);
        BigInteger mi3 = dec.deserializeInteger();
        if (null != mi3) {
            this.deployed = mi3.intValue();
        }
        this.splitHorizonGroupList.deserialize(dec);
        // The optional field is read only when isNextOptional returns false for its tag; otherwise
        // the field stays null and decoding moves on to the next check.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poUserLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Preset to 0 so that a present field whose integer decodes as null still reads as
            // present with value 0, not as absent.
            this.poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger mi = dec.deserializeInteger();
            if (null != mi) {
                this.poOperBit = mi.intValue();
            }
        }
        // Closes the sequence opened at the start, matching the number from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, every field line is indented by 2 spaces, nested structures print at indent +
     * 2, and the closing brace is printed at indent with no newline after it, so the caller
     * controls what follows.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srvKey = ");
        this.srvKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srvName = ");
        os.print(FStruFormat.convertToString(this.srvName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tagType = ");
        os.print(this.tagType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("uniList = ");
        this.uniList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nniList = ");
        this.nniList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("attr = ");
        this.attr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("deployed = ");
        os.print(this.deployed);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("splitHorizonGroupList = ");
        this.splitHorizonGroupList.print(os, indent + 2);
        os.println(',');
        if (this.poUserLabel != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUserLabel = ");
            os.print(FStruFormat.convertToString(this.poUserLabel));
            os.println(',');
        }
        if (this.poResult != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }
        if (this.poOperBit != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            // The last optional line ends without a comma; every earlier field line, including a
            // present poResult, ends with one.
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
        // Renders the print(os, 0) output into memory and returns it as a String using the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
