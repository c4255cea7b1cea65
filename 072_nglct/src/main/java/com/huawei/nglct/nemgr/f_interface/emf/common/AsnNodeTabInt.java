package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * AsnNodeTabInt.java<br>
 * 设备分类标志
 *
 */
@Deprecated
public class AsnNodeTabInt implements FStruct {
    /**
     * 其他设备取值为0
     */
	public static final int     IOTHERDEVICE = 0;
    /**
     * 本厂设备取值为2011
     */
    public static final int     IHWDEVICE = 2011;

    /**
     * The value is encoded as a plain INTEGER and is not limited to IOTHERDEVICE and IHWDEVICE;
     * any int is written and read as it is.
     */
    public int                 value;

    /**
     * constructor
     */
    public AsnNodeTabInt () {
    }


    /**
     * constructor
     *
     * @param arg 原始值
     */
    public AsnNodeTabInt (int arg) {
        this.value = arg;
    }

    /**
     * constructor
     *
     * @param arg 源数据体
     */
    public AsnNodeTabInt (AsnNodeTabInt arg) {
        this.value = arg.value;
    }

    /**
     * 将类转换为二进制流格式的接口方法
     *
     * @param enc fstru编码器对象【out】
     * @throws FStruException 编码失败
     */
    public void serialize (Encoder enc) throws FStruException {
        // No SEQUENCE wrapper is written: the flag goes on the wire as a bare INTEGER inside the
        // enclosing structure.
        enc.serializeInteger(value);
    }

    /**
     * 填充类中数据的接口方法
     *
     * @param dec fstru解码器对象【in】
     * @throws FStruException 解码失败
     */
    public void deserialize (Decoder dec) throws FStruException {
        value = dec.deserializeIntegerAsInt();
    }

    /**
     * 控制台打印
     *
     * @param os     输出流对象
     * @param indent 阶梯缩进值
     */
    public void print (PrintStream os, int indent) {
        os.println("-- asn file name: AsnNodeTabInt --");
        // The indent is not used, because a single number needs no indented lines.
        os.print(value);
    }

    public void print (PrintStream os) {
        print(os, 0);
    }
}
