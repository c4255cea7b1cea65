/*
 * Answers a request for the IF ports of one board slot with one output row per port, or one row
 * per RF path when RF multi-path is requested and supported. It tries three port types in a fixed
 * order and keeps the first one that yields ports. If none do, it simulates port 1 with a locally
 * built name. The result is stored in the instance's datainterface field, so each call replaces
 * the previous result.
 */
package com.huawei.nglct.nemgr.rtn.amgraphic;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

/**
 * 根据Slotid返回对应的IF端口信息信息
 */
public class TEGetIfPortBean implements TENEMgrInterface
{
	/**
	 * 返回数据
	 */
	private Datainterface datainterface = new Datainterface();
	
	/**
	 * This query is read-only, so no operation log entry is requested.
	 */
	@Override
	public boolean isNeedOperationlog() 
	{
		return false;
	}

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) 
	{

        //获取输入参数
        BussinessParams inputBus = inputData.getBussinessParams();

        //输出参数
        BussinessParams outputBus = new BussinessParams();
        
        //获取当前的槽位号
        int iSlotID = Integer.parseInt(inputBus.getRowParams(0).getParam("slotid").getValue());
        //获取当前IFODU单板类型
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, iSlotID);
        
        String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, iSlotID);
        int portType = -1;
        boolean isRF = false;
        int rfMutilPath = 0;
        // RF mode is on only when isRF is present and exactly "1"; any other value, or no
        // parameter, leaves it off.
        Param isRFParam = inputBus.getRowParams(0).getParam("isRF");
        if(isRFParam != null && "1".equals(isRFParam.getValue()))
        {
        	isRF = true;
        }

        // Port types are tried in the order 2817, 1802, 1803. portType records which one matched,
        // and it later drives the choice of RF attribute and the port-name lookup.
        List<Integer> ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 2817);
        portType = 2817;
        if(ifPortList.isEmpty())
        {
        	ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 1802);
        	portType = 1802;
        }

        if(ifPortList.isEmpty())
        {
        	ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 1803);
        	portType = 1803;
        }
        
        //未查到端口时模拟一个端口
        boolean isPortNotCfg = false;
        // When no type yields ports, a single port 1 is listed with type 1803. isPortNotCfg makes
        // its name be built locally below.
        if (ifPortList.isEmpty())
        {
        	ifPortList.add(1);
        	portType = 1803;
        	isPortNotCfg = true;
        }

        //RF时获取支持的多路径数
        if(isRF)
        {
            // For type 1802, the path count is read only when
            // TEIFODUCommonBean.isMODURFUnitByBoardType accepts the board; otherwise it stays 0.
            // Other types read the channel-ODU attribute instead.
            if(portType == 1802)
            {
				if(TEIFODUCommonBean.isMODURFUnitByBoardType(neid,boardType))
				{
					rfMutilPath = TESpecialAttrMgr.getInstance().getCPAttrIntValue(
							neid,iSlotID, "TE_FUNC_RTN_CFG_ODUINTERFACE",
																			"ATTR_IFANDODU_INTEGRATION_BOARD_SUPPORT_MUTIL_RFPATH");
				}
            }
            else 
            {
            	rfMutilPath = TESpecialAttrMgr.getInstance().getCPAttrIntValue(
            			neid, iSlotID, "TE_FUNC_RTN_CFG_ODUINTERFACE", "ATTR_BOARD_SUPPORT_MUTIL_CHNODU");
            }
         }
         int len = ifPortList.size();
         // When the slot supports the combin attribute, port 2 is left out of the list.
         for (int i = 0; i < len; i++)
         {
             //支持combin的 不在此处加组合查询 
             if(TESpecialAttrMgr.getInstance().isCPSupport(neid, iSlotID,
             		"TE_FUNC_RTN_CFG_ODUINTERFACE", "RADION_ATTR_RTN_SUPPORT_COMBIN")
				&& ifPortList.get(i) == 2)
             {
             	continue;
             }
             RowParams newRowparams = new RowParams();
             Param param = new Param();
     		 param.setName("slotid");
     		 param.setValue(String.valueOf(iSlotID));
     		 newRowparams.addParam(param);
     		 
     		 param = new Param();
     		 param.setName("boardname");
     		 param.setValue(boardName);
     		 newRowparams.addParam(param);
     		 
     		 param = new Param();
     		 param.setName("portid");
     		 param.setValue(String.valueOf(ifPortList.get(i)));
     		 newRowparams.addParam(param);
     		 
     		 param = new Param();
     		 param.setName("portname");
             String portName = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid, iSlotID, 
            		 boardType, ifPortList.get(i), portType);
             if (isPortNotCfg)
             {
            	 // The simulated name has the form "N(RTNRF-N)", where N is TEPortUtil.getPortNo
            	 // of the port id.
            	 portName = TEPortUtil.getPortNo(ifPortList.get(i)) + "(RTNRF-" + TEPortUtil.getPortNo(ifPortList.get(i)) + ")";
             }
     		 param.setValue(portName);
     		 newRowparams.addParam(param);
     		 
     		// With RF on and, say, rfMutilPath 2, each port yields two rows, copies of the base
     		// row with pathid 1 and pathid 2. With a path count of 0, one row per port is emitted
     		// without a pathid.
     		if(isRF && rfMutilPath > 0)
     		{
     			for(int j = 1;j <= rfMutilPath ;j++)
     			{
     				RowParams pathRowparams = (RowParams)newRowparams.clone();
     				param = new Param();
             		 param.setName("pathid");
             		 param.setValue(String.valueOf(j));
             		 pathRowparams.addParam(param);
             		 outputBus.addRowParams(pathRowparams);
     			}
     		}
     		 else
     		 {
     			 outputBus.addRowParams(newRowparams);
     		 }
        }
         
        // The error message is set for code 0 on every return.
        datainterface.setBussinessParams(outputBus);
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		return datainterface;
	}
}
