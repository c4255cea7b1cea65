/*
 * Answers IMA bind queries and keeps the static bindTrunckCache of bound trunk members, which
 * every instance shares. When the request carries a valid slot and trunk id,
 * performBussinessProcess answers straight from the cache; otherwise the superclass runs. For
 * subfunction 2105492, modifyInputParams rewrites the request into one row per board that supports
 * the IMA group attribute. handleMessage then turns the reply rows into TEQxTrunckMbr entries,
 * merges the entries that describe the same trunk into one TETrunckMbr each, and stores them in
 * the cache. The static helpers read from or delete from that cache.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.nemgr.ip.ptn.atm.TETrunckMbr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static members belong to the class, so a query run through any instance replaces the cached data
 * that all callers see.
 */
public class TEImaBindMgrBean extends TEImaTrunckMgrBean {
	
	/**
	 * ima绑定端口缓存区
	 */
	private static TETrunckCache bindTrunckCache = new TETrunckCache();

	/**
	 * 获取到所有trunckMbr
	 * 
	 * @see TEImaBindMgrBean#modifyGetVctrunckBindOutputParams(ArrayList)
	 */
	private ArrayList<TEQxTrunckMbr> trunckMbrs = new ArrayList<TEQxTrunckMbr>();

	/**
	 * Returns the cached member as a single row when the first input row gives a slot and trunk
	 * id; any other request goes to the superclass.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// neid is set before either branch, so later steps in the superclass also see this NE.
		super.neid = neid;
		RowParams[] rows = inputData.getBussinessParams().getRowParams();
		Param slotidParam = rows[0].getParam("slotid");
		Param trunckidParam = rows[0].getParam("trunckid");
		// A missing slotid or trunckid parameter means this is not a single-trunk lookup.
		if (slotidParam == null || trunckidParam == null) {
			return super.performBussinessProcess(neid, subFunc, inputData,
					memeryData, user, ipAddress);
		}
		int slotID = TEImamgrUtils.parserIntParam(rows[0],
				"slotid");
		int trunckid = TEImamgrUtils.parserIntParam(rows[0],
				"trunckid");
		// Both ids must be other than -1, the value parserIntParam returns here for a field it
		// could not use.
		if (slotID != -1 && trunckid != -1) {
			// In this branch the first row must also carry a level parameter.
			String level = rows[0].getParam("level")
					.getValue();
			TETrunckMbr trunckmbr = bindTrunckCache
					.getTrunkMbrByTrunckid(neid, slotID, trunckid,
							level);
			// A cache miss still returns success with error code 0, but no business params are
			// set.
			outputData = new Datainterface();
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(0));
			if (trunckmbr != null) {
				BussinessParams bussinessParams = new BussinessParams();
				bussinessParams.addRowParams(trunckmbr
						.parserTrunckMbrToRowParams());
				outputData.setBussinessParams(bussinessParams);
			}

			return outputData;
		} else {
			return super.performBussinessProcess(neid, subFunc, inputData,
					memeryData, user, ipAddress);
		}
	}

	/**
	 * The input is rewritten first and super.modifyInputParams runs afterwards for every
	 * subfunction code, including the default case.
	 */
	@Override
	protected void modifyInputParams() {
		// 处理查询操作
		switch (super.subfunc.getCode()) {
		// ima绑定端口查询
		case 2105492:
			modifyGetVctrunckBindInputParams();
			break;
		default:
			break;
		}
		super.modifyInputParams();
	}

	/**
	 * 查询VC12绑定交互报文修改
	 */
	private void modifyGetVctrunckBindInputParams() {
		// Builds the query rows for every board on the NE that supports the IMA group attribute.
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		List<TEBoard> boardList = null;
		// If the NE is unknown, boardList stays null and the input is left unchanged.
		if(null!=neObj){
			boardList = TEGenCfgCommon
					.getAttrSupportCPs(neid, TEImaConst.PTNCP_ATTR_IMAGROUP);
		}else{
			log.error("NE object not exist!");
		}

		if (boardList == null) {
			return;
		}
		// Old rows are cleared only after a board list exists, so a null list leaves the caller's
		// rows in place.
		inputData.getBussinessParams().clearRowParams();
		int len = boardList.size();
		// Example: boards in slots 3 and 7 give two rows, each with this neid, slotID 3 or 7, and
		// trunckid 0.
		for (int i = 0; i < len; i++) {
			RowParams rowparams = new RowParams();
			rowparams.addParam("neid", String.valueOf(neid));
			int slotid = boardList.get(i).getSlotID();
			rowparams.addParam("slotID",
					String.valueOf(slotid));
			rowparams
					.addParam("trunckid", String.valueOf(0));
			inputData.getBussinessParams().addRowParams(rowparams);
		}
	}

