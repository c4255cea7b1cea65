/*
 * Holds one Y.1564 test result as plain fields, each starting at a placeholder default (-1, 0 or
 * "--") until a setter fills it. Identity rests on InstanceID, DevID and RunningIndex only: equals
 * and hashCode read just those three, so records that differ only in outcome fields count as the
 * same entry in hash-based collections. toString renders most fields as one bracketed line for
 * logging.
 */
package com.huawei.nglct.po.embeddednemgrmo.ptn.y1564;

/**
 * 类描述： 
 * y1564测试结果
 * 
 */
public class TEEthSvcResult
{
    
    //设备id
    private int DevID = -1;
    
    /**
     * Defaults to -1 like DevID; it is reachable only through its getter and setter and takes no
     * part in equals, hashCode or toString.
     */
    private int VrID = -1;
    
    //TE实例ID
    private long InstanceID = -1;
    
    //测试实例名称
    private String InstanceName = "--";
    
    //运行索引
    private int RunningIndex = 0;
    
    //测试结果索引
    private int TestResultIndex = 0;
    
    //测试结束状态
    private int TestFinStatus = -1;
    
    //测试结果
    private int TestResult = -1;
    
    //测试流的数目
    private int FlowNum = -1;
    
    //测试模式
    private int Mode = 0;
    
    //最后一步
    private int LastStep = -1;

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
     * 获取InstanceName
     *
     * @return 返回 instanceName
     */
    
    public String getInstanceName()
    {
        return InstanceName;
    }

    /**
     * 设置InstanceName
     *
     * @param instanceName 对InstanceName进行赋值
     */
    
    public void setInstanceName(String instanceName)
    {
        this.InstanceName = instanceName;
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
     * 获取TestResultIndex
     *
     * @return 返回 testResultIndex
     */
    
    public int getTestResultIndex()
    {
        return TestResultIndex;
    }

    /**
     * 设置TestResultIndex
     *
     * @param testResultIndex 对TestResultIndex进行赋值
     */
    
    public void setTestResultIndex(int testResultIndex)
    {
        this.TestResultIndex = testResultIndex;
    }

    /**
     * 获取TestFinStatus
     *
     * @return 返回 testFinStatus
     */
    
    public int getTestFinStatus()
    {
        return TestFinStatus;
    }

    /**
     * 设置TestFinStatus
     *
     * @param testFinStatus 对TestFinStatus进行赋值
     */
    
    public void setTestFinStatus(int testFinStatus)
    {
        this.TestFinStatus = testFinStatus;
    }

    /**
     * 获取TestResult
     *
     * @return 返回 testResult
     */
    
    public int getTestResult()
    {
        return TestResult;
    }

    /**
     * 设置TestResult
     *
     * @param testResult 对TestResult进行赋值
     */
    
    public void setTestResult(int testResult)
    {
        this.TestResult = testResult;
    }

    /**
     * 获取FlowNum
     *
     * @return 返回 flowNum
     */
    
    public int getFlowNum()
    {
        return FlowNum;
    }

    /**
     * 设置FlowNum
     *
     * @param flowNum 对FlowNum进行赋值
     */
    
    public void setFlowNum(int flowNum)
    {
        this.FlowNum = flowNum;
    }

    /**
     * 获取Mode
     *
     * @return 返回 mode
     */
    
    public int getMode()
    {
        return Mode;
    }

    /**
     * 设置Mode
     *
     * @param mode 对Mode进行赋值
     */
    
    public void setMode(int mode)
    {
        this.Mode = mode;
    }

    /**
     * 获取LastStep
     *
     * @return 返回 lastStep
     */
    
    public int getLastStep()
    {
        return LastStep;
    }

    /**
     * 设置LastStep
     *
     * @param lastStep 对LastStep进行赋值
     */
    
    public void setLastStep(int lastStep)
    {
        this.LastStep = lastStep;
    }

    /**
     * 按实例ID、设备ID和运行索引比较
     */
    @Override
    public boolean equals(Object obj)
    {
        // Testing null first means the getClass call and the cast below never run on a null
        // argument.
        if (null == obj)
        {
            return false;
        }
        
        if (this == obj)
        {
            return true;
        }
        
        // Comparing exact classes rather than using instanceof means a subclass object is never
        // equal to a TEEthSvcResult even with the same key fields, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        TEEthSvcResult other = (TEEthSvcResult) obj;
        // TestResult, FlowNum, InstanceName and the other fields are ignored here, so adding a
        // second result with the same instance, device and running index to a HashSet leaves the
        // first one in place.
        return InstanceID == other.getInstanceID() && DevID == other.getDevID() && RunningIndex == other.getRunningIndex();
    }
    
    @Override
    public int hashCode()
    {
        // Combines exactly the fields equals compares, so equal objects always get equal hash
        // codes; changing one of these three fields while the object sits in a hash set leaves it
        // filed under its old hash.
        final int prime = 31;
        int result = DevID;
        result = prime * result + RunningIndex;
        // Long.hashCode XORs the high and low 32 bits, so the -1 default contributes 0; e.g. DevID
        // 2, RunningIndex 3, InstanceID 5 gives 2, then 31*2+3=65, then 31*65+5=2020.
        result = prime * result + Long.valueOf(InstanceID).hashCode();
        return result;
    }
    
    @Override
    public String toString()
    {
        // Appends fields in a fixed order with ", " separators and no trailing comma before the
        // closing bracket, giving e.g. "mo is TEEthSvcResult, Data [DevID:-1, InstanceID:-1, ...]"
        // for a fresh object.
        StringBuilder str = new StringBuilder();
        str.append("mo is TEEthSvcResult, Data [");
        str.append("DevID:").append(DevID).append(", ");
        str.append("InstanceID:").append(InstanceID).append(", ");
        str.append("InstanceName:").append(InstanceName).append(", ");
        str.append("RunningIndex:").append(RunningIndex).append(", ");
        str.append("TestResultIndex:").append(TestResultIndex).append(", ");
        str.append("TestFinStatus:").append(TestFinStatus).append(", ");
        str.append("TestResult:").append(TestResult).append(", ");
        str.append("FlowNum:").append(FlowNum).append(", ");
        str.append("Mode:").append(Mode).append(", ");
        str.append("LastStep:").append(LastStep);
        str.append("]");
        
        return str.toString();
        
    }
}
