/*
 * Holds one hop of a traceroute response: the destination and intermediate addresses converted
 * from hex text, the packet sequence and three delay values as received, and the element id used
 * for matching. TETraceRouteProcess fills it from notification parts, and TETraceRouteBean.add
 * appends its toString text when element and destination match. toString renders a labelled block
 * using TETraceRouteBean.resourceUtil. It aligns values with computed padding for languages other
 * than zh and with fixed spaces for zh.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 接受traceroutersp信息
 */
public class TETraceRouteResponse {
    /**
     * 协议包含的服务实例标识
     */
    private String serviceIndex;

    /**
     * 目的IP地址
     */
    private String destipaddress;

    /**
     * 报文序列号
     */
    private String packageseq;

    /**
     * 中间节点IP地址
     */
    private String midipaddress;

    /**
     * 第一轮发包返回时间
     */
    private String firstdelay;

    /**
     * 第二轮发包返回时间
     */
    private String seconddelay;

    /**
     * 第三轮发包返回时间
     */
    private String thirddelay;

    /**
     * 网元ID
     */
    private int neid;

    public static TEResourceUtil resourceUtil = null;

    /**
     * 设置neid
     * @param neid 网元id
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }

    /**
     * 获取neid
     * @return neid
     */
    public int getNeid() {
        return neid;
    }

    /**
     * 获取ServiceIndex
     * @return serviceIndex
     */
    public String getServiceIndex() {
        return serviceIndex;
    }

