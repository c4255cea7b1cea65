/*
 * Holds one parameter record, made of a device integer, a byte-array value, a type mask and an
 * optional extended-attribute list, and converts it to and from an encoded SEQUENCE, along with an
 * indented text form. serialize and deserialize handle the three mandatory fields in the same
 * fixed order, then the attribute list. That list carries implicit tag 0 and is written only when
 * non-null. When present, the list encodes, decodes and prints itself.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFlexePara implements FStruct
{
    public BigInteger devID;
    public byte[] value;
    public BigInteger typeMask;
    public QAsnNVSList poExtendAttrs;
    
    /**
     * devID, value and typeMask stay null, and serialize and print use them without null checks,
     * so they must be set first.
     */
    public QAsnFlexePara() {
        this.poExtendAttrs = null;
    }
    
    /**
     * rhs.value must be non-null because its length is read unconditionally. The attribute list is
     * rebuilt through QAsnNVSList's copy constructor, so the copy does not share that list object.
     */
    public QAsnFlexePara(final QAsnFlexePara rhs) {
        this.poExtendAttrs = null;
        this.devID = rhs.devID;
        System.arraycopy(rhs.value, 0, this.value = new byte[rhs.value.length], 0, rhs.value.length);
        this.typeMask = rhs.typeMask;
        if (rhs.poExtendAttrs != null) {
            this.poExtendAttrs = new QAsnNVSList(rhs.poExtendAttrs);
        }
    }
    
    @Override
    public void serialize(final Encoder strm) throws FStruException {
        final int seq_nr = strm.serializeSequence();
        strm.serializeInteger(this.devID);
        strm.serializeOctetString(this.value);
        strm.serializeInteger(this.typeMask);
        if (this.poExtendAttrs != null) {
            // The implicit tag is set just before the stream is handed to the list, which then
            // writes itself under that tag.
            strm.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExtendAttrs.serialize(strm);
        }
        strm.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder strm) throws FStruException {
        final int seq_nr = strm.deserializeSequence();
        this.devID = strm.deserializeInteger();
        this.value = strm.deserializeOctetString();
        this.typeMask = strm.deserializeInteger();
        // A list object is created only when the tagged element is present. Otherwise
        // poExtendAttrs keeps its current value, which is null on a fresh object.
        if (!strm.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExtendAttrs = new QAsnNVSList();
            strm.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExtendAttrs.deserialize(strm);
        }
        strm.finishedBy(seq_nr);
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        // Same layout as the other records: fields at indent + 2 spaces and the closing brace at
        // indent, with no newline after it.
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("devID = ");
        os.print(this.devID.toString());
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("value = ");
        // value is rendered through FStruFormat.convertToString, and a null value would fail here.
        os.print(FStruFormat.convertToString(this.value));
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ++ii;
        }
        os.print("typeMask = ");
        os.print(this.typeMask.toString());
        os.println(',');
        if (this.poExtendAttrs != null) {
            ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ++ii;
            }
            os.print("poExtendAttrs = ");
            // The nested list prints itself two spaces deeper and is followed by a newline with no
            // comma. When the list is absent, the typeMask line is last and keeps its trailing
            // comma.
            this.poExtendAttrs.print(os, indent + 2);
            os.println();
        }
        ii = 0;
        while (ii < indent) {
            os.print(' ');
            ++ii;
        }
        os.print('}');
    }
    
    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    /**
     * Closing the stream flushes the text before the buffer is decoded with the platform default
     * charset.
     */
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
