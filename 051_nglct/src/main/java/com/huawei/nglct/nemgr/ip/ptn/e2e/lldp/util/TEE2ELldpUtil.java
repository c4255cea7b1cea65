/*
 * Shared helpers for the LLDP enable flow: finding LLDP-capable NEs, connecting to them, building
 * error entries and setting the overall result code. The error-description resource is chosen
 * once, when the class loads, from the system language, so later language changes do not affect
 * createQAsnErrInfo. Every helper that records a problem appends to the caller's errList, which
 * must already be non-null.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public final class TEE2ELldpUtil
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * For example, with language en this names errcode_en.ini inside the resource profile
     * directory.
     */
    private static String filePath = new StringBuffer().append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("errcode_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini")
            .toString();
    
    private static TEResourceUtil res = TEResourceUtil.getInstance(filePath);
    
    private TEE2ELldpUtil()
    {
        // do nothing
    }
    
    public static Set<Integer> getSupportLldpNEIdSet()
    {
        Set<Integer> idSet = new HashSet<Integer>();
        
        TENE ne = null;
        
        TIntArrayList neIdList = TENEListMgr.getInstance().getNEIDList();
        
        int size = neIdList.size();
        
        for (int i = 0; i < size; i++)
        {
            ne = TENEListMgr.getInstance().getNE(neIdList.get(i));
            
            if (TELldpConfig.isSupportLldp(ne))
            {
                idSet.add(neIdList.get(i));
            }
            
        }
        
        // This logs only when no NE is known at all; an NE list with no LLDP-capable members just
        // returns an empty set.
        if (0 == neIdList.size())
        {
            e2eLogger.info("neIdList is empty.");
        }
        
        e2eLogger.debug("getSupportLldpNEIdList->" + idSet.toString());
        
        return idSet;
        
    }
    
    /**
     * Returns a new HashSet, so the handler iterates it in no set order; each failed connection
     * adds one error and is left out of the returned set.
     */
    public static Set<Integer> connectSBIForNEImpl(
            QAsnErrInfoReturn erreturn, Set<Integer> neIDSet)
    {
        Set<Integer> normalNEIDSet = new HashSet<Integer>();
        
        int neID = -1;
        
        int result = -1;
        
        Iterator<Integer> neIDIter = neIDSet.iterator();
        List<Integer> neIDInfoLogs = new ArrayList<Integer>();
        
        while (neIDIter.hasNext())
        {
            neID = neIDIter.next();
            
            result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            
            if (0 != result)
            {
                erreturn.errList.add(createQAsnErrInfo(result, neID));
                neIDInfoLogs.add(neID);
            }
            else
            {
                normalNEIDSet.add(neID);
            }
        }
        
        if (neIDInfoLogs.size() > 0)
        {
            e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID--->"
                    + neIDInfoLogs);
        }
        
        return normalNEIDSet;
    }
    
    public static QAsnErrInfo createQAsnErrInfo(int errorCode, int objID)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        
        TENE ne = TENEListMgr.getInstance().getNE(objID);
        // When the NE cannot be found, the entry still records the given ID, under the name
        // UNKNOWN.
        String neName = "UNKNOWN";
        
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        
        errInfo.objName = neName.getBytes();
        errInfo.errCode = errorCode;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(null != ne ? ne.getNEID() : objID);
        // The description is looked up by the code's decimal string, so code 5 uses key 5.
        errInfo.strOperDesc = res.getString(String.valueOf(errorCode)).getBytes();
        return errInfo;
    }
    
    public static void logFuncBegin(String funcName)
    {
        e2eLogger.info(funcName + ": begin.");
    }
    
    public static void logFuncEnd(String funcName)
    {
        e2eLogger.info(funcName + ": end.");
    }
    
    public static void setGlobalErrCode(QAsnErrInfoReturn erreturn)
    {
        // An empty list gives result 0; any recorded error, from connection or from a command,
        // gives the fixed code 1090605056.
        if (erreturn.errList.isEmpty())
        {
            erreturn.result = 0;
        }
        else
        {
            erreturn.result = 1090605056;
        }
    }
    
}
