/*
 * Holds a feature, item, optional sub-item and value as byte strings, and encodes them as a
 * SEQUENCE of octet strings. The sub-item sits between item and value and is the only optional
 * member. It is marked absent by null and carried with an implicit tag built from (2, 0).
 * deserialize mirrors serialize member by member, and print dumps the same members with
 * indentation.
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
public class LicenseApplyInfo implements FStruct {
    // 特性名称
    public byte[] feature;
    // 对应属性名称
    public byte[] item;
    // 对应子属性名（可选）
    public byte[] subitem = null;
    // 数值
    public byte[] value;

    public LicenseApplyInfo() {
    }

    /**
     * Each array is copied into a new one. subitem may be null and then stays null, but feature,
     * item and value must be non-null, or reading their length throws NullPointerException.
     */
    public LicenseApplyInfo(LicenseApplyInfo obj) {
        this.feature = new byte[obj.feature.length];
        System.arraycopy(obj.feature, 0, this.feature, 0, obj.feature.length);
        this.item = new byte[obj.item.length];
        System.arraycopy(obj.item, 0, this.item, 0, obj.item.length);
        if (obj.subitem != null) {
            this.subitem = new byte[obj.subitem.length];
            System.arraycopy(obj.subitem, 0, this.subitem, 0, obj.subitem.length);
        }
        this.value = new byte[obj.value.length];
        System.arraycopy(obj.value, 0, this.value, 0, obj.value.length);
    }

    public void serialize(Encoder _enc) throws FStruException {
        int seq_nr = _enc.serializeSequence();
        _enc.serializeOctetString(this.feature);
        _enc.serializeOctetString(this.item);
        // The tag is set right before the octet string it applies to, and only when subitem is
        // non-null. An absent subitem therefore leaves no element between item and value.
        if (subitem != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 0));
            _enc.serializeOctetString(this.subitem);
        }
        _enc.serializeOctetString(this.value);
        _enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        int seq_nr = _dec.deserializeSequence();
        this.feature = _dec.deserializeOctetString();
        this.item = _dec.deserializeOctetString();
        // When isNextOptional reports true for the tag, subitem is skipped and decoding moves on
        // to value. subitem then keeps its previous value, which is null on a fresh instance.
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 0))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.subitem = _dec.deserializeOctetString();
        }
        this.value = _dec.deserializeOctetString();
        _dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int tab) {
        os.println("-- asn file name: LicenseApplyInfo --");
        os.println("{ -- SEQUENCE --");
        FormatedOutputStream os2;
        int ii;
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("feature = ");
        // A new FormatedOutputStream wraps os for each octet string. If writing throws
        // IOException, a placeholder is printed instead, so print itself never throws IOException.
        try {
            os2 = new FormatedOutputStream(os);
            os2.write(this.feature);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("item = ");
        try {
            os2 = new FormatedOutputStream(os);
            os2.write(this.item);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // The comma line below is printed whether or not subitem is set, so an absent subitem
        // leaves a line holding only a comma.
        if (this.subitem != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("subitem = ");
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.subitem);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("value = ");
        try {
            os2 = new FormatedOutputStream(os);
            os2.write(this.value);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (ii = 0; ii < tab; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
