/*
 * Queries a network element for per-wave analysis data on one slot and port and turns the reply
 * into TEOPTWaveInfo objects. queryWaveInfo builds one command operation, sends it through
 * TENECommMgr and parses each output. Error codes land in recode and the "type" part lands in
 * wavetype; both are read back through getters after the call. Results are appended to this
 * instance's infolist, which is not cleared between calls, so getWaveSize counts everything
 * gathered so far.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

public class TENESpectrumRsp
{
	/**
	 * Timeout value passed to sendCommand.
	 */
	private int TIME_OUT = 60;
	/**
	 * Holds the last non-zero code from the send or from an output fault. A successful call leaves
	 * it unchanged.
	 */
	private int recode = 0;
	private int wavetype = 1;
	
	private ArrayList infolist = new ArrayList();
	
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	    
    private final static Integer BDTYPE_TNF1DAP = 4135;
	
	public int  getWaveSize()
	{
		return infolist.size();
	}
		
	public ArrayList queryWaveInfo(int neid,int slotid,int portid)
	{
		
		ArrayList operationList = new ArrayList();
		OperationResult result;
		try
        {
            
            // The slice variant of the command is chosen when the NE supports the flex-grid
            // analysis attribute, except for board type BDTYPE_TNF1DAP, which always uses the
            // plain command.
            boolean isSupportAnaly = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_OTN_CP_SUPPORT_FLEXGRID_ANALYDATA");
            int bdType = cfgDataMgr.getBoardType(neid, slotid);
            if (bdType == BDTYPE_TNF1DAP.intValue())
            {
                isSupportAnaly = false;
            }
            Operation oper = null;
            if (isSupportAnaly)
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ANALYSLICEDATA");
            }
            else
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ANALYDATA");
            }
            
            Input input =  oper.getInput();
            Part[] partArr = input.getPart();
            int len3 = partArr.length;
            // Only the parts named "slotNum" and "portNum" are filled; the other input parts keep
            // their defaults.
            for (int k = 0; k < len3; k++)
            {
                Part part = partArr[k];
                if ( part.getName().equals("slotNum"))
                {
                    part.setValue("" + slotid);
                }
                else if ( part.getName().equals("portNum"))
                {
                    // Only the low 16 bits are sent; for example, portid 0x00030005 becomes port
                    // 5.
                    int port = portid & 0x0000ffff;
                    part.setValue(port + "");
                }
            }
            
            operationList.add(oper);
                
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("TENESpectrumRsp.queryWaveInfo() fail!",e);
        }
		result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
		
		// On a transport-level failure the code is stored and infolist is returned with nothing
		// added.
		if (result.retCode != 0)
		{
			 recode = result.retCode;
			 return infolist;
		}
		
		int size = operationList.size();
		for (int i = 0; i < size; i++)
		{
			Operation operation = (Operation) operationList.get(i);
			Output[] outputArr = operation.getOutput();
			int len = outputArr.length;
			for (int j = 0; j < len; j++)
			{
				Output output = outputArr[j];
				// Only the first fault of each output is checked. A code other than "0" is stored
				// and the method returns at once, so later outputs are dropped while entries added
				// earlier stay in infolist.
				if (!output.getFault()[0].getCode().equals("0"))
				{
					int f=Integer.parseInt(output.getFault()[0].getCode());
					recode = f;
					return infolist;
				}
				Part[] partArr = output.getPart();
				TEOPTWaveInfo waveinfo=new TEOPTWaveInfo();
				int len2 = partArr.length;
				for (int k = 0; k < len2; k++)
				{
					Part part = partArr[k];
					String name = part.getName();
					String value = part.getValue();
					// "type" is stored on this object, not on the wave entry, and the last one
					// seen wins.
					if (name.equalsIgnoreCase("type")&&value!=null)
					{
						
						this.setWavetype(new Integer(value));
						continue;
					}
					if (name.equalsIgnoreCase("waveNo")&&value!=null)
					{
						 
						 int  s=new Integer(value).intValue();
						 waveinfo.setOptWaveNo(s);
						
					}
					else if(name.equalsIgnoreCase("optWAVELENGTH")&&value!=null)
					{
						// Parsed as decimal, then narrowed to int, which drops the high bits.
						long s=new BigInteger(value).longValue();
						waveinfo.setOptWAVELENGTH((int)s);
						
					}
					else if(name.equalsIgnoreCase("optWAVEEXCURSION")&&value!=null)
					{
						long s=new BigInteger(value).longValue();
						waveinfo.setOptWAVEEXCURSION((int)s);
						
					}
					else if(name.equalsIgnoreCase("optPOWER")&&value!=null)
					{
						// Parsed as hex and narrowed to int, so the value is read as two's
						// complement; for example, "FFFFFF9C" becomes -100.
						long s=new BigInteger(value,16).longValue();
						waveinfo.setOptPOWER((int)s);
						
					}
					else if(name.equalsIgnoreCase("optOSNR")&&value!=null)
					{
						int s=new BigInteger(value,16).intValue();
					    // A reading of exactly 0x7fffffff is stored as -600 instead.
					    if(s==0x7fffffff)
					    waveinfo.setOptOSNR(-600);
						else
					    waveinfo.setOptOSNR(s);
						
					}
				}
				// One entry is added per output, even if no part matched; unmatched fields stay 0.
				infolist.add(waveinfo);
			
			}
		}
	
		return infolist;
	}

	
	
	
	public void setRecode(int recode)
	{
		this.recode = recode;
	}

	
	
	
	public int getRecode()
	{
		return recode;
	}

	
	
	
	public void setInfolist(ArrayList infolist)
	{
		this.infolist = infolist;
	}

	
	
	
	public ArrayList getInfolist()
	{
		return infolist;
	}

	
	
	
	public void setWavetype(int wavetype)
	{
		this.wavetype = wavetype;
	}

	
	
	
	public int getWavetype()
	{
		return wavetype;
	}

	
}
