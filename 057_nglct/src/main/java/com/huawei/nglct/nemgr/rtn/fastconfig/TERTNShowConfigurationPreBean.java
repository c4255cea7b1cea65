/*
 * Gathers the fast-configuration choices cached per NE in TERTNFastConfigureSingletonBean and lays
 * them out as display rows. Protection, board portfolio, clock and orderwire, and performance
 * settings each add params only when their data exists, all into one row. The first board property
 * joins that row, and the second and later ones go into a new row. The output therefore has one
 * row when there are no boards or one board, and two rows otherwise. The NE id is kept in a field
 * because the clock-name helper reads it.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;

import java.util.List;

public class TERTNShowConfigurationPreBean extends TENEExplorerBean {

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		this.neid=neid;
		Datainterface output = new Datainterface();
		output.setBussinessParams(new BussinessParams());
		Param param=null;
		TERTNFastConfigureSingletonBean cfgBean=TERTNFastConfigureSingletonBean.getInstance();
		
		//保护信息
		TERTNProtectionInfoBean protectionInfo=cfgBean.getProtectionInfo(neid);
		RowParams rowparams=new RowParams();
		if(protectionInfo!=null)
		{
			int mode=protectionInfo.getProtectionMode();
			param=new Param("pmode",String.valueOf(mode));
			rowparams.addParam(param);
			String wBoard=protectionInfo.getWorkBoard();
			param=new Param("wboard",wBoard);
			rowparams.addParam(param);
			String pBoard=protectionInfo.getProtectionBoard();
			param=new Param("pboard",pBoard);
			rowparams.addParam(param);
		}
		
		//板卡套餐
		TERTNPortfolioInfoBean portfolioInfoBean=cfgBean.getPortfolioInfo(neid);
		if(portfolioInfoBean!=null)
		{
			int portfolio=portfolioInfoBean.getPortfolio();
			param=new Param("portfolio",String.valueOf(portfolio));
			rowparams.addParam(param);
			List details=portfolioInfoBean.getDetails();
			if(details!=null&&details.size()>0){
				// The first detail becomes the param value and the rest its options: ["A","B","C"]
				// gives value A with options B and C.
				String detail = (String)details.get(0);				
				param = new Param("detail", detail);
				int n = details.size();
				for(int j =1; j < n; j++){					
					detail = (String)details.get(j);							
					Option option = new Option(detail);							
					param.addOption(option);
				}
				rowparams.addParam(param);
			}
		}
		
		//时钟级别及公务电话参数
		String[] clockorderwire= cfgBean.getClockOrderWireInfo(neid);
		// A non-empty array is read at indexes 0–4: 0, 1 and 4 are clock levels one to three, 2 is
		// the orderwire and 3 the available port.
		if (clockorderwire.length > 0) {
			int hostclock = 1;
			// The initial 1 is always overwritten by the slot of the first board listed for type
			// 1025, so that list must not be empty here.
			hostclock = ((TEBoard) TEConfigurationDataMgr.getInstance()
					.getBoardList(neid, 1025).get(0))
					.getSlotID();
			param = new Param("hostclock", String.valueOf(hostclock));
			rowparams.addParam(param);
			param = new Param("clocklevel1", clockorderwire[0]);
			rowparams.addParam(param);

			param = new Param("clocklevel2", clockorderwire[1]);
			rowparams.addParam(param);

			param = new Param("clocklevel3", clockorderwire[4]);
			rowparams.addParam(param);

			String clockstr = getclockstr(clockorderwire);
			// clockstr is left out when no clock level is set.
			if (!clockstr.equals("")) {
				param = new Param("clockstr", clockstr);
				rowparams.addParam(param);
			}

			param = new Param("orderwire", clockorderwire[2]);
			rowparams.addParam(param);

			param = new Param("availablePort", clockorderwire[3]);
			rowparams.addParam(param);
		}
		
		//性能相关设置参数
		String[] perfomebean=cfgBean.getPerformInfo(neid);
		if(perfomebean.length>0)
		{
			int per=Integer.parseInt(perfomebean[0]);
			String per15=null;
			String per24=null;
			
			// per15 is yes for 1 or 3 and per24 is yes for 2 or 3. 0 and any other value give no
			// for both, while the raw number is still passed as per.
			switch(per)
			{
				case 0:
					per15="no";
					per24="no";
					break;
				case 1:
					per15="yes";
					per24="no";
					break;
				case 2:
					per15="no";
					per24="yes";
					break;
				case 3:
					per15="yes";
					per24="yes";
					break;
				default:
					per15="no";
					per24="no";
					break;
			}

			param=new Param("per15",per15);
			rowparams.addParam(param);
			param=new Param("per24",per24);
			rowparams.addParam(param);
			param=new Param("per",per+"");
			rowparams.addParam(param);
			int time=Integer.parseInt(perfomebean[1]);
			String tmp;
			// Only 1 in the second field turns netimesyn to yes; the raw value goes out as issyn.
			if(time == 1)
			{
				tmp = "yes";
			}
			else
			{
				tmp = "no";
			}
			 param = new Param("netimesyn",tmp);
			rowparams.addParam(param);
			param=new Param("issyn",time+"");
			rowparams.addParam(param);
		}
		TERTNBoardPropertyInfoBean[] boardProperties=cfgBean.getBoardPropertyInfo(neid);
		if(boardProperties.length>0)
		{
			int m=boardProperties.length;
			for(int i=0;i<m;i++){
				// Reaching the second board closes the first row and starts another; boards after
				// the second keep adding to that same row.
				if(i == 1){
					output.getBussinessParams().addRowParams(rowparams);
					rowparams=new RowParams();//把工作和保护单元分为两行显示.
				}
				TERTNBoardPropertyInfoBean boardProperty=boardProperties[i];
				String board=boardProperty.getIfBoard();
				param=new Param("ifboard",board);
				rowparams.addParam(param);
				String workMode=boardProperty.getWorkMode();
				param=new Param("workmode",workMode);
				rowparams.addParam(param);
				int linkId=boardProperty.getLinkId();
				param=new Param("linkid", String.valueOf(linkId));
				rowparams.addParam(param);
				int station=boardProperty.getHighLowStation();
				param=new Param("station", String.valueOf(station));
				rowparams.addParam(param);
				long tf=boardProperty.getTransmitFrequency();
				param=new Param("tf", String.valueOf(tf));
				rowparams.addParam(param);
				long tr=boardProperty.getTrInterval();
				param=new Param("tr", String.valueOf(tr));
				rowparams.addParam(param);
				float tp=boardProperty.getTransmitPower();
				param=new Param("tp", String.valueOf(tp));
				rowparams.addParam(param);
			}
		}
		// The last row is always added, even when no section gave it any params.
		output.getBussinessParams().addRowParams(rowparams);
		
		return output;
	}
	
	
	/**
	 * Concatenates the source name of each non-empty clock level with its rank, e.g. levels 1 and
	 * 3 set give "(1)<name>(3)<name>", and all empty gives "". Non-empty values must parse as
	 * integers.
	 */
	private String getclockstr(String[] clockorderwire) {
		String str = "";
		if(!clockorderwire[0].equals("")){//系统时钟第一级参考源		
			str+="(1)"+TEClockUtility.getClockSourceName(neid, Integer.parseInt(clockorderwire[0]));
		}
		if(!clockorderwire[1].equals("")){//系统时钟第二级参考源		
			str+="(2)"+TEClockUtility.getClockSourceName(neid, Integer.parseInt(clockorderwire[1]));
		}
		if(!clockorderwire[4].equals("")){//系统时钟第三级参考源		
			str+="(3)"+TEClockUtility.getClockSourceName(neid, Integer.parseInt(clockorderwire[4]));
		}
		return str;
	}
	

}
