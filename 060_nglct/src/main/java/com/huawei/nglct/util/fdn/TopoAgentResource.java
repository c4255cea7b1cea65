package com.huawei.nglct.util.fdn;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 资源格式基本实体
 */
public class TopoAgentResource {

    /**
     * 对象的主类型
     */
    public int maintype;

    /**
     * 对象的子类型
     */
    public int subtype;

    /**
     * 对象的ID
     */
    public String id;

    /**
     * 对象的名称
     */
    public String name;

    /**
     * 对象的全称
     */
    public String wholeLabel;

    /**
     * IP地址
     */
    public String ip;

    /**
     * 设备版本信息（只用于网元对象）
     */
    public String devVersion;

    /**
     * 这个是服务层包装类型名字
     */
    public String typeName;

    public TopoAgentResource() {
    }

    /**
     * 构造方法
     *
     * @param maintype   Int
     * @param subtype    Int
     * @param id         String
     * @param name       String
     * @param wholeLabel String
     * @param ip         String
     * @param devVersion String
     * @param typeName   String
     */
    public TopoAgentResource(int maintype, int subtype, String id,
                             String name, String wholeLabel, String ip, String devVersion, String typeName) {
        this.maintype = maintype;
        this.subtype = subtype;
        this.id = id;
        this.name = name;
        this.wholeLabel = wholeLabel;
        this.ip = ip;
        this.devVersion = devVersion;
        this.typeName = typeName;
    }

    /**
     * 把资源ID的Vector格式转换成字符串格式
     *
     * @param vItem 输入Vector的资源ID
     * @return 输出字符串格式的资源ID
     */
    public static String resIDToString(Vector vItem) {
        if (null == vItem || vItem.isEmpty()) {
            return null;
        }

        StringBuffer stringbuffer = new StringBuffer();
        int i = vItem.size();
        stringbuffer.append(((BigInteger) vItem.get(0)).toString());
        for (int j = 1; j < i; j++) {
            BigInteger biginteger = (BigInteger) vItem.get(j);
            // Output stops at the first -1 after the first layer, so "1.3.-1.-1" becomes "1.3".
            // The first layer is always written, even when it is -1. intValue keeps only the low
            // 32 bits of the value, so a larger BigInteger whose low bits equal -1 would also stop
            // the output.
            if (biginteger.intValue() == -1) {
                break;
            }

            stringbuffer.append('.').append(biginteger);
        }

        return stringbuffer.toString();
    }

    /**
     * 把资源ID的字符串转换成字数量不定的整形数组
     *
     * @param szID 输入的资源ID
     * @return 返回转换后的资源整形数组
     */
    public static Vector stringToResID(String szID) {
        // null is returned only for a null or empty input; bad tokens give a shorter Vector
        // instead.
        ArrayList list = ResUtils.string2ResID(szID);
        if (null == list) {
            return null;
        }
        return new Vector(list);
    }
}
