/*
 * Handles packet header notices by parsing each Output record's slot, port, direction and packet
 * fields. Each captured packet is appended as a spaced hex string to the cached
 * TEPacketHeaderList, and the list is created on the first notice for a key. When a named capture
 * file exists for the key, each packet is also written to it behind a record header. The handler
 * then updates the list's running count, stop flag and raw record list. When the end tag is 0, it
 * zips the capture file, deletes the plain file and drops the file entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TEPacketHeaderAnalysisNoticeHandler implements NoticeHandler
{
	/**
	 * Cap on the number of packet strings kept in packetHeaderResultList. It is public and not
	 * final, so other code can change it at run time.
	 */
	public static int MAX_LENGTH = 5000;

	public void handleNotice(int cmdKey, int neID, Operation oper) {
		    Output[]         list  = oper.getOutput();
			// Taken once per notice in whole seconds, so every record of this notice gets the same
			// timestamp in its file header.
			long time = new Date().getTime()/1000;
			String timehex = TEFileMangement.timeToHexString(time);
			
		    int len = list.length;
		    
		    for (int index = 0; index < len ; index++)
		    {                    				        		    	
		    	Output output = list[index];
		    	
		    	// These parses run outside the try below, so a malformed or missing field throws
		    	// out of handleNotice and the remaining records are not processed.
		    	int slotid = Integer.parseInt(output.getPartValue("slotid"));
		    	int portid = Integer.parseInt(output.getPartValue("portid"));
		    	String packetnum = output.getPartValue("packetnum"); 
		     
				// packetnum is read as base-16 text, and a non-hex string throws
				// NumberFormatException here.
				BigInteger dxnum = new BigInteger(packetnum,16);
		    	
		    	int currentpacketnum =Integer.parseInt(output.getPartValue("currentpacketnum")); 
		    	int captureendtag = Integer.parseInt(output.getPartValue("captureendtag"));
		    	int packetlength = Integer.parseInt(output.getPartValue("packetlength")); 
		    	String packetpayload = output.getPartValue("packetpayload");
		    	
				// Fixed at 255, the same subslot TEStartCaptureHeaderBean uses when it registers a
				// capture file, so the file lookup below matches.
				int subslotid = 255;
				int direction = Integer.parseInt(output.getPartValue("direction")); 
				
				TEPacketHeaderData packetHeaderData = new TEPacketHeaderData(neID,slotid,portid,packetnum,currentpacketnum,captureendtag,packetlength,packetpayload);
				
				try
				{
					TEFileMangement instance = TEFileMangement.getInstance();
					 //  将数据写入文件
					CaptureFile cp = instance.getCaptureFile(neID, slotid, subslotid, portid, direction);
					OutputStream outputfile = null;
					String filename = null; 
					StringBuffer head = null;
					// The header is built only when a capture file with a name exists for this
					// key. Otherwise packets go to the cache only.
					if (null != cp)
					{
						 filename = cp.getFilename();
						if (null != filename)
						{
							head = new StringBuffer();
							// The header is the seconds timestamp in hex, eight zero digits, then
							// the length encoded twice by encodeLengthToHex. The same header
							// precedes every packet of this record.
							head.append(timehex);
							head.append("00000000");
							head.append(TEFileMangement.encodeLengthToHex(packetlength));
							head.append(TEFileMangement.encodeLengthToHex(packetlength));				
							// A stream is opened per record and closed after its packets are
							// written.
							outputfile = instance.getFileOutPutStream(filename);
						}
					}				
					
					//获取Cache数据
					TEPacketHeaderList packetHeaderList =
							TEPacketHeaderAnalysisCache.getInstance().getPacketHeaderCache(neID, slotid, portid,direction);
					// The first notice for a key creates an empty list with dxnum zero.
					// packetHeaderResultList is a LinkedList, which keeps the remove(0) below
					// constant time.
					if (packetHeaderList == null)
					{
						List packetNumResultList = new ArrayList();
						List packetHeaderResultList = new LinkedList();
						packetHeaderList = new TEPacketHeaderList(packetNumResultList,packetHeaderResultList,BigInteger.ZERO);
						TEPacketHeaderAnalysisCache.getInstance().addPacketHeaderCache(neID, slotid, portid,direction,packetHeaderList);
					}
					
					for (int i = 0 ; i < currentpacketnum; i++)
					{
						// The payload holds currentpacketnum packets back to back, each
						// packetlength bytes at two hex characters per byte. Example: with
						// packetlength 4, packet i=1 is characters 8 to 16. A shorter payload
						// throws StringIndexOutOfBoundsException, which the catch logs.
						String packet = packetpayload.substring(i*packetlength*2, (i+1)*packetlength*2);
						
						StringBuilder strBuilder = new StringBuilder();
						
						int size = packet.length();					
						// Splits the packet into two-character groups, each followed by a space,
						// so "AB01" becomes "AB 01 ".
						for (int j = 0; (2*j) < size; j++)
						{
							String temp = packet.substring(2*j, (j+1)*2);
							strBuilder.append(temp);
							strBuilder.append(" ");
						}
						
						@SuppressWarnings("unchecked")
						List<String> tempList = packetHeaderList.getListPrpVlaue("packetHeaderResultList");
						int currentlength = tempList.size();
					    
						// Keeps the list at no more than MAX_LENGTH entries. Once it is full, each
						// new packet evicts the oldest.
						if (currentlength <  MAX_LENGTH)
						{
							tempList.add(strBuilder.toString());
						}
						else
						{
							tempList.remove(0);
							tempList.add(strBuilder.toString());
						}
						
						if (null != outputfile && null != head)
			            {
			            	outputfile.write(TEFileMangement.hexStringToBytes(head.toString()+ packet));
			            }
					}
					
					if (null != outputfile)
					{
						outputfile.close();						
					}
					
					//缓存处理
					if (packetnum.equals("FFFFFFFFFFFFFFFF"))
					{
						// This compare is case sensitive and exact, so any other spelling falls to
						// the summing branch.
						packetHeaderList.updateFiledValue("dxnum",BigInteger.ZERO);
					}
					else
					{
						// Adds this record's count to the cached total. Example: a total of 0x10
						// plus packetnum "20" gives 0x30.
						BigInteger dxnumcount = dxnum.add(packetHeaderList.getBigIntPrpValue("dxnum"));
						packetHeaderList.updateFiledValue("dxnum",dxnumcount); 
					}
					
					// isstop always mirrors the latest end tag, and the refresh bean reports it.
					packetHeaderList.updateFiledValue("isstop",captureendtag); 
					
					@SuppressWarnings("unchecked")
						    List<TEPacketHeaderData> resultList = 
						    		(List<TEPacketHeaderData>)packetHeaderList.getListPrpVlaue("resultList");
					// Every record is also kept whole in resultList, which has no size cap.
					resultList.add(packetHeaderData);
					
					// End tag 0 marks the last record: the file is zipped, the plain file deleted
					// and its entry removed, so later notices for this key write no file.
					if (captureendtag == 0)
					{					
						if (null != filename)
						{
							TEFileMangement.ZipFiles(filename);	
							
							//2. 删除capfilepath文件
							File file = new File(filename);
							
							if (file != null)
							{
								if (file.exists())
								{
									 file.delete();
								}
							}
							
							//3. 清除缓存
							TEFileMangement.getInstance().delCaptureFile(neID, slotid, subslotid, portid, direction);
						}						
					}	
				}
				catch( Exception e)
				{
					// A failure in one record is logged, and the loop moves on to the next record.
					TELogFactory.getNormalLogger().error("handleNotice", e);
				}				                   
		    }
	
		    
	}

}
