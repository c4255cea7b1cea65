/*
 * Forwards each local call to a remote peer as an ASN RPC request and copies the reply back into
 * the caller's objects. Each public method builds an AsnRpcReq whose method field is this class's
 * name plus the method name, with a list of typed parameters: a type name as bytes, and a value as
 * bytes (decimal text for ints, JSON for beans). It then fills a TEAsnNeInfo to pick the target:
 * one neid, a list of neids, all NEs, a marine target or a random NE. It sends through
 * TEAsnServerUtil.sendMessage and, when the result is 0, fills the output either from response
 * parameters whose type name matches the output class, or from the scalar in rsp.returnValue.
 * Exceptions are logged and swallowed, so callers see only what was already written into their
 * objects, or the default return value.
 */
package com.huawei.nglct.server;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetGnlValueReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetGnlValueRsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueRsp;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.db.jni.dbservice.bean.TEJNICommonRsp;
import com.huawei.nglct.jni.struct.JNIProcInfo;
import com.huawei.nglct.jni.struct.JNIProcInfoArray;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.jni.struct.TEEventExJniParaReq;
import com.huawei.nglct.jni.struct.TEEventExJniParaRsp;
import com.huawei.nglct.jni.struct.TEJNIGetPktSncpReq;
import com.huawei.nglct.jni.struct.TEJNIGetPktSncpRsp;
import com.huawei.nglct.jni.struct.TEJNIGnlReq;
import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.jni.struct.TEJniDEObj;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaReq;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaRsp;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.jsonbase.TEJsonBase;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.util.TEAsnServerUtil;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcParam;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcReq;
import com.huawei.nglct.webtrans.asnrpcbean.AsnRpcRsp;
import com.huawei.nglct.webtrans.service_interface.IServer;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * The class has no instance fields, and each call builds its own request, response and
 * TEAsnNeInfo, so the static logger is the only thing calls share.
 */
public class TEAsnServerImpl implements IServer {
   private static Logger logger = TELogFactory.getCommuLogger();

