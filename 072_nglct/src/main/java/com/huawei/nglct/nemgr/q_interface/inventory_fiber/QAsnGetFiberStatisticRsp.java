package com.huawei.nglct.nemgr.q_interface.inventory_fiber;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 获取NE光纤统计信息响应
 * 获取NE光纤统计信息响应<BR>
 * 
 */
@Deprecated
public class QAsnGetFiberStatisticRsp implements FStruct {

    /**
     * 处理结果
     * 处理结果<BR>
     * 
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * 光纤统计列表
     * 光纤统计列表<BR>
     * 
     */
    public QAsnFiberStatisticList fiberStatisticList = new QAsnFiberStatisticList();
    
    public QAsnGetFiberStatisticRsp() {
    }
    
    public QAsnGetFiberStatisticRsp(QAsnGetFiberStatisticRsp arg) {
        // Both members are copied into new objects; the list copy still shares its element objects
        // with the source.
        result = new QAsnSingleReturn(arg.result);
        fiberStatisticList = new QAsnFiberStatisticList(arg.fiberStatisticList);
    }
    
    /**
     * This method serializes this object without its tag.
     * (It is serialized as ASN.1 SEQUENCE.)
     * 
     * @param enc the instance of class <code>Encoder</code> used for encoding
     * 
     * @throws FStruException
     */
    public void serialize(Encoder enc)
        throws FStruException {
        
        // result is written before fiberStatisticList; deserialize must keep the same order.
        int seq_nr = enc.serializeSequence();
        
        result.serialize(enc);
        
        fiberStatisticList.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    
    /**
     * This method deserializes the ASN.1 value from the stream without decoding
     * its tag.
     * (It is serialized as ASN.1 SEQUENCE.)
     * 
     * @param dec the instance of class <code>Decoder</code> used
     *            for decoding
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        
        int seq_nr = dec.deserializeSequence();
        
        // Decodes into the existing member objects rather than new ones, so a reused response adds
        // to its list.
        result.deserialize(dec);
        
        fiberStatisticList.deserialize(dec);
        
        // Closes the SEQUENCE opened above using the number it returned.
        dec.finishedBy(seq_nr); 
    }
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented.
     * 
     * @param os output stream
     * @indent how many spaces to use for indentation
     */
    public void print(PrintStream os, int indent) {
        
        os.println("{ -- SEQUENCE --");
           
        int ii;
                
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("result ");
        os.print("= ");
        
        result.print(os,indent + 2);
        
        // A comma follows result because another field comes after it.
        os.println(',');
        
        
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        
        os.print("fiberStatisticList ");
        os.print("= ");
        
        // The indentation is passed on so nested elements line up two spaces deeper per level.
        fiberStatisticList.print(os,indent + 2);
        
        os.println();
        
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        
        os.print('}');
    }
    
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented when unprintable
     * values (like OCTET STRING, BIT STRING) are encountered.
     * 
     * @param os output stream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
