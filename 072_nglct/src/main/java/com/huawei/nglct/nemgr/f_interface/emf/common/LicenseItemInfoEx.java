/*
 * Holds license item details in which feature is the only member always present and every other
 * member is optional, and converts them to and from an encoded SEQUENCE. Absent byte strings are
 * null, and absent integers are -1. Each present optional member carries its own implicit tag
 * built from 2 and a number from 0 to 8. serialize and deserialize visit the members in one fixed
 * order: productName and productDesc (tags 7 and 8) first, then feature, then tags 0 through 6.
 * Any new member must go at the same place in both methods. print writes an indented dump of the
 * same members.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class LicenseItemInfoEx implements FStruct {
    // 产品名称
    public byte[] productName = null;
    // 产品描述
    public byte[] productDesc = null;
    // License项
    public byte[] feature;
    // License子项
    public byte[] item = null;
    // Licence类型
    public int type = -1;
    // 是否存在子项
    public int hasDetail = -1;
    // 最大值
    public byte[] maxValue = null;
    // 已使用值
    public byte[] usedValue = null;
    // 名称
    public byte[] name = null;
    // 结果
    public int result = -1;

    public LicenseItemInfoEx() {
    }

    /**
     * Every non-null array is cloned into a fresh one, and null ones stay null. Only feature is
     * cloned unconditionally, so it must be non-null. The three ints, including any -1 absence
     * marker, are copied as they are.
     */
    public LicenseItemInfoEx(LicenseItemInfoEx obj) {
        if (obj.productName != null) {
            this.productName = new byte[obj.productName.length];
            System.arraycopy(obj.productName, 0, this.productName, 0,
                    obj.productName.length);
        }
        if (obj.productDesc != null) {
            this.productDesc = new byte[obj.productDesc.length];
            System.arraycopy(obj.productDesc, 0, this.productDesc, 0,
                    obj.productDesc.length);
        }
        this.feature = new byte[obj.feature.length];
        System.arraycopy(obj.feature, 0, this.feature, 0, obj.feature.length);
        if (obj.item != null) {
            this.item = new byte[obj.item.length];
            System.arraycopy(obj.item, 0, this.item, 0, obj.item.length);
        }
        this.type = obj.type;
        this.hasDetail = obj.hasDetail;
        if (obj.maxValue != null) {
            this.maxValue = new byte[obj.maxValue.length];
            System.arraycopy(obj.maxValue, 0, this.maxValue, 0,
                    obj.maxValue.length);
        }
        if (obj.usedValue != null) {
            this.usedValue = new byte[obj.usedValue.length];
            System.arraycopy(obj.usedValue, 0, this.usedValue, 0,
                    obj.usedValue.length);
        }
        if (obj.name != null) {
            this.name = new byte[obj.name.length];
            System.arraycopy(obj.name, 0, this.name, 0, obj.name.length);
        }
        this.result = obj.result;
    }

    /**
     * Wire order follows the code, not the tag numbers: tags 7 and 8 come before the untagged
     * feature, and tags 0 to 6 follow it. For example, with only feature and result = 3 set, the
     * sequence holds feature and then an integer 3 under the tag built from (2, 6), and nothing
     * else.
     */
    public void serialize(Encoder _enc) throws FStruException {
        int seq_nr = _enc.serializeSequence();
        if (productName != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 7));
            _enc.serializeOctetString(this.productName);
        }
        if (productDesc != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 8));
            _enc.serializeOctetString(this.productDesc);
        }
        // feature is written on every call, with no null check and no tag.
        _enc.serializeOctetString(this.feature);
        if (item != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 0));
            _enc.serializeOctetString(this.item);
        }
        // -1 is the absence marker for type, hasDetail and result. Any of them holding -1 is left
        // out of the encoding and cannot be sent as a real value.
        if (this.type != -1) {
            _enc.setNextImplicit(Encoder.buildTag(2, 1));
            _enc.serializeInteger(this.type);
        }
        if (this.hasDetail != -1) {
            _enc.setNextImplicit(Encoder.buildTag(2, 2));
            _enc.serializeInteger(this.hasDetail);
        }
        // Byte-string members use null, not an empty array, as the absence marker. An empty
        // non-null array is still written with its tag.
        if (maxValue != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 3));
            _enc.serializeOctetString(this.maxValue);
        }
        if (usedValue != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 4));
            _enc.serializeOctetString(this.usedValue);
        }
        if (name != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 5));
            _enc.serializeOctetString(this.name);
        }
        if (this.result != -1) {
            _enc.setNextImplicit(Encoder.buildTag(2, 6));
            _enc.serializeInteger(this.result);
        }
        _enc.finishedBy(seq_nr);
    }

    /**
     * Each optional member is read only when isNextOptional reports false for its tag, checked in
     * the same order that serialize writes them. Skipped members keep their previous values rather
     * than being reset to null or -1.
     */
    public void deserialize(Decoder _dec) throws FStruException {
        int seq_nr = _dec.deserializeSequence();
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 7))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.productName = _dec.deserializeOctetString();
        }
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 8))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.productDesc = _dec.deserializeOctetString();
        }
        // feature is read with no tag check, so after the two leading optional checks the next
        // element must be feature.
        this.feature = _dec.deserializeOctetString();
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 0))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.item = _dec.deserializeOctetString();
        }
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 1))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.type = _dec.deserializeIntegerAsInt();
        }
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 2))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.hasDetail = _dec.deserializeIntegerAsInt();
        }
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 3))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.maxValue = _dec.deserializeOctetString();
        }
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 4))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.usedValue = _dec.deserializeOctetString();
        }
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 5))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.name = _dec.deserializeOctetString();
        }
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 6))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.result = _dec.deserializeIntegerAsInt();
        }
        // finishedBy closes the sequence opened above, using the number it returned, after the
        // last optional member.
        _dec.finishedBy(seq_nr);
    }

    /**
     * Every member's block is followed by a comma line even when the member is absent, so absent
     * members leave bare comma lines. result comes last and is followed by a plain line break
     * before the closing brace.
     */
    public void print(PrintStream os, int tab) {
        os.println("-- asn file name: LicenseItemInfoEx --");
        os.println("{ -- SEQUENCE --");
        FormatedOutputStream os2;
        int ii;
        if (productName != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("productName = ");
            // Each octet string gets a new FormatedOutputStream over os. An IOException prints a
            // placeholder instead, so one failing value does not stop the dump.
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.productName);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (productDesc != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("productDesc = ");
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.productDesc);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("feature = ");
        try {
            os2 = new FormatedOutputStream(os);
            os2.write(this.feature);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (this.item != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("item = ");
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.item);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        // type, hasDetail and result are printed only when they are not -1, which matches the
        // cases serialize would write.
        if (this.type != -1) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("type = ");
            os.print(this.type);
        }
        os.println(',');
        if (this.hasDetail != -1) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("hasDetail = ");
            os.print(this.hasDetail);
        }
        os.println(',');
        if (this.maxValue != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("maxValue = ");
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.maxValue);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.usedValue != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("usedValue = ");
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.usedValue);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.name != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("name = ");
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.name);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (this.result != -1) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("result = ");
            os.print(this.result);
        }
        os.println();
        // The closing brace is indented by tab alone, two spaces less than the member lines, and
        // has no line break after it. With tab 0, members start after 2 spaces.
        for (ii = 0; ii < tab; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
