/*
 * Answers MO URL lookups with the prefix "Path" by returning the OTN paths of one port. getMO
 * reads the NE, FR, CP, PP and Path ranges from the URL map and parses them to IDs, with the
 * subslot fixed at 255. It then fetches the port's paths from TEV8PathMgr; a Path range of "*"
 * returns all of them, while a number returns only paths with that ID. A parse error and an
 * unsuccessful or empty fetch both yield Result.FAILED(). A lazily created double-checked
 * singleton serves callers.
 */
package com.huawei.nglct.nemgr.otn.core.impl;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOVisitIF;
import com.huawei.core.basemo.model.MoUrlBean;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * V8端口实时路径Mo管理
 * 
 */
public class TEV8PathMoMgr implements MOVisitIF
{
    
    /** 日志打印器 */
    private final Logger logger = LoggerFactory.getLogger(TEV8PathMoMgr.class);
    
    /** 全局唯一实例 */
    private static volatile TEV8PathMoMgr uniqueInstance = null;
    
    /**
     * 构造函数
     */
    private TEV8PathMoMgr()
    {
    }
    
    /**
     * 获取全局实例,保证全局单实例
     * 
     * @return 全局实例
     */
    public static TEV8PathMoMgr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEV8PathMoMgr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEV8PathMoMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.core.basemo.model.MOVisitIF#getMO(java.util.Map)
     */
    @Override
    public Result<List<BaseMO>> getMO(Map<String, MoUrlBean> subMoURLMap)
    {
        List<BaseMO> moList = new ArrayList<BaseMO>();
        String strNE = subMoURLMap.get("NE").getRange();
        String strFR = subMoURLMap.get("FR").getRange();
        String strCP = subMoURLMap.get("CP").getRange();
        String strPP = subMoURLMap.get("PP").getRange();
        String strPath = subMoURLMap.get(getMoPreFix()).getRange();
        try
        {
            int neID = Integer.parseInt(strNE);
            int shelfID = Integer.parseInt(strFR);
            int slotID = Integer.parseInt(strCP);
            // The subslot is not taken from the URL; every lookup uses 255.
            int subSlotID = 255;
            int portID = Integer.parseInt(strPP);
            //路径ID为"*"时无需解析
            int pathID = "*".equals(strPath) ? -1 : Integer.parseInt(strPath);
            Result<List<TEOTNPathObj>> ret =
                    TEV8PathMgr.getInstance().getPathObjByPort(neID, shelfID, slotID, subSlotID, portID);
            if (ret.isSucess() && (null != ret.getResultObj()))
            {
                //当Mo URL指定为"*"时，表示获取该端口下所有路径
                if (strPath.equals("*"))
                {
                    // Every path of the port is returned, in the order TEV8PathMgr gave them.
                    moList.addAll((Collection)ret.getResultObj());
                    return Result.SUCESS(moList);
                    //当Mo URL指定为具体路径ID时，表示获取该路径
                }
                else
                {
                    List<TEOTNPathObj> tmpList = ret.getResultObj();
                    for (TEOTNPathObj path : tmpList)
                    {
                        // Compares with Integer.equals against the autoboxed pathID. For example,
                        // Path=3 keeps only paths whose ID is 3; no match leaves moList empty,
                        // which is still reported as success.
                        if (path.getPathID().equals(pathID))
                        {
                            moList.add(path);
                        }
                    }
                    return Result.SUCESS(moList);
                }
            }
        }
        catch (NumberFormatException ex)
        {
            // Logs the raw ranges so a malformed URL can be traced; the method then falls through
            // to FAILED.
            logger.error("parse NE=" + strNE + "," + "FR" + "=" + strFR + "," + "CP"
                    + "=" + strCP + "," + "PP" + "=" + strPP + "," + getMoPreFix() + "=" + strPath + "fail.");
        }
        return Result.FAILED();
    }
    
    /**
     * 获取Mo前缀
     */
    @Override
    public String getMoPreFix()
    {
        return "Path";
    }
    
}
