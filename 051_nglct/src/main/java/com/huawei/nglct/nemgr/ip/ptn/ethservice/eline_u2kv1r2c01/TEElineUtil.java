/*
 * Keeps a per-NE set of service IDs already in use and hands out free IDs from it, so a new
 * Ethernet line service gets an ID that no line, ELAN or EAGGR service already in the set holds on
 * that NE. refreshElineServiceIDCache replaces an NE's set with the IDs found in a query result.
 * refreshElanServiceID and refreshEaggrServiceID query the NE themselves and merge what they find,
 * but only into a set that already exists. getElineServiceID either takes the caller's ID or
 * reserves one through getAvailableElineID, and remove releases an auto-assigned ID and, given a
 * service index, sends a delete command. Each change to an existing set locks on the class, the
 * same lock getAvailableElineID holds.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;

/**
 * 
 * 二层以太网专线业务公用工具类
 */
public  class TEElineUtil 
{
    /**
     * Maps an NE id to the sorted set of service IDs seen or reserved on it. The Hashtable guards
     * only its own get and put; the TreeSet values are not thread-safe, which is why changes to
     * them lock on TEElineUtil.class.
     */
    public static final Hashtable<Integer, Set<Long>> ELINEIDLIST_CACHE =
        new Hashtable<Integer, Set<Long>>();

    /**
     * First ID tried by getAvailableElineID, and the ID given out when an NE has no set yet.
     */
    private static final long START_ID = 1;

    /**
     * Refresh eline service id cache
     * @param neid neid
     * @param paramName name of the service id part
     * @param oper operation
     */
    public static void refreshElineServiceIDCache(int neid, String paramName, Operation oper)
    {
        // A fresh set is built and swapped in at the end, so IDs no longer in the query result
        // drop out of the cache; duplicate IDs collapse in the TreeSet.
        Set<Long> serviceIDSet = new TreeSet<Long>();
        int count = oper.getOutputCount();
        Output output = null;
        Part serviceIDPart = null;
        for (int i = 0; i < count; i++)
        {
            output = oper.getOutput(i);
            serviceIDPart = output.getPart(paramName);
            // Outputs without the named part, or whose part has no value, are skipped rather than
            // treated as errors.
            if (serviceIDPart == null || serviceIDPart.getValue() == null)
            {
                continue;
            }
            try
            {
                serviceIDSet.add(Long.parseLong(serviceIDPart.getValue()));
            }
            catch (NumberFormatException nfe)
            {
                TELogFactory.getNormalLogger().error("Refresh eline id cache failed beacause input error serviceid="
                    + serviceIDPart.getValue(), nfe);
                // One unparsable ID abandons the whole refresh: the NE keeps its previous set, or
                // stays without one.
                return;
            }
        }

        // Replaces any existing set for the NE, including IDs reserved earlier by
        // getAvailableElineID that are absent from this result.
        ELINEIDLIST_CACHE.put(neid, serviceIDSet);
    }
    
