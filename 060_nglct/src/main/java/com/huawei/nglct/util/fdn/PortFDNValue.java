/*
 * Parses a PORT FDN value into typed fields and builds such values through FDNUtil.buildFDNValue.
 * The value has up to four '|' fields: domain, port type, port number and an optional CLI name. A
 * value from buildFDNValue(12) parses back to port 12.
 */
package com.huawei.nglct.util.fdn;

/**
 * 功能：端口FDNValue格式解析实体
 */
public class PortFDNValue {

    /**
     * 端口编号
     */
    private int portID;

    /**
     * 端口类型
     */
    private int portType = -1;

    /**
     * 端口域
     */
    private DomainIDEnum domainID;

    /**
     * 端口名称，如不存在，则为null
     */
    private String cliName;

    /**
     * 构造器，fdnPortValue格式为：端口域|端口类型|端口号|端口名称
     *
     * @param fdnPortValue PORT相关的fdn值，其中端口名称不一定存在
     */
    public PortFDNValue(String fdnPortValue) {
        String[] values = FDNUtil.parseFDNValue(fdnPortValue);

        // The port number field is required, so fewer than three fields or an empty third field
        // throws. An empty domain or type field leaves domainID null and portType -1; for example,
        // '3||12|' gives DomainIDEnum.getEnum(3), type -1 and port 12.
        if (values.length >= 3 && !values[2].isEmpty()) {
            if (!values[0].isEmpty()) {
                domainID = DomainIDEnum.getEnum(Integer.parseInt(values[0]));
            }

            if (!values[1].isEmpty()) {
                portType = Integer.parseInt(values[1]);
            }
            portID = Integer.parseInt(values[2]);
            // Because split drops trailing empty fields, an empty name leaves only three fields
            // and cliName stays null.
            if (values.length == 4 && !values[3].isEmpty()) {
                cliName = FDNUtil.undoTransferMeaning(values[3]);
            }
        } else {
            throw new IllegalArgumentException("fdnPortValue = " + fdnPortValue);
        }
    }

    /**
     * FDN 协议中"端口号"的相关对外接口
     *
     * @return 端口号
     */
    public int getPortID() {
        return portID;
    }

    /**
     * FDN 协议中"端口类型"的相关对外接口
     *
     * @return 端口类型
     */
    public int getPortType() {
        return portType;
    }

    /**
     * FDN 协议中"端口域"的相关对外接口
     *
     * @return 端口域
     */
    public DomainIDEnum getDomainID() {
        return domainID;
    }

    /**
     * FDN 协议中"端口名称"的相关对外接口
     *
     * @return 端口名字
     */
    public String getCLIName() {
        return cliName;
    }

    /**
     * 构建fdn端口名称部分为空的fdnPortValue值
     */
    public static String buildFDNValue(int portID) {
        // Port 12 gives '||12|': the domain, type and name fields are all empty.
        return FDNUtil.buildFDNValue("", "", String.valueOf(portID), "");
    }

    /**
     * 构建fdn端口名称部分为空的fdnPortValue值
     */
    public static String buildFDNValue(int portID, int portType) {
        return FDNUtil.buildFDNValue("", String.valueOf(portType), String.valueOf(portID), "");
    }

    /**
     * 构建fdnPortValue值
     */
    public static String buildFDNValue(int portID, int portType, DomainIDEnum domain, String cliName) {
        // domain must be non-null, since its intValue() is called.
        return FDNUtil.buildFDNValue(String.valueOf(domain.intValue()), String.valueOf(portType), String.valueOf(portID),
            cliName);
    }
}
