/*
 * Models the details of one IP range: an optional ID, a name as raw bytes, a nested
 * QAsnUserIPRange, two required integer flags, an optional QAsnStrList of subnets and an optional
 * occupy count. It is encoded as a sequence in that field order. The three optional fields carry
 * implicit tags built from (2, 0), (2, 1) and (2, 2), so the decoder can tell which are present.
 * deserialize reads in exactly the order serialize writes, and print lists each set field at
 * indent + 2.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPRangeDtlInfo
        implements FStruct {

    /**
     * Null means absent: serialize and print then skip the field, and deserialize leaves it null
     * when the field is not present.
     */
    public BigInteger rangeID; // optional
    public byte rangeName[];
    public QAsnUserIPRange ipRangeInfo;
    /**
     * Required: print calls toString on it, so it must be non-null before print.
     */
    public BigInteger isAutoAlloc;
    public BigInteger isOnlyCrossSubnet;
    public QAsnStrList subnetList; // optional
    public BigInteger occupyCunt; // optional

    public QAsnIPRangeDtlInfo() {
        rangeID = null;
        rangeName = null;
        // Only the nested range object is created up front, because deserialize decodes into it
        // instead of assigning a new one.
        ipRangeInfo = new QAsnUserIPRange();
        isAutoAlloc = null;
        isOnlyCrossSubnet = null;
        subnetList = null;
        occupyCunt = null;
    }

    public QAsnIPRangeDtlInfo(QAsnIPRangeDtlInfo src) {
        rangeID = null;
        rangeName = null;
        ipRangeInfo = null;
        isAutoAlloc = null;
        isOnlyCrossSubnet = null;
        subnetList = null;
        occupyCunt = null;
        if (src.rangeID != null) {
            rangeID = src.rangeID;
        }
        // The name bytes go into a new array, so changing one object's name bytes leaves the
        // other's alone; the flags and IDs are immutable BigIntegers and are shared.
        rangeName = new byte[src.rangeName.length];
        System.arraycopy(src.rangeName, 0, rangeName, 0, src.rangeName.length);
        ipRangeInfo = new QAsnUserIPRange(src.ipRangeInfo);
        isAutoAlloc = src.isAutoAlloc;
        isOnlyCrossSubnet = src.isOnlyCrossSubnet;
        // The subnet list is rebuilt only when the source has one, so absence stays null.
        if (src.subnetList != null) {
            subnetList = new QAsnStrList(src.subnetList);
        }
        if (src.occupyCunt != null) {
            occupyCunt = src.occupyCunt;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequence();
        if (rangeID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(rangeID);
        }
        // Required fields are written with no setNextImplicit call, so they keep the encoder's
        // default tags.
        enc.serializeOctetString(rangeName);
        ipRangeInfo.serialize(enc);
        enc.serializeInteger(isAutoAlloc);
        enc.serializeInteger(isOnlyCrossSubnet);
        if (subnetList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            subnetList.serialize(enc);
        }
        if (occupyCunt != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(occupyCunt);
        }
        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            rangeID = dec.deserializeInteger();
        }
        rangeName = dec.deserializeOctetString();
        ipRangeInfo.deserialize(dec);
        isAutoAlloc = dec.deserializeInteger();
        isOnlyCrossSubnet = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The list is created only when the subnet field is present, so an absent field leaves
            // subnetList null rather than empty.
            subnetList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            subnetList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            occupyCunt = dec.deserializeInteger();
        }
        dec.finishedBy(len);
    }

    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        if (rangeID != null) {
            int i = 0;
            for (; i < indent + 2; i++) {
                ps.print(' ');
            }

            ps.print("rangeID = ");
            ps.print(rangeID.toString());
            ps.println(',');
        }
        int i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("rangeName = ");
        // FStruFormat.convertToString renders the raw name bytes as text for the dump.
        ps.print(FStruFormat.convertToString(rangeName));
        ps.println(',');
        i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("ipRangeInfo = ");
        ipRangeInfo.print(ps, indent + 2);
        ps.println(',');
        i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("isAutoAlloc = ");
        ps.print(isAutoAlloc.toString());
        ps.println(',');
        i = 0;
        for (; i < indent + 2; i++) {
            ps.print(' ');
        }

        ps.print("isOnlyCrossSubnet = ");
        ps.print(isOnlyCrossSubnet.toString());
        ps.println(',');
        if (subnetList != null) {
            i = 0;
            for (; i < indent + 2; i++) {
                ps.print(' ');
            }

            ps.print("subnetList = ");
            subnetList.print(ps, indent + 2);
            ps.println(',');
        }
        // Each field line above ends with a comma; only the occupyCunt line, printed last, ends
        // with a plain newline.
        if (occupyCunt != null) {
            i = 0;
            for (; i < indent + 2; i++) {
                ps.print(' ');
            }

            ps.print("occupyCunt = ");
            ps.print(occupyCunt.toString());
            ps.println();
        }
        for (i = 0; i < indent; i++) {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
