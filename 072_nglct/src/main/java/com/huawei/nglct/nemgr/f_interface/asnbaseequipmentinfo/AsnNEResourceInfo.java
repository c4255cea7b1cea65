/*
 * Describes one NE resource record: integer ids and types, three raw byte-string fields, two
 * optional gateway blocks, a big-integer fiber count, a build time, phone numbers, extra
 * name-value attributes and a single return result. serialize writes every field in declaration
 * order inside one sequence and deserialize reads them back in that exact order, so the two must
 * change together. Each gateway is written only when non-null and under its own implicit tag,
 * which is how the decoder tells them apart. print writes one labeled line per field, sending byte
 * strings through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPhoneNumList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNEResourceInfo implements FStruct {
    public int oneID;
    public int neType;
    public byte[] neName;
    public int shelfType;
    public int neID;
    public int gateWayType;
    /**
     * Null means absent: serialize and print skip it, and deserialize creates it only when its tag
     * comes next.
     */
    public IPGatewayInfo ipGateway = null;
    public ComGatewayInfo comGateway = null;
    /**
     * The only integer field held as BigInteger; it goes through the BigInteger overloads of the
     * codec instead of the int ones.
     */
    public BigInteger fiberCount;
    public AsnDateTimeType neBuildTime = new AsnDateTimeType();
    public AsnPhoneNumList phoneNumList = new AsnPhoneNumList();
    public int meetingPhoneNum;
    public byte[] remark;
    public AsnNVSList nExAttribList = new AsnNVSList();
    public byte[] neVRCBVer;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNEResourceInfo() {
    }

    /**
     * Nested parts and byte arrays are copied, not shared; arg's neName, remark and neVRCBVer must
     * be non-null because their lengths size the new arrays.
     */
    public AsnNEResourceInfo(AsnNEResourceInfo arg) {
        this.oneID = arg.oneID;
        this.neType = arg.neType;
        this.neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
        this.shelfType = arg.shelfType;
        this.neID = arg.neID;
        this.gateWayType = arg.gateWayType;
        // optional gateways stay absent in the copy when absent in the source
        this.ipGateway = arg.ipGateway == null ? null : new IPGatewayInfo(arg.ipGateway);
        this.comGateway = arg.comGateway == null ? null : new ComGatewayInfo(arg.comGateway);
        // BigInteger is immutable, so sharing the reference still leaves the copy's value
        // independent.
        this.fiberCount = arg.fiberCount;
        this.neBuildTime = new AsnDateTimeType(arg.neBuildTime);
        this.phoneNumList = new AsnPhoneNumList(arg.phoneNumList);
        this.meetingPhoneNum = arg.meetingPhoneNum;
        this.remark = new byte[arg.remark.length];
        System.arraycopy(arg.remark, 0, this.remark, 0, arg.remark.length);
        this.nExAttribList = new AsnNVSList(arg.nExAttribList);
        this.neVRCBVer = new byte[arg.neVRCBVer.length];
        System.arraycopy(arg.neVRCBVer, 0, this.neVRCBVer, 0, arg.neVRCBVer.length);
        this.result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.oneID);
        enc.serializeInteger(this.neType);
        enc.serializeOctetString(this.neName);
        enc.serializeInteger(this.shelfType);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.gateWayType);
        // Setting the implicit tag just before serializing makes the gateway's encoding carry the
        // tag built from 2 and 0, which deserialize checks for.
        if(this.ipGateway != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.ipGateway.serialize(enc);
        }

        // A second tag, built from 2 and 1, lets the decoder tell this block from the IP gateway.
        if(this.comGateway != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.comGateway.serialize(enc);
        }

        enc.serializeInteger(this.fiberCount);
        this.neBuildTime.serialize(enc);
        this.phoneNumList.serialize(enc);
        enc.serializeInteger(this.meetingPhoneNum);
        enc.serializeOctetString(this.remark);
        this.nExAttribList.serialize(enc);
        enc.serializeOctetString(this.neVRCBVer);
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oneID = dec.deserializeIntegerAsInt();
        this.neType = dec.deserializeIntegerAsInt();
        this.neName = dec.deserializeOctetString();
        this.shelfType = dec.deserializeIntegerAsInt();
        this.neID = dec.deserializeIntegerAsInt();
        this.gateWayType = dec.deserializeIntegerAsInt();
        // isNextOptional returning false means the tagged element is next, so the gateway is
        // created and decoded under the same implicit tag; otherwise the field is left as it was,
        // and on a reused instance an earlier gateway stays.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.ipGateway = new IPGatewayInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.ipGateway.deserialize(dec);
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.comGateway = new ComGatewayInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.comGateway.deserialize(dec);
        }

        // fiberCount and the byte arrays are replaced with the decoder's new objects, while nested
        // structures are decoded into the instances already held, which is why those fields start
        // non-null.
        this.fiberCount = dec.deserializeInteger();
        this.neBuildTime.deserialize(dec);
        this.phoneNumList.deserialize(dec);
        this.meetingPhoneNum = dec.deserializeIntegerAsInt();
        this.remark = dec.deserializeOctetString();
        this.nExAttribList.deserialize(dec);
        this.neVRCBVer = dec.deserializeOctetString();
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNEResourceInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("oneID = ");
        os.print(this.oneID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neType = ");
        os.print(this.neType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neName = ");

        // The bytes are written through a FormatedOutputStream wrapped around os; an IOException
        // there is replaced by a placeholder so the rest of the record still prints.
        try {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(this.neName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("shelfType = ");
        os.print(this.shelfType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("gateWayType = ");
        os.print(this.gateWayType);
        os.println(',');
        // Label and nested block appear only when the gateway is present; the comma line after it
        // is written either way.
        if(this.ipGateway != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("ipGateway = ");
            this.ipGateway.print(os, indent + 2);
        }

        os.println(',');
        if(this.comGateway != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("comGateway = ");
            this.comGateway.print(os, indent + 2);
        }

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("fiberCount = ");
        os.print(this.fiberCount);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neBuildTime = ");
        this.neBuildTime.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("phoneNumList = ");
        this.phoneNumList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("meetingPhoneNum = ");
        os.print(this.meetingPhoneNum);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("remark = ");

        // remark and neVRCBVer use the same placeholder fallback as neName.
        try {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(this.remark);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("nExAttribList = ");
        this.nExAttribList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neVRCBVer = ");

        try {
            FormatedOutputStream out = new FormatedOutputStream(os);
            out.write(this.neVRCBVer);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
        // result is the last field, so it ends with a bare newline and the brace returns to the
        // caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Top-level entry: prints with no base indent.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
