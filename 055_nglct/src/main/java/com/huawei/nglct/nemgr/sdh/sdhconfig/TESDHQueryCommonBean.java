/*
 * Holds the cross-connection lists of one network element and turns them into views for a circuit
 * query. unitePayloadView sorts the one-way work list with payloadcomparator, then folds each
 * forward/reverse pair and each run of adjoining entries into TESDHMultiXCs groups. doExpandToBiD
 * splits those groups back into one group per one-way entry, and filterPayload picks the entries
 * that match level, slot, port and VC4 criteria. makeReverseXC and getPayloadUniteStatus
 * binary-search the work list, so it must first be sorted with the same comparator. getDetailInfo
 * reports the sizes of these lists, together with the filter, view and mode flags, as one
 * localized summary line.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * 电路查询管理类
 * 
 */
public class TESDHQueryCommonBean extends TECommonWriteLogBean {

	/**
	 * 业务路由信息
	 */
	protected TESDHSingleXC singXC = null;


	/**
	 * 正向业务路由信息表（原始数据）
	 */
	protected ArrayList workXCList = new ArrayList();		

	/**
	 * 反向业务路由信息表（原始数据）
	 */
	protected ArrayList relateXCList = new ArrayList();


	/**
	 * 网元下合并后的电路集合
	 */
	protected ArrayList mxcArrayList = new ArrayList();
	
	/**
	 * 将合并电路扩展为单向电路
	 */
	protected ArrayList expandToBiDList = new ArrayList();


	/**
	 * 过滤规则对应的单向业务集合
	 */
	protected ArrayList filteredXCList = new ArrayList();
	
	/**
	 * 多方向电路集合
	 */
	protected ArrayList multiXCsList = new ArrayList();

	/**
	 * 查询源槽位信息（名称形式：单板名称+单板槽位）
	 */
	protected String srcBoardCellView = null;

	/**
	 * 查询宿槽位信息（名称形式：单板名称+单板槽位）
	 */
	protected String snkBoardCellView = null;

	protected static final int ISACTIVE = 3;

	protected static final int VC12 = 6;

	/**
	 * 单向电路
	 */
	protected static final int ISWORK = 1;

	/**
	 * 单向电路浏览状态标记，用于标识当前状态是否为扩展成单向电路或使用双向电路进行业务路由统计显示
	 * true，双向电路显示状态（默认）；false，扩充为单向电路显示状态
	 */
	protected boolean viewStatus = true;


	/**
	 * 用于进行网元下电路排序的比较器
	 */
	protected Comparator payloadcomparator = new TESDHPayloadComparator();

	/**
	 * Resource table that getDetailInfo reloads on every call; it stays null until the first call.
	 */
	protected TEResourceUtil res = null;
	
	/**
	 * Mode value 0; wherever getDetailInfo checks a mode field, any other value selects the second
	 * mode label.
	 */
	protected static final int HUAWEIMODE = 0;
	
	protected static final int LUCENTMODE = 1;
	
	/**
	 * 更改配置模式，取值为HUAWEIMODE或LUCENTMODE
	 */
	protected int m_serviceMode = HUAWEIMODE;

	/**
	 * 当前网元所在配置模式
	 */
	protected int m_currServiceMode = HUAWEIMODE;
	
	/**
	 * 过滤条件标志，控制“恢复显示”按钮状态
	 */
	protected boolean m_filter = false;

	/**
	 * outputData接收mxcArrayList时锁定的长度
	 */
	protected int m_outputmxcArrayListSize = 0;
	
