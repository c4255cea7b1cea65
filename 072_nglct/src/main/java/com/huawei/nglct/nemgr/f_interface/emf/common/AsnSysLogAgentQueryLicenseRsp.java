/*
 * Holds the reply to a license support query: a result code, a support flag that its field comment
 * gives as 1 or 0, and two raw byte strings. serialize and deserialize handle the four fields in
 * the same order inside one sequence, with the integers before the byte strings. print writes an
 * indented dump and hands each byte string to FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 查询是否支持应答 
 */
@Deprecated
public class AsnSysLogAgentQueryLicenseRsp implements FStruct {
    /**
     * ASNiEMS_ERROR
     */
    public int result;
    /**
     * 是否支持，1支持，0不支持
     */
    public int ulSupport;
    /**
     * 服务器特征串（16进制字符串）
     */
    public byte[] feature;
    /**
     * License的项目编号
     */
    public byte[] item;

    public AsnSysLogAgentQueryLicenseRsp () {
    }

    /**
     * Both byte arrays are copied into fresh arrays of the same length, so changing one object's
     * bytes leaves the other unchanged. arg.feature and arg.item must be non-null; the default
     * constructor leaves them null until they are assigned.
     */
    public AsnSysLogAgentQueryLicenseRsp ( AsnSysLogAgentQueryLicenseRsp arg ) {
        result = arg.result;
        ulSupport = arg.ulSupport;
        feature = new byte[arg.feature.length];
        System.arraycopy(arg.feature, 0, feature, 0, arg.feature.length);
        item = new byte[arg.item.length];
        System.arraycopy(arg.item, 0, item, 0, arg.item.length);
    }

    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence( );
        enc.serializeInteger(result);
        enc.serializeInteger(ulSupport);
        enc.serializeOctetString(feature);
        enc.serializeOctetString(item);
        enc.finishedBy ( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence( );
        result = dec.deserializeIntegerAsInt();
        ulSupport = dec.deserializeIntegerAsInt();
        // feature and item are replaced by the arrays the decoder returns rather than filled in
        // place.
        feature = dec.deserializeOctetString();
        item = dec.deserializeOctetString();
        dec.finishedBy ( seq_nr );
    }

    public void print ( java.io.PrintStream os, int scope ) {
        os.println ( "-- asn file name: AsnSysLogAgentQueryLicenseRsp --" );
        os.println ( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "result = " );
        os.print(result);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "ulSupport = " );
        os.print(ulSupport);
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "feature = " );
        // An IOException from writing the bytes is caught and replaced with placeholder text, so
        // the dump continues with the next field instead of stopping.
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(feature);
        }
        catch ( java.io.IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for ( int ii = 0; ii < scope + 2; ii++ ) os.print(' ');
        os.print ( "item = " );
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(item);
        }
        catch ( java.io.IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for ( int ii = 0; ii < scope; ii++ ) os.print(' ');
        os.print('}');
    }

    public void print ( java.io.PrintStream os ) {
        print ( os, 0 );
    }
}
