/*
 * Converts the ASN.1 form of a marine RU into the persistent RU object and its child record sets,
 * and locates the localized log resource file for RU operations. convertAsn1ToRUPO copies the
 * scalar fields, hands each list to a matching static converter, and finally has the RU's
 * end-to-end position computed. Every list converter follows one pattern: a null or empty input
 * yields a new empty HashSet, and otherwise every element is cast, copied field by field into a
 * new PO and added. The eager singleton serves only getLogRes, the one instance method; all
 * converters are static.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.util;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRU;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBandWidth;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBandWidthList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUBondLineList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUChannelAttenuation;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUChannelAttenuationList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUDT;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUDTList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUInternalStatus;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUInternalStatusList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackup;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackupList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlan;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanId;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanIdList;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class TEMarineRUE2EUtil
{
    /**
     * Created when the class loads, so getRUE2EUtilInstance never returns null and needs no
     * locking.
     */
    private static TEMarineRUE2EUtil instance = new TEMarineRUE2EUtil();
    
    /**
     * The private constructor keeps the eagerly built instance the only one.
     */
    private TEMarineRUE2EUtil(){}
    
    public static TEMarineRUE2EUtil getRUE2EUtilInstance()
    {
        return instance;
    }
    
    
    /**
     * Builds a new RU object from the ASN.1 RU. Only remarks is null-checked before conversion;
     * when it is null the PO's remarks is left unset.
     */
    public static TEMarineRUPO convertAsn1ToRUPO(AsnMarineRU asnRU)
    {
        TEMarineRUPO ru = new TEMarineRUPO();
        ru.setRuName(new String(asnRU.ruName));
        ru.setType(asnRU.type.intValue());
        ru.setMacAddr(new String(asnRU.macAddr));
        ru.setPressure(asnRU.pressure.intValue());
        ru.setPrimaryLine(asnRU.primaryLine.intValue());
        ru.setFpName(new String(asnRU.fpName));
        ru.setRuVersion(new String(asnRU.ruVersion));
        if(asnRU.remarks != null)
        {
            ru.setRemarks(new String(asnRU.remarks));
        }
        
        // Each child set comes from a converter that returns an empty set for a missing or empty
        // list, so none of these setters receives null from here.
        ru.setBondLineList(getBondLineSet(asnRU.bondLineList));
        ru.setWavePlanIDList(getWavePlanIdSet(asnRU.wavePlanIdList));
        ru.setWavePlanList(getWavePlanSet(asnRU.wavePlanList));
        ru.setBandWithList(getBandWidthSet(asnRU.bandWithList));
        ru.setBondDTList(getDtSet(asnRU.bondDTList));
        ru.setWSSBackupList(getWSSBackupSet(asnRU.wSSBackupList));
        ru.setChannelAttenuList(getChannelSet(asnRU.channelAttenuList));
        ru.setInternalStatusList(getInternalSet(asnRU.internalStatusList));
        
        
        // Runs last, after every scalar field and child set has been filled in.
        TEMarineRUUtil.calcRUE2EPos(ru);
        
        return ru;
    }

    /**
     * Converts bond lines and maps each end's physical NE ID to an NE ID through the configuration
     * data manager. An ID of 0 is kept as 0 without a lookup; any other value, for example 7, is
     * replaced by whatever getNEID(7) returns. The line ID and control part are copied unchanged.
     */
    public static Set<TEMarineRUBondLinePO> getBondLineSet(AsnMarineRUBondLineList asnBondLineList)
    {
        Set<TEMarineRUBondLinePO> bondLineSet = new HashSet<TEMarineRUBondLinePO>();
        if(null == asnBondLineList || asnBondLineList.isEmpty())
        {
            return bondLineSet;
        }
            
        
        int num = asnBondLineList.size();
        for(int i=0; i<num; i++)
        {
            AsnMarineRUBondLine asnBondLine = (AsnMarineRUBondLine)asnBondLineList.get(i);
            TEMarineRUBondLinePO bondLine = new TEMarineRUBondLinePO();
            //将非0的物理网元ID转换为网元ID
            
            int srcPhyid = asnBondLine.srcLineStr.neID.intValue();
            srcPhyid = (0 == srcPhyid)?srcPhyid:(TEConfigurationDataMgr.getInstance().getNEID(srcPhyid));
            int snkPhyid = asnBondLine.snkLineStr.neID.intValue();
            snkPhyid = (0 == snkPhyid)?snkPhyid:(TEConfigurationDataMgr.getInstance().getNEID(snkPhyid));
            
            bondLine.setSrcNeID(srcPhyid);
            bondLine.setSnkNeID(snkPhyid);
            bondLine.setLineId(asnBondLine.lineId.intValue());
            bondLine.setControlPart(asnBondLine.controlPart.intValue());
            // Entries go into a HashSet, so whether two converted bond lines collapse into one
            // depends on the PO's equals and hashCode.
            bondLineSet.add(bondLine);
        }
        return bondLineSet;
    }

    /**
     * Copies only the trunk and branch values and sets no line ID, unlike the wave plan ID modify
     * handler, which stamps the request's line ID on each entry.
     */
    public static Set<TEMarineRUWavePlanIDPO> getWavePlanIdSet(AsnMarineRUWavePlanIdList asnWavePlanIdList)
    {
        Set<TEMarineRUWavePlanIDPO> wavePlanIdSet = new HashSet<TEMarineRUWavePlanIDPO>();
        if(asnWavePlanIdList == null || asnWavePlanIdList.isEmpty())
        {
            return wavePlanIdSet;
        }
        
        for(int i=0; i<asnWavePlanIdList.size(); i++)
        {
            AsnMarineRUWavePlanId asnWavePlanId = (AsnMarineRUWavePlanId)asnWavePlanIdList.get(i);
            TEMarineRUWavePlanIDPO wavePlanId = new TEMarineRUWavePlanIDPO();
            wavePlanId.setTrunkWPValue(asnWavePlanId.trunkWPValue.intValue());
            wavePlanId.setBranchWPValue(asnWavePlanId.branchWPValue.intValue());
            wavePlanIdSet.add(wavePlanId);
        }
        return wavePlanIdSet;
    }

    /**
     * The name, center frequency and bandwidth are kept as strings, while the channel number and
     * bandwidth parameter are converted to int.
     */
    public static Set<TEMarineRUWavePlanPO> getWavePlanSet(AsnMarineRUWavePlanList asnWavePlanList)
    {
        Set<TEMarineRUWavePlanPO> wavePlanSet = new HashSet<TEMarineRUWavePlanPO>();
        if(asnWavePlanList == null || asnWavePlanList.isEmpty())
        {
            return wavePlanSet;
        }
        
        for(int i=0; i<asnWavePlanList.size(); i++)
        {
            AsnMarineRUWavePlan asnWavePlan = (AsnMarineRUWavePlan)asnWavePlanList.get(i);
            TEMarineRUWavePlanPO wavePlan = new TEMarineRUWavePlanPO();
            wavePlan.setWavePlanName(new String(asnWavePlan.wavePlanName));
            wavePlan.setWaveChannelNum(asnWavePlan.waveChannelNum.intValue());
            wavePlan.setCenterFreq(new String(asnWavePlan.centerFreq));
            wavePlan.setBandWidth(new String(asnWavePlan.bandwidth));
            wavePlan.setBandWidthParm(asnWavePlan.bandWidthParm.intValue());
            wavePlanSet.add(wavePlan);
        }
        return wavePlanSet;
    }
    
    /**
     * Copies the channel number and the add-or-drop value of each entry as ints.
     */
    public static Set<TEMarineRUBandWithPO> getBandWidthSet(AsnMarineRUBandWidthList asnBandWidthList)
    {
        Set<TEMarineRUBandWithPO> bandWidthSet = new HashSet<TEMarineRUBandWithPO>();
        if(asnBandWidthList == null || asnBandWidthList.isEmpty())
        {
            return bandWidthSet;
        }
        for(int i=0; i<asnBandWidthList.size(); i++)
        {
            AsnMarineRUBandWidth asnBandWidth = (AsnMarineRUBandWidth)asnBandWidthList.get(i);
            TEMarineRUBandWithPO bandWidth = new TEMarineRUBandWithPO();
            bandWidth.setWaveChannelNum(asnBandWidth.waveChannelNum.intValue());
            bandWidth.setAddOrDrop(asnBandWidth.addOrDrop.intValue());
            bandWidthSet.add(bandWidth);
        }
        return bandWidthSet;
    }
    
    /**
     * Only currentStatus is copied from each entry; no other field of the ASN.1 element is carried
     * over.
     */
    public static Set<TEMarineRUDTPO> getDtSet(AsnMarineRUDTList asnDtList)
    {
        Set<TEMarineRUDTPO> dTSet = new HashSet<TEMarineRUDTPO>();
        if(asnDtList == null || asnDtList.isEmpty())
        {
            return dTSet;
        }   
        for(int i = 0; i < asnDtList.size(); i++)
        {
            AsnMarineRUDT asnDt = (AsnMarineRUDT)asnDtList.get(i);
            TEMarineRUDTPO dT = new TEMarineRUDTPO();
            dT.setCurrentStatus(asnDt.currentStatus.intValue());
            dTSet.add(dT);
        }
        return dTSet;
    }
    
    /**
     * Has the same shape as getDtSet: each entry contributes only its current status.
     */
    public static Set<TEMarineRUWSSBackupPO> getWSSBackupSet(AsnMarineRUWSSBackupList asnWSSBackupList)
    {
        Set<TEMarineRUWSSBackupPO> wssBackupSet = new HashSet<TEMarineRUWSSBackupPO>();
        if(asnWSSBackupList == null || asnWSSBackupList.isEmpty())
        {
            return wssBackupSet;
        } 
        for(int i = 0; i < asnWSSBackupList.size(); i++)
        {
            AsnMarineRUWSSBackup asnWSSBackup = (AsnMarineRUWSSBackup)asnWSSBackupList.get(i);
            TEMarineRUWSSBackupPO wssBackup = new TEMarineRUWSSBackupPO();
            wssBackup.setCurrentStatus(asnWSSBackup.currentStatus.intValue());
            wssBackupSet.add(wssBackup);
        }
        return wssBackupSet;
    }
    
    /**
     * The output name and attenuation rate stay strings; only the channel number becomes an int.
     */
    public static Set<TEMarineRUChannelAttenuationPO> getChannelSet(AsnMarineRUChannelAttenuationList asnChannelList)
    {
        Set<TEMarineRUChannelAttenuationPO> channelSet = new HashSet<TEMarineRUChannelAttenuationPO>();
        if(asnChannelList == null || asnChannelList.isEmpty())
        {
            return channelSet;
        } 
        for(int i = 0; i < asnChannelList.size(); i++)
        {
            AsnMarineRUChannelAttenuation asnChannel = (AsnMarineRUChannelAttenuation)asnChannelList.get(i);
            TEMarineRUChannelAttenuationPO channel = new TEMarineRUChannelAttenuationPO();
            channel.setOutputName(new String(asnChannel.outputName));
            channel.setWaveChannelNum(asnChannel.waveChannelNum.intValue());
            channel.setAttenRate(new String(asnChannel.attenRate));
            channelSet.add(channel);
        }
        return channelSet;
    }
    
    /**
     * Every field of an internal status entry is copied as a string, including the baseline value,
     * the current value and the unit.
     */
    public static Set<TEMarineRUInternalStatusPO> getInternalSet(AsnMarineRUInternalStatusList asnInternalList)
    {
        Set<TEMarineRUInternalStatusPO> InternalSet = new HashSet<TEMarineRUInternalStatusPO>();
        if(asnInternalList == null || asnInternalList.isEmpty())
        {
            return InternalSet;
        } 
        for(int i = 0; i < asnInternalList.size(); i++)
        {
            AsnMarineRUInternalStatus asnInternal = (AsnMarineRUInternalStatus)asnInternalList.get(i);
            TEMarineRUInternalStatusPO internal = new TEMarineRUInternalStatusPO();
            // The ASN.1 name field is stored as the PO's output name.
            internal.setOutputName(new String(asnInternal.name));
            internal.setBaseLineValue(new String(asnInternal.baseLineValue));
            internal.setCurrentValue(new String(asnInternal.currentValue));
            internal.setUnit(new String(asnInternal.unit));
            InternalSet.add(internal);
        }
        return InternalSet;
    }
    
    /**
     * Builds a relative path from marine, a separator, the resource profile path constant,
     * rumanage, a separator, then rumgr_ followed by the current system language and .ini. With a
     * language of en the file name is rumgr_en.ini. The path is rebuilt and the resource fetched
     * again on every call.
     */
    public TEResourceUtil getLogRes() 
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("rumanage").append(File.separator).append("rumgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The resource is returned as fetched, and callers such as the modify handler call
        // getString on it directly.
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        return res;
    }
}
