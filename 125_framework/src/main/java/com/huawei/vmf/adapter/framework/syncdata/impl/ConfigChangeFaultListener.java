/*
 * Receives configuration-change fault traps, extracts each device's serial number and base time
 * from the trap detail text, and feeds them into the shared SyncNodeInfoMgr node through
 * SerialNumMgr. The work runs in two passes: the first parses all traps into temporary nodes keyed
 * by device ID, the second updates the stored nodes and lets handleDifference react to any gap
 * against the incremental-sync threshold. The constructor must run before unmarshallSerial, since
 * it compiles the pattern from localized resource labels.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ConfigChangeFaultListener implements IFaultListener
{
    private static final Logger logger = LoggerFactory.getLogger(ConfigChangeFaultListener.class);
    
    public ConfigChangeFaultListener()
    {
        String localSerialDescRes = VMFResourceManger.getResString("ALARM_CFG_SERIAL");
        String localBaseTimeDescRes = VMFResourceManger.getResString("ALARM_CFG_BASETIME");
        // Matches "<serial label>=<digits>" followed later by "<base time label>=" and a date-time
        // made of a four-digit year, dash-separated month and day, spaces, and colon-separated
        // hour, minute and second; group 2 covers the whole date-time, while the inner repetition
        // is group 3.
        serialAndBaseTimePattern = Pattern.compile(localSerialDescRes+"=([0-9]+).*"+localBaseTimeDescRes+"=(\\d{4}-\\d{1,2}-\\d{1,2}[ ]+\\d{1,2}(:\\d{1,2}){2})");
    }
    
    private static final List<Integer> ALARMS = new ArrayList<Integer>(1);
    static
    {
        ALARMS.add(1100143);
    }
    
    private Pattern serialAndBaseTimePattern;
    
    @Override
    public void handle(List<AsnForwardFaultRptStrc> cfgTraps)
    {
    logger.debug("config change trap received");
    
    if(CollectionUtils.isEmpty(cfgTraps))
    {
        logger.error("FStruct configFault in Trap is null!!");
        return;
    }

    Map<Integer, DataSyncSNNode> devSyncInfoMap = new HashMap<Integer, DataSyncSNNode>();

    for (AsnForwardFaultRptStrc cfgTrap : cfgTraps)
    {
        String fdn = new String(cfgTrap.strFdn, StandardCharsets.UTF_8);

        NEUniResIDParser parser = new NEUniResIDParser();
        parser.deserialize(fdn);
        int neID = parser.getDevID();

        String configFaultPara = StringUtil.globalString(cfgTrap.strDetail);

        DataSyncSNNode tmpDevSyncInfo = new DataSyncSNNode(neID);

        unmarshallSerial(tmpDevSyncInfo, configFaultPara);

        // A serial above zero is required; otherwise the trap is only logged and dropped.
        if (tmpDevSyncInfo.getCurDevSerialNum() > 0)
        {
            // Keyed by device ID, so when one batch holds several traps for the same device only
            // the last parsed one is applied.
            devSyncInfoMap.put(neID, tmpDevSyncInfo);
        }
        else
        {
            logger.error("illegal config change trap strDetail:{}", configFaultPara);
        }
    }

    Iterator<Map.Entry<Integer, DataSyncSNNode>> it = devSyncInfoMap.entrySet().iterator();

    while (it.hasNext())
    {
        DataSyncSNNode tmpDevSyncInfo = it.next().getValue();

        logger.info("handle configuration change trap:{}", tmpDevSyncInfo);

        // The stored node is looked up by device ID together with the temporary node's platform
        // type.
        DataSyncSNNode devSyncInfo =
                SyncNodeInfoMgr.getInstance().getDataSyncSNNode(tmpDevSyncInfo.getNeID(),
                        tmpDevSyncInfo.getPlatformType());

        SerialNumMgr.updateCurDevSerialNum(devSyncInfo, tmpDevSyncInfo.getCurDevSerialNum(),
                tmpDevSyncInfo.getSerialNumInitTime());

        SerialNumMgr.handleDifference(devSyncInfo, SyncConfigInfoMgr.getInstance().getMaxIncreSyncSNThreshold());
    }

    }
    
    public void unmarshallSerial(DataSyncSNNode devSyncInfo, String detail)
    {
        final int serialGroup = 1;
        final int baseTimeGroup = 2;
        Matcher matched = serialAndBaseTimePattern.matcher(detail);
        // find takes the first match anywhere in the detail; on no match the node is left as it
        // was constructed.
        if (!matched.find())
        {
            logger.warn("can't parse device serial number from detail:{}", detail);
        }
        else
        {
            // Integer.parseInt throws NumberFormatException for digit runs above
            // Integer.MAX_VALUE, which aborts the whole batch.
            devSyncInfo.setCurDevSerialNum(Integer.parseInt(matched.group(serialGroup)));
            
            String date = matched.group(baseTimeGroup);
            Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(date);
            devSyncInfo.setSerialNumInitTime(UTCDateFormater.getUTCDateAndTime(calendar));
        }
    }
}