	/**
	 * 处理返回报文到Datainterface
	 * 
	 * @param neid
	 * @param operationList
	 * @param subfunc
	 * @param filterErrorCodeList
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		// 处理查询操作
		trunckMbrs.clear();
		// Only code 2105492 is handled; for other codes this method leaves outputData as it was.
		switch (super.subfunc.getCode()) {
		case 2105492:
			// The cache is cleared before the reply is parsed so that it is rebuilt from this
			// reply alone.
			bindTrunckCache.clearCache();
			modifyGetVctrunckBindOutputParams(filterErrorCodeList);
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 处理返回报文到Datainterface
	 * 
	 * @param filterErrorCodeList
	 *            ArrayList
	 */
	private void modifyGetVctrunckBindOutputParams(ArrayList filterErrorCodeList) {
		// 查询VcTrunck绑定结果
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, filterErrorCodeList);
		// Rows come from the converter using the filter list, so some device errors may already be
		// removed.
		RowParams[] rows = outputData.getBussinessParams().getRowParams();
		ArrayList<RowParams> errorParams = new ArrayList<RowParams>();// 用于存放(参数中带有错误码)的row
		// The rows are walked backwards, so trunckMbrs and errorParams hold entries in reverse
		// reply order.
		for (int i = rows.length - 1; i >= 0; i--) {
			// A row whose first row error has a code other than "0" is kept as it is and not
			// parsed further.
			if (rows[i].getRowErrorsCount() != 0
					&& !rows[i].getRowErrors(0).getErrorMessage().getErrorcode()
							.equals("0")) {
				// 过滤掉xml解析错误的参数,参数中带有除noerror(0)以外的错误
				errorParams.add(rows[i]);
				continue;
			}

			// If any of the six integer fields comes back as -1, the row is dropped without a
			// message.
			int slotid = TEImamgrUtils.parserIntParam(rows[i],
					"slotid");
			if (slotid == -1) {
				continue;
			}
			int trunckid = TEImamgrUtils.parserIntParam(rows[i],
					"trunckid");
			if (trunckid == -1) {
				continue;
			}
			int direction = TEImamgrUtils.parserIntParam(rows[i],
					"direction");
			if (direction == -1) {
				continue;
			}
			int boundslotid = TEImamgrUtils.parserIntParam(rows[i],
					"boundslotid");
			if (boundslotid == -1) {
				continue;
			}
			int boundportid = TEImamgrUtils.parserIntParam(rows[i],
					"boundportid");
			if (boundportid == -1) {
				continue;
			}
			int bounduppath = TEImamgrUtils.parserIntParam(rows[i],
					"bounduppath");
			if (bounduppath == -1) {
				continue;
			}
			ArrayList<Integer> linktable = TEImamgrUtils.parserIntListParam(
					rows[i], "linktable",
					16);
			TEQxTrunckMbr qxmbr = new TEQxTrunckMbr(slotid, trunckid,
					direction, boundslotid, boundportid, bounduppath, linktable);
			trunckMbrs.add(qxmbr);
		}
		// 以下是拼目前的ima创建中的绑定矩阵
		outputData.getBussinessParams().clearRowParams();
		for (int i = 0; i < errorParams.size(); i++) {
			outputData.getBussinessParams().addRowParams(errorParams.get(i));
		}
		if (trunckMbrs.size() > 0) {
			TETrunckMbr trunckMbr = null;
			TEQxTrunckMbr head = null;
			// Each pass removes the head, and joinTrunckMbr removes every entry merged into it, so
			// the loop ends once the list is empty. Example: three entries where the first two
			// differ only in direction give two output rows and two cache entries.
			do {
				head = trunckMbrs.get(0);
				trunckMbrs.remove(0);
				trunckMbr = joinTrunckMbr(trunckMbrs, head);
				outputData.getBussinessParams().addRowParams(
						trunckMbr.parserTrunckMbrToRowParams());
				bindTrunckCache.addTETrunckMbr(neid, trunckMbr);
			} while (trunckMbrs.size() != 0);
		}
	}

	/**
	 * 
	 * @param qxTrunckList
	 *            ArrayList
	 * @param todoQxtrunckMbr
	 *            TEQxTrunckMbr
	 * @return TETrunckMbr
	 */
	private TETrunckMbr joinTrunckMbr(ArrayList<TEQxTrunckMbr> qxTrunckList,
			TEQxTrunckMbr todoQxtrunckMbr) {
		TETrunckMbr trunckMbr = TETrunckMbrFactory
				.getInstance().createTrunckMbr(
						todoQxtrunckMbr, neid);
		Iterator<TEQxTrunckMbr> qxiter = qxTrunckList.iterator();
		while (qxiter.hasNext()) {
			TEQxTrunckMbr tempQxMbr = qxiter.next();
			if (todoQxtrunckMbr.equalsWithoutDirection(tempQxMbr)) {
				// 存在相同但方向不同的绑定矩阵，
				// trunckMbr.direction都成了双向。
				trunckMbr.direction = TEImamgrUtils
						.parserDirection(TEImaConst.BIDIRECTION);
				// The head itself is changed too, so entries checked later in this loop are
				// compared with a bidirectional head.
				todoQxtrunckMbr.direction = TEImaConst.BIDIRECTION;
				qxiter.remove();
			} else if (todoQxtrunckMbr.equalsWithoutPath(tempQxMbr)) {
				// 绑定矩阵其它相同path不同
				if (trunckMbr.boundPaths.containsAll(tempQxMbr.linktable)) { // throw
																				// away
					if (trunckMbr.direction
							.equalsIgnoreCase(TEImaConst.BIDIRECTION_STR)
							&& !trunckMbr.direction
									.equalsIgnoreCase(TEImamgrUtils
											.parserDirection(tempQxMbr.direction))) {
						// 同时包含双向跟上下行要置成双向
						trunckMbr.direction = TEImaConst.BIDIRECTION_STR;
					}
				} else {
					// 将path放完为止
					trunckMbr.boundPaths.addAll(tempQxMbr.linktable);
				}
				// Both matching branches remove the entry: new paths are appended to boundPaths,
				// while paths the result already holds are dropped as duplicates.
				qxiter.remove();
			} else {
				continue;
			}
		}
		return trunckMbr;
	}

	/**
	 * 判断该槽位某该E1是否包含在已经被绑定到其他端口的缓存池中
	 * 
	 * @param neid
	 *            int
	 * @param slotid
	 *            int
	 * @param portid
	 *            int
	 * @return boolean
	 */
	public static boolean isCacheContainBindPort(int neid, int slotid, int portid) {
		// Every static query below reads only what the last handled 2105492 reply put into the
		// cache.
		return bindTrunckCache.isContainTrunck(neid, slotid, portid);
	}

	/**
	 * 判断该槽位某该VC12是否包含在已经被绑定到其他端口的缓存池中
	 * 
	 * @param neid
	 *            int
	 * @param slotid
	 *            int
	 * @param portid
	 *            int
	 * @return ArrayList<Integer>
	 */
	public static ArrayList<Integer> getCacheContainVC12TimeSlot(int neid, int slotid, int portid,int upportid,int trunkid) {
		// Passes the upper port and trunk ids on to the cache unchanged.
		return bindTrunckCache.getCacheContainVC12TimeSlot(neid, slotid,
				portid,upportid,trunkid);
	}

	/**
	 * 获取缓存已绑定TrunckMbr。
	 * 
	 * @param neid
	 *            int
	 * @param slotid
	 *            int
	 * @param trunckid
	 *            int
	 * @return TETrunckMbr
	 */
	public static TETrunckMbr getCacheContainTrunck(int neid, int slotid,
			int trunckid,String level) {
		return bindTrunckCache.getTrunkMbrByTrunckid(neid, slotid, trunckid, level);
	}

	/**
	 * 
	 * 获取缓存已绑定TrunckMbr。
	 * 
	 * @param neid
	 *            int
	 * @param trunk
	 *            TETrunckMbr
	 * @return TETrunckMbr
	 */
	public static TETrunckMbr getCacheContainTrunck(int neid,TETrunckMbr trunk) {
		return bindTrunckCache.getTrunkMbrByTrunckid(neid, trunk);
	}
	
	/**
	 * 获取缓存已绑定TrunckMbr。
	 * 
	 * @param neid
	 *            int
	 * @param slotid
	 *            int
	 * @param trunckid
	 *            int
	 * @return ArrayList<TETrunckMbr>
	 */
	public static ArrayList<TETrunckMbr> getCacheContainTrunck(int neid, int slotid,
			int trunckid) {
		// This overload has no level argument and can return more than one member.
		return bindTrunckCache.getTrunkMbrByTrunckid(neid, slotid, trunckid);
	}
	
	/**
	 * 获取缓存已绑定TrunckMbr。
	 * 
	 * @param neid
	 *            int
	 * @param slotid
	 *            int
	 * @param trunckid
	 *            int
	 * @return ArrayList<TETrunckMbr>
	 */
	public static ArrayList<TETrunckMbr> getCacheContainTrunks(int neid, int slotid,
			int trunckid,String level) {
		return bindTrunckCache.getTrunkMbrsByTrunckid(neid, slotid, trunckid, level);
	}
	
	/**
	 * 将缓存中的TrunckMbr移除。
	 * 
	 * @param neid
	 *            int
	 * @param trunk
	 *            TETrunckMbr
	 */	
	public static void deleteTrunkFromCache(int neid,TETrunckMbr trunk){
		// Removes the entry only from the cache; no device command is built here.
		bindTrunckCache.deleteTrunk(neid, trunk);
	}

	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		// Adds four more codes to the list the superclass returns, and returns that same list.
		ArrayList<Integer> list = super.getFilterErrorCodeList();//获取父类中的过滤列表
		list.add(Integer.valueOf(38662));
		list.add(Integer.valueOf(40640));
		list.add(Integer.valueOf(40625));
		list.add(Integer.valueOf(42372));
		return list;
	}

}