	/**
	 * 将网元的单向电路展开为双向电路，后续进行合并
	 */
	protected void unitePayloadView() {

		/**
		 * 所合并的电路集合
		 */
		mxcArrayList = new ArrayList();
		
		// Last entry accepted into a group; entries skipped with status 2 never replace it, so
		// adjacency is checked against the last accepted entry.
		TESDHSingleXC last = null;

		TESDHMultiXCs currentMXC = null;

		// Sorting first is required, because the binary searches in makeReverseXC and
		// getPayloadUniteStatus assume this order.
		Collections.sort(workXCList, payloadcomparator);

		Iterator it = workXCList.iterator();

		while (it.hasNext()) {
			TESDHSingleXC data = (TESDHSingleXC) it.next();
			// The first sorted entry opens the first group with its own status, without the skip
			// test applied to later entries.
			if (last == null) {
				last = data;
				int uniteStatus = getPayloadUniteStatus(data, workXCList);
				currentMXC = new TESDHMultiXCs(this.neid, data, makeReverseXC(data, workXCList), uniteStatus);
			} else {
				int uniteStatus = getPayloadUniteStatus(data, workXCList);
				// Status 2 means the entry sorts after its own reverse, which was already handled
				// with its earlier partner, so the entry is dropped.
				if (uniteStatus == 2) {
					continue;
				}
				if (currentMXC == null) {
					continue;
				}
				// The group grows only when the status matches the group's and isCanAdjoin accepts
				// the previous entry; any mismatch closes the group and opens a new one.
				if (uniteStatus == currentMXC.unitStatus && TESDHSingleXC.isCanAdjoin(last, data)) {
					TESDHSingleXC reverseXCtmp = makeReverseXC(data, workXCList);
					// makeReverseXC zeroes both ids when the reverse is absent, so a nonzero pgNo
					// or sdhXCID shows the reverse exists and is stored with the entry.
					if (reverseXCtmp.pgNo > 0 || reverseXCtmp.sdhXCID > 0) {
						currentMXC.addUnite(data,reverseXCtmp);
						currentMXC.count++;
					} else {
						currentMXC.addUnite(data);
						currentMXC.count++;
					}					
				} else {
					mxcArrayList.add(currentMXC);
					currentMXC = new TESDHMultiXCs(this.neid, data, makeReverseXC(data, workXCList), uniteStatus);
				}
				last = data;
				// Each group ends up with the circuit name of the last entry handled while it was
				// open.
				currentMXC.setCircuitName(data.getCircuitName());
			}
		}
		// Flushes the open group; with an empty work list no group was created and the result
		// stays empty.
		if (currentMXC != null) {
			
			mxcArrayList.add(currentMXC);
			
		}
		return;
	}
	
