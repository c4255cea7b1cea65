/*
 * Holds one record made of an AsnSingleReturn error code, four integers and a byte-array name, and
 * maps it to and from an fstru SEQUENCE. serialize, deserialize and print all walk the fields in
 * the same order, error code first and name last, so changing the order in one method means
 * changing it in the others to stay compatible with the other side. AsnDSNeInfoList gathers
 * records of this type, and AsnDSQueryNeInfoRsp carries such a list.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDSNeInfo implements FStruct {
    
    /**
     * errorCode - 错误码
     */
    public AsnSingleReturn errorCode = new AsnSingleReturn();
    
    /**
     * devID - 设备ID
     */
    public int devID;
    
    /**
     * nGDevID - Next Generation设备ID
     */
    public int nGDevID;
    
    /**
     * nGneID - Next Generation模拟网元ID
     */
    public int nGneID;
    
    /**
     * devType - 设备类型
     */
    public int devType;
    
    /**
     * neName - 网元名称（1-30）
     */
    public byte[] neName;
    
    //Constructor
    public AsnDSNeInfo() {
    }
    
    //Copy-Constructor
    public AsnDSNeInfo(AsnDSNeInfo arg) {
        // Deep copy: the error code gets its own AsnSingleReturn and the name a new array below,
        // so later changes to arg do not reach this object; arg.neName must be non-null or reading
        // its length throws NullPointerException.
        errorCode = new AsnSingleReturn(arg.errorCode);
        devID = arg.devID;
        nGDevID = arg.nGDevID;
        nGneID = arg.nGneID;
        devType = arg.devType;
        neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The nested error code is written as its own encoding inside this SEQUENCE, ahead of the
        // integers, mirroring the read order in deserialize.
        errorCode.serialize(enc);
        enc.serializeInteger(devID);
        enc.serializeInteger(nGDevID);
        enc.serializeInteger(nGneID);
        enc.serializeInteger(devType);
        enc.serializeOctetString(neName);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errorCode.deserialize(dec);
        devID = dec.deserializeIntegerAsInt();
        nGDevID = dec.deserializeIntegerAsInt();
        nGneID = dec.deserializeIntegerAsInt();
        devType = dec.deserializeIntegerAsInt();
        // The name is replaced by the byte array the decoder returns, not copied into the earlier
        // array.
        neName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDSNeInfo --");
        os.println("{ -- SEQUENCE --");
        // errorCode
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("errorCode = ");
        // The nested error code is printed at indent + 2 and followed by a comma like the integer
        // fields after it.
        errorCode.print(os, indent + 2);
        os.println(',');
        // devID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("devID = ");
        os.print(devID);
        os.println(',');
        // nGDevID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("nGDevID = ");
        os.print(nGDevID);
        os.println(',');
        // nGneID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("nGneID = ");
        os.print(nGneID);
        os.println(',');
        // devType
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("devType = ");
        os.print(devType);
        os.println(',');
        // neName
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("neName = ");
        // The name is written as bytes through a FormatedOutputStream over os; an IOException
        // prints a fixed placeholder instead.
        try {
            ((FormatedOutputStream) new FormatedOutputStream(os)).write(neName);
        } catch ( IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        // neName is the last field, so it ends with a plain newline instead of a comma before the
        // closing brace.
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        ;
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
