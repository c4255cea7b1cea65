/*
 * Registers the marine command codes and task classes that the activator's startMarineNeMgr calls
 * for, regCmdCode first and then registerTask, only in integration status. regCmdCode joins two
 * fixed code arrays, ASN codes after the others, passes them to TEJNIFacadeUtil.registerCmd in one
 * call and logs an error on a non-zero result. registerTask gives each task class to the
 * TEWNEMgrTaskDispatcher singleton, except QuickFaultLocateTask, which goes to TEAsnMsgDispatcher.
 * The classes are registered in a fixed order, and a throw from any call leaves the later ones
 * unregistered.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.nemgr.marine.bumanagement.bue2e.TEBUMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.TEASNTestDataMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNLineMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor.TEASNLineMonitorTask;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq.TEASNATEQMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu.TEASNBUMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt.TEASNRPTMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.cablemgr.TEMarineCableMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.ctbmgr.TEMarineCTBMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.enginfo.TEMarineEngInfoMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMETestMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.psumgr.TEMarinePSUMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.quickfault.TEMarineQuickFaultTask;
import com.huawei.nglct.nemgr.marine.e2e.repeatermgr.TEMarineRepeaterMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.stationmgr.TEMarineStationMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.stationviewmgr.TEMarineStnViewTask;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCableMgrTask;
import com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e.TEMarineOcaeLineMgrTask;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickFaultLocateTask;
import com.huawei.nglct.nemgr.marine.rumanagement.rue2e.TERUMgrTask;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineMgrTask;

import org.slf4j.Logger;

/**
 * Holds only static members and is package-private and final, so it can be reached only from
 * classes in this package, such as the activator.
 */
final class MarineDomainBundleRegCmd
{
    /**
     * Shared static logger, used here only to report a failed command registration.
     */
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * The private constructor keeps the class from being instantiated; all use goes through the
     * static methods.
     */
    private MarineDomainBundleRegCmd()
    {

    }

    /**
     * 告知服务端，未经异步的消息
     * 
     * @return 注册执行返回结果
     */
    public static final long regCmdCode()
    {
        // Codes keep their listed order into the joined array passed to registerCmd; no
        // de-duplication is done, so a repeated value would be passed as many times as it appears.
        int[] cmdArr = new int[] { // 需要服务端转发消息的命令
        2179311,
        2179312,
        2179313,
        2179314,
        2179349,
        2179316,
        2179292,
        2179293,
        2179301,
        2179297,
        2179488,
        2179489,
        2179498,
        2179499,
        2179319,
        2179345,
        2179346,
        2179334,
        2179335,
        2179336,
        2179337,
        2179485,
        2179486,
        2179350,
        2179352,
        2179353,
        2179354,
        2179380,
        2179381,
        2179382,
        2179418,
        2179383,
        2179384,
        2179385,
        2179386,
        2179484,
        2179511,
        2179487,
        2179409,
        2179373,
        2179371,
        2179372,
        2179471,
        2556002,
        2179475,
        2179469,
        2179667,
        2179478,
        2179668,
        2556001,
        2179691,
        2179685,
        2179479,
        2179697,
        2179699,
        2179764,
        2179765,
        2179477,
        2179781,
        2179782,
        2179783,
        2179784,
        2179821,
        2180075,
        2180077,
        2180194,
        2180195,
        2180196,
        2180253,
        2180254,
        2180255,
        2180256,
        2180257,
        2180258,
        2180259,
        2180260,
        2180279,
        2180280,
        11536928,
        2180443,
        2180471,
        2180489,
        2180475,
        2180480,
        2556000,
        2181047,
        2181048,
        2181049,
        2181050,// REPEATER 任务下发
        2181051,
        2181052,
        2181053,
        2181054,
        2181055,
        2181081,
        2181215,
        2181216,
        2181217,
        2181239,
        2182290,
        2182291,
        2182292,
        2182293,
        2182294,
        2182295,
        2182296,
        2182297,
        2182298,
        2182299,
        2182300,
        2182301,
        2182302,
        2182303,
        2182304,
        2182305,
        2182306,
        2182307,
        2182308,
        2182309,
        2182310,
        2182311,
        2182312,
        2182213,
        2182314,
        2182345,
        2182356,
        2182357,
        2182358,
        2182359,
        2182360,
        2182361,
        2182364,
        2182365,
        2182366,
        2182367,
        2182379,
        2182383 };

        // The ASN codes are kept apart from cmdArr and joined after them, so the whole set still
        // reaches registerCmd in a single call rather than two.
        int[] asnArr = new int[] { 2181359, // ASN
        2181360,
        2181361,
        2181362,
        2181363,
        2181364,
        2181365,
        2181366,
        2181367,
        2181368,
        2181369,
        2181370,
        2181371,
        2181372,
        2181373,
        2181374,
        2181375,
        2181376,
        2181377,
        2181378,
        2181379,
        2181380,
        2181381,
        2181382,
        2181383,
        2181384,
        2181385,
        2181386,
        2181387,
        2181388,
        2181389,
        2181390,
        2181472,
        2181473,
        2181474,
        2181475,
        2181476,
        2181477,
        2181478,
        2181479,
        2181480,
        2181481,
        2181482,
        2181483,
        2181484,
        2181485,
        2181486,
        2181487,
        2181488,
        2181489,
        2181490,
        2181491,
        2181492,
        2181493,
        2181494,
        2181495,
        2181496,
        2181497,
        2181498,
        2181583,
        2181584 };

        // Both arrays are built just above and are never null here, so addAll takes its copying
        // branch and returns a new array of the combined length.
        int[] allArr = MarineDomainBundleRegCmd.addAll(cmdArr, asnArr);

        // The whole code set is registered at once; the returned value is both checked below and
        // handed back to the caller.
        long retCode = TEJNIFacadeUtil.registerCmd(allArr);

        // Zero is the only value treated as success; any other value, positive or negative, is
        // logged but not thrown, so the caller decides what follows.
        if (0 != retCode)
        {
            logger.error("Register necommon cmdCode error!");
        }

        // The long from registerCmd is returned unchanged.
        return retCode;
    }

