/*
 * Describes a switch with a name, seven required int settings and five optional values, and
 * encodes it as an fstru SEQUENCE. serialize and deserialize handle fields in the same fixed
 * order: name, the seven ints in declaration order, then the optional fields. Each optional field
 * is tagged with (2, n), where n runs 0 to 4 from opRerouteRevertiveMode to poUuid. Null marks an
 * optional field as absent, both for encoding and for print. toString returns the text that print
 * produces.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncSwitch implements FStruct {

    public byte[] name;

    /**
     * The seven int fields hold -1 until assigned or decoded, and they are always encoded, -1
     * included.
     */
    public int layerRate = -1;

    public int linearProtectionType = -1;

    public int linearProtectionProtocol = -1;

    public int switchMode = -1;

    public int revertiveMode = -1;

    public int wtr = -1;

    public int holdOffTime = -1;

    /**
     * From here on the fields are optional: null means absent, and each maps to the tag number
     * used for it in serialize and deserialize.
     */
    public Integer opRerouteRevertiveMode = null;

    public Integer opRerouteWtr = null;

    public Integer poOperMask = null;

    public byte[] poRmuid = null;

    public byte[] poUuid = null;

    public QAsnSncSwitch() {
    }

    public QAsnSncSwitch(QAsnSncSwitch arg) {
        // arg.name must be non-null, because it is copied without a check; a null name throws
        // NullPointerException.
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        layerRate = (int) (arg.layerRate);
        linearProtectionType = (int) (arg.linearProtectionType);
        linearProtectionProtocol = (int) (arg.linearProtectionProtocol);
        switchMode = (int) (arg.switchMode);
        revertiveMode = (int) (arg.revertiveMode);
        wtr = (int) (arg.wtr);
        holdOffTime = (int) (arg.holdOffTime);
        // Integer values are immutable, so sharing the reference is enough. The byte arrays below
        // get fresh copies, so changing one object's bytes leaves the other unchanged.
        if (arg.opRerouteRevertiveMode != null) {
            opRerouteRevertiveMode = (Integer) (arg.opRerouteRevertiveMode);
        }
        if (arg.opRerouteWtr != null) {
            opRerouteWtr = (Integer) (arg.opRerouteWtr);
        }
        if (arg.poOperMask != null) {
            poOperMask = (Integer) (arg.poOperMask);
        }
        if (arg.poRmuid != null) {
            poRmuid = new byte[arg.poRmuid.length];
            System.arraycopy(arg.poRmuid, 0, poRmuid, 0, arg.poRmuid.length);
        }
        if (arg.poUuid != null) {
            poUuid = new byte[arg.poUuid.length];
            System.arraycopy(arg.poUuid, 0, poUuid, 0, arg.poUuid.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The write order must match the read order in deserialize exactly, because fields are
        // matched by position and not by name.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString((byte[]) name);
        enc.serializeInteger(BigInteger.valueOf(layerRate));
        enc.serializeInteger(BigInteger.valueOf(linearProtectionType));
        enc.serializeInteger(BigInteger.valueOf(linearProtectionProtocol));
        enc.serializeInteger(BigInteger.valueOf(switchMode));
        enc.serializeInteger(BigInteger.valueOf(revertiveMode));
        enc.serializeInteger(BigInteger.valueOf(wtr));
        enc.serializeInteger(BigInteger.valueOf(holdOffTime));
        if (opRerouteRevertiveMode != null) {
            // The implicit tag applies only to the next value written, so it is set right before
            // each optional value. Its number must equal the one deserialize checks for the same
            // field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(((Integer) opRerouteRevertiveMode).intValue()));
        }
        if (opRerouteWtr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(((Integer) opRerouteWtr).intValue()));
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(((Integer) poOperMask).intValue()));
        }
        if (poRmuid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString((byte[]) poRmuid);
        }
        if (poUuid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString((byte[]) poUuid);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        name = (byte[]) dec.deserializeOctetString();
        // A null integer from the decoder leaves the field unchanged, which is -1 on a new object.
        // intValue keeps the low 32 bits of larger values.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            layerRate = (int) (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            linearProtectionType = (int) (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            linearProtectionProtocol = (int) (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            switchMode = (int) (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            revertiveMode = (int) (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            wtr = (int) (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            holdOffTime = (int) (bi.intValue());
        }
        // A present optional integer is first set to 0, so if the decoder then yields null, the
        // field reads as present with value 0 rather than absent. An absent field is left as it
        // was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            opRerouteRevertiveMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                opRerouteRevertiveMode = (Integer) (bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            opRerouteWtr = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                opRerouteWtr = (Integer) (bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = (Integer) (bi.intValue());
            }
        }
        // Octet strings need no placeholder: once the tag is set, the decoded array is assigned
        // directly.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poRmuid = (byte[]) dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poUuid = (byte[]) dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Each field line is indented by indent + 2. With indent 2, field names start at column 4
        // and the closing brace at column 2.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString((byte[]) name));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("layerRate = ");
        os.print(layerRate);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("linearProtectionType = ");
        os.print(linearProtectionType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("linearProtectionProtocol = ");
        os.print(linearProtectionProtocol);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("switchMode = ");
        os.print(switchMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("revertiveMode = ");
        os.print(revertiveMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wtr = ");
        os.print(wtr);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("holdOffTime = ");
        os.print(holdOffTime);
        os.println(',');
        // Optional fields print only when non-null. When poUuid is present it ends with a bare
        // newline instead of a comma.
        if (opRerouteRevertiveMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opRerouteRevertiveMode = ");
            os.print(opRerouteRevertiveMode.toString());
            os.println(',');
        }
        if (opRerouteWtr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opRerouteWtr = ");
            os.print(opRerouteWtr.toString());
            os.println(',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poRmuid != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRmuid = ");
            os.print(FStruFormat.convertToString((byte[]) poRmuid));
            os.println(',');
        }
        if (poUuid != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUuid = ");
            os.print(FStruFormat.convertToString((byte[]) poUuid));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Routes print through an in-memory stream. The resulting bytes are decoded with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
