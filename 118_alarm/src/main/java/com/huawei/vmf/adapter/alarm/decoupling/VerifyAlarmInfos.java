/*
 * Reconciles alarm and enum definitions from one source against trap and VB-enum definitions
 * decoded from ASN lists, then assigns IDs to the alarms left over. dealWithAlmEnum splits off
 * duplicates, pairs each ALARM-category entry with its MATE_ALARM entry, and gathers events and
 * pairs in ALARM_INFO_MAP. dealWithTrapDefineList and dealWithVBEnumList fill the adapted trap and
 * enum maps and raise largestAlarmID, which getAdaptedAlmEnum needs before it moves matched
 * events, pairs and enums out of the working maps. fillInAlarmID then numbers the unadapted
 * entries still in ALARM_INFO_MAP upward from largestAlarmID, and checkEnumInVB reports VB enum
 * names found nowhere. All working collections are static and shared, and initial() clears every
 * one of them and resets largestAlarmID.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import com.huawei.vmf.adapter.asn.alarm.AsnTrapDefine;
import com.huawei.vmf.adapter.asn.alarm.AsnTrapDefineList;
import com.huawei.vmf.adapter.asn.alarm.AsnTrapVBEnum;
import com.huawei.vmf.adapter.asn.alarm.AsnTrapVBEnumList;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class VerifyAlarmInfos
{
    /**
     * Category codes compared with Integer.equals against getCategory(), so an entry with any
     * other category value takes none of the category branches below.
     */
    public static final Integer ALARM = 1;
    public static final Integer MATE_ALARM = 2;
    public static final Integer EVENT = 3;
    /**
     * Working map in which an event maps to itself and a paired ALARM entry maps to its MATE_ALARM
     * entry; only initial() clears it, and getAdaptedAlarms removes what it moves to
     * DUP_ALM_TO_ADPT.
     */
    private static final Map<AlarmInfo, AlarmInfo> ALARM_INFO_MAP = new HashMap<AlarmInfo, AlarmInfo>();
    private static final Map<AlarmInfo, AlarmInfo> DUP_ALM_TO_ADPT = new HashMap<AlarmInfo, AlarmInfo>();
    private static final Map<EnumInfo, EnumInfo> ADAPTED_ENUMS = new HashMap<EnumInfo, EnumInfo>();
    private static final Map<String, AlarmInfo> ALMOID_TO_ALM = new HashMap<String, AlarmInfo>();
    /**
     * Leftovers from pairing whose mated flag is unset; assortAlarmInfos adds to it but does not
     * clear it.
     */
    private static final Set<AlarmInfo> UNMATED_ALMS = new HashSet<AlarmInfo>();
    private static final Set<AlarmInfo> DUP_ALMS = new HashSet<AlarmInfo>();
    /**
     * Trap definitions from dealWithTrapDefineList, each mapped to itself; getAdaptedAlarms looks
     * them up with a probe carrying only the HW flag and OID.
     */
    private static final Map<TrapDefine, TrapDefine> ADAPTED_ALMS = new HashMap<TrapDefine, TrapDefine>();
    /**
     * First occurrence of each distinct input AlarmInfo; assortAlarmInfos removes events and
     * paired ALARM entries, leaving mate alarms and leftovers.
     */
    private static final Map<AlarmInfo, AlarmInfo> ALM_SET = new HashMap<AlarmInfo, AlarmInfo>();
    private static final Set<EnumInfo> DUP_ENUMS = new HashSet<EnumInfo>();
    /**
     * First occurrence of each distinct input enum; getAdaptedEnumInfos removes those that
     * ADAPTED_ENUMS also holds.
     */
    private static final Map<EnumInfo, EnumInfo> ENUM_MAP = new HashMap<EnumInfo, EnumInfo>();
    private static final Map<EnumInfo, EnumInfo> DUP_ENUM_TO_ADAPT = new HashMap<EnumInfo, EnumInfo>();

    private static volatile VerifyAlarmInfos instance;

    private String ftpPath = "";
    /**
     * Floor for new IDs: dealWithTrapDefineList only raises it, fillInAlarmID starts one above it,
     * and initial() restores this starting value.
     */
    private long largestAlarmID = 5100000L;

    private VerifyAlarmInfos()
    {
    }

    public String getFTPPath()
    {
        return ftpPath;
    }

    /**
     * Class-level synchronization makes the null check and creation atomic, so concurrent first
     * calls share one instance.
     */
    public static synchronized VerifyAlarmInfos getInstance()
    {

        if (instance == null)
        {
            instance = new VerifyAlarmInfos();
        }

        return instance;
    }

    public void setFTPPath(String ftpPath)
    {
        this.ftpPath = ftpPath;
    }

    /**
     * assortAlarmInfos walks ALM_SET, so findDuplicatedAlarmInfos must fill it first; the enum
     * pass does not depend on either.
     */
    public void dealWithAlmEnum(List<AlarmInfo> alarmInfos, List<EnumInfo> enuminfos)
    {
        findDuplicatedAlarmInfos(alarmInfos);
        assortAlarmInfos();
        findDuplicatedEnumInfos(enuminfos);
    }

    /**
     * For inputs A, A2 and A3 that are all equal, ALM_SET keeps A and DUP_ALMS holds a single
     * entry, since a set keeps only one of equal elements.
     */
    private void findDuplicatedAlarmInfos(List<AlarmInfo> alarmInfos)
    {
        ALM_SET.clear();
        DUP_ALMS.clear();

        for (AlarmInfo alarmInfo : alarmInfos)
        {
            if (ALM_SET.containsKey(alarmInfo))
            {
                DUP_ALMS.add(alarmInfo);
            }
            else
            {
                ALM_SET.put(alarmInfo, alarmInfo);
            }
        }
    }

    public void getAdaptedAlmEnum()
    {
        getAdaptedAlarms();
        getAdaptedEnumInfos();
    }

    /**
     * Events move straight into ALARM_INFO_MAP; an ALARM entry whose mate OID finds a MATE_ALARM
     * entry is flagged mated with it and moves in as key with the mate as value.
     */
    private void assortAlarmInfos()
    {
        Iterator<Map.Entry<AlarmInfo, AlarmInfo>> it = ALM_SET.entrySet().iterator();
        // Reused probe, only passed to get and never stored, so changing it between iterations
        // leaves the map intact.
        AlarmInfo mateAlarmCopy = new AlarmInfo();
        AlarmInfo mateAlarm;
        AlarmInfo alarmInfo;

        while (it.hasNext())
        {
            Entry<AlarmInfo, AlarmInfo> entry = it.next();
            alarmInfo = entry.getValue();

            if (EVENT.equals(alarmInfo.getCategory()))
            {
                ALARM_INFO_MAP.put(alarmInfo, alarmInfo);
                // Removing through the iterator avoids the ConcurrentModificationException a
                // direct ALM_SET.remove would cause mid-loop.
                it.remove();
            }

            if (ALARM.equals(alarmInfo.getCategory()))
            {
                mateAlarmCopy.setIsHWEquipment(alarmInfo.getIsHWEquipment());
                mateAlarmCopy.setAlarmOID(alarmInfo.getMateOID());
                mateAlarm = ALM_SET.get(mateAlarmCopy);

                // A mate found under another category is not paired, so the ALARM entry stays
                // behind and is collected as unmated.
                if (null != mateAlarm && MATE_ALARM.equals(mateAlarm.getCategory()))
                {
                    // The mate stays in ALM_SET, but this flag keeps the second pass from listing
                    // it as unmated.
                    mateAlarm.setMated(true);
                    alarmInfo.setMated(true);
                    ALARM_INFO_MAP.put(alarmInfo, ALM_SET.get(mateAlarm));

                    it.remove();
                }

            }

        }

        // Entries reaching this loop are mate alarms, unpaired ALARM entries and other categories;
        // only mates flagged above are skipped.
        for (Entry<AlarmInfo, AlarmInfo> entry : ALM_SET.entrySet())
        {
            alarmInfo = entry.getValue();

            if (!alarmInfo.isMated())
            {
                UNMATED_ALMS.add(alarmInfo);
            }

        }
    }

    /**
     * Rebuilds ADAPTED_ALMS from the ASN list; a later element equal to an earlier one replaces
     * it.
     */
    public void dealWithTrapDefineList(AsnTrapDefineList asnTrapDefineList)
    {
        ADAPTED_ALMS.clear();

        for (Object objtrapDefine : asnTrapDefineList)
        {
            AsnTrapDefine asntrapDefine = (AsnTrapDefine) objtrapDefine;
            String alarmOID = null;
            long groupID;
            long alarmID;
            String alarmName = null;
            int alarmCategory;

            // Only the numeric value 1 counts as true.
            boolean isHWTrap = (asntrapDefine.bIsHWTrap.value == 1);
            alarmOID = new String(asntrapDefine.strOID, StandardCharsets.UTF_8);
            groupID = asntrapDefine.iGroupID.longValue();
            alarmID = asntrapDefine.iTrapID.longValue();
            alarmName = String.valueOf(asntrapDefine.strTrapName);
            alarmCategory = asntrapDefine.iTrapType.value;

            // Tracks the highest trap ID of this group only. Starting from 5100000, IDs 5100004
            // and 5100002 in this group leave it at 5100004, while a larger ID in another group
            // has no effect.
            if (groupID == 268382986L && alarmID > largestAlarmID)
            {
                largestAlarmID = alarmID;
            }

            TrapDefine trapDefine = new TrapDefine();
            trapDefine.setHWTrap(isHWTrap);
            trapDefine.setTrapID(alarmID);
            trapDefine.setAlarmOID(alarmOID);
            trapDefine.setAlarmGroupID(groupID);
            trapDefine.setTrapName(alarmName);
            trapDefine.setTrapType(alarmCategory);
            ADAPTED_ALMS.put(trapDefine, trapDefine);
        }
    }

    public void dealWithVBEnumList(AsnTrapVBEnumList asnTrapVBEnumList)
    {
        ADAPTED_ENUMS.clear();

        for (Object objTrapVBEnum : asnTrapVBEnumList)
        {
            AsnTrapVBEnum asnTrapVBEnum = (AsnTrapVBEnum) objTrapVBEnum;
            String enumName = null;
            boolean isHWTrap = (asnTrapVBEnum.bIsHWTrap.value == 1);
            enumName = new String(asnTrapVBEnum.strEnumName, StandardCharsets.UTF_8);
            EnumInfo enumInfo = new EnumInfo(isHWTrap, enumName);
            ADAPTED_ENUMS.put(enumInfo, enumInfo);
        }
    }

    /**
     * A trap with the same HW flag and OID marks the entry load-ensured; IDs and the adapted flag
     * are copied only when the trap type equals the entry's category. Matched events, and ALARM
     * pairs with at least one matched side, move to DUP_ALM_TO_ADPT.
     */
    private void getAdaptedAlarms()
    {
        DUP_ALM_TO_ADPT.clear();
        Iterator<Entry<AlarmInfo, AlarmInfo>> it = ALARM_INFO_MAP.entrySet().iterator();
        TrapDefine trapDefine = new TrapDefine();
        AlarmInfo alarmInfo = null;

        AlarmInfo mateAlarmInfo = null;
        TrapDefine adaptedAlarm = null;
        TrapDefine adaptedMateAlarm = null;
        while (it.hasNext())
        {
            Entry<AlarmInfo, AlarmInfo> entry = it.next();
            alarmInfo = entry.getKey();

            if (EVENT.equals(alarmInfo.getCategory()))
            {
                trapDefine.setHWTrap(alarmInfo.getIsHWEquipment());
                trapDefine.setAlarmOID(alarmInfo.getAlarmOID());

                adaptedAlarm = ADAPTED_ALMS.get(trapDefine);

                if (null != adaptedAlarm)
                {
                    alarmInfo.setUserEnsureLoad(true);

                    // A same-OID trap of another type still counts as found: the entry is flagged
                    // and moved, but keeps its own IDs and stays unadapted.
                    if (adaptedAlarm.getTrapType() == alarmInfo.getCategory())
                    {
                        // An adapted event has no mate or related alarm, so both are zeroed and
                        // its reason ID equals its trap ID.
                        alarmInfo.setRelativeAlmID(0L);
                        alarmInfo.setAlarmID(adaptedAlarm.getTrapID());
                        alarmInfo.setReasonID(adaptedAlarm.getTrapID());
                        alarmInfo.setMateID(0L);
                        alarmInfo.setGroupID(adaptedAlarm.getAlarmGroupID());
                        alarmInfo.setAdapted(true);
                    }

                    DUP_ALM_TO_ADPT.put(alarmInfo, alarmInfo);
                    it.remove();
                }
            }

            if (ALARM.equals(alarmInfo.getCategory()))
            {
                trapDefine.setAlarmOID(alarmInfo.getAlarmOID());
                trapDefine.setHWTrap(alarmInfo.getIsHWEquipment());
                adaptedAlarm = ADAPTED_ALMS.get(trapDefine);

                if (adaptedAlarm != null)
                {
                    alarmInfo.setUserEnsureLoad(true);

                    if (adaptedAlarm.getTrapType() == alarmInfo.getCategory())
                    {
                        alarmInfo.setAlarmID(adaptedAlarm.getTrapID());
                        alarmInfo.setGroupID(adaptedAlarm.getAlarmGroupID());
                        alarmInfo.setReasonID(adaptedAlarm.getTrapID());
                        alarmInfo.setAdapted(true);
                    }
                }

                // The mate is checked on its own, so a pair can end with one, both or neither side
                // adapted.
                mateAlarmInfo = entry.getValue();
                trapDefine.setAlarmOID(mateAlarmInfo.getAlarmOID());
                trapDefine.setHWTrap(mateAlarmInfo.getIsHWEquipment());
                adaptedMateAlarm = ADAPTED_ALMS.get(trapDefine);

                if (adaptedMateAlarm != null)
                {
                    mateAlarmInfo.setUserEnsureLoad(true);

                    if (adaptedMateAlarm.getTrapType() == mateAlarmInfo.getCategory())
                    {
                        mateAlarmInfo.setAlarmID(adaptedMateAlarm.getTrapID());
                        mateAlarmInfo.setGroupID(adaptedMateAlarm.getAlarmGroupID());
                        mateAlarmInfo.setReasonID(adaptedMateAlarm.getTrapID());
                        mateAlarmInfo.setAdapted(true);
                    }
                }

                // Pairs with no match on either side stay in ALARM_INFO_MAP for fillInAlarmID.
                if (adaptedAlarm == null && adaptedMateAlarm == null)
                {
                    continue;
                }

                DUP_ALM_TO_ADPT.put(alarmInfo, mateAlarmInfo);
                it.remove();
            }
        }
    }

    /**
     * What stays in ENUM_MAP afterwards has no counterpart in ADAPTED_ENUMS.
     */
    private void getAdaptedEnumInfos()
    {
        DUP_ENUM_TO_ADAPT.clear();
        Iterator<Entry<EnumInfo, EnumInfo>> it = ENUM_MAP.entrySet().iterator();
        while (it.hasNext())
        {
            Entry<EnumInfo, EnumInfo> entry = it.next();
            EnumInfo enumInfo = entry.getKey();
            if (ADAPTED_ENUMS.containsKey(enumInfo))
            {
                DUP_ENUM_TO_ADAPT.put(enumInfo, enumInfo);

                it.remove();
            }
        }
    }

    /**
     * Same split as findDuplicatedAlarmInfos: the first of equal enums goes to ENUM_MAP, later
     * ones to DUP_ENUMS.
     */
    private void findDuplicatedEnumInfos(List<EnumInfo> enumInfos)
    {
        ENUM_MAP.clear();
        DUP_ENUMS.clear();

        for (EnumInfo enumInfo : enumInfos)
        {
            if (ENUM_MAP.containsKey(enumInfo))
            {
                DUP_ENUMS.add(enumInfo);
            }
            else
            {
                ENUM_MAP.put(enumInfo, enumInfo);
            }
        }
    }

    /**
     * The FTP path is kept across this reset.
     */
    public void initial()
    {
        ALARM_INFO_MAP.clear();
        ADAPTED_ALMS.clear();
        ADAPTED_ENUMS.clear();

        DUP_ALMS.clear();
        ALM_SET.clear();
        DUP_ENUMS.clear();
        ENUM_MAP.clear();

        ALMOID_TO_ALM.clear();
        UNMATED_ALMS.clear();
        DUP_ALM_TO_ADPT.clear();
        DUP_ENUM_TO_ADAPT.clear();

        largestAlarmID = 5100000L;
    }

    /**
     * The getters return the live static collections, so a caller's changes are seen by later
     * steps here.
     */
    public Map<AlarmInfo, AlarmInfo> getAlarmInfosMap()
    {
        return ALARM_INFO_MAP;
    }

    public Map<EnumInfo, EnumInfo> getDuplicatedEnumToAdapt()
    {
        return DUP_ENUM_TO_ADAPT;
    }

    public Map<AlarmInfo, AlarmInfo> getDuplicatedAlarmToAdapt()
    {
        return DUP_ALM_TO_ADPT;
    }

    public Map<EnumInfo, EnumInfo> getEnumInfosMap()
    {
        return ENUM_MAP;
    }

    public Set<AlarmInfo> getUnmatedAlarmInfos()
    {
        return UNMATED_ALMS;
    }

    public Set<EnumInfo> getDuplicatedEnumInfos()
    {
        return DUP_ENUMS;
    }

    public Set<AlarmInfo> getDuplicatedAlarmInfos()
    {
        return DUP_ALMS;
    }

    /**
     * Numbers the entries left in ALARM_INFO_MAP in its iteration order. With largestAlarmID
     * 5100000 and an unadapted pair, the ALARM side gets 5100001 and the mate 5100002, each side's
     * mate and related IDs name the other, and the next free ID is 5100003.
     */
    public void fillInAlarmID()
    {
        long alarmID = largestAlarmID + 1L;
        Iterator<Entry<AlarmInfo, AlarmInfo>> it = ALARM_INFO_MAP.entrySet().iterator();

        while (it.hasNext())
        {
            Entry<AlarmInfo, AlarmInfo> entry = it.next();
            AlarmInfo alarmInfo = entry.getKey();
            AlarmInfo mateAlarmInfo = entry.getValue();

            // An adapted event keeps its trap ID; any other event takes the next ID as alarm and
            // reason ID, with mate and related IDs set to 0.
            if (EVENT.equals(alarmInfo.getCategory()))
            {
                if (alarmInfo.isAdapted())
                {
                    continue;
                }

                alarmInfo.setAlarmID(alarmID);
                alarmInfo.setMateID(0L);
                alarmInfo.setRelativeAlmID(0L);
                alarmInfo.setReasonID(alarmID);

                alarmID++;
            }

            if (ALARM.equals(alarmInfo.getCategory()))
            {
                // Both sides adapted: no ID is spent, they are only linked to each other.
                if (alarmInfo.isAdapted() && mateAlarmInfo.isAdapted())
                {
                    alarmInfo.setMateID(mateAlarmInfo.getAlarmID());
                    mateAlarmInfo.setMateID(alarmInfo.getAlarmID());
                    alarmInfo.setRelativeAlmID(mateAlarmInfo.getAlarmID());
                    mateAlarmInfo.setRelativeAlmID(alarmInfo.getAlarmID());
                }
                else if (alarmInfo.isAdapted())
                {
                    // Only the ALARM side adapted: the mate takes one new ID and both sides are
                    // cross-linked.
                    mateAlarmInfo.setAlarmID(alarmID);
                    mateAlarmInfo.setRelativeAlmID(alarmInfo.getAlarmID());
                    mateAlarmInfo.setReasonID(alarmID);
                    mateAlarmInfo.setMateID(alarmInfo.getAlarmID());
                    alarmInfo.setMateID(alarmID);
                    alarmInfo.setRelativeAlmID(alarmID);

                    alarmID++;

                }
                else if (mateAlarmInfo.isAdapted())
                {

                    // Only the mate adapted: the mirror case, where the ALARM side takes the new
                    // ID.
                    alarmInfo.setAlarmID(alarmID);
                    alarmInfo.setRelativeAlmID(mateAlarmInfo.getAlarmID());
                    alarmInfo.setReasonID(alarmID);
                    alarmInfo.setMateID(mateAlarmInfo.getAlarmID());
                    mateAlarmInfo.setMateID(alarmID);
                    mateAlarmInfo.setRelativeAlmID(alarmID);

                    alarmID++;

                }
                else
                {
                    // Neither adapted: two consecutive IDs, so alarmID + 1 and alarmID - 1 name
                    // the partner.
                    alarmInfo.setAlarmID(alarmID);
                    alarmInfo.setReasonID(alarmID);
                    alarmInfo.setRelativeAlmID(alarmID + 1L);
                    alarmInfo.setMateID(alarmID + 1L);
                    alarmID++;

                    mateAlarmInfo.setAlarmID(alarmID);
                    mateAlarmInfo.setReasonID(alarmID);
                    mateAlarmInfo.setMateID(alarmID - 1L);
                    mateAlarmInfo.setRelativeAlmID(alarmID - 1L);

                    alarmID++;
                }
            }
        }
    }

    /**
     * Checks each key of ALARM_INFO_MAP, and the mate too for ALARM pairs; every value in the
     * result is null, so only its keys carry data.
     */
    public Map<AlarmAndEnum, AlarmAndEnum> checkEnumInVB()
    {
        Map<AlarmAndEnum, AlarmAndEnum> alarmAndEnums = new HashMap<AlarmAndEnum, AlarmAndEnum>();
        Iterator<Entry<AlarmInfo, AlarmInfo>> it = ALARM_INFO_MAP.entrySet().iterator();

        while (it.hasNext())
        {
            Entry<AlarmInfo, AlarmInfo> entry = it.next();
            AlarmInfo alarmInfo = entry.getKey();
            checkEnum(alarmInfo, alarmAndEnums);

            if (ALARM.equals(alarmInfo.getCategory()))
            {
                checkEnum(entry.getValue(), alarmAndEnums);
            }
        }

        return alarmAndEnums;
    }

    /**
     * VBs with a null or empty enum name are skipped; other names are checked under this alarm's
     * HW flag against ADAPTED_ENUMS and the enum list of AlarmInfoParser.
     */
    private void checkEnum(AlarmInfo alarmInfo, Map<AlarmAndEnum, AlarmAndEnum> alarmAndEnums)
    {
        List<VBInfo> vbInfos = alarmInfo.getVBInfos();
        EnumInfo enumInfo = new EnumInfo();
        for (VBInfo vbInfo : vbInfos)
        {
            String enumName = vbInfo.getEnumInfo();

            if ((enumName == null) || enumName.isEmpty())
            {
                continue;
            }

            enumInfo.setHWEquip(alarmInfo.getIsHWEquipment());
            enumInfo.setEnumName(enumName);

            if (!(ADAPTED_ENUMS.containsKey(enumInfo)) && !(AlarmInfoParser.getInstance().getEnumInfos().contains(enumInfo)))
            {
                // A fresh EnumInfo is stored because the probe changes on each pass; equal alarm
                // and enum pairs collapse into one key.
                alarmAndEnums.put(new AlarmAndEnum(alarmInfo, new EnumInfo(alarmInfo.getIsHWEquipment(), enumName)),
                    null);
            }

        }
    }

    public long getLargestAlarmID()
    {
        return largestAlarmID;
    }
}
