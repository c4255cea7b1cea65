/*
 * A Vector of AsnNodeReturnCode entries that encodes as a sequence-of. serialize writes each
 * element in list order between serializeSequenceOf and finishedBy, and deserialize appends
 * decoded entries until finishedBy reports the end. Every element is cast to AsnNodeReturnCode
 * when serialized, printed or copied, so any other object placed in the Vector raises
 * ClassCastException at those points.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * AsnNodeRespSeqOf.java<br>
 * 管理节点操作结果序列
 *
 */
@Deprecated
public class AsnNodeRespSeqOf extends Vector implements FStruct {

    public AsnNodeRespSeqOf () {
    }


    /**
     *constructor
     *@param arg 源数据体
     */
    public AsnNodeRespSeqOf (AsnNodeRespSeqOf arg) {
        // Adds the source's element objects themselves, not copies, so both lists share the same
        // entries and a change to one entry shows through both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnNodeReturnCode)((AsnNodeReturnCode)e.nextElement()));
        }
    }

    /**
     *将类转换为二进制流格式的接口方法
     *@param enc  fstru编码器对象【out】
     *
     *@exception FStruException 编码失败
     * */
    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnNodeReturnCode)(AsnNodeReturnCode) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     *填充类中数据的接口方法
     *@param dec  fstru解码器对象【in】
     *
     *@exception FStruException 解码失败
     * */
    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // The end test runs before each read, so an empty encoded list adds nothing; decoded
        // entries are appended after any elements already present, and a fresh list ends up with
        // exactly the encoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNodeReturnCode tmp = new AsnNodeReturnCode();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     *控制台打印
     *@param os 输出流对象
     *@param indent 阶梯缩进值
     * */
    public void print (PrintStream os, int indent) {
        os.println("-- asn file name: AsnNodeRespSeqOf --");
        // Puts a comma line before every element but the first: for two elements the output is A,
        // a comma line, B, a newline, then the closing brace; an empty list prints only the
        // headers and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
                ((AsnNodeReturnCode)(AsnNodeReturnCode) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }
}
