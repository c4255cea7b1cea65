/*
 * Identifies a monitored object through three integers (neID, slotID and objType), an AsnIntList
 * lgcObjID, an optional octet string lgcObjName and an AsnSingleReturn result, all in one SEQUENCE
 * in that order. A null lgcObjName marks the optional field as absent. When present, it is written
 * and read under an implicit tag built from (2, 1), which both directions must use alike. The
 * constructor makes the nested objects so that deserialize can fill them in place.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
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
public class AsnMonObjectID implements FStruct {
    
    public BigInteger neID;
    
    public BigInteger slotID;
    
    public BigInteger objType;
    
    public AsnIntList lgcObjID;
    
    public byte[] lgcObjName;
    
    public AsnSingleReturn result;
    
    public AsnMonObjectID() {
        super();
        this.lgcObjID = new AsnIntList();
        this.lgcObjName = null;
        this.result = new AsnSingleReturn();
    }
    
    public AsnMonObjectID(AsnMonObjectID arg) {
        super();
        this.neID = arg.neID;
        this.slotID = arg.slotID;
        this.objType = arg.objType;
        this.lgcObjID = new AsnIntList(arg.lgcObjID);
        // lgcObjName is optional and may be absent
        if (arg.lgcObjName != null) {
            // The byte array is copied, so later changes to arg's name bytes do not show in this
            // object; the BigInteger fields are immutable and are shared.
            this.lgcObjName = new byte[arg.lgcObjName.length];
            System.arraycopy(arg.lgcObjName, 0, this.lgcObjName, 0, arg.lgcObjName.length);
        }
        this.result = new AsnSingleReturn(arg.result);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(objType);
        lgcObjID.serialize(enc);
        if (lgcObjName!= null) {
            // deserialize checks for this same tag to tell whether lgcObjName was sent, so the two
            // must be changed together.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(lgcObjName);
        }
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();
        objType = dec.deserializeInteger();
        lgcObjID.deserialize(dec);
        // When isNextOptional returns false for that tag, the name is present: the implicit tag is
        // set again for the read and the bytes are decoded. Otherwise lgcObjName keeps its current
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            lgcObjName = dec.deserializeOctetString();
        }
        // result comes after the optional field, so it is decoded whether or not lgcObjName was
        // present.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        // neID, slotID and objType must be set before printing, since toString is called on each
        // of them directly.
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("objType = ");
        os.print(objType.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lgcObjID = ");
        lgcObjID.print(os, indent + 2);
        os.println(',');
        if (lgcObjName!= null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("lgcObjName = ");
            // The raw bytes are written through FormatedOutputStream. If that throws IOException,
            // a placeholder text is printed instead.
            try {
                FormatedOutputStream foss =
                        new FormatedOutputStream(os);
                foss.write(lgcObjName);
            } catch (IOException e) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
