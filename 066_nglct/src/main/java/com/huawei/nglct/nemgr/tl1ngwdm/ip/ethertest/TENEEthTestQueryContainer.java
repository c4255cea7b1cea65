/*
 * Singleton cache of Ethernet test query results, grouped per slot, used to clear counters and
 * update send modes without a new query. Each slot's list of TEQueryEtherTest.EthTestQuery entries
 * is stored under a string key made by joining the NE id and slot id. removePortFromList zeros
 * counters both in those cached entries and in the latest completed matching TEEtherTestReport
 * entry, while removePort drops report entries by AID. The container is a plain HashMap, and only
 * getInstance is synchronized.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethertest;

import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.eventinterpret.TEEtherTestReport;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  实现’wdm以太网业务测试查询’ <code>TENEEthTestQueryContainer</code><br>
 */
public class TENEEthTestQueryContainer {

    /**
     * Created lazily by getInstance on first use.
     */
    private static TENEEthTestQueryContainer instance = null;
    
    /**
     * key为Slot标识，由NEID和slotID组成 <br>
     * value是一个ArrayList，包含以太网测试包含的端口信息 <br>
     */
    private HashMap container = new HashMap();

    private TENEEthTestQueryContainer() {
        super();
    }

    /**
     * <code>getInstance()</code><br>
     * 获取TENEEthTestQueryContainer单例
     * @return TENEEthTestQueryContainer单例
     */
    public static synchronized TENEEthTestQueryContainer getInstance() {
        // Checking and creating under the class lock keeps concurrent first callers from building
        // two instances.
        if (null == instance) {
            instance = new TENEEthTestQueryContainer();
        }
        return instance;
    }

    /**
     * <code>getContainer(）</code><br>
     * 根据槽位获取list
     * @param neid neid
     * @param slotid 槽位id
     * @return ArrayList 并返回
     */
    public ArrayList getContainer(int neid, int slotid) {
        // Keys are plain decimal concatenation: neid 12 and slotid 3 give "123". Returns null when
        // no list was added for that slot.
        return (ArrayList) container.get("" + neid + slotid);
    }

    /**
     * <code>addList()</code><br>
     * 将该槽位的端口list添加到容器中
     * @param neid neid
     * @param slotid 槽位id 
     * @param list ArrayList
     */
    public void addList(int neid, int slotid, ArrayList list) {
        this.container.put("" + neid + slotid, list);
    }

    /**
     * <code>removeList()</code><br>
     * 将该槽位所有端口从list中删除
     * @param neid neid
     * @param slotid 槽位id
     */
    public void removeList(int neid, int slotid) {
        container.remove("" + neid + slotid);

    }

    /**
     * <code>removePort()</code><br>
     * 将该端口从list中删除
     * @param neid neid
     * @param slotid 槽位id
     * @param aid aid用于获取相应的端口号PORTID 
     */
    public void removePort(int neid, int slotid, String aid) {
        // The port number, plus the channel from the fifth AID field, selects the report list,
        // which is keyed by neid, slot, port and channel joined together.
        int portid = TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neid); 
        String[] aids = TETL1CommonUtil.parseAID(aid, neid);
        int channelid = Integer.parseInt(aids[4]);
        TEEtherTestReport report = TEEtherTestReport.getTthTestReport(neid, slotid,
                portid, channelid);

        HashMap hm = report.getReportData(); 
        ArrayList ethTestList = (ArrayList) hm.get("" + neid + slotid + portid +channelid);