    /**
     * 设置ServiceIndex
     * @param serviceIndex 服务实例
     */
    public void setServiceIndex(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public String getDestipaddress() {
        return destipaddress;
    }

    /**
     * 设置getDestipaddress
     * @param destipaddress ip地址
     */
    public void setDestipaddress(String destipaddress) {
        // The value is trimmed and parsed as base 16 before conversion, so "C0A80101" becomes
        // 3232235777. A non-hex value throws NumberFormatException and leaves the field unchanged.
        this.destipaddress = TEConvertUtil.ipToString(Long.valueOf(destipaddress.trim(), 16)); /* SUPPRESS CHECKSTYLE MagicNumber */
    }

    public String getPackageseq() {
        return packageseq;
    }

    /**
     * 设置getPackageseq
     * @param packageseq 报文序列号
     */
    public void setPackageseq(String packageseq) {
        // Stored as received; toString prints it under the hop label.
        this.packageseq = packageseq;
    }

    public String getMidipaddress() {
        return midipaddress;
    }

    /**
     * 设置getMidipaddress
     * @param midipaddress 中间节点IP地址
     */
    public void setMidipaddress(String midipaddress) {
        // Same hex conversion as the destination, applied to the intermediate node's address.
        this.midipaddress = TEConvertUtil.ipToString(Long.valueOf(midipaddress.trim(), 16)); /* SUPPRESS CHECKSTYLE MagicNumber */
    }

    public String getFirstdelay() {
        return firstdelay;
    }

    /**
     * 设置getFirstdelay
     * @param firstdelay 第一轮发包返回时间。
     */
    public void setFirstdelay(String firstdelay) {
        // Delays are stored and printed as received, with no unit conversion.
        this.firstdelay = firstdelay;
    }

    public String getSeconddelay() {
        return seconddelay;
    }

    /**
     * 设置getSeconddelay
     * @param seconddelay 第二轮发包返回时间。
     */
    public void setSeconddelay(String seconddelay) {
        this.seconddelay = seconddelay;
    }

    public String getThirddelay() {
        return thirddelay;
    }

    /**
     * 设置getThirddelay
     * @param thirddelay 第三轮发包返回时间。
     */
    public void setThirddelay(String thirddelay) {
        this.thirddelay = thirddelay;
    }

    /**
     * tostring
     * @return 字符串
     */
    @Override
    public String toString() {
        // The language is read on every call rather than from TETraceRouteBean.LANGUAGE; only the
        // value zh selects the fixed-space layout.
        String lang = TESysManagerBean.getInstance().getlanguage();
        int space2Print = 0;
        if (!lang.equals("zh")) {
            // Every label is padded to the length of the midipaddress label plus 4. For example, a
            // 10-character midipaddress label gives a width of 14, so a 3-character hop label is
            // followed by 11 spaces and the values line up in one column.
            int maxLength = TETraceRouteBean.resourceUtil.getString("midipaddress").length() + 4;
            StringBuilder res = new StringBuilder("");
            //输出{“traceroutersp”: Traceroute应答显示,}
            res.append("----" + TETraceRouteBean.resourceUtil.getString("traceroutersp") + "----").append("\n");

            //输出{“destipaddress”: 目的IP地址,}
            space2Print = maxLength - TETraceRouteBean.resourceUtil.getString("destipaddress").length();
            res.append(TETraceRouteBean.resourceUtil.getString("destipaddress"))
                    .append(TEPingResponse.genSpace(space2Print)).append(destipaddress).append("\n");
            //输出{“hop”: 跳数,}
            space2Print = maxLength - TETraceRouteBean.resourceUtil.getString("hop").length();
            res.append(TETraceRouteBean.resourceUtil.getString("hop")).append(TEPingResponse.genSpace(space2Print))
                    .append(packageseq).append("\n");

            //输出{“midipaddress”: IP地址,}
            space2Print = maxLength - TETraceRouteBean.resourceUtil.getString("midipaddress").length();
            res.append(TETraceRouteBean.resourceUtil.getString("midipaddress"))
                    .append(TEPingResponse.genSpace(space2Print)).append(midipaddress).append("\n");

            //输出{“firstdelay”: 第一轮发包返回时间,}
            space2Print = maxLength - TETraceRouteBean.resourceUtil.getString("firstdelay").length();
            res.append(TETraceRouteBean.resourceUtil.getString("firstdelay"))
                    .append(TEPingResponse.genSpace(space2Print)).append(firstdelay).append("\n");

            //输出{“seconddelay”: 第二轮发包返回时间,}
            space2Print = maxLength - TETraceRouteBean.resourceUtil.getString("seconddelay").length();
            res.append(TETraceRouteBean.resourceUtil.getString("seconddelay"))
                    .append(TEPingResponse.genSpace(space2Print)).append(seconddelay).append("\n");

            //输出{“thirddelay”: 第三轮发包返回时间,}
            space2Print = maxLength - TETraceRouteBean.resourceUtil.getString("thirddelay").length();
            // The last line ends with two newlines, which leaves a blank line between this record
            // and the next in the content text built by add.
            res.append(TETraceRouteBean.resourceUtil.getString("thirddelay"))
                    .append(TEPingResponse.genSpace(space2Print)).append(thirddelay).append("\n\n");
            return res.toString();
        }
        // For zh the padding is fixed per label: 11 spaces after the destination label, 13 after
        // hop, 9 after midipaddress and 8 after each delay label.
        StringBuilder res = new StringBuilder("");
        //输出{“traceroutersp”: Traceroute应答显示,}
        res.append("----" + TETraceRouteBean.resourceUtil.getString("traceroutersp") + "----").append("\n");
        //输出{“destipaddress”: 目的IP地址,}
        res.append(TETraceRouteBean.resourceUtil.getString("destipaddress")).append("           ").append(destipaddress)
                .append("\n");
        //输出{“hop”: 跳数,}
        res.append(TETraceRouteBean.resourceUtil.getString("hop")).append("             ").append(packageseq)
                .append("\n");
        //输出{“midipaddress”: IP地址,}
        res.append(TETraceRouteBean.resourceUtil.getString("midipaddress")).append("         ").append(midipaddress)
                .append("\n");
        //输出{“firstdelay”: 第一轮发包返回时间,}
        res.append(TETraceRouteBean.resourceUtil.getString("firstdelay")).append("        ").append(firstdelay)
                .append("\n");
        //输出{“seconddelay”: 第二轮发包返回时间,}
        res.append(TETraceRouteBean.resourceUtil.getString("seconddelay")).append("        ").append(seconddelay)
                .append("\n");
        //输出{“thirddelay”: 第三轮发包返回时间,}
        res.append(TETraceRouteBean.resourceUtil.getString("thirddelay")).append("        ").append(thirddelay)
                .append("\n\n");
        return res.toString();
    }
}
