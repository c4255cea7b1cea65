/*
 * Carries one network entry: a mandatory address and mask as octet strings, then two optional
 * integers, an optional octet-string name and an optional name-value list. serialize and
 * deserialize handle these in declaration order inside one sequence, giving the optional fields
 * implicit tags built from (2, 0) through (2, 3) in turn. Those tags are how deserialize decides
 * which optional fields were sent, so a new field needs matching changes to both methods and the
 * numbering. print always lists address and mask, and each optional field only when it is
 * non-null.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNetwork implements FStruct {

    /**
     * The bytes are passed to the encoder as they are, and this class does not check their length
     * or content.
     */
    public byte[] netAddr;
    public byte[] netMask;
    public Integer poOperMask = null;
    public Integer poDetailSuppressed = null;
    /**
     * Null means absent. Any non-null array, even one of zero length, is encoded under tag (2, 2).
     */
    public byte[] poRoutePolicyName = null;
    public QAsnNVSList poExAttrList = null;

    // * Constructor *//
    public QAsnNetwork() {

    }

    // * copy constructor *//
    public QAsnNetwork(QAsnNetwork arg) {

        // Copies into new arrays, so the copy's address and mask bytes are independent of arg's.
        this.netAddr = new byte[arg.netAddr.length];
        System.arraycopy(arg.netAddr, 0, netAddr, 0, arg.netAddr.length);

        this.netMask = new byte[arg.netMask.length];
        System.arraycopy(arg.netMask, 0, netMask, 0, arg.netMask.length);

        // The Integer references can be shared because Integer values cannot change.
        if (arg.poOperMask != null) this.poOperMask = arg.poOperMask;

        if (arg.poDetailSuppressed != null)
            this.poDetailSuppressed = arg.poDetailSuppressed;

        // Cloned only when present, leaving the field null, and so absent, otherwise.
        if (arg.poRoutePolicyName != null) {
            this.poRoutePolicyName = new byte[arg.poRoutePolicyName.length];
            System.arraycopy(arg.poRoutePolicyName, 0, poRoutePolicyName, 0,
                    arg.poRoutePolicyName.length);
        }

        if (arg.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);

    }

    // * encode begin *//
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr;

        seq_nr = enc.serializeSequence();

        // Address and mask carry no tag of their own, so they must come first and in this order.
        enc.serializeOctetString(netAddr);

        enc.serializeOctetString(netMask);

        if (null != poOperMask) {
            // The implicit tag covers only the next element written, so each optional field sets
            // it immediately before its own value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        if (null != poDetailSuppressed) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poDetailSuppressed.intValue()));
        }

        // With only poRoutePolicyName set, the sequence holds netAddr, netMask and one element
        // tagged (2, 2). deserialize then skips the (2, 0) and (2, 1) branches and fills only this
        // field.
        if (null != poRoutePolicyName) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poRoutePolicyName);
        }

        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    // * decode begin *//
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr;

        seq_nr = dec.deserializeSequence();

        netAddr = dec.deserializeOctetString();

        netMask = dec.deserializeOctetString();

        // Each optional branch runs only when isNextOptional reports false for its tag. The
        // branches are tried in the order serialize writes them, so reordering either method
        // breaks decoding.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a present element whose integer decodes to null still yields 0
            // rather than null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            // Declared inside the block, so each integer branch has its own bi variable.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poDetailSuppressed = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poDetailSuppressed = bi.intValue();
            }
        }

        // Unlike the integer fields this gets no placeholder: the field takes whatever
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poRoutePolicyName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Created only when the tagged list is present, then filled by the list's own
            // deserialize.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    // *print begin*//
    public void print(PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("netAddr = ");
        // Octet-string fields print through FStruFormat.convertToString instead of the array's
        // default toString.
        os.print(FStruFormat.convertToString(netAddr));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("netMask = ");
        os.print(FStruFormat.convertToString(netMask));
        os.println(',');

        if (null != poOperMask) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (null != poDetailSuppressed) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDetailSuppressed = ");
            os.print(poDetailSuppressed.toString());
            os.println(',');
        }

        if (null != poRoutePolicyName) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRoutePolicyName = ");
            os.print(FStruFormat.convertToString(poRoutePolicyName));
            os.println(',');
        }

        if (null != poExAttrList) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // Nested at indent plus 2, so the list's items sit two spaces deeper than this
            // sequence's fields.
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline after the brace, so an enclosing list can follow it with a comma or a line
        // break.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
