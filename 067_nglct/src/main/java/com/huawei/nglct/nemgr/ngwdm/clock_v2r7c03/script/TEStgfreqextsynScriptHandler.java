/*
 * Exports the external clock synchronization interface settings of one NE as script commands, one
 * for each record from TEStgfreqextsynDBMgr.getAllStgfreqextsynFromDB. Each command carries item
 * as its command code and gets a parameter for every field that is set, with integer codes
 * translated through the static keyword tables. Some parameters depend on others: the S1 slot
 * parameters are written only in the first input or output mode. Each command is handed to
 * TEScriptOperationMgr.writeCommand, and doImport returns 0 without doing anything.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni.TEStgfreqextsynDBMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqextsynMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEStgfreqextsynScriptHandler implements TEScriptHandler {
      static final String[] EXTINMODE = { "2mbit", "2mhz" };
      static final String[] EXTOUTMODE = { "2mbit", "2mhz" };
      /**
       * The receive table starts at sa4 while the send table also has sa0, so one code names
       * different slots: code 1 is "sa5" for receive but "sa4" for send.
       */
      static final String[] SYNS1RECVSLOT = { "sa4", "sa5", "sa6", "sa7", "sa8" };
      static final String[] SYNS1SENDSLOT = { "sa0", "sa4", "sa5", "sa6", "sa7", "sa8" };
      static final String[] EXTOUTCRITICAL = { "ql_dnu", "ql_sec", "ql_ssub", "ql_ssua", "ql_prc" };
      static final String[] EXTOUTSTATE = { "disable", "enable" };
      static final String[] LAPSETERMAIS = { "disable", "enable" };
      static final String[] LAPSETERMLOF = { "disable", "enable" };
      static final String[] LOSACTION = { "dnu", "ais", "close" };

      public int doImport(int neID, int item, List<TEScriptCmd> contents) {
            return 0;
      }

      public int doExport(int neID, int item) {
            int result = 0;

            // For an unknown NE the message is logged, nothing is written and 0 is returned.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne == null) {
                  String tipStr = "TEBadDetectScriptHandler NE is Not Exist!";
                  tipStr += String.format("[neID:%d]", new Object[] { Integer.valueOf(neID) });
                  TELogFactory.getE2ELogger().info(tipStr);
                  return result;
            }
             TEErrInfoReturn errRet = new  TEErrInfoReturn();
             List<TEStgfreqextsynMOPO> stgList = TEStgfreqextsynDBMgr.getAllStgfreqextsynFromDB(neID,errRet);
             for(TEStgfreqextsynMOPO synMO:stgList) {
                  TEScriptCmd cmd = new TEScriptCmd();
                  cmd.setCmdCode(item);
                  if(synMO.getExtsynid() != null && synMO.getExtsynid().isEmpty()==false) {
                        // extsynid is stored as bare hex digits and gets a "0x" prefix here, so
                        // "3f" becomes "0x3f".
                        cmd.addPara("extsynid", "0x"+ synMO.getExtsynid(),false,false);
                  }
                  if(synMO.getExtinmode() != -1) {
                        cmd.addPara("extinmode", EXTINMODE[synMO.getExtinmode()],false,false);
                        // syns1recvslot is written only when extinmode is 0 ("2mbit") and the slot
                        // is set; in "2mhz" mode a stored slot is dropped.
                        if(synMO.getExtinmode() == 0) {
                              if(synMO.getSyns1recvslot() != -1) {
                                    cmd.addPara("syns1recvslot", SYNS1RECVSLOT[synMO.getSyns1recvslot()],false,false);
                              }
                        }
                  }
                  if(synMO.getExtoutmode() != -1) {
                        cmd.addPara("extoutmode", EXTOUTMODE[synMO.getExtoutmode()],false,false);
                        // The send side follows the same rule: syns1sendslot is written only when
                        // extoutmode is 0 ("2mbit").
                        if(synMO.getExtoutmode() == 0) {
                              if(synMO.getSyns1sendslot() != -1) {
                                    cmd.addPara("syns1sendslot", SYNS1SENDSLOT[synMO.getSyns1sendslot()],false,false);
                              }
                        }
                  }
                  if(synMO.getExtoutcritical() != -1) {
                        cmd.addPara("extoutcritical", EXTOUTCRITICAL[synMO.getExtoutcritical()],false,false);
                  }
                  if(synMO.getExtoutstate() != -1) {
                        cmd.addPara("extoutstate", EXTOUTSTATE[synMO.getExtoutstate()],false,false);
                  }

                  // Unlike the other fields, the two lapse flags are written only when they equal
                  // 1, so a stored 0 is omitted rather than exported as "disable".
                  if(synMO.getLapsetermais() == 1) {
                        cmd.addPara("lapsetermais", LAPSETERMAIS[synMO.getLapsetermais()],false,false);
                  }
                  if(synMO.getLapsetermlof() == 1) {
                        cmd.addPara("lapsetermlof", LAPSETERMLOF[synMO.getLapsetermlof()],false,false);
                  }
                  if(synMO.getLosaction() != -1) {
                        cmd.addPara("losaction", LOSACTION[synMO.getLosaction()],false,false);
                  }
                  // Exactly one command is written for each record; the method returns 0 whatever
                  // writeCommand reports.
                  result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            }

            return 0;
      }
}