   /**
    * The target is chosen in a fixed order: first a marine target, judged by the MO object itself;
    * then the neid in commonData, when it is non-zero; and otherwise the mokey pair named
    * neidForAsnRpc. When mokey has entries but none has that name, the request is still sent with
    * neInfo exactly as constructed.
    */
   public void createSubMO(JniCreateSubMOReq input, JniCreateSubMORsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.createSubMO");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "createSubMO");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         // The marine check comes before the neid test, so a marine MO is routed as marine even
         // when a non-zero neid is also present.
         if(this.isMarineMOPO(input.getMoObj())) {
            neInfo.setMarine(true);
         } else if(0 != input.getCommonData().getNeID()) {
            neInfo.setNeid(input.getCommonData().getNeID());
         } else {
            // An empty mokey list ends the call here: the exception goes to the catch below, which
            // only logs it, so output keeps its incoming result.
            if(input.getCommonData().getMokey().size() <= 0) {
               logger.error("createSubMO without neid");
               throw new Exception("createSubMO without neid");
            }

            Iterator iterator = input.getCommonData().getMokey().iterator();

            while(iterator.hasNext()) {
               TEDaoNameValuePair pair = (TEDaoNameValuePair)iterator.next();
               if(pair.getName().equals("neidForAsnRpc")) {
                  // The pair value must be decimal text; anything else makes parseInt throw, and
                  // the call ends in the catch before anything is sent.
                  neInfo.setNeid(Integer.parseInt(pair.getValue()));
                  break;
               }
            }
         }

         // A result of 0 means the exchange succeeded; any other value is passed to the caller
         // unchanged through setResult.
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("createSubMo Error ", e);
      }

   }

   /**
    * Returns true in two cases. In the first, the object's own class sits in the marine package,
    * as it does for a PO instance. In the second, the object is a String holding a fully qualified
    * class name whose package part is that package: "x.y.Z" is cut at its last dot to "x.y". A
    * String's own class is in java.lang, so for a String the first test fails and the second test
    * decides. A name with no dot makes substring(0, -1) throw.
    */
   private boolean isMarineMOPO(Object moObj) {
      final String marinePkgName = "com.huawei.nglct.po.embeddednemgrmo.marine";
      String moPkgName = moObj.getClass().getPackage().getName();
      if(marinePkgName.equals(moPkgName)) {
         return true;
      } else if(moObj instanceof String) {
         String mopoName = String.valueOf(moObj);
         String pkgName = mopoName.substring(0, mopoName.lastIndexOf("."));
         return pkgName.equals(marinePkgName);
      } else {
         return false;
      }
   }

   public void deleteSubMO(JniDeleteSubMOReq input, JniDeleteSubMORsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.deleteSubMO");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "deleteSubMO");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(this.isMarineMOPO(input.getCommonData().getMopoName())) {
            neInfo.setMarine(true);
         } else if(0 != input.getCommonData().getNeID()) {
            neInfo.setNeid(input.getCommonData().getNeID());
         } else {
            if(input.getCommonData().getMokey().size() <= 0) {
               logger.error("deleteSubMO without neid");
               throw new Exception("deleteSubMO without neid");
            }

            Iterator iterator = input.getCommonData().getMokey().iterator();

            while(iterator.hasNext()) {
               TEDaoNameValuePair pair = (TEDaoNameValuePair)iterator.next();
               if(pair.getName().equals("neidForAsnRpc")) {
                  neInfo.setNeid(Integer.parseInt(pair.getValue()));
                  break;
               }
            }
         }

         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("deleteSubMO Error ", e);
      }

   }

   /**
    * Scans every response parameter and parses each one whose type name equals the output's class
    * name (ignoring case) and whose body is non-null into the same output object, in list order.
    * Parameters of any other type are skipped. When nothing matches, output is left exactly as the
    * caller passed it.
    */
   private void genOutputData(TEJsonBase output, AsnRpcRsp rsp) throws Exception {
      int paramCount = rsp.paramList.size();

      for(int i = 0; i < paramCount; ++i) {
         AsnRpcParam p = (AsnRpcParam)rsp.paramList.get(i);
         String paramType = TEAsnServerUtil.converBytesToString(p.paramType);
         // The comparison uses the fully qualified class name, so the response must label its
         // parameter with the output's exact class name, ignoring only case.
         if(output.getClass().getName().equalsIgnoreCase(paramType) && null != p.param) {
            output.parseJsonStringToBean(TEAsnServerUtil.converBytesToString(p.param));
         }
      }

   }

   /**
    * Builds a request with a single parameter: the input's class name as the type and its JSON as
    * the value. The method field is this class's fully qualified name, a dot and methodName, so
    * the name passed in selects the remote operation.
    */
   private AsnRpcReq genAsnRpcReq(TEJsonBase input, String methodName) throws Exception {
      AsnRpcReq req = new AsnRpcReq();
      // Defaults are applied before the fields are assigned, so the method and the parameter added
      // below are what the request carries.
      AsnUtil.setDefaultAsnValue(req);
      // getBytes() with no charset uses the platform default encoding; converBytesToString is used
      // on the reading side.
      req.method = String.valueOf(this.getClass().getName() + "." + methodName).getBytes();
      AsnRpcParam para = new AsnRpcParam();
      para.paramType = input.getClass().getName().getBytes();
      para.param = input.toJsonString().getBytes();
      req.paramList.add(para);
      return req;
   }

   /**
    * The target is picked in this order: marine by mopoName; then a commonData neid other than 0
    * or -1; then the idList, where two or more ids go into the neid list and exactly one is set as
    * the single neid; and last, all NEs when getAll is set. For example, neid 0 with idList {3, 5}
    * sends to the neid list [3, 5], while neid -1 with an empty idList and getAll false throws.
    */
   public void getCurrentMO(JniGetCurrentMOReq input, JniGetCurrentMORsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getCurrentMO");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "getCurrentMO");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(this.isMarineMOPO(input.getCommonData().getMopoName())) {
            neInfo.setMarine(true);
         } else if(0 != input.getCommonData().getNeID() && -1 != input.getCommonData().getNeID()) {
            neInfo.setNeid(input.getCommonData().getNeID());
         } else if(input.getIdList().length > 1) {
            int len = input.getIdList().length;

            for(int i = 0; i < len; ++i) {
               // Each id is boxed and appended to the list TEAsnNeInfo already holds; setNeid is
               // not called on this path.
               neInfo.getNeidList().add(Integer.valueOf(input.getIdList()[i]));
            }
         } else if(1 == input.getIdList().length) {
            neInfo.setNeid(input.getIdList()[0]);
         } else {
            if(!input.isGetAll()) {
               logger.error("getCurrentMO without neid");
               throw new Exception("getCurrentMO without neid");
            }

            // getAll is true at this point, because a false value threw above, so this always
            // marks the request for all NEs.
            neInfo.setAllNe(input.isGetAll());
         }

         // On a non-zero result nothing is written to output, unlike createSubMO, which stores the
         // error through setResult.
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            boolean flag = false;
            int paramCount = rsp.paramList.size();

            // Any number of parameters typed as JniGetCurrentMORsp are merged into the single
            // output; parameters of other types are ignored.
            for(int i = 0; i < paramCount; ++i) {
               AsnRpcParam p = (AsnRpcParam)rsp.paramList.get(i);
               String paramType = TEAsnServerUtil.converBytesToString(p.paramType);
               if(JniGetCurrentMORsp.class.getName().equalsIgnoreCase(paramType)) {
                  JniGetCurrentMORsp temp = new JniGetCurrentMORsp();
                  temp.parseJsonStringToBean(TEAsnServerUtil.converBytesToString(p.param));
                  // Once any part has result 0, output stays at 0; until then each failing part
                  // overwrites it. Results [5, 0, 7] give 5, then 0 with flag set, then 7 is
                  // ignored, so the final value is 0. Results [5, 7] give 7, the result of the
                  // last part.
                  if(temp.getResult() == 0) {
                     output.setResult(temp.getResult());
                     flag = true;
                  }

                  if(!flag) {
                     output.setResult(temp.getResult());
                  }

                  // Data from every matching part is appended, whether that part succeeded or not; the JSON
                  // carries the MOs without their type: each is read again as its PO class
                  for(Object mo : temp.getData()) {
                     // mopoName must be a loadable class name. If Class.forName fails, the catch
                     // ends the call, and MOs already added from earlier parts stay in output.
                     output.getData().add(JSONUtil.getInstance().fromJSON(JSONUtil.getInstance().toJSON(mo),
                        Class.forName(input.getCommonData().getMopoName())));
                  }
               }
            }
         }
      } catch (Exception e) {
         logger.error("getCurrentMO Error ", e);
      }

   }

   /**
    * Only the first element's NEID is used, whatever the later elements hold. An empty list
    * returns -1, which is the same value an element with NEID -1 would give.
    */
   private int getNEIDFromGnlValue(JniGetGnlValueReq input) {
      List gnlValueList = input.getGelVauleList();
      Iterator iterator = gnlValueList.iterator();
      if(iterator.hasNext()) {
         TEGnlValueElement gnlValue = (TEGnlValueElement)iterator.next();
         return gnlValue.getNEID();
      } else {
         return -1;
      }
   }

   /**
    * The target comes only from the first value element, with no marine or mokey lookup. When no
    * neid is found, the method returns before sending and leaves output as it was passed in.
    */
   public void getGnlValue(JniGetGnlValueReq input, JniGetGnlValueRsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getGnlValue");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "getGnlValue");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         int neID = this.getNEIDFromGnlValue(input);
         if(-1 == neID) {
            logger.info("TEAsnServerImpl.getGnlValuene. can not find neID, return false.");
            return;
         }

         neInfo.setNeid(neID);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("getGnlValue Error ", e);
      }

   }

   /**
    * Routing matches createSubMO, except that an empty mokey list is allowed when getAll is set:
    * the request then goes to all NEs instead of throwing.
    */
   public void getSubMO(JniGetSubMOReq input, JniGetSubMORsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getSubMO");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "getSubMO");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(this.isMarineMOPO(input.getCommonData().getMopoName())) {
            neInfo.setMarine(true);
         } else if(0 != input.getCommonData().getNeID()) {
            neInfo.setNeid(input.getCommonData().getNeID());
         } else {
            if(input.getCommonData().getMokey().size() <= 0) {
               if(!input.isGetAll()) {
                  logger.error("getSubMO without neid");
                  throw new Exception("getSubMO without neid");
               }

               // isGetAll() is true on this path, since false threw just above.
               neInfo.setAllNe(input.isGetAll());
            } else {
               Iterator iterator = input.getCommonData().getMokey().iterator();

               while(iterator.hasNext()) {
                  TEDaoNameValuePair pair = (TEDaoNameValuePair)iterator.next();
                  if(pair.getName().equals("neidForAsnRpc")) {
                     neInfo.setNeid(Integer.parseInt(pair.getValue()));
                     break;
                  }
               }
            }
         }

         // As in getCurrentMO, a non-zero result leaves output unchanged, with no setResult call.
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            boolean flag = false;
            int paramCount = rsp.paramList.size();

            for(int i = 0; i < paramCount; ++i) {
               AsnRpcParam p = (AsnRpcParam)rsp.paramList.get(i);
               String paramType = TEAsnServerUtil.converBytesToString(p.paramType);
               if(JniGetSubMORsp.class.getName().equalsIgnoreCase(paramType)) {
                  JniGetSubMORsp temp = new JniGetSubMORsp();
                  temp.parseJsonStringToBean(TEAsnServerUtil.converBytesToString(p.param));
                  // Same merge rule as getCurrentMO: the final result is 0 if any matching part
                  // succeeded, and otherwise the result of the last matching part.
                  if(temp.getResult() == 0) {
                     output.setResult(temp.getResult());
                     flag = true;
                  }

                  if(!flag) {
                     output.setResult(temp.getResult());
                  }

                  // the JSON carries the MOs without their type: each is read again as its PO class
                  for(Object mo : temp.getMoList()) {
                     output.getMoList().add(JSONUtil.getInstance().fromJSON(JSONUtil.getInstance().toJSON(mo),
                        Class.forName(input.getCommonData().getMopoName())));
                  }
               }
            }
         }
      } catch (Exception e) {
         logger.error("getSubMO Error ", e);
      }

   }

   /**
    * Routing is the same as in createSubMO; the marine test again inspects the MO object itself
    * rather than the mopoName string.
    */
   public void modifySubMO(JniModifySubMOReq input, JniModifySubMORsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.modifySubMO");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "modifySubMO");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(this.isMarineMOPO(input.getMoObj())) {
            neInfo.setMarine(true);
         } else if(0 != input.getCommonData().getNeID()) {
            neInfo.setNeid(input.getCommonData().getNeID());
         } else {
            // An empty mokey list throws, and the catch below only logs it, so no request is sent.
            if(input.getCommonData().getMokey().size() <= 0) {
               logger.error("modifySubMO without neid");
               throw new Exception("modifySubMO without neid");
            }

            Iterator iterator = input.getCommonData().getMokey().iterator();

            while(iterator.hasNext()) {
               TEDaoNameValuePair pair = (TEDaoNameValuePair)iterator.next();
               if(pair.getName().equals("neidForAsnRpc")) {
                  neInfo.setNeid(Integer.parseInt(pair.getValue()));
                  break;
               }
            }
         }

         // As in createSubMO, a non-zero send result is copied to output and the response
         // parameters are not read.
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("modifySubMO Error ", e);
      }

   }

   /**
    * Same rule as getNEIDFromGnlValue, applied to save requests: the first element's NEID, or -1
    * when the list is empty.
    */
   private int getNEIDFromSaveGnlValue(JniSaveGnlValueReq input) {
      List gnlValueList = input.getGelVauleList();
      Iterator iterator = gnlValueList.iterator();
      if(iterator.hasNext()) {
         TEGnlValueElement gnlValue = (TEGnlValueElement)iterator.next();
         return gnlValue.getNEID();
      } else {
         return -1;
      }
   }

   /**
    * Routing matches getGnlValue, but a missing neid is reported to the caller as result 2 instead
    * of leaving output unchanged.
    */
   public void saveGnlValue(JniSaveGnlValueReq input, JniSaveGnlValueRsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.saveGnlValue");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "saveGnlValue");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         int neID = this.getNEIDFromSaveGnlValue(input);
         if(-1 == neID) {
            logger.info("TEAsnServerImpl.saveGnlValue. can not find neID, return false.");
            output.setResult(2);
            return;
         }

         neInfo.setNeid(neID);
         // Only the single neid taken from the first element is targeted, even when later elements
         // carry other NEIDs.
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("saveGnlValue Error ", e);
      }

   }

   /**
    * The caller supplies the routing directly. The request carries two parameters in a fixed
    * order: the command number as decimal text typed "int", then the input's JSON. The return
    * value is 0L on every path, so callers learn the outcome only from output.
    */
   public long dispatch(TEAsnNeInfo neInfo, int cMethodCmd, TEJNIGnlReq intput, TEJNIGnlRsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.dispatch");

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".dispatch").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(cMethodCmd).getBytes();
         req.paramList.add(para);
         para = new AsnRpcParam();
         para.paramType = intput.getClass().getName().getBytes();
         para.param = intput.toJsonString().getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         // A timeout of zero or less selects the sendMessage overload without a timeout argument;
         // a positive value is passed through.
         int timeout = intput.getTimeOut();
         int result;
         if(timeout <= 0) {
            result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         } else {
            result = TEAsnServerUtil.sendMessage(req, rsp, neInfo, timeout);
         }

         // On a non-zero result output is not touched, because this method has no setResult step.
         if(0 == result) {
            int paramCount = rsp.paramList.size();

            for(int i = 0; i < paramCount; ++i) {
               AsnRpcParam p = (AsnRpcParam)rsp.paramList.get(i);
               String paramType = TEAsnServerUtil.converBytesToString(p.paramType);
               if(output.getClass().getName().equalsIgnoreCase(paramType)) {
                  output.parseJsonStringToBean(TEAsnServerUtil.converBytesToString(p.param));
               }
            }
         }
      } catch (Exception e) {
         logger.error("dispatch Error ", e);
      }

      return 0L;
   }

   /**
    * The same object is both sent and refilled: its JSON goes out as the only parameter, and a
    * response parameter typed with its class name is parsed back into it. The return value is 0L
    * on every path.
    */
   public long dispatchAsn(TEAsnNeInfo neInfo, JniAsnDataType asnDataType) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.dispatchAsn");

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".dispatchAsn").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = asnDataType.getClass().getName().getBytes();
         para.param = asnDataType.toJsonString().getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            int paramCount = rsp.paramList.size();

            for(int i = 0; i < paramCount; ++i) {
               AsnRpcParam p = (AsnRpcParam)rsp.paramList.get(i);
               String paramType = TEAsnServerUtil.converBytesToString(p.paramType);
               if(asnDataType.getClass().getName().equalsIgnoreCase(paramType)) {
                  asnDataType.parseJsonStringToBean(TEAsnServerUtil.converBytesToString(p.param));
               }
            }
         }
      } catch (Exception e) {
         logger.error("dispatchAsn Error ", e);
      }

      return 0L;
   }

   /**
    * Goes to a random NE with the text sent as one parameter typed "String". The answer is read
    * from rsp.returnValue, not from the parameter list, and only when its type name is "string"
    * ignoring case. Any other type, a non-zero result or an exception returns null.
    */
   public String GetPortNameByVidPid(String vidpid) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.GetPortNameByVidPid");
      String returnValue = null;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".GetPortNameByVidPid").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "String".getBytes();
         // A null vidpid throws here; the catch turns that into a null return.
         para.param = vidpid.getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setRandomNe(true);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("string".equalsIgnoreCase(type)) {
               returnValue = TEAsnServerUtil.converBytesToString(rsp.returnValue.param);
            }
         }
      } catch (Exception e) {
         logger.error("GetPortNameByVidPid Error ", e);
      }

      return returnValue;
   }

   /**
    * The neid is used twice: once as the routing target and once as the only parameter, in decimal
    * text typed "int".
    */
   public void getSBICommStr(int neID, TEJNICommonRsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getSBICommStr");

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".getSBICommStr").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(neID).getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setNeid(neID);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            // The response is matched against the class of the output passed in, so a subclass of
            // TEJNICommonRsp needs a parameter labelled with that subclass's name.
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("getSBICommStr Error ", e);
      }

   }

   /**
    * No neid is read from the input; the request always goes to a random NE.
    */
   public void sendEventMsgExEx(TEReliableEventJniParaReq input, TEReliableEventJniParaRsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.sendEventMsgExEx");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "sendEventMsgExEx");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setRandomNe(true);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("sendEventMsgExEx Error ", e);
      }

   }

   /**
    * Same flow as sendEventMsgExEx: random routing, then fill output or store the non-zero result.
    */
   public void sendEventMsgEx(TEEventExJniParaReq input, TEEventExJniParaRsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.sendEventMsgEx");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "sendEventMsgEx");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setRandomNe(true);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setResult(result);
         }
      } catch (Exception e) {
         logger.error("sendEventMsgEx Error ", e);
      }

   }

   /**
    * Sends two parameters in order: the event id as decimal text, then the context serialized with
    * JSONUtil and typed with its runtime class name. The return value is parsed as an int from a
    * return labelled "string"; a non-numeric body throws and yields 0. A failure therefore returns
    * the same 0 as a remote answer of 0.
    */
   public int sendEvent(int eventID, Object eventContext) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.sendEvent");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".sendEvent").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(eventID).getBytes();
         req.paramList.add(para);
         para = new AsnRpcParam();
         // A null eventContext throws here, before anything is sent, and the method returns 0.
         para.paramType = eventContext.getClass().getName().getBytes();
         para.param = JSONUtil.getInstance().toJSON(eventContext).getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setRandomNe(true);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("string".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("sendEvent Error ", e);
      }

      return returnValue;
   }

   /**
    * Three parameters in fixed order: neID, item, then the command as JSON typed with its runtime
    * class. neID also picks the target. The answer is read only when returnValue is typed "int";
    * otherwise, and on any failure, the method returns 0.
    */
   public int writeCommand(int neID, int item, TEScriptCmd cs) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.writeCommand");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".writeCommand").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(neID).getBytes();
         req.paramList.add(para);
         para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(item).getBytes();
         req.paramList.add(para);
         para = new AsnRpcParam();
         para.paramType = cs.getClass().getName().getBytes();
         para.param = JSONUtil.getInstance().toJSON(cs).getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setNeid(neID);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("writeCommand Error ", e);
      }

      return returnValue;
   }

   /**
    * Like writeCommand, but the third parameter is the comment's raw bytes typed "String". A null
    * comment throws before sending and returns 0.
    */
   public int writeComment(int neID, int item, String comment) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.writeComment");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".writeComment").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(neID).getBytes();
         req.paramList.add(para);
         para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(item).getBytes();
         req.paramList.add(para);
         para = new AsnRpcParam();
         para.paramType = "String".getBytes();
         para.param = comment.getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setNeid(neID);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("writeCommandEx Error ", e);
      }

      return returnValue;
   }

   /**
    * Targets the input's neid unless it is 0 or -1, in which case a random NE is used. The input's
    * timeout is always passed through, with no check that it is positive. On success both steps
    * run: output is filled from the matching parameters, and the int return value is read.
    */
   public int sendNoNEMsgSync(TEJniDEObj input, TEJniDEObj output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.sendNoNEMsgSync");
      int returnValue = 0;

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "sendNoNEMsgSync");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(0 != input.getNeID() && -1 != input.getNeID()) {
            neInfo.setNeid(input.getNeID());
         } else {
            neInfo.setRandomNe(true);
         }

         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo, input.getTimeout());
         if(0 == result) {
            // Output is matched by its runtime class, which can differ from the input's class even
            // though both are declared as TEJniDEObj.
            this.genOutputData(output, rsp);
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("sendNoNEMsgSync Error ", e);
      }

      return returnValue;
   }

   /**
    * Unlike the other methods that take an int, this one puts the input JSON first and the reqType
    * second, so the remote side must read the parameters in that order.
    */
   public int sendMultiRspNoNEMsgSync(TEJniDEObj input, TEJniDEObj output, int reqType) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.sendMultiRspNoNEMsgSync");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".sendMultiRspNoNEMsgSync").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = input.getClass().getName().getBytes();
         para.param = input.toJsonString().getBytes();
         req.paramList.add(para);
         para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(reqType).getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         // The same neid rule as sendNoNEMsgSync: 0 and -1 both mean random routing.
         if(0 != input.getNeID() && -1 != input.getNeID()) {
            neInfo.setNeid(input.getNeID());
         } else {
            neInfo.setRandomNe(true);
         }

         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo, input.getTimeout());
         if(0 == result) {
            this.genOutputData(output, rsp);
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("sendMultiRspNoNEMsgSync Error ", e);
      }

      return returnValue;
   }

   /**
    * No output object is filled; the only result is the int returned by the remote side, or 0 on
    * failure.
    */
   public int sendNEMsgAsync(TEJniDEObj input) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.sendNEMsgAsync");
      int returnValue = 0;

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "sendNEMsgAsync");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(0 != input.getNeID() && -1 != input.getNeID()) {
            neInfo.setNeid(input.getNeID());
         } else {
            neInfo.setRandomNe(true);
         }

         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo, input.getTimeout());
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("sendNEMsgAsync Error ", e);
      }

      return returnValue;
   }

   /**
    * Same routing, timeout handling and dual result reading as sendNoNEMsgSync; only the method
    * name sent differs.
    */
   public int sendNEMsgSync(TEJniDEObj input, TEJniDEObj output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.sendNEMsgSync");
      int returnValue = 0;

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "sendNEMsgSync");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(0 != input.getNeID() && -1 != input.getNeID()) {
            neInfo.setNeid(input.getNeID());
         } else {
            neInfo.setRandomNe(true);
         }

         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo, input.getTimeout());
         if(0 == result) {
            this.genOutputData(output, rsp);
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("sendNEMsgSync Error ", e);
      }

      return returnValue;
   }

   /**
    * The function name is sent as raw bytes to a random NE. The reply is used only when typed
    * "int"; in every other case the method returns 0.
    */
   public int isSupportFunctionJNI(String funName) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.isSupportFunctionJNI");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".isSupportFunctionJNI").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "String".getBytes();
         para.param = funName.getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setRandomNe(true);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("isSupportFunctionJNI Error ", e);
      }

      return returnValue;
   }

   /**
    * Here only neid 0 selects a random NE; -1 is sent as a real neid, unlike sendNEMsgAsync and
    * the other sibling methods.
    */
   public int snedNoNEMsgAsync(TEJniDEObj input) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.snedNoNEMsgAsync");
      int returnValue = 0;

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "snedNoNEMsgAsync");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(0 == input.getNeID()) {
            neInfo.setRandomNe(true);
         } else {
            neInfo.setNeid(input.getNeID());
         }

         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo, input.getTimeout());
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("snedNoNEMsgAsync Error ", e);
      }

      return returnValue;
   }

   /**
    * Sends no parameters to a random NE. Every response parameter typed JNIProcInfoArray is parsed
    * into one shared array object, whose entries are then appended to the caller's list; existing
    * entries in that list are kept.
    */
   public int getAllNEMgr(List<JNIProcInfo> allprocesses) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getAllNEMgr");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".getAllNEMgr").getBytes();
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setRandomNe(true);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            // One array object collects all matching parameters, so what it holds after several
            // parses depends on how parseJsonStringToBean treats a bean that already has data.
            JNIProcInfoArray procArray = new JNIProcInfoArray();

            for(int i = 0; i < rsp.paramList.size(); ++i) {
               AsnRpcParam p = (AsnRpcParam)rsp.paramList.get(i);
               String paramType = TEAsnServerUtil.converBytesToString(p.paramType);
               if(JNIProcInfoArray.class.getName().equalsIgnoreCase(paramType)) {
                  procArray.parseJsonStringToBean(TEAsnServerUtil.converBytesToString(p.param));
               }
            }

            // This runs only after a successful send, so on failure the caller's list is left
            // exactly as it was passed in.
            allprocesses.addAll(procArray.getProcArray());
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("snedNoNEMsgAsync Error ", e);
      }

      return returnValue;
   }

   /**
    * Same flow as getAllNEMgr, with the procID text sent as the only parameter, typed "int".
    */
   public int getAllNEMgrByProcID(char procID, List<JNIProcInfo> allprocesses) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getAllNEMgrByProcID");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".getAllNEMgrByProcID").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(procID).getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setRandomNe(true);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            JNIProcInfoArray procArray = new JNIProcInfoArray();

            for(int i = 0; i < rsp.paramList.size(); ++i) {
               AsnRpcParam p = (AsnRpcParam)rsp.paramList.get(i);
               String paramType = TEAsnServerUtil.converBytesToString(p.paramType);
               if(JNIProcInfoArray.class.getName().equalsIgnoreCase(paramType)) {
                  procArray.parseJsonStringToBean(TEAsnServerUtil.converBytesToString(p.param));
               }
            }

            // Entries are appended to the caller's list, not used to replace it, so calling this
            // twice with the same list accumulates both sets.
            allprocesses.addAll(procArray.getProcArray());
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("snedNoNEMsgAsync Error ", e);
      }

      return returnValue;
   }

   /**
    * Routes by neID and sends it as the parameter. jpi is filled from the response parameter
    * labelled with its class, and the int return value is read separately.
    */
   public int getDevOwner(int neID, JNIProcInfo jpi) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getDevOwner");
      int returnValue = 0;

      try {
         AsnRpcReq req = new AsnRpcReq();
         AsnUtil.setDefaultAsnValue(req);
         req.method = String.valueOf(this.getClass().getName() + ".getDevOwner").getBytes();
         AsnRpcParam para = new AsnRpcParam();
         para.paramType = "int".getBytes();
         para.param = String.valueOf(neID).getBytes();
         req.paramList.add(para);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setNeid(neID);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            this.genOutputData(jpi, rsp);
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               returnValue = Integer.parseInt(TEAsnServerUtil.converBytesToString(rsp.returnValue.param));
            }
         }
      } catch (Exception e) {
         logger.error("getDevOwner Error ", e);
      }

      return returnValue;
   }

   /**
    * The request comes from getAsnRpcReq and is routed by neID. As in the other int-returning
    * methods, 0 comes back both for a remote 0 and for any failure.
    */
   public int writeCommandList(int neID, int item, List<TEScriptCmd> list) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.writeCommandList");
      int returnValue = 0;

      try {
         AsnRpcReq req = this.getAsnRpcReq(neID, item, list);
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         neInfo.setNeid(neID);
         int result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0 == result) {
            String type = TEAsnServerUtil.converBytesToString(rsp.returnValue.paramType);
            if("int".equalsIgnoreCase(type)) {
               // Integer.valueOf(...).intValue() parses exactly like parseInt; non-numeric text
               // throws and the method returns 0.
               returnValue = Integer.valueOf(TEAsnServerUtil.converBytesToString(rsp.returnValue.param)).intValue();
            }
         }
      } catch (Exception e) {
         logger.error("writeCommandList Error ", e);
      }

      return returnValue;
   }

   /**
    * Builds the writeCommandList request with three parameters: neID, item and the whole list as
    * JSON. The list is labelled with a fixed list type name rather than a runtime class, because a
    * List instance has no single bean class to name.
    */
   private AsnRpcReq getAsnRpcReq(int neID, int item, List<TEScriptCmd> list) throws Exception {
      AsnRpcReq req = new AsnRpcReq();
      AsnUtil.setDefaultAsnValue(req);
      // The method name is fixed to writeCommandList, not passed in as it is in genAsnRpcReq.
      req.method = (this.getClass().getName() + ".writeCommandList").getBytes();
      AsnRpcParam para = new AsnRpcParam();
      para.paramType = "int".getBytes();
      para.param = String.valueOf(neID).getBytes();
      req.paramList.add(para);
      para = new AsnRpcParam();
      para.paramType = "int".getBytes();
      para.param = String.valueOf(item).getBytes();
      req.paramList.add(para);
      para = new AsnRpcParam();
      para.paramType = "com.huawei.nglct.cbb.script.TEScriptCmdList".getBytes();
      para.param = JSONUtil.getInstance().toJSON(list).getBytes();
      req.paramList.add(para);
      return req;
   }

   /**
    * Sets a neid only when the input's value is not -1; 0 is therefore sent as neid 0. With -1,
    * neInfo is sent as constructed. The long neid is narrowed to int, so values outside the int
    * range wrap. Returns 1 when output reports a lock, and 0 otherwise or on an exception.
    */
   public int getPktSncp(TEJNIGetPktSncpReq input, TEJNIGetPktSncpRsp output) {
      logger.info("in method com.huawei.nglct.server.TEAsnServerImpl.getPktSncp");

      try {
         AsnRpcReq req = this.genAsnRpcReq(input, "getPktSncp");
         AsnRpcRsp rsp = new AsnRpcRsp();
         TEAsnNeInfo neInfo = new TEAsnNeInfo();
         if(input.getNeID() != -1L) {
            neInfo.setNeid((int)input.getNeID());
         }

         // The int result of sendMessage is widened to long so it can be stored through
         // setErrcode.
         long result = TEAsnServerUtil.sendMessage(req, rsp, neInfo);
         if(0L == result) {
            this.genOutputData(output, rsp);
         } else {
            output.setErrcode(result);
         }

         // The lock flag is read even after a non-zero result, when output holds only what the
         // caller passed in plus the error code.
         return output.getisLock()?1:0;
      } catch (Exception e) {
         logger.error("getPktSncp Error ", e);
         return 0;
      }
   }
}