	/**
	 * 将网元的单向电路展开为双向电路，后续进行合并
	 * @param mxcArrayList 合并后的电路集合
	 * @param workXCList 单向电路集合
	 */
	protected void unitePayloadView(ArrayList mxcArrayList, ArrayList workXCList) {

		TESDHSingleXC last = null;

		TESDHMultiXCs currentMXC = null;

		// Same steps as the no-argument form, but it sorts the passed list in place and appends to
		// the passed result list without clearing it.
		Collections.sort(workXCList, payloadcomparator);

		Iterator it = workXCList.iterator();

		while (it.hasNext()) {
			TESDHSingleXC data = (TESDHSingleXC) it.next();
			if (last == null) {
				last = data;
				int uniteStatus = getPayloadUniteStatus(data, workXCList);
				currentMXC = new TESDHMultiXCs(this.neid, data, makeReverseXC(data, workXCList), uniteStatus);
			} else {
				int uniteStatus = getPayloadUniteStatus(data, workXCList);
				if (uniteStatus == 2) {
					continue;
				}
				if (currentMXC == null) {
					continue;
				}
				if (uniteStatus == currentMXC.unitStatus && TESDHSingleXC.isCanAdjoin(last, data)) {
					TESDHSingleXC reverseXCtmp = makeReverseXC(data, workXCList);
					if (reverseXCtmp.pgNo > 0 || reverseXCtmp.sdhXCID > 0) {
						currentMXC.addUnite(data,reverseXCtmp);
						currentMXC.count++;
					} else {
						currentMXC.addUnite(data);
						currentMXC.count++;
					}					
				} else {
					mxcArrayList.add(currentMXC);
					currentMXC = new TESDHMultiXCs(this.neid, data, makeReverseXC(data, workXCList), uniteStatus);
				}
				last = data;
				currentMXC.setCircuitName(data.getCircuitName());
			}
		}
		if (currentMXC != null) {
			
			mxcArrayList.add(currentMXC);
			
		}
		return;
	}
	

	
	/**
	 * 将合并后的电路展开为单向电路，以进行电路重定义
	 */
	protected void doExpandToBiD(){
		
		int s = mxcArrayList.size();
		for(int i = 0; i < s; i++){
			ArrayList singleXCList = ((TESDHMultiXCs)mxcArrayList.get(i)).singleXCArrayList;
			
			int singleSize = singleXCList.size();
			// Walks each group's entries from last to first; expandToBiDList is only appended to
			// here, so entries pile up across calls.
			for(int j = singleSize -1;j >= 0; j--){
				
				TESDHSingleXC tempData = (TESDHSingleXC)singleXCList.get(j);			//正向电路
				// Status and reverse lookups use the field workXCList, which must already be
				// sorted, as unitePayloadView leaves it.
				int uniteStatus = getPayloadUniteStatus(tempData);
				TESDHMultiXCs currentMXC = new TESDHMultiXCs(this.neid, tempData, makeReverseXC(tempData, workXCList), uniteStatus);
				expandToBiDList.add(currentMXC);
			}
		}
		return;
	}
	
	
	/**
	 * 获取单向电路的业务合并属性
	 * @param singleXC 单向电路
	 * @param workXCList 已排序的单向电路集合
	 * @return 0：不合并，1：作为合并首条，2：被合并过滤
	 */
	protected int getPayloadUniteStatus(TESDHSingleXC singleXC,ArrayList workXCList) {
		
		TESDHSingleXC xc2 = makeReverseXC(singleXC, workXCList);

		// A negative search result means the reverse path is not in the list, so there is nothing
		// to pair with.
		int insertPos = Collections.binarySearch(workXCList, xc2, payloadcomparator);

		if (insertPos < 0) {
			return 0;
		}

		// When the built reverse equals the entry itself, the entry stays unpaired.
		if (xc2.equals(singleXC)) {
			return 0;
		}

		// Of a pair, the member that sorts first leads (1) and the later one is filtered (2); a
		// comparator tie also yields 1.
		return payloadcomparator.compare(singleXC, xc2) <= 0 ? 1 : 2;
	}

	/**
	 * 获取单向电路的业务合并属性
	 * @param singleXC 单向电路
	 * @return 0：不合并，1：作为合并首条，2：被合并过滤
	 */
	protected int getPayloadUniteStatus(TESDHSingleXC singleXC) {
		
		// Same logic as the two-argument form, searching the field workXCList.
		TESDHSingleXC xc2 = makeReverseXC(singleXC, workXCList);

		int insertPos = Collections.binarySearch(workXCList, xc2, payloadcomparator);

		if (insertPos < 0) {
			return 0;
		}

		if (xc2.equals(singleXC)) {
			return 0;
		}

		return payloadcomparator.compare(singleXC, xc2) <= 0 ? 1 : 2;
	}
	

	/**
	 * 通过正向路由构造反向路由
	 * @param sourceXC
	 * @param workXCList
	 * @return
	 */
	protected TESDHSingleXC makeReverseXC(TESDHSingleXC sourceXC,ArrayList workXCList) {
		// Every source field is swapped with its sink counterpart, and the level is kept.
		TESDHSingleXC resultXC = new TESDHSingleXC(this.neid);
		resultXC.srcNO = sourceXC.snkNO;
		resultXC.snkNO = sourceXC.srcNO;
		resultXC.xcLevel = sourceXC.xcLevel;

		resultXC.srcSlotID = sourceXC.snkSlotID;
		resultXC.srcBoardType = sourceXC.snkBoardType;
		resultXC.srcTTpType = sourceXC.snkTTpType;		
		resultXC.srcPort = sourceXC.snkPort;
		resultXC.srcVC4 = sourceXC.snkVC4;
		resultXC.srcTug3 = sourceXC.snkTug3;
		resultXC.srcTug2 = sourceXC.snkTug2;
		resultXC.srcTu12 = sourceXC.snkTu12;
		resultXC.srcPathID = sourceXC.snkPathID;

		resultXC.snkSlotID = sourceXC.srcSlotID;
		resultXC.snkBoardType = sourceXC.srcBoardType;
		resultXC.snkTTpType = sourceXC.srcTTpType;		
		resultXC.snkPort = sourceXC.srcPort;
		resultXC.snkVC4 = sourceXC.srcVC4;
		resultXC.snkTug3 = sourceXC.srcTug3;
		resultXC.snkTug2 = sourceXC.srcTug2;
		resultXC.snkTu12 = sourceXC.srcTu12;
		resultXC.snkPathID = sourceXC.srcPathID;

		// The search needs workXCList sorted by payloadcomparator; when several entries compare
		// equal, binarySearch may return any of them.
		int insertPos = Collections.binarySearch(workXCList, resultXC, payloadcomparator);
		// When the reverse is absent or the source is a loopback, both ids stay 0, which callers
		// read as "no reverse".
		if (insertPos < 0 || srcEqualsSink(sourceXC)) {
			resultXC.sdhXCID = 0;
			resultXC.pgNo = 0;
		} else {
			TESDHSingleXC xc = (TESDHSingleXC) workXCList.get(insertPos);
			resultXC.sdhXCID = xc.sdhXCID;
			resultXC.pgNo = xc.pgNo;

		}
		return resultXC;
	}
	
