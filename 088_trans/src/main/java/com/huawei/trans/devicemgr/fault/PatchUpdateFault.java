/*
 * Handles one kind of device fault report, the one whose alarm ID the constructor registers, and
 * records the device's patch version from the report's parameter text. handle first runs check,
 * which accepts a report only when its parameter bytes are present and non-empty.
 * handlePatchUpdateFault then looks the device up in the device cache by the report's host IP. It
 * pulls a version and a status out of the parameter string, stores a trimmed patch version on the
 * cached device record and merges it through a DAO. It ends by passing the device name, and the
 * product version joined with the patch version, to the compatible PnP service.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.panel.service.ICompatiblePnpService;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PatchUpdateFault extends AbstractDeviceFault
{
    
    /**
     * Rejects a null report and one whose parameter array is null or empty; the host IP is not
     * checked here.
     */
    @Override
    protected boolean check(AsnForwardFaultRptStrc cfgTrap)
    {
        if (null == cfgTrap)
        {
            logger.info("patchUpdateFault jdoe  is null!!");
            return false;
        }
        
        if (null != cfgTrap.strPara && 0 != cfgTrap.strPara.length)
        {
            return true;
        }
        
        logger.info("patchUpdateFault jdoe   Trap is invalid!");
        return false;
    }
    
    private static final Logger logger = LoggerFactory.getLogger(PatchUpdateFault.class);
    
    /**
     * Alarm IDs this handler answers for, filled once in the constructor and returned as the same
     * list instance by concernAlarmIDs.
     */
    private final List<Integer> alarms = new ArrayList<Integer>();
    
    public PatchUpdateFault()
    {
        alarms.add(Integer.valueOf(2600439));
    }
    
    public List<Integer> concernAlarmIDs()
    {
        return alarms;
    }
    
    public void handle(AsnForwardFaultRptStrc fault)
    {
        if (!check(fault))
        {
            return;
        }
        
        handlePatchUpdateFault(fault);
        
    }
    
    private void handlePatchUpdateFault(AsnForwardFaultRptStrc cfgTrap)
    {
        logger.info("Receive a Fault trap:" + cfgTrap);
        String deviceIp = StringUtil.globalString(cfgTrap.strHostIP);
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(deviceIp);
        // A device absent from the cache ends the handling here, so neither the database nor the
        // PnP service is touched.
        if (null == devSysInfo)
        {
            logger.error("query devSysinfo failed, deviceIP=" + deviceIp);
            return;
        }
        
        logger.info("Receive the device upgrade Fault trap:" + cfgTrap);
        
        Context context = new Context();
        try
        {
            String trapPara = StringUtil.globalString(cfgTrap.strPara);
            String newDeviceVersion = null;
            String trapStatus = null;
            int index = 0;
            // Each match is an '=' followed by a run of word characters and dots, so a value stops
            // at the first other character, such as a hyphen or comma.
            Pattern pattern = Pattern.compile("=([\\w\\.]+)(\\s)*");
            Matcher matcher = pattern.matcher(trapPara);
            // The version is the third "=value" entry and the status the fifth
            if (matcher.find())
            {
                index = matcher.start();
            }
            // find(int) resets the matcher and searches from that offset, so starting one past the
            // previous match start lands on the next match; once a find fails, index stays put and
            // every later find fails as well.
            if (matcher.find(index + 1))
            {
                index = matcher.start();
            }
            if (matcher.find(index + 1))
            {
                newDeviceVersion = matcher.group(1);
                index = matcher.start();
            }
            if (matcher.find(index + 1))
            {
                index = matcher.start();
            }
            if (matcher.find(index + 1))
            {
                trapStatus = matcher.group(1);
            }
            logger.info("PatchUpdateFault trapPara : " + trapPara + " DevProductVersion : "
                    + newDeviceVersion);
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            
            // Example: a version value V100R001SPH5 with status patchActive has no "HP", so the
            // search falls back to "SPH" at offset 8 and the patch version becomes SPH5; any other
            // status, or fewer than five values, clears it to an empty string.
            if (null != newDeviceVersion
                    && null != trapStatus
                    && (trapStatus.equals("patchRunning") || trapStatus.equals("patchActive")
                            || trapStatus.equals("1") || trapStatus.equals("2")))
            {

                int indexofPatch = newDeviceVersion.indexOf("HP");
                if (indexofPatch == -1) {
                    indexofPatch = newDeviceVersion.indexOf("SPH");
                }
                newDeviceVersion = indexofPatch == -1 ? "" : newDeviceVersion.substring(indexofPatch, newDeviceVersion.length());
                
            }
            else
            {
                newDeviceVersion = "";
            }
            devSysInfo.setDevPatchVersion(newDeviceVersion);
            // The change record names only devPatchVersion, and the DAO was obtained from the same
            // context, so the record has to be added before merge is called.
            context.addChangeRecord(DevSysInfo.class).addModify(devSysInfo,
                    new PropertyChangeItem("devPatchVersion"));
            dao.merge(DevSysInfo.class, false);
            
            
        }
        catch (VMFException e)
        {
            logger.error("handle deviceUpgrade fault error: ", e);
        }

        // Runs after the try block, so the PnP service is called even when the merge threw; the
        // version it receives carries whatever patch version the cached record holds at that
        // point.
        ICompatiblePnpService compatiblePnpService = (ICompatiblePnpService) TEServiceManager.getInstance().getService(ICompatiblePnpService.class);
        compatiblePnpService.hanldCompatiblePnp(deviceIp, devSysInfo.getDevProductName(), devSysInfo.getDevProductVersion() + devSysInfo.getDevPatchVersion(), true);
    }
    
}