        // Matches are gathered first and removed afterwards, so no removal shifts indexes while
        // the first loop is still scanning ethTestList.
        ArrayList list = new ArrayList();
        int n = ethTestList.size(); 
        for (int i = 0; i < n; i++) {
            TEEtherTestReport.EthTestReport ethTestReport = (TEEtherTestReport.EthTestReport) ethTestList.get(i);
            if (ethTestReport.getAid().equals(aid)) { 
                list.add(ethTestReport);
            }
        }
        int m = list.size();
        for (int j = 0; j < m; j++) {
            ethTestList.remove(list.get(j));
        }
    }

    /**
     * <code>removePortFromList()</code><br>
     * 清除该端口的计数
     * @param neid neid
     * @param slotid 槽位id
     * @param portid 端口号
     * @param channel 客户侧端口号（用于GE单板）
     * @param clearType 清计数方式 （ALL，NORM-RECV，RSP-RECV，TOTAL-SEND）
     */
    public void removePortFromList(int neid, int slotid, int portid, int channel, String clearType) {
    	//获取清计数单板所有端口信息
        ArrayList ethTestQueryList = (ArrayList) container.get("" + neid + slotid);
        // 遍历该slot对应的ArrayList，端口号和通道号一致则清计数
        int n = ethTestQueryList.size();
        // Every entry in the slot whose port and channel both match is cleared, not only the
        // first; port and channel are held as strings and must parse as integers.
        for (int i = 0; i < n; i++) {
            TEQueryEtherTest.EthTestQuery ethTestQuery = (TEQueryEtherTest.EthTestQuery) ethTestQueryList.get(i);
            if (Integer.parseInt(ethTestQuery.getPortid()) == portid && Integer.parseInt(ethTestQuery.getChannel()) == channel) {
                clearNum(clearType, ethTestQuery);
                //清计数添加到report中
                TEEtherTestReport report = TEEtherTestReport.getTthTestReport(neid, slotid,
                        portid, channel);
                HashMap reportedData = report.getReportData();
                // This key is built from the entry's port and channel strings rather than from the
                // int arguments, so it matches only when those strings print the same digits as
                // the parsed numbers.
                ArrayList ethTestReportList = (ArrayList) reportedData.get("" + neid + slotid + ethTestQuery.getPortid()
                	+ ethTestQuery.getChannel());
                TEEtherTestReport.EthTestReport ethTestReport = getEthTestReport(ethTestQuery.getAid(), ethTestReportList);

                // getEthTestReport returns null when no completed report exists for the AID; then
                // only the cached query entry is cleared.
                if (ethTestReport != null) {
                    clearNum(clearType, ethTestReport);    
                }

            }
        }
    }

    /**
     * <code>clearNum()</code><br>
     * 
     * @param clearType 清计数方式
     * @param ethTestQuery TEQueryEtherTest.EthTestQuery 以太网测试查询
     */
    private void clearNum(String clearType, TEQueryEtherTest.EthTestQuery ethTestQuery) {
        // ALL zeros all three counters, and each other recognised type zeros one; any other
        // string, including an empty one, changes nothing.
        if (clearType.equals("ALL")) {
            ethTestQuery.setNORMALRECV("0");
            ethTestQuery.setRESPONDRECV("0");
            ethTestQuery.setTOTALSEND("0");
        } else if (clearType.equals("TOTAL-SEND")) {
            ethTestQuery.setTOTALSEND("0");
        } else if (clearType.equals("RSP-RECV")) {
            ethTestQuery.setRESPONDRECV("0");
        } else if (clearType.equals("NORM-RECV")) {
            ethTestQuery.setNORMALRECV("0");
        }
    }

    /**
     * <code>clearNum()</code><br>
     * 
     * @param clearType 清计数方式
     * @param ethTestReport TEEtherTestReport.EthTestReport 以太网测试报告
     */
    private void clearNum(String clearType, TEEtherTestReport.EthTestReport ethTestReport) {
        // Same mapping as the query overload, applied to a report entry so that both views show
        // the same cleared counters.
        if (clearType.equals("ALL")) {
            ethTestReport.setNORMALRECV("0");
            ethTestReport.setRESPONDRECV("0");
            ethTestReport.setTOTALSEND("0");
        } else if (clearType.equals("TOTAL-SEND")) {
            ethTestReport.setTOTALSEND("0");
        } else if (clearType.equals("RSP-RECV")) {
            ethTestReport.setRESPONDRECV("0");
        } else if (clearType.equals("NORM-RECV")) {
            ethTestReport.setNORMALRECV("0");
        }
    }

    /**
     * <code>getEthTestReport()</code><br>
     * 返回以太网测试报告中与aid一致、处于完成状态的最后一个EthTestReport
     * 
     * @param aid 要查询的端口AID
     * @param ethTestReportList 以太网测试报告List
     * @return 以太网测试报告
     */
    private TEEtherTestReport.EthTestReport getEthTestReport(String aid, ArrayList ethTestReportList) {
        // 从末尾向前查找
        for (int j = ethTestReportList.size() - 1; j >= 0; j--) {
            // Scanning from the end returns the most recently added entry with IPFLAG "COMPLD" and
            // the given AID; for example, with completed reports for the AID at indexes 1 and 4,
            // index 4 is returned.
            TEEtherTestReport.EthTestReport ethTestReport = (TEEtherTestReport.EthTestReport) ethTestReportList.get(j);
            if (ethTestReport.getIPFLAG().equals("COMPLD")) {// 完成状态
                if (ethTestReport.getAid().equals(aid)) {
                    return ethTestReport;
                }
            }
        }
        return null;
    }

    /**
     * <code>setSendMode()</code><br>
     * 
     * @param aid aid用于获取相应的端口号PORTID
     * @param neid neid
     * @param slotid 槽位id
     * @param mode 发送模式
     */
    public void setSendMode(String aid, int neid, int slotid, String mode) {
        // The slot's list must already have been added with addList; every entry with an equal AID
        // gets the new mode.
        ArrayList list = getContainer(neid, slotid);
        int n = list.size();
        for (int i = 0; i < n; i++) {
            TEQueryEtherTest.EthTestQuery ethTestQuery = (TEQueryEtherTest.EthTestQuery) list.get(i);
            if (ethTestQuery.getAid().equals(aid)) {
                ethTestQuery.setSendMode(mode);
            }
        }
    }
}
