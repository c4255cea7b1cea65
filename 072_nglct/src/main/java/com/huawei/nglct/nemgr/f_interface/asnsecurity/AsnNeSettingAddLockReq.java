/*
 * Holds five request values and turns them into an encoded sequence through the Encoder, back
 * through the Decoder, or into indented text. serialize and deserialize both walk the fields in
 * one fixed order: userId, missionID, modList, isForever, lastTime. That order differs from the
 * declaration order, and the two methods must keep it in step or decoding puts values into the
 * wrong fields.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeSettingAddLockReq implements FStruct {

    public int missionID;

    /**
     * Created when the object is built so deserialize can fill it in place without a null check.
     */
    public AsnModIdTypeList modList = new AsnModIdTypeList();

    public boolean isForever;

    public int lastTime;
    
    public int userId;

    public AsnNeSettingAddLockReq() {
    }

    /**
     * The copy gets its own modList, built by the AsnModIdTypeList copy constructor; the scalar
     * fields are copied by value.
     */
    public AsnNeSettingAddLockReq(AsnNeSettingAddLockReq that) {
        this.userId = that.userId;
        this.missionID = that.missionID;
        this.modList = new AsnModIdTypeList((AsnModIdTypeList)that.modList);
        this.isForever = that.isForever;
        this.lastTime = that.lastTime;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and is passed back to finishedBy
        // to close it after the last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        enc.serializeInteger(missionID);
        modList.serialize(enc);
        enc.serializeBoolean(this.isForever);
        enc.serializeInteger(this.lastTime);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userId = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        modList.deserialize(dec);
        this.isForever = dec.deserializeBoolean();
        this.lastTime = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * The header and opening brace lines are not indented, each field line starts at indent plus
     * two spaces, and the closing brace is indented by indent with no newline after it; with
     * indent 0 the fields start at column 2 and the nested modList prints at indent 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeSettingAddLockReq --");
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(userId);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modList = ");
        modList.print(os, indent + 2);
        
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isForever = ");
        os.print(this.isForever);
        
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lastTime = ");
        os.print(this.lastTime);
        
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
