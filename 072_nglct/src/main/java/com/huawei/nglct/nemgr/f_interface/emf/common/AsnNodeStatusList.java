/*
 * A Vector of AsnNodeStatus entries encoded as a sequence-of: serialize writes each entry in list
 * order, deserialize appends entries until finishedBy reports the end, and print lists them with
 * comma separators. Every element is cast to AsnNodeStatus when serialized, printed or copied, so
 * a foreign object in the Vector raises ClassCastException there.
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
 * AsnNodeStatusList.java<br>
 * 管理节点状态封装序列
 *
 */
@Deprecated
public class AsnNodeStatusList extends Vector implements FStruct {

    public AsnNodeStatusList () {
    }


    /**
     *constructor
     *@param arg 源数据体
     */
    public AsnNodeStatusList (AsnNodeStatusList arg) {
        // The new list holds the same AsnNodeStatus objects as the source, not copies, so edits to
        // an entry are seen through both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnNodeStatus)((AsnNodeStatus)e.nextElement()));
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
            ((AsnNodeStatus)(AsnNodeStatus) e.nextElement()).serialize(enc);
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
        // The end check comes before each read, so an empty encoded list adds nothing; entries
        // already in this list stay and the decoded ones follow them.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNodeStatus tmp = new AsnNodeStatus();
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
        os.println("-- asn file name: AsnNodeStatusList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
                // Cleared on every pass, after the check above, so only the first element skips
                // the leading comma line.
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
                ((AsnNodeStatus)(AsnNodeStatus) e.nextElement()).print(os, indent + 2);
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
