/*
 * Holds one cabinet record, converts it to and from an encoded SEQUENCE through the fstru Encoder
 * and Decoder, and can print it as readable text. Three fields are always written first and in
 * this order: name, equipmentRoomName and the shelf list, which is a QAsnCabinetInfoSeqOf of byte
 * strings. Nine nullable fields follow, and each is written only when it is non-null, under its
 * own implicit tag. serialize and deserialize must visit the fields in the same order with the
 * same tags, and print and toString walk that same order for display.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCabinetInfo implements FStruct{
    /**
     * Mandatory field: the copy constructor reads its length without a null check, so it must be
     * non-null there.
     */
    public byte[] name;
    public byte[] equipmentRoomName;
    
    /**
     * Starts as an empty list so serialize can always emit it; deserialize appends to whatever the
     * list already holds.
     */
    public QAsnCabinetInfoSeqOf containedShelfList = new QAsnCabinetInfoSeqOf();
    /**
     * Null marks an absent optional field: serialize skips it, print omits it, and the copy
     * constructor leaves the copy's field null.
     */
    public byte[] cabinetType = null;
    /**
     * The Integer fields go on the wire as BigInteger values under tags 1 to 4.
     */
    public Integer height = null;
    public Integer width = null;
    public Integer depth = null;
    public Integer powerVoltag = null;
    public byte[] powerBoxType = null;
    public byte[] memo = null;
    public byte[] emname = null;
    public QAsnNVSList exAttribList = null;

    public QAsnCabinetInfo() {
    }
    /**
     * Deep copy: each byte array is cloned and the nested lists are rebuilt, while Integer values
     * are shared because Integer is immutable. arg.name and arg.equipmentRoomName are dereferenced
     * unconditionally, so a null in either throws NullPointerException.
     */
    public QAsnCabinetInfo(final QAsnCabinetInfo arg) {
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);

        equipmentRoomName = new byte[arg.equipmentRoomName.length];
        System.arraycopy(arg.equipmentRoomName, 0, equipmentRoomName, 0, arg.equipmentRoomName.length);

        // The list copy shares the byte arrays inside it; only the Vector itself is new.
        containedShelfList = new QAsnCabinetInfoSeqOf(arg.containedShelfList);
        if (arg.cabinetType != null) {
        	cabinetType = new byte[arg.cabinetType.length];
            System.arraycopy(arg.cabinetType, 0, cabinetType, 0, arg.cabinetType.length);
        }
        if (arg.height != null) {
        	height = arg.height;
        }
        if (arg.width != null) {
        	width = arg.width;
        }
        if (arg.depth != null) {
        	depth = arg.depth;
        }
        if (arg.powerVoltag != null) {
        	powerVoltag = arg.powerVoltag;
        }
        if (arg.powerBoxType != null) {
        	powerBoxType = new byte[arg.powerBoxType.length];
            System.arraycopy(arg.powerBoxType, 0, powerBoxType, 0, arg.powerBoxType.length);
        }
        if (arg.memo != null) {
        	memo = new byte[arg.memo.length];
            System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
        }
        if (arg.emname != null) {
        	emname = new byte[arg.emname.length];
            System.arraycopy(arg.emname, 0, emname, 0, arg.emname.length);
        }
        if (arg.exAttribList != null) {
        	exAttribList = new QAsnNVSList(arg.exAttribList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The returned number identifies this open sequence and is handed back to finishedBy after
        // the last field to close it.
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(name);
        enc.serializeOctetString(equipmentRoomName);
        containedShelfList.serialize(enc);

        // optional fields carry implicit context-specific tags 0..8
        if (cabinetType != null) {
            // Each tag is set immediately before its value and must equal the tag that deserialize
            // tests for the same field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(cabinetType);
        }
        if (height != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(height));
        }
        if (width != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(width));
        }
        if (depth != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(depth));
        }
        if (powerVoltag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(powerVoltag));
        }
        if (powerBoxType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(powerBoxType);
        }
        if (memo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(memo);
        }
        if (emname != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(emname);
        }
        if (exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        // Fields are read in exactly the serialize order, and the optional ones are tested in
        // ascending tag order from 0 to 8. An optional field absent from the input leaves its
        // member untouched, so decode into a fresh instance to avoid keeping earlier values.
        int seq_nr = dec.deserializeSequence();

        name = dec.deserializeOctetString();
        equipmentRoomName = dec.deserializeOctetString();
        containedShelfList.deserialize(dec);

        // The field is decoded only when isNextOptional returns false for its tag; otherwise it
        // keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            cabinetType = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so that, if deserializeInteger yields null, the field reads as present
            // with value 0 rather than staying null.
            height = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
            	// intValue keeps only the low 32 bits: an encoded 4294967301 (2^32 + 5) becomes 5,
            	// and 2147483648 becomes -2147483648.
            	height = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            width = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
            	width = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            depth = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
            	depth = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            powerVoltag = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
            	powerVoltag = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            powerBoxType = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            memo = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            emname = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            // A fresh list is created before decoding into it, unlike containedShelfList, which is
            // reused and appended to.
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }
    
    /**
     * Writes the opening brace with no leading spaces, because the caller has already placed the
     * cursor. Each member line is indented by indent+2 and ends with a comma. The closing brace is
     * indented by indent and left without a newline, so an enclosing print can add its own
     * separator.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii<indent+2; ++ii) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');

        for (int ii = 0; ii<indent+2; ++ii) {
            os.print(' ');
        }
        os.print("equipmentRoomName = ");
        os.print(FStruFormat.convertToString(equipmentRoomName));
        os.println(',');

        for (int ii = 0; ii<indent+2; ++ii) {
            os.print(' ');
        }
        os.print("containedShelfList = ");
        // Nested values print at indent+2, so their closing brace lines up under this field's
        // name.
        containedShelfList.print(os, indent+2);
        os.println(',');

        if (cabinetType != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("cabinetType = ");
            os.print(FStruFormat.convertToString(cabinetType));
            os.println(',');
        }

        if (height != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("height = ");
            os.print(height.toString());
            os.println(',');
        }

        if (width != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("width = ");
            os.print(width.toString());
            os.println(',');
        }

        if (depth != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("depth = ");
            os.print(depth.toString());
            os.println(',');
        }

        if (powerVoltag != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("powerVoltag = ");
            os.print(powerVoltag.toString());
            os.println(',');
        }

        if (powerBoxType != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("powerBoxType = ");
            os.print(FStruFormat.convertToString(powerBoxType));
            os.println(',');
        }

        if (memo != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("memo = ");
            os.print(FStruFormat.convertToString(memo));
            os.println(',');
        }

        if (emname != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("emname = ");
            os.print(FStruFormat.convertToString(emname));
            os.println(',');
        }

        if (exAttribList != null) {
            for (int ii = 0; ii<indent+2; ++ii) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent+2);
            // exAttribList's value is followed only by a line break, with no comma.
            os.println();
        }

        for (int ii = 0; ii<indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }
    
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * print writes to an in-memory PrintStream at indent 0. close flushes it, and then the bytes
     * are turned into a String using the platform default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps); ps.close();
        return baos.toString();
    }

}
