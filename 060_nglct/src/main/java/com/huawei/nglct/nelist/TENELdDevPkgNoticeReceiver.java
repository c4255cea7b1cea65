/*
 * Swaps a generic network element for an instance of the subclass that matches its type once a
 * device package has been installed. The list manager supplies the old element, getSubNEClass maps
 * its type number to a class name, and the class is loaded by reflection. Its state is then copied
 * field by field, and the list manager replaces the old element with the new one before the new
 * one initialises its data. Failures to load or build the class are logged and leave the list
 * unchanged.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.util.Timer;

/**
 * 
 * 网元列表接收设备包类
 * 
 */
public class TENELdDevPkgNoticeReceiver implements TENELoadDevPkgNoticeReceiver {
    /**
     * 处理新设备包安装的事件 根据网元类型重新初始化网元信息。
     * @param neID 网元ID
     */
    @Override
    public synchronized void handleNotice(final int neID) {
        // Synchronized on this receiver, so notices are handled one after another and two of them
        // cannot replace an element at the same time.
        TENEListMgrIF neListMgr = TENEListMgr.getInstance();
        TENE oldNE = neListMgr.getNE(neID);

        try {
            String neSubClassName = getSubTENE(oldNE);
            // A null name means the type has no domain; the old element then stays in the list
            // untouched.
            if (neSubClassName == null) {
                return;
            }
            
            // newInstance needs an accessible no-argument constructor; a missing class or
            // constructor ends in one of the catch blocks below, and nothing has been replaced by
            // then.
            Object newNEObj = Class.forName(neSubClassName).newInstance();
            TENE newNE = (TENE) newNEObj;
            newNE.setNEType(oldNE.getNEType());
            newNE.setNEID(oldNE.getNEID());
            newNE.setRealNEID(oldNE.getRealNEID());
            newNE.setNEName(oldNE.getNEName());
            newNE.setNEGWType(oldNE.getNEGWType());
            newNE.setNEGWAddress(oldNE.getNEGWAddress());
            newNE.setPort(oldNE.getPort());
            newNE.setBaudRate(oldNE.getBaudRate());
            newNE.setComStatus(oldNE.getComStarus());
            newNE.setLogStatus(oldNE.getLogStatus());
            newNE.setDevPkgVersion(oldNE.getDevPkgVersion());
            newNE.setNeVersion(oldNE.getNEVersion());
            newNE.setCurUser(oldNE.getCurUser());
            newNE.setAutoLoginNE(oldNE.isAutoLoginNE());
            newNE.setCurUserPassword(oldNE.getCurUserPassword());
            // 设置网元版本
            newNE.setShowNEVersion(oldNE.getShowNEVersion());
            // 设置网管或命令行模式
            newNE.setIsTL1OrQX(oldNE.getIsTL1OrQX());
            
            // Board and subrack lists are handed over only when present, so when the old element
            // has none the new one keeps its own value.
            if (null != oldNE.getBoardList()) {
                newNE.setBoardList(oldNE.getBoardList());
            }
            
            // The shelf type is not copied as is; the new subclass converts the old value through
            // shelfTypeQ2E, using the old element's type.
            newNE.setShelfType(newNE.shelfTypeQ2E(oldNE.getNEType(),oldNE.getShelfType()));
            
            if(null != oldNE.getSubrackList()) {
                newNE.setSubrackList(oldNE.getSubrackList());
            }
            TELogFactory.getNormalLogger().debug("oldNE = " + oldNE.getClass().getName());
            // The old board timer is only logged here; it is not moved to the new element.
            Timer boardTimer = oldNE.getBoardTimer();
            if(null != boardTimer) {
                TELogFactory.getNormalLogger().info("boardTimer is not null!");
            }
            
            newNE.setDeviceType(oldNE.getDeviceType());
            newNE.setHostVersion(oldNE.getHostVersion());
            newNE.setNEState(oldNE.getNEState());
            newNE.setNeGlobalSign(oldNE.getNeGlobalSign());
            newNE.setSupportGlobal(oldNE.isSupportGlobal());
            newNE.setFeatureList(oldNE.getFeatureList());
            
            // The mode copied above is overridden to 1 for these type numbers and for PFE types,
            // which is the same set that getSubNEClass maps to TL1 subclasses.
            int neType = oldNE.getNEType();
            // TL1网元类型强制使用命令行模式
            if (neType == 66 
                    || neType == 70  
                    || neType == 71 
                    || neType == 73 
                    || neType == 75 
                    || neType == 85
                    || TENETypeUtil.isPFEDeviceType(neType)) {
                newNE.setIsTL1OrQX(1);
            }
            
            // Replacement comes before initNEData, so the new element is already in the list when
            // it starts loading its data.
            neListMgr.replaceNEAfterNEGetRealType(oldNE, newNE);
            newNE.initNEData();

        } catch (ClassNotFoundException e) {
            TELogFactory.getNormalLogger().error("Get TENE SubClass Fail!",e);

        } catch (InstantiationException e) {
            TELogFactory.getNormalLogger().error("Get TENE SubClass Fail!",e);
        } catch (IllegalAccessException e) {
            TELogFactory.getNormalLogger().error("Get TENE SubClass Fail!",e);
        }

    }

    /**
     * 获取网元子类类名
     * 
     * @param neObj
     *            网元对象
     * @return 网元子类类名
     */
    private String getSubTENE(TENE neObj) {
        int neType = neObj.getNEType();
        return getSubNEClass(neType);
    }
    
    
    /**
     * 根据网元类型获取网元子类类名
     * @param neType 网元类型号
     * @return 网元类型对应的网元子类类类名
     */
    public static String getSubNEClass(int neType){
        String domain = TEGetFilePath.getNEDomain(neType);
        // A null or empty domain yields null, which handleNotice treats as "leave the element as
        // it is".
        if (null == domain || "".equals(domain)) {
            return null;
        }
        // By default the class is TENE_ plus the upper-cased domain, inside the nemgr package
        // named after the domain, so a domain xyz gives nemgr.xyz.TENE_XYZ.
        String subClassName = "com.huawei.nglct.nemgr" + "." + domain
                + ".TENE_" + domain.toUpperCase();
        
        if (domain.equalsIgnoreCase("nartn")) {
            subClassName = "com.huawei.nglct.nemgr.rtn.TENE_RTN";
        }
        // These branches run after the nartn override and replace it. Each listed type number
        // picks a fixed class name in its domain package, and types 111, 112, 116, 117, 118 and
        // 132 all map to TENE_NGWDM_9800.
        if (neType == 71) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TETL1NE_6800A";
        } else if (neType == 70) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TETL1NE_3800A";
        } else if (neType == 66) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TETL1NE_1800A";
        } else if (neType == 73) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TETL1NE_8800A";
        } else if (neType == 75) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TETL1NE_8800A_II";
        } else if (TENETypeUtil.isPFEDeviceType(neType)) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TETL1NE_PFE";
        } else if (neType == 85) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TETL1NE_8800T16A";
        } else if(neType == 96) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
                    + ".TENE_" + domain.toUpperCase() + "_1600ST16";
            
        } else if (neType == 111
                || neType == 112
                || neType == 116) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
            + ".TENE_NGWDM_9800";

        } else if (neType == 117
                || neType == 118
                || neType == 132) {
            subClassName = "com.huawei.nglct.nemgr" + "." + domain
            + ".TENE_NGWDM_9800";
        }
        return subClassName;
    }

}