	/**
	 * 环回处理，源端点与宿端点相同
	 * @param xc
	 * @return
	 */
	private boolean srcEqualsSink(TESDHSingleXC xc) {
		boolean result = false;
		// An entry counts as a loopback when slot, port, path and every timeslot index match on
		// both ends; board and TTP types are not compared.
		result = (xc.srcSlotID == xc.snkSlotID 
				&& xc.srcPort == xc.snkPort 
				&& xc.srcPathID == xc.snkPathID 
				&& xc.srcVC4 == xc.snkVC4
				&& xc.srcTu12 == xc.snkTu12
				&& xc.srcTug2 == xc.snkTug2
				&& xc.srcTug3 == xc.snkTug3);
		
		return result;
	}
	
	/**
	 * 单向业务路由信息进行过滤
	 * @param filteredXCList 过滤结果集合
	 * @param xcLevel 电路级别
	 * @param srcSlotID 源单板槽位号
	 * @param srcPort 源端口
	 * @param srcVC4 源子单元
	 * @param snkSlotID 宿单板槽位号
	 * @param snkPort 宿端口
	 * @param snkVC4 宿子单元
	 */
	public void filterPayload(ArrayList filteredXCList,String xcLevel,String srcSlotID,
			String srcPort,String srcVC4,String snkSlotID,String snkPort,String snkVC4){
		/**
		 * 过滤工作路由信息表
		 */
		int size = workXCList.size();		
		// Criteria strings are parsed for every entry, and Integer.MAX_VALUE in any of them means
		// "all"; a non-numeric string throws NumberFormatException, and matches are appended to
		// the caller's list without clearing it.
		for(int i = 0;i < size;i++){
			TESDHSingleXC xc = (TESDHSingleXC)workXCList.get(i);
			
			/**
			 * 当电路级别不是全选时进行过滤
			 */
			if(Integer.MAX_VALUE != Integer.parseInt(xcLevel))
			{
				
				if(xc.xcLevel 	!= Integer.parseInt(xcLevel)){
					continue;
				}
			}			
			
			
			
			/**
			 * 当源槽位不是全选时进行过滤
			 */
			if(Integer.MAX_VALUE	!= Integer.parseInt(srcSlotID))
			{
				if(xc.srcSlotID != Integer.parseInt(srcSlotID)){
					continue;
				}
			}
			
			/**
			 * 当源端口不是全选时进行过滤，分接板不按端口过滤
			 */
			if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, xc.srcSlotID)) {
			}
			else if(Integer.MAX_VALUE	!= Integer.parseInt(srcPort))
			{
				
				// The port filter applies only when the source slot is not a branch board, so on
				// branch boards any port passes.
				if(xc.srcPort != Integer.parseInt(srcPort)){
					continue;
				}
			}
			
