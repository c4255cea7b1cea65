package com.huawei.nglct.po.embeddednemgrmo.ptn.y1564;

/**
 * 类描述： 
 * y1564测试流
 * 
 */
public class TETestFlow
{
    //设备ID
    private int DevID = -1;
    //虚拟路由ID
    private int VrID = -1;
    //测试实例ID
    private long InstanceID = -1;
    //测试流ID
    private long TestFlowId = -1;
    //流序列号
    private String FlowSerialNum = "-1";
    //优先级类型
    private int PriorityType = -1;
    //绿色起始值
    private int GreenBeginValue = -1;
    //绿色终止值
    private int GreenEndValue = -1;
    //黄色起始值
    private int YellowBeginValue = -1;
    //黄色终止值
    private int YellowEndValue = -1;
    //起始源MAC
    private String BeginSrcMac = "--";
    //起始目的MAC
    private String BeginDstMac = "--";
    //起始源IP
    private String BeginSrcIp = "--";
    //起始目的IP
    private String BeginDstIp = "--";
    //SVlan
    private int SVlan = -1;
    //DEI
    private int Dei = -1;
    //起始CVlan
    private int BeginCVlan = -1;
    //起始源端口
    private int BeginUdpSrcPort = -1;
    //起始目标端口
    private int BeginUdpDstPort = -1;
    //变化类型
    private int ChangeType = 0;
    //变化位置
    private int ChangePosition = 1;
    //变化范围
    private int ChangeRange = 1;
    //CIR速率
    private int Cir = -1;
    //PIR速率
    private int Pir = -1;
    //CBS尺寸
    private int Cbs = -1;
    //PBS尺寸
    private int Pbs = -1;
    //帧丢失率
    private String Flr = "-1";
    //帧传送延时
    private String Ftd = "-1";
    //帧延时变化
    private String Fdv = "-1";
    //是否可用
    private int Avail = 0;
    //简单测试CIR
    private int CirSimpleTest = -1;
    //流量监管
    private int TrafficPolicing = -1;
    //描述
    private String Description = "--";
    //是否色敏感
    private int IsColorAware = -1;
    //流名字
    private String FlowName = "--";
    //运行索引
    private int RunningIndex = 0;
    
    /**
     * 获取DevID
     *
     * @return 返回 devID
     */
    
    public int getDevID()
    {
        return DevID;
    }
    /**
     * 设置DevID
     *
     * @param devID 对DevID进行赋值
     */
    
    public void setDevID(int devID)
    {
        this.DevID = devID;
    }
    /**
     * 获取VrID
     *
     * @return 返回 vrID
     */
    
    public int getVrID()
    {
        return VrID;
    }
    /**
     * 设置VrID
     *
     * @param vrID 对VrID进行赋值
     */
    
    public void setVrID(int vrID)
    {
        this.VrID = vrID;
    }
    /**
     * 获取InstanceID
     *
     * @return 返回 instanceID
     */
    
    public long getInstanceID()
    {
        return InstanceID;
    }
    /**
     * 设置InstanceID
     *
     * @param instanceID 对InstanceID进行赋值
     */
    
    public void setInstanceID(long instanceID)
    {
        this.InstanceID = instanceID;
    }
    /**
     * 获取TestFlowId
     *
     * @return 返回 testFlowId
     */
    
    public long getTestFlowId()
    {
        return TestFlowId;
    }
    /**
     * 设置TestFlowId
     *
     * @param testFlowId 对TestFlowId进行赋值
     */
    
    public void setTestFlowId(long testFlowId)
    {
        this.TestFlowId = testFlowId;
    }
    /**
     * 获取FlowSerialNum
     *
     * @return 返回 flowSerialNum
     */
    
    public String getFlowSerialNum()
    {
        return FlowSerialNum;
    }
    /**
     * 设置FlowSerialNum
     *
     * @param flowSerialNum 对FlowSerialNum进行赋值
     */
    
    public void setFlowSerialNum(String flowSerialNum)
    {
        this.FlowSerialNum = flowSerialNum;
    }
    /**
     * 获取BeginSrcMac
     *
     * @return 返回 beginSrcMac
     */
    
