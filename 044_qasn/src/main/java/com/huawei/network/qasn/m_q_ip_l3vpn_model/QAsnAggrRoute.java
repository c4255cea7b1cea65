/*
 * Describes one aggregated route: an address byte string and a prefix length, followed by five
 * optional items. The optional items are three integers, an operation result and an extended
 * attribute list. `serialize` writes the two required fields, then each non-null optional field
 * under its own implicit tag, numbered 0 to 4 in declaration order. `deserialize` walks the same
 * tags in the same order and reads an optional field only when the decoder reports it present.
 * `print` lists the fields that are set as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggrRoute implements FStruct {

    /**
     * Together with `prefixLength`, this is always encoded and read unconditionally; both must be
     * non-null to serialize, copy or print.
     */
    public byte[] aggrIP;
    public BigInteger prefixLength;
    public BigInteger poIsAggreated = null;
    public BigInteger poRouteAdvStatus = null;
    public BigInteger poOperMask = null;
    /**
     * The nested optional structures are null when absent. They are created only during decoding
     * or copying.
     */
    public QAsnSingleReturn poOperResult = null;
    public QAsnNVSList poExAttrList = null;
    public QAsnAggrRoute()  {
    }

    public QAsnAggrRoute(QAsnAggrRoute arg) {
        // Copying needs a non-null `arg.aggrIP`. Its bytes go into a new array, so the copy does
        // not share them with `arg`.
        aggrIP = new byte[arg.aggrIP.length];
        System.arraycopy(arg.aggrIP, 0, aggrIP, 0, arg.aggrIP.length);
        prefixLength = arg.prefixLength;
        if  (arg.poIsAggreated != null) {
            poIsAggreated = arg.poIsAggreated;
        }
        if  (arg.poRouteAdvStatus != null) {
            poRouteAdvStatus = arg.poRouteAdvStatus;
        }
        if  (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        // Nested structures are rebuilt through their own copy constructors. The immutable
        // BigInteger fields above are shared instead.
        if  (arg.poOperResult != null) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if  (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(aggrIP);
        enc.serializeInteger(prefixLength);
        if  (poIsAggreated != null) {
            // The tag indices 0 to 4 must stay paired with the same fields in `deserialize`, or
            // optional values would be read into the wrong members.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poIsAggreated);
        }
        if  (poRouteAdvStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poRouteAdvStatus);
        }
        if  (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poOperMask);
        }
        if  (poOperResult != null) {
            // Setting the tag just before a nested `serialize` makes the tag apply to that nested
            // structure's encoding.
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poOperResult.serialize(enc);
        }
        if  (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        aggrIP = dec.deserializeOctetString();
        prefixLength = dec.deserializeInteger();
        // An optional field absent from the input is not reset to null, so decoding into a reused
        // object keeps the earlier values for missing fields.
        if  (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poIsAggreated = dec.deserializeInteger();
        }
        if  (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poRouteAdvStatus = dec.deserializeInteger();
        }
        if  (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOperMask = dec.deserializeInteger();
        }
        if  (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A fresh object is created before decoding, so nothing from a previous nested result
            // is merged into the new one.
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poOperResult.deserialize(dec);
        }
        if  (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("aggrIP = ");
        os.print(FStruFormat.convertToString(aggrIP));
        os.println(',');
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("prefixLength = ");
        os.print(prefixLength.toString());
        os.println(',');
        if  (poIsAggreated != null) {
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIsAggreated = ");
            os.print(poIsAggreated.toString());
            os.println(',');
        }
        if  (poRouteAdvStatus != null) {
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRouteAdvStatus = ");
            os.print(poRouteAdvStatus.toString());
            os.println(',');
        }
        if  (poOperMask != null) {
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if  (poOperResult != null) {
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            // When `poExAttrList` is null, the last printed field line ends with a comma, because
            // only that final field omits it.
            os.println(',');
        }
        if  (poExAttrList != null) {
            for  (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for  (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
