/*
 * For one row, merges three primary/secondary state pairs (port, advanced and board) and tags the
 * row's mode2 param with an AINS verdict. The NE type is fetched at the start of every call and
 * stored in a field, because the AINS check reads it. Each present PST param is handled in turn,
 * so mode2 can gain up to three ",AINSSTATE,..." suffixes. The board step also creates mode2
 * holding "SUPPORTAINS" when it is missing.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;

public class TEPSTProcessor implements TEWdmInterfaceRowDataProcessorIF
{
	/**
	 * Set at the start of each specialProcessRowData call; it is -1 only before the first call.
	 */
	private int neType = -1;
  
	/**
	 * Holds the last AINS verdict written and is shared by all rows processed through the same
	 * instance.
	 */
	String rowAINSstate="";
	
	
	@Override
	public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
	{
		TETL1NE ne=(TETL1NE)TENEListUtils.getNEObj(neid);
		this.neType=ne.getNEType();
		
		RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
		
		if(null != rowParams.getParam("DWDMTL1_ATTRPORT_PST"))
		{
			dealPortPST(rowParams);
		}

		
		
		if(null != rowParams.getParam("DWDMTL1_ATTRPORT_ADVANCED_PST"))
		{
			dealAdvancePST(rowParams);
		}


		if(null != rowParams.getParam("DWDMTL1_ATTRPORT_BOARD_PST"))
		{
			dealBoardPST(rowParams);
		}
	}
	
	
	/**
	 * Returns false for NE type 66, or when the last mode segment is one of the listed names
	 * (compared ignoring case); any other mode returns true.
	 */
	private boolean noSupportAINS(String mod2 , int neType){
		
		if(neType==66){
			return false;
		}
		
		String mode2 = getRealMod2(mod2);
		
		if(mode2.equalsIgnoreCase("WDM") || mode2.equalsIgnoreCase("OC") 
				|| mode2.equalsIgnoreCase("OCH") || mode2.equalsIgnoreCase("EC")
				|| mode2.equalsIgnoreCase("OSC") || mode2.equalsIgnoreCase("OTS")
				|| mode2.equalsIgnoreCase("CFP") || mode2.equalsIgnoreCase("OCHS")
				|| mode2.equalsIgnoreCase("OCHM")){
		  
			return false;
			
		}
		return true;
	}
	
	
	/**
	 * Keeps the text after the last "-" and then after the last "&&": for example "X-Y&&OCH" gives
	 * "OCH". A string with neither separator comes back whole.
	 */
	private String getRealMod2(String str){
		String[] cmdBlock = str.split("-");
		String mod2 = cmdBlock[cmdBlock.length - 1];
		
		String[] cmdMod2 = mod2.split("&&");
		return cmdMod2[cmdMod2.length-1];
	}
	
	
	private void dealPortPST(RowParams rowParams){

		String pst = rowParams.getParam("DWDMTL1_ATTRPORT_PST").getValue();
		Param tmpParam = rowParams.getParam("DWDMTL1_ATTRPORT_SST");
		
		// The SST is appended after a comma unless it is empty or "/": for example PST "IS-NR"
		// with SST "AINS" becomes "IS-NR,AINS".
		if(null != tmpParam && 
				!(tmpParam.getValue().equals("")) && !(tmpParam.getValue().equals("/")))
		{
			pst = pst+","+tmpParam.getValue();
		}
		rowParams.getParam("DWDMTL1_ATTRPORT_PST").setValue(pst);
		
		
		if(rowParams.getParam("mode2")!=null){
			String mode2Str = rowParams.getParam("mode2").getValue();
			String mode2 = TETL1CommonUtil.parseMode2Str(mode2Str, "DWDMTL1_ATTRPORT_PST");
	
			if(noSupportAINS(mode2,neType)){
				 rowAINSstate="NOSUPPORTAINS";
			 }else{
				 rowAINSstate="SUPPORTAINS";
			 }
			
			// The verdict is appended to the existing mode2 text rather than replacing it, giving
			// for example "...,AINSSTATE,SUPPORTAINS".
			rowParams.getParam("mode2").setValue(mode2Str+",AINSSTATE,"+rowAINSstate);
		}
	
	}
	
	
	private void dealAdvancePST(RowParams rowParams){
		
		String pst = rowParams.getParam("DWDMTL1_ATTRPORT_ADVANCED_PST").getValue();
		Param tmpParam = rowParams.getParam("DWDMTL1_ATTRPORT_ADVANCED_SST");
		
		if(null != tmpParam && 
				!(tmpParam.getValue().equals("")) && !(tmpParam.getValue().equals("/")))
		{
			pst = pst+","+tmpParam.getValue();
		}
		rowParams.getParam("DWDMTL1_ATTRPORT_ADVANCED_PST").setValue(pst);
		

		
		if(rowParams.getParam("mode2")!=null){
			String mode2Str = rowParams.getParam("mode2").getValue();
			String mode2 = TETL1CommonUtil.parseMode2Str(mode2Str, "DWDMTL1_ATTRPORT_ADVANCED_PST");
	
			if(noSupportAINS(mode2,neType)){
				 rowAINSstate="NOSUPPORTAINS";
			 }else{
				 rowAINSstate="SUPPORTAINS";
			 }
			
			rowParams.getParam("mode2").setValue(mode2Str+",AINSSTATE,"+rowAINSstate);	
		}
		
	}
	
	
	private void dealBoardPST(RowParams rowParams){
					
		String pst = rowParams.getParam("DWDMTL1_ATTRPORT_BOARD_PST").getValue();
		Param tmpParam = rowParams.getParam("DWDMTL1_ATTRPORT_BOARD_SST");
		
		if(null != tmpParam && 
				!(tmpParam.getValue().equals("")) && !(tmpParam.getValue().equals("/")))
		{
			pst = pst+","+tmpParam.getValue();
		}
		rowParams.getParam("DWDMTL1_ATTRPORT_BOARD_PST").setValue(pst);

		
		
		
		 if(rowParams.getParam("mode2")!=null){
			 
			String mode2Str = rowParams.getParam("mode2").getValue();
			String mode2 = TETL1CommonUtil.parseMode2Str(mode2Str, "DWDMTL1_ATTRPORT_BOARD_PST");
	
			if(noSupportAINS(mode2,neType)){
				 rowAINSstate="NOSUPPORTAINS";
			 }else{
				 rowAINSstate="SUPPORTAINS";
			 }
			
			rowParams.getParam("mode2").setValue(mode2Str+",AINSSTATE,"+rowAINSstate);	
		 }else{
			// Without a mode2 param, the board step adds one holding just "SUPPORTAINS" and runs
			// no mode check.
			rowParams.addParam("mode2", "SUPPORTAINS");
		}	
		
	}
}
