/*
 * Resolves the fb type for a performance record. An fb type fixed in the indicator definition
 * wins. Otherwise the code looks up the candidate fb types related to the indicator's real ID: a
 * single candidate is returned directly, and several are matched against path objects that the
 * registered path getters report for the decoded instance. Separately, it expands instance
 * parameters whose fb type is an ODU or CTP ODU key into six related fb types and removes
 * duplicates. Resolution failures log and return -1.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.trans.ptn.vmtperformance.common.TEPfmPathGetterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;
import com.huawei.trans.ptn.vmtperformance.impl.common.FbPerfParser.PerfDescription;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

public class FBUtil {

	private static final Logger logger = RunLogger.getRunLogger();	
	
	//ODUFlex/CTPODUFlex
	private static final int ODUFLEX_FBTYPE = 841;
	private static final int CTPODUFLEX_FBTYPE = 889;
	private static final int ODU4_FBTYPE = 838;
	private static final int CTPODU4_FBTYPE = 886;
	private static final int ODU3_FBTYPE = 820;
	private static final int CTPODU3_FBTYPE = 871;
	private static final int ODU2_FBTYPE = 823;
	private static final int CTPODU2_FBTYPE = 874;
	private static final int ODU1_FBTYPE = 829;
	private static final int CTPODU1_FBTYPE = 880;
	private static final int ODU0_FBTYPE = 832;
	private static final int CTPODU0_FBTYPE = 883;

	private static final int[] oduflexFbtypeList = {1200,1203,1206,1209,1212,1215};
	private static final int[] odu4FbtypeList = {1135,1138,1141,1144,1147,1150};
	private static final int[] odu3FbtypeList = {1036,1039,1042,1045,1048,1051};
	private static final int[] odu2FbtypeList = {1018,1021,1024,1027,1030,1033};
	private static final int[] odu1FbtypeList = {1000,1003,1006,1009,1012,1015};
	private static final int[] odu0FbtypeList = {1153,1156,1159,1162,1165,1168};
	
	/**
	 * Built once in the static block and only read afterwards. Each ODU level and its CTP variant
	 * map to the same shared array, so both expand identically.
	 */
	private static HashMap<Integer,int[]> fbTransformMap;
	
	static {
		fbTransformMap = new HashMap<Integer,int[]>();
		fbTransformMap.put(ODUFLEX_FBTYPE, oduflexFbtypeList);
		fbTransformMap.put(CTPODUFLEX_FBTYPE, oduflexFbtypeList);
		fbTransformMap.put(ODU4_FBTYPE, odu4FbtypeList);
		fbTransformMap.put(CTPODU4_FBTYPE, odu4FbtypeList);
		fbTransformMap.put(ODU3_FBTYPE, odu3FbtypeList);
		fbTransformMap.put(CTPODU3_FBTYPE, odu3FbtypeList);
		fbTransformMap.put(ODU2_FBTYPE, odu2FbtypeList);
		fbTransformMap.put(CTPODU2_FBTYPE, odu2FbtypeList);
		fbTransformMap.put(ODU1_FBTYPE, odu1FbtypeList);
		fbTransformMap.put(CTPODU1_FBTYPE, odu1FbtypeList);
		fbTransformMap.put(ODU0_FBTYPE, odu0FbtypeList);
		fbTransformMap.put(CTPODU0_FBTYPE, odu0FbtypeList);
	}
	
    public static int getFB(PerformData perform) {
		int fb = -1;
		String instanceType = perform.getInstanceTypeName();
		String indicatorName = perform.getIndicatorName();
		
		if(instanceType == null)
		{
			logger.error("PFM | FBUtil::getFB | perform.instancetype is null.");
			return fb;
		}
		
		IndicatorData indicator = IndicatorParser.getIndicatorDataByName(instanceType, indicatorName);
		if(indicator == null)
		{
			logger.error("PFM | FBUtil::getFB | Get indicator of " + instanceType + "." + indicatorName + "failed");
			return fb;
		}
		
		// A value of -1 means the indicator has no fixed fb type, so the candidate lookup runs;
		// any other value is returned without touching the managed objects.
		if(indicator.getFbtype() != -1)
		{
			return indicator.getFbtype();
		}
		
		int eventID = indicator.getRealIndicatorID();
		
		fb = calculateFBType(perform,eventID);
		if(fb == -1)
		{
			logger.error("PFM | FBUtil::getFB | " + perform.getInstanceTypeName() + "." + perform.getInstanceName() + "." + perform.getIndicatorName() + " failed.");
		}
		return fb;
	}
	
	private static int calculateFBType(PerformData perfrom,int eventid)
	{
		// A null list gives -1. An empty list reaches getFirstFbInMO, where the matching loop runs
		// zero times and also gives -1. A single candidate is returned without checking any path.
		IntArrayList fbList = PerfDescription.getInstance().getFbRelationlist(eventid);
		
		if(fbList != null)
		{
			if(fbList.size() == 1)
			{
				return fbList.get(0);
			}
			else
			{
				return getFirstFbInMO(fbList,perfrom);
			}
		}
		return -1;
	}
	
	private static int getFirstFbInMO(IntArrayList fbList,PerformData perform)
	{
		String instanceType = perform.getInstanceTypeName();
		String instanceName = perform.getInstanceName();
		InstancePara para = InsManager.decode(instanceType, instanceName);
		
		int neID = perform.getDevID();
		int subrackID = para.subrackID;
		int slotID = para.slotID;
		int portID = para.portID;
		int subcardID = para.subcardID;
		
		// The decoder marks any field it could not extract with -1.
		if(neID == -1 || subrackID == -1 || slotID == -1 || portID == -1 || subcardID == -1)
		{
			logger.error("PFM | FBUtil::getFirstFbInMO | decode " + instanceType + "." + instanceName + "failed.");
			return -1;
		}
		
		List<IPathGetter> getters = TEPfmPathGetterMgr.getInstance().getFbListGeter(instanceType);
		int boardType = BoardUtil.getBoardTypeID(neID,subrackID,slotID);
		// Only the first non-null getter computes nmPathID, which is written into para for the
		// matching below. The later getters only add path objects.
		for(IPathGetter getter : getters)
		{
			if(getter != null)
			{
				para.nmPathID = getter.neToNmPath(neID,subrackID,slotID,instanceType,boardType,portID,para.nePathID);
				break;
			}
		}
		
		List<TEPathObj> moFbList = new ArrayList<TEPathObj>();

		for(IPathGetter getter : getters)
		{
			if(getter != null)
			{
				moFbList.addAll(getter.getPathObjList(neID,subrackID,slotID,subcardID,portID));
			}
		}
		
		int size = fbList.size();
		// Candidates are tried in fbList order, so that order sets the priority, not the order of
		// the path objects. When nePathID is -1, any path of the candidate type matches. Otherwise
		// both nmPathID and nePathID must equal the path's IDs.
		for(int i = 0 ; i < size ; i++)
		{
			int fbType = fbList.get(i);
			for(TEPathObj path : moFbList)
			{
				if(fbType != path.getFbtype())
				{
					continue;
				}
				
				if(para.nePathID == -1)
				{
					return fbType;
				}
				
				if(para.nmPathID == path.getPathID() && para.nePathID == path.getNePathID())
				{
					return fbType;
				}
			}
		}
		
		return -1;
	}
	
	/**
	 * The result keeps every input entry and adds six copies per mapped entry. For example, one
	 * entry with fbtype 838 yields seven: the original plus fb types 1135 to 1150. Duplicates are
	 * then dropped, keeping first occurrences, based on InstancePara.equals. The input list itself
	 * is not modified.
	 */
	public static  List<InstancePara> fbtypeTransform(List<InstancePara> paraList)
	{
		List<InstancePara> paraResult = new ArrayList<InstancePara>();
		int[] fbList = null;
		paraResult.addAll(paraList);
		for(InstancePara para : paraList)
		{
			fbList = fbTransformMap.get(para.fbtype);
			if(fbList == null)
			{
				continue;
			}

			for(int fb : fbList)
			{
				InstancePara paraObj = new InstancePara(para);
				paraObj.fbtype = fb;
				paraResult.add(paraObj);
			}
			fbList = null;
		}
		
		paraList = new ArrayList<InstancePara>();
		for(InstancePara para : paraResult)
		{
			if(!paraList.contains(para))
			{
				paraList.add(para);
			}
		}
		
		return paraList;
	}

}
