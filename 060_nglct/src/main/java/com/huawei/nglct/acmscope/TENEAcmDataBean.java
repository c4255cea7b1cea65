/*
 * Loads the ACM capability data of a network element from a local JSON file and answers range
 * queries for one attribute at a time. queryACMScope and queryAllModeRange load the data lazily
 * through saveDatatoBuffer. That method reads the extracted file located through TENEAcmScopeBean,
 * parses it into AcmData and keeps it in the static JsonMap keyed by host version. Each query
 * walks AcmData, then board type, page type, service, run mode and bandwidth, narrowed by the
 * caller's conditions. When a level is missing, most queries return a copy of a static default
 * list built once in the static initializer.
 */
package com.huawei.nglct.acmscope;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance is obtained through getInstance; the cached data lives in static fields, so
 * every caller sees the same JsonMap.
 */
public class TENEAcmDataBean
{
    private TENEAcmDataBean()
    {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TENEAcmDataBean getInstance()
    {
        if(instance == null)
        {
            instance = new TENEAcmDataBean();
        }
        return instance;
    }

    /**
     * Builds the local archive path as local folder plus archive name, then reads the JSON file
     * extracted next to that archive into one string. Returns null only when no JSON file can be
     * located.
     */
    public String parseJsonFile(int neid)
    {
        String localpath = TENEAcmScopeBean.getInstance().getlocalAcmPath(neid);

        String zipname = TENEAcmScopeBean.getInstance().getZipFileName(neid);

        File zipfile = new File( localpath + zipname);

        // Resolved from the last entry name inside the archive; null when the archive is missing,
        // cannot be opened or has an entry name outside its folder.
        File jsonfile = TENEAcmScopeBean.getInstance().getLocalJasonFile(zipfile);

        StringBuffer sb = new StringBuffer();

        if(jsonfile == null)
        {
            return null;
        }
        try
        {
            InputStream in = new FileInputStream(jsonfile);

            BufferedReader bReader = new BufferedReader(new InputStreamReader(in));

            String read = "";

            // Each line gets a trailing newline, so a file with the lines "a" and "b" gives
            // "a\nb\n".
            while((read = bReader.readLine()) != null)
            {
                sb.append(read);
                sb.append("\n");
            }

            bReader.close();
        }
        catch(IOException e)
        {
            // An unreadable or not yet extracted JSON file also lands here, because
            // FileInputStream throws FileNotFoundException. The method then returns the text read
            // so far, possibly "", never null.
            TELogFactory.getNormalLogger().info("Parse Json file failed! filepath:" + jsonfile.getPath());
        }

        return sb.toString();

    }

    /**
     * Parses the NE's JSON and caches it under the NE's host version. Nothing is stored when the
     * NE reports no path or parsing fails, so the next query tries again.
     */
    public void saveDatatoBuffer(int neid)
    {

        String path = TENEAcmScopeBean.getInstance().getFilePathFromNE(neid);
        // An empty or null path means the NE reported no ACM file, so there is nothing to load.
        if( path == null || "".equals(path))
        {
            return;
        }

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();
        String jsonstr = parseJsonFile(neid);
        if(jsonstr != null)
        {
            try
            {
                AcmData data = JSONUtil.getInstance().fromJSON(jsonstr, AcmData.class, false);
                // Keyed by host version, so all NEs with the same host version share one parsed
                // model.
                JsonMap.put(hostVersion, data);
            }
            catch(Exception e)
            {
                TELogFactory.getNormalLogger().info("Convert json data failed!", e);
            }
        }
    }

    /**
     * Returns the allowed values of attrname ("runmode", "servicetype", "bandwidth" or "acm")
     * under the given conditions. Any other name returns an empty list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Integer> queryACMScope(int neid, String attrname, List<String> conditions)
    {
        List<Integer> data = new ArrayList<Integer>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();

        // Lazy load on first use for this host version. If loading fails, acmData below is null
        // and the helpers fall back to their default lists.
        if(JsonMap.get(hostVersion) == null)
        {
            saveDatatoBuffer(neid);
        }

        AcmData acmData = (AcmData)JsonMap.get(hostVersion);

        // These are the defaults when a condition is absent: board type 0, page type "normal", and
        // -1 for "not given". A servicetype of -1 makes the bandwidth and acm queries combine
        // every service.
        int boardtype = 0x00;
        String pgtype = "normal";
        int servicetype = -1;
        int runmode = -1;
        int bandwidth = -1;

        for(int i = 0; i < conditions.size(); i++)
        {
            String condtion = conditions.get(i);
            // Each condition has the form "key=value", for example "runmode=3" sets runmode to 3.
            // It must contain '=' or keyValue[1] throws. Unknown keys are ignored, and a later
            // duplicate key overrides an earlier one.
            String[] keyValue = condtion.split("=");
            String key = keyValue[0];
            String value = keyValue[1];
            if(key.equals("boardtype"))
            {
                boardtype = getIntFromString(value);
            }
            if(key.equals("pgtype"))
            {
                pgtype = value;
            }
            if(key.equals("servicetype"))
            {
                servicetype = getIntFromString(value);
            }
            if(key.equals("runmode"))
            {
                runmode = getIntFromString(value);
            }
            if(key.equals("bandwidth"))
            {
                bandwidth = getIntFromString(value);
            }
        }
        if("runmode".equals(attrname))
        {
            data = queryRunModeRange(acmData, boardtype, pgtype, servicetype);
        }
        else if("servicetype".equals(attrname))
        {
            data = queryServiceTypeRange(acmData, boardtype, pgtype);
        }
        else if("bandwidth".equals(attrname))
        {
            data = queryBandWidthRange(acmData, boardtype, pgtype, servicetype, runmode);
            // For NEs with this special attribute, the values 6 and 0x17 are removed. removeAll
            // edits the returned list, and the fallback lists are fresh copies, so the static
            // defaults stay unchanged.
            if(TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M",
                "ATTR_NOT_SUPPORT_56M"))
            {
                List<Integer> removeList = new ArrayList<Integer>();
                removeList.add(6);
                removeList.add(0x17);
                data.removeAll(removeList);
            }
        }
        else if("acm".equals(attrname))
        {
            data = queryAcmRange(acmData, boardtype, pgtype, servicetype, runmode, bandwidth);
        }
        return data;
    }

    /**
     * Service types of the board and page type. When the data, board or page type is missing, or
     * the stored range is empty, a copy of all service types is returned instead.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Integer> queryServiceTypeRange(AcmData acmData, int boardtype, String pgtype)
    {
        List<Integer> range = new ArrayList<Integer>();
        if(acmData != null)
        {
            Boardtype boardObj = acmData.getBoardObj(boardtype);
            if(boardObj != null && boardObj.getPgTypeObj(pgtype) != null)
            {
                range.addAll(boardObj.getPgTypeObj(pgtype).getServiceTypeRange());
            }
        }
        if(!range.isEmpty())
        {
            return range;
        }
        return getCloneList((List)AllServiceRange);
    }

    /**
     * Returns all run modes only when no data is loaded. A missing board, page type or service
     * gives an empty list, not the defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Integer> queryRunModeRange(AcmData acmData, int boardtype, String pgtype, int servicetype)
    {
        List<Integer> range = new ArrayList<Integer>();
        if(acmData == null)
        {
            return getCloneList((List)AllRunmodeRange);
        }

        Boardtype boardObj = acmData.getBoardObj(boardtype);
        if(boardObj == null)
        {
            return range;
        }

        Pgtype pgTypeObj = boardObj.getPgTypeObj(pgtype);
        if(pgTypeObj == null)
        {
            return range;
        }

        Service serviceObj = pgTypeObj.getServiceObj(servicetype);
        if(serviceObj != null)
        {
            range.addAll(serviceObj.getRunModeRange());
        }
        return range;
    }

    /**
     * Bandwidths allowed for the given run mode. A missing data set, board or page type yields a
     * copy of all bandwidths.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Integer> queryBandWidthRange(AcmData acmData, int boardtype, String pgtype, int servicetype, int runmode)
    {
        List<Integer> range = new ArrayList<Integer>();
        if(acmData == null)
        {
            return getCloneList((List)AllBandWidthRange);
        }
        Boardtype boardObj = acmData.getBoardObj(boardtype);
        if(boardObj == null)
        {
            return getCloneList((List)AllBandWidthRange);
        }

        Pgtype pgTypeObj = boardObj.getPgTypeObj(pgtype);
        if(pgTypeObj == null)
        {
            return getCloneList((List)AllBandWidthRange);
        }
        // With no service type given, the bandwidth lists of every service under the page type are
        // joined, then passed through RunMode.removeDuplicateWithOrder.
        if(servicetype == -1)
        {
            List<Service> services = pgTypeObj.getServices();
            for(Service serviceObj : services)
            {
                range.addAll(serviceObj.getBandwidthRange(runmode));
            }

            range = RunMode.removeDuplicateWithOrder(range);
            return range;
        }

        Service serviceObj = pgTypeObj.getServiceObj(servicetype);
        if(serviceObj != null)
        {
            range.addAll(serviceObj.getBandwidthRange(runmode));
        }

        return range;
    }

    /**
     * The element type T is whatever getAllAcmRange or getAcmAndCapacityRange return, reached
     * through raw casts. queryACMScope receives the result as List<Integer>.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> List<T> queryAcmRange(AcmData acmData, int boardtype, String pgtype, int servicetype, int runmode, int bandwidth)
    {
        List<T> range = new ArrayList<T>();
        if(acmData == null)
        {
            // Copied into a new list rather than returned directly, so callers can change the
            // result without touching AllAcmModeRange.
            range.addAll((List)AllAcmModeRange);
            return range;
        }
        Boardtype boardObj = acmData.getBoardObj(boardtype);
        if(boardObj == null)
        {
            range.addAll((List)AllAcmModeRange);
            return range;
        }
        Pgtype pgTypeObj = boardObj.getPgTypeObj(pgtype);
        if(pgTypeObj == null)
        {
            range.addAll((List)AllAcmModeRange);
            return range;
        }

        if(servicetype == -1)
        {
            List<Service> services = pgTypeObj.getServices();
            for(Service serviceObj : services)
            {
                range.addAll((List)serviceObj.getAllAcmRange(bandwidth));
            }

            range = RunMode.removeDuplicateWithOrder(range);
            return range;
        }

        // A specific service type needs both the service and the run mode to exist. Otherwise the
        // result stays empty.
        Service serviceObj = pgTypeObj.getServiceObj(servicetype);
        if(serviceObj != null)
        {
            RunMode runmodeObj = serviceObj.getRunModeObj(runmode);
            if(runmodeObj != null)
            {
                range.addAll((List)runmodeObj.getAcmAndCapacityRange(bandwidth));
            }
        }

        return range;
    }

    /**
     * Union of the ACM values of every bandwidth under the board, across all page types, services
     * and run modes. Falls back to a copy of all ACM modes when there is no data or no such board.
     * It is empty if the board has no bandwidths.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Integer> queryAllModeRange(int neid, int boardtype)
    {

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();

        if(JsonMap.get(hostVersion) == null)
        {
            saveDatatoBuffer(neid);
        }

        AcmData acmData = (AcmData)JsonMap.get(hostVersion);

        List<Integer> acmrange = new ArrayList<Integer>();
        List<Integer> tempdata = new ArrayList<Integer>();
        if(acmData == null)
        {
            return getCloneList((List)AllAcmModeRange);
        }

        Boardtype boardObj = acmData.getBoardObj(boardtype);

        if(boardObj == null)
        {
            return getCloneList((List)AllAcmModeRange);
        }

        for(Pgtype pgtype : boardObj.getPgtypes())
        {
            for(Service service : pgtype.getServices())
            {
                for(RunMode runmode : service.getRunningmodes())
                {
                    for(Bandwidth bandwidth : runmode.getBandwidths())
                    {
                        tempdata = bandwidth.getAcm();

                        // The first bandwidth seeds the result. The compareAcmData call that
                        // follows then returns it unchanged, because a list contains all of
                        // itself.
                        if(acmrange.isEmpty())
                        {
                            acmrange.addAll(tempdata);
                        }

                        // Reassigned because compareAcmData may return temprange itself instead of
                        // acmrange.
                        acmrange = compareAcmData(acmrange, tempdata);

                    }
                }
            }
        }

        return acmrange;

    }

    /**
     * Merges temprange into acmrange and keeps the first list's order. For example, [1,2] with
     * [2,3] appends 3 and returns [1,2,3] as the same acmrange object. [1,2] with [1,2,3] returns
     * the temprange object instead.
     */
    private List<Integer> compareAcmData(List<Integer> acmrange, List<Integer> temprange)
    {
        if(acmrange.containsAll(temprange))
        {
            return acmrange;
        }

        if(temprange.containsAll(acmrange))
        {
            return temprange;
        }
        else
        {
            for(int i = 0; i < temprange.size(); i++)
            {
                Integer acm = temprange.get(i);
                if(!acmrange.contains(acm))
                {
                    acmrange.add(acm);
                }
            }
        }
        return acmrange;
    }

    /**
     * Values that TEStringUtils.isNumber rejects become 0xff (255). For example "12" gives 12 and
     * "abc" gives 255.
     */
    private int getIntFromString(String stringValue)
    {
        int value = 0xff;
        if(TEStringUtils.isNumber(stringValue))
        {
            value = Integer.parseInt(stringValue);
        }
        return value;
    }

    /**
     * Returns a copy so callers such as the 56M removal in queryACMScope can edit the result
     * without changing the static default lists.
     */
    private List<Integer> getCloneList(List<Integer> resource)
    {
        List<Integer> dest = new ArrayList<Integer>();
        dest.addAll(resource);
        return dest;
    }

    /**
     * Host version mapped to parsed AcmData. saveDatatoBuffer adds entries, and nothing in this
     * class removes them.
     */
    private static Map<String, Object> JsonMap = new HashMap<String, Object>();

    private static TENEAcmDataBean instance = null;

    /**
     * Source arrays for the default lists. Their element order is the order returned in fallback
     * results.
     */
    private static Integer[] AllService = {1, 2, 3};

    private static Integer[] AllRunmode = {0, 1, 2, 3, 4, 5, 6, 9};

    private static Integer[] AllBand = {1, 2, 3, 4, 5, 6, 0x17, 0x1d, 0x18, 0x19, 7, 8, 9, 0x1c, 13, 14, 15, 0x13, 0x14, 21,
        16, 17, 22, 10, 11, 12, 0x12, 0x1a, 0x1b};

    private static Integer[] AllMode = {9, 1, 0x1f, 10, 2, 3, 4, 5, 6, 7, 0xb, 8, 0xc, 13, 0x1c, 0x14, 0x20, 0x11, 0x12, 14, 15,
        16, 0x13, 21, 0x1d, 30, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x1b    };

    private static List<Integer> AllServiceRange = new ArrayList<Integer>();

    private static List<Integer> AllRunmodeRange = new ArrayList<Integer>();

    private static List<Integer> AllBandWidthRange = new ArrayList<Integer>();

    private static List<Integer> AllAcmModeRange = new ArrayList<Integer>();

    /**
     * Runs once at class load, copying each array into its default list before any query can use
     * it.
     */
    static
    {
        Collections.addAll(AllServiceRange, AllService);

        Collections.addAll(AllRunmodeRange, AllRunmode);

        Collections.addAll(AllBandWidthRange, AllBand);

        Collections.addAll(AllAcmModeRange, AllMode);

    }

}