    public String getBeginSrcMac()
    {
        return BeginSrcMac;
    }
    /**
     * 设置BeginSrcMac
     *
     * @param beginSrcMac 对BeginSrcMac进行赋值
     */
    
    public void setBeginSrcMac(String beginSrcMac)
    {
        this.BeginSrcMac = beginSrcMac;
    }
    /**
     * 获取BeginDstMac
     *
     * @return 返回 beginDstMac
     */
    
    public String getBeginDstMac()
    {
        return BeginDstMac;
    }
    /**
     * 设置BeginDstMac
     *
     * @param beginDstMac 对BeginDstMac进行赋值
     */
    
    public void setBeginDstMac(String beginDstMac)
    {
        this.BeginDstMac = beginDstMac;
    }
    /**
     * 获取BeginSrcIp
     *
     * @return 返回 beginSrcIp
     */
    
    public String getBeginSrcIp()
    {
        return BeginSrcIp;
    }
    /**
     * 设置BeginSrcIp
     *
     * @param beginSrcIp 对BeginSrcIp进行赋值
     */
    
    public void setBeginSrcIp(String beginSrcIp)
    {
        this.BeginSrcIp = beginSrcIp;
    }
    /**
     * 获取BeginDstIp
     *
     * @return 返回 beginDstIp
     */
    
    public String getBeginDstIp()
    {
        return BeginDstIp;
    }
    /**
     * 设置BeginDstIp
     *
     * @param beginDstIp 对BeginDstIp进行赋值
     */
    
    public void setBeginDstIp(String beginDstIp)
    {
        this.BeginDstIp = beginDstIp;
    }
    /**
     * 获取SVlan
     *
     * @return 返回 sVlan
     */
    
    public int getSVlan()
    {
        return SVlan;
    }
    /**
     * 设置SVlan
     *
     * @param sVlan 对SVlan进行赋值
     */
    
    public void setSVlan(int sVlan)
    {
        this.SVlan = sVlan;
    }
    /**
     * 获取Dei
     *
     * @return 返回 dei
     */
    
    public int getDei()
    {
        return Dei;
    }
    /**
     * 设置Dei
     *
     * @param dei 对Dei进行赋值
     */
    
    public void setDei(int dei)
    {
        this.Dei = dei;
    }
    /**
     * 获取BeginCVlan
     *
     * @return 返回 beginCVlan
     */
    
    public int getBeginCVlan()
    {
        return BeginCVlan;
    }
    /**
     * 设置BeginCVlan
     *
     * @param beginCVlan 对BeginCVlan进行赋值
     */
    
    public void setBeginCVlan(int beginCVlan)
    {
        this.BeginCVlan = beginCVlan;
    }
    /**
     * 获取BeginUdpSrcPort
     *
     * @return 返回 beginUdpSrcPort
     */
    
    public int getBeginUdpSrcPort()
    {
        return BeginUdpSrcPort;
    }
    /**
     * 设置BeginUdpSrcPort
     *
     * @param beginUdpSrcPort 对BeginUdpSrcPort进行赋值
     */
    
    public void setBeginUdpSrcPort(int beginUdpSrcPort)
    {
        this.BeginUdpSrcPort = beginUdpSrcPort;
    }
    /**
     * 获取BeginUdpDstPort
     *
     * @return 返回 beginUdpDstPort
     */
    
    public int getBeginUdpDstPort()
    {
        return BeginUdpDstPort;
    }
    /**
     * 设置BeginUdpDstPort
     *
     * @param beginUdpDstPort 对BeginUdpDstPort进行赋值
     */
    
    public void setBeginUdpDstPort(int beginUdpDstPort)
    {
        this.BeginUdpDstPort = beginUdpDstPort;
    }
    /**
     * 获取ChangeType
     *
     * @return 返回 changeType
     */
    
    public int getChangeType()
    {
        return ChangeType;
    }
    /**
     * 设置ChangeType
     *
     * @param changeType 对ChangeType进行赋值
     */
    
