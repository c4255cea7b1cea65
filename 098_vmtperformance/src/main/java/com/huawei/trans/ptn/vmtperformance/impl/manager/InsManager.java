/*
 * Maps a performance object-type string to the instance handler that converts between an instance
 * string and an InstancePara, in both directions. A fixed list of handler singletons is built once
 * at class load. On the first encode or decode for an objType, ObjTypeParser supplies a handler
 * name, and the first list entry whose getSupport() equals it is stored in a shared static map.
 * Later calls for that objType then go straight to the map. Both encode and decode use this map,
 * so a match found by either one serves the other.
 */
package com.huawei.trans.ptn.vmtperformance.impl.manager;

import com.huawei.trans.ptn.vmtperformance.impl.instance.ClockIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComBoardIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPktBoardIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPktPortIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPortIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.IComIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.instance.MSPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.PktVc12PathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.PktVc4PathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.RSPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.RmonSDHPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.SdhPortIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.VC12PathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.VC3PathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.VC4PathIns;
import com.huawei.trans.ptn.vmtperformance.impl.objtype.ObjTypeParser;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 功能描述:OBJTYPE和实例串的转换
 */
public class InsManager
{
    private static Map<String, IComIns> conv = new HashMap<String, IComIns>();
    /**
     * Search order for handler matching: when two handlers report the same getSupport() value, the
     * one added earlier in the static block wins.
     */
    private static List<IComIns> insObj = new ArrayList<IComIns>();
    
    private static Logger logger = RunLogger.getRunLogger();

    static
    {
        insObj.add(ComBoardIns.getInstance());
        insObj.add(ComPortIns.getInstance());
        insObj.add(SdhPortIns.getInstance());
        insObj.add(ComPathIns.getInstance());
        insObj.add(ClockIns.getInstance());
        insObj.add(RmonSDHPathIns.getInstance());
        insObj.add(VC4PathIns.getInstance());
        insObj.add(VC3PathIns.getInstance());
        insObj.add(VC12PathIns.getInstance());
        insObj.add(MSPathIns.getInstance());
        insObj.add(RSPathIns.getInstance());
        insObj.add(ComPktBoardIns.getInstance());
        insObj.add(ComPktPortIns.getInstance());
        insObj.add(PktVc4PathIns.getInstance());
        insObj.add(PktVc12PathIns.getInstance());
    }

    /**
     * 功能描述:将请求对象构造为实例
     * @param objType 请求objType,主要用于区分请求实例的OBJTYPE
     * @param para 实例信息 
     * @return  返回实例
     */
    public static String encode(String objType, InstancePara para)
    {
        // Starts empty so an objType with no matching handler yields an empty string rather than
        // null.
        String result = "";

        // 已经存在了，不再进行二次填充
        if (!conv.containsKey(objType))
        {
        	
            String insName = ObjTypeParser.getInstanceByType(objType);
            for (IComIns ins : insObj)
            {
                // Only a match is stored. An objType with no handler is not cached, so every later
                // call repeats the parser lookup and the full list scan.
                if (ins.getSupport().equals(insName))
                {                    
                	conv.put(objType, ins);
                    break ;
                }
            }
        }
        
        IComIns ins = conv.get(objType);
        if (ins != null)
        {
            result = ins.encode(para);
        }
        
        // An empty or all-blank encoding is logged together with the instance parameters and still
        // returned to the caller. This includes the case where no handler matched.
        if ("".equals(result.trim()))
        {
        	logger.error("PFM | InsManager::encode | objType = " + objType + " " + para.toString());
        }
        
        return result;
    }

    /**
     * 功能描述:将从网管请求的实例解码为对象. 
     *      
     * @param objType 请求objType,主要用于区分请求实例的OBJTYPE
     * @param insValue 实例串,如:1-1-1-0-0
     * @return  返回对象
     */
    public static InstancePara decode(String objType, String insValue)
    {
        // Stays null when no handler matches the objType, so callers of decode must handle a null
        // InstancePara.
        InstancePara result = null;

        // 已经存在了，不再进行二次填充
        if (!conv.containsKey(objType))
        {
            
        	String insName = ObjTypeParser.getInstanceByType(objType);
            for (IComIns ins : insObj)
            {
                if (ins.getSupport().equals(insName))
                {
                	conv.put(objType, ins);
                    break ;
                }
            }
        }
        
        IComIns ins = conv.get(objType);
        if (ins != null)
        {
            result = ins.decode(insValue);   
        }

        return result;
    }
    

}
