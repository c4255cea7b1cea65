/*
 * Lists the ports of one NE that can take part in MIMO. performBussinessProcess walks the NE's
 * boards in sorted order and keeps only slots where TESpecialAttrMgr reports the MIMO function and
 * board as supported. For each kept board it turns every port of port type 2817, or of 1802 when
 * the first list is empty, into a TEAvailableRes. constructRtnData then packs these into a
 * Datainterface: one NE header row followed by one row per port. The result is built from the NE
 * list and configuration managers, without creating any operation for the NE.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00.TEAvailableRes;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 查询支持MIMO的端口
 */

public class TEQuerySupportMimoPortsBean extends TENEExplorerBean
{

	private static final int SEND_TIME_OUT = 40;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) 
	{

		// The inherited neid field must be set here, because constructRtnData reads it for the
		// header row and the NE name instead of taking it as a parameter.
		this.neid = neid;
		ArrayList<TEAvailableRes> availableResList = new ArrayList<TEAvailableRes>();
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector boardList = ne.getClonedBoardList();
		// Sorting uses TEBoard's natural ordering, and that order becomes the order of the port
		// rows in the reply.
		Collections.sort(boardList);
		int len = boardList.size();
		for(int i = 0; i < len; i++) {
			
		  TEAvailableRes availableRes = null;
		  TEBoard board = (TEBoard) boardList.get(i);
		  int slotId = board.getSlotID();
		  int boardType = board.getBoardType();
		  String boardName = board.getBoardTypeName();
		  if(!TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_NEMGR_SUPPORT_FUNC_MIMO", "TE_NEMGR_SUPPORT_MIMO_BOARD"))
          {
              continue;
          }
		  
		  // 获取全部接口 
		  List<Integer> ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 2817);
		  // Port type 1802 is used only as a fallback when the board has no port of type 2817; a
		  // board with neither type adds no rows.
		  if(ifPortList.isEmpty()) {
		  	  ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 1802);
		  }
		  
		  for(int portid : ifPortList)
		  {
			  availableRes = new TEAvailableRes(neid, slotId, boardType, boardName, portid);
	          if(null != availableRes)
	          {
	            availableResList.add(availableRes);
	          }
		  }
      }
      return constructRtnData(availableResList);
  }  
  
  /**
   * 构造返回数据
   * @param availableResList
   * @return
   */
  private Datainterface constructRtnData(ArrayList<TEAvailableRes> availableResList){
	  
	  TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
	  Datainterface datainterface = new Datainterface();
	  //创建业务消息体
	  BussinessParams bParams = new BussinessParams();
      RowParams rParams = new RowParams();
      Param param = null;
      //将RowParams存入BussinessParams中
      param = new Param("neId", String.valueOf(neid));
      rParams.addParam(param);
      param = new Param("nename", mgr.getNE(neid).getNEName());
      rParams.addParam(param);
      // Row 0 is always the NE header with neId and nename, so port rows start at index 1, and an
      // NE with no matching ports returns just this one row.
      bParams.addRowParams(rParams);
      int size = availableResList.size(); 
      for(int i = 0; i < size; i++){
          TEAvailableRes res = availableResList.get(i);
          rParams = new RowParams();
          //将RowParams存入BussinessParams中
          param = new Param("slotId", String.valueOf(res.getSlotID()));
          rParams.addParam(param);
          param = new Param("boardType", String.valueOf(res.getBoardType()));
          rParams.addParam(param);
          param = new Param("boardName", res.getBoardName());
          rParams.addParam(param);
          param = new Param("portid", String.valueOf(res.getPortID()));
          rParams.addParam(param);
          
          param = new Param("portname", mgr.getPortNameByPortType(res.getNeid(), res.getSlotID(), res.getBoardType(), res.getPortID(), 1802));
          rParams.addParam(param);
          bParams.addRowParams(rParams);
      }
      datainterface.setBussinessParams(bParams);
      // The message for code 0 is set every time, since no step here reports a failure.
      datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));     
      
      return datainterface;
  }
  
  @Override
  public boolean isNeedOperationlog() 
  {
    return false;
  }
}