    /**
     * 注册海洋命令的执行任务
     */
    public final static void registerTask()
    {
        // 注册站任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineStationMgrTask.class);
        // 注册BU任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEBUMgrTask.class);
        // 注册RU任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TERUMgrTask.class);
        // 注册CTB任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineCTBMgrTask.class);
        // 注册POWER任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarinePSUMgrTask.class);
        // 注册海缆任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineCableMgrTask.class);
        //注册repeater任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineRepeaterMgrTask.class);
        //注册线路任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineLineMgrTask.class);
        //注册快速定位同步任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineQuickFaultTask.class);//同步on-off状态
        //注册ocae线路任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineOcaeLineMgrTask.class);
        //站视图数据管理任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineStnViewTask.class);
        //响应JNI通知任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TESLMETestMgrTask.class);
        //注册工程信息任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineEngInfoMgrTask.class);
        //注册站内终端管理任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEMarineStnEleCableMgrTask.class);
        //快速定位
        TEAsnMsgDispatcher.getInstance().registerTask(QuickFaultLocateTask.class);
        
        //注册rpt任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEASNRPTMgrTask.class);
        
        //注册ate任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEASNATEQMgrTask.class);
        //注册海底BU管理任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEASNBUMgrTask.class);
        //注册asn线路管理任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEASNLineMgrTask.class);
        //注册asn测试任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEASNLineMonitorTask.class);
        //注册asn测试数据任务
        TEWNEMgrTaskDispatcher.getInstance().registerTask(TEASNTestDataMgrTask.class);
        
    }

    /**
     * array2数组附于array1中，组成新数组
     * @param array1 原数组
     * @param array2 增加的数组
     * @return 新数组
     */
    private static int[] addAll(final int[] array1, final int[] array2)
    {
        // When exactly one argument is null, a clone of the other is returned, so the caller gets
        // a fresh array it can change without touching the input.
        if (array1 == null)
        {
            return array2.clone();
        }
        else if (array2 == null)
        {
            return array1.clone();
        }
        // Example: array1 {1, 2} and array2 {3} give a new array of length 3.
        int[] joinedArray = new int[array1.length + array2.length];
        // The first copy fills indices 0 to array1.length - 1; in the example, 1 and 2 land at
        // indices 0 and 1.
        System.arraycopy(array1, 0, joinedArray, 0, array1.length);
        // The second copy starts at offset array1.length, so in the example 3 lands at index 2,
        // right after the first array's values.
        System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
        // The result is a new array; neither input is changed.
        return joinedArray;
    }
}
