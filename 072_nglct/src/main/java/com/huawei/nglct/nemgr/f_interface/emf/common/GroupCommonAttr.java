/*
 * Holds a group's name, description, session limit and optional level, and converts them to and
 * from an encoded SEQUENCE through the Encoder and Decoder it is handed. serialize and deserialize
 * walk the members in the same order, so the two must change together. The level is optional, and
 * the value -1 marks it absent. print writes an indented, readable dump of the same members.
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
public class GroupCommonAttr implements FStruct {
    // 组名
    public byte[] groupName;
    // 描述
    public byte[] description;
    // 最大会话数
    public int maxAllowSession;
    // 组级别
    public int groupLevel = -1;

    public GroupCommonAttr() {
    }

    /**
     * Deep copy: both byte arrays are cloned, so later edits to obj do not reach this copy.
     * obj.groupName and obj.description must be non-null, or reading their length throws
     * NullPointerException.
     */
    public GroupCommonAttr(GroupCommonAttr obj) {
        this.groupName = new byte[obj.groupName.length];
        System.arraycopy(obj.groupName, 0, this.groupName, 0,
                obj.groupName.length);
        this.description = new byte[obj.description.length];
        System.arraycopy(obj.description, 0, this.description, 0,
                obj.description.length);
        this.maxAllowSession = obj.maxAllowSession;
        this.groupLevel = obj.groupLevel;
    }

    public void serialize(Encoder _enc) throws FStruException {
        int seq_nr = _enc.serializeSequence();
        _enc.serializeOctetString(this.groupName);
        _enc.serializeOctetString(this.description);
        _enc.serializeInteger(this.maxAllowSession);
        // -1 means absent, so a level of -1 is never encoded. Any other value, including 0, is
        // written with the implicit tag built from (2, 0), set immediately before the integer it
        // applies to.
        if (this.groupLevel != -1) {
            _enc.setNextImplicit(Encoder.buildTag(2, 0));
            _enc.serializeInteger(this.groupLevel);
        }
        _enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        int seq_nr = _dec.deserializeSequence();
        this.groupName = _dec.deserializeOctetString();
        this.description = _dec.deserializeOctetString();
        this.maxAllowSession = _dec.deserializeIntegerAsInt();
        // The level is read only when isNextOptional reports false for that tag. Otherwise
        // groupLevel keeps whatever it held before, which is -1 on a fresh instance.
        if (!_dec
                .isNextOptional(Decoder.buildTag(2, 0))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.groupLevel = _dec.deserializeIntegerAsInt();
        }
        _dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int tab) {
        os.println("-- asn file name: GroupCommonAttr --");
        os.println("{ -- SEQUENCE --");
        FormatedOutputStream os2;
        int ii;
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("groupName = ");
        try {
            os2 = new FormatedOutputStream(os);
            os2.write(this.groupName);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("description = ");
        try {
            os2 = new FormatedOutputStream(os);
            os2.write(this.description);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < tab + 2; ii++)
            os.print(' ');
        os.print("maxAllowSession = ");
        os.print(this.maxAllowSession);
        os.println(',');
        if (this.groupLevel != -1) {
            for (ii = 0; ii < tab + 2; ii++)
                os.print(' ');
            os.print("groupLevel = ");
            os.print(this.groupLevel);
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
