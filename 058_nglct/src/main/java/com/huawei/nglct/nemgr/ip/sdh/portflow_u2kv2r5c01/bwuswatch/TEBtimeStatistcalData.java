/*
 * Holds one delay statistics result for a slot and port and turns it into a table row. Values come
 * in through the constructors, the setters or the public distribution fields. toRowParam then
 * writes slotid, port, delayMax, delayAvg, the eight distribution values A to H and begindate,
 * with "/" in place of invalid readings.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 
 * Description: <br> 
 *    时延性能统计结果
 * 
 */
public class TEBtimeStatistcalData
{
    /** 槽位号 */
    private int slotid = -1;
    
    /** 端口号 */
    private int port = -1;
    
    /** 无效值 */
    private final static String inval = "4294967295";
    
    /**
     * Kept as text and checked against inval by exact string equality in toRowParam. It must be
     * set before that call, because equals is invoked on it and a null value throws
     * NullPointerException.
     */
    private String delayMax;

    /**
     * Same rule as delayMax: it is compared as text with inval, and it must be non-null when
     * toRowParam runs.
     */
    private String delayAvg;

    /**
     * The distribution buckets A to H are public and also have accessors, and both routes write
     * the same field. Their default of 0.0 is printed as "0.0", not "/".
     */
    public double delayDistributeA;

    public double delayDistributeB;

    public double delayDistributeC;

    public double delayDistributeD;

    public double delayDistributeE;

    public double delayDistributeF;

    public double delayDistributeG;

    public double delayDistributeH;

    /**
     * begindate is copied to the row unchanged, with no invalid-value check.
     */
    private String begindate;

    /**
     * Leaves slotid and port at -1, so toRowParam emits "-1" for both unless the setters are
     * called. delayMax and delayAvg stay null until set.
     */
    public TEBtimeStatistcalData()
    {}

    public int getSlotId()
    {
        return slotid;
    }
    
    /**
     * Sets only the slot and port key. The delay values still have to be set before toRowParam.
     */
    public TEBtimeStatistcalData(int slotid, int port)
    {
        this.slotid = slotid;
        this.port = port;
    }
    
    public void setPort(int port) {
        this.port = port;
    }

    public void setSlotId(int slotId) {
        this.slotid = slotId;
    }

    public int getPort()
    {
        return port;
    }

    /**
     * @return Returns the delayMax.
     */
    public String getDelayMax()
    {
        return delayMax;
    }

    /**
     * @param delayMax The delayMax to set.
     */
    public void setDelayMax(String delayMax)
    {
        this.delayMax = delayMax;
    }

    /**
     * @return Returns the delayAvg.
     */
    public String getDelayAvg()
    {
        return delayAvg;
    }

    /**
     * @param delayAvg The delayAvg to set.
     */
    public void setDelayAvg(String delayAvg)
    {
        this.delayAvg = delayAvg;
    }

    /**
     * @return Returns the delayDistributeA.
     */
    public double getDelayDistributeA()
    {
        return delayDistributeA;
    }

    /**
     * @param delayDistributeA The delayDistributeA to set.
     */
    public void setDelayDistributeA(double delayDistributeA)
    {
        this.delayDistributeA = delayDistributeA;
    }

    /**
     * @return Returns the delayDistributeB.
     */
    public double getDelayDistributeB()
    {
        return delayDistributeB;
    }

    /**
     * @param delayDistributeB The delayDistributeB to set.
     */
    public void setDelayDistributeB(double delayDistributeB)
    {
        this.delayDistributeB = delayDistributeB;
    }

    /**
     * @return Returns the delayDistributeC.
     */
    public double getDelayDistributeC()
    {
        return delayDistributeC;
    }

    /**
     * @param delayDistributeC The delayDistributeC to set.
     */
    public void setDelayDistributeC(double delayDistributeC)
    {
        this.delayDistributeC = delayDistributeC;
    }

    /**
     * @return Returns the delayDistributeD.
     */
    public double getDelayDistributeD()
    {
        return delayDistributeD;
    }

