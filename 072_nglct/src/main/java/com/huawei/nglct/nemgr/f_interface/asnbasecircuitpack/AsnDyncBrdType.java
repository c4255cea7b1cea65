/*
 * Describes a record of five fields that are always present, four integers and a byte-array name,
 * plus an optional integer addibleType, and maps it to and from an fstru SEQUENCE. The optional
 * field uses -1 as an unset marker: serialize leaves it out of the encoding when it is -1,
 * deserialize reads it only when the decoder reports it present, and print shows it only when it
 * is set. The other fields are written, read and printed unconditionally in declaration order.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecircuitpack;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDyncBrdType implements FStruct {
    
    /**
     * brdType - 源类型、目的类型
     */
    public int brdType;
    
    /**
     * brdName - 源名称, 目的名称
     */
    public byte[] brdName;
    
    /**
     * portType - Ulu1TN11FUS接口类型。其余为0
     */
    public int portType;
    
    /**
     * portNum - 端口数
     */
    public int portNum;
    
    /**
     * interfaceLvr - 接口层次（第几层）
     */
    public int interfaceLvr;
    
    /**
     * 是否数据业务类型，-1 表示未设置
     */
    public int addibleType = -1;
    
    //Constructor
    public AsnDyncBrdType() {
    }
    
    //Copy-Constructor
    public AsnDyncBrdType(AsnDyncBrdType arg) {
        brdType = arg.brdType;
        // brdName is copied into a new array of the same length, so the copy shares no bytes with
        // arg; a null brdName in arg throws NullPointerException here.
        brdName = new byte[arg.brdName.length];
        System.arraycopy(arg.brdName, 0, brdName, 0, arg.brdName.length);
        portType = arg.portType;
        portNum = arg.portNum;
        interfaceLvr = arg.interfaceLvr;
        // The -1 marker carries over as-is, so a copy of an unset record stays unset.
        addibleType = arg.addibleType;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(brdType);
        enc.serializeOctetString(brdName);
        enc.serializeInteger(portType);
        enc.serializeInteger(portNum);
        enc.serializeInteger(interfaceLvr);
        // Because -1 doubles as the unset marker, a value of -1 is never encoded; for example
        // addibleType 0 is written as a sixth element, while addibleType -1 yields a SEQUENCE of
        // only five elements.
        if (addibleType != -1) enc.serializeInteger(addibleType);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        brdType = dec.deserializeIntegerAsInt();
        brdName = dec.deserializeOctetString();
        portType = dec.deserializeIntegerAsInt();
        portNum = dec.deserializeIntegerAsInt();
        interfaceLvr = dec.deserializeIntegerAsInt();
        
        // 可选字段
        if (!dec.isNextOptional(Decoder.buildTag(0, 2))) {
            addibleType = dec.deserializeIntegerAsInt();
        }
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDyncBrdType --");
        os.println("{ -- SEQUENCE --");
        // brdType
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("brdType = ");
        os.print(brdType);
        os.println(',');
        // brdName
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("brdName = ");
        // The bytes are written through a FormatedOutputStream wrapped around os; if that write
        // throws IOException, a fixed placeholder text is printed in place of the value.
        try {
            ((FormatedOutputStream) new FormatedOutputStream(os)).write(brdName);
        } catch ( IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // portType
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("portType = ");
        os.print(portType);
        os.println(',');
        // portNum
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("portNum = ");
        os.print(portNum);
        os.println(',');
        // interfaceLvr
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("interfaceLvr = ");
        os.print(interfaceLvr);
        os.println(',');
        // addibleType
        if (addibleType != -1) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            ;
            os.print("addibleType = ");
            os.print(addibleType);
        }
        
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
