/*
 * Describes one network element's attributes as a single encoded sequence: numeric fields, two
 * byte strings, a nested AsnGateWaySetting, a flag, two optional integers, an AsnNVSList of extra
 * attributes and a final result code. serialize and deserialize walk these fields in the same
 * fixed order and delegate the gateway setting and the extra list to their own methods. The two
 * optional integers use -1 for absent and implicit tags 0 and 1, and the extra list always carries
 * implicit tag 2. print emits the same order as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetOneNEAttrib implements FStruct {

    public int neID;
    public int type;
    /**
     * name and memo start out null. The copy constructor reads their length and throws
     * NullPointerException if either is null, and serialize and print pass them on without any
     * check.
     */
    public byte[] name;/* Octet String */
    public byte[] memo;/* Octet String */
    public int slotMode;
    public AsnGateWaySetting gateWaySetting = new AsnGateWaySetting();
    public boolean isPreConfig;
    public int neVersion;
    /**
     * -1 means absent for this field and for neShelfType. serialize omits such a field and print
     * shows only its comma, so a real -1 is never sent.
     */
    public int usedAsExtendedShelf = -1;
    public int neShelfType = -1;
    public AsnNVSList nExAttribList = new AsnNVSList();
    public int result;

    public AsnGetOneNEAttrib() {
    }

    /**
     * Byte arrays are copied into new arrays. gateWaySetting and nExAttribList are rebuilt with
     * their own copy constructors.
     */
    public AsnGetOneNEAttrib(AsnGetOneNEAttrib arg) {
        this.neID = arg.neID;
        this.type = arg.type;
        this.name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        this.memo = new byte[arg.memo.length];
        System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
        this.slotMode = arg.slotMode;
        this.gateWaySetting = new AsnGateWaySetting(arg.gateWaySetting);
        this.isPreConfig = arg.isPreConfig;
        this.neVersion = arg.neVersion;
        this.usedAsExtendedShelf = arg.usedAsExtendedShelf;
        this.neShelfType = arg.neShelfType;
        this.nExAttribList = new AsnNVSList(arg.nExAttribList);
        this.result = arg.result;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(type);
        enc.serializeOctetString(name);
        enc.serializeOctetString(memo);
        enc.serializeInteger(slotMode);
        gateWaySetting.serialize(enc);
        enc.serializeBoolean(isPreConfig);
        enc.serializeInteger(neVersion);
        // For example, with usedAsExtendedShelf = 0 and neShelfType = -1, the encoding contains 0
        // under tag (2, 0) and no tag (2, 1) element.
        if(usedAsExtendedShelf != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(usedAsExtendedShelf);
        }
        if(neShelfType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(neShelfType);
        }

        // The extra attribute list is always written, whatever its contents, with tag (2, 2) set
        // just before it. deserialize likewise always expects it there.
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        nExAttribList.serialize(enc);

        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        /* save current decoder scope */
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        name = dec.deserializeOctetString();
        memo = dec.deserializeOctetString();
        slotMode = dec.deserializeIntegerAsInt();
        gateWaySetting.deserialize(dec);
        isPreConfig = dec.deserializeBoolean();
        neVersion = dec.deserializeIntegerAsInt();

        // When isNextOptional returns true, nothing is read and the field keeps its current value,
        // which is -1 on a new object. The checks run in tag order 0 then 1, matching serialize.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            usedAsExtendedShelf = dec.deserializeIntegerAsInt();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            neShelfType = dec.deserializeIntegerAsInt();
        }


        // Set unconditionally to mirror serialize, which always tags the list with (2, 2), so the
        // decoder is given the same tag that serialize used.
        dec.setNextImplicit(Decoder.buildTag(2,2));
        nExAttribList.deserialize(dec);

        // result follows the list in both methods, so it must stay last in each of them.
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * An absent optional integer still prints its trailing comma, leaving a line that holds only
     * ','. Nested records print at indent + 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetOneNEAttrib --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID");
        os.print(" = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("type");
        os.print(" = ");
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("name");
        os.print(" = ");
        // If the FormatedOutputStream write throws IOException, placeholder text replaces the
        // bytes and the rest of the record still prints.
        try {
            (new FormatedOutputStream(os)).write(name);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("memo");
        os.print(" = ");
        try {
            (new FormatedOutputStream(os)).write(memo);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("slotMode");
        os.print(" = ");
        os.print(slotMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("gateWaySetting");
        os.print(" = ");
        gateWaySetting.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("isPreConfig");
        os.print(" = ");
        os.print(isPreConfig);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neVersion");
        os.print(" = ");
        os.print(neVersion);
        os.println(',');
        if(usedAsExtendedShelf != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("usedAsExtendedShelf");
            os.print(" = ");
            os.print(usedAsExtendedShelf);
        }
        os.println(',');
        if(neShelfType != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("neShelfType");
            os.print(" = ");
            os.print(neShelfType);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("nExAttribList");
        os.print(" = ");
        nExAttribList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result");
        os.print(" = ");
        os.print(result);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
