/*
 * Holds one device ID and one instance name and turns them into, or recovers them from, an FDN
 * with an NE part and an NETH part. Instances are stateful: set both fields before calling
 * serialize, or call deserialize before reading the getters.
 */
package com.huawei.trans.nativeeth.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * 原生以太网业务实例的FDN序列化/反序列化类 FDN格式：NE=%devID%,NETH=%instanceName%
 * 
 */
public class TENativeEthUniResIDParser extends AbstractUniResIDParser {

    /* 业务实例所属设备的ID */
    private int devID;

    /* 业务实例的名称 */
    private String instanceName;

    /**
     * FDN序列化构造器，获取FDN字符串
     * 
     * @throws UIDParseException
     */
    public String serialize() throws UIDParseException {
        StrUIDFactory uidf = new StrUIDFactory();

        // NE is appended before the type part, which gives the part order shown in the class
        // comment.
        uidf.append("NE", this.devID);
        uidf.append(getMOType(), this.instanceName);

        return uidf.getStr();
    }

    /**
     * FDN反序列化构造器
     * 
     * @param fdn
     *            FDN字符串
     * @throws UIDParseException
     */
    public Object deserialize(String fdn) throws UIDParseException {

        checkFDN(fdn);

        StrUIDParser parser = parseFdn(fdn, getMOType());
        // The NE value comes back as a string and is converted with intValue, with -1 given as its
        // default.
        this.setDevID(intValue(parser.strValue("NE"), -1));
        this.setInstanceName(parser.strValue(getMOType()));
        // The result is always null; the parsed values are reachable only through the getters,
        // which is how getIndexMo reads them.
        return null;
    }

    /**
     * 获取去掉FDN前缀后MO的管理对象类型
     * 
     * @return MO的管理对象类型
     */
    public String getMOType() {
        // The same value is the key for both writing and reading, so serialize and deserialize
        // stay in step; changing it changes every FDN this class writes and accepts.
        return "NETH";
    }

    public int getDevID() {
        return devID;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setDevID(final int devID) {
        this.devID = devID;
    }

    public void setInstanceName(final String instanceName) {
        this.instanceName = instanceName;
    }
}
