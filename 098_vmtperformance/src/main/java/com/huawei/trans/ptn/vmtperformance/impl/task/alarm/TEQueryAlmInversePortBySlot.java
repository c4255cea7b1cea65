/*
 * Reads an NE's alarm inverse port entries over NETCONF and keeps those on a given slot.
 * getPortPosition picks the NE's fm.xsd schema, queries every inversePort record, and passes the
 * result to filterRtnData. filterRtnData uses getPortInfoFromPosition to read the slot number out
 * of each port position string. QAsnSetAlmInverseTask also uses getPortInfoFromPosition to get the
 * port number.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.alarm;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 获取槽位下端口的告警恢复屏蔽状态
 *
 */
public class TEQueryAlmInversePortBySlot
{
    private static final String XSD_FILE = File.separator + "schema" + File.separator
            + "fm.xsd";

    /**
     * The schema path is this directory, then deviceType, then hostVersion, then XSD_FILE, i.e.
     * ending in schema/fm.xsd.
     */
    private static final String XSD_FILE_LOCATION = PnpConstants.PNP_DIR;

    private static final Logger logger = LoggerFactory.getLogger(TEQueryAlmInversePortBySlot.class);

    private static final String XPATH_STR = "/fm/inversePorts/inversePort";

    /**
     * 根据网元ID，槽位ID，获取槽位下面的端口信息
     * @param neID     [IN]网元ID
     * @param slotid 槽位ID
     * @return List(Map(key(attrName),value(attrValue))) 返回单板槽位对应的端口告警屏蔽信息
     */
    public static List<Map<String, String>> getPortPosition(int neID,int slotid)
    {
        // 获取网元信息
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String finalFileLocation = null;
        String fileLocation = XSD_FILE_LOCATION + File.separator
                + neObj.getDeviceType() + File.separator + neObj.getHostVersion()
                + XSD_FILE;
        String defaultFileLocation = XSD_FILE_LOCATION + File.separator
                + neObj.getDeviceType() + File.separator
                + "5.111.01.80" + XSD_FILE;
        // If no schema exists for the NE's host version, a fixed default version directory of the
        // same device type is used instead.
        File xsdfile = new File(TEFileUtil.getPath(fileLocation));
        if (xsdfile.exists())
        {
            finalFileLocation = fileLocation;
        }
        else
        {
            finalFileLocation = defaultFileLocation;
        }

        // 创建基本方法帮助类对象
        TEQueryDevBasicInfoForNetconfBean netconfQueryHelper =
                new TEQueryDevBasicInfoForNetconfBean("", neID);
        List<Map<String, String>> attrsMap = new ArrayList<>();
        try
        {
            // On a query exception the error is logged and the empty list created above is kept,
            // so the caller sees no ports rather than an exception.
            attrsMap = netconfQueryHelper.queryAttrisBySchemaXpathMultiPackages(finalFileLocation,
                    XPATH_STR);
        }catch (QatOperException e1){
            logger.error(XPATH_STR + " get inversePort Error!");
        }
        catch (VMFException e2)
        {
            logger.error(XPATH_STR + " get inversePort Error!");
        }

        // A null result from the query is also turned into an empty list.
        if (attrsMap != null)
        {
            return filterRtnData(attrsMap, slotid);
        }

        return new ArrayList<>();
    }

    private static List<Map<String, String>> filterRtnData(List<Map<String, String>> attrsMap,int slotid) {
        // Keeps only entries whose parsed slot ID equals slotid, copying just portPosition and
        // state; entries whose position cannot be parsed have no slotID and are dropped.
        List<Map<String, String>> filterAttrsMap = new ArrayList<>(attrsMap.size());

        Iterator<Map<String, String>> attrsIterator = attrsMap.iterator();
        while (attrsIterator.hasNext())
        {
            Map<String, String> attr = attrsIterator.next();

            String portPosition = attr.get("portPosition");
            Integer portSlotID = getPortInfoFromPosition(portPosition).get("slotID");
            if (portSlotID == null || portSlotID != slotid)
            {
                continue;
            }

            Map<String, String> specificAttr = new HashMap<>();
            specificAttr.put("portPosition",portPosition);
            specificAttr.put("state",attr.get("state"));

            filterAttrsMap.add(specificAttr);
        }

        return filterAttrsMap;
    }

    /**
     * 查询端口位置的槽位ID,子卡ID，端口ID
     * @param portPosition     [IN]端口位置
     * @return Map 包含槽位ID,子卡ID，端口ID的MAP
     */
    public static Map<String,Integer> getPortInfoFromPosition(String portPosition){
        Map<String,Integer> portInfoMap = new HashMap<>();

        // A position must have exactly four slash-separated parts with the last three numeric, and
        // the first part is not checked. E.g. x/3/0/12 gives slotID 3, subSlotID 0 and portID 12,
        // while 3/0/12 gives an empty map, so callers' get returns null.
        String[] portInfo = portPosition.split("\\/");
        if(4!=portInfo.length||!StringUtil.isNumeric(portInfo[1])||!StringUtil.isNumeric(portInfo[2])||!StringUtil.isNumeric(portInfo[3]))
        {
            logger.error("invalid portPosition. portPosition = {}. ", portPosition);

            return portInfoMap;
        }

        portInfoMap.put("slotID",Integer.valueOf(portInfo[1]));
        portInfoMap.put("subSlotID",Integer.valueOf(portInfo[2]));
        portInfoMap.put("portID",Integer.valueOf(portInfo[3]));

        return portInfoMap;
    }
}
