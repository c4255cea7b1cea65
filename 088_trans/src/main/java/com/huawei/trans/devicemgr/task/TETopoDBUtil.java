/*
 * Reads device aliases from the database and returns a map from device ID to alias for the
 * requested IDs. The requested IDs are matched by parsing a number out of each record's product
 * FDN. Callers use the shared instance from getInstance.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.devicemgr.db.TEMCDBDao;
import com.huawei.trans.devicemgr.db.po.TENEAlias;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETopoDBUtil
{
    private final Logger logger = LoggerFactory.getLogger(TETopoDBUtil.class);

    /**
     * 单例对象
     */
    private static TETopoDBUtil instance;

    private TETopoDBUtil()
    {
        super();
    }

    /**
     * 取得TETopoDBUtil工具类单例对象
     * 
     * @return TETopoDBUtil对象
     */
    public static synchronized TETopoDBUtil getInstance()
    {
        // Lazy creation inside a synchronized method, so concurrent first calls still produce a
        // single instance.
        if (null == instance)
        {
            instance = new TETopoDBUtil();
        }
        return instance;
    }

    /**
     * An empty set means all devices. The set is filled in place with every ID from TENEListMgr,
     * so the caller's set is changed.
     */
    public Map<Integer, String> getAliasFromTopoDB(Set<Integer> neidList)
    {
        if (neidList.isEmpty())
        {
            int[] neIdArray = TENEListMgr.getInstance().getNEIDList().toArray();
            for (int neid : neIdArray)
            {
                neidList.add(neid);
            }
        }
        return getAliasFromDB(neidList);
    }

    public Map<Integer, String> getAliasFromDB(Set<Integer> neidList)
    {
        TEMCDBDao dbDao = new TEMCDBDao();
        // Loads all alias records and filters them in memory against the requested IDs.
        List<TENEAlias> rs = dbDao.queryNEAliasList();
        Map<Integer, String> result = parseResultSet(rs, neidList);
        return result;
    }

    /**
     * Records with an unparsable FDN or an unrequested ID are skipped. A null record list gives an
     * empty map, and a repeated ID keeps the last alias seen.
     */
    private Map<Integer, String> parseResultSet(List<TENEAlias> rt, Set<Integer> neIdSet)
    {
        Map<Integer, String> result = new HashMap<Integer, String>();
        if (rt == null)
        {
            logger.error("getAliasFromDB is null");
            return result;
        }
        logger.info("getAliasFromDB size is " + rt.size());
        int neid = 0;
        Iterator<TENEAlias> it = rt.iterator();
        TENEAlias rs = null;
        while (it.hasNext())
        {
            rs = it.next();
            String fdn = rs.getProductFDN();
            try
            {
                // Drops the first three characters and parses the rest as the ID. For example,
                // "abc42" gives 42, while "abc4x" throws and the record is skipped.
                neid = Integer.parseInt(fdn.substring(3));
                if (!neIdSet.contains(neid))
                {
                    continue;
                }
            } catch (NumberFormatException ex)
            {
                logger.error("TopoDB TSNode ProductFDN parse Error:" + fdn);
                continue;
            }
            // A null alias is stored as an empty string, so every matched ID maps to a non-null
            // value.
            String alias = "";
            if (null != rs.getAlias())
            {
                alias = rs.getAlias();
            }
            result.put(neid, alias);
        }
        return result;
    }
}