    public void setChangeType(int changeType)
    {
        this.ChangeType = changeType;
    }
    /**
     * 获取ChangePosition
     *
     * @return 返回 changePosition
     */
    
    public int getChangePosition()
    {
        return ChangePosition;
    }
    /**
     * 设置ChangePosition
     *
     * @param changePosition 对ChangePosition进行赋值
     */
    
    public void setChangePosition(int changePosition)
    {
        this.ChangePosition = changePosition;
    }
    /**
     * 获取ChangeRange
     *
     * @return 返回 changeRange
     */
    
    public int getChangeRange()
    {
        return ChangeRange;
    }
    /**
     * 设置ChangeRange
     *
     * @param changeRange 对ChangeRange进行赋值
     */
    
    public void setChangeRange(int changeRange)
    {
        this.ChangeRange = changeRange;
    }
    /**
     * 获取Cir
     *
     * @return 返回 cir
     */
    
    public int getCir()
    {
        return Cir;
    }
    /**
     * 设置Cir
     *
     * @param cir 对Cir进行赋值
     */
    
    public void setCir(int cir)
    {
        this.Cir = cir;
    }
    /**
     * 获取Pir
     *
     * @return 返回 pir
     */
    
    public int getPir()
    {
        return Pir;
    }
    /**
     * 设置Pir
     *
     * @param pir 对Pir进行赋值
     */
    
    public void setPir(int pir)
    {
        this.Pir = pir;
    }
    /**
     * 获取Cbs
     *
     * @return 返回 cbs
     */
    
    public int getCbs()
    {
        return Cbs;
    }
    /**
     * 设置Cbs
     *
     * @param cbs 对Cbs进行赋值
     */
    
    public void setCbs(int cbs)
    {
        this.Cbs = cbs;
    }
    /**
     * 获取Pbs
     *
     * @return 返回 pbs
     */
    
    public int getPbs()
    {
        return Pbs;
    }
    /**
     * 设置Pbs
     *
     * @param pbs 对Pbs进行赋值
     */
    
    public void setPbs(int pbs)
    {
        this.Pbs = pbs;
    }
    /**
     * 获取Flr
     *
     * @return 返回 flr
     */
    
    public String getFlr()
    {
        return Flr;
    }
    /**
     * 设置Flr
     *
     * @param flr 对Flr进行赋值
     */
    
    public void setFlr(String flr)
    {
        this.Flr = flr;
    }
    /**
     * 获取Ftd
     *
     * @return 返回 ftd
     */
    
    public String getFtd()
    {
        return Ftd;
    }
    /**
     * 设置Ftd
     *
     * @param ftd 对Ftd进行赋值
     */
    
    public void setFtd(String ftd)
    {
        this.Ftd = ftd;
    }
    /**
     * 获取Fdv
     *
     * @return 返回 fdv
     */
    
    public String getFdv()
    {
        return Fdv;
    }
    /**
     * 设置Fdv
     *
     * @param fdv 对Fdv进行赋值
     */
    
    public void setFdv(String fdv)
    {
        this.Fdv = fdv;
    }
    /**
     * 获取Avail
     *
     * @return 返回 avail
     */
    
    public int getAvail()
    {
        return Avail;
    }
    /**
     * 设置Avail
     *
     * @param avail 对Avail进行赋值
     */
    
    public void setAvail(int avail)
    {
        this.Avail = avail;
    }
    /**
     * 获取CirSimpleTest
     *
     * @return 返回 cirSimpleTest
     */
    
    public int getCirSimpleTest()
    {
        return CirSimpleTest;
    }
    /**
     * 设置CirSimpleTest
     *
     * @param cirSimpleTest 对CirSimpleTest进行赋值
     */
    
    public void setCirSimpleTest(int cirSimpleTest)
    {
        this.CirSimpleTest = cirSimpleTest;
    }
    /**
     * 获取TrafficPolicing
     *
     * @return 返回 trafficPolicing
     */
    
    public int getTrafficPolicing()
    {
        return TrafficPolicing;
    }
    /**
     * 设置TrafficPolicing
     *
     * @param trafficPolicing 对TrafficPolicing进行赋值
     */
    
