/*
 * Exports the frequency synchronization source settings of one NE as script commands, one for each
 * record from TEStgfreqsrcDBMgr.getAllStgfreqsrcFromDB. The form of srcid decides which parameters
 * a command gets. A board-port id yields board, port, sync work mode and sync enable. Any other id
 * yields a hex srcid plus synid, switch flag, manual S1 quality, S1 send and S1 id enables, and
 * input SSM quality. Codes are translated through the static tables with -1 left out, and doImport
 * only returns 0.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni.TEStgfreqsrcDBMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqsrcMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEStgfreqsrcScriptHandler implements TEScriptHandler {
      static final String[] SYNSWFLAG = { "disable", "enable" };
      static final String[] S1SENDENABLE = { "disable", "enable" };
      static final String[] SYNS1IDENABLE = { "disable", "enable" };
      static final String[] SYNCWORKMODE = { "async", "sync" };
      static final String[] SYNCENABLE = { "disable", "enable" };
      static final String[] INSSMQL = { "ql_dnu", "ql_sec", "ql_ssub", "ql_ssua", "ql_prc" };

      public int doImport(int neID, int item, List<TEScriptCmd> contents) {
            return 0;
      }
      public int doExport(int neID, int item) {
            int result = 0;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne == null) {
                  String tipStr = "TEStgfreqsrcScriptHandler NE is Not Exist!";
                  tipStr += String.format("[neID:%d]", new Object[] { Integer.valueOf(neID) });
                  TELogFactory.getE2ELogger().info(tipStr);
                  return result;
            }
             TEErrInfoReturn errRet = new TEErrInfoReturn();
             List<TEStgfreqsrcMOPO> stgList = TEStgfreqsrcDBMgr.getAllStgfreqsrcFromDB(neID,errRet);
             for(TEStgfreqsrcMOPO stf:stgList) {
                  TEScriptCmd cmd = new TEScriptCmd();
                  cmd.setCmdCode(item);
                  // a source id of the form "board-port" is written as separate board and port parameters
                  if(stf.getSrcid().indexOf("-")>0) {
                        // Only the first two pieces are used, so "3-1" gives board "3" and port
                        // "1", and any text after a second dash is ignored.
                        String[] str = stf.getSrcid().split("-");
                        cmd.addPara("board", str[0], false, false);
                        cmd.addPara("port", str[1], false, false);
                        if(stf.getSyncworkmode() != -1) {
                              cmd.addPara("syncworkmode", SYNCWORKMODE[stf.getSyncworkmode()],false,false);
                        }
                        if(stf.getSyncenable() != -1) {
                              cmd.addPara("syncenable", SYNCENABLE[stf.getSyncenable()],false,false);
                        }
                  } else {
                        cmd.addPara("srcid","0x"+ stf.getSrcid(),false,false);
                        // synid is skipped when it is null, empty or exactly "0"; otherwise it is
                        // written with a "0x" prefix.
                        if(stf.getSynid() != null && stf.getSynid().isEmpty()==false && "0".equals(stf.getSynid())==false) {
                              cmd.addPara("synid", "0x" + stf.getSynid(), false, false);
                        }
                        if(stf.getSynswflag() != -1) {
                              cmd.addPara("synswflag", SYNSWFLAG[stf.getSynswflag()],false,false);
                        }
                        if(stf.getManualsets1quality() != null && stf.getManualsets1quality().isEmpty() == false) {
                              // The stored value is a decimal string exported as lowercase hex, so
                              // "15" becomes "0xf"; a non-numeric value makes parseInt throw
                              // NumberFormatException and ends the export.
                              cmd.addPara("manualsets1quality","0x"+ Integer.toHexString(Integer.parseInt(stf.getManualsets1quality())),false,false);
                        }
                        if(stf.getS1sendenable() != -1) {
                              cmd.addPara("s1sendenable", S1SENDENABLE[stf.getS1sendenable()],false,false);
                        }
                        if(stf.getSyns1idenable() != -1) {
                              cmd.addPara("syns1idenable",SYNS1IDENABLE[stf.getSyns1idenable()],false,false);
                        }
                        if(stf.getInssmql() != -1) {
                              cmd.addPara("inssmql", INSSMQL[stf.getInssmql()],false,false);
                        }
                  }
                  // One command is written for each record; doExport returns 0 whatever
                  // writeCommand reports.
                  result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            }

            return 0;
      }
}
