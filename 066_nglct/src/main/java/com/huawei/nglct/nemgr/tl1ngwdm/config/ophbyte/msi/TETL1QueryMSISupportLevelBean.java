/*
 * Answers a query for the ODU levels of one board port that support MSI, and returns one output
 * row per level. It resolves the slot, board type, grade and port from the input row. It then
 * collects the port's path ids and drops each path whose NE path mapping is 1. The rest are
 * grouped under keys of the form "level-maxTimeslots-1". One more key ending in "-0", with an
 * empty path list, is added for the level derived from the ODU layer's NM path. The inherited neid
 * and outputData fields are set in performBussinessProcess and read by buildOutput, so buildOutput
 * must run only after outputData exists.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.msi;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TETL1QueryMSISupportLevelBean extends TETL1NEExplorerBean {
    
    private static String OTN_SUPPORT_MSIOVERHEAD = "OTN_SUPPORT_MSIOVERHEAD";
    
    private final static int ODULAYER = 1;
    
    private final static int SUPPORT_LEVEL = 1;
    
	private final static int NOTSUPPORT_LEVEL = 0;
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Stored in the inherited field so the rest of the request sees the same NE.
        this.neid = neid;
        
        // Yields -1 when slotid is missing or not an integer; the failure is logged rather than
        // thrown.
        int slotID = this.getRowParamValue(inputData, "slotid");
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        
        //根据单板类型获取支持grade
        int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
        String portAid = inputData.getBussinessParams().getRowParams(0).getParam("port")
            .getValue();
        
        int portid = TETL1CommonUtil.getPortIDFromAID(portAid, neid);
        
        // Output and error message code 0 are set before validation, so an invalid slot or port
        // returns this message with no rows.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // getPortIDFromAID's result is compared with -1 here, so -1 is the value this check treats
        // as an invalid port.
        if (slotID == -1 || portid == -1) {
            return outputData;
        }
        // Paths that map to the same level share one key; each list keeps its path ids in
        // first-seen order without duplicates.
        HashMap<String, ArrayList<Integer>> levelMap = new HashMap<String, ArrayList<Integer>>();
        
        //从光口参数表获取端口支持路径
        List<Integer> pathList = this.getPortParaPath(bdType, portid);
        
        for (Integer integer : pathList) {
            int path = integer;
            
            int nepath =
                TEOTNModelDataMgr.getInstance().getNePath(1, grade, path, bdType);
            if (nepath == 1)
            {
                //映射码为0x1时，显示为ODU透传，不支持该功能
                continue;
            }
            String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(path);
            String maxTimeslots = getMaxTimeSlots(grade, level);
            // For example, a path whose level is ODU2 gives maxTimeslots "8" and the key
            // "ODU2-8-1".
            String key = level  + "-" + maxTimeslots + "-" + SUPPORT_LEVEL;
            ArrayList<Integer> temp = levelMap.get(key);
            if (null == temp) {
                temp = new ArrayList<Integer>();
                levelMap.put(key, temp);
            }
            // The path list can contain duplicates, so this check keeps each id once per key.
            if (!temp.contains(path))
            {
                temp.add(path);
            }
        }
        
        //获取typage上不支持MSI的层级
        int nmPath = TEOTNModelDataMgr.getInstance().getNmPath(1, grade, ODULAYER, bdType);
        String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(nmPath);
        String maxTimeslots = getMaxTimeSlots(grade, level);
        // The key ends in "-0" and the loop's keys end in "-1", so this put cannot replace a
        // supported entry.
        String key = level  + "-" + maxTimeslots + "-" + NOTSUPPORT_LEVEL;
        levelMap.put(key, new ArrayList<Integer>());
        
        // HashMap iteration order is unspecified, so the order of the output rows is not fixed.
        buildOutput(levelMap);
        return outputData;
    }

    /**
     * Matches the level name case-insensitively, and any name not listed keeps the default of 80.
     * ODU3 gives 32 only on grade 3 and 31 otherwise. ODUFlex follows the grade, and an unlisted
     * grade keeps 80. For example, ODUFlex with grade 2 returns "8".
     */
    private String getMaxTimeSlots(int grade, String oduk)
    {
        int tmp = 80;
        if (oduk.equalsIgnoreCase("ODU0"))
        {
            tmp = 1;
        }
        else if (oduk.equalsIgnoreCase("ODU1"))
        {
            tmp = 2;
        }
        else if (oduk.equalsIgnoreCase("ODU2"))
        {
            tmp = 8;
        }
        else if (oduk.equalsIgnoreCase("ODU4"))
        {
            tmp = 80;
        }
        else if (oduk.equalsIgnoreCase("ODU3"))
        {
            if (grade == 3)
            {
                tmp = 32;
            }
            else
            {
                tmp = 31;
            }
        }
        else if (oduk.equalsIgnoreCase("ODUFlex"))
        {
            switch (grade)
            {
                case 1:
                    tmp = 2;
                    break;
                
                case 2:
                    tmp = 8;
                    break;
                
                case 3:
                    tmp = 32;
                    break;
                
                case 6:
                    tmp = 80;
                    break;
                
                default:
                    break;
            }
        }
        
        return String.valueOf(tmp);
    }
    
    /**
     * Writes one row per map entry: "level" holds the whole composite key and "pathList" holds the
     * path ids formatted by TEStringUtils.parseIntegerList.
     */
    @SuppressWarnings("unchecked")
    private void buildOutput(HashMap<String, ArrayList<Integer>> levelMap)
    {
        Map.Entry<String, ArrayList<Integer>> entry;
        
        Iterator iter = levelMap.entrySet().iterator();

        while (iter.hasNext()){
            entry = (Map.Entry<String, ArrayList<Integer>>) iter.next();
            String level = entry.getKey();
            String value = TEStringUtils.parseIntegerList(entry.getValue());
            RowParams rowparams = new RowParams();
            rowparams.addParam("level", level);
            rowparams.addParam("pathList", value);
            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }
    
    /**
     * Reads the named parameter from the first input row. A missing row or parameter, or a
     * non-numeric value, is caught and returns -1.
     */
    private int getRowParamValue(Datainterface inputData, String paramName)
    {
        int value = -1;
        try
        {
            value =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(paramName)
                    .getValue());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                "parse input param error. paramName = " + paramName);
        }
        
        return value;
    }
    
    //获取支持MSI的单板光口参数或者显示通道参数
    private List<Integer> getPortParaPath(int bdType, int port)
    {
        // Holds the port's path ids, taken from one of two sources depending on the board's
        // OTN_SUPPORT_MSIOVERHEAD attribute.
        List<Integer> pathList = new ArrayList<Integer>();
        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
        TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId(OTN_SUPPORT_MSIOVERHEAD);
        // With no attribute or an empty port list, all snkPathIDList entries from the circuit-pack
        // port table are copied without deduplication.
        if (cfgAttr == null || cfgAttr.getPortList().isEmpty()) {
            //如果为空，说明没有从mo配置，从port表取
            TEPortParaRecord paraRecod = TECircuitPackDescription.getInstance()
                .getCPPortPara(bdType, port);;
                
                pathList.addAll(paraRecod.snkPathIDList);
        }
        else
        {
            ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
            int len = portList.size();
            for (int i = 0; i < len; i++)
            {
                TEGenCfgPortAttribute portAttr = portList.get(i);
                // Keeps only the attribute entries for the requested port, adding each path id
                // once.
                if (portAttr.getPort() == port)
                {
                    if (!pathList.contains(portAttr.getPath()))
                    {
                        pathList.add(portAttr.getPath());
                    }
                }
            }
        }
        return pathList;
    }
}