    /**
     * 刷新Elan服务的ID，放在Eline缓存中，进行ID的判重
     * 调用命令获取Elan服务的ID
     * @param neid 网元ID
     */
    public static void refreshElanServiceID(int neid)
    {
        int TIME_OUT = 60;
        final Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_ELANINFO_EX");
        final Input input = operation.getInput();
        input.setPartValue("serviceIndex", "0");
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(operation);
        OperationResult result = TENECommMgr.getInstance().sendCommand(
                neid, operationList, TIME_OUT);
        // A missing result or a non-zero retCode leaves the cache untouched.
        if (null == result || result.retCode != 0)
        {
        }
        else
        {
            // The outputs are read back from the queued Operation itself.
            Operation oper = operationList.get(0);
            
            Set<Long> serviceIDSet = new TreeSet<Long>();
            int count = oper.getOutputCount();
            Output output = null;
            Part serviceIDPart = null;
            for (int i = 0; i < count; i++)
            {
                // Only outputs whose first fault code is "0" are used; the others are skipped.
                String errorCode = oper.getOutput(i).getFault(0).getCode();
                if(!String.valueOf(0).equals(errorCode)){
                    continue;
                }
                output = oper.getOutput(i);
                serviceIDPart = output.getPart("serviceID");
                if (serviceIDPart == null || serviceIDPart.getValue() == null)
                {
                    continue;
                }
                try
                {
                    serviceIDSet.add(Long.parseLong(serviceIDPart.getValue()));
                }
                catch (NumberFormatException nfe)
                {
                    // Unlike refreshElineServiceIDCache, a bad ID is logged and skipped, and the
                    // remaining IDs are still merged.
                    TELogFactory.getNormalLogger().error("Refresh eline id cache failed beacause input error serviceid="
                        + serviceIDPart.getValue(), nfe);
                }
            }
            // IDs are merged only into an existing set; if the NE has none yet, the queried IDs
            // are dropped.
            if(ELINEIDLIST_CACHE.containsKey(neid)){
                TELogFactory.getNormalLogger().info("Add ELAN id to cache!");
                // Locks the class because getAvailableElineID is static synchronized and adds to
                // this same set.
                synchronized (TEElineUtil.class)
                {
                    ELINEIDLIST_CACHE.get(neid).addAll(serviceIDSet);
                    TELogFactory.getNormalLogger().info("Cache:!"+ELINEIDLIST_CACHE.get(neid).toString());
                }
            }
        }
    }
    
    /**
     * 刷新Eaggr服务的ID，放在Eline缓存中，进行ID的判重
     * 调用命令获取Eaggr服务的ID
     * @param neid 网元ID
     */
    public static void refreshEaggrServiceID(int neid)
    {
        int TIME_OUT = 60;
        final Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_EAGGRINFO");
        final Input inputEaggr = operation.getInput();
        inputEaggr.setPartValue("serviceIndex", "0");
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(operation);
        OperationResult resultEaggr = TENECommMgr.getInstance().sendCommand(
                neid, operationList, TIME_OUT);
        // Same flow as refreshElanServiceID but with the EAGGR query: a failed command leaves the
        // cache as it is.
        if (null == resultEaggr || resultEaggr.retCode != 0)
        {
        }
        else
        {
            Operation operEaggr = operationList.get(0);
            
            Set<Long> serviceIDSet = new TreeSet<Long>();
            int count = operEaggr.getOutputCount();
            Output outputEaggr = null;
            Part serviceIDPart = null;
            for (int i = 0; i < count; i++)
            {
                String errorCode = operEaggr.getOutput(i).getFault(0).getCode();
                if(!String.valueOf(0).equals(errorCode)){
                    continue;
                }
                outputEaggr = operEaggr.getOutput(i);
                serviceIDPart = outputEaggr.getPart("serviceID");
                if (serviceIDPart == null || serviceIDPart.getValue() == null)
                {
                    continue;
                }
                try
                {
                    serviceIDSet.add(Long.parseLong(serviceIDPart.getValue()));
                }
                catch (NumberFormatException nfe)
                {
                    TELogFactory.getNormalLogger().error("Refresh eaggr id cache failed beacause input error serviceid="
                        + serviceIDPart.getValue(), nfe);
                }
            }
            // As with ELAN IDs, nothing is stored when the NE has no set yet.
            if(ELINEIDLIST_CACHE.containsKey(neid)){
                TELogFactory.getNormalLogger().info("Add eaggr id to cache!");
                synchronized (TEElineUtil.class)
                {
                    ELINEIDLIST_CACHE.get(neid).addAll(serviceIDSet);
                    TELogFactory.getNormalLogger().info("Cache:!"+ELINEIDLIST_CACHE.get(neid).toString());
                }
            }
        }
    }