    public void setTrafficPolicing(int trafficPolicing)
    {
        this.TrafficPolicing = trafficPolicing;
    }
    /**
     * 获取Description
     *
     * @return 返回 description
     */
    
    public String getDescription()
    {
        return Description;
    }
    /**
     * 设置Description
     *
     * @param description 对Description进行赋值
     */
    
    public void setDescription(String description)
    {
        this.Description = description;
    }
    /**
     * 获取IsColorAware
     *
     * @return 返回 isColorAware
     */
    
    public int getIsColorAware()
    {
        return IsColorAware;
    }
    /**
     * 设置IsColorAware
     *
     * @param isColorAware 对IsColorAware进行赋值
     */
    
    public void setIsColorAware(int isColorAware)
    {
        this.IsColorAware = isColorAware;
    }
    /**
     * 获取FlowName
     *
     * @return 返回 flowName
     */
    
    public String getFlowName()
    {
        return FlowName;
    }
    /**
     * 设置FlowName
     *
     * @param flowName 对FlowName进行赋值
     */
    
    public void setFlowName(String flowName)
    {
        this.FlowName = flowName;
    }
    /**
     * 获取PriorityType
     *
     * @return 返回 priorityType
     */
    
    public int getPriorityType()
    {
        return PriorityType;
    }
    /**
     * 设置PriorityType
     *
     * @param priorityType 对PriorityType进行赋值
     */
    
    public void setPriorityType(int priorityType)
    {
        this.PriorityType = priorityType;
    }
    /**
     * 获取GreenBeginValue
     *
     * @return 返回 greenBeginValue
     */
    
    public int getGreenBeginValue()
    {
        return GreenBeginValue;
    }
    /**
     * 设置GreenBeginValue
     *
     * @param greenBeginValue 对GreenBeginValue进行赋值
     */
    
    public void setGreenBeginValue(int greenBeginValue)
    {
        this.GreenBeginValue = greenBeginValue;
    }
    /**
     * 获取GreenEndValue
     *
     * @return 返回 greenEndValue
     */
    
    public int getGreenEndValue()
    {
        return GreenEndValue;
    }
    /**
     * 设置GreenEndValue
     *
     * @param greenEndValue 对GreenEndValue进行赋值
     */
    
    public void setGreenEndValue(int greenEndValue)
    {
        this.GreenEndValue = greenEndValue;
    }
    /**
     * 获取YellowBeginValue
     *
     * @return 返回 yellowBeginValue
     */
    
    public int getYellowBeginValue()
    {
        return YellowBeginValue;
    }
    /**
     * 设置YellowBeginValue
     *
     * @param yellowBeginValue 对YellowBeginValue进行赋值
     */
    
    public void setYellowBeginValue(int yellowBeginValue)
    {
        this.YellowBeginValue = yellowBeginValue;
    }
    /**
     * 获取YellowEndValue
     *
     * @return 返回 yellowEndValue
     */
    
    public int getYellowEndValue()
    {
        return YellowEndValue;
    }
    /**
     * 设置YellowEndValue
     *
     * @param yellowEndValue 对YellowEndValue进行赋值
     */
    
    public void setYellowEndValue(int yellowEndValue)
    {
        this.YellowEndValue = yellowEndValue;
    }
    /**
     * 获取RunningIndex
     *
     * @return 返回 runningIndex
     */
    
    public int getRunningIndex()
    {
        return RunningIndex;
    }
    /**
     * 设置RunningIndex
     *
     * @param runningIndex 对RunningIndex进行赋值
     */
    
    public void setRunningIndex(int runningIndex)
    {
        this.RunningIndex = runningIndex;
    }
    
