/*
 * Holds one link aggregation group as read from the element, with its main and slave ports and its
 * settings, and flattens it into a single output row. toRowParams writes each field under a fixed
 * column name. It joins the slave ports and their statuses into comma-separated texts, and leaves
 * out wtrtime only while it still holds -1.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.List;

/***********************************************************************
*
* File name: TEPTNLinkAggrGroup.java
* Description: 链路聚合组LinkAggrGroup
*
***********************************************************************/
public class TEPTNLinkAggrGroup {
 
    // 错误码
    private int errCode;
    // LAG编号
    private int lagNo;
    // LAG名称
    private String lagName;
    // LAG类型
    private int lagType;
    // 倒换模式
    private int rvtMode;
    // 负载分担方式
    private int loadType;
    // Hash
    private int loadALG;
    // link aggreation system priority
    private int lagSysPri;
    // 主用端口
    private TEPTNLAGPort mainPort;
    // 从用端口
    private List<TEPTNLAGPort> slavePortList;
    // wait to restore time, -1表示无效
    private int wtrtime = -1;
    // LAG系统状态
    private int lagsdcondition = -1;
    // lacp protocol over time periods
    // LACP协议报文超时间隔
    private int lacpovertimeperiods = -1;
    // minimum number of uplinks threshold
    // 最小聚合的链路数阈值
    private int minUpLinkTH = 1;
    // 协议类型
    private int protocoltype = -1;
    
    public int getMinUpLinkTH() {
        return minUpLinkTH;
    }

    public void setMinUpLinkTH(int minUpLinkTH) {
        this.minUpLinkTH = minUpLinkTH;
    }

    public int getLacpovertimeperiods() {
        return lacpovertimeperiods;
    }

    public void setLacpovertimeperiods(int lacpovertimeperiods) {
        this.lacpovertimeperiods = lacpovertimeperiods;
    }

    public int getLagsdcondition() {
        return lagsdcondition;
    }

    public void setLagsdcondition(int lagsdcondition) {
        this.lagsdcondition = lagsdcondition;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
    
    public int getLagNo() {
        return lagNo;
    }
    
    public void setLagNo(int lagNo) {
        this.lagNo = lagNo;
    }

    public String getLagName() {
        return lagName;
    }

    public void setLagName(String lagName) {
        this.lagName = lagName;
    }

    public int getLagType() {
        return lagType;
    }

    public void setLagType(int lagType) {
        this.lagType = lagType;
    }

    public int getRvtMode() {
        return rvtMode;
    }

    public void setRvtMode(int rvtMode) {
        this.rvtMode = rvtMode;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getLoadALG() {
        return loadALG;
    }

    public void setLoadALG(int loadALG) {
        this.loadALG = loadALG;
    }

    public int getLagSysPri() {
        return lagSysPri;
    }

    public void setLagSysPri(int lagSysPri) {
        this.lagSysPri = lagSysPri;
    }

    public TEPTNLAGPort getMainPort() {
        return mainPort;
    }

    public void setMainPort(TEPTNLAGPort mainPort) {
        this.mainPort = mainPort;
    }

    public List<TEPTNLAGPort> getSlavePortList() {
        return slavePortList;
    }

    public void setSlavePortList(List<TEPTNLAGPort> slavePortList) {
        this.slavePortList = slavePortList;
    }
    
    public int getWtrtime() {
        return wtrtime;
    }

    public void setWtrtime(int wtrtime) {
        this.wtrtime = wtrtime;
    }

    public int getProtocoltype() {
        return protocoltype;
    }

    public void setProtocoltype(int protocoltype) {
        this.protocoltype = protocoltype;
    }

    /**
     * Needs mainPort to be set, since its getters are called without a null check. Values are
     * turned into text with String.valueOf, so a null board or port name shows as "null". lagName
     * instead goes through replaceSpecialStr first.
     */
    public RowParams toRowParams() {
        RowParams rowParams = new RowParams();
        //LAG编号
        Param param = new Param("lagno", String.valueOf(lagNo));
        rowParams.addParam(param);
        //LAG名称
        param = new Param("lagname", IOStreamConvertor.replaceSpecialStr(lagName));
        rowParams.addParam(param);
        //类型
        param = new Param("lagtype", String.valueOf(lagType));
        rowParams.addParam(param);
        //倒换模式
        param = new Param("revmode", String.valueOf(rvtMode));
        rowParams.addParam(param);
        // 负载分担方式
        param = new Param("loadsharing", String.valueOf(loadType));
        rowParams.addParam(param);
        // Hash
        param = new Param("sharinghash", String.valueOf(loadALG));
        rowParams.addParam(param);
        //LAG系统优先级
        param = new Param("syspriority", String.valueOf(lagSysPri));
        rowParams.addParam(param);
        //主用端口
        param = new Param("slotid", String.valueOf(mainPort.getSlotId()));
        rowParams.addParam(param);
        param = new Param("boardname", String.valueOf(mainPort.getCpName()));
        rowParams.addParam(param);
        param = new Param("portname", String.valueOf(mainPort.getPortNameForPTN()));
        rowParams.addParam(param);
        param = new Param("mainportstatus", String.valueOf(mainPort.getStatus()));
        rowParams.addParam(param);
        //从用端口列表
        StringBuilder slavePort = new StringBuilder();
        StringBuilder slavePortStatus = new StringBuilder();
        TEPTNLAGPort lagPort = null;
        // A null or empty slave list leaves both slave columns as empty text.
        if(slavePortList != null && slavePortList.size() > 0) {
            // Every slave but the last gets a trailing comma, and the last is added after the
            // loop. Two slaves, 3-B-P1 with status 0 and 5-C-P2 with status 1, give
            // "3-B-P1,5-C-P2" and "0,1".
            int m = slavePortList.size() - 1;
            for(int i = 0; i < m; i++) {
                lagPort = slavePortList.get(i);
                slavePort.append(lagPort).append(",");
                slavePortStatus.append(lagPort.getStatus()).append(",");
            }
            
            lagPort = slavePortList.get(slavePortList.size() - 1);
            slavePort.append(lagPort);
            slavePortStatus.append(lagPort.getStatus());
        }
        param = new Param("slaveport", slavePort.toString());
        rowParams.addParam(param);
        //从用端口状态列表
        param = new Param("slaveportstatus", slavePortStatus.toString());
        rowParams.addParam(param);
        //wait to restore time
        if(wtrtime != -1) {
            param = new Param("wtrtime", String.valueOf(wtrtime));
            rowParams.addParam(param);
        }
        //lag系统状态
        param = new Param("lagsdcondition", String.valueOf(lagsdcondition));
        rowParams.addParam(param);
        //lacp protocol over time periods
        param = new Param("lacpovertimeperiods", String.valueOf(lacpovertimeperiods));
        rowParams.addParam(param);
        //从用端口状态列表
        param = new Param("slaveportstatus", slavePortStatus.toString());
        rowParams.addParam(param);
        // minimum number of uplinks threshold
        param = new Param("minUpLinkTH", String.valueOf(minUpLinkTH));
        rowParams.addParam(param);
        // 协议类型
        param = new Param("protocoltype", String.valueOf(protocoltype));
        rowParams.addParam(param);
        return rowParams;
    }
}