    /**
     * get record service id by isauto parameter
     * 
     * @param neid ne id
     * @param row row params
     * @return rowParam return service id
     */
    public static String getElineServiceID(int neid, RowParams row)
    {
        // When isAuto is present, only the value "1" (any case) yields an ID, which is reserved in
        // the cache at once; any other value returns null without reading serviceID.
        Param isAutoParam = row.getParam("isAuto");
        if (isAutoParam != null)
        {
            if (isAutoParam.getValue().equalsIgnoreCase("1"))
            {
                return String.valueOf(getAvailableElineID(neid));
            }
        }
        else
        {
            // serviceID is returned as given, with no check against the cache.
            Param serviceIDParam = row.getParam("serviceID");
            if (serviceIDParam != null)
            {
                return serviceIDParam.getValue();
            }
        }

        // Null when no branch yields an ID, for example when isAuto is absent and there is no
        // serviceID param.
        return null;
    }

    /**
     * Synchronized so two callers cannot reserve the same ID; the sets themselves are plain
     * TreeSets, so other changes to them lock on this class too.
     */
    public synchronized static long getAvailableElineID(int neid)
    {
        if(ELINEIDLIST_CACHE.containsKey(neid))
        {
            // Example: with the set {1, 2, 4} the loop fails to add 1 and 2, adds 3 and returns
            // it, leaving {1, 2, 3, 4}.
            Set<Long> idset = ELINEIDLIST_CACHE.get(neid);
            // Set.add returns true only for an ID not yet present, so the test and the reservation
            // are one step; the upper bound is the largest unsigned 32-bit value.
            for (long i = START_ID; i <= 4294967295L; ++i)
            {
                if (idset.add(i))
                {
                    return i;
                }
            }
            // -1 means every ID in the range is taken.
            return -1;
        }else{
            // An NE without a set gets a new one holding only START_ID, and 1 is returned without
            // any query of the NE.
            Set<Long> idset = new TreeSet<Long>();
            idset.add(START_ID);
            ELINEIDLIST_CACHE.put(neid, idset);
            return START_ID;
        }
    }
    
    /**
    * remove eline if have any delelte eline failed.
    * @param neid ne id.
    * @param serviceID service id.
    */
    public static void remove(int neid, String serviceID, RowParams row, String serviceIndex,
        SubFunc subFunc)
   {
        // A null serviceIndex ends the call with nothing released; an empty one releases the ID
        // but sends no delete command.
        if(serviceIndex == null)
        {
            return;
        }
       Param isAutoParam = row.getParam("isAuto");
       if (isAutoParam != null)
       {
           // Only auto-assigned IDs (isAuto "1") are released, and only when the NE still has a
           // set.
           if (isAutoParam.getValue().equalsIgnoreCase("1"))
           {
               if(ELINEIDLIST_CACHE.containsKey(neid))
               {
                   Set<Long> idset = ELINEIDLIST_CACHE.get(neid);
                   synchronized (TEElineUtil.class)
                   {
                       // serviceID must be numeric here, since Long.parseLong throws
                       // NumberFormatException otherwise; removing an ID that is not in the set
                       // changes nothing.
                       idset.remove(Long.parseLong(serviceID));
                   }
                   if(!serviceIndex.isEmpty())
                   {
                       Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_DEL_ETHSERV");
                       Input input = oper.getInput();
                       input.setPartValue("serviceIndex", serviceIndex);
                       ArrayList < Operation > operList = new ArrayList < Operation >();
                       operList.add(oper);
                       // Sent through TECommuNEMgr with subFunc and a timeout of 20.
                       TECommuNEMgr.getInstance().sendCommand(neid, operList, 20,
                               subFunc);
                   }
            
               }
           }
       }
    }

    /**
     * 
     * clear cache
     * @param neid
     */
    public static void clearCache(int neid)
    {
        // After this, the next getAvailableElineID call for the NE starts a new set at START_ID.
        if (ELINEIDLIST_CACHE.containsKey(neid))
        {
            ELINEIDLIST_CACHE.remove(neid);
        }
    }
    
    /**
     * Private constructor; the class has only static members.
     */
    private TEElineUtil()
    {
        
    }
}
