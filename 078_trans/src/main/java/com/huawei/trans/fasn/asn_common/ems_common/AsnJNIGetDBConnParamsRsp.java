/*
 * Response carrying a result plus database connection settings, each setting held as a raw byte
 * array rather than a String.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Arrays;

@NiClass
public class AsnJNIGetDBConnParamsRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn(); // Tasn_Return
    public byte[] dbType; // string
    public byte[] serverName; // string
    public byte[] serverPort; // string
    public byte[] serviceName; // string
    public byte[] dbName; // string
    public byte[] dbUserName; // string
    public byte[] dbPassword; // string

    public AsnJNIGetDBConnParamsRsp() {

    }

    public AsnJNIGetDBConnParamsRsp(AsnJNIGetDBConnParamsRsp in) {
        copy(in);
    }

    /**
     * Builds a debug string in field order; Arrays.toString prints each byte as a number, so bytes
     * {65, 66} appear as [65, 66], and a null array prints as null. dbPassword is not part of the
     * output.
     */
    @Override
    public String toString() {
        return "AsnJNIGetDBConnParamsRsp{" + "result=" + result + ", dbType=" + Arrays.toString(dbType)
                + ", serverName=" + Arrays.toString(serverName) + ", serverPort=" + Arrays.toString(serverPort)
                + ", serviceName=" + Arrays.toString(serviceName) + ", dbName=" + Arrays.toString(dbName)
                + ", dbUserName=" + Arrays.toString(dbUserName) + '}';
    }
}