			/**
			 * 当源VC4不是全选时进行过滤
			 * 
			 * 对PDH模式的IF1A板件进行特殊处理：
			 * 源板为分接板或PDH模式的IF1A板时，该电路不计入结果；其余按源VC4过滤
			 */			
			if(Integer.MAX_VALUE	!= Integer.parseInt(srcVC4))
			{
				/**
				 * 当前板为分接板时，该电路不计入结果
				 */
				if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, xc.srcSlotID)) {
					// When a specific VC4 is requested, entries whose source is a branch board are
					// excluded outright rather than passed.
					continue;
				}
				/**
				 * 当前过滤条件的源板为非分接板，进入对IF1A的过滤逻辑
				 */
				else {
					TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
					ArrayList iflist = xcCacheInstance.getIF1ABList(neid);
					if(null != iflist  && iflist.size() > 0){
						boolean ifPDHMode = false;
						int iksize = iflist.size();
						// An IF1AB board in the source slot with a mode value below 7 excludes the
						// entry; the scan stops at the first such board.
						for(int ik = 0; ik < iksize; ik++){
							TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard)iflist.get(ik);
							/**
							 * 当前板为IF1A且工作模式为PDH模式时，区分源板和宿板
							 */
							if((ifboard.boardSlotID == xc.srcSlotID) && (ifboard.boardCurrentMode < 7)){
								ifPDHMode = true;
								break;
							}
						}
						if(ifPDHMode){
							continue;
						}
					}
					// Only here is the source VC4 compared; for example, srcVC4 "2" keeps an
					// ordinary-board entry whose srcVC4 is 2.
					if(xc.srcVC4 != Integer.valueOf(srcVC4).intValue()){
						continue;
					}

				}
			}
			
			/**
			 * 当宿槽位不是全选时进行过滤
			 */
			if(Integer.parseInt(snkSlotID) != Integer.MAX_VALUE)
			{
				if(xc.snkSlotID != Integer.parseInt(snkSlotID)){
					continue;
				}
			}
			
			/**
			 * 当宿端口不是全选时进行过滤，分接板不按端口过滤
			 */
			
			if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, xc.snkSlotID)) {
				
			}
			else if(Integer.MAX_VALUE	!= Integer.parseInt(snkPort))
			{
				// Same branch-board exemption as for the source port, applied to the sink slot.
				if(xc.snkPort != Integer.parseInt(snkPort)){
					continue;
				}

			}
			
			/**
			 * 当宿VC4不是全选时进行过滤
			 * 
			 * 对PDH模式的IF1A板件进行特殊处理：
			 * 宿板为分接板或PDH模式的IF1A板时，该电路不计入结果；其余按宿VC4过滤
			 */			
			if( Integer.parseInt(snkVC4)!= Integer.MAX_VALUE)
			{
				/**
				 * 当前板为分接板时，该电路不计入结果
				 */
				if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, xc.snkSlotID)) {
					// Mirrors the source VC4 rule, using the sink slot and sink VC4.
					continue;
				}
				/**
				 * 当前过滤条件的宿板为非分接板，进入对IF1A的过滤逻辑
				 */
				else {
					TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
					ArrayList iflist = xcCacheInstance.getIF1ABList(neid);
					if(null != iflist  && iflist.size() > 0){
						boolean ifPDHMode = false;
						int iksize = iflist.size();
						for(int ik = 0; ik < iksize; ik++){
							TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard)iflist.get(ik);
							/**
							 * 当前板为IF1A且工作模式为PDH模式时，区分源板和宿板
							 */
							if((ifboard.boardSlotID == xc.snkSlotID) && (ifboard.boardCurrentMode < 7)){
								ifPDHMode = true;
								break;
							}
						}
						if(ifPDHMode){
							continue;
						}
	
					}
					if(xc.snkVC4 != Integer.valueOf(snkVC4).intValue()){
						continue;
					}

				}
			}

			// Reached only when every active criterion has passed.
			filteredXCList.add(xc);
		}
		if(null != relateXCList && relateXCList.size() != 0){
			return;
		}
		return;
	}
	
	/**
	 * 判断两个电路是否为相关保护
	 * @param protectXC
	 * @param workXC
	 * @return
	 */
	public boolean isRelaPayload(TESDHSingleXC protectXC,TESDHSingleXC workXC)
	{
		/**
		 * 当保护电路与工作电路互为相关保护条件是两者的PG号相等		 
		 */
		if (protectXC.pgNo == workXC.pgNo && workXC.pgNo != 0) {
			// Related means equal, nonzero PG numbers, so two entries that both have pgNo 0 are
			// not related.
			return true;
		}
		return false;
	}
	
	/**
	 * Answers true for every instance.
	 */
	protected boolean isSingletonLog(){
		return true;
	}
	
	/**
	 * 返回电路统计信息
	 */
	public String getDetailInfo(RowParams[] rParamsArr) {
		StringBuffer strBuf = new StringBuffer();
		StringBuffer filePath = new StringBuffer();
		// Builds the relative path sdh/res/sdhconfig/sdhconfig_<language>.ini and loads res from
		// it.
		filePath.append("sdh").append(File.separator);
		filePath.append("res").append(File.separator);
		filePath.append("sdhconfig").append(File.separator);
		filePath.append("sdhconfig_").append(
				TESysManagerBean.getInstance().getlanguage());
		filePath.append(".ini");
		res = TEGetFilePath.getResource(neid, filePath);
		// The filter flag overrides the view state: only the filtered count is shown, with no
		// protect count and no browse label.
		if(m_filter)
		{
			/**
			 * 过滤后的结果集总数目信息
			 */
			strBuf.append(res.getString("showFilter"));
			if (null != filteredXCList) {
				strBuf.append(": ").append(String.valueOf(filteredXCList.size()));
			} else {
				strBuf.append(": 0");
			}
		}
		else 
		{
			if(viewStatus)
			{
				/**
				 * 工作电路数目信息
				 */
				strBuf.append(res.getString("workXCNumber"));
				if (null != mxcArrayList ) {
					// When the chosen mode differs from the element's current mode, the size
					// recorded when output took the list is shown instead of the live size.
					if(this.m_serviceMode != this.m_currServiceMode)
					{
						strBuf.append(": ").append(String.valueOf(this.m_outputmxcArrayListSize));
					}
					else
					{
						strBuf.append(": ").append(String.valueOf(mxcArrayList.size()));
					}
				} else {
					strBuf.append(": 0");
				}
				/**
				 * 保护电路数目信息
				 */
				strBuf.append(" ").append(res.getString("protectXCNumber"));
				if (null != relateXCList) {
					strBuf.append(": ").append(String.valueOf(relateXCList.size()));
				} else {
					strBuf.append(": 0");
				}	
				
				strBuf.append(" ").append(res.getString("browseStatus"));
				strBuf.append(": ").append(res.getString("showUnite"));
			}
			else {
				/**
				 * 工作电路数目信息
				 */
				strBuf.append(res.getString("workXCNumber"));
				// The expanded view counts raw one-way entries instead of merged groups.
				if (null != workXCList) {
					strBuf.append(": ").append(String.valueOf(workXCList.size()));
				} else {
					strBuf.append(": 0");
				}
				/**
				 * 保护电路数目信息
				 */
				strBuf.append(" ").append(res.getString("protectXCNumber"));
				if (null != relateXCList) {
					strBuf.append(": ").append(String.valueOf(relateXCList.size()));
				} else {
					strBuf.append(": 0");
				}	
				
				strBuf.append(" ").append(res.getString("browseStatus"));
				strBuf.append(": ").append(res.getString("showExpand"));
			}
		}
		
		strBuf.append(" ").append(res.getString("mainMode"));
		// Any mode value other than 0 shows the second mode label.
		if(m_serviceMode == HUAWEIMODE)
		{
			strBuf.append(": ").append(res.getString("huaweiMode"));
		}
		else
		{
			strBuf.append(": ").append(res.getString("lucentMode"));
		}
		
		
		strBuf.append(" ").append(res.getString("currMode"));
		if(m_currServiceMode == HUAWEIMODE)
		{
			strBuf.append(": ").append(res.getString("huaweiMode"));
		}
		else
		{
			strBuf.append(": ").append(res.getString("lucentMode"));
		}
		
		return strBuf.toString();
	}

	
}
