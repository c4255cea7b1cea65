/*
 * Builds performance-monitoring resource records for the client paths of one network element.
 * getPmsResouceInfoList queries every CLIENT path with path ID 1 on the element. It keeps those
 * with a port ID below 50 whose slot belongs to a board in the BOARD_IS_PHY state. Each kept path
 * is copied into an InstancePara by initPara, then turned by getPmsResData into a
 * PmsInstanceResData carrying an FDN id, a mib_index host name, an encoded description and fixed
 * type codes. isSupportType and isServiceFDN report which types and FDNs this provider accepts.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

public class WdmClientPortRes implements IFGetPmsResouceInfo
{
	// 001 定义类成员变量
	// 001.1 静态常量
	/**
	 * wdm其中一个类型port
	 */
	private static final int WDM_PORT_MAIN_TYPE_ID = 8;

	/**
	 * Together with WDM_PORT_MAIN_TYPE_ID, this forms the only main and sub type pair that
	 * isSupportType accepts, and the pair written onto every record built here.
	 */
	private static final int WDM_PORT_SUB_TYPE_ID = 0;

	/**
	 * 树结构的左斜线
	 */
	public static final String LEFTLINE = "/";

	/**
	 * 节点类型
	 */
	public static final String OTNTYPE = "OTNEthernet";

    /**
     * Compared against each board's cpOpState; only boards whose state equals this value
     * contribute slots to the filter in getPmsResouceInfoList.
     */
    private static final int BOARD_IS_PHY=3;
	
	/**
	 * 日志
	 */
	private final Logger logger = RunLogger.getLogger(getClass());

	/**
	 * 获取性能所需资源，此处只获取WDMClient单板，端口、颗粒
	 * @param int neID: 网元ID
	 * @param List<PmsInstanceResData> resList：查询数据返回容器
	 */
	@Override
	public void getPmsResouceInfoList(int neID,
			List<PmsInstanceResData> resList)
	{
		if (null == resList)
		{
			resList = new ArrayList<PmsInstanceResData>();
		}

		try
		{
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			
			//查询port
		    Collection<TEOTNPathObj> pathIndexs = new ArrayList<TEOTNPathObj>(1);
            Collection<TEOTNPathObj> ifms = null;
            // Query template: only devID, pathID and pathObjType are set and used as match fields,
            // so the query selects every CLIENT path with path ID 1 on this element, across all
            // slots and ports.
            TEOTNPathObj pathObj = new TEOTNPathObj();
            pathObj.setDevID(neID);
            pathObj.setPathID(1);
            pathObj.setPathObjType("CLIENT");
            pathIndexs.add(pathObj);
            ifms = dao.queryByFields(TEOTNPathObj.class, new String []{"devID","pathID","pathObjType"}, pathIndexs, false);
            
            List<TEOTNPathObj> sortpaths = new ArrayList<TEOTNPathObj>(ifms);
            
            // The board list is fetched once per call and reused for every path; if the board
            // query fails, the list is empty and no path passes the filter below.
            List<Integer> boardIdList = getPhyBoardIdList(neID);
            
            for (TEOTNPathObj path:sortpaths)
            {
                // Both conditions must hold; the slot ID tested here is the path's raw combined
                // slot value, matched against the board's slot ID as stored.
                if(path.getPortID()<50&&boardIdList.contains(path.getSlotID())){
                    InstancePara para = new InstancePara();
                    initPara(path, para);
                    PmsInstanceResData pmsData = getPmsResData(para);
                    resList.add(pmsData);
                }
                
            }
            
		}
		catch(VMFException e)
		{
			// The exception is logged and not rethrown, so the caller sees no error, only the
			// records added before the failure.
			logger.error("query ethernet port by devID failed", e);
		}
	}
	
	/**
	 * 获取网元上的物理单板，逻辑单板不予考虑
	 * 
	 * @param neID 网元ID
	 * @return 物理单板的槽位号列表
	 */
	private List<Integer> getPhyBoardIdList(int neID)
	{
		Result<List<TETransBoard>> boardResult = TEServiceCenter
				.getTEMOService().getBoardByNe(neID);

		List<Integer> boardIdList = new ArrayList<Integer>();

		// On a failed result the empty list is returned, never null.
		if (boardResult.isSucess())
		{
			List<TETransBoard> boardList = boardResult.getResultObj();

			for (TETransBoard teboard : boardList)
			{
				if (teboard.getCpOpState() != BOARD_IS_PHY)
				{
					continue;
				}
				boardIdList.add(teboard.getSlotid());
			}
		}

		return boardIdList;
	}

	/**
	 * FDN信息非空即视为支持
	 * 
	 */
	@Override
	public boolean isServiceFDN(String fdnInfo)
	{
		// Any non-null FDN is accepted; its format is not checked.
		if (null != fdnInfo)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isSupportType(int mainType, int subType)
	{

		// Only main type 8 with sub type 0 is accepted, matching the values getPmsResData stamps
		// on its records.
		if (WDM_PORT_MAIN_TYPE_ID == mainType
				&& WDM_PORT_SUB_TYPE_ID == subType)
		{
			return true;
		}
		return false;
	}

	/**
	 * 初始化资源其它数据
	 * 
	 * @param path
	 * @param para
	 * @return 初始化后的para
	 */
	private InstancePara initPara(TEOTNPathObj path, InstancePara para)
	{
		para.neID = path.getDevID();

		// 获取整型类型的槽位号
		int bigSlotID = path.getSlotID();

		// The path's slot ID packs the subrack and the slot; BoardUtil splits it so each lands in
		// its own field, which the host name then prints separately.
		para.slotID = BoardUtil.getSlotNo(bigSlotID);
		para.subrackID = BoardUtil.getSubRackID(bigSlotID);
		para.subcardID = path.getSubSlotID();
		para.portID = path.getPortID();

		// The same path ID fills both fields; nePathID ends up in the host name and nmPathID in
		// the FDN.
		para.nePathID = path.getPathID();
		para.nmPathID = path.getPathID();
		para.pathtype = path.getPathObjType();
		para.fbtype = path.getFbType();
		// The object passed in is filled in place and returned; the caller ignores the return
		// value.
		return para;
	}

	/**
	 * 获取性能配置数据
	 * 
	 * @param pathPara
	 * @return 性能资源数据
	 */
	private PmsInstanceResData getPmsResData(InstancePara pathPara)
	{
		PmsInstanceResData pmsData = new PmsInstanceResData();

		// The FDN becomes the resource id, the host-name string is stored under the mib_index
		// extended attribute, and the encoded para becomes the display name.
		pmsData.setResID(getResID(pathPara));
		pmsData.setExtendAtrributer("mib_index", getHostName(pathPara));
		pmsData.setResName(getResName(pathPara));
		pmsData.setMainType(WDM_PORT_MAIN_TYPE_ID);
		pmsData.setSubType(WDM_PORT_SUB_TYPE_ID);

		return pmsData;
	}

	/**
	 * HOSTNAME=OTNEthernet+SubRack+"/"+Slot+"/"+SubSlot+"/"+Port+"/"+Path
	 * 
	 * @param pathPara
	 * @return HOSTNAME
	 */
	private String getHostName(InstancePara pathPara)
	{
		StringBuffer strPort = new StringBuffer();

		// Example: subrack 0, slot 3, subcard 1, port 2 and path 1 give OTNEthernet0/3/1/2/1; no
		// separator sits between the type prefix and the subrack.
		strPort.append(OTNTYPE).append(pathPara.subrackID).append(LEFTLINE)
				.append(pathPara.slotID).append(LEFTLINE)
				.append(pathPara.subcardID).append(LEFTLINE)
				.append(pathPara.portID).append(LEFTLINE)
				.append(pathPara.nePathID);

		return strPort.toString();
	}

	/**
	 * 获取资源ID(FDN)
	 * 
	 * @param pathPara
	 * @return FDN字符串
	 */
	private String getResID(InstancePara pathPara)
	{
		// The FDN is assembled from the ID that getOneID returns for this element, then the
		// element, slot, port and path IDs, the function block type as text, and the path type.
		int oneID = TEServiceCenter.getTEMOService().getOneID(pathPara.neID);
		
		String funBlockID = Integer.toString(pathPara.fbtype);

		String strFDN = FDNUtil.getFdnStr(oneID,pathPara.neID, pathPara.slotID, pathPara.portID,
				pathPara.nmPathID, funBlockID, pathPara.pathtype);

		return strFDN;
	}

	/**
	 * 获取资源描述
	 * 
	 * @param pathPara
	 * @return 资源描述
	 */
	private String getResName(InstancePara pathPara)
	{
		String desc = ObjDescConvert.encode(pathPara);
		return desc;
	}
}