    /**
     * @param delayDistributeD The delayDistributeD to set.
     */
    public void setDelayDistributeD(double delayDistributeD)
    {
        this.delayDistributeD = delayDistributeD;
    }

    /**
     * @return Returns the delayDistributeE.
     */
    public double getDelayDistributeE()
    {
        return delayDistributeE;
    }

    /**
     * @param delayDistributeE The delayDistributeE to set.
     */
    public void setDelayDistributeE(double delayDistributeE)
    {
        this.delayDistributeE = delayDistributeE;
    }

    /**
     * @return Returns the delayDistributeF.
     */
    public double getDelayDistributeF()
    {
        return delayDistributeF;
    }

    /**
     * @param delayDistributeF The delayDistributeF to set.
     */
    public void setDelayDistributeF(double delayDistributeF)
    {
        this.delayDistributeF = delayDistributeF;
    }

    /**
     * @return Returns the delayDistributeG.
     */
    public double getDelayDistributeG()
    {
        return delayDistributeG;
    }

    /**
     * @param delayDistributeG The delayDistributeG to set.
     */
    public void setDelayDistributeG(double delayDistributeG)
    {
        this.delayDistributeG = delayDistributeG;
    }

    /**
     * @return Returns the delayDistributeH.
     */
    public double getDelayDistributeH()
    {
        return delayDistributeH;
    }

    /**
     * @param delayDistributeH The delayDistributeH to set.
     */
    public void setDelayDistributeH(double delayDistributeH)
    {
        this.delayDistributeH = delayDistributeH;
    }

    /**
     * @return Returns the begindate.
     */
    public String getBegindate()
    {
        return begindate;
    }

    /**
     * @param begindate The begindate to set.
     */
    public void setBegindate(String begindate)
    {
        this.begindate = begindate;
    }

    
    /**
     * Builds a new RowParams on each call, with params in this order: slotid, port, delayMax,
     * delayAvg, A to H, begindate. For example, delayMax "4294967295" gives "/" and delayMax "120"
     * gives "120".
     */
    public RowParams toRowParam()
    {
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("slotid");
        // slotid and port are written as decimal text, so slot 5 and port 2 give "5" and "2". This
        // is the form that string-keyed lookups on the row would see.
        param.setValue(String.valueOf(slotid));
        row.addParam(param);

        param = new Param();
        param.setName("port");
        param.setValue(port + "");
        row.addParam(param);

        param = new Param();
        param.setName("delayMax");
        // Text comparison: "4294967295.0" or " 4294967295" would not equal inval and would be
        // shown as given.
        if(delayMax.equals(inval)){
            param.setValue("/");
        }else{
            // Appending "" to a non-null String leaves the text unchanged.
            param.setValue(delayMax + "");
        }
        row.addParam(param);
        
        param = new Param();
        param.setName("delayAvg");        
        if(delayAvg.equals(inval)){
            param.setValue("/");
        }else{
            param.setValue(delayAvg + "");
        }
        row.addParam(param);
        
        // 时延分布中 255 表示无效值
        param = new Param();
        param.setName("delayDistributeA");
        // Double.compare matches 255.0 exactly: 255.0 gives "/", 254.5 gives "254.5" and 3 gives
        // "3.0". The same test is repeated for B to H.
        if (Double.compare(delayDistributeA, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeA + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("delayDistributeB");
        if (Double.compare(delayDistributeB, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeB + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("delayDistributeC");
        if (Double.compare(delayDistributeC, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeC + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("delayDistributeD");
        if (Double.compare(delayDistributeD, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeD + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("delayDistributeE");
        if (Double.compare(delayDistributeE, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeE + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("delayDistributeF");
        if (Double.compare(delayDistributeF, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeF + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("delayDistributeG");
        if (Double.compare(delayDistributeG, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeG + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("delayDistributeH");
        if (Double.compare(delayDistributeH, 255.0) == 0)
        {
            param.setValue("/");
        }
        else
            param.setValue(delayDistributeH + "");
        row.addParam(param);
        
        param = new Param();
        param.setName("begindate");
        // Written last and without conversion, so the row shows whatever text was set.
        param.setValue(begindate);
        row.addParam(param);
        
        return row;
    }
}
