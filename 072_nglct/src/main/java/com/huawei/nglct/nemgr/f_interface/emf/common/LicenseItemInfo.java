/*
 * Holds an optional product name, a feature and an item as byte strings, and integer value and
 * result, and encodes them as a SEQUENCE. The optional product comes first, is marked absent by
 * null, and is written with an implicit tag built from (2, 0). deserialize reads in the same order
 * that serialize writes, and print dumps the members with indentation.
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
public class LicenseItemInfo implements FStruct {
    // 产品名称
    public byte[] product = null;
    // License项
    public byte[] feature;
    // License子项
    public byte[] item;
    // 数值
    public int value;
    // 结果
    public int result;

    public LicenseItemInfo() {
    }

    /**
     * product is copied only when present. feature and item are always cloned and must be
     * non-null. value and result are plain int copies.
     */
    public LicenseItemInfo(LicenseItemInfo obj) {
        if (obj.product != null) {
            this.product = new byte[obj.product.length];
            System.arraycopy(obj.product, 0, this.product, 0, obj.product.length);
        }
        this.feature = new byte[obj.feature.length];
        System.arraycopy(obj.feature, 0, this.feature, 0, obj.feature.length);
        this.item = new byte[obj.item.length];
        System.arraycopy(obj.item, 0, this.item, 0, obj.item.length);
        this.value = obj.value;
        this.result = obj.result;
    }

    public void serialize(Encoder _enc) throws FStruException {
        int seq_nr = _enc.serializeSequence();
        // With product null, the sequence starts directly with feature. value and result are
        // always written, even when they are 0.
        if (product != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 0));
            _enc.serializeOctetString(this.product);
        }
        _enc.serializeOctetString(this.feature);
        _enc.serializeOctetString(this.item);
        _enc.serializeInteger(this.value);
        _enc.serializeInteger(this.result);
        _enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        int seq_nr = _dec.deserializeSequence();
        // product is read only when isNextOptional reports false for its tag. If it is absent, the
        // member keeps its prior value, so a reused instance can still hold a product from an
        // earlier decode.
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 0))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.product = _dec.deserializeOctetString();
        }
        this.feature = _dec.deserializeOctetString();
        this.item = _dec.deserializeOctetString();
        this.value = _dec.deserializeIntegerAsInt();
        this.result = _dec.deserializeIntegerAsInt();
        _dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int tab) {
        os.println("-- asn file name: LicenseItemInfo --");
        os.println("{ -- SEQUENCE --");
        FormatedOutputStream os2;
        int ii;
        // The comma line after this block runs even when product is null, so the dump then begins
        // with a bare comma line.
        if (product != null) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("product = ");
            try {
                os2 = new FormatedOutputStream(os);
                os2.write(this.product);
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
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("value = ");
        os.print(this.value);
        os.println(',');
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(this.result);
        os.println();
        for (ii = 0; ii < tab; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
