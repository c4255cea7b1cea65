/*
 * Reads and writes TESDHSingleXC cross-connect rows through CommonDaoService, using HQL with named
 * parameters, and every HQL statement here filters by logical NE ID. Each database call sits in
 * its own try block that only logs the failure. A failed read therefore gives null or an empty or
 * partial list, and a failed write is invisible to the caller. The list helpers loop over the
 * single-item methods, so one item's failure does not stop the rest.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig.dao;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCPSingleXC;
import com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TESDHSingleXCDao
{
    private static final int WORK_XC = 1;
    /**
     * The constructor is private because every member is static.
     */
    private TESDHSingleXCDao(){

    }


    /**
     * Removes the row whose NE and XC ID match; the call reports neither zero matching rows nor a
     * failure, beyond the log.
     */
    public static void deleteSDHXC(int neid, int xcId)
    {

        String hql ="delete TESDHSingleXC where cLogicNeId=:cLogicNeId and cSDHXCID=:cSDHXCID";
        Map<String,Integer> map =new HashMap<String,Integer>();
        map.put("cLogicNeId", neid);
        map.put("cSDHXCID", xcId);
        try {
            CommonDaoService.deleteByHql(hql,map);
       } catch (Exception e) {
           TELogFactory.getNormalLogger().error("TESDHSingleXCDao.deleteSDHXC() fail!",e);
       }
    }



    /**
     * Returns the first matching row, or null both when none matches and when the query throws, so
     * a caller cannot tell the two cases apart.
     */
    public static TESDHSingleXC getXCById(int neid, int singleXCId)
    {

        String hql ="from TESDHSingleXC where cLogicNeId=:cLogicNeId and cSDHXCID=:cSDHXCID";
        Map<String,Integer> map =new HashMap<String,Integer>();
         map.put("cLogicNeId", neid);
         map.put("cSDHXCID", singleXCId);

        try {
            List xcList = CommonDaoService.getListByHql(hql, map);
            if(null == xcList || xcList.isEmpty())
            {
                return null;
            }
            return (TESDHSingleXC) xcList.get(0);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESDHSingleXCDao.getXCById() fail!",e);
            return null;
        }
    }



    public static TESNCPSingleXC getSNCPById(int neid, int pgno)
    {

        TESNCPSingleXC singleSncp = null;
        Map<String,Integer> map =new HashMap<String,Integer>();
        map.put("cLogicNeId", neid);
        map.put("cPGNo", pgno);
        return singleSncp;
    }


    /**
     * The pre-built empty list is returned only if the query throws; otherwise the query's result
     * is returned as is.
     */
    public static List getAllXC(int neid)
    {

        List xcList = new ArrayList();
        Map params = new HashMap();
        // The named parameter is spelled clogicNeId both in this string and in the map key, and
        // the two must match exactly.
        String hql = " from TESDHSingleXC where cLogicNeId =:clogicNeId";
        params.put("clogicNeId", neid);
        try
        {
            xcList = CommonDaoService.getListByHql(hql, params);
        }
        catch (Exception e)
        {
             TELogFactory.getNormalLogger().error("Get SDHXC Fail!" + e.getMessage());
        }
        return xcList;
    }


    /**
     * Returns cPGNo from every XC row of the NE without DISTINCT, so a PG number repeats once per
     * XC in that group, and rows without a group add their own value too.
     */
    public static List getAllSNCPIdListByNeId(int neid)
    {

        List sncpIdList = new ArrayList();
        Map params = new HashMap();
        String hql = "select cPGNo from TESDHSingleXC where cLogicNeId =:clogicNeId";
        params.put("clogicNeId", neid);
        try
        {
            sncpIdList = CommonDaoService.getListByHql(hql, params);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get SNCPIdList Failed!",e);

        }

        return sncpIdList;
    }

    /**
     * Gives two outputs. The caller's xcList is refilled with the full entities, and the returned
     * list holds their XC IDs cast to int in the same order, so index i in both refers to the same
     * row.
     */
    public static List getAllXCIdListByNeId(int neid, List xcList)
    {

        List xcIdList = new ArrayList();
        // The list is cleared before the query runs, so if the query throws, the caller's list is
        // left empty.
        xcList.clear();
        Map params = new HashMap();
        String hql = " from TESDHSingleXC where cLogicNeId =:clogicNeId";
        params.put("clogicNeId", neid);
        try
        {

            List XCsList = CommonDaoService.getListByHql(hql, params);
            xcList.addAll(XCsList);
            if (null != XCsList)
            {
                int size = XCsList.size();
                for (int i = 0; i < size; i++)
                {
                   xcIdList.add((int)((TESDHSingleXC) XCsList.get(i)).getSdhxcid());
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get SDHXCIdList Fail!",e);
        }

        return xcIdList;
    }


    public static List getAllSNCP(int neid)
    {

        List sncpList = new ArrayList();
        Map params = new HashMap();
       params.put("clogicNeId", neid);
        try
        {
            Map tempSncpMap = new HashMap();
            Iterator iter = tempSncpMap.values().iterator();
            while (iter.hasNext())
            {
                sncpList.add(iter.next());
            }
        }
        catch (Exception e)
        {
        TELogFactory.getNormalLogger().error("Get SDHXC Fail!",e);
        }
        return sncpList;
    }
    public static void addSNCPs( List sncpList)
    {
        if (null == sncpList || sncpList.isEmpty())
        {
            return ;
        }
    }
    /**
     * Saves each element with its own addXC call; a null or empty list does nothing, and an
     * element that is not a TESDHSingleXC makes the cast throw.
     */
    public static void addXCs( List xcList)
    {
        if (null == xcList || xcList.isEmpty())
        {
            return ;
        }

        int size = xcList.size();
        for (int i = 0; i < size; i++)
        {
            addXC((TESDHSingleXC ) xcList.get(i));
        }
    }
    public static void addXC( TESDHSingleXC xc)
    {
        try
        {
            CommonDaoService.save(xc);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Save LineMSP Fail!",e);
        }
    }
    /**
     * Each element goes through delXC, which can delete more rows than the element itself when the
     * element belongs to a protection group.
     */
    public static void delXCs(int neid, List xcList)
    {
        if (null == xcList || xcList.isEmpty())
        {
            return ;
        }

        int size = xcList.size();

        for (int i = 0; i < size; i++)
        {
            delXC(neid, (TESDHSingleXC)xcList.get(i));
        }
    }
    /**
     * With a nonzero pgno the match is NE plus PG number plus XC flag, so every row sharing both
     * values is deleted, not just this XC; with pgno 0 only the row with this sdhxcid goes. For
     * example, deleting either of two XCs in PG 7 with flag 2 removes both.
     */
    public static void delXC(int neid, TESDHSingleXC xc)
    {



        String hql ="";
		Map<String,Integer> map =new HashMap<String,Integer>();
         map.put("cLogicNeId", neid);

		//属于保护组的交叉按保护组号和交叉标志删除
		if (xc.pgno != 0)
		{

			 hql = "delete TESDHSingleXC where cLogicNeId=:cLogicNeId and cPGNo=:cPGNo and cXCFlag=:cXCFlag";
			 map.put("cPGNo", xc.pgno);
			 map.put("cXCFlag", xc.xcflag);
        }
		else
		{

            hql = "delete TESDHSingleXC where cLogicNeId=:cLogicNeId and cSDHXCID=:cSDHXCID";
		    map.put("cSDHXCID",xc.sdhxcid);

		}
		try
        {
            CommonDaoService.deleteByHql(hql,map);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Delete SDHXC Fail!",e);
        }
    }
    public static void updateXCPara(TESDHSingleXC xc)
    {
        try
        {
            CommonDaoService.update(xc);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Update SDHXC Fail!",e);
        }
    }
    /**
     * Updates the list one element at a time; a null or empty list does nothing.
     */
    public static void updateXCsPara(List xcList)
    {
        if (null == xcList || xcList.isEmpty())
        {
            return ;
        }

        int size = xcList.size();
        for (int i = 0; i < size; i++)
        {
            updateXCPara((TESDHSingleXC)xcList.get(i));
        }
    }
    public static void updateSNCPsPara(List sncpList)
    {
        if (null == sncpList || sncpList.isEmpty())
        {
            return ;
        }
    }

    /*
	 * 清除当前网元的所有XC业务包括SNCP
	 */
    public static void clearXCs(int neID)
    {
        // One statement removes every XC row of the NE, SNCP rows included.
        String hql ="delete TESDHSingleXC where cLogicNeId=:cLogicNeId";
        Map<String,Integer> map =new HashMap<String,Integer>();
        map.put("cLogicNeId",neID);
        try {
            CommonDaoService.deleteByHql(hql,map);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Delete SDHXC Fail!",e);
        }

    }


}
