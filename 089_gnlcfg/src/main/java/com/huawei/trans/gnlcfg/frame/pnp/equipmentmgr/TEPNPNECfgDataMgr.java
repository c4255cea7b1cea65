/*
 * Gives the program one shared entry point to the PNP support table kept per NE type. The single
 * instance is created when the class loads, and it casts the object it gets from AbstractSDMgr to
 * TEPNPNECfgDataMgrImpl before passing each call on. Registration and isPNPEquipment use getTmp(),
 * while getNESupportFun reads through getImpl().
 */
package com.huawei.trans.gnlcfg.frame.pnp.equipmentmgr;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

public class TEPNPNECfgDataMgr extends AbstractSDMgr<TEPNPNECfgDataMgrImpl> {
    

    // TEPNPNECfgDataMgr的唯一实例
    private static final TEPNPNECfgDataMgr INSTANCE = new TEPNPNECfgDataMgr();
    
	 /**
	  * Private so that INSTANCE stays the only object of this class.
	  */
	 private TEPNPNECfgDataMgr(){
		 super();
	 }

	 public static TEPNPNECfgDataMgr getInstance(){
		 return INSTANCE;
	 }
	
	 /**
	  * Factory that AbstractSDMgr uses to get the implementation objects the casts below rely on.
	  */
	 public AbstractSDMgrImpl createImpl(){
		   return new TEPNPNECfgDataMgrImpl();
	 }
	 
	 // 增加网元版本的PNP功能列表
	 public void addNESupportFun(int neType, TEPNPNESupportFunObj funObj){
		 ((TEPNPNECfgDataMgrImpl)getTmp()).addNESupportFun(neType, funObj);
	 }
	 
	 // 获取网元版本的PNP功能列表
	 public TEPNPNESupportFunObj getNESupportFun(int neType, int neVerison){
		 return ((TEPNPNECfgDataMgrImpl)getImpl()).getNESupportFun(neType, neVerison);
	 }
	 
	 public boolean isPNPEquipment(int neType, int neVersion){
		 return ((TEPNPNECfgDataMgrImpl)getTmp()).isPNPEquipment(neType, neVersion);
	 }
}
