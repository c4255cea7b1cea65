/*
 * Shows the board view for V8 southbound access by reusing the parent flow with different data
 * sources. performBussinessProcess first stores the request's token, and the overridden
 * getMenuJsonObj later uses it for rights checks. The remark comes from the MO board service, and
 * the menu list comes from the board type's static menu record rather than an NE query. Existing
 * ports come from the enabled-port service, which also fills port2subCard.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.boardview.TEBoardMenuFactory;
import com.huawei.nglct.boardview.TEMenuItem;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.mo.TECPMenuRecord;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.json.TEMenuObj;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示单板图业务逻辑类 南向对接V8
 */
public class TEV8ShowBoardViewBean extends TEShowBoardViewBean {

    /**
     * Token taken from the input row; it must be set before getMenuJsonObj runs.
     */
    protected String token = null;
    
    private static final int ENABLE_FLG = 1;

	private static final String DEFAULT_TOKEN_NAME = "AUTHENTICATE_TOKEN";

	/**
	 * Extra menu ID added before menu 154 when the node is on the EMS side.
	 */
	private static final int NM_FIBER = 0x19f;


    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
    		Datainterface memeryData, String user, String ipAddress) {

        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        Param tokenParam = inputRowParams.getParam(DEFAULT_TOKEN_NAME);
        // A missing parameter or value leaves the token as an empty string.
        token =
                (tokenParam == null || tokenParam.getValue() == null ? "" : tokenParam.getValue());
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    protected String getBoardRemark(int neid, String user, int slotID) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return "";
        }
        
        String remark = "";
        // The subrack ID is taken as slotID / 0x10000; for example, 0x20005 gives subrack 2.
        Result<TETransBoard> result =
                TEServiceCenter.getTEMOService().getBoardBySlot(neid, slotID / 0x10000, slotID);
        // A null or failed result leaves the remark empty, and so does a null remark on the board.
        if (null != result && result.isSucess()) {
            remark = result.getResultObj().getRemark();
            if (null == remark) {
                remark = "";
            }
        }
        return remark;
    }
    
    @Override
    protected String getBoardMenuID(int neID, int slotID, int boardType) {
        // The list depends only on boardType; neID and slotID are not used.
        String strMenuIDs = "[]";
        TECPMenuRecord menuRecord =
                TECircuitPackDescription.getInstance().getCPMenuRecordList(boardType);

        // 当查询菜单为空时返回空
        if (null != menuRecord) {
            int[] ids = menuRecord.m_CPMenuList.toArray();
            
            List<TEMenuObj> menuIDList = new ArrayList<TEMenuObj>();
            int len = ids.length;
            for (int i = 0; i < len; i++) {
                if (Arrays.binarySearch(filterMenuIDs, ids[i]) < 0) {
                    if (menuIDList.contains(ids[i])) {
                        continue;
                    }

                    // EMS侧增加显示管理双向纤路菜单，逻辑id：NM_FIBER = 415
                    if (CommonUtil.isNodeInEMSide()) {
                        // 原始配置中单板菜单id列表 id = 154 为纤路配置
                        if (ids[i] == 154) {
                            menuIDList.add(new TEMenuObj(NM_FIBER, true));
                        }
                        // getMenuJsonObj here never returns null, so the result is added directly.
                        TEMenuObj menuObj = getMenuJsonObj(ids[i]);
                        menuIDList.add(menuObj);
                    } else {
                        TEMenuObj menuObj = getMenuJsonObj(ids[i]);
                        menuIDList.add(menuObj);
                    }
                    
                }
            }

            strMenuIDs = menuIDList.toString();
        }
        
        return strMenuIDs;
    }
    
    @Override
    protected TEMenuObj getMenuJsonObj(int menuID) {
        TEMenuItem menuItem = TEBoardMenuFactory.getInstance().getBoardMenuItem(neid, menuID);
        if (menuItem != null) {
            // Rights are checked against the token instead of the user name.
            boolean hasRight = TESecurityVerifyNCEUtil.checkRight(neid, token, menuItem.getCheckRightCmdCode());
            return new TEMenuObj(menuID, hasRight);
        }
        
        return new TEMenuObj(menuID, true);
    }
    
    @Override
    protected void getExistPorts(int slotId) {
    	int subrackId = TEBoardUtil.subrackGetSubrackIDOfSlot(neid, slotId);
    	Result<List<TETransPort>> enablePortResult = TEPortServiceImpl.getInstance().getEnablePortListBySlot(neid, subrackId, slotId);
    	if(enablePortResult.isSucess() && enablePortResult.getResultObj() != null){
    		List<TETransPort> enablePostList = enablePortResult.getResultObj();
    		for(TETransPort port : enablePostList){
    			int portID = port.getPortid();
    			// A Vp port takes its ID from the trailing digits of its entity position; for
    			// example, a position ending in "12" gives 12.
    			if(port.getEntName() != null &&  port.getEntName().startsWith("Vp")){//Vp虚拟端口
    				portID = getPortFormEntPostion(port.getEntPosition(), portID);
    			}
    			
    			// Vp ports and ports with no entity name are not marked as existing, yet they
    			// still get a port2subCard entry under the resolved ID.
    			if(port.getEntName() != null &&  !port.getEntName().startsWith("Vp")){//非Vp虚拟端口
    				portStateMap.put(portID, 1);
    				portLoopbackMap.put(portID, getPortLoopbackMode(port));
    			}
    			port2subCard.put(portID,port.getSubSlotid());
    		}
    	}
    }
    
    /**
     * Returns the trailing run of digits as an int, or defaultPort when the string does not end in
     * a digit.
     */
    private int getPortFormEntPostion(String postion, int defaultPort){
    	Matcher matcher = Pattern.compile("\\d+$").matcher(postion);
		if(matcher.find()){
			return Integer.parseInt(matcher.group());
		}
		
		return defaultPort;
    }

	/**
	 * Every port reports loopback 0 unless a subclass overrides this.
	 */
	protected int getPortLoopbackMode(TETransPort port) {
		return 0;
	}
}
