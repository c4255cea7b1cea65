/*
 * Reads a board's stored manufacture info text and turns it into an SFP info list.
 * getBoardManuinfoDetails loads the text through TEGetBoardManufactureHandler and returns it as a
 * string, or returns error code 2 with an empty string. getBDManuinfoAndSFPInfo builds on that: it
 * parses the text with TEQueryBoardSFPInfoHandler and copies the parsed list into the type this
 * interface returns.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.TEGetBoardManuinfoForNE;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.asn.inventory.AsnSFPInfoList;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryBoardManuIfImpl implements TEGetBoardManuinfoForNE {
	
	 private static final Logger logger = LoggerFactory
             .getLogger(TEQueryBoardManuIfImpl.class);

	
	@Override
    public Result<String> getBoardManuinfoDetails(int devID, int slotID) {
		
		Result<String> finalRet = new Result<String>(0);
		int result = 0;
		AsnSlotManufactureInfo slotManuInfo = new AsnSlotManufactureInfo();
		// The field starts as an empty array, so it is not null even if the loader leaves it
		// untouched.
		slotManuInfo.slotManufactureInfo = "".getBytes();
		
		TEGetBoardManufactureHandler handler = new TEGetBoardManufactureHandler(2107443); 
		result = handler.loadBoardManuInfoFromFile( devID,  slotID, slotManuInfo);
		// Only a zero from the loader counts as success; any other value gives error code 2 with
		// an empty result string.
		if(result==0)
		{
			// Decoded as UTF-8, matching the encoding used by filterManuInfo.
			String details=new String(slotManuInfo.slotManufactureInfo, StandardCharsets.UTF_8);
			finalRet.setResultObj(details);
		}
		else
		{
			logger.error("This is not a sncp switch event!");
			finalRet.setErrcode(2);
			finalRet.setResultObj("");
		}
		
		return finalRet;
	}

	@Override
	public Result<AsnSFPInfoList> getBDManuinfoAndSFPInfo(TETransBoard board) {
		
		Result<AsnSFPInfoList> ret=new Result<AsnSFPInfoList>();
		AsnSFPInfoList sfplist=new AsnSFPInfoList();
		Collection<RuModuleInfo> sfpInfoSet=new ArrayList<RuModuleInfo>();
		try
		{
			TEQueryBoardSFPInfoHandler sfpInfo=new TEQueryBoardSFPInfoHandler(0,false); 
			Result<String> result = getBoardManuinfoDetails(board.getDevID(),board.getSlotid());
			
			// The details call returns an empty string on failure, so testing success and then
			// emptiness covers both a failed load and a file with no content; either case gives
			// error code 2.
			if(result.isSucess() && !result.getResultObj().isEmpty())
			{
				com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnSFPInfoList parsed = new com.huawei.trans.fasn.asn_bscfg.ems_bscfg_sfp.AsnSFPInfoList();
				sfpInfo.parseBoardManu(board.getDevID(),board.getSlotid(), result.getResultObj(), sfpInfoSet, parsed);
				// The handler fills the BigInteger form of the same SEQUENCE OF; it is carried over by encoding.
				FStruEncoder enc = new FStruEncoder();
				parsed.serialize(enc);
				enc.finish();
				sfplist.deserialize(new FStruDecoder(enc.toByteArray()));
				ret.setErrcode(0);
				ret.setResultObj(sfplist);
			}
			else
			{
				ret.setErrcode(2);
			}	
			return ret;
		}
		catch(Exception ex)
		{
			logger.error("getBDManuinfoAndSFPInfo is failed!"+ex);
			// Any exception while parsing or converting yields a new Result with error code 2 and
			// no list.
			return new Result<AsnSFPInfoList>(2);
		}
		
	}
	
	
}
