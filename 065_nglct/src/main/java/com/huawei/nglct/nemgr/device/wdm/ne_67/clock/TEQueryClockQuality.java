/*
 * Reads the clock quality of each source for one slot and makes it displayable.
 * performBussinessProcess stores the slot from the request and defers to the parent. handleMessage
 * converts the answered operations, normalizes each row's clockquality and adds clockname and
 * clockSourceType. getFilterErrorCodeList widens the parent's filter list with four more codes.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/***********************************************************************
 *  CLASS 用于读取时钟质量 <br>
 *
 **********************************************************************/
public class TEQueryClockQuality extends TENEClockWriteLogBean
{
	private String slotID = "";
	private int ERROR_RESULT_NULL = 38662;
	private int FUNCTION_NOT_SUPPORT = 37898;

	@Override
	public Datainterface performBussinessProcess(final int neID, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData,final String user,final  String ipAddress)
	{
		RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
		int len = rowRarams.length;
		RowParams params;
		for (int i = 0; i < len; i ++) {
			params = rowRarams[i];
			if (params != null) {
				this.slotID = params.getParam("clockslotno").getValue();
			}
		}
		return super.performBussinessProcess(neID, subFunc, inputData, memeryData, user, ipAddress);

	}

	@SuppressWarnings("PMD.NullAssignment")
	public  void handleMessage(final int neid, final ArrayList<Operation> operationList,final SubFunc subfunc, final ArrayList<Integer> filterErrorCodeList)
	{

		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

		com.huawei.nglct.common.datainterface.RowParams row = null;

		// Rows carrying errors are left untouched.
		for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >=0; -- i)
        {
          row = outputData.getBussinessParams().getRowParams(i);

          if (row.getRowErrorsCount() > 0) {
            continue;
          }
          String clockIdHex = row.getParam("clockid").getValue();

         String clockQuality =  row.getParam("clockquality").getValue();
         // Empty or "-1" becomes "16"; otherwise only the low four bits are kept, and any result
         // other than 0, 2, 4, 8, 11 or 15 becomes "16", e.g. 18 gives 2, while 19 gives 3 and
         // then "16".
         if(clockQuality.equals("")|| clockQuality.equals("-1")){
        	 clockQuality= "16";
        	 row.getParam("clockquality").setValue(clockQuality);
         }
         else{
        	 int quality = Integer.parseInt(clockQuality);
        	 quality = quality & 0x0F;
        	 row.getParam("clockquality").setValue(String.valueOf(quality));
        	 if(quality!=0 &&quality!=2&& quality!=4&& quality !=8&&quality!=0x0b&&quality!=15){
        		 row.getParam("clockquality").setValue(String.valueOf(16));
        	 }

         }

         final TEClockSource res = ClockUtil.hexclockID2TEClockSourceFor1800(neid,clockIdHex,slotID);
         String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,res.getSlotID());
         final String clockName = ClockUtil.getClockName(res,neid);
         // These three IDs always get the bare name; the first two are compared case-sensitively,
         // "00F10001" ignoring case.
         if(("00000005".equals( clockIdHex) ||"00000008".equals( clockIdHex)) || (("00F10001".equalsIgnoreCase(clockIdHex)))){
               subrack = "";
         }
         // Otherwise the name is prefixed with the subrack and a dash, unless the source type is
         // 0x02.
         if(subrack.equals("") || res.getClockSourceType() == 0x02)
         {
           row.addParam("clockname", clockName);
         }
         else
         {
           row.addParam("clockname", subrack+"-"+clockName);
         }

         row.addParam("clockSourceType", (res.getClockSourceType())+"");
        }


	}
  @Override
  public ArrayList<Integer> getFilterErrorCodeList() {
	// Adds to whatever list the parent returns; 38662 and 37898 come from the two fields above.
	ArrayList<Integer>  list = super.getFilterErrorCodeList();
	list.add(this.ERROR_RESULT_NULL);
	list.add(this.FUNCTION_NOT_SUPPORT);
	list.add(38737);
	list.add(39286);
    return list;
  }
}
