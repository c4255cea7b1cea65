/*
 * Describes one syslog server entry: master and standby addresses and ports, protocol, enable
 * flag, connection state, severity level, a filter string, a remark and a parameter list. It
 * converts the entry to and from an encoded sequence. serialize and deserialize walk the twelve
 * fields in declaration order, so any added, removed or reordered field must be changed in both
 * methods at once. Integers and byte strings are written directly, while paraList is the only
 * nested structure and encodes itself inside the same sequence. print produces an indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnParaList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * SyslogServer信息
 */
@Deprecated
public class AsnSyslogServerInfo implements FStruct {
    /**
     * NO.
     */
    public int no;
    /**
     * 主机ip
     */
    public byte[] masterIP;
    /**
     * 主机端口
     */
    public int masterPort;
    /**
     * 备机ip
     */
    public byte[] slaveIP;
    /**
     * 备机端口
     */
    public int slavePort;
    /**
     * 使用协议
     */
    public int protocal;
    /**
     * 迭代支持否
     */
    public int enable;
    /**
     * 连接状态
     */
    public int status;
    /**
     * 等级控制
     */
    public int severeLevel;
    /**
     * 串过滤
     */
    public byte[] strfilter;
    /**
     * 备用字段
     */
    public byte[] remark;
    /**
     * 参数列表
     */
    public AsnParaList paraList;

    /**
     * Only paraList is created here, because deserialize fills it in place. The four byte arrays
     * stay null until they are assigned, and the ints start at 0.
     */
    public AsnSyslogServerInfo () {
        paraList = new AsnParaList();
    }

    /**
     * Each of the four byte arrays is copied into a new array of the same length. arg's masterIP,
     * slaveIP, strfilter and remark must all be non-null, or the copy fails with a
     * NullPointerException. paraList gets a new object from its copy constructor.
     */
    public AsnSyslogServerInfo ( AsnSyslogServerInfo arg ) {
        no = arg.no;
        masterIP = new byte[arg.masterIP.length];
        System.arraycopy(arg.masterIP, 0, masterIP, 0, arg.masterIP.length);
        masterPort = arg.masterPort;
        slaveIP = new byte[arg.slaveIP.length];
        System.arraycopy(arg.slaveIP, 0, slaveIP, 0, arg.slaveIP.length);
        slavePort = arg.slavePort;
        protocal = arg.protocal;
        enable = arg.enable;
        status = arg.status;
        severeLevel = arg.severeLevel;
        strfilter = new byte[arg.strfilter.length];
        System.arraycopy(arg.strfilter, 0, strfilter, 0, arg.strfilter.length);
        remark = new byte[arg.remark.length];
        System.arraycopy(arg.remark, 0, remark, 0, arg.remark.length);
        paraList = new AsnParaList(arg.paraList);
    }

    /**
     * Field order here defines the encoded layout. For example, no is written first and paraList
     * last, and deserialize reads them back in exactly that order.
     */
    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger(no);
        enc.serializeOctetString(masterIP);
        enc.serializeInteger(masterPort);
        enc.serializeOctetString(slaveIP);
        enc.serializeInteger(slavePort);
        enc.serializeInteger(protocal);
        enc.serializeInteger(enable);
        enc.serializeInteger(status);
        enc.serializeInteger(severeLevel);
        enc.serializeOctetString(strfilter);
        enc.serializeOctetString(remark);
        paraList.serialize(enc);
        enc.finishedBy ( seq_nr );
    }

    /**
     * The byte-string fields take the arrays returned by the decoder. paraList, created by the
     * constructor, is filled in place, so it must be non-null before this call.
     */
    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        no = dec.deserializeIntegerAsInt();
        masterIP = dec.deserializeOctetString();
        masterPort = dec.deserializeIntegerAsInt();
        slaveIP = dec.deserializeOctetString();
        slavePort = dec.deserializeIntegerAsInt();
        protocal = dec.deserializeIntegerAsInt();
        enable = dec.deserializeIntegerAsInt();
        status = dec.deserializeIntegerAsInt();
        severeLevel = dec.deserializeIntegerAsInt();
        strfilter = dec.deserializeOctetString();
        remark = dec.deserializeOctetString();
        paraList.deserialize(dec);
        dec.finishedBy ( seq_nr );
    }

    /**
     * With scope 0, every field line starts with 2 spaces and paraList prints at scope 2, so its
     * own fields land at 4. The closing brace is indented by scope spaces.
     */
    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnSyslogServerInfo --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "no = " );
        os.print(no);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "masterIP = " );
        // A failed byte write prints a placeholder, and the dump goes on with the remaining
        // fields. The same pattern repeats for slaveIP, strfilter and remark.
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(masterIP);
        }
        catch ( java.io.IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "masterPort = " );
        os.print(masterPort);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "slaveIP = " );
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(slaveIP);
        }
        catch ( java.io.IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "slavePort = " );
        os.print(slavePort);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "protocal = " );
        os.print(protocal);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "enable = " );
        os.print(enable);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "status = " );
        os.print(status);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "severeLevel = " );
        os.print(severeLevel);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "strfilter = " );
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strfilter);
        }
        catch ( java.io.IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "remark = " );
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(remark);
        }
        catch ( java.io.IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "paraList = " );
        paraList.print(os,  scope + 2);
        // The last field ends with a plain line break instead of a comma before the closing brace.
        os.println();
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
