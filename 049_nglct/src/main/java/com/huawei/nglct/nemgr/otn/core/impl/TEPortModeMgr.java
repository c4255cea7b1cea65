/*
 * Resolves a port's mode by first reading the port's dynamic attribute "cPortMode". If that
 * attribute cannot be read or parsed, it falls back to the default mode that
 * TECircuitPackDescription gives for the board type and port ID. A lazily created holder-class
 * singleton serves callers.
 */
package com.huawei.nglct.nemgr.otn.core.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取端口模式工具类
 * 
 */
public class TEPortModeMgr
{
    private final Logger logger = LoggerFactory.getLogger(TEPortModeMgr.class);//日志打印
    
    private TEPortModeMgr()
    {
    }
    
    private static class SingletonHolder
    {
        static TEPortModeMgr instance = new TEPortModeMgr();
    }
    
    /**
     * 获取实例化对象
     * 
     * @return 实例化对象
     */
    public static TEPortModeMgr getInstance()
    {
        return SingletonHolder.instance;
    }
    
    /**
     * 查询端口模式，优先查询数据库，查询不到在查询本地配置
     * 
     * @param cpType 单板类型
     * @param tePort 端口
     * @return 端口模式
     */
    public int getPortMode(int cpType, TETransPort tePort)
    {
        try
        {
            Result<String> portModeRet = tePort.getDynamicAttr("cPortMode");
            // Parsing runs before the success check, so a null or non-numeric value throws
            // NumberFormatException. That exception is caught below, and both cases fall through
            // to the static default.
            int res = Integer.parseInt(portModeRet.getResultObj());
            if (portModeRet.isSucess() && (null != portModeRet.getResultObj()))
            {
                return res;
            }
        }
        catch (NumberFormatException e)
        {
            logger.error("There is a  Format exception on getPortMode");
        }
        logger.debug("TEPortModeMgr.getPortMode() get port mode from db failed for:" + tePort.toString());
        // Reached whenever the attribute branch did not return, including a failed result whose
        // value still parsed.
        return getStaticPortMode(cpType, tePort);
    }
    
    /**
     * 根据单板类型和port查询默认模式
     * 
     * @param cpType 单板类型
     * @param tePort 端口
     * @return 端口模式
     */
    public int getStaticPortMode(int cpType, TETransPort tePort)
    {
        Integer portmode = TECircuitPackDescription.getInstance().getDefaultPortMode(cpType, tePort.getPortid());
        if (null == portmode)
        {
            // -1 signals that no default mode is known for this board type and port.
            return -1;
        }
        return portmode.intValue();
    }
    
}