    /**
     * equals treats two flows as the same when InstanceID, DevID, TestFlowId and RunningIndex all
     * match. Every rate, address and result field is ignored.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (null == obj)
        {
            return false;
        }
        
        if (this == obj)
        {
            return true;
        }
        
        // Comparing exact classes keeps subclass instances unequal to TETestFlow, so equals stays
        // symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        TETestFlow other = (TETestFlow) obj;
        // Because only the four key fields count, changing Cir, Flr, FlowName or any other non-key
        // field on an object held in a hashed collection does not affect lookup. Changing a key
        // field after insertion does, and the object can then no longer be found in that
        // collection.
        return InstanceID == other.getInstanceID() && DevID == other.getDevID() && TestFlowId == other.getTestFlowId()
            && RunningIndex == other.getRunningIndex();
    }
    
    @Override
    public int hashCode()
    {
        // The multiplier here is 3, not the 31 used in TEEthSvcResult. Any multiplier is correct
        // as long as the hash uses only the fields that equals compares.
        final int prime = 3;
        // The hash is built from the same four fields that equals uses, so equal flows always hash
        // alike. Adding or removing a field in one of the two methods requires the same change in
        // the other.
        int result = DevID;
        // For the default InstanceID and TestFlowId of -1, Long.hashCode returns 0. With all
        // defaults the hash works out as (-1*3 + 0)*3 + 0 = -9, then -9*3 + 0 = -27.
        result = prime * result + Long.valueOf(InstanceID).hashCode();
        result = prime * result + Long.valueOf(TestFlowId).hashCode();
        // The int arithmetic can overflow and wrap around. That is allowed for a hash code and
        // does not affect correctness.
        result = prime * result + RunningIndex;
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        // toString leaves out VrID and CirSimpleTest. The output is for logs only and is not meant
        // to be parsed back.
        str.append("mo is TETestFlow, Data [");
        str.append("DevID:").append(DevID).append(", ");
        str.append("InstanceID:").append(InstanceID).append(", ");
        str.append("TestFlowId:").append(TestFlowId).append(", ");
        str.append("FlowSerialNum:").append(FlowSerialNum).append(", ");
        str.append("PriorityType:").append(PriorityType).append(", ");
        str.append("GreenBeginValue:").append(GreenBeginValue).append(", ");
        str.append("GreenEndValue:").append(GreenEndValue).append(", ");
        str.append("YellowBeginValue:").append(YellowBeginValue).append(", ");
        str.append("YellowEndValue:").append(YellowEndValue).append(", ");
        str.append("BeginSrcMac:").append(BeginSrcMac).append(", ");
        str.append("BeginDstMac:").append(BeginDstMac).append(", ");
        str.append("BeginSrcIp:").append(BeginSrcIp).append(", ");
        str.append("BeginDstIp:").append(BeginDstIp).append(", ");
        str.append("SVlan:").append(SVlan).append(", ");
        str.append("Dei:").append(Dei).append(", ");
        str.append("BeginCVlan:").append(BeginCVlan).append(", ");
        str.append("BeginUdpSrcPort:").append(BeginUdpSrcPort).append(", ");
        str.append("BeginUdpDstPort:").append(BeginUdpDstPort).append(", ");
        str.append("ChangeType:").append(ChangeType).append(", ");
        str.append("ChangePosition:").append(ChangePosition).append(", ");
        str.append("ChangeRange:").append(ChangeRange).append(", ");
        // The "Cir" label has no colon, unlike the other labels. Any log search that matches on
        // "Cir:" will not find this field.
        str.append("Cir").append(Cir).append(", ");
        str.append("Pir:").append(Pir).append(", ");
        str.append("Cbs:").append(Cbs).append(", ");
        str.append("Pbs:").append(Pbs).append(", ");
        str.append("Flr:").append(Flr).append(", ");
        str.append("Ftd:").append(Ftd).append(", ");
        str.append("Fdv:").append(Fdv).append(", ");
        str.append("TrafficPolicing:").append(TrafficPolicing).append(", ");
        str.append("Description:").append(Description).append(", ");
        str.append("Avail:").append(Avail).append(", ");
        str.append("IsColorAware:").append(IsColorAware).append(", ");
        str.append("RunningIndex:").append(RunningIndex).append(", ");
        str.append("FlowName:").append(FlowName);
        str.append("]");
        
        return str.toString();
    }
}
