package com.huawei.nglct.nelist.model;

import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.model.alarm.AlarmDescription;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmInverse;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.alarm.TEAlarmUneqTh;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nelist.model.alarm.TEAlmObjInfo;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEServiceAlarm;
import com.huawei.nglct.nelist.model.alarm.TEServiceAlarmFBInfo;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * General management definition of alarm effect
 * 
 */
public class TEAlarmDataMgrImpl
        extends AbstractSDMgrImpl
{
    
    /*Map saving port number*/
    private HashMap<Integer, List<Integer>> portNOMap = new HashMap<Integer, List<Integer>>();
    
    /*Map saving AIS threshold relation*/
    private HashMap<Integer, List<TEAlarmAISTh>> alarmAIDThMap = new HashMap<Integer, List<TEAlarmAISTh>>();
    
    /*Map saving UNEQ threshold relation*/
    private HashMap<Integer, List<TEAlarmUneqTh>> alarmUNEQThMap = new HashMap<Integer, List<TEAlarmUneqTh>>();
    
    /*Map saving inverse relation*/
    private HashMap<Integer,List<TEAlarmInverse>> alarmInverseMap = new HashMap<Integer,List<TEAlarmInverse>>();
    
    /*Map saving error threshold relation*/
    private HashMap<Integer, List<TEPortBitErrorTh>> alarmBITThMap = new HashMap<Integer, List<TEPortBitErrorTh>>();
    
    /*Map saving error threshold type relation*/
    private HashMap<Integer, List<Integer>> thtypeMap = new HashMap<Integer, List<Integer>>();
    
    /*Map saving protocol alarm relation*/
    private HashMap<Integer, List<TEAlmFBObj>> alarmFBMap = new HashMap<Integer, List<TEAlmFBObj>>();
    
    /*Map saving protocol alarm relation*/
    private HashMap alarmCptypeFBMap = new HashMap();
    
    /*Map saving the insertion point of protocol alarm */
    private HashMap<Integer, List<TEAlmFBObj>> alarmInsertFBMap = new HashMap<Integer, List<TEAlmFBObj>>();
    
    /*Map saving insertion point relations*/
    private HashMap alarmInsertMap = new HashMap();
    
    /*Map saving the insertion point of which protocol the alarm object belongs to*/
    private HashMap almAttrToFBMap = new HashMap();
    
    /*Map saving the mapping relation between alarm properties and alarm objects */
    private Map<AlmObjKeyType, Set<TEAlmObjInfo>> almAttrToObjMap = new HashMap<AlmObjKeyType, Set<TEAlmObjInfo>>();
    
    /**
     * Alarm key value (board type, port, path) saved
     */
    private Map<Integer, Set<AlmObjKeyType>> almObjKeyMap = new ConcurrentHashMap<Integer, Set<AlmObjKeyType>>();
    /**
     * List saving service alarms
     */
    private static List<TEServiceAlarm> serviceAlarmList = new ArrayList<TEServiceAlarm>();

    private static final int P_BOARD_OTU2 = 89;
    private static final int P_BOARD_ODU2 = 93;

    /**
     * These sets are filled once in the static block and only read afterwards. sdhDomainObjType
     * drives isNeedFiterbyObjectType, and otnDomainEventID drives isNeedFiterbyEventID.
     */
    private static Set<Integer> sdhDomainObjType = new HashSet<Integer>();
    private static Set<Integer> otnDomainEventID = new HashSet<Integer>();

    //group sdh alarm
    private static final int SDH_PATH_OBJ = 96;
    private static final int NEW_LASER_OBJ = 84;
    private static final int SDH_OPTPORT_OBJ = 144;
    private static final int SDH_AU3PATH_OBJ = 145;
    private static final int SDH_VC12PATH_OBJ = 146;
    private static final int SDH_VC3PATH_OBJ = 147;

    //group otn alarm
    private static final int R_LOC = 3;
    private static final int R_LOF = 8;
    private static final int CRC_EXC = 0xE0;
    private static final int RS_CROSSTR = 10;
    private static final int B1_EXC = 12;
    private static final int MS_AIS = 33;
    private static final int J0_MM = 87;
    private static final int B1_SD = 175;
    private static final int LINK_ERR = 261;
    private static final int RMON_ALM_INBADOCTS_OVER = 299;

    private static final int PRBS_LSS = 12643;
    private static final int REMOTE_FAULT = 12544;
    private static final int LOCAL_FAULT = 12545;
    private static final int L_SYNC = 12956;

    private static final int ETH_HI_BER = 13622;
    private static final int ETH_BIP8_SD = 13623;

    private static final int REM_SF = 63604;
    private static final int REM_SD = 63605;


    private static final int TU_LOP_VC12 = 63602;
    private static final int TU_AIS_VC12 = 63600;
    private static final int LP_UNEQ_VC12 = 63598;
    private static final int LOOP_ALM = 240;
    private static final int TU_AIS_VC3 = 63601;
    private static final int TU_LOP_VC3 = 63603;
    private static final int LP_UNEQ_VC3 = 63599;

    private static final int FC_AIS = 13967;

    //cpri & obsai alarm
    private static final int OBSAI_LOS = 13893;
    private static final int SERV_SELFADAPT_INDI = 13910;
    private static final int UPDN_LATEN_DIFF = 13758;
    private static final int CPRI_LOS = 13756;
    private static final int CPRI_LOF = 13757;

    /**
     * The numeric alarm IDs in otnDomainEventID must match the event IDs passed to
     * isNeedFiterbyEventID. Removing one from the set moves that event from domain 3 ports to the
     * other domains.
     */
    private static final int ALM_DATA_TLOS = 442;  //sw tx los 442
    private static final int ALM_DATA_RLOS = 441; //sw Rx Los 441
    static
    {
        sdhDomainObjType.add(NEW_LASER_OBJ);
        sdhDomainObjType.add(SDH_PATH_OBJ);
        sdhDomainObjType.add(SDH_OPTPORT_OBJ);
        sdhDomainObjType.add(SDH_AU3PATH_OBJ);
        sdhDomainObjType.add(SDH_VC12PATH_OBJ);
        sdhDomainObjType.add(SDH_VC3PATH_OBJ);
        
        otnDomainEventID.add(R_LOC);
        otnDomainEventID.add(R_LOF);
        otnDomainEventID.add(RS_CROSSTR);
        otnDomainEventID.add(B1_EXC);
        otnDomainEventID.add(MS_AIS);
        otnDomainEventID.add(J0_MM);
        otnDomainEventID.add(B1_SD);
        otnDomainEventID.add(LINK_ERR);
        otnDomainEventID.add(RMON_ALM_INBADOCTS_OVER);
        otnDomainEventID.add(PRBS_LSS);
        otnDomainEventID.add(REMOTE_FAULT);
        otnDomainEventID.add(LOCAL_FAULT);
        otnDomainEventID.add(L_SYNC);
        otnDomainEventID.add(REM_SF);
        otnDomainEventID.add(REM_SD);
        otnDomainEventID.add(ETH_HI_BER);
        otnDomainEventID.add(ETH_BIP8_SD);
        otnDomainEventID.add(TU_LOP_VC12);
        otnDomainEventID.add(TU_AIS_VC12);
        otnDomainEventID.add(LP_UNEQ_VC12);
        otnDomainEventID.add(LOOP_ALM);
        otnDomainEventID.add(TU_AIS_VC3);
        otnDomainEventID.add(ALM_DATA_TLOS);
        otnDomainEventID.add(ALM_DATA_RLOS);
        otnDomainEventID.add(TU_LOP_VC3);
        otnDomainEventID.add(LP_UNEQ_VC3);
        otnDomainEventID.add(FC_AIS);
        otnDomainEventID.add(OBSAI_LOS);
        otnDomainEventID.add(SERV_SELFADAPT_INDI);
        otnDomainEventID.add(UPDN_LATEN_DIFF);
        otnDomainEventID.add(CPRI_LOS);
        otnDomainEventID.add(CPRI_LOF); 
        otnDomainEventID.add(CRC_EXC);
    }

    /**
     * Save the port number of board
     * 
     * @param cpType - Circuit board type
     * @param portNOList - Board port number list
     */
    public void fillPortNOMap(int cpType, ArrayList portNOList)
    {
        // Only the first port list registered for a board type is kept; later calls for that type
        // are ignored.
        if (!portNOMap.containsKey(new Integer(cpType)))
        {
            portNOMap.put(new Integer(cpType), portNOList);
        }
    }
    
    /**
     * Fill AIS list
     * 
     * @param cpType Circuit board type
     * @param alarmAIDTh AIS object
     */
    public void fillAISList(int cpType, TEAlarmAISTh alarmAIDTh)
    {
        if (!alarmAIDThMap.containsKey(new Integer(cpType)))
        {
            ArrayList<TEAlarmAISTh> alarmAISThList = new ArrayList<TEAlarmAISTh>();
            alarmAISThList.add(alarmAIDTh);
            alarmAIDThMap.put(new Integer(cpType), alarmAISThList);
        }
        else
        {
            ArrayList<TEAlarmAISTh> alarmAISThList = (ArrayList<TEAlarmAISTh>)alarmAIDThMap.get(new Integer(cpType));
            if (!alarmAISThList.contains(alarmAIDTh))
            {
                alarmAISThList.add(alarmAIDTh);
            }
        }
    }
    
    /**
     * Fill UNEQ list
     * 
     * @param cpType Circuit board type
     * @param tEAlarmUneqTh UNEQ object
     */
    public void fillUNEQList(int cpType, TEAlarmUneqTh tEAlarmUneqTh)
    {
        if (!alarmUNEQThMap.containsKey(new Integer(cpType)))
        {
            ArrayList<TEAlarmUneqTh> alarmUNEQThList = new ArrayList<TEAlarmUneqTh>();
            alarmUNEQThList.add(tEAlarmUneqTh);
            alarmUNEQThMap.put(new Integer(cpType), alarmUNEQThList);
        }
        else
        {
            ArrayList<TEAlarmUneqTh> alarmUNEQThList = (ArrayList<TEAlarmUneqTh>)alarmUNEQThMap.get(new Integer(cpType));
            if (!alarmUNEQThList.contains(tEAlarmUneqTh))
            {
                alarmUNEQThList.add(tEAlarmUneqTh);
            }
            
        }
    }
    
    /**
     * Fill BIT threshold list
     * 
     * @param cpType Circuit board type
     * @param portBitErrorTh BIT threshold
     */
    public void fillBITThList(int cpType, TEPortBitErrorTh portBitErrorTh)
    {
        if (!alarmBITThMap.containsKey(new Integer(cpType)))
        {
            ArrayList<TEPortBitErrorTh> alarmBITThList = new ArrayList<TEPortBitErrorTh>();
            alarmBITThList.add(portBitErrorTh);
            alarmBITThMap.put(new Integer(cpType), alarmBITThList);
        }
        else
        {
            ArrayList<TEPortBitErrorTh> alarmBITThList = (ArrayList<TEPortBitErrorTh>)alarmBITThMap.get(new Integer(cpType));
            if (!alarmBITThList.contains(portBitErrorTh))
            {
                alarmBITThList.add(portBitErrorTh);
            }
        }
    }
    
    /**
     * Fill error threshold type list
     * 
     * @param cpType Circuit board type
     * @param thtype Threshold type
     */
    public void fillBITTypeList(int cpType, int thtype)
    {
        Integer type = new Integer(thtype);
        
        if (!thtypeMap.containsKey(new Integer(cpType)))
        {
            ArrayList<Integer> thtypeList = new ArrayList<Integer>();
            thtypeList.add(type);
            thtypeMap.put(new Integer(cpType), thtypeList);
        }
        else
        {
            ArrayList<Integer> thtypeList = (ArrayList<Integer>)thtypeMap.get(new Integer(cpType));
            if (!thtypeList.contains(type))
            {
                thtypeList.add(type);
            }
        }
    }
    
    /**
     * Obtain error threshold type list
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getBITTypeList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        return (ArrayList)thtypeMap.get(new Integer(cpType));
    }
    /**
     * Fill inverse list
     * 
     * @param cpType Circuit board type
     * @param tEAlarmInverse Inverse definition entity
     */
    public void fillInverseList(int cpType, TEAlarmInverse tEAlarmInverse)
    {
        if (!alarmInverseMap.containsKey(cpType))
        {
            ArrayList<TEAlarmInverse> alarmInverseList = new ArrayList<TEAlarmInverse>();
            alarmInverseList.add(tEAlarmInverse);
            alarmInverseMap.put(cpType, alarmInverseList);
        }
        else
        {
            ArrayList<TEAlarmInverse> alarmInverseList = (ArrayList<TEAlarmInverse>)alarmInverseMap.get(new Integer(cpType));
            if (!alarmInverseList.contains(tEAlarmInverse))
            {
                alarmInverseList.add(tEAlarmInverse);
            }
        }
    }
    
    /**
     * Obtain port number list
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getPortNOList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        return (ArrayList)portNOMap.get(new Integer(cpType));
    }
    
    /**
     * Obtain AIS list
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getAISList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        return (ArrayList)alarmAIDThMap.get(new Integer(cpType));
    }
    
    /**
     * Obtain UNEQ list
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getUNEQList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        return (ArrayList)alarmUNEQThMap.get(new Integer(cpType));
    }
        
    /**
     * Obtain BIT threshold list
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getBITThList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        return (ArrayList)alarmBITThMap.get(new Integer(cpType));
    }
    
    /**
     * Obtain inverse list
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getInverseList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        return (ArrayList)alarmInverseMap.get(new Integer(cpType));
    }
    
    /**
     * Set alarm insertion protocol
     * 
     * @param cpType Circuit board type
     * @param fbObj TEAlmFBObj Protocol parameter entity
     */
    public void setAlarmInsertFBMap(int cpType, TEAlmFBObj fbObj)
    {
        if (!alarmInsertFBMap.containsKey(new Integer(cpType)))
        {
            ArrayList<TEAlmFBObj> alarmFbList = new ArrayList<TEAlmFBObj>();
            alarmFbList.add(fbObj);
            alarmInsertFBMap.put(new Integer(cpType), alarmFbList);
        }
        else
        {
            ArrayList<TEAlmFBObj> alarmFbList = (ArrayList<TEAlmFBObj>)alarmInsertFBMap.get(new Integer(cpType));
            if (!alarmFbList.contains(fbObj))
            {
                alarmFbList.add(fbObj);
            }
        }
    }
    
    /**
     * Set insertion point relations
     * 
     * @param cpType Circuit board type
     * @param fbObj TEAlmFBObj Protocol parameter entity
     * @param supportAlmList Supported alarm list
     */
    public void setAlarmInsertMap(int cpType, TEAlmFBObj fbObj,ArrayList supportAlmList)
    {
        if (!alarmInsertMap.containsKey(new Integer(cpType)))
        {
            HashMap fBAlarmMap = new HashMap();
            fBAlarmMap.put(fbObj, supportAlmList);
            alarmInsertMap.put(new Integer(cpType), fBAlarmMap);
        }
        else
        {
            HashMap fBAlarmMap = (HashMap)alarmInsertMap.get(new Integer(cpType));
            if (!fBAlarmMap.containsKey(fbObj))
            {
                fBAlarmMap.put(fbObj, supportAlmList);
            }
            else
            {
                ArrayList list = (ArrayList)fBAlarmMap.get(fbObj);
                if (!list.containsAll(supportAlmList))
                {
                    list.addAll(supportAlmList);
                }
            }
        }
    }
    
    /**
     * Obtain alarm insertion point list
     * 
     * @param cpType Circuit board type
     * @param fbObj TEAlmFBObj Protocol parameter entity
     */
    public ArrayList getAlarmInsertList(int cpType,TEAlmFBObj fbObj)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        HashMap fBAlarmMap = (HashMap)alarmInsertMap.get(new Integer(cpType));
        return (ArrayList)fBAlarmMap.get(fbObj);
    }
    /**
     * Set board protocol alarm
     * 
     * @param cpType Circuit board type
     * @param fbObj Protocol parameter entity
     */
    public void setAlarmFBMap(int cpType, TEAlmFBObj fbObj)
    {
        if (!alarmFBMap.containsKey(new Integer(cpType)))
        {
            ArrayList<TEAlmFBObj> alarmFbList = new ArrayList<TEAlmFBObj>();
            alarmFbList.add(fbObj);
            alarmFBMap.put(new Integer(cpType), alarmFbList);
        }
        else
        {
            ArrayList<TEAlmFBObj> alarmFbList = (ArrayList<TEAlmFBObj>)alarmFBMap.get(new Integer(cpType));
            if (!alarmFbList.contains(fbObj))
            {
                alarmFbList.add(fbObj);
            }
        }
    }
    
    /**
     * Set alarm map definition
     * 
     * @param almAttrToFBMap Map object
     */
    public void setAlarmMap(HashMap almAttrToFBMap)
    {
        // Entries are merged into the existing map, so a key that is already present is
        // overwritten by the new value.
        this.almAttrToFBMap.putAll(almAttrToFBMap);
    }
    
    /**
     * Set service alarm
     *
     * @param serviceAlarm List service alarm
     */
    public void setServiceAlarmList(List<TEServiceAlarm> serviceAlarm)
    {
        serviceAlarmList.addAll(serviceAlarm);
    }
    
    /**
     * Obtain the corresponding protocol data of alarm ID
     * 
     * @param neid Network element id
     * @param fbKeyType ALM FB search key
     * @return Integer type
     */
    public int getAlarmFbType(int neid, AlmFBKeyType fbKeyType)
    {
        int fbType = 30;
        
        if (fbKeyType.getBoadType() == -1)
        {
            fbType = TEAlarmDataMgr.getInstance().getNEServiceAlarmFbType(neid, fbKeyType.getAlarmID());
        }
        else
        {
            fbType = getAlarmFbType(fbKeyType);
        }
        
        return fbType;
    }
    
    /**
     * Obtain the corresponding protocol data of alarm ID
     * 
     * @param neid Network element id
     * @param fbKeyType ALM FB search key
     * @param objType The best effective type of alarm object
     * @return Integer type
     */
    public int getAlarmFbType(int neid, AlmFBKeyType fbKeyType, TEAlmObjTypeData objType)
    {
        int fbType = 30;
        if(objType == null)
        {
            fbType = getAlarmFbType(fbKeyType);
        }
        else
        {
            if (fbKeyType.getBoadType() == -1)
            {
                fbType = TEAlarmDataMgr.getInstance().getNEServiceAlarmFbType(neid, fbKeyType.getAlarmID());
            }
            else
            {
                fbType = getAlarmFBTypeFromPTN(fbKeyType, objType.getObjType());
                if(fbType == 30)
                {
                    fbType = getAlarmFbType(fbKeyType);
                }
            }
        }
       
        return fbType;
    }
    
    /**
     * Same as the overload above, but decoupled (PNP2) boards are resolved through their port FB
     * list in the given slot. When objType is null, a PNP2 board is looked up with object type 0.
     */
    public int getAlarmFbType(int neid,int slotID, AlmFBKeyType fbKeyType, TEAlmObjTypeData objType)
    {
        int fbType = 30;
        if(objType == null)
        {
            if(isPnp2Board(fbKeyType.getBoadType()))
            {
                fbType = getAlarmFbTypeForPnp2Board(neid, slotID, fbKeyType, 0);
            }
            else
            {
                fbType = getAlarmFbType(fbKeyType);
            }
        }
        else
        {
            if (fbKeyType.getBoadType() == -1)
            {
                fbType = TEAlarmDataMgr.getInstance().getNEServiceAlarmFbType(neid, fbKeyType.getAlarmID());
            }
            else
            {
                if(isPnp2Board(fbKeyType.getBoadType()))
                {
                    fbType = getAlarmFbTypeForPnp2Board(neid, slotID, fbKeyType, objType.getObjType());
                }
                else
               {             
                   fbType = getAlarmFBTypeFromPTN(fbKeyType, objType.getObjType());
                   if(fbType == 30)
                   {
                       fbType = getAlarmFbType(fbKeyType);
                   }
               }
                
            }
        }
       
        return fbType;
    }
    
    /**
     * A board counts as PNP2 exactly when decoupled alarm object data has been added for its type.
     */
    public boolean isPnp2Board(int boardType)
    {
        return this.almObjKeyMap.containsKey(boardType);
    }
    
    /**
     * According to the alarm data of PNP board obtained protocol
     * 
     * @param neid Network element id
     * @param slotID Slot ID
     * @param fbKeyType The event ID identifies the alarm ID
     * @param objType The alarm object according to the best match
     * @return Integer type
     */
    private int getAlarmFbTypeForPnp2Board(int neid, int slotID, AlmFBKeyType fbKeyType,int objType) {
		int cpType = fbKeyType.getBoadType();
		int portID = fbKeyType.getPort();
		int PathID = fbKeyType.getPath();
		int aeID = fbKeyType.getAlarmID();
		
		Set<Integer> moFbList = TEPortDescription.getInstance().getFBList(neid, slotID,cpType, portID,PathID);

		int fbtype = AlarmDescription.getInstance().GetDecouplingAlmFBType(cpType,
				 aeID, portID, PathID, objType, moFbList);
		
		fbtype = TEFuncBlockDescription.getInstance().getBidirFBType(fbtype);
		
		if (255 == fbtype){
			fbtype = 30;
		}
		
		return fbtype;
	}
    
    /**
     * Returns the FB type of the first TEAlmObjInfo under (board, port, path) whose objType
     * matches and whose alarm list contains the alarm ID. If none matches, it returns 30. Because
     * the candidates come from a HashSet, "first" follows no defined order.
     */
    private int getAlarmFBTypeFromPTN(AlmFBKeyType fbKeyType, int objType)
    {
        int fbType = 30;
        Set<TEAlmObjInfo> objInfos = getAlarmObjType(fbKeyType.getBoadType(), fbKeyType.getPort(),fbKeyType.getPath());
        if(objInfos != null && !objInfos.isEmpty())
        {
            Iterator<TEAlmObjInfo> iterator = objInfos.iterator();
            TEAlmObjInfo objInfo = null;
            while (iterator.hasNext())
            {
                objInfo = iterator.next();
                if (objInfo.objType == objType)
                {
                    if(objInfo.aeidList.contains(fbKeyType.getAlarmID()))
                    {
                        fbType = objInfo.fbType;
                        break;
                    }
                }
            }
        }
        return fbType;
    }
    
    /**
     * Obtain the corresponding protocol data of alarm ID
     * 
     * @param fbKeyType ALM FB search key
     * @return Integer type
     */
    public Integer getAlarmFbType(AlmFBKeyType fbKeyType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(fbKeyType.getBoadType());
        Integer fbType = (Integer)almAttrToFBMap.get(fbKeyType);
        if (fbType == null
                && fbKeyType.getPort() > 0
                && fbKeyType.getPath() <= 0)
        {
            // For example, the key (alarm, board, port 3, path 0) is tried as path 0, then as path
            // 1, then as path 0 again, and finally as port 0 with path 0.
            fbKeyType.setPath(1);
            fbType = (Integer)almAttrToFBMap.get(fbKeyType);
        }
        if (fbType == null)
        {
            fbKeyType.setPath(0);
            fbType = (Integer)almAttrToFBMap.get(fbKeyType);
        }
        
        if (fbType == null)
        {
            fbKeyType.setPath(0);
            fbType = (Integer)almAttrToFBMap.get(fbKeyType);
        }
        if (fbType == null)
        {
            fbKeyType.setPort(0);
            fbKeyType.setPath(0);
            fbType = (Integer)almAttrToFBMap.get(fbKeyType);
        }
        if (fbType == null)
        {
            // 30 is the FB type that every lookup in this class returns when nothing matches.
            fbType = 30;
        }
        return fbType;
    }
    
    /**
     * Obtain alarm map relation
     * 
     * @return Map object
     */
    public HashMap getAlarmMap()
    {
        return almAttrToFBMap;
    }
    
    /**
     * Obtain board protocol alarm
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getAlarmFbList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        return (ArrayList)alarmFBMap.get(new Integer(cpType));
    }
    
    /**
     * Obtain the alarm monitor objects of a board by cpType, slotID and NEID
     * 
     * @param cpType Circuit board type
     * @param slotID Slot ID
     * @param neID Network element ID
     */
    public ArrayList getAlmMonObjIDList(int cpType,int slotID,int neID)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        ArrayList almMonObjIDList = new ArrayList();
    
        if(isPnp2Board(cpType))
        {
            Set<TEAlarmMonObjID> tempMonObjIDSet = getAlmMonObjIDListForPnp2(cpType, slotID, neID);
            almMonObjIDList.addAll(tempMonObjIDSet);
            return almMonObjIDList;
        }
        ArrayList list = (ArrayList)alarmFBMap.get(new Integer(cpType));
        
        TEAlarmMonObjID monObjID = null;
        
        TEOTNModelDataMgr otnModel = TEOTNModelDataMgr.getInstance();
        if(null != list)
        {
            int size = list.size();
            for(int i = 0;i < size;i++)
            {
                TEAlmFBObj fbObj = (TEAlmFBObj)list.get(i);
                
                // For a simple-mode port, FB type 0x1E on path 1 of a port below 51 is expanded
                // into one monitor object per object type registered for that port and path.
                // Object types for which the OTN model gives no NM path (-1) are skipped.
                if(otnModel.isSupportSimpleModePort(cpType, fbObj.m_usPortID) 
                        && fbObj.m_usFBType == 0x1E 
                        && fbObj.m_usPortID < 51 
                        && fbObj.m_usPathID == 1)
                {
                    Set<TEAlmObjInfo> objList = getAlarmObjType(cpType, fbObj.m_usPortID, fbObj.m_usPathID);
                    Iterator<TEAlmObjInfo> iterator = objList.iterator();
                    while(iterator.hasNext())
                    {
                        TEAlmObjInfo objinfo = iterator.next();
                        int pnmPath = TEOTNModelDataMgr.getInstance().getNMPathFromObjType(objinfo.objType, cpType, fbObj.m_usPathID);
                        if(pnmPath == -1)
                        {
                            continue;
                        }
                        monObjID = createAlarmMonObjID(neID, slotID, fbObj, objinfo.objType);
                        almMonObjIDList.add(monObjID);
                    }
                }
                else
                {
                    // On board types 2428 and 2427, FB types 0x324 and 0x337 are given the object
                    // types P_BOARD_OTU2 and P_BOARD_ODU2 respectively. Every other FB object gets
                    // -1.
                    if(cpType == 2428 || cpType == 2427)
                    {
                        if(fbObj.m_usFBType == 0x324)
                        {
                            monObjID = createAlarmMonObjID(neID, slotID, fbObj,P_BOARD_OTU2);
                        }
                        else if(fbObj.m_usFBType == 0x337)
                        {
                            monObjID = createAlarmMonObjID(neID, slotID, fbObj,P_BOARD_ODU2);
                        }
                        else
                        {
                            monObjID = createAlarmMonObjID(neID, slotID, fbObj,-1);
                        }
                    }
                    else
                    {
                        monObjID = createAlarmMonObjID(neID, slotID, fbObj,-1);
                    }
                    almMonObjIDList.add(monObjID);
                }
            }
        }
        
        return almMonObjIDList;
    }
    
    private Set<TEAlarmMonObjID> getAlmMonObjIDListForPnp2(int cpType,int slotID,int neID)
    {
        Set<TEAlarmMonObjID> almMonObjIDList = new HashSet<TEAlarmMonObjID>();
        AlmObjKeyType objKey = null;
        Set<AlmObjKeyType> alarmObjKeys = almObjKeyMap.get(cpType);
        alarmCptypeFBMap.remove(Integer.valueOf(cpType));
        boolean isDynPortBoard = isCPPortAddible(cpType);
        List<TEPort> logicPortList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neID, slotID, cpType);
        Iterator<AlmObjKeyType> iterator = alarmObjKeys.iterator();
        TEPort vPort = null;
        while(iterator.hasNext())
        {
            objKey = iterator.next();
            vPort = null;
            // Port 0 keys are board-level keys and are never filtered by port domain. For a key
            // with a port, vPort is the logical port of that number, or null if that logical port
            // is not configured.
            if(objKey.getPort() > 0)
            {
                vPort = TEPortModelConfigurationDataMgr.getTEPortFromList(logicPortList, objKey.getPort());
                // The port-domain filter applies only to boards that have addible ports.
                if(isDynPortBoard && isNeedFilterbyPortDomain(objKey, vPort))
                {
                    continue;
                }
            }
            Set<TEAlmObjInfo> ObjInfos = almAttrToObjMap.get(objKey);
            // Keys with no object info are skipped, so their port FB list is never fetched.
            if(ObjInfos != null && !ObjInfos.isEmpty())
            {
                Set<Integer> moFbList = TEPortDescription.getInstance().getFBList(neID, slotID,objKey,vPort);
                Set<TEAlarmMonObjID> tempMonSet = getAlmMonObjID(slotID, neID, objKey, ObjInfos, moFbList, vPort, isDynPortBoard);
                almMonObjIDList.addAll(tempMonSet);
            }
        }
        return almMonObjIDList;
    }
    
    /**
     * A board type is treated as a dynamic-port board when its description lists at least one
     * addible port.
     */
    private boolean isCPPortAddible(int cpType)
    {
        List<TECPAddiblePortRecord> portList = TECircuitPackDescription.getInstance().getAddibleCPPort(cpType);
        return !portList.isEmpty();
    }
    
    /**
     * According to the logical port of the object and the physical path of the port domain attributes of filtering
     * 
     * @param objkey alarm object, including board type, port and path
     * @param vPort Virtual logic port
     */
    private boolean isNeedFilterbyPortDomain(AlmObjKeyType objkey,TEPort vPort)
    {
        if(vPort == null)
        {
            return true;
        }
        
        if(vPort.getPortDomainType() == 1)
        {
            int vc4Num = TEVirtualPortUtil.convertLogicPortSpeedLevelToVC4Num(vPort.getLevel());
            if(objkey.getPath() > vc4Num)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Judge according to the attribute of alarm object to independent alarm
     * 
     * @param objkey alarm object, including board type, port and path
     * @param objType Alarm object type
     * @param vPort Virtual logic port
     */
    private boolean isNeedFiterbyObjectType(AlmObjKeyType objkey,int objType,TEPort vPort)
    {
        if(vPort == null)
        {
            return objkey.getPort() != 0;
        }
        
        {
            int portDomain = vPort.getPortDomainType();
            
            if(objType == SDH_PATH_OBJ && objkey.getPath() ==1)
            {
                return false;
            }
            
            if(isSDHDomainObject(objType) && portDomain != 1)
            {
                return true;
            }
            else if(!isSDHDomainObject(objType) && portDomain == 1)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Alarm judgment according to the event ID and port domain attributes
     * 
     * @param objkey alarm object, including board type, port and path
     * @param eventID alarm ID
     * @param vPort Virtual logic port
     */
    private boolean isNeedFiterbyEventID(AlmObjKeyType objkey ,int eventID,TEPort vPort)
    {
        if(vPort == null)
        {
            return objkey.getPort() != 0;
        }
        
        {
            int portDomain = vPort.getPortDomainType();
            
            if(isOTNDomainEvent(eventID) && portDomain != 3)
            {
                return true;
            }
            else if(!isOTNDomainEvent(eventID) && portDomain == 3)
            {
                return true;
            }
        }
        
        return false;
    }
    
    private boolean isOTNDomainEvent(int eventID)
    {
        return otnDomainEventID.contains(eventID);
    }
    
    private boolean isSDHDomainObject(int objectType)
    {
        return sdhDomainObjType.contains(objectType);
    }
    /**
     * Produces one monitor object per (object info, alarm ID) pair that survives the filters. Each
     * pair is also registered in alarmCptypeFBMap with a one-element alarm list. This is what
     * repopulates the map after getAlmMonObjIDListForPnp2 removed the board's entry.
     */
    private Set<TEAlarmMonObjID> getAlmMonObjID(int slotID,int neID,AlmObjKeyType objKey,Set<TEAlmObjInfo> ObjInfos,Set<Integer> moFbList,TEPort vPort,boolean isDynPortBoard)
    {
        Set<TEAlarmMonObjID> almMonObjIDList = new HashSet<TEAlarmMonObjID>();
        
        Iterator<TEAlmObjInfo> iterator = ObjInfos.iterator();
        TEAlmObjInfo objInfo = null;
        TEAlarmMonObjID monObjID = null;
        
        TEOTNModelDataMgr.getInstance();
        while(iterator.hasNext())
        {
            objInfo = iterator.next();
            
            /**
             * Objects not matching the port domain of a dynamic port board are filtered
             */
            if(isDynPortBoard && isNeedFiterbyObjectType(objKey, objInfo.objType, vPort))
            {
                continue;
            }
            
            for(Object aeIDObj : objInfo.aeidList)
            {
                int aeID = (Integer)aeIDObj;
                
                // Only SDH_PATH_OBJ on path 1 is checked one event at a time, because the
                // object-type filter lets that combination through for every port domain.
                if(objInfo.objType == SDH_PATH_OBJ && objKey.getPath()==1)
                {
                    if(isDynPortBoard && isNeedFiterbyEventID(objKey, aeID, vPort))
                    {
                        continue;
                    }
                }
                
                monObjID = new TEAlarmMonObjID();
                
                monObjID.m_ulNEID = neID;
                monObjID.m_usSlotID = slotID;
                monObjID.m_usPortID = objKey.getPort();
                monObjID.m_usPathID = objKey.getPath();
                // The FB type is computed from the path as stored in the key, before decPathID
                // changes the path of the monitor object.
                int fbtype = AlarmDescription.getInstance().GetDecouplingAlmFBType(objKey.getBoadType(),
                        aeID,monObjID.m_usPortID,monObjID.m_usPathID,objInfo.objType,moFbList);
                fbtype =  TEFuncBlockDescription.getInstance().getBidirFBType(fbtype);
                monObjID.m_usFBType = fbtype;
                monObjID.subtp = objInfo.subtb;
                monObjID.decPathID();
                almMonObjIDList.add(monObjID);
                
                // The FB object in alarmCptypeFBMap keeps the undecremented path. Lookups in that
                // map must therefore use the key path, not the path of the monitor object.
                TEAlmFBObj fbObj = null;
                fbObj = new TEAlmFBObj();
                fbObj.subtp = objInfo.subtb;
                fbObj.m_usPortID = objKey.getPort();
                fbObj.m_usPathID = objKey.getPath();
                fbObj.m_usFBType = fbtype;
                ArrayList aeIDList = new ArrayList();
                aeIDList.add(aeID);
                setAlarmCptypeFBMap(objKey.getBoadType(),fbObj,aeIDList);
            }
        }
            
        return almMonObjIDList;
    }
    
    /**
     * Copies the FB object into a monitor object for the given NE and slot, then decrements the
     * path through decPathID. The FB object itself keeps its path.
     */
    private TEAlarmMonObjID createAlarmMonObjID(int neID,int slotID,TEAlmFBObj fbObj,int objectType)
    {
        TEAlarmMonObjID monObjID = new TEAlarmMonObjID();
        monObjID.m_ulNEID = neID;
        monObjID.m_usSlotID = slotID;
        monObjID.m_usFBType = fbObj.m_usFBType;
        monObjID.m_usPortID = fbObj.m_usPortID;
        monObjID.m_usPathID = fbObj.m_usPathID;
        monObjID.subtp = fbObj.subtp;
        monObjID.m_objectType = objectType;
        monObjID.decPathID();
        return monObjID;
    }
    /**
     * Obtain the insertion alarm monitor objects by netype, cpType, slotID and NEID
     * 
     * @param netype Network element type meeting alarm condition
     * @param cpType Board type
     * @param slotID Slot ID
     * @param neID Network element ID
     * @return ArrayList object
     */
    public ArrayList getAlmInsertMonObjIDList(int netype,int cpType,int slotID,int neID)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        ArrayList list = (ArrayList)alarmInsertFBMap.get(new Integer(cpType));
        ArrayList almMonObjIDList = new ArrayList();
        if(list == null)
        {
            return almMonObjIDList;
        }
        int size = list.size();
        for(int i = 0;i < size;i++)
        {
            TEAlmFBObj fbObj = (TEAlmFBObj)list.get(i);
            if(netype == fbObj.m_NEType)
            {
                TEAlarmMonObjID monObjID = new TEAlarmMonObjID();
                monObjID.m_ulNEID = neID;
                monObjID.m_usSlotID = slotID;
                
                monObjID.m_usFBType = fbObj.m_usFBType;
                monObjID.m_usPortID = fbObj.m_usPortID;
                monObjID.m_usPathID = fbObj.m_usPathID;
                monObjID.decPathID();
                almMonObjIDList.add(monObjID);
            }
        }
        return almMonObjIDList;
    }
    
    /**
     * Alarm supported by the protocol
     * 
     * @param cpType Circuit board type
     * @param fbObj TEAlmFBObj Protocol parameter entity
     * @return ArrayList object
     */
    public ArrayList getSupportAlarmList(int cpType,TEAlmFBObj fbObj)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        HashMap fBAlarmMap = (HashMap)alarmCptypeFBMap.get(new Integer(cpType));
        if (fBAlarmMap == null)
        {
            return null;
        }
        return (ArrayList)fBAlarmMap.get(fbObj);
    }
    
    /**
     * Alarm table of board ID supported.
     * 
     * @param cpType Circuit board type
     * @return ArrayList object
     */
    public ArrayList getSupportAlarmList(int cpType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(cpType);
        HashMap fBAlarmMap = null;
        
        Object obj = alarmCptypeFBMap.get(new Integer(cpType));
        if(null == obj)
        {
            fBAlarmMap = new HashMap();
        }
        else
        {
            fBAlarmMap = (HashMap)obj;
        }
        
        ArrayList supportList = new ArrayList();
        ArrayList temp = null;
        
        Iterator it = fBAlarmMap.values().iterator();
        while(it.hasNext())
        {
            temp = (ArrayList)it.next();
            if(!supportList.containsAll(temp))
            {
                supportList.addAll(temp);
            }
        }
        
        return supportList;
    }
    
    /**
     * Returns every FB object of the board whose alarm list contains aeID. This relies on
     * alarmCptypeFBMap, so for decoupled boards the result depends on the last getAlmMonObjIDList
     * call. It returns an empty list when the board has no entry.
     */
    public List<TEAlmFBObj> getAlarmInsertPortPath(int cpType,int aeID)
    {
        HashMap fBAlarmMap = null;
        List<TEAlmFBObj> inserAlmFbList = new ArrayList<TEAlmFBObj>();
        Object obj = alarmCptypeFBMap.get(new Integer(cpType));
        if(null == obj)
        {
            return inserAlmFbList;
        }
        else
        {
            fBAlarmMap = (HashMap)obj;
        }
        
        Set<Map.Entry<TEAlmFBObj, ArrayList>> entrySet = fBAlarmMap.entrySet();
        Iterator<Map.Entry<TEAlmFBObj, ArrayList>> serIT = entrySet.iterator();
        Map.Entry<TEAlmFBObj, ArrayList> entry = null;
        TEAlmFBObj fbObj = null;
        ArrayList supportAlamList = null;
        while(serIT.hasNext())
        {
            entry = serIT.next();
            fbObj = entry.getKey();
            supportAlamList = entry.getValue();
            if(supportAlamList.contains(Integer.valueOf(aeID)))
            {
                inserAlmFbList.add(fbObj);
            }
        }
        return inserAlmFbList;
        
    }
    
    /**
     * Set up board protocol alarm definitions.
     * 
     * @param cpType Circuit board type
     * @param fbObj TEAlmFBObj Protocol parameter entity
     * @param supportAlmList Alarm list.
     */
    public void setAlarmCptypeFBMap(int cpType,TEAlmFBObj fbObj, ArrayList supportAlmList)
    {
        if (!alarmCptypeFBMap.containsKey(new Integer(cpType)))
        {
            HashMap fBAlarmMap = new HashMap();
            fBAlarmMap.put(fbObj, supportAlmList);
            alarmCptypeFBMap.put(new Integer(cpType), fBAlarmMap);
        }
        else
        {
            HashMap fBAlarmMap = (HashMap)alarmCptypeFBMap.get(new Integer(cpType));
            if (!fBAlarmMap.containsKey(fbObj))
            {
                fBAlarmMap.put(fbObj, supportAlmList);
            }
            else
            {
                ArrayList list = (ArrayList)fBAlarmMap.get(fbObj);
                if (!list.containsAll(supportAlmList))
                {
                    list.addAll(supportAlmList);
                }
            }
        }
    }
    
    /**
     * Set alarm data definition
     * 
     * @param almAttrToObjMap alarm properties set map relation
     */
    public void setAlarmObjMap(Map<AlmObjKeyType, Set<TEAlmObjInfo>> almAttrToObjMap)
    {
        this.almAttrToObjMap.putAll(almAttrToObjMap);
    }
    
    /**
     * Obtain alarm data definition
     * 
     * @param objKeyType Alarm object key values
     * @return Set of alarm objects
     */
    public Set<TEAlmObjInfo> getAlarmObjType(AlmObjKeyType objKeyType)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(objKeyType.getBoadType());
        Set<TEAlmObjInfo> strObj = almAttrToObjMap.get(objKeyType);
        
        if(null != strObj)
        {
            return strObj;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Obtain alarm data definition
     * 
     * @param boardType Board type
     * @param port Port
     * @param path Path
     * @return Set of alarm objects
     */
    public Set<TEAlmObjInfo> getAlarmObjType(int boardType,int port,int path)
    {
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);
        
        /*
         * The port and path defaults to 0
         */
        port = port < 0 ? 0:port;
        path = path < 0 ? 0:path;
        
        AlmObjKeyType objKeyType = new AlmObjKeyType(boardType,port,path);
        
        return getAlarmObjType(objKeyType);
    }
    
    /**
     * Obtain service alarms
     * 
     * @param neID Network element ID
     * @return TEServiceAlarm
     */
    public TEServiceAlarm getNeServiceAlarm(int neID)
    {
        TEServiceAlarm serviceAlarmResult = null;
        // The NE must be known to TENEListMgr, because getNE(neID) is dereferenced directly.
        int neVersion = TEConvertUtil.convertVerStrToInt(TENEListMgr.getInstance().getNE(neID).getHostVersion());
        TEServiceAlarm serviceAlarm = null;
        
        int len = serviceAlarmList.size();
        for (int i = 0;i < len; i++)
        {
            serviceAlarm =  serviceAlarmList.get(i);
            if (serviceAlarm.getVerRange().isWithInRange(neVersion))
            {
                serviceAlarmResult =  serviceAlarm;
                break;
            }
        }
        return serviceAlarmResult;
    }
    
    /**
     * Obtain network element alarm ID list in service collection.
     * 
     * @param neID Network element ID
     * @return List List of alarm ID
     */
    public List<Integer> getNeServiceAlarmList(int neID)
    {
        List<Integer> list = new ArrayList<Integer>();
        TEServiceAlarm serviceAlarm = getNeServiceAlarm(neID);
        if (null != serviceAlarm)
        {
            // The list returned here is the one held by the service alarm, not a copy. When
            // nothing matches, a new empty list is returned.
            list = serviceAlarm.getAlarmList();
        }
        
        return list;
    }
    
    /**
     * Obtain the ID list instead of the port attribute alarm mounting point
     * bus and board alarms only in service collection.
     * 
     * @param neID Network element ID
     * @return List of service alarm FB information
     */
    public List<TEServiceAlarmFBInfo> getNEServiceAlarmObjList(int neID)
    {
        List<TEServiceAlarmFBInfo> list = new ArrayList<TEServiceAlarmFBInfo>();
        TEServiceAlarm serviceAlarm = getNeServiceAlarm(neID);
        if (null != serviceAlarm)
        {
            list = serviceAlarm.getAlarmFbList();
        }
       
        return list;
    }
    
    /**
     * Access the protocol alarm ID and port alarm
     * 
     * @param neID Network element ID
     * @param alarmID Alarm ID
     * @return FB type
     */
    public int getNEServiceAlarmFbType(int neID, int alarmID)
    {
        List<TEServiceAlarmFBInfo> alarms = getNEServiceAlarmObjList(neID);
        
        for (TEServiceAlarmFBInfo alarm : alarms)
        {
            if (alarm.getAlarmIDList().contains(alarmID))
            {
                return alarm.getFbType();
            }
        }
        
        return 30;
    }
    
    /**
     * Access the protocol alarm ID and port alarm
     * 
     * @param neID Network element ID
     * @param alarmID Alarm ID
     * @param fbType FB type
     * @return FB type
     */
    public int getNEServiceAlarmFbType(int neID, int alarmID, int fbType)
    {
        List<TEServiceAlarmFBInfo> alarms = getNEServiceAlarmObjList(neID);
        int findFb = 30;
        
        for (TEServiceAlarmFBInfo alarm : alarms)
        {
            if (alarm.getAlarmIDList().contains(alarmID))
            {
                int tempFb = alarm.getFbType();
                if (tempFb == fbType)
                {
                    return tempFb;
                }
                findFb = tempFb;
            }
        }
        
        return findFb;
    }
    
    /**
     * This is the only entry point for decoupled alarm data, and it fills only the object maps
     * (almObjKeyMap and almAttrToObjMap). addDecouplingAlarmFbData is not called from here.
     * Because a call registers the board type in almObjKeyMap, it also makes isPnp2Board return
     * true for that board from then on.
     */
    public void addDecouplingAlarmData(int cpType, TEAlmObjInfo almObj, ArrayList almIDList)
    {
        addDecouplingAlarmObjectData(cpType, almObj, almIDList);
    }
    
    /**
     *According to the decomposition of alarm business data filled 
     * 
     * @param cpType Board type
     * @param almObj decoupled alarm
     * @param almIDList Alarm list
     */
    private void addDecouplingAlarmFbData(int cpType, TEAlmObjInfo almObj, ArrayList almIDList)
    {
        HashMap tempAlmAttrToFBMap = new HashMap();
        ArrayList portList = almObj.portIDList;
        ArrayList pathIDList = almObj.pathIDList;
        TEAlmFBObj  fbObj = null;
        int size = portList.size();
        int portID = 0;
        int pathID = 0;
        
        for (int i =0; i < size; i++)
        {
            portID = (Integer)portList.get(i);
            int length = pathIDList.size();
            
            for (int j = 0; j < length; j++)
            {
                pathID = (Integer)pathIDList.get(j);
                int supportAlmListLength = almIDList.size();
                
                for (int k = 0; k < supportAlmListLength; k++)
                {
                    fbObj = new TEAlmFBObj();
                    
                    fbObj.subtp = almObj.subtb;
                    fbObj.m_usPortID = portID;
                    fbObj.m_usPathID = pathID;
                    
                    int aeID = (Integer)almIDList.get(k);
                    Set<Integer> moFbList = TEPortDescription.getInstance().getFBListByPort(cpType,fbObj.m_usPortID,
                            fbObj.m_usPathID);
                    int fbtype = AlarmDescription.getInstance().GetDecouplingAlmFBType(cpType,
                            aeID, fbObj.m_usPortID,fbObj.m_usPathID,almObj.objType, moFbList);
                    fbObj.m_usFBType = TEFuncBlockDescription.getInstance().getBidirFBType(fbtype);
                    setAlarmFBMap(cpType, fbObj);
                    
                    ArrayList aeIDList = new ArrayList();
                    aeIDList.add(aeID);
                    setAlarmCptypeFBMap(cpType,fbObj,aeIDList);
                    
                    AlmFBKeyType key = new AlmFBKeyType(aeID,cpType, fbObj.m_usPortID,fbObj.m_usPathID);
                    // The value stored in almAttrToFBMap is the raw FB type from
                    // GetDecouplingAlmFBType. The bidirectional FB type from getBidirFBType goes
                    // into fbObj instead.
                    tempAlmAttrToFBMap.put(key, fbtype);
                }
            }
        }
        
        setAlarmMap(tempAlmAttrToFBMap);
    }
    
    /**
     *According to the decomposition of alarm business data filled 
     * 
     * @param cpType Board type
     * @param tEAlmObjInfo decoupled alarm
     * @param supportAlmList Alarm list
     */
    private void addDecouplingAlarmObjectData(int cpType, TEAlmObjInfo tEAlmObjInfo, ArrayList supportAlmList)
    {
        ArrayList portList = tEAlmObjInfo.portIDList;
        ArrayList pathIDList = tEAlmObjInfo.pathIDList;
        TEAlmObjInfo  fbObj = null;
        int size = portList.size();
        int portID = 0;
        int pathID = 0;
        
        for (int i =0; i < size; i++)
        {
            int length = pathIDList.size();
            
            for (int j = 0; j <length; j++)
            {
                portID = (Integer)portList.get(i);
                pathID = (Integer)pathIDList.get(j);
                AlmObjKeyType key = new AlmObjKeyType(cpType, portID, pathID);
                
                if(almObjKeyMap.containsKey(cpType))
                {
                    almObjKeyMap.get(cpType).add(key);
                }
                else
                {
                    Set<AlmObjKeyType> objkeys = new HashSet<AlmObjKeyType>();
                    objkeys.add(key);
                    almObjKeyMap.put(cpType, objkeys);
                }
                
                Set<TEAlmObjInfo> objs = null;
                if (!almAttrToObjMap.containsKey(key))
                {
                    fbObj = new TEAlmObjInfo();
                    fbObj.objType = tEAlmObjInfo.objType;
                    // The alarm IDs are copied with addAll rather than storing supportAlmList
                    // itself. This matters because that list is cleared at the end of this method,
                    // and a stored reference would be left empty.
                    fbObj.aeidList.addAll(supportAlmList);
                    fbObj.fbType = tEAlmObjInfo.fbType;
                    objs = new HashSet<TEAlmObjInfo>();
                    objs.add(fbObj);
                    
                    almAttrToObjMap.put(key, objs);
                }
                else
                {
                    Set<TEAlmObjInfo> set = (HashSet<TEAlmObjInfo>)almAttrToObjMap.get(key);
                    
                    if (set != null)
                    {
                        TEAlmObjInfo ObjTemp = null;
                        boolean blExist = false;
                        Iterator<TEAlmObjInfo> iterator = set.iterator();
                        while(iterator.hasNext())
                        {
                            ObjTemp = iterator.next();
                            // Entries of another objType on the same key are left untouched. Only
                            // the entry with the same objType gets the new alarm IDs merged in.
                            if(ObjTemp.objType != tEAlmObjInfo.objType)
                            {
                                continue;
                            }
                            // Note that when the existing list holds only some of the new IDs,
                            // addAll appends all of them, so the IDs it already had are added
                            // again.
                            if(!ObjTemp.aeidList.containsAll(supportAlmList))
                            {
                                ObjTemp.aeidList.addAll(supportAlmList);
                            }
                            blExist = true;
                            break;
                        }
                        
                        if(!blExist)
                        {
                            fbObj = new TEAlmObjInfo();
                            fbObj.objType = tEAlmObjInfo.objType;
                            fbObj.aeidList.addAll(supportAlmList);
                            fbObj.fbType = tEAlmObjInfo.fbType;
                            set.add(fbObj);
                        }
                    }
                }
            }
        }
        
        // The caller's port list, path list and alarm list are emptied here, so the arguments
        // cannot be reused for another call expecting their old contents. The stored objects stay
        // valid only because they were built from copies.
        tEAlmObjInfo.portIDList.clear();
        tEAlmObjInfo.pathIDList.clear();
        supportAlmList.clear();
    }
    
    /**
     * Alarm judgment set service according to the incoming network element and alarm to service
     * 
     * @param neID Network element ID
     * @param alarmID Alarm ID
     * @return boolean true : service alarm
     */
    public boolean isNEServiceAlarm(int neID, int alarmID)
    {
        TEServiceAlarm alarms = getNeServiceAlarm(neID);
        if (alarms != null)
        {
            return alarms.getAlarmList().contains(alarmID);
        }
        
        return false;
    }
}
