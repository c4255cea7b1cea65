/*
 * Carries the filter for starting an alarm query and encodes it as one SEQUENCE. The filter holds
 * the user, optional progress, a current-alarm flag, type, severity, status and plane lists, start
 * and end time ranges, name and remark filters, ordering, and an object list. Three fields are
 * optional, and null marks them absent: progress under tag (2, 0), almname under (2, 1) and remark
 * under (2, 2). Every other field is written and read unconditionally. The default constructor
 * creates all mandatory object fields, so deserialize can fill them in place. serialize and
 * deserialize keep the same field order.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
/**
 * 查询告警开始请求.
 *
 */
public class AsnAlmCliQueryStartReq implements FStruct {
    /**
     * 用户ID.
     */
    public int userID;

    /**
     * 查询请求进度信息.
     */
    public AsnAlmProgress progress;

    /**
     * 是否当前告警标识.
     */
    public boolean curalm;

    /**
     * 告警类型.
     */
    public AsnIntList almtype;

    /**
     * 告警等级.
     */
    public AsnIntList almseverity;

    /**
     * 告警状态.
     */
    public AsnIntList almstatus;

    /**
     * 开始时间范围.
     */
    public AsnTimeRangeReq startrange;

    /**
     * 结束时间范围.
     */
    public AsnTimeRangeReq endrange;

    /**
     * 是否需要名称过滤.
     */
    public boolean isfiltername;

    /**
     * 是否需要备注过滤.
     */
    public int isfilterremark;

    /**
     * 告警名称.
     */
    public byte[] almname;

    /**
     * 备注.
     */
    public byte[] remark;

    /**
     * 排序.
     */
    public int orderby;

    /**
     * 是否升序.
     */
    public boolean isascend;

    /**
     * 是否STS和VT类型告警.
     */
    public boolean isSTSVT;

    /**
     * 是否光纤对象.
     */
    public boolean isFiberObj;

    /**
     * 对象列表.
     */
    public AsnObjectList objectlist;

    /**
     * 告警平面.
     */
    public AsnIntList almplane;


    /**
     * 构造函数.
     */
    public AsnAlmCliQueryStartReq() {
        // progress, almname and remark start null, so a fresh request sends none of them. Every
        // other object field gets a new instance, so serialize and print do not meet null.
        this.progress = null;
        this.almtype = new AsnIntList();
        this.almseverity = new AsnIntList();
        this.almstatus = new AsnIntList();
        this.startrange = new AsnTimeRangeReq();
        this.endrange = new AsnTimeRangeReq();
        this.almname = null;
        this.remark = null;
        this.objectlist = new AsnObjectList();
        this.almplane = new AsnIntList();
    }

    /**
     * 构造函数.
     *
     * @param arg 查询告警开始请求信息
     */
    public AsnAlmCliQueryStartReq(AsnAlmCliQueryStartReq arg) {
        this.userID = arg.userID;
        // progress is optional and may be null; a null source stays null so the copy keeps the
        // "absent" state that null marks.
        if (arg.progress != null) {
            this.progress = new AsnAlmProgress(arg.progress);
        }
        this.curalm = arg.curalm;
        // Each list, range and object list is rebuilt through its own copy constructor rather than
        // shared with arg.
        this.almtype = new AsnIntList(arg.almtype);
        this.almseverity = new AsnIntList(arg.almseverity);
        this.almstatus = new AsnIntList(arg.almstatus);
        this.startrange = new AsnTimeRangeReq(arg.startrange);
        this.endrange = new AsnTimeRangeReq(arg.endrange);
        this.isfiltername = arg.isfiltername;
        this.isfilterremark = arg.isfilterremark;
        // almname and remark are optional and may be null
        if (arg.almname != null) {
            // The name bytes go into a new array of the same length, so later changes to
            // arg.almname do not reach this copy. The same holds for remark below.
            this.almname = new byte[arg.almname.length];
            System.arraycopy(arg.almname, 0, this.almname, 0, arg.almname.length);
        }
        if (arg.remark != null) {
            this.remark = new byte[arg.remark.length];
            System.arraycopy(arg.remark, 0, this.remark, 0, arg.remark.length);
        }
        this.orderby = arg.orderby;
        this.isascend = arg.isascend;
        this.isSTSVT = arg.isSTSVT;
        this.isFiberObj = arg.isFiberObj;
        this.objectlist = new AsnObjectList(arg.objectlist);
        this.almplane = new AsnIntList(arg.almplane);
    }

    /**
     * Writes the fields in declaration order. Each of the three nullable fields is preceded by its
     * implicit tag and skipped when null. isfilterremark is written as an integer, unlike the
     * boolean isfiltername.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (this.progress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        enc.serializeBoolean(curalm);
        almtype.serialize(enc);
        almseverity.serialize(enc);
        almstatus.serialize(enc);
        startrange.serialize(enc);
        endrange.serialize(enc);
        enc.serializeBoolean(isfiltername);
        enc.serializeInteger(isfilterremark);
        // An empty but non-null almname is still sent as a zero-length octet string, since only
        // null marks it absent.
        if (almname != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(almname);
        }
        if (remark != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(remark);
        }
        enc.serializeInteger(orderby);
        enc.serializeBoolean(isascend);
        enc.serializeBoolean(isSTSVT);
        enc.serializeBoolean(isFiberObj);
        objectlist.serialize(enc);
        almplane.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in the same order serialize writes. Mandatory lists and ranges are filled in place, so
     * they must be non-null, as both constructors ensure. A missing optional element leaves its
     * field at its previous value, which is null on a freshly constructed object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        curalm = dec.deserializeBoolean();
        almtype.deserialize(dec);
        almseverity.deserialize(dec);
        almstatus.deserialize(dec);
        startrange.deserialize(dec);
        endrange.deserialize(dec);
        isfiltername = dec.deserializeBoolean();
        isfilterremark = dec.deserializeIntegerAsInt();
        // almname is replaced by the array the decoder returns rather than copied into an existing
        // one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            almname = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            remark = dec.deserializeOctetString();
        }
        orderby = dec.deserializeIntegerAsInt();
        isascend = dec.deserializeBoolean();
        isSTSVT = dec.deserializeBoolean();
        isFiberObj = dec.deserializeBoolean();
        objectlist.deserialize(dec);
        almplane.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints every field at indent + 2, and nested objects print themselves at that indent.
     * Optional fields print only when non-null, but their trailing comma is printed regardless.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmCliQueryStartReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (this.progress != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("progress = ");
            progress.print(os, indent + 2);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("curalm = ");
        os.print(curalm);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("almtype = ");
        almtype.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("almseverity = ");
        almseverity.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("almstatus = ");
        almstatus.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("startrange = ");
        startrange.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("endrange = ");
        endrange.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isfiltername = ");
        os.print(isfiltername);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isfilterremark = ");
        os.print(isfilterremark);
        os.println(',');
        if (almname != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("almname = ");
            // The name bytes are written through a FormatedOutputStream wrapped around os. If that
            // write throws IOException, a placeholder text is printed instead and printing carries
            // on with the next field.
            try {
                new FormatedOutputStream(os).write(almname);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (remark != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("remark = ");
            try {
                new FormatedOutputStream(os).write(remark);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("orderby = ");
        os.print(orderby);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isascend = ");
        os.print(isascend);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isSTSVT = ");
        os.print(isSTSVT);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isFiberObj = ");
        os.print(isFiberObj);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("objectlist = ");
        objectlist.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("almplane = ");
        almplane.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at indent 0.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
